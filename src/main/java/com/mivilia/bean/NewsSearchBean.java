/*
 * Reply whose data wraps search_key_list, each NewsListInfo pairing key_name with sort_bg_color,
 * so the color travels with its key.
 */
package com.mivilia.bean;

import java.util.List;

public class NewsSearchBean extends BaseBean{
	
		public String response;
		public String error;
		public String message;
		public NewsSearchData data;
		
		public class NewsSearchData extends BaseBean{
			public List<NewsListInfo> search_key_list;
		}
		
		public class NewsListInfo extends BaseBean{
			public String key_name;
			public String sort_bg_color;
		}

}
