/*
 * Builds an application form at runtime from a field list the server sends, then submits what the
 * user entered. initViews reads the intent extras and starts LoadApplyFormThread, which fetches
 * the form into data and posts to mHandler; message 0 runs init(), which inflates one row per
 * Format entry and gives each row its list index as its view id. save() walks data.list again,
 * finds each row by that id through findRow, and splits the answers into a text-field map and a
 * file-path map before the save thread posts its result back to mHandler. Verification-code
 * buttons go through getnumber, clickTypeUrl and the click_type_url thread, whose replies reach
 * mHandler1 and start a 60-second button lockout. The province and city spinners share the static
 * spinner field and are filled from a local SQLite database.
 */
package com.mivilia.iamhere;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lornenex.baselib.mvp.presenter.impl.BasePresenter;
import com.lornenex.myticket.MyTicketDetailActivity;
import com.lornenex.supers.DataLoader;
import com.mivilia.AbstractReadImageActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.alipay.OrderPayDetailActivity;
import com.mivilia.bean.LoginStateBean;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.homepage_menu.AddMenuButton;
import com.mivilia.LoginActivity;
import com.mivilia.network.DownLoadData;
import com.mivilia.network.Method;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.CodeUtils;
import com.mivilia.tool.CountryTool;
import com.mivilia.tool.NMD5;
import com.mivilia.tool.TimetoDataUtil;
import com.mivilia.tool.mToast;
import com.mivilia.tool.phoneTool;
import com.mivilia.tool.stringTool;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Ad;
import com.mivilia.vo.User_info;
import com.mivilia.waika2015.Globals;
import com.umeng.analytics.MobclickAgent;

import app.loading.LoadingDialog;
import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mivilia.view.wheelview.ScreenInfo;

import com.mivilia.view.wheelview.WheelMain;

import logging.AppLogger;

import events.EventBusHelper;

public class IAmHereApplyActivity extends AbstractReadImageActivity {
    private static final String TAG = "IAmHereApplyActivity";
    /**
     * Both handles are replaced on every initProvinceSpinner and initCitySpinner call, and closed
     * again before that call returns, so no database stays open between calls.
     */
    private CityDataBaseManager dbm;
    private SQLiteDatabase db;
    private LinearLayout container;
    /**
     * Static and shared by the province, city and country rows: init() and the province listener
     * point it at whichever spinner is being set up, and setSpinnerItemSelectedByValue reads its
     * adapter count, so it must hold the spinner being filled when that runs.
     */
    private static Spinner spinner;
    /**
     * Written by the province and city spinner listeners and read by save() for the
     * select_province and select_city rows; each stays empty until an item has been selected.
     */
    private String province = "";
    private String city = "";
    /**
     * locationCity goes to setSpinnerItemSelectedByValue after each city list loads, to preselect
     * a city by name; while it is empty that method returns at once and the spinner keeps its
     * default first position.
     */
    private String locationProvince = "";
    private String locationCity = "";
    /**
     * Set from the country spinner's selected English name and sent by save() as the
     * select_country value.
     */
    private String foreignCountry = "";
    /**
     * Bottom-ad list delivered by the DataLoader callback in initViews; bottom() and
     * miaoZhenMonitor read it, and it is null until that callback runs.
     */
    private List<Ad> ads;
    private Method method = new Method();
    /**
     * Selects which form_url/save_url pair the player-type toggles load, and switches the code
     * button and submit button between the Chinese labels and the English ones.
     */
    private boolean isChinesePlayer = true;
    private CountryTool countryTool = new CountryTool();
    /**
     * Copied from the value of the form row whose name is "uid" each time init() builds the form.
     */
    private String mBaoMingUid = "";
    /**
     * Agreement checkbox of the baoming_xieyi row; while it is set and unchecked, save() stops
     * with a toast instead of submitting.
     */
    CheckBox isClick = null;
    /**
     * Image row for tip_info.ad_fileUrl, placed after the submit button.
     */
    ImageView bottom;
    private RelativeLayout mRlRootIamhere;
    private TextView mTvPlayerZH;
    private TextView mTvPlayerEN;

    /**
     * Starts one miaoZhen thread per ad whose jiance_code is not empty, so with three ads of which
     * two have codes, two threads run; ads without a code are skipped. Called from the ad callback
     * only after ads has been set.
     */
    protected void miaoZhenMonitor() {
        for (int i = 0; i < ads.size(); i++) {
            if (!tool.isStrEmpty(ads.get(i).jiance_code)) {
                new miaoZhen(ads.get(i).jiance_code).start();
            }
        }
    }

    /**
     * Passes its URL to DownLoadData.get on a background thread; the return value is not used, and
     * each instance handles exactly one URL.
     */
    class miaoZhen extends Thread {
        private String url;

        public miaoZhen(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            DownLoadData.get(url);
        }
    }

    /**
     * Opens the first ad through FocusLink. For the action "WAP_uid", compared without regard to
     * case, the ad's action text is passed along; for any other action an empty string is passed.
     * Nothing happens while ads is null or empty.
     */
    public void bottom(View v) {
        if (ads != null && ads.size() > 0) {
            if (ads.get(0).ad_action.equalsIgnoreCase("WAP_uid")) {
                FocusLink.focus_link(this, ads.get(0).ad_action, ads.get(0).ad_action_id,
                        ads.get(0).ad_action_text);
            } else {
                FocusLink.focus_link(this, ads.get(0).ad_action, ads.get(0).ad_action_id, "");
            }
        }
    }

    /**
     * One loading dialog, created on first use and reused for the form load, save and code
     * requests; both handlers dismiss it at the start of every message they handle.
     */
    private Dialog loadingDialog;

