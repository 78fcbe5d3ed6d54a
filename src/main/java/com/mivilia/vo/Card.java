package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

public class Card extends BaseBean {

	public int id;
	public int uid;
	public String event_name; // 赛事名称
	public String event_logoUrl; // 赛事logo
	public String par; // 标准杆
	public int total_score;//总杆数
	/**
	 * Comma-separated strokes per hole. An entry is a number, an empty string, or one of B, GAP,
	 * SM or T.
	 */
	public String score; //	String	球员打洞的每杆数，逗号分开 ,数字（例 5）|无成绩（空字串）| 开球(B)|触洞（GAP)|未碰球 (SM)| 推杆(T)
	public int fuid;
	//标准杆（必填）	
	public String pars;
	// 球洞记分牌(必填)	
	public String ndid;
	//球洞记分牌，球员js访问
	public String iframe_url;
	
	public String dateline;
}
