/*
 * A coach search screen that keeps past search terms in a local SQLite table, shows them as a
 * tappable history list, and offers filter tabs above the search box. onCreate runs initView and
 * then select, in that order: initView finds the views and builds the tabs, and select loads the
 * stored history into the list and adapter that later calls use. The search handler stores or
 * refreshes the typed term, then returns it with the chosen filter texts and ids as the activity
 * result.
 */
package com.mivilia.zhuanti;

import android.app.Activity;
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
import com.mivilia.NoScrollListView;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.phoneTool;
import com.mivilia.zhuanti.bean.CoachSearchInfo;
import com.mivilia.zhuanti.customspinner.ExpandTabView;
import com.mivilia.zhuanti.customspinner.ViewList;
import com.mivilia.zhuanti.search.RecordSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**教练的搜索*/
public class CoachSearchActivity extends Activity {
	
	/**
	 * Table name is joined straight into the SQL strings below, while the user's terms go in as
	 * bound arguments.
	 */
	private static final String TABLENAME = "records";
	private static final String TAG = "SearchActivity";
	private InputMethodManager imm;
	private ArrayAdapter<String> adapter;
	private NoScrollListView listView;
	private EditText et_search_txt;
	private SQLiteDatabase db;
	/**标题数据*/
	private ArrayList<View> mViewArray = new ArrayList<View>();
	/**
	 * The first three panels are built in initData, and each one's position in mViewArray is also
	 * its tab index.
	 */
	private ViewList viewList1;
	private ViewList viewList2;
	private ViewList viewList3;
	private ViewList viewList4;
	private ExpandTabView expandTabView;
	private LinearLayout llHotSearch;
	/**历史搜索布局*/
	private LinearLayout ll_search_history;
	/**
	 * History terms backing the adapter, newest at index 0; created lazily in select, so history
	 * edits assume select has already run.
	 */
	private List<String> data;
	private CoachSearchInfo searchInfo;
	/**
	 * Created when the activity object is built, with the activity itself as context.
	 */
	private RecordSQLiteOpenHelper helper = new RecordSQLiteOpenHelper(CoachSearchActivity.this);
	//
	private TextView txt_hint;
	private ImageView clearTxt;//清除文字
	private TextView txt_noHistory;//搜索歷史是否顯示
	//
	private String strRecommend = "",strAddress = "",strPowerful = "",strPrice = "";
	/**
	 * Id of each chosen filter entry, returned as the matching ...ID extras.
	 */
	private String recommendKey = "",addressKey = "",powerfulKey = "",priceKey = "";
	//
	/**关闭键盘*/
	private void closeKeyboard(){
		phoneTool.closeInput(this);
	}
	
	/**清空历史*/
	private void deleteData(){ 
		
		// Rows, list and adapter are emptied together so the screen and the table stay in step,
		// and the "no history" text replaces the list.
		db = helper.getWritableDatabase(); 
		db.execSQL("delete from "+TABLENAME); 
		db.close(); 
		data.clear(); 
		txt_noHistory.setVisibility(View.VISIBLE);
		ll_search_history.setVisibility(View.GONE);
		adapter.notifyDataSetChanged(); 
	} 
	
	/**获得当前点击View的position(标题栏)*/
	private int getPosition(View tView){
		// Matches by object identity, since each tab owns one panel instance; -1 means the view is
		// not a tab panel.
		for (int i = 0; i < mViewArray.size(); i++) {
			if (mViewArray.get(i) == tView) {
				return i;
			}
		}
		return -1;
	}
	
	/**数据库查询是否有当前数据*/
	private boolean hasData(String tempName){ 
		
		// Opens its own handle and closes it before returning, and moveToNext is true once any row
		// has exactly this name.
		SQLiteDatabase db = helper.getReadableDatabase();
		
		Cursor cursor=db.rawQuery(
				"select id as _id,name from "+TABLENAME+" where name =?" ,
				new String[]{tempName });

		boolean bFlag = cursor.moveToNext();
		cursor.close();
		db.close();
		Log.e("是否已有当前", tempName+" 结果？"+bFlag);
		return bFlag;
	}
	
	private void initData(){
		//
		ArrayList<String> mTextArray = new ArrayList<String>();
		// The panels are added in the same order as the first three titles, so that getPosition's
		// index matches the title's index.
		viewList1 = new ViewList(this, searchInfo, 0, 1,1);
		viewList2 = new ViewList(this, searchInfo, 0, 2,2);
		viewList3 = new ViewList(this, searchInfo, 0, 3,3);
		
		mViewArray.add(viewList1);
		mViewArray.add(viewList2);
		mViewArray.add(viewList3);
		
		
		mTextArray.add("全部");
		mTextArray.add("地区");
		mTextArray.add("擅长");
		mTextArray.add("价格");
		expandTabView.setValue(mTextArray, mViewArray);
	}
	
