/*
 * Screen that fetches one event blog detail for the "blogid" extra and shows its HTML content in a
 * WebView. onCreate hands this activity to a DataLoader as its DataCallback; net() makes the
 * request and suc() renders the result.
 */
package com.mivilia.news;

import android.os.Bundle;
import android.widget.ScrollView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.vo.EventBlogDetail;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * Describe:赛事介绍
 */
public class IntroduceDetailActivity extends DefaultActivity implements DataLoader.DataCallback {

	/**
	 * Static, so the last loaded detail stays readable from other classes after this screen
	 * closes.
	 */
	public static EventBlogDetail ebd;

	int blogid;
	String arc_id;

	@Override
	public Object net() {
		// The width argument is the screen width in density-independent pixels, e.g. 1080 / 3.0
		// gives 360.
		return NetWorkGetter.event_blog_detail(blogid, this, (int) (User.screenWidth / User.density));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.introduce_detail);
		blogid = getIntent().getIntExtra("blogid", 0);
		new DataLoader().setDefaultThreadListener(this).client(this);
	}

	@Override
	public void suc(Object result) {
		ebd = (EventBlogDetail) result;
		((ScrollView) findViewById(R.id.scrollView1)).setScrollBarStyle(ScrollView.SCROLLBARS_INSIDE_OVERLAY);
		((WebView) findViewById(R.id.content)).getSettings().setDefaultTextEncodingName("utf-8");
		WebView webView = ((WebView) findViewById(R.id.content));
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setJavaScriptEnabled(true); // 设置支持javascript脚本
		webView.getSettings().setSupportZoom(true); // 设置可以支持缩放
		webView.getSettings().setBuiltInZoomControls(true); // 设置出现缩放工具
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

		// The content is loaded as an HTML string with no base URL; suc() expects its result to be
		// an EventBlogDetail, or the cast at its start throws.
		webView.loadDataWithBaseURL(null, ebd.content, "text/html", "UTF-8", null);

	}
}
