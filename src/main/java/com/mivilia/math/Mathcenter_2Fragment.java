/*
 * Loads the event overview with NetWorkGetter.select_event on a background thread and passes the
 * result to mHandler on the main thread, which stores it in selectEvent and calls init. init shows
 * the first featured entry as a banner image and binds ing_list to Mathcenter_2Adapter. It also
 * routes row clicks to one of three destinations and arms the year button. Picking a year stores
 * an "&year=" suffix in add and starts the same thread again, so every later load from this
 * fragment is filtered by that year. The year options come from the first response that carries
 * them.
 */
package com.mivilia.math;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.mivilia.R;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.homepage_menu.ActivityFragment;
import com.mivilia.homepage_menu.AddMenuButton;
import com.mivilia.homepage_menu.MenuTool;
import com.mivilia.math.anchor.MathcenterAnchorActivity;
import com.mivilia.math.anchor.ScoreLiveLink;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;
import com.mivilia.vo.Event;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import app.loading.LoadingDialog;

public class Mathcenter_2Fragment extends ActivityFragment {


    LocalActivityManager mlam;
    /**
     * 对话框
     */
    private Dialog loadingDialog;
    Button year;
    ImageView iv;

    Mathcenter_2Adapter adapter1;
    Event event_name;
    /**
     * 加载返回数据
     */
    SelectEvent selectEvent;

    /**
     * Does nothing when no dialog exists yet or it is already closed.
     */
    private void dismissDialog() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Builds one dialog lazily with the first context and reuses it. Back may cancel it; outside
     * taps may not.
     */
    private void showDialog(Context context) {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            return;
        }
        if (null == loadingDialog) {
            loadingDialog = LoadingDialog.create(context, "");

            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }

    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Closed before the switch, so success, a null result and an error all end the loading
            // state.
            dismissDialog();
            switch (msg.what) {

                case 0:
                    // Each successful load replaces selectEvent and reruns init, which rebuilds
                    // the banner, adapter and listeners from it.
                    selectEvent = (SelectEvent) msg.obj;
                    init();
                    break;
                case 1:// 无数据
                    mToast.error(getMyActivity());
                    break;
                case 2:// 刷新adapter
                    adapter1.notifyDataSetChanged();
                    break;
                case 4:// 异常
                    mToast.show(getMyActivity(), msg.obj.toString());
                    break;
                case 6:// OOM
                    mToast.OutOfMemoryError(getMyActivity());
                    break;

                default:
                    break;
            }
        }

    };
    /**
     * Filled once from the first response's year array and kept afterwards; it stays null while
     * responses carry none.
     */
    String[] year_list;
    /**
     * Query suffix passed to select_event: empty for the first load, then "&year=" plus the picked
     * entry.
     */
    String add = "";
    View.OnClickListener yearClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            new AlertDialog.Builder(getMyActivity()).setItems(year_list,
                    (dialog, which) -> {
                        // Picking index 2 makes add equal to "&year=" followed by year_list[2].
                        // Without a connection the suffix is still stored and used by the next
                        // load.
                        add = "&year=" + year_list[which];
                        if (NetCheckReceiver.isConn(getMyActivity())) {
                            showDialog(getMyActivity());
                            new SelectEventThread().start();
                        }

                    }).show();
        }
    };

    void init() {
        iv = (ImageView) getMyActivity().findViewById(R.id.math2iv);
        // The banner is hidden when there are no featured entries; otherwise only the first entry
        // is shown and linked.
        if (selectEvent.zhutui_list == null
                || selectEvent.zhutui_list.size() == 0) {
            iv.setVisibility(View.GONE);
        } else {
            iv.setVisibility(View.VISIBLE);
            xutilsBitmap.downImgAndMatchWidth(iv,
                    selectEvent.zhutui_list.get(0).event_zhutui_picUrl,
                    R.drawable.new_jiaodian);
            // The click opens the branch list for the first featured entry, passing its uid as
            // sid.
            iv.setOnClickListener(clickView -> startActivity(
                    new Intent(getMyActivity(), Math_FenzhanlistActivity.class)
                            .putExtra("sid",
                                    selectEvent.zhutui_list.get(0).uid)));
        }

        /**
         * 列表
         */
        ListView lv = (ListView) getMyActivity().findViewById(R.id.math2list2);

        // The adapter shares the ing_list instance, so the click handler's index matches the row
        // shown.
        adapter1 = new Mathcenter_2Adapter(getMyActivity(),
                selectEvent.ing_list);
        lv.setAdapter(adapter1);
        // There is no offset here: position indexes ing_list directly.
        lv.setOnItemClickListener((parent, view, position, id) -> {
            Event e = selectEvent.ing_list.get(position);
            // Routing order: a non-empty event_go_action wins. Next, with neither an audio nor a
            // video URL, the event goes through ScoreLiveLink. Otherwise it opens
            // MathcenterAnchorActivity with the event_id.
            if (!tool.isStrEmpty(e.event_go_action)) {
                Log.e("赛事列表", e.event_banner);
                FocusLink.focus_link(getMyActivity(), e.event_go_action,
                        e.event_go_value, e.event_banner);
            } else if (tool.isStrEmpty(e.event_audio_url)
                    && tool.isStrEmpty(e.event_video_url)) {
                Log.e("ScoreLiveLink.link", "ScoreLiveLink.link");
                ScoreLiveLink.link(getMyActivity(), e);
            } else {
                Log.e("startActivity", "startActivity");
                Intent intent = new Intent(getMyActivity(),
                        MathcenterAnchorActivity.class);
                intent.putExtra("event_id", e.event_id);
                getMyActivity().startActivity(intent);
            }
        });

        // Year options are taken only while none are stored, so year-filtered responses do not
        // replace the list that was first shown.
        if (year_list == null) {
            year_list = selectEvent.year;
        }
        // The year listener is attached only when options exist and the year button's text is
        // empty.
        if (year_list != null && year_list.length != 0) {
            if (tool.isStrEmpty(year.getText().toString())) {
                year.setOnClickListener(yearClickListener);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Bound to the parent activity when one exists, otherwise to the activity itself. Only
        // create and resume are forwarded.
        mlam = new LocalActivityManager(getMyActivity().getParent(), true);
        if (getMyActivity().getParent() == null)
            mlam = new LocalActivityManager(getMyActivity(), true);
        mlam.dispatchCreate(savedInstanceState);

        AddMenuButton.add(getMyActivity());
        // Looked up before the first load starts, because init reads it when the result arrives.
        year = (Button) getMyActivity().findViewById(R.id.year);
        // Without a connection init never runs, so neither the list nor the year button is wired.
        if (NetCheckReceiver.isConn(getMyActivity())) {
            showDialog(getMyActivity());
            new SelectEventThread().start();
        }
        MobclickAgent.onEvent(getMyActivity(), "rank_list");
        MenuTool.setTime(getMyActivity(), MenuTool.Key.last_time_event);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.mathcenter_2, null);
    }

    /**
     * Each run fetches with the value add holds at that moment. It posts what 0 with the result, 1
     * when the result is null, and 4 with the error message.
     */
    class SelectEventThread extends Thread {
        @Override
        public void run() {
            try {
                SelectEvent result = NetWorkGetter.select_event(add);
                if (result != null)
                    mHandler.obtainMessage(0, result).sendToTarget();
                else
                    mHandler.sendEmptyMessage(1);
            } catch (NetWorkError e) {
                Message msg = mHandler.obtainMessage();
                msg.what = 4;
                msg.obj = e.message;
                mHandler.sendMessage(msg);

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mlam.dispatchResume();
    }
}
