/*
 * Reply whose data wraps list_data of EntryListInfo rows with event, order and baoming status
 * fields.
 */
package com.mivilia.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UCMyEntryMathBean extends BaseBean {
	public String response;
	public String message;
	public String error;
	public MyEntryData data;
	
	public class MyEntryData extends BaseBean{
		public List<EntryListInfo> list_data;
	}
	
	public class EntryListInfo extends BaseBean{
		public String event_id;
		public String event_name;
		public String event_logo;
		public String baoming_id;
		public String order_number; // 订单号
		/**
		 * Gson accepts order_status, baoming_pay_status or pay_status for this field; with several
		 * present the last one read wins, and writing emits order_status, so {"pay_status":"1"} is
		 * written back under order_status.
		 */
		@SerializedName(alternate = {"baoming_pay_status", "pay_status"}, value = "order_status")
		public String order_status; // 付款状态
		public String baoming_status_name;
		public String baoming_status_value;
		public String baoming_status_color;
		public String event_time;
		public String event_city;
	}

}
