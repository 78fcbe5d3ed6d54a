/*
 * Shows a paged list of courses for one unit. onCreate reads unit_id from the intent and the
 * stored Login_id into uid, then calls client() to start loading through the XListViewActivity
 * base. net(page) builds each page request. suc either replaces the data and builds the adapter
 * (what == 1) or appends a later page. The adapter holds the very list stored in
 * djOffExamSiteDatas.data, so an addAll on that list followed by notifyDataSetChanged is what
 * shows new rows.
 */
package com.mivilia.dengji;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.SharedPreferencesUtils;

import java.util.List;

public class DJOffCourseListActivity extends XListViewActivity implements View.OnClickListener {


    private static final String TAG = "DJOffCourseListActivity";

    private Button barBack;
    private TextView barTitle;
    private View rootView;

    private String uid = "";
    private String unit_id = "";
    private DJOffCourseListActivity mContext;
    private DJOffCourseListBean djOffExamSiteDatas;
    private DJOffCourseListAdapter adapter;

    /**
     * Builds the adapter only when data exists. With a null list the ListView keeps no adapter,
     * and later pages have no adapter to refresh.
     */
    @Override
    public void init() {
        if (djOffExamSiteDatas.data != null) {
            adapter = new DJOffCourseListAdapter(mContext, uid, djOffExamSiteDatas.data);
            lv.setAdapter(adapter);
        }
    }

    @Override
    public Object net(int page) {
        // The base class passes the page as an int and it is sent as a string, so page 2 becomes
        // "2".
        return NetWorkGetter.dj_off_course_list(uid, unit_id, page + "");
    }

    @Override
    public void suc(Object obj, int what) {
        DJOffCourseListBean info = (DJOffCourseListBean) obj;
        // Any other value of what is treated as a following page and appended to the current data.
        if (what == 1) {
            djOffExamSiteDatas = info;
            if (info.data != null) {
                init();
            }
            List<DJOffCourseListBean.DataBean> list = djOffExamSiteDatas.data;
            if (list == null) {
                return;
            }
            // An empty first page turns off pull-to-load-more, so the list asks for no further
            // page; a null list returns above and leaves the setting as it was.
            if (list.size() != 0) {
                lv.setPullLoadEnable(true);
            } else {
                lv.setPullLoadEnable(false);
            }

        } else {
            // A page without data steps local_page back and stops further loading; for example,
            // local_page 3 becomes 2.
            if (info == null || info.data == null) {
                local_page--;
                lv.setPullLoadEnable(false);
            } else {
                local_page++;
                djOffExamSiteDatas.data.addAll(info.data);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dengji_bar_back:
                finish();
                break;

            default:
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dj_off_course_list_activity);
        lv = (XListView) findViewById(R.id.dj_off_course_listview);
        // The layout and lv are set before super.onCreate, so lv is already non-null during the
        // base class's own onCreate.
        super.onCreate(savedInstanceState);
        mContext = this;
        unit_id = getIntent().getStringExtra("unit_id");
        // The uid read here is replaced in initView by the stored Login_id value.
        uid = getIntent().getStringExtra("uid");

        Log.e(TAG, "---onCreate()---");

        initView();

        // client() runs after initView, so uid holds the stored login id when net builds requests.
        client();


    }


    /**
     * 初始化布局的view
     */
    private void initView() {
        uid = (String) SharedPreferencesUtils.getParam(mContext, "Login_id", "");
        rootView = findViewById(R.id.dj_kdfb_main);

        /**
         * title
         */
        barBack = (Button) findViewById(R.id.dengji_bar_back);
        barTitle = (TextView) findViewById(R.id.dengji_bar_title);

        barBack.setOnClickListener(this);
        barTitle.setText("培训产品");

    }


}
