/*
 * One scored round in a user's rank list. JsonGetUserRanklist fills only baofen_id, dateline,
 * total_score, group_id, group_num and dong_pic, so the other fields stay null.
 */
package com.mivilia.waika2015;

public class UserRankItem {
	public String baofen_id;
	public String uid;
	public String realname;
	public String ico;
	public String events;
	public String best_scoring_avg;
	public String scoring_avg;
	public String event_id;
	public String order;
	public String true_order;
	public String sex;
	public String dateline;
	public String total_score;
	public String group_id;
	public String group_num;
	public String dong_pic;

}
