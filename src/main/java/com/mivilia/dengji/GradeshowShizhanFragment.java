/*
 * Shows a paged list of grade-show entries, requested with type "1", in a pull-to-refresh list;
 * tapping an entry opens ShizhanGradeshowActivity and the page can be shared. The first page loads
 * only when the view is built, the fragment is visible and info is still null, whichever of
 * onViewCreated and setUserVisibleHint happens last. Pull-down replaces list with page 1, pull-up
 * appends the next page, and isLoadMore tells showData which merge applies. The last successful
 * response, held in info, also feeds the share title, link and logo.
 */
package com.mivilia.dengji;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.twitter.Twitter;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.OnPullEventListenerImpl;
import com.mivilia.tool.ToastUtils;
import com.mivilia.tool.tool;
import com.mivilia.util.ShareUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class GradeshowShizhanFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<ListView>, GradeShowActivity.onShareTwoListener{
    private Activity activity;
    private GradeShowInfo info;
    private PullToRefreshListView lv;
    private Handler handler = null;
    private OnPullEventListenerImpl pullEventImpl = null;
    private GradeshowJinengAdapter gradeshowJinengAdapter;
    private static final String TAG = "GradeshowShizhanFragmen";
    /********数据********/
    private String uid;
    /**
     * Page of the last successful load; pull-down sets it back to 1 before requesting.
     */
    int page = 1;
    String type = "1";
    /**
     * Rows the adapter displays; every load changes this same list instead of assigning a new one,
     * so the adapter stays current.
     */
    private List<GradeShowInfo.DataBean.ListDataBean> list=new ArrayList<>();
    private boolean isVisible;
    /**
     * True for a pull-up append, false for a first load or pull-down replace; set just before each
     * initData call.
     */
    private boolean isLoadMore = false;
    private boolean isLoadView = false;

    /**
     * Fetches one page via DataLoader, net() doing the request and suc() handling the result. A
     * result with error 0 updates info and page and shows the rows; any other error only toasts
     * the server message.
     */
    private void initData(final int page) {
        new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

            @Override
            public Object net() {
                return NetWorkGetter.dengji_grade_show(uid, type, ""+page);
            }

            @Override
            public void suc(Object t) {
                GradeShowInfo result = (GradeShowInfo) t;
                if(result.error == 0){
                    info = result;
                    // Because page is set only after success, a failed pull-up leaves page
                    // unchanged and the next pull-up asks for the same page again.
                    GradeshowShizhanFragment.this.page = page;
                    showData(info);
                }else{
                    ToastUtils.toast(activity, ""+result.message);
                }
            }
        }).client(activity);

    }

    /**
     * Ends the refresh indicator, then merges the rows: appended on load-more, otherwise list is
     * cleared first. Example: after pages 1 and 2 of ten rows each, list holds twenty; a pull-down
     * brings it back to ten. With null list_data nothing changes, and the empty-data toast shows
     * only when page is 1.
     */
    private void showData(GradeShowInfo info) {
        lv.onRefreshComplete();
        List<GradeShowInfo.DataBean.ListDataBean> list_data = info.data.list_data;
        if (list_data != null) {
            if (isLoadMore) {
                list.addAll(info.data.list_data);
            } else {
                // The last-refresh time in pullEventImpl moves only on a full reload.
                pullEventImpl.setLastRefreshTime(System.currentTimeMillis());
                list.clear();
                list.addAll(info.data.list_data);
            }
        } else {
            if (page == 1) {
                ToastUtils.toast(activity, "暂无数据！");
            }
        }
        // Created once on list, so later loads just notify it.
        if(gradeshowJinengAdapter==null){
            gradeshowJinengAdapter = new GradeshowJinengAdapter(activity,list);
            lv.setAdapter(gradeshowJinengAdapter);
        }else{
            gradeshowJinengAdapter.notifyDataSetChanged();
        }
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position includes the list's header row, hence position-1; the detail screen
                // opens only if both site_id and rank are non-empty.
                if(list !=null&&list.size()>0){
                    if(!tool.isStrEmpty(list.get(position-1).site_id)){
                        if(!tool.isStrEmpty(list.get(position-1).rank)){
                            Intent intent =new Intent(activity, ShizhanGradeshowActivity.class);
                            intent.putExtra("site_id",list.get(position-1).site_id);
                            intent.putExtra("rank",list.get(position-1).rank);
                            activity.startActivity(intent);
                        }
                    }

                }
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e(TAG,"onCreate");
        this.activity = getActivity();
        handler = new Handler();
        pullEventImpl = new OnPullEventListenerImpl(activity.getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstantce) {
        Log.e(TAG,"onCreateView:" + TAG);
        View view = inflater.inflate(R.layout.activity_grade_show, null);
        lv = (PullToRefreshListView) view.findViewById(R.id.listview);
        //初始化滚动头
        lv.setMode(PullToRefreshBase.Mode.BOTH);
        lv.setOnPullEventListener(pullEventImpl);
        lv.setOnRefreshListener(this);
        lv.setShowIndicator(false);
        return  view;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e(TAG,"onViewCreated");
        // With no user, uid is an empty string; net() reads uid when each request runs.
        if(User.user !=null){
            uid = User.getUidString();
        }else{
            uid = "";
        }
        pullEventImpl.setLastRefreshTime(System.currentTimeMillis());
        // Flags the view as built and starts the first load now if the page is already visible
        // with no data yet.
        isLoadView = true;
        if(isVisible && info == null){
            isLoadMore = false;
            initData(page);
        }

    }

    @Override
    public void setUserVisibleHint(boolean b) {
        super.setUserVisibleHint(b);
        isVisible = b;
        Log.e(TAG,"setUserVisibleHint:" + isVisible);
        // Becoming visible after the view is built triggers the first load; once info is non-null
        // this loads nothing more.
        if(isVisible && isLoadView && info == null){
            isLoadMore = false;
            initData(page);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Waits 2000 ms, ends the indicator, then reloads page 1 to replace list.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                lv.onRefreshComplete();
                page = 1;
                isLoadMore = false;
                initData(page);
            }
        }, 2000);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Waits 2000 ms, ends the indicator, then asks for the page after the last loaded one to
        // append.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                lv.onRefreshComplete();
                // Page advances only once the load succeeds, so a failed load requests that page
                // again on the next pull-up.
                isLoadMore = true;
                initData(page + 1);
            }
        }, 2000);
    }

    /**
     * Reached through GradeShowActivity's second share listener and starts share().
     */
    @Override
    public void onShare() {
        share();
    }
    /**
     * Twitter and Sina Weibo get title plus space plus link as text and the default logo when
     * share_logo is empty; other platforms keep share()'s settings.
     */
    class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {
        @Override
        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            if (Twitter.NAME.equals(platform.getName())	|| SinaWeibo.NAME.equals(platform.getName())) {
                paramsToShare.setText(info.data.info.share_title + " " + info.data.info.share_url);
                paramsToShare.setImageUrl(tool.isStrEmpty(info.data.info.share_logo)? "https://www.sharesite.example/skin/images/logo_300X300.jpg":info.data.info.share_logo);
            }
        }
    }
    /**
     * Runs only once a response with a non-empty share_url is held. Fills the share from info,
     * with the app name as site, then passes it and the logo to ShareUtils.checkNeedDown.
     */
    public void share(){
        if(info != null && info.data!= null && info.data.info!= null && !tool.isStrEmpty(info.data.info.share_url)) {
            OnekeyShare oks = new OnekeyShare();
            oks.disableSSOWhenAuthorize();
            oks.setTitle(info.data.info.share_title);
            oks.setTitleUrl(info.data.info.share_url);
            oks.setText("");
            oks.setImageUrl(tool.isStrEmpty(info.data.info.share_logo)? "https://www.sharesite.example/skin/images/logo_300X300.jpg":info.data.info.share_logo);
            oks.setUrl(info.data.info.share_url);
            oks.setComment("");
            oks.setSite(this.getString(R.string.app_name));
            oks.setSiteUrl(info.data.info.share_url);
            oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
            ShareUtils.checkNeedDown(activity, oks, info.data.info.share_logo);
        }
    }
}
