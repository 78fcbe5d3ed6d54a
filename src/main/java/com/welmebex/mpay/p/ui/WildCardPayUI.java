/*
 * Collects an overseas bank card payment on one screen: the card number is typed or read through a
 * CSwiperController card reader, the expiry comes from two chained choosers or from the read data,
 * and the security code goes in through a SoftKeyBoardView. onCreate builds the views, ties the
 * reader to a DecryptStateChengeListener that holds the handler, starts the call-state service and
 * then loads the order from the static PayEaseInter.detail. A successful read posts
 * DECODE_CARD_SUCCESS, and the handler sends the card number to a query endpoint whose reply fills
 * the form. Submit checks the form, posts order and card fields with an MD5 digest, opens
 * PayResultUI and finishes; Back asks first and reports PAY_CANCEL.
 */
package com.welmebex.mpay.p.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bbpos.cswiper.CSwiperController;
import com.bbpos.cswiper.CSwiperController.CSwiperControllerState;
import com.welmebex.mpay.p.R;
import com.welmebex.mpay.p.domain.CardMessage;
import com.welmebex.mpay.p.domain.OrderDetail;
import com.welmebex.mpay.p.domain.VisaPayReturnMsg;
import com.welmebex.mpay.p.listener.DecryptStateChengeListener;
import com.welmebex.mpay.p.parser.CardMsgParser;
import com.welmebex.mpay.p.parser.VisaPayReturnMsgParser;
import com.welmebex.mpay.p.pay.PayEasePayPlugin;
import com.welmebex.mpay.p.receiver.IncomingCallServiceReceiver;
import com.welmebex.mpay.p.services.PayEaseInter;
import com.welmebex.mpay.p.utils.HttpUtils;
import com.welmebex.mpay.p.utils.KeyUtils;
import com.welmebex.mpay.p.views.CardNoWatch;
import com.welmebex.mpay.p.views.SoftKeyBoardView;
import com.welmebex.mpay.p.views.ViewUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

/**
 * 海外银行卡支付界面
 */
public class WildCardPayUI extends Activity {

    private static final String TAG = WildCardPayUI.class.getName();

    // 读卡器监控
    private CSwiperController cswiperController;
    /**
     * Action used both to start and to stop the call-state service; the intent is limited to this
     * app's package.
     */
    private static final String INTENT_ACTION_CALL_STATE = "com.bbpos.cswiper.CALL_STATE";

    /**
     * Progress dialog shown while reqCardNo waits for the card query and dismissed in its
     * onPostExecute.
     */
    public ProgressDialog cardMsgDialog;

    /**
     * Created and registered at most once by startCallStateService; endCallStateService
     * unregisters it and sets it back to null.
     */
    private IncomingCallServiceReceiver incomingCallServiceReceiver;

    private DecryptStateChengeListener stateChangedListener;
    private TextView tvStatus, tvBtnCard, tvCardStatus;

    private final static int DECODE_CARD_SUCCESS = 100;
    /**
     * Set to true only by the handler after a decode message, and read by reqCardNo to send
     * v_enctype "1" instead of "0".
     */
    private boolean flag = false;
    /**
     * The handler is created with the activity on the main thread, so handleMessage runs there and
     * may touch views and start the AsyncTask in reqCardNo.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == DECODE_CARD_SUCCESS) {
                // Copies the static results the decode listener left behind: the card number to
                // query and the map of decoded fields, later read for "expiryDate".
                vcardNo = DecryptStateChengeListener.decodedInfo;
                cardDate = DecryptStateChengeListener.decodeData;
                flag = true;
                // 解析数据存放到 decodeData hashmap中
                reqCardNo();
            }
        }

    };

    private TextView tvCardExpire;
    private TextView tvCardCvn2;
    private TextView tvBtnSubmit;
    private EditText etCardNo, etCardHolder;
    private OrderDetail orderDetail;
    private String v_mid;
    private String v_oid;

    protected String v_card_no;
    protected String v_expire_y;
    protected String v_expire_m;
    protected String v_card_cvv2;

    protected String v_ordername;
    protected String v_moneytype;
    protected String v_amount;
    protected String v_ymd;
    private String v_rcvname;
    protected String v_rcvaddr;
    protected String v_rcvpost;
    private String vcardNo;

    protected String v_rcvtel;
    protected String v_orderstatus;
    protected String v_url;
    protected String v_pmode;
    protected String v_ordip;
    /**
     * Choices for the expiry year and month dialogs, loaded from KeyUtils in initValue.
     */
    private String[] yyItems;
    private String[] mmItems;

