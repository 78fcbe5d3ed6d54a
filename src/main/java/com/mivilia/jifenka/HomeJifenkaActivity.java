/*
 * Shows one player's scorecard screen. It reads event_id, now_fenzhan_id and event_user_id from
 * the launching intent, sets up a TabHost backed by a LocalActivityManager, and starts two
 * DataLoader requests. The first request fetches a Jifenka and adds one JifenkaLunActivity tab per
 * fenzhan_info entry, up to eight. It then selects the current round's tab, toggles the sponsor
 * views and fills the statistics block through setView and MyAdapter. The second request fetches
 * SelfJiFenKaInfo and loads its first ad into bottom_ad. clube and usercenter use the jifenka
 * stored by the first request's suc.
 */
package com.mivilia.jifenka;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.view.mListView;
import com.mivilia.R;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.info.SelfJiFenKaInfo;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.scorelive.fenzu.Fenzu_line;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import navigation.SpaceActionHelper;

import app.loading.LoadingDialog;

import logging.AppLogger;

public class HomeJifenkaActivity extends TabActivity {
	private static final String TAG = "HomeJifenkaActivity";
	/**
	 * Shown only while the delayed switch to the current round's tab is pending.
	 */
	LoadingDialog loadingDialog;
	ImageView icon;
	ImageView zanzhu_icon;
	ImageView club_icon;
	ImageView country;
	TextView name;
	TextView total;
	TextView tee;
	TextView score;
	TextView thru;
	TextView topar;
	TextView position;
	TextView zanzhu_name;
	TextView club_name;
	/**
	 * These three intent extras are sent to the jifenka request, and event_id and event_user_id
	 * are also passed to every tab's intent.
	 */
	String event_id;
	String now_fenzhan_id;
	String event_user_id;
	/**
	 * Stays null until the first request's suc casts its result into it; setView returns early
	 * while it is null.
	 */
	Jifenka jifenka;

	// 积分卡统计成绩界面
	public TextView mTvShuJuTongJi;// 数据统计标题
	public LinearLayout mLLTongJiTitle;
	public TextView mTvName;// 昵称
	public TextView mTvR1;// 轮数1
	public TextView mTvR2;// 轮数2
	public TextView mTvR3;// 轮数3
	public TextView mTvR4;// 轮数4
	public TextView mTvTotal;// 合计
	public mListView mListView;
	public MyAdapter adapter;

	private ImageView bottom_ad;
	private SelfJiFenKaInfo selfJiFenKaInfo;

	/**
	 * Binds tongji_list rows, where each row is a list of string cells: cell 0 is the name, cells
	 * 1 to 4 are rounds and cell 5 is the total. The number of cells in a row decides which
	 * columns are shown.
	 */
	class MyAdapter extends BaseAdapter {

		private LayoutInflater inflater;

		private List<List<String>> list;

		public MyAdapter(Activity activity, List<List<String>> list) {
			this.list = list;
			inflater = LayoutInflater.from(activity);
		}

		@Override
		public int getCount() {
			if (list == null || list.size() < 0) {
				return 0;
			} else {
				return list.size();
			}
		}

