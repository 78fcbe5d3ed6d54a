/*
 * Shows a fixed exam-result page in a WebView, and the bar title follows the page's own title. The
 * share button, or a page script calling the "android" bridge, first runs shoot and then webShare.
 * shoot draws the whole page into a PNG and keeps its path in strFileName. webShare reads that
 * path, so it must run after shoot, and passes a OnekeyShare built around that image to
 * ShareUtils.checkNeedDown. The hardware back key steps back through WebView history before
 * leaving the screen.
 */
package com.mivilia.dengji;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import com.mivilia.R;
import com.mivilia.tool.tool;
import com.mivilia.util.ShareUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@SuppressLint("NewApi")
public class DengjiExamResultActivity extends Activity implements View.OnClickListener{

	private WebView webView;
	private File jiepinFile;
	private LinearLayout bar;
	/**
	 * Path of the latest capture; shoot sets it and webShare reads it, so it is null until shoot
	 * has run once.
	 */
	private String strFileName;
	private ImageView barBack;
	private ImageView barShare;
	private TextView barTitle;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		checkSdkVersion();
		// initView needs the inflated layout, and initData needs the views that initView finds, so
		// these three calls must stay in this order.
		setContentView(R.layout.activity_exma_result);
		initView();
		initData();
	}

	private void checkSdkVersion() {
	}

	private void initView() {
		barBack = (ImageView) findViewById(R.id.bar_back);
		barShare = (ImageView) findViewById(R.id.bar_share);
		barTitle = (TextView) findViewById(R.id.bar_title);
		webView = (WebView) findViewById(R.id.web_view);
		bar = (LinearLayout) findViewById(R.id.bar);
		// Only the back button is wired here; the share listener is set in initData once the page
		// has started loading.
		barBack.setOnClickListener(this);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		showData();
		// The share listener is set only after showData has started the page load.
		barShare.setOnClickListener(this);
	}

	/**
	 * webview 截图
	 */
	private Bitmap captureWebView() {
		float scale = webView.getScale();
		// Content height times scale gives the full page height in pixels, not just the visible
		// part; for example, a content height of 2000 at scale 1.5 gives a 3000-pixel-tall bitmap.
		int height = (int) (webView.getContentHeight() * scale);
		// The view must be laid out and the page must have content, because createBitmap rejects a
		// width or height of zero.
		Bitmap webViewBitmap = Bitmap.createBitmap(webView.getWidth(), height,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(webViewBitmap);
		webView.draw(canvas);
		return webViewBitmap;
	}

	private void savePic(Bitmap bitmap, String strFileName) {
		try {
			FileOutputStream fos = new FileOutputStream(strFileName);
			// PNG is lossless, so the quality argument of 90 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {
			// Failures are only logged, so shoot still returns the path and sharing goes ahead
			// with it.
			e.printStackTrace();
			Log.e("异常1=====", e.toString());
		} catch (IOException e) {
			e.printStackTrace();
			Log.e("异常2=====", e.toString());
		}
	}

	private void showData() {
		WebSettings settings = webView.getSettings();
		String urlRes = "https://www.golfclub.example/default.php?g=wap&m=gcct&a=grade&realname=%25E5%2586%25A0%25E5%2586%259B&score=10&dengji=%25E4%25B8%2580";
		webView.loadUrl(urlRes);
		settings.setSupportZoom(true);
		settings.setBuiltInZoomControls(true);
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		// The app cache is capped at 8 * 1024 * 1024 = 8,388,608 bytes.
		settings.setAppCacheMaxSize(8 * 1024 * 1024);
		String cacheDirPath = getApplicationContext().getCacheDir()
				.getAbsolutePath();
		settings.setAppCachePath(cacheDirPath);
		settings.setAllowFileAccess(true);
		settings.setAppCacheEnabled(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		// A wide viewport together with overview mode scales the page to fit the screen width.
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		webView.setDrawingCacheEnabled(true);
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView arg0, String arg1) {
				super.onReceivedTitle(arg0, arg1);
				// The bar title shows the title the loaded page reports.
				barTitle.setText(arg1);
			}

		});
		webView.setWebViewClient(new WebViewClient() {
		});
		// Page scripts reach AndroidToJs.webShare under the name "android"; that call arrives off
		// the UI thread and hands the capture to it.
		webView.addJavascriptInterface(new AndroidToJs(), "android");
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.bar_back:
			// Back opens GradeDeletiveActivity rather than finishing, so this screen stays on the
			// back stack.
			Intent intent = new Intent(this,GradeDeletiveActivity.class);
			startActivity(intent);
			break;

		case R.id.bar_share:
			// The capture must come first so that webShare picks up the new strFileName; the empty
			// strings are ignored by webShare.
			shoot();
			Log.e("截屏=========", "======分享");
			String t = "", u = "";
			webShare(t, u);
			break;
		}

	}

	/**
	 * js调用安卓，安卓端添加方法
	 * 
	 */
	class AndroidToJs {
		/**
		 * Without this annotation the method cannot be called from page JavaScript on API 17 and
		 * later.
		 */
		@JavascriptInterface
		public void webShare(String title, String url) {
			Log.e("js调用Androids=======", "======分享");
			// The call arrives on the bridge thread; the capture and share run on the UI thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					shoot();
					String t = "", u = "";
					DengjiExamResultActivity.this.webShare(t, u);
				}
			});
		}
	}

	/**
	 * 截屏并保存截取的图片到指定目录下
	 */
	public String shoot() {
		// The file name is the current time in milliseconds, so each capture gets its own file,
		// but two captures in the same millisecond share one name.
		strFileName = "sdcard/" + System.currentTimeMillis() + ".png";
		savePic(captureWebView(), strFileName);
		return strFileName;
	}

	/**
	 * 分享
	 */
	public void webShare(String title, String url) {
		// The title and url parameters are not read; the share carries the captured image at
		// strFileName and the app name as its site.
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		// 分享标题
		oks.setTitle("");
		// titleUrl是标题的网络链接
		oks.setTitleUrl("");
		// 分享图片路径
		oks.setImagePath(strFileName);
		// 分享链接
		oks.setUrl("");
		// 评论文本
		oks.setComment("");
		// 分享字符出处
		oks.setSite(getString(R.string.my_app_name));
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl("");
		// 设置自定义的外部回调
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
		ShareUtils.checkNeedDown(DengjiExamResultActivity.this, oks, "");
	}

	/** 设置分享内容 */
	class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

		@Override
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			String name = platform.getName();
			// Twitter and Sina Weibo get a single-space text, and their image URL is chosen by a
			// tool.isStrEmpty check.
			if (Twitter.NAME.equals(name) || SinaWeibo.NAME.equals(name)) {
				paramsToShare.setText(" ");
				String	image =  tool.isStrEmpty("") ? "https://www.golfclub.example/skin/images/logo_300X300.jpg"
						: "";
				paramsToShare.setImageUrl(image);

			}
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back event steps back through WebView history, so a held key does not
		// skip several pages; with no history left, the default handling applies.
		if (webView.canGoBack() && event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
