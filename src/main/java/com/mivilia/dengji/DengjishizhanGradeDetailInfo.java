/*
 * Holds a grade-detail response: response and error codes, a message of untyped value, and data
 * carrying a page title plus a list of entries. Each entry has rank, unit, event, score, status,
 * exam time and examiner fields, all held as strings.
 */
package com.mivilia.dengji;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class DengjishizhanGradeDetailInfo extends BaseBean {

	public int response;
	public int error;
	public DataBean data;
	public Object message;

	public static class DataBean extends BaseBean {

		public String page_title;
		public List<ListDataBean> list_data;

		public static class ListDataBean extends BaseBean {

			public String rank_id;
			public String unit_name;
			public String event_name;
			public String gross_score;
			public String gross_rank;
			public String gross;
			public String status;
			public String ndid;
			public String site_exam_time;
			public String kaoguan_realname;
		}
	}
}
