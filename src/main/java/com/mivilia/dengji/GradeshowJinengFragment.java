/*
 * Shows a paged list of grade-show entries, requested with type "0", in a pull-to-refresh list,
 * and lets the user open an entry or share the page. The first page is fetched only when the view
 * exists, the fragment is visible and nothing has loaded yet, whichever of onViewCreated and
 * setUserVisibleHint comes last. Pull-down reloads page 1 and replaces list; pull-up asks for the
 * next page and appends to it, with isLoadMore telling showData which to do. The last successful
 * response is kept in info, which both stops repeat first loads and supplies the share title, link
 * and logo.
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

public class GradeshowJinengFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2<ListView>, GradeShowActivity.onShareListener{
    public static long lastRefreshTime;
    private Activity activity;
    private GradeShowInfo info;
    private PullToRefreshListView lv;
    private Handler handler = null;
    private OnPullEventListenerImpl pullEventImpl = null;
    private GradeshowJinengAdapter gradeshowJinengAdapter;
    private static final String TAG = "GradeshowJinengFragment";
    /********数据********/
    private String uid;
    /**
     * Last page that loaded successfully; it starts at 1, and pull-down resets it to 1 before
     * reloading.
     */
    int page = 1;
    String type = "0";
    /**
     * Rows shared with the adapter; loads change this list in place rather than replacing it, so
     * the adapter built on it keeps seeing the current rows.
     */
    private List<GradeShowInfo.DataBean.ListDataBean> list=new ArrayList<>();
    /**
     * isVisible and isLoadView together hold back the first load until the view is built and the
     * page is shown.
     */
    private boolean isVisible;
    private boolean isLoadMore = false;
    private boolean isLoadView = false;
    /**
     * Requests one page through DataLoader: net() runs the request and suc() gets the parsed
     * result. Only when error is 0 are info and page updated and the rows shown; otherwise the
     * server message is toasted and list, page and info keep their old values.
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
                    // Page is stored only on success, so a pull-up asking for page 3 after page 2
                    // moves page to 3 only once page 3 arrives.
                    GradeshowJinengFragment.this.page = page;
                    showData(info);
                }else{
                    ToastUtils.toast(activity, ""+result.message);
                }
            }
        }).client(activity);

    }

    /**
     * Merges a response into list according to isLoadMore. Example: ten rows on page 1, then ten
     * on page 2, give twenty; a later pull-down clears them back to the ten of page 1. A null
     * list_data leaves list untouched and toasts only when page is 1, which by then already holds
     * the requested page.
     */
    private void showData(GradeShowInfo info) {
        List<GradeShowInfo.DataBean.ListDataBean>  list_data = info.data.list_data;
        if (list_data != null) {
            if (isLoadMore) {
                list.addAll(info.data.list_data);
            } else {
                // Only a full reload updates the last-refresh time kept by pullEventImpl.
                pullEventImpl.setLastRefreshTime(System.currentTimeMillis());
                list.clear();
                list.addAll(info.data.list_data);
            }
        } else {
            if (page == 1) {
                ToastUtils.toast(activity, "暂无数据！");
            }
        }

        // The adapter is built once on list; later loads only notify it of changes.
        if (gradeshowJinengAdapter == null) {
            gradeshowJinengAdapter = new GradeshowJinengAdapter(activity, list);
            lv.setAdapter(gradeshowJinengAdapter);
        } else {
            gradeshowJinengAdapter.notifyDataSetChanged();
        }
        // The listener is set again on every load; it reads list at click time, so it sees the
        // current rows.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (list != null && list.size() > 0) {
                    // Position counts the list's header row, so position-1 indexes list; an entry
                    // opens the detail screen only when both its site_id and rank are non-empty.
                    if (!tool.isStrEmpty(list.get(position-1).site_id)) {
                        if (!tool.isStrEmpty(list.get(position-1).rank)) {
                            Intent intent = new Intent(activity, JinengGradeshowActivity.class);
                            intent.putExtra("site_id", list.get(position-1).site_id);
                            intent.putExtra("rank", list.get(position-1).rank);
                            Log.e("传递的参数============", list.get(position-1).site_id + "---------" + list.get(position-1).rank);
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
        // uid falls back to an empty string when there is no user, and net() reads it when each
        // request runs.
        if(User.user !=null){
            uid = User.getUidString();
        }else{
            uid = "";
        }
        pullEventImpl.setLastRefreshTime(System.currentTimeMillis());
        // Marks the view as ready; if the page is already visible with nothing loaded, the first
        // page is fetched here, otherwise setUserVisibleHint does it later.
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
        // Handles the other order, becoming visible after the view exists. Once info is set, later
        // visibility changes load nothing.
        if(isVisible && isLoadView && info == null){
            isLoadMore = false;
            initData(page);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // After a 2000 ms delay, ends the refresh indicator and reloads from page 1, replacing
        // list.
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
        // After the same delay, ends the indicator and requests the page after the last one
        // loaded, for appending.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                lv.onRefreshComplete();
                // Page is raised only once the request succeeds, so a failed load is asked for
                // again on the next pull-up.
                isLoadMore = true;
                initData(page + 1);
            }
        }, 2000);
    }

    /**
     * Called through GradeShowActivity's share listener; it just starts share().
     */
    @Override
    public void onShare() {
        share();
    }

    /**
     * For Twitter and Sina Weibo only, the text becomes the title, a space and the link, and the
     * image falls back to the default logo when share_logo is empty; other platforms keep what
     * share() set.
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
     * Does nothing until a response with a non-empty share_url has loaded. Builds the share from
     * info, using the app name as site and the share link as title link, target and site link,
     * then hands it with the logo to ShareUtils.checkNeedDown.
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
