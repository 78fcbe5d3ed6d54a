/*
 * Reply whose list_data holds EntryListInfo rows with activity, apply and baoming status fields.
 */
package com.mivilia.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UCMyEntryHuodongBean extends BaseBean {

	public String response;
	public String message;
	public String error;
	public List<EntryListInfo> list_data;
	
	public class EntryListInfo extends BaseBean{
		public String activity_id;
		public String activity_name;
		public String activity_pic;
		public String activity_city;
		public String activity_time;
		public String activity_is_neice;
		public String apply_num;
		public String apply_status;
		public String order_number;
		/**
		 * Gson fills pay_status from order_status, baoming_pay_status or pay_status; if several
		 * appear the last one read wins, and output writes it as order_status.
		 */
		@SerializedName(alternate = {"baoming_pay_status", "pay_status"}, value = "order_status")
		public String pay_status;
		public String baoming_status_name;
		public String baoming_status_value;
		public String baoming_status_color;

	}
}
