/*
 * Displays one event's hole results for a chosen round, using a portrait or landscape layout, and
 * lets the user switch round tabs and the men's or women's group. HoleFetchThread fetches data off
 * the main thread and stores it in twelve Globals slots (six rounds times two groups). It then
 * hands the data to MHandler, which sets the static sr and runs either init() for a full screen
 * setup or checkData() to rebuild only the list adapter. init() leads to processForPar(), whose
 * message 9 calls onConfigurationChanged2(); for a started event that calls setCheck(), which
 * starts the next fetch with sameOrientation set. Ads, sharing and links to related screens read
 * the loaded sr, and leaving through back or finish(View) clears the Globals cache.
 */
package com.mivilia.game.bidong;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.DefaultActivity;
import com.mivilia.MulitPointTouchListener;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.WebUidShareActivity;
import com.mivilia.bobao.BoBaoActivity;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.math.Mathcenter_1Activity;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.photobig.DragImageView;
import com.mivilia.tool.mToast;
import com.mivilia.tool.screenTool;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.util.ShareUtils;
import com.mivilia.vo.Ad;
import com.mivilia.waika2015.Globals;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;

import app.loading.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 个人赛单洞
 */

public class ScoreLiveGerenHoleDetailActivity extends DefaultActivity {
    private static final String TAG = "ScoreLiveGerenHoleDetai";
    /**
     * Holds the data currently on screen. It is static, so it is shared by every instance of this
     * activity and outlives one instance. It is only assigned on the main thread: by the handler,
     * onCreate's cache lookup or getSr(); refresh() clears it.
     */
    public static GerenHole sr;
    /**
     * Written as the layout changes in onConfigurationChanged2(); it starts as portrait.
     */
    int orientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Event id taken from the "sid" intent extra, default 0. It is sent with every fetch and to
     * the group list screen.
     */
    int event_id;
    private Spinner Sp_nannv;
    private ImageView zhanwei;
    /**
     * Id of the round currently requested. It starts from the "fz_id" extra (default -1) and is
     * replaced from sr.fenzhan_list when a tab is picked.
     */
    int fz_id;
    /**
     * Ids of the 18 par cells in the landscape header. processPar() writes sr.par[i] into cell i,
     * so sr.par must have at most 18 entries.
     */
    private int[] pars_txt = new int[]{R.id.TextView01, R.id.TextView02, R.id.TextView03, R.id.TextView04,
            R.id.TextView05, R.id.TextView06, R.id.TextView07, R.id.TextView08, R.id.TextView09, R.id.TextView10,
            R.id.TextView11, R.id.TextView12, R.id.TextView13, R.id.TextView14, R.id.TextView15, R.id.TextView16,
            R.id.TextView17, R.id.TextView18};
    private View pars;
    ListView listview1;
    /**
     * Every result from a background thread reaches the UI through this handler on the main
     * thread.
     */
    MHandler mHandler = new MHandler(this);
    ImageView share_logo;
    private ScoreLiveGerenLeaderboardAdapterForV adpaterV;
    private ScoreLiveGerenLeaderboardAdapterForH adapterH;
    private ImageView top_ad, icon;
    ImageView bottom_ad;
    private TextView top_btn, tv_temp_type;
    private Dialog loadingDialog;
    boolean intro_back = false;
    private List<Ad> ad_list;
    private String versions;
    private ArrayAdapter<String> nanOrNvAdapter;
    private Dialog mAdDialog;
    private ImageView mIvPiaofuAdIcon, mIvTopAdData;
    private Button mBtnClose;
    private RelativeLayout mRlTopAd;
    private TextView mTvTopAdTitle;
    private TextView mTvTopAdViewNum;
    private TextView mTvTopAdView;
    private static final String GUANGGAO_START_TIME = "guanggao_start_time";
    private static final String START_TIME_KEY = "starttime";
    private static final String IS_FIRST = "is_first";
    /**
     * Key for a flag that onCreate resets to false and getBottomAd() sets to true when the timed
     * floating ad is shown again.
     */
    private static final String IS_ONE_HOUR_LATER = "is_one_hour_later";


    /**
     * The seven round tabs. Each button's tag holds its 0-based index, which setCheck() parses and
     * compares.
     */
    int[] check_group = new int[]{R.id.r1, R.id.r2, R.id.r3, R.id.r4, R.id.r5, R.id.r6, R.id.r7};
    /**
     * 0-based index of the selected round tab. It also picks the Globals cache slot, so only 0 to
     * 5 have a slot.
     */
    private int currentCheckId = 0;

