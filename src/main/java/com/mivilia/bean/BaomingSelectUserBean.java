/*
 * Holds a reply whose data is a list of named, typed groups, each carrying its own list of
 * SelectUserInfo entries, so one user is reached as data.get(i).list.get(j).
 */
package com.mivilia.bean;

import java.util.List;

public class BaomingSelectUserBean extends BaseBean{

		public String response;
		
		public String message;
		
		public String error;
		
		public List<BaomingSelectUserBeanData> data;
		
		public class BaomingSelectUserBeanData extends BaseBean{
			public String name;
			public String type;
			public List<SelectUserInfo> list;
		}
		
		public class SelectUserInfo extends BaseBean{
			public String uid;
			public String realname;
			public String order_number;
			public String is_allow_baoming;
			public String user_role;
		}

}
