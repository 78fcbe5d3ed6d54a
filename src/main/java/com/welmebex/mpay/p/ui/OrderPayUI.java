/*
 * Shows the merchant name, order number and amount read from the shared PayEaseInter.detail, and
 * opens one of three pay screens on tap. It installs a Handler as the static
 * PayEasePayPlugin.callback. Any message sent to that Handler becomes a result string, and this
 * activity finishes with that string in pay_result.
 */
package com.welmebex.mpay.p.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.welmebex.mpay.p.R;
import com.welmebex.mpay.p.pay.PayEasePayPlugin;
import com.welmebex.mpay.p.services.PayEaseInter;

/**
 * The checked order (PayEaseInter.detail) and its ways to pay: quick pay, account pay or a
 * foreign card. The pay screens report through PayEasePayPlugin.callback (1 paid, 2 failed,
 * 3 submitted, PAY_CANCEL); this screen hands that back to its caller as "pay_result".
 */
public class OrderPayUI extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_order_pay);
		((TextView) findViewById(R.id.tvMerchantName)).setText(PayEaseInter.detail.getMername());
		((TextView) findViewById(R.id.tvOrderNo)).setText(PayEaseInter.detail.getOid());
		((TextView) findViewById(R.id.tvOrderAmount)).setText(PayEaseInter.detail.getAmount());
		// Static and replaced on each onCreate, so only the latest instance gets the outcome; the
		// Handler runs on the thread that ran onCreate, the main thread.
		PayEasePayPlugin.callback = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				finishWith(result(msg.what));
				return true;
			}
		});
		findViewById(R.id.tv_pay_quick).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Started without a request code, so these screens' outcome reaches this one only
				// through the callback.
				startActivity(new Intent(OrderPayUI.this, QuickPayCardNoUI.class));
			}
		});
		findViewById(R.id.tv_pay_account).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(OrderPayUI.this, AccountPayLoginUI.class));
			}
		});
		findViewById(R.id.tv_pay_wildcard).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(OrderPayUI.this, WildCardPayUI.class));
			}
		});
	}

	static String result(int status) {
		switch (status) {
			case 1:
				return "success";
			case 3:
				return "wait";
			case 2:
				return "fail";
			default:
				// Any other code gives cancel only if it equals PAY_CANCEL, else fail: result(7)
				// is fail unless PAY_CANCEL is 7, and a PAY_CANCEL of 1, 2 or 3 would hit its case
				// above first.
				return status == PayEaseInter.PAY_CANCEL ? "cancel" : "fail";
		}
	}

	private void finishWith(String payResult) {
		// RESULT_OK is sent for every outcome, fail and cancel included, so the caller must read
		// pay_result.
		setResult(RESULT_OK, new Intent().putExtra("pay_result", payResult));
		finish();
	}
}
