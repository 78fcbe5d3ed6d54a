/*
 * Shows the paged my_peixun list for the uid and type passed in the intent, with net building the
 * request for each page. A row click opens JidiDetailActivity, except when uid is the current
 * user: then it fills the overlay dialog_null, sets its 签到/签离 label and cancel button, and saves
 * the row's jidi_id and yuyue_id. The overlay buttons read those two fields, so a row must be
 * clicked before they are used. cancel_yuyue deletes the saved yuyue_id, reloads page 1 and
 * rebuilds the adapter and click listener. yuyueerweima shows a QrCodeHelper bitmap of yuyue_id.
 */
package com.mivilia.qingshaojidi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;

import java.util.List;

import qrcode.QrCodeHelper;

public class JidiMyPeixunListActivity extends XListViewActivity {

    private static final String TAG = "JidiMyPeixunListActivit";
    String uid;
    boolean is_me;
    String type;
    JidiMyPeixunListAdapter adapter;

    @Override
    public Object net(int pager) {
        // With no logged-in user the login screen is started, yet this call still goes on to build
        // the request.
        if (User.user == null) {
            startActivity(new Intent(this, LoginActivity.class));
        }
        Log.e("uid!=null", (uid != null) + "");
        Log.e("type!=null", (type != null) + "");
        // Sends the current user's uid string, the viewed uid, the type filter and the page
        // number.
        return NetWorkGetter.my_peixun(User.getUidString(), uid, type, pager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.e(TAG, "onCreate: "+getClass().getName());
        setContentView(R.layout.jidi_xlist);
        lv = (XListView) findViewById(R.id.xListView1);
        // uid and type stay fixed for the activity's life and are reused by every page request and
        // by the reload after a cancellation.
        type = getIntent().getStringExtra("type");
        uid = getIntent().getStringExtra("uid");
        // is_me only picks the adapter's mode; the click listener checks User.isMe(uid) again on
        // each click.
        is_me = User.isMe(uid);
        findViewById(R.id.tableRow1).setVisibility(View.GONE);
        super.onCreate(savedInstanceState);
        client();
    }

    @Override
    public void init() {
        // super.adapter is pointed at the same adapter the ListView gets, so both refer to one
        // object.
        adapter = new JidiMyPeixunListAdapter(list, this, is_me);
        super.adapter = adapter;
        lv.setAdapter(adapter);
        // list has a header row, so positions are shifted by one
        lv.setOnItemClickListener((parent, view, position, id) -> {
            if (User.isMe(uid)) {
                // 签到 wins over 签离: is_show_qiandao "Y" (any case) gives the label 签到, otherwise
                // is_show_qianli "Y" gives 签离, otherwise the button is hidden. These flags must
                // not be null.
                findViewById(R.id.qiandao_qianli).setVisibility(View.VISIBLE);
                if (((Jidi) list.get(position - 1)).is_show_qiandao.equalsIgnoreCase("Y")) {
                    TextView textView = (TextView) findViewById(R.id.text_qiandao);
                    textView.setText("签到");
                } else if (((Jidi) list.get(position - 1)).is_show_qianli.equalsIgnoreCase("Y")) {
                    TextView textView = (TextView) findViewById(R.id.text_qiandao);
                    textView.setText("签离");
                } else {
                    findViewById(R.id.qiandao_qianli).setVisibility(View.GONE);
                }

                // The cancel button shows only when the row's is_show_quxiao is "Y".
                if (((Jidi) list.get(position - 1)).is_show_quxiao.equalsIgnoreCase("Y")) {
                    findViewById(R.id.cancel_yuyue).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.cancel_yuyue).setVisibility(View.GONE);
                }

                findViewById(R.id.dialog_null).setVisibility(View.VISIBLE);
                // Saved for the overlay buttons; a later click overwrites them.
                jidi_id = ((Jidi) list.get(position - 1)).jidi_id;
                yuyue_id = ((Jidi) list.get(position - 1)).yuyue_id;
            } else {
                startActivity(new Intent(this, JidiDetailActivity.class).putExtra("jidi_id", ((Jidi) list.get(position - 1)).jidi_id));
            }
        });
    }

    public void dialog_null(View v) {

    }

    /**
     * Ids of the last clicked row; null until a row of the user's own list is clicked.
     */
    String jidi_id;
    String yuyue_id;
    Jidi jidi;

    public void jidi_detail(View v) {
        // Hides the overlay and opens the detail screen for the saved jidi_id.
        findViewById(R.id.dialog_null).setVisibility(View.GONE);
        startActivity(new Intent(this, JidiDetailActivity.class).putExtra("jidi_id", jidi_id));
    }

