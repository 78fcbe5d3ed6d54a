/*
 * Shows a paged feed of topics in an XListView with pull-to-refresh and load-more. Every fetch
 * runs in a TopicLoadThread that posts results to MHandler on the main thread. Page 1 replaces
 * list and rebuilds the adapter, while later pages are appended to it. onResume reloads page 1
 * behind a loading dialog each time the screen comes to the front, and onRefresh and onLoadMore
 * reuse the same thread with page reset or advanced. The focus, msg and weibo buttons open the
 * login screen, with this class as "cls", when no user is logged in.
 */
package com.mivilia.community;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.lornenex.view.xlistview.XListView;
import com.mivilia.PersoncenterActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.UserlistActivity;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.vo.Topic;
import com.mivilia.weibo.TopicAdapter;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

import app.loading.LoadingDialog;

/**
 * @extends Activity
 * @description 社区
 */
public class CommunityActivity extends Activity implements XListView.IXListViewListener {
    static final int MENU_DISABLE_SCROLL = 1;
    static final int MENU_MANUAL_REFRESH = 0;
    List<Topic> list;
    TopicAdapter adapter;
    XListView listView;
    private Dialog loadingDialog;
    /**
     * The page most recently requested, where 1 is the first page. It changes only on the main
     * thread, in onResume, onRefresh, onLoadMore and the handler.
     */
    int page = 1;
    boolean running = false;
    /**
     * Built with the activity on the main thread, so TopicLoadThread's messages are handled there.
     * The weak reference lets a finished activity be collected.
     */
    MHandler mHandler = new MHandler(this);
    static class MHandler extends Handler {
        WeakReference<CommunityActivity> mActivity;

        MHandler(CommunityActivity activity) {
            mActivity = new WeakReference<CommunityActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CommunityActivity activity = mActivity.get();
            if (activity != null && !activity.isDestroyed()) {
                super.handleMessage(msg);
                // Every message closes the loading dialog first, including the 4 that follows each
                // fetch.
                activity.dismissDialog();
                // 0 means a new first page: the adapter is rebuilt. 2 carries more rows, which
                // are appended here, 1 means the fetch returned null, 3 shows an error and then falls
                // through to 4, and 4 ends the refresh and load-more spinners.
                switch (msg.what) {
                    case 0:
                        activity.init();
                        break;
                    case 1:
                        mToast.error(activity);
                        break;
                    case 2:
                        activity.list.addAll((List<Topic>) msg.obj);
                        if (activity.list.size() == 0) activity.page--;//pull more
                        activity.adapter.notifyDataSetChanged();
                        break;
                    case 3:
                        mToast.show(activity, msg.obj.toString());
                        // falls through
                    case 4:
                        activity.onLoad();
                        break;
                }
            }
        }

    }

