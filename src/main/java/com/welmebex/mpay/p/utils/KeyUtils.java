package com.welmebex.mpay.p.utils;

import android.content.Context;

import com.welmebex.mpay.p.pay.PayEasePayPlugin;
import com.welmebex.mpay.p.views.ViewUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class KeyUtils {

	// 类标签
	private static final String TAG = KeyUtils.class.getName().toUpperCase();

	/**
	 * <p>
	 * 说明：创建订单号.
	 * </p>
	 * 
	 * @param uid
	 *            ：用户标识
	 * @return ：日期-用户标识-当前毫秒数 组成的订单号
	 */
	public static String createOrderID(String uid) {

		String date = KeyUtils.getDateStringByPattern(new Date(), "yyyyMMddHHmmss");

		String dateymd = KeyUtils.getDateStringByPattern(new Date(), "yyyyMMdd");

		Random rrd = new Random();
		String randomStr = Integer.toString(Math.abs(rrd.nextInt(10000)));

		// 组装订单ID
		return "" + dateymd + "-" + uid + "-" + System.currentTimeMillis();
	}

	/**
	 * <p>
	 * 说明：获取MD5加密字符串(返回算法1).
	 * </p>
	 * 
	 * @param src
	 *            ：原字符串
	 * @return ：MD5加密后的字符串
	 */
	public static String getMD5Str(String src) {

		ViewUtils.log("md5StrSrc", src);

		Md5 mDetail = new Md5("");
		byte[] digest;

		try {
			mDetail.hmac_Md5(src, PayEasePayPlugin.md5EncyptStr);
			digest = mDetail.getDigest();
		} catch (IOException e) {
			e.printStackTrace();
			digest = null;
		}

		return Md5.stringify(digest);
	}

	/* MD5加密数据 */
	public static String getMD5Str(String src, String md5EncyptStr) {

		Md5 mDetail = new Md5("");
		byte[] digest;
		// 执行加密并输出16进制值
		try {
			mDetail.hmac_Md5(src, md5EncyptStr);
			digest = mDetail.getDigest();
		} catch (IOException e) {
			e.printStackTrace();
			digest = null;
		}

		return Md5.stringify(digest);
	}

	/**
	 * 
	 * <p>
	 * 说明： pattern 时间HMS截取格式
	 * </p>
	 */
	private static String getDateStringByPattern(Date date, String pattern) {

		if (date == null) {
			return "";
		}
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		return format.format(date);
	}

	/**
	 * <p>
	 * 说明：MD5验证签名.
	 * </p>
	 * 
	 * @return ：验签成功返回true, 失败返回false
	 */
	public static boolean getMd5ReStr(String jsonStr, String sign) {

		try {
			int reVal = new RSA_MD51().PublicVerifyMD52(sign, jsonStr);

			if (reVal == 0) {
				ViewUtils.log(TAG, "验证成功.");
			} else {
				ViewUtils.log(TAG, "验证失败.");
				return false;
			}

		} catch (Exception e) {
			ViewUtils.log(TAG, "验证异常.\n" + e);
			return false;
		}
		return true;
	}

	/**
	 * <p>
	 * 说明：RSA证书加密工具类.
	 * </p>
	 * 
	 * @param context
	 * 
	 * @param data
	 *            ：原数据
	 * @return ：返回RSA加密后的数据
	 */
	public static String getRSAEncrypt(Context context, String data) {

		return RSATools.enRsaDerStr(context, data);
	}

	/**
	 * <p>
	 * 说明：DES加密工具类.
	 * </p>
	 * 
	 * @param data
	 *            ：原数据
	 * @param key
	 *            ：加密秘钥
	 * @return ：返回DES加密后的数据
	 */
	public static String getDESEncrypt(String data, String key) {

		return DESTools.encrypt(data, key);
	}

	/**
	 * <p>
	 * 说明：获取当前日期时间组装后的日期 格式：yyyymmdd.
	 * </p>
	 * 
	 * @return ：返回当前日期时间组装后的日期  格式：yyyymmdd
	 */
	public static String getYMD() {

		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		return dateFormat.format(new Date());
	}
	
	/**
	 * <p>
	 * 说明：获取从当前年起的 10 个年份.
	 * </p>
	 * 
	 * @return ：返回从当前年起的10个年份  格式：yyyy
	 */
	public static String[] getYY() {

		Calendar now = Calendar.getInstance();
		int year = now.get(Calendar.YEAR);
		String[] yeardata = new String[10]; 
		for (int i = 0; i < yeardata.length; i++) {
			yeardata[i] = year + i + "";
		}
		return yeardata;
	}
	
	/**
	 * <p>
	 * 说明：获取 12 月.
	 * </p>
	 * 
	 * @return ：12月模拟
	 */
	public static String[] getMM() {

		String[] mmdata = new String[12]; 
		for (int i = 0; i < mmdata.length; i++) {
			
			if (i < 9) {
				mmdata[i] = "0" + (i + 1);
			} else {
				mmdata[i] =  "" + (i + 1);
			}
		}
		return mmdata;
	}
	
	/**
	 * <p>
	 * 说明：银行卡四位加空格格式.
	 * </p>
	 * 
	 * @param cardNo
	 * @return ：返回数字四位为一组
	 */
	public static String getCardnoFormat(String cardNo) {

		if (cardNo == null || "".equals(cardNo)) {
			return null;
		} else {
			// 整理银行账号.
			StringBuffer sb = new StringBuffer();
			char[] cs = cardNo.toCharArray();
			for (int i = 0; i < cs.length; i++) {
				sb.append(cs[i]);
				if (sb.length() == 4 || sb.length() == 9 || sb.length() == 14 || sb.length() == 19 || sb.length() == 24) {
					sb.append(" ");
				}
			}
			return sb.toString();
		}
	}
	
	/**
	 * <p>
	 * 说明：获取证件类型.
	 * </p>
	 * 
	 * @return ：返回证件类型
	 */
	public static String[] getIDS() {

		return new String[] { "身份证", "护照", "军人证", "台胞证", "港澳居民通行证" };
	}
	
	/**
	 * <p>
	 * 说明：获取性别.
	 * </p>
	 * 
	 * @return ：返回性别
	 */
	public static CharSequence[] getGender() {

		final CharSequence[] items = { "男", "女" };

		return items;
	}
}
