/*
 * Reply whose data splits into one DataInfo with page and share details and a list_data of
 * VideoInfo entries.
 */
package com.mivilia.bean;

import java.util.List;

public class FancyGolfBean extends BaseBean{

	public String response;
	
	public String error;
	
	public String message;
	
	public FancyGolfData data;
	
	public class FancyGolfData extends BaseBean{
		public DataInfo data_info;
		public List<VideoInfo> list_data;
	}
	
	/**
	 * Distinct from the other beans' DataInfo classes, so code using several of them must qualify
	 * the name.
	 */
	public class DataInfo extends BaseBean{
		
		public String share_logo;
		public String share_title;
		public String share_wap_url;
		public String banner;
		/**
		 * Width and height are text and need parsing before they can size the banner.
		 */
		public String banner_height;
		public String banner_width;
		public String title;
		public String uid;
		public String rule_url;
	}
	
	public class VideoInfo extends BaseBean{
		
		public String vid;
		public String video_id;
		public String realname;
		public String touxiang;
		public String video_url;
		public String video_pic;
		public String comment_num;
		public String skill_vote_num;
		public String watch_vote_num;
		public String money_total;
		public String uid;
	}
}
