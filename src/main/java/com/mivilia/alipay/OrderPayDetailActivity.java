/*
 * Shows an order's payment details and starts payment through either the Alipay SDK or the WeChat
 * Open SDK. onCreate reads the order number from the launch intent, wires the checkboxes and rows,
 * and starts a DataLoader whose net() fetches the order detail and whose suc() fills the text
 * fields, the invoice content grid and the pay button state. Tapping pay calls pay(), which picks
 * a branch from mPayType. The WeChat branch copies a server prepay order into static Constants
 * fields and sends a PayReq. The Alipay branch runs the server order string through PayTask on a
 * worker thread and hands the result to mHandler1. Globals shares the order number, price and
 * name, and an IndexHolder event with index 0 makes the screen finish with result 1001.
 */
package com.mivilia.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.bean.FapiaoContentBean;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.ToastUtils;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.waika2015.Globals;

import com.tencent.mm.opensdk.modelpay.PayReq;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;


import app.index.IndexHolder;

import app.dialog.LoadingDialogManager;

import events.EventBusHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashSet;

/**
 * @Description: 订单支付详情
 */

public class OrderPayDetailActivity extends DefaultActivity implements CompoundButton.OnCheckedChangeListener,
        DataLoader.DataCallback, View.OnClickListener {

    private static final String TAG = "OrderPayDetailActivity";
    /**
     * Set only in suc() once the detail load returns; the invoice request in pay() reads
     * order.fapiao_type, so it needs that load to have finished first.
     */
    private Order order;

    // 订单编号,订单名称,订单总价,订单详情简介
    private TextView mOrderNumber, mOrderName, mOrderPrice, mOrderIntro;

    // 支付方式(支付宝,微信)
    private CheckBox mAlipay, mWeiXin;

    // 支付宝和微信布局
    private LinearLayout mLLAlipay, mLLWeixin;

    // 是否需要发票复选框
    private CheckBox mIsNeedFaPiao;

    // 发票台头输入框
    private EditText mFaPiaoTaiTou;

    // 发票备注输入框
    private EditText mFapiaoBeiZhu;

    // 发票内容文本
    private String mFaPiaoNeiRong = "";

    // 发票内容的RadioButton集合
    private List<RadioButton> mRbList = new ArrayList<>();

    // 是否需要邮寄发票,是否需要邮寄发票布局
    private CheckBox mIsNeedYouJiFaPiao;
    /**
     * Table rows holding the invoice and mailing checkboxes; suc() hides them when the server
     * sends "N" for kai_fapiao or fapiao_youji.
     */
    private TableRow mTrIsNeedFaPiaoLayout, mTrIsNeedYouJiLayout;
    private LinearLayout mShowFaPiao, mIsYouJiFaPiaoLayout;

    // 收件人输入框,收件人电话输入框,收件地址输入框
    private EditText mRecipientName, mRecipientPhone, mRecipientAddress;

    // 支付按钮
    private Button mPay;

    // 支付类型
    private String mPayType;

    /**
     * Created in suc(); genAppSign appends to it, so genAppSign must not run before suc() has
     * created it.
     */
    private StringBuffer sb;

    private Map<String, String> resultunifiedorder;
    /**
     * Replaced with a new PayReq in suc(); weixinPay builds and sends its own local PayReq instead
     * of this one.
     */
    private PayReq req;
    private GridView mGvFapiao;

    // 发票GridView的适配器
    private GvFapiaoAdapter gvFapiaoAdapter;
    /**
     * Created in onCreate, once the activity has a context to hand to the API.
     */
    private IWXAPI msgApi;

    private DataLoader defaultThread = new DataLoader();


    // 订单的价格的int类型
    private int mOrderPrice1;

    private List<String> mRbStringList = new ArrayList<>();
    /**
     * Every DataLoader started here is added to this set so that onPause can dismiss the dialog of
     * each one.
     */
    private HashSet<DataLoader> caoSet = new HashSet<>();


    /**
     * The Handler is built on the activity's thread, so handleMessage runs there and can build the
     * dialog. msg.obj carries the raw result string from PayTask.pay, which PayResult parses into
     * a memo and a status.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler1 = new Handler() {
        public void handleMessage(Message msg) {
            PayResult result = new PayResult((String) msg.obj);
            AlertDialog.Builder builder = new AlertDialog.Builder(OrderPayDetailActivity.this);
            builder.setTitle("支付结果通知");
            Log.e("===支付返回结果===", result.getMemo() + "返回支付状态========" + result.getResultStatus());
            builder.setMessage(result.getMemo());
            builder.setInverseBackgroundForced(true);
            builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Only the status string "9000" posts IndexHolder, after the dialog is
                    // dismissed; any other status just closes the dialog.
                    if ("9000".equals(result.getResultStatus())){
                        EventBusHelper.getDefault().post(new IndexHolder());
                    }
                }
            });
            LoadingDialogManager.getInstance().show(OrderPayDetailActivity.this, builder.create());
        }

        ;
    };

    // 生成微信支付的签名
    private String genAppSign(List<NameValuePair> params) {
        // Joins the pairs in the order given, with no sorting, as "name=value&", then adds "key="
        // and the fixed key; for [(appid,a),(noncestr,b)] the input becomes
        // "appid=a&noncestr=b&key=" followed by the key.
        StringBuilder sb1 = new StringBuilder();

        for (int i = 0; i < params.size(); i++) {
            sb1.append(params.get(i).getName());
            sb1.append('=');
            sb1.append(params.get(i).getValue());
            sb1.append('&');
        }
        sb1.append("key=");
        sb1.append("YOUR_API_KEY");

        // The string to be signed is also kept in sb.
        this.sb.append("sign str\n" + sb1.toString() + "\n\n");
        // getBytes uses the platform default charset, so non-ASCII values depend on it.
        String appSign = MD5.getMessageDigest(sb1.toString().getBytes());
        Log.e("orion", appSign);
        return appSign;
    }

    // 生成微信支付的随机进行MD5加密生成字符串
    private String genNonceStr() {
        Random random = new Random();
        // The digest input is a random integer from 0 to 9999.
        return MD5.getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }

    /**
     * Binds every view field; it must run after setContentView and before onCreate attaches
     * listeners, or those fields are still null.
     */
    private void initView() {
        mOrderNumber = (TextView) findViewById(R.id.order_number);
        mOrderName = (TextView) findViewById(R.id.order_name);
        mOrderPrice = (TextView) findViewById(R.id.order_price);
        mOrderIntro = (TextView) findViewById(R.id.order_intro);

        mLLAlipay = (LinearLayout) findViewById(R.id.ll_alipay);
        mLLWeixin = (LinearLayout) findViewById(R.id.ll_weixin);
        mAlipay = (CheckBox) findViewById(R.id.cb_pay_type_alipay);
        mWeiXin = (CheckBox) findViewById(R.id.cb_pay_type_weixin);

        mIsNeedFaPiao = (CheckBox) findViewById(R.id.cb_isneed_fapiao);

        mShowFaPiao = (LinearLayout) findViewById(R.id.ll_show_fapiao);
        mFaPiaoTaiTou = (EditText) findViewById(R.id.et_fapiao_taitou);
        mFapiaoBeiZhu = (EditText) findViewById(R.id.et_beizhu);
        mIsNeedYouJiFaPiao = (CheckBox) findViewById(R.id.cb_isneed_youji_fapiao);
        mIsYouJiFaPiaoLayout = (LinearLayout) findViewById(R.id.ll_youji_fapiao);
        mRecipientName = (EditText) findViewById(R.id.et_fapiao_recipient_name);
        mRecipientPhone = (EditText) findViewById(R.id.et_fapiao_recipient_phone);
        mRecipientAddress = (EditText) findViewById(R.id.et_fapiao_recipient_address);
        mPay = (Button) findViewById(R.id.pay);

        mGvFapiao = (GridView) findViewById(R.id.gv_fapiao);


        mTrIsNeedFaPiaoLayout = (TableRow) findViewById(R.id.tr_is_need_fapiao_layout);
        mTrIsNeedYouJiLayout = (TableRow) findViewById(R.id.tr_is_need_youji_layout);

    }

    private void pay() {
        // onCheckedChanged only sets mPayType when a box becomes checked and never clears it, so
        // the type is cleared here when both boxes are unchecked.
        if (!mWeiXin.isChecked() && !mAlipay.isChecked()) {
            mPayType = "";
        }
        if (TextUtils.isEmpty(mPayType)) {
            Toast.makeText(OrderPayDetailActivity.this, "请选择支付方式", Toast.LENGTH_SHORT).show();
            return;
        }

        // equals on mPayType is reached only after the isEmpty check above, so mPayType is
        // non-null here.
        if (mPayType.equals("weixin")) {
            /**
             * 微信预支付订单
             */
            caoSet.add(new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

                // The result is cast to WXPrepareOrderInfo, so net() below must return that type.
                @Override
                public void suc(Object result) {
                    Log.e("OrderPayDetailActivity", "请求成功===========" + mOrderNumber.getText().toString() + "--------------");
                    WXPrepareOrderInfo wxPrepareOrderInfo = (WXPrepareOrderInfo) result;
                    // The code goes on only when error is 0 and success is true. A null list_data
                    // returns with no toast. Any other failure falls through to the server message
                    // below.
                    if (wxPrepareOrderInfo.error == 0) {
                        WXPrepareOrderInfo.DataBean.ListDataBean listDataBean = wxPrepareOrderInfo.data.list_data;
                        if (listDataBean == null) return;
                        boolean success = listDataBean.success;
                        if (success) {
                            // The prepay fields go into static Constants fields because weixinPay
                            // reads them from there when it builds the request.
                            Constants.APP_ID = listDataBean.appid;
                            Constants.prepay_id = listDataBean.prepayid;
                            Constants.weixin_PartnerID = listDataBean.partnerid;
                            Constants.nonceStr = listDataBean.noncestr;
                            Constants.packageValue = listDataBean.packageX;
                            Constants.timeStamp = listDataBean.timestamp;
                            Constants.sign = listDataBean.sign;
                            Constants.sucess = success;

                            // The app is registered with the appid from the server before
                            // weixinPay sends its request through the same msgApi.
                            msgApi.registerApp(Constants.APP_ID);
                            weixinPay();
                            return;
                        }
                    }

                    ToastUtils.toast(OrderPayDetailActivity.this, wxPrepareOrderInfo.message);

                }

                @Override
                public Object net() {
                    Log.e("穿进去的订单号===========", mOrderNumber.getText().toString());
                    // Sends the order number currently shown on screen, which suc() of the detail
                    // load may have replaced with order.order_number.
                    return NetWorkGetter.New_weinxin_pay(mOrderNumber.getText().toString());
                }
            }).client(this));


            /**
             * 添加发票的信息
             */
            if (mIsNeedFaPiao.isChecked()) {
            // The invoice request starts right after the prepay request and does not wait for it.
            // It uses the order number kept in Globals by onCreate and URL-encodes each field,
            // including the content chosen in the grid; mFaPiaoNeiRong is empty if no grid item
            // was tapped.
            caoSet.add(new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
                @Override
                public void suc(Object result) {
                    // The result is cast to NetWorkError and its message is shown whether or not
                    // the invoice was saved.
                    mToast.show(OrderPayDetailActivity.this, ((NetWorkError) result).message);
                }

                @Override
                public Object net() {
                    return NetWorkGetter.order_fapiao_add(
                            Globals.weixin_order_number,
                            tool.urlCode(mFaPiaoTaiTou.getText().toString()),
                            tool.urlCode(mFaPiaoNeiRong),
                            tool.urlCode(mRecipientName.getText().toString()),
                            tool.urlCode(mRecipientPhone.getText().toString()),
                            tool.urlCode(mRecipientAddress.getText().toString()),
                            tool.urlCode(mFapiaoBeiZhu.getText().toString()), tool.urlCode(order.fapiao_type));
                }
            }).client(OrderPayDetailActivity.this, false));
            }
        } else if (mPayType.equals("alipay")) {
            Log.e("OrderPayDetailActivity", "========   支付宝支付     ========");

            // Alipay flow: fetch a signed order string for the shown order number, then hand it to
            // PayTask.
            caoSet.add(new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

                @Override
                public void suc(final Object result) {
                    final AliPayInfo aliPayInfo = (AliPayInfo) result;
                    Log.e("=====支付宝支付=====", "=====订单号=====" + (aliPayInfo.data.list_data != null
                            ? aliPayInfo.data.list_data.order_string : null));
                    // Both a zero error and a non-null list_data are needed; otherwise the server
                    // message is toasted below.
                    if (aliPayInfo.error == 0 && aliPayInfo.data.list_data != null) {
                        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new
                        // thread, and its result string is handed to mHandler1 to show the dialog
                        // on the activity's thread.
                        Runnable aliPayRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(OrderPayDetailActivity.this);
                                String result = alipay.pay(aliPayInfo.data.list_data.order_string, true);
                                Message msg = new Message();
                                msg.obj = result;
                                mHandler1.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(aliPayRunnable);
                        payThread.start();
                        return;
                    }

                    // Also reached when error is 0 but list_data is null.
                    ToastUtils.toast(OrderPayDetailActivity.this, aliPayInfo.message);


                }

                @Override
                public Object net() {
                    return NetWorkGetter.new_alipay_pay(mOrderNumber.getText().toString());
                }
            }).client(this));
        } else {
            // Reached when mPayType is non-empty but is neither "weixin" nor "alipay".
            Toast.makeText(getApplicationContext(), "请选择正确的支付方式", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 初始化跳转过来的Activity
     *
     * @param context
     * @param order_number
     */
    public static void startOrderPayActivity(Context context, String order_number) {
        // The cast below needs an Activity context; any other Context throws ClassCastException.
        // The caller gets request code 1000, and onPayEnd answers with result 1001.
        Intent intent = new Intent(context, OrderPayDetailActivity.class);
        intent.putExtra("order_number", order_number);
        ((Activity) context).startActivityForResult(intent, 1000);
    }

    /**
     * Wraps each pair as <name>value</name> inside <xml>, in list order, with values inserted as
     * they are; [(appid,a)] gives "<xml><appid>a</appid></xml>".
     */
    private String toXml(List<NameValuePair> params) {
        StringBuilder sb1 = new StringBuilder();
        sb1.append("<xml>");
        for (int i = 0; i < params.size(); i++) {
            sb1.append("<" + params.get(i).getName() + ">");
            sb1.append(params.get(i).getValue());
            sb1.append("</" + params.get(i).getName() + ">");
        }
        sb1.append("</xml>");

        Log.e("orion", sb1.toString());
        return sb1.toString();
    }

    // 微信支付的判断是否支持微信
    private void weixinPay() {
        // Payment goes ahead only when the installed WeChat reports an API level at or above this
        // fixed threshold; otherwise a toast explains the version is too low.
        boolean isPaySupported = msgApi.getWXAppSupportAPI() >= 570425345;
        if (isPaySupported) {
            // Every field comes from the Constants values stored by the prepay callback in pay(),
            // so this must run after those are set.
            PayReq req = new PayReq();

            req.appId = Constants.APP_ID;
            req.partnerId = Constants.weixin_PartnerID;
            req.prepayId = Constants.prepay_id;
            req.packageValue = Constants.packageValue;
            req.nonceStr = Constants.nonceStr;
            req.timeStamp = Constants.timeStamp;
            req.sign = Constants.sign;

            Log.e("OrderPayDetailActivity", "传递参数参数====appId==" + req.appId + "req.partnerId=====" + req.partnerId + "req.prepayId=====" + req.prepayId
                    + "req.packageValue======" + req.packageValue + "req.nonceStr=======" + req.nonceStr + "req.timeStamp====" + req.timeStamp);
            msgApi.sendReq(req);
        } else {
            ToastUtils.toast(this, "微信版本过低，不支持支付");
        }

    }

    @Override
    public Object net() {
        // The detail request uses the order number that onCreate put into mOrderNumber before it
        // started this loader.
        return NetWorkGetter.order_pay_detail(tool.urlCode(mOrderNumber.getText().toString()));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_pay_type_alipay:
                // An unchecked box is ignored, so mPayType keeps its last value; pay() handles the
                // case where both are unchecked.
                if (!isChecked)
                    break;
                mPayType = "alipay";
                // Unchecking the other box calls this listener again with isChecked false, which
                // breaks at once, so at most one pay box stays checked.
                mWeiXin.setChecked(false);
                Log.e("OrderPayDetailActivity", "支付宝支付的type  =  " + mPayType);
                break;

            case R.id.cb_pay_type_weixin:
                if (!isChecked)
                    break;
                mPayType = "weixin";
                mAlipay.setChecked(false);
                Log.e("OrderPayDetailActivity", "微信支付的type  =  " + mPayType);
                break;
            // Shows the invoice form only while the invoice box is checked.
            case R.id.cb_isneed_fapiao:
                if (isChecked) {
                    mShowFaPiao.setVisibility(View.VISIBLE);
                } else {
                    mShowFaPiao.setVisibility(View.GONE);
                }
                break;

            // Same for the mailing address fields; this case has no break and falls into default,
            // which only breaks.
            case R.id.cb_isneed_youji_fapiao:
                if (isChecked) {
                    mIsYouJiFaPiaoLayout.setVisibility(View.VISIBLE);
                } else {
                    mIsYouJiFaPiaoLayout.setVisibility(View.GONE);
                }

            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay:
                // pay() is called before the log line, so the log appears even when pay() returns
                // early.
                pay();
                Log.e("OrderPayDetailActivity", "============  pay(方法)  ==============");
                break;
            case R.id.ll_alipay:
                // Tapping a pay row toggles its checkbox, and the change reaches onCheckedChanged,
                // which updates mPayType and unchecks the other box.
                if (mAlipay.isChecked()) {
                    mAlipay.setChecked(false);
                } else {
                    mAlipay.setChecked(true);
                }
                break;
            case R.id.ll_weixin:
                if (mWeiXin.isChecked()) {
                    mWeiXin.setChecked(false);
                } else {
                    mWeiXin.setChecked(true);
                }
                break;

            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay_detail);
        Log.e("OrderPayDetailActivity", "OrderPayDetailActivity");

        // Guarded so a second register call on the same instance is not made.
        if (!EventBusHelper.getDefault().isRegistered(this)){
            EventBusHelper.getDefault().register(this);
        }

        // Created with a null appId; pay() later registers the appid that the server returns.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        initView();

        // The order number comes from the launch intent and is copied to Globals for the invoice
        // request in pay().
        mOrderNumber.setText(getIntent().getStringExtra("order_number"));
        Globals.weixin_order_number = mOrderNumber.getText().toString();

        mAlipay.setOnCheckedChangeListener(this);
        mWeiXin.setOnCheckedChangeListener(this);
        mIsNeedFaPiao.setOnCheckedChangeListener(this);
        mIsNeedYouJiFaPiao.setOnCheckedChangeListener(this);
        // Checked after the listeners are attached so onCheckedChanged sets mPayType to "weixin"
        // and unchecks Alipay.
        mWeiXin.setChecked(true);

        mLLAlipay.setOnClickListener(this);
        mLLWeixin.setOnClickListener(this);

        // Sets the starting visibility of each section from its checkbox; suc() sets it again once
        // the server data arrives.
        if (mIsNeedFaPiao.isChecked()) {
            mShowFaPiao.setVisibility(View.VISIBLE);
        } else {
            mShowFaPiao.setVisibility(View.GONE);
        }

        if (mIsNeedYouJiFaPiao.isChecked()) {
            mIsYouJiFaPiaoLayout.setVisibility(View.VISIBLE);
        } else {
            mIsYouJiFaPiaoLayout.setVisibility(View.GONE);
        }

        // Starts the order detail load with this activity as the callback, so net() and suc()
        // below handle it.
        caoSet.add(new DataLoader().setDefaultThreadListener(this).client(this));
        mPay.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters only when registered, matching the guard in onCreate.
        if (EventBusHelper.getDefault().isRegistered(this)){
            EventBusHelper.getDefault().unregister(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Iterates over a copy of the set. Each dismiss has its own try, so a failing loader does
        // not stop the others from being dismissed.
        for (Object obj : caoSet.toArray()) {
            try {
                if (obj != null) {
                    if (obj instanceof DataLoader) {
                        ((DataLoader) obj).dismissDialog();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe
    public void onPayEnd(IndexHolder indexHolder){
        // Only index 0 closes the screen, returning 1001 to the caller started with request code
        // 1000; any other index is ignored.
        if (indexHolder.getIndex() == 0){
            setResult(1001);
            finish();
        }
    }

    @Override
    public void suc(Object result) {
        // 服务器返回的支付字段
        this.order = (Order) result;

        // Price and name are shared through Globals for use outside this class.
        Globals.weixin_order_price = order.order_price;
        Globals.weixin_order_name = order.order_name;
        try {
            // The price string is scaled by 100 and truncated toward zero; "25.5" gives 2550. A
            // price that is not numeric is caught and leaves the earlier value, which is 0 on the
            // first load.
            mOrderPrice1 = (int) (100 * Double.parseDouble(Globals.weixin_order_price));
            Log.e("OrderPayDetailActivity", "mPrice" + mOrderPrice);
            Log.e("OrderPayDetailActivity", "Globals.weixin_order_price" + 100 * Double.parseDouble(Globals.weixin_order_price));
            Log.e("OrderPayDetailActivity", "Globals.weixin_order_name" + Globals.weixin_order_name);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // sb must exist before genAppSign can append to it.
        req = new PayReq();
        sb = new StringBuffer();
        final List<FapiaoContentBean> fapiao_content_menu = order.fapiao_content_menu;
        // The adapter is built from the server's invoice content list, and the same list backs the
        // click handler below.
        gvFapiaoAdapter = new GvFapiaoAdapter(this, fapiao_content_menu);
        mGvFapiao.setAdapter(gvFapiaoAdapter);

        // Tapping an item marks it in the adapter and stores its dict_name, which pay() sends as
        // the invoice content.
        mGvFapiao.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                gvFapiaoAdapter.changeState(position);
                mFaPiaoNeiRong = fapiao_content_menu.get(position).dict_name;
                Log.e(TAG, "mFaPiaoNeiRong" + "---------mGvFapiao" + mFaPiaoNeiRong);
            }
        });

        // 实现订单支付按钮按钮不可点击样式详情
        if (!order.btn_is_click) {// 不能点击
            // The server decides whether the order can still be paid. If not, the button is greyed
            // and gets the server label, and only the pay method recorded on the order stays
            // visible.
            mPay.setClickable(false);
            mPay.setText(order.btn_value);
            mPay.setBackgroundResource(R.drawable.order_detailgray_btn);
            mPay.setTextColor(Color.parseColor("#9e9d9d"));
            // 隐藏另外一种支付方式不可用(显示支付宝就隐藏微信，显示微信就隐藏支付宝)
            if (this.order.order_pay_type.equalsIgnoreCase("alipay")) {// 显示支付类型为支付宝
                mLLWeixin.setVisibility(View.GONE);
                mAlipay.setVisibility(View.GONE);
            } else if (this.order.order_pay_type.equalsIgnoreCase("weixin")) {// 显示支付类型为微信
                mLLAlipay.setVisibility(View.GONE);
                mWeiXin.setVisibility(View.GONE);
            }
            // 将所有能编辑、点击属性标记为false
            mGvFapiao.setEnabled(false);
            // Invoice and address fields are made read-only on an order that cannot be paid.
            mFaPiaoTaiTou.setFocusable(false);
            mFapiaoBeiZhu.setFocusable(false);
            mRecipientName.setFocusable(false);
            mRecipientPhone.setFocusable(false);
            mRecipientAddress.setFocusable(false);
            // 根据订单的发票内容选中对应的选项
            for (int i = 0; i < fapiao_content_menu.size(); i++) {
                if (fapiao_content_menu.get(i).equals(order.fapiao_content)) {
                    gvFapiaoAdapter.changeState(i);
                }
            }
        } else {// 可以点击
            // A payable order gets the normal style, with the label from btn_value.
            mPay.setClickable(true);
            mPay.setText(order.btn_value);
            mPay.setBackgroundResource(R.drawable.order_detail_btn);
            mPay.setTextColor(Color.WHITE);
        }

        // kai_fapiao "N", in any case, unchecks the invoice box and hides its row. Any other
        // non-empty value shows it. An empty value leaves the layout as it was.
        if (!TextUtils.isEmpty(this.order.kai_fapiao)) {
            if (this.order.kai_fapiao.equalsIgnoreCase("N")) {
                mIsNeedFaPiao.setChecked(false);
                mShowFaPiao.setVisibility(View.GONE);
                mTrIsNeedFaPiaoLayout.setVisibility(View.GONE);
            } else {
                mShowFaPiao.setVisibility(View.VISIBLE);
                mTrIsNeedFaPiaoLayout.setVisibility(View.VISIBLE);
            }
        }
        // Final invoice form visibility follows the checkbox, which overrides the VISIBLE above
        // while the box is unchecked.
        if (!mIsNeedFaPiao.isChecked()) {
            mShowFaPiao.setVisibility(View.GONE);
        } else {
            mShowFaPiao.setVisibility(View.VISIBLE);
        }

        // The same rule applies to mailing: fapiao_youji "N" unchecks and hides, any other
        // non-empty value shows, and an empty value changes nothing.
        if (!TextUtils.isEmpty(this.order.fapiao_youji)) {
            if (this.order.fapiao_youji.equalsIgnoreCase("N")) {
                mIsNeedYouJiFaPiao.setChecked(false);
                mIsYouJiFaPiaoLayout.setVisibility(View.GONE);
                mTrIsNeedYouJiLayout.setVisibility(View.GONE);
            } else {
                mIsYouJiFaPiaoLayout.setVisibility(View.VISIBLE);
                mTrIsNeedYouJiLayout.setVisibility(View.VISIBLE);
            }

        }
        // As with the invoice form, the mailing fields finally follow the checkbox state.
        if (mIsNeedYouJiFaPiao.isChecked()) {
            mIsYouJiFaPiaoLayout.setVisibility(View.VISIBLE);

        } else {
            mIsYouJiFaPiaoLayout.setVisibility(View.GONE);
        }
        // The shown order number is replaced with the server's value, and later pay requests send
        // this text.
        mOrderNumber.setText(order.order_number);
        mOrderName.setText(order.order_name);
        mOrderPrice.setText(order.order_price);
        mOrderIntro.setText(order.order_intro);

        // Earlier invoice details saved on the order are filled back into the form.
        mFaPiaoTaiTou.setText(order.fapiao_title);

        for (int i = 0; i < fapiao_content_menu.size(); i++) {
            if (fapiao_content_menu.get(i).equals(order.fapiao_content)) {
                gvFapiaoAdapter.changeState(i);
            }
        }

        // The note and recipient fields are prefilled from the order, and pay() sends them
        // unchanged if the user does not edit them.
        mFapiaoBeiZhu.setText(order.fapiao_note);
        mRecipientName.setText(order.realname);
        mRecipientPhone.setText(order.tel);
        mRecipientAddress.setText(order.address);
        // This sets mPayType from the pay box that is currently checked.
        mPayType = mAlipay.isChecked() ? "alipay" : "weixin";

    }

}
