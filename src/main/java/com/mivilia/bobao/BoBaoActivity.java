/*
 * Shows one live report ("bobao") page: a header filled from a BoBao object, a tab host embedding
 * a live-feed list activity and, when enabled, a comment list, plus share, sort and add actions.
 * onCreate reads bobao_id, lun_num, sort_type and isDown from the launching Intent, wires the
 * views, builds the tabs and starts a background thread. Every 20 seconds that thread asks the
 * server for new-item counts and hands them to mHandler on the main thread. net() and suc()
 * override TabXListViewActivity hooks: net builds the page request, and a type-1 result in suc
 * replaces the bobao field and redraws the header through init(). Changing the sort order
 * relaunches this activity with new extras, and onDestroy stops the polling loop through the
 * running flag.
 */
package com.mivilia.bobao;

import android.app.Dialog;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import com.lornenex.supers.TabXListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.ExpandKt;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.WebUidShareActivity;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.screenTool;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.util.ShareUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * Suppresses warnings for the deprecated LocalActivityManager, activity-backed TabHost content and
 * the text ClipboardManager used below.
 */
@SuppressWarnings("deprecation")
public class BoBaoActivity extends TabXListViewActivity {
    /**
     * Hosts the tab content activities; onCreate gives it the saved state through dispatchCreate.
     */
    LocalActivityManager mlam;
    TabHost tabhost;
    private View mainView, minitab1, minitab2;
    public View top;
    public boolean uid_id_bobao;
    public ImageView show_top;
    private TextView mTvToApdViewNum;
    private TextView mTvToApdView;
    private TextView mTvTopAdTitle;
    private ImageView mIvTopAd;
    private ImageView mIvTopAdData;
    public ImageView add;
    public TextView bobao_status;
    private RelativeLayout mRelativeTop1;
    ImageView paixu;
    ImageView weixin_img, bobao_banner;
    private String sort_type = "0";   //排序
    /**
     * Chooses which sort arrow is shown. It is read from the "isDown" extra with a default of
     * true, and paixu flips it before relaunching.
     */
    private boolean isDown = true;
    private boolean is_refresh = false;
    /**
     * Redraws the header from bobao, so bobao must be non-null; suc calls it after each type-1
     * result. Both logo views are loaded from event_logo.
     */
    @Override
    public void init() {
        xutilsBitmap.downImg((ImageView) findViewById(R.id.icon), bobao.event_logo, 0);
        xutilsBitmap.downImg((ImageView) findViewById(R.id.weixin_img), bobao.event_logo, 0);

        mRelativeTop1.setVisibility(View.VISIBLE);
        mTvTopAdTitle.setText(bobao.bobao_name);
        // The view count row appears only for a non-empty value other than "0". For example, "128"
        // shows both labels, while "0" or "" hides them.
        if (!TextUtils.isEmpty(bobao.view_num)&&!bobao.view_num.equalsIgnoreCase("0"))
        {
            mTvToApdView.setVisibility(View.VISIBLE);
            mTvToApdViewNum.setVisibility(View.VISIBLE);
            mTvToApdViewNum.setText(bobao.view_num);
        }
        else
        {
            mTvToApdView.setVisibility(View.GONE);
            mTvToApdViewNum.setVisibility(View.GONE);
        }
        // When the URL is empty, no click listener is set here, so a listener from an earlier init
        // call stays on the header.
        if (TextUtils.isEmpty(bobao.shuju_baogao_url.toString()))//判断如果url为空则隐藏图片
        {
            mIvTopAdData.setVisibility(View.GONE);
        }
        else
        {
            mIvTopAdData.setVisibility(View.VISIBLE);
            mRelativeTop1.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The report URL is passed both as the page to open and as the link to share,
                    // with event_logo as the share image.
                    startActivity(new Intent(BoBaoActivity.this, WebUidShareActivity.class)
                            .putExtra("url", bobao.shuju_baogao_url)
                            .putExtra("share_url", bobao.shuju_baogao_url)
                            .putExtra("share_logo", bobao.event_logo)
                            );
                }
            });
        }

        // The banner is used when present. Otherwise event_logo is loaded and the view is shrunk
        // to a 70dp square, using new params that carry no RelativeLayout rules.
        if (!tool.isStrEmpty(bobao.bobao_banner)) {

            xutilsBitmap.downImg(mIvTopAd, bobao.bobao_banner, R.drawable.loads);
        } else {
            xutilsBitmap.downImg(mIvTopAd, bobao.event_logo, R.drawable.loads);
            float width = screenTool.dp2px(getApplicationContext(), 70);
            float height = screenTool.dp2px(getApplicationContext(), 70);
            mIvTopAd.setLayoutParams(new RelativeLayout.LayoutParams((int) width, (int) height));
        }

        // uid_is_bobao decides whether the add button is visible.
        login_uid = bobao.login_uid;
        if(bobao.uid_is_bobao){
            Log.e("显示--",""+bobao.uid_is_bobao);
            add.setVisibility(View.VISIBLE);
        }else {
            Log.e("隐藏--",""+bobao.uid_is_bobao);
            add.setVisibility(View.GONE);
        }
    }


    @Override
    public Object net(int page) {
        if (User.user == null) {
            return NetWorkGetter.bobao_arc_list(bobao_id, page, "0", "",sort_type);
        } else {
            return NetWorkGetter.bobao_arc_list(bobao_id, page, User.getUidString(), "",sort_type);
        }
    }

    @Override
    public void suc(Object obj, int type) {
        isFirstLoad = false;
        BoBao result = (BoBao) obj;
        if (type == 1) {
            bobao = result;
            init();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("BoBaoActivity", "onCreate: " + getClass().getName());
        mainView = View.inflate(this, R.layout.bobao, null);
        setContentView(mainView);
        lun_num = getIntent().getIntExtra("lun_num", 0);
        bobao_id = getIntent().getStringExtra("bobao_id");
        // A missing sort_type extra falls back to "0".
        sort_type = getIntent().getStringExtra("sort_type")==null?"0":getIntent().getStringExtra("sort_type");
        if(getIntent()==null) {
            isDown = true;
        }else {
            isDown = getIntent().getBooleanExtra("isDown", true);
        }
        ImageView imageView = (ImageView) findViewById(R.id.paixu);
        if(isDown) {
            imageView.setImageResource(R.drawable.paixu_down);
        }else {
            imageView.setImageResource(R.drawable.paixu_up);
        }
        Log.e("BoBaoActivity",sort_type+"--------"+isDown);
        lv = (XListView) findViewById(R.id.xListView1);
        top = findViewById(R.id.relativeTop);
        show_top = (ImageView) findViewById(R.id.show_top);
        initView();
        // The header stays hidden until init() runs with loaded data.
        mRelativeTop1.setVisibility(View.GONE);
        online_count = (TextView) findViewById(R.id.online_count);
        online_count_btn = (TextView) findViewById(R.id.online_count_btn);
        bobao_status = (TextView) findViewById(R.id.bobao_status);
        weixin_img = (ImageView) findViewById(R.id.weixin_img);
        add = (ImageView) findViewById(R.id.add);
        // Tab activities are parented to the enclosing activity when this one is nested, and to
        // this activity otherwise.
        mlam = new LocalActivityManager(this.getParent(), true);
        if (this.getParent() == null) {
            mlam = new LocalActivityManager(this, true);
        }
        mlam.dispatchCreate(savedInstanceState);
        minitab1 = (View) LayoutInflater.from(this).inflate(R.layout.tabmini_bobao_zhibo, null);
        minitab2 = (View) LayoutInflater.from(this).inflate(R.layout.tabmini_bobao_pinglun, null);
        tabhost = (TabHost) findViewById(android.R.id.tabhost);
        // The live-feed tab gets bobao_id, lun_num and the sort under the key "sorttppe", so the
        // list activity must read that exact spelling.
        Intent intent = new Intent(this, BoBaoListActivityLijing.class).putExtra("bobao_id", bobao_id).putExtra("lun_num", lun_num)
                .putExtra("sorttppe",sort_type);
        tabhost.addTab(tabhost.newTabSpec("直播").setIndicator(minitab1).setContent(intent));

        // The comment tab is added only when ExpandKt.isShowComment() is true, so the host holds
        // either one tab or two.
        if (ExpandKt.isShowComment()) {
            Intent intent1 = new Intent(this, BoBaoCommentListActivity.class).putExtra("bobao_id", bobao_id);
            tabhost.addTab(tabhost.newTabSpec("评论").setIndicator(minitab2).setContent(intent1));
        }
        // If tab 1 is already current, polling stops substituting arc_time for comment_time.
        if (tabhost.getCurrentTab() == 1) {
            is_first_time = false;
        }
        arc_new = (TextView) findViewById(R.id.arc_new);
        comment_new = (TextView) findViewById(R.id.comment_new);
        tabhost.setCurrentTab(0);
        // The polling thread starts here and runs until onDestroy clears running.
        client();
        new bobao_new_content().start();
        MobclickAgent.onEvent(this, "live_photo");
    }

    /**
     * Acts only for Twitter and Sina Weibo: it replaces the share text with the name plus the
     * link, and uses a fixed logo URL when event_logo is empty. Other platforms keep what share()
     * set.
     */
    class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            if (Twitter.NAME.equals(platform.getName()) || SinaWeibo.NAME.equals(platform.getName())) {
                paramsToShare.setText(bobao.bobao_name + " " + bobao_arc_share);
                paramsToShare.setImageUrl(tool.isStrEmpty(bobao.event_logo) ? "https://www.sharesite.example/skin/images/logo_300X300.jpg"
                        : bobao.event_logo);
            }
        }

        ;
    }

    Dialog d_share;
    String bobao_arc_share, bobao_comment_share;
    String bobao_icon, login_uid;

    public void share(View v) {
        // Until bobao and the share link both exist, only a loading toast is shown.
        if (bobao == null || tool.isStrEmpty(bobao_arc_share)) {
            mToast.loading(this);
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(bobao.bobao_name);
        oks.setTitleUrl(bobao_arc_share);
        oks.setText(bobao.bobao_intro);
        oks.setImageUrl(tool.isStrEmpty(bobao.event_logo) ? "https://www.sharesite.example/skin/images/logo_300X300.jpg"
                : bobao.event_logo);
        oks.setUrl(bobao_arc_share);
        oks.setComment("");
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(bobao_arc_share);
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());

        // ShareUtils receives the configured share together with the logo URL and carries it out.
        ShareUtils.checkNeedDown(this, oks, bobao.event_logo);
    }

    public void finish(View v) {
        finish();
    }

    public void copy(View v) {
        // Reads from d_share, so the dialog must exist. An empty code is still copied, but no
        // toast is shown.
        String str = ((TextView) d_share.findViewById(R.id.yanzhengma)).getText().toString();
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(str);
        if (str != null && !str.equalsIgnoreCase("")) {
            mToast.show(this, "复制成功");
        }
    }

    public void close(View v) {
        // Also depends on d_share having been created.
        d_share.dismiss();
    }

    public void show_top(View v) {
        // Toggles the header's visibility and swaps the arrow icon to match.
        if (findViewById(R.id.relativeTop).getVisibility() == View.GONE) {

            findViewById(R.id.relativeTop).setVisibility(View.VISIBLE);
            ((ImageView) findViewById(R.id.show_top)).setImageResource(R.drawable.bobao_jiantou_top);
        } else {
            findViewById(R.id.relativeTop).setVisibility(View.GONE);
            ((ImageView) findViewById(R.id.show_top)).setImageResource(R.drawable.bobao_jiantou_bottom);
        }
    }

    public void add(View v){
        // Passes the voice and video permission flags so the add screen can offer those inputs.
        startActivity(new Intent(this, BoBaoAddActivity.class).putExtra("bobao_id", bobao_id).putExtra("uid_is_voice", uid_is_voice).putExtra("uid_is_video", uid_is_video));
    }

    private void initView() {
        mRelativeTop1 = (RelativeLayout) findViewById(R.id.relativeTop1);
        mIvTopAd = (ImageView) findViewById(R.id.iv_top_ad);
        mTvTopAdTitle = (TextView) findViewById(R.id.tv_top_ad_title);
        mTvToApdView = (TextView) findViewById(R.id.tv_top_ad_view);
        mTvToApdViewNum = (TextView) findViewById(R.id.tv_top_ad_view_num);
        mIvTopAdData = (ImageView) findViewById(R.id.iv_top_ad_data);
        paixu = (ImageView) findViewById(R.id.paixu);
    }

    BoBao bobao;
    @Override
    public void onLoadMore() {
        super.onLoadMore();
    }
    static TextView arc_new;

    /**
     * Waits one second, then sends message 0 to mHandler1, whose handleMessage has an empty body.
     */
    class Timer1 extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                Thread.sleep(1000);
                mHandler1.sendEmptyMessage(0);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
    Handler mHandler1 = new Handler() {
        public void handleMessage(android.os.Message msg) {
        };
    };
    String event_logo;
    int lun_num;
    String bobao_id;
    TextView online_count_btn, online_count;
    TextView comment_new;

    // 每20秒查询一次新的直播和评论数
    class bobao_new_content extends Thread {
        @Override
        public void run() {
            super.run();
            // The loop checks running only between rounds. After onDestroy, a round that is
            // already sleeping still makes one more request before the thread exits.
            while (running) {
                try {
                    Thread.sleep(20000);
                    Log.e("comment_time-------", comment_time);
                    // While is_first_time holds, comment_time is overwritten by arc_time, so both
                    // counts are measured from the same timestamp.
                    if (is_first_time) {
                        comment_time = arc_time;
                    }
                    // Index 0 holds the new live-item count and index 1 the new comment count,
                    // which mHandler consumes.
                    String[] result = (String[]) NetWorkGetter.bobao_new_content(arc_time, comment_time, bobao_id);
                    mHandler.sendMessage(mHandler.obtainMessage(0, result));
                } catch (InterruptedException e) {
                    // An interrupt or network error skips this round, and the loop tries again
                    // after the next 20-second sleep.
                    e.printStackTrace();
                } catch (NetWorkError e) {
                }
            }
        }
    }

    /**
     * Timestamps sent with each poll; both start empty.
     */
    public String arc_time = "", comment_time = "";

    boolean running = true;
    /**
     * Created on the main thread along with the activity, so handleMessage runs there and may
     * update views.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 0) {
                // arc_new is static and shared by every instance, so it points at the view of the
                // most recently created page.
                if (arc_new == null || comment_new == null) {
                    return;
                }
                String[] result = (String[]) msg.obj;
                // A count of "0" clears the badge. For example, {"3","0"} shows 3 new items and no
                // comment badge.
                if (result[0].equalsIgnoreCase("0")) {
                    arc_new.setText("");
                } else {
                    arc_new.setText(result[0]);
                }

                if (result[1].equalsIgnoreCase("0")) {
                    comment_new.setText("");
                } else {
                    comment_new.setText(result[1]);
                }
            }
        }

        ;
    };


    @Override
    protected void onDestroy() {
        // Stops the polling loop at its next check; the thread is not interrupted.
        running = false;
        super.onDestroy();

    }

    /**
     * While true, the poll reuses arc_time for comment_time. onCreate clears it only if tab 1 is
     * current.
     */
    boolean is_first_time = true;
    /**
     * Reports a share of this report on the given channel, off the main thread, and stores the
     * reply in static bobao1. Error "7" opens the login screen, and network errors are ignored.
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
                bobao1 = NetWorkGetter.share_count_new("bobao", bobao_id, type);
                Log.e("bobao111111111111", bobao1.error);
                if (bobao1.error.equalsIgnoreCase("7")) {
                    startActivity(new Intent(BoBaoActivity.this, LoginActivity.class));
                }
            } catch (NetWorkError e) {

            }


        }
    }

    public static BoBao bobao1;
    /**
     * Channel names for share_count_new; each constant's value matches its field name.
     */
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

    Type type = new Type();
    String bobao_name;
    boolean uid_is_voice, uid_is_video;
    private boolean isFirstLoad = true;//第一次加载数据

    /**
     * Flips the order and relaunches with it. If isDown is true it becomes false with type "1" (up
     * arrow); otherwise it becomes true with "0". This instance stays on the stack, and the new
     * one reads the extras in onCreate.
     */
    public void paixu(View v) {
        String type;
        if(isDown) {
            isDown = false;
            type = "1";
        }else {
            isDown = true;
            type = "0";
        }
        sort_type = type;
        startActivity(new Intent(this, BoBaoActivity.class).putExtra("lun_num", lun_num).putExtra("bobao_id", bobao_id)
                .putExtra("sort_type",type).putExtra("isDown",isDown));
    }
}