    /**
     * Decoded card fields from the last read; reqCardNo's onPostExecute reads "expiryDate" from it
     * for card types "21" and "22".
     */
    protected HashMap<String, String> cardDate;

    /**
     * 初始化数据
     */
    private void initValue() {
        // Needs PayEaseInter.detail to be set before this screen opens; if it is null, every order
        // field stays null and the submit request carries null values.
        this.orderDetail = PayEaseInter.detail;
        if (null != orderDetail) {
            ViewUtils.log(TAG, orderDetail.toString());
            v_mid = this.orderDetail.getOid();
            v_oid = this.orderDetail.getMid();

            v_rcvname = this.orderDetail.getRcvname();
            // These assignments override the two lines above, so v_mid ends up holding getMid()
            // and v_oid holding getOid().
            v_mid = this.orderDetail.getMid();
            v_oid = this.orderDetail.getOid();
            v_ymd = this.orderDetail.getYmd();

            // 街道地址
            v_rcvaddr = this.orderDetail.getRcvaddr();
            // 订单的状态
            v_orderstatus = "1";
            // 支付方式
            v_pmode = "17";
            // 订单名称
            v_ordername = this.orderDetail.getOrdername();
            // 订单IP地址
            v_ordip = this.orderDetail.getOrdip();

            // 交易币种
            v_moneytype = this.orderDetail.getMoneytype();

            // 订单金额
            v_amount = this.orderDetail.getAmount();

            // 邮编
            v_rcvpost = "100000";

            // 返回商户的URL地址
            v_url = "http://www.merchant.example/";
            // 手机号
            v_rcvtel = this.orderDetail.getRcvtel();
        }
        yyItems = KeyUtils.getYY();
        mmItems = KeyUtils.getMM();
        // 截取卡号
        etCardNo.addTextChangedListener(new CardNoWatch(etCardNo, 4));
    }

