/*
 * Shows a paged, pull-to-refresh list of grade cards for the site_id and rank passed in the
 * intent, with report and share actions taken from the response's info block. initViews creates
 * the Handler and pull listener, then initView binds views, the adapter over mDatas and the intent
 * values. onStart loads page 1; pulling down reloads page 1 and pulling up loads the next page,
 * each after a delay. Every response lands in the shared info field and passes through showData,
 * which replaces or appends rows and advances page; share reads the same info.
 */
package com.mivilia.dengji;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import com.lornenex.baselib.mvp.activitys.RootActivity;
import com.lornenex.baselib.mvp.presenter.impl.BasePresenter;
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

import com.lornenex.baselib.mvp.BaseView;

/**
 * 显示列表界面(技能)
 */

public class JinengGradeshowActivity extends RootActivity<BaseView, BasePresenter<BaseView>> implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {

    private TextView longText;
    private PullToRefreshListView lv;
    private JinengGradeshowAdapter mAdapter;

    private ImageView back;
    private ImageView share; // 分享
    private TextView shortText;
    private Handler handler = null;
    private OnPullEventListenerImpl pullEventImpl = null;
    /**
     * Next page to request: starts at 1, is reset to 1 by onStart and pull-down, and advances only
     * when a response brings rows.
     */
    private int page = 1;
    /**
     * The list handed to JinengGradeshowAdapter; showData clears and appends to it in place.
     */
    private List<JinengGradeshowDetailInfo.DataBean.ListDataBean> mDatas = new ArrayList<>();
    private String site_id;
    private String rank;
    private String uid;
    private String type = "0";
    private JinengGradeshowDetailInfo info;
    private ImageView iv_jubao;

    /**
     * The request uses the page parameter captured when the load starts, not the field; isLoadMore
     * tells showData whether to append rows or replace them.
     */
    private void initData(final  int page,final boolean isLoadMore) {

        new DataLoader()
                .setDefaultThreadListener(new DataLoader.DataCallback() {

                    @Override
                    public Object net() {

                        return NetWorkGetter.dengji_grade_card_list(uid,page+"", site_id, rank,type);
                    }

                    @Override
                    public void suc(Object object) {
                        // info is overwritten by every response, even an error, so share always
                        // works from the latest one.
                        info = (JinengGradeshowDetailInfo) object;

                        if (info != null) {
                            // A non-zero error toasts the server message and keeps the shown rows;
                            // a null response or missing data shows a generic error toast.
                            if (info.error != 0) {
                                ToastUtils.toast(JinengGradeshowActivity.this, "" + info.message);
                                return;
                            }else {
                                if(info.data != null){
                                    showData(info,isLoadMore);
                                } else {
                                    ToastUtils.toast(JinengGradeshowActivity.this, "系统异常");
                                }
                            }
                        } else {

                            ToastUtils.toast(JinengGradeshowActivity.this, "系统异常");
                        }

                    }

                }).client(this);
    }


    private void initView() {
        iv_jubao = (ImageView) findViewById(R.id.iv_jubao);
        back = (ImageView) findViewById(R.id.back);
        share = (ImageView) findViewById(R.id.share);
        longText = (TextView) findViewById(R.id.long_text);
        shortText = (TextView) findViewById(R.id.shart_text);
        lv = (PullToRefreshListView) findViewById(R.id.listview);
        lv.setMode(PullToRefreshBase.Mode.BOTH); // 允许下拉刷新和上拉加载
        lv.setOnPullEventListener(pullEventImpl);

        lv.setOnRefreshListener(this);

        lv.setShowIndicator(false);
        mAdapter = new JinengGradeshowAdapter(mDatas);
        lv.setAdapter(mAdapter);

        site_id = getIntent().getStringExtra("site_id");
        rank = getIntent().getStringExtra("rank");

        if (User.user != null) {
            uid = User.getUidString();
        } else {
            uid = "";
        }
    }

