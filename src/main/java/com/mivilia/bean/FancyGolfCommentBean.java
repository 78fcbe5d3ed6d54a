/*
 * Reply for one video page: data bundles share details, the video itself, a recommend_info list of
 * other videos and list_data of comments.
 */
package com.mivilia.bean;

import java.util.List;

public class FancyGolfCommentBean extends BaseBean{
	
	public String response;
	
	public String error;
	
	public String message;
	
	public VideoData data;
	
	public class VideoData extends BaseBean{
		public CommentDataInfo data_info;
		public CommentVideoInfo video_info;
		public List<RecommendInfo> recommend_info;
		public List<CommentListData> list_data;
	}
	
	public class CommentDataInfo extends BaseBean{
		
		public String share_logo;
		public String share_title;
		public String share_wap_url;
		public String title;
	}
	
	/**
	 * Shares most field names with FancyGolfBean.VideoInfo but is a separate type that has
	 * total_vote_num and lacks vid, comment_num and money_total, so one cannot be passed as the
	 * other.
	 */
	public class CommentVideoInfo extends BaseBean{
		public String video_id;
		public String realname;
		public String touxiang;
		public String video_url;
		public String video_pic;
		public String watch_vote_num;
		public String skill_vote_num;
		public String total_vote_num;
		public String uid;
	}
	
	public class RecommendInfo extends BaseBean{
		public String video_id;
		public String video_pic;
		public String uid;
	}
	
	public class CommentListData extends BaseBean{
		public String cid;
		public String message;
		public String uid;
		public String realname;
		public String author;
		public String touxiang;
		public String dateline;
	}
}
