/*
 * Shows a base's safety statement as HTML fetched by jidi_id, then returns the user's choice to
 * the caller. onCreate starts the load, and suc configures the web view and renders state_content.
 * agree and anagree both set a result and finish the screen.
 */
package com.mivilia.qingshaojidi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * 安全保护书
 */
public class JidiSafeBookActivity extends DefaultActivity implements DataLoader.DataCallback {

	String jidi_id;
	Jidi jidi;
	WebView wv;

	@Override
	public Object net() {
		return NetWorkGetter.safe_book(jidi_id);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jidi_safe_book);
		wv = (WebView) findViewById(R.id.webView1);
		jidi_id = getIntent().getStringExtra("jidi_id");
		new DataLoader().setDefaultThreadListener(this).client(this);
	}

	@Override
	public void suc(Object user) {
		jidi = (Jidi) user;
		// The web view is configured only after the data arrives. It decodes UTF-8, runs
		// JavaScript, allows zoom and fits content to a single column.
		wv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		wv.getSettings().setDefaultTextEncodingName("utf-8");
		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setSupportZoom(true);
		wv.getSettings().setBuiltInZoomControls(true);
		wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// Passing a null base URL loads the HTML string directly without a page address.
		wv.loadDataWithBaseURL(null, jidi.state_content, "text/html", "UTF-8", null);
	}

	public void agree(View v){
		Intent intent = new Intent();
		intent.putExtra("is_checked", true);
		// The choice is passed in the is_checked extra for both buttons.
		setResult(RESULT_OK,intent);
		finish();
	}
	/**
	 * Since both buttons return RESULT_OK, the caller must read the boolean extra to tell
	 * agreement from refusal.
	 */
	public void anagree(View v){
		Intent intent = new Intent();
		intent.putExtra("is_checked", false);
		setResult(RESULT_OK,intent);
		finish();
	}
}
