package com.mivilia.qingshaovote;

import android.graphics.Bitmap;

/**
 * This is one shared row type for all vote lists. Each screen reads only the fields that belong to
 * it, and every value is kept as a string, including counts and ids.
 */
public class QingshaoVote_line {
	public String uid;
	public String realname;		//教练姓名、球员姓名
	public String touxiang;		//头像
	public String collection;	//收藏数
	public String arc_id;		//信的id
	public String comment_id;		//评论id
	/**
	 * These Bitmap fields sit in every row object and are held for as long as the list is.
	 */
	public Bitmap qiuyuan_bitmap;		//球员bitmap
	public Bitmap coach_bitmap;		//教练头像
	public String arc_pic;	//信的图片
	public String arc_intro;	//信的介绍
	public String arc_addtime;		//信的发布时间
	public String arc_replynum;	//评论数
	public String arc_name;	//信的标题
	public String arc_share_total;	//信的分享数
	public String touxiangurl;
	public String comment_content;	//评论内容
	public String comment_addtime;	//评论时间
	public String coachname;	//教练员的姓名
	public String toupiao_id;	//投票id
	public String toupiao_name;	//投票标题
	public String toupiao_note;	//投票简介
	public String toupiao_wap;	//投票图片
	public String toupiao_comment_addtime;	//投票评论发布时间
	public String toupiao_comment_content;	//投票评论内容
	public String toupiao_comment_id;	//投票评论id
	public String club_comment_content;	//球队主页评论内容
	public String club_comment_addtime;	//球队主页评论时间
	public String club_comment_id;	//球队主页评论id
	
}
