/*
 * A plain holder, with no logic, for the scorecard data that the three activities in this package
 * cast their jifenka request result to.
 */
package com.mivilia.jifenka;

import com.mivilia.scorelive.fenzu.Fenzu_line;

import java.util.List;

public class Jifenka {

	/**
	 * Each of these lists has a twin ending in _b. JifenkaActivity shows the plain lists and
	 * JifenkaHouActivity shows the _b lists.
	 */
	public List<String> holes;//球洞
	public List<String> holes_b;
	public List<String> pars;//桿數
	public List<String> pars_b;
	public List<String> scores;//分數
	public List<String> scores_b;
	public List<String> score_colors;//分數颜色
	public List<String> score_colors_b;
	public List<String> topars;//轉差
	public List<String> topars_b;
	
	public String jidi_logo;//标志
	public String lun_score;
	public String jidi_name;
	public String uid;
	public String jigou_uid;
	public String jigou_space_action;
	public String jigou_space_action_id;
	public String jigou_space_action_text;
	public String event_user_id;
	public String space_action;
	public String space_action_id;
	public String space_action_text;
	public String now_fenzhan_id;// 当前分站id
	/**
	 * Read by HomeJifenkaActivity as a 1-based number for choosing which tab to select.
	 */
	public String now_lun;// 当前的所在的第几轮
	public String country;
	public String realname;
	public String position;
	public String total_lun;
	public String thru;
	public String total;
	public String tee;
	public String touxiang;	// 头像
	public String topar;
	public String zanzhushang_logo;	// 赞助商logo
	public String zanzhushang_name;	// 赞助商名称

	/**
	 * 这个字段用户控制积分卡数据统计信息是否显示
	 */
	public String is_show_tongji;
	/**
	 * 这是积分卡统计信息数据标题
	 */
	public String tongji_title_name;
	/**
	 * 这是积分卡统计信息 标题
	 */
	public List<String> tongji_title;
	/**
	 * 这是积分卡统计信息的数据列表
	 */
	public List<List<String>> tongji_list;
	/**
	 * HomeJifenkaActivity adds one tab per entry, capped at eight, passing each entry's fenzhan_id
	 * to its tab.
	 */
	public List<Fenzu_line> fenzhan_info;


}
