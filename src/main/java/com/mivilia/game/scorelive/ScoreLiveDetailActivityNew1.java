/*
 * Shows one event's live scores. onCreate reads sid, fenzhan_id and action from the intent, loads
 * the bottom and floating ads, and starts a RankLoadThread that stores the fetched rank in the
 * static sr. MHandler then brings the result back to the UI thread, where init() fills the header
 * and the buttons. setCheck(int) fills the list header frame with a hosted leaderboard, intro,
 * round, total or start-time activity from the LocalActivityManager. loadToken, read and written
 * while locked on the activity, lets only the newest load publish. Leaving the page resets the
 * shared Globals fields.
 */
package com.mivilia.game.scorelive;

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
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.mivilia.LoginActivity;
import com.mivilia.math.anchor.MediaAdActivity;
import com.mivilia.network.DownLoadData;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.screenTool;
import com.mivilia.tool.tool;
import com.mivilia.tool.viewTool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.util.ShareUtils;
import com.mivilia.vo.Ad;
import com.mivilia.waika2015.Globals;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

import logging.AppLogger;

import app.loading.LoadingDialog;


public class ScoreLiveDetailActivityNew1 extends DefaultActivity {
	private static final String TAG = "ScoreLiveDetailActNew1";
	/**
	 * Holds the latest published rank result. It is null while a load is running, after refresh(),
	 * or when no load has succeeded, and every button handler checks it first. Because it is
	 * static, all instances of this activity share it.
	 */
	public static Scorerank sr;
	private ImageView top_ad;
	FrameLayout frame;
	/**
	 * Hosts the embedded activities whose windows end up in frame. onCreate, onResume, onPause and
	 * onDestroy forward the lifecycle to it.
	 */
	LocalActivityManager mlam;
	private XListView listview;
	List<Ad> ad_list;
	private ArrayAdapter<String> adapter;
	/**
	 * Comes from the "sid" intent extra and defaults to 0. It is passed to every network call and
	 * hosted activity.
	 */
	int sid;
	/**
	 * Comes from the "fenzhan_id" extra and defaults to -1.
	 */
	int fz_id;
	private Button mBtnClose;
	private ImageView mIvPiaofuAdIcon;
	/**
	 * 当前屏幕方向
	 */
	int orientation = Configuration.ORIENTATION_PORTRAIT;
	/**
	 * Comes from the "action" extra. RankLoadThread compares it, ignoring case, with
	 * "event_detail_sex" to choose the sex-split query.
	 */
	String action;
	/**
	 * 定义横屏显示哪些空间
	 */
	int[] show_in_landscape = new int[] {
			R.id.iv_icon,
			R.id.score
	};
	/**
	 * 定义竖屏显示哪些空间
	 */
	int[] show_in_portrait = new int[] {
			R.id.addView1,
			R.id.iv_icon
	};
	
	/**
	 * The tab number that landscape mode returns to. init() sets it to sr.lun_ing + 1, or to 2
	 * when there is one round, and setCheck(View) updates it for landscape taps on tabs 2 to 10.
	 * For example, lun_ing 3 gives tab 4, which setCheck turns into round index 2.
	 */
	int tempCurrent = 6;
	/**
	 * Either 1 or 2, which is the spinner position plus one. It is sent to rank_sex and appended
	 * to the action of each hosted activity, so the two groups get separate hosted pages.
	 */
	int current_sex = 1;

	/**
	 * Copied from the last published result. Once it is true, later loads use rank_sex even when
	 * action does not ask for the sex split.
	 */
	private boolean isHasSex = false;

	Spinner event_is_sex; 
	/**
	 * 根据id标签定义需要check的模块 0 总  1 介绍  2-9 各轮  10 合计  11 开始时间
	 */
	int [] check_group = new int[] {
			R.id.Top,
			R.id.iv_icon,
			R.id.r1,
			R.id.r2,
			R.id.r3,
			R.id.r4,
			R.id.r5,
			R.id.r6,
			R.id.r7,
			R.id.r8,
			R.id.total, 
			R.id.start_time
	};
	private TableRow mTableRow2;
	private RelativeLayout mRlTopAd;
	private TextView mTvTopAdTitle;
	private TextView mTvTopAdViewNum;
	private TextView mTvTopAdView;
	private ImageView mIvTopAdData;
	ImageView iv_top_pic;
	static TextView textView1;
	/**
	 * 底部广告
	 */
	ImageView bottom_ad;
	String event_banner;
	/**
	 * banner的高度,旋转屏幕时需要保存
	 */
	private int top_ad_height = 0;
	private ImageView mIvIcon;
	private TextView mTvEventName;
	private TableRow mScore;
	private Calendar c;
	/**
	 * Built in a field initializer, so it is bound to the looper of the thread that creates the
	 * activity. RankLoadThread posts what 0 (success), what 1 (null result) and what 2 (error
	 * text) to it.
	 */
	MHandler mHandler = new MHandler(this);
	private Dialog loadingDialog;
	private Dialog mAdDialog;
	/**
	 * The keys below all live in the GUANGGAO_START_TIME preference file. START_TIME_KEY holds the
	 * last time the floating ad was shown, in milliseconds.
	 */
	private static final String START_TIME_KEY = "starttime";
	private static final String IS_FIRST = "is_first";
	private static final String IS_ONE_HOUR_LATER = "is_one_hour_later";
	private static  final String GUANGGAO_START_TIME = "guanggao_start_time";
	static RelativeLayout relative_is_open;
	/**这个一位boolean,用来判断当前状态是否为介绍页*/
	boolean intro_back = false;
	/**
	 * Counts refreshes. refresh() increments it under the activity lock, and each RankLoadThread
	 * keeps the value it had when the thread was built. A mismatch at publish time means a newer
	 * refresh has started, so the older result is dropped.
	 */
	private int loadToken = 0;
	/**
	 * 初始化视图
	 */
	private void initView() {
		top_ad = (ImageView) findViewById(R.id.top_ad);
		bottom_ad = (ImageView) findViewById(R.id.bottom_ad);
		listview = (XListView) findViewById(R.id.xListView);
		// Only pull-to-refresh is on. The list never pages, because its only content is the header
		// frame.
		listview.setPullLoadEnable(false);
		listview.setPullRefreshEnable(true);
		c = Calendar.getInstance();
		// Builds the label from unpadded fields, so 9:05:07 shows as 9:5:7.
		listview.setRefreshTime(c.get(Calendar.HOUR_OF_DAY) + ":"+c.get(Calendar.MINUTE)+":"+c.get(Calendar.SECOND));
        iv_top_pic = (ImageView) findViewById(R.id.iv_top_pic);

		mRlTopAd = (RelativeLayout) findViewById(R.id.rl_top_ad);
		mTvTopAdTitle = (TextView) findViewById(R.id.tv_top_ad_title);
		mTvTopAdViewNum = (TextView) findViewById(R.id.tv_top_ad_view_num);
        
        mIvTopAdData = (ImageView) findViewById(R.id.iv_top_ad_data);
		mTvTopAdView = (TextView) findViewById(R.id.tv_top_ad_view);
		mTableRow2 = (TableRow) findViewById(R.id.tableRow2);
		mIvIcon = (ImageView) findViewById(R.id.iv_icon);
		mTvEventName = (TextView) findViewById(R.id.tv_event_name);
		mScore = (TableRow) findViewById(R.id.score);
		listview.setXListViewListener(new XListView.XListViewListener() {
			@Override
			public void onRefresh() {
				c = Calendar.getInstance();
				listview.setRefreshTime(c.get(Calendar.HOUR_OF_DAY) + ":"+c.get(Calendar.MINUTE)+":"+c.get(Calendar.SECOND));
				// A pull reruns the whole load path, the same one the refresh button uses.
				refresh(null);
			}
			@Override
			public void onLoadMore() {
			}
		});
	}