    // 显示加载框
    private void showDialog(Context context) {
        // Returns early while the dialog is up, so overlapping requests never stack a second
        // dialog. The back key can cancel it, a touch outside cannot.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        } else {
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.create(context, "");
                loadingDialog.setCancelable(true);
                loadingDialog.setCanceledOnTouchOutside(false);
            }
            loadingDialog.show();
        }
    }

    // 关闭加载框
    private void dismissDialog() {
        // Does nothing when no dialog has been created yet or it is already hidden, so handlers
        // may call it for every message.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Converts a byte count to text. 512000 gives f about 0.49, below 1, so 512000/1024 = 500 and
     * "500KB"; 1572864 gives f = 1.5 and "1.5M". The "###.##" pattern keeps at most two decimals
     * and drops trailing zeros, so 3145728 gives "3M".
     */
    public static String setFileSize(long size) {
        DecimalFormat df = new DecimalFormat("###.##");
        float f = ((float) size / (float) (1024 * 1024));
        if (f < 1.0) {
            return (df.format(new Float((float) size / (float) 1024).doubleValue()) + "KB");
        }
        return (df.format(new Float(f).doubleValue()) + "M");
    }

    @Override
    protected int attachLayoutRes() {
        // Layout whose R.id.ll container receives every row init() builds.
        return R.layout.iamhere_apply;
    }

    @Override
    protected void initViews() {
        // Reads the extras this screen depends on: title for the header and the player-type check,
        // form_url and save_url for load and submit, add as an optional text header, and uid sent
        // with both requests.
        Log.e(TAG, "initViews: " + getClass().getName());
        title = getIntent().getStringExtra("title");
        form_url = getIntent().getStringExtra("form_url");
        save_url = getIntent().getStringExtra("save_url");
        add = getIntent().getStringExtra("add");
        uid = getIntent().getStringExtra("uid");
        versions = tool.getVersionName(this);
        AppLogger.log(TAG, "IAmHereApplyActivityIAmHereApplyActivityuid=============" + uid
                + "add===" + add);
        container = (LinearLayout) findViewById(R.id.ll);
        mRlRootIamhere = findViewById(R.id.rl_root_iamhere);
        AddMenuButton.add(this);
        ((TextView) findViewById(R.id.title)).setText(title);
        // With no connection the form is never requested, data stays null, and notes() and save()
        // only show the loading toast.
        if (NetCheckReceiver.isConn(this)) {
            showDialog(this);
            new LoadApplyFormThread().start();
        }
        // DataLoader runs net() off the main thread to fetch the ad list for the
        // "ticket_apply_bottom_ad" slot and hands the result to suc(), which is where ads gets
        // assigned.
        new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

            @Override
            public Object net() {
                AppLogger.log(TAG, "zoudeshizhewijieyeshi走的是这");
                AppLogger.log(TAG, "versions-==-=-=-=" + versions);
                return NetWorkGetter.getBiDongAd("ticket_apply_bottom_ad", versions);
            }

            @Override
            public void suc(Object object) {
                // suc() assumes a non-null list; when it has items, the first is shown in
                // bottom_ad and stored in Globals.ad, and every ad's monitor URL is requested.
                ads = (List<Ad>) object;
                if (ads.size() > 0) {
                    xutilsBitmap.downImgAndMatchWidth((ImageView) findViewById(R.id.bottom_ad),
                            ads.get(0).ad_file, 0);
                    Globals.ad = ads.get(0);
                    miaoZhenMonitor();
                }
            }
        }).client(this);
        // Records the "young_register" analytics event.
        MobclickAgent.onEvent(this,"young_register");
    }

    /**
     * Shows the agreement text from data.tip_info in a dialog. When xieyi_url is set, an extra
     * button closes it and opens a second dialog holding a WebView loaded with that URL. Before
     * the form has loaded it only shows the loading toast.
     */
    public void notes(View v) {
        if (data == null) {
            mToast.loading(IAmHereApplyActivity.this);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(data.tip_info.tip_text);
            builder.setMessage(data.tip_info.xieyi);
            if (!tool.isStrEmpty(data.tip_info.xieyi_url)) {
                builder.setPositiveButton("查看完整版", (dialog, which) -> {
                    dialog.dismiss();
                    com.tencent.smtt.sdk.WebView webView = new com.tencent.smtt.sdk.WebView(IAmHereApplyActivity.this);
                    webView.loadUrl(data.tip_info.xieyi_url);
                    new AlertDialog.Builder(IAmHereApplyActivity.this)
                            .setView(webView)
                            .show();
                });
            }
            builder.setNegativeButton("关闭", (dialog, which) -> dialog.dismiss());

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /**
     * Ends the activity and then hides the soft keyboard.
     */
    public void finish(View v) {
        finish();
        phoneTool.closeInput(IAmHereApplyActivity.this);
    }

    /**
     * Built in onCreate, which runs before onResume, so dispatchResume always has an instance; it
     * is given the parent activity when this screen is embedded in one, otherwise this activity.
     */
    LocalActivityManager mlam;
    String add;

    @Override
    public void onResume() {
        super.onResume();
        mlam.dispatchResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getParent() is null when the activity is not embedded, and in that case the manager is
        // rebuilt around this activity itself.
        mlam = new LocalActivityManager(getParent(), true);
        if (getParent() == null)
            mlam = new LocalActivityManager(this, true);
        mlam.dispatchCreate(savedInstanceState);
    }

    /**
     * Loads the form from the current form_url and uid. Success posts 0 so init() builds rows, a
     * null result posts 1 for the error toast, and a NetWorkError posts 2 with its message for a
     * dialog. The player-type toggles restart it after changing form_url, and init() then rebuilds
     * the whole layout.
     */
    class LoadApplyFormThread extends Thread {

        @Override
        public void run() {
            try {
                AppLogger.log(TAG, "uiduid是=============" + uid);
                // data is written on this worker thread and read on the main thread only after
                // mHandler receives the message, so init() sees the new form.
                data = NetWorkGetter.iamhere_apply(form_url, uid);
                if (data != null)
                    // 获取数据后，关闭加载框进行展示
                    mHandler.sendEmptyMessage(0);
                else
                    mHandler.sendEmptyMessage(1);
            } catch (NetWorkError e) {
                mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
            }
        }
    }

    Button show_picker;
    /**
     * Date picked in the date dialog; save() sends this one value for every date row.
     */
    private String baoming_birth;
    private String code2;
    String uid;
    String title;
    String form_url;
    private ImageView photoCode;
    private CodeUtils codeUtils;
    private String versions;
    /**
     * Holds whichever was written last: the selected province's code from the province listener,
     * used by initCitySpinner, or the time token that a code-button press takes from
     * TimetoDataUtil.get().
     */
    private String pcode;
    /**
     * Hash sent with the code request, computed in the code button listener just before
     * clickTypeUrl runs.
     */
    private String pecode;

    /**
     * Receives only replies to click_type_url requests and dismisses the loading dialog first in
     * every case. A NetWorkError returned by the request comes in as 2, shows its message and
     * starts the 60-second lockout; a thrown NetWorkError comes in as 3 and shows its message
     * without the lockout; a null return comes in as 1 and shows the generic error toast.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int c = msg.what;
            Log.e(TAG, "mHandler1: handleMessage:what:" + c);
            dismissDialog();
            switch (c) {
                case 0:
                    init();
                    break;
                case 1:
                    mToast.error(IAmHereApplyActivity.this);
                    break;
                case 2:
                    mToast.show(IAmHereApplyActivity.this, msg.obj.toString());
                    updateBtnVerifyingCode();
                    break;
                case 3:

                    mToast.show(IAmHereApplyActivity.this, msg.obj.toString());
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Finds the first R.id.btn under the form container and disables it for 60 seconds, refreshing
     * the label about once a second; with 45300 ms left the label is 45 followed by the timer
     * suffix string. onFinish enables it again and restores the label saved in the name_type tag.
     */
    private void updateBtnVerifyingCode() { // 开启一个定时器，60秒内，不能点击获取验证码
        final Button mBtnVerifyingCode = ((LinearLayout) findViewById(R.id.ll)).findViewById(R.id.btn);
        if (mBtnVerifyingCode != null) {
            // 从button的Tag中取出名字
            final String name_type = mBtnVerifyingCode.getTag(R.id.name_type).toString();
            // An empty name_type tag means no timer is started, so the button stays enabled.
            if (TextUtils.isEmpty(name_type))
                return;
            CountDownTimer mDownTimer = new CountDownTimer(60000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    mBtnVerifyingCode.setEnabled(false);
                    mBtnVerifyingCode
                            .setText((millisUntilFinished / 1000) + getString(R.string.register_timer_down));
                }

                @Override
                public void onFinish() {
                    mBtnVerifyingCode.setEnabled(true);
                    mBtnVerifyingCode.setText(name_type);
                }
            };
            mDownTimer.start();
        }
    }

    /**
     * Builds the form from data in a fixed order: status checks, optional headers, one row per
     * list entry, the optional agreement row, the submit button and the optional bottom image. It
     * always clears the container first, so calling it again replaces the form.
     */
    void init() {
        AppLogger.log(TAG, "init来了--info->ChangeTXThread:" + data.toString());
        // judge_ticket returns true for statuses -1, 0 and 1, after showing a message or opening
        // the ticket detail, and the activity then closes; status 2 shows its message and the form
        // is still built.
        if (judge_ticket(data.tip_info)) {
            finish();
            return;
        }
        AppLogger.log(TAG, "judge_ticket过去了");
        // judge_qingshao returns true only for status 1, after opening the QR-code screen, and the
        // form is then left unbuilt with this activity still open; statuses -1 and 2 show a
        // message and building goes on.
        if (judge_qingshao(data.qingshao))
            return;
        AppLogger.log(TAG, "judge_qingshao过去了");
        LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
        // Clearing first is what lets a reload after a player-type toggle replace the old rows
        // instead of adding a second set.
        ll.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        if (!tool.isStrEmpty(add)) {
            // This header TextView and the top image below keep View.NO_ID (-1), which never
            // equals a row index, so findRow skips them.
            TextView tv = new TextView(this);
            tv.setText(add);
            tv.setTextSize(16);
            ll.addView(tv);
        }

        if (data.tip_info != null && !tool.isStrEmpty(data.tip_info.baoming_top_picUrl)) {
            xutilsBitmap.delUerTouxiangCache(this, data.tip_info.baoming_top_picUrl);
            ImageView img = new ImageView(this);
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            ll.addView(img);
            xutilsBitmap.downImgAndMatchWidth(img, data.tip_info.baoming_top_picUrl, R.drawable.new_jiaodian);
        }
        // The Chinese/foreign player toggle appears only when the title equals the
        // sliding_menu_right_younthregister string, and its initial styling follows
        // isChinesePlayer.
        if (!tool.isStrEmpty(title) && title.equalsIgnoreCase(getResources().getString(R.string.sliding_menu_right_younthregister))) {
            View playerTypeLayout = inflater.inflate(R.layout.iamhere_apply_player_type, null);
            mTvPlayerZH = playerTypeLayout.findViewById(R.id.tv_player_zh);
            mTvPlayerEN = playerTypeLayout.findViewById(R.id.tv_player_en);
            if (isChinesePlayer) {
                mTvPlayerZH.setBackgroundResource(R.drawable.register_step1_left_type_selected_shape);
                mTvPlayerZH.setTextColor(Color.WHITE);
                mTvPlayerEN.setBackgroundResource(R.drawable.register_step1_right_type_unselect_shape);
                mTvPlayerEN.setTextColor(Color.parseColor("#1279c9"));
            } else {
                mTvPlayerZH.setBackgroundResource(R.drawable.register_step1_left_type_unselect_shape);
                mTvPlayerZH.setTextColor(Color.parseColor("#1279c9"));
                mTvPlayerEN.setBackgroundResource(R.drawable.register_step1_right_type_selected_shape);
                mTvPlayerEN.setTextColor(Color.WHITE);
            }
            // Switches to the qingshaonian endpoints and restyles both tabs. isChinesePlayer is
            // set before the reload so that the rebuilt toggle and labels match it; no loading
            // dialog is shown for this reload.
            mTvPlayerZH.setOnClickListener(v -> {
                form_url = method.qingshaonian_add;
                save_url = method.qingshaonian_save;
                mTvPlayerZH.setBackgroundResource(R.drawable.register_step1_left_type_selected_shape);
                mTvPlayerZH.setTextColor(Color.WHITE);
                mTvPlayerEN.setBackgroundResource(R.drawable.register_step1_right_type_unselect_shape);
                mTvPlayerEN.setTextColor(Color.parseColor("#1279c9"));
                isChinesePlayer = true;
                new LoadApplyFormThread().start();
            });
            // Mirror of the Chinese tab: loads the foreign endpoints and marks the English tab
            // selected before reloading.
            mTvPlayerEN.setOnClickListener(v -> {
                form_url = method.foreign_add;
                save_url = method.foreign_save;
                mTvPlayerZH.setBackgroundResource(R.drawable.register_step1_left_type_unselect_shape);
                mTvPlayerZH.setTextColor(Color.parseColor("#1279c9"));
                mTvPlayerEN.setBackgroundResource(R.drawable.register_step1_right_type_selected_shape);
                mTvPlayerEN.setTextColor(Color.WHITE);
                isChinesePlayer = false;
                new LoadApplyFormThread().start();
            });
            ll.addView(playerTypeLayout);
        }

        if (data != null && data.list != null) {
            for (int i = 0; i < data.list.size(); i++) {
                // Each entry becomes one row whose id is its index i, set further down. Rows that
                // leave through continue, and entries whose type matches no branch, never get that
                // id.
                final Format temp = data.list.get(i);
                View v = null;
                if ("uid".equals(temp.name)) {
                    mBaoMingUid = temp.value;
                }
                AppLogger.log(TAG, "ChangeTXThread.list内容为" + data.list.get(i).toString());

                // The province, city and country checks must come before the generic "input"
                // branch, because all three carry type "input" and would otherwise become text
                // fields.
                if (temp.type.equalsIgnoreCase("input") && temp.name.equals("select_province")) {
                    v = inflater.inflate(R.layout.iamhere_apply_spinner, null);
                    ((TextView) v.findViewById(R.id.title)).setText(temp.name_cn + ":");
                    spinner = v.findViewById(R.id.spinner1);
                    // initProvinceSpinner fills the adapter from the database. The loop below then
                    // compares positions in type_more with spinner positions, so it picks the
                    // right province only when type_more lists provinces in the same order as the
                    // T_Province rows.
                    initProvinceSpinner();

                    for (int j = 0; j < temp.type_more.size(); j++) {
                        if (temp.type_more.get(j).key_value.equalsIgnoreCase(temp.value)) {
                            spinner.setSelection(j);
                            break;
                        }
                    }
                    spinner.setTag(temp.name);

                } else if (temp.type.equalsIgnoreCase("input") && temp.name.equals("select_city")) {
                    v = inflater.inflate(R.layout.iamhere_apply_spinner, null);
                    ((TextView) v.findViewById(R.id.title)).setText(temp.name_cn + ":");
                    spinner = v.findViewById(R.id.spinner1);
                    // The city list is built from whatever pcode holds at this moment; the
                    // province spinner's listener refills this spinner whenever a province gets
                    // selected.
                    initCitySpinner(pcode); // 填写pcode 决定初始化哪个省的数据

                    for (int j = 0; j < temp.type_more.size(); j++) {
                        if (temp.type_more.get(j).key_value.equalsIgnoreCase(temp.value)) {
                            spinner.setSelection(j);
                            break;
                        }
                    }
                    // The "select_city" tag is what the province listener looks up with
                    // findViewWithTag to find and refill this spinner.
                    spinner.setTag(temp.name);
                } else if (temp.type.equalsIgnoreCase("input") && temp.name.equals("select_country")) {
                    v = inflater.inflate(R.layout.iamhere_apply_spinner, null);
                    ((TextView) v.findViewById(R.id.title)).setText(temp.name_cn + ":");
                    spinner = v.findViewById(R.id.spinner1);
                    // Lists the English country names from CountryTool; this row is added and left
                    // through continue, so it never receives the row id i.
                    spinner.setAdapter(new MySpinnerAdapter(IAmHereApplyActivity.this, android.R.layout.simple_spinner_item, countryTool.getCountrysEN()));
                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                        @Override
                        public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                            // The selected item's text becomes foreignCountry, the value save()
                            // sends for select_country.
                            foreignCountry = spinner.getSelectedItem().toString();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {
                        }
                    });
                    ll.addView(v);
                    continue;
                } else if (temp.name.equals("baoming_xieyi")) {
                    v = inflater.inflate(R.layout.iamhere_apply_agree_2, null);
                    TextView tvAgree = v.findViewById(R.id.agree);
                    isClick = v.findViewById(R.id.apply_agree);
                    String value = temp.value;
                    SpannableStringBuilder builder = new SpannableStringBuilder(value);
                    for (TypeMore typeMore : temp.type_more) {
                        //通过网络下发内容定位所要设置可点击的文字位置
                        int showStart = value.indexOf(typeMore.key_name);
                        builder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                FocusLink.focus_link(IAmHereApplyActivity.this, "wap", typeMore.key_value, "");
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                // Overriding without calling super sets only the link color, so
                                // the default link underline is not applied.
                                ds.setColor(Color.parseColor("#2440b3"));
                            }
                        }, showStart, showStart + typeMore.key_name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    tvAgree.setText(builder);
                    //点击事件必须设置，否则点击无响应
                    tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
                    ll.addView(v);
                    continue;
                } else if (temp.name.equals("baoming_note")) {
                    v = inflater.inflate(R.layout.iamhere_apply_agree_2, null);
                    TextView tv = v.findViewById(R.id.agree);
                    v.findViewById(R.id.apply_agree).setVisibility(View.GONE);
                    tv.setText(temp.name_cn);
                    ll.addView(v);
                    continue;
                } else if (temp.type.equalsIgnoreCase("input")) {
                    v = inflater.inflate(R.layout.iamhere_apply_input, null);
                    ((TextView) v.findViewById(R.id.title)).setText(temp.name_cn + ":");
                    EditText et = (EditText) v.findViewById(R.id.et);
                    et.setMaxEms(temp.max_size);
                    et.setText(temp.value);
                    et.setSingleLine(true);
                    et.setTag(temp.name);
                } else if (temp.type.equalsIgnoreCase("textarea")) {
                    v = inflater.inflate(R.layout.iamhere_apply_textarea, null);
                    ((TextView) v.findViewById(R.id.title)).setText(temp.name_cn + ":");
                    EditText et = (EditText) v.findViewById(R.id.et);
                    et.setMaxEms(temp.max_size);
                    et.setText(temp.value);
                    et.setTag(temp.name);
                } else if (temp.type.equalsIgnoreCase("radio")) {
                    v = inflater.inflate(R.layout.iamhere_apply_rg, null);
                    ((TextView) v.findViewById(R.id.title)).setText(temp.name_cn + ":");
                    RadioGroup rg = (RadioGroup) v.findViewById(R.id.rg);
                    if (tool.isStrEmpty(temp.value))
                        temp.value = temp.type_more.get(0).key_value;
                    for (int k = 0; k < temp.type_more.size(); k++) {
                        @SuppressWarnings("static-access")
                        RadioButton rb = (RadioButton) inflater.inflate(R.layout.iamhere_apply_rg_line, null);
                        rb.setText(temp.type_more.get(k).key_name);
                        rb.setId(k);
                        if (temp.type_more.get(k).key_value.equalsIgnoreCase(temp.value))
                            rb.setChecked(true);
                        rb.setTag(temp.type_more.get(k).key_value);
                        rg.addView(rb);
                    }
                    rg.setTag(temp.name);
                } else if (temp.type.equalsIgnoreCase("select")) {
                    v = inflater.inflate(R.layout.iamhere_apply_spinner, null);
                    ((TextView) v.findViewById(R.id.title)).setText(temp.name_cn + ":");
                    // A local spinner, separate from the static one; it displays key_name, and
                    // save() maps the selected position back to type_more's key_value.
                    Spinner spinner = v.findViewById(R.id.spinner1);

                    List<String> list = new ArrayList<String>();
                    for (int j = 0; j < temp.type_more.size(); j++) {
                        list.add(temp.type_more.get(j).key_name);
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                            android.R.layout.simple_spinner_item, list);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinner.setAdapter(adapter);
                    for (int j = 0; j < temp.type_more.size(); j++) {
                        if (temp.type_more.get(j).key_value.equalsIgnoreCase(temp.value)) {
                            spinner.setSelection(j);
                            break;
                        }
                    }
                    spinner.setTag(temp.name);
                } else if (temp.type.equalsIgnoreCase("date")) {
                    v = inflater.inflate(R.layout.iamhere_apply_datepicker, null);
                    ((TextView) v.findViewById(R.id.title)).setText(temp.name_cn + ":");
                    // Date row. The picker opens on today's date; confirming stores getTime() in
                    // baoming_birth and shows it on the button now held in show_picker, and
                    // cancelling leaves both unchanged.
                    show_picker = (Button) v.findViewById(R.id.show_picker);
                    show_picker.setOnClickListener(v1 -> {
                        // 自定义布局
                        View customView = LayoutInflater.from(IAmHereApplyActivity.this).inflate(R.layout.timepicker, null);
                        // 年月日选择器
                        ScreenInfo pickerConfigc = new ScreenInfo(IAmHereApplyActivity.this);
                        wheelMain = new WheelMain(customView);
                        wheelMain.screenheight = pickerConfigc.getHeight();
                        Calendar calendar = Calendar.getInstance();
                        int year = calendar.get(Calendar.YEAR);
                        int month = calendar.get(Calendar.MONTH);
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        wheelMain.initDateTimePicker(year, month, day); // 初始化时间
                        new AlertDialog.Builder(IAmHereApplyActivity.this).setTitle("选择时间").setView(customView)
                                .setCancelable(false).setPositiveButton("确定", (dialog, which) -> {
                                    baoming_birth = wheelMain.getTime();
                                    AppLogger.log(TAG,"wheelMain.getTime()99999999999" + wheelMain.getTime());
                                    show_picker.setText(wheelMain.getTime()); // 选择时间后，显示到输入框
                                }).setNegativeButton("取消", (dialog, which) -> {

                                }).show();

                    });
                    show_picker.setTag(temp.name);
                } else if (temp.type.equalsIgnoreCase("checkbox")) {
                    v = inflater.inflate(R.layout.iamhere_apply_checkbox, null);
                    ((TextView) v.findViewById(R.id.title)).setText(temp.name_cn);
                    LinearLayout checkbox_group = (LinearLayout) v
                            .findViewById(R.id.checkbox_group);
                    for (int k = 0; k < temp.type_more.size(); k++) {
                        @SuppressWarnings("static-access")
                        CheckBox checkbox = (CheckBox) inflater.inflate(
                                R.layout.iamhere_apply_checkbox_line, null);
                        // Example for the check below: value "a,bc" becomes ",a,bc,", which
                        // contains ",bc," but not ",b,", so only the "bc" box is pre-checked.
                        checkbox.setText(temp.type_more.get(k).key_name);
                        // A box is pre-checked when its key_value is one of the stored value's
                        // comma-separated entries.
                        if (("," + temp.value + ",").contains("," + temp.type_more.get(k).key_value + ","))
                            checkbox.setChecked(true);
                        checkbox.setTag(temp.value);
                        checkbox_group.addView(checkbox);
                    }
                    checkbox_group.setTag(temp.name);
                } else if (temp.type.equalsIgnoreCase("pcode")) {
                    // Image-code row: CodeUtils draws a bitmap, and tapping it draws a new one;
                    // save() reads nothing from this row.
                    v = inflater.inflate(R.layout.photo_pcode, null);
                    ((TextView) v.findViewById(R.id.textView3)).setText(temp.name_cn);
                    ImageView photoCode = (ImageView) v.findViewById(R.id.photocode);

                    codeUtils = CodeUtils.getInstance();
                    Bitmap bitmap = codeUtils.createBitmap();
                    photoCode.setImageBitmap(bitmap);

                    photoCode.setOnClickListener(v1 -> photoCode.setImageBitmap(codeUtils.createBitmap()));

                } else if (temp.type.equalsIgnoreCase("code")) {
                    // Code row. The button's R.id.value tag holds the name of the input field that
                    // carries the phone number, R.id.url the request endpoint, and R.id.name_type
                    // the label the countdown restores.
                    v = inflater.inflate(R.layout.iamhere_apply_code, null);
                    ((TextView) v.findViewById(R.id.title)).setText(temp.name_cn + ":");
                    AppLogger.log(TAG, "验证码里面的v是=====" + v + "-----");

                    EditText et = (EditText) v.findViewById(R.id.et);
                    et.setMaxEms(temp.max_size);
                    et.setTag(temp.name);
                    Button btn = (Button) v.findViewById(R.id.btn);
                    btn.setText(isChinesePlayer ? temp.name_type : "get code");
                    btn.setTag(R.id.value, temp.value);
                    btn.setTag(R.id.url, temp.type_url);
                    btn.setTag(R.id.name_type, temp.name_type);
                    versions = tool.getVersionName(IAmHereApplyActivity.this);
                    AppLogger.log(TAG, "版本号是=====" + versions);
                    // Order matters: the phone number is read, the time token goes into pcode, and
                    // pecode = MD5(MD5(flipped phone) + NMD5.slat + converted time) is built
                    // before clickTypeUrl hands both to the request thread.
                    btn.setOnClickListener(v12 -> {
                        String monitorPhone = getnumber(v12);

                        pcode = TimetoDataUtil.get();
                        AppLogger.log(TAG, "第一次的pcodepcode" + pcode);
                        String pcodeInterValTime = TimetoDataUtil.zhuanhuan(pcode);

                        String tempString = stringTool.getFlipString2(monitorPhone);
                        String encodeTempString = NMD5.encode(tempString);
                        pecode = NMD5.encode(encodeTempString + NMD5.slat + pcodeInterValTime);

                        AppLogger.log(TAG, "监护人电话:=======" + monitorPhone);
                        AppLogger.log(TAG, "time=======" + pcodeInterValTime);
                        AppLogger.log(TAG, "firstPecode======" + encodeTempString);
                        AppLogger.log(TAG, "pecode:" + pecode);

                        clickTypeUrl(v12);
                    });
                } else if (temp.type.equalsIgnoreCase("img")) {
                    // Image row: a tap goes to click_img, and the picked file's path later ends up
                    // in this ImageView's tag, which save() uploads.
                    v = inflater.inflate(R.layout.iamhere_apply_img, null);
                    ((TextView) v.findViewById(R.id.title)).setText(temp.name_cn + ":");
                    v.findViewById(R.id.img).setOnClickListener(v13 -> click_img(v13));
                }
                // Unknown types produce no row; ids then skip a number, but findRow matches ids
                // rather than positions, so later rows are still found.
                if (v == null)
                    continue;
                v.setId(i);
                ll.addView(v);
            }
            // This agreement row appears only when tip_text is set, and save() then requires its
            // R.id.apply_agree checkbox to be ticked.
            if (data.tip_info != null && !tool.isStrEmpty(data.tip_info.tip_text)) {
                View v = inflater.inflate(R.layout.iamhere_apply_agree, null);
                v.findViewById(R.id.agree).setOnClickListener(arg0 -> notes(arg0));
                ll.addView(v);
            }
            // Submit row, labelled in Chinese or English according to isChinesePlayer, and wired
            // to save().
            View v = inflater.inflate(R.layout.iamhere_apply_finish, null);

            if (isChinesePlayer)
                ((Button) v.findViewById(R.id.button1)).setText("提交");
            else
                ((Button) v.findViewById(R.id.button1)).setText("Submit");

            v.findViewById(R.id.button1).setOnClickListener(v14 -> save(v14));
            ll.addView(v);

            if (data.tip_info != null && !tool.isStrEmpty(data.tip_info.ad_fileUrl)) {
                bottom = new ImageView(this);
                bottom.setImageResource(R.drawable.new_jiaodian);
                ll.addView(bottom);
                xutilsBitmap.downImgAndMatchWidth(bottom, data.tip_info.ad_fileUrl, 0, 0);
            }
        }
    }

    /**
     * saveResult is written by the save thread and read on the main thread in mHandler case 3,
     * which only the save thread sends.
     */
    String save_url;
    Data data;
    IAmHereSave saveResult;
    /**
     * Last URL-encoded phone value found by getnumber; it keeps its old value when no row matches.
     */
    private String number;
    WheelMain wheelMain;

    @SuppressWarnings("unchecked")
    public void save(View view) {
        if (data == null) {
            mToast.loading(IAmHereApplyActivity.this);
        } else if (data.tip_info != null && !tool.isStrEmpty(data.tip_info.tip_text)
                && !((CheckBox) findViewById(R.id.apply_agree)).isChecked()) {
            mToast.show(IAmHereApplyActivity.this, "您需要勾选"
                    + ((TextView) findViewById(R.id.agree)).getText().toString());
        } else if (isClick != null && !isClick.isChecked()) {
            mToast.show(IAmHereApplyActivity.this, "请阅读并勾选协议");
        } else {
            Map<String, String> nameValuePairs = new HashMap<String, String>();
            Map<String, String> files = new HashMap<String, String>();
            LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
            for (int i = 0; i < data.list.size(); i ++){
                Format temp = data.list.get(i);
                String value = "";
                String value2 = "";
                // Form rows are read back by the view id that init() gives each row, which is the
                // row index, so header views and rows without a view do not shift the lookup.
                View v = findRow(ll, i);
                // Text, select, radio, checkbox and code values are URL-encoded; province, city,
                // country and date values are put in as they are.
                if (temp.type.equalsIgnoreCase("select")) {
                    spinner = (Spinner) v.findViewById(R.id.spinner1);
                    value = tool.urlCode(temp.type_more.get(spinner.getSelectedItemPosition()).key_value);
                } else if (temp.type.equalsIgnoreCase("textarea")) {
                    EditText et = (EditText) v.findViewById(R.id.et);
                    value = tool.urlCode(et.getText().toString());
                } else if (temp.type.equalsIgnoreCase("radio")) {
                    RadioGroup rg = (RadioGroup) v.findViewById(R.id.rg);
                    // getCheckedRadioButtonId is -1 when nothing is checked, giving an empty
                    // value; otherwise the id is the type_more index set in init().
                    value = rg.getCheckedRadioButtonId() < 0 ? "" : tool.urlCode(temp.type_more.get(rg.getCheckedRadioButtonId()).key_value);
                } else if (temp.type.equalsIgnoreCase("input")
                        && !(temp.name.equals("select_city")
                        || temp.name.equals("select_province") || temp.name.equals("select_country"))) {

                    EditText et = (EditText) v.findViewById(R.id.et);
                    AppLogger.log(TAG, "拿到的v=====" + v + "5468496846546");
                    AppLogger.log(TAG, "拿到的et=====" + et + "5468496846546");
                    value = tool.urlCode(et.getText().toString());
                } else if (temp.type.equalsIgnoreCase("input") && temp.name.equals("select_city")) {
                    spinner = (Spinner) v.findViewById(R.id.spinner1);
                    value = city;
                    AppLogger.log(TAG, "spinner" + province);
                }
                else if (temp.type.equalsIgnoreCase("input") && temp.name.equals("select_province")) {
                    spinner = (Spinner) v.findViewById(R.id.spinner1);
                    value = province;
                    AppLogger.log(TAG, "spinner" + province);
                }
                else if (temp.type.equalsIgnoreCase("input")
                        && temp.name.equals("select_country")) {
                    value = foreignCountry;
                    AppLogger.log(TAG, "foreignCountryforeignCountryforeignCountry" + value);
                } else if (temp.type.equalsIgnoreCase("date")) {
                    Button show_picker = (Button) v.findViewById(R.id.show_picker);
                    value = baoming_birth;
                    AppLogger.log(TAG, "datePicker" + baoming_birth);
                } else if (temp.type.equalsIgnoreCase("checkbox")) {
                    LinearLayout checkbox_group = (LinearLayout) v
                            .findViewById(R.id.checkbox_group);
                    value = "";
                    // Joins the checked keys with commas and drops the trailing one: boxes "a" and
                    // "c" checked gives "a,c," and then "a,c" before encoding.
                    for (int k = 0; k < temp.type_more.size(); k++) {
                        CheckBox checkbox = (CheckBox) checkbox_group.getChildAt(k);
                        if (checkbox.isChecked())
                            value += temp.type_more.get(k).key_value + ",";
                    }
                    if (value.length() != 0)
                        value = tool.urlCode(value.substring(0, value.length() - 1));
                } else if (temp.type.equalsIgnoreCase("code")) {
                    EditText et = (EditText) v.findViewById(R.id.et);
                    AppLogger.log(TAG, "拿到的v=====" + v + "5468496846546");
                    AppLogger.log(TAG, "zaici拿大刀的事都et" + et + "-----");
                    value = tool.urlCode(et.getText().toString());
                } else if (temp.type.equalsIgnoreCase("img")) {
                    // 未选择图片时Tag为空
                    Object imgTag = v.findViewById(R.id.img).getTag();
                    value2 = imgTag == null ? "" : imgTag.toString();
                }

                // Keys are URL-encoded field names; a non-empty text value wins over a file path,
                // and a row with neither is left out.
                if (temp.is_select && tool.isStrEmpty(value) && tool.isStrEmpty(value2)) {
                    mToast.show(IAmHereApplyActivity.this, data.list.get(i).name_cn + getResources().getString(R.string.new_order_not_null));
                    return;
                } else if (!tool.isStrEmpty(value)) {
                    nameValuePairs.put(tool.urlCode(temp.name), value);
                } else if (!tool.isStrEmpty(value2)){
                    files.put(tool.urlCode(temp.name), value2);
                }
            }
            String mUid;
            // Sends login_uid "0" when nobody is logged in.
            if (User.user == null) {
                mUid = "0";
            } else {
                mUid = User.user.uid + "";
            }

            nameValuePairs.put(tool.urlCode("login_uid"), mUid);
            // When offline nothing is sent and no message is shown.
            if (NetCheckReceiver.isConn(IAmHereApplyActivity.this)) {
                showDialog(IAmHereApplyActivity.this);
                new save(nameValuePairs, files).start();
            }
        }
    }

    /**
     * Submits both maps to save_url with uid. A qingshao result with a non-zero status posts 8,
     * otherwise a TipInfo result posts 6, otherwise an error object posts 3 with its message; a
     * null result posts 1 and a thrown NetWorkError posts 2. If none of those parts is set, no
     * message goes out and the loading dialog stays up.
     */
    class save extends Thread {
        Map<String, String> nameValuePairs;
        Map<String, String> files;

        public save(Map<String, String> com, Map<String, String> files) {
            this.nameValuePairs = com;
            this.files = files;
        }

        @Override
        public void run() {
            super.run();
            try {
                saveResult = NetWorkGetter.iamhere_save(save_url, nameValuePairs, files, uid);// 对接提交数据的接口
                @SuppressWarnings("unused")
                Type ptype = new Type();
                AppLogger.log(TAG, "支付订单号_erro" + (saveResult != null && saveResult.e != null ? saveResult.e.error : null));
                if (saveResult != null) {
                    if (saveResult.qingshao != null && saveResult.qingshao.user_status != 0)
                        // 返回结果是要去获取青少年二维码
                        mHandler.sendMessage(mHandler.obtainMessage(8, saveResult.qingshao));
                    else if (saveResult.t != null)
                        mHandler.sendMessage(mHandler.obtainMessage(6, saveResult.t));
                    else if (saveResult.e != null)
                        mHandler.sendMessage(mHandler.obtainMessage(3, saveResult.e.message));
                } else
                    mHandler.sendEmptyMessage(1);
            } catch (NetWorkError e) {
                mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
                AppLogger.log(TAG, "e.message========================" + e.message);
            }
        }
    }

    /**
     * On OK, opens LoginActivity and posts a LoginStateBean event when no user is logged in or the
     * uid is 0, then closes the dialog and finishes the activity in every case.
     */
    protected void showOKTishi(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(IAmHereApplyActivity.this)
                .setTitle(getResources().getString(R.string.prompt)).setMessage(message)
                .setPositiveButton(getResources().getString(R.string.ok),
                        (dialog, which) -> {
                            User_info user = User.user;
                            if (user == null || user.uid == 0) {
                                EventBusHelper.getInstance().post(new LoginStateBean(true));
                                Intent intent = new Intent(IAmHereApplyActivity.this,
                                        LoginActivity.class);
                                startActivity(intent);
                            }
                            dialog.dismiss();
                            finish();
                        });
        builder.show();
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            dismissDialog();
            int c = msg.what;
            AppLogger.log(TAG, "mHandler:handleMessage:" + c);
            switch (c) {
                case 0:
                    init();
                    break;
                case 1:
                    mToast.error(IAmHereApplyActivity.this);
                    break;
                case 2:
                    showTishi(msg.obj.toString());
                    AppLogger.log(TAG, "AImHereActivity11111111111111111111111111111");
                    break;
                case 3:
                    AppLogger.log(TAG, "AImHereActivity222222222222222222222");
                    // With no order number the reply is shown and OK finishes the activity.
                    // Otherwise the user can open OrderPayDetailActivity with request code 1000;
                    // onActivityResult finishes this screen when that returns result 1001.
                    if (tool.isStrEmpty(saveResult.e.order_number)) {
                        AppLogger.log(TAG, "AImHereActivity3333333333333333333333333");
                        showOKTishi(msg.obj.toString());
                    } else {
                        new AlertDialog.Builder(IAmHereApplyActivity.this).setTitle("提示")
                                .setCancelable(false)
                                .setIcon(android.R.drawable.ic_dialog_info)
                                .setMessage(msg.obj.toString())
                                .setPositiveButton("立即付款", (dialog, which) -> {
                                    Intent intent = new Intent(IAmHereApplyActivity.this,
                                            OrderPayDetailActivity.class);
                                    intent.putExtra("order_number",
                                            saveResult.e.order_number);
                                    startActivityForResult(intent, 1000);
                                }).setNegativeButton("稍后付账", null).show();
                    }
                    break;
                case 5:
                    mToast.OutOfMemoryError(IAmHereApplyActivity.this);
                    break;
                case 6:
                    // The save reply's TipInfo goes through the same status rules as at load, and
                    // this screen closes when judge_ticket returns true.
                    if (judge_ticket((TipInfo) msg.obj))
                        finish();
                    break;
                case 7:
                    AppLogger.log(TAG, "AImHereActivity444444444444444444444");
                    break;
                case 8:
                    judge_qingshao((Qingshao_add) msg.obj);
                    AppLogger.log(TAG, "AImHereActivity555555555555555555555555");
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Sends one verification-code request. param is the encoded phone value and v is the app
     * version name.
     */
    class click_type_url extends Thread {
        public String url, param, pcode, pecode, v;

        public click_type_url(String url, String param, String pcode, String pecode, String v) {
            this.url = url;
            this.param = param;
            this.pcode = pcode;
            this.pecode = pecode;
            this.v = v;
        }

        @Override
        public void run() {
            try {
                NetWorkError netError = NetWorkGetter.iamhere_type_url(url, param, pcode, pecode, v);

                if (netError != null)
                    mHandler1.sendMessage(mHandler1.obtainMessage(2, netError.message));
                else
                    mHandler1.sendEmptyMessage(1);
            } catch (NetWorkError e) {
                mHandler1.sendMessage(mHandler1.obtainMessage(3, e.message));
            }
        }
    }

    /**
     * The button's value tag names the field to read and its url tag is the endpoint. Both must be
     * set, a matching input or textarea row (by name, ignoring case) must exist, and its text must
     * not be empty, each failure showing its own toast. Being offline only shows a toast; the
     * request thread is still started.
     */
    public void clickTypeUrl(View v) {
        String name = v.getTag(R.id.value).toString();
        String url = v.getTag(R.id.url).toString();
        String value = "";
        String name_cn = "";

        if (tool.isStrEmpty(url)) {
            mToast.show(IAmHereApplyActivity.this, "未定义操作");
            return;
        }

        if (tool.isStrEmpty(name)) {
            mToast.show(IAmHereApplyActivity.this, "未定义操作参数");
            return;
        }

        LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
        for (int i = 0; i < data.list.size(); i++) {
            Format temp = data.list.get(i);
            View v2 = findRow(ll, i);
            if (v2 == null)
                continue;
            if (temp.type.equalsIgnoreCase("input")) {
                EditText et = (EditText) v2.findViewById(R.id.et);
                if (temp.name.equalsIgnoreCase(name)) {
                    value = tool.urlCode(et.getText().toString());
                    AppLogger.log(TAG, "验证码里的value值---------------name" + name);
                    AppLogger.log(TAG, "验证码里的value值对应的输入框是哪个 ---------------temp.name" + temp.name);
                    AppLogger.log(TAG, "findRow(ll, i);" + v2.toString());

                    AppLogger.log(TAG, "电话号码 ---------------" + temp.name + et.getText().toString());
                    AppLogger.log(TAG, "value ---------------" + temp.name + value);
                    name_cn = temp.name_cn;
                    break;
                }
            } else if (temp.type.equalsIgnoreCase("textarea")) {
                EditText et = (EditText) v2.findViewById(R.id.et);
                if (temp.name.equalsIgnoreCase(name)) {
                    value = tool.urlCode(et.getText().toString());
                    AppLogger.log(TAG, "value====" + value);
                    name_cn = temp.name_cn;
                    break;
                }
            }
        }
        if (tool.isStrEmpty(name_cn)) {
            mToast.show(IAmHereApplyActivity.this, "未找到对应参数");
            return;
        }
        if (tool.isStrEmpty(value)) {
            mToast.show(IAmHereApplyActivity.this, name_cn + "不能为空");
            return;
        }
        if (!NetCheckReceiver.isConn(IAmHereApplyActivity.this))
            mToast.show(IAmHereApplyActivity.this, getString(R.string.no_network));
        AppLogger.log(TAG, "准备获取验证码:" + "url" + url + "\nvalue:" + value + "\npcode:" + pcode + "\npecode:" + pecode + "\nversions:" + versions);
        showDialog(IAmHereApplyActivity.this);
        new click_type_url(url, value, pcode, pecode, versions).start();
    }

    /**
     * Same lookup as clickTypeUrl, but limited to input rows and searching container, which is the
     * same R.id.ll view. There is no break, so the last matching row wins; the result is
     * URL-encoded, kept in number and returned.
     */
    public String getnumber(View v) {
        String name = v.getTag(R.id.value).toString();
        String value = "";

        LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
        for (int i = 0; i < data.list.size(); i++) {
            Format temp = data.list.get(i);
            View v2 = findRow(container, i);
            if (v2 == null)
                continue;
            if (temp.type.equalsIgnoreCase("input")) {// 这里得到的是edittext的id
                EditText et = (EditText) v2.findViewById(R.id.et);
                if (temp.name.equalsIgnoreCase(name)) {
                    value = et.getText().toString();
                    number = tool.urlCode(value);
                }
            }
        }
        return number;
    }

    /**
     * Linear scan over direct children only, returning the first child with the given id or null.
     * With rows whose ids are 0, 1 and 3, findRow(ll, 2) returns null.
     */
    private View findRow(LinearLayout ll, int id) {
        // Each form row added by init() carries its row index as its id.
        for (int k = 0; k < ll.getChildCount(); k++) {
            if (ll.getChildAt(k).getId() == id)
                return ll.getChildAt(k);
        }
        return null;
    }

    /**
     * Acts on user_status and returns true only for 1, which opens QingshaoErweimaActivity with
     * the uid. -1 shows the message. 2 shows the message and marks the container not clickable,
     * which leaves its children's own click handling in place. Other values and a null argument do
     * nothing.
     */
    boolean judge_qingshao(Qingshao_add ticket_info) {
        if (ticket_info != null) {
            int status = ticket_info.user_status;
            switch (status) {
                case -1:
                    showTishi(ticket_info.user_status_message);
                    break;
                case 1:
                    Intent intent = new Intent(IAmHereApplyActivity.this,
                            QingshaoErweimaActivity.class);
                    intent.putExtra("uid", ticket_info.uid);
                    startActivity(intent);
                    return true;
                case 2:
                    showTishi(ticket_info.user_status_message);
                    LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
                    ll.setClickable(false);
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Acts on apply_status: -1 and 0 show apply_message and return true; 1 opens
     * MyTicketDetailActivity with the ticket name and user_ticket_id and returns true; 2 shows the
     * message and returns false. Any other value, or null, returns false.
     */
    boolean judge_ticket(TipInfo ticket_info) {
        if (ticket_info != null) {
            int status = ticket_info.apply_status;
            switch (status) {
                case -1:
                    showTishi(ticket_info.apply_message);
                    return true;
                case 0:
                    showTishi(ticket_info.apply_message);
                    return true;
                case 1:
                    int id = ticket_info.user_ticket_id;
                    AppLogger.log(TAG, "11111111111111111111111111111-----" + id);
                    Intent intent = new Intent(IAmHereApplyActivity.this,
                            MyTicketDetailActivity.class);
                    intent.putExtra("title", ticket_info.ticket_name);
                    intent.putExtra("user_ticket_id", ticket_info.user_ticket_id);
                    startActivity(intent);
                    return true;
                case 2:
                    showTishi(ticket_info.apply_message);
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hides the keyboard for touches that no child consumed, and returns true to consume the
        // event.
        phoneTool.closeInput(this);
        return true;
    }

    /**
     * 弹出提示框
     */
    private void showTishi(String message) {
        // The message goes into a white, centred, 18sp TextView padded by the dp_10 dimension and
        // is also set as the dialog message; OK only dismisses.
        TextView t = new TextView(this);
        t.setText(message);
        int padding = (int) getResources().getDimension(R.dimen.dp_10);
        t.setPadding(padding, padding, padding, padding);
        t.setGravity(Gravity.CENTER);
        t.setTextColor(getResources().getColor(R.color.white));
        t.setTextSize(18);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.prompt))
                .setMessage(message).setView(t)
                .setPositiveButton(getResources().getString(R.string.ok),
                        (dialog12, which) -> dialog12.dismiss());
        dialog.show();
    }

    public void click_img(View v) {
        // Remembers which ImageView was tapped so the picked file can be applied to it later; type
        // 0 is the request type that onGetToImage handles.
        img = (ImageView) v;
        showFromWhere(0);
    }

    ImageView img;

    @Override
    public void onGetToImage(int type, File file, Uri uri) {
        // Only type 0, the one click_img requests, is handled; other types are ignored.
        if (type == 0) {
            setPicToView(file);
        }
    }

    private void setPicToView(File file) {
        // Decodes the whole file into a bitmap for the preview; the absolute path is stored in the
        // tag because save() uploads from that path.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        img.setImageBitmap(bitmap);
        img.setTag(file.getAbsolutePath());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning activity that reports 1001 closes this screen, whatever the request code.
        if (resultCode == 1001)
            finish();
    }

    /**
     * Reads every T_Province row, using ProSort as the code and ProName as the name; any exception
     * leaves a partial or empty list. The database is closed before the adapter is set.
     */
    private void initProvinceSpinner() {
        dbm = new CityDataBaseManager(this);
        dbm.openDatabase();
        db = dbm.getDatabase();
        List<CityItem> allItemList = new ArrayList<>();
        try {
            Cursor cursor = db.rawQuery("select * from T_Province", null);
            while (cursor.moveToNext()) {
                String ProSort = cursor.getString(cursor.getColumnIndex("ProSort"));
                String ProName = cursor.getString(cursor.getColumnIndex("ProName"));
                CityItem item = new CityItem();
                item.setName(ProName);
                item.setPcode(ProSort);
                allItemList.add(item);
            }
            cursor.close();
        } catch (Exception e) {
        }
        dbm.closeDatabase();
        db.close();

        CitySpinnerAdapter citySpinnerAdapter = new CitySpinnerAdapter(
                this, allItemList);

        spinner.setAdapter(citySpinnerAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View v,
                                       int position, long id) {
                // Stores the trimmed name and code, then finds the city spinner by its tag and
                // points the static spinner at it before calling initCitySpinner, which works on
                // that field.
                province = ((CityItem) parent.getItemAtPosition(position)).getName()
                        .trim();
                pcode = ((CityItem) parent.getItemAtPosition(position)).getPcode();
                Spinner citySpinner = container.findViewWithTag("select_city");
                if (citySpinner != null) {
                    spinner = citySpinner;
                    initCitySpinner(pcode);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Loads the T_City rows whose ProID equals the given code, passed as a bound argument, storing
     * CitySort as each item's code; exceptions leave the list empty. Afterwards it tries to select
     * locationCity.
     */
    public void initCitySpinner(String pcode) {

        dbm = new CityDataBaseManager(this);
        dbm.openDatabase();
        db = dbm.getDatabase();
        String sql = "";
        List<CityItem> allItemList = new ArrayList<CityItem>();
        try {
            String ProID = pcode;
            sql = "select * from T_City where ProID=?";
            Cursor cursor = db.rawQuery(sql, new String[]{ProID});
            while (cursor.moveToNext()) {
                String CitySort = cursor.getString(cursor.getColumnIndex("CitySort"));
                String CityName = cursor.getString(cursor.getColumnIndex("CityName"));
                CityItem item = new CityItem();
                item.setName(CityName);
                item.setPcode(CitySort);
                allItemList.add(item);
            }
            cursor.close();
        } catch (Exception e) {
        }
        dbm.closeDatabase();
        db.close();

        CitySpinnerAdapter citySpinnerAdapter = new CitySpinnerAdapter(IAmHereApplyActivity.this, allItemList);

        spinner.setAdapter(citySpinnerAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // The trimmed name becomes city, the value save() sends for select_city.
                city = ((CityItem) parent.getItemAtPosition(position)).getName().trim();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        setSpinnerItemSelectedByValue(spinner, locationCity);
    }

    /**
     * Selects the first item whose trimmed name equals value. The loop bound comes from the static
     * spinner while items come from the argument, so callers must pass the static spinner itself,
     * as initCitySpinner does.
     */
    public static void setSpinnerItemSelectedByValue(Spinner spinner, String value) {
        if (value == "") {
            return;
        }
        int k = IAmHereApplyActivity.spinner.getAdapter().getCount();
        for (int i = 0; i < k; i++) {
            if (((CityItem) spinner.getItemAtPosition(i)).getName().trim()
                    .equals(value)) {
                spinner.setSelection(i, true);
                break;
            }
        }
    }

    /**
     * Renders the given String array, reusing convertView: drop-down rows are centred at 15sp, and
     * the closed view gets 15sp text with a 3-pixel left margin.
     */
    public class MySpinnerAdapter extends ArrayAdapter<String> {
        Context ctx;
        String objects[];

        public MySpinnerAdapter(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);
            this.objects = objects;
            this.ctx = context;
        }

        @Override
        public View getDropDownView(final int position, View convertView,
                                    ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(ctx);
                convertView = inflater.inflate(
                        android.R.layout.simple_spinner_dropdown_item, parent,
                        false);
            }
            TextView tv = (TextView) convertView.findViewById(android.R.id.text1);

            AppLogger.log(TAG, "position" + position);
            tv.setText(objects[position]);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(15);

            return convertView;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(ctx);
                convertView = inflater.inflate(
                        android.R.layout.simple_spinner_item, parent, false);
            }

            LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            Params.setMargins(3, 0, 0, 0);
            TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
            tv.setText(objects[position]);
            tv.setTextSize(15);
            tv.setLayoutParams(Params);

            return convertView;

        }
    }
}
