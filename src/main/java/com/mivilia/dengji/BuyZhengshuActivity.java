/*
 * Screen where the user applies for a certificate and places an order for it. The id and uid
 * arrive as intent extras and are sent in one request that returns the page title, the price, a
 * note and the certificate id to submit. Only after that response succeeds does the buy button get
 * a listener. Its click checks that name, phone, address and email are all filled in, then submits
 * them along with the price returned by the server. A successful submit opens
 * OrderPayDetailActivity with the new order number.
 */
package com.mivilia.dengji;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.alipay.OrderPayDetailActivity;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.ToastUtils;
import com.mivilia.tool.tool;

/**
 * 申请证书 提交订单
 */

public class BuyZhengshuActivity extends Activity implements View.OnClickListener {

    private ImageView barBack;
    private ImageView barShare;
    private TextView barTitle;
    private EditText name;
    private EditText phone;
    private EditText adress;
    private EditText email;
    private TextView money;
    private TextView noteTips;
    private Button buyZhengshu;
    private String id;
    private String uid;
    /**
     * Holds the price string from the load response so the submit request can send it back
     * unchanged; it stays empty if loading fails.
     */
    String Money = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_zhangshu);
        initView();
        // initView must run first because the request in initData reads the id and uid extras that
        // initView stores.
        initData();

    }

    private void initData() {
        // net() makes the request and returns a parsed object, which suc() casts to the expected
        // type.
        new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
            @Override
            public Object net() {
                return NetWorkGetter.shenqing_zhengshu(uid, id);
            }

            @Override
            public void suc(Object jsonObject) {
                ShenqingZhengshuInfo info = (ShenqingZhengshuInfo) jsonObject;
                // For this request an error code of 0 means success; any other code only shows the
                // server message.
                if (info.error == 0) {
                    showData(info);
                } else {
                    ToastUtils.toast(BuyZhengshuActivity.this, "" + info.message);
                }
            }
        }).client(this);
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
        uid = getIntent().getStringExtra("uid");
        Log.e("拿到的id和uid是=========", id + "=======" + uid);
        noteTips = (TextView) findViewById(R.id.noteTips);
        barBack = (ImageView) findViewById(R.id.bar_back);
        barShare = (ImageView) findViewById(R.id.bar_share);
        barTitle = (TextView) findViewById(R.id.bar_title);
        money = (TextView) findViewById(R.id.money);
        name = (EditText) findViewById(R.id.name);
        phone = (EditText) findViewById(R.id.phone);
        adress = (EditText) findViewById(R.id.adress);
        email = (EditText) findViewById(R.id.email);
        buyZhengshu = (Button) findViewById(R.id.buy_zhengshu);
        barShare.setVisibility(View.GONE);
        // The buy button gets no listener here; showData sets one, so the button does nothing
        // until the info has loaded with a non-null info block.
        barBack.setOnClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    private void showData(ShenqingZhengshuInfo info) {

        ShenqingZhengshuInfo.DataBean.InfoBean infoBean = info.data.info;
        if (infoBean != null) {
            barTitle.setText(infoBean.page_title);
            money.setText("￥" + info.data.info.money);
            Money = info.data.info.money;
            // Overwrites the id from the intent with zs_id, so the submit request uses the
            // certificate id from the server.
            id = info.data.info.zs_id;
            // An empty or null note hides the tip entirely rather than showing a blank line.
            if (TextUtils.isEmpty(info.data.info.note)) {
                noteTips.setVisibility(View.GONE);
            } else {
                noteTips.setVisibility(View.VISIBLE);
                noteTips.setText(info.data.info.note);
            }
            // Setting the listener only when infoBean is non-null keeps the button inactive if the
            // response lacks that block.
            buyZhengshu.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bar_back:
                finish();
                break;
            case R.id.buy_zhengshu:
                String Name = name.getText().toString();
                String Phone = phone.getText().toString();
                String Adress = adress.getText().toString();
                String Email = email.getText().toString();

                // All four fields must be non-empty; if any is empty the user sees a prompt and no
                // request is sent.
                if (tool.isStrEmpty(Name) || tool.isStrEmpty(Adress) ||
                        tool.isStrEmpty(Phone) || tool.isStrEmpty(Email)) {
                    ToastUtils.toast(BuyZhengshuActivity.this, "请完善信息！");
                    return;
                }

                new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
                    @Override
                    public Object net() {
                        Log.e("接口参数=====", "uid==" + uid + "id==" + id + "name==" + Name
                                + "phone==" + Phone +
                                "address==" + Adress + "email==" + Email + "money==" + Money);
                        // Name and address go through tool.urlCode before sending, while phone,
                        // email and the money value are passed as they are.
                        return NetWorkGetter.submit_zhengshu(uid, id, tool.urlCode(Name), Phone,
                                tool.urlCode(Adress),
                                Email, Money);
                    }

                    @Override
                    public void suc(Object jsonObject) {
                        SubmitZhengshuInfo info = (SubmitZhengshuInfo) jsonObject;
                        // This request reports success with error code 9, unlike the load request,
                        // which uses 0.
                        if (info.error == 9) {
                            Intent intent = new Intent(BuyZhengshuActivity.this, OrderPayDetailActivity.class);
                            // The order number is the only data handed to the payment screen.
                            intent.putExtra("order_number", info.data.order_number);
                            Log.e("传进去的订单号========", info.data.order_number);
                            startActivity(intent);
                        } else {
                            ToastUtils.toast(BuyZhengshuActivity.this, "" + info.message);
                        }
                    }
                }).client(this);
                break;
        }
    }
}