	private void miaoZhenMonitor(){
		// Starts one miaoZhen thread for each ad whose jiance_code is not empty. It is called only
		// after ad_list has been checked to be non-null and non-empty.
		for(int i = 0;i<ad_list.size();i++){
			if(!tool.isStrEmpty(ad_list.get(i).jiance_code)){
				new miaoZhen(ad_list.get(i).jiance_code).start();
			}
		}
	}

	/**
	 * 入口
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppLogger.log(TAG, "onCreate: 进来了--ScoreLiveDetailActivityNew1ScoreLiveDetailActivityNew1");
		// Takes back the banner height saved by onSaveInstanceState, or uses 0 when nothing was
		// saved.
		if (savedInstanceState!=null) {
			top_ad_height = savedInstanceState.getInt("width",0);
		}
		// When this page is embedded in a parent activity, the manager is bound to that parent;
		// standalone, it falls back to this activity. dispatchCreate has to run before setCheck
		// asks it for any hosted activity.
		mlam = new LocalActivityManager(getParent(), true);
		if (getParent()==null) {
			mlam = new LocalActivityManager(this, true);
		}
		mlam.dispatchCreate(savedInstanceState);
		View mian = View.inflate(this, R.layout.score_live_detail_activity_new1, null);
		relative_is_open = (RelativeLayout) findViewById(R.id.relative_is_open);
		View fl = View.inflate(this, R.layout.framelayout, null);
        textView1 = (TextView) findViewById(R.id.textView1);

		setContentView(mian);
		frame = (FrameLayout) fl.findViewById(R.id.frame); 
		// The adapter has no rows. setCheck sets it again after each addHeaderView so that the new
		// header frame is shown.
		adapter = new ArrayAdapter<String>(this, R.layout.item_text_null,new String[]{});
		initView();
		mTvEventName.setVisibility(View.GONE);
		// Writes the floating-ad flags before the ad response arrives. IS_ONE_HOUR_LATER is reset
		// to false here and is set back to true only when the interval branch in the ad callback
		// fires.
		SharedPreferences sharedPreferences = getSharedPreferences(GUANGGAO_START_TIME, MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		boolean isFirst = sharedPreferences.getBoolean(IS_FIRST, true);
		boolean is_one_hour_later = sharedPreferences.getBoolean(IS_ONE_HOUR_LATER, true);
		if (isFirst) {
			editor.putBoolean(IS_FIRST, true);
		}
		if (is_one_hour_later) {
			editor.putBoolean(IS_ONE_HOUR_LATER, false);
		}
		editor.commit();
		mRlTopAd.setVisibility(View.GONE);//一开始设置为不可见
		// Spinner position 0 is the first group and maps to current_sex 1; position 1 maps to 2.
		String[] items = new String[]{this.getResources().getString(R.string.qingshaoscorelivedetail_mangroup),this.getResources().getString(R.string.qingshaoscorelivedetail_womengroup)};
		event_is_sex = (Spinner) findViewById(R.id.event_is_sex);
		SpinnerAdapter spinnerAdapter = new SpinnerAdapter(this, android.R.layout.simple_spinner_item, items);
		event_is_sex.setAdapter(spinnerAdapter);
		// Clears any result left by an earlier instance, since the field is static. Until the new
		// load publishes, handlers show the loading toast.
		sr = null;
		sid = getIntent().getIntExtra("sid", 0);
		fz_id = getIntent().getIntExtra("fenzhan_id", -1);
		action = getIntent().getStringExtra("action");
		AppLogger.log(TAG, "fz_id" + "-------" + fz_id);
		AppLogger.log(TAG, "action" + "--" + action);
		// net() fetches the ad list for this sid and suc() receives it. An empty or null list
		// hides the bottom banner.
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
			@Override
			public Object net() {
				return NetWorkGetter.baofen_bottom("0", sid+"");
			}
			@Override
			public void suc(Object result) {
				ad_list = (List<Ad>) result;
				if (ad_list != null && ad_list.size() >0) {
					miaoZhenMonitor();//秒针检测
					if (ad_list.size() > 0) {
						// The first ad becomes the bottom banner. Its file is also kept in
						// Globals.bottom_ad so that the portrait branch of onConfigurationChanged
						// can reload it.
						xutilsBitmap.downImgAndMatchWidth_score(bottom_ad, ad_list.get(0).ad_file, 0);
						Globals.bottom_ad = ad_list.get(0).ad_file;
					}
					//有第二条广告时弹出飘浮广告并加以控制
					if (ad_list.size() > 1) {
						SharedPreferences sharedPreferences = getSharedPreferences(GUANGGAO_START_TIME, MODE_PRIVATE);
						SharedPreferences.Editor editor = sharedPreferences.edit();
						// A missing key reads as 0, so the elapsed time is huge and the interval
						// branch shows the ad. AD_TIME_LENGTH is in seconds and is multiplied by
						// 1000 to compare with the millisecond timestamps.
						long startTime = sharedPreferences.getLong(START_TIME_KEY, 0);
						boolean isFirst = sharedPreferences.getBoolean(IS_FIRST, false);
						AppLogger.log(TAG, "isFirst=======" + isFirst);
						long currentTime = System.currentTimeMillis();
						// Each branch that shows the ad also stores the current time, which
						// restarts the interval.
						if (isFirst) {
							editor.putBoolean(IS_FIRST, false);
							editor.putLong(START_TIME_KEY, System.currentTimeMillis());
							AppLogger.log(TAG, "我是第一次进我是第一次进来----------");
							creatPiaoFuAd();
						}else if (currentTime - startTime > Globals.AD_TIME_LENGTH * 1000) {
							editor.putBoolean(IS_ONE_HOUR_LATER, true);
							editor.putLong(START_TIME_KEY, System.currentTimeMillis());
							creatPiaoFuAd();
							AppLogger.log(TAG, "我bu是第一次进来我bububuub是第一次进来----------");
						}
						editor.commit();
					}
				}else{
					// A null or empty ad list leaves no banner to show.
					bottom_ad.setVisibility(View.GONE);
				}
			}
			
			
		}).client(this);
		// Starts the first rank load, which shows the loading dialog when there is a network
		// connection.
		refresh(null);
		// The system does not call onConfigurationChanged at creation, so the layout for the
		// current orientation is applied here by hand.
		onConfigurationChanged(getResources().getConfiguration());
		AppLogger.log(TAG, "zou几次-----走一次次 啥发票");
	}
	
	class MHandler extends Handler {
		/**
		 * A weak reference, so a message still queued does not keep a finished activity alive.
		 * Messages that arrive after destruction are dropped.
		 */
		WeakReference<ScoreLiveDetailActivityNew1> mActivity;
		
