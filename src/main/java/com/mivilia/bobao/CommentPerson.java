/*
 * Plain holder for one comment's realname, touxiang, time and content, all public strings.
 */
package com.mivilia.bobao;

public class CommentPerson {
		public String realname;
		public String touxiang;
		public String comment_time;
		public String comment_content;
	}
