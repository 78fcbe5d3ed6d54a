/*
 * Shows a web page in a WebView and lets the user share that page to several social apps. onCreate
 * loads the "url" extra, and a chrome client copies each page title into the header and into
 * text_title. A WebViewClient sends user-center and club links to native screens and loads every
 * other link in place. The share methods build requests from the fields url and text_title. Most
 * of them close the dialog d, which share() creates, and several call d.dismiss() without a null
 * check, so share() must run before them.
 */
package com.mivilia.qingshaovote;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lornenex.Super.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.WelcomeActivity;
import com.mivilia.tool.mToast;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.wxapi.WXEntryActivity;
import com.mivilia.wxapi.argument;
import com.mivilia.yxapi.YXargument;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import im.yixin.sdk.api.IYXAPI;
import im.yixin.sdk.api.SendMessageToYX;
import im.yixin.sdk.api.YXAPIFactory;
import im.yixin.sdk.api.YXMessage;
import im.yixin.sdk.api.YXWebPageMessageData;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
@SuppressWarnings("deprecation")
public class WebActivityLijing extends DefaultActivity {
	/**
	 * The address from the launching intent. It stays fixed while the user browses, because
	 * shouldOverrideUrlLoading's parameter shadows it, so shares always send the first page's
	 * address.
	 */
	String url;
	Button back;
	WebView wv;
	/**
	 * Share dialog; share() assigns it and dismiss(View) sets it back to null.
	 */
	Dialog d;
	private IWXAPI api;
	/**
	 * Last page title from onReceivedTitle; null until the first title arrives, and only the Weibo
	 * methods replace null with "".
	 */
	String text_title;
	IYXAPI yxapi;
	/**
	 * Only compared with 5 in onCancel; it starts at 1 and nothing in this class changes it, so
	 * cancel toasts always appear.
	 */
	private int shareType = 1;
	/**
	 * Sent as the Qzone share type; when it equals 6, qq_zone leaves out the target URL.
	 */
	private int QZoneshareType = 1;  //分享的类型
	/**
	 * One listener serves both share_qq and qq_zone and reports every outcome as a long toast.
	 */
	IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            if (shareType != 5) {
                Toast.makeText(WebActivityLijing.this, "onCancel: ",
                        Toast.LENGTH_LONG).show();
            }
        }
        @Override
        public void onComplete(Object response) {
            Toast.makeText(WebActivityLijing.this, "onComplete: " + response.toString(),
                    Toast.LENGTH_LONG).show();
        }
        @Override
        public void onError(UiError e) {
            Toast.makeText(WebActivityLijing.this, "onError: " + e.errorMessage,
                    Toast.LENGTH_LONG).show();
        }
    };
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.waika_add_lijing);
		Intent it = getIntent();
		url = it.getStringExtra("url");
		Log.e("WebActivityLijing----------url", url);
		back = (Button) findViewById(R.id.back);
		wv = (WebView)findViewById(R.id.webView1);
		wv.getSettings().setDefaultTextEncodingName("utf-8");
        wv.getSettings().setSupportZoom(true);
        wv.getSettings().setBuiltInZoomControls(true);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setDomStorageEnabled(true);
		// 1024 * 1024 * 8 = 8,388,608 bytes of application cache, stored in the app's cache
		// directory that is set just below.
		wv.getSettings().setAppCacheMaxSize(1024 * 1024 * 8); //8M
		String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
		wv.getSettings().setAppCachePath(appCachePath);
		wv.getSettings().setAllowFileAccess(true);
		wv.getSettings().setAppCacheEnabled(true);
		// Software rendering for this view only.
		wv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		WebSettings settings = wv.getSettings();
        // Wide viewport plus overview mode lets a desktop-width page start zoomed out to the
        // screen width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Both branches load the same address, so login state does not change the first request.
        if(User.user != null){
			wv.loadUrl(url);
		}else {
			wv.loadUrl(url);
		}
		WebChromeClient wvcc = new WebChromeClient() {
		    @Override
		    public void onReceivedTitle(WebView view, String title) {
		        super.onReceivedTitle(view, title);
		        //设置网页标题
		        Log.d("ANDROID_LAB", "TITLE=" + title);
		        ((TextView) WebActivityLijing.this.findViewById(R.id.title))
		        	.setText(title);
		        // Saved so later shares can use the current page's title.
		        text_title = title;
		    }
		};
		wv.setWebChromeClient(wvcc);
		
		wv.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Log.e("link", url);
				// A user-center link opens UserCenterActivity. The uid is everything after the
				// first "uid" plus four characters, which skips "uid="; for example, "...&uid=42"
				// yields "42".
				if(url.contains("g=m&m=user_center&a=user_center&uid=")){
					Log.e("qingshaovote_uid", url.substring(url.indexOf("uid")+4, url.length()));
					 startActivity(new Intent(WebActivityLijing.this,UserCenterActivity.class)
					.putExtra("uid", url.substring(url.indexOf("uid")+4, url.length())));
				}else if(url.contains("g=m&m=toupiao&a=canxuan_club&uid=")){
					Log.e("uid----", url.substring(url.indexOf("uid")+4, url.length()));
					// A club link ends its uid at "&toupiao_id" if that appears; for example,
					// "...uid=7&toupiao_id=3" yields "7". Without it, the uid runs to the end of
					// the string.
					int end = url.indexOf("&toupiao_id");
					if (end < 0) end = url.length();
					startActivity(new Intent(WebActivityLijing.this,ClubVoteActivity.class)
						.putExtra("uid", url.substring(url.indexOf("uid=")+4,end)));
					Log.e("\u7403\u573aid",url.substring(url.indexOf("uid=")+4,end));
				}else if (url != null) {
					Log.e("\u7f51\u9875\u8df3\u8f6c", url);
					view.loadUrl(url);
				}
				  
				// Returning true keeps the WebView from loading the link a second time.
				return true;
			}
		});
		// Download links are not saved here; each one is handed to the system as a VIEW intent.
		wv.setDownloadListener(new MyWebViewDownLoadListener());
		
	}
	private class MyWebViewDownLoadListener implements DownloadListener {
		@Override
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength) {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}
	}
   
	/**
	 * The page is paused while the activity is in the background and resumed in onResume.
	 */
	public void onPause(){
    	// Pausing the WebView stops its timers and media while the activity is not visible.
    	wv.onPause();
    	super.onPause();
    }

    @Override
	public void onResume() {
		super.onResume();
		wv.onResume();
	}
    
    
	/**
	 * Back-button handler for the layout: it steps back through page history and finishes the
	 * activity only when no earlier page remains.
	 */
	@Override
    public void finish(View v) {
		Log.e("finish", "oncli_finish");
        if(wv.canGoBack()){
            wv.goBack();
        } else {
            finish();
        }

    }
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
       // Only the first BACK press, with repeat count 0, is used for history; held repeats and
       // other keys get default handling.
       if(wv.canGoBack() && event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getRepeatCount()==0){
            wv.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
	/**
	 * Closes the screen at once, whatever page history remains.
	 */
	public void close(View v) {
		finish();
	}

	public void share(View v) {

		// Kept in d so each share method can close it after sending; the width fills the screen
		// and the height wraps the content.
		d = new Dialog(this, R.style.dialog);
		d.setContentView(LayoutInflater.from(this).inflate(
				R.layout.cover_fragment_dialog, null));
		d.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		d.show();
		
		
	}
	//微信朋友圈
	@SuppressWarnings("deprecation")
	public void weixin(View v) {
		// With no address, a loading toast is shown and nothing is sent.
		if (url == null) {
			mToast.loading(this);
			return;
		}
		// A new WeChat client is created on every share; WXSceneTimeline posts to moments, while
		// weixin_friend uses WXSceneSession.
		api= WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title =  text_title;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = argument.buildTransaction("webpage");
        req.message = msg;
        req.scene =SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
        // This activity's intent and class are stored in WXEntryActivity's static fields once the
        // request is sent.
        WXEntryActivity.it = getIntent();
        WXEntryActivity.cls = getClass();
        if(d!=null && d.isShowing()){
			d.dismiss();
		}
	}
	//微信好友
	@SuppressWarnings("deprecation")
	public void weixin_friend(View v) {
		if (url == null) {
			mToast.loading(this);
			return;
		}
		api= WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title =  text_title;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = argument.buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
        // Unlike weixin, this call has no null check, so share() must have created d first.
        d.dismiss();
	}
	//微博
	public void weibo_old(View v) {
		if (url == null) {
			mToast.loading(this);
			return;
		}
		// Text is the title joined directly to the address; for title "T" and url "U" it becomes
		// "TU". The stream is the cached path returned for an empty argument.
		Intent si = new Intent(Intent.ACTION_SEND);
		si.setType("image/*");
		String shareContent = "";
		if (User.showNameInShare && User.user != null) {
			shareContent += User.user.username;
		}
		
		si.putExtra(Intent.EXTRA_TEXT, (text_title == null ? "" : text_title) + url );
		si.putExtra(Intent.EXTRA_STREAM, Uri.parse(xutilsBitmap.getPathFormUriHasCache(this, "")));
		si.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			Context c;
			// createPackageContext throws NameNotFoundException when the package is missing, which
			// leads to the activity_not_found toast; ActivityNotFoundException gets its own toast.
			c = createPackageContext("com.sina.weibo", Context.CONTEXT_IGNORE_SECURITY);
			si.setClassName(c, "com.sina.weibo.EditActivity");
			startActivity(si);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(getApplicationContext(), "\u60a8\u7684\u624b\u673a\u6ca1\u6709\u5b89\u88c5\u65b0\u6d6a\u5fae\u535a\u5ba2\u6237\u7aef", Toast.LENGTH_LONG).show();
		} catch (PackageManager.NameNotFoundException e) {
			Toast.makeText(getApplicationContext(),
					getResources().getString(R.string.activity_not_found),
					Toast.LENGTH_SHORT).show();
		}
		if(d!=null && d.isShowing()){
			d.dismiss();
		}
	}
	
	//新浪微博
	public void weibo(View v) {
		Intent weiboIntent=new Intent(android.content.Intent.ACTION_SEND);
		weiboIntent.setType("image/*");
		//获取app列表
		PackageManager pm = getPackageManager();
		List<ResolveInfo> ResolveInfos=pm.queryIntentActivities(weiboIntent, PackageManager.MATCH_DEFAULT_ONLY);
		//实例化一个新浪微博的包名
		final String SINA="com.sina.weibo";
		
		boolean tag = false;
		ResolveInfo Resolve=null;
		//循环查询APP列表
		for(ResolveInfo info:ResolveInfos)
		{
		    //获取目前APP的包名
		    String pkgName=info.activityInfo.applicationInfo.packageName;
		    if(SINA.equals(pkgName)) //表示现在的APP是新浪的APP
		    {
		        //记下新浪微博中接收分享的Activity
		        tag=true;
		        Resolve=info;
		        break;
		    }
		}
		// When no Weibo activity was found, a dialog offers to open a download page in the browser
		// or to cancel.
		if(!tag){
			new AlertDialog.Builder(this).setTitle("\u63d0\u793a").setMessage("\u60a8\u8fd8\u6ca1\u6709\u5b89\u88c5\u65b0\u6d6a\u5fae\u535a\uff0c\u662f\u5426\u524d\u5f80\u6d4f\u89c8\u5668\u4e0b\u8f7d\uff1f")
		    .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
		        @Override
		        public void onClick(DialogInterface dialog, int which) {
		            Uri uri = Uri.parse("http://app.sina.cn/appdetail.php?appID=84560");
		            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		            startActivity(intent);
		            dialog.dismiss();
		        }
		    }).setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
		        @Override
		        public void onClick(DialogInterface dialog, int which) {
		        	dialog.dismiss();
		        }}).show();
		}else{
			 // Targets the found activity explicitly, so no chooser appears.
			 weiboIntent.setClassName(SINA, Resolve.activityInfo.name);
			// This check runs only after an app is found; returning here leaves the share dialog
			// open.
			if (url == null) {
				mToast.loading(this);
				return;
			}
			// Same "title + url" text as weibo_old, with "" in place of a null title.
			weiboIntent.putExtra(Intent.EXTRA_TEXT, (text_title == null ? "" : text_title) + url );
			weiboIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(xutilsBitmap.getPathFormUriHasCache(this, "")));
			startActivity(weiboIntent);
		}
		// Reached in both branches, so the dialog closes whether or not Weibo was found.
		if(d!=null && d.isShowing()){
			d.dismiss();
		}
	}
	
	//易信朋友圈
	public void yixin(View v) {
		
		// Scene 1 is used here, while yixin_friend sends scene 0; the requests match otherwise.
		yxapi = YXAPIFactory.createYXAPI(this,"YOUR_YIXIN_APP_ID");
		// 初始化webpage数据
		YXWebPageMessageData webpage_yx = new YXWebPageMessageData();
		webpage_yx.webPageUrl = url;
		// 初始化yxmessage
		YXMessage msg = new YXMessage(webpage_yx);
		msg.title = text_title;
		msg.description = "";
		
		// 构造一个Req
		SendMessageToYX.Req req = new SendMessageToYX.Req();
		req.transaction = YXargument.buildTransaction("webpage");
		req.message = msg;
		// Scene 1 marks this request for the timeline, as the method's own label says.
		req.scene = 1;
		yxapi.sendRequest(req);
		d.dismiss();
	}
	//易信好友
	public void yixin_friend(View v) {
		
		yxapi = YXAPIFactory.createYXAPI(this,"YOUR_YIXIN_APP_ID");
		// 初始化webpage数据
		YXWebPageMessageData webpage_yx = new YXWebPageMessageData();
		webpage_yx.webPageUrl = url;
		// 初始化yxmessage
		YXMessage msg = new YXMessage(webpage_yx);
		msg.title = text_title;
		msg.description = "";
		
		// 构造一个Req
		SendMessageToYX.Req req = new SendMessageToYX.Req();
		req.transaction = YXargument.buildTransaction("webpage");
		req.message = msg;
		req.scene = 0;
		yxapi.sendRequest(req);
		d.dismiss();
	}
	//QQ
	public void share_qq(View v) {
		 final Bundle params = new Bundle();
	        // Type 1 is the QQ share type used for this page share.
	        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, 1);
	        //SHARE_TO_QQ_TITLE 必填，否则调起手Q失败
	        params.putString(QQShare.SHARE_TO_QQ_TITLE, text_title);
	        //SHARE_TO_QQ_TARGET_URL 必填，分享图文、音乐等内容的跳转链接,否则调起手Q失败.图片不会跳转
	        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
	        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "");
	        //SHARE_TO_QQ_IMAGE_URL 图片链接（可以没有）
	        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, "");
	        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "\u793a\u4f8b\u5e94\u7528");
	        // Uses the shared Tencent instance held statically by WelcomeActivity, so it must
	        // exist before this call; results come back through qqShareListener.
	        WelcomeActivity.mTencent.shareToQQ(WebActivityLijing.this, params, qqShareListener);
	        d.dismiss();
	}
	//QQ空间
	public void qq_zone(View v) {
		 final Bundle params = new Bundle();
	        // Type comes from QZoneshareType, which is 1 unless changed.
	        params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QZoneshareType);
	        params.putString(QzoneShare.SHARE_TO_QQ_TITLE, text_title);
	        params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, "");
	        // 类型 6 不带跳转链接
            if (QZoneshareType != 6) {
            	params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, url);
            }
			// Qzone takes an image list rather than a single image string; this list holds one
			// entry.
			ArrayList<String> imageUrls = new ArrayList<String>();
			imageUrls.add("http://a");
			params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, imageUrls);
			WelcomeActivity.mTencent.shareToQzone(WebActivityLijing.this, params, qqShareListener);
			d.dismiss();
	}
	public void dismiss(View v){
		// Does nothing if the dialog is absent or hidden; after it runs, d is null until share()
		// runs again.
		if(d!=null&& d.isShowing()){
			d.dismiss();
			d = null;
		}
	}
	
	
}
