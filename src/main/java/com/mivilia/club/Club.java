/*
 * Holds one club record from the network layer, with every value as a String plus a list of
 * JifensaiItem entries.
 */
package com.mivilia.club;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class Club extends BaseBean{
	public String user_group;
	public String uid;
	public String club_id;
	public String field_uid;
	public String field_name;
	public String field_logo;
	public String club_name;
	public String club_logo;
	public String club_addtime;
	public String realname;
	public String jifen;
	public String event_num;
	public String video_id;
	public String video_name;
	public String video_file;
	public String video_intro;
	public String video_pic;
	public String video_addtime;
	public String go_action;
	public List<JifensaiItem> jifensai_list;
}
