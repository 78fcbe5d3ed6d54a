/*
 * Holds the response for the score list: error and message give the status, and data holds an
 * optional header used for sharing and reporting plus the list of rows. Fields are public and are
 * read directly by the activity and the adapter.
 */
package com.mivilia.dengji;

import com.mivilia.bean.BaseBean;

import java.util.List;

public class ShizhanGradeshowDetailInfo  extends BaseBean
{
	public int response;
	public int error;
	/**
	 * message is an Object. The activity prints it through string concatenation, so a null message
	 * shows as "null".
	 */
	public Object message;
	public DataBean data;

	@Override
	public String toString() {
		return "ShizhanGradeshowDetailInfo [response=" + response + ", error=" + error + ", message=" + message
				+ ", data=" + data + "]";
	}

	public static class DataBean extends BaseBean {
		public InfoBean info;
		public List<ListDataBean> list_data;

		@Override
		public String toString() {
			return "DataBean [info=" + info + ", list_data=" + list_data + "]";
		}

		public static class InfoBean extends BaseBean{
			public String share_title;
			public String share_logo;
			public String share_url;
			/**
			 * The activity shows the report icon only when this equals "Y", ignoring case.
			 */
			public String is_allow_report;

			@Override
			public String toString() {
				return "InfoBean{" +
						"share_title='" + share_title + '\'' +
						", share_logo='" + share_logo + '\'' +
						", share_url='" + share_url + '\'' +
						", is_allow_report='" + is_allow_report + '\'' +
						'}';
			}
		}

		public static class ListDataBean extends BaseBean {
			public String rank_id;
			public String realname;
			public String unit_id;
			public String gross;
			/**
			 * The adapter compares this text with the ranking strings to pick the rank color.
			 */
			public String gross_rank;
			public String gross_score;
			public String event_id;
			/**
			 * A null or empty value makes the row do nothing when tapped.
			 */
			public String ndid;

			@Override
			public String toString() {
				return "ListDataBean [rank_id=" + rank_id + ", realname=" + realname + ", unit_id=" + unit_id
						+ ", gross=" + gross + ", "
						+ "gross_rank=" + gross_rank + ", gross_score=" + gross_score + ", event_id=" + event_id
						+ ", ndid=" + ndid
						+ "]";
			}
		}
	}
}
