/*
 * Data model extending BaseBean whose public String fields cover several kinds of teaching entry
 * in one class: menu item, course with prices, coach, video, comment, advertisement, base and
 * share logo. Nested videos go in list.
 */
package com.mivilia.teach;

import com.mivilia.bean.BaseBean;

import java.util.List;

/**
 * ----Json model
 * */
public class Teach_Line extends BaseBean{
	public String name;
	public String icon;
	public String action;
	public String color;
	public String realname;
	public String kecheng_name;
	public String touxiang;
	/**
	 * Videos for this entry, each as its own Teach_Line_Video model.
	 */
	public List<Teach_Line_Video> list;
	public String video_id;
	public String video_name;
	public String video_pic;
	public String level_name;
	public String uid;
	public String level_value;
	public String jiaoxue_name;
	public String jiaoxue_value;
	public String jigou_name;
	public String coach_realname;
	public String xueyuan_realname;
	public String kecheng_id;
	public String kecheng_pic;
	public String kecheng_price_big;
	public String kecheng_price_small;
	public String kecheng_youhui_tag;
	public String index_pic;
	public String comment_id;
	public String comment_content;
	public String comment_time;
	public String ad_logo;
	public String ad_file;
	public String ad_action_text;
	public String ad_action;
	public String ad_action_id;
	
	public String jidi_id;
	public String jidi_type;
	public String video_file;
	
	public String share_logo;
}
