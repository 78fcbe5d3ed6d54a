/*
 * Holds one user row: realname, touxiang, yuyue_id, uid and three string is_show flags.
 */
package com.mivilia.qingshaojidi;

public class Jidi_user_list_line {
	public String realname;
	public String touxiang;
	public String yuyue_id;
	public String uid;
	public String is_show_quxiao;
	public String is_show_qianli;
	public String is_show_qiandao;
}
