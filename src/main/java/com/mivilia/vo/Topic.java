/*
 * Holds one posted topic with its author, text, voice clip, counts, Reply list and picture list;
 * root_topic can hold another Topic and starts null.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class Topic extends BaseBean {
	private static final long serialVersionUID = -7806633213185136540L;
	public int uid;
	public int tid;
	public int forwards;
	public String content;
	public String content2;
	public String voice;
	public String voice_timelong;
	public int replys;
	public int roottid;
	public Topic root_topic = null;
	public String dateline;
	public String username;
	public List<Reply> reply_list;
	public List<Topic_List> pic_list;
	public String touxiangUrl;

}
