/*
 * Holds a reply with response, message and error strings and one data object. The data object
 * nests a banner list of AdBean, three filter groups that share the SubData shape, and a list of
 * DataInfo entries.
 */
package com.mivilia.bean;

import com.mivilia.ad.AdBean;

import java.util.List;

public class ActivityAndEventBean extends BaseBean{
	
		public String response;
		public String message;
		public String error;
		public ActivityAndEventData data;
	
		/**
		 * A non-static inner class, so each instance keeps a hidden reference to an enclosing
		 * ActivityAndEventBean, and Java serialization of it writes that bean too.
		 */
		public class ActivityAndEventData extends BaseBean {
			public String ctr_url;
			public String title;
			public List<AdBean> banner;
			public SubData level_data;
			public SubData time_data;
			public SubData area_data;
			public List<DataInfo> list_data;
			public String share_title;
			public String share_logo;
			public String share_url;
			public String default_city;
		}
		
		public static class SubData{
			public String sub_title;
			public List<SubDataItem> sub_data;
		}
		
		public static class SubDataItem{
			public String name;
		}
		
		public class DataInfo extends BaseBean{
			public String log_action;
			public String log_action_id;
			public String log_action_text;
			public String log_logo;
			public String log_name;
			public String log_source;
			public String log_source_id;
			public String log_srouce_cn;
			public String log_city;
			public String log_time;
			public String log_status;
			public String log_status_value;
		}
}
