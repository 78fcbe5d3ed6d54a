/*
 * A data holder of public fields, mostly strings plus a string array and a string list, with no
 * behaviour of its own.
 */
package com.mivilia.qingshaojidi;

import java.util.List;

public class JidiYuyue {
	public String is_allow_yuyue;
	public String is_send_message;
	public String realname;
	public String week;
	public String not_allow_note;
	public String day;
	public String uid;
	public String[] times;
	public String question_wap;
	public List<String> time_list;
}
