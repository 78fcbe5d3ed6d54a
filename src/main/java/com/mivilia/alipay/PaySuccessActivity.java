/*
 * Starts PaySuccessActivity from the given context, passing the order as the "order" extra.
 */
package com.mivilia.alipay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class PaySuccessActivity extends Activity  {

	/**
	 * 跳转到支付成功详情页面
	 */
	public static void invoke(Context ctx, Order item) {

		Intent intent = new Intent(ctx, PaySuccessActivity.class);

		intent.putExtra("order", item);
		ctx.startActivity(intent);
	}


}
