package com.mivilia.vo;

import com.mivilia.bean.BaseBean;
import com.mivilia.math.Coach_ad;

/**
 * 资讯/论坛列表项
 * 
 */
public class Bloglist extends BaseBean {
	

	/**
	 * Identifies the news item or forum post.
	 */
	public int blogid;// 新闻id
	public String subject;// 论坛/资讯分类
	public String content;// 新闻内容
	public String picUrl; // 新闻缩略图,
	public String replynum; // 回复数量
	public String dateline; // 时间
	public String bigPicUrl; // 新闻大图
	public int uid;
	public String big_pic;// 话题详情大图
	/**
	 * Defaults to 0.
	 */
	public int collection = 0;
	public int arc_share_total;//	int	分享总数
	/**
	 * Possible values include event_detail, news_detail and web.
	 */
	public String arc_action; //String 教程的跳转页面, event_detail, news_detail转播, web 
	public String arc_action_id; // String 教程的跳转页面ID
	public String arc_action_name;// String 教程的跳转页面名称
	public String arc_action_text;//	String 教程的跳转页面文本
	
	public String pic;
	public int font_size;//	int	正文大小
	public String font_color;//String	正文颜色
	public String font_weight;//	String	正文粗细， bold 加粗
	public String action; // String 正文的跳转页面, event_detail, news_detail转播, web
	public String action_id; //String 正文的跳转页面ID
	public String action_text; //String 正文的跳转页面文本
	
	/**
	 * det_big and news_detail_big mean a large body image; det_small and news_detail_small mean a
	 * small one.
	 */
	public String view_type; // String 广告图片类型, det_big news_detail_big正文有大图； det_small, news_detail_small正文有小图
	public String ad_file; //String 广告图片地址图
	public String ad_action; // String 广告的跳转页面, event_detail, news_detail转播, web
	public String ad_action_id;  //String 广告的跳转页面ID, 
	public String ad_action_text; //String 广告的跳转页面文本
	public String jiance_code; // 广告接口返回检测码
	public String ad_url; // 广告图片url
	
	public Coach_ad coach_ad;
}
