/*
 * Plain beans that mirror the grade-detail response: status fields, then data holding a page title
 * and a list of records. Each record carries score, site and time strings plus a list of
 * name/value pairs.
 */
package com.mivilia.dengji;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class DengjiGradeDetailInfo extends BaseBean{

	public int error;
	public int response;
	public Object message;
	public DataBean data;

	public static class DataBean extends BaseBean{
		public String page_title;

		public List<ListDataBean> list_data;

		public static class ListDataBean extends BaseBean{
			public String kaoguan_realname;
			public String site_name;
			public String status;
			public String site_exam_time;
			public String skill_score;
			public String unit_name;
			public String rank_id;

			/**
			 * Free-form pairs listed with the record, each holding a name and its value.
			 */
			public List<InfoBean> info;

			public static class InfoBean  extends BaseBean{
				public String name;
				public String value;
			}
		}
	}
}
