/*
 * Shows a pull-to-refresh, load-more list that a WaikaLoadThread fetches page by page from
 * NetWorkGetter.waika_list. Results go back to the main thread as MHandler message codes. Page 1
 * replaces the whole Waika_list in waika and picks the mode: 1 shows score_list, and 2 shows
 * event_list, which is chosen when page 1 arrives with an empty score_list while mode is 1. init
 * then builds the adapter and tap target for that mode, and later pages are appended to the same
 * list. The fields page, mode and waika are written on the load thread and read on the main
 * thread.
 */
package com.mivilia.card;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import com.lornenex.supers.DefaultActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.vo.Waika_list;

import app.loading.LoadingDialog;

import java.lang.ref.WeakReference;
import java.util.Calendar;

public class WaikaActivity extends DefaultActivity implements XListView.IXListViewListener {

    TextView imageButton1;
    XListView lv;
    Waika_list waika;
    /**
     * Last page asked for; the load thread lowers it by one when a later page comes back empty.
     */
    int page = 1;
    /**
     * 1 shows score_list and any other value shows event_list; only a page-1 load changes it, and
     * only from 1 to 2.
     */
    int mode = 1;
    /**
     * adapter1 serves mode 1 and adapter2 mode 2; message 2 redraws whichever matches the current
     * mode.
     */
    HistoryAdapter adapter1;
    HistoryAdapter adapter2;
    /**
     * Built in a field initializer during construction on the main thread, so it binds to that
     * thread's looper and the load thread can post UI work through it.
     */
    MHandler mHandler = new MHandler(this);

