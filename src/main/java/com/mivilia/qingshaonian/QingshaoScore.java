/*
 * Holds one player's scoreboard row: rank text, uid, name, totals, and per-round data in two
 * forms. round feeds the round screen, and r feeds the totals screen. A jiadong_status of 1 makes
 * both adapters show "WIN" in place of the rank.
 */
package com.mivilia.qingshaonian;

import com.module.user_space.model.ClubListItBean;

import java.io.Serializable;
import java.util.ArrayList;

public class QingshaoScore implements Serializable{
	private static final long serialVersionUID = 8509522865356923448L;
	public String zanzhu_ico;
	public String order;
	public int uid;
	public String username;
	public String country_icoUrl;
	public String total;
	public String total_score;
	public int jiadong=0;
	public String par;
	public String pars;
	public String score_status;
	public String event_user_id;
	public String jigou_space_action;
	public String jigou_space_action_text;
	public String jigou_space_action_id;
	public String jigou_uid;
	public ArrayList<ClubListItBean> jigou_list;
	
	/**
	 * One string per round. QingshaoTotalAdapter puts r[i] in its i-th round cell, so at most
	 * eight entries are allowed.
	 */
	public String[] r;
	/**
	 * Indexed by round number; each entry supplies score, color codes and lun_score to
	 * QingshaoRoundAdapter.
	 */
	public QingshaoRound[] round;
	
	public int jiadong_status=0;
	

}
