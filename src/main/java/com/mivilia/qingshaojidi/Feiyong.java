/*
 * Plain data holder for one fee record; Jidi keeps lists of these in feiyong_list and queren_list.
 */
package com.mivilia.qingshaojidi;

public class Feiyong {
	 public String feiyong_id;

	 public String name;
	 public String pic;
	 public String year_feiyong;
	 public String total_feiyong;
	 public String feiyong_name;
	 public String id;
	 public String jidi_name;

	public String feiyong_money;
	public String feiyong_intro;
	public String feiyong_addtime;

}
