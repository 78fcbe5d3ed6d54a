/*
 * Shows an event introduction as HTML in a Tencent SDK WebView and offers a join button that opens
 * the registration form. Extras from the launching intent drive both, and onNewIntent re-reads
 * them so a reused activity shows the new event.
 */
package com.mivilia.game.scorelive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.mivilia.R;
import com.mivilia.iamhere.IAmHereApplyActivity;
import com.mivilia.network.Method;
import com.mivilia.tool.tool;
import com.tencent.smtt.sdk.WebView;

/**
 * 赛事介绍
 *
 */
public class ScoreLiveIntroActivity extends Activity {
	private static final String TAG = "ScoreLiveIntroActivity";

	String content;

	int event_id;
	int event_baoming_state;

	public void join(View v) {
		// Only state 0 opens the form; any other state makes the tap do nothing. The form and save
		// URLs are the Method base paths with the event id appended.
		if (event_baoming_state == 0) {
			Intent intent = new Intent(this, IAmHereApplyActivity.class);
			intent.putExtra("title", "赛事报名");
			Method method = new Method();
			intent.putExtra("form_url", method.baoming_add + event_id);
			intent.putExtra("save_url", method.baoming_add_save + event_id);
			startActivity(intent);
		}
	}

	public static final String id = ScoreLiveIntroActivity.class.toString();

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		Log.e(TAG, "onCreate: " + getClass().getName());
		this.setContentView(R.layout.scorelive_detail_intro);

		processExtraData();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		processExtraData();
	}

	void processExtraData() {
		WebView tv = (WebView) findViewById(R.id.webView1);
		tv.getSettings().setDefaultTextEncodingName("utf-8");// 设置字符编码

		Log.e("content_introduce", getIntent().getStringExtra("content") + "");
		content = getIntent().getStringExtra("content");
		// When tool.isStrEmpty reports the content empty, a string resource and a toast take its
		// place, so the WebView still gets text to load.
		if (tool.isStrEmpty(content)) {
			content = this.getResources().getString(
					R.string.temporarily_no_data);
			Toast.makeText(this, "暂无数据！", Toast.LENGTH_SHORT).show();
		}
		tv.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);

		event_id = getIntent().getIntExtra("event_id", 0);
		event_baoming_state = getIntent().getIntExtra("event_baoming_state", 0);

		Button join = (Button) findViewById(R.id.join);
		// The button shows only when event_is_baoming is "Y" in any case; a missing extra hides
		// it.
		if (!"Y".equalsIgnoreCase(this.getIntent().getStringExtra(
				"event_is_baoming"))) {
			join.setVisibility(View.GONE);
		} else {
			join.setVisibility(View.VISIBLE);
		}
	}

}
