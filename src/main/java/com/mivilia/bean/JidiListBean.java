/*
 * Reply whose data carries share details and list_data of Jidi entries.
 */
package com.mivilia.bean;

import java.util.List;

public class JidiListBean extends BaseBean{
	
	public String response;
	public String error;
	public String message;
	public JidiListData data;
	
	public class JidiListData extends BaseBean{
		public String share_title;
		public String share_logo;
		public String share_url;
		public List<Jidi> list_data;
	}
	
	public class Jidi extends BaseBean{
		public String jidi_id;
		public String yuyue_status;
		public String jidi_logo;
		public String jidi_name;
		/**
		 * Counts such as peixun_num, allow_num and yuyue_num are text; comparing them, for
		 * instance allow_num against yuyue_num, needs parsing to numbers first.
		 */
		public String peixun_num;
		public String allow_num;
		public String is_renzheng;
		public String yuyue_num;
	}
	

}
