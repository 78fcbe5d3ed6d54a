package com.mivilia.vo;

import com.mivilia.bean.BaseBean;

public class Blog_comment_me extends BaseBean {
	public int id; // 数据源id
	/**
	 * May be empty, "blog" or "event".
	 */
	public String idtype;// 空或blog或是event
	public int authorid;// 回复人的uid
	public int uid;// 话题|赛事|资讯 的uid 防止论坛用户没有UID 如果有就是自己
	public String author; // 回复人的名字
	public String dateline; // 时间
	public String message;// 回复内容
	public int cid;// 新闻/论坛帖子的id
	public String blog_title; // 新闻/论坛帖子的标题
	public String message_parent; // 之前回复的内容
	public String touxiangUrl; // 头像地址
	public String blog_username;

}