    private void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * Ends both spinners and stamps the refresh time as hour:minute:second without zero padding,
     * so 9:05:07 shows as 9:5:7.
     */
    private void onLoad() {
        listView.stopRefresh();
        listView.stopLoadMore();
        Calendar c = Calendar.getInstance();
        listView.setRefreshTime(c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE) + ":" + c.get(Calendar.SECOND));
    }

    /**
     * Opens the person center directly, with no login check.
     */
    public void Community(View v) {
        Intent intent = new Intent();
        intent.setClass(this, PersoncenterActivity.class);
        startActivity(intent);
    }

    public void finish(View v) {
        finish();
    }

    /**
     * When logged out, this opens login with this class in "cls". When logged in, it opens the
     * user list titled with find_fans, for the current uid and kind "guanzhu".
     */
    public void focus(View v) {
        Intent intent = null;
        if (User.user == null) {
            intent = new Intent();
            intent.setClass(this, LoginActivity.class);
            intent.putExtra("cls", this.getClass());
        } else {
            // 跳转到关注页面
            intent = new Intent();
            intent.setClass(this, UserlistActivity.class);
            intent.putExtra("title", getResources().getString(R.string.find_fans));
            intent.putExtra("uid", User.getUid());
            intent.putExtra("kind", "guanzhu");
        }
        startActivity(intent);
    }

    /**
     * Runs only for page 1. A new adapter is built over the list the thread has just stored.
     */
    void init() {
        adapter = new TopicAdapter(this, list);
        listView.setAdapter(adapter);

    }

    public void msg(View v) {
        Intent intent = new Intent();
        if (User.user == null) {
            // 未登录
            intent.setClass(this, LoginActivity.class);
            intent.putExtra("cls", this.getClass());
        } else {
            intent.setClass(this, CommunityMessageActivity.class);
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.communitycenter);
        listView = (XListView) this.findViewById(R.id.communitycenter_list);
        // Enables load-more and makes this activity receive both refresh and load-more callbacks.
        // The first fetch is left to onResume.
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        // The title changes only for a logged-in user. Otherwise the layout's own title stays.
        if (User.user != null) {
            TextView title = (TextView) this.findViewById(R.id.title);
            title.setText(this.getResources().getString(
                    R.string.attention_dynamic));
        }
    }

    @Override
    public void onLoadMore() {
        if (NetCheckReceiver.isConn(this)) {
            // The page number goes up before the fetch. The handler steps it back only when a
            // later page comes back with the whole list still empty.
            page++;
            TopicLoadThread topicLoadThread = new TopicLoadThread(page);
            topicLoadThread.start();
        } else {
            // Without a connection the footer spinner stops at once and page stays unchanged.
            listView.stopLoadMore();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        running = false;
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRefresh() {
        if (NetCheckReceiver.isConn(this)) {
            // A refresh always restarts from page 1.
            page = 1;
            TopicLoadThread topicLoadThread = new TopicLoadThread(page);
            topicLoadThread.start();
        } else {
            listView.stopRefresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        running = true;
        // Each time the activity comes to the front, page 1 is fetched again behind the loading
        // dialog, even if data is already shown.
        if (NetCheckReceiver.isConn(this)) {
            showDialog(this);
            page = 1;
            TopicLoadThread topicLoadThread = new TopicLoadThread(page);
            topicLoadThread.start();
        }
        MobclickAgent.onResume(this);
    }

    class TopicLoadThread extends Thread {
        /**
         * The page number copied at construction, so later changes to the activity's page do not
         * affect a running fetch.
         */
        int page;

        public TopicLoadThread(int page) {
            this.page = page;
        }

        @Override
        public void run() {
            try {
                // Runs off the main thread and replaces list directly. Later pages are handed
                // to the handler, which appends them before notifyDataSetChanged.
                List<Topic> list2 = NetWorkGetter.club_index(page);
                if (page == 1) {
                    list = list2;
                }
                // When page 1 fails, list has just been set to null, so both cases end here. A
                // later page fetched before any first page has loaded also ends here. Every branch
                // then sends 4 so the spinners stop.
                if (list == null || list2 == null) {
                    mHandler.sendEmptyMessage(1);
                    mHandler.sendEmptyMessage(4);
                } else if (page == 1) {
                    mHandler.sendEmptyMessage(0);
                    mHandler.sendEmptyMessage(4);
                } else {
                    mHandler.sendMessage(mHandler.obtainMessage(2, list2));
                    mHandler.sendEmptyMessage(4);
                }
            } catch (NetWorkError e) {
                Message msg = mHandler.obtainMessage();
                msg.what = 3;
                msg.obj = e.message;
                mHandler.sendMessage(msg);
                mHandler.sendEmptyMessage(4);
            }
        }

    }

    /**
     * Reuses one dialog, skips the call if it is already visible, and lets the back key cancel it
     * but not an outside touch.
     */
    private void showDialog(Context context) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(context, "");
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    /**
     * 点击了发布微博
     */
    public void weibo(View v) {
        // When logged in, this opens the release screen with CommunityWeiboActivity passed as
        // "cls" and the publish_weibo text as the title.
        Intent intent = new Intent();
        if (User.user == null) {
            intent.setClass(this, LoginActivity.class);
            intent.putExtra("cls", this.getClass());
        } else {
            intent.setClass(this, CommunityReleaseActivity.class);
            intent.putExtra("cls", CommunityWeiboActivity.class);
            intent.putExtra("title", getResources().getString(R.string.publish_weibo));
        }
        startActivity(intent);
    }

}
