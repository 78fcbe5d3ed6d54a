/*
 * Reply nesting two levels deep, data then data_info; reading data.data_info.uid throws
 * NullPointerException if either level is null.
 */
package com.mivilia.bean;

public class FancyUserMoney extends BaseBean{

	public String response;
	
	public String error;
	
	public String message;
	
	public DataBean data;
	
	public class DataBean extends BaseBean{
		public DataInfo data_info;
	}
	
	public class DataInfo extends BaseBean{
		
		public String money_status;
		public String mivilia_money;
		public String uid;
	}
}
