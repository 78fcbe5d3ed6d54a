/*
 * Holds one row of a follow list: ids, display fields, the space_action fields used when a row is
 * tapped, the is_guanzhu follow code, and hasFocus, which is set after a successful follow or
 * request.
 */
package com.mivilia.cover.friendlist;

public class Friend {
	public String uid;
	public String space_action;
	public String space_action_id;
	public String space_action_text;
	public String friend_uid;
	public String friend_realname;
	public String friend_touxiang;
	public String mobile;
	public String friend_status;
	public String friend_note;
	public String is_guanzhu;
	public String user_type_name;

	public boolean hasFocus = false;
}
