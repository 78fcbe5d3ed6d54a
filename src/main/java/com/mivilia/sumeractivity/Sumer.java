/*
 * Serves as one holder type for several activity responses, each filling only its own fields. The
 * detail parser fills the activity, button and order fields. The list parser fills the summary
 * fields, the comment parser the comment and user fields, and the apply-list parser login_uid,
 * is_qiandao, note and list. Fields not filled by a given response stay null, or false for
 * activity_is_apply.
 */
package com.mivilia.sumeractivity;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class Sumer extends BaseBean {

	
	public String action;
	public String action_id;
	public String page_title;
	
	
	
	public String activity_id;
	public String event_id;
	public String activity_video;
	public String activity_video_name;
	public String activity_video_pic;
	public String activity_tag;
	public String activity_name;
	public String activity_pic;
	public String activity_banner;
	public String activity_time;
	public String activity_city;
	public String activity_addtime;
	public String activity_content;
	public String activity_share;
	
	public String qiandao_type;
	public String uids;
	public String uid_is_qiandao;
	
	public String is_show_baoming_num;
	public String uid_is_baoming;
	public String view_num;
	public String baoming_btn_value;
	public String message_btn_value;
	/**
	 * Starts false; the detail parser sets it true only for a "Y" flag, ignoring case.
	 */
	public boolean activity_is_apply = false;
	
	public String is_show_qiandao;
	
	public String is_login;
	public String intro;
	
	/**
	 * SumerCanyuListActivity opens the scanner only when this equals "Y", ignoring case, and
	 * otherwise shows note as a toast.
	 */
	public String is_qiandao;
	public String note;
	
	
	
	
	
	public String comment_count_number;
	public String baoming_count_number;
	public String baoming_comment_number;
	
	public String apply_num;
	public String apply_status;
	public String comment_id;
	public String comment_content;
	public String comment_addtime;
	
	public String user_realname;
	public String user_photo;
	
	public String baoming_is_click_list;
	
	
	public String event_baoming_uids;
	public String event_baoming_content;
	public String event_baoming_top_pic;
	public String event_baoming_video;
	public String event_baoming_video_name;
	public String event_baoming_video_pic;

	public String event_baoming_is_youth;
	public String event_is_show_baoming_num;

	public String event_is_baoming;
	
	public String event_baoming_action;
	public String event_baoming_action_id;
	public String event_baoming_name;
	
	
	public String login_uid;	
	public String baoming_share;	
	/**
	 * Participants from the apply-list response. On the page-1 instance, SumerCanyuListActivity
	 * appends later pages to this same list, which its adapter shows.
	 */
	public List<Canyu> list;
	
	public String uid;
	public String event_name;
	public String event_logo;
	public String event_addtime;
	
	
	
	// order_number
	public String order_number;
	
	// order_status
	public String order_status;
	
	// order_note
	public String order_note;
	

	
	

}
