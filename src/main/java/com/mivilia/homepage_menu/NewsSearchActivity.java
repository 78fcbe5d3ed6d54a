/*
 * Shows a news search screen with two lists: hot keywords fetched from the network, and up to ten
 * past keywords stored in SharedPreferences. onCreate binds the views and click handlers, loads
 * the stored history into searchHistory, and builds the history list with its clear footer. It
 * then starts the hot-keyword fetch, whose callback fills the hot list. Tapping search with a
 * keyword, or tapping a row in either list, opens NewsSearchResultActivity with the keyword as the
 * "searchKeyword" extra and closes this screen. searchHistory is the shared state: search() adds
 * to it and saves it, and the clear button wipes the stored copy and sets the list to null.
 */
package com.mivilia.homepage_menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.bean.NewsSearchBean;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.phoneTool;

import java.util.ArrayList;
import java.util.List;

public class NewsSearchActivity extends Activity implements View.OnClickListener {

	private static final String TAG = "NewsSearchActivity";

	private ImageView mBtnBack;
	private Button mBtnSearchHistoryDel;
	private TextView mTvSearch;
	private EditText mEtSearchKeyword;
	private ImageView mIvContentReset;
	private ListView mLvNewsSearchHot;
	private ListView mLvNewsSearchHistory;

	/**
	 * Used only by getData() to run the hot-keyword request.
	 */
	private DataLoader searchThread = new DataLoader();
	private NewsSearchBean searchBean;
	private String keyWord;

	private HotAdapter hotAdapter;
	private HistoryAdapter historyAdapter;
	/**
	 * Holds the newest keyword at index 0. loadSearchHistoryArray replaces it wholesale and the
	 * clear button sets it to null, so search() recreates it when it is null.
	 */
	private List<String> searchHistory = new ArrayList<String>();

	/** 获取大家都在搜的数据 */
	private void getData() {
		// net() returns NetWorkGetter's response, and suc() casts it to NewsSearchBean and passes
		// it to initData to fill the hot list.
		searchThread.setDefaultThreadListener(new DataLoader.DataCallback() {

			@Override
			public Object net() {
				return NetWorkGetter.news_search_menu();
			}

			@Override
			public void suc(Object o) {
				searchBean = (NewsSearchBean) o;
				initData();
			}
		}).client(this);
	}

