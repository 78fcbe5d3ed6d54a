/*
 * Plain holder with public fields for a topic: id, name, title, picture, link and action fields,
 * content, logo, add time, and two TippicList lists.
 */
package com.mivilia.zhuanti;

import java.util.List;

public class Toppic {
	public String topic_id;
	public List<TippicList> list;
	public List<TippicList> list_data;
	public String title;
	public String topic_name;
	public String topic_pic;
	public String topic_wap_url;
	public String topic_pic_action;
	public String topic_pic_action_id;
	public String topic_content;
	public String topic_logo;
	public String topic_addtime;
}