	private void initListener(){
		// Each panel listener first updates the tab title, then keeps the chosen id and text for
		// the result sent by search.
		viewList1.setOnSelectListener(new ViewList.OnSelectListener() {
			
			@Override
			public void getValue(String id,String showText) {
						onRefresh(viewList1, showText);
						recommendKey = id;
						strRecommend = showText;
					}
		});

		viewList2.setOnSelectListener(new ViewList.OnSelectListener() {
			
			@Override
			public void getValue(String id,String showText) {
				onRefresh(viewList2, showText);
				addressKey = id;
				strAddress = showText;
			}
		});

		viewList3.setOnSelectListener(new ViewList.OnSelectListener() {
			
			@Override
			public void getValue(String id,String showText) {
				onRefresh(viewList3, showText);
				powerfulKey = id;
				strPowerful = showText;
			}
		});

		
	}
	
	private void initView(){
		// May be null, in which case the filter data is fetched from the network before the tabs
		// are built.
		searchInfo = (CoachSearchInfo)getIntent().getSerializableExtra("SearchInfo");
		listView = (NoScrollListView) findViewById(R.id.listView);
		expandTabView = (ExpandTabView) findViewById(R.id.expandtabTab);
		et_search_txt = (EditText) findViewById(R.id.et_search_txt);
		//隐藏热门搜索
		llHotSearch = (LinearLayout) findViewById(R.id.ll_hot_search);
		ll_search_history = (LinearLayout) findViewById(R.id.ll_search_history);
		txt_noHistory = (TextView) findViewById(R.id.txt_noHistory);
		txt_hint = (TextView) findViewById(R.id.txt_hint);
		clearTxt = (ImageView) findViewById(R.id.clearTxt);
		
		llHotSearch.setVisibility(View.GONE);
		
		if (searchInfo == null) {
			Log.e("info空的", "空了Info");
			// The fetch runs asynchronously, so the viewList fields stay null until suc builds the
			// tabs and attaches their listeners.
			new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
				
				@Override
				public Object net() {
					return NetWorkGetter.get_hotSearchAndOther();
				}

				@Override
				public void suc(Object obj) {
					searchInfo = (CoachSearchInfo)obj;
					initData();
					initListener();
				}
			}).client(this);
		} else {
			initData();
			initListener();
		}
		
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				closeKeyboard();
				// Tapping a history entry only fills the box; the search button still has to be
				// pressed to submit it.
				et_search_txt.setText(data.get(position));
				
			}});
		
		expandTabView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				closeKeyboard();
				
			}
		});
		
		et_search_txt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Tapping the search box collapses any open filter panel.
				expandTabView.onPressBack();
				
			}
		});
		
		et_search_txt.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				// On empty text the hint shows and the clear icon hides; any text reverses both.
				if (s.toString().length() == 0) {
					txt_hint.setVisibility(View.VISIBLE);
					clearTxt.setVisibility(View.GONE);
				} else {
					txt_hint.setVisibility(View.GONE);
					clearTxt.setVisibility(View.VISIBLE);
				}
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
				
			}
		});
	}
	
	/**视图发送改变*/
	private void onRefresh(View view, String showText) {
		// The open panel is collapsed first, and the title is written only for a known tab whose
		// text actually changed.
		expandTabView.onPressBack();
		int position = getPosition(view);
		if (position >= 0 && !expandTabView.getTitle(position).equals(showText)) {
			expandTabView.setTitle(showText, position);
		}

	}
	

	
	/**插入数据*/
	private void insertData(String  name){ 
		Log.e("insertData", "insertData : "+name);
		db = helper.getWritableDatabase(); 
		db.execSQL("insert into "+TABLENAME+"(name) values(?)", new Object[]{name}); 
		// The full-list check counts the in-memory list, not the table; with 10 entries, inserting
		// "x" removes the first stored name, puts "x" at index 0 and drops the last entry, keeping
		// 10.
		if (data.size() == 10) {//如果已经满了10条数据
			Cursor cursor = db.query(TABLENAME, null, null, null, null, null, null); 
			if(cursor.moveToFirst()){//如果数据库不为空
				// The query has no ordering, so the first row the cursor returns is the one
				// evicted, and the delete removes every row with that name.
				String myName = cursor.getString(cursor.getColumnIndex("name"));
				//删除一条数据
				db.delete(TABLENAME, "name=?", new String[]{myName});
				Log.e(" 删除了", "数据源："+myName);
				//加数据
				data.add(0,name);
				//删除一条数据
				data.remove(data.size()-1);
				
				cursor.close();
			} 
		} else {
			//加数据
			data.add(0,name);
		}
		db.close(); 
		
		txt_noHistory.setVisibility(View.GONE);
		ll_search_history.setVisibility(View.VISIBLE);
		
		adapter.notifyDataSetChanged(); 
		
	} 
	
	/**查询历史搜索*/
	private void queryData(String tempName){ 
	   
		SQLiteDatabase db =helper.getReadableDatabase();

		db.rawQuery( 
		 	      "select id as _id,name from "+TABLENAME+" where name like ? order by id desc " ,
		 	      new String[]{"%"+tempName+"%"} ); 
	}

	
	/**查询数据库*/
	private void select(){ 
		
		//初始化data
		if (data == null) {
			data = new ArrayList<String>();
		}
		
		if (adapter == null) {
			// The adapter wraps the data list itself, so edits to data appear after
			// notifyDataSetChanged.
			adapter = new ArrayAdapter<String>(this, R.layout.item_search_history1, data);
		}
		
		synchronized (this) {
			db = helper.getReadableDatabase();
			//查询
			Cursor cursor = db.query(TABLENAME, null, null, null, null, null, null);
			// Rows are read from last to first, so the row that comes last in the query's order
			// lands at index 0.
			if(cursor.moveToLast()){
				do{
					String myName = cursor.getString(cursor.getColumnIndex("name"));
					Log.e("遍历数据库", "结果："+myName);
					data.add(myName);
				} while (cursor.moveToPrevious());
				
			}
			
			cursor.close();
			db.close(); 
		}
		
		listView.setAdapter(adapter); 
		
		// The list or the "no history" text is shown depending on whether any row was loaded.
		if (data.size() > 0) {
			txt_noHistory.setVisibility(View.GONE);
			ll_search_history.setVisibility(View.VISIBLE);
		} else {
			txt_noHistory.setVisibility(View.VISIBLE);
			ll_search_history.setVisibility(View.GONE);
		}

	} 
	
	/**更新已有数据*/
	private void update(String name){ 
	  
		// Deleting every row with this name and inserting one new row moves the term to the newest
		// end of the table, and the list does the same.
		SQLiteDatabase db = helper.getWritableDatabase();

		db.delete(TABLENAME, "name=?", new String[]{name});
		
		data.remove(name);
		
		db.execSQL("insert into "+TABLENAME+"(name) values(?)", new Object[]{name}); 
		data.add(0,name);
		db.close(); 
		adapter.notifyDataSetChanged();
	} 
	
	/**
	 * Each public method that takes a View serves as a click handler for the screen's buttons.
	 */
	public void clearHistory(View view) {
		deleteData();
	}
	
	public void clearText(View view) {
		et_search_txt.setText("");
	}
	
	public void finish(View view) {
		closeKeyboard();
		finish();
	}
	
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_search);
		// initView must come first: select uses listView, txt_noHistory and ll_search_history,
		// which initView looks up.
		initView();
		select();
	}
	
	public void search(View view) {

		closeKeyboard();//
		// The empty check uses trimmed text, so input made only of spaces is treated as empty.
		if(TextUtils.isEmpty(et_search_txt.getText().toString().trim())){ 
			Toast.makeText(this, "搜索内容不能为空！", Toast.LENGTH_SHORT).show(); 
			return; 
		} 
		// A new term is inserted, and one already stored is moved to the front instead, so the
		// history never holds the same term twice.
		if(!hasData(et_search_txt.getText().toString().trim())){ 
			insertData(et_search_txt.getText().toString().trim()); 
			

		}else{ 
			update(et_search_txt.getText().toString().trim());
			
		} 
				// The term and the filter picks are sent back to the caller through the result
				// intent before the screen closes.
				Intent intent = new Intent();
				intent.putExtra("SearchKey", et_search_txt.getText().toString().trim());
				intent.putExtra("RecommendKey", strRecommend);
				intent.putExtra("RecommendID", recommendKey);
				intent.putExtra("AddressKey", strAddress);
				intent.putExtra("AddressID", addressKey);
				intent.putExtra("GoodKey", strPowerful);
				intent.putExtra("GoodID", powerfulKey);
				intent.putExtra("PriceKey", strPrice);
				intent.putExtra("PriceID", priceKey);
				setResult(Activity.RESULT_OK, intent);
				finish();
	}
		
}
