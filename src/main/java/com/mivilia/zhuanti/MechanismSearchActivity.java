/*
 * Lets the user type a search key, pick filter values from tab drop-downs or tap a hot search,
 * then returns the choices to the calling screen through setResult and closes. onCreate runs
 * initView, which builds the tabs and hot list from a CoachSearchInfo taken from the intent or,
 * when absent, loaded through DataLoader, and then select, which fills the history list from the
 * records table. Searching writes the key into that table through insertData or update, keeping
 * the in-memory data list in step with it, newest first. The string fields hold the latest filter
 * selections and are read whenever a result intent is built.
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

/**
 * 搜索界面（搜索记录数据库实现）
 */
public class MechanismSearchActivity extends Activity {
    /**
     * Table holding the search history rows with id and name columns; deleteData and the raw
     * queries spell the same name out literally, so a rename must change them too.
     */
    private static final String TABLENAME = "records";
    private static final String TAG = "SearchActivity";
    private ArrayAdapter<String> adapter;
    private SearchAdapter adapter1;
    private ImageView clearTxt;
    /**
     * History entries shown in listView, newest at index 0; adapter wraps this same list object,
     * so every change to it must be followed by notifyDataSetChanged to show up.
     */
    private List<String> data;
    /**
     * Hot search entries taken from searchInfo, set only when it has some; the hot list click
     * handler reads from it by position.
     */
    private List<CoachSearchInfo.DataBean.HotSearchBean> data1;
    private SQLiteDatabase db;
    private EditText et_search_txt;
    private ExpandTabView expandTabView;
    private NoScrollListView hotListView;
    private InputMethodManager imm;
    private NoScrollListView listView;
    private LinearLayout llHotSearch;
    private LinearLayout ll_search_history;
    private CoachSearchInfo searchInfo;
    private TextView txt_hint;
    private TextView txt_noHistory;
    private TextView txt_nohot;
    private ViewList viewList1;
    private ViewList viewList2;
    private ViewList viewList3;
    /**
     * Drop-down views in tab order; getPosition maps a view back to its tab index by scanning this
     * list.
     */
    private ArrayList<View> mViewArray = new ArrayList<>();
    private RecordSQLiteOpenHelper helper = new RecordSQLiteOpenHelper(this);
    /**
     * Display text of the last selection for each filter, paired with the id fields below; all
     * start empty so the result intent carries a value even when nothing was picked.
     */
    private String strRecommend = "";
    private String strAddress = "";
    private String strPrice = "";
    private String hotKey = "";
    private String recommendKey = "";
    private String addressKey = "";
    private String priceKey = "";

    private void closeKeyboard() {
        phoneTool.closeInput(this);

    }

