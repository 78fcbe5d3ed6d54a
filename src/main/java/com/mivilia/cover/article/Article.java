/*
 * Field holder for one article row, filled by JsonGetNews_user_list and shown by the list
 * adapters.
 */
package com.mivilia.cover.article;

public class Article {

	public String uid;
	public String realname;
	public String title;
	String content;
	public int blogid;
	public String pic;
	String big_pic;
	public String datetime;
	//评论数
	String replynum;
	//转发数
	String arc_share_total;
	//收藏总数
	public String collection;
	public String blog_type="";
	
	public String touxiang;
	
	public int collection_id;
	/**
	 * 是否第一行
	 */
	public boolean is_firstline() {
		// True only when blog_type is U in either case; the default value gives false.
		if(blog_type.equalsIgnoreCase("U")){
			return true;
		}			
		return false;
	}
	
	public int vote_number;
	/**投票状态*/
	public int vote_sort;
}
