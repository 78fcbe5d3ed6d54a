/*
 * Scans a code and returns it to the caller when its text is an integer. The value goes back under
 * "uid" with result code 20, which WaikaInputPlayerActivity waits for. Any other text shows an
 * invalid-code toast and resumes scanning.
 */
package com.mivilia.waika2015;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.lornenex.baselib.mvp.activitys.ActivityHelper;
import com.lornenex.baselib.mvp.activitys.PermissionCallback;
import com.mivilia.R;
import com.mivilia.tool.mToast;
import com.google.zxing.Result;
import com.zijunlin.zxing.capturescan.CaptureActivity;

public class WaikaInputPlayterScanActivity extends CaptureActivity{

	@Override
	public void handleDecode(Result rawResult, Bitmap barcode) {
		defaultHandleDecode();
		  try {
			  // Parsing and re-formatting normalizes the text, so "007" is returned as "7";
			  // non-digits or values beyond int range go to the catch.
			  int i=Integer.parseInt(rawResult.getText());
				Intent intent=new Intent();
				intent.putExtra("uid", String.valueOf(i));
				setResult(20, intent);
				finish();
		} catch (NumberFormatException e) {
			mToast.show(WaikaInputPlayterScanActivity.this, getResources().getString(R.string.friendlistaddfocusscan_wuxiao_erweima));
			continuePreview(); 
		}
		 
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.cover_friendlist_addfocus_scan);
		findViewById(R.id.more).setVisibility(View.GONE);
		setLibrary(true);
		super.onCreate(savedInstanceState);
		requestPhotoPermissionsNeedBack(new PermissionCallback() {
			
			@Override
			public void onGet() {
				
			}
			
			@Override
			public void notGet() {
				ActivityHelper.discard(this);
			}
		});
		
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	@Override
	public void finish(View v) {
		finish();
	}

}