    private void showData(JinengGradeshowDetailInfo info,boolean isLoadMore) {
        if(info.data == null){
            return;
        }
        if(info.data.info != null){
            // The report icon shows only when is_allow_report is "Y" in any letter case; otherwise
            // it turns INVISIBLE, keeping its layout space, and loses its click listener. With no
            // info block the icon keeps its earlier state.
            if("Y".equalsIgnoreCase(info.data.info.is_allow_report)){
                iv_jubao.setVisibility(View.VISIBLE);
                iv_jubao.setOnClickListener(this);
            }else{
                iv_jubao.setVisibility(View.INVISIBLE);
                iv_jubao.setOnClickListener(null);
            }
            if(!TextUtils.isEmpty(info.data.info.share_title)){
                longText.setText(info.data.info.share_title);
            }
        }

        List<JinengGradeshowDetailInfo.DataBean.ListDataBean> datas = info.data.list_data;
        // Example: after pages 1 and 2 load, page is 3; a pull-up that returns no rows toasts
        // 没有更多数据了！ and page stays 3. A refresh with rows clears mDatas and stamps the refresh time
        // first, while an empty first page toasts 暂无数据！ and keeps the old rows.
        if(datas != null&& !datas.isEmpty()){
            if(!isLoadMore){
                pullEventImpl.setLastRefreshTime(System.currentTimeMillis());
                mDatas.clear();
            }
            mDatas.addAll(datas);
            page++;
        }else{
            ToastUtils.toast(JinengGradeshowActivity.this, page == 1 ?"暂无数据！":"没有更多数据了！");
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_jineng_grade_show;
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {

        // Both must exist before initView, which passes pullEventImpl to the list, and before any
        // pull, which posts to handler.
        handler = new Handler();
        pullEventImpl = new OnPullEventListenerImpl( getApplicationContext() );

        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share: // 分享
                share();
                break;
            case R.id.iv_jubao:
                // The report dialog gets this screen's site_id and the fixed type "0".
                new JuBaoDialog.Builder(this, site_id, type).
                        build().
                        show();
                break;
            default:
                break;
        }
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {// 延迟后结束刷新并重新加载第一页
        // After 2000 ms the refresh indicator is closed first and the reload starts afterwards, so
        // the spinner does not wait for the network.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                lv.onRefreshComplete();
                page = 1;
                initData(page,false);

            }
        }, 2000);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) { // 延迟后结束刷新并加载下一页
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                lv.onRefreshComplete();
                // Reads the page field when the delayed task runs, so it requests whichever page
                // the last successful load left.
                initData(page,true);

            }
        }, 2000);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loads page 1 with replacement on every start.
        pullEventImpl.setLastRefreshTime(System.currentTimeMillis());
        page = 1;
        initData(page,false);
        // The share and back listeners are set here, after initView created the views; the report
        // icon gets its listener in showData.
        share.setOnClickListener(this);
        back.setOnClickListener(this);


    }

    /**
     * For Twitter and Sina Weibo only, the text becomes share_title, a space and share_url, and
     * the image is share_logo or the fixed default logo. It reads the info field at the moment the
     * share runs.
     */
    class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            if (Twitter.NAME.equals(platform.getName())
                    || SinaWeibo.NAME.equals(platform.getName())) {
                paramsToShare.setText(info.data.info.share_title+" "+info.data.info.share_url);
                String defaultLogo = !tool.isStrEmpty(info.data.info.share_logo) ? info.data.info.share_logo : "https://www.sample-site.example/skin/images/logo_300X300.jpg";
                paramsToShare.setImageUrl(defaultLogo);
            }
        }
    }

    public void share() {
        // Nothing is shared until a response with a non-empty share_url has arrived.
        if(info == null || info.data == null || info.data.info == null || tool.isStrEmpty(info.data.info.share_url)){
            return ;
        }
        String defaultLogo = "https://www.sample-site.example/skin/images/logo_300X300.jpg";
        OnekeyShare oks = new OnekeyShare();

        oks.disableSSOWhenAuthorize();
        oks.setTitle(info.data.info.share_title);
        oks.setTitleUrl(info.data.info.share_url);
        oks.setText("");
        // share_url serves as title link, link and site link; text and comment are empty, and the
        // image falls back to the default logo when share_logo is empty.
        oks.setImageUrl(!tool.isStrEmpty(info.data.info.share_logo) ? info.data.info.share_logo : defaultLogo);
        oks.setUrl(info.data.info.share_url);
        oks.setComment((""));
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(info.data.info.share_url);
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
        ShareUtils.checkNeedDown(this,oks, info.data.info.share_logo);
    }
}