    public void qiandao_qianli(View v) {
        // Opens JidiScanActivity for the saved jidi_id and yuyue_id with qiandao_type qiandao_v2
        // and zuzhizhe canyuzhe, then hides the overlay.
        startActivity(new Intent(this, JidiScanActivity.class)
                .putExtra("jidi_id", jidi_id)
                .putExtra("qiandao_type", "qiandao_v2")
                .putExtra("zuzhizhe", "canyuzhe")
                .putExtra("yuyue_id", yuyue_id));

        findViewById(R.id.dialog_null).setVisibility(View.GONE);
    }

    public void cancel(View v) {
        findViewById(R.id.dialog_null).setVisibility(View.GONE);
    }

    public void qupingfen(View v) {
        // The yuyue_id sent here comes from the clicked view's tag, not from the saved yuyue_id
        // field.
        startActivity(new Intent(this, JidiPingfenAddActivity.class).putExtra("yuyue_id", v.getTag().toString()));
    }

    public void cancel_yuyue(View v) {
        // Hides the overlay first, then deletes the saved yuyue_id; page 1 is requested again only
        // after the delete succeeds.
        findViewById(R.id.dialog_null).setVisibility(View.GONE);
        new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

            @Override
            public Object net() {

                return NetWorkGetter.yuyue_delete(yuyue_id, User.getUidString());
            }

            @Override
            public void suc(Object data) {
                new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

                    @Override
                    public Object net() {

                        return NetWorkGetter.my_peixun(User.getUidString(), uid, type, 1);
                    }

                    @Override
                    public void suc(Object data) {
                        // The reloaded page 1 becomes the list, as the base class does, so the
                        // cancelled booking is gone from it; 查看更多 is offered again when it has rows.
                        list = (List) data;
                        // Paging restarts from page 1 because the list now holds only the reloaded
                        // first page.
                        local_page = 1;
                        lv.setPullLoadEnable(list.size() != 0);
                        // A fresh adapter over the reloaded list replaces the old one, both in the
                        // ListView and in super.adapter.
                        adapter1 = new JidiMyPeixunListAdapter(list, JidiMyPeixunListActivity.this, is_me);
                        Log.e("list.size(", list.size() + "");
                        lv.setAdapter(adapter1);
                        JidiMyPeixunListActivity.super.adapter = adapter1;
                        // Same click handling as in init; the two copies must be changed together.
                        lv.setOnItemClickListener((parent, view, position, id) -> {
                            if (User.isMe(uid)) {
                                findViewById(R.id.qiandao_qianli).setVisibility(View.VISIBLE);
                                if (((Jidi) list.get(position - 1)).is_show_qiandao.equalsIgnoreCase("Y")) {
                                    TextView textView = (TextView) findViewById(R.id.text_qiandao);
                                    textView.setText("签到");
                                } else if (((Jidi) list.get(position - 1)).is_show_qianli.equalsIgnoreCase("Y")) {
                                    TextView textView = (TextView) findViewById(R.id.text_qiandao);
                                    textView.setText("签离");
                                } else {
                                    findViewById(R.id.qiandao_qianli).setVisibility(View.GONE);
                                }

                                if (((Jidi) list.get(position - 1)).is_show_quxiao.equalsIgnoreCase("Y")) {
                                    findViewById(R.id.cancel_yuyue).setVisibility(View.VISIBLE);
                                } else {
                                    findViewById(R.id.cancel_yuyue).setVisibility(View.GONE);
                                }

                                findViewById(R.id.dialog_null).setVisibility(View.VISIBLE);
                                jidi_id = ((Jidi) list.get(position - 1)).jidi_id;
                                yuyue_id = ((Jidi) list.get(position - 1)).yuyue_id;
                            } else {
                                startActivity(new Intent(JidiMyPeixunListActivity.this, JidiDetailActivity.class).putExtra("jidi_id", ((Jidi) list.get(position - 1)).jidi_id));
                            }
                        });
                    }
                }).client(JidiMyPeixunListActivity.this, false);
                NetWorkError e = (NetWorkError) data;
                mToast.show(JidiMyPeixunListActivity.this, e.message);
            }
        }).client(this);
    }

    /**
     * Adapter built after a cancellation; null until then.
     */
    JidiMyPeixunListAdapter adapter1;

    public void queding(View v){
        // Hides the QR panel relative_bg.
        findViewById(R.id.relative_bg).setVisibility(View.GONE);
    }

    public void yuyueerweima(View v) {
        ((TextView) findViewById(R.id.name1)).setText(User.getUserName());
        findViewById(R.id.relative_bg).setVisibility(View.VISIBLE);
        findViewById(R.id.dialog_null).setVisibility(View.GONE);
        ImageView mycode2 = (ImageView) findViewById(R.id.mycode2);
        mycode2.setImageBitmap(QrCodeHelper.encode(yuyue_id));
    }
}
