/*
 * Runs a search screen that shows hot search keys and a local history of past searches, then opens
 * the result screen with the chosen key. Hot keys come from the "SearchInfo" intent extra, or from
 * a network load when that extra is missing; the load's callback fills the hot list. History lives
 * in an SQLite table named search and is mirrored newest-first in the in-memory data list behind
 * an ArrayAdapter. select fills both in onCreate, and insertData, update and deleteData keep the
 * table and the list in step. searchKey carries the key to send: the text watcher and hot-key
 * clicks write it, and the result screen receives it as the "SearchKey" extra.
 */
package com.mivilia.zhuanti;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.NoScrollListView;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.phoneTool;
import com.mivilia.zhuanti.bean.BaoMingSearch;
import com.mivilia.zhuanti.search.BaoMingHistorySQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class BaoMingSearchActivity extends DefaultActivity{
	private NoScrollListView listView;
	private NoScrollListView hotListView;
	private  List<String> data;
	private  List<BaoMingSearch.DataBean.HotSearchBean> data1;
	private EditText et_search_txt;
	private ArrayAdapter<String> adapter;
	private BaoMingSearchAdapter adapter1;
	private LinearLayout llHotSearch;
	private LinearLayout ll_search_history;
	private TextView txt_noHistory;
	private TextView txt_nohot;
	private TextView txt_hint;
	//搜索历史数据库
	private BaoMingHistorySQLiteOpenHelper helper = new BaoMingHistorySQLiteOpenHelper(this);
	private ImageView clearTxt;
	private SQLiteDatabase db;
	private static final String TABLENAME = "search";
	private BaoMingSearch searchInfo;
	/**
	 * Holds the key to send to the result screen. The text watcher stores the raw box text,
	 * untrimmed, and a hot-key click stores that key's name.
	 */
	private String searchKey="";
	private InputMethodManager imm;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baoming_search);
		// initView must run first, because select sets its adapter on listView, which initView
		// looks up.
		initView();
		select();
	}


	/*
	*
	* 初始化数据
	* */
	private void initView() {
		searchInfo = (BaoMingSearch) getIntent().getSerializableExtra("SearchInfo");
		listView = (NoScrollListView) findViewById(R.id.listView);
		hotListView = (NoScrollListView) findViewById(R.id.hot_search_listview);
		et_search_txt = (EditText) findViewById(R.id.et_search_txt);
		llHotSearch = (LinearLayout) findViewById(R.id.ll_hot_search);
		ll_search_history = (LinearLayout) findViewById(R.id.ll_search_history);
		txt_noHistory = (TextView) findViewById(R.id.txt_noHistory);
		txt_nohot = (TextView) findViewById(R.id.txt_nohot);
		txt_hint = (TextView) findViewById(R.id.txt_hint);
		clearTxt = (ImageView) findViewById(R.id.clearTxt);
		llHotSearch.setVisibility(View.VISIBLE);
		// Without a passed-in result, the hot keys are fetched over the network and initData runs
		// in the callback. Until that callback runs, the hot list has no adapter and data1 is
		// null.
		if(searchInfo==null){
			Log.e("info空的","空了Info");
			new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
				@Override
				public Object net() {
					return NetWorkGetter.get_hotSearchToBaoMing();
				}

				@Override
				public void suc(Object obj) {
					searchInfo = (BaoMingSearch) obj;
					initData();
				}
			}).client(BaoMingSearchActivity.this);
		}else{
			initData();
		}

		//热门搜索点击事件
		hotListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A hot-key click opens the result screen straight away without writing the key to
				// the history. A "type" extra given to this screen is passed on.
				searchKey = data1.get(position).getKey_name();
				Intent intent = new Intent(BaoMingSearchActivity.this,EventSearchActivity.class);
				intent.putExtra("SearchKey",searchKey);
				if (getIntent().hasExtra("type")){
					intent.putExtra("type", getIntent().getStringExtra("type"));
				}
				Log.e("searchKey=======",searchKey);
				startActivity(intent);
			}
		});

		//历史搜索点击事件
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				closeKeyboard();
				// Choosing a history row only fills the search box, which also sets searchKey
				// through the text watcher. The search button must still be pressed.
				et_search_txt.setText(data.get(position));
			}
		});

		/** 搜索框内容变化监听 */
		et_search_txt.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The hint shows and the clear icon hides only while the box is empty; a box
				// holding only spaces counts as non-empty here.
				if (s.toString().length() == 0) {
					txt_hint.setVisibility(View.VISIBLE);
					clearTxt.setVisibility(View.GONE);
				} else {
					txt_hint.setVisibility(View.GONE);
					clearTxt.setVisibility(View.VISIBLE);
				}
				searchKey = s.toString();
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {}
		});
	}

	private void initData(){
		// Shows the hot list when the result has at least one hot key, and the empty label
		// otherwise. A second call reuses the adapter and only notifies it. searchInfo and its
		// data must be non-null here.
		if(searchInfo.getData().getHot_search()!=null&&searchInfo.getData().getHot_search().size()>0){
			txt_nohot.setVisibility(View.GONE);
			llHotSearch.setVisibility(View.VISIBLE);
			data1 = searchInfo.getData().getHot_search();
			if(adapter1==null){
				adapter1 = new BaoMingSearchAdapter(this,data1);
				hotListView.setAdapter(adapter1);
			}else{
				adapter1.notifyDataSetChanged();
			}
		}else{
			txt_nohot.setVisibility(View.VISIBLE);
			llHotSearch.setVisibility(View.GONE);
		}
	}


	@Override
	public void finish(View v) {
		closeKeyboard();
		finish();
	}

	/**
	 * 关闭软键盘
	 */
	private void closeKeyboard() {
		phoneTool.closeInput(this);
	}

	//清除搜索历史点击事件
	public void clearHistory(View v) {
		deleteData();
	}
	//清除text内容
	public void clearText(View v) {
		et_search_txt.setText("");
	}
	//搜索点击事件
	public void search(View v) {
		closeKeyboard();
		// An empty box or text of spaces alone is rejected.
		if (TextUtils.isEmpty(et_search_txt.getText().toString().trim())) {
			Toast.makeText(this, "搜索内容不能为空！", Toast.LENGTH_SHORT).show();
		} else {
			// A key that already exists is moved to the front instead of being stored twice, so
			// the history holds no duplicates.
			if (!hasData(et_search_txt.getText().toString().trim())) {
				insertData(et_search_txt.getText().toString().trim());
			} else {
				update(et_search_txt.getText().toString().trim());
			}
			//向活动或赛事搜索结果传递搜索key
			Intent intent = new Intent(BaoMingSearchActivity.this,EventSearchActivity.class);
			// The extra carries searchKey, not the trimmed text checked above, so "  run " is sent
			// with its spaces.
			intent.putExtra("SearchKey",searchKey);
			if (getIntent().hasExtra("type")){
				intent.putExtra("type", getIntent().getStringExtra("type"));
			}
			startActivity(intent);
		}
	}

	//查询是否存在
	private boolean hasData(String tempName) {
		SQLiteDatabase db1 = helper.getReadableDatabase();
		//从搜索历史表里查找name=tempName的记录
		Cursor cursor = db1.rawQuery("select id as _id,name from " + TABLENAME + " where name =?", new String[]{tempName});
		boolean result = cursor.moveToNext();
		cursor.close();
		db1.close();
		Log.e("是否已有当前", tempName + " 结果？" + result);
		return result;
	}

	//数据库查询模糊
	private void queryData(String tempName) {
		SQLiteDatabase db1 = helper.getReadableDatabase();
		Cursor cursor = db1.rawQuery("select id as _id,name from " + TABLENAME + " where name like ? order by id desc ", new String[]{"%" + tempName + "%"});
	}

	//插入数据
	private void insertData(String tempName) {
		Log.e("insertData", "insertData : " + tempName);
		db = helper.getWritableDatabase();
		db.execSQL("insert into " + TABLENAME + "(name) values(?)", new Object[]{tempName});
		// The history is held at ten entries. When the in-memory list already has ten, the name in
		// the first row of the unordered query is deleted from the table, the new key goes to the
		// front of the list and the last list item is dropped. Below ten, the key is only added to
		// the front.
		if (data.size() == 10) {
			Cursor cursor = db.query(TABLENAME, null, null, null, null, null, null);
			if (cursor.moveToFirst()) {
				String result = cursor.getString(cursor.getColumnIndex("name"));
				db.delete(TABLENAME, "name=?", new String[]{result});
				Log.e(" 删除了", "数据源：" + result);
				data.add(0, tempName);
				data.remove(data.size() - 1);
				cursor.close();
			}
		} else {
			data.add(0, tempName);
		}
		db.close();
		txt_noHistory.setVisibility(View.GONE);
		ll_search_history.setVisibility(View.VISIBLE);
		adapter.notifyDataSetChanged();
	}

	//删除数据
	private void deleteData() {
		db = helper.getWritableDatabase();
		// Empties the whole table and the list together, then shows the no-history label.
		db.execSQL("delete from " + TABLENAME);
		db.close();
		data.clear();
		txt_noHistory.setVisibility(View.VISIBLE);
		ll_search_history.setVisibility(View.GONE);
		adapter.notifyDataSetChanged();
	}

	//查数据库
	private void select() {
		if (data == null) {
			data = new ArrayList<String>();
		}
		if (adapter == null) {
			adapter = new ArrayAdapter<String>(this, R.layout.item_search_history1, data);
		}
		synchronized (this) {
			db = helper.getReadableDatabase();
			//不设定任何的查询条件，返回整张表
			Cursor cursor = db.query(TABLENAME, null, null, null, null, null, null);
			//移动游标，指向最后一个元素
			if (cursor.moveToLast()) {
				do {
					//遍历数据库：
					String result = cursor.getString(cursor.getColumnIndex("name"));
					Log.e("遍历数据库", "结果：" + result);
					data.add(result);
				} while (cursor.moveToPrevious());
			}
			cursor.close();
			db.close();
		}
		// The adapter is set only after the list is filled. insertData, update and deleteData
		// later change this same list object in place.
		listView.setAdapter(adapter);
		if (data.size() > 0) {
			txt_noHistory.setVisibility(View.GONE);
			ll_search_history.setVisibility(View.VISIBLE);
		} else {
			txt_noHistory.setVisibility(View.VISIBLE);
			ll_search_history.setVisibility(View.GONE);
		}
	}

	//更新：把已有的关键字移到最前
	private void update(String name) {
		SQLiteDatabase db1 = helper.getWritableDatabase();
		// Deleting and inserting again gives the key a new row, which select reads as newer than
		// the rest. In the list, the key is removed and put at index 0, so searching "b" with c,
		// b, a gives b, c, a.
		db1.delete(TABLENAME, "name=?", new String[]{name});
		data.remove(name);
		db1.execSQL("insert into " + TABLENAME + "(name) values(?)", new Object[]{name});
		data.add(0, name);
		db1.close();
		adapter.notifyDataSetChanged();

	}
}
