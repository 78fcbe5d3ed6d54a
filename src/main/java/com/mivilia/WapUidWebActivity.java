/*
 * Shows the page from the url extra in a WebView with scripting, zoom and caching turned on, and
 * puts each page title in the header. Links to a user center page or a club vote page open native
 * screens, passing the uid taken from the link; other links load in the same view. The back key
 * and the header's back control step through web history before the screen closes.
 */
package com.mivilia;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.Super.DefaultActivity;
import com.mivilia.qingshaovote.ClubVoteActivity;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;

/**
 * Silences lint warnings about calls newer than the minimum API level.
 */
@SuppressLint("NewApi")
public class WapUidWebActivity extends DefaultActivity {
	private WebView wv;
	private Button back;
	private String url,text_title,share_url,share_logo;
	private ImageView weixin_img;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.waika_add);
		// the layout's share button is QingshaoVoteWebActivity's: this screen has no share handler
		findViewById(R.id.share).setVisibility(View.GONE);
		weixin_img=(ImageView) findViewById(R.id.weixin_img);
		url=getIntent().getStringExtra("url");
		share_url=getIntent().getStringExtra("share_url");
		share_logo=getIntent().getStringExtra("share_logo");
		Log.e("share_logo_action_text-------", share_logo);
		// Shows the image named by the share_logo extra.
		xutilsBitmap.downImg(weixin_img, share_logo, 0);
		Log.e("QingshaoVoteWebActivity----------url", url);
		((WebView) findViewById(R.id.webView1)).getSettings().setDefaultTextEncodingName("utf-8");
		back = (Button) findViewById(R.id.back);
		wv = (WebView) findViewById(R.id.webView1);
		wv.getSettings().setSupportZoom(true);  
		wv.getSettings().setBuiltInZoomControls(true);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setDomStorageEnabled(true);
		// Caps the application cache at 8 MB (1024*1024*8 = 8,388,608 bytes), stored under the
		// app's cache directory.
		wv.getSettings().setAppCacheMaxSize(1024*1024*8);  
		String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();  
		wv.getSettings().setAppCachePath(appCachePath);  
		wv.getSettings().setAllowFileAccess(true);  
		wv.getSettings().setAppCacheEnabled(true);  
		wv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		WebSettings settings = wv.getSettings();
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		// A wide viewport together with overview mode zooms the page out to fit the screen width.
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		if (User.user != null) {
			wv.loadUrl(url);
		} 
		else {
			wv.loadUrl(url);
		}
		WebChromeClient wvcc = new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				Log.d("ANDROID_LAB", "TITLE=" + title);
				((TextView)findViewById(R.id.title)).setText(title);
				text_title=title;
			}
		};

		wv.setWebChromeClient(wvcc);
		wv.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Log.e("link",url);
				// The uid is all the text after the first "uid" plus its "=", so
				// ...user_center&uid=42 gives 42.
				if (url.contains("g=m&m=user_center&a=user_center&uid=")) {
					Log.e("qingshaovote_uid",url.substring(url.indexOf("uid")+4, url.length()));
					startActivity(new Intent(WapUidWebActivity.this,UserCenterActivity.class).putExtra("uid",url.substring(url.indexOf("uid")+4, url.length())));
				}else if(url.contains("g=m&m=toupiao&a=canxuan_club&uid=")){
					Log.e("uid----",url.substring(url.indexOf("uid") + 4, url.length()));
					// The club uid stops at &toupiao_id when that is present, so
					// ...canxuan_club&uid=7&toupiao_id=3 gives 7; otherwise it runs to the end of
					// the link.
					int end = url.indexOf("&toupiao_id");
					if (end < 0) end = url.length();
					startActivity(new Intent(WapUidWebActivity.this,ClubVoteActivity.class).putExtra("uid",url.substring(url.indexOf("uid=") + 4, end)));
					Log.e("球场id",url.substring(url.indexOf("uid=") + 4, end));
				}
				else if (url != null) {
					Log.e("网页跳转", url);
					view.loadUrl(url);
				}
				// Returning true means the WebView never loads matched links on its own; other
				// links load only through the loadUrl call above.
				return true;
			}
		});
	}
	@Override
	public void onPause(){
		// Pauses and resumes the WebView together with the activity.
		wv.onPause();
		super.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();
		wv.onResume();
	}
	@Override
	public void finish(View v) {
		Log.e("finish", "oncli_finish");
		// Goes back in web history first; once there is none left, the page is cleared and the
		// screen closes.
		if (wv.canGoBack()) {
			wv.goBack();
		} else {
			wv.loadUrl("");
			finish();
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 keeps a held back key from going back more than one page; without
		// history, the key goes to the default handling.
		if ((wv.canGoBack()) && (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			wv.goBack();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	/**
	 * Closes the screen at once, whatever web history remains.
	 */
	public void close(View v) {
		finish();
	}
}
