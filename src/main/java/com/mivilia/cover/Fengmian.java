/*
 * Plain data holder for a cover and its log entry, filled by the JSON parsers with server values.
 */
package com.mivilia.cover;

public class Fengmian {
	public int fengmian_id;
	public String fengmian_title;
	public String fengmian_content;
	public String fengmian_img;
	public String fengmian_addtime;
	public String fengmian_log_id;

	public int log_id;
	public String vote_sort;			//该项是除all（第一项,整体投票）外的第几项
	public String vote_number;			//该项票数
	public String realname;
	public String fengmian_s_img;
	public String touxiang;
}
