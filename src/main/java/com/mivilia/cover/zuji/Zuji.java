package com.mivilia.cover.zuji;

/**
 * Point summary for one user; all values are kept as server strings.
 */
public class Zuji { 
	public String total_jifen ; //  总积分
	public String total_rank ; //  总排名
	public String week_jinbu ; //  本周进步
	public String week_jinbu_jifen ; //  本周进步分
	
	public String youth_jifen ; //  青训积分
	public String youth_jifen_rank ; //  青训排名
	public String dz_renzheng ; //  认证积分
	public String chengjika ; //  成绩卡
	public String peixun ; //  培训积分
	
	public String lianxichang ; //  练习场积分
	public String coach_haoping ; //  教练好评积分
	public String guansai ; //  赛事积分
	public String others ; //  其他积分
	
	public String youth_pingjunjifen ; //  青训平均分 
	public String jiangli_score ; //  奖励积分 
	
}
