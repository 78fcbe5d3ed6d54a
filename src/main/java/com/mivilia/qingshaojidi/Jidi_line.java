/*
 * Holds the fields of one line as public strings and lists: a user's time and count totals, year
 * and period figures, per-item statistics rows, coach and own space_action entries, a week name
 * and value with its yuyue_num, and user_list.
 */
package com.mivilia.qingshaojidi;

import java.util.List;

public class Jidi_line {
	public String touxiang;
	public String year_time;
	public String year_num;
	public String time;
	public String time_num;
	public String uid;
	public String name;
	public String total_time;
	public String total_num;
	public List<Jidi_tongji_line> info_list;
	public String coach_space_action;//辅导员考核信息
	public String coach_space_action_text;//辅导员考核信息说明
	public String coach_space_action_id;
	public String space_action;//我的考核信息
	public String space_action_id;
	public String space_action_text;//我的考核信息说明
	
	public String week_name;
	public String week_value;
	public String yuyue_num;
	
	public List<Jidi_user_list_line> user_list;
	
}
