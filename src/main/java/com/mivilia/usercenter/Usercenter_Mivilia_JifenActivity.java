/*
 * Shows a user's point score, rank and itemised entries, and shares a link to them. onCreate reads
 * realname, touxiang and to_uid from the intent and starts a DataLoader with this activity as its
 * callback. net() builds the request from User's uid and to_uid, and suc() keeps the UserCenter
 * result, fills the totals and installs the list adapter. Until usercenter is set, the rule and
 * share handlers stop at a loading toast, and the share handlers close the dialog d that share()
 * opened.
 */
package com.mivilia.usercenter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.usercenter.UsercenterAddActivity;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.wxapi.WXEntryActivity;
import com.mivilia.wxapi.argument;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class Usercenter_Mivilia_JifenActivity extends DefaultActivity
		implements DataLoader.DataCallback {


	/**
	 * Set only in suc(); jifen_note looks rows up through it.
	 */
	Usercenter_Mivilia_JifenAdapter adapter;
	UserCenter usercenter;
	String to_uid;
	String realname, touxiang;
	/**
	 * The share dialog built by share(); dismiss() sets it back to null.
	 */
	Dialog d;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.usercenter_mivilia_jifen);
		
		realname = getIntent().getStringExtra("realname");
		touxiang = getIntent().getStringExtra("touxiang");
		to_uid = getIntent().getStringExtra("to_uid");

		new DataLoader().setDefaultThreadListener(this).client(this);
	}
	
	
	public void dismiss(View v) {
		// Checking null and isShowing lets this run before share() or after the dialog has already
		// closed.
		if (null != d && d.isShowing()) {
			d.dismiss();
			d = null;
		}
	}
	
	/**
	 * The row index comes from the tag that Usercenter_Mivilia_JifenAdapter puts on table_info, so
	 * this handler must be wired to that row.
	 */
	public void jifen_note(View v){
		// The tag holds an Integer, so toString then parseInt gives back the position, e.g. tag 3
		// becomes "3" and then 3.
		int position = Integer.parseInt(v.getTag().toString());
		new AlertDialog.Builder(this).setMessage(((MiviliaJifen)adapter.getItem(position)).note)
			.setTitle(((MiviliaJifen)adapter.getItem(position)).name)
			.setNegativeButton("确认", null).create().show();
	}
	
	public void rule(View v){
		// usercenter stays null until suc() runs, so the rule URL is not known yet.
		if (null == usercenter) {
			mToast.loading(this);
			return;
		}
		startActivity(new Intent(this, UsercenterAddActivity.class).putExtra("url", usercenter.wap_url_rule));
	}

	public void share(View v) {
		d = new Dialog(this, R.style.dialog);
		d.setContentView(LayoutInflater.from(this).inflate(
				R.layout.cover_fragment_dialog, null));
		// Four entries of the dialog layout are hidden; the rest of that layout stays visible.
		d.findViewById(R.id.share_qq).setVisibility(View.GONE);
		d.findViewById(R.id.qq_zone).setVisibility(View.GONE);
		d.findViewById(R.id.yixin).setVisibility(View.GONE);
		d.findViewById(R.id.yixin_friend).setVisibility(View.GONE);
		d.show();
	}

	public void weibo(View v) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/*");
		final PackageManager packageManager = getPackageManager();
		// MATCH_DEFAULT_ONLY limits the result to activities that accept this implicit send intent
		// with the default category.
		List<ResolveInfo> resolves = packageManager.queryIntentActivities(
				share, PackageManager.MATCH_DEFAULT_ONLY);
		ResolveInfo resolveInfo = null;
		// The first resolved activity from the matching package is taken, and the loop stops
		// there.
		for (ResolveInfo r : resolves) {
			if ("com.sina.weibo".equals(r.activityInfo.applicationInfo.packageName)) {
				resolveInfo = r;
				break;
			}
		}
		// With no match, the user is asked whether to open a download page in the browser.
		if(resolveInfo == null){
			new AlertDialog.Builder(this).setTitle("提示").setMessage("您还没有安装新浪微博，是否前往浏览器下载？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Uri uri = Uri.parse("http://app.sina.cn/appdetail.php?appID=84560");
					Intent it = new Intent(Intent.ACTION_VIEW,uri);
					startActivity(it);
					dialog.dismiss();
				}
			}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					
				}
			}).show();
		}else{
			// Naming the exact activity sends the intent straight to that app instead of through a
			// chooser.
			share.setClassName("com.sina.weibo",
					resolveInfo.activityInfo.name);
			if (null == usercenter) {
				mToast.loading(this);
				return;
			}
			// EXTRA_STREAM carries the path xutilsBitmap returns for touxiang, parsed as a Uri.
			share.putExtra(
					Intent.EXTRA_STREAM,
					Uri.parse(xutilsBitmap.getPathFormUriHasCache(
							this, touxiang)));
	
			share.putExtra(Intent.EXTRA_SUBJECT, realname + "的大正积分");
			share.putExtra(Intent.EXTRA_TEXT, usercenter.jifen_wap_url);
		}
		startActivity(share);
		d.dismiss();
	}

	/**
	 * Sends the same subject, text and image as weibo(), but targets a fixed activity class in
	 * that package instead of querying the package manager.
	 */
	public void weibo_old(View v) {
		if (null == usercenter) {
			mToast.loading(this);

			return;
		}
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/*");
		share.putExtra(Intent.EXTRA_SUBJECT, realname + "的大正积分");
		share.putExtra(Intent.EXTRA_TEXT, usercenter.jifen_wap_url);
		share.putExtra(
				Intent.EXTRA_STREAM,
				Uri.parse(xutilsBitmap.getPathFormUriHasCache(
						this, touxiang)));
		share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		// createPackageContext throws NameNotFoundException when the package is absent, and
		// startActivity throws ActivityNotFoundException when the named activity cannot be
		// started; each case shows its own toast.
		try {
			share.setClassName(createPackageContext("com.sina.weibo", 0x02),
					"com.sina.weibo.EditActivity");
			startActivity(share);

		} catch (ActivityNotFoundException exception) {
			Toast.makeText(getApplicationContext(), "您的手机没有安装新浪微博客户端",
					Toast.LENGTH_LONG).show();
		} catch (PackageManager.NameNotFoundException e) {
			Toast.makeText(getApplicationContext(),
					getResources().getString(R.string.activity_not_found),
					Toast.LENGTH_SHORT).show();
		}

		// The dialog is closed whether or not the share started.
		if (null != d && d.isShowing()) {
			d.dismiss();
		}
	}

	private IWXAPI api;
	/**
	 * Each thumbnail bitmap is scaled to 80 by 80 pixels before it is turned into bytes.
	 */
	private static final int width = 80;
	private static final int height = 80;

	public void weixin(View v) {
		if (null == usercenter) {
			mToast.loading(this);

			return;
		}
		api = WXAPIFactory.createWXAPI(this,
				"YOUR_WECHAT_APP_ID");
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = usercenter.jifen_wap_url;

		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.description = realname + "的大正积分";

		// A cache miss falls back to the launcher icon, so every branch sets thumbData.
		if (touxiang != null) {
			Bitmap thumb = xutilsBitmap.getBitmapFromCache(
					this, touxiang);
			if (thumb == null) thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_app);
			Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, width, height,
					true);
			msg.thumbData = argument.bmpToByteArray(thumbBmp, false);
		} else {
			Bitmap thumb = ((BitmapDrawable) (getResources()
					.getDrawable(R.drawable.ic_launcher_app))).getBitmap();
			Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, width, height,
					true);
			msg.thumbData = argument.bmpToByteArray(thumbBmp, true); // 设置缩略图

		}

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = argument.buildTransaction("webpage");
		req.message = msg;
		// In the WeChat SDK scene 1 is the timeline; weixin_friend uses 0, the chat session.
		req.scene = 1;

		api.sendReq(req);
		// Stores this activity's intent and class in WXEntryActivity's static fields once the
		// request has been sent.
		WXEntryActivity.it = getIntent();
		WXEntryActivity.cls = getClass();
		if (null != d && d.isShowing()) {
			d.dismiss();
		}
	}

	public void weixin_friend(View v) {
		if (null == usercenter) {
			mToast.loading(this);
			return;
		}
		api = WXAPIFactory.createWXAPI(this,
				"YOUR_WECHAT_APP_ID");
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = usercenter.jifen_wap_url;

		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.description = realname + "的大正积分";

		// Unlike weixin(), this treats an empty string like null, and the fallback icon in the
		// else branch is passed without scaling.
		if (!tool.isStrEmpty(touxiang)) {
			Bitmap thumb = xutilsBitmap.getBitmapFromCache(
					this, touxiang);
			if (thumb == null) thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher_app);
			Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, width, height,
					true);
			msg.thumbData = argument.bmpToByteArray(thumbBmp, false);
		} else {
			Bitmap bmp = BitmapFactory.decodeResource(getResources(),
					R.drawable.ic_launcher_app);
			msg.thumbData = argument.bmpToByteArray(bmp,
					true);
		}

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = argument.buildTransaction("webpage");
		req.message = msg;
		req.scene = 0;

		api.sendReq(req);
		d.dismiss();
	}

	@Override
	public Object net() {
		// The request pairs the uid from User with the to_uid read from the intent.
		return NetWorkGetter.jiaolian_score(User.getUidString(), to_uid);
	}

	@Override
	public void suc(Object json) {
		// Keeping the cast result lets the share and rule handlers proceed, and keeping the new
		// adapter lets jifen_note read its rows.
		usercenter = (UserCenter) json;
		((TextView)findViewById(R.id.total_score)).setText(usercenter.total_score);
		((TextView)findViewById(R.id.total_rank)).setText(usercenter.total_rank);
		
		((ListView)findViewById(R.id.listview1)).setAdapter(this.adapter = new Usercenter_Mivilia_JifenAdapter(usercenter.mivilia_jifen_list));
	}

}
