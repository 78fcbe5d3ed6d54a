/*
 * Shows a paged grid of coaches from the network, with filter tabs and a search screen that narrow
 * the list. initView first requests the filter data. The first successful reply builds the three
 * filter tabs, wires their listeners and starts the coach load. getData sends pageCount, the
 * search key and four filter keys. Page 1 replaces the shared list and later pages append to it.
 * Pull gestures, tab selections and search results each reset or advance pageCount before calling
 * getData, and Share reads the latest response kept in info.
 */
package com.mivilia.zhuanti;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.usercenter.UserCenterActivity;
import com.mivilia.util.ShareUtils;
import com.mivilia.zhuanti.bean.CoachInfo;
import com.mivilia.zhuanti.bean.CoachSearchInfo;
import com.mivilia.zhuanti.customspinner.ExpandTabView;
import com.mivilia.zhuanti.customspinner.ViewList;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TjCoachActivity extends DefaultActivity {
	private PullToRefreshGridView gridView;
	private CoachInfo info;
	private CoachInfo bannerInfo;
	/**
	 * Shared by the adapter and the item click handler; a first page replaces this list and later
	 * pages append to it.
	 */
	private List<CoachInfo.DataBean.ListDataBean> data;
	private CoachAdapter adapter;
	private TextView mTitle;
	private ViewList viewList1;
	private ViewList viewList2;
	private ViewList viewList3;
	private ViewList viewList4;
	private ExpandTabView expandTabView;
	private ArrayList<View> mViewArray = new ArrayList<View>();
	/**
	 * The page the next getData call asks for, while loadedPage is the last page that actually
	 * returned items.
	 */
	private int pageCount = 1;
	private int loadedPage = 1;
	private int isShow = 0;// 1 表示筛选条件已加载
	private ImageView top_pic;
	/**
	 * When false, net() blanks searchKey before sending, so a typed search lasts only until a
	 * filter tab is picked.
	 */
	private boolean canSearchKey = false;
	/**
	 * All four filter keys go out with every request; the recommend key starts as "0", the others
	 * as empty strings.
	 */
	private String strRecommendKey = "0";
	private String strAddressKey = "";
	private String strGoodKey = "";
	private String strPriceKey = "";
	private String searchKey = "";
	private CoachSearchInfo searchInfo;
	/**
	 * Matched in onActivityResult so that only the search screen's answer is applied.
	 */
	private final static int REQUESTCODE = 101;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.coach_detail);
		mTitle = (TextView) findViewById(R.id.title);
		mTitle.setText("优秀教练员推荐");

		gridView = (PullToRefreshGridView) findViewById(R.id.gridView);
		expandTabView = (ExpandTabView) findViewById(R.id.expandtabTab);
		top_pic = (ImageView) findViewById(R.id.top_pic);
		findViewById(R.id.search).setVisibility(View.VISIBLE);
		MobclickAgent.onEvent(this, "GCCT_jiaolian_list");
		initView();
	}

	@Override
	public void finish(View view) {
		// When the window's soft input mode is unspecified, it is set to hidden and the attribute
		// field is then put back to unspecified before the activity finishes.
		if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED) {
			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
			getWindow().getAttributes().softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED;
		}
		finish();
	}

	// load
	private void getData() {
		// net() builds and sends the request, and suc() applies the reply to the list and the
		// banner.
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

			@Override
			public Object net() {
				// Example: after a tab selection canSearchKey is false, so the key "" is sent even
				// if a search had been typed earlier.
				if (!canSearchKey) {
					searchKey = "";
				}
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("key", searchKey);
				map.put("all_key", strRecommendKey);
				map.put("area_key", strAddressKey);
				map.put("shanchang_key", strGoodKey);
				map.put("price_key", strPriceKey);
				// The search key goes through tool.urlCode, and the other values are passed as
				// stored, in the order page, key, recommend, area, specialty, price.
				return NetWorkGetter.get_coach2(pageCount,
						tool.urlCode((searchKey)), strRecommendKey,
						strAddressKey, strGoodKey, strPriceKey);
			}

			@Override
			public void suc(Object obj) {
				// Runs before either branch, so the pull indicator stops even on the early returns
				// below.
				gridView.onRefreshComplete();// 停止加载
				info = (CoachInfo) obj;
				// A first page resets loadedPage, so the next pull-up asks for page 2.
				if (pageCount == 1) {// 首刷进行界面初始化和数据显示
					loadedPage = 1;
					data = info.getData().getList_data();
					// A null list becomes an empty one so getCount returns 0, and the return skips
					// the banner update.
					if (data == null) {
						data = new ArrayList<CoachInfo.DataBean.ListDataBean>();
						if (adapter != null) {
							adapter.notifyDataSetChanged();
						}
						return;
					}
					// The adapter is created once and reused, and it reads the data field, so the
					// newly assigned list is what it shows.
					if (adapter == null) {
						adapter = new CoachAdapter();
					}
					gridView.setAdapter(adapter);

				} else {
					// Data or the adapter is still null when no first page has loaded, so there is
					// nothing to append to. Resetting pageCount makes the next request a first page again.
					if (data == null || adapter == null) {
						pageCount = 1;
						return;
					}
					// Only a non-empty page advances loadedPage. Example: loadedPage 2 and page 3
					// comes back empty, so loadedPage stays 2 and the next pull-up requests page 3
					// again.
					if (info.getData().getList_data() != null && !info.getData().getList_data().isEmpty()) {
						data.addAll(info.getData().getList_data());
						loadedPage = pageCount;
					}
					adapter.notifyDataSetChanged();
				}
				// bannerInfo holds this response because info is overwritten by every later page,
				// and the tap handler needs the entry whose image is shown.
				if (info.getData().getBanner() != null
						&& !info.getData().getBanner().isEmpty()
						&& info.getData().getBanner().get(0).getAd_file()
								.length() > 0) {
					bannerInfo = info;
					top_pic.setVisibility(View.VISIBLE);
					xutilsBitmap.downImgAndMatchWidth(User.screenWidth,
							top_pic, info.getData().getBanner().get(0)
									.getAd_file(), R.drawable.new_jiaodian);
				}
			}
		}).client(this);
	}

	// load
	private void getHotSearch() {
		// Fetches the filter and hot-search data that initData turns into tabs and that search()
		// passes on.
		new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

			@Override
			public Object net() {
				return NetWorkGetter.get_hotSearchAndOther();
			}

			@Override
			public void suc(Object obj) {
				// A second answer, from a pull-down before the first arrived, only reloads coaches.
				if (isShow == 1) {
					getData();
					return;
				}
				// Set before the tabs are built, so a later reply cannot add the lists to
				// mViewArray a second time.
				isShow = 1;
				searchInfo = (CoachSearchInfo) obj;
				initData();
				initListener();
				searchKey = "";
				getData();
			}
		}).client(this);
	}

	/**
	 * Only the filter request starts here, and the coach list is loaded from its success.
	 */
	public void initView() {// 初始化
		getHotSearch();
		gridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
			@Override
			public void onPullDownToRefresh(
					final PullToRefreshBase<GridView> refreshView) {
				// A pull-down always restarts at page 1. If the filter data never arrived, that
				// request is retried, and it loads the coaches when it succeeds.
				pageCount = 1;
				Log.e("TAG", "onPullDownToRefresh");

				String label = DateUtils.formatDateTime(
						getApplicationContext(), System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
				if (isShow == 0) {
					getHotSearch();
				} else {
					getData();
				}
			}

			@Override
			public void onPullUpToRefresh(
					final PullToRefreshBase<GridView> refreshView) {
				Log.e("TAG", "onPullUpToRefresh");
				// pageCount follows the last page that returned items, so an empty or failed
				// page is requested again. A pull-down, filter change or search result sets it
				// back to 1.
				pageCount = loadedPage + 1;
				getData();

			}
		});
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The clicked position indexes data directly, and that coach's uid is passed to
				// the user center screen.
				startActivity(new Intent(TjCoachActivity.this,
						UserCenterActivity.class).putExtra("uid", data.get(position)
						.getUid()));

			}
		});
		top_pic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {// 跳转链接
				// Uses the first banner entry of the response whose image suc() displayed.
				FocusLink.focus_link(TjCoachActivity.this,
						bannerInfo.getData().getBanner().get(0).getAd_action(), bannerInfo
								.getData().getBanner().get(0).getAd_action_id(),
						null);
			}
		});
	}

	private void initData() {
		// view
		viewList1 = new ViewList(this, searchInfo, 0, 1, 1);
		viewList2 = new ViewList(this, searchInfo, 0, 2, 2);
		viewList3 = new ViewList(this, searchInfo, 0, 3, 3);

		boolean flag = false;
		ArrayList<String> mTextArray = new ArrayList<String>();
		mViewArray.add(viewList1);
		mViewArray.add(viewList2);
		mViewArray.add(viewList3);
		mTextArray.add("全部");
		// The first area flagged "Y" supplies the second tab's title and presets strAddressKey, so
		// the first coach load is already filtered by it. Example: if the second area is flagged,
		// the titles become 全部, that area's name, 擅长.
		for (int i = 0; i < searchInfo.getData().getArea_list().size(); i++) {
			if (searchInfo.getData().getArea_list().get(i).getIs_select()
					.equals("Y")) {
				mTextArray.add(searchInfo.getData().getArea_list().get(i)
						.getKey_name());
				strAddressKey = searchInfo.getData().getArea_list().get(i)
						.getKey_value();
				flag = true;
				break;
			}
		}
		if (!flag) {
			mTextArray.add("地区");
		}

		mTextArray.add("擅长");
		expandTabView.setValue(mTextArray, mViewArray);
	}

	private void initListener() {
		// Each listener stores its key, retitles its tab, restarts at page 1, drops the typed
		// search and reloads.
		viewList1.setOnSelectListener(new ViewList.OnSelectListener() {

			@Override
			public void getValue(String value, String showText) {
				strRecommendKey = value;
				onRefresh(viewList1, showText);
				pageCount = 1;
				canSearchKey = false;
				getData();
			}
		});

		viewList2.setOnSelectListener(new ViewList.OnSelectListener() {

			@Override
			public void getValue(String value, String showText) {
				strAddressKey = value;
				onRefresh(viewList2, showText);
				pageCount = 1;
				canSearchKey = false;
				getData();
			}
		});

		viewList3.setOnSelectListener(new ViewList.OnSelectListener() {

			@Override
			public void getValue(String value, String showText) {
				strGoodKey = value;
				onRefresh(viewList3, showText);
				pageCount = 1;
				canSearchKey = false;
				getData();
			}
		});

	}

	/**
	 * Closes the open drop-down, then retitles the view's tab only when the text differs. A view
	 * not found in mViewArray gives -1 and is skipped.
	 */
	private void onRefresh(View view, String showText) {
		expandTabView.onPressBack();
		int position = getPosition(view);
		if (position >= 0 && !expandTabView.getTitle(position).equals(showText)) {
			expandTabView.setTitle(showText, position);
		}

	}

	/**
	 * Compares by reference, so only the exact ViewList instances added in initData match.
	 */
	private int getPosition(View tView) {
		for (int i = 0; i < mViewArray.size(); i++) {
			if (mViewArray.get(i) == tView) {
				return i;
			}
		}
		return -1;
	}

	// 分享项目
	public void Share(View v) {
		// With no loaded response or an empty share URL, a toast is shown instead of the share
		// panel.
		if (info == null || tool.isStrEmpty(info.getData().getShare_url())) {
			mToast.loading(this);
			return;
		}
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();
		oks.setTitle(info.getData().getShare_title());
		oks.setTitleUrl(info.getData().getShare_url());// 此超链接为点击进入该内容地址
		oks.setText("");

		// Falls back to a fixed image address when the response has no share logo.
		oks.setImageUrl(tool.isStrEmpty(info.getData().getShare_logo()) ? "https://www.app.example/skin/images/logo_300X300.jpg"
				: info.getData().getShare_logo());
		oks.setUrl(info.getData().getShare_url());
		oks.setComment("");
		// 站点名称
		oks.setSite(this.getString(R.string.my_app_name));
		// 站点地址
		oks.setSiteUrl(info.getData().getShare_url());

		// 根据不同平台自定义分享内容
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
		ShareUtils.checkNeedDown(TjCoachActivity.this, oks,
				info.getData().getShare_logo());
	}

	/**
	 * Reads info when the share happens, so it uses the latest coach response rather than the one
	 * from when the panel opened.
	 */
	class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

		@Override
		public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
			// Twitter 与新浪微博以标题加链接作为分享文本
			if (Twitter.NAME.equals(platform.getName())
					|| SinaWeibo.NAME.equals(platform.getName())) {
				paramsToShare.setText(info.getData().getShare_title() + " "
						+ info.getData().getShare_url());
				paramsToShare.setImageUrl(tool.isStrEmpty(info.getData()
						.getShare_logo()) ? "https://www.app.example/skin/images/logo_300X300.jpg" : info.getData()
						.getShare_logo());
			}
		}

	}

	/**
	 * Every method reads the activity's data field, so a list replaced in suc() is shown after
	 * setAdapter or notifyDataSetChanged.
	 */
	class CoachAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public CoachAdapter() {
			inflater = LayoutInflater.from(TjCoachActivity.this);
		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// A new row is inflated only when there is no recycled view; otherwise the holder
			// stored in the tag saves the findViewById lookups.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = inflater.inflate(R.layout.item_coach_org, null);
				viewHolder.image_sponsor = (ImageView) convertView
						.findViewById(R.id.image_sponsor);
				viewHolder.txt_content = (TextView) convertView
						.findViewById(R.id.txt_content);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.txt_content.setText(data.get(position).getRealname());
			xutilsBitmap.downImg(viewHolder.image_sponsor, data.get(position)
					.getTouxiang(), 0);

			return convertView;
		}

		class ViewHolder {
			ImageView image_sponsor;
			TextView txt_content;

		}
	}

	/**
	 * Hands the filter data to the search screen; it is null if the filter request has not
	 * succeeded yet.
	 */
	public void search(View v) {
		startActivityForResult(
				new Intent(this, CoachSearchActivity.class).putExtra(
						"SearchInfo", searchInfo), REQUESTCODE);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Applies the search screen's result. canSearchKey becomes true so net() keeps the typed
		// key, each filter ID replaces its stored key, and a restart at page 1 reloads the list.
		if (requestCode == REQUESTCODE && resultCode == RESULT_OK) {
			canSearchKey = true;
			searchKey = data.getStringExtra("SearchKey");
			strRecommendKey = data.getStringExtra("RecommendID");
			// An empty or null ID restores the tab's default label. Example: RecommendID "" gives
			// the title 全部 and not the RecommendKey text.
			onRefresh(viewList1, isNull(data.getStringExtra("RecommendID")) ? "全部"
					: data.getStringExtra("RecommendKey"));
			strAddressKey = data.getStringExtra("AddressID");
			onRefresh(viewList2, isNull(data.getStringExtra("AddressID")) ? "地区"
					: data.getStringExtra("AddressKey"));
			strGoodKey = data.getStringExtra("GoodID");
			onRefresh(viewList3, isNull(data.getStringExtra("GoodID")) ? "擅长"
					: data.getStringExtra("GoodKey"));
			// Price has no tab here, so only its key is stored.
			strPriceKey = data.getStringExtra("PriceID");
			pageCount = 1;
			getData();
		}
	}

	/**
	 * True for both the empty string and null.
	 */
	private boolean isNull(String key) {
		return "".equals(key) || key == null;
	}

}
