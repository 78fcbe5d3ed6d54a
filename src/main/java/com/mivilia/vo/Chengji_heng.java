/*
 * Same header fields as Chengji_Shu, but its rows are Chengji_heng_line entries, which carry
 * per-item lists.
 */
package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class Chengji_heng extends BaseBean{
	
	public String event_name; //赛事名称
	public String event_logoUrl; //赛事图片地址
	public String event_left; //组名或球员名
	public String event_right; //组名或球员名
	public int event_left_score; //组总点数或总杆数
	public int event_right_score; //组总点数或总杆数
	public String event_left_picUrl;
	public String event_right_picUrl;
	/**
	 * No default list is created, so this stays null unless set.
	 */
	public List<Chengji_heng_line> list; //成绩行列表


}