		MHandler(ScoreLiveDetailActivityNew1 ac) {
			mActivity = new WeakReference<ScoreLiveDetailActivityNew1>(ac);
		}
		@Override
		  public void handleMessage(Message msg) {
			ScoreLiveDetailActivityNew1 thisActivity = mActivity.get();
			if(thisActivity == null || thisActivity.isDestroyed())
				return;
			// Every message ends a load, so the dialog and the pull-refresh spinner are stopped
			// before the code is handled.
			thisActivity.dismissDialog();
			listview.stopRefresh();
			switch (msg.what) {
			case 0:
				thisActivity.init();break;
			case 1:
				mToast.error(thisActivity);break;
			case 2:
				mToast.show(thisActivity, msg.obj.toString());break;
			case 3:
				((ImageView)thisActivity.findViewById(R.id.iv_icon)).setBackgroundDrawable(new BitmapDrawable((Bitmap)msg.obj));break;
			case 4:
				mToast.OutOfMemoryError(thisActivity);break;

			}
		}

	}
	public  void bobao(View v) {
		// Without a result there is no bobao_id to open, so the user only gets the loading toast.
		if (sr == null) {
			mToast.loading(this);
			return;
		}
		// Passes the bobao id and the round count from the current result.
		Intent bobao = new Intent(this,BoBaoActivity.class).putExtra("bobao_id", sr.bobao_id).putExtra("lun_num", sr.lun_num);
		startActivity(bobao);
	}

	@Override
	public void finish(View v) {
		// On the intro page, with a leaderboard to return to, the back button switches back to tab
		// 0 instead of closing the page. Leaving the page resets the globals.
		if (sr != null && sr.sl != null && sr.sl.size() != 0 && sr.event_is_viewscore && intro_back) {
			AppLogger.log(TAG,"aaaaaaaaaaa");
			intro_back = false;
			// Rebuilds the leaderboard in the frame in place of the intro page.
			setCheck(0);
			Globals.current_sex = 1;
			Globals.first = true;
			return;
		}
		AppLogger.log(TAG,"bbbbbbbbb");
		Globals.bottom_ad = null;//退出页面的时候释放内存
		Globals.event_logo = null;
		Globals.event_banner = null;
		Globals.current_sex = 1;
		Globals.first = true;
		finish();
	}
	/**
	 * 底部广告的点击事件
	 * @param v
	 */
	public void bottom_ad(View v) {
		// A tap before the ad response, or after an empty one, does nothing.
		if (ad_list == null || ad_list.size() == 0) {
			return;
		}
		// The link is followed only when both the action and the action id are set.
		if (!tool.isStrEmpty(ad_list.get(0).ad_action_id)&&!tool.isStrEmpty(ad_list.get(0).ad_action)) {
			FocusLink.focus_link(ScoreLiveDetailActivityNew1.this,ad_list.get(0).ad_action, ad_list.get(0).ad_action_id,ad_list.get(0).ad_action_text);
		}
	}
	public void refresh(View v) {
		// The token bump and the clearing of sr happen under the same lock the thread uses when it
		// publishes. A thread that finishes after this point therefore sees a different token and
		// cannot overwrite the cleared state.
		synchronized (this) {
			loadToken++;
			sr = null;
		}
		// Removes the current hosted page, so the list stays empty until init() and the
		// orientation pass choose a tab again.
		frame.removeAllViews();
		listview.removeHeaderView(frame);
		// With no connection, no dialog or thread is started. sr then stays null and the page
		// stays empty until the next refresh.
		if (NetCheckReceiver.isConn(this)) {
			showDialog(this);
			new RankLoadThread(sid,fz_id).start();	
		}
	}

	class RankLoadThread extends Thread {
		int sid;
		int fz_id;
		Scorerank temp;
		/**
		 * Set when the thread object is built inside refresh(), so it equals the token value that
		 * refresh just produced.
		 */
		final int token = loadToken;
		public RankLoadThread(int sid,int fz_id) {
			this.sid = sid;
			this.fz_id = fz_id;
		}

		@Override
		public void run() {
			try {
				// Asks for one group's ranking when the intent action asks for it, or when the
				// previous result said the event is split by sex.
				if (action.equalsIgnoreCase("event_detail_sex") || isHasSex) { 
					temp = NetWorkGetter.rank_sex(sid,fz_id,current_sex);
				}else{
					temp = NetWorkGetter.rank(sid,fz_id);
				}
				if (temp != null) {
					// Compares the token and publishes while holding the activity lock, so the
					// publish cannot interleave with a concurrent refresh().
					synchronized (ScoreLiveDetailActivityNew1.this) {
						if (token != loadToken) {
							return;
						}
						sr = temp;
						isHasSex = temp.event_is_sex;
						Globals.event_banner = sr.event_banner;
						Globals.event_logo = sr.event_logo;
						// Sent while still holding the lock. init() runs later on the handler
						// thread and reads sr again.
						mHandler.sendEmptyMessage(0);	
					}
				}else{
					mHandler.sendEmptyMessage(1);
				}
				
			} catch (NetWorkError e) {
				// Sends the error's message text, which MHandler shows as a toast.
				mHandler.sendMessage(mHandler.obtainMessage(2,e.message));
			}
		}
	}

	void init() {
		if (sr == null) {
			return;
		}

		mTvTopAdTitle.setText(sr.realname);
		// The view count and its label appear only when the count is neither empty nor "0";
		// otherwise they keep their space but are invisible.
		if (!tool.isStrEmpty(sr.view_num) && !sr.view_num.equalsIgnoreCase("0")) {
			mTvTopAdViewNum.setVisibility(View.VISIBLE);
			mTvTopAdView.setVisibility(View.VISIBLE);
			mTvTopAdViewNum.setText(sr.view_num);
		}else {
			mTvTopAdViewNum.setVisibility(View.INVISIBLE);
			mTvTopAdView.setVisibility(View.INVISIBLE);
		}
		// The data-report icon and the header click appear only when a report URL exists. The
		// click opens that URL in the web share page, using it both to display and to share.
		if (TextUtils.isEmpty(sr.shuju_baogao_url.toString())) {
			mIvTopAdData.setVisibility(View.GONE);
		}else {
			mIvTopAdData.setVisibility(View.VISIBLE);
			mRlTopAd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(ScoreLiveDetailActivityNew1.this, WebUidShareActivity.class).putExtra("url", sr.shuju_baogao_url).putExtra("share_url", sr.shuju_baogao_url).putExtra("share_logo", sr.event_logo));
				}
			});
		}
		xutilsBitmap.downImg(iv_top_pic, sr.event_logo, 0);
		// With a banner, top_ad shows it at 96 by 60 dp. Otherwise it shows the event logo at 60
		// by 60 dp.
		if (!tool.isStrEmpty(Globals.event_banner) ) {
			mIvIcon.setVisibility(View.GONE);
			xutilsBitmap.downImg(top_ad, Globals.event_banner, 0);
			float width = screenTool.dp2px(getApplicationContext(), 96);
			float height = screenTool.dp2px(getApplicationContext(), 60);
			top_ad.setLayoutParams(new RelativeLayout.LayoutParams((int)width, (int)height));
		}else{
			mIvIcon.setVisibility(View.GONE);
			xutilsBitmap.downImg(top_ad, sr.event_logo, 0);
			float width = screenTool.dp2px(getApplicationContext(), 60);
			float height = screenTool.dp2px(getApplicationContext(), 60);
			top_ad.setLayoutParams(new RelativeLayout.LayoutParams((int)width, (int)height));
		}
		mRlTopAd.setVisibility(View.VISIBLE);//顶部广告可见
		// Round tabs start at number 2, because setCheck maps tab n to round n - 2.
		tempCurrent = sr.lun_ing + 1;
		// With a single round, children 8 and 0 of the score row are hidden and the tab is fixed
		// at 2, which is round 0.
		if (sr.lun_num == 1) {
			mScore.getChildAt(8).setVisibility(View.GONE);
			mScore.getChildAt(0).setVisibility(View.GONE);
			tempCurrent = 2;//決賽id为2
		}
		// The leaderboard tab can be tapped only when the result carries a leaderboard list.
		if (sr.sl == null) findViewById(R.id.Top).setEnabled(false);
		else findViewById(R.id.Top).setEnabled(true);
		// The broadcast buttons work only when bobao_id is set and is not "0". Otherwise they are
		// greyed out and the bobao entry is hidden.
		if (!tool.isStrEmpty(sr.bobao_id) && !sr.bobao_id.equalsIgnoreCase("0")) {
			findViewById(R.id.audio1).setClickable(true);
			findViewById(R.id.audio2).setClickable(true);
			findViewById(R.id.audio1).setBackgroundResource(R.drawable.mathcenter_2_zhiobo_visible);
			findViewById(R.id.audio2).setBackgroundResource(R.drawable.mathcenter_2_zhiobo_visible);
		}else{
			findViewById(R.id.audio1).setClickable(false);
			findViewById(R.id.audio1).setBackgroundResource(R.drawable.scorelive_detail_zhibo);
			findViewById(R.id.audio2).setBackgroundResource(R.drawable.scorelive_detail_zhibo);
			findViewById(R.id.audio2).setClickable(false);
			findViewById(R.id.scorelive_bobao).setVisibility(View.GONE);
		}
		// The same pattern for video: no URL means disabled buttons and a hidden video entry.
		if (tool.isStrEmpty(sr.event_video_url)) {
			findViewById(R.id.video1).setClickable(false);
			findViewById(R.id.video2).setClickable(false);
			findViewById(R.id.video1).setBackgroundResource(R.drawable.mathcenter_2_video_invisible);
			findViewById(R.id.video2).setBackgroundResource(R.drawable.mathcenter_2_video_invisible);
			findViewById(R.id.scorelive_videl).setVisibility(View.GONE);
		}else {
			findViewById(R.id.video1).setClickable(true);
			findViewById(R.id.video2).setClickable(true);
			findViewById(R.id.video1).setBackgroundResource(R.drawable.mathcenter_2_video_visible);
			findViewById(R.id.video2).setBackgroundResource(R.drawable.mathcenter_2_video_visible);
		}
		AppLogger.log(TAG, "==检测: static_sr.lun_num:" + sr.lun_num);
		// Shows the first lun_num of the eight round cells. For example, lun_num 3 leaves children
		// 0 to 2 visible and 3 to 7 gone.
		for (int i = 0; i < 8; i++) {
					if (i < sr.lun_num) {
						mScore.getChildAt(i).setVisibility(View.VISIBLE);
						AppLogger.log(TAG, mScore.getChildAt(i) + "asfas" + mScore.getChildAt(i));
					}else{
						mScore.getChildAt(i).setVisibility(View.GONE);
					}
				}
				AppLogger.log(TAG, "static_sr.event_is_sex" + sr.event_is_sex);
				// The spinner shows only for sex-split events, preset to the current group.
				if (sr.event_is_sex) {
					event_is_sex.setVisibility(View.VISIBLE);
					event_is_sex.setSelection(current_sex - 1);
					event_is_sex.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long id) {
							// Selecting the group already in use is ignored. This keeps the
							// setSelection call above from starting a second load when the
							// listener fires.
							if (current_sex != position + 1) {
								current_sex = position+1;
								refresh(null);
							}
						}
						@Override
						public void onNothingSelected(AdapterView<?> parent) {
							parent.setSelection(0);
						}
					});
				}else{
					event_is_sex.setVisibility(View.GONE);
				}
				//横竖屏切换显示问题
				onConfigurationChanged(getResources().getConfiguration());
				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					if (!tool.isStrEmpty(Globals.event_banner) ) {
						mIvIcon.setVisibility(View.GONE);
						xutilsBitmap.downImg(top_ad, Globals.event_banner, 0);
						float width = screenTool.dp2px(getApplicationContext(), 96);
						float height = screenTool.dp2px(getApplicationContext(), 60);
						top_ad.setLayoutParams(new RelativeLayout.LayoutParams((int)width, (int)height));
					}else{
						mIvIcon.setVisibility(View.GONE);
						xutilsBitmap.downImg(top_ad, sr.event_logo, 0);
					}
				}else {
					if (!tool.isStrEmpty(Globals.event_banner) ) {
						xutilsBitmap.downImg(mIvIcon, Globals.event_banner, R.drawable.loads);
						float width = screenTool.dp2px(getApplicationContext(), 88);
						float height = screenTool.dp2px(getApplicationContext(), 55);
						mIvIcon.setLayoutParams(new TableRow.LayoutParams((int)width, (int)height));
				}else{
						xutilsBitmap.downImg(mIvIcon, Globals.event_logo, R.drawable.loads);
					}
				}	
				
	}

	public void starttime(View v) {
		if (sr == null) {
			mToast.loading(this);
			return;
		}if (sr!=null) {
			setCheck(1);
			intro_back = true;//当前页面为介绍页
		}
	}
	public void share(View v) {
		// The share is refused unless a score share URL exists, even though event_share_url is
		// used for events that have not started.
		if (sr==null || tool.isStrEmpty(sr.baofen_share_url)) {
			mToast.loading(this);
			return;
		}
		final OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize();
		// 标题
		oks.setTitle(sr.realname+"，云雀客户端正在直播");
		String shareUrl = "";
		// Events that have started share the score page; the rest share the event page.
		shareUrl = sr.event_is_start ? sr.baofen_share_url : sr.event_share_url;
		// 标题的网络链接
		oks.setTitleUrl(shareUrl);
		// 分享文本
		oks.setText(sr.intro);
		// 图片的网络路径
		String filename = "https://www.golfapp.example/skin/images/logo_300X300.jpg";
		// Uses the event logo as the share image when there is one, and the fixed default image
		// otherwise.
		if (!tool.isStrEmpty(sr.event_logo)) {
			filename = sr.event_logo;
		}
		
		oks.setImageUrl(filename);
		oks.setUrl(shareUrl);
		// 分享应用名称
		oks.setSite(getString(R.string.app_name));
		// 分享此内容的网站地址
		oks.setSiteUrl(shareUrl);
		// 按平台定制分享内容
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
		// ShareUtils receives the prepared share together with the event logo URL.
		ShareUtils.checkNeedDown(this, oks, sr.event_logo);
	}
	class ShareContentCustomizeDemo implements  ShareContentCustomizeCallback {
		
		@Override
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			// For Twitter and Sina Weibo only, the text is replaced by the event name plus the
			// chosen link, and the image uses the same logo fallback.
			if (Twitter.NAME.equals(platform.getName())||SinaWeibo.NAME.equals(platform.getName()))
			{
				paramsToShare.setText(sr.event_is_start ?   sr.realname+"，云雀客户端正在直播 "+sr.baofen_share_url: sr.realname+"，云雀客户端正在直播 "+sr.event_share_url);
				String filename = "https://www.golfapp.example/skin/images/logo_300X300.jpg";
				if (!tool.isStrEmpty(sr.event_logo)) {
					filename = sr.event_logo;
				}
				paramsToShare.setImageUrl(filename);
			}
			
		}
		
	}
	@Override
	protected void onResume() {
		// Forwards the resume both to analytics and to the hosted activities.
		super.onResume();
		MobclickAgent.onResume(this);
		mlam.dispatchResume();
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Tells the hosted activities whether this pause is part of finishing.
		mlam.dispatchPause(isFinishing());
	}
	@Override
	protected void onDestroy() {
		// The loading dialog is closed before super.onDestroy, so its window is not left attached
		// to a destroyed activity.
		dismissDialog();
		mlam.dispatchDestroy(isFinishing());
		super.onDestroy();
	}
	/**
	 * 横竖屏切换控制事件的实践分发 组件
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		AppLogger.log(TAG, "onConfigurationChanged: 进来了");
		
		// Reads the orientation from the current resources, not from newConfig. This is why
		// onCreate and init() can call it with the current configuration.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			mTableRow2.setVisibility(View.VISIBLE);
			mRlTopAd.setVisibility(View.GONE);//横屏时顶部广告消失
			bottom_ad.setVisibility(View.GONE);
            if (!tool.isStrEmpty(Globals.event_banner) ) {
                xutilsBitmap.downImg(mIvIcon, Globals.event_banner, R.drawable.loads);
                float width = screenTool.dp2px(getApplicationContext(), 88);
                float height = screenTool.dp2px(getApplicationContext(), 55);
                mIvIcon.setLayoutParams(new TableRow.LayoutParams((int)width, (int)height));
            }else{
                xutilsBitmap.downImg(mIvIcon, Globals.event_logo, R.drawable.loads);
            }
			orientation = Configuration.ORIENTATION_LANDSCAPE;//设置为横屏
			AppLogger.log(TAG, "==当前屏幕为横屏");
			// Hides the portrait-only views: addView1 and iv_icon.
			for (int i = 0; i < show_in_portrait.length; i++) {
				findViewById(show_in_portrait[i]).setVisibility(View.GONE);
			}
			// Without a banner, each pass hides audio2, video2 and start_time and skips the
			// landscape ids. With a banner, both landscape ids are hidden.
			for (int i = 0; i < show_in_landscape.length; i++) {
                if(tool.isStrEmpty(Globals.event_banner)){
                    findViewById(R.id.audio2).setVisibility(View.GONE);
                    findViewById(R.id.video2).setVisibility(View.GONE);
                    findViewById(R.id.start_time).setVisibility(View.GONE);
                    continue;
                }
				findViewById(show_in_landscape[i]).setVisibility(View.GONE);
			}
			// The last landscape entry, the score row, is then always shown, and the icon is made
			// visible again.
			findViewById(show_in_landscape[show_in_landscape.length - 1]).setVisibility(View.VISIBLE);
			mIvIcon.setVisibility(View.VISIBLE);

			AppLogger.log(TAG, "configuradionChange: static_sr:" + sr + "--tempCurrent:" + tempCurrent);
			// Landscape opens the remembered round or total tab.
			if (sr != null) {
				setCheck(tempCurrent);
			}
			//横屏设置
			if (!tool.isStrEmpty(Globals.event_banner) ) {
				xutilsBitmap.downImg(mIvIcon, Globals.event_banner, R.drawable.loads);
				float width = screenTool.dp2px(getApplicationContext(), 88);
				float height = screenTool.dp2px(getApplicationContext(), 55);
				mIvIcon.setLayoutParams(new TableRow.LayoutParams((int)width, (int)height));
			}else{
				xutilsBitmap.downImg(mIvIcon, Globals.event_logo, R.drawable.loads);
			}
			//横竖屏展示问题
			if (sr != null) {
				// If scores are not viewable, the intro tab replaces the round tab and the score
				// row is hidden. A single-round event also hides the row and shows the event name
				// in its place.
				if (!sr.event_is_viewscore) {
					AppLogger.log(TAG, "static_sr.event_is_viewscore" + sr.event_is_viewscore);
					setCheck(1);
					mScore.setVisibility(View.GONE);
				}else{
					mScore.setVisibility(View.VISIBLE);
				}	
				if (sr.lun_num == 1) {
					mScore.setVisibility(View.GONE);
					mTvEventName.setVisibility(View.VISIBLE);
					mTvEventName.setText(sr.realname);
				}
			}
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			mTableRow2.setVisibility(View.GONE);
			// These values are raw pixels, not dp.
			mIvIcon.getLayoutParams().height = 200;
			mIvIcon.getLayoutParams().width = 200;
			mRlTopAd.setVisibility(View.VISIBLE);//竖屏顶部广告可见
			bottom_ad.setVisibility(View.VISIBLE);
			orientation = Configuration.ORIENTATION_PORTRAIT;//设置为竖屏(1)
			AppLogger.log(TAG, "==当前屏幕为竖屏");
			for (int i = 0; i < show_in_landscape.length; i++) {
				findViewById(show_in_landscape[i]).setVisibility(View.GONE);
			}
			AppLogger.log(TAG, "==当前屏幕为竖屏大锅饭");
			// With a banner, addView1 and iv_icon are hidden. Without one, audio1, video1,
			// start_time and the icon are hidden.
			for (int i = 0; i < show_in_portrait.length; i++) {
				if (!tool.isStrEmpty(Globals.event_banner)) {
					mRlTopAd.setVisibility(View.VISIBLE);
					findViewById(show_in_portrait[i]).setVisibility(View.GONE);		
					AppLogger.log(TAG, "==当前屏幕为竖屏二胎");
				}else{
					findViewById(R.id.audio1).setVisibility(View.GONE);
					findViewById(R.id.video1).setVisibility(View.GONE);
					findViewById(R.id.start_time).setVisibility(View.GONE);
					mIvIcon.setVisibility(View.GONE);
				}
			}
			AppLogger.log(TAG, "==当前屏幕为竖屏染发");
			//竖屏设置
			if (sr != null) {
				AppLogger.log(TAG, "==static_sr:" + sr + "===");
				AppLogger.log(TAG, "==当前屏幕为竖屏染发" + "==" + sr.event_is_viewscore);
				// Portrait opens the leaderboard only when there is a non-empty list and scores
				// are viewable; otherwise it opens the intro.
				if (sr.sl != null && sr.sl.size() != 0&&sr.event_is_viewscore) {
					AppLogger.log(TAG,"lijing----"+sr.event_is_viewscore);
					setCheck(0);
				}else{
					AppLogger.log(TAG, "static_sr.event_is_viewscore" + sr.event_is_viewscore);
					setCheck(1);
				}	

			}
			// Reloads the bottom banner from the file kept by the ad callback, since landscape hid
			// it.
			if(Globals.bottom_ad !=null){
				xutilsBitmap.downImgAndMatchWidth_score((ImageView)getWindow().getDecorView().findViewById(R.id.bottom_ad), Globals.bottom_ad, 0);
			}

		}

	}
	/**
	 * 加载直播数据
	 */
	public void video(View v) {
		if (sr == null) {
			mToast.loading(this);
			return;
		}
		// Sends the video URL and the ad URL under the literal extra keys shown.
		startActivity(new Intent(this, MediaAdActivity.class)
						.putExtra("%_TYPE_KEY_%", "%_TYPE_VIDEO_%")
	                    .putExtra("&_TYPE_PATH_&", sr.event_video_url)
	                    .putExtra("_TYPE_AD_", sr.event_ad_url));
	}

	/**
	 * 加载音频数据
	 * @param v
	 */
	public void audio(View v) {
		if (sr == null) {
			mToast.loading(this);
			return;
		}
		// A user who is not logged in is sent to LoginActivity, and the broadcast is not opened
		// afterwards.
		if (User.user == null) {
			Intent login = new Intent(this,LoginActivity.class);
			startActivity(login);
		}else {
			Intent zhibo = new Intent(this,BoBaoActivity.class).putExtra("bobao_id", sr.bobao_id);
			startActivity(zhibo);
		}
	}

	/**
	 * 创建飘浮广告
	 */
	private void creatPiaoFuAd() {
        // Portrait is locked while the floating ad shows. Every dismiss path unlocks it back to the
        // sensor, so any new exit path must do the same.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
		mAdDialog = new Dialog(this, R.style.dialog);
		View piaofu_view = LayoutInflater.from(this).inflate(R.layout.scorelive_piaofu_add_layout, null);
		mBtnClose = (Button) piaofu_view.findViewById(R.id.btn_close);
		mIvPiaofuAdIcon = (ImageView) piaofu_view.findViewById(R.id.iv_piaofu_ad_icon);
		// Uses the second ad; the caller shows this dialog only when ad_list has more than one
		// entry.
		xutilsBitmap.downImg(mIvPiaofuAdIcon, ad_list.get(1).ad_file, R.drawable.small_load_null);
		mAdDialog.setContentView(piaofu_view);
		// A touch outside does not close the dialog. A back press cancels it, and onCancel
		// restores sensor rotation.
		mAdDialog.setCanceledOnTouchOutside(false);
		mAdDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			}
		});
		mAdDialog.show();
		// The close button appears only when the ad allows it. Otherwise back is the only way to
		// close the dialog short of tapping the ad.
		if (ad_list.get(1).ad_is_close) {
			mBtnClose.setVisibility(View.VISIBLE);
		}else {
			mBtnClose.setVisibility(View.GONE);
		}
		mBtnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mAdDialog.dismiss();
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			}
		});//关闭广告
		mIvPiaofuAdIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When the ad has no action, its ad_url is passed in the action's place.
				if (tool.isStrEmpty(ad_list.get(1).ad_action)) {
					FocusLink.focus_link(ScoreLiveDetailActivityNew1.this,ad_list.get(1).ad_url, ad_list.get(1).ad_action_id,ad_list.get(1).ad_logo);
				}else {
					FocusLink.focus_link(ScoreLiveDetailActivityNew1.this,ad_list.get(1).ad_action, ad_list.get(1).ad_action_id,ad_list.get(1).ad_logo);
				}
				mAdDialog.dismiss();
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			}
		});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves top_ad's current height under "width", which onCreate restores into top_ad_height.
		outState.putInt("width", top_ad.getLayoutParams().height);
	}

	@Override
	public void onBackPressed() {
		// Performs the same Globals reset as finish(View), but skips its step of going back from
		// the intro tab.
		Globals.bottom_ad = null;//退出页面的时候释放内存
		Globals.event_logo = null;
		Globals.event_banner = null;
		Globals.current_sex = 1;
		Globals.first = true;
		super.onBackPressed();
	}

	/**
	 * 显示加载进度对话框
	 * @param context
	 */
	private void showDialog(Context context) {
		// A single dialog is created once and reused. Back can cancel it, but the load thread
		// keeps running.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			return;
		}
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.create(context, "");
			loadingDialog.setCancelable(true);
			loadingDialog.setCanceledOnTouchOutside(false);
		}

		loadingDialog.show();
	}

	/**
	 * 取消显示加载进度对话框
	 */
	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	void setCheck(int currentId) {
		AppLogger.log(TAG, "setCheck: checkedId:" + currentId);
		// Each CheckBox's tag holds its tab number from 0 to 11. Index 1 is iv_icon, an ImageView,
		// so it is skipped before the cast. The tab being opened is checked and made unclickable,
		// so tapping it again does nothing.
		for (int i = 0; i < check_group.length; i++) {
			if (i!=1) {
				CheckBox rb = (CheckBox) (findViewById(check_group[i]));
				if (Integer.parseInt(rb.getTag().toString()) != currentId) {
					rb.setChecked(false);
					rb.setClickable(true);
				}else {
					rb.setChecked(true);
					rb.setClickable(false);
				}
			}
		}
		// Clears the frame on every call. When sr is null the page is left empty.
		frame.removeAllViews();
		listview.removeHeaderView(frame);
		
		if (sr == null) {
			return;
		}
		switch (currentId) {
		case 0:
			// The leaderboard returns early because it sets its header and adapter itself. Its
			// action ends with current_sex, so each group gets a separate hosted page.
			frame.addView(viewTool.activity2view(mlam, new Intent(this , ScoreliveLeaderboardActivity.class).setAction(ScoreliveLeaderboardActivity.id +current_sex ).putExtra("sl", sr).putExtra("sid", sid).putExtra("event_fenzhan_id", fz_id)));
			listview.addHeaderView(frame);
			listview.setAdapter(adapter);
			AppLogger.log(TAG, "ssssssss" + "第二次走过");
			return;
		case 1:
			frame.addView(viewTool.activity2view(mlam, new Intent(this, ScoreLiveIntroActivity.class).setAction(ScoreLiveIntroActivity.id.toString()).putExtra("content", sr.event_content).putExtra("event_is_baoming", sr.event_is_baoming).putExtra("event_baoming_state", sr.event_baoming_state).putExtra("event_id", sr.event_id).putExtra("event_baoming_pic", sr.event_baoming_pic)) );
			AppLogger.log(TAG, "ssssssss" + sr.event_is_baoming +"-----"+ sr.event_baoming_state + "--------" + sr.event_id + "-----------" + sr.event_baoming_pic);
			break;
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
			// Round index = tab - 2; for example, tab 4 shows round 2, and that round's cell in
			// the score row is shown only if 2 < lun_num.
			int temp = currentId - 2;
			frame.addView(viewTool.activity2view(mlam, new Intent(this, ScoreLiveRoundActivity.class).setAction(ScoreLiveRoundActivity.id +temp+current_sex).putExtra("round", temp).putExtra("st", sr).putExtra("sid", sid).putExtra("event_fenzhan_id", fz_id)));
			AppLogger.log(TAG, "asfasfasfasfsafasf" + ScoreLiveRoundActivity.id +temp+current_sex + "==" + temp + "===" + sr +" " + sid + "pp" + fz_id);
			listview.addHeaderView(frame);
			listview.setAdapter(adapter);
			if (temp < sr.lun_num) {//该轮成绩还未出时隐藏
				mScore.getChildAt(temp).setVisibility(View.VISIBLE);
			}else{
				mScore.getChildAt(temp).setVisibility(View.GONE);
			}
			return;
		case 10:
			frame.addView(viewTool.activity2view(mlam, new Intent(this, ScoreLiveTotalActivity.class).setAction(ScoreLiveTotalActivity.id +current_sex).putExtra("st", sr).putExtra("sid", sid)));
			AppLogger.log(TAG, "==加载Total:sid:" + sid);
			break;
        case 11:
            frame.addView(viewTool.activity2view(mlam, new Intent(this, ScoreLiveStarttimeActivity.class).setAction(ScoreLiveStarttimeActivity.id).putExtra("url", sr.event_picUrl)));
            break;
		// Any other number leaves the frame empty and detached from the list.
		default:
			return;
		}
		listview.addHeaderView(frame);
		listview.setAdapter(adapter);
	}

	/**
	 * 检测点击事件
	 */
	public void setCheck(View v) {
		// In landscape, a tap on a round or total tab is remembered in tempCurrent, and a tap on
		// tab 0 reopens that remembered tab. For example, tapping 5 and then 0 shows round 3 both
		// times.
		int checkedId = Integer.parseInt(v.getTag().toString());
		AppLogger.log(TAG, "check changechechedId" + checkedId + "," + "orientation" + orientation);
		if(orientation == Configuration.ORIENTATION_LANDSCAPE && checkedId >= 2 && checkedId <= 10){
			tempCurrent = checkedId;
		}else if (orientation == Configuration.ORIENTATION_LANDSCAPE && checkedId == 0) {
			checkedId = tempCurrent;
		}
		setCheck(checkedId);
	}
	
	/**
	 * Dropdown rows are centred at 15sp. The closed spinner shows white, left-aligned 13sp text
	 * with a 3 px left margin.
	 */
	private class SpinnerAdapter extends ArrayAdapter<String> {
		  Context context;
		    String[] items;
		   
		    public SpinnerAdapter(final Context context,
		        final int textViewResourceId, final String[] objects) {
		      super(context, textViewResourceId, objects);
		      this.items = objects;
		      this.context = context;
		    }
		   
		    @Override
		    public View getDropDownView(int position, View convertView,
		        ViewGroup parent) {
		   
		      // Reuses a recycled row when one is given, and inflates the platform dropdown layout
		      // only when there is none.
		      if (convertView == null) {
		        LayoutInflater inflater = LayoutInflater.from(context);
		        convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
		      }
		   
		      TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
		      tv.setText(items[position]);
		      tv.setGravity(Gravity.CENTER);
		      tv.setTextSize(15);
		      return convertView;
		    }
		   
		    @Override
		    public View getView(int position, View convertView, ViewGroup parent) {

		      if (convertView == null) {
		        LayoutInflater inflater = LayoutInflater.from(context);
		        convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
		      }
		      LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
		    		    ViewGroup.LayoutParams.WRAP_CONTENT,
		    		    ViewGroup.LayoutParams.WRAP_CONTENT
		    		);
		      param.setMargins(3, 0, 0, 0);
		      TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
		      tv.setText(items[position]);
		      tv.setGravity(Gravity.LEFT);
		      tv.setTextColor(Color.WHITE);
		      tv.setTextSize(13);
		      tv.setLayoutParams(param);
		      return convertView;
		    }
	}

    /**
     * Each instance sends a single GET to its url on its own thread, and the response is not used.
     */
    class miaoZhen extends  Thread {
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
