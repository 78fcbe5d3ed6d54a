/*
 * Shows a ranking table for the year passed in the launching Intent. The user can switch ranking
 * groups with a spinner, search by keyword, open a ranked user's page, and share the ranking to
 * several social apps. When a connection exists, onCreate starts RankLoadThread, whose main-thread
 * Handler calls init() after the first Rank arrives; init() fills the spinner and builds the
 * header and ListView. Each spinner selection then fetches a fresh Rank through DefaultThread and
 * replaces the shared rank field and the list adapter, while a second DefaultThread fills ad_list
 * for the top ad. The share methods read rank and the bitmap already shown in iv_top_pic, and most
 * of them end by dismissing shareDialog, so share() must have opened it first.
 */
package com.mivilia.qingshaonian;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.LocalActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.lornenex.Super.DefaultActivity;
import com.lornenex.Super.DefaultThread;
import com.lornenex.Super.DefaultThread.DefaultThreadListener;
import com.mivilia.FocusLink;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.R;
import com.mivilia.WelcomeActivity;
import com.mivilia.homepage_menu.AddMenuButton;
import com.mivilia.homepage_menu.MenuTool;
import com.mivilia.homepage_menu.MenuTool.Key;
import com.mivilia.tool.mDialog;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.vo.Ad;
import com.mivilia.wxapi.argument;
import com.mivilia.yxapi.YXargument;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import im.yixin.sdk.api.IYXAPI;
import im.yixin.sdk.api.SendMessageToYX;
import im.yixin.sdk.api.YXAPIFactory;
import im.yixin.sdk.api.YXMessage;
import im.yixin.sdk.api.YXWebPageMessageData;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends DefaultActivity {

	TableRow show_top_tabrow; // 顶部信息栏

	/**
	 * The Rank last loaded; null until the first fetch succeeds, which is why search and the share
	 * methods test it first. RankLoadThread merges a later result into it, while a spinner
	 * selection replaces it outright.
	 */
	Rank rank;
	RankAdapter adapter;
	/**
	 * Child-activity manager bound to the parent activity when this one is embedded, or to itself
	 * otherwise; onCreate and onResume forward their lifecycle calls to it.
	 */
	LocalActivityManager mlam;

	private ImageView mBanner;
	private LinearLayout mLLJiFenBangLayout;
	private RelativeLayout mTableRow2;

	private ImageView mJiFenBangLogo;
	private TextView mJiFenBangTitle;

	/**
	 * Y of the last ACTION_DOWN on the list, compared with each ACTION_MOVE to tell an upward
	 * drag.
	 */
	int mStartY;
	private ImageView mJianTou;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.qingshaonian_rank);
		Log.e("RankActivity", "RankActivity");
		// Must run before the code below, which uses the view fields it looks up, such as
		// mJiFenBangLogo and mTableRow2.
		initView();

		// 初始都隐藏
		mJiFenBangLogo.setVisibility(View.GONE);

		show_top_tabrow = (TableRow) findViewById(R.id.show_top_tabrow);
		// A downward drag of more than 20 pixels from the press point does the same as tapping
		// show_top: show_top is hidden and the spinner group and tableRow2 appear. Example: press
		// at y=100 and move to y=125, 25 > 20 so the rows switch; moving only to y=115 changes
		// nothing. Returning false leaves the event unconsumed.
		show_top_tabrow.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
					// 返回与事件相关联的X坐标
					startX = (int) event.getX();
					// 返回与事件相关联的y坐标
					startY = (int) event.getY();
					Log.e("tag", "action_down");
					break;
				case MotionEvent.ACTION_UP:
					Log.e("tag", "action_up");
					break;
				case MotionEvent.ACTION_MOVE:
					Log.e("tag", "action_move");
					int newX = (int) event.getX();
					int newY = (int) event.getY();
					Log.e("tag", "action_move");
					if (newY - startY > 20) {
						Log.e("fdafdasfd`", "dfdsfdsfdsfdfs");
						// 显示
						findViewById(R.id.show_top).setVisibility(View.GONE);
						findViewById(R.id.spinner_group).setVisibility(View.VISIBLE);
						mTableRow2.setVisibility(View.VISIBLE);
					}
					break;
				}
				return false;
			}
		});

		// The first manager takes getParent(), which is null for a stand-alone activity; in that
		// case it is rebuilt around this activity so dispatchCreate and dispatchResume always have
		// a host.
		mlam = new LocalActivityManager(this.getParent(), true);
		if (this.getParent() == null) {
			mlam = new LocalActivityManager(this, true);
		}
		mlam.dispatchCreate(savedInstanceState);

		AddMenuButton.add(this);

		// year is passed to every rank fetch, show decides whether the change column is hidden,
		// and a non-null title takes the place of the server's title_name wherever a title is
		// shown.
		year = getIntent().getStringExtra("year");
		show = getIntent().getBooleanExtra("show", false);
		title = getIntent().getStringExtra("title");
		TranslateAnimation mShowAction = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		mShowAction.setDuration(500);
		TranslateAnimation mHiddenAction = new TranslateAnimation(0.0f, 0.0f,
				10.0f, 400.0f);
		mHiddenAction.setDuration(500);

		if (title != null) {
			mJiFenBangTitle.setText(title);
		}

		// Tapping show_top reveals the spinner group and tableRow2 without waiting for the drag
		// gesture.
		findViewById(R.id.show_top).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 显示
				findViewById(R.id.show_top).setVisibility(View.GONE);
				findViewById(R.id.spinner_group).setVisibility(View.VISIBLE);
				mTableRow2.setVisibility(View.VISIBLE);

			}
		});

		// 关闭广告按钮
		findViewById(R.id.close_a).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// ad_list is filled asynchronously by the ad thread. A tap before that thread
				// succeeds, or when it returns an empty list, does nothing.
				if (ad_list != null && !ad_list.isEmpty() && ad_list.get(0).ad_is_close) {
					findViewById(R.id.ralativelayout_a).setVisibility(View.GONE);
				}
			}
		});
		// 顶部广告图点击事件
		findViewById(R.id.qingshao_rank_ad_a).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						if (ad_list.get(0).ad_action.equalsIgnoreCase("WAP_uid")) {
							FocusLink.focus_link_text(RankActivity.this,ad_list.get(0).ad_action,ad_list.get(0).ad_action_id, "",ad_list.get(0).ad_action_text);
						}else{
						FocusLink.focus_link(RankActivity.this,ad_list.get(0).ad_action,ad_list.get(0).ad_action_id, "");
						}
					}
				});
		// Same routing as the type A image, for the type B image.
		findViewById(R.id.qingshao_rank_ad_b).setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						if (ad_list.get(0).ad_action.equalsIgnoreCase("WAP_uid")) {
							FocusLink.focus_link_text(RankActivity.this,ad_list.get(0).ad_action,ad_list.get(0).ad_action_id, "",ad_list.get(0).ad_action_text);
						}else{
						FocusLink.focus_link(RankActivity.this,ad_list.get(0).ad_action,ad_list.get(0).ad_action_id, "");
						}
					}
				});
		
		findViewById(R.id.share).setOnClickListener(
				new OnClickListener() {
					@Override
					public void onClick(View v) {
						share(v);
					}
				});
		findViewById(R.id.share).setOnClickListener(new android.view.View.OnClickListener() {@Override
					public void onClick(View v) {
						share(v);
						}});
		

		// The first rank load runs only when NetCheckReceiver reports a connection. Without one no
		// progress dialog appears and rank stays null, so the actions that check rank only show
		// the loading toast.
		if (NetCheckReceiver.isConn(RankActivity.this)) {
			mDialog.show(this);
			RankLoadThread mThread = new RankLoadThread();
			mThread.start();
		}
		
		
		 //头部广告的图片
		new DefaultThread().setDefaultThreadListener(new DefaultThreadListener() {
					@Override
					public Object net() {
					return NetWorkGetter.ad("jifenbang");
					}
					@SuppressWarnings("unchecked")
					@Override
					public void suc(Object o) {
						ad_list = (List<Ad>) o;
						if (ad_list != null && !ad_list.isEmpty()) {
							// Type A, compared ignoring case, shows image a and hides b. Any other
							// type shows b and hides ralativelayout_a, the same container the
							// close button hides. A null or empty list leaves both images as the
							// layout set them.
							if (ad_list.get(0).ad_jifenbang_type.equalsIgnoreCase("A")) {
								findViewById(R.id.qingshao_rank_ad_a).setVisibility(View.VISIBLE);
								findViewById(R.id.qingshao_rank_ad_b).setVisibility(View.GONE);
								
							xutilsBitmap.downImgAndMatchWidth((ImageView) findViewById(R.id.qingshao_rank_ad_a),ad_list.get(0).ad_file, 0);
							} else {
								ImageView what = (ImageView) findViewById(R.id.qingshao_rank_ad_b);
								findViewById(R.id.qingshao_rank_ad_b).setVisibility(View.VISIBLE);
								findViewById(R.id.ralativelayout_a).setVisibility(View.GONE);
								xutilsBitmap.downImgAndMatchWidth((ImageView) findViewById(R.id.qingshao_rank_ad_b),ad_list.get(0).ad_file, 0);
							}
						}
					}

				}).client(RankActivity.this, false); // 默认加载时是否单击窗口退出

		// Counts the visit under the analytics event young_rank before the visit time is stored.
		MobclickAgent.onEvent(this, "young_rank");
		// 记录积分榜的访问时间
		MenuTool.setTime(this, Key.last_time_rank);
	}

	/**
	 * Resumes the embedded activities and starts the analytics session; onPause ends that session,
	 * so the two calls stay paired.
	 */
	@Override
	public void onResume() {
		super.onResume();
		mlam.dispatchResume();
		
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	private Spinner spinner;

	/**
	 * Keeps its own reference to the label array so both views can index it by position. The
	 * closed spinner shows a left-aligned 13sp blue label, while each dropdown row is centred at
	 * 15sp.
	 */
	private class SpinnerAdapter extends ArrayAdapter<String> {

		String[] items = new String[] {};
		Context context;

		public SpinnerAdapter(Context context, int textViewResourceId,
				String[] objects) {
			super(context, textViewResourceId, objects);
			items = objects;
			this.context = context;
		}

		@Override
		public View getDropDownView(int position, View convertView,
				ViewGroup parent) {
			// A recycled row is reused when given; otherwise the platform dropdown row is
			// inflated, and its text1 view receives the label.
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(context);
				convertView = inflater.inflate(
						android.R.layout.simple_spinner_dropdown_item, parent,
						false);
			}
			TextView tv = (TextView) convertView
					.findViewById(android.R.id.text1);
			Log.e("position", position + "");
			// 设置文字内容
			tv.setText(items[position]);
			tv.setGravity(Gravity.CENTER);
			tv.setTextSize(15);
			return convertView;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(context);
				convertView = inflater.inflate(
						android.R.layout.simple_spinner_item, parent, false);
			}
			// Gives the label a 3 pixel left margin inside the closed spinner, with width and
			// height wrapping the text.
			LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			ll.setMargins(3, 0, 0, 0);
			TextView tv = (TextView) convertView
					.findViewById(android.R.id.text1);
			tv.setText(items[position]);
			tv.setGravity(Gravity.LEFT);
			tv.setTextColor(Color.parseColor("#1279c9"));
			tv.setTextSize(13);
			tv.setLayoutParams(ll);
			return convertView;
		}
	}

	private void initView() {
		spinner = (Spinner) findViewById(R.id.spinner);
		mLLJiFenBangLayout = (LinearLayout) findViewById(R.id.ll_jifenbang_name_layout);
		mTableRow2 = (RelativeLayout) findViewById(R.id.tableRow2);
		mBanner = (ImageView) findViewById(R.id.iv_jifenbang_banner);

		mJiFenBangLogo = (ImageView) findViewById(R.id.iv_jifenbang_logo);
		mJiFenBangTitle = (TextView) findViewById(R.id.tv_jifenbang_title);

		mJianTou = (ImageView) findViewById(R.id.iv_jiantou);
	}

	/**
	 * Called only from RankLoadThread's handler after a successful load, so rank is non-null here
	 * and the code runs on the main thread.
	 */
	public void init() {
		WindowManager wm = this.getWindowManager();

		int mScreenWidth = wm.getDefaultDisplay().getWidth();

		Log.e("mScreenWidth", mScreenWidth + "");
		if (rank.banner != null) {
			Log.e("r.banner.banner_height.toString()",
					rank.banner.banner_height.toString());
			Log.e("r.banner.banner", rank.banner.banner);
			// The banner height is scaled to the screen width in integer arithmetic, so the
			// fraction is dropped before it is stored as a float. Example: screen 1080 and banner
			// 640x250 gives 1080*250/640 = 421. A non-numeric size throws NumberFormatException,
			// and a width of 0 throws ArithmeticException.
			if (!TextUtils.isEmpty(rank.banner.banner.toString())) {
				int bannerHeight = Integer
						.parseInt(rank.banner.banner_height.toString());
				int bannerWidth = Integer
						.parseInt(rank.banner.banner_width.toString());
				float bannerVisibleHeight = mScreenWidth * bannerHeight
						/ bannerWidth;

				xutilsBitmap.downImg(mBanner, rank.banner.banner, 0);
				TableRow.LayoutParams params = new TableRow.LayoutParams(
						TableRow.LayoutParams.FILL_PARENT,
						(int) bannerVisibleHeight);
				mBanner.setLayoutParams(params);
				// 隐藏
				mLLJiFenBangLayout.setVisibility(View.GONE);

			}
		}

		// One spinner label per rank_type entry, in list order, so a spinner position maps
		// straight back to rank.rank_type.
		ranktypes = new String[rank.rank_type.size()];
		for (int i = 0; i < rank.rank_type.size(); i++) {
			ranktypes[i] = rank.rank_type.get(i).user_group_name;
		}

		spinner_adapter = new SpinnerAdapter(this,
				android.R.layout.simple_spinner_item, ranktypes);
		spinner.setAdapter(spinner_adapter);
		// Spinner reports its initial selection once laid out, so setting the adapter leads to a
		// first fetch for position 0 as well as to later user choices.
		spinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@SuppressLint("ResourceAsColor")
			@SuppressWarnings("unchecked")
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				// The selected view is the platform spinner item, whose root is a TextView.
				// Color.rgb(18, 121, 201) is #1279c9, the colour getView uses, but the size here
				// grows to 18.
				TextView tv = (TextView) view;
				tv.setTextColor(Color.rgb(18, 121, 201));
				tv.setTextSize(18);
				chufa_type = parent.getItemAtPosition(position).toString();

				// Read by position, so rank_type must still be in the order used to build
				// ranktypes; net() later reads these two fields when it runs.
				user_group_value = rank.rank_type.get(position).user_group_value;
				rank_type_value = rank.rank_type.get(position).rank_type_value;
				Log.e("user_group_value", user_group_value);

				new DefaultThread().setDefaultThreadListener(
						new DefaultThreadListener() {

							@Override
							public Object net() {
								Object o = NetWorkGetter.qingshaonian_rank(
										rank_type_value, user_group_value, year);

								return o;
							}

							@Override
							public void suc(Object o) {
								// Replaces the whole rank object. The item click listeners read
								// rank at click time, so they always follow the newest result.
								rank = (Rank) o;

								iv_top_pic = (ImageView) findViewById(R.id.iv_top_pic);
								xutilsBitmap.downImg(iv_top_pic,
										rank.share_logo, 0);

								// The logo view is shown only while the new rank carries a
								// non-empty logo URL and is hidden again otherwise.
								if (!TextUtils.isEmpty(rank.logo)) {
									mJiFenBangLogo.setVisibility(View.VISIBLE);
									xutilsBitmap.downImg(mJiFenBangLogo,
											rank.logo, 0);
								} else {
									mJiFenBangLogo.setVisibility(View.GONE);
								}

								if (title != null) {
									mJiFenBangTitle.setText(title);
								} else {
									mJiFenBangTitle.setText(rank.title_name);
								}

								// The header row is appended with addView, so it is built only
								// while no adapter exists; later results reuse the header already
								// in place.
								if (adapter == null) {
									headerView = LayoutInflater
											.from(RankActivity.this)
											.inflate(
													R.layout.qingshaonian_rank_line_header,
													null);
									// 根据show决定是否显示变化列
									if (show) {
										headerView
												.findViewById(R.id.tableRow1_bianhua)
												.setVisibility(View.GONE);
									} else {
										headerView
												.findViewById(R.id.tableRow1_bianhua)
												.setVisibility(View.VISIBLE);
									}
									((TableRow) findViewById(R.id.header))
											.addView(headerView);

									ListView listView1 = (ListView) findViewById(R.id.listView1);
									adapter = new RankAdapter(RankActivity.this,rank.rank_list, show);
									listView1.setAdapter(adapter);
									listView1.setOnTouchListener(new View.OnTouchListener() {
										@Override
										public boolean onTouch(View v, MotionEvent event) {
											switch (event.getAction()) {
												case MotionEvent.ACTION_DOWN:
													// 返回与事件相关联的y坐标
													mStartY = (int) event.getY();
													Log.e("tag--mRootJiFenBangLayout",
															"action_down");
													break;
												case MotionEvent.ACTION_UP:
													Log.e("tag--mRootJiFenBangLayout",
															"action_up");
													break;
												case MotionEvent.ACTION_MOVE:
													Log.e("tag--mRootJiFenBangLayout",
															"action_move");
													int newY = (int) event.getY();
													Log.e("tag--mRootJiFenBangLayout",
															"action_move");
													
													// Only an upward drag acts. tableRow2 is shown when
													// the banner URL is non-empty and hidden when rank
													// has no banner; a banner with an empty URL leaves
													// it as it was.
													if (newY - mStartY < 0) {
														Log.e("fdafd------asfd`",
																"dfdsfds-------fdsfdfs");
														if (rank.banner != null) {
															if (!TextUtils.isEmpty(rank.banner.banner.toString())) {
																mTableRow2
																.setVisibility(View.VISIBLE);
															}
														} else {													
															mTableRow2
																	.setVisibility(View.GONE);
														}
					
														
													}
													break;
												}
												return false;
											}
										});
									
									
									// 跳转
									listView1
											.setOnItemClickListener(new OnItemClickListener() {
												@Override
												public void onItemClick(
														AdapterView<?> parent,
														View view,
														int position, long id) {
													// user_center
													if (rank.rank_list
															.get(position).uid.equals("0")) {

													} else {
														Intent it = new Intent();
														it.setClass(
																RankActivity.this,
																UserCenterActivity.class);
														// The uid is passed as a string, along with the real
														// name and two true flags for UserCenterActivity.
														it.putExtra(
																"uid",
																rank.rank_list
																		.get(position).uid
																		+ "");
														it.putExtra(
																"name",
																rank.rank_list
																		.get(position).realname);
														it.putExtra(
																"isStar", true);
														it.putExtra("change",
																true);
														startActivity(it);
													}
												}
											});

								} else {
									// A new RankAdapter wraps the new list. setAdapter keeps the
									// item click listener set earlier, and that listener reads
									// rank afresh on each tap.
									ListView listView1 = (ListView) findViewById(R.id.listView1);
									adapter = new RankAdapter(RankActivity.this,
											rank.rank_list, show);
									listView1.setAdapter(adapter);
									listView1.setOnTouchListener(new View.OnTouchListener() {
										
										@Override
										public boolean onTouch(View v, MotionEvent event) {

											switch (event.getAction()) {
											case MotionEvent.ACTION_DOWN:
												// 返回与事件相关联的y坐标
												mStartY = (int) event.getY();
												Log.e("tag--mRootJiFenBangLayout",
														"action_down");
												break;
											case MotionEvent.ACTION_UP:
												Log.e("tag--mRootJiFenBangLayout",
														"action_up");
												break;
											case MotionEvent.ACTION_MOVE:
												Log.e("tag--mRootJiFenBangLayout",
														"action_move");
												int newY = (int) event.getY();
												Log.e("tag--mRootJiFenBangLayout",
														"action_move");
												if (newY - mStartY < 0) {
													Log.e("fdafd------asfd`",
															"dfdsfds-------fdsfdfs");
													if (rank.banner != null) {
														if (!TextUtils.isEmpty(rank.banner.banner.toString())) {
															mTableRow2
															.setVisibility(View.VISIBLE);
														}
													} else {													
														mTableRow2
																.setVisibility(View.GONE);
													}
												}
												break;
											}
											return false;
										}
									});
									
									// The keyboard is hidden through the focused view's window
									// token; with no focused view there is no token to pass, so
									// the step is skipped.
									if (getCurrentFocus() != null) {
										InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
										inputmanger.hideSoftInputFromWindow(
												getCurrentFocus()
														.getWindowToken(),
												InputMethodManager.HIDE_NOT_ALWAYS);
									}
								}
							}
						}).client(RankActivity.this, false); // 默认加载时是否单击窗口退出
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}

		});

		// iv_top_pic also supplies the share thumbnail, so the share methods depend on this
		// download having finished.
		iv_top_pic = (ImageView) findViewById(R.id.iv_top_pic);
		xutilsBitmap.downImg(iv_top_pic, rank.share_logo, 0);

		if (title != null) {
			mJiFenBangTitle.setText(title);
		} else {
			mJiFenBangTitle.setText(rank.title_name);
		}

		// Same one-time header and list setup as in the spinner callback, done here for the first
		// loaded rank.
		if (adapter == null) {

			headerView = LayoutInflater.from(RankActivity.this).inflate(R.layout.qingshaonian_rank_line_header, null);
			// 根据show决定是否显示变化列
			if (show) {
				headerView.findViewById(R.id.tableRow1_bianhua).setVisibility(View.GONE);
			} else {
				headerView.findViewById(R.id.tableRow1_bianhua).setVisibility(View.VISIBLE);
			}
			((TableRow) findViewById(R.id.header)).addView(headerView);

			ListView listView1 = (ListView) findViewById(R.id.listView1);
			adapter = new RankAdapter(RankActivity.this, rank.rank_list, show);
			listView1.setAdapter(adapter);

			// 跳转
			listView1.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Rows with uid "0" are not tappable; the others open UserCenterActivity for
					// that user.
					if (rank.rank_list.get(position).uid.equals("0")) {

					} else {
						Intent it = new Intent();
						it.setClass(RankActivity.this, UserCenterActivity.class);
						it.putExtra("uid",
								rank.rank_list.get(position).uid + "");
						it.putExtra("name",
								rank.rank_list.get(position).realname);
						it.putExtra("isStar", true);
						it.putExtra("change", true);
						startActivity(it);
					}
				}
			});

		} else {
			ListView listView1 = (ListView) findViewById(R.id.listView1);
			adapter = new RankAdapter(RankActivity.this, rank.rank_list, show);
			listView1.setAdapter(adapter);

			if (getCurrentFocus() != null) {
				InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputmanger.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}

	}

	/**
	 * The Handler is created when this thread object is built in onCreate, so it binds to the main
	 * looper and handleMessage can touch views. what 0 means loaded, 1 means a null result and 2
	 * carries the NetWorkError message in obj; every case first dismisses the progress dialog.
	 */
	class RankLoadThread extends Thread {
		Handler mHandler = new Handler() {
			public void handleMessage(Message msg) {
				mDialog.dismiss(RankActivity.this);
				switch (msg.what) {
				case 0:
					init();
					break;
				case 1:
					mToast.error(RankActivity.this);
					break;
				case 2:
					mToast.show(RankActivity.this, msg.obj.toString());
					break;
				}
			};
		};

		@Override
		public void run() {
			super.run();
			try {

				// At the first load rank_type_value and user_group_value are still empty strings,
				// so only year from the Intent narrows the request.
				Rank temp = NetWorkGetter.qingshaonian_rank(rank_type_value,
						user_group_value, year);
				if (temp != null) {
					// The first result becomes rank. A later one only swaps the entries of the
					// existing rank_list, keeping that list object and the other fields.
					if (rank == null) {
						rank = temp;
					} else {
						rank.rank_list.clear();
						rank.rank_list.addAll(temp.rank_list);
					}
					mHandler.sendEmptyMessage(0);
				} else {
					mHandler.sendEmptyMessage(1);
				}
			} catch (NetWorkError e) {
				mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
			}

		}
	}

	// 找人
	@SuppressLint("NewApi")
	public void search(View v) {
		// Before the first load there is nothing to search, so only the loading toast appears.
		if (rank == null) {
			mToast.loading(RankActivity.this);
		} else {

			final EditText mEt = new EditText(this);
			mEt.setBackgroundResource(R.drawable.qingshaonian_rank_editnew);
			mEt.setHint("请输入搜索关键字");
			new AlertDialog.Builder(this).setView(mEt)
					.setNegativeButton("取消", null)
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							mKey = mEt.getText().toString();
							// An empty keyword restores the full list in the adapter. Any other
							// keyword opens RankSearchResultActivity with the keyword passed
							// through tool.urlCode.
							if (tool.isStrEmpty(mKey)) {
								adapter.setList(rank.rank_list);
							} else {
								Intent it = new Intent(RankActivity.this,
										RankSearchResultActivity.class);
								it.putExtra("key", tool.urlCode(mKey));
								startActivity(it);
							}
						}
					}).show();
		}
	}

	Dialog shareDialog;

	// 分享
	public void share(View v) {
		// A new dialog is built on each call and stored in shareDialog, which the share methods
		// dismiss after sending.
		shareDialog = new Dialog(RankActivity.this, R.style.dialog);
		shareDialog.setContentView(LayoutInflater.from(this).inflate(
				R.layout.cover_fragment_dialog, null));
		shareDialog.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		shareDialog.show();
	}
	private IWXAPI api;

	public void weixin(View view) {
		if (rank == null) {
			mToast.loading(RankActivity.this);
		} else if (tool.isStrEmpty(rank.share_logo)) {
			mToast.loading(RankActivity.this);
		} 
		else {
			// Sends the ranking page as a web page message with title_name as its title. The
			// method stops early while rank is null or share_logo is empty.
			api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
			// 初始化一个WXWebpageObject对象
			WXWebpageObject textObj = new WXWebpageObject();
			textObj.webpageUrl = rank.share_url;
	
			// 用WXWebpageObject对象初始化一个WXMediaMessage对象
			WXMediaMessage msg = new WXMediaMessage(textObj);
			msg.title = rank.title_name;
			Bitmap thumb;
			// Reuses the bitmap already shown in iv_top_pic and scales it to 80x80 for the
			// thumbnail. This only works if that ImageView holds a BitmapDrawable. If the download
			// has not finished, the launcher icon is used instead.
			if (!tool.isStrEmpty(rank.share_logo) && iv_top_pic.getDrawable() instanceof BitmapDrawable) {
				Log.e("picUrl", rank.share_logo);
				Drawable drawable = iv_top_pic.getDrawable();
				thumb = ((BitmapDrawable) drawable).getBitmap();
				// The displayed bitmap is scaled to width x height (80x80). The flag passed is
				// false for this bitmap, which the view still shows, and true for the freshly
				// decoded launcher icon below.
				msg.thumbData = argument.bmpToByteArray(Bitmap.createScaledBitmap(
						thumb, width, height, true), false);
	
			} else {
				thumb = BitmapFactory.decodeResource(this.getResources(),
						R.drawable.ic_launcher_app);
				msg.thumbData = argument.bmpToByteArray(thumb, true);
			}
	
			// 构造一个Req
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = argument.buildTransaction("webpage");
			req.message = msg;
			// The timeline scene posts to the user's feed; weixin_friend sends the same message to
			// a chat session instead.
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
			// 调用api接口发送数据到微信
			api.sendReq(req);
	
			shareDialog.dismiss();
		}
	}

	/**
	 * Same message as weixin but sent to a chat session. When tool.isStrEmpty reports share_logo
	 * empty, it does not stop; the thumbnail falls back to the launcher icon.
	 */
	public void weixin_friend(View v) {
		if (rank == null) {
			mToast.loading(RankActivity.this);
		} else if (!tool.isStrEmpty(rank.share_logo) && rank.share_logo == null) {
			mToast.loading(RankActivity.this);
		} else {
			api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
			// 初始化一个WXWebpageObject对象
			WXWebpageObject textObj = new WXWebpageObject();
			textObj.webpageUrl = rank.share_url;

			// 用WXWebpageObject对象初始化一个WXMediaMessage对象
			WXMediaMessage msg = new WXMediaMessage(textObj);
			msg.title = rank.title_name;
			Bitmap thumb;
			if (!tool.isStrEmpty(rank.share_logo) && iv_top_pic.getDrawable() instanceof BitmapDrawable) {
				Drawable drawable = iv_top_pic.getDrawable();
				thumb = ((BitmapDrawable) drawable).getBitmap();
				msg.thumbData = argument.bmpToByteArray(Bitmap.createScaledBitmap(
						thumb, width, height, true), false);
			} else {
				thumb = BitmapFactory.decodeResource(this.getResources(),
						R.drawable.ic_launcher_app);
				msg.thumbData = argument.bmpToByteArray(thumb, true);
			}

			// 构造一个Req
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			req.transaction = argument.buildTransaction("webpage");
			req.message = msg;
			req.scene = SendMessageToWX.Req.WXSceneSession;
			// 调用api接口发送数据到微信
			api.sendReq(req);

			shareDialog.dismiss();
		}
	}

	IYXAPI yxapi;

	/**
	 * Same thumbnail rules as the WeChat methods; the description is left empty and the scene is
	 * the timeline.
	 */
	public void yixin(View v) {
		if (rank == null) {
			mToast.loading(RankActivity.this);
			return;
		}
		yxapi = YXAPIFactory.createYXAPI(this, "YOUR_YIXIN_APP_ID");
		YXWebPageMessageData webpage_yx = new YXWebPageMessageData();
		webpage_yx.webPageUrl = rank.share_url;
		YXMessage msg = new YXMessage(webpage_yx);
		msg.title = rank.title_name;
		msg.description = "";
		Bitmap thumb;
		if (!tool.isStrEmpty(rank.share_logo) && iv_top_pic.getDrawable() instanceof BitmapDrawable) {
			Drawable drawable = iv_top_pic.getDrawable();
			thumb = ((BitmapDrawable) drawable).getBitmap();
			msg.thumbData = argument.bmpToByteArray(Bitmap.createScaledBitmap(
					thumb, width, height, true), false);
		} else {
			thumb = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.ic_launcher_app);
			msg.thumbData = argument.bmpToByteArray(thumb, true);
		}
		SendMessageToYX.Req req = new SendMessageToYX.Req();
		req.transaction = YXargument.buildTransaction("webpage");
		req.message = msg;
		req.scene = SendMessageToYX.Req.YXSceneTimeline;

		yxapi.sendRequest(req);
		shareDialog.dismiss();
	}

	/**
	 * Same as yixin, but the request goes to a chat session.
	 */
	public void yixin_friend(View v) {
		if (rank == null) {
			mToast.loading(RankActivity.this);
			return;
		}
		yxapi = YXAPIFactory.createYXAPI(this, "YOUR_YIXIN_APP_ID");
		YXWebPageMessageData webpage_yx = new YXWebPageMessageData();
		webpage_yx.webPageUrl = rank.share_url;
		YXMessage msg = new YXMessage(webpage_yx);
		msg.title = rank.title_name;
		msg.description = "";
		Bitmap thumb;
		if (!tool.isStrEmpty(rank.share_logo) && iv_top_pic.getDrawable() instanceof BitmapDrawable) {
			Drawable drawable = iv_top_pic.getDrawable();
			thumb = ((BitmapDrawable) drawable).getBitmap();
			msg.thumbData = argument.bmpToByteArray(Bitmap.createScaledBitmap(
					thumb, width, height, true), false);
		} else {
			thumb = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.ic_launcher_app);
			msg.thumbData = argument.bmpToByteArray(thumb, true);
		}
		SendMessageToYX.Req req = new SendMessageToYX.Req();
		req.transaction = YXargument.buildTransaction("webpage");
		req.message = msg;
		req.scene = SendMessageToYX.Req.YXSceneSession;
		yxapi.sendRequest(req);
		shareDialog.dismiss();
	}
	
	/**
	 * Both are private and keep the value 1 in this class; QZoneshareType becomes req_type for
	 * Qzone, and shareType is read only by qqShareListener.
	 */
	private int shareType = 1;
	private int QZoneshareType = 1;
	public void share_qq(View v) {
		if (rank == null) {
			mToast.loading(RankActivity.this);
			return;
		}
		Bundle params = new Bundle();
        // req_type 1 with a target URL and an image URL given as one string; QQ reports the
        // outcome to qqShareListener.
        params.putInt("req_type", 1);
        params.putString("title", rank.title_name);
        params.putString("targetUrl", rank.share_url);
        params.putString("summary", "");
        params.putString("imageUrl", rank.share_logo);
        params.putString("appName", "示例应用");
        WelcomeActivity.mTencent.shareToQQ(RankActivity.this, params, qqShareListener);
		 shareDialog.dismiss();
	}
	
	public void qq_zone(View v) {
		if (rank == null) {
			mToast.loading(RankActivity.this);
			return;
		}
		Bundle params = new Bundle();
        params.putInt("req_type", QZoneshareType);
        params.putString("title", rank.title_name);
        params.putString("summary","");
        // targetUrl is left out only for type 6, so with QZoneshareType at 1 it is always sent.
        if (QZoneshareType!=6) {       
            params.putString("targetUrl", rank.share_url);
        }
        ArrayList<String> imageUrls = new ArrayList<String>();
        // Qzone takes imageUrl as a string list, unlike shareToQQ above, so the single logo URL is
        // wrapped in one.
        imageUrls.add(rank.share_logo);
        params.putStringArrayList("imageUrl", imageUrls);
        WelcomeActivity.mTencent.shareToQzone(RankActivity.this, params, qqShareListener);
		shareDialog.dismiss();
	}

	// 微博
	public void weibo_old(View v) {
		// Sends title (or title_name) followed by share_url as text, with the cached logo file as
		// the image stream. This is the only share method here that does not dismiss shareDialog.
		if (rank == null) {
			mToast.loading(RankActivity.this);
		} else {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("image/*");
			if (title != null) {
				intent.putExtra(Intent.EXTRA_TEXT, title + rank.share_url);
			} else {
				intent.putExtra(Intent.EXTRA_TEXT, rank.title_name
						+ rank.share_url);
			}
			intent.putExtra(Intent.EXTRA_STREAM,
					Uri.parse(xutilsBitmap.getPathFormUriHasCache(
							RankActivity.this, rank.share_logo)));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			Context otherContext;
			try {
				// setClassName with this package context targets the EditActivity class inside
				// com.sina.weibo. A missing package raises NameNotFoundException; a package
				// without that activity raises ActivityNotFoundException.
				otherContext = createPackageContext("com.sina.weibo",
						Context.CONTEXT_IGNORE_SECURITY);
				intent.setClassName(otherContext,
						"com.sina.weibo.EditActivity");
				startActivity(intent);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(getApplicationContext(), "您的手机没有安装新浪微博客户端", Toast.LENGTH_LONG).show();
			} catch (NameNotFoundException e) {
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.activity_not_found), Toast.LENGTH_SHORT).show();
			}
		}
	}

	// 微博
	public void weibo(View v) {
		Intent weiboIntent = new Intent(Intent.ACTION_SEND);
		weiboIntent.setType("image/*");

		PackageManager pm = getPackageManager();
		List<ResolveInfo> matches = pm.queryIntentActivities(weiboIntent,
				PackageManager.MATCH_DEFAULT_ONLY);

		String packageNames = "com.sina.weibo";
		ResolveInfo matched = null;
		for (ResolveInfo each : matches) {
			String pkgName = each.activityInfo.applicationInfo.packageName;
			if (packageNames.equals(pkgName)) {
				matched = each;
				break;
			}
		}
		// With no matching activity, the user is offered a browser download page instead.
		if (matched == null) {
			AlertDialog alert = new AlertDialog.Builder(this).setTitle("提示")
					.setMessage("您还没有安装新浪微博，是否前往浏览器下载？")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Uri uri = Uri
											.parse("http://app.sina.cn/appdetail.php?appID=84560");
									Intent it = new Intent(Intent.ACTION_VIEW,
											uri);
									startActivity(it);
									dialog.dismiss();
								}

							}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							}).show();
		} else {
			weiboIntent.setClassName(packageNames, matched.activityInfo.name);
			// rank is checked only after a matching activity is found, and an early return here
			// leaves shareDialog open.
			if (rank == null) {
				mToast.loading(RankActivity.this);
				return;
			} else {
				weiboIntent.putExtra(Intent.EXTRA_TEXT, rank.title_name
						+ rank.share_url);
				weiboIntent.putExtra(Intent.EXTRA_STREAM, Uri
						.parse(xutilsBitmap.getPathFormUriHasCache(
								RankActivity.this, rank.share_logo)));
			}
		}
		startActivity(weiboIntent);
		shareDialog.dismiss();
	}

	// 取消dialog
	public void dismiss(View v) {
		// Does nothing if the dialog is already closed; the field is cleared so a later share()
		// builds a fresh dialog.
		if (shareDialog != null && shareDialog.isShowing()) {
			shareDialog.dismiss();
			shareDialog = null;
		}
	}

	/**
	 * Shows each QQ or Qzone share outcome as a long toast. onCancel skips it only for shareType
	 * 5, which this class never sets.
	 */
	IUiListener qqShareListener = new IUiListener() {
	    @Override
	    public void onCancel() {
	    	if (shareType!= 5) {
	    		Toast.makeText(RankActivity.this, "onCancel: ", Toast.LENGTH_LONG).show();
			}
	    }
	    @Override
	    public void onComplete(Object response) {
	    	Toast.makeText(RankActivity.this, "onComplete: " + response.toString(), Toast.LENGTH_LONG).show();
	    }
	    @Override
	    public void onError(UiError e) {
	    	Toast.makeText(RankActivity.this, "onError: " + e.errorMessage, Toast.LENGTH_LONG).show();
	    }
	};
	
	Spinner type;
	Spinner group;
	String user_group = "";
	String rank_type = "";
	/**
	 * Year from the launching Intent, sent with every rank request.
	 */
	String year;
	private View headerView;

	ImageView iv_top_pic;
	/**
	 * From the launching Intent; true hides the change column in the header and is passed on to
	 * each RankAdapter.
	 */
	boolean show = false;

	private int startX;
	private int startY;

	/**
	 * Thumbnail size in pixels for the WeChat and Yixin share messages.
	 */
	private static final int height = 80;
	private static final int width = 80;

	boolean spinner_is_first = true;

	String[] ranktypes;
	String[] dialog_menu;
	/**
	 * Current selection sent with each rank request; both are empty until the spinner reports a
	 * selection.
	 */
	String user_group_value = "";
	String rank_type_value = "";
	/**
	 * When non-null it takes the place of the server's title_name in the header and in weibo_old's
	 * text.
	 */
	String title;
	String chufa_type;
	String mKey;
	SpinnerAdapter spinner_adapter;
	Jifenbang jifenbang;
	int lvIndext;
	private GestureDetector gestureDetector;

	/**
	 * Filled by the ad thread; null until that thread succeeds, and only element 0 is ever read.
	 */
	List<Ad> ad_list;
}
