/*
 * Shows one user's medals in a grid and shares the medal page. onCreate reads uid, realname and
 * touxiang from the launching intent, sets the title and registers this activity with a
 * DataLoader, with net() supplying NetWorkGetter.my_medal(uid) and suc() receiving the result. suc
 * keeps the UserCenter and binds its medal_list_detail to the grid. share() opens a dialog of
 * share targets. The two WeChat handlers and weibo_old return with a loading toast until
 * userCenter is set, and they share wap_url, the title realname + "的勋章" and the avatar cached
 * under touxiang.
 */
package com.mivilia.usercenter;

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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.wxapi.WXEntryActivity;
import com.mivilia.wxapi.argument;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Iterator;
import java.util.List;

//我的勋章
public class MymedalActivity extends DefaultActivity implements DataLoader.DataCallback{
	private static final int height = 80;
	private static final int width = 80;
	/**
	 * All three come from the launching intent's extras. touxiang is used as the avatar key for
	 * thumbnails and the Weibo image.
	 */
	String uid;
	String realname;
	String touxiang;
	GridView gridView1;
	/**
	 * Stays null until suc runs. The share handlers test it before using wap_url.
	 */
	UserCenter userCenter;
	Dialog dialog;
	
	@Override
	public Object net() {
		return NetWorkGetter.my_medal(uid);
	}
    //加载完成后显示勋章列表
	@Override
	public void suc(Object object) {
		userCenter=(UserCenter) object;
		gridView1 = (GridView) findViewById(R.id.gridView1);
		// The adapter receives medal_list_detail as given, which JsonMy_metal leaves unassigned
		// when the response has no medals.
		MymedalGridViewAdapter adapter=new MymedalGridViewAdapter(userCenter.medal_list_detail);
        gridView1.setAdapter(adapter);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_medal_list);
		uid=getIntent().getStringExtra("uid");
		realname=getIntent().getStringExtra("realname");
		touxiang=getIntent().getStringExtra("touxiang");
		((TextView)findViewById(R.id.title)).setText(realname+"的勋章");
		// The same activity serves as the context and as the callback, so suc runs on this
		// instance.
		new DataLoader().setDefaultThreadListener(this).client(this);
	}
	/** 显示分享对话框 */
	public void share(View v) {
		// Each call builds a new dialog and replaces the previous reference. The QQ, QQ zone and
		// Yixin buttons are hidden, so only the remaining options in cover_fragment_dialog show.
		dialog=new Dialog(this, R.style.dialog);
		dialog.setContentView(LayoutInflater.from(MymedalActivity.this).inflate(R.layout.cover_fragment_dialog,null));
		dialog.findViewById(R.id.share_qq).setVisibility(View.GONE);
		dialog.findViewById(R.id.qq_zone).setVisibility(View.GONE);
		dialog.findViewById(R.id.yixin).setVisibility(View.GONE);
		dialog.findViewById(R.id.yixin_friend).setVisibility(View.GONE);
		dialog.show();
	}
	/** 关闭分享对话框 */
	public void dismiss(View v) {
		// Clearing the field lets the later handlers' null checks skip a dialog that is already
		// closed.
		if (dialog!=null&&dialog.isShowing()) {
			dialog.dismiss();
			dialog=null;
		}
	}
	/** 微信分享网页到朋友圈 */
	public void weixin(View v) {
		if (userCenter==null) {
			mToast.loading(this);
			return;
		}
			api=WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
			WXWebpageObject webpage=new WXWebpageObject();
		    webpage.webpageUrl=userCenter.wap_url;
		    WXMediaMessage msg=new WXMediaMessage(webpage);
		    msg.title=realname+"的勋章";
		    /******** 缩略图是网络的话 或者不是网络的情况*********/
		    final int THUMB_SIZE = 80; // 缩略图  
		    // This branch tests only for null, unlike weixin_friend's tool.isStrEmpty check, so an
		    // empty touxiang here still goes through the cache lookup and the icon fallback.
		    if (touxiang!=null) {
		    	  Bitmap thumbnail = xutilsBitmap.getBitmapFromCache(this,touxiang); //经过网络的转bitmap
		    	  if (thumbnail==null) thumbnail = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_app);
				   // A missing cached bitmap falls back to the app icon, as createScaledBitmap throws
				   // on null. The source is scaled to 80x80 whatever its aspect ratio.
				   Bitmap thumbBmp = Bitmap.createScaledBitmap(thumbnail, THUMB_SIZE, THUMB_SIZE, true);
		    	   msg.thumbData = argument.bmpToByteArray(thumbBmp, false);// 设置缩略图
		    	    SendMessageToWX.Req req=new SendMessageToWX.Req();
				    req.transaction=argument.buildTransaction("webpage");
				    req.message=msg;
				    req.scene=1; // 朋友圈
				    api.sendReq(req);
				    // Only the Moments path records this activity's intent and class in
				    // WXEntryActivity's static fields. weixin_friend leaves them as they were.
				    WXEntryActivity.it=getIntent();
				    WXEntryActivity.cls=getClass();
		    }else {
		    	 // The launcher drawable is cast to BitmapDrawable, so ic_launcher_app must be a
		    	 // bitmap resource for this cast to hold.
		    	 Bitmap thumbBmp = Bitmap.createScaledBitmap(((BitmapDrawable)getResources().getDrawable(R.drawable.ic_launcher_app)).getBitmap(), THUMB_SIZE, THUMB_SIZE, true);
				msg.thumbData = argument.bmpToByteArray(thumbBmp, true);
				 SendMessageToWX.Req req=new SendMessageToWX.Req();
				    req.transaction=argument.buildTransaction("webpage");
				    req.message=msg;
				    req.scene=1; // 朋友圈
				    api.sendReq(req);
				    WXEntryActivity.it=getIntent();
				    WXEntryActivity.cls=getClass();
		    }
		    // The dialog may be null when this method runs without share() having been called
		    // first, hence the check.
		    if (dialog!=null&&dialog.isShowing()) {
		    	dialog.dismiss();
			}
	}
	  /** 微信分享网页给好友 */
	public void weixin_friend(View v) {
		if (userCenter==null) {
			mToast.loading(this);
			return;
		}
			 api=WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
				WXWebpageObject webpage=new WXWebpageObject();
			    webpage.webpageUrl=userCenter.wap_url;
			    WXMediaMessage msg=new WXMediaMessage(webpage);
			    msg.title=realname+"的勋章";
			    /******** 缩略图是网络的话 或者不是网络的情况*********/
			    final int THUMB_SIZE = 80; // 缩略图  
			    if (!tool.isStrEmpty(touxiang)) {
					 Bitmap thumbnail = xutilsBitmap.getBitmapFromCache(this,touxiang); //经过网络的转bitmap
					 if (thumbnail==null) thumbnail = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_app);
					   Bitmap thumbBmp = Bitmap.createScaledBitmap(thumbnail, THUMB_SIZE, THUMB_SIZE, true);
			    	   msg.thumbData = argument.bmpToByteArray(thumbBmp, false);// 设置缩略图
			    	   SendMessageToWX.Req req=new SendMessageToWX.Req();
					    req.transaction=argument.buildTransaction("webpage");
					    req.message=msg;
					    req.scene=0; // 好友会话
					    api.sendReq(req);
			    }else {
			    	// Unlike the other paths, the icon is decoded at its resource size and not
			    	// scaled to THUMB_SIZE.
			    	Bitmap thumbBmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_app);
					msg.thumbData = argument.bmpToByteArray(thumbBmp, true);
					SendMessageToWX.Req req=new SendMessageToWX.Req();
					    req.transaction=argument.buildTransaction("webpage");
					    req.message=msg;
					    req.scene=0; // 好友会话
					    api.sendReq(req);
			    }
            dialog.dismiss();
	}
	/**
	 * Each WeChat handler reassigns this field before sending, so no earlier instance is reused.
	 */
	private IWXAPI api;
    /** 通过新浪微博客户端分享 */
	public void weibo(View v) {
	    Intent sendiIntent = new Intent(Intent.ACTION_SEND);
	    sendiIntent.setType("image/*");
		PackageManager pm = getPackageManager();
		List<ResolveInfo> list = pm.queryIntentActivities(sendiIntent,
		PackageManager.MATCH_DEFAULT_ONLY);
		Iterator<ResolveInfo> iterator = list.iterator();
		// The loop keeps the first matching activity from package com.sina.weibo that accepts
		// image sends. Setting resolveInfo back to null after each non-match leaves it null when
		// nothing matches.
		ResolveInfo resolveInfo = null;
		loop:
		while (iterator.hasNext()) {
			resolveInfo = (ResolveInfo) iterator.next();
			String packageName = resolveInfo.activityInfo.applicationInfo.packageName;
			if("com.sina.weibo".equals(packageName)){
				break  loop;
			}
			resolveInfo=null;
		 }
		 if(resolveInfo==null){
			 // With no Weibo activity found, the user is offered a download page, opened in a
			 // browser through ACTION_VIEW.
			 new  AlertDialog.Builder(this).setTitle("提示").setMessage("您还没有安装新浪微博，是否前往浏览器下载？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
				 @Override
				 public void onClick(DialogInterface dialog, int which) {
					 Uri uri = Uri.parse("http://app.sina.cn/appdetail.php?appID=84560");
					 Intent it = new Intent(Intent.ACTION_VIEW, uri);
					 startActivity(it);
					 dialog.dismiss();
				 }
			 }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
				 @Override
				 public void onClick(DialogInterface dialog, int which) {
					 dialog.dismiss();
				 }
			 }).show();
		 }else {
			 // An explicit component sends the intent straight to the Weibo activity that was
			 // found, skipping the chooser.
			 sendiIntent.setClassName("com.sina.weibo", resolveInfo.activityInfo.name);
			 if (userCenter==null) {
					mToast.loading(this);
					return;
				}
			 sendiIntent.putExtra(Intent.EXTRA_TEXT, realname+"的勋章");
			    // EXTRA_STREAM is the avatar's cached file path from xutilsBitmap, parsed into a
			    // Uri.
			    sendiIntent.putExtra(Intent.EXTRA_STREAM,
			    		Uri.parse(xutilsBitmap.getPathFormUriHasCache(MymedalActivity.this,touxiang)));
		 }
		 startActivity(sendiIntent);
		 dialog.dismiss();
	}
	
	
	
	/** 直接打开新浪微博编辑页分享 */
	public void weibo_old(View v) {
		if (userCenter==null) {
			mToast.loading(this);
			return;
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, realname+"的勋章");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(xutilsBitmap.getPathFormUriHasCache(MymedalActivity.this,touxiang)));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            intent.setClassName(createPackageContext("com.sina.weibo", Context.CONTEXT_IGNORE_SECURITY), "com.sina.weibo.EditActivity");
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
        	Toast.makeText(getApplicationContext(), "您的手机没有安装新浪微博客户端", Toast.LENGTH_LONG).show();
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(getApplicationContext(),getResources().getString(R.string.activity_not_found),Toast.LENGTH_SHORT).show();
        }
        if (dialog!=null&&dialog.isShowing()) {
		dialog.dismiss();
		}
	}
}
