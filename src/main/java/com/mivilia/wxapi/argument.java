/*
 * Holds WeChat app and payment configuration constants plus two static helpers for share requests.
 * One builds a transaction id from the current time, and the other encodes a Bitmap as PNG bytes.
 */
package com.mivilia.wxapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class argument {
	  // 公众号id
	  public static final String APP_ID = "YOUR_WECHAT_APP_ID";
	  
	  public static final String weixin_AppSecret = "YOUR_WECHAT_APP_SECRET";

	  // 商家向财付通申请的财付通账号
	  public static final String weixin_PartnerID = "YOUR_WECHAT_PARTNER_ID";

	  // 商家向财付通申请的密钥key
	  public static final String weixin_PartnerKey = "YOUR_WECHAT_PARTNER_KEY";

	  // 商家向财付通申请的paysignkey
	  public static final String weixin_PaySignKey ="YOUR_WECHAT_PAY_SIGN_KEY";

	  /**
	   * 用当前时间生成request的标识
	   *
	   * @param flag 如果一条消息分别分享到好友和分享到朋友圈，则flag需填入不同的字符串以生成不同的流水号
	   */
	  public static String buildTransaction(final String flag)
	  {
	    // Flag "img" yields "img" followed by the milliseconds, and null yields the milliseconds
	    // alone. Two calls with the same flag in the same millisecond produce identical ids.
	    return (flag == null) ? String.valueOf(System.currentTimeMillis()) : flag + System.currentTimeMillis();
	  }

	  /**
	 * Bitmap转byte[]
	 */
	public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// PNG is lossless, so Android ignores the quality value of 100.
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle) {
			// Recycling happens only after compress has written the bytes, and the caller must not
			// use bmp afterwards.
			bmp.recycle();
		}

		byte[] result = output.toByteArray();
		try {
			// toByteArray has already copied the bytes, so a failure here does not affect the
			// returned array.
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