    /**
     * Hides the shared loading dialog if it is up. The handler calls this for every message,
     * success or error.
     */
    private void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Creates the loading dialog on first use and then reuses it. A second call while it is
     * showing does nothing, so overlapping fetches show a single dialog. Back can cancel it, but a
     * touch outside cannot.
     */
    private void showDialog(Context context) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        } else if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(context, "");
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);

        }
        loadingDialog.show();
    }

    /**
     * Holds the activity through a weak reference, so pending messages don't keep a closed screen
     * alive. Messages that arrive after destroy are dropped.
     */
    static class MHandler extends Handler {
        WeakReference<ScoreLiveGerenHoleDetailActivity> mActivity;

        MHandler(ScoreLiveGerenHoleDetailActivity activity) {
            mActivity = new WeakReference<ScoreLiveGerenHoleDetailActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ScoreLiveGerenHoleDetailActivity ac = mActivity.get();
            if (ac == null || ac.isDestroyed())
                return;
            ac.dismissDialog();
            // Message codes: 0 carries fetched data, 1 a null result, 2 a network error text, 3 a
            // bitmap for the icon checkbox, 4 an out-of-memory notice, and 9 asks for the
            // orientation-dependent setup.
            switch (msg.what) {
                case 4:
                    mToast.OutOfMemoryError(ac);
                    break;
                case 0:
                    // A result for a tab or group that is no longer selected is dropped while
                    // other data is already shown.
                    if (sr != null && (msg.arg1 != ac.currentCheckId || msg.arg2 != Globals.current_sex))
                        break;
                    sr = (GerenHole) msg.obj;
                    // sameOrientation is set only by setCheck() and teamType() before their fetch.
                    // Their result just rebuilds the adapter. Calling init() here instead would
                    // send message 9 again, which calls setCheck() and starts yet another fetch.
                    if (ac.sameOrientation && sr != null) {
                        ac.checkData();
                        ac.sameOrientation = false;
                    } else if (sr != null) {
                        ac.init();
                    }
                    break;
                case 1:
                    mToast.error(ac);
                    break;
                case 2:
                    mToast.show(ac, msg.obj.toString());
                    break;
                case 3:
                    CheckBox icon = (CheckBox) ac.findViewById(R.id.icon);
                    icon.setBackgroundDrawable(new BitmapDrawable((Bitmap) msg.obj));
                    break;
                case 9:
                    ac.onConfigurationChanged2(ac.getResources().getConfiguration());
                    break;
            }

        }
    }

    /**
     * Rebuilds the list adapter from the current sr. It picks the vertical adapter in portrait,
     * and the horizontal one with list dividers removed in landscape.
     */
    private void checkData() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            adpaterV = new ScoreLiveGerenLeaderboardAdapterForV(sr);
            listview1.setAdapter(adpaterV);
        } else {
            adapterH = new ScoreLiveGerenLeaderboardAdapterForH(sr);
            listview1.setDividerHeight(0);
            listview1.setDivider(null);
            listview1.setAdapter(adapterH);
        }
    }

    /**
     * Fetches one round's hole data off the main thread. On success it stores the result in the
     * Globals cache slot for the group and tab chosen at start, and the handler sets sr.
     */
    class HoleFetchThread extends Thread {
        GerenHole temp;
        String fz_id;
        int checkId;
        int sex;

        /**
         * The currentCheckId argument and the current group are stored, so run() caches the result
         * under the slot that was selected when the fetch began.
         */
        public HoleFetchThread(String fz_id, int currentCheckId) {
            // The group is read from Globals.current_sex here, at construction. Callers must
            // update current_sex before creating the thread, as teamType() does.
            this.fz_id = fz_id;
            this.checkId = currentCheckId;
            this.sex = Globals.current_sex;
        }

        @Override
        public void run() {
            try {
                // A blocking network call; the ids are sent as strings. A null return leads to
                // message 1, and a NetWorkError leads to message 2 with its text.
                temp = NetWorkGetter.getBiDong("" + event_id, fz_id, sex + "");
                if (temp != null) {
                    // A local copy under the static field's name. The static sr is only set later,
                    // by the handler on the main thread.
                    GerenHole sr = temp;
                    // From now on onCreate serves sr from the cache instead of starting with a
                    // fetch, until back or finish(View) resets this flag.
                    Globals.is_set = true;
                    // Group 2 goes to the sr1_0_* slots; group 1 and any other value go to
                    // sr1_1_*. A checkId of 6 matches no case, so that round is delivered but not
                    // cached.
                    if (sex == 2) {
                        switch (checkId) {
                            case 0:
                                Globals.sr1_0_0 = sr;
                                break;
                            case 1:
                                Globals.sr1_0_1 = sr;
                                break;
                            case 2:
                                Globals.sr1_0_2 = sr;
                                break;
                            case 3:
                                Globals.sr1_0_3 = sr;
                                break;
                            case 4:
                                Globals.sr1_0_4 = sr;
                                break;
                            case 5:
                                Globals.sr1_0_5 = sr;
                                break;
                        }
                    } else {
                        switch (checkId) {
                            case 0:
                                Globals.sr1_1_0 = sr;
                                break;
                            case 1:
                                Globals.sr1_1_1 = sr;
                                break;
                            case 2:
                                Globals.sr1_1_2 = sr;
                                break;
                            case 3:
                                Globals.sr1_1_3 = sr;
                                break;
                            case 4:
                                Globals.sr1_1_4 = sr;
                                break;
                            case 5:
                                Globals.sr1_1_5 = sr;
                                break;
                        }
                    }
                    // arg1 and arg2 record the tab and group this result belongs to, so the
                    // handler can drop results that are out of date.
                    mHandler.sendMessage(mHandler.obtainMessage(0, checkId, sex, temp));

                } else {
                    mHandler.sendEmptyMessage(1);
                }
            } catch (NetWorkError e) {
                mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
            }
        }
    }

    /**
     * Looks up the views shared by both layouts. Views that exist in only one layout (zhanwei,
     * pars) are looked up in onCreate.
     */
    private void initView() {

        share_logo = (ImageView) findViewById(R.id.share_logo);
        listview1 = (ListView) findViewById(R.id.listView1);
        top_ad = (ImageView) findViewById(R.id.top_ad);
        bottom_ad = (ImageView) findViewById(R.id.bottom_ad);
        icon = (ImageView) findViewById(R.id.icon);
        Sp_nannv = (Spinner) findViewById(R.id.spinner1);
        tv_temp_type = (TextView) findViewById(R.id.tv_team_type);
        mRlTopAd = (RelativeLayout) findViewById(R.id.rl_top_ad);
        mTvTopAdTitle = (TextView) findViewById(R.id.tv_top_ad_title);
        mTvTopAdViewNum = (TextView) findViewById(R.id.tv_top_ad_view_num);
        mIvTopAdData = (ImageView) findViewById(R.id.iv_top_ad_data);
        mTvTopAdView = (TextView) findViewById(R.id.tv_top_ad_view);
        top_btn = (TextView) findViewById(R.id.top_btn);
    }

    /**
     * Holds fixed string constants for share types. Nothing else in this class reads it.
     */
    Type type = new Type();

    class Type {
        final String share_weixin = "share_weixin";
        final String share_weixin_friends = "share_weixin_friends";
        final String share_sina = "share_sina";
        final String share_yixin = "share_yixin";
        final String share_yixin_friends = "share_yixin_friends";
        final String share_qq = "share_qq";
        final String share_qq_space = "share_qq_space";
        final String share_other = "share_other";
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The orientation is read once at creation to pick the layout. zhanwei exists only in the
        // portrait layout and pars only in the landscape one, so the other stays null.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setContentView(View.inflate(this, R.layout.scorelive_detail_hole_v, null));
            zhanwei = (ImageView) findViewById(R.id.zhanwei);
        } else {
            setContentView(View.inflate(this, R.layout.scorelive_detail_hole_h, null));
            pars = findViewById(R.id.pars);
        }
        initView();
        // The round tab row starts visible. init() hides it in portrait for an event that has not
        // started.
        findViewById(R.id.score).setVisibility(View.VISIBLE);
        versions = tool.getVersionName(this);


        event_id = getIntent().getIntExtra("sid", 0);
        fz_id = getIntent().getIntExtra("fz_id", -1);
        //首次进入 飘浮广告
        SharedPreferences preferences = getSharedPreferences(GUANGGAO_START_TIME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // The stored IS_FIRST defaults to true here, so a first launch saves true. getBottomAd()
        // later reads that as its first-time case and clears it after showing the ad.
        boolean first = preferences.getBoolean(IS_FIRST, true);
        boolean is_one_hour_later = preferences.getBoolean(IS_ONE_HOUR_LATER, true);
        if (first) {
            editor.putBoolean(IS_FIRST, true);
        }
        // Resets the flag on each creation; getBottomAd() sets it back to true when the timed ad
        // reappears.
        if (is_one_hour_later) {
            editor.putBoolean(IS_ONE_HOUR_LATER, false);
        }
        editor.commit();
        Log.e("Globals.is_set", "" + Globals.is_set);

        // With a warm cache, the screen is filled from the Globals slot for the saved group and
        // tab, and no fetch or bottom-ad request is made here. If that slot is empty, sr stays as
        // it was, and init() returns at once when sr is null.
        if (Globals.is_set) {
            switch (Globals.current_sex) {
                // Group 2 goes to sr1_0_*, and every other group value, including the default 1,
                // goes to sr1_1_*. This mirrors the slot choice in HoleFetchThread.
                default:

                    switch (Globals.currentCheckId) {
                        case 0:
                            sr = Globals.sr1_1_0;
                            break;
                        case 1:
                            sr = Globals.sr1_1_1;
                            break;
                        case 2:
                            sr = Globals.sr1_1_2;
                            break;
                        case 3:
                            sr = Globals.sr1_1_3;
                            break;
                        case 4:
                            sr = Globals.sr1_1_4;
                            break;
                        case 5:
                            sr = Globals.sr1_1_5;
                            break;
                    }
                    break;
                case 2:
                    switch (Globals.currentCheckId) {
                        case 0:
                            sr = Globals.sr1_0_0;
                            break;
                        case 1:
                            sr = Globals.sr1_0_1;
                            break;
                        case 2:
                            sr = Globals.sr1_0_2;
                            break;
                        case 3:
                            sr = Globals.sr1_0_3;
                            break;
                        case 4:
                            sr = Globals.sr1_0_4;
                            break;
                        case 5:
                            sr = Globals.sr1_0_5;
                            break;
                    }
                    break;

            }
            init();

        } else {
            // Cold start: clear sr, fetch the round given by fz_id at tab 0, and load the bottom
            // ad in parallel.
            refresh(null);
            getBottomAd();

        }


        // Once the user has closed the top hint, or has seen landscape mode, it stays hidden for
        // later openings.
        if (User.scorelive_detail_hasinit)
            top_btn.setVisibility(View.GONE);
    }

    /**
     * 得到底部广告
     */
    private void getBottomAd() {
        new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

            @Override
            public Object net() {
                // Runs on DataLoader's worker thread; suc() then receives the list of ads.
                return NetWorkGetter.getBiDongAd("ad_bidong", versions);
            }

            @Override
            public void suc(Object o) {
                // The first ad fills the bottom banner. The second, when present, is the floating
                // popup ad.
                ad_list = (List<Ad>) o;
                if (ad_list != null && ad_list.size() > 0) {
                    if (ad_list.size() > 0) {
                        // The bottom banner is downloaded only in portrait, where zhanwei exists.
                        // Its file and Ad are still cached in Globals so onConfigurationChanged2()
                        // can load or click it later.
                        if (zhanwei != null) {
                            xutilsBitmap.downImgAndMatchWidthForBidong(bottom_ad, ad_list.get(0).ad_file,0, zhanwei);

                        }
                        Globals.bottom_ad = ad_list.get(0).ad_file;
                        Globals.ad = ad_list.get(0);
                    }
                    // The floating ad is only considered after the top hint is gone, and only if
                    // the server returned at least two ads.
                    if (top_btn.getVisibility() != View.VISIBLE) {
                        if (ad_list.size() > 1) {
                            //判断广告是否是第一次？
                            SharedPreferences preferences = getSharedPreferences(GUANGGAO_START_TIME, Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            long startime = preferences.getLong(START_TIME_KEY, 0);
                            boolean first = preferences.getBoolean(IS_FIRST, false);
                            Log.e(TAG, "" + first);
                            long nowTime = System.currentTimeMillis();
                            //第一次 或者 已经过了指定的 时间长度
                            if (first) {
                                editor.putBoolean(IS_FIRST, false);
                                editor.putLong(START_TIME_KEY, System.currentTimeMillis());
                                Log.e(TAG, "我是第一次进来----------");
                                creatPiaoFuAd();
                            } else if (nowTime - startime > Globals.AD_TIME_LENGTH * 1000) {
                                editor.putBoolean(IS_ONE_HOUR_LATER, true);
                                editor.putLong(START_TIME_KEY, System.currentTimeMillis());
                                creatPiaoFuAd();
                                Log.e(TAG, "我bububuub是第一次进来----------");
                                Log.e(TAG, "" + Globals.AD_TIME_LENGTH);
                            }
                            // Commits in both branches. When neither branch fired, nothing was
                            // written, so the commit does not change the stored values.
                            editor.commit();

                        }

                    }

                } else {
                    bottom_ad.setVisibility(View.GONE);
                }
            }
        }).client(this);

    }

    /**
     * 创建飘浮广告
     */
    private void creatPiaoFuAd() {
        // 设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mAdDialog = new Dialog(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.scorelive_piaofu_add_layout, null);
        mBtnClose = (Button) view.findViewById(R.id.btn_close);
        mIvPiaofuAdIcon = (ImageView) view.findViewById(R.id.iv_piaofu_ad_icon);
        // Callers must make sure ad_list holds at least two entries; getBottomAd() checks size() >
        // 1 first.
        xutilsBitmap.downImg(mIvPiaofuAdIcon, ad_list.get(1).ad_file, R.drawable.small_load_null);
        mAdDialog.setContentView(view);
        mAdDialog.setCanceledOnTouchOutside(false);
        mAdDialog.show();
        //控制关闭按钮是否隐藏
        if (ad_list.get(1).ad_is_close) {
            mBtnClose.setVisibility(View.VISIBLE);
        } else {
            mBtnClose.setVisibility(View.GONE);
        }
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdDialog.dismiss();
                // 设置横竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        });
        mIvPiaofuAdIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses ad_action when it is set, and otherwise falls back to ad_url as the link
                // target.
                FocusLink.focus_link(ScoreLiveGerenHoleDetailActivity.this,
                        tool.isStrEmpty(ad_list.get(1).ad_action) ? ad_list.get(1).ad_url : ad_list.get(1).ad_action,
                        ad_list.get(1).ad_action_id, ad_list.get(1).ad_logo);
                mAdDialog.dismiss();
                // 设置横竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

            }
        });
    }

    private void setMatchWidthImage(ImageView iv, Bitmap bitmap) {
        /** 铺满屏幕宽度 **/
        iv.setScaleType(ScaleType.CENTER_CROP);
        iv.setImageBitmap(bitmap);
        iv.getLayoutParams().width = User.screenWidth;
        // The ratio comes from the screen width set above, so it holds before the view is laid out.
        // For example, a 1080 px screen showing a 540×200 bitmap gets a height of 400.
        iv.getLayoutParams().height = (int) (((float) User.screenWidth / bitmap.getWidth()) * bitmap.getHeight());/** 使ImageView高度增加至图片该有的高度 **/
        if (zhanwei != null) {
            // In portrait the placeholder view takes the same height as the banner, so the layout
            // below leaves room for it.
            zhanwei.getLayoutParams().height = iv.getLayoutParams().height;
            iv.postInvalidate();
            zhanwei.postInvalidate();
        }
    }

    /**
     * Sets a fixed height from the screen width and scales the width by the bitmap's aspect ratio,
     * using integer arithmetic throughout.
     */
    private void setMathWidthImageForQingshao(ImageView iv, Bitmap bitmap) {
        iv.setScaleType(ScaleType.CENTER_CROP);
        iv.setImageBitmap(bitmap);
        // Evaluated left to right in integers. For a 1080 px screen: 1080*178/1080 = 178, *3/2 =
        // 267, *4/5 = 213.
        iv.getLayoutParams().height = User.screenWidth * 178 / 1080 * 3 / 2 * 4 / 5;
        // The ratio uses integer division first. A 600×200 bitmap gives 600/200 = 3, so 3*213 =
        // 639 px.
        iv.getLayoutParams().width = bitmap.getWidth() / bitmap.getHeight() * iv.getLayoutParams().height;
    }

    /**
     * Clears sr so the handler accepts the next result whatever tab it belongs to, then fetches
     * the round in fz_id. Without a network connection, nothing happens: no dialog and no fetch.
     */
    public void refresh(View view) {
        sr = null;
        if (NetCheckReceiver.isConn(this)) {
            showDialog(ScoreLiveGerenHoleDetailActivity.this);
            new HoleFetchThread("" + fz_id, currentCheckId).start();
        }
    }

    /**
     * Full setup after data first arrives. It selects the tab and round index from sr, loads the
     * event logo, and shows the info page or the par header depending on whether the event has
     * started.
     */
    void init() {
        if (sr == null)
            return;
        for (int i = 0; i < check_group.length; i++) {
            RadioButton rb = (RadioButton) findViewById(check_group[i]);
            // Checks the tab whose position matches the number of rounds, which is the last round;
            // with 3 rounds, r3 is checked.
            if (i + 1 == sr.fenzhan_list.size()) {
                rb.setChecked(true);
            }
        }
        if (!tool.isStrEmpty(sr.fenzhan_lun)) {
            Log.e("LIJING---------", sr.fenzhan_lun);
            // fenzhan_lun is 1-based, so round "2" becomes tab index 1. It must parse as an
            // integer when it is not empty.
            currentCheckId = Integer.parseInt(sr.fenzhan_lun) - 1;
        }

        Log.e("currentChcurrentCheckId", "" + currentCheckId);
        xutilsBitmap.downImg(share_logo, sr.event_logo, R.drawable.null_loads);
        // "N" means not started. The round tabs and par row give way to the event's HTML content,
        // and in portrait the placeholder, refresh button and tab row are also hidden.
        if (sr.event_is_start.equalsIgnoreCase("N")) {

            findViewById(R.id.rl_par).setVisibility(View.GONE);
            findViewById(R.id.ll_info).setVisibility(View.VISIBLE);
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                findViewById(R.id.zhanwei).setVisibility(View.GONE);
                findViewById(R.id.refresh).setVisibility(View.GONE);
                findViewById(R.id.score).setVisibility(View.GONE);
            }
            processForPar();
            processExtraData();
        } else {
            findViewById(R.id.rl_par).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_info).setVisibility(View.GONE);
            // Makes the views hidden by the not-started branch visible again. Here this happens
            // only in landscape; zhanwei is null there, so the null check skips it.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (zhanwei != null)
                    zhanwei.setVisibility(View.VISIBLE);
                findViewById(R.id.refresh).setVisibility(View.VISIBLE);
                findViewById(R.id.score).setVisibility(View.VISIBLE);
            }
            processForPar();
        }
    }

    /**
     * Sets the header parts that depend on sr in both orientations: title, group badge, and the
     * audio, broadcast and group-rank buttons. It also labels the round tabs. It ends by queuing
     * message 9 for the orientation-dependent setup.
     */
    private void processForPar() {
        if (sr.event_is_sex.equalsIgnoreCase("y")) {
            tv_temp_type.setVisibility(View.VISIBLE);


        } else {
            tv_temp_type.setVisibility(View.GONE);
        }
        // The badge follows the current group: 1 shows the men's badge and any other value the
        // women's.
        tv_temp_type.setBackgroundResource(Globals.current_sex == 1 ? R.drawable.bidong_team_nan : R.drawable.bidong_team_nv);
        ((TextView) findViewById(R.id.title)).setText(sr.event_name);
        if (tool.isStrEmpty(sr.event_audio_url)) {
            findViewById(R.id.scorelive_videl).setVisibility(View.GONE);
        } else {
            findViewById(R.id.scorelive_videl).setVisibility(View.VISIBLE);
        }
        // A missing id or "0" means there is no broadcast, so the button is hidden.
        if (tool.isStrEmpty(sr.bobao_id) || sr.bobao_id.equalsIgnoreCase("0")) {
            findViewById(R.id.scorelive_bobao).setVisibility(View.GONE);
        } else {
            findViewById(R.id.scorelive_bobao).setVisibility(View.VISIBLE);
        }
        if (sr.is_show_group_rank.equalsIgnoreCase("Y")) {
            findViewById(R.id.xiaozusai).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.xiaozusai).setVisibility(View.GONE);
        }
        if (!tool.isStrEmpty(sr.event_banner))
            top_ad.setVisibility(View.VISIBLE);

        // Labels the first n tabs with the round names. This assumes the score row has at least as
        // many children as rounds; the loop below handles only 7.
        for (int i = 0; i < sr.fenzhan_list.size(); i++) {
            RadioButton rb = (RadioButton) ((TableRow) findViewById(R.id.score)).getChildAt(i);
            rb.setText(sr.fenzhan_list.get(i).fenzhan_name);
        }
        for (int i = 0; i < 7; i++) {
            if (i < sr.fenzhan_list.size()) {
                ((TableRow) findViewById(R.id.score)).getChildAt(i).setVisibility(View.VISIBLE);
            } else {
                ((TableRow) findViewById(R.id.score)).getChildAt(i).setVisibility(View.GONE);
            }
        }
        // The setup is queued instead of called directly, so it runs after this pass. Going
        // through the handler also dismisses the loading dialog.
        mHandler.sendEmptyMessage(9);
    }

    /**
     * Writes the par values into the landscape header cells. It is only called in landscape, where
     * pars is non-null.
     */
    private void processPar() {
        if (sr != null) {
            for (int i = 0; i < sr.par.length; i++) {
                ((TextView) pars.findViewById(pars_txt[i])).setText(sr.par[i]);
            }
        }
    }

    /**
     * Click handler for a round tab. The view's tag is its 0-based index, as a string.
     */
    public void setCheck(View view) {
        int tag = Integer.parseInt(view.getTag().toString());
        currentCheckId = tag;
        setCheck(tag);
    }

    /**
     * Marks the tapped tab checked and not clickable, so the selected tab cannot be re-requested,
     * and leaves the others clickable. If data exists, it shows the cached round at once and
     * fetches fresh data for it.
     */
    void setCheck(int tag) {
        Globals.is_first_maxlun = false;
        for (int i = 0; i < check_group.length; i++) {
            RadioButton rb = (RadioButton) findViewById(check_group[i]);
            int check_tag = Integer.parseInt(rb.getTag().toString());
            if (check_tag == tag) {
                rb.setChecked(true);
                rb.setClickable(false);
            } else {
                rb.setChecked(false);
                rb.setClickable(true);
            }
        }
        // Before the first data arrives, only the tab state changes; no fetch is made.
        if (sr == null)
            return;
        switch (tag) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                currentCheckId = tag;
                // Saved globally so onCreate and the next onConfigurationChanged2() select the
                // same tab.
                Globals.currentCheckId = currentCheckId;
                if (Globals.current_sex == 2) {
                    switch (tag) {

                        case 0:
                            getSr(Globals.sr1_0_0);
                            break;
                        case 1:
                            getSr(Globals.sr1_0_1);
                            break;
                        case 2:
                            getSr(Globals.sr1_0_2);
                            break;
                        case 3:
                            getSr(Globals.sr1_0_3);
                            break;
                        case 4:
                            getSr(Globals.sr1_0_4);
                            break;
                        case 5:
                            getSr(Globals.sr1_0_5);
                            break;
                    }
                } else {
                    switch (tag) {
                        case 0:
                            getSr(Globals.sr1_1_0);
                            break;
                        case 1:
                            getSr(Globals.sr1_1_1);
                            break;
                        case 2:
                            getSr(Globals.sr1_1_2);
                            break;
                        case 3:
                            getSr(Globals.sr1_1_3);
                            break;
                        case 4:
                            getSr(Globals.sr1_1_4);
                            break;
                        case 5:
                            getSr(Globals.sr1_1_5);
                            break;
                    }
                }
                // getSr() sets this to true when a cached round was found. It is reset here and
                // read by nothing in this class.
                is_exists = false;
                if (NetCheckReceiver.isConn(this)) {
                    showDialog(ScoreLiveGerenHoleDetailActivity.this);
                    if (sr.fenzhan_list != null && sr.fenzhan_list.size() > 0) {
                        // The round id comes from the list at the tab index, so the tab index must
                        // be below fenzhan_list.size().
                        fz_id = Integer.parseInt(sr.fenzhan_list.get(tag).fenzhan_id);
                    }
                    // Set before the fetch so the result only rebuilds the adapter and does not
                    // run init() again.
                    sameOrientation = true;
                    new HoleFetchThread("" + fz_id, currentCheckId).start();
                }
                break;

        }

    }

    private boolean is_exists = false;

    /**
     * Replaces the static sr with the given cached round when it is not null, so the screen shows
     * cached data until the fresh fetch arrives. A null argument leaves sr unchanged.
     */
    private void getSr(GerenHole sr) {
        if (sr != null) {
            ScoreLiveGerenHoleDetailActivity.sr = sr;

            is_exists = true;
            Log.e("static_sr", "" + sr.fenzhan_id);
        }

    }

    /**
     * Clears every cached round and resets group, tab and ad globals to their start values before
     * closing. This way the next opening starts cold with a fetch, as onCreate checks is_set.
     */
    @Override
    public void finish(View view) {
        Globals.sr1_0_0 = null;
        Globals.sr1_0_1 = null;
        Globals.sr1_0_2 = null;
        Globals.sr1_0_3 = null;
        Globals.sr1_0_4 = null;
        Globals.sr1_0_5 = null;
        Globals.sr1_1_0 = null;
        Globals.sr1_1_1 = null;
        Globals.sr1_1_2 = null;
        Globals.sr1_1_3 = null;
        Globals.sr1_1_4 = null;
        Globals.sr1_1_5 = null;
        Globals.current_sex = 1;
        Globals.currentCheckId = 0;
        Globals.is_first_maxlun = true;
        Globals.is_set = false;
        Globals.bo_ad = null;
        Globals.top_ad = null;
        Globals.ad = null;
        finish();
    }

    /**
     * Jumps to round tab 1 (the second round) once data is loaded; otherwise it shows a loading
     * notice.
     */
    public void starttime(View v) {
        if (sr == null) {
            mToast.loading(ScoreLiveGerenHoleDetailActivity.this);
            return;
        }
        if (sr != null) {
            setCheck(1);
            intro_back = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Dismisses the loading dialog before super.onDestroy(), so it is not left showing on a
     * finishing activity.
     */
    @Override
    protected void onDestroy() {
        dismissDialog();
        super.onDestroy();
    }

    /**
     * Shows the bitmap in a full dialog with multi-touch dragging. A null bitmap only shows an
     * error.
     */
    void showBig1(Bitmap bitmap) {
        if (bitmap == null) {
            mToast.error(this);
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.mathcenter_2);
        View view = LayoutInflater.from(this).inflate(R.layout.mathcenter_2weima, null);
        DragImageView image = (DragImageView) view.findViewById(R.id.dragImageView1);
        image.setImageBitmap(bitmap);
        image.setOnTouchListener(new MulitPointTouchListener());
        // imageView1 in this layout acts as the close control.
        view.findViewById(R.id.imageView1).setOnClickListener(view1 -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Opens the event video with any app that handles ACTION_VIEW for video/mp4. This requires sr
     * to be loaded.
     */
    public void video(View v) {
        if (tool.isStrEmpty(sr.event_video_url)) {
            mToast.error(this);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Log.e("skill_arc_video", sr.event_video_url);
        Uri uri = Uri.parse(sr.event_video_url);
        intent.setDataAndType(uri, "video/mp4");
        startActivity(intent);
    }

    /**
     * Passes the broadcast id and the round number parsed from fenzhan_lun, which must be a valid
     * integer here.
     */
    public void bobao(View v) {
        startActivity(new Intent(this, BoBaoActivity.class).putExtra("bobao_id", sr.bobao_id)
                .putExtra("lun_num", Integer.parseInt(sr.fenzhan_lun)));
    }

    /**
     * Sends the event id and current round id as strings, plus the event name as the title.
     */
    public void xiaozusai(View v) {
        startActivity(new Intent(this, BidongGroupListActivity.class).putExtra("event_id", event_id + "")
                .putExtra("now_fenzhan_id", fz_id + "")
                .putExtra("title", sr.event_name));

    }

    public void join(View v) {
        startActivity(new Intent(this, Mathcenter_1Activity.class));

    }

    /**
     * Hides the top hint for this and every later opening in the process. getBottomAd() only
     * offers the floating ad once this hint is gone.
     */
    public void close(View v) {
        top_btn.setVisibility(View.GONE);
        User.scorelive_detail_hasinit = true;
    }

    /**
     * Shows the event's HTML description as UTF-8 in the WebView. With a null base URL, relative
     * links in the content have no base.
     */
    void processExtraData() {
        WebView wv = (WebView) findViewById(R.id.webView1);
        wv.getSettings().setDefaultTextEncodingName("utf-8");

        wv.loadDataWithBaseURL(null, sr.event_content, "text/html", "UTF-8", null);
        Button join1 = (Button) findViewById(R.id.join);
    }


    /**
     * Builds a share sheet from the loaded event. The title link, target URL and site URL are all
     * the event's share URL, and the logo falls back to a fixed default image. With no data or no
     * share URL, it only shows a loading notice.
     */
    public void share(View v) {

        if (sr != null && !tool.isStrEmpty(sr.baofen_share_url)) {
            OnekeyShare oks = new OnekeyShare();
            //关闭sso授权
            oks.disableSSOWhenAuthorize();

            // title标题
            oks.setTitle(sr.event_name);
            // titleUrl是标题的网络链接
            oks.setTitleUrl(sr.baofen_share_url);
            // text是分享文本
            oks.setText(sr.intro);
            String image;
            if (!tool.isStrEmpty(sr.event_logo)) {
                image = sr.event_logo;
            } else {
                image = "https://www.golfscore.example/skin/images/logo_300X300.jpg";
            }
            oks.setImageUrl(image);//图片的网络路径
            oks.setUrl(sr.baofen_share_url);
            // comment是我对这条分享的评论
            oks.setComment("");
            // site是分享此内容的网站名称
            oks.setSite(getString(R.string.app_name));
            // siteUrl是分享此内容的网站地址
            oks.setSiteUrl(sr.baofen_share_url);

            // Platform-specific text and image are applied through the callback below.
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
            ShareUtils.checkNeedDown(this, oks, sr.event_logo);
        } else {
            mToast.loading(this);
        }
    }

    /**
     * For Twitter and Sina Weibo, the share text becomes the event name plus the share URL. The
     * image is the event logo, or the default logo when that is empty. Other platforms keep the
     * fields set in share().
     */
    class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            if (Twitter.NAME.equals(platform.getName())) {
                paramsToShare.setText(sr.event_name + " " + sr.baofen_share_url);
                String images = "https://www.golfscore.example/skin/images/logo_300X300.jpg";
                String image;
                if (!tool.isStrEmpty(sr.event_logo)) {
                    image = sr.event_logo;
                } else {
                    image = images;
                }
                paramsToShare.setImageUrl(image);

            } else if (SinaWeibo.NAME.equals(platform.getName())) {
                paramsToShare.setText(sr.event_name + " " + sr.baofen_share_url);
                String images = "https://www.golfscore.example/skin/images/logo_300X300.jpg";
                String image;
                if (!tool.isStrEmpty(sr.event_logo)) {
                    image = sr.event_logo;
                } else {
                    image = images;
                }
                paramsToShare.setImageUrl(image);

            }
        }
    }

    /**
     * Opens the group picker. The adapter is created once; the listener is attached again on each
     * call.
     */
    public void teamType(View v) {

        if (nanOrNvAdapter == null)
            nanOrNvAdapter = new ArrayAdapter<String>(this, R.layout.spinner_line, new String[]{"请选择", "男子组", "女子组"});
        Sp_nannv.setAdapter(nanOrNvAdapter);
        Sp_nannv.performClick();
        Sp_nannv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                // Acts only when the pick differs from the current group: position 1 is the men's
                // group (1) and position 2 the women's (2). Position 0 is the prompt and is
                // ignored, and so is picking the group already shown.
                if ((pos == 1 && Globals.current_sex == 2) || (pos == 2 && Globals.current_sex == 1)) {
                    Log.e("999999999999", "" + pos);
                    if (pos == 1) {
                        Log.e("current_sex1111111111", "current_sex111111111111");
                        tv_temp_type.setBackgroundResource(R.drawable.bidong_team_nan);
                        Globals.current_sex = 1;
                    } else if (pos == 2) {
                        Log.e("current_sex22222222222", "current_sex2222222222222");
                        tv_temp_type.setBackgroundResource(R.drawable.bidong_team_nv);
                        Globals.current_sex = 2;

                    }

                    if (NetCheckReceiver.isConn(ScoreLiveGerenHoleDetailActivity.this)) {
                        showDialog(ScoreLiveGerenHoleDetailActivity.this);
                        // Requests the same round tab under the new group. The round id is taken
                        // from the loaded list when possible, otherwise from fz_id.
                        // Globals.current_sex was updated first, so the thread picks up the new
                        // group.
                        if (sr != null && sr.fenzhan_list != null && sr.fenzhan_list.size() > 0) {
                            new HoleFetchThread(sr.fenzhan_list.get(currentCheckId).fenzhan_id, currentCheckId).start();
                        } else {
                            new HoleFetchThread("" + fz_id, currentCheckId).start();
                        }
                        sameOrientation = true;
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    /**
     * Applies the orientation-dependent setup for the current configuration; it is reached through
     * handler message 9. It expects sr to be non-null, since it reads sr's fields without a check.
     */
    public void onConfigurationChanged2(Configuration newConfig) {
        Log.e(TAG, "onConfigurationChanged20");
        if (sr.event_is_start.equalsIgnoreCase("y")) {
            // On the first pass the tab comes from the round in the data (set by init()). Later
            // passes reuse the tab saved in Globals. setCheck() clears is_first_maxlun itself.
            if (Globals.is_first_maxlun) {
                Log.e("第一次", "第一次");
                setCheck(currentCheckId);
                Log.e(TAG, "" + currentCheckId);
                Globals.is_first_maxlun = false;
            } else {
                Log.e("不是不是第一次", "不是不是第一次");
                setCheck(Globals.currentCheckId);
            }
        }


        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape hides both ad banners and marks the top hint as seen. The icon shows the
            // cached banner bitmap, the downloaded banner, or the event logo, in that order of
            // preference.
            User.scorelive_detail_hasinit = true;
            top_ad.setVisibility(View.GONE);
            bottom_ad.setVisibility(View.GONE);
            if (!tool.isStrEmpty(sr.event_banner)) {
                if (Globals.top_ad != null) {
                    icon.setImageBitmap(Globals.top_ad);
                } else {
                    xutilsBitmap.downImg(icon, sr.event_banner, R.drawable.loads);
                }
            } else {
                xutilsBitmap.downImg(icon, sr.event_logo, R.drawable.loads);
            }
            orientation = Configuration.ORIENTATION_LANDSCAPE;
            icon.setVisibility(View.VISIBLE);
            if (sr.event_is_start.equalsIgnoreCase("y")) {
                processPar();
            }
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            orientation = Configuration.ORIENTATION_PORTRAIT;
            mTvTopAdTitle.setText(sr.event_name);
            // A view count of "0" is treated like an empty one and hides the count, using
            // INVISIBLE so the layout keeps its space.
            if (!TextUtils.isEmpty(sr.view_num.toString()) && !sr.view_num.equalsIgnoreCase("0")) {
                mTvTopAdViewNum.setVisibility(View.VISIBLE);
                mTvTopAdView.setVisibility(View.VISIBLE);
                mTvTopAdViewNum.setText(sr.view_num);
            } else {
                mTvTopAdViewNum.setVisibility(View.INVISIBLE);
                mTvTopAdView.setVisibility(View.INVISIBLE);
            }
            // The header becomes clickable and opens the data report page only when a report URL
            // exists.
            if (TextUtils.isEmpty(sr.shuju_baogao_url.toString())) {
                mIvTopAdData.setVisibility(View.GONE);
            } else {
                mIvTopAdData.setVisibility(View.VISIBLE);
                mRlTopAd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(ScoreLiveGerenHoleDetailActivity.this, WebUidShareActivity.class)
                                .putExtra("url", sr.shuju_baogao_url)
                                .putExtra("share_url", sr.shuju_baogao_url)
                                .putExtra("share_logo", sr.event_logo));
                    }
                });
            }
            // A banner is shown at 90×60 dp, and the logo at 60×60 dp when there is no banner.
            if (!tool.isStrEmpty(sr.event_banner)) {
                top_ad.setVisibility(View.VISIBLE);
                xutilsBitmap.downImg(top_ad, sr.event_banner, R.drawable.loads);
                float width = screenTool.dp2px(getApplicationContext(), 90);
                float height = screenTool.dp2px(getApplicationContext(), 60);
                top_ad.setLayoutParams(new RelativeLayout.LayoutParams((int) width, (int) height));
            } else {
                top_ad.setVisibility(View.VISIBLE);
                xutilsBitmap.downImg(top_ad, sr.event_logo, R.drawable.loads);
                float width = screenTool.dp2px(getApplicationContext(), 60);
                float height = screenTool.dp2px(getApplicationContext(), 60);
                top_ad.setLayoutParams(new RelativeLayout.LayoutParams((int) width, (int) height));
            }
            bottom_ad.setVisibility(View.VISIBLE);
            // The click handler is attached only when the cached bottom ad has an action. A
            // "WAP_uid" action passes its action text, and the others pass an empty string.
            if (Globals.ad != null && !TextUtils.isEmpty(Globals.ad.ad_action)) {
                bottom_ad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Globals.ad.ad_action.equalsIgnoreCase("WAP_uid")) {
                            FocusLink.focus_link(ScoreLiveGerenHoleDetailActivity.this, Globals.ad.ad_action, Globals.ad.ad_action_id, Globals.ad.ad_action_text);
                        } else {
                            FocusLink.focus_link(ScoreLiveGerenHoleDetailActivity.this, Globals.ad.ad_action, Globals.ad.ad_action_id, "");
                        }
                    }
                });
            }
            // Prefers the cached bottom-ad bitmap and otherwise downloads it by its cached file.
            // The download needs the portrait placeholder, so it is skipped when zhanwei is null.
            if (Globals.bo_ad != null) {
                setMatchWidthImage(bottom_ad, Globals.bo_ad);
            } else if (zhanwei != null) {
                xutilsBitmap.downImgAndMatchWidthForBidong(bottom_ad, Globals.bottom_ad,0, zhanwei);
            }
        }
    }

    /**
     * True while a tab or group fetch is pending. The handler resets it after rebuilding the
     * adapter.
     */
    private boolean sameOrientation = false;


    /**
     * Performs the same global reset as finish(View), so a later opening does not reuse cached
     * rounds or ads.
     */
    @Override
    public void onBackPressed() {
        Globals.sr1_0_0 = null;
        Globals.sr1_0_1 = null;
        Globals.sr1_0_2 = null;
        Globals.sr1_0_3 = null;
        Globals.sr1_0_4 = null;
        Globals.sr1_0_5 = null;
        Globals.sr1_1_0 = null;
        Globals.sr1_1_1 = null;
        Globals.sr1_1_2 = null;
        Globals.sr1_1_3 = null;
        Globals.sr1_1_4 = null;
        Globals.sr1_1_5 = null;
        Globals.current_sex = 1;
        Globals.is_first_maxlun = true;
        Globals.currentCheckId = 0;
        Globals.is_set = false;
        Globals.bo_ad = null;
        Globals.top_ad = null;
        Globals.ad = null;
        super.onBackPressed();
    }


    /**
     * Saves the selected tab so a recreated instance reads it back in onCreate.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Globals.currentCheckId = currentCheckId;
    }

    /**
     * Reports a share of the given type for this event in the background. A NetWorkError is
     * ignored.
     */
    class share_count_new extends Thread {
        String type;

        public share_count_new(String type) {
            this.type = type;
        }

        @Override
        public void run() {
            super.run();
            try {
                NetWorkGetter.share_count_new("bifen", "" + event_id, type);
            } catch (NetWorkError e) {
            }
        }
    }


}