    /**
     * Empties the whole records table and the in-memory list together, then swaps the history
     * block for the no-history message.
     */
    private void deleteData() {
        this.db = this.helper.getWritableDatabase();
        this.db.execSQL("delete from records");
        this.db.close();
        this.data.clear();
        this.txt_noHistory.setVisibility(View.VISIBLE);
        this.ll_search_history.setVisibility(View.GONE);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Compares by reference, not equals; returns -1 for a view that is not in mViewArray, which
     * onRefresh treats as no tab to retitle.
     */
    private int getPosition(View tView) {
        for (int i = 0; i < this.mViewArray.size(); i++) {
            if (this.mViewArray.get(i) == tView) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Exact match on name; only whether a first row exists matters, which lets search choose
     * update for a repeated key and insertData for a new one.
     */
    private boolean hasData(String tempName) {
        SQLiteDatabase db2 = this.helper.getReadableDatabase();
        Cursor cursor = db2.rawQuery("select id as _id,name from records where name =?", new String[]{tempName});
        boolean has = cursor.moveToNext();
        cursor.close();
        db2.close();
        Log.e("是否已有当前", tempName + " 结果？" + has);
        return has;
    }

    /**
     * Needs searchInfo to be set; builds the filter drop-downs from it, registers them with their
     * titles on expandTabView, then shows the hot list if searchInfo has hot entries.
     */
    private void initData() {
        List<String> arr = new ArrayList<>();
        this.viewList1 = new ViewList(this, this.searchInfo, 1, 1, 1);
        this.viewList2 = new ViewList(this, this.searchInfo, 1, 2, 2);
        this.mViewArray.add(this.viewList1);
        this.mViewArray.add(this.viewList2);
        arr.add("全部");
        arr.add("地区");
        arr.add("价格");
        this.expandTabView.setValue(arr, this.mViewArray);
        // No hot entries: show the empty message and stop, leaving data1 and the hot adapter
        // untouched.
        if (this.searchInfo.getData().getHot_search() == null || this.searchInfo.getData().getHot_search().size() <= 0) {
            this.txt_nohot.setVisibility(View.VISIBLE);
            this.llHotSearch.setVisibility(View.GONE);
            return;
        }
        Log.e("进来了进来了", "啊啊啊啊啊啊啊啊啊啊啊啊啊啊");
        this.txt_nohot.setVisibility(View.GONE);
        this.llHotSearch.setVisibility(View.VISIBLE);
        this.data1 = this.searchInfo.getData().getHot_search();
        // The hot adapter is created once over data1; on later calls it is only notified.
        if (this.adapter1 == null) {
            Log.e("进来了进来了", "22222222222222222");
            this.adapter1 = new SearchAdapter(this, this.data1);
            this.hotListView.setAdapter(this.adapter1);
            return;
        }
        this.adapter1.notifyDataSetChanged();
    }

    /**
     * Must run after initData, because it attaches to viewList1 and viewList2, which initData
     * creates.
     */
    private void initListener() {
        this.viewList1.setOnSelectListener(new ViewList.OnSelectListener() {
            @Override
            public void getValue(String id, String showText) {
                // The tab title is set to the shown text, while recommendKey stores the id; the
                // result intent sends these under "RecommendKey" and "RecommendID" respectively.
                MechanismSearchActivity.this.onRefresh(MechanismSearchActivity.this.viewList1, showText);
                MechanismSearchActivity.this.recommendKey = id;
                MechanismSearchActivity.this.strRecommend = showText;
            }
        });
        // Same pattern as the first tab: the id goes to addressKey and the text to strAddress,
        // sent as AddressID and AddressKey.
        this.viewList2.setOnSelectListener(new ViewList.OnSelectListener() {
            @Override
            public void getValue(String id, String showText) {
                MechanismSearchActivity.this.onRefresh(MechanismSearchActivity.this.viewList2, showText);
                MechanismSearchActivity.this.addressKey = id;
                MechanismSearchActivity.this.strAddress = showText;
            }
        });
    }

    private void initView() {
        searchInfo = (CoachSearchInfo) getIntent().getSerializableExtra("SearchInfo");
        this.listView = (NoScrollListView) findViewById(R.id.listView);
        this.hotListView = (NoScrollListView) findViewById(R.id.hot_search_listview);
        this.expandTabView = (ExpandTabView) findViewById(R.id.expandtabTab);
        this.et_search_txt = (EditText) findViewById(R.id.et_search_txt);
        this.llHotSearch = (LinearLayout) findViewById(R.id.ll_hot_search);
        this.ll_search_history = (LinearLayout) findViewById(R.id.ll_search_history);
        this.txt_noHistory = (TextView) findViewById(R.id.txt_noHistory);
        this.txt_nohot = (TextView) findViewById(R.id.txt_nohot);
        this.txt_hint = (TextView) findViewById(R.id.txt_hint);
        this.clearTxt = (ImageView) findViewById(R.id.clearTxt);
        this.llHotSearch.setVisibility(View.VISIBLE);
        // 没有传入搜索信息时从网络加载
        if (this.searchInfo == null) {
            Log.e("info空的", "空了Info");
            // Network path: initData and initListener run in suc once the result arrives, so the
            // tabs and hot list stay empty until then; with intent data they run at once.
            new DataLoader().setDefaultThreadListener(new DataLoader.ThreadListener() {
                @Override
                public Object net() {
                    return NetWorkGetter.get_hotSearchAndOther();
                }

                @Override
                public void suc(Object tResult) {
                    MechanismSearchActivity.this.searchInfo = (CoachSearchInfo) tResult;
                    MechanismSearchActivity.this.initData();
                    MechanismSearchActivity.this.initListener();
                }
            }).client(this);
        } else {
            initData();
            initListener();
        }

        this.hotListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View arg1, int position, long arg3) {
                // A hot item click returns immediately with the tapped key as HotKey plus the
                // current text and filters, without writing anything to history.
                MechanismSearchActivity.this.hotKey = MechanismSearchActivity.this.data1.get(position).getKey_value();
                Intent intent = new Intent();
                intent.putExtra("SearchKey", MechanismSearchActivity.this.et_search_txt.getText().toString().trim());
                intent.putExtra("RecommendKey", MechanismSearchActivity.this.strRecommend);
                intent.putExtra("RecommendID", MechanismSearchActivity.this.recommendKey);
                intent.putExtra("AddressKey", MechanismSearchActivity.this.strAddress);
                intent.putExtra("AddressID", MechanismSearchActivity.this.addressKey);
                intent.putExtra("PriceKey", MechanismSearchActivity.this.strPrice);
                intent.putExtra("PriceID", MechanismSearchActivity.this.priceKey);
                intent.putExtra("HotKey", MechanismSearchActivity.this.hotKey);
                MechanismSearchActivity.this.setResult(RESULT_OK, intent);
                MechanismSearchActivity.this.finish();
            }
        });
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View arg1, int arg2, long arg3) {
                // Tapping a history row only fills the search box; the user still has to press
                // search to return it.
                MechanismSearchActivity.this.closeKeyboard(); // 收回键盘
                MechanismSearchActivity.this.et_search_txt.setText(MechanismSearchActivity.this.data.get(arg2));
            }
        });
        this.expandTabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MechanismSearchActivity.this.closeKeyboard();
            }
        });
        this.et_search_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the box closes any drop-down that is open.
                MechanismSearchActivity.this.expandTabView.onPressBack();
            }
        });
        this.et_search_txt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text shows the hint and hides the clear button; any text does the reverse.
                if (s.toString().length() == 0) {
                    MechanismSearchActivity.this.txt_hint.setVisibility(View.VISIBLE);
                    MechanismSearchActivity.this.clearTxt.setVisibility(View.GONE);
                    return;
                }
                MechanismSearchActivity.this.txt_hint.setVisibility(View.GONE);
                MechanismSearchActivity.this.clearTxt.setVisibility(View.VISIBLE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Relies on data matching the table in size. When the list already holds 10, the new row is
     * inserted, the row the unordered query returns first is deleted by name, and the list gets
     * the key at index 0 while its last item is dropped, so both stay at 10.
     */
    private void insertData(String tempName) {
        Log.e("insertData", "insertData : " + tempName);
        this.db = this.helper.getWritableDatabase();
        this.db.execSQL("insert into records(name) values(?)", new Object[]{tempName});
        if (this.data.size() == 10) {
            Cursor cursor = this.db.query(TABLENAME, null, null, null, null, null, null);
            if (cursor.moveToFirst()) {
                String name = cursor.getString(cursor.getColumnIndex("name"));
                this.db.delete(TABLENAME, "name=?", new String[]{name});
                Log.e(" 删除了", "数据源：" + name);
                this.data.add(0, tempName);
                this.data.remove(this.data.size() - 1);
                cursor.close();
            }
        } else {
            this.data.add(0, tempName);
        }
        this.db.close();
        this.txt_noHistory.setVisibility(View.GONE);
        this.ll_search_history.setVisibility(View.VISIBLE);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Closes the open drop-down, then retitles the tab holding view only when the title differs;
     * picking a value in viewList2 finds index 1 and sets tab 1's title to its text.
     */
    private void onRefresh(View view, String result) {
        this.expandTabView.onPressBack();
        int position = getPosition(view);
        if (position >= 0 && !this.expandTabView.getTitle(position).equals(result)) {
            this.expandTabView.setTitle(result, position);
        }
    }

    private void queryData(String tempName) {
        Cursor cursor = this.helper.getReadableDatabase().rawQuery("select id as _id,name from records where name like ? order by id desc ", new String[]{"%" + tempName + "%"});
    }

    /**
     * Appends to data without clearing it, so it expects an empty list; reading the cursor from
     * last row back to first reverses the query's row order before filling the list.
     */
    private void select() {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }
        if (this.adapter == null) {
            this.adapter = new ArrayAdapter<>(this, R.layout.item_search_history1, this.data);
        }
        // Locks on the activity while the readable database is open and rows are copied.
        synchronized (this) {
            this.db = this.helper.getReadableDatabase();
            Cursor cursor = this.db.query(TABLENAME, null, null, null, null, null, null);
            if (cursor.moveToLast()) {
                do {
                    String result = cursor.getString(cursor.getColumnIndex("name"));
                    Log.e("遍历数据库", "结果：" + result);
                    this.data.add(result);
                } while (cursor.moveToPrevious());
            }
            cursor.close();
            this.db.close();
        }
        this.listView.setAdapter(this.adapter);
        if (this.data.size() > 0) {
            this.txt_noHistory.setVisibility(View.GONE);
            this.ll_search_history.setVisibility(View.VISIBLE);
            return;
        }
        this.txt_noHistory.setVisibility(View.VISIBLE);
        this.ll_search_history.setVisibility(View.GONE);
    }

    /**
     * Moves an existing key to the front: deletes every row with that name and re-inserts it so it
     * gets a new id, then mirrors that in data by removing the first equal entry and adding at
     * index 0. The count is unchanged, so no trimming is needed.
     */
    private void update(String tempName) {
        SQLiteDatabase writableDb = this.helper.getWritableDatabase();
        writableDb.delete(TABLENAME, "name=?", new String[]{tempName});
        this.data.remove(tempName);
        writableDb.execSQL("insert into records(name) values(?)", new Object[]{tempName});
        this.data.add(0, tempName);
        writableDb.close();
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Ignores its View argument and clears all history.
     */
    public void clearHistory(View view) {
        deleteData();
    }

    public void clearText(View view) {
        this.et_search_txt.setText("");
    }

    /**
     * An overload taking a View, separate from Activity.finish(); it hides the keyboard before
     * closing.
     */
    public void finish(View view) {
        closeKeyboard();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // initView must come before select, since select uses listView and the history views that
        // initView looks up.
        initView();
        select();
    }

    public void search(View view) {
        closeKeyboard();
        // The emptiness check uses the trimmed text, as do the stored and returned key.
        if (TextUtils.isEmpty(this.et_search_txt.getText().toString().trim())) {
            Toast.makeText(this, "搜索内容不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!hasData(this.et_search_txt.getText().toString().trim())) {
            insertData(this.et_search_txt.getText().toString().trim());
        } else {
            // A repeated key is moved to the front by update instead of being stored twice.
            update(this.et_search_txt.getText().toString().trim());
        }
        Intent intent = new Intent();
        intent.putExtra("SearchKey", this.et_search_txt.getText().toString().trim());
        intent.putExtra("RecommendKey", this.strRecommend);
        intent.putExtra("RecommendID", this.recommendKey);
        intent.putExtra("AddressKey", this.strAddress);
        intent.putExtra("AddressID", this.addressKey);
        intent.putExtra("PriceKey", this.strPrice);
        intent.putExtra("PriceID", this.priceKey);
        // The caller receives the typed key and the current filter selections.
        setResult(RESULT_OK, intent);
        finish();
    }
}