		@Override
		public Object getItem(int position) {
			if (list == null || list.size() < 0) {
				return null;
			} else {
				return list.get(position);
			}
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(
						R.layout.jifenka_activity_list_item, null);
				holder.mLLValueLayout = (LinearLayout) convertView
						.findViewById(R.id.mLLValueLayout);
				holder.mTvName = (TextView) convertView
						.findViewById(R.id.mTvName);
				holder.mTvR1 = (TextView) convertView.findViewById(R.id.mTvR1);
				holder.mTvR2 = (TextView) convertView.findViewById(R.id.mTvR2);
				holder.mTvR3 = (TextView) convertView.findViewById(R.id.mTvR3);
				holder.mTvR4 = (TextView) convertView.findViewById(R.id.mTvR4);
				holder.mTvTotal = (TextView) convertView
						.findViewById(R.id.mTvTotal);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			List<String> shuju = list.get(position);

			// 是单数就是白色背景
			if (position % 2 != 0) {
				holder.mLLValueLayout.setBackgroundColor(Color
						.parseColor("#ffffff"));
			} else {
				// 是双数就是灰色背景
				holder.mLLValueLayout.setBackgroundColor(Color
						.parseColor("#F7F7F7"));
			}
			// 给界面的某一列命名
			if (shuju.size() > 2) {
				holder.mTvName.setText(shuju.get(0));
				// Splits a value around its slash, so "3/4" is shown on three lines: "3", "/" and
				// "4".
				holder.mTvR1.setText(shuju.get(1).replace("/", "\n/\n"));
				holder.mTvR2.setText(shuju.get(2).replace("/", "\n/\n"));
				holder.mTvR1.setVisibility(View.VISIBLE);
				holder.mTvR2.setVisibility(View.VISIBLE);

				holder.mTvR2.setTextColor(Color.parseColor("#1279c9"));
			} else {
				// Rows with two or fewer cells show neither round column.
				holder.mTvR1.setVisibility(View.GONE);
				holder.mTvR2.setVisibility(View.GONE);
			}
			if (shuju.size() > 3) {
				holder.mTvR3.setVisibility(View.VISIBLE);
				holder.mTvR3.setText(shuju.get(3).replace("/", "\n/\n"));

				holder.mTvR2.setTextColor(Color.parseColor("#000000"));
				holder.mTvR3.setTextColor(Color.parseColor("#1279c9"));
			} else {
				holder.mTvR3.setVisibility(View.GONE);
			}
			if (shuju.size() > 4) {
				holder.mTvR4.setVisibility(View.VISIBLE);
				holder.mTvR4.setText(shuju.get(4).replace("/", "\n/\n"));

				holder.mTvR3.setTextColor(Color.parseColor("#000000"));
				holder.mTvR4.setTextColor(Color.parseColor("#1279c9"));
			} else {
				holder.mTvR4.setVisibility(View.GONE);
			}
			if (shuju.size() > 5) {
				holder.mTvTotal.setVisibility(View.VISIBLE);
				holder.mTvTotal.setText(shuju.get(5).replace("/", "\n/\n"));

				holder.mTvR4.setTextColor(Color.parseColor("#000000"));
				holder.mTvTotal.setTextColor(Color.parseColor("#1279c9"));
			}
			return convertView;
		}

		// 积分卡列表的自定义内容
		class ViewHolder {
			public LinearLayout mLLValueLayout;
			public TextView mTvName;// 昵称
			public TextView mTvR1;// 轮数1
			public TextView mTvR2;// 轮数2
			public TextView mTvR3;// 轮数3
			public TextView mTvR4;// 轮数4
			public TextView mTvTotal;// 合计

		}

	}

	// 绑定积分卡统计列表
	private void initListView() {
		adapter = new MyAdapter(HomeJifenkaActivity.this,
				jifenka.tongji_list);
		mListView.setAdapter(adapter);
	}

	/**
	 * Hosts the activities shown inside the tabs. It must receive dispatchCreate before
	 * tabhost.setup uses it, because tabs whose content is an Intent need it.
	 */
	private LocalActivityManager manager;
	private TabHost tabhost;

	/**
	 * Must run after setContentView, because the request callbacks write into these views.
	 */
	private void initView() {
		position = (TextView) findViewById(R.id.position);
		topar = (TextView) findViewById(R.id.topar);
		thru = (TextView) findViewById(R.id.thru);
		total = (TextView) findViewById(R.id.total);
		score = (TextView) findViewById(R.id.score);
		tee = (TextView) findViewById(R.id.tee);
		name = (TextView) findViewById(R.id.name);
		zanzhu_name = (TextView) findViewById(R.id.zanzhu_name);
		club_name = (TextView) findViewById(R.id.club_name);
		country = (ImageView) findViewById(R.id.country);
		zanzhu_icon = (ImageView) findViewById(R.id.zanzhu_icon);
		club_icon = (ImageView) findViewById(R.id.club_icon);

		icon = (ImageView) findViewById(R.id.icon);
		mTvShuJuTongJi = (TextView) findViewById(R.id.mTvShuJuTongJi);
		mLLTongJiTitle = (LinearLayout) findViewById(R.id.mLLTongJiTitle);
		mTvName = (TextView) findViewById(R.id.mTvName);

		mTvR1 = (TextView) findViewById(R.id.mTvR1);
		mTvR2 = (TextView) findViewById(R.id.mTvR2);
		mTvR3 = (TextView) findViewById(R.id.mTvR3);
		mTvR4 = (TextView) findViewById(R.id.mTvR4);
		mTvTotal = (TextView) findViewById(R.id.mTvTotal);
		mListView = (mListView) findViewById(R.id.mListView);

		bottom_ad = (ImageView) findViewById(R.id.bootom_ad);
	}

