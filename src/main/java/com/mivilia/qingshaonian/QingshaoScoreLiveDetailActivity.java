/*
 * Shows one event's live score detail: a header with event info and ads sits above a list view
 * whose only row is a frame holding one embedded activity view (leaderboard, intro, a round,
 * totals or start time), chosen by a row of tabs. refresh starts a ScoreFetchThread that loads the
 * event into the static sr. MHandler then runs init on the UI thread to fill the header and pick a
 * tab through onConfigurationChanged and setCheck. Separately, net builds the ad request and suc
 * takes the ad list, filling the bottom banner and possibly showing a pop-up ad on an interval
 * kept in SharedPreferences. Several values live in static fields and Globals, so they outlive the
 * instance; finish(View) and onBackPressed reset them.
 */
package com.mivilia.qingshaonian;

import android.app.Dialog;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.WebUidShareActivity;
import com.mivilia.bobao.BoBaoActivity;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.game.scorelive.ScoreLiveIntroActivity;
import com.mivilia.game.scorelive.ScoreLiveStarttimeActivity;
import com.mivilia.game.scorelive.focus.Focus;
import com.mivilia.LoginActivity;
import com.mivilia.math.anchor.MediaAdActivity;
import com.mivilia.network.DownLoadData;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.activityTool;
import com.mivilia.tool.bitmapTool;
import com.mivilia.tool.mToast;
import com.mivilia.tool.screenTool;
import com.mivilia.tool.tool;
import com.mivilia.tool.viewTool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.util.ShareUtils;
import com.mivilia.vo.Ad;
import com.mivilia.waika2015.Globals;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.loading.LoadingDialog;

public class QingshaoScoreLiveDetailActivity extends DefaultActivity implements DataLoader.DataCallback {
	/**
	 * Created lazily by showDialog and reused; shown while a score fetch runs and dismissed by
	 * MHandler or onDestroy.
	 */
	private Dialog loadingDialog;

	/**
	 * Taken from a separately inflated layout, not from the content view; setCheck fills it with
	 * one embedded activity view and adds it as the list's header.
	 */
	FrameLayout frame;
	FrameLayout frame1;
	/**
	 * Static event data from the last successful fetch. refresh sets it to null, and every button
	 * handler treats null as still loading. Written by ScoreFetchThread and read on the UI thread.
	 */
	public static QingshaoScorelive sr;
	/**
	 * Focused uids for the current event, loaded in onCreate and replaced by changeFocus; init
	 * runs Sort only when this list is non-empty.
	 */
	public static List<String> focus_list;
	private ArrayAdapter<String> adapter;
	/**
	 * Event id from the intent extra "sid" (0 when absent), used for the score fetch, the ad
	 * request and the focus list.
	 */
	int sid;
	/**
	 * Extra fetch parameter from the intent, coerced to an empty string so the fetch never
	 * receives null.
	 */
	String add;
	/**
	 * Copy of sr.group_list with focused players moved to the front of each group; built by Sort
	 * and set to null by refresh.
	 */
	static QingshaoScorelive sortList;
	private static final String TAG = "QingshaoScoreLiveDetail";
	private XListView listview;
	private ImageView top_ad;
	ImageView iv_top_pic;
	ImageView bottom_ad;
	private ImageView mIvIcon;

	Spinner event_is_sex;
	private TableRow mScore;
	private String bottom_ad_url;
	private CheckBox total;
	private TextView mTvTopAdTitle;
	private TextView mTvTopAdViewNum;
	private ImageView mIvTopAdData;
	private TextView mTvTopAdView;
	private RelativeLayout mRlTopAd;
	private TextView mTvEventName;

	private TableRow mTableRow2;
	private ImageView mIvPiaofuAdIcon;
	private Dialog mAdDialog;
	private Button mBtnClose;

	private static final String GUANGGAO_START_TIME = "guanggao_start_time";
	private static final String START_TIME_KEY = "starttime";
	private static final String IS_FIRST = "is_first";// 是第一次进来
	private static final String IS_ONE_HOUR_LATER = "is_one_hour_later";// 是否进来过，用于判断过了多少时间

	List<Ad> ad_list;

	String event_banner;

	private int top_ad_height;

	int orientation = 1;// 1为竖屏，2为横屏
	/**
	 * Child ids toggled on rotation: landscape hides the portrait set and shows the landscape set,
	 * and portrait does the reverse. The last landscape entry, R.id.score, is re-shown in
	 * landscape after the loop.
	 */
	int show_in_landscape[] = new int[] { R.id.iv_icon, R.id.score };
	int show_in_portrait[] = new int[] { R.id.addView1, R.id.iv_icon };
	/**
	 * setCheck index of the round the landscape board opens on. init sets it to lun_ing + 1, or to
	 * 2 for a single-round event, and landscape taps through setCheck(View) overwrite it.
	 */
	int temp_se = 6;
	/**
	 * Loader wired to this activity's net/suc pair; onCreate hands it the activity through client.
	 */
	private DataLoader mThread = new DataLoader().setDefaultThreadListener(this);

	int requestIndex =0; // 请求日程index，致使每次日程的onCreate()都会执行
	/**
	 * Hosts the embedded activities whose views setCheck puts into frame; the lifecycle overrides
	 * forward pause, resume and destroy to it.
	 */
	LocalActivityManager mlam;
	// 分享
	Intent intent = new Intent(Intent.ACTION_SEND);
	/**
	 * Path and file of the last screenshot saved by other for sharing.
	 */
	String share_img_path;
	File share_file;

	/**
	 * Each successful fetch sets this back to true, so the first setCheck after new data takes the
	 * first-call branch.
	 */
	private boolean isFirstCheck = true; // 是否是第一次选中
	/**
	 * Created during construction on the UI thread, so its messages run there; it holds the
	 * activity only weakly, for the null/destroyed check.
	 */
	MHandler mHandler = new MHandler(this);
	/**
	 * Generation counter bumped by every refresh. Each ScoreFetchThread captures it and drops its
	 * result if a newer refresh has started. It is volatile so the worker thread sees the UI
	 * thread's latest value.
	 */
	volatile int fetchSeq;

