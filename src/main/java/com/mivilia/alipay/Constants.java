package com.mivilia.alipay;

/**
 * The WeChat pay request of the current order, as the prepay call returned it; weixinPay() reads it.
 */
public class Constants {
	public static String APP_ID;
	public static String prepay_id;
	public static String weixin_PartnerID;
	public static String nonceStr;
	public static String packageValue;
	public static String timeStamp;
	public static String sign;
	public static boolean sucess;
}
