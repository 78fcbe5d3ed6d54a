/*
 * Scans a code for activity check-in under the title "活动". It returns the decoded text to the
 * caller as the "erweima_content" extra with RESULT_OK and then finishes. If handling throws
 * NumberFormatException, it shows an invalid-code toast and resumes the preview instead.
 */
package com.mivilia.sumeractivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.tool.mToast;
import com.google.zxing.Result;
import com.zijunlin.zxing.capturescan.CaptureActivity;

public class SumerScanActivity  extends CaptureActivity{
	String activity_id;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.task_sub_scan);
		TextView titleView = (TextView) findViewById(R.id.title);
		titleView.setText("活动");
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void finish(View view) {
		finish();
	}

	@Override
	public void handleDecode(Result rawResult, Bitmap barcode) {
		defaultHandleDecode();
		try {
			// The decoded text is passed on unchanged; no parsing happens here.
			String erweima_content = rawResult.getText();
			Intent mIntent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("erweima_content", erweima_content);
			mIntent.putExtras(bundle);
			SumerScanActivity.this.setResult(RESULT_OK, mIntent);
			finish();
		} catch (NumberFormatException e) {
			mToast.show(this, getResources().getString(R.string.friendlistaddfocusscan_wuxiao_erweima));
			continuePreview();
		}
		
	}
}
