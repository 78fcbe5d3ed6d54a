/*
 * Shows the rules page: onCreate sets the layout and starts a DataLoader whose net() fetches the
 * page through jifen_rule. suc() loads the returned HTML into the layout's WebView, from the
 * imported SDK, with JavaScript and zoom turned on.
 */
package com.mivilia.cover.zuji;

import android.os.Bundle;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DataLoader.DataCallback;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class CoverZuji_JifeRuleActivity extends DefaultActivity implements
		DataCallback {

	@Override
	public Object net() {
		return NetWorkGetter.jifen_rule();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cover_zuji_jifen_rule);
		new DataLoader().setDefaultThreadListener(this).client(this);
	}

	@Override
	public void suc(Object data) {
		// Expects the reply to be the page's HTML as a String.
		String html = (String) data;
		com.tencent.smtt.sdk.WebView mWebView = ((com.tencent.smtt.sdk.WebView) findViewById(R.id.webView1));
		mWebView
				.getSettings()
				.setJavaScriptEnabled(
						true); /* 设置支持javascript脚本 */
		 mWebView.getSettings().setSupportZoom(true);
		 mWebView.getSettings().setBuiltInZoomControls(true);
		 WebSettings webSettings = mWebView.getSettings();
		  // SINGLE_COLUMN lays the content out to fit the view's width.
		  webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		// The HTML is loaded directly with no base URL and no history URL.
		mWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

	}
}
