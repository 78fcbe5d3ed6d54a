/*
 * Shows a single image loaded from the url extra into the icon view, with R.drawable.new_jiaodian
 * as placeholder. The load runs in onCreate and again in onNewIntent, so a reused instance shows
 * the new url.
 */
package com.mivilia.game.scorelive;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.mivilia.R;
import com.mivilia.tool.mToast;
import com.mivilia.tool.xutilsBitmap;

/**
 * 成绩直播
 */
public class ScoreLiveStarttimeActivity extends Activity {
	public static final String id = ScoreLiveStarttimeActivity.class.toString();
	String url;
	/**
	 * Message 0 puts the Bitmap in msg.obj into the icon; message 1 shows an out-of-memory toast.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				((ImageView) findViewById(R.id.icon)).setImageBitmap((Bitmap) msg.obj);
				break;
			case 1:
				mToast.OutOfMemoryError(ScoreLiveStarttimeActivity.this);
				break;
			}
		}
	};

	public void finish(View v) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scorelive_detail_startime);
		Log.e("ScoreLiveStarttimeActivity", "ScoreLiveStarttimeActivity");
		// When hosted inside a parent activity the banner view is hidden.
		if (getParent() != null)
			findViewById(cn.jpush.client.android.R.id.banner).setVisibility(View.GONE);
		processExtraData();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent in processExtraData return the new intent.
		setIntent(intent);
		processExtraData();
	}

	void processExtraData() {
		url = getIntent().getStringExtra("url");
		xutilsBitmap.downImg((ImageView)findViewById(R.id.icon), url, R.drawable.new_jiaodian);
	}

}
