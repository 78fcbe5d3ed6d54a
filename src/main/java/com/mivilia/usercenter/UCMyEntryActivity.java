/*
 * Shows one paged list of the user's entries, choosing one of three list shapes from the "type"
 * intent extra: "2" and "3" each have their own bean and adapter, and any other value uses the
 * math bean. onCreate reads the type and calls client(). net builds the request for a page number,
 * and suc receives the parsed result. Page 1 replaces the stored bean and runs init, which binds a
 * new adapter over that bean's list. Later pages are appended to that same list object and the
 * adapter is only notified.
 */
package com.mivilia.usercenter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.alipay.OrderPayDetailActivity;
import com.mivilia.bean.UCMyEntryHuodongBean;
import com.mivilia.bean.UCMyEntryMathBean;
import com.mivilia.dengji.DJOffTestDetailActivity;
import com.mivilia.math.MathcenterDetailActivity;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.sumeractivity.SumerDetailActivity;

import java.util.List;

/**
 * 个人中心
 *    >我的报名
 */
public class UCMyEntryActivity extends XListViewActivity {

    /**
     * Set once in onCreate: "2", "3" or any other value selects which of the three bean and
     * adapter pairs below is used. It is never null-checked, so the intent must carry it.
     */
    private String type;
    /**
     * Holds the page-1 result for the default type. Later pages are added into its list_data
     * instead of replacing it.
     */
    private UCMyEntryMathBean mathBean;
    private UCMyEntryHuodongBean huodongBean;
    private UCMyEntryDengjiBean dengjiBean;
    /**
     * Built over mathBean.data.list_data. It stays null while page 1 is empty, and suc then skips
     * the notify for appended pages.
     */
    private UCMyEntryAdapter mathAdapter;
    private UCMyEntryDengjiAdapter dengjiAdapter;
    private UCMyEntryHuodongAdapter huodongAdapter;
    private static final String TAG = "UCMyEntryActivity";

