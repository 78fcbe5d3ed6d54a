package com.mivilia.alipay;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the WeChat prepay call: the fields of the pay request in data.list_data.
 */
public class WXPrepareOrderInfo {
	public int error;
	public String message;
	public DataBean data;

	public static class DataBean {
		public ListDataBean list_data;

		public static class ListDataBean {
			public boolean success;
			public String appid;
			public String prepayid;
			public String partnerid;
			public String noncestr;
			@SerializedName("package")
			public String packageX;
			public String timestamp;
			public String sign;
		}
	}
}
