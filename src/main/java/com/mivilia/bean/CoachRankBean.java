/*
 * Reply with int response and error and a DataInfo holding share fields and a rank_list of
 * RankListInfo entries.
 */
package com.mivilia.bean;

import java.util.List;

public class CoachRankBean extends BaseBean {

	public int response;
	public String message;
	public int error;
	public DataInfo data;
	
	public class DataInfo extends BaseBean{
		public String title;
 		public String banner;
		public String share_title;
		public String share_url;
		public String share_logo;
		public List<RankListInfo> rank_list;
	}
	
	public class RankListInfo extends BaseBean{
		public String coach_uid;
		public String coach_name;
		public String jigou;
		public String xueyuan;
		/**
		 * Kept as a String, so plain string ordering puts "10" before "9"; numeric order needs
		 * parsing first.
		 */
		public String paiming;
		public String rank_total_score;
	}

}
