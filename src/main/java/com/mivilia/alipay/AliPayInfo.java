package com.mivilia.alipay;

/**
 * Reply of the Alipay order call: the signed order string in data.list_data.
 */
public class AliPayInfo {
	public int error;
	public String message;
	public DataBean data;

	public static class DataBean {
		public ListDataBean list_data;

		public static class ListDataBean {
			public String order_string;
		}
	}
}
