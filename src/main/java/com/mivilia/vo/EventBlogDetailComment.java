package com.mivilia.vo;

import android.graphics.Bitmap;

import com.mivilia.bean.BaseBean;

public class EventBlogDetailComment extends BaseBean {
	public int id; // 数据源id
	public String idtype;// 空或blog或是event
	public int authorid;// 回复人的uid
	/**
	 * Uid of the topic, event or news item.
	 */
	public int uid ;// 话题|赛事|资讯 的uid 防止论坛用户没有UID 如果有就是自己
	public String author; // 回复人的名字
	public String dateline; // 时间
	public String message;// 回复内容
	public int cid;//新闻/论坛帖子的id
	public String message_parent; //之前回复的内容
	public String realname_parent; //回复的人的名字
	public String touxiangUrl; // 头像地址
	
	public Bitmap touxiang; // 头像图片
}
