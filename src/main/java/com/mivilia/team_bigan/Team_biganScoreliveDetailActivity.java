/*
 * Shows the live score detail page for one event, whose id and now_fenzhan_id arrive as launch
 * extras. Each DataLoader callback pairs a net() request with a suc() handler: one fetches the ad
 * list, and this class's own net()/suc() fetches the event data. refresh() re-fetches with
 * Globals.current_sex. The event data is kept in static_sr and copied into Globals fields, where
 * onConfigurationChanged, setCheck, finish(View) and onBackPressed read or reset them. The page
 * body is another activity started through the LocalActivityManager mlam, turned into a view, put
 * in frame and attached as the only header of the XListView. setCheck(int) chooses that page by a
 * numeric tag.
 */
package com.mivilia.team_bigan;

import android.app.Dialog;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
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
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.WebUidShareActivity;
import com.mivilia.bobao.BoBaoActivity;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.game.scorelive.ScoreLiveIntroActivity;
import com.mivilia.game.scorelive.ScoreLiveStarttimeActivity;
import com.mivilia.LoginActivity;
import com.mivilia.math.anchor.MediaAdActivity;
import com.mivilia.network.DownLoadData;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.qingshaonian.QingshaoGroup;
import com.mivilia.qingshaonian.QingshaoScorelive;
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
import java.util.Calendar;
import java.util.List;

import app.loading.LoadingDialog;

