/*
 * Sub-station record within an event: id, logo, names, parent event id, start and end times, and
 * an action/value pair.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

public class Fenzhan extends BaseBean {
	public int fz_id; //子站id 
	public String picUrl; //子站logo 
	public String fenz_name; //子站名称 
	public String field_name; //所属球场名称 
	public int sid; //所属赛事id 
	public String starttime; //比赛开始时间（备注：递补时用到） 
	public String endtime; //比赛结束时间（备注：递补时用到）
	public String fenzhan_go_action;
	public String fenzhan_go_value;
	/**
	 * Defaults to false unless the data sets it.
	 */
	public boolean fenzhan_is_waika = false; // 首页是否是外网赛事
}
