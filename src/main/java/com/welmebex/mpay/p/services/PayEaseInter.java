/*
 * Holds the current order as one static OrderDetail that the payment screens share, along with the
 * integer codes used as Message.what for results. The login screen reads merchant and order ids
 * from detail, and both back-button dialogs send PAY_CANCEL. Codes 1 to 15 are all distinct.
 */
package com.welmebex.mpay.p.services;

import com.welmebex.mpay.p.domain.OrderDetail;

/**
 * 支付结果消息码与当前订单信息
 */
public abstract class PayEaseInter {
	/**商户信息**/
	public static OrderDetail detail = new OrderDetail();
	
	public static int PAY_UPOP_OK = 0x01;
	public static int PAY_UPOP_ERROR = 0x02;
	public static int PAY_ACCOUNT_OK = 0x03;
	public static int PAY_ACCOUNT_ERROR = 0x04;
	
	
	public static int PAY_TOKEN_IVR_OK = 0x05;
	public static int PAY_TOKEN_IVR_ERROR = 0x06;
	public static int PAY_TOKEN_VISA_OK = 0x07;
	public static int PAY_TOKEN_VISA_ERROR = 0x08;
	public static int PAY_TOKEN_VISA_SUBMIT = 0x09;
	
	public static int PAY_TOKEN_WAIT = 10;
	public static int PAY_CANCEL = 11;
	
	public static int PAY_QUICK_ERROR = 12;
	public static int PAY_QUICK_CANCEL = 13;
	public static int PAY_QUICK_OK = 14;
	public static int PAY_QUICK_SUBMIT = 15;
}