public class Team_biganScoreliveDetailActivity extends FragmentActivity
		implements DataLoader.DataCallback {

	// 比分直播详情的页面数据来源
	public static QingshaoScorelive static_sr;
	/**
	 * Set by starttime() and cleared by finish(View). While true, the back button on the page
	 * returns to the leaderboard instead of closing the activity.
	 */
	boolean intro_back = false;
	/**
	 * Filled by the ad loader in onCreate. Entry 0 feeds the bottom banner and bottom_ad(View).
	 * Entry 1, when present, feeds the pop-up dialog built by creatPiaoFuAd.
	 */
	List<Ad> ad_list;
	ImageView bottom_ad;
	/**
	 * Built once per activity and reused by each other() call, which sets its type and adds extras
	 * to this same object.
	 */
	Intent intent = new Intent(Intent.ACTION_SEND);
	private TextView mTvTopAdTitle; // 置顶图上的赛事名称
	private TextView mTvTopAdViewNum; // 置顶图右下角的浏览人数
	private TextView mTvTopAdView; // 置顶图右下角的“浏览”
	private ImageView mIvTopAdData; // 置顶图右下角的跳转数据的Icon
	private ImageView mIvIcon;
	private ImageView mIvPiaofuAdIcon; // 飘腹广告
	private Button mBtnClose; // 关闭
	FrameLayout frame;
	private ImageView top_ad;
	private XListView listview;
	ImageView weixin_img;
	private ArrayAdapter<String> adapter;
	Spinner spinner, event_is_sex;
	private TableRow mScore;
	private TableRow mTableRow2;
	private RelativeLayout mRlTopAd;
	private Dialog loadingDialog; // loading 界面
	private TextView mTvEventName; // 1 轮赛的时候用的，显示赛事名称
	private static final String GUANGGAO_START_TIME = "guanggao_start_time";
	private static final String START_TIME_KEY = "starttime";
	// 是不是第一次进入
	private static final String IS_FIRST = "is_first";
	// 进入的时间是不是超过了规定的时间
	private static final String IS_ONE_HOUR_LATER = "is_one_hour_later";
	private Dialog mAdDialog;
	int sid;
	/**
	 * Read from the launch intent in onCreate, with 0 when the extra is absent. It is sent as a
	 * decimal string with every network request and to every hosted page, together with
	 * now_fenzhan_id.
	 */
	int event_id;
	int now_fenzhan_id;
	String add;
	File share_file;
	String share_img_path;
	LocalActivityManager mlam;
	/**
	 * Labels for the round spinner. suc() replaces them when lun_num is above 4. For example,
	 * lun_num 6 gives R1 through R6 plus TOTAL, which is seven entries, and the last index, 6,
	 * means totals.
	 */
	String[] spinner_str = { "R1", "R2", "R3", "R4", "TOTAL" };
	/**
	 * 1 for portrait and 2 for landscape, written by onConfigurationChanged. setCheck(View) reads
	 * it to decide whether a tapped tag is remembered or redirected.
	 */
	int orientation = 1;
	/**
	 * onConfigurationChanged hides one of these two id lists and then shows the other. Because
	 * iv_icon is in both lists, it ends up visible in landscape and hidden in portrait.
	 */
	int[] show_in_landscape = new int[] { // 横屏时要显示的部分
	R.id.iv_icon, R.id.score };
	int[] show_in_portrait = new int[] { // 竖屏时要显示的部分
	R.id.addView1, R.id.iv_icon };
	/**
	 * The setCheck tag that is reopened when the screen turns landscape. suc() sets it to lun_ing
	 * + 1, so lun_ing 3 gives tag 4, which setCheck maps to round index 2. When lun_num is 1, it
	 * is forced to 2, which is round index 0.
	 */
	int temp_se = 6;

	@Override
	public Object net() {
		Log.e("event_id------", event_id + "");
		Log.e("now_fenzhan_id-----", now_fenzhan_id + "");
		return NetWorkGetter.team_bigan_normal(event_id + "",
				now_fenzhan_id + "");
	}

	// 比分直播详情数据返回后刷新界面
	@Override
	public void suc(Object data) {
		// Ends the pull-to-refresh animation before the result is applied. A refresh started by
		// pulling the list therefore stops here.
		listview.stopRefresh();

		// The result must be a QingshaoScorelive, or this cast throws. It becomes the shared
		// static_sr that all the button handlers check.
		static_sr = (QingshaoScorelive) data;
		xutilsBitmap.downImg(weixin_img, static_sr.event_logo, 0);
		// These copies let onConfigurationChanged choose the icon image and the visible score
		// columns without reading static_sr. finish(View) and onBackPressed clear them when the
		// page is left.
		Globals.event_banner = static_sr.event_banner;
		Globals.lun_ing = static_sr.lun_ing;
		Globals.event_logo = static_sr.event_logo;
		Globals.lun_num = static_sr.lun_num;
		mRlTopAd.setVisibility(View.VISIBLE);
		temp_se = Globals.lun_ing + 1;
		Log.e("fdafdafdasfdafdtester", static_sr.lun_num + "");
		mTvTopAdTitle.setText(static_sr.realname);
		// The view count and its label appear only when view_num is non-empty and not "0".
		// Otherwise they are made INVISIBLE, which keeps their space in the layout.
		if (!TextUtils.isEmpty(static_sr.view_num)
				&& !static_sr.view_num.equalsIgnoreCase("0")) {
			mTvTopAdViewNum.setVisibility(View.VISIBLE);
			mTvTopAdView.setVisibility(View.VISIBLE);
			mTvTopAdViewNum.setText(static_sr.view_num);
		} else {
			mTvTopAdViewNum.setVisibility(View.INVISIBLE);
			mTvTopAdView.setVisibility(View.INVISIBLE);
		}
		if (TextUtils.isEmpty(static_sr.shuju_baogao_url)) {
			mIvTopAdData.setVisibility(View.GONE);
		} else {
			mIvTopAdData.setVisibility(View.VISIBLE);
			mRlTopAd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(
							Team_biganScoreliveDetailActivity.this,
							WebUidShareActivity.class)
							.putExtra("url", static_sr.shuju_baogao_url)
							.putExtra("share_url", static_sr.shuju_baogao_url)
							.putExtra("share_logo", static_sr.event_logo));
				}
			});
		}
		// 设置 top_ad 的宽高，单位是dp
		float fTopAdWidth;
		float fTopAdHeight;
		// With a banner, top_ad gets a 96 by 60 dp box. With only the logo, it gets a 60 by 60 dp
		// square. dp2px turns dp into pixels so the box keeps its size across screen densities.
		if (!tool.isStrEmpty(Globals.event_banner)) {
			mIvIcon.setVisibility(View.GONE);
			xutilsBitmap.downImg(top_ad, Globals.event_banner,
					R.drawable.loads);
			fTopAdWidth = screenTool.dp2px(getApplicationContext(), 96f);
			fTopAdHeight = screenTool.dp2px(getApplicationContext(), 60f);
		} else {
			mIvIcon.setVisibility(View.GONE);
			xutilsBitmap.downImg(top_ad, static_sr.event_logo,
					R.drawable.loads);
			fTopAdWidth = screenTool.dp2px(getApplicationContext(), 60f);
			fTopAdHeight = screenTool.dp2px(getApplicationContext(), 60f);
		}
		// Replacing the layout params also drops any RelativeLayout rules the layout file had
		// given top_ad.
		top_ad.setLayoutParams(new RelativeLayout.LayoutParams(
				(int) fTopAdWidth, (int) fTopAdHeight));

		// With a single round, children 0 and 4 of the score row are hidden, and temp_se is set to
		// 2 so that landscape opens round index 0. The loop further down then shows child 0 again,
		// because lun_num 1 makes index 0 visible.
		if (static_sr.lun_num == 1) {
			mScore.getChildAt(4).setVisibility(View.GONE);
			mScore.getChildAt(0).setVisibility(View.GONE);
			temp_se = 2;
		}
		// The Top check box is enabled only when group_list is non-null.
		if (static_sr.group_list == null) {
			findViewById(R.id.Top).setEnabled(false);
		} else {
			findViewById(R.id.Top).setEnabled(true);
		}
		// A bobao_id that is empty or "0" counts as no broadcast. Both audio buttons then lose
		// their clicks and get the inactive background, and the scorelive_bobao view is hidden.
		if (tool.isStrEmpty(static_sr.bobao_id)
				|| static_sr.bobao_id.equalsIgnoreCase("0")) {
			findViewById(R.id.audio1).setClickable(false);
			findViewById(R.id.audio1).setBackgroundResource(
					R.drawable.scorelive_detail_zhibo);
			findViewById(R.id.audio2).setBackgroundResource(
					R.drawable.scorelive_detail_zhibo);
			findViewById(R.id.audio2).setClickable(false);
			findViewById(R.id.scorelive_bobao).setVisibility(View.GONE);
		} else {
			findViewById(R.id.audio1).setClickable(true);
			findViewById(R.id.audio2).setClickable(true);
			findViewById(R.id.audio1).setBackgroundResource(
					R.drawable.mathcenter_2_zhiobo_visible);
			findViewById(R.id.audio2).setBackgroundResource(
					R.drawable.mathcenter_2_zhiobo_visible);
		}
		// Without a video URL, both video buttons are disabled and given the invisible-style
		// background, and the scorelive_videl view is hidden.
		if (tool.isStrEmpty(static_sr.event_video_url)) {
			findViewById(R.id.video1).setClickable(false);
			findViewById(R.id.video2).setClickable(false);
			findViewById(R.id.video1).setBackgroundResource(
					R.drawable.mathcenter_2_video_invisible);
			findViewById(R.id.video2).setBackgroundResource(
					R.drawable.mathcenter_2_video_invisible);
			findViewById(R.id.scorelive_videl).setVisibility(View.GONE);
		} else {
			findViewById(R.id.video1).setClickable(true);
			findViewById(R.id.video2).setClickable(true);
			findViewById(R.id.video1).setBackgroundResource(
					R.drawable.mathcenter_2_video_visible);
			findViewById(R.id.video2).setBackgroundResource(
					R.drawable.mathcenter_2_video_visible);
		}

		// Shows one of the first four score-row children per round. For example, lun_num 2 shows
		// children 0 and 1 and hides children 2 and 3, and lun_num 4 or more shows all four.
		for (int i = 0; i < 4; i++) {
			if (i < static_sr.lun_num) {
				mScore.getChildAt(i).setVisibility(View.VISIBLE);
			} else {
				Log.e("team-testerGONEGONE", i + "");
				mScore.getChildAt(i).setVisibility(View.GONE);
			}
		}

		if (static_sr.event_is_sex) {
			event_is_sex.setVisibility(View.VISIBLE);
			// current_sex is 1-based and the spinner is 0-based, so sex 2 selects position 1.
			event_is_sex.setSelection(Globals.current_sex - 1);

			Log.e("current_sex", "" + Globals.current_sex);
			event_is_sex
					.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

						@Override
						public void onItemSelected(AdapterView<?> parent,
								View view, int position, long id) {
							// A new request is made only when the choice differs from current_sex.
							// Setting the selection programmatically with the same value therefore
							// does not start a refresh loop.
							if (Globals.current_sex != position + 1) {
								Globals.current_sex = position + 1;
								refresh(null);
							}
						}

						@Override
						public void onNothingSelected(AdapterView<?> arg0) {
							// With nothing selected, the spinner falls back to its first entry.
							arg0.setSelection(0);
						}
					});
		} else {
			event_is_sex.setVisibility(View.GONE);
		}

		// More than four rounds do not fit the fixed R1 to R4 and TOTAL check boxes, so those are
		// hidden and a round spinner is used instead.
		if (static_sr.lun_num > 4) {

			findViewById(R.id.spinner1).setVisibility(View.VISIBLE);
			findViewById(R.id.r1).setVisibility(View.GONE);
			findViewById(R.id.r2).setVisibility(View.GONE);
			findViewById(R.id.r3).setVisibility(View.GONE);
			findViewById(R.id.r4).setVisibility(View.GONE);
			findViewById(R.id.total).setVisibility(View.GONE);

			spinner_str = new String[static_sr.lun_num + 1];
			for (int i = 0; i < static_sr.lun_num; i++) {
				spinner_str[i] = "R" + (i + 1);
			}
			spinner_str[spinner_str.length - 1] = "TOTAL";
			spinner.setAdapter(new ArrayAdapter<String>(this,
					android.R.layout.simple_spinner_item, spinner_str));

			spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
						int position, long arg3) {
					// The last entry opens tag 8, the totals. Any other position is used directly as the
					// 0-based round index.
					if (position == spinner_str.length - 1) {

						setCheck(8);

					} else {
						// The old page view is removed and the frame is detached as a header
						// before a new one is built. setAdapter is then called again after
						// addHeaderView, because older ListView versions accept headers only
						// before an adapter is set.
						frame.removeAllViews();
						listview.removeHeaderView(frame);
						frame.addView(viewTool.activity2view(
								mlam,
								new Intent(
										Team_biganScoreliveDetailActivity.this,
										Team_biganRoundActivity.class)
										.setAction(
												Team_biganRoundActivity.id
														+ position
														+ Globals.current_sex)
										.putExtra("round", position)
										.putExtra("re", re++)
										.putExtra("sid", event_id + "")
										.putExtra("now_fenzhan_id",
												now_fenzhan_id + "")));

						listview.addHeaderView(frame);
						listview.setAdapter(adapter);
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}

			});

			// Selects the entry for lun_ing. For example, lun_ing 5 selects R5 at position 4,
			// which goes through the listener above and opens that round.
			spinner.setSelection(Globals.lun_ing - 1);

		} else {

			// One or two rounds show only the R1 and R2 boxes. Three or four rounds show all four.
			// TOTAL is shown in both cases.
			if (static_sr.lun_num < 3) {
				findViewById(R.id.spinner1).setVisibility(View.GONE);
				findViewById(R.id.r1).setVisibility(View.VISIBLE);
				findViewById(R.id.r2).setVisibility(View.VISIBLE);
				findViewById(R.id.r3).setVisibility(View.GONE);
				findViewById(R.id.r4).setVisibility(View.GONE);
			} else {
				findViewById(R.id.spinner1).setVisibility(View.GONE);
				findViewById(R.id.r1).setVisibility(View.VISIBLE);
				findViewById(R.id.r2).setVisibility(View.VISIBLE);
				findViewById(R.id.r3).setVisibility(View.VISIBLE);
				findViewById(R.id.r4).setVisibility(View.VISIBLE);
			}

			findViewById(R.id.total).setVisibility(View.VISIBLE);

		}

		// The orientation layout is run again now that static_sr and Globals are filled. Only with
		// data present does it open a page through setCheck.
		onConfigurationChanged(getResources().getConfiguration());
		// After the layout pass, portrait loads the banner or logo into top_ad, and landscape
		// loads it into mIvIcon.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			if (!tool.isStrEmpty(Globals.event_banner)) {
				mIvIcon.setVisibility(View.GONE);
				xutilsBitmap.downImg(top_ad, Globals.event_banner,
						R.drawable.loads);
				float width = screenTool.dp2px(getApplicationContext(), 96f);
				float height = screenTool.dp2px(getApplicationContext(), 60f);
				top_ad.setLayoutParams(new RelativeLayout.LayoutParams(
						(int) width, (int) height));
			} else {
				mIvIcon.setVisibility(View.GONE);
				xutilsBitmap.downImg(top_ad, static_sr.event_logo,
						R.drawable.loads);
			}
		} else {
			if (!tool.isStrEmpty(Globals.event_banner)) {
				xutilsBitmap.downImg(mIvIcon, Globals.event_banner,
						R.drawable.loads);
			} else {
				xutilsBitmap.downImg(mIvIcon, Globals.event_logo,
						R.drawable.loads);
			}
		}
	}

	// 封装一个监测代码请求的线程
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

	// 对每条带监测代码的广告发起监测请求
	private void miaoZhenMonitor() {
		// Starts one thread per ad that has a non-empty jiance_code. Ads without one are skipped.
		for (int i = 0; i < ad_list.size(); i++) {
			if (!tool.isStrEmpty(ad_list.get(i).jiance_code)) {
				miaoZhen mian = new miaoZhen(ad_list.get(i).jiance_code);
				mian.start();
			}
		}

	}

	/**
	 * One dialog is created lazily and reused. A call while it is showing does nothing. The back
	 * key can cancel it, but a touch outside cannot.
	 */
	private void showDialog(Context context) {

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

	private void dismissDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	private void initView() {
		listview = (XListView) findViewById(R.id.xListView);
		listview.setPullLoadEnable(false);
		listview.setPullRefreshEnable(true);
		// The refresh time is built as hour:minute:second without zero padding, so 9:05:03 becomes
		// "9:5:3".
		Calendar calendar = Calendar.getInstance();
		String time = calendar.get(Calendar.HOUR_OF_DAY) + ":"
				+ calendar.get(Calendar.MINUTE) + ":"
				+ calendar.get(Calendar.SECOND);
		listview.setRefreshTime(time);
		weixin_img = (ImageView) findViewById(R.id.weixin_img);
		spinner = (Spinner) findViewById(R.id.spinner1);
		mIvIcon = (ImageView) findViewById(R.id.iv_icon);
		mTableRow2 = (TableRow) findViewById(R.id.tableRow2);
		mRlTopAd = (RelativeLayout) findViewById(R.id.rl_top_ad);
		event_is_sex = (Spinner) findViewById(R.id.event_is_sex);
		top_ad = (ImageView) findViewById(R.id.top_ad);
		bottom_ad = (ImageView) findViewById(R.id.bottom_ad);
		mTvTopAdTitle = (TextView) findViewById(R.id.tv_top_ad_title);
		mTvTopAdViewNum = (TextView) findViewById(R.id.tv_top_ad_view_num);
		mIvTopAdData = (ImageView) findViewById(R.id.iv_top_ad_data);
		mTvTopAdView = (TextView) findViewById(R.id.tv_top_ad_view);
		mTvEventName = (TextView) findViewById(R.id.tv_event_name);
		mScore = (TableRow) findViewById(R.id.score);
		// Pulling down refetches through refresh(null). Loading more was disabled above, so
		// onLoadMore stays empty.
		listview.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				Calendar calendar = Calendar.getInstance();
				String time = calendar.get(Calendar.HOUR_OF_DAY) + ":"
						+ calendar.get(Calendar.MINUTE) + ":"
						+ calendar.get(Calendar.SECOND);
				listview.setRefreshTime(time);
				refresh(null);
			}

			@Override
			public void onLoadMore() {

			}
		});

	}

	public void bobao(View v) {
		if (static_sr == null) {
			mToast.loading(this);
			return;
		}
		startActivity(new Intent(this, BoBaoActivity.class).putExtra(
				"bobao_id", static_sr.bobao_id));
	}

	/**
	 * Without a logged-in User.user, this opens LoginActivity instead of the broadcast page.
	 */
	public void audio(View v) {
		if (static_sr == null) {
			mToast.loading(this);
			return;
		}
		Intent intent = null;
		if (User.user == null) {
			intent = new Intent(this, LoginActivity.class);
		} else {
			intent = new Intent(this, BoBaoActivity.class).putExtra(
					"bobao_id", static_sr.bobao_id);
		}
		startActivity(intent);
	}

	/**
	 * Passes both the event video URL and the event ad URL to MediaAdActivity under its string
	 * keys.
	 */
	public void video(View v) {
		if (static_sr == null) {
			mToast.loading(this);
			return;
		}
		startActivity(new Intent(this, MediaAdActivity.class).putExtra(
				"%_TYPE_KEY_%", "%_TYPE_VIDEO_%").putExtra("&_TYPE_PATH_&",
				static_sr.event_video_url).putExtra("_TYPE_AD_",
				static_sr.event_ad_url));
	}

	public void bottom_ad(View v) {
		// A tap before the ad response, or after an empty one, does nothing.
		if (ad_list == null || ad_list.size() == 0) {
			return;
		}
		// The first ad acts only when both ad_action and ad_action_id are non-empty. Its
		// ad_action_text is passed along as well.
		if ((!tool.isStrEmpty(ad_list.get(0).ad_action_id))
				&& (!tool.isStrEmpty(ad_list.get(0).ad_action))) {
			FocusLink.focus_link(this, ad_list.get(0).ad_action,
					ad_list.get(0).ad_action_id, ad_list.get(0).ad_action_text);
		}
	}

	/**
	 * share_img
	 * 
	 */
	public void share(View v) {
		// Sharing through OnekeyShare needs baofen_share_url. Without it, the same loading toast
		// appears as when no data is loaded.
		if (static_sr == null || tool.isStrEmpty(static_sr.baofen_share_url)) {
			mToast.loading(this);
			return;
		}
		// 定义ShareSDK对象
		OnekeyShare oks = new OnekeyShare();
		// 授权时不使用SSO
		oks.disableSSOWhenAuthorize();
		String titleUrl; // 活动的 url
		String titleStr; // 标题
		String text; // 说明
		String imageUrl; // 图片
		String url; // 活动的 url
		String siteStr; // 站点名称
		String siteUrlStr; // 站点地址
		// The title joins the event name with a fixed phrase. The title link, the content link and
		// the site link are all the score share URL.
		titleStr = static_sr.realname + "，示例客户端正在直播";
		text = static_sr.intro;
		titleUrl = static_sr.baofen_share_url;// 标题的连接

		// When event_logo is empty, a fixed default image address is used instead.
		imageUrl = tool.isStrEmpty(static_sr.event_logo) ? "https://www.examplebrand.example/skin/images/logo_300X300.jpg"
				: static_sr.event_logo;
		url = static_sr.baofen_share_url;// 标题的连接
		siteStr = getString(R.string.app_name);
		siteUrlStr = static_sr.baofen_share_url;// url

		// share标题
		oks.setTitle(titleStr);
		// titleUrl是标题的网络链接
		oks.setTitleUrl(titleUrl);
		// text是分享文本
		oks.setText(text);
		// imageUrl是图片的网络路径
		oks.setImageUrl(imageUrl);
		oks.setUrl(url);
		// site是分享此内容的网站名称
		oks.setSite(siteStr);
		oks.setSiteUrl(siteUrlStr);

		// 设置分享内容自定义的回调
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());

		// The configured share and the logo address are passed to ShareUtils.checkNeedDown.
		ShareUtils.checkNeedDown(this, oks, static_sr.event_logo);

	}

	// 配置各个平台要分享的具体内容（可以单独编辑，如果不编辑，就是通用的文字）
	class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

		/**
		 * For the two platforms matched by name, the text becomes the name, the fixed phrase and
		 * the share URL in one string. The image falls back the same way as in share(). Every
		 * other platform keeps the values set in share().
		 */
		@Override
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			// Twitter 和新浪微博单独设置分享的文字和图片
			if (Twitter.NAME.equals(platform.getName())
					|| SinaWeibo.NAME.equals(platform.getName())) {
				paramsToShare.setText(static_sr.realname
						+ "，示例客户端正在直播 " + static_sr.baofen_share_url);
				paramsToShare
						.setImageUrl(tool.isStrEmpty(static_sr.event_logo) ? "https://www.examplebrand.example/skin/images/logo_300X300.jpg"
								: static_sr.event_logo);
			}
		}

	}

	public void other(View v) {
		if (static_sr == null) {
			mToast.loading(this);
			return;

		} else {
			// Refuses to share when the event has not started and has no event_share_url.
			if (tool.isStrEmpty(static_sr.event_share_url)
					&& !static_sr.event_is_start) {
				Log.e("share_url4", static_sr.event_share_url + "");
				mToast.show(
						this,
						getResources()
								.getString(
										R.string.qingshaoscorelivedetail_nosharecontent));
				return;
			}
		}
		// When the event has started but has no score share URL, a screenshot is saved and shared
		// as a JPEG. If saving fails, nothing is shared.
		if (static_sr.event_is_start
				&& tool.isStrEmpty(static_sr.baofen_share_url)) {
			Log.e("截屏-------", static_sr.baofen_share_url + "");
			if (User.showNameInShare && User.user != null) {
				User.getUserName();
			}
			Bitmap bitmap = bitmapTool.takeScreenShot(this);
			// The screenshot is written to a fixed file under the SD card path, so each capture
			// replaces the previous share.jpg.
			share_img_path = tool.getSDPath() + "/examplebrand/" + "share.jpg";
			try {
				tool.saveFile(bitmap, share_img_path);
				share_file = new File(share_img_path);

			} catch (IOException e) {
				Log.e("截屏-------", "save failed", e);
				return;
			}

			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(share_file));
			intent.setType("image/jpeg");
		} else if (static_sr.event_is_start
				&& static_sr.baofen_share_url != null) {
			Log.e("event_share_url123456", static_sr.baofen_share_url);
			intent.setType("image/*");
			intent.putExtra(
					Intent.EXTRA_TEXT,
					static_sr.realname + static_sr.baofen_share_url);
			intent.putExtra(Intent.EXTRA_STREAM,
					Uri.parse(xutilsBitmap.getPathFormUriHasCache(this,
							Globals.event_logo)));

		} else {
			// This branch is reached only when the event has not started. The guard above then
			// ensures event_share_url is non-empty, and it is shared the same way as the score
			// URL.
			Log.e("event_share_url", static_sr.event_share_url);
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_TEXT, static_sr.realname
					+ static_sr.event_share_url);
			intent.putExtra(Intent.EXTRA_STREAM,
					Uri.parse(xutilsBitmap.getPathFormUriHasCache(this,
							Globals.event_logo)));
		}

		// The system chooser is started with FLAG_ACTIVITY_NEW_TASK through
		// activityTool.startSysActivity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activityTool.startSysActivity(this, Intent.createChooser(intent,
				getResources().getString(R.string.share)));
	}

	/**
	 * Holds one constant string for each share destination, kept in the type field.
	 */
	class Type {
		final String share_weixin = "share_weixin";
		final String share_weixin_friends = "share_weixin_friends";
		final String share_sina = "share_sina";
		final String share_yixin = "share_yixin";
		final String share_yixin_friends = "share_yixin_friends";
		final String share_qq = "share_qq";
		final String share_qq_space = "share_qq_space";
		final String share_other = "share_other";
	}

	Type type = new Type();

	/**
	 * Reports one share of kind "bifen" for sid with the given type on its own thread. A
	 * NetWorkError is caught and dropped, so a failed report has no visible effect.
	 */
	class share_count_new extends Thread {
		String type;

		public share_count_new(String type) {
			this.type = type;
		}

		@Override
		public void run() {
			super.run();
			try {
				NetWorkGetter.share_count_new("bifen", sid + "", type);
			} catch (NetWorkError e) {

			}
		}
	}

	/**
	 * Clears static_sr first, so the buttons show a loading toast until the reply arrives. It also
	 * detaches the current page. It then fetches with Globals.current_sex, which is what a sex
	 * change and a pull refresh both need.
	 */
	public void refresh(View v) {
		static_sr = null;
		frame.removeAllViews();
		listview.removeHeaderView(frame);
		new DataLoader().setDefaultThreadListener(
				new DataLoader.DataCallback() {

					@Override
					public Object net() {
						return NetWorkGetter.team_bigan(event_id + "",
								now_fenzhan_id + "", Globals.current_sex);
					}

					@Override
					public void suc(Object data) {
						listview.stopRefresh();

						static_sr = ((QingshaoScorelive) data);
						QingshaoScorelive sr = static_sr;
						// The Globals copies and temp_se are refreshed the same way as in the
						// first suc(). The top-block texts and the top_ad size, however, are left
						// as they were.
						Globals.event_banner = sr.event_banner;
						Globals.lun_ing = sr.lun_ing;
						Globals.event_logo = sr.event_logo;
						Globals.lun_num = sr.lun_num;
						temp_se = Globals.lun_ing + 1;
						Log.e("fdafdafdasfdafdtester", sr.lun_num + "");
						// Unlike the first load, a missing banner here makes mIvIcon visible, and
						// a banner is scaled to the width of top_ad.
						if (!tool.isStrEmpty(Globals.event_banner)) {
							mIvIcon.setVisibility(View.GONE);
							xutilsBitmap.downImgAndMatchWidth_score(top_ad,
									Globals.event_banner, 0);
						} else {
							mIvIcon.setVisibility(View.VISIBLE);
						}

						if (static_sr.lun_num == 1) {
							mScore.getChildAt(4).setVisibility(View.GONE);
							mScore.getChildAt(0).setVisibility(View.GONE);
							temp_se = 2;
						}
						if (static_sr.group_list == null) {
							findViewById(R.id.Top).setEnabled(false);
						} else {
							findViewById(R.id.Top).setEnabled(true);
						}
						if (tool.isStrEmpty(static_sr.bobao_id)
								|| static_sr.bobao_id.equalsIgnoreCase("0")) {
							findViewById(R.id.audio1).setClickable(false);
							findViewById(R.id.audio1).setBackgroundResource(
									R.drawable.scorelive_detail_zhibo);
							findViewById(R.id.audio2).setBackgroundResource(
									R.drawable.scorelive_detail_zhibo);
							findViewById(R.id.audio2).setClickable(false);
							findViewById(R.id.scorelive_bobao).setVisibility(
									View.GONE);
						} else {
							findViewById(R.id.audio1).setClickable(true);
							findViewById(R.id.audio2).setClickable(true);
							findViewById(R.id.audio1)
									.setBackgroundResource(
											R.drawable.mathcenter_2_zhiobo_visible);
							findViewById(R.id.audio2)
									.setBackgroundResource(
											R.drawable.mathcenter_2_zhiobo_visible);

						}
						if (tool.isStrEmpty(static_sr.event_video_url)) {

							findViewById(R.id.video1).setClickable(false);
							findViewById(R.id.video2).setClickable(false);
							findViewById(R.id.video1)
									.setBackgroundResource(
											R.drawable.mathcenter_2_video_invisible);
							findViewById(R.id.video2)
									.setBackgroundResource(
											R.drawable.mathcenter_2_video_invisible);
							findViewById(R.id.scorelive_videl).setVisibility(
									View.GONE);
						} else {
							findViewById(R.id.video1).setClickable(true);
							findViewById(R.id.video2).setClickable(true);
							findViewById(R.id.video1).setBackgroundResource(
									R.drawable.mathcenter_2_video_visible);
							findViewById(R.id.video2).setBackgroundResource(
									R.drawable.mathcenter_2_video_visible);
						}

						for (int i = 0; i < 4; i++) {
							if (i < static_sr.lun_num) {
								mScore.getChildAt(i).setVisibility(View.VISIBLE);
							} else {
								Log.e("team-testerGONEGONE", i + "");
								mScore.getChildAt(i).setVisibility(View.GONE);
							}
						}

						if (static_sr.event_is_sex) {
							event_is_sex.setVisibility(View.VISIBLE);
							event_is_sex
									.setSelection(Globals.current_sex - 1);

							Log.e("current_sex", "" + Globals.current_sex);
							event_is_sex
									.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

										@Override
										public void onItemSelected(
												AdapterView<?> parent,
												View view, int position, long id) {
											if (Globals.current_sex != position + 1) {
												Globals.current_sex = position + 1;
												refresh(null);
											}
										}

										@Override
										public void onNothingSelected(
												AdapterView<?> arg0) {
											arg0.setSelection(0);
										}
									});
						} else {
							event_is_sex.setVisibility(View.GONE);
						}

						if (static_sr.lun_num > 4) {

							findViewById(R.id.spinner1).setVisibility(
									View.VISIBLE);
							findViewById(R.id.r1).setVisibility(View.GONE);
							findViewById(R.id.r2).setVisibility(View.GONE);
							findViewById(R.id.r3).setVisibility(View.GONE);
							findViewById(R.id.r4).setVisibility(View.GONE);
							findViewById(R.id.total).setVisibility(View.GONE);

							// The label array is rebuilt for the new lun_num, as in suc(). The
							// listener reads spinner_str, so position length - 1 still means
							// totals.
							spinner_str = new String[static_sr.lun_num + 1];
							for (int i = 0; i < static_sr.lun_num; i++) {
								spinner_str[i] = "R" + (i + 1);
							}
							spinner_str[spinner_str.length - 1] = "TOTAL";
							spinner.setAdapter(new ArrayAdapter<String>(
									Team_biganScoreliveDetailActivity.this,
									android.R.layout.simple_spinner_item,
									spinner_str));

							spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

								@Override
								public void onItemSelected(
										AdapterView<?> arg0, View arg1,
										int position, long arg3) {
									if (position == spinner_str.length - 1) {

										setCheck(8);

									} else {
										frame.removeAllViews();
										listview.removeHeaderView(frame);
										frame.addView(viewTool
												.activity2view(
														mlam,
														new Intent(
																Team_biganScoreliveDetailActivity.this,
																Team_biganRoundActivity.class)
																.setAction(
																		Team_biganRoundActivity.id
																				+ position
																				+ Globals.current_sex)
																.putExtra(
																		"round",
																		position)
																.putExtra("re",
																		re++)
																.putExtra(
																		"now_fenzhan_id",
																		now_fenzhan_id
																				+ "")
																.putExtra(
																		"sid",
																		event_id
																				+ "")));

										listview.addHeaderView(frame);
										listview.setAdapter(adapter);

									}
								}

								@Override
								public void onNothingSelected(
										AdapterView<?> arg0) {

								}

							});

							spinner.setSelection(Globals.lun_ing - 1);

						} else {

							if (static_sr.lun_num < 3) {
								findViewById(R.id.spinner1).setVisibility(
										View.GONE);
								findViewById(R.id.r1).setVisibility(View.VISIBLE);
								findViewById(R.id.r2).setVisibility(View.VISIBLE);
								findViewById(R.id.r3).setVisibility(View.GONE);
								findViewById(R.id.r4).setVisibility(View.GONE);

							} else {
								findViewById(R.id.spinner1).setVisibility(
										View.GONE);
								findViewById(R.id.r1).setVisibility(View.VISIBLE);
								findViewById(R.id.r2).setVisibility(View.VISIBLE);
								findViewById(R.id.r3).setVisibility(View.VISIBLE);
								findViewById(R.id.r4).setVisibility(View.VISIBLE);

							}

							findViewById(R.id.total).setVisibility(
									View.VISIBLE);

						}

						// Re-applies the orientation layout, which also reopens a page: tag
						// temp_se in landscape, and tag 0 or 1 in portrait.
						onConfigurationChanged(getResources()
								.getConfiguration());
						if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
							if (!tool.isStrEmpty(Globals.event_banner)) {
								xutilsBitmap
										.downImgAndMatchWidth_score(top_ad,
												Globals.event_banner,
												R.drawable.null_loads);

							} else {
								xutilsBitmap.downImg(mIvIcon,
										Globals.event_logo, R.drawable.loads);
							}

						} else {
							if (!tool.isStrEmpty(Globals.event_banner)) {
								xutilsBitmap.downImg(mIvIcon,
										Globals.event_banner, R.drawable.loads);
							} else {
								xutilsBitmap.downImg(mIvIcon,
										Globals.event_logo, R.drawable.loads);
							}
						}

					}
				}).client(this);
	}

	/**
	 * The tag of the tapped view is parsed as an int. In landscape, round tags 2 to 6 are
	 * remembered in temp_se, and tag 0 is swapped for the remembered tag. For example, after R3
	 * (tag 4), tapping Top in landscape reopens round index 2.
	 */
	public void setCheck(View v) {
		int checkedId = Integer.parseInt(v.getTag().toString());
		Log.e("check change", "chechedId" + checkedId + ",orientation"
				+ orientation);
		if (orientation == 2 && checkedId >= 2 && checkedId <= 6) {
			temp_se = checkedId;

		} else if (orientation == 2 && checkedId == 0) {
			checkedId = temp_se;
		}
		setCheck(checkedId);

	}

	/**
	 * Index 1, R.id.icon, is skipped by setCheck, so only the other seven ids are cast to
	 * CheckBox. Their tags must be decimal integers.
	 */
	int[] check_group = new int[] { R.id.Top, R.id.icon, R.id.r1, R.id.r2,
			R.id.r3, R.id.r4, R.id.total, R.id.start_time };
	/**
	 * Incremented on each page open and passed as "re", so every opened page gets a new value.
	 */
	int re = 0;

	/**
	 * Tag 0 opens the leaderboard, 1 ScoreLiveIntroActivity, 2 to 6 a round, 7 the start-time
	 * page, and 8 the totals. The chosen box is checked and made unclickable, so tapping it again
	 * does nothing, and the others are unchecked and made clickable again.
	 */
	void setCheck(int checkedId) {
		Log.e("Team_Bigan-----------", checkedId + "");
		// Only the totals (8) can show before the data is loaded.
		if (static_sr == null && checkedId != 8) {
			mToast.loading(this);
			return;
		}
		for (int i = 0; i < check_group.length; i++) {
			if (i == 1)
				continue;
			CheckBox c = (CheckBox) findViewById(check_group[i]);
			if (Integer.parseInt(c.getTag().toString()) != checkedId) {
				c.setChecked(false);
				c.setClickable(true);
			} else {
				c.setChecked(true);
				c.setClickable(false);
			}
		}
		Log.e("哈哈哈哈哈哈哈哈哈", checkedId + "");
		frame.removeAllViews();
		listview.removeHeaderView(frame);
		if (static_sr != null)
			Log.e("setCheck", checkedId + "");
		switch (checkedId) {
		case 0:
			Log.e("sidTEamBigan_Detail", event_id + "");
			Log.e("now_fenzhan_id", now_fenzhan_id + "");
			frame.addView(viewTool.activity2view(mlam,
					new Intent(this, Team_biganLeaderboardActivity.class)
							.setAction(Team_biganLeaderboardActivity.id
									+ Globals.current_sex).putExtra("re", re++)
							.putExtra("now_fenzhan_id", now_fenzhan_id + "")
							.putExtra("sid", event_id + "")));

			listview.addHeaderView(frame);
			listview.setAdapter(adapter);
			break;
		case 1:
			frame.addView(viewTool.activity2view(
					mlam,
					new Intent(this, ScoreLiveIntroActivity.class)
							.setAction(ScoreLiveIntroActivity.id)
							.putExtra("content", static_sr.event_content)
							.putExtra("event_is_baoming",
									static_sr.event_is_baoming)
							.putExtra("event_baoming_state",
									static_sr.event_baoming_state)
							.putExtra("event_id", static_sr.event_id)
							.putExtra("event_baoming_pic",
									static_sr.event_baoming_pic)));

			listview.addHeaderView(frame);
			listview.setAdapter(adapter);
			break;
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
			// Tags 2 to 6 map to round indexes 0 to 4. For example, tag 4 gives round 2, which is
			// sent both as the "round" extra and as part of the action.
			int round = checkedId - 2;
			frame.addView(viewTool.activity2view(mlam,
					new Intent(this, Team_biganRoundActivity.class)
							.setAction(Team_biganRoundActivity.id + round
									+ Globals.current_sex)
							.putExtra("round", round).putExtra("re", re++)
							.putExtra("now_fenzhan_id", now_fenzhan_id + "")
							.putExtra("sid", event_id + "")));

			listview.addHeaderView(frame);
			listview.setAdapter(adapter);
			// The score-row child for this round stays visible only while the round is below
			// lun_num.
			if (round < static_sr.lun_num) {
				mScore.getChildAt(round).setVisibility(View.VISIBLE);
			} else {
				mScore.getChildAt(round).setVisibility(View.GONE);
			}

			break;
		case 7:
			frame.addView(viewTool.activity2view(
					mlam,
					new Intent(this, ScoreLiveStarttimeActivity.class)
							.setAction(ScoreLiveStarttimeActivity.id).putExtra(
									"url", static_sr.event_picUrl)));
			listview.addHeaderView(frame);
			listview.setAdapter(adapter);
			break;
		case 8:
			frame.addView(viewTool.activity2view(
					mlam,
					new Intent(this, Team_biganTotalActivity.class).setAction(
							Team_biganTotalActivity.id + Globals.current_sex)
							.putExtra("re", re++)));
			listview.addHeaderView(frame);
			listview.setAdapter(adapter);
			break;
		}
		// tableRow3 is hidden for tags 1 and 7 and shown for every other tag.
		if (checkedId == 1 || checkedId == 7) {
			findViewById(R.id.tableRow3).setVisibility(View.GONE);
		} else {
			findViewById(R.id.tableRow3).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * mlam must be created and dispatchCreate called before any page is hosted. The frame comes
	 * from a separate inflate because it is used only as a list header. The empty adapter makes
	 * the list show that header alone.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		static_sr = null;
		// The value saved under "width" is the height of top_ad, restored into top_ad_height.
		if (savedInstanceState != null)
			top_ad_height = savedInstanceState.getInt("width", 0);
		// When there is no parent activity, the manager is rebuilt with this activity as its host.
		mlam = new LocalActivityManager(getParent(), true);
		if (getParent() == null) {
			mlam = new LocalActivityManager(this, true);
		}
		mlam.dispatchCreate(savedInstanceState);

		View v = View.inflate(this, R.layout.scorelive_detail_new, null);
		View layout = View.inflate(this, R.layout.framelayout, null);
		setContentView(v);

		frame = (FrameLayout) layout.findViewById(R.id.frame);
		adapter = new ArrayAdapter<String>(this, R.layout.item_text_null,
				new String[0]);
		initView();

		// 飘腹广告的时长的处理
		SharedPreferences sp = getSharedPreferences(GUANGGAO_START_TIME,
				MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		boolean is_first = sp.getBoolean(IS_FIRST, true);
		boolean is_one_hour_later = sp.getBoolean(IS_ONE_HOUR_LATER, true);
		// IS_FIRST defaults to true and is written back as true, so on the first run the ad loader
		// below sees it set. IS_ONE_HOUR_LATER, when it is true, is reset to false on each
		// creation.
		if (is_first) {
			editor.putBoolean(IS_FIRST, true);
		}
		if (is_one_hour_later) {
			editor.putBoolean(IS_ONE_HOUR_LATER, false);
		}
		editor.commit();
		// 初始化轮次的spinner
		spinner.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, spinner_str));
		mRlTopAd.setVisibility(View.GONE);
		// 初始化男女组别的 spinner
		String[] tempString = {
				getResources().getString(R.string.qingshaoscorelivedetail_mangroup),
				getResources().getString(
						R.string.qingshaoscorelivedetail_womengroup) };

		SpinnerAdapter sa = new SpinnerAdapter(this,
				android.R.layout.simple_spinner_item, tempString);
		event_is_sex.setAdapter(sa);
		event_id = getIntent().getIntExtra("event_id", 0);
		now_fenzhan_id = getIntent().getIntExtra("now_fenzhan_id", 0);
		Log.e("拿到的参数", event_id + "=====" + now_fenzhan_id);
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

			@Override
			public Object net() {
				// Fetches the ad list for this event with "0" as the first argument.
				return NetWorkGetter.baofen_bottom("0", event_id + "");
			}

			@Override
			public void suc(Object data) {
				// The result is cast to a list of Ad. A null or empty list hides the bottom
				// banner.
				ad_list = (List<Ad>) data;

				if (ad_list != null && ad_list.size() > 0) {
					miaoZhenMonitor();

					if (ad_list.size() > 0) {
						xutilsBitmap.downImgAndMatchWidth_score(bottom_ad,
								ad_list.get(0).ad_file, 0);
					}
					// The pop-up needs a second ad. It appears on the first visit, when IS_FIRST
					// is true, and after that only once more than Globals.AD_TIME_LENGTH seconds
					// have passed since START_TIME_KEY. For example, a value of 60 means more than
					// 60000 ms.
					if (ad_list.size() > 1) {
						// 飘腹广告的时长规定
						SharedPreferences sp = getSharedPreferences(
								GUANGGAO_START_TIME, MODE_PRIVATE);
						SharedPreferences.Editor editor = sp.edit();
						long starttime = sp.getLong(START_TIME_KEY, 0);
						boolean is_first = sp.getBoolean(IS_FIRST, false);
						long currentTime = System.currentTimeMillis();
						if (is_first) {
							editor.putBoolean(IS_FIRST, false);
							editor.putLong(START_TIME_KEY,
									System.currentTimeMillis());
							Log.e("我是第一次进来----------",
									"我是第一次进来----------");
							creatPiaoFuAd();
						} else {
							// 如果当前时间和上次时间之间的时间 大于规定的时长
							if ((currentTime - starttime) > (Globals.AD_TIME_LENGTH * 1000)) {
								editor.putBoolean(IS_ONE_HOUR_LATER, true);
								editor.putLong(START_TIME_KEY,
										System.currentTimeMillis());
								creatPiaoFuAd();
							}

						}
						editor.commit();
					}

				} else {
					bottom_ad.setVisibility(View.GONE);
				}
			}
		}).client(this);
		// Starts the main event request using this class's own net() and suc().
		new DataLoader().setDefaultThreadListener(this).client(this);

		// Applies the layout for the current orientation before any data arrives. static_sr is
		// still null here, so no page is opened yet.
		onConfigurationChanged(getResources().getConfiguration());

		MobclickAgent.onEvent(this, "rank_detail");
	}

	// 显示飘腹广告弹窗，显示期间固定为竖屏
	private void creatPiaoFuAd() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		mAdDialog = new Dialog(Team_biganScoreliveDetailActivity.this, R.style.dialog);
		View dialogLayout = LayoutInflater.from(
				Team_biganScoreliveDetailActivity.this).inflate(
				R.layout.scorelive_piaofu_add_layout, null);
		mBtnClose = (Button) dialogLayout.findViewById(R.id.btn_close);
		mIvPiaofuAdIcon = (ImageView) dialogLayout
				.findViewById(R.id.iv_piaofu_ad_icon);
		xutilsBitmap.downImg(mIvPiaofuAdIcon, ad_list.get(1).ad_file, R.drawable.small_load_null);
		mAdDialog.setContentView(dialogLayout);
		mAdDialog.setCanceledOnTouchOutside(false);
		mAdDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			}
		});
		mAdDialog.show();
		// The close button appears only for ads marked ad_is_close. Otherwise only back, through
		// onCancel, can leave the dialog, because outside touches are ignored.
		if (ad_list.get(1).ad_is_close) {
			mBtnClose.setVisibility(View.VISIBLE);
		} else {
			mBtnClose.setVisibility(View.GONE);
		}

		mBtnClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				mAdDialog.dismiss();
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			}
		});

		mIvPiaofuAdIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When ad_action is empty, ad_url is passed in its place. Both paths pass ad_logo
				// where bottom_ad(View) passes ad_action_text.
				if (tool.isStrEmpty(ad_list.get(1).ad_action))
					FocusLink.focus_link(
							Team_biganScoreliveDetailActivity.this,
							ad_list.get(1).ad_url,
							ad_list.get(1).ad_action_id, ad_list.get(1).ad_logo);
				else
					FocusLink.focus_link(
							Team_biganScoreliveDetailActivity.this,
							ad_list.get(1).ad_action,
							ad_list.get(1).ad_action_id, ad_list.get(1).ad_logo);
				mAdDialog.dismiss();
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Resets the shared Globals so that the next detail page starts with sex 1 and no banner
		// or logo.
		Globals.bottom_ad = null;
		Globals.event_logo = null;
		Globals.event_banner = null;
		Globals.first = true;
		Globals.lun_ing = 0;
		Globals.current_sex = 1;
		super.onBackPressed();
	}

	/**
	 * Called by the system and also directly from onCreate and both suc() handlers. Landscape
	 * shows the score row per Globals.lun_num, hides both ads, and reopens temp_se. Portrait shows
	 * the ads and opens the leaderboard or the intro page.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);

		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) // 横屏
		{
			for (int i = 0; i < 4; i++) {
				if (i < Globals.lun_num) {
					mScore.getChildAt(i).setVisibility(View.VISIBLE);
				} else {
					Log.e("team-testerGONEGONE", i + "");
					mScore.getChildAt(i).setVisibility(View.GONE);
				}
			}
			mRlTopAd.setVisibility(View.GONE);
			mTableRow2.setVisibility(View.VISIBLE);
			top_ad.setVisibility(View.GONE);
			bottom_ad.setVisibility(View.GONE);
			if (tool.isStrEmpty(Globals.event_banner)) {
				xutilsBitmap.downImg(mIvIcon, Globals.event_logo,
						R.drawable.loads);
			} else {
				xutilsBitmap.downImgAndMatchWidthForQingshao(mIvIcon,
						Globals.event_banner, R.drawable.loads);
			}

			this.orientation = 2;

			Log.e("==", "当前屏幕为横屏");

			for (int i = 0; i < show_in_portrait.length; i++) {
				findViewById(show_in_portrait[i]).setVisibility(View.GONE);
			}

			for (int i = 0; i < show_in_landscape.length; i++) {
				findViewById(show_in_landscape[i]).setVisibility(View.VISIBLE);
			}
			if (static_sr != null) {
				setCheck(temp_se);
				// A single-round event in landscape replaces the score row with the event name in
				// mTvEventName.
				if (static_sr.lun_num == 1) {
					mScore.setVisibility(View.GONE);
					mTvEventName.setVisibility(View.VISIBLE);
					mTvEventName.setText(static_sr.realname);
				} else {
					mScore.setVisibility(View.VISIBLE);
					mTvEventName.setVisibility(View.GONE);
				}
			}
			spinner.setSelection(Globals.lun_ing - 1);

		} else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) // 竖屏
		{
			// In portrait the icon is set to a fixed 200 by 200 pixels, with no dp conversion.
			mIvIcon.getLayoutParams().height = 200;
			mIvIcon.getLayoutParams().width = 200;
			mTableRow2.setVisibility(View.GONE);
			mRlTopAd.setVisibility(View.VISIBLE);
			top_ad.setVisibility(View.VISIBLE);
			bottom_ad.setVisibility(View.VISIBLE);

			this.orientation = 1;

			Log.e("==", "当前屏幕为竖屏");

			for (int i = 0; i < show_in_landscape.length; i++) {
				findViewById(show_in_landscape[i]).setVisibility(View.GONE);
			}

			for (int i = 0; i < show_in_portrait.length; i++) {

				// With a banner, every portrait-only view is hidden. Without one, audio1, video1,
				// start_time and the icon are hidden instead. Each pass of the loop repeats the
				// same choice.
				if (!tool.isStrEmpty(Globals.event_banner)) {
					findViewById(show_in_portrait[i]).setVisibility(View.GONE);
				} else {
					findViewById(R.id.audio1).setVisibility(View.GONE);
					findViewById(R.id.video1).setVisibility(View.GONE);
					findViewById(R.id.start_time).setVisibility(View.GONE);
					mIvIcon.setVisibility(View.GONE);
				}
			}
			if (static_sr != null) {
				// Portrait opens the leaderboard (tag 0) only when groups exist and
				// event_is_viewscore is true. Otherwise it opens tag 1.
				if (static_sr.group_list != null
						&& static_sr.group_list.size() != 0
						&& static_sr.event_is_viewscore)
					setCheck(0);
				else
					setCheck(1);
			}

			if (tool.isStrEmpty(Globals.event_banner)) {
				xutilsBitmap.downImg(mIvIcon, Globals.event_logo,
						R.drawable.loads);
			}
		}

	}

	@Override
	protected void onDestroy() {
		// Both dialogs are dismissed before the window is destroyed, and hosted pages are told
		// whether the activity is finishing.
		dismissDialog();
		if (mAdDialog != null && mAdDialog.isShowing()) {
			mAdDialog.dismiss();
		}
		mlam.dispatchDestroy(isFinishing());
		super.onDestroy();
	}

	public void finish(View v) {
		// With no groups, or no earlier starttime() call, the button closes the page and clears
		// the Globals. Otherwise it reopens tag 0 and clears only lun_ing, lun_num and
		// current_sex.
		List<QingshaoGroup> groups = static_sr == null ? null
				: static_sr.group_list;
		// After the start-time page was opened with groups present, this button returns to the
		// leaderboard instead of closing. Only leaving the page resets the banner, logo and bottom ad.
		if (groups == null || groups.size() == 0 || (!intro_back)) {
			Globals.bottom_ad = null;
			Globals.event_logo = null;
			Globals.event_banner = null;
			Globals.lun_ing = 0;
			Globals.lun_num = 0;
			Globals.current_sex = 1;
			finish();
		} else {
			intro_back = false;
			setCheck(0);
			Globals.lun_ing = 0;
			Globals.lun_num = 0;
			Globals.current_sex = 1;
		}
	}

	private int top_ad_height;

	@Override
	protected void onSaveInstanceState(Bundle outState) {

		super.onSaveInstanceState(outState);
		// Stores the current height of top_ad under the key "width". onCreate reads it back into
		// top_ad_height.
		outState.putInt("width", top_ad.getLayoutParams().height);

	}

	/**
	 * Opens the tag 1 page and sets intro_back, so the back button on the page later returns to
	 * the leaderboard.
	 */
	public void starttime(View v) {
		if (static_sr == null) {
			mToast.loading(this);
			return;
		}
		if (static_sr != null) {
			setCheck(1);
			intro_back = true;
		}
	}

	/**
	 * The drop-down rows are centered at 15sp. The closed spinner shows left-aligned 13sp text
	 * with a 3-pixel left margin. Rows come from its own copy of the items array.
	 */
	private class SpinnerAdapter extends ArrayAdapter<String> {
		Context context;
		String[] items;

		public SpinnerAdapter(final Context context,
				final int textViewResourceId, final String[] objects) {
			super(context, textViewResourceId, objects);
			items = objects;
			this.context = context;

		}

		@Override
		public View getDropDownView(int position, View convertView,
				ViewGroup parent) {

			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(context);
				convertView = inflater.inflate(
						android.R.layout.simple_spinner_dropdown_item, parent,
						false);
			}

			final TextView tv = (TextView) convertView
					.findViewById(android.R.id.text1);
			tv.setText(items[position]);
			tv.setGravity(Gravity.CENTER);
			tv.setTextSize(15f);
			return convertView;
		}

		@Override
		public View getView(final int position, View convertView,
				final ViewGroup parent) {
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(context);
				convertView = inflater.inflate(
						android.R.layout.simple_spinner_item, parent, false);
			}
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.setMargins(3, 0, 0, 0);
			final TextView tv = (TextView) convertView
					.findViewById(android.R.id.text1);
			tv.setText(items[position]);
			Log.e("spinner------TextView", items[position]);
			tv.setGravity(Gravity.LEFT);
			tv.setTextSize(13f);
			tv.setLayoutParams(lp);
			return convertView;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resume and pause are forwarded to mlam so that the hosted page follows this activity's
		// lifecycle.
		mlam.dispatchResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mlam.dispatchPause(isFinishing());
	}

}