	/**
	 * Fills the header row from tongji_title using the same size thresholds as the rows: more than
	 * 2 entries sets the name and R1/R2, more than 3 adds R3, more than 4 adds R4 and more than 5
	 * adds the total. It is called only when is_show_tongji is "Y".
	 */
	private void setView() {

		if (jifenka == null)
			return;

		mTvShuJuTongJi.setText(jifenka.tongji_title_name);
		if (jifenka.tongji_title.size() > 2) {
			mTvName.setText(jifenka.tongji_title.get(0));
			mTvR1.setText(jifenka.tongji_title.get(1));
			mTvR2.setText(jifenka.tongji_title.get(2));
			mTvR1.setVisibility(View.VISIBLE);
			mTvR2.setVisibility(View.VISIBLE);
		}

		if (jifenka.tongji_title.size() > 3) {
			mTvR3.setVisibility(View.VISIBLE);
			mTvR3.setText(jifenka.tongji_title.get(3));
		}
		if (jifenka.tongji_title.size() > 4) {
			mTvR4.setVisibility(View.VISIBLE);
			mTvR4.setText(jifenka.tongji_title.get(4));
		}
		if (jifenka.tongji_title.size() > 5) {
			mTvTotal.setVisibility(View.VISIBLE);
			mTvTotal.setText(jifenka.tongji_title.get(5));
		}

		// 绑定积分卡统计列表
		initListView();
	}

	/**
	 * Opens the space described by the jigou_space_action fields, passing the player's uid.
	 */
	public void clube(View v) {
		SpaceActionHelper.open(HomeJifenkaActivity.this,
				jifenka.jigou_space_action, jifenka.jigou_space_action_id,
				jifenka.jigou_space_action_text, jifenka.uid);
	}

	/**
	 * Closes the screen from a click, through a View-taking overload that calls Activity.finish().
	 */
	public void finish(View v) {
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		AppLogger.debug(TAG, "HomeJifenkaActivityHomeJifenkaActivity");
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.home_jifencard);
		MobclickAgent.onEvent(this, "event_pre_scoring");

		initView();

		// 加载提示框
		loadingDialog = LoadingDialog.create(this, "");
		// The back key can dismiss the dialog, but a touch outside it cannot.
		loadingDialog.setCancelable(true);
		loadingDialog.setCanceledOnTouchOutside(false);

		event_id = getIntent().getStringExtra("event_id");
		now_fenzhan_id = getIntent().getStringExtra("now_fenzhan_id");
		event_user_id = getIntent().getStringExtra("event_user_id");
		// The true argument puts the manager in single mode, so only one embedded tab activity is
		// resumed at a time.
		manager = new LocalActivityManager(this, true);
		manager.dispatchCreate(savedInstanceState);
		tabhost = (TabHost) findViewById(android.R.id.tabhost);
		tabhost.setup(manager);

		// The first request: net() fetches the scorecard with the three intent extras, and suc()
		// builds the tabs and shows or hides the views.
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

			@Override
			public Object net() {
				AppLogger.debug(TAG, "event_id" + event_id);
				AppLogger.debug(TAG, "now_fenzhan_id" + now_fenzhan_id);
				AppLogger.debug(TAG, "event_user_id" + event_user_id);

				return NetWorkGetter.jifenka(event_id, now_fenzhan_id,
						event_user_id);
			}

