package com.mivilia.vo;

import com.mivilia.bean.BaseBean;
import com.mivilia.math.anchor.Anchor;

import java.util.List;

/**
 * 赛事信息
 */

public class Event extends BaseBean {

	private static final long serialVersionUID = 6532874643942736459L;
	public int event_id; // 赛事id
	public int uid;
	public String event_uid; // 网站uid
	public String event_url; // 访问网址
	public String name_cn; // 网站名字
	public String name_en;
	public String by_top_picUrl; // logo 缩略图
	public String event_picUrl; // 赛事图片地址
	public String event_zhutui_picUrl; // 主推图片地址
	public String event_pic; // 活动图片URL
	public String event_name; // 活动名称
	public String event_year; // 赛事年份
	public String event_status; // 是否发布状态
	public String event_ing; // 是否直播
	public String event_group; // 赛事分组
	/**
	 * URL of the introduction iframe page.
	 */
	public String event_content; // 介绍页IFRAME的网址链接
	public String event_type; // 赛事类型
	public String event_logo; // 赛事logo
	public String event_banner;
	public String event_club ; //	String	赛事球会
	/**
	 * Sub-station list. event_auth_list_new holds the newer form as EventNew.
	 */
	public List<Event> event_auth_list; //	分站列表
	public String event_starttime; //	String	赛事开始时间
	public String event_endtime; //	String	赛事结束时间
	public String event_city; //	String	赛事地点
	/**
	 * Empty when there is no ad.
	 */
	public String event_ad_url; //String	介绍页广告,URL 没广告为空
	public String event_audio_url; //	String	直播收听的网址
	public String event_audio_bgUrl; //	String	收听图片URL
	public String event_cate;
	public String event_video_url; //	String	赛事视频地址
	public String event_go_action;
	public String event_go_value;
	
	public String cate_id;//	赛事类型ID
	public String cate_name;//赛事类型名称
	public String cate_tag ; //	String	赛事标签
	public List<Anchor> anchor_list;//主播 
	
	/**
	 * Newer sub-station list, typed as EventNew.
	 */
	public List<EventNew> event_auth_list_new  ; //	分站列表
	public int event_ticket_status; // 是否售票
	
	public String name; //	String	当前所在站名称
	public String value; //	String	当前所在站值
	
	public String bobao_id;
	/**
	 * Both flags default to false.
	 */
	public boolean event_is_zhutui = false;
	public boolean event_is_bobao = false;
	//广告图数据来源
	public String ad_file;
	
	
	
}
