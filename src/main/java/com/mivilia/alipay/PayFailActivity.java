/*
 * Starts PayFailActivity from the given context, carrying the order and the totalbody and total
 * strings as extras.
 */
package com.mivilia.alipay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class PayFailActivity extends Activity {
	public static void invoke(Context ctx, Order item, String totalbody, String total) {

		Intent intent = new Intent(ctx, PayFailActivity.class);

		intent.putExtra("order", item);
		intent.putExtra("totalbody", totalbody);
		intent.putExtra("total", total);
		ctx.startActivity(intent);
	}

}