	/** 填充热门搜索数据 */
	private void initData() {
		hotAdapter = new HotAdapter(this);
		mLvNewsSearchHot.setAdapter(hotAdapter);
		// When data is missing, setData is never called and the hot list stays empty.
		if (searchBean.data != null) {
			hotAdapter.setData(searchBean.data.search_key_list);
		}
		mLvNewsSearchHot.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(NewsSearchActivity.this, NewsSearchResultActivity.class);
				// The keyword is read from the same search_key_list the adapter was filled from,
				// so the tapped position matches the row shown.
				intent.putExtra("searchKeyword", searchBean.data.search_key_list.get(position).key_name);
				startActivity(intent);
				finish();
			}
		});
	}

	private void initView() {
		mBtnBack = (ImageView) findViewById(R.id.btn_back);
		mTvSearch = (TextView) findViewById(R.id.tv_search);
		mEtSearchKeyword = (EditText) findViewById(R.id.et_search_keyword);
		mIvContentReset = (ImageView) findViewById(R.id.iv_content_reset);
		mLvNewsSearchHot = (ListView) findViewById(R.id.lv_news_search_hot);
		mLvNewsSearchHistory = (ListView) findViewById(R.id.lv_news_search_history);
	}

	/** 加载历史搜索列表 */
	private void loadHistorySearchList() {
		historyAdapter = new HistoryAdapter(this);
		// The footer holds the clear-history button. It is added before setAdapter, which older
		// Android versions require for footers.
		View footerView = android.view.View.inflate(this, R.layout.mathcenter_search_history_del, null);
		mBtnSearchHistoryDel = (Button) footerView.findViewById(R.id.btn_search_history_del);
		mLvNewsSearchHistory.addFooterView(footerView);
		mLvNewsSearchHistory.setAdapter(historyAdapter);
		historyAdapter.setData(searchHistory);
		mLvNewsSearchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(NewsSearchActivity.this, NewsSearchResultActivity.class);
				intent.putExtra("searchKeyword", searchHistory.get(position));
				startActivity(intent);
				finish();
			}

		});
		// The clear handler is attached only if history existed when the screen opened; with no
		// stored history the button has no listener.
		if (searchHistory.size() > 0) {
			mBtnSearchHistoryDel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (searchHistory == null) {
						return;
					} else {
						// The stored keys are removed first. The list is then nulled and the
						// adapter cleared, since setData treats null as empty.
						delSearchHistoryArray(getApplicationContext(), searchHistory);
						searchHistory = null;
						historyAdapter.setData(searchHistory);
					}
				}
			});
		}
	}

	private void search() {
		if (searchHistory == null) {
			searchHistory = new ArrayList<String>();
		}
		// The trimmed text is what gets searched and saved, so "  news " is stored as "news".
		keyWord = mEtSearchKeyword.getText().toString().trim();
		if (TextUtils.isEmpty(keyWord)) {
			mToast.show(this, "请输入搜索关键字");
			return;
		}
		Intent intent = new Intent(NewsSearchActivity.this, NewsSearchResultActivity.class);
		intent.putExtra("searchKeyword", keyWord);
		startActivity(intent);
		if (!TextUtils.isEmpty(keyWord)) {
			//隐藏键盘
			phoneTool.closeInput(this);
			if (searchHistory.size() > 0) {
				String temp = keyWord;
				for (int i = 0; i < searchHistory.size(); i++) {
					// The duplicate check ignores case. If "News" is already stored, searching
					// "news" opens the results and closes this screen without touching the
					// history.
					if (searchHistory.get(i).equalsIgnoreCase(keyWord)) {
						finish();
						return;
					}
				}
				// Caps history at ten entries. With ten stored, the oldest one (index 9) is
				// dropped and the new keyword goes to index 0, so the size stays ten. With fewer,
				// the list grows by one.
				if (searchHistory.size() >= 10) {
					if (!TextUtils.isEmpty(temp)) {
						searchHistory.remove(searchHistory.size() - 1);
						searchHistory.add(0, temp);
						saveSearchHistoryArray(getApplicationContext(), searchHistory);
					}
				} else {
					if (!TextUtils.isEmpty(temp)) {
						searchHistory.add(0, temp);
						saveSearchHistoryArray(getApplicationContext(), searchHistory);
					}
				}

			} else {
				// With an empty history, the keyword becomes the only entry.
				searchHistory.add(0, keyWord);
				saveSearchHistoryArray(getApplicationContext(), searchHistory);
			}
			finish();
		}
	}

	private void setListener() {
		mBtnBack.setOnClickListener(this);
		mTvSearch.setOnClickListener(this);
		mIvContentReset.setOnClickListener(this);

	}

	/** 删除保存在本地的历史记录 */
	public boolean delSearchHistoryArray(Context context, List<String> stringArray) {
		SharedPreferences prefs = getSharedPreferences("news_searchhistory", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// Removes SearchHistory_0 through SearchHistory_(n-1) for the n entries passed in, plus
		// the size key. commit writes synchronously and returns whether it succeeded.
		for (int i = stringArray.size() - 1; i >= 0; i--) {
			editor.remove("SearchHistory_" + i);
		}
		editor.remove("SearchHistory_size");
		Log.e("删除保存在本地的历史记录", "成功了——————————");
		return editor.commit();
	}

	/** 获取本地保存的搜索记录 */
	public void loadSearchHistoryArray(Context context) {
		SharedPreferences prefs = getSharedPreferences("news_searchhistory", Activity.MODE_PRIVATE);
		List<String> string = new ArrayList<String>();
		string.clear();
		// The count is read first and only indices below it are fetched, so a missing count yields
		// an empty list.
		int size = prefs.getInt("SearchHistory_size", 0);
		for (int i = 0; i < size; i++) {
			string.add(prefs.getString("SearchHistory_" + i, null));
		}
		searchHistory = string;
		Log.e("获取本地保存的搜索记录", "成功了——————————");
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Dispatches on the three view ids registered in setListener.
		if (id == R.id.btn_back) {
			phoneTool.closeInput(this);
			finish();
		} else if (id == R.id.tv_search) {
			search();
		} else if (id == R.id.iv_content_reset) {
			mEtSearchKeyword.setText("");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate: " + getClass().getName());
		setContentView(R.layout.activity_news_seacher);
		initView();
		setListener();
		// History must be loaded before loadHistorySearchList, which checks searchHistory's size
		// to decide whether to wire the clear button.
		loadSearchHistoryArray(getApplicationContext());
		loadHistorySearchList();
		getData();
	}

	/** 保存历史搜索记录到本地 */
	public boolean saveSearchHistoryArray(Context context, List<String> stringArray) {
		SharedPreferences prefs = getSharedPreferences("news_searchhistory", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		// Writes the count, then each entry under SearchHistory_<index> in list order, so index 0
		// is the newest keyword. loadSearchHistoryArray reads them back by the same keys.
		editor.putInt("SearchHistory_size", stringArray.size());// 存入编辑器对象中
		for (int i = 0; i < stringArray.size(); i++) {
			editor.remove("SearchHistory_" + i);
			editor.putString("SearchHistory_" + i, stringArray.get(i));
		}
		Log.e("保存历史搜索记录到本地", "成功了——————————");
		return editor.commit();
	}

	/**
	 * Feeds the hot-keyword list. setData copies the given entries into the adapter's own list, so
	 * later changes to the source appear only after another setData call.
	 */
	class HotAdapter extends BaseAdapter {
		private List<NewsSearchBean.NewsListInfo> mLists = null;
		private LayoutInflater mLayoutInflater;

		public HotAdapter(Context context) {
			this.mLayoutInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// A null list counts as zero rows.
			return mLists != null ? mLists.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return mLists != null && mLists.size() > 0 ? mLists.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			HotViewHolder holder = null;
			if (convertView == null) {
				holder = new HotViewHolder();
				convertView = mLayoutInflater.inflate(R.layout.news_search_hot_list_item, null);
				holder.mTvHotNum = (TextView) convertView.findViewById(R.id.tv_hot_num);
				holder.mTvHotContent = (TextView) convertView.findViewById(R.id.tv_hot_content);
				convertView.setTag(holder);
			} else {
				holder = (HotViewHolder) convertView.getTag();
			}

			NewsSearchBean.NewsListInfo bean = mLists.get(position);
			// The rank is 1-based, so row 0 shows "1". The badge colour is sort_bg_color with "#"
			// prepended, so it must be hex digits that Color.parseColor accepts, or that call
			// throws.
			holder.mTvHotNum.setText("" + (position + 1));
			holder.mTvHotNum.setBackgroundColor(Color.parseColor("#" + bean.sort_bg_color));
			holder.mTvHotContent.setText(bean.key_name);

			return convertView;
		}

		public void setData(List<NewsSearchBean.NewsListInfo> lists) {
			if (mLists == null) {
				mLists = new ArrayList<NewsSearchBean.NewsListInfo>();
			}
			mLists.clear();
			if (lists != null) {
				mLists.addAll(lists);
			}
			notifyDataSetChanged();
		}

		class HotViewHolder {
			public TextView mTvHotNum;
			public TextView mTvHotContent;
		}
	}

	/**
	 * Works the same way as HotAdapter but for the history strings; setData(null) empties it.
	 */
	class HistoryAdapter extends BaseAdapter {
		private List<String> mLists = null;
		private LayoutInflater mLayoutInflater;

		public HistoryAdapter(Context context) {
			this.mLayoutInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return mLists != null ? mLists.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return mLists != null && mLists.size() > 0 ? mLists.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			HistoryViewHolder holder = null;
			if (convertView == null) {
				holder = new HistoryViewHolder();
				convertView = mLayoutInflater.inflate(R.layout.mathcenter_search_history_item, null);
				holder.mTvSearchItem = (TextView) convertView.findViewById(R.id.tv_search_item);
				convertView.setTag(holder);
			} else {
				holder = (HistoryViewHolder) convertView.getTag();
			}
			holder.mTvSearchItem.setText(mLists.get(position));
			return convertView;
		}

		public void setData(List<String> lists) {
			if (mLists == null) {
				mLists = new ArrayList<String>();
			}
			mLists.clear();
			if (lists != null) {
				mLists.addAll(lists);
			}
			notifyDataSetChanged();
		}

		class HistoryViewHolder {
			public TextView mTvSearchItem;
		}
	}

}
