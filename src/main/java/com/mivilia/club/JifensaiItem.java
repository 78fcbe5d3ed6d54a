/*
 * Plain holder for one event row, filled by the JSON parsers with "" for missing keys and
 * displayed by the adapter.
 */
package com.mivilia.club;

public class JifensaiItem {
	public String event_id;
	public String fenzhan_id;
	public String rank_num;
	public String rank_score;
	public String event_score_total;
	public String is_show_youxiao;
	public String group;
	public String event_name;
	public String event_logo;
	public String event_time;
	public String field_name;
	public String baofen_id;
}
