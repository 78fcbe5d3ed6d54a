package com.mivilia.vo;

import android.graphics.Bitmap;

import com.mivilia.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class EventBlogDetail extends BaseBean {
	
	public String subject;// 标题
	public String content;// 正文
	public String picUrl;// 完整URL，标题图片
	/**
	 * Decoded bitmap, filled separately from picUrl.
	 */
	public Bitmap pic1;// 标题大图 这里是转化后的
	public String dateline;// 时间
	public int uid;// 用户uid
	public String username;// 用户名称
	public ArrayList<String> pic_list;// 文章内图片列表 接口列表
	public int viewnum; // 查看
	public int replynum; // 评论
	public String intro; // 简介
	public int hot; // 热度
	public String share_url; // 分享url
	public int sharetimes;//	int	分享数
	
	public List<Bloglist> action_list;	//Object_Array	按钮跳转页面
	/**
	 * The video player is shown only when this is "video"; an empty value hides it.
	 */
	public String arc_video_viewtype;//	String	视频播放类型： video视频 ,该值为空，也不显示视频播放器
	/**
	 * The two video fields default to an empty string, not null.
	 */
	public String arc_video_picUrl="";//	String	视频预览图片路径
	public String arc_video_url="";//	String	视频文件路径
	public String arc_viewnum;//	阅读数
	public String comment_status; // 开启评论
	public List<Bloglist> blog_list; //页面内容列表
	public List<Bloglist> news_detail_pic_list;
	
	public int blogid;//	int	id
	public String pic; //封面图片
	public Pic_info pic_info; 
	//是否收藏
	public boolean is_collection = false;
	//是否开启免回复
	public int noreply;
	public int arc_share_total;
	class pic {
		String pic;
	}

	
}
