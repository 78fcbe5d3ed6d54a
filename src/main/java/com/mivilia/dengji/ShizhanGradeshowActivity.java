/*
 * Shows a paged, pull-to-refresh list of score rows for one site and rank, with share and report
 * actions driven by the same server response. onStart and a pull down load page 1 and replace the
 * rows; a pull up moves to the next page and appends. Each load goes through initData, which
 * passes a response with a zero error to showData. The latest response stays in the info field,
 * which share() and the share customizer read later, so sharing does nothing until a response
 * carrying a share_url has arrived.
 */
package com.mivilia.dengji;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.jubao.JuBaoDialog;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.OnPullEventListenerImpl;
import com.mivilia.tool.ToastUtils;
import com.mivilia.tool.tool;
import com.mivilia.util.ShareUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 时战成绩公布栏
 */
public class ShizhanGradeshowActivity extends Activity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {
    private static final String TAG="ShizhanGradeshowActivit";
    private ImageView back,share,iv_jubao;
    private TextView longText,shortText,name,ganNum,paiMing,grade;
    private ShizhanGradeshowDetailInfo info;
    private PullToRefreshListView lv;
    private ShizhanGradeshowAdapter shizhanGradeshowAdapter;
    /**
     * type is fixed at "1". It is sent with every list request and passed to the report dialog.
     */
    private String site_id, rank,type="1";
    public static long lastRefreshTime;
    private String uid;
    private Handler handler=null;
    private OnPullEventListenerImpl pullEventImpl = null;
    /**
     * Current page number. It is reset to 1 by onStart and pull down, and incremented by pull up
     * before the request is sent.
     */
    int page = 1;
    /**
     * The adapter holds this same list instance, so it must be changed in place (clear/addAll) and
     * never reassigned, or the adapter would keep showing the old rows.
     */
    private List<ShizhanGradeshowDetailInfo.DataBean.ListDataBean> list=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: "+TAG);
        setContentView(R.layout.activity_shizhan_grade_show);
        handler=new Handler();
        pullEventImpl = new OnPullEventListenerImpl(getApplicationContext());
        initView();
    }

    private void initView() {
        iv_jubao = (ImageView) findViewById(R.id.iv_jubao);
        back = (ImageView) findViewById(R.id.back);
        share= (ImageView) findViewById(R.id.share);
        longText= (TextView) findViewById(R.id.long_text);
        shortText= (TextView) findViewById(R.id.shart_text);
        name= (TextView) findViewById(R.id.name);
        ganNum= (TextView) findViewById(R.id.gan_num);
        paiMing= (TextView) findViewById(R.id.paiming);
        grade= (TextView) findViewById(R.id.grade);
        lv= (PullToRefreshListView) findViewById(R.id.listview);
        // BOTH enables the pull-down callback (onPullDownToRefresh) and the pull-up callback
        // (onPullUpToRefresh).
        lv.setMode(PullToRefreshBase.Mode.BOTH);
        lv.setOnPullEventListener(pullEventImpl);
        lv.setOnRefreshListener(this);
        lv.setShowIndicator(false);
        // site_id and rank are null if the starting Intent lacks them, and they are sent to the
        // request unchanged.
        site_id = getIntent().getStringExtra("site_id");
        rank = getIntent().getStringExtra("rank");
        // Without a logged-in user, requests go out with an empty uid.
        uid = User.user != null ? User.getUidString() : "";
    }

    /**
     * DataLoader runs net() for the request and then suc() with its result. The page parameter
     * shadows the field. isLoadMore picks append or replace in showData.
     */
    private void initData(final int page, final boolean isLoadMore) {
        new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

            @Override
            public Object net() {
                return NetWorkGetter.dengji_grade_card_list2(uid, page + "", site_id, rank, type);
            }

            @Override
            public void suc(Object o) {
                // The response is stored before the error check, so a failed response also
                // replaces the one that share() reads.
                info = (ShizhanGradeshowDetailInfo) o;
                if (info.error == 0) {
                    showData(info, isLoadMore);
                } else {
                    ToastUtils.toast(ShizhanGradeshowActivity.this, "" + info.message);
                }
            }
        }).client(this);

    }

    private void showData(ShizhanGradeshowDetailInfo info, boolean isLoadMore) {
        // The header block is optional. When it is absent, the report icon and title keep whatever
        // state the previous response gave them.
        if (info.data.info!=null){

            // Only "Y", in any case, shows the report icon. Any other value, including null, hides
            // it and removes its listener so it cannot be tapped. INVISIBLE still keeps its space
            // in the layout.
            if ("Y".equalsIgnoreCase(info.data.info.is_allow_report)) {
                iv_jubao.setVisibility(View.VISIBLE);
                iv_jubao.setOnClickListener(this);

            } else {
                iv_jubao.setVisibility(View.INVISIBLE);
                iv_jubao.setOnClickListener(null);
            }

            longText.setText(info.data.info.share_title);
        }
        List<ShizhanGradeshowDetailInfo.DataBean.ListDataBean> list_data = info.data.list_data;
        if (list_data!=null){

            if (isLoadMore) {
                list.addAll(list_data);
            } else {
                // The refresh timestamp is updated only by replace loads that return rows.
                pullEventImpl.setLastRefreshTime(System.currentTimeMillis());
                list.clear();
                list.addAll(info.data.list_data);
            }
        }else {
            // This uses the page field, which equals the parameter because every caller passes the
            // field. Example: a pull up from page 1 sets page 2, and if no rows come back it shows
            // the "no more data" text.
            ToastUtils.toast(ShizhanGradeshowActivity.this, page == 1 ? "暂无数据！" : "没有更多数据了！");

        }

        // The adapter is created on the first successful load, even if the list is empty. Later
        // loads only notify it.
        if (shizhanGradeshowAdapter==null){
            shizhanGradeshowAdapter=new ShizhanGradeshowAdapter(ShizhanGradeshowActivity.this,list);
            lv.setAdapter(shizhanGradeshowAdapter);
        }else {
            shizhanGradeshowAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.share) {
            share();
        } else if (id == R.id.iv_jubao) {
            new JuBaoDialog.Builder(ShizhanGradeshowActivity.this,site_id,type).build().show();
        }
    }

    /**
     * The refresh indicator is closed after a fixed 2000 ms delay, before the request starts
     * rather than when the response arrives.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                lv.onRefreshComplete();
                page = 1;
                initData(page, false);
            }
        }, 2000);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                lv.onRefreshComplete();
                // The page stays incremented even if this page returns no rows, so the next pull
                // up asks for the page after it.
                page++;
                initData(page, true);
            }
        }, 2000);
    }

    /**
     * Runs every time the screen becomes visible, reloading the first page in replace mode. The
     * back and share listeners are set here; the report icon's listener is set in showData.
     */
    @Override
    protected void onStart() {
        super.onStart();
        pullEventImpl.setLastRefreshTime(System.currentTimeMillis());
        page = 1;
        initData(page, false);
        share.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    /**
     * For Twitter and Sina Weibo, replaces the empty text with "title url" and uses the logo, or a
     * default image when the logo is empty. Other platforms keep the values set in share().
     */
    class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

        @Override
        public void onShare (Platform platform, Platform.ShareParams paramsToShare) {
            if (Twitter.NAME.equals(platform.getName())) {
                // No null checks here. This relies on share() having confirmed info.data.info
                // before registering the callback.
                paramsToShare.setText(info.data.info.share_title + " " + info.data.info.share_url);
                paramsToShare.setImageUrl(!tool.isStrEmpty(info.data.info.share_logo) ? info.data.info.share_logo : "https://www.golfapp.example/skin/images/logo_300X300.jpg");
            } else if (SinaWeibo.NAME.equals(platform.getName())) {
                paramsToShare.setText(info.data.info.share_title + " " + info.data.info.share_url);
                paramsToShare.setImageUrl(!tool.isStrEmpty(info.data.info.share_logo) ? info.data.info.share_logo : "https://www.golfapp.example/skin/images/logo_300X300.jpg");
            }
        }

    }

    public void share() {
        // Sharing proceeds only when a response with a non-empty share_url has been loaded.
        // Otherwise tapping share has no effect.
        if (info != null && info.data != null && info.data.info!=null && !tool.isStrEmpty(info.data.info.share_url))
        {
            OnekeyShare oks = new OnekeyShare();
      //关闭sso授权
            oks.disableSSOWhenAuthorize();
            oks.setTitle(info.data.info.share_title);
            oks.setTitleUrl(info.data.info.share_url);
            // Text and comment are left empty. Twitter and Weibo get their text from
            // ShareContentCustomizeDemo instead.
            oks.setText("");
            oks.setImageUrl(!tool.isStrEmpty(info.data.info.share_logo)? info.data.info.share_logo:"https://www.golfapp.example/skin/images/logo_300X300.jpg");
            oks.setUrl(info.data.info.share_url);
            oks.setComment("");
            oks.setSite(getString(R.string.my_app_name));
            oks.setSiteUrl(info.data.info.share_url);

            oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
            ShareUtils.checkNeedDown(ShizhanGradeshowActivity.this,oks,info.data.info.share_logo);
        }
    }
}
