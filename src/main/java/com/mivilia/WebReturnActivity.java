/*
 * Shows a web page in a WebView, loading the "url" intent extra, with a header that shows each
 * page title and a progress bar that follows loading. The view client routes every link.
 * User-center and club-vote links open native activities with a uid cut from the URL. tel: links
 * place a call when CALL_PHONE is granted, and any other URL loads in place. JSAndroidInterface is
 * registered before the first load, and shoot() renders the whole page to a PNG and returns its
 * path for script. The WebView is paused and resumed with the activity, Back steps through page
 * history, and finish(View) closes at once.
 */
package com.mivilia;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornenex.supers.DefaultActivity;
import com.mivilia.qingshaovote.ClubVoteActivity;
import com.mivilia.tool.ToastUtils;
import com.mivilia.tool.tool;
import com.mivilia.usercenter.UserCenterActivity;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@SuppressLint("NewApi")
public class WebReturnActivity extends DefaultActivity {
	private static final String TAG = "WebReturnActivity";

	/**
	 * Assigned in onCreate before the view client that uses it as the context for its intents.
	 */
	private WebReturnActivity mContext;
	WebView mWebView;
	String url;
	String text_title;

	Button back;
	private RelativeLayout bar;

	/** js掉Android保存的文件名 */
	private String strFileName;
	/** 缩放比例 */
	private float scale;

	/** 截屏 */
	private Bitmap captureScreen() {
		Log.e("截屏=====", "截屏22222226666666");
		// The scale is stored in a field. The content height times the scale gives the pixel
		// height, e.g. 2000 at scale 1.5 gives 3000.
		scale = mWebView.getScale();// 屏幕的缩放比例
		Log.e("scale屏=====", "scale11111111"+ scale);
		int mWebViewHeight = (int) (mWebView.getContentHeight() * scale);
		Log.e("webViewHeight屏=====", "webViewHeight==="+ mWebViewHeight);
		Bitmap bmp = Bitmap.createBitmap(mWebView.getWidth(), mWebViewHeight,
				Bitmap.Config.ARGB_8888);
		Log.e("bmpbmp屏=====", "bmp==="+ bmp);
		Canvas canvas = new Canvas(bmp);
		Log.e("canvas屏=====", "canvas==="+ canvas);
		// Draws the WebView into the canvas, and so into bmp.
		mWebView.draw(canvas);
		Log.e("截屏=====", "截屏2222222");
		return bmp;
	}


	private void checkSdkVersion() {
	}

