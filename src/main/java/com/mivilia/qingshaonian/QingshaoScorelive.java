/*
 * Holds one event's scoreboard data as read through QingshaoScoreLiveDetailActivity.sr. The field
 * lun_num sets how many round columns the total screens show. The field group_list supplies the
 * groups and player rows that both adapters count and display. The class implements Serializable
 * with a fixed serialVersionUID.
 */
package com.mivilia.qingshaonian;

import com.mivilia.bean.FenZhanParList;
import com.mivilia.vo.Topic;

import java.io.Serializable;
import java.util.List;

public class QingshaoScorelive implements Serializable{
	private static final long serialVersionUID = -3390444335856496036L;
	
	public String bobao_id;
	public String topic_id;
	public int sid;
	public int event_id;
	public String event_content;
	/**
	 * Defaults to 1. The total screens hide each round column whose 1-based index exceeds this
	 * value, so a value of 0 hides every column.
	 */
	public int lun_num=1;
	public String lun;
	public int lun_ing;
	public String event_baoming_pic;
	public String event_share_url;
	public String baofen_share_url;
	public String event_picUrl;	
	public String event_logo;
	public String shuju_baogao_url;
	public String realname;
	public String event_ad_url;
	public String event_video_url;
	public String event_audio_url;
	public String event_banner;
	public int event_baoming_state;
	public String lun_go_text;
	public String lun_go_logo;
	public String lun_go_action;
	public String lun_go_value;
	public boolean event_is_viewscore=true;	
	public int event_fenzhan_id;
	public String view_num;
	public String event_is_baoming;
	public String is_show_fenzu;
	
	
	public boolean event_is_sex=false;	
	public boolean event_is_start=false;	
	public String intro;
	public List<Topic> topic_list;
	/**
	 * Each group's name becomes a list header, and its list becomes the rows under that header.
	 */
	public List<QingshaoGroup> group_list;
	public List<FenZhanParList> fenzhan_par_list;
	
}
