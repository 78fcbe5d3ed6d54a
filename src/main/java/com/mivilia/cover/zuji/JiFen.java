/*
 * Holds one points entry as strings, filled by JsonGetJifen_list from JSON keys of the same names.
 */
package com.mivilia.cover.zuji;

import com.mivilia.bean.BaseBean;

public class JiFen extends BaseBean {
	
	public String uid ;
	public String jifen_mingxi_id ;
	public String jifen_mingxi_name ;
	public String jifen_mingxi_content;
	public String time_ri; 
	public String time_nianyue;
	public String jifen_mingxi_num ;
	public String jifen_mingxi_score;
	public String user_realname;
	public String time_yueri_shifen ;
	public String touxiang ;
	/**
	 * JsonGetJifen_list does not set this field, coach_uid or rule, so they stay null.
	 */
	public String jifen_mingxi_duration;
	public String coach_uid ;
	public String rule ;
	
	
}
