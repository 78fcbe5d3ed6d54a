/*
 * A search screen that returns a chosen search type and keyword to the calling activity through
 * its result Intent. onCreate reads saved keywords from the "searchhistory" SharedPreferences into
 * searchHistory and shows them in a list with a clear-history footer. It then starts a DataLoader
 * whose net() fetches the search types, and suc() turns each type into a radio button. search()
 * takes the value of the checked button, puts a new keyword at the front of the history, saves it
 * and closes the screen. The fourth type button opens a month picker whose result becomes the
 * keyword and triggers a search at once.
 */
package com.mivilia.math;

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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lornenex.supers.DefaultActivity;
import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.bean.MathcenterNewSearchBean;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.phoneTool;
import com.mivilia.view.wheelview.ScreenInfo;
import com.mivilia.view.wheelview.WheelMain;
import com.mivilia.view.wheelview.widget.MyAlertDialog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

//精彩活动搜索界面
public class Mathcenter2ActivityNewSearch extends DefaultActivity implements DataLoader.DataCallback,View.OnClickListener{
	private static final String TAG = "Mathcenter2ActivityNewS";
	private TextView mTvMathcenterSearchTitle;
	private TextView mTvSearch;
	private EditText mEtSearchKeyword;
	private RadioGroup mRgMathcenterSearchType;
	private ListView mLvMathcenterSearchHistory;
	private MathcenterNewSearchBean searchBean;
	// 搜索类型数据
	private List<String> searchType = new ArrayList<String>();
	// 搜索类型radio
	private List<RadioButton> searchTypeButton = new ArrayList<RadioButton>();
	// 搜索类型的选中状态
	private String searchTypeValue = "";
	//搜索关键字
	private String searchKeyword = "";
	// 搜索记录的list
	private List<String> searchHistory=new ArrayList<String>();
	private MathcenterSearchHistoryAdapter adapter;

