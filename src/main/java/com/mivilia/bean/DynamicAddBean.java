/*
 * Reply with int response and error whose entries sit in list_data at the top level rather than
 * under a data field.
 */
package com.mivilia.bean;

import java.util.List;

public class DynamicAddBean extends BaseBean{
	
	public int response;
	public String message;
	public int error;
	public List<ListData> list_data;
	
	public class ListData extends BaseBean{
		public String trends_id;
		public String coach_id;
		public String realname;
		public String touxiang;
		public String dongtai_status;
		public String jibie;
	}

}
