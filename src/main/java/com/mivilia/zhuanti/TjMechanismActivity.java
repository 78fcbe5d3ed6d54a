/*
 * Shows a paged grid of teaching organizations fetched from the network and filtered by
 * recommendation, area, price and search keys. At start, getHotSearch fetches the filter options
 * once, builds the drop-down tabs and their listeners, and then calls getData. getData sends the
 * filter fields and pageCount that all handlers share. On success it either replaces the list
 * (page 1) or appends to it, and shows the first banner. The search screen sends new keys back
 * through onActivityResult, which also sets canSearchKey so the text and hot keys are sent.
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
import com.mivilia.GlideUtils;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.util.ShareUtils;
import com.mivilia.zhuanti.bean.CoachSearchInfo;
import com.mivilia.zhuanti.bean.MechanismInfo;
import com.mivilia.zhuanti.customspinner.ExpandTabView;
import com.mivilia.zhuanti.customspinner.ViewList;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import navigation.SpaceActionHelper;

public class TjMechanismActivity extends DefaultActivity {
	private TextView mTitle;
	private PullToRefreshGridView gridView;
	/**
	 * Rows shown by the grid, read directly by the adapter; replaced on page 1 and appended to on
	 * later pages.
	 */
	private List<MechanismInfo.DataBean.ListDataBean> data;
	private MechanismAdapter adapter;

	private ExpandTabView expandTabView;
	private ViewList viewList1;// 自定义的布局，作为显示的内容
	private ViewList viewList2;
	private ViewList viewList3;
	private ArrayList<View> mViewArray = new ArrayList<View>();
	private ImageView top_pic;
	private Toppic toppic;
	private CoachSearchInfo searchInfo;
	/**
	 * Page sent by the next getData call; 1 makes the response replace the list instead of
	 * appending.
	 */
	private int pageCount = 1;
	/**
	 * 0 until a hot-search response has built the tabs and listeners, then 1, after which further
	 * hot-search responses only reload data.
	 */
	private int isShow = 0;
	private static final int REQUESTCODE = 101;
	private String strRecommendKey = "0";
	private String strAddressKey = "";
	private String strPriceKey = "";
	private String searchKey = "";
	private String hotKey = "";
	/**
	 * When false, net() clears searchKey and hotKey before the request so only tab filters apply;
	 * set by a search-screen result and cleared by any tab selection.
	 */
	private boolean canSearchKey = false;
	/**
	 * Last successful list response, also the source of the share title, link and logo.
	 */
	private MechanismInfo info;
	/**
	 * Response whose first banner was displayed; the banner click reads its action from here.
	 */
	private MechanismInfo bannerInfo;
	/**
	 * Last page that returned rows; pull-up asks for the page after it, and each first-page
	 * response resets it to 1.
	 */
	private int loadedPage = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mechanism_detail);
		mTitle = (TextView) findViewById(R.id.title);
		mTitle.setText("优秀教学机构");
		gridView = (PullToRefreshGridView) findViewById(R.id.gridView);
		expandTabView = (ExpandTabView) findViewById(R.id.expandtabTab);
		top_pic = (ImageView) findViewById(R.id.top_pic);
        findViewById(R.id.search).setVisibility(View.VISIBLE);
		MobclickAgent.onEvent(TjMechanismActivity.this, "GCCT_jigou_list");
		initView();
	}

	private void getData() {
		new DataLoader()
				.setDefaultThreadListener(new DataLoader.DataCallback() {
					@Override
					public Object net() {
						// Search-screen keys are only sent while canSearchKey holds; clearing them
						// here keeps a tab change from reusing an old search.
						if (!canSearchKey) {
							hotKey = "";
							searchKey = "";
						}
						Map<String, String> map = new HashMap<String, String>();
						map.put("key", searchKey);
						map.put("all_key", strRecommendKey);
						map.put("area_key", strAddressKey);
						map.put("price_key", strPriceKey);
						map.put("hot_key", hotKey);
						// The text key is URL-encoded and the page is read when the request runs,
						// so later changes to pageCount before this point still apply.
						return NetWorkGetter.get_mechanism2(pageCount, tool.urlCode(searchKey), strRecommendKey, strAddressKey,strPriceKey,hotKey);
					}

					@Override
					public void suc(Object o) {
						// Ends the pull indicator before any of the early returns below.
						gridView.onRefreshComplete();
						info = (MechanismInfo) o;
						if (pageCount == 1) {
							loadedPage = 1;
							data = info.getData().getList_data();
							// A first page without a list leaves an empty list and skips banner
							// handling; an existing adapter is told to show zero rows.
							if(data==null){
								data=new ArrayList<>();
								if(adapter!=null)adapter.notifyDataSetChanged();
								return;
							}
							// The adapter is made once and reused because getCount and getView
							// read the data field, which was just replaced.
							if (adapter == null)
								adapter = new MechanismAdapter();
							gridView.setAdapter(adapter);
						} else {
							// If no first page with items has loaded, a pull-up only resets pageCount
							// to 1. Nothing is appended and adapter may still be null.
							if (data == null || adapter == null) {
								pageCount = 1;
								return;
							}
							if (info.getData().getList_data() != null && !info.getData().getList_data().isEmpty()) {
								data.addAll(info.getData().getList_data());
								// Example: loadedPage 2 and a page-3 response with rows sets
								// loadedPage to 3, so the next pull-up asks for page 4.
								loadedPage = pageCount;
							}
							adapter.notifyDataSetChanged();
						}

						// Only the first banner is used, and it is shown only when its ad_file is
						// non-empty. An empty banner list is skipped.
						if (info.getData().getBanner() != null && !info.getData().getBanner().isEmpty()) {
							if (info.getData().getBanner().get(0).getAd_file()
									.length() > 0) {
								bannerInfo = info;
								top_pic.setVisibility(View.VISIBLE);
								xutilsBitmap.downImgAndMatchWidth(
										User.screenWidth,
										top_pic,
										info.getData().getBanner().get(0).getAd_file(),
										R.drawable.new_jiaodian);
							}
						}
					}
				}
				).client(this);
	}

	private void getHotSearch() {
		new DataLoader()
				.setDefaultThreadListener(new DataLoader.DataCallback(){
					@Override
					public Object net() {
						return NetWorkGetter
								.get_hotSearchAndOther();
					}

					@Override
					public void suc(Object o) {
						// If an earlier response already built the tabs, only reload; running
						// initData again would add the same views to mViewArray a second time.
						if(isShow==1){
							getData();
							return;
						}
						isShow=1;
						searchInfo = (CoachSearchInfo) o;
						// initData must come first because initListener attaches to the viewList1
						// and viewList2 it creates; getData then sends any area key preselected
						// there.
						initData();
						initListener();
						getData();
					}
				}).client(this);
	}

	/**
	 * Binds each row to an organization's name and avatar; since it reads the activity's data
	 * field, pointing data at a new list and notifying is enough.
	 */
	class MechanismAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public MechanismAdapter() {
			inflater = LayoutInflater.from(TjMechanismActivity.this);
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
			ViewHolder holder = null;
			// Rows are recycled with a ViewHolder kept in the view tag, so the child lookups
			// happen once per row view.
			if (convertView == null) {
				holder = new ViewHolder();

				convertView = inflater
						.inflate(R.layout.item_jigou_org, null);
				holder.image_sponsor = (ImageView) convertView
						.findViewById(R.id.image_sponsor);
				holder.txt_content = (TextView) convertView
						.findViewById(R.id.txt_content);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.txt_content.setText(data.get(position).getRealname());
			GlideUtils.loadImageView(holder.image_sponsor.getContext(),data.get(position).getTouxiang(),holder.image_sponsor);

			return convertView;
		}

		class ViewHolder {
			ImageView image_sponsor;
			TextView txt_content;
		}
	}

	/**
	 * Builds the tab views and their titles in tab order: "全部", then the first area marked
	 * is_select "Y" (whose value becomes strAddressKey) or "地区" if none, then "价格".
	 */
	private void initData() {

		viewList1 = new ViewList(this, searchInfo, 1, 1, 1);
		viewList2 = new ViewList(this, searchInfo, 1, 2, 2);
		ArrayList<String> mTextArray = new ArrayList<String>();
		mViewArray.add(viewList1);
		mViewArray.add(viewList2);
		mTextArray.add("全部");
		boolean isSelect = false;
		for (int i = 0; i < searchInfo.getData().getArea_list().size(); i++) {
			if (searchInfo.getData().getArea_list().get(i).getIs_select()
					.equals("Y")) {
				mTextArray.add(searchInfo.getData().getArea_list().get(i)
						.getKey_name());
				strAddressKey = searchInfo.getData().getArea_list().get(i)
						.getKey_value();

				isSelect = true;
				// Only the first preselected area is used.
				break;
			}
		}
		if (!isSelect) {
			mTextArray.add("地区");
		}
		mTextArray.add("价格");
		expandTabView.setValue(mTextArray, mViewArray);
	}

	/**
	 * Each selection stores its key, closes the panel and retitles the tab, then reloads from page
	 * 1 without search-screen keys.
	 */
	private void initListener() {

		viewList1.setOnSelectListener(new ViewList.OnSelectListener() {

			@Override
			public void getValue(String key, String showText) {
				strRecommendKey = key;
				onRefresh(viewList1, showText);
				pageCount = 1;
				canSearchKey = false;
				getData();
			}
		});

		viewList2.setOnSelectListener(new ViewList.OnSelectListener() {

			@Override
			public void getValue(String key, String showText) {
				strAddressKey = key;
				onRefresh(viewList2, showText);
				pageCount = 1;
				canSearchKey = false;
				getData();
			}
		});
	}


	/**
	 * Closes the open panel, then retitles the matching tab only when its text differs; a view not
	 * in mViewArray (position -1) is just closed.
	 */
	private void onRefresh(View view, String showText) {
		expandTabView.onPressBack();
		int position = getPosition(view);
		if (position >= 0 && !expandTabView.getTitle(position).equals(showText)) {
			expandTabView.setTitle(showText, position);
		}
	}

	/**
	 * Matches by reference, giving the tab index of the view or -1.
	 */
	private int getPosition(View tView) {
		for (int i = 0; i < mViewArray.size(); i++) {
			if (mViewArray.get(i) == tView) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * When the soft input mode is unspecified, asks for a hidden keyboard and then writes
	 * unspecified back into the window attributes before closing.
	 */
	@Override
	public void finish(View v) {
		if (getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)

		{
			getWindow()
					.setSoftInputMode(
							WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
			getWindow().getAttributes().softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED;
		}
		finish();
	}

	/**
	 * Starts the first load, then wires the pull, banner and row click handlers.
	 */
	public void initView() {
		getHotSearch();
		gridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
				// A pull-down always restarts at page 1 so the response replaces the list.
				pageCount = 1;
				Log.e("TAG", "onPullDownToRefresh");
				final String label = DateUtils.formatDateTime(
						getApplicationContext(),
						System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME
								| DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				// 更新显示的label
				refreshView.getLoadingLayoutProxy()
						.setLastUpdatedLabel(label);

				// If the filter options never arrived, retry them; their response also loads the
				// data.
				if(isShow==0){
					getHotSearch();
				}else{
					getData();
				}

			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
				Log.e("TAG", "onPullUpToRefresh");
				// pageCount follows the last page that returned items, so an empty or failed
				// page is requested again.
				pageCount = loadedPage + 1;
				getData();
			}
		});

		top_pic.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the response whose first banner was shown. The image is only made visible
				// after that has happened.
				FocusLink.focus_link(TjMechanismActivity.this,bannerInfo.getData().getBanner().get(0)
						.getAd_action(),bannerInfo.getData().getBanner().get(0).getAd_action_id(),null);
			}
		});
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
				// The clicked position indexes straight into data, and the row's space action
				// fields and uid are handed to SpaceActionHelper.
				MechanismInfo.DataBean.ListDataBean org=data.get(position);
				SpaceActionHelper.open(TjMechanismActivity.this,org.space_action ,org.space_action_id ,
						org.space_action_text ,org.getUid());
			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The Intent parameter named data hides the list field inside this method.
		if (requestCode == REQUESTCODE && resultCode == RESULT_OK) {
			canSearchKey = true;
			searchKey = data.getStringExtra("SearchKey");
			hotKey = data.getStringExtra("HotKey");
			if (hotKey == null)
				hotKey = "";
			strRecommendKey = data.getStringExtra("RecommendID");
			// An empty or null ID shows the default tab text; otherwise the name returned by the
			// search screen. Example: RecommendID "" gives tab 0 the title "全部".
			onRefresh(viewList1, isNull(strRecommendKey) ? "全部" : data.getStringExtra("RecommendKey"));
			strAddressKey = data.getStringExtra("AddressID");
			onRefresh(viewList2, isNull(strAddressKey) ? "地区" : data.getStringExtra("AddressKey"));
			// The price ID is stored for the request but has no tab to retitle.
			strPriceKey = data.getStringExtra("PriceID");
			getData();
		}

	}

	private boolean isNull(String s) {
		// Comparing against "" first means a null s returns true without an exception.
		return "".equals(s) || s == null;
	}

	/**
	 * Opens the search screen with the loaded filter options; its answer comes back to
	 * onActivityResult under REQUESTCODE.
	 */
	public void search(View v){
		Intent cint = new Intent(this, MechanismSearchActivity.class).putExtra(
				"SearchInfo", searchInfo);
		startActivityForResult(cint, REQUESTCODE);
	}

    /**
     * For Twitter and Sina Weibo only, the share text becomes the title plus link, and the image
     * falls back to the default logo when share_logo is empty.
     */
    class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            if (Twitter.NAME.equals(platform.getName())
                    || SinaWeibo.NAME.equals(platform.getName())) {
                paramsToShare.setText(info.getData().getShare_title()+" "+ info.getData().getShare_url());
                paramsToShare.setImageUrl(tool.isStrEmpty(info.getData().getShare_logo()) ? "https://static.example/skin/images/logo_300X300.jpg" :info.getData().getShare_logo());
            }
        }
    }

    public void Share(View v) {
        // Sharing needs a loaded response with a share link; otherwise a loading toast is shown.
        if (info != null && !tool.isStrEmpty(info.getData().getShare_url())) {//分享链接地址
            OnekeyShare oks = new OnekeyShare();
            oks.disableSSOWhenAuthorize();
            oks.setTitle(info.getData().getShare_title());
            oks.setTitleUrl(info.getData().getShare_url());
            oks.setText("");

            oks.setImageUrl(tool.isStrEmpty(info.getData().getShare_logo()) ? "https://static.example/skin/images/logo_300X300.jpg" : info.getData().getShare_logo());
            oks.setUrl(info.getData().getShare_url());
            oks.setComment("");
            oks.setSite(getString(R.string.my_app_name));
            oks.setSiteUrl(info.getData().getShare_url());
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
            // The configured share and the logo address are passed to ShareUtils.checkNeedDown to
            // continue.
            ShareUtils.checkNeedDown(this, oks, info.getData().getShare_logo());

        } else mToast.loading(this);

    }

}