			@Override
			public void suc(Object object) {
				jifenka = (Jifenka) object;
				AppLogger.debug(TAG, "jifenka.tee" + jifenka.tee);
				if (jifenka != null && jifenka.fenzhan_info != null && jifenka.fenzhan_info.size() > 0) {
					// Eight tab backgrounds, which is why the loop below stops at eight entries.
					int mTabImageId[] = new int[] { R.drawable.fenzu1_se,
							R.drawable.fenzu2_se, R.drawable.fenzu3_se,
							R.drawable.fenzu4_se, R.drawable.fenzu5_se,
							R.drawable.fenzu6_se, R.drawable.fenzu7_se,
							R.drawable.fenzu8_se };
					// For example, with ten fenzhan_info entries only eight tabs are added, tagged
					// and labelled "1" to "8".
					for (int i = 0; i < jifenka.fenzhan_info.size() && i < 8; i++) {
						Intent intent = new Intent(HomeJifenkaActivity.this,
								JifenkaLunActivity.class);
						// 新建一个任务Activity的Intent，表示ActivityA将要启动ActivityB
						intent.putExtra("event_id", event_id);
						intent.putExtra("now_fenzhan_id",
								jifenka.fenzhan_info.get(i).fenzhan_id);
						intent.putExtra("event_user_id", event_user_id);
						intent.putExtra("now_lun", jifenka.now_lun);
						// The tab's 1-based position, sent as a string.
						intent.putExtra("index_lun", (i + 1) + "");
						
						// 表示返回到FirstActivity时,将FirstActivity之上的Activity都给finish掉
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

						View view = LayoutInflater.from(
								HomeJifenkaActivity.this).inflate(
								R.layout.tabmini_fenzu1, null);

						((TextView) view.findViewById(R.id.tab_text))
								.setBackgroundResource(mTabImageId[i]);
						((TextView) view.findViewById(R.id.tab_text)).setText("" + (i + 1));

						// 创建新的TabSpec对象
						TabHost.TabSpec spec = tabhost.newTabSpec("" + (i + 1));
						// 设置TabSpec的标签
						spec.setIndicator(view);
						// 给这个 tabspec 设置内容
						spec.setContent(intent);
						// 添加TabSpec到TabHost中
						tabhost.addTab(spec);
					}
				}
				
				// now_lun is read as a 1-based round number, so "3" selects tab index 2. The
				// selection runs after 200 ms, with the loading dialog shown until then.
				if (TextUtils.isEmpty(jifenka.now_lun) == false) {
					final int currentLun = Integer.parseInt(jifenka.now_lun);
					loadingDialog.show();
					tabhost.postDelayed(new Runnable() {
						public void run() {
					        loadingDialog.dismiss();
					        tabhost.setCurrentTab(currentLun - 1);
						} 
					},200);
				}
				// The sponsor logo and name views are shown only when the matching field is not
				// empty according to tool.isStrEmpty.
				if (tool.isStrEmpty(jifenka.zanzhushang_logo)) {
					zanzhu_icon.setVisibility(View.GONE);
				} else {
					zanzhu_icon.setVisibility(View.VISIBLE);
				}
				if (tool.isStrEmpty(jifenka.zanzhushang_name)) {
					zanzhu_name.setVisibility(View.GONE);
				} else {
					zanzhu_name.setVisibility(View.VISIBLE);
				}
				// Only the exact value "Y" shows the title, header row and list and fills them;
				// any other value hides all three.
				if (jifenka.is_show_tongji.equals("Y")) {
					mTvShuJuTongJi.setVisibility(View.VISIBLE);

					mLLTongJiTitle.setVisibility(View.VISIBLE);
					mListView.setVisibility(View.VISIBLE);

					HomeJifenkaActivity.this.setView();
				} else {
					mTvShuJuTongJi.setVisibility(View.GONE);
					mLLTongJiTitle.setVisibility(View.GONE);
					mListView.setVisibility(View.GONE);
				}

			}

		}).client(HomeJifenkaActivity.this);

		// The second request runs separately from the first and changes only bottom_ad.
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

			@Override
			public Object net() {

				return NetWorkGetter.self_jifenka(event_id);
			}

			@Override
			public void suc(Object object) {
				selfJiFenKaInfo = (SelfJiFenKaInfo) object;
				// Only the first ad entry is used; a null or empty data list shows no ad.
				if (selfJiFenKaInfo.data != null && selfJiFenKaInfo.data.size() > 0) {
					xutilsBitmap.downImg(bottom_ad,
							selfJiFenKaInfo.data.get(0).ad_file,
							R.drawable.loads);

					// The click reads the first entry again from selfJiFenKaInfo at click time and
					// opens its ad_action and ad_action_id through FocusLink.
					bottom_ad.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							AppLogger.debug(TAG,
									"参数"
											+ selfJiFenKaInfo.data
													.get(0).ad_action + "===="
											+ selfJiFenKaInfo.data
													.get(0).ad_action_id);
							FocusLink.focus_link(HomeJifenkaActivity.this,
									selfJiFenKaInfo.data
											.get(0).ad_action,
									selfJiFenKaInfo.data
											.get(0).ad_action_id, null);
						}
					});
				}
			}

		}).client(HomeJifenkaActivity.this);

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with MobclickAgent.onResume in onResume, so the analytics session follows the
		// screen's lifecycle.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * 点击个人中心
	 */
	public void usercenter(View v) {
		AppLogger.debug(TAG, "jifenka.uid" + jifenka.uid);
		// A uid that is empty or "0" has no profile to open, so a toast is shown instead of
		// opening the player's space.
		if (tool.isStrEmpty(jifenka.uid)
				|| jifenka.uid.equalsIgnoreCase("0")) {
			AppLogger.debug(TAG, "loglog");
			mToast.show(HomeJifenkaActivity.this, "暂无此人详细信息");
		} else {
			SpaceActionHelper.open(HomeJifenkaActivity.this,
					jifenka.space_action, jifenka.space_action_id,
					jifenka.space_action_text, jifenka.uid);
		}
	}

}