	/** 保存到sdcard */
	private void savePic(Bitmap b, String strFileName) {
		Log.e("保存到sdcard=====", "保存到sdcard333333");
		// On a failed open or write, the strFileName field is set to null, so shoot() returns null
		// rather than a path with no file behind it.
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(strFileName);
			// PNG is lossless, so the quality value 90 has no effect.
			b.compress(Bitmap.CompressFormat.PNG, 90, fos);
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Log.e("异常1=====", e.toString());
			// "this." targets the field, because the parameter of the same name hides it.
			this.strFileName = null;
		} catch (IOException e) {
			e.printStackTrace();
			Log.e("异常2=====", e.toString());
			this.strFileName = null;
		}
	}

	public void close(View v){
		finish();
	}

	/**
	 * Closes without stepping back through history; only the Back key goes back a page.
	 */
	@Override
	public void finish(View v) {
		Log.e(TAG,"=====结束当前页面=====");
         finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		checkSdkVersion();
		setContentView(R.layout.web_return_activity);
		mContext= this;
		// A null url is only kept out of the log; loadUrl still receives it.
		url = getIntent().getStringExtra("url");
		if (!tool.isStrEmpty(url)) {
			Log.e(TAG, "  URL = " + url);
		}
		back = (Button) findViewById(R.id.back_web_return);
		bar = (RelativeLayout) findViewById(R.id.cover_banner_web_return);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		mWebView = (WebView) findViewById(R.id.webView_web_return);

		// A local variable, captured by the chrome client below, so only that client can reach it.
		ProgressBar myProgressBar = (ProgressBar) findViewById(R.id.web_return_bar);

		/*************以下是推荐设置**********************/

		WebSettings setings = mWebView.getSettings();
		setings.setDefaultTextEncodingName("utf-8"); // 设置编码
		setings.setSupportZoom(true);
		setings.setBuiltInZoomControls(true);
		setings.setJavaScriptEnabled(true); // 设置支持javascript脚本

		/***************以下是针对localStorage的设置************************/
		setings.setDomStorageEnabled(true); // 启用或禁用 DOM storage API

		// 设置 AppCache 缓存大小和缓存文件路径
		setings.setAppCacheMaxSize(1024 * 1024 * 8);
		String appCachePath = getApplicationContext().getCacheDir()
				.getAbsolutePath();
		setings.setAppCachePath(appCachePath);
		setings.setAllowFileAccess(true); // 启用或禁用WebView访问文件数据
		setings.setAppCacheEnabled(true); // 启用或禁用Application Caches API
		setings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 支持内容重新布局
		setings.setUseWideViewPort(true);
		setings.setLoadWithOverviewMode(true);

		// Keeps a drawing cache of the view's rendering.
		mWebView.setDrawingCacheEnabled(true);
		setings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		// This second layout call replaces the NARROW_COLUMNS set above, so pages lay out as a
		// single column.
		setings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		setings.setTextSize(WebSettings.TextSize.NORMAL);

		/***************兼容javascript的接口设置************************/

		mWebView.addJavascriptInterface(new JSAndroidInterface(this), "android");

		mWebView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Hides the bar at 100. Below 100 it shows the bar again if an earlier load hid
				// it, then sets the progress.
				if (newProgress == 100) {
					myProgressBar.setVisibility(View.GONE);
				} else {
					if (View.GONE == myProgressBar.getVisibility())
						myProgressBar.setVisibility(View.VISIBLE);
					myProgressBar.setProgress(newProgress);
				}
				super.onProgressChanged(view, newProgress);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				if (!tool.isStrEmpty(title)) {
					Log.e("===WebReturnActivity=", "  title  =  "+ title);
				}
				((TextView) findViewById(R.id.title_web_return)).setText(title);
				// Kept for share(). The header is set even for an empty title; only the log is
				// skipped.
				text_title = title;
			}

		});

		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Log.e(TAG, "WebReturnActivityurl = " + url);
				// indexOf("uid") + 4 skips "uid=" and takes the rest of the URL, so
				// "...a=user_center&uid=42" passes "42".
				if (url.contains("g=m&m=user_center&a=user_center&uid=")){
					Log.e(TAG,"qingshaovote_uid"+url.substring(url.indexOf("uid")+4,url.length()));
					startActivity(new Intent(mContext,UserCenterActivity.class).putExtra("uid",url.substring(url.indexOf("uid")+4,url.length())));

				}else if (url.contains("g=m&m=toupiao&a=canxuan_club&uid=")){
					Log.e("uid----",url.substring(url.indexOf("uid")+4,url.length()));
					// The uid stops at "&toupiao_id" when present, otherwise at the end. So
					// "...canxuan_club&uid=7&toupiao_id=3" gives "7".
					int end = url.indexOf("&toupiao_id");
					if (end < 0) end = url.length();
					startActivity(new Intent(mContext,ClubVoteActivity.class).putExtra("uid",url.substring(url.indexOf("uid=")+4,end)));
					Log.e("球场id",url.substring(url.indexOf("uid=")+4,end));
				} else {
					if (url.startsWith("tel:")){
						// Keeps the text after the last '/'. For "tel:123" lastIndexOf gives -1,
						// so the substring starts at 0 and the whole "tel:123" is parsed as the
						// call URI.
						String mobile = url.substring(url.lastIndexOf("/") + 1);
						Log.e("mWebView ", " mobile  "+ mobile);
						Uri uri = Uri.parse(mobile);
						Log.e("mWebView ", " uri  "+ uri);
						Intent intent = new Intent(Intent.ACTION_CALL, uri);
						// Without CALL_PHONE the link is consumed and only a toast is shown.
						if (ContextCompat.checkSelfPermission(WebReturnActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
							ToastUtils.toast(WebReturnActivity.this, "无打电话权限");
							return true;
						} else {
							WebReturnActivity.this.startActivity(intent);
							Log.e(TAG," WebActivityLijing   网页跳转"+mobile);
						}
						return true;
					}
					Log.e(TAG," WebActivityLijing   网页跳转"+url);
					// Every URL that is not tel: and not one of the two app links loads in this
					// view, whatever its scheme.
					view.loadUrl(url);
				}
				// Always returns true, so each navigation is decided here and never by the WebView
				// itself.
				return true;
			}
		});

		// Downloads are opened through an ACTION_VIEW intent, letting another app handle the file.
		mWebView.setDownloadListener(new MyWebViewDownLoadListener());

		mWebView.loadUrl(url);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Check if the key event was the Back button and if there's history
		if ((mWebView.canGoBack()) && (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			mWebView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		// The WebView is paused before the activity and resumed after it, so page work stops while
		// the activity is in the background.
		mWebView.onPause();
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		mWebView.onResume();
	}

	public void share(View v) {
		// Shares the URL the activity opened with, not the page now shown, together with the
		// latest title.
		if (tool.isStrEmpty(url)) {
			return;
		}
		JSAndroidInterface.share(url, text_title, null, this);
	}

	/** 发送截屏取地址到js */
	public String shoot() {
		Log.e("程序入口1=====", "程序入口11111111");
		// The file name comes from the current milliseconds, so captures never share a name; the
		// returned value is null if savePic failed.
		strFileName = "sdcard/" + String.valueOf(System.currentTimeMillis()) + ".png";
		Bitmap bitmap = captureScreen();
		savePic(bitmap, strFileName);
		return strFileName;
	}

	/**
	 * Set as the download listener in onCreate; it opens each download URL through an ACTION_VIEW
	 * intent.
	 */
	private class MyWebViewDownLoadListener implements DownloadListener {

		@Override
		public void onDownloadStart(String url, String userAgent,
									String contentDisposition, String mimetype, long contentLength) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);

		}

	}
}