    @Override
    public void init() {
        // init() runs only after page 1 has been stored in suc. It swaps in a fresh adapter and
        // click listener for the current type, and it drops the old adapter and returns when page 1
        // is empty.
        if (type.equalsIgnoreCase("2")){
            if (huodongBean.list_data==null||huodongBean.list_data.size()==0){
                huodongAdapter = null;
                lv.setAdapter(null);
                return;
            }
            huodongAdapter = new UCMyEntryHuodongAdapter(huodongBean.list_data);
            lv.setAdapter(huodongAdapter);

            // Rows are looked up at position - 1, so list position 1 maps to list_data index 0.
            // The list is read from the field at click time, so rows that suc appends later can be
            // reached.
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    List<UCMyEntryHuodongBean.EntryListInfo> list_data = huodongBean.list_data;

                    // Only a pay_status of exactly "0" opens the payment screen for the row's
                    // order_number. Any other value, null included, opens the detail screen with
                    // the row's id and picture.
                    if ("0".equals(list_data.get(position-1).pay_status)) {
                        OrderPayDetailActivity.startOrderPayActivity(UCMyEntryActivity.this,huodongBean.list_data.get(position-1).order_number);
                    }else {

                        startActivity(new Intent(UCMyEntryActivity.this, SumerDetailActivity.class)
                                .putExtra("activity_id", huodongBean.list_data.get(position - 1).activity_id)
                                .putExtra("activity_pic", huodongBean.list_data.get(position - 1).activity_pic));
                    }
                }
            });
        }else if (type.equalsIgnoreCase("3")){
            if (dengjiBean.data.list_data==null||dengjiBean.data.list_data.size()==0){
                dengjiAdapter = null;
                lv.setAdapter(null);
                return;
            }
            dengjiAdapter = new UCMyEntryDengjiAdapter(dengjiBean.data.list_data);
            lv.setAdapter(dengjiAdapter);

            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    List<UCMyEntryDengjiBean.DataBean.ListDataBean> list_data = dengjiBean.data.list_data;

                    // Same rule, using baoming_pay_status, which the bean fills from order_status,
                    // baoming_pay_status or pay_status. Other values open the detail screen with
                    // the intent's type set to "baomingzhanshi".
                    if ("0".equals(list_data.get(position-1).baoming_pay_status)) {
                        OrderPayDetailActivity.startOrderPayActivity(UCMyEntryActivity.this,dengjiBean.data.list_data.get(position-1).order_number);
                    }else {
                        startActivity(new Intent(UCMyEntryActivity.this, DJOffTestDetailActivity.class)
                                .putExtra("unit_id", dengjiBean.data.list_data.get(position - 1).unit_id).setType("baomingzhanshi"));
                    }
                }
            });
        }else{
            if (mathBean.data==null||mathBean.data.list_data ==null || mathBean.data.list_data.size()==0){
                mathAdapter = null;
                lv.setAdapter(null);
                return;
            }
            mathAdapter = new UCMyEntryAdapter(mathBean.data.list_data);
            lv.setAdapter(mathAdapter);

            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    List<UCMyEntryMathBean.EntryListInfo> list_data = mathBean.data.list_data;

                    // Here the unpaid check reads order_status, and the detail screen gets
                    // event_id plus the event logo under the "activity_pic" key.
                    if ("0".equals(list_data.get(position-1).order_status)) {
                        OrderPayDetailActivity.startOrderPayActivity(UCMyEntryActivity.this,mathBean.data.list_data.get(position-1).order_number);
                    }else {
                        startActivity(new Intent(UCMyEntryActivity.this, MathcenterDetailActivity.class)
                                .putExtra("event_id", mathBean.data.list_data.get(position - 1).event_id)
                                .putExtra("activity_pic", mathBean.data.list_data.get(position - 1).event_logo));
                    }
                }
            });
        }
    }

    @Override
    public Object net(int i) {
        // With no user object or a uid of 0, every request sends "0" in place of the uid. The page
        // number i is sent as a decimal string, so 3 becomes "3".
        if (User.user ==null||User.getUid()==0) {
            if (type.equalsIgnoreCase("2")){
                return NetWorkGetter.my_activity_list("0",""+i,"0");
            }else  if (type.equalsIgnoreCase("3")){
                return NetWorkGetter.my_baoming_dengji_list("0",""+i);
            }else {
                return NetWorkGetter.my_baoming_list("0",""+i);
            }
        }else {
            if (type.equalsIgnoreCase("2")){
                // For type "2" the uid fills both the first and third arguments, matching the
                // "0","0" pair used when no user is known.
                return NetWorkGetter.my_activity_list(User.getUidString(),""+i,User.getUidString());
            }else if (type.equalsIgnoreCase("3")){
                return NetWorkGetter.my_baoming_dengji_list(User.getUidString(),""+i);
            }else {
                return NetWorkGetter.my_baoming_list(User.getUidString(),""+i);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e(TAG, "onCreate: "+this.getClass().getName() );
        setContentView(R.layout.activity_ucmy_entry);
        // The layout is set and lv assigned before super.onCreate, so the list view already exists
        // while the base class sets itself up.
        lv = (XListView) findViewById(R.id.xlv_content);
        super.onCreate(savedInstanceState);
        // type is set before client() is called, because net, suc and init all branch on it.
        type = getIntent().getStringExtra("type");
        client();

    }

    /**
     * The local_page argument decides between replacing the data (1) and appending to it (any
     * other value). The inherited this.local_page counter is changed only in the append path.
     */
    @Override
    public void suc(Object json, int local_page) {
        if (type.equalsIgnoreCase("2")){
            UCMyEntryHuodongBean huodongBean = (UCMyEntryHuodongBean) json;

            // For later pages, a null list steps this.local_page back and turns off pull-to-load.
            // An empty list changes nothing. A non-empty list steps the counter forward and is
            // appended.
            if (local_page!=1){
                if (huodongBean.list_data==null) {
                    this.local_page--;
                    lv.setPullLoadEnable(false);
                }else if (huodongBean.list_data.size() == 0) {
                    return;
                } else {
                    this.local_page++;
                    // This appends to the very list the adapter was built on, so
                    // notifyDataSetChanged is enough to show the new rows.
                    this.huodongBean.list_data.addAll(huodongBean.list_data);
                    // A null adapter means page 1 was empty and init bound none. The appended rows
                    // are still kept in the bean.
                    if (huodongAdapter == null) {
                        return;
                    }
                    huodongAdapter.notifyDataSetChanged();
                }
            }else {
                // The field is replaced before init, because init builds its adapter and click
                // handler from the field.
                this.huodongBean = huodongBean;
                init();
                // Pull-to-load is enabled only when page 1 has at least one row.
                if (huodongBean.list_data==null ||huodongBean.list_data.size()==0){
                    lv.setPullLoadEnable(false);
                } else {
                    lv.setPullLoadEnable(true);
                }
            }
        }else  if (type.equalsIgnoreCase("3")){
            UCMyEntryDengjiBean dengjiBean = (UCMyEntryDengjiBean) json;
            if (local_page!=1){
                // Same three-way handling as the type "2" branch, applied to the list inside data.
                if (dengjiBean.data.list_data==null) {
                    this.local_page--;
                    lv.setPullLoadEnable(false);
                }else if (dengjiBean.data.list_data.size() == 0) {
                    return;
                } else {
                    this.local_page++;
                    this.dengjiBean.data.list_data.addAll(dengjiBean.data.list_data);
                    if (dengjiAdapter == null) {
                        return;
                    }
                    dengjiAdapter.notifyDataSetChanged();
                }
            }else {
                this.dengjiBean = dengjiBean;
                init();
                if (dengjiBean.data.list_data==null ||dengjiBean.data.list_data.size()==0){
                    lv.setPullLoadEnable(false);
                } else {
                    lv.setPullLoadEnable(true);
                }
            }
        }else {
            UCMyEntryMathBean mathBean = (UCMyEntryMathBean) json;
            if (local_page!=1){
                // The default type treats a missing data object the same as a missing list.
                if (mathBean.data==null||mathBean.data.list_data==null) {
                    this.local_page--;
                    lv.setPullLoadEnable(false);
                }else if (mathBean.data.list_data.size() == 0) {
                    return;
                } else {
                    this.local_page++;
                    this.mathBean.data.list_data.addAll(mathBean.data.list_data);
                    if (mathAdapter == null) {
                        return;
                    }
                    mathAdapter.notifyDataSetChanged();
                }
            }else {
                this.mathBean = mathBean;
                init();
                // Stops pull-to-load and returns when page 1 carries no data object. init
                // has already returned early in that case too.
                if (mathBean.data ==null){
                    lv.setPullLoadEnable(false);
                    return;
                }

                if (mathBean.data.list_data ==null ||mathBean.data.list_data.size()==0){
                    lv.setPullLoadEnable(false);
                } else {
                    lv.setPullLoadEnable(true);
                }
            }
        }
    }
}