	private Button mBtnSearchHistoryDel;
	private DateFormat dateFormat = new SimpleDateFormat("yyyy年MM月");
	/**
	 * Set by chooseTime and read by the positive-button listener when the dialog is confirmed.
	 */
	private WheelMain wheelMain;
	private ImageView mBtnBack;
	// 选择时间
		private void chooseTime() {
			LayoutInflater inflater = LayoutInflater.from(Mathcenter2ActivityNewSearch.this);
			final View timepickerview = inflater.inflate(R.layout.timepicker,
					null);
			ScreenInfo screenInfo = new ScreenInfo(
					Mathcenter2ActivityNewSearch.this);
			wheelMain = new WheelMain(timepickerview);
			wheelMain.screenheight = screenInfo.getHeight();
			Calendar calendar = Calendar.getInstance();
			int year = calendar.get(Calendar.YEAR);
			// Calendar.MONTH is zero-based (January is 0) and is passed to the picker unchanged.
			int month = calendar.get(Calendar.MONTH);
			wheelMain.initDateTimePicker(year, month);
			new MyAlertDialog(Mathcenter2ActivityNewSearch.this).builder()
					.setTitle("请选择日期").setView(timepickerview)
					.setCancelable(false)
					.setNegativeButton("取消", new View.OnClickListener() {
						@Override
						public void onClick(View v) {

						}
					}).setPositiveButton("搜索", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The fourth radio button was checked by the click that opened this
							// dialog, so search() picks up its type value together with the picked
							// time.
							mEtSearchKeyword.setText(wheelMain.getTime());
							search();
						}
					}).show();
		}

	private void initView() {
		mBtnBack = (ImageView) findViewById(R.id.btn_back);
		mTvSearch = (TextView) findViewById(R.id.tv_search);
		mEtSearchKeyword = (EditText) findViewById(R.id.et_search_keyword);
		mRgMathcenterSearchType = (RadioGroup) findViewById(R.id.rg_mathcenter_search_type);
		mLvMathcenterSearchHistory = (ListView) findViewById(R.id.lv_mathcenter_search_history);
		mTvMathcenterSearchTitle = (TextView)findViewById(R.id.tv_mathcenter_search_title);
	}

	private void loadHistoryList() {
		// The adapter holds the searchHistory list as it is at this moment, so
		// loadSearchHistoryArray must have run first.
		adapter = new MathcenterSearchHistoryAdapter(searchHistory);
                 // 历史搜索记录中设置删除按钮
		 View view =View.inflate(this, R.layout.mathcenter_search_history_del, null);
		 mBtnSearchHistoryDel = (Button)view.findViewById(R.id.btn_search_history_del);
		 // The footer is added before setAdapter and is not selectable, so tapping it never
		 // reaches onItemClick with an index past the end of searchHistory.
		 mLvMathcenterSearchHistory.addFooterView(view, null, false);
		mLvMathcenterSearchHistory.setAdapter(adapter);
		// 点击列表里的项的时候可以在搜索关键字处显示
		mLvMathcenterSearchHistory
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Fills the keyword box only; the user still has to tap search.
						mEtSearchKeyword.setText(searchHistory.get(position));
					}
				});
		//当搜索历史不为空时，添加清楚历史的功能。
		if(searchHistory.size()>0){
			//设置删除历史其记录的点击
			mBtnSearchHistoryDel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// This listener is attached only if history was non-empty when the screen was
					// created. After one clear the field is null, so later taps return here.
					if(searchHistory==null){
						return;
					}
					            delSearchHistoryArray(getApplicationContext(), searchHistory);
					            // search() recreates the list when it is null, so clearing does
					            // not break a later search.
					            searchHistory=null;
					          adapter = new MathcenterSearchHistoryAdapter(searchHistory);
							mLvMathcenterSearchHistory.setAdapter(adapter);
							adapter.notifyDataSetChanged();
		}
			});
		}
	}

	private void search() {
		if (searchHistory == null) {
			searchHistory = new ArrayList<String>();
		}
		//搜索类型的选中状态
		for (int i = 0; i < searchTypeButton.size(); i++) {
			if (searchTypeButton.get(i).isChecked()) {
				// searchType and searchTypeButton share indexes. If no button is checked,
				// searchTypeValue keeps the "" set at the end of the previous search.
				searchTypeValue = searchType.get(i);
			}
		}
		//搜索关键字的值
		searchKeyword = mEtSearchKeyword.getText().toString();
		//意图传递
		Intent intent = new Intent();
		intent.putExtra("searchTypeValue", searchTypeValue);
		intent.putExtra("searchKeyword", searchKeyword);
		// The caller always gets RESULT_CANCELED, carrying the type and keyword. The screen
		// closes only when the keyword is non-empty.
		setResult(RESULT_CANCELED, intent);
		//关键字非空
		if (!TextUtils.isEmpty(searchKeyword)) {
			// 判断是否存在搜索记录
			if (searchHistory.size() > 0) {
				// b marks a case-insensitive match, so "Math" and "math" count as the same record.
				boolean b = false;
				String str = searchKeyword;
				for (int i = 0; i < searchHistory.size(); i++) {
					// 有相同的字符串
					if (searchHistory.get(i).equalsIgnoreCase(searchKeyword)) {
						str = null;
						b = true;
						break;
					}
				}
				// 有相同的记录
				if (b) {
					// 判断搜索记录大于等于10的时候
					if (searchHistory.size() >= 10) {
						if (!TextUtils.isEmpty(str)) {
							searchHistory.remove(searchHistory.size() - 1);
							searchHistory.add(0, str);
							saveSearchHistoryArray(getApplicationContext(), searchHistory);
						}
					} else {
						if (!TextUtils.isEmpty(str)) {
							searchHistory.add(0, str);
							saveSearchHistoryArray(getApplicationContext(), searchHistory);
						}
					}
				} else {
					// 没有相同的记录
					while (searchHistory.size() >= 10) {
						searchHistory.remove(searchHistory.size() - 1);
					}
					searchHistory.add(0, searchKeyword);
					saveSearchHistoryArray(getApplicationContext(), searchHistory);
				}
			} else {
				// 还没有搜索记录时保存第一条
				searchHistory.add(0, searchKeyword);
				saveSearchHistoryArray(getApplicationContext(), searchHistory);
			}
			// Hiding the keyboard after finish() still works because the focused view stays
			// attached until the activity is actually torn down.
			finish();
			//收起键盘
			InputMethodManager systemService = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	        if (systemService != null && getCurrentFocus() != null &&getCurrentFocus().getApplicationWindowToken() != null) {
	        	systemService.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),0);
	        }
		}
		// Reset so a later search with no checked button does not send the previous type.
		searchTypeValue = "";
	}
	/**删除保存在本地的历史记录
	 * @param context
	 * @param SearchHistoryArray
	 */
	public boolean delSearchHistoryArray(Context context,List<String> SearchHistoryArray) {
		SharedPreferences sp = getSharedPreferences("searchhistory", MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();		
		// Removes only the keys for indexes below the given list's size, plus the size key; stored
		// indexes beyond that count remain.
		for (int i = SearchHistoryArray.size() - 1; i >= 0; i--) {
			edit.remove("SearchHistory_" + i);
		}
		edit.remove("SearchHistory_size");
		Log.e("删除保存在本地的历史记录", "成功了——————————");
		return edit.commit();
	}
	/**
	 * 保存历史搜索记录到本地
	 */
	public boolean saveSearchHistoryArray(Context context,List<String> SearchHistoryArray) {
		SharedPreferences sp = getSharedPreferences("searchhistory", MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		// Stored as a count plus one key per index, with index 0 the newest keyword; commit()
		// writes synchronously and returns whether it succeeded.
		edit.putInt("SearchHistory_size", SearchHistoryArray.size());
		for (int i = 0; i < SearchHistoryArray.size(); i++) {
			edit.remove("SearchHistory_" + i);
			edit.putString("SearchHistory_" + i, SearchHistoryArray.get(i));
		}
		Log.e("保存历史搜索记录到本地", "成功了——————————");
		return edit.commit();
	}
	/**
	 * 获取搜索记录
	 */
	public void loadSearchHistoryArray(Context context) {
		SharedPreferences sp = getSharedPreferences("searchhistory", MODE_PRIVATE);
		List<String> SearchHistory = new ArrayList<String>();
		{

			SearchHistory.clear();  

		// When nothing was ever saved the size is 0 and the list stays empty; a missing index key
		// yields a null entry.
		int size = sp.getInt("SearchHistory_size", 0);

				for (int i = 0; i <size; i++) {
					SearchHistory.add(sp.getString("SearchHistory_" + i, null));
				}
			}
			// Replaces the field, so an adapter built earlier would still point at the old list.
			searchHistory = SearchHistory;
			Log.e("获取本地保存的搜索记录", "成功了——————————");
	}
	@Override
	public Object net() {
		// Runs through the DataLoader started in onCreate, and its result is delivered to suc().
		return NetWorkGetter.event_search_menu();
	}
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.tv_search) {
						// The keyword box is empty when this runs, so the screen stays open and
						// only the cancelled result is set.
						search();
		} else if (id == R.id.btn_back) {
			finish();
			//收起键盘
			phoneTool.closeInput(this);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(TAG, "onCreate: "+getClass().getName());
		setContentView(R.layout.activity_mathcenter2_activity_new_search);
		this.initView();
		mTvSearch.setOnClickListener(this);
		mBtnBack.setOnClickListener(this);
		//获取本地保存的搜索记录
		loadSearchHistoryArray(getApplicationContext());
		Log.e(TAG, ""+searchHistory.size());
		// 设置搜索的历史记录
		loadHistoryList();
		// This activity acts as both the thread listener and the data callback, so suc() fills in
		// the type buttons after the screens views already exist.
		new DataLoader().setDefaultThreadListener(this).client(this);
	}
	@Override
	public void suc(Object ob) {
		searchBean = (MathcenterNewSearchBean) ob;
		List<MathcenterNewSearchBean.TypeInfo> list = searchBean.data.search_type_list;
		for (int i = 0; i < list.size(); i++) {
			View line = new View(this);
			// A divider 1 pixel high is added after each radio button inside the same RadioGroup.
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
			line.setLayoutParams(layoutParams);
			line.setBackgroundColor(Color.rgb(232, 232, 232));
			RadioButton rb = new RadioButton(this);
			rb.setText(list.get(i).type_name);
			rb.setButtonDrawable(R.drawable.jidi_new_radiobutton_selector);
			rb.setPadding(28, 18, 18, 18);
			mRgMathcenterSearchType.addView(rb);
			mRgMathcenterSearchType.addView(line);
			// Adding the value and the button at the same index keeps both lists aligned for the
			// lookup in search().
			searchType.add(list.get(i).type_value);
			searchTypeButton.add(rb);
		}
		//设置选择时间时的点击事件
		searchTypeButton.get(3).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.e("弹出时间列表", "弹出时间列表");
				chooseTime();
			}
		});
		if (searchTypeButton != null) {
			// Makes the first type the default selection, which needs at least one type.
			searchTypeButton.get(0).setChecked(true);
		}
	}
}
