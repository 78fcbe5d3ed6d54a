/*
 * Screen that lists offline exam places for a chosen level and province, with a four-row header
 * above the list. onCreate reads the level id, province id and chosen user id from the Intent. net
 * turns a page number into a request that carries all three. suc handles each response: type 1
 * replaces the data and builds a new TestAreaAdapter, and any other type appends one more page to
 * the same list. A page with no list undoes the page count and turns off pull-to-load.
 */
package com.mivilia.dengji;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询，线下考试地址
 */

public class DJOFFLineTestAeraActivity extends XListViewActivity implements View.OnClickListener {

    private static final String TAG = "DJOFFLineTestAeraActivi";
    private DJOffTestAreaBean djOffTestAreaDatas;
    private List listDatas = new ArrayList();

    private DJOFFLineTestAeraActivity mContext;
    private Button barBack;
    private TextView barTitle;

    private String uid = "";
    private String rankID = "";
    private String provinceID = "";
    /**
     * This id comes from the Intent. It is sent with each page request and also passed to the
     * adapter.
     */
    private String chooseUid = "";

    private TextView tvId1,tvId2,tvName1,tvName2,tvLevel1,tvLevel2,tvArea1,tvArea2;

    private TestAreaAdapter adapter;
    private void initView() {

        uid = (String) SharedPreferencesUtils.getParam(mContext, "Login_id", "");
        barBack = (Button) findViewById(R.id.dengji_bar_back);
        barTitle = (TextView) findViewById(R.id.dengji_bar_title);
        tvId1 = (TextView) findViewById(R.id.dj_testarea_tv_id1);
        tvId2 = (TextView) findViewById(R.id.dj_testarea_tv_id2);
        tvName1 = (TextView) findViewById(R.id.dj_testarea_tv_name1);
        tvName2 = (TextView) findViewById(R.id.dj_testarea_tv_name2);
        tvLevel1 = (TextView) findViewById(R.id.dj_testarea_tv_level1);
        tvLevel2 = (TextView) findViewById(R.id.dj_testarea_tv_level2);
        tvArea1 = (TextView) findViewById(R.id.dj_testarea_tv_area1);
        tvArea2 = (TextView) findViewById(R.id.dj_testarea_tv_area2);

        barTitle.setText("线下考试");
        barBack.setOnClickListener(this);
    }

    /**
     * The header is filled only when there are at least four entries, taken in a fixed order: id,
     * name, level, area. Each entry gives a key_name label and a key_value. With fewer than four
     * entries the header keeps its earlier text.
     */
    private void showTopInfo(List<DJOffTestAreaBean.DataBean.InfoBean> list) {

        if(list.size() >=4 ){
            tvId1.setText(list.get(0).key_name);
            tvId2.setText(list.get(0).key_value);
            tvName1.setText(list.get(1).key_name);
            tvName2.setText(list.get(1).key_value);
            tvLevel1.setText(list.get(2).key_name);
            tvLevel2.setText(list.get(2).key_value);
            tvArea1.setText(list.get(3).key_name);
            tvArea2.setText(list.get(3).key_value);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dengji_off_line_testarea_activity);
        lv = (XListView)findViewById(R.id.dj_off_line_test_area_xlistview);
        super.onCreate(savedInstanceState);
        mContext = this;
        // getStringExtra returns null for a missing extra, so these fields can end up null instead
        // of keeping their empty-string defaults.
        rankID = getIntent().getStringExtra("dengji_id");
        provinceID = getIntent().getStringExtra("province_id");
        chooseUid = getIntent().getStringExtra("chooseUid");

        Log.e(TAG, "---onCreate()--- DJOFFLineTestAeraActivi    rankID = "+rankID+"    province_id = "+provinceID);
        initView();
        client();
    }

    @Override
    public void suc(Object data, int type) {
        DJOffTestAreaBean model = ((DJOffTestAreaBean)data);
        DJOffTestAreaBean.DataBean model2 = model.data;
        if(model2 == null) return;
        if(!TextUtils.isEmpty(model.data.page_title)){
            barTitle.setText(model.data.page_title);
        }

        List<DJOffTestAreaBean.DataBean.InfoBean> list1 = model.data.info;
        if(list1 != null){
            showTopInfo(list1);
        }

        // Type 1 is the first load. The new model replaces any earlier one, and the adapter is
        // rebuilt around its list.
        if(type ==1) {
            djOffTestAreaDatas = model;

            if(djOffTestAreaDatas.data.list_data == null) return;

            init();
            // An empty first page turns off pull-to-load, since there is nothing more to page
            // through.
            if(djOffTestAreaDatas.data.list_data.size() == 0){
                lv.setPullLoadEnable(false);
            }else {
                lv.setPullLoadEnable(true);
            }
        }
        else
        {
            DJOffTestAreaBean.DataBean alldata = model.data;

            if(alldata != null){
                List<DJOffTestAreaBean.DataBean.ListDataBean> list = alldata.list_data;

                if(list  != null){
                    // A page with a list is counted and added to the list the adapter already
                    // holds. This grows the existing data, so notifyDataSetChanged is enough and
                    // no new adapter is needed.
                    local_page ++;
                    djOffTestAreaDatas.data.list_data.addAll(list);

                    if(adapter != null)
                        adapter.notifyDataSetChanged();
                    return;
                }
            }
            // Reached when the extra page has no data or no list. local_page is moved back and
            // pull-to-load is turned off.
            local_page--;
            lv.setPullLoadEnable(false);
        }
    }

    @Override
    public void init() {
        // The adapter holds the model's list_data itself, which is the same list later pages are
        // added to.
        adapter = new TestAreaAdapter(mContext,djOffTestAreaDatas.data.list_data,chooseUid);
        lv.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.dengji_bar_back){
            finish();
            Log.e(TAG, "---返回按钮点击---");
        }
    }

    @Override
    public Object net(int data) {
        // The page number is sent as a string, for example 3 becomes "3", together with the ids
        // read in onCreate.
        return NetWorkGetter.dj_offline_testarea_lists(chooseUid,rankID,provinceID,""+data);
    }

}
