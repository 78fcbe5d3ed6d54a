/*
 * Reply whose data gives a search_type_title and a search_type_list of TypeInfo entries, each
 * pairing type_name with type_value.
 */
package com.mivilia.bean;

import java.util.List;

public class MathcenterNewSearchBean extends BaseBean{
	
		public String response;
		public String message;
		public String error;
		public SearchData data;
		
		public class SearchData extends BaseBean{
			public String search_type_title;
			public List<TypeInfo> search_type_list;
		}
		
		public class TypeInfo extends BaseBean{
			public String type_name;
			public String type_value;
		}

}