	/**
	 * Rebuilds sortList from sr.group_list, keeping each group's name and moving focused scores to
	 * the front while both parts keep their original order. It needs sr and its group_list to be
	 * non-null.
	 */
	public static void Sort() {
		if (sortList == null) {
			sortList = new QingshaoScorelive();
		}
		if (sortList.group_list == null) {
			sortList.group_list = new ArrayList<QingshaoGroup>();
		}
		sortList.group_list.clear();
		for (QingshaoGroup g : sr.group_list) {
			QingshaoGroup sg = new QingshaoGroup();
			sg.name = g.name;
			sg.list = new ArrayList<QingshaoScore>();
			int i = 0;
			for (QingshaoScore s : g.list) {
				if (Focus.isFocused(focus_list, s.uid)) {
					// Example with scores A, B, C where B and C are focused: A is appended, giving
					// [A]; B is inserted at 0, giving [B, A]; C is inserted at 1, giving [B, C,
					// A].
					sg.list.add(i, s);
					i++;
				} else {
					sg.list.add(s);
				}
			}
			sortList.group_list.add(sg);
		}
	}

	/**
	 * Toggles uid's focus for the loaded event (sr.sid) and keeps the list that Focus returns; sr
	 * must be non-null.
	 */
	public static void changeFocus(Context c, int uid) {
		focus_list = Focus.changeFocus(c, sr.sid, uid);
	}

	/**
	 * Checkbox ids in setCheck's loop order. Index 1 is the icon ImageView, which setCheck skips.
	 * setCheck compares each checkbox's tag, not its position here, with the requested index.
	 */
	int[] check_group = new int[] { R.id.Top, R.id.iv_icon, R.id.r1, R.id.r2, R.id.r3, R.id.r4, R.id.r5, R.id.r6,
			R.id.r7, R.id.r8, R.id.total, R.id.start_time };

