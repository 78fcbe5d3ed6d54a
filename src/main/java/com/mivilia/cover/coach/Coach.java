/*
 * Serializable holder for one coach record, with public mutable fields and no behaviour. Besides
 * its own fields it can carry two nested lists of Coach objects, so a single instance can also act
 * as a container for other instances.
 */
package com.mivilia.cover.coach;

import java.io.Serializable;
import java.util.List;

public class Coach implements Serializable{
	private static final long serialVersionUID = -2188095603415808454L;
	public int banner=0;
	
	public String coach_uid;
	public String coach_name;
	public String coach_phone;/*手机号*/
	public String coach_content;/*简介*/
	public String coach_type;
	public String coach_begin_time;
	public String coach_end_time;
	public String coach_touxiang;
	
	public String uid;
	public String realname;
	public String touxiang;
	
	public String user_group;
	public String user_type_name;
	public int coach_id;
	
	public String share_title;
	public String share_logo;
	public String share_url;
	
	public String space_action;
	public String space_action_id;
	public String space_action_text;
	
	
	public List<Coach> coach_now_list_data;
	
	public List<Coach> coach_last_list_data;
	public String coach_time;
}
