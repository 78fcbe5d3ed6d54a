/*
 * Holds one ranking row's rank, uid, name and three scores, all stored as strings.
 */
package com.mivilia.qingshaonian;

public class QingshaoYubeizu {
	public String rank_order;
	public String uid;
	public String realname;
	public String event_score;
	public String mivilia_score;
	public String total_score;
}