	/**
	 * Shows the pop-up ad from ad_list entry 1 in a dialog, with the screen locked to portrait
	 * while it is up; suc calls it only when the list has at least two entries.
	 */
	private void creatPiaoFuAd() {
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		mAdDialog = new Dialog(this, R.style.dialog);
		LayoutInflater inflater = LayoutInflater.from(this);
		View view = inflater.inflate(R.layout.scorelive_piaofu_add_layout, null);
		mBtnClose = (Button) view.findViewById(R.id.btn_close);
		mIvPiaofuAdIcon = (ImageView) view.findViewById(R.id.iv_piaofu_ad_icon);
		xutilsBitmap.downImg(mIvPiaofuAdIcon, ad_list.get(1).ad_file, R.drawable.small_load_null);
		mAdDialog.setContentView(view);
		// Outside taps are ignored, so the dialog ends only through back (cancel), the close
		// button or a tap on the ad.
		mAdDialog.setCanceledOnTouchOutside(false);
		// Back cancels the dialog, and this listener restores sensor rotation for that path.
		mAdDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			}
		});
		mAdDialog.show();
		// The close button appears only when the ad allows closing; otherwise back or a tap on the
		// ad are the only exits.
		if (ad_list.get(1).ad_is_close) {
			mBtnClose.setVisibility(View.VISIBLE);
		} else {
			mBtnClose.setVisibility(View.GONE);
		}
		// 关闭广告
		mBtnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// dismiss does not fire the cancel listener, so each dismiss path restores the
				// orientation itself.
				mAdDialog.dismiss();

				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			}
		});
		// 点击广告
		mIvPiaofuAdIcon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens ad_action when it is set and falls back to ad_url, passing the same action
				// id and logo in both cases.
				if (tool.isStrEmpty(ad_list.get(1).ad_action)) {
					FocusLink.focus_link(QingshaoScoreLiveDetailActivity.this, ad_list.get(1).ad_url,
							ad_list.get(1).ad_action_id, ad_list.get(1).ad_logo);
				} else {
					FocusLink.focus_link(QingshaoScoreLiveDetailActivity.this, ad_list.get(1).ad_action,
							ad_list.get(1).ad_action_id, ad_list.get(1).ad_logo);
				}
				mAdDialog.dismiss();
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

			}
		});
	}

	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	private void initView() {
		listview = (XListView) findViewById(R.id.xListView);
		listview.setPullLoadEnable(false);// 禁止上拉加载
		listview.setPullRefreshEnable(true);

		// The stamp is hour:minute:second without zero padding, e.g. 9:5:3.
		Calendar c = Calendar.getInstance();
		listview.setRefreshTime(c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + ":"
				+ c.get(Calendar.SECOND));

		iv_top_pic = ((ImageView) findViewById(R.id.iv_top_pic));
		top_ad = ((ImageView) findViewById(R.id.top_ad));
		bottom_ad = ((ImageView) findViewById(R.id.bottom_ad));
		event_is_sex = (Spinner) findViewById(R.id.event_is_sex);
		mTvTopAdTitle = (TextView) findViewById(R.id.tv_top_ad_title);
		mTvTopAdViewNum = (TextView) findViewById(R.id.tv_top_ad_view_num);
		mIvTopAdData = (ImageView) findViewById(R.id.iv_top_ad_data);
		mTvTopAdView = (TextView) findViewById(R.id.tv_top_ad_view);
		mRlTopAd = (RelativeLayout) findViewById(R.id.rl_top_ad);
		mTableRow2 = (TableRow) findViewById(R.id.tableRow2);
		mIvIcon = (ImageView) findViewById(R.id.iv_icon);
		mTvEventName = (TextView) findViewById(R.id.tv_event_name);
		mScore = (TableRow) findViewById(R.id.score);
		total = ((CheckBox) findViewById(R.id.total));

		listview.setXListViewListener(new XListView.XListViewListener() {
			@Override
			public void onRefresh() {

				Calendar c = Calendar.getInstance();
				listview.setRefreshTime(c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + ":"
						+ c.get(Calendar.SECOND));
				// Pull-to-refresh reruns the full fetch; MHandler stops the refresh animation when
				// a result message arrives.
				refresh(null);
			}

			@Override
			public void onLoadMore() {

			}
		});

	}

	/**
	 * Starts one miaoZhen request per ad whose jiance_code is non-empty.
	 */
	private void miaoZhenMonitor() {
		for (int i = 0; i < ad_list.size(); i++) {
			if (!tool.isStrEmpty(ad_list.get(i).jiance_code)) {
				new miaoZhen(ad_list.get(i).jiance_code).start();
			}
		}
	}

	/**
	 * Reuses one loading dialog and returns early if it is already showing, so overlapping
	 * refreshes do not stack dialogs. The context is used only when the dialog is first created.
	 */
	private void showDialog(Context context) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			return;
		}

		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(context, "");
			loadingDialog.setCancelable(true);// 按返回键是否取消
			loadingDialog.setCanceledOnTouchOutside(false);// 点击外部是否取消
		}
		loadingDialog.show();// 显示

	}

	/**
	 * Requires loaded data and a signed-in user; without a user it opens LoginActivity instead of
	 * the broadcast screen.
	 */
	public void audio(View v) {
		if (sr == null) {
			mToast.loading(this);
			return;
		}
		// 未登录时先跳转登录界面
		if (User.user == null) {
			this.startActivity(new Intent(this, LoginActivity.class));
		} else {
			this.startActivity(new Intent(this, BoBaoActivity.class).putExtra("bobao_id", sr.bobao_id));
		}
	}

	/**
	 * Same target as audio, but it adds lun_num and skips the login check.
	 */
	public void bobao(View v) {
		if (sr == null) {
			mToast.loading(this);
			return;
		}
		this.startActivity(new Intent(this, BoBaoActivity.class).putExtra("bobao_id", sr.bobao_id).putExtra(
				"lun_num", sr.lun_num));
	}

	/**
	 * A tap on the bottom banner opens ad_list entry 0 only when both its action and its action id
	 * are non-empty; otherwise the tap does nothing.
	 */
	public void bottom_ad(View v) {
		if (tool.isStrEmpty(ad_list.get(0).ad_action_id)) {
			return;
		}
		if (tool.isStrEmpty(ad_list.get(0).ad_action)) {
			return;
		}
		FocusLink.focus_link(this, ad_list.get(0).ad_action, ad_list.get(0).ad_action_id, ad_list.get(0).ad_action_text);
	}

	@Override
	public void finish(View v) {
		if (sr != null && !sr.equals("")
				&& sr.group_list != null
				&& sr.group_list.size() != 0 && intro_back) {
			Log.e(TAG, "1111111111111111");
			// Clearing intro_back first makes the next press close the activity.
			intro_back = false;
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			// Portrait (narrower than tall) goes back to tab 0; landscape goes to temp_se, the
			// round the landscape board opens on.
			if (dm.widthPixels < dm.heightPixels) {
				setCheck(0);
			} else {
				setCheck(temp_se);
			}
			Globals.bottom_ad = null;
			Globals.event_logo = null;
			Globals.event_banner = null;
			Globals.lun_ing = 0;
			Globals.lun_num = 0;
			Globals.current_sex = 1;
			Globals.first = true;
		} else {
			Globals.bottom_ad = null;
			Globals.event_logo = null;
			Globals.event_banner = null;
			Globals.lun_ing = 0;
			Globals.lun_num = 0;
			Globals.current_sex = 1;
			Globals.first = true;
			Log.e(TAG, "22222222222222");
			finish();
		}
	}

	/**
	 * Runs on the UI thread after each successful fetch and fills the header and tabs from sr. It
	 * ends by re-applying the current orientation, so setCheck picks a tab with the fresh data.
	 */
	void init() {
		mRlTopAd.setVisibility(View.VISIBLE);
		String title = sr.realname;
		if (title != null) {
			mTvTopAdTitle.setText(title);
		}

		// The count and its label are hidden when view_num is empty or "0"; INVISIBLE keeps their
		// space in the row.
		if (!tool.isStrEmpty(sr.view_num) && !"0".equalsIgnoreCase(sr.view_num)) {

			mTvTopAdViewNum.setVisibility(View.VISIBLE);
			mTvTopAdView.setVisibility(View.VISIBLE);
			mTvTopAdViewNum.setText(sr.view_num);
		} else {
			mTvTopAdViewNum.setVisibility(View.INVISIBLE);
			mTvTopAdView.setVisibility(View.INVISIBLE);
		}
		// The header row gets a click listener to the report page only when the report URL is set.
		if (tool.isStrEmpty(sr.shuju_baogao_url)) {
			mIvTopAdData.setVisibility(View.GONE);
		} else {
			mIvTopAdData.setVisibility(View.VISIBLE);
			mRlTopAd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					startActivity(new Intent(QingshaoScoreLiveDetailActivity.this, WebUidShareActivity.class).putExtra(
							"url", sr.shuju_baogao_url).putExtra("share_url", sr.shuju_baogao_url)
							.putExtra("share_logo", sr.event_logo));
				}

			});
		}

		xutilsBitmap.downImg(iv_top_pic, sr.event_logo, 0);
		// With a banner, top_ad is 90 dp wide and 60 dp tall, because RelativeLayout.LayoutParams
		// takes width first; without one, it shows the logo at 60 by 60 dp. The icon is hidden in
		// both cases until onConfigurationChanged decides.
		if (!tool.isStrEmpty(Globals.event_banner)) {
			mIvIcon.setVisibility(View.GONE);
			xutilsBitmap.downImg(top_ad, Globals.event_banner, 0);
			float top_ad_height1 = screenTool.dp2px(getApplicationContext(), 90);
			float top_ad_width1 = screenTool.dp2px(getApplicationContext(), 60);
			top_ad.setLayoutParams(new RelativeLayout.LayoutParams((int) top_ad_height1, (int) top_ad_width1));
		} else {
			mIvIcon.setVisibility(View.GONE);
			xutilsBitmap.downImg(top_ad, sr.event_logo, 0);
			float top_ad_height1 = screenTool.dp2px(getApplicationContext(), 60);
			float top_ad_width1 = screenTool.dp2px(getApplicationContext(), 60);
			top_ad.setLayoutParams(new RelativeLayout.LayoutParams((int) top_ad_height1, (int) top_ad_width1));

		}

		// Landscape opens on the current round: lun_ing 3 gives temp_se 4, which setCheck maps to
		// round index k = 2.
		temp_se = sr.lun_ing + 1;
		// Sort also depends on sr.group_list being non-null.
		if (focus_list.size() != 0 && (sr != null)) {
			Sort();
		}

		// Single-round events hide children 8 and 0 of the score row and open on index 2, which is
		// round 0.
		if (sr.lun_num == 1) {
			mScore.getChildAt(8).setVisibility(View.GONE);
			mScore.getChildAt(0).setVisibility(View.GONE);
			temp_se = 2;
		}

		// The Top tab is usable only when the event has a group list.
		if (sr.group_list == null) {
			findViewById(R.id.Top).setEnabled(false);
		} else {
			findViewById(R.id.Top).setEnabled(true);
		}

		// An empty or "0" bobao_id makes both audio buttons unclickable and hides the bobao entry.
		if (tool.isStrEmpty(sr.bobao_id) || sr.bobao_id.equalsIgnoreCase("0")) {
			findViewById(R.id.audio1).setClickable(false);
			findViewById(R.id.audio1).setBackgroundResource(R.drawable.scorelive_detail_zhibo);
			findViewById(R.id.audio2).setBackgroundResource(R.drawable.scorelive_detail_zhibo);
			findViewById(R.id.audio2).setClickable(false);
			findViewById(R.id.scorelive_bobao).setVisibility(View.GONE);
		} else {
			findViewById(R.id.audio1).setClickable(true);
			findViewById(R.id.audio2).setClickable(true);
			findViewById(R.id.audio1).setBackgroundResource(R.drawable.mathcenter_2_zhiobo_visible);
			findViewById(R.id.audio2).setBackgroundResource(R.drawable.mathcenter_2_zhiobo_visible);
		}
		if (tool.isStrEmpty(sr.event_video_url)) {
			findViewById(R.id.video1).setClickable(false);
			findViewById(R.id.video2).setClickable(false);
			findViewById(R.id.video1).setBackgroundResource(R.drawable.mathcenter_2_video_invisible);
			findViewById(R.id.video2).setBackgroundResource(R.drawable.mathcenter_2_video_invisible);
			findViewById(R.id.scorelive_videl).setVisibility(View.GONE);
		} else {
			findViewById(R.id.video1).setClickable(true);
			findViewById(R.id.video2).setClickable(true);
			findViewById(R.id.video1).setBackgroundResource(R.drawable.mathcenter_2_video_visible);
			findViewById(R.id.video2).setBackgroundResource(R.drawable.mathcenter_2_video_visible);
		}
		Log.e(TAG, "==检测: static_sr.lun_num:" + sr.lun_num);
		// For 2 to 8 rounds, the first lun_num of the eight round children are shown. For example,
		// lun_num 5 shows children 0 to 4 and hides 5 to 7. Other counts leave visibility as it
		// was.
		if (sr.lun_num >= 2 && sr.lun_num <= 8) {
			for (int i = 0; i < 8; i++) {
				if (i < sr.lun_num) {
					mScore.getChildAt(i).setVisibility(View.VISIBLE);
					Log.e(TAG, mScore.getChildAt(i) + "asfas" + mScore.getChildAt(i));
				} else {
					mScore.getChildAt(i).setVisibility(View.GONE);
				}
			}
		}

		// Spinner positions map to current_sex as position + 1.
		if (sr.event_is_sex) {
			event_is_sex.setVisibility(View.VISIBLE);
			event_is_sex.setSelection(Globals.current_sex - 1);// 默认的是1
			event_is_sex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

					// The guard skips callbacks for the item that is already current, such as the
					// one setSelection causes, so only a real change triggers a refetch.
					if (Globals.current_sex != position + 1) {
						Globals.current_sex = position + 1;
						refresh(null);
					}

				}

				public void onNothingSelected(AdapterView<?> parent) {
					parent.setSelection(0);
				}
			});
		} else {
			event_is_sex.setVisibility(View.GONE);
		}
		// Re-applying the orientation layout here lets it see sr and the new Globals values.
		onConfigurationChanged(getResources().getConfiguration());
		xutilsBitmap.downImg(mIvIcon, sr.event_logo, R.drawable.loads);

	}

	/**
	 * Ad request for this event; suc casts the delivered object to a list of Ad.
	 */
	@Override
	public Object net() {
		return NetWorkGetter.baofen_bottom("0", "" + sid);
	}

	/**
	 * Clears the banner, logo and sex Globals but, unlike finish(View), leaves lun_ing, lun_num
	 * and first untouched.
	 */
	@Override
	public void onBackPressed() {
		Globals.bottom_ad = null;
		Globals.event_logo = null;
		Globals.event_banner = null;
		Globals.current_sex = 1;
		super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

			mTableRow2.setVisibility(View.VISIBLE);
			// Landscape hides the top ad row and the bottom banner.
			getWindow().getDecorView().findViewById(R.id.rl_top_ad).setVisibility(View.GONE);
			getWindow().getDecorView().findViewById(R.id.bottom_ad).setVisibility(View.GONE);
			orientation = 2;
			Log.e(TAG, "==当前屏幕为横屏");
			for (int i = 0; i < show_in_portrait.length; i++) {
				findViewById(show_in_portrait[i]).setVisibility(View.GONE);
			}

			// The inner branch does not depend on i. With a banner, each landscape id is hidden;
			// without one, the landscape audio, video and start-time controls are hidden on every
			// pass.
			for (int i = 0; i < show_in_landscape.length; i++) {
				if (!tool.isStrEmpty(Globals.event_banner)) {
					findViewById(show_in_landscape[i]).setVisibility(View.GONE);
				} else {
					findViewById(R.id.audio2).setVisibility(View.GONE);
					findViewById(R.id.video2).setVisibility(View.GONE);
					findViewById(R.id.start_time).setVisibility(View.GONE);
				}
			}
			// Whatever the loop did, the score row is shown again.
			findViewById(show_in_landscape[show_in_landscape.length - 1]).setVisibility(View.VISIBLE);
			mIvIcon.setVisibility(View.VISIBLE);

			if (sr != null) {
				// Opens the remembered round first; the calls below may replace it.
				setCheck(temp_se);

			}
			if (!tool.isStrEmpty(Globals.event_banner)) {
				xutilsBitmap.downImg(mIvIcon, Globals.event_banner, R.drawable.loads);
				// The banner icon is 88 dp wide and 55 dp tall.
				float top_ad_height = screenTool.dp2px(getApplicationContext(), 88);
				float top_ad_width = screenTool.dp2px(getApplicationContext(), 55);
				mIvIcon.setLayoutParams(new TableRow.LayoutParams((int) top_ad_height, (int) top_ad_width));
			} else {
				xutilsBitmap.downImg(mIvIcon, Globals.event_logo, R.drawable.loads);
			}

			if (null != sr) {
				// Events that hide scores switch to the intro tab and drop the score row.
				if (sr.event_is_viewscore == false) {
					Log.e(TAG, "static_sr.event_is_viewscore" + sr.event_is_viewscore);
					setCheck(1);
					mScore.setVisibility(View.GONE);
				} else {
					mScore.setVisibility(View.VISIBLE);
				}

				// Single-round events show the event name in place of the score row. Otherwise the
				// current round's checkbox is tapped programmatically, so the landscape board
				// lands on lun_ing; a lun_ing outside 1 to 8 taps nothing.
				if (sr.lun_num == 1) {
					mScore.setVisibility(View.GONE);
					mTvEventName.setVisibility(View.VISIBLE);
					mTvEventName.setText(sr.realname);
				} else {
					switch (sr.lun_ing) {
					case 1:
						findViewById(R.id.r1).performClick();
						break;
					case 2:
						findViewById(R.id.r2).performClick();
						break;
					case 3:
						findViewById(R.id.r3).performClick();
						break;
					case 4:
						findViewById(R.id.r4).performClick();
						break;
					case 5:
						findViewById(R.id.r5).performClick();
						break;
					case 6:
						findViewById(R.id.r6).performClick();
						break;
					case 7:
						findViewById(R.id.r7).performClick();
						break;
					case 8:
						findViewById(R.id.r8).performClick();
						break;

					}
				}

			}
		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			mTableRow2.setVisibility(View.GONE);
			// The portrait icon size is 200 by 200 raw pixels, not dp.
			mIvIcon.getLayoutParams().height = 200;
			mIvIcon.getLayoutParams().width = 200;
			top_ad.setVisibility(View.VISIBLE);
			bottom_ad.setVisibility(View.VISIBLE);

			orientation = 1;
			Log.e(TAG, "==当前屏幕为竖屏");
			for (int i = 0; i < show_in_landscape.length; i++) {
				findViewById(show_in_landscape[i]).setVisibility(View.GONE);
			}

			// As in landscape, the branch is the same on each pass. Without a banner, the portrait
			// audio, video and start-time controls and the icon are hidden.
			for (int i = 0; i < show_in_portrait.length; i++) {
				if (!tool.isStrEmpty(Globals.event_banner)) {
					top_ad.setVisibility(View.VISIBLE);
					findViewById(show_in_portrait[i]).setVisibility(View.GONE);
				} else {
					findViewById(R.id.audio1).setVisibility(View.GONE);
					findViewById(R.id.video1).setVisibility(View.GONE);
					findViewById(R.id.start_time).setVisibility(View.GONE);
					mIvIcon.setVisibility(View.GONE);

				}
			}

			// Portrait picks the leaderboard (0) only when groups exist and scores are viewable;
			// otherwise it picks the intro (1).
			if (sr != null) {
				if ((sr.group_list == null) || (sr.group_list.size() == 0)
						|| (sr.event_is_viewscore == false)) {

					Log.e(TAG, "\u8d5b\u4e8b\u4ecb\u7ecdddddddddddddddd");
					setCheck(1);
				} else {
					setCheck(0);
					Log.e(TAG, "\u9886\u5148\u699cllllll");
				}
			}
			// Reloads the bottom banner URL that suc stored, since landscape hid the banner.
			if (Globals.bottom_ad != null) {
				xutilsBitmap.downImgAndMatchWidth_score((ImageView) this.getWindow().getDecorView()
						.findViewById(R.id.bottom_ad), Globals.bottom_ad, 0);
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "QingshaoScoreLiveDetailActivityQingshaoScoreLiveDetailActivity");

		if (savedInstanceState != null) {
			// Restores the saved top_ad height, which onSaveInstanceState stores under the key
			// "width".
			top_ad_height = savedInstanceState.getInt("width", 0);
		}

		// Embedded activities are managed under the parent activity when there is one, otherwise
		// under this activity.
		mlam = new LocalActivityManager(getParent(), true);
		if (getParent() == null) {
			mlam = new LocalActivityManager(this, true);
		}

		// m2 is inflated only to obtain the frame that setCheck puts in the list header.
		View m1 = View.inflate(this, R.layout.score_live_detail_activity_new1, null);
		View m2 = View.inflate(this, R.layout.framelayout, null);
		setContentView(m1);

		frame = (FrameLayout) m2.findViewById(R.id.frame);

		// An empty adapter, so the list's only visible row is the frame header.
		adapter = new ArrayAdapter<String>(this, R.layout.item_text_null, new String[] {});

		// 弹出广告
		SharedPreferences shared_gg = this.getSharedPreferences(GUANGGAO_START_TIME, Context.MODE_PRIVATE);// 获得广告开始的时间
		// IS_FIRST stays true until suc first shows the pop-up ad; IS_ONE_HOUR_LATER is read here
		// and set back to false.
		SharedPreferences.Editor editor = shared_gg.edit();
		boolean shared_is_first = shared_gg.getBoolean(IS_FIRST, true);// 默认第一次进来
		boolean shared_one_hour_later = shared_gg.getBoolean(IS_ONE_HOUR_LATER, true);
		// Writing true when the key is true or absent makes sure it exists, so suc, which reads it
		// with default false, sees true on the very first run.
		if (shared_is_first) {
			editor.putBoolean(IS_FIRST, true);
		}
		if (shared_one_hour_later) {
			editor.putBoolean(IS_ONE_HOUR_LATER, false);
		}
		editor.commit();

		initView();
		mRlTopAd.setVisibility(View.GONE);
		mTvEventName.setVisibility(View.GONE);

		String java[] = new String[] { getResources().getString(R.string.qingshaoscorelivedetail_mangroup),
				getResources().getString(R.string.qingshaoscorelivedetail_womengroup), };
		// A local adapter that shadows the adapter field; position 0 corresponds to current_sex 1.
		SpinnerAdapter adapter = new SpinnerAdapter(this, android.R.layout.simple_spinner_item, java);
		event_is_sex.setAdapter(adapter);

		sid = this.getIntent().getIntExtra("sid", 0);
		add = this.getIntent().getStringExtra("add");
		if (tool.isStrEmpty(add)) {
			add = "";
		}
		focus_list = Focus.getFocusList(this, sid);
		// Hands the activity to the ad loader.
		mThread.client(this);
		// Starts the score fetch. The onConfigurationChanged call that follows runs with sr null,
		// so it only sets up visibility.
		refresh(null);
		onConfigurationChanged(getResources().getConfiguration());
		MobclickAgent.onEvent(this, "rank_detail");
		Log.e(TAG, "onCreateonCreate");
	}

	@Override
	protected void onDestroy() {
		// Dismisses the loading dialog before the window goes away, then destroys the embedded
		// activities.
		dismissDialog();
		mlam.dispatchDestroy(isFinishing());
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		mlam.dispatchPause(this.isFinishing());

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		mlam.dispatchResume();
	}

	/**
	 * Saves top_ad's height under the "width" key that onCreate reads.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("width", top_ad.getLayoutParams().height);
	}

	/**
	 * Shares through the system chooser in one of three ways. A started event without a score URL
	 * shares a screenshot. A started event with a score URL shares the name plus that URL.
	 * Otherwise it shares the name plus the event share URL. Both text cases attach the cached
	 * event logo path as the stream.
	 */
	public void other(View v) {
		if (sr == null) {
			Log.e(TAG, "share_url3");
			mToast.loading(this);
			return;
		} else {
			// There is nothing to share when the event has neither started nor has a share URL.
			if (tool.isStrEmpty(sr.event_share_url) && sr.event_is_start == false) {
				Log.e(TAG, "share_url4" + sr.event_share_url);
				mToast.show(this, getResources().getString(R.string.qingshaoscorelivedetail_nosharecontent));
				return;
			}

		}
		// Once started and with no score share URL, a screenshot is shared as a JPEG; if saving
		// fails, nothing is shared.
		if (sr.event_is_start && tool.isStrEmpty(sr.baofen_share_url)) {
			Log.e(TAG, "截屏" + "-------" + sr.baofen_share_url);
			// 截取屏幕作为分享图片
			if (User.showNameInShare && User.user != null) {
				User.getUserName();
			}
			Bitmap b = bitmapTool.takeScreenShot(this);
			// 保存文件
			share_img_path = tool.getSDPath() + "/brand/share.jpg";
			try {
				tool.saveFile(b, share_img_path);
				share_file = new File(share_img_path);
			} catch (IOException e) {
				return;
			}
			this.intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(share_file));
			this.intent.setType("image/jpeg");

		} else {
			if (sr.event_is_start && sr.baofen_share_url != null) {
				Log.e(TAG, "event_share_url123456" + sr.baofen_share_url);
				this.intent.setType("image/*");
				this.intent.putExtra(Intent.EXTRA_TEXT, sr.realname + sr.baofen_share_url);
				this.intent.putExtra(Intent.EXTRA_STREAM,
						Uri.parse(xutilsBitmap.getPathFormUriHasCache(this, sr.event_logo)));
			} else {
				Log.e(TAG, "event_share_url" + sr.event_share_url);
				this.intent.setType("image/*");
				this.intent.putExtra(Intent.EXTRA_TEXT, sr.realname + sr.event_share_url);
				this.intent.putExtra(Intent.EXTRA_STREAM,
						Uri.parse(xutilsBitmap.getPathFormUriHasCache(this, sr.event_logo)));
			}

		}
		// NEW_TASK is set on the intent that the chooser wraps. The intent is a field, so extras
		// put by earlier calls stay on it.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activityTool.startSysActivity(this, Intent.createChooser(intent, getResources().getString(R.string.share)));

	}

	/**
	 * Drops the current data and header before refetching, so buttons treat sr as loading. The
	 * counter bump makes any fetch still running discard its result. Offline, it only stops the
	 * pull-refresh animation and sr stays null.
	 */
	public void refresh(View v) {
		sr = null;
		sortList = null;
		frame.removeAllViews();
		listview.removeHeaderView(frame);
		fetchSeq++;
		if (NetCheckReceiver.isConn(this)) {
			showDialog(this);
			// The thread captures fetchSeq when it is constructed here, after the increment.
			new ScoreFetchThread(sid).start();
		} else {
			listview.stopRefresh();
		}
	}

	void setCheck(int i) {
		// The first call after a fetch ignores i and checks only the checkbox at check_group index
		// 2 (R.id.r1), and only among visible boxes. Later calls match each box's tag against i,
		// so every checkbox tag must parse as an int.
		if (isFirstCheck == true) {
			isFirstCheck = false; // 表示不是第一次点击
			for (int i3 = 0; i3 < check_group.length; i3++) {
				// Index 1 in check_group is R.id.iv_icon, an ImageView; casting it to CheckBox
				// would throw, so it is always skipped.
				if (i3 == 1) {
					continue;
				}

				CheckBox cb_checkbox_ = (CheckBox) findViewById(check_group[i3]);
				// 为了过滤掉手机方向对应的view
				if (cb_checkbox_.getVisibility() == View.VISIBLE) {
					if (i3 == 2) {// 当前应该设置为选中状态
						cb_checkbox_.setChecked(true);
						cb_checkbox_.setClickable(false);
						continue;
					}
					cb_checkbox_.setChecked(false);
					cb_checkbox_.setClickable(true);
				}

			}
		} else {
			for (int i3 = 0; i3 < check_group.length; i3++) {
				if (i3 == 1) {
					continue;
				}
				CheckBox cb_checkbox_ = ((CheckBox) findViewById(check_group[i3]));
				String cb_checkbox_id = cb_checkbox_.getTag().toString();
				if (Integer.parseInt(cb_checkbox_id) != i) {// 当前并不应该设置为选中状态
					cb_checkbox_.setChecked(false);
					cb_checkbox_.setClickable(true);
					continue;
				}
				cb_checkbox_.setChecked(true);
				cb_checkbox_.setClickable(false);

			}
		}

		// The old embedded view and header are removed even when sr is null, so an unloaded screen
		// shows no board while the checkboxes still reflect the request.
		frame.removeAllViews();
		listview.removeHeaderView(frame);
		View m1 = null;
		if (sr == null) {
			return;
		}
		// The index selects the board: 0 leaderboard, 1 intro, 2 to 9 round k = i - 2, 10 totals,
		// 11 start-time picture. Any other index leaves the frame empty.
		switch (i) {
		case 0:
			m1 = viewTool.activity2view(mlam,
					new Intent(this, QingshaoLeaderboardActivity.class).setAction(
							QingshaoLeaderboardActivity.id + Globals.current_sex).putExtra("re", requestIndex++).putExtra("event_fenzhan_id",
							sr.event_fenzhan_id).putExtra("sid", sid));
			frame.addView(m1);
			listview.addHeaderView(frame);
			listview.setAdapter(adapter);
			break;
		case 1:
			m1 = viewTool.activity2view(mlam, new Intent(this, ScoreLiveIntroActivity.class)
					.setAction(ScoreLiveIntroActivity.id).putExtra("content", sr.event_content)
					.putExtra("event_is_baoming", sr.event_is_baoming)
					.putExtra("event_baoming_state", sr.event_baoming_state)
					.putExtra("event_id", sr.event_id).putExtra("event_baoming_pic", sr.event_baoming_pic));
			frame.addView(m1);
			listview.addHeaderView(frame);
			listview.setAdapter(adapter);
			break;
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
			// Example: i = 4 gives k = 2, which becomes the round extra and the score child index;
			// child 2 is shown only if lun_num is above 2.
			int k = i - 2;
			m1 = viewTool.activity2view(mlam,
					new Intent(this, QingshaoRoundActivity.class).setAction(QingshaoRoundActivity.id + k + Globals.current_sex)
							.putExtra("round", k).putExtra("re", requestIndex++).putExtra("event_fenzhan_id", sr.event_fenzhan_id)
							.putExtra("sid", sid));
			frame.addView(m1);
			listview.addHeaderView(frame);
			listview.setAdapter(adapter);
			if (k < sr.lun_num)
				mScore.getChildAt(k).setVisibility(View.VISIBLE);
			else
				mScore.getChildAt(k).setVisibility(View.GONE);
			break;
		case 10:
			m1 = viewTool.activity2view(mlam,
					new Intent(this, QingshaoTotalsixlunActivity.class).setAction(
							QingshaoTotalActivity.id + Globals.current_sex).putExtra("re", requestIndex++).putExtra("event_fenzhan_id",sr.event_fenzhan_id).putExtra("sid", sid));
			frame.addView(m1);
			listview.addHeaderView(frame);
			listview.setAdapter(adapter);
			break;
		case 11:
			// The start-time board receives only event_picUrl.
			m1 = viewTool.activity2view(mlam, new Intent(this, ScoreLiveStarttimeActivity.class)
					.setAction(ScoreLiveStarttimeActivity.id).putExtra("url", sr.event_picUrl));
			frame.addView(m1);
			listview.addHeaderView(frame);
			listview.setAdapter(adapter);
			break;
		}
	}

	/**
	 * Entry point for tab taps; the view's tag must parse as an integer index. In portrait the
	 * index passes through unchanged.
	 */
	public void setCheck(View v) {
		int i = Integer.parseInt(v.getTag().toString());
		Log.e(TAG, "check changechechedId" + i + ",orientation" + orientation);
		// 横屏时记住所选轮次，点击0时恢复该轮次
		if (orientation == 2 && i >= 2 && i <= 10) {
			temp_se = i;
		} else if (orientation == 2 && i == 0) {
			i = temp_se;
		}
		setCheck(i);

	}

	/**
	 * One-key share that needs the score share URL; without it the user sees the loading toast.
	 * The event logo is the share image, with a fixed fallback when the logo is empty.
	 */
	public void share(View v) {
		if (sr == null || tool.isStrEmpty(sr.baofen_share_url)) {
			mToast.loading(this);
			return;
		}
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		// 标题的内容
		oks.setTitle(sr.realname + "，星辰客户端正在直播");
		oks.setTitleUrl(sr.baofen_share_url);
		// text内容
		oks.setText(sr.intro);
		oks.setImageUrl(!tool.isStrEmpty(sr.event_logo) ? sr.event_logo
				: "https://www.brand.example/skin/images/logo_300X300.jpg");
		oks.setUrl(sr.baofen_share_url);
		oks.setComment("");
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl(sr.baofen_share_url);

		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
		// Hands the prepared share to ShareUtils together with the logo URL.
		ShareUtils.checkNeedDown(this, oks, sr.event_logo);
	}

	/**
	 * Adjusts the shared content for each target platform just before it is sent.
	 */
	class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

		@Override
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

			// Twitter and Sina Weibo get a single text with the title and the link in place of
			// sr.intro.
			if (Twitter.NAME.equals(platform.getName()) || SinaWeibo.NAME.equals(platform.getName())) {

				paramsToShare.setText(sr.realname + "，星辰客户端正在直播 " + sr.baofen_share_url);
				paramsToShare.setImageUrl(!tool.isStrEmpty(sr.event_logo) ? sr.event_logo
						: "https://www.brand.example/skin/images/logo_300X300.jpg");
			}

		}

	}

	/**
	 * Switches to tab 1 and sets intro_back, so the next finish(View) returns to a board instead
	 * of closing.
	 */
	public void starttime(View v) {
		if (sr == null) {
			mToast.loading(this);
			return;
		}
		if (sr != null) {
			setCheck(1);
			intro_back = true;
		}
	}

	boolean intro_back = false;

	@Override
	public void suc(Object m) {
		ad_list = (List<Ad>) m;
		if (ad_list != null && ad_list.size() > 0) {
			miaoZhenMonitor();
			if (ad_list.size() > 0) {
				xutilsBitmap.downImgAndMatchWidth_score(bottom_ad, ad_list.get(0).ad_file, 0);
				Globals.bottom_ad = ad_list.get(0).ad_file;
			}
			if (ad_list.size() > 1) {
				SharedPreferences shared = this.getSharedPreferences(GUANGGAO_START_TIME, Context.MODE_PRIVATE);// 获得广告开始的时间
				SharedPreferences.Editor editor = shared.edit();
				long star_time = shared.getLong(START_TIME_KEY, 0);
				boolean shared_is_first = shared.getBoolean(IS_FIRST, false);

				Log.e(TAG, "isFirst" + shared_is_first);

				long current_time = System.currentTimeMillis();// 当前时间
				// Milliseconds since the pop-up was last shown; with no stored time the start is
				// 0, so the difference is the whole current epoch time.
				long result = current_time - star_time;

				// On the first run it shows the ad and records the time. After that it shows again
				// only when the gap exceeds AD_TIME_LENGTH seconds; if that were 60, a gap of
				// 60001 ms would qualify.
				if (shared_is_first) {
					editor.putBoolean(IS_FIRST, false);
					editor.putLong(START_TIME_KEY, System.currentTimeMillis());
					Log.e(TAG, "我是第一次进来----------" + "我是第一次进来----------");
					creatPiaoFuAd();
				} else {
					if (result > Globals.AD_TIME_LENGTH * 1000) {// 广告事件间隔，单位：秒
						editor.putBoolean(IS_ONE_HOUR_LATER, true);
						editor.putLong(START_TIME_KEY, System.currentTimeMillis());
						creatPiaoFuAd();
						Log.e(TAG, "我bububuub是第一次进来" + "我bububuub是第一次进来" + "----------");
						Log.e(TAG, "Globals.AD_TIME_LENGTH**" + Globals.AD_TIME_LENGTH);
					}
				}
				editor.commit();
			}
		} else {
			bottom_ad.setVisibility(View.GONE);
		}

	}

	/**
	 * Plays event_video_url in MediaAdActivity, passing event_ad_url as its ad.
	 */
	public void video(View v) {
		if (sr == null) {
			mToast.loading(this);
			return;
		}
		this.startActivity(new Intent(this, MediaAdActivity.class).putExtra("%_TYPE_KEY_%", "%_TYPE_VIDEO_%")
				.putExtra("&_TYPE_PATH_&", sr.event_video_url).putExtra("_TYPE_AD_", sr.event_ad_url));
	}

	/**
	 * Loads the event on its own thread using the sex and add values current when it runs, and
	 * reports through mHandler: 0 for success, 1 for a null result, 2 with the network error text.
	 */
	class ScoreFetchThread extends Thread {
		int sid;
		/**
		 * Initialised in the constructor, so it records the generation of the refresh that created
		 * it.
		 */
		int seq = fetchSeq;

		public ScoreFetchThread(int sid) {
			this.sid = sid;
		}

		@Override
		public void run() {
			QingshaoScorelive scorelive;
			try {
				scorelive = NetWorkGetter.qingshao_scorelive(sid, Globals.current_sex, add);
				// A newer refresh has started, so this result is dropped without touching sr or
				// sending a message. The check covers only returned results; a NetWorkError still
				// posts message 2.
				if (seq != fetchSeq) {
					return;
				}
				if (scorelive != null) {
					// New data resets setCheck to its first-selection mode.
					isFirstCheck = true;
					sr = scorelive;
					Globals.event_banner = sr.event_banner;
					Globals.event_logo = sr.event_logo;
					mHandler.sendEmptyMessage(0);
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}

		}

	}

	/**
	 * Runs fetch results on the UI thread. Every accepted message first dismisses the loading
	 * dialog and ends pull-to-refresh, then acts on its code.
	 */
	class MHandler extends Handler {

		WeakReference<QingshaoScoreLiveDetailActivity> mActivity;

		MHandler(QingshaoScoreLiveDetailActivity a) {
			mActivity = new WeakReference<QingshaoScoreLiveDetailActivity>(a);
		}

		@Override
		public void handleMessage(Message msg) {
			QingshaoScoreLiveDetailActivity a = mActivity.get();
			// Messages that arrive after the activity is gone or destroyed are ignored.
			if (a == null || a.isDestroyed()) {
				return;
			}
			dismissDialog();
			listview.stopRefresh();
			switch (msg.what) {
			case 0:
				init();
				break;
			case 1:
				mToast.error(a);
				break;
			case 2:
				mToast.show(a, msg.obj.toString());
				break;
			case 3:
				((ImageView) a.findViewById(R.id.iv_icon)).setBackgroundDrawable(new BitmapDrawable((Bitmap) msg.obj));
				break;
			case 4:
				mToast.OutOfMemoryError(a);
				break;
			}
		}
	}

	/**
	 * Closed view shows left-aligned white 13 sp text with a 3 px left margin; dropdown rows show
	 * centred 15 sp text.
	 */
	private class SpinnerAdapter extends ArrayAdapter<String> {
		Context context;
		String[] items = new String[] {};

		public SpinnerAdapter(final Context context, final int textViewResourceId, final String[] objects) {
			super(context, textViewResourceId, objects);
			items = objects;
			this.context = context;
		}

		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			// A given convertView is reused, and its text is reset on each call.
			if (convertView == null) {
				final LayoutInflater inflater = LayoutInflater.from(context);
				convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
			}
			final TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
			tv.setText(items[position]);
			tv.setGravity(Gravity.CENTER);
			tv.setTextSize(15);
			return convertView;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				final LayoutInflater inflater = LayoutInflater.from(context);
				convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
			}
			final TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
			LinearLayout.LayoutParams paramsnew = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			paramsnew.setMargins(3, 0, 0, 0);
			tv.setText(items[position]);
			tv.setGravity(Gravity.LEFT);
			tv.setTextSize(13);
			tv.setTextColor(Color.WHITE);
			tv.setLayoutParams(paramsnew);

			return convertView;
		}
	}

	/**
	 * Calls DownLoadData.get with an ad's monitoring URL on its own thread and ignores any result.
	 */
	class miaoZhen extends Thread {
		private String url;

		public miaoZhen(String url) {
			this.url = url;
		}

		@Override
		public void run() {
			DownLoadData.get(url);
		}
	}
}
