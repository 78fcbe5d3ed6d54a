/*
 * Holds one participant row of an activity's apply list: JsonGetSumer_canyu fills it from one
 * "apply_data" entry and SumerCanyuListAdapter shows it. Every field is a string.
 */
package com.mivilia.sumeractivity;

import com.mivilia.bean.BaseBean;

public class Canyu extends BaseBean {
	public String activity_apply_id;
	public String uid;
	public String activity_apply_status;
	public String realname;
	public String touxiang;
	public String apply_time;
	public String name;
	public String club_logo;
	public String jigou_uid;
	public String space_action;
	public String space_action_id;
	public String space_action_text;
	public String jigou_space_action;
	public String jigou_space_action_id;
	public String jigou_space_action_text;
	public String baoming_status;
	public String baoming_id;
	public String baoming_pay_status;	// 报名付款状态
}