    private static final String TAG = "WaikaActivity";
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, ("onCreate: " + this.getClass().getName()));

        setContentView(R.layout.v2waika);
        lv = (XListView) findViewById(R.id.xListView1);
        lv.setPullLoadEnable(true);
        lv.setXListViewListener(this);
        imageButton1 = (TextView) findViewById(R.id.imageButton1);
        // With no connection nothing loads and no dialog shows, so the list stays empty until a
        // refresh succeeds.
        if (NetCheckReceiver.isConn(this)) {
            showDialog(this);
            page = 1;
            (new WaikaLoadThread(page)).start();
        }
    }

    /**
     * Runs only from message 0, after page 1 has set waika; it builds a new adapter each time, so
     * a refresh drops any pages added before.
     */
    void init() {
        if (mode == 1) {
            adapter1 = new HistoryAdapter(this.waika.score_list, this);
            lv.setAdapter(adapter1);
            ((TextView)findViewById(R.id.textView7)).setText(this.getResources().getString(R.string.waika_muqianyou) + waika.score_list.size() + this.getResources().getString(R.string.waika_zhangcard));
            // The list position is one past the data index, so a tap at position 1 opens item 0.
            lv.setOnItemClickListener((parent, view, position, id) -> {
                Intent intent = new Intent();
                intent.putExtra("id", waika.score_list.get(position - 1).id);
                intent.putExtra("edit", true);
                intent.setClass(WaikaActivity.this,
                        SimpleInputActivityWaika.class);
                startActivity(intent);
            });
        } else {
            adapter2 = new HistoryAdapter(this.waika.event_list, this);
            lv.setAdapter(adapter2);
            ((TextView)findViewById(R.id.textView7)).setText(this.getResources().getString(R.string.waika_ing));
            lv.setOnItemClickListener((parent, view, position, id) -> {
                Intent intent = new Intent();
                intent.putExtra("id", waika.event_list.get(position - 1).id);
                intent.putExtra("edit", false);
                intent.setClass(WaikaActivity.this,
                        HistoryDetailActivityNew.class);
                startActivity(intent);
            });
        }

    }

    /**
     * Holds the activity weakly so a queued message does not keep it alive; messages that arrive
     * after it is gone or destroyed are dropped.
     */
    static class MHandler extends Handler {
        WeakReference<WaikaActivity> mActivity;

        MHandler(WaikaActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final WaikaActivity activity = mActivity.get();
            if (activity != null&&!activity.isDestroyed()) {
                super.handleMessage(msg);
                // Every message closes the loading dialog before its own work.
                activity.dismissDialog();
                switch (msg.what) {
                    case 0:
                        activity.init();
                        break;
                    case 1:
                        mToast.error(activity);
                        break;
                    case 2:
                        // Needs waika and the mode's adapter from an earlier page-1 load, since it
                        // appends into that list and redraws.
                        Waika_list more = (Waika_list) msg.obj;
                        (activity.mode == 1 ? activity.waika.score_list : activity.waika.event_list)
                                .addAll(activity.mode == 1 ? more.score_list : more.event_list);
                       (activity.mode == 1 ? activity.adapter1 : activity.adapter2).notifyDataSetChanged();
                        break;
                    case 3:
                        mToast.show(activity, msg.obj.toString());
                        break;
                    case 4:
                        activity.onLoad();
                        break;
                    case 5:
                        mToast.OutOfMemoryError(activity);
                }
            }
        }
    }

    /**
     * Stops both the refresh header and the load-more footer, then stamps the time with unpadded
     * fields, e.g. 9:05:03 shows as 9:5:3.
     */
    private void onLoad() {
        lv.stopRefresh();
        lv.stopLoadMore();
        Calendar calendar = Calendar.getInstance();
        lv.setRefreshTime(calendar.get(Calendar.HOUR_OF_DAY) + ":"
                + calendar.get(Calendar.MINUTE) + ":"
                + calendar.get(Calendar.SECOND));
    }

    @Override
    public void onRefresh() {
        if (NetCheckReceiver.isConn(this)) {
            page = 1;
            (new WaikaLoadThread(page)).start();
        } else {
            // Ends the refresh spinner at once, because no request is started to end it.
            lv.stopRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        if (NetCheckReceiver.isConn(this)) {
            // The page counter moves forward before the request, or starts at page 1 when nothing
            // is loaded yet; the load thread moves it back when the page comes back empty.
            page = waika == null ? 1 : page + 1;
            (new WaikaLoadThread(page)).start();
        } else {
            // Ends the footer spinner at once, because no request is started to end it.
            lv.stopLoadMore();
        }
    }

    /**
     * Keeps its own copy of page, so the request and the checks below use the number it started
     * with even if the activity's page changes meanwhile.
     */
    class WaikaLoadThread extends Thread {
        int page;

        public WaikaLoadThread(int page) {
            super();
            this.page = page;
        }

        @Override
        public void run() {
            Log.e("mode", mode + "");
            try {
                // A null result counts as a failure, and a NetWorkError goes to the catch below.
                Waika_list w = NetWorkGetter.waika_list(page);
                // Only page 1 replaces waika; later pages are merged on the main thread through
                // message 2.
                if (w != null && page == 1) {
                    // For example, page 1 with no score rows in mode 1 switches to mode 2, so init
                    // shows event_list.
                    if (page == 1 && mode == 1 && w.score_list.size() == 0)
                        mode = 2;
                    WaikaActivity.this.waika = w;
                    Log.e("test", w.event_list.size() + "," + w.score_list.size());
                }
                if (w != null) {
                    if (page == 1) {
                        WaikaActivity.this.mHandler.sendEmptyMessage(0);
                    } else {
                        // Later pages go to the main thread, which adds them to the list of the
                        // current mode that the adapter reads directly and then redraws it.
                        WaikaActivity.this.mHandler.obtainMessage(2, w).sendToTarget();
                    }
                    // The spinners are stopped on success, and after the error toast on failure.
                    WaikaActivity.this.mHandler.sendEmptyMessage(4);
                } else {
                    // A null result shows the generic error toast.
                    WaikaActivity.this.mHandler.sendEmptyMessage(1);
                    WaikaActivity.this.mHandler.sendEmptyMessage(4);
                }
                // an empty later page does not count, so the next load asks for it again
                if (w != null && page != 1 && mode == 1 && w.score_list.size() == 0) {
                    // For example, after load-more raised page to 3 and page 3 came back with no
                    // score rows in mode 1, page falls back to 2, so the next load-more asks for 3
                    // again.
                    WaikaActivity.this.page = page - 1;
                } else if (w != null && page != 1 && mode != 1 && w.event_list.size() == 0) {
                    WaikaActivity.this.page = page - 1;
                }
            } catch (NetWorkError e) {
                // Message 3 carries the error's own text for the toast, and message 4 then stops
                // the spinners.
                android.os.Message msg = WaikaActivity.this.mHandler.obtainMessage();
                msg.what = 3;
                msg.obj = e.message;
                WaikaActivity.this.mHandler.sendMessage(msg);
                WaikaActivity.this.mHandler.sendEmptyMessage(4);
            }
        }
    }

    /**
     * One dialog is created and reused, and it is not shown again while it is already up.
     */
    private void showDialog(Context context) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(context, "");
            // The back key can close it, but a touch outside cannot.
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    private void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog before teardown so it does not outlive the activity's window.
        dismissDialog();
        super.onDestroy();
    }

}
