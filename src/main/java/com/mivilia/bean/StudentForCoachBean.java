/*
 * Reply whose data bundles the coach's info, share details and a list of StudentList rows.
 */
package com.mivilia.bean;

import java.util.List;

public class StudentForCoachBean extends BaseBean {
	public int response;
	public String message;
	public int error;
	public StudentData data;
	
	public class StudentData extends BaseBean{
		public CoachInfo info;
		public ShareInfo share;
		public List<StudentList> list;
	}
	
	public class CoachInfo extends BaseBean{
		public String coach_uid;
		public String coach_name;
		public String jibie;
		public String touxiang;
	}
	
	public class ShareInfo extends BaseBean{
		public String title;
		public String share_title;
		public String share_logo;
		public String share_url;
	}
	
	public class StudentList extends BaseBean{
		public String uid;
		public String realname;
		public String touxiang;
		/**
		 * score is text, so ranking by it needs parsing first.
		 */
		public String score;
		public String group;
		public String user_type_name;
		public String space_action;
		public String space_action_id;
		public String space_action_text;
		/**
		 * The only field here with an initializer; it starts false, and no other member in this
		 * file reads or writes it.
		 */
		public boolean isSelect = false;
	}

}