    @SuppressLint("NewApi")
    private void initView() {
        etCardNo = (EditText) findViewById(R.id.et_cardNo);
        etCardHolder = (EditText) findViewById(R.id.et_cardHolder);
        tvCardExpire = (TextView) findViewById(R.id.tv_cardExpre);
        tvCardCvn2 = (TextView) findViewById(R.id.tv_cardCvn2);
        tvBtnSubmit = (TextView) findViewById(R.id.tv_btnSubmit);
        tvBtnCard = (TextView) findViewById(R.id.tvBtnCard);
        tvStatus = (TextView) findViewById(R.id.tvCardStatus);

        // The card button toggles the reader: enableSwipe starts it when idle and stops it
        // otherwise.
        tvBtnCard.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                enableSwipe();
            }

        });
        // 信用卡有效期
        tvCardExpire.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                cardExpire();
            }

        });
        // 银行卡CVN2
        tvCardCvn2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hides the system keyboard first, then opens the custom keypad bound to
                // tvCardCvn2 with the given prompt.
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                new SoftKeyBoardView(WildCardPayUI.this, tvCardCvn2, "请输入银行卡背面的安全码");
            }
        });
        // 提交按钮
        tvBtnSubmit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // 获取卡号
                WildCardPayUI.this.v_card_no = WildCardPayUI.this.etCardNo.getText().toString().trim();
                if (TextUtils.isEmpty(v_card_no)) {
                    ViewUtils.getMyToast(WildCardPayUI.this, "卡号不能为空", false);
                    return;
                } else {
                    // Removes every space, for example "4111 1111 1111 1111" becomes
                    // "4111111111111111", so the request carries digits only.
                    v_card_no = v_card_no.replace(" ", "");
                }

                // 选择卡的有效期
                if (TextUtils.isEmpty(v_expire_y) || TextUtils.isEmpty(v_expire_m)) {
                    ViewUtils.getMyToast(WildCardPayUI.this, "请选择银行卡有效期", false);
                    return;
                }

                // 获取Cvn2安全码
                v_card_cvv2 = WildCardPayUI.this.tvCardCvn2.getText().toString().trim();
                if (TextUtils.isEmpty(v_card_cvv2)) {
                    ViewUtils.getMyToast(WildCardPayUI.this, "请输入银行卡 CVN2 码", false);
                    return;
                }
                paramaterSubmit();

            }
        });
    }

    protected void cardExpire() {
        // Asks for the month first and then opens a second dialog for the year; the month is kept
        // in a final local so the year dialog can use it.
        new AlertDialog.Builder(this).setTitle("请选择银行卡的有效期（月份）").setSingleChoiceItems(mmItems, -1, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                final String month = mmItems[which];
                dialog.dismiss();
                new AlertDialog.Builder(WildCardPayUI.this).setTitle("请选择银行卡的有效期（年份）").setSingleChoiceItems(yyItems, -1, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Both fields change only once a year is picked, so closing the year
                        // dialog leaves any earlier expiry as it was.
                        WildCardPayUI.this.v_expire_m = month;
                        // Keeps the last two characters for the request while the label shows the
                        // full entry; for an entry such as "2027", v_expire_y becomes "27".
                        WildCardPayUI.this.v_expire_y = yyItems[which].toString().substring(2);
                        tvCardExpire.setText(v_expire_m + "月" + yyItems[which] + "年");
                        ViewUtils.log(TAG, "v_expire_y + v_expire_m" + v_expire_y + v_expire_m);

                        dialog.dismiss();
                    }
                }).show();
            }
        }).show();

    }

    /**
     * Clears the status text and restores the card button label and enabled state, before each
     * toggle and after a failed one.
     */
    private void resetUIControls() {
        tvStatus.setText("");
        tvBtnCard.setEnabled(true);
        tvBtnCard.setText(R.string.enableSwipeButtonText);
    }

    protected void enableSwipe() {
        resetUIControls();
        try {
            // When the reader is idle, the button label becomes STOP and reading starts; in any
            // other state this call stops it.
            if (cswiperController.getCSwiperState() == CSwiperControllerState.STATE_IDLE) {
                tvBtnCard.setText(R.string.STOP);
                cswiperController.startCSwiper();
            } else {
                cswiperController.stopCSwiper();
            }
        } catch (IllegalStateException e) {
            resetUIControls();
            tvStatus.setText("IllegalStateException: " + e.getMessage());
        }
    }

    private void startCallStateService() {
        Intent intent = new Intent(INTENT_ACTION_CALL_STATE).setPackage(getPackageName());

        startService(intent);

        // The null check keeps repeated calls from registering a second receiver; the receiver is
        // handed the controller and both views.
        if (incomingCallServiceReceiver == null) {
            incomingCallServiceReceiver = new IncomingCallServiceReceiver(cswiperController, tvStatus, tvBtnCard);

            IntentFilter filter = new IntentFilter();
            filter.addAction("com.bbpos.cswiper.INCOMING_CALL");
            registerReceiver(incomingCallServiceReceiver, filter);
        }
    }

    protected void endCallStateService() {
        Intent intent = new Intent(INTENT_ACTION_CALL_STATE).setPackage(getPackageName());
        stopService(intent);
        // Unregisters only when a receiver is held, so calling this again from onDestroy after
        // stopBrushCard does nothing more.
        if (incomingCallServiceReceiver != null) {
            unregisterReceiver(incomingCallServiceReceiver);
            incomingCallServiceReceiver = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_wildcard_pay);
        initView();

        stateChangedListener = new DecryptStateChengeListener(this, tvStatus, tvBtnCard, handler);
        // The controller must exist before startCallStateService, which passes it to the receiver,
        // and it reports through the listener that posts to the handler.
        cswiperController = new CSwiperController(getApplicationContext(), stateChangedListener);
        cswiperController.setDetectDeviceChange(true);
        startCallStateService();
        // Runs after initView, because initValue attaches the card number watcher to etCardNo.
        initValue();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cswiperController.deleteCSwiper();
        endCallStateService();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and a confirm dialog is shown instead; only "退出支付" stops the reader,
        // sends PAY_CANCEL to the plugin callback and finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            new AlertDialog.Builder(this).setTitle("支付提示").setMessage("支付未完成，您确认要退出支付？")
                    .setPositiveButton("退出支付", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            stopBrushCard();
                            Message msg = Message.obtain();
                            msg.what = PayEaseInter.PAY_CANCEL;
                            PayEasePayPlugin.callback.sendMessage(msg);
                            finish();
                        }
                    }).setNegativeButton("继续支付", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    }).create().show();
            // Returning true keeps the default back handling from closing the screen before the
            // user answers.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 连接网络 请求校验卡号
    @SuppressLint("NewApi")
    protected void reqCardNo() {

        // Runs the card query off the main thread, with the dialog and request map built in
        // onPreExecute and the form filled in onPostExecute.
        new AsyncTask<Void, Void, Void>() {

            private Map<String, String> map;
            private String v_mac;
            private String v_cardno;
            private String v_enctype;
            private CardMessage cardMessage;

            protected void onPreExecute() {
                cardMsgDialog = ViewUtils.showProgress(WildCardPayUI.this, null, "卡号解析中...", false, true);
                cardMsgDialog.show();

                map = new HashMap<String, String>();
                map.put("v_mid", WildCardPayUI.this.v_mid);
                map.put("v_oid", WildCardPayUI.this.v_oid);
                v_cardno = vcardNo;
                // After a decode message has set flag this is "1", otherwise "0".
                v_enctype = flag ? "1" : "0";
                map.put("v_cardno", v_cardno);
                map.put("v_enctype", v_enctype);
                StringBuffer sb = new StringBuffer();
                // The MAC is the MD5 of v_mid, v_oid, card number and v_enctype joined in that
                // order with no separators; changing the order or any field changes the digest.
                sb.append(WildCardPayUI.this.v_mid).append(WildCardPayUI.this.v_oid).append(v_cardno).append(v_enctype);
                this.v_mac = KeyUtils.getMD5Str(sb.toString());
                map.put("v_mac", v_mac);
                // The endpoint goes into the same map as the form fields, under the key
                // ACCESS_NETWORK, and is passed to HttpUtils with them.
                map.put("ACCESS_NETWORK", "https://203.0.113.10/customer/gb/pay_mobile_payment_card_query.jsp");
            };

            @Override
            protected Void doInBackground(Void... params) {
                HttpResponse response;
                try {
                    response = HttpUtils.getPostHttpsResponse(map);
                    if (null != response) {
                        // Only an HTTP 200 reply is parsed; any other status, a null response or
                        // an exception leaves cardMessage null, and onPostExecute then shows the
                        // server error toast.
                        if (response.getStatusLine().getStatusCode() == 200) {
                            HttpEntity entity = response.getEntity();
                            String retSrc = EntityUtils.toString(entity);
                            cardMessage = CardMsgParser.parser(retSrc);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }

            protected void onPostExecute(Void result) {
                ViewUtils.dismissDia(cardMsgDialog);
                if (cardMessage == null) {
                    ViewUtils.getMyToast(WildCardPayUI.this, "服务器请求异常!", false);
                } else {
                    ViewUtils.log(TAG, cardMessage.toString());
                    // Status "0" means the query succeeded: the returned card number replaces the
                    // text field and the cursor moves to its end.
                    if ("0".equals(cardMessage.getStatus())) {
                        // 刷卡成功
                        WildCardPayUI.this.etCardNo.setText(cardMessage.getCardno());// 显示卡号
                        WildCardPayUI.this.etCardNo.setSelection(WildCardPayUI.this.etCardNo.getText().toString().trim().length());// 光标移到末尾
                        // 有效期
                        if (("21".equals(cardMessage.getCardtype()) || "22".equals(cardMessage.getCardtype()))) {
                            // expiryDate is read as "YYMM"; for example "2709" gives v_expire_y
                            // "27", v_expire_m "09" and the label "09月2027年".
                            String expireYM = cardDate.get("expiryDate");
                            if (!TextUtils.isEmpty(expireYM)) {
                                v_expire_y = expireYM.substring(0, 2);// "YY"
                                v_expire_m = expireYM.substring(2);// "MM"
                                tvCardExpire.setText(v_expire_m + "月" + 20 + v_expire_y + "年");
                            }

                        }
                    } else {
                        // Any other status shows the server's status description after the error
                        // text.
                        ViewUtils.getMyToast(WildCardPayUI.this, "请求数据异常" + cardMessage.getStatusdesc(), false);
                    }

                }
            };
        }.execute((Void) null);

    }

    // 连接网络 提交参数到后台
    @SuppressLint("NewApi")
    protected void paramaterSubmit() {

        // Posts the order and card fields, then always opens the result screen and closes this
        // one, even when the request failed.
        new AsyncTask<Void, Void, Void>() {

            private Map<String, String> map;
            private String v_md5info;
            private VisaPayReturnMsg visaPayReturnMsg;
            private ProgressDialog dialog;

            protected void onPreExecute() {
                map = new HashMap<String, String>();
                map.put("v_mid", v_mid);
                map.put("v_oid", v_oid);
                map.put("v_rcvname", v_rcvname);
                map.put("v_rcvaddr", v_rcvaddr);
                map.put("v_rcvtel", v_rcvtel);
                // The postcode is sent as this literal rather than from v_rcvpost, though
                // initValue sets both to the same value.
                map.put("v_rcvpost", "100000");
                map.put("v_amount", v_amount);
                map.put("v_ymd", v_ymd);
                map.put("v_orderstatus", v_orderstatus);
                map.put("v_ordername", v_ordername);
                map.put("v_moneytype", v_moneytype);
                map.put("v_url", v_url);
                map.put("v_pmode", v_pmode);
                // The card holder is read from the text field here and not checked by the submit
                // button's validation.
                map.put("v_card_holder", etCardHolder.getText().toString().trim());// v_card_holder
                map.put("v_card_no", v_card_no);
                map.put("v_expire_m", v_expire_m);
                map.put("v_expire_y", v_expire_y);
                map.put("v_card_cvv2", v_card_cvv2);
                map.put("v_ordip", v_ordip);

                // The digest covers money type, date, amount, receiver name, v_oid, v_mid and
                // return URL joined in this order; card fields are not part of it.
                String paramStr = v_moneytype + v_ymd + v_amount + v_rcvname + v_oid + v_mid + v_url;
                // 数字签名
                this.v_md5info = KeyUtils.getMD5Str(paramStr);
                map.put("v_md5info", v_md5info);
                // Here the endpoint key comes from the URL_ACCESS_NETWORK string resource, not
                // from the literal ACCESS_NETWORK key used in reqCardNo.
                map.put(WildCardPayUI.this.getString(R.string.URL_ACCESS_NETWORK), "https://203.0.113.10/customer/i18n/i18n_pay_direct.jsp");

                dialog = ViewUtils.showProgress(WildCardPayUI.this, null, "数据处理中...", true, false);
            };

            @Override
            protected Void doInBackground(Void... params) {
                HttpResponse response;
                try {
                    response = HttpUtils.getPostHttpsResponse(map);
                    if (null != response) {
                        if (response.getStatusLine().getStatusCode() == 200) {
                            HttpEntity entity = response.getEntity();
                            InputStream in = entity.getContent();
                            try {
                                String charset = EntityUtils.getContentCharSet(entity);
                                InputStreamReader istReader = new InputStreamReader(in);
                                BufferedReader bufReader = new BufferedReader(istReader);
                                String str = null;
                                List<String> list = new ArrayList<String>();
                                // Blank and whitespace-only lines are dropped so the parser gets
                                // only lines with content.
                                while ((str = bufReader.readLine()) != null) {
                                    if (!"".equalsIgnoreCase(str.trim())) {
                                        list.add(str);
                                    }
                                }
                                visaPayReturnMsg = VisaPayReturnMsgParser.parser(WildCardPayUI.this, list);
                            } finally {
                                // Closes the response stream even when reading or parsing throws.
                                in.close();
                            }

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                ViewUtils.dismissDia(dialog);
                if (null != visaPayReturnMsg) {
                    ViewUtils.log(TAG, "visaPayReturnMsg.toString()" + visaPayReturnMsg.toString());
                }

                // visaPayReturnMsg is null here when the response was not 200 or when an exception
                // occurred, and PayResultUI still receives that null extra.
                Intent intent = new Intent(WildCardPayUI.this, PayResultUI.class);
                intent.putExtra("visaPayReturnMsg", visaPayReturnMsg);
                startActivity(intent);

                // Releases the reader and the call-state service before finishing; onDestroy will
                // call the same cleanup again.
                stopBrushCard();
                finish();
            };

        }.execute((Void) null);

    }

    /**
     * Shared cleanup for the exit paths in onKeyDown and paramaterSubmit: deletes the reader
     * controller, then stops the service and unregisters the receiver.
     */
    protected void stopBrushCard() {
        cswiperController.deleteCSwiper();
        endCallStateService();
    }
}
