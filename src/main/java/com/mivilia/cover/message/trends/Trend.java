/*
 * Holds one feed row parsed by JsonGetTrends_list; the activity sets hasFocus after a follow
 * request succeeds.
 */
package com.mivilia.cover.message.trends;

public class Trend {
	public String uid;
	public String friend_realname;
	public String trends_type;
	public String friend_touxiang;
	public String trends_addtime;
	public String vote_id;
	
	public String space_action;
	
	public String space_action_id;
	
	public String space_action_text;
	
	public String to_uid;
	
	public boolean hasFocus = false;
}
