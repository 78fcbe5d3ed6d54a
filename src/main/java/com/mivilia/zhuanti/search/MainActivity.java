/*
 * Keeps a search history in the records table reached through RecordSQLiteOpenHelper and mirrors
 * it in data, the list behind the list view. onCreate wires the views and calls select once to
 * load the saved names. Pressing Enter stores the trimmed text, or moves it to the front if it is
 * already stored, and the clear label empties both the table and the list. Each database method
 * opens and closes its own connection before notifying the adapter.
 */
package com.mivilia.zhuanti.search;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mivilia.NoScrollListView;
import com.mivilia.R;
import com.mivilia.tool.phoneTool;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {

	private TextView tv_tip, tv_clear;
	/**
	 * Backing list of the adapter, with index 0 the newest entry; its size drives the ten-entry
	 * cap in insertData.
	 */
	private List<String> data;
	private ArrayAdapter<String> adapter;
	private RecordSQLiteOpenHelper helper = new RecordSQLiteOpenHelper(
			MainActivity.this);

	private SQLiteDatabase db;
	private EditText et_search;
	private NoScrollListView listView;
	private static final String TABLENAME = "records";

	/**
	 * 清空数据，删除全部数据
	 */
	private void deleteData() {
		// Deletes every row, then empties data so the list view matches the now empty table.
		db = helper.getWritableDatabase();
		db.execSQL("delete from " + TABLENAME);

		db.close();

		data.clear();
		adapter.notifyDataSetChanged();
	}

	/**
	 * 检查数据库中是否已有该条目
	 */
	private boolean hasData(String name) {
		SQLiteDatabase db1 = helper.getReadableDatabase();
		Cursor cursor = db1.rawQuery("select id as _id,name from " + TABLENAME
				+ " where name =?", new String[] { name });
		// True when at least one row has exactly this name; the whole string must match.
		boolean flag = cursor.moveToNext();

		cursor.close();
		db1.close();
		Log.e("是否已有当前", name + " 结果？" + flag);
		return flag;

	}

	/**
	 * 初始化当前视图
	 */
	private void initView() {
		et_search = (EditText) findViewById(R.id.et_search);
		tv_tip = (TextView) findViewById(R.id.tv_tip);
		listView = (NoScrollListView) findViewById(R.id.listView);

		tv_clear = (TextView) findViewById(R.id.tv_clear);
	}

	/**
	 * 插入数据
	 * 
	 */
	private void insertData(String text) {

		Log.e("insertData", "insertData : " + text);
		db = helper.getWritableDatabase();
		db.execSQL("insert into " + TABLENAME + "(name) values(?)",
				new Object[] { text });

		// At ten shown entries the list is full. For example, with ten names, inserting x also
		// deletes the row the query returns first, puts x at index 0 and drops index 10, so data
		// stays at ten.
		if (data.size() == 10) {
			// 删除最早的一条搜索记录,并更新本地数据库和本地list

			Cursor cursor = db.query("records", null, null, null, null, null,
					null);
			if (cursor.moveToFirst()) {
				String finalStr = cursor.getString(cursor
						.getColumnIndex("name"));
				// Deletes by name, so every row sharing that name goes, not only the first row.
				db.delete("records", "name=?", new String[] { finalStr });

				Log.e(" 删除了", "数据源：" + finalStr);

				data.add(0, text);
				data.remove(data.size() - 1);

				cursor.close();

			}
		} else {
			// 不需要删除，直接加在data首
			data.add(0, text);
		}

		db.close();
		adapter.notifyDataSetChanged();

	}

	/**
	 * 查找数据
	 * 
	 */
	private void queryData(String tempName) {
		SQLiteDatabase db = helper.getReadableDatabase();
		db.rawQuery("select id as _id,name from " + TABLENAME
				+ " where name like ? order by id desc ",
				new String[] { "%" + tempName + "%" });
	}

	/**
	 * 查找所有
	 */
	private void select() {

		if (data == null) {
			data = new ArrayList<String>();
		}
		if (adapter == null) {
			adapter = new ArrayAdapter<String>(MainActivity.this,
					R.layout.item_search_history, data);
		}

		synchronized (MainActivity.this) {
			db = helper.getReadableDatabase();
			Cursor cursor = db.query(TABLENAME, null, null, null, null, null,
					null);
			// Walks the cursor from its last row back to its first, so the rows the query returns
			// last land at the front of data. It appends without clearing, so it runs once, from
			// onCreate.
			if (cursor.moveToLast()) {
				do {
					String str = cursor.getString(cursor.getColumnIndex("name"));
					Log.e("遍历数据库", "结果：" + str);

					data.add(str);

				} while (cursor.moveToPrevious());

			}
			cursor.close();
			db.close();
			listView.setAdapter(adapter);
		}

	}

	/**
	 * 删除已有，更新到首位
	 * 
	 * @param names
	 */
	private void update(String names) {
		SQLiteDatabase db1 = helper.getWritableDatabase();
		// Removing every row with this name and inserting it again gives it a new autoincrement
		// id. For example, data [c, b, a] with a searched again becomes [a, c, b].
		db1.delete(TABLENAME, "name=?", new String[] { names });

		Log.e("移除前", "长度？" + data.size());
		data.remove(names);

		Log.e("移除后", "长度？" + data.size());
		db1.execSQL("insert into " + TABLENAME + "(name) values(?)",
				new Object[] { names });
		data.add(0, names);

		Log.e("添加后", "长度？" + data.size());

		db1.close();
		adapter.notifyDataSetChanged();
	}

	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.new_search_test);

		initView();

		tv_clear.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				deleteData();

			}
		});

		et_search.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				// Acts only on the key-down half of Enter, so one press is handled once; the text
				// is trimmed before both lookup and storage.
				if (keyCode == KeyEvent.KEYCODE_ENTER
						&& event.getAction() == KeyEvent.ACTION_DOWN) {

					// 细节，隐藏键盘
					phoneTool.closeInput(MainActivity.this);

					if (!hasData(et_search.getText().toString().trim())) {
						insertData(et_search.getText().toString().trim());
						// 存储到本地数据库
					} else {
						update(et_search.getText().toString().trim());
						// 重新排序，删除当前条目，再在首条添加
					}

					et_search.setText("");
					Toast.makeText(MainActivity.this, "clicked!",
							Toast.LENGTH_SHORT).show();

				} // if结束
				// Returning false leaves the key event unconsumed, so the view's own handling
				// still runs.
				return false;
			}

		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Copies the tapped entry's text back into the search box without searching.
				TextView tvCity = (TextView) view.findViewById(R.id.text);
				String city = tvCity.getText().toString();

				et_search.setText(city);

				Toast.makeText(MainActivity.this, city, Toast.LENGTH_SHORT)
						.show();

			}
		});

		select();

	};

}
