/*
 * Holds one event's scoreboard as built by JsonGetLaidebei: header text, image and share URLs,
 * scores kept as strings, the round ids with a zero-based current round, and the per-group rows in
 * list, which LaidebeiActivity clears and refills in place.
 */
package com.mivilia.game.laidebei;

import java.util.List;

public class Laidebei {
	public String event_name;
	public String event_left;
	public String event_left_intro;
	public String event_right;
	public String event_right_intro;
	public String event_logo;
	public String event_logoUrl;
	public String event_left_picUrl;
	public String event_right_picUrl;
	public String baofen_share_url;
	public String event_share_url;
	public String shuju_baogao_url;
	public String bobao_id;
	public boolean  event_is_start = false;
	public int fenzhan_lun;
	public String event_left_score;
	public String event_right_score;
	public List<Integer> fenzhan_list;
	public boolean event_is_viewscore;
	public String event_content;
	public List<Laidebei_line> list;
}
