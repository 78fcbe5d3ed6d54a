/*
 * Hosts the web page from the "url" extra in a Tencent X5 WebView. The page title fills the header
 * and text_title, which share uses. Link taps are intercepted: user-center links open
 * UserCenterActivity, club-vote links open ClubVoteActivity, and all others load in the same view.
 * The back key and finish(View) step back through web history before closing. share builds a
 * OnekeyShare from url, title and banner.
 */
package com.mivilia.qingshaovote;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.util.ShareUtils;
import com.mivilia.vo.User_info;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class QingshaoVoteWebActivity extends DefaultActivity {
	WebView wv;
	String url;
	String text_title;
	String event_banner;
	Button back;
	ImageView weixin_img;
	
	/**
	 * Goes back in web history if possible. Otherwise it loads an empty URL and closes the
	 * activity.
	 */
	@Override
	public void finish(View view) {
		Log.e("finish", "oncli_finish");
		if (wv.canGoBack()){
			wv.goBack();
		} else {
			wv.loadUrl("");
			finish();
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.waika_add_x5); 
		url = getIntent().getStringExtra("url");
		((WebView) findViewById(R.id.webView1)).getSettings().setDefaultTextEncodingName("utf-8");
		back = (Button)findViewById(R.id.back);
		weixin_img = (ImageView)findViewById(R.id.weixin_img);
		event_banner = getIntent().getStringExtra("event_banner");
		TextUtils.isEmpty(event_banner);
		// Shows the event banner in weixin_img, with small_load_null as the placeholder.
		xutilsBitmap.downImg(weixin_img, event_banner, R.drawable.small_load_null);
		wv = (WebView)this.findViewById(R.id.webView1);
		wv.getSettings().setSupportZoom(true);
		wv.getSettings().setBuiltInZoomControls(true);
		// JavaScript is on, and wide viewport plus overview mode scale the page to the screen
		// width.
		wv.getSettings().setJavaScriptEnabled(true);
		final WebSettings webSettings = wv.getSettings();
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		User_info user = User.user;
		wv.loadUrl(url);
		WebChromeClient wvcc = new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				Log.d("ANDROID_LAB", "TITLE=" + title);
				((TextView)findViewById(R.id.title)).setText(title);
				// text_title stays null until the page reports a title, and share uses it as the
				// share title.
				text_title = title;
			} 
		};
		wv.setWebChromeClient(wvcc);
		WebViewClient wvc = new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Log.e("link", url);
				// The uid is everything after the first "uid" plus four characters, so
				// "...&uid=123" yields "123".
				if(url.contains("g=m&m=user_center&a=user_center&uid=")){
					Log.e("qingshaovote_uid", url.substring(url.indexOf("uid")+4, url.length()));
					startActivity(new Intent(QingshaoVoteWebActivity.this,
							UserCenterActivity.class).putExtra("uid", url.substring(url.indexOf("uid")+4, url.length())));
				}	else if(url.contains("g=m&m=toupiao&a=canxuan_club&uid=")){
					Log.e("uid----", url.substring(url.indexOf("uid")+4, url.length()));
					// The uid ends at "&toupiao_id" or at the URL end, so
					// "...&uid=45&toupiao_id=9" yields "45".
					int end = url.indexOf("&toupiao_id");
					if (end < 0) end = url.length();
					startActivity(new Intent(QingshaoVoteWebActivity.this,
							ClubVoteActivity.class).putExtra("uid", url.substring(url.indexOf("uid=")+4, end)));
					Log.e("球场id", url.substring(url.indexOf("uid=")+4, end));
				}	else {
					Log.e("网页跳转", url);
					// Other links load in this view. Returning true means the WebView does not
					// handle the link itself.
					view.loadUrl(url);	
				}
				// 链接始终在当前的WebView里打开
				 return true;
			}
		};

		wv.setWebViewClient(wvc);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Forwards lifecycle pause and resume to the WebView.
		wv.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		wv.onResume();
	}
	
	public void close(View view) {
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press with history available goes back a page. Repeats and empty
		// history use the default handling.
		if (wv.canGoBack() && event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			wv.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	public void share(View v) {
		// With no url there is nothing to share, so a loading toast is shown instead.
		if(tool.isStrEmpty(url)){
			mToast.loading(this);
			return;
		}
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		// title标题
		oks.setTitle(text_title);
		// titleUrl是标题的网络链接
		oks.setTitleUrl(url);
		oks.setText("");
		// Uses the banner as the image, or the fixed logo URL when the banner is empty.
		oks.setImageUrl(tool.isStrEmpty(event_banner)?"https://www.sample-golf.example/skin/images/logo_300X300.jpg":event_banner);
		oks.setUrl(url);
		// comment是我对这条分享的评论
		oks.setComment("");
		// site是分享此内容的网站名称
		oks.setSite(getString(R.string.app_name));
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl(url);
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
		
		// Passes the configured share and the banner to ShareUtils.checkNeedDown to carry on the
		// share.
		ShareUtils.checkNeedDown(this, oks, event_banner);
	}
	
	 // 新浪微博和Twitter分享时改写文字和图片
    class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

    	@Override
    	public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
    		// Only these two platforms get new text, title plus space plus url, for example "Cup
    		// u". Other platforms keep the defaults.
    		if (Twitter.NAME.equals(platform.getName()) 
    		|| SinaWeibo.NAME.equals(platform.getName())) {
    			paramsToShare.setText(text_title + " " + url);
    			paramsToShare.setImageUrl(tool.isStrEmpty(event_banner)?"https://www.sample-golf.example/skin/images/logo_300X300.jpg":event_banner);
    		}
    	}
    }
}
