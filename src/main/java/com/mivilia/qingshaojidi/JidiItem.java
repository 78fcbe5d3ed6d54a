/*
 * Plain holder for one booking entry; the is_show_ flags are kept as strings rather than booleans.
 */
package com.mivilia.qingshaojidi;

public class JidiItem {
	public String uid; 
	public String realname; 
	public String touxiang; 
	public String peixun_time; 
	public String yuyue_time; 
	public String yuyue_id; 
	public String is_show_qianli; 
	public String is_show_quxiao; 
	public String is_show_pingfen; 
	public String is_show_qiandao;
	public String shichang;
	public String name;
	public String jidi_id;
}
