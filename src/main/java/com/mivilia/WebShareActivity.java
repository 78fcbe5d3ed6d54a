/*
 * Shows the web page named by the launching Intent's "url" extra in a WebView, keeps clicked links
 * inside that view, and sends two kinds of in-page links to the native user-center and club-vote
 * screens instead. The share method opens a dialog and stores it in d. The View-taking handlers
 * then build a message for WeChat, Weibo, Yixin, QQ or Qzone and dismiss d. Every message is built
 * from shared fields filled earlier: text_title comes from the page-title callback, share_url and
 * share_logo come from Intent extras, and the thumbnail comes from weixin_img, which onCreate asks
 * xutilsBitmap to fill. Most handlers call d.dismiss() directly, so they expect share to have run
 * first.
 */
package com.mivilia;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lornenex.Super.DefaultActivity;
import com.mivilia.qingshaovote.ClubVoteActivity;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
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
import java.util.Iterator;
import java.util.List;

public class WebShareActivity extends DefaultActivity{
private WebView wv;
private Button back;
private String url;

Dialog d;
private String text_title;
private ImageView weixin_img;
/**
 * WeChat and Yixin thumbnails are scaled to this 80 by 80 pixel size before they are encoded into
 * thumbData.
 */
private static final int width = 80;
private static final int height = 80;
private IWXAPI api;
private String share_logo;
private String share_url;
/**
 * Nothing in this class reassigns it, so qqShareListener.onCancel always compares the value 1
 * against QQShare.SHARE_TO_QQ_TYPE_IMAGE.
 */
private int shareType = 1;
/**
 * Used as the Qzone share type, and it also decides whether qq_zone adds a target URL; its value
 * of 1 means the URL is always added.
 */
private int QZoneshareType = 1;
IYXAPI yxapi;

@SuppressLint("NewApi")
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_web_share);
	weixin_img = (ImageView) findViewById(R.id.weixin_img);
	// The three extras are read once here and are null when the Intent lacks them; url is what the
	// view loads, while share_url is what the share messages point at.
	url = getIntent().getStringExtra("url");
	share_url = getIntent().getStringExtra("share_url");
	share_logo = getIntent().getStringExtra("share_logo");
	Log.e("share_logo_action_text-------", share_logo);
	// The share handlers later reuse whatever drawable this puts into weixin_img as their
	// thumbnail, and they fall back to the launcher icon while it is not yet a BitmapDrawable.
	xutilsBitmap.downImg(weixin_img,share_logo,0);
	Log.e("QingshaoVoteWebActivity----------url",url);
	
	((WebView)findViewById(R.id.webView1)).getSettings().setDefaultTextEncodingName("utf-8");
	back = (Button)findViewById(R.id.back);
	wv = (WebView)findViewById(R.id.webView1);
	wv.getSettings().setSupportZoom(true);
	wv.getSettings().setBuiltInZoomControls(true);
	wv.getSettings().setJavaScriptEnabled(true);
	//设置缓存
	wv.getSettings().setDomStorageEnabled(true); 
	// The app cache is limited to 1024*1024*8 = 8,388,608 bytes and kept in the app's own cache
	// directory, which is set on the next lines.
	wv.getSettings().setAppCacheMaxSize( 1024*1024*8);  
	String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();  
	wv.getSettings().setAppCachePath(appCachePath);  
	wv.getSettings().setAllowFileAccess(true);  
	// File URLs may be opened, but their scripts are denied access to other file URLs and to
	// content from other origins.
	wv.getSettings().setAllowFileAccessFromFileURLs(false);
	wv.getSettings().setAllowUniversalAccessFromFileURLs(false);
	wv.getSettings().setAppCacheEnabled(true); 
	
	// This view draws with software rendering rather than the hardware layer.
	wv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);  
	
	 final WebSettings settings = wv.getSettings();  
     //设置适应屏幕  
     settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);  
     // A wide viewport combined with overview mode makes the page start zoomed out to fit the
     // screen width.
     settings.setUseWideViewPort(true);  
     settings.setLoadWithOverviewMode(true);  
	
	if(User.user != null)
		wv.loadUrl(url);
	else{
		wv.loadUrl(url);
	}
	   
	//设置WebChromeClient类 
	 WebChromeClient wvcc = new WebChromeClient() {  
	           @Override
		             public void onReceivedTitle(WebView view, String title) {
		                     super.onReceivedTitle(view, title);
		                     Log.d("ANDROID_LAB", "TITLE=" + title);
		                     ((TextView)findViewById(R.id.title)).setText(title);
		                     text_title = title;
		                 }
		         };  	
	 wv.setWebChromeClient(wvcc);  
	//设置WebViewClient类
	wv.setWebViewClient(new WebViewClient() {
	 // 通过在WebView内加载此方法，点击WebView中的连接不会调用系统的浏览器
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		Log.e("link", url);
		// A user-center link opens UserCenterActivity with everything after the first "uid" plus
		// four characters, which skips "uid="; for example "...&uid=42" gives "42".
		if(url.contains("g=m&m=user_center&a=user_center&uid=")){
			Log.e("qingshaovote_uid", url.substring(url.indexOf("uid")+4, url.length()));
			startActivity(new Intent(WebShareActivity.this,UserCenterActivity.class).putExtra("uid", url.substring(url.indexOf("uid")+4, url.length())));
		}else if(url.contains("g=m&m=toupiao&a=canxuan_club&uid=")){
			Log.e("uid----", url.substring(url.indexOf("uid")+4, url.length()));
			// The club uid is the text between "uid=" and "&toupiao_id", or the end of the link when
			// it has none; "...uid=12&toupiao_id=3" gives "12".
			int end = url.indexOf("&toupiao_id");
			if (end < 0) end = url.length();
			startActivity(new Intent(WebShareActivity.this,ClubVoteActivity.class).putExtra("uid", url.substring(url.indexOf("uid=")+4, end)));
			Log.e("球场id", url.substring(url.indexOf("uid=")+4, end));
		}else if(url!=null){
			Log.e("网页跳转", url);
			// 通过在WebView内加载URL,连接还是在WebView内部打开
					view.loadUrl(url);
		}
		// Returning true keeps the WebView from loading the link a second time.
		return true;
	}
	});	
}



