/*
 * Holds an event's page data: Score rows in score_list, Topic posts in topic_list, plus event and
 * signup fields; lun is a string while lun_num is an int.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class Scorerank extends BaseBean {
	public String event_is_baoming;//是否报名
	public String event_baoming_state;//报名状态
	public String event_baoming_pic;
	public List<Score> score_list;
	public int lun_num;//总数量
	public List<Topic> topic_list;
	public String event_content;//赛事内容
	public String lun;//当前轮
	public int event_id;
	public String event_picUrl;
	public String event_logo;

	public int sid;//赛事id
	public String realname;
}
