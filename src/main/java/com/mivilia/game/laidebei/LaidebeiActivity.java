/*
 * Shows one event's scoreboard, fetching it on a worker thread and updating views on the main
 * thread. onCreate reads the sid and fenzhan_id extras and, when a connection exists, shows the
 * loading dialog and starts a FetchThread, which calls NetWorkGetter.laidebei and reports back
 * through mHandler. The first successful result is kept in ldb and builds the header, the round
 * buttons and both list adapters. Later results refill ldb.list in place, so the adapters, which
 * share that list, only need refreshing. Orientation decides whether the portrait list shu or the
 * landscape list heng is shown, and the public methods taking a View act as button handlers.
 */
package com.mivilia.game.laidebei;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.WebUidShareActivity;
import com.mivilia.bobao.BoBaoActivity;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.util.ShareUtils;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;

import app.loading.LoadingDialog;

@SuppressLint("HandlerLeak")
public class LaidebeiActivity extends Activity {
	private static final String TAG = "LaidebeiActivity";
	private Laidebei ldb;
	private int event_id;
	private int fenzhan_id;
	private LaidebeiHengAdapter hengAdapter;
	private LaidebeiShuAdapter  shuAdapter;
	private WebView             wv;
	private Dialog loadingDialog;
	private ImageView mEventLogo,weixin_img,event_left_pic,event_right_pic;
	private ListView  shu,heng;
	private Toast toast;
	/**
	 * True until the first init run. After that, init only refreshes the adapters, because running
	 * setup again would add the round buttons and header a second time.
	 */
	private boolean hasInit = true;
	/**
	 * Set by init from the event state. It stays empty until then, which makes share show the
	 * loading toast.
	 */
	private String share_url = "";
	
 
 
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.laidebei);
		initView();
		event_id = getIntent().getIntExtra("sid", 0);
		fenzhan_id = getIntent().getIntExtra("fenzhan_id", 0);
		// Applies the layout for the current orientation before any data arrives; init repeats
		// this once the round buttons exist.
		onConfigurationChanged(getResources().getConfiguration());
		if (NetCheckReceiver.isConn(this)) {
			showDialog(this);
			new FetchThread().start();
		}
		 
		MobclickAgent.onEvent(this, "rank_detail");
	}
	
	private void initView(){
		
		weixin_img = (ImageView)findViewById(R.id.weixin_img);
		shu        = (ListView)findViewById(R.id.listView1);
		heng       = (ListView)findViewById(R.id.listView2);
		event_left_pic  = (ImageView)findViewById(R.id.event_left_pic);
		event_right_pic = (ImageView)findViewById(R.id.event_right_pic);
		wv              = (WebView)findViewById(R.id.webView1);
		mEventLogo	= (ImageView)findViewById(R.id.event_logo);
	}
	
	/**
	 * Created on the main thread, so its messages and posted runnables run there. Every message
	 * first dismisses the loading dialog. what 0 means data is in ldb, 1 a null result, 2 a
	 * NetWorkError text in obj, and 4 a list refresh.
	 */
	Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			dismissDialog();
			switch (msg.what) {
			case 0:
				Log.e("handler============", "开始初始化");
				init();
				break;
			case 1:
				mToast.error(LaidebeiActivity.this);
				break;
			case 2:
				mToast.show(LaidebeiActivity.this, msg.obj.toString());
				break;
			case 4:
				if (hengAdapter!=null&&shuAdapter!=null) {
					hengAdapter.notifyDataSetChanged();
					shuAdapter.notifyDataSetChanged();
				}
				break;
			case 7:
				mToast.OutOfMemoryError(LaidebeiActivity.this);
				break;
			default:
				break;
			}
		};
	};
	
	
	private void init(){
		Log.e("初始化初始化初始化初始化初始化", "初始化初始化初始化初始化初始化初始化");
		if (hasInit) {
			hasInit = false;
			
			((TextView)findViewById(R.id.title)).setText(ldb.event_name);
			((TextView)findViewById(R.id.event_left)).setText(ldb.event_left);
			((TextView)findViewById(R.id.event_right)).setText(ldb.event_right);
			((TextView)findViewById(R.id.event_left_score)).setText(""+ldb.event_left_score);
			((TextView)findViewById(R.id.event_right_score)).setText(""+ldb.event_right_score);
			// A started event shares the baofen link, otherwise the event link.
			share_url = ldb.event_is_start?ldb.baofen_share_url:ldb.event_share_url;
			Log.e("share_url", share_url);
			
			xutilsBitmap.downImg(weixin_img, ldb.event_logoUrl, R.drawable.null_loads);
			xutilsBitmap.getBitmapUtils(this).display(mEventLogo, ldb.event_logoUrl,
					xutilsBitmap.getBitmapDisplayConfig(this, R.drawable.loads, R.drawable.loads), null);
			xutilsBitmap.downImg(event_left_pic, ldb.event_left_picUrl,
					R.drawable.loads);
			xutilsBitmap.downImg(event_right_pic, ldb.event_right_picUrl,
					R.drawable.loads);
			
			// With scores hidden, the event_content HTML replaces both lists and the method
			// returns early. No round buttons or adapters are made, although hasInit is already
			// false.
			if (!ldb.event_is_viewscore) {// 不显示总成绩，只显示描述
				wv.loadDataWithBaseURL(null, ldb.event_content, "text/html", "UTF-8", null);
				wv.setVisibility(View.VISIBLE);
				heng.setVisibility(View.GONE);
				shu.setVisibility(View.GONE);
				Log.e(TAG, "显示介绍");
				return;
			}
			wv.setVisibility(View.GONE);
			heng.setVisibility(View.VISIBLE);
			shu.setVisibility(View.VISIBLE);
			Log.e(TAG, "显示成绩");
			LayoutInflater inflate = LayoutInflater.from(this);
			// 初始化分站按钮
			RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup1);
			for (int i = 0; i < ldb.fenzhan_list.size(); i++) {
				RadioButton rb = (RadioButton) inflate.inflate(R.layout.laidebeiradiogroup, null);
				// Each button's id is its index, so checkedId maps straight into fenzhan_list and
				// fenzhan_lun can be checked directly.
				rb.setId(i);
				rb.setText("R" + (i + 1));
				radioGroup.addView(rb);
			}
			// Checked before the listener is attached, so the initial selection does not start a
			// second fetch.
			radioGroup.check(ldb.fenzhan_lun);
			// Switching rounds clears the shared rows at once, so the old round is not shown while
			// the new one loads; the fetch then uses the new fenzhan_id.
			radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
				if (hengAdapter!=null&&shuAdapter!=null) {
					if (NetCheckReceiver.isConn(LaidebeiActivity.this)) {
						showDialog(LaidebeiActivity.this);
						fenzhan_id = ldb.fenzhan_list.get(checkedId);
						ldb.list.clear();
						hengAdapter.notifyDataSetChanged();
						shuAdapter.notifyDataSetChanged();
						new FetchThread().start();
					}
				}
			});
			Log.e("@#$#@$%$#^$%&^&*%^*&*", "初始化横竖listView");
			// Both adapters get the same ldb.list instance, which is why later fetches clear and
			// refill it rather than replacing it.
			hengAdapter = new LaidebeiHengAdapter(LaidebeiActivity.this, ldb.list);
			shuAdapter = new LaidebeiShuAdapter(LaidebeiActivity.this, ldb.list);
			
			shu.setAdapter(shuAdapter);
			TableRow tr = (TableRow) LayoutInflater.from(this).inflate(R.layout.laidebei_heng_header, null);
			// addHeaderView is called before setAdapter, which older Android releases require.
			heng.addHeaderView(tr);
			heng.setAdapter(hengAdapter);
		} else {
			// Later calls only refresh the lists through what 4.
			mHandler.sendEmptyMessage(4);
		}
		 onConfigurationChanged(getResources().getConfiguration());
	}

	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Creates the dialog once and reuses it; a call while it is showing does nothing. Back may
	 * cancel it, but touching outside may not.
	 */
	private void showDialog(Context context) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			return;
		} else if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(context, "");
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}

	class FetchThread extends Thread {
		@Override
		public void run() {
			try {
				// Runs on this worker thread; a null result is reported as what 1.
				Laidebei tmp = NetWorkGetter.laidebei(event_id, fenzhan_id);
				if (tmp != null) {
					Log.e("test", "" + tmp.list.size());
					Log.e("ldb=-=-=-=-=-=-=-=", (ldb == null) + "");
					// The first result becomes ldb directly, and init reads it after what 0
					// arrives.
					if (ldb == null) {
						Log.e("ldb=-=-=-=-=-=-=-=", (ldb == null) + "");
						ldb = tmp;
					} else {
						Log.e("ldb=-=-=-=-=-=-=-=-", (ldb == null) + "");
						// Later results are copied into the existing list on the main thread. The
						// runnable is queued ahead of what 0, so the adapters' shared list is
						// refilled before init runs.
						mHandler.post(() -> {
							ldb.list.clear();
							ldb.list.addAll(tmp.list);
							if (hengAdapter != null && shuAdapter != null) {
								hengAdapter.notifyDataSetChanged();
								shuAdapter.notifyDataSetChanged();
							}
						});
					}
					mHandler.sendEmptyMessage(0);
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				// The error's message text travels in obj and is shown as a toast.
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}
		}
	}

	/** 刷新 **/
	public void refresh(View v){
		// Empties the rows and refreshes any existing adapter first, so the lists appear blank
		// while the new fetch runs. Without a connection nothing happens.
		if (NetCheckReceiver.isConn(LaidebeiActivity.this)) {
			showDialog(LaidebeiActivity.this);
			if (ldb!=null) {
				ldb.list.clear();
			}
			if (hengAdapter!=null) {
				hengAdapter.notifyDataSetChanged();
			}
			if (shuAdapter!=null) {
				shuAdapter.notifyDataSetChanged();
			}
			new FetchThread().start();
		}
	}

	/** 数据报告 **/
	public void data(View v) {
		// Until the first fetch succeeds, ldb is null and only a loading toast is shown.
		if (ldb == null) {
			mToast.loading(this);
			return;
		}
		if (!tool.isStrEmpty(ldb.shuju_baogao_url)) {
			// The report address is passed as both the page and its share link, with the event
			// logo for sharing.
			startActivity(new Intent(this, WebUidShareActivity.class)
					.putExtra("url", ldb.shuju_baogao_url).putExtra("share_url", ldb.shuju_baogao_url)
					.putExtra("share_logo", ldb.event_logo));
		} else {
			// One Toast is kept and updated, so repeated taps replace its text instead of stacking
			// new toasts.
			if (toast!=null) {
				toast.setText("无相关数据报告");
				toast.setDuration(Toast.LENGTH_SHORT);
			}else {
				toast = Toast.makeText(this, "无相关数据报告", Toast.LENGTH_SHORT);
			}
			toast.show();
		}
	}
	public void finish(View v){
		finish();
	}
	

	/**
	 * Button size in pixels used by setRoundMargins for every round button.
	 */
	int round_width = 60;
	int round_height = 60;
	void setRoundMargins(int width) {
		RadioGroup radioGroup = (RadioGroup) findViewById(R.id.radioGroup1);
		// Splits the space left after all buttons into two equal margins per button. For example,
		// a width of 1080 with 4 buttons of 60 gives (1080 - 240) / 8 = 105 on each side.
		int left_right = (int) ((width * 1.0f - radioGroup.getChildCount() * round_width) / (radioGroup.getChildCount() * 2));
		for (int i = 0; i < radioGroup.getChildCount(); i++) {
			LinearLayout.LayoutParams vg = new LinearLayout.LayoutParams(
					round_width, round_height);
			vg.setMargins(left_right, 0, left_right, 0);
			radioGroup.getChildAt(i).setLayoutParams(vg);
		}
	}

	/** 分享 **/
	public void share(View view) {
		// Needs both the data and the share link chosen by init.
		if (ldb ==null || tool.isStrEmpty(share_url)) {
			mToast.loading(this);
			return;
		}
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		oks.setTitle(ldb.event_name);
		oks.setTitleUrl(share_url);
		oks.setText("");
		// Falls back to a fixed logo image when the event has none.
		oks.setImageUrl(tool.isStrEmpty(ldb.event_logoUrl)?"https://www.golf-app.example/skin/images/logo_300X300.jpg":ldb.event_logoUrl);
		oks.setUrl(share_url);
		oks.setComment("");
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl(share_url);
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());

		ShareUtils.checkNeedDown(this, oks,ldb.event_logoUrl);
	}
	
	/**
	 * For Twitter and Sina Weibo only, replaces the empty text with the event name plus link and
	 * sets the same image as the main share.
	 */
	class ShareContentCustomizeDemo implements
			ShareContentCustomizeCallback {
		@Override
		public void onShare(Platform platform,
				Platform.ShareParams paramsToShare) {
			if (Twitter.NAME.equals(platform.getName())|| SinaWeibo.NAME.equals(platform.getName())) {
				paramsToShare.setText(ldb.event_name + " "
						+ share_url);
				paramsToShare
						.setImageUrl(tool.isStrEmpty(ldb.event_logoUrl) ? "https://www.golf-app.example/skin/images/logo_300X300.jpg"
								: ldb.event_logoUrl);
			}
		}
	}

	public void zhibo(View v) {
		if (ldb == null) {
			mToast.loading(this);
			return;
		}
		// An empty bobao_id or 0 means there is no live report, so a toast is shown instead of
		// opening BoBaoActivity.
		if (tool.isStrEmpty(ldb.bobao_id) || ldb.bobao_id.equalsIgnoreCase("0")) {
			if (toast != null) {
				toast.setText("此赛事无图文直播");
				toast.setDuration(Toast.LENGTH_SHORT);
			} else {
				toast = Toast.makeText(this, "此赛事无图文直播", Toast.LENGTH_SHORT);
			}
			toast.show();
		} else {
			startActivity(new Intent(this, BoBaoActivity.class).putExtra("bobao_id", ldb.bobao_id));
		}
	}

	/** 横竖屏显示效果 **/
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Landscape shows heng with both side pictures and spreads the round buttons across
		// User.screenHeight less the space view's width. Portrait shows shu and uses
		// User.screenWidth. Any other orientation changes nothing.
		switch (newConfig.orientation) {
		case Configuration.ORIENTATION_LANDSCAPE:
			Log.e("######################", "现在是横屏");
			findViewById(R.id.score).setVisibility(View.GONE);
			findViewById(R.id.space).setVisibility(View.VISIBLE);
			findViewById(R.id.tableRow3).setBackgroundColor(
					Color.parseColor("#353432"));
			heng.setVisibility(View.VISIBLE);
			shu.setVisibility(View.GONE);
			event_left_pic.setVisibility(View.VISIBLE);
			event_right_pic.setVisibility(View.VISIBLE);
			setRoundMargins(User.screenHeight
					- findViewById(R.id.space).getLayoutParams().width);
			((TextView) findViewById(R.id.title)).setEms(22);
			break;
		case Configuration.ORIENTATION_PORTRAIT:
			Log.e("######################", "现在是竖屏");
			findViewById(R.id.score).setVisibility(View.VISIBLE);
			findViewById(R.id.space).setVisibility(View.GONE);
			findViewById(R.id.tableRow3).setBackgroundColor(
					Color.TRANSPARENT);
			shu.setVisibility(View.VISIBLE);
			heng.setVisibility(View.GONE);
			event_left_pic.setVisibility(View.GONE);
			event_right_pic.setVisibility(View.GONE);
			setRoundMargins(User.screenWidth);
			((TextView) findViewById(R.id.title)).setEms(10);
			break;
		}

	}
	
}
