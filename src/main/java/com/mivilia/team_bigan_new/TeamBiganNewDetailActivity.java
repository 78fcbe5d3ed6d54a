/*
 * Shows one team event's detail screen, built from the event id and sub-event id passed in its
 * Intent. onCreate finds the views and marks the floating-ad flags in shared preferences, then
 * starts two loads: the ad list and the event data. When the event data arrives, initData fills
 * the header, the share link and the action buttons, and fills both the portrait list and the
 * round-by-round landscape list. The R1/R2/R3 boxes then swap the landscape data and the par row.
 * onConfigurationChanged shows either the portrait or the landscape layout, and the floating ad
 * holds the screen in portrait while it is open.
 */
package com.mivilia.team_bigan_new;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.WebUidShareActivity;
import com.mivilia.bean.HengPingListBean;
import com.mivilia.bean.TeamBiganBean;
import com.mivilia.bobao.BoBaoActivity;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.network.DownLoadData;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.scorelive.fenzu.HomeFenzuScoreLiveDetailActivity;
import com.mivilia.tool.mToast;
import com.mivilia.tool.screenTool;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.util.ShareUtils;
import com.mivilia.vo.Ad;
import com.mivilia.waika2015.Globals;
import com.mivilia.zhuanti.ToppicDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import app.loading.LoadingDialog;

/**
 * 赛事主页面
 */
public class TeamBiganNewDetailActivity extends Activity implements OnClickListener {

    /**
     * Holds the System.currentTimeMillis() value of the last time the floating ad was shown.
     */
    private static final String START_TIME_KEY = "starttime";
    /**
     * Name of the private shared-preferences file that holds the three flag keys below.
     */
    private static final String GUANGGAO_START_TIME = "guanggao_start_time";
    /**
     * Written false in onCreate and true in getAd when the floating ad is shown again after the
     * time limit.
     */
    private static final String IS_ONE_HOUR_LATER = "is_one_hour_later";
    /**
     * True until the first list with a floating ad has been handled; getAd then sets it false so
     * later visits depend on the elapsed time.
     */
    private static final String IS_FIRST = "is_first";
    //顶部广告布局
    private ImageView mIvBack;
    private RelativeLayout mRlTopAdPortrait;
    private RelativeLayout mRlTop1;
    private ImageView mIvTopAd;
    private TextView mTvTopAdTitle;
    private TextView mTvTopAdView;
    private TextView mTvTopAdViewNum;
    private ImageView mIvTopAdData;
    private TextView mTvZhibo;
    private TextView mTvGonggao;
    private TextView mTvFenzu;
    private TextView mTvScore;
    private View mVLastLine;
    private LinearLayout mLlTopLandscape;
    private ImageView mIvIcon;
    //R1、2、3
    private CheckBox mCbR1;
    private CheckBox mCbR2;
    private CheckBox mCbR3;

    private ExpandableListView mElvListView;
    private ExpandableListView mElvHengpingListView;
    private Button mBtnRefresh;
    private ImageView mBottomAd;
    private List<Ad> mAdList;
    private Dialog mAdDialog;
    private ImageView mIvPiaofuAdIcon;
    private Button mBtnClose;
    private ImageView mWeixinImg;

    private TextView mTvRPar;

    private TeamBiganPortraitAdapter portraitAdapter;
    private TeamBiganLandscapeAdapter landscapeAdapter;

    private TeamBiganBean tbb;

    /**
     * Both come from the Intent and default to 0 when the extra is missing; they are sent as
     * strings in every data request.
     */
    private int sid, now_fenzhan_id;

    private Dialog loadingDialog;

    /**
     * The 18 hole par labels, in hole order: p[0] from the split par string goes to t3, p[17] to
     * t20.
     */
    private int[] tvid = {R.id.t3, R.id.t4, R.id.t5, R.id.t6, R.id.t7,
            R.id.t8, R.id.t9, R.id.t10, R.id.t11, R.id.t12, R.id.t13,
            R.id.t14, R.id.t15, R.id.t16, R.id.t17, R.id.t18, R.id.t19,
            R.id.t20};


    /**
     * Each loader is a separate DataLoader, so the ad request and the event-data request can each
     * be started without touching the other.
     */
    private DataLoader adThread = new DataLoader();
    private DataLoader dataThread = new DataLoader();

