/*
 * Reply whose data is a flat list of CommentInfo entries; CommentInfo.message is separate from the
 * reply's own message field.
 */
package com.mivilia.bean;

import java.util.List;

public class CommentListBean extends BaseBean{
	
		public String response;
		public String error;
		public String message;
		public List<CommentInfo> data;
		
		public class CommentInfo extends BaseBean{
			public String cid;
			public String message;
			public String uid;
			public String author;
			public String touxiang;
			public String dateline;
		}

}