@Override
public void onPause() {
	// The WebView is paused along with the activity and resumed in onResume.
	wv.onPause();
	super.onPause();
}

@Override
public void onResume() {
	// The WebView resumes after the activity, the reverse of the order used in onPause.
	super.onResume();
	wv.onResume();
}

  /**
   * view点击事件
   * @param view
   */
  public void finish(View view){
	    // Steps back one page when the WebView has history; only when there is none does it blank
	    // the view and close the activity.
	    Log.e("finish","oncli_finish");
		 // 判断wv是否可以后退
		 if (wv.canGoBack()) {
			 wv.goBack(); }
		 else {
			 wv.loadUrl("");
			 finish();
		 } 
  }
  /**
   * 重写系统退回按键
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
	  // Only the first press of Back is consumed, and only while the WebView has history, so it
	  // steps back one page; held-down repeats and every other key go to the default activity
	  // handling.
	  boolean returnClick = true;
	  if ((wv.canGoBack()) &&(event.getKeyCode()==KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount()==0)) {

	   // 通知系统，后退按键已经处理
		   wv.goBack(); returnClick = true; }

		   else {
	   // 通知系统，进行同一typeCode的默认处理
		   returnClick = super.onKeyDown(keyCode, event); }
			return returnClick;
  }

  
  public void close(View v){
	  finish();
  }
  
  
    public void share(View v){
    	 		// Each call creates a new dialog from cover_fragment_dialog that spans the full
    	 		// width and is as tall as its content; the share handlers and dismiss act on it
    	 		// through d.
    	 		d = new Dialog(this, R.style.dialog);
			View contentView = LayoutInflater.from(this).inflate(R.layout.cover_fragment_dialog, null);
			d.setContentView(contentView);
			d.getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
			d.show();	
    }
    /**
     * 微信分享
     * @param view
     */
    public void weixin(View view){
    	// When url is null this shows mToast.loading instead of sharing; otherwise it sends a
    	// WeChat webpage message for share_url to the timeline scene.
    	if(url == null){
    		mToast.loading(WebShareActivity.this);
    	}else{
    		   api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
    		   WXWebpageObject webpage  = new WXWebpageObject();
    		   webpage.webpageUrl = share_url;
    		   WXMediaMessage msg = new WXMediaMessage(webpage);
    		   msg.title = text_title;
    		   Bitmap thumb;
    		   // The loaded logo is used only when share_logo is non-empty and the ImageView
    		   // already holds a bitmap, scaled to 80 by 80; otherwise the launcher icon is
    		   // decoded, and the two branches pass different flags to bmpToByteArray.
    		   if (!tool.isStrEmpty(share_logo) && weixin_img.getDrawable() instanceof BitmapDrawable) {
       			Log.e("picUrl", share_logo);
       			thumb=Bitmap.createScaledBitmap(((BitmapDrawable)weixin_img.getDrawable()).getBitmap(), width, height, true);
       			msg.thumbData = argument.bmpToByteArray(thumb, false);
       		}else{
       			thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_app);
       			msg.thumbData = argument.bmpToByteArray(thumb, true);
       		}
    		   SendMessageToWX.Req req = new SendMessageToWX.Req();
    		   req.transaction = argument.buildTransaction("webpage");
    		   req.message = msg;
       		req.scene = SendMessageToWX.Req.WXSceneTimeline;
       		api.sendReq(req);
       		 // This handler alone records the launching Intent and this class in WXEntryActivity's
       		 // static fields.
       		 WXEntryActivity.it = getIntent();
       		 WXEntryActivity.cls = this.getClass();
       		// The null and isShowing check lets this run even when share has not opened a dialog.
       		if(d!=null && d.isShowing()){
    			d.dismiss();
    		}
    	}
    }
    
   
    /**
     * 朋友分享
     * @param view
     */
    public void weixin_friend(View view){
    	// Builds the same message as weixin, but sends it with WXSceneSession, a chat, instead of
    	// the timeline, and it does not touch WXEntryActivity's fields.
    	if(url == null){
    		mToast.loading(WebShareActivity.this);
    	}else{
    		api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
    		   WXWebpageObject webpage  = new WXWebpageObject();
    		   webpage.webpageUrl = share_url;
    		   WXMediaMessage msg = new WXMediaMessage(webpage);
    		   msg.title = text_title;
    		   Bitmap thumb;
    		   if (!tool.isStrEmpty(share_logo) && weixin_img.getDrawable() instanceof BitmapDrawable) {
       			Log.e("picUrl", share_logo);
       			thumb=Bitmap.createScaledBitmap(((BitmapDrawable)weixin_img.getDrawable()).getBitmap(), width, height, true);
       			msg.thumbData = argument.bmpToByteArray(thumb, false);
       		}else{
       			thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_app);
       			msg.thumbData = argument.bmpToByteArray(thumb, true);
       		}
    		   SendMessageToWX.Req req = new SendMessageToWX.Req();
    		   req.transaction = argument.buildTransaction("webpage");
    		   req.message = msg;
       		req.scene = SendMessageToWX.Req.WXSceneSession;
       		api.sendReq(req);
       		d.dismiss();
    	}
    }
    
   
  /**
   * 新浪微博分享
   * @param view
   */
  public void weibo_old(View view){
	  // Sends text_title joined directly to url, plus the cached logo as the stream, to Weibo's
	  // EditActivity by class name. An absent package throws NameNotFoundException from
	  // createPackageContext and a missing activity throws ActivityNotFoundException, and each one
	  // shows a different toast.
	  if(url == null){
  		mToast.loading(WebShareActivity.this);
  	}else{
    	 String num = "";
  	   if(User.showNameInShare && User.user != null){
  		   num += User.user.username;
  	   }
			Intent intent =new Intent(Intent.ACTION_SEND);
			intent.setType("image/*");
			//添加内容
			intent.putExtra(Intent.EXTRA_TEXT, text_title+url);
			//分享图片效果
			intent.putExtra(Intent.EXTRA_STREAM,Uri.parse(xutilsBitmap.getPathFormUriHasCache(WebShareActivity.this, share_logo)));
			
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try{ 
			Context ctx = createPackageContext("com.sina.weibo", Context.CONTEXT_IGNORE_SECURITY);
			intent.setClassName(ctx, "com.sina.weibo.EditActivity");
			
			startActivity(intent);
			}catch (ActivityNotFoundException e) {
			Toast.makeText(getApplicationContext(),"您的手机没有安装新浪微博客户端", Toast.LENGTH_LONG).show();
			} catch (PackageManager.NameNotFoundException e) {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.activity_not_found),Toast.LENGTH_SHORT).show();
			}
			if(d!=null && d.isShowing()){
				d.dismiss();
			}
    }
 }
  
  
  public void weibo(View view){
	  boolean isInstalled=false;
	  
      Intent weiboIntent=new Intent(Intent.ACTION_SEND);
      weiboIntent.setType("image/*");
      List<ResolveInfo> list = getPackageManager().queryIntentActivities(weiboIntent,PackageManager.MATCH_DEFAULT_ONLY);
      ResolveInfo resolveinfo = null;
      for (Iterator<ResolveInfo> iter = list.iterator(); iter.hasNext();) {
          ResolveInfo aResolveInfo = (ResolveInfo) iter.next();
          String pkgName = aResolveInfo.activityInfo.applicationInfo.packageName;
          final String weiboPkgName = "com.sina.weibo";
          if (weiboPkgName.equals(pkgName)) {
           resolveinfo = aResolveInfo;
           isInstalled = true;
           break;
          }
         }

         // With no match, the user gets a dialog whose confirm button opens a download page in the
         // browser.
         if (!isInstalled) {
          new AlertDialog.Builder(this).setTitle("提示")
          .setMessage("您还没有安装新浪微博，是否前往浏览器下载？").setPositiveButton("确定",
          new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
           Uri uri;
           uri=Uri.parse("http://app.sina.cn/appdetail.php?appID=84560");
           Intent intent=new Intent(Intent.ACTION_VIEW,uri);
           startActivity(intent);
           dialog.dismiss();
          }
          }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
           dialog.dismiss();
          }
          }).show();
         } else {
          String pkgName = resolveinfo.activityInfo.packageName;
          String className = resolveinfo.activityInfo.name;
          weiboIntent.setClassName(pkgName, className);
          // The url check runs only after a Weibo activity was found.
          if(url == null){
        		mToast.loading(WebShareActivity.this);
        		return;
        	} 
          weiboIntent.putExtra(Intent.EXTRA_TEXT, text_title + url);
          // Putting EXTRA_TEXT twice keeps the later value, so the shared text is text_title
          // followed by share_url.
          weiboIntent.putExtra(Intent.EXTRA_TEXT, text_title + share_url);
          weiboIntent.putExtra(Intent.EXTRA_STREAM,Uri.parse(xutilsBitmap.getPathFormUriHasCache(this,share_logo)));
         }

         startActivity(weiboIntent);
         d.dismiss();
  } 
  
  
  /**
   * 易信分享
   * @param view
   */
  public void yixin(View view){
	  // Builds a Yixin webpage message for share_url with an empty description and the same
	  // thumbnail rule as the WeChat handlers, then sends it with scene 1; yixin_friend is the
	  // same apart from scene 0.
	  yxapi = YXAPIFactory
				.createYXAPI(this, "YOUR_YX_APP_ID");
	  // 初始化一个YXWebPageMessageData并填写网页地址
		YXWebPageMessageData webpage = new YXWebPageMessageData();
		webpage.webPageUrl = share_url;
		Log.e("share_url6666666666666666", share_url);

		// 构造一个YXMessage对象
		YXMessage msg = new YXMessage(webpage);
		msg.title = text_title;
		msg.description = "";
		Bitmap thumb;
		if (!tool.isStrEmpty(share_logo) && weixin_img.getDrawable() instanceof BitmapDrawable) {
			Log.e("picUrl", share_logo);
			thumb = Bitmap.createScaledBitmap(((BitmapDrawable) weixin_img
					.getDrawable()).getBitmap(), width, height, true);
			msg.thumbData = argument.bmpToByteArray(thumb, false);
		} else {
			thumb = BitmapFactory.decodeResource(getResources(),
					R.drawable.ic_launcher_app);
			msg.thumbData = argument.bmpToByteArray(thumb, true);
		}

		// 构造一个Req
		SendMessageToYX.Req req = new SendMessageToYX.Req();
		req.transaction = YXargument.buildTransaction("webpage");
		req.message = msg;
		req.scene = 1;
		yxapi.sendRequest(req);
		d.dismiss();
  }
 
  public void yixin_friend(View view){
	  yxapi = YXAPIFactory
				.createYXAPI(this, "YOUR_YX_APP_ID");
	// 初始化一个YXWebPageMessageData并填写网页地址
			YXWebPageMessageData webpage = new YXWebPageMessageData();
			webpage.webPageUrl = share_url;

			// 构造一个YXMessage对象
			YXMessage msg = new YXMessage(webpage);
			msg.title = text_title;
			msg.description = "";
			Bitmap thumb;
			if (!tool.isStrEmpty(share_logo) && weixin_img.getDrawable() instanceof BitmapDrawable) {
				Log.e("picUrl", share_logo);
				thumb = Bitmap.createScaledBitmap(((BitmapDrawable) weixin_img
						.getDrawable()).getBitmap(), width, height, true);
				msg.thumbData = argument.bmpToByteArray(thumb, false);
			} else {
				thumb = BitmapFactory.decodeResource(getResources(),
						R.drawable.ic_launcher_app);
				msg.thumbData = argument.bmpToByteArray(thumb, true);
			}

			// 构造一个Req
			SendMessageToYX.Req req = new SendMessageToYX.Req();
			req.transaction = YXargument.buildTransaction("webpage");
			req.message = msg;
			req.scene = 0;
			yxapi.sendRequest(req);
			d.dismiss();
  }
  
  /**
   * Shared by share_qq and qq_zone, this listener reports the result in a toast; onCancel stays
   * silent only when shareType equals the image type.
   */
  IUiListener qqShareListener = new IUiListener() {
	    @Override
	    public void onCancel() {
	    	if(shareType != QQShare.SHARE_TO_QQ_TYPE_IMAGE)
	        Toast.makeText(WebShareActivity.this, "onCancel: ", Toast.LENGTH_LONG).show();
	    }
	    @Override
	    public void onComplete(Object response) {
	        Toast.makeText(WebShareActivity.this, "onComplete: " + response.toString(), Toast.LENGTH_LONG).show();
	    }
	    @Override
	    public void onError(UiError e) {
	        Toast.makeText(WebShareActivity.this, "onError: " + e.errorMessage, Toast.LENGTH_LONG).show();
	    }
	};
  
    /**
     * QQ分享
     * @param view
     */
	public void share_qq(View view){
		// Shares through the mTencent object held statically by WelcomeActivity, so that object
		// must already exist; the image goes as the share_logo URL string rather than the bitmap
		// in weixin_img.
		Bundle params = new Bundle();
		        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
		        params.putString(QQShare.SHARE_TO_QQ_TITLE, text_title);
		        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, share_url);
		        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, "");
		        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, share_logo);
		        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");
		        WelcomeActivity.mTencent.shareToQQ(WebShareActivity.this, params, qqShareListener);
		        d.dismiss();
	}
	
	/**
	 * QQ空间分享
	 * @param view
	 */
		public void qq_zone(View view){
			// Qzone takes a list of image URLs, and here the list holds only share_logo; a target
			// URL is added only when the type is not 6.
			Bundle params = new Bundle();
			params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QZoneshareType);
			params.putString(QzoneShare.SHARE_TO_QQ_TITLE, text_title);
			params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, "");
			if(QZoneshareType != 6){
			params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, share_url);
			}
	        ArrayList<String> imageUrls = new ArrayList<String>();
	        imageUrls.add(share_logo);
	        params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, imageUrls);
	        WelcomeActivity.mTencent.shareToQzone(WebShareActivity.this, params, qqShareListener);
	        d.dismiss();
		}
    /**
     * 取消弹出框
     * @param view
     */
	public void dismiss(View view){
		// Setting d to null makes the null checks in weixin and weibo_old skip the dialog
		// afterwards, while share always builds a new one anyway.
		if(d!=null && d.isShowing()){
			d.dismiss();
			d = null;
		}
	}

	
}