    /**
     * Number of rounds, set from fenzhan_list.size() in initData; it decides how many R boxes are
     * visible.
     */
    private int lunNumber = 0;//R1、2、3
    /**
     * Current round number, parsed from lun_ing; it is the round preselected in setCheck and
     * setPar.
     */
    private int luning;
    /**
     * Boxes looked up by setCheck; each one's tag must parse as its round number.
     */
    private int[] check_group = {R.id.cb_r1, R.id.cb_r2, R.id.cb_r3};

    /**
     * Stays empty until initData picks a link, and share() refuses to share while it is empty.
     */
    private String share_url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_bigan_new_detail);

        // A missing extra gives 0, which is still sent to the server as "0".
        sid = getIntent().getIntExtra("sid", 0);
        now_fenzhan_id = getIntent().getIntExtra("now_fenzhan_id", 0);
        Log.e("队际赛event_id", "" + sid);
        Log.e("队际赛now_fenzhan_id", "" + now_fenzhan_id);
        // Must run before the listeners below are attached, because those fields are assigned only
        // in initView.
        initView();

        //飘浮广告相关的首次进入和超时标记
        SharedPreferences sharedPreferences = getSharedPreferences(GUANGGAO_START_TIME, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The default is true here but false in getAd, so on a fresh install this block stores
        // true and getAd then treats the visit as the first one.
        boolean is_first = sharedPreferences.getBoolean(IS_FIRST, true);
        boolean is_one_hour_later = sharedPreferences.getBoolean(IS_ONE_HOUR_LATER, true);
        if (is_first) {
            editor.putBoolean(IS_FIRST, true);
        }
        if (is_one_hour_later) {
            editor.putBoolean(IS_ONE_HOUR_LATER, false);
        }
        // commit() writes synchronously, so the flags are stored before getAd reads the same file.
        editor.commit();


        mIvBack.setOnClickListener(this);
        mBtnRefresh.setOnClickListener(this);
        mTvZhibo.setOnClickListener(this);
        mTvGonggao.setOnClickListener(this);
        mTvFenzu.setOnClickListener(this);
        mTvScore.setOnClickListener(this);
        mBottomAd.setOnClickListener(this);
        // The ad request and the data request are both started here; nothing here sets which one
        // finishes first.
        getAd();
        getData();

    }


    /**
     * For Twitter and Sina Weibo only, replaces the shared text with "event name + space + link"
     * and uses the event logo, or the fixed fallback image when the logo is empty. Other platforms
     * keep the values set in share().
     */
    class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            if (Twitter.NAME.equals(platform.getName()) || SinaWeibo.NAME.equals(platform.getName())) {
                paramsToShare.setText(tbb.event_name + " " + share_url);
                paramsToShare.setImageUrl(!tool.isStrEmpty(tbb.event_logo) ? tbb.event_logo : "https://www.golfsite.example/skin/images/logo_300X300.jpg");
            }
        }

    }


    /**
     * Needs tbb loaded and share_url set by initData; before that it only shows the loading toast.
     * The customize callback reads tbb, so the null check also protects it.
     */
    public void share(View view) {
        if (tbb != null && !tool.isStrEmpty(share_url)) {
            final OnekeyShare oks = new OnekeyShare();
            //关闭sso授权
            oks.disableSSOWhenAuthorize();
            // 标题
            oks.setTitle(tbb.event_name);
            // 标题链接
            oks.setTitleUrl(share_url);
            // 分享文本
            oks.setText(tbb.intro);
            oks.setImageUrl(!tool.isStrEmpty(tbb.event_logo) ? tbb.event_logo : "https://www.golfsite.example/skin/images/logo_300X300.jpg");
            oks.setUrl(share_url);
            // 分享此内容的网站名称
            oks.setSite(getString(R.string.app_name));
            // 分享此内容的网站地址
            oks.setSiteUrl(share_url);
            ShareContentCustomizeCallback shareContentCustomizeDemo = new ShareContentCustomizeDemo();
            oks.setShareContentCustomizeCallback(shareContentCustomizeDemo);
            // Passes the logo URL along with the configured share object to
            // ShareUtils.checkNeedDown, which handles the rest of the share.
            ShareUtils.checkNeedDown(TeamBiganNewDetailActivity.this, oks, tbb.event_logo);
        } else {
            mToast.loading(this);
        }
    }


    /**
     * 初始化控件
     */
    private void initView() {
        //顶部广告布局
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mRlTopAdPortrait = (RelativeLayout) findViewById(R.id.rl_top_ad_portrait);
        mRlTop1 = (RelativeLayout) findViewById(R.id.rl_top1);
        mIvTopAd = (ImageView) findViewById(R.id.iv_top_ad);
        mTvTopAdTitle = (TextView) findViewById(R.id.tv_top_ad_title);
        mTvTopAdView = (TextView) findViewById(R.id.tv_top_ad_view);
        mTvTopAdViewNum = (TextView) findViewById(R.id.tv_top_ad_view_num);
        mIvTopAdData = (ImageView) findViewById(R.id.iv_top_ad_data);
        mTvZhibo = (TextView) findViewById(R.id.tv_zhibo);
        mTvGonggao = (TextView) findViewById(R.id.tv_gonggao);
        mTvFenzu = (TextView) findViewById(R.id.tv_fenzu);
        mTvScore = (TextView) findViewById(R.id.tv_score);
        mVLastLine = findViewById(R.id.v_last_line);
        mLlTopLandscape = (LinearLayout) findViewById(R.id.ll_top_landscape);
        mIvIcon = (ImageView) findViewById(R.id.iv_icon);
        //R1、2、3
        mCbR1 = (CheckBox) findViewById(R.id.cb_r1);
        mCbR2 = (CheckBox) findViewById(R.id.cb_r2);
        mCbR3 = (CheckBox) findViewById(R.id.cb_r3);

        mElvListView = (ExpandableListView) findViewById(R.id.elv_listView);
        mElvHengpingListView = (ExpandableListView) findViewById(R.id.elv_hengping_listView);
        mBtnRefresh = (Button) findViewById(R.id.btn_refresh);
        mBottomAd = (ImageView) findViewById(R.id.bottom_ad);
        mWeixinImg = (ImageView) findViewById(R.id.weixin_img);

        mTvRPar = (TextView) findViewById(R.id.tv_R_par);
    }

    /**
     * 获取广告
     */
    private void getAd() {
        // The list is read by position: item 0 is the bottom banner and item 1, if present, is the
        // floating ad.
        adThread.setDefaultThreadListener(new DataLoader.DataCallback() {

            @Override
            public Object net() {
                return NetWorkGetter.baofen_bottom("0", "" + sid);
            }

            @SuppressWarnings("unchecked")
            @Override
            public void suc(Object result) {
                mAdList = (List<Ad>) result;
                // A null or empty list hides the banner and skips both the monitoring calls and
                // the floating ad.
                if (mAdList == null || mAdList.size() <= 0) {
                    mBottomAd.setVisibility(View.GONE);
                } else {
                    //检测广告代码，每个广告都检测
                    miaoZhenMonitor();
                    //小banner广告
                    if (mAdList.size() > 0 && mAdList != null) {
                        xutilsBitmap.downImgAndMatchWidth_score(mBottomAd, mAdList.get(0).ad_file, 0);
                    }
                    //飘浮图片广告
                    if (mAdList.size() > 1) {
                        SharedPreferences sharedPreferences = getSharedPreferences(GUANGGAO_START_TIME, Activity.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        long start_time = sharedPreferences.getLong(START_TIME_KEY, 0L);
                        // Default false here. The true value comes from onCreate's first-run
                        // write.
                        boolean is_first = sharedPreferences.getBoolean(IS_FIRST, false);
                        long now_time = System.currentTimeMillis();
                        // First time: show the ad right away and record now as the start time.
                        if (is_first) {
                            editor.putBoolean(IS_FIRST, false);
                            editor.putLong(START_TIME_KEY, System.currentTimeMillis());
                            Log.e("我是第一次进来----------", "我是第一次进来----------");
                            creatPiaoFuAd();
                        } else {
                            // Later visits show the ad only after more than AD_TIME_LENGTH
                            // seconds. For example, with a length of 60, a start of 1,000,000 ms
                            // and a now of 1,070,000 ms give 70,000 > 60,000, so the ad is shown
                            // and the start time is reset.
                            if (now_time - start_time > Globals.AD_TIME_LENGTH * 1000) {
                                editor.putBoolean(IS_ONE_HOUR_LATER, true);
                                editor.putLong(START_TIME_KEY, System.currentTimeMillis());
                                creatPiaoFuAd();
                            }
                        }
                        // Committed whether or not the ad was shown; when nothing was put, the
                        // commit writes nothing new.
                        editor.commit();
                    }

                }

            }
        }).client(this);
    }

    /**
     * 获取数据
     */
    private void getData() {
        // showDialog does nothing if the dialog is already showing, so a refresh during a load
        // does not stack dialogs.
        showDialog(this);
        dataThread.setDefaultThreadListener(new DataLoader.DataCallback() {

            @Override
            public Object net() {
                return NetWorkGetter.team_total("" + sid, "" + now_fenzhan_id);
            }

            @Override
            public void suc(Object result) {
                // Replaces the whole bean, and initData rebuilds both adapters from it, so a
                // refresh discards the previous lists.
                tbb = (TeamBiganBean) result;
                initData();
            }
        }).client(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The loading dialog is dismissed first, before any field of tbb is read.
        dismissDialog();
        xutilsBitmap.downImg(mWeixinImg, tbb.event_logo,0);
        lunNumber = tbb.fenzhan_list.size();
        // lun_ing must hold a decimal integer, since Integer.parseInt throws on anything else.
        luning = Integer.parseInt(tbb.lun_ing);

        //初始化顶部广告布局，竖屏
        mRlTopAdPortrait.setVisibility(View.VISIBLE);
        mLlTopLandscape.setVisibility(View.GONE);
        //根据赛事是否开始使用不同的分享链接
        if (tbb.event_is_start.equalsIgnoreCase("Y")) {
            share_url = tbb.baofen_share_url;
        } else {
            share_url = tbb.event_share_url;
        }
        //赛况，bobao_id为空或0时按钮不可点击
        if (tbb.bobao_id != null && !tbb.bobao_id.equalsIgnoreCase("0")) {
            mTvZhibo.setClickable(true);
            mTvZhibo.setTextColor(Color.parseColor("#01628c"));
        } else {
            mTvZhibo.setClickable(false);
            mTvZhibo.setTextColor(Color.parseColor("#979797"));
        }
        //公告，topic_id为空或0时按钮不可点击
        if (tbb.topic_id != null && !tbb.topic_id.equalsIgnoreCase("0")) {
            mTvGonggao.setClickable(true);
            mTvGonggao.setTextColor(Color.parseColor("#01628c"));
        } else {
            mTvGonggao.setClickable(false);
            mTvGonggao.setTextColor(Color.parseColor("#979797"));
        }
        //分组积分，Y时按钮可点击
        if (tbb.is_show_fenzu.equalsIgnoreCase("Y")) {
            mTvFenzu.setClickable(true);
            mTvFenzu.setTextColor(Color.parseColor("#01628c"));

        } else {
            mTvFenzu.setClickable(false);
            mTvFenzu.setTextColor(Color.parseColor("#979797"));
        }
        // With no lun_go_text, the score button and its divider are removed, so chengJi cannot be
        // reached.
        if (tool.isStrEmpty(tbb.lun_go_text)) {
            mVLastLine.setVisibility(View.GONE);
            mTvScore.setVisibility(View.GONE);
        } else {
            mVLastLine.setVisibility(View.VISIBLE);
            mTvScore.setVisibility(View.VISIBLE);
        }

        mTvTopAdTitle.setText(tbb.event_name);
        if (!tool.isStrEmpty(tbb.event_banner)) {
            xutilsBitmap.downImg(mIvTopAd, tbb.event_banner, R.drawable.loads);
            // A banner is shown at a fixed 96x60 dp, converted to pixels for this screen. The logo
            // fallback keeps the layout's own size.
            float dimension_dp96 = screenTool.dp2px(getApplicationContext(), 96.0f);
            float dimension_dp60 = screenTool.dp2px(getApplicationContext(), 60.0f);
            LayoutParams params = new LayoutParams((int) dimension_dp96, (int) dimension_dp60);
            mIvTopAd.setLayoutParams(params);
        } else {
            xutilsBitmap.downImg(mIvTopAd, tbb.event_logo, R.drawable.loads);
        }
        // INVISIBLE rather than GONE keeps the header's spacing when there is no view count.
        if (tool.isStrEmpty(tbb.view_num) || tbb.view_num.equalsIgnoreCase("0")) {
            mTvTopAdView.setVisibility(View.INVISIBLE);
            mTvTopAdViewNum.setVisibility(View.INVISIBLE);
        } else {
            mTvTopAdView.setVisibility(View.VISIBLE);
            mTvTopAdViewNum.setVisibility(View.VISIBLE);
            mTvTopAdViewNum.setText(tbb.view_num);
        }
        //是否有数据报告,有报告就处理跳转和展示布局
        if (tool.isStrEmpty(tbb.shuju_baogao_url)) {
            mIvTopAdData.setVisibility(View.GONE);
        } else {
            mIvTopAdData.setVisibility(View.VISIBLE);
            // The whole top row opens the data report, and the report URL is both the page shown
            // and the link shared.
            mRlTop1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(TeamBiganNewDetailActivity.this, WebUidShareActivity.class)
                            .putExtra("url", tbb.shuju_baogao_url)
                            .putExtra("share_url", tbb.shuju_baogao_url)
                            .putExtra("share_logo", tbb.event_logo)
                    );
                }
            });
        }


        portraitAdapter = new TeamBiganPortraitAdapter(tbb.shuPingListBean);
        mElvListView.setAdapter(portraitAdapter);
        mElvListView.setVisibility(View.VISIBLE);
        mElvHengpingListView.setVisibility(View.GONE);
        //默认展开所有组
        for (int i = 0, size = portraitAdapter.getGroupCount(); i < size; i++) {
            mElvListView.expandGroup(i);
        }
        //分组点击不折叠
        mElvListView.setOnGroupClickListener(new OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return true;
            }
        });
        //取消分组箭头
        mElvListView.setGroupIndicator(null);


        // Shows the par of the current round. For example, luning 2 reads fenzhan_list[1] and sets
        // the label "R2".
        setPar(luning);
        mTvRPar.setText("R"+luning+"");

        //横屏时的赛事图标，有banner就显示banner
        if (!tool.isStrEmpty(tbb.event_banner)) {
            xutilsBitmap.downImg(mIvIcon, tbb.event_banner, R.drawable.loads);
            float dimension_dp96 = screenTool.dp2px(getApplicationContext(), 96.0f);
            float dimension_dp60 = screenTool.dp2px(getApplicationContext(), 60.0f);
            android.view.ViewGroup.LayoutParams iconParams = mIvIcon.getLayoutParams();
            iconParams.width = (int) dimension_dp96;
            iconParams.height = (int) dimension_dp60;
            mIvIcon.setLayoutParams(iconParams);
        } else {
            xutilsBitmap.downImg(mIvIcon, tbb.event_logo, R.drawable.loads);
        }
        //初始化R1、2、3
        if (lunNumber == 1) {
            mCbR1.setVisibility(View.VISIBLE);
            mCbR2.setVisibility(View.GONE);
            mCbR3.setVisibility(View.GONE);
        } else if (lunNumber == 2) {
            mCbR1.setVisibility(View.VISIBLE);
            mCbR2.setVisibility(View.VISIBLE);
            mCbR3.setVisibility(View.GONE);
        } else if (lunNumber == 3) {
            mCbR1.setVisibility(View.VISIBLE);
            mCbR2.setVisibility(View.VISIBLE);
            mCbR3.setVisibility(View.VISIBLE);
        } else {
            //否则隐藏
            mCbR1.setVisibility(View.GONE);
            mCbR2.setVisibility(View.GONE);
            mCbR3.setVisibility(View.GONE);
        }
        landscapeAdapter = new TeamBiganLandscapeAdapter();
        mElvHengpingListView.setAdapter(landscapeAdapter);
        // Loads the current round's data into the landscape adapter before the expand loop below,
        // so getGroupCount counts that round's groups.
        setCheck(luning);
        //默认展开所有组
        for (int i = 0, size = landscapeAdapter.getGroupCount(); i < size; i++) {
            mElvHengpingListView.expandGroup(i);
        }
        mElvHengpingListView.setOnGroupClickListener(new OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return true;
            }
        });
        //取消分组箭头
        mElvHengpingListView.setGroupIndicator(null);
        //按当前方向显示布局
        onConfigurationChanged(getResources().getConfiguration());
    }


    /**
     * 设置某一轮各洞的标准杆
     *
     * @param lunNumber R几
     */
    public void setPar(int lunNumber) {

        // Converts a 1-based round to a list index. If the index is out of range, par stays empty
        // and the labels keep their old text.
        int num = lunNumber - 1;
        String par = "";
        if (tbb.fenzhan_list != null && tbb.fenzhan_list.size() > 0) {
            if (num >= 0 && num < tbb.fenzhan_list.size()) {
                par = tbb.fenzhan_list.get(num).par;
            }
            if (!tool.isStrEmpty(par)) {
                // "|" is escaped because split takes a regular expression. One value is needed for
                // each of the 18 labels.
                String[] p = par.split("\\|");
                for (int i = 0; i < tvid.length; i++) {
                    ((TextView) findViewById(tvid[i])).setText(p[i]);
                }
            }
        }
    }

    /**
     * 展示赛况
     */
    private void zhiBo() {
        // The bobao_id is passed through as the string from the bean; the button is clickable only
        // when it is neither null nor "0".
        startActivity(new Intent(TeamBiganNewDetailActivity.this, BoBaoActivity.class)
                .putExtra("bobao_id", tbb.bobao_id));
    }

    /**
     * 展示公告
     */
    private void gongGao() {
        startActivity(new Intent(TeamBiganNewDetailActivity.this, ToppicDetailActivity.class)
                .putExtra("topic_id", tbb.topic_id));

    }

    /**
     * 展示分组积分
     */
    private void fenZuBiao() {
        // Both ids are sent as strings, unlike the int extras this activity receives.
        startActivity(new Intent(TeamBiganNewDetailActivity.this, HomeFenzuScoreLiveDetailActivity.class)
                .putExtra("event_id", "" + sid)
                .putExtra("now_fenzhan_id", "" + now_fenzhan_id));
    }

    private void chengJi() {
        // Opens the target only when both the action and its value are present. The button text is
        // passed as the third argument.
        if (!tool.isStrEmpty(tbb.lun_go_action) && !tool.isStrEmpty(tbb.lun_go_value)) {
            FocusLink.focus_link(this, tbb.lun_go_action, tbb.lun_go_value, tbb.lun_go_text);
        }
    }


    /**
     * 刷新页面
     */
    private void refresh() {
        getData();
    }

    @Override
    public void onClick(View v) {
        // Only the views given this listener in onCreate reach this switch. The top row and the R
        // boxes have their own handlers.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_refresh:
                refresh();
                break;
            case R.id.tv_zhibo:
                zhiBo();
                break;
            case R.id.tv_gonggao:
                gongGao();
                break;
            case R.id.tv_fenzu:
                fenZuBiao();
                break;
            case R.id.tv_score:
                chengJi();
                break;
            case R.id.bottom_ad:
                bottomAd();
                break;
            default:
                break;

        }
    }

    /**
     * 广告的监测代码
     */
    private void miaoZhenMonitor() {
        // Each ad with a monitoring code gets its own thread, and the loop does not wait for them.
        for (int i = 0; i < mAdList.size(); i++) {
            if (!tool.isStrEmpty(mAdList.get(i).jiance_code)) {
                new miaoZhen(mAdList.get(i).jiance_code).start();
            }
        }
    }

    /**
     * A one-shot thread that calls DownLoadData.get on the given URL and ignores the result.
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
     * 底部小广告条,小Banner
     */
    private void bottomAd() {
        // Acts only on the first ad, and only when both its action and action id are non-empty.
        // Otherwise the tap does nothing.
        if (mAdList != null && mAdList.size() > 0 && !tool.isStrEmpty(mAdList.get(0).ad_action_id) && !tool.isStrEmpty(mAdList.get(0).ad_action)) {
            FocusLink.focus_link(TeamBiganNewDetailActivity.this, mAdList.get(0).ad_action, mAdList.get(0).ad_action_id, mAdList.get(0).ad_action_text);
        }
    }


    /**
     * 飘浮广告
     */
    private void creatPiaoFuAd() {
        // 创建对话框
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Every exit from the dialog below sets the orientation back to SENSOR, undoing the
        // portrait lock above.
        mAdDialog = new Dialog(this, R.style.dialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.scorelive_piaofu_add_layout, null);
        mBtnClose = (Button) inflate.findViewById(R.id.btn_close);
        mIvPiaofuAdIcon = (ImageView) inflate.findViewById(R.id.iv_piaofu_ad_icon);

        xutilsBitmap.downImg(mIvPiaofuAdIcon, mAdList.get(1).ad_file, R.drawable.small_load_null);

        mAdDialog.setContentView(inflate);
        // Touching outside the dialog does not close it. The back key cancels it, which runs the
        // cancel listener.
        mAdDialog.setCanceledOnTouchOutside(false);
        mAdDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Runs only on cancel; dismiss() does not trigger it, which is why both click
                // handlers restore the orientation themselves.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        });
        mAdDialog.show();

        // The close button appears only when the ad allows closing. Otherwise the dialog ends only
        // through back or a tap on the image.
        if (mAdList.get(1).ad_is_close) {
            mBtnClose.setVisibility(View.VISIBLE);
        } else {
            mBtnClose.setVisibility(View.GONE);
        }

        mBtnClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdDialog.dismiss();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        });
        mIvPiaofuAdIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the ad's action, or its ad_url when the action is empty, together with the
                // action id; the fourth argument is ad_logo.
                FocusLink.focus_link(TeamBiganNewDetailActivity.this,
                        tool.isStrEmpty(mAdList.get(1).ad_action) ? mAdList.get(1).ad_url : mAdList.get(1).ad_action,
                        mAdList.get(1).ad_action_id, mAdList.get(1).ad_logo);

                mAdDialog.dismiss();
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        });
    }


    /**
     * 横竖屏切换时切换布局
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Other orientation values fall through and leave the current layout as it is.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                //设置为纵向
                //初始化布局
                mRlTopAdPortrait.setVisibility(View.VISIBLE);
                mLlTopLandscape.setVisibility(View.GONE);
                mElvListView.setVisibility(View.VISIBLE);
                mElvHengpingListView.setVisibility(View.GONE);
                // The portrait case shows the bottom banner again after the landscape case hid it.
                mBottomAd.setVisibility(View.VISIBLE);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                //设置为横向
                mRlTopAdPortrait.setVisibility(View.GONE);
                mLlTopLandscape.setVisibility(View.VISIBLE);
                mElvListView.setVisibility(View.GONE);
                mElvHengpingListView.setVisibility(View.VISIBLE);
                mBottomAd.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * R123被选中事件监听
     *
     * @param view 控件
     */
    public void setCheck(View view) {
        // The view's tag must parse as an integer round number, e.g. tag "2" selects R2.
        int lunNumber = Integer.parseInt(view.getTag().toString());
        setCheck(lunNumber);
        // setCheck(int) changes the checkboxes and landscape data but not the par row, so setPar
        // and the label are updated here.
        setPar(lunNumber);
        mTvRPar.setText("R"+lunNumber);
    }

    /**
     * 点击R1，2，3选中某一个
     */
    private void setCheck(int lunNumber) {
        CheckBox cb;
        for (int i = 0; i < check_group.length; i++) {
            // Checks the box whose tag equals the round and unchecks the others. The checked box
            // is made unclickable, so tapping it again cannot uncheck it.
            cb = (CheckBox) findViewById(check_group[i]);
            if (Integer.parseInt(cb.getTag().toString()) != lunNumber) {
                cb.setChecked(false);
                cb.setClickable(true);
            } else {
                cb.setChecked(true);
                cb.setClickable(false);
            }
        }
        // The adapter is null before the first initData, so only the boxes change then. After
        // that, tbb is loaded when this reads it.
        if (landscapeAdapter != null) {
            List<HengPingListBean> data = null;
            switch (lunNumber) {
                case 1:
                    data = tbb.hengPingListBean1;
                    break;
                case 2:
                    data = tbb.hengPingListBean2;
                    break;
                case 3:
                    data = tbb.hengPingListBean3;
                    break;
                default:
                    // A round other than 1–3 returns without calling setData, leaving the previous
                    // round's rows in the adapter.
                    return;
            }
            landscapeAdapter.setData(data);
        }
    }


    /**
     * One dialog is created on first use and reused after that. It can be cancelled with back but
     * not by touching outside.
     */
    private void showDialog(Context context) {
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

    /**
     * 取消加载对话框
     */
    private void dismissDialog() {
        // Safe to call when nothing was shown, because it checks for null and whether the dialog
        // is showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call so the analytics agent can track this screen's session.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
