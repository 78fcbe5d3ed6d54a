/*
 * Full-screen viewer for the pictures in NewsDetailActivity.ebd.news_detail_pic_list, opening at
 * the index passed as the "current" extra. onCreate binds the views, then init() loads the current
 * picture into weixin_img and sets a NewsPhotoAdapterAlbum on the pager. The button handlers save
 * the adapter's bitmap to the gallery, share the picture through a SEND intent aimed at one app
 * package, or send a webpage message through the WeChat SDK to the moments scene (weixin) or a
 * chat (weixin_friend), both using weixin_img's bitmap as the thumbnail.
 */
package com.mivilia.news;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.wxapi.WXEntryActivity;
import com.mivilia.wxapi.argument;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Iterator;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * Describe: 新闻下面的查看图集的activity
 */
public class NewsDetailAlbumActivity extends DefaultActivity {

	// 分享缩略图的尺寸
	private static final int height = 80;
	private static final int width = 80;

	NewsPhotoAdapterAlbum adapter;

	/**
	 * Set once in onCreate from the "current" extra; init() and weibo() both index the picture
	 * list with it.
	 */
	int current;
	CustomerViewPager gallery;
	PhotoView image;

	Bitmap bitmap;

	/**
	 * Saves the adapter's current bitmap to MediaStore with an empty title and description; if it
	 * has not loaded yet, a loading toast is shown and nothing is saved.
	 */
	public void downloadpic(View v) {
		String msg = "";
		if (!tool.hashSDCard()) {
			msg = getResources().getString(R.string.confirm_sdcard_normal);
		} else {
			if (adapter.getBitmap() == null) {
				mToast.loading(this);
				return;
			}
			MediaStore.Images.Media.insertImage(getContentResolver(), adapter.getBitmap(), "", "");
			mToast.show(this, getResources().getString(R.string.new_photo_savesuccess));
			msg = "保存成功。请手动刷新图库";
			try {
				// The return inside try means the trailing toast shows only the no-card message,
				// or the success text when this broadcast throws.
				sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
				return;
			} catch (Exception e) {
			}
		}
		mToast.show(this, msg);
	}

	public void SharePhoto(View v) {

	}

	/**
	 * 分享图片到新浪微博
	 */
	public void weibo(View v) {
		Intent mIntent = new Intent("android.intent.action.SEND");
		mIntent.setType("image/*");

		// 遍历所有支持该Intent的应用
		PackageManager packageManager = getPackageManager();
		List<ResolveInfo> resList = packageManager.queryIntentActivities(mIntent, PackageManager.MATCH_DEFAULT_ONLY);
		Iterator<ResolveInfo> mIterator = resList.iterator();
		ResolveInfo resolveInfo = null;

		// 找出新浪微博分享接口
		while (mIterator.hasNext()) {
			resolveInfo = mIterator.next();
			if ("com.sina.weibo".equals(resolveInfo.activityInfo.applicationInfo.packageName)) {
				break;
			} else {
				// Reset on each non-match, so after the loop resolveInfo is non-null only when the
				// wanted package was found.
				resolveInfo = null;
			}
		}

		// Whichever branch runs, mIntent is started afterwards, untargeted when no match was
		// found; with no match, a dialog offers to open a download page through ACTION_VIEW.
		if (resolveInfo == null) {
			new AlertDialog.Builder(this).setTitle("提示").setMessage("您还没有安装新浪微博，是否前往浏览器下载？")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Uri uri = Uri.parse("http://app.sina.cn/appdetail.php?appID=84560");
							Intent intent = new Intent(Intent.ACTION_VIEW, uri);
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
			// 设置intent的分享图片属性
			mIntent.setClassName("com.sina.weibo", resolveInfo.activityInfo.name);
			// The stream URI is the cached file path that xutilsBitmap returns for the picture at
			// current.
			mIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(xutilsBitmap.getPathFormUriHasCache(this, NewsDetailActivity.ebd.news_detail_pic_list
					.get(current).pic)));
			// 设置intent的分享文字属性
			mIntent.putExtra(Intent.EXTRA_TEXT, "示例应用");
		}
		// 调用分享界面
		this.startActivity(mIntent);
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	void init() {
		// The picture at current is loaded into weixin_img with no placeholder; weixin() and
		// weixin_friend() later read that ImageView's bitmap for the share thumbnail.
		xutilsBitmap.downImg(weixin_img, NewsDetailActivity.ebd.news_detail_pic_list.get(current).pic, 0);
		Log.e("NewsDetailActivity.ebd.blog_list", NewsDetailActivity.ebd.news_detail_pic_list.size() + "");
		Log.e("NewsDetailActivity.ebd.current", current + "");
		adapter = new NewsPhotoAdapterAlbum(this, NewsDetailActivity.ebd.news_detail_pic_list, current, gallery,
				NewsDetailActivity.ebd.news_detail_pic_list.size());

		gallery.setAdapter(adapter);
		gallery.setCurrentItem(this.getIntent().getIntExtra("current", 0));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_detail_alubm);

		weixin_img = (ImageView) findViewById(R.id.button4);
		gallery = (CustomerViewPager) findViewById(R.id.gallery);
		image = (PhotoView) findViewById(R.id.image);
		this.current = getIntent().getIntExtra("current", 0);

		init();
	}

	Dialog dialog;
	/**
	 * Source of the share thumbnail: filled by init(), read by both WeChat share methods.
	 */
	ImageView weixin_img;

	public void weixin(View view) {
		// A new IWXAPI is created on each share and kept in api.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		// 初始化一个网页对象
		WXWebpageObject webpage = new WXWebpageObject();

		// 用网页对象初始化一个消息对象
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = "示例应用";
		// The thumbnail comes from weixin_img. Until it holds a loaded bitmap, the launcher icon
		// is sent instead.
		if (weixin_img.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) (weixin_img.getDrawable())).getBitmap() != null) {
			// The bitmap is scaled to 80 by 80 with filtering before being turned into bytes for
			// thumbData.
			Bitmap thumb = Bitmap.createScaledBitmap(((BitmapDrawable) (weixin_img.getDrawable())).getBitmap(), width, height, true);
			msg.thumbData = argument.bmpToByteArray(thumb, false);
		} else {
			msg.thumbData = argument.bmpToByteArray(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher), true);
		}
		// 构造一个Req
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = argument.buildTransaction("webpage");
		req.message = msg;
		req.scene = 1; // 朋友圈
		// 调用api接口发送数据到微信
		api.sendReq(req);

		// Only this moments share records the intent and class in WXEntryActivity's static fields;
		// weixin_friend() leaves them unchanged.
		WXEntryActivity.it = getIntent();
		WXEntryActivity.cls = this.getClass();
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * Builds the same message as weixin() but sends it with scene 0, the chat scene, and does not
	 * touch WXEntryActivity.
	 */
	public void weixin_friend(View view) {
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		// 初始化一个网页对象
		WXWebpageObject webpage = new WXWebpageObject();

		// 用网页对象初始化一个消息对象
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = "示例应用";
		if (weixin_img.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) (weixin_img.getDrawable())).getBitmap() != null) {
			Bitmap thumb = Bitmap.createScaledBitmap(((BitmapDrawable) (weixin_img.getDrawable())).getBitmap(), width, height, true);
			msg.thumbData = argument.bmpToByteArray(thumb, false);
		} else {
			msg.thumbData = argument.bmpToByteArray(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher), true);
		}
		// 构造一个Req
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = argument.buildTransaction("webpage");
		req.message = msg;
		req.scene = 0; // 对话
		// 调用api接口发送数据到微信
		api.sendReq(req);
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	private IWXAPI api;
}
