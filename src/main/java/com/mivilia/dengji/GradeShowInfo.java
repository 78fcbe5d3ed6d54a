/*
 * Holds a parsed grade-list response: integer error and response codes, a message of any type, and
 * data holding share details plus a list of entries whose site, unit, rank and area fields are all
 * strings.
 */
package com.mivilia.dengji;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class GradeShowInfo extends BaseBean {

	public DataBean data;
	public int error;
	public int response;
	public Object message;

	public static class DataBean extends BaseBean {

		public InfoBean info;
		public List<ListDataBean> list_data;

		public static class InfoBean extends BaseBean 
		{
			public String share_title;
			public String share_url;
			public String share_logo;
		}

		public static class ListDataBean extends BaseBean 
		{
			public String site_id;
			public String unit_logo;
			public String unit_id;
			public String site_time;
			public String rank;
			public String unit_name;
			public String area_name;
		}
	}
}
