/*
 * Reply with int status fields whose data holds one student's uid, realname and mobile.
 */
package com.mivilia.bean;

public class QRStudentInfoBean extends BaseBean {

	public int response;
	public String message;
	public int error;
	public StuData data;
	
	public class StuData extends BaseBean{
		public String uid;
		public String realname;
		public String mobile;
	}
}
