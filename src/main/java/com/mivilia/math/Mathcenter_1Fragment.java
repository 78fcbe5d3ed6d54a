/*
 * Loads a list of events from NetWorkGetter.apply_ing on a background thread, filtered by a picked
 * date and a typed city, and shows it in a pull-to-refresh list. The loader never touches views:
 * it posts its outcome to mHandler, which closes the loading dialog and, on success, stores the
 * list and calls init. init builds the adapter and wires the row, date-picker and search
 * listeners. Those listeners write the shared apply_time and city fields and start the same loader
 * again. The loader reads those two fields each time it runs.
 */
package com.mivilia.math;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.LocalActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.homepage_menu.ActivityFragment;
import com.mivilia.homepage_menu.AddMenuButton;
import com.mivilia.homepage_menu.MenuTool;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.vo.Event;
import com.umeng.analytics.MobclickAgent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import com.mivilia.view.wheelview.ScreenInfo;
import com.mivilia.view.wheelview.WheelMain;

import app.loading.LoadingDialog;

/**
 * 拉去赛事报名列表
 */
public class Mathcenter_1Fragment extends ActivityFragment implements XListView.IXListViewListener {
    LocalActivityManager mlam;

    XListView lv;
    MathAdapter adapter;
    /**
     * Set only by the handler's success case; the row click handler indexes into it, and it is the
     * same list the adapter was given.
     */
    List<Event> list;
    /**
     * 对话框
     */
    private Dialog loadingDialog;
    String to_uid = "0";

    /**
     * 加载返回数据
     */
    Runnable loadTask = new Runnable() {
        @Override
        public void run() {
            try {
                // Runs off the main thread and reads apply_time and city at run time. It reports
                // only through mHandler: what 0 with the list, 1 when the result is null, 3 with
                // the error's message.
                List<Event> result = NetWorkGetter.apply_ing(apply_time, city, 1);
                if (result != null)
                    mHandler.sendMessage(mHandler.obtainMessage(0, result));
                else
                    mHandler.sendEmptyMessage(1);
            } catch (NetWorkError e) {
                mHandler.sendMessage(mHandler.obtainMessage(3, e.message));
            }
        }
    };

    /**
     * Does nothing if no dialog has been built yet or it is already closed.
     */
    private void dismissDialog() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * One dialog per fragment, built lazily with the first context passed. If it is already
     * showing, a second load returns early instead of showing it again.
     */
    private void showDialog(Context context) {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            return;
        }
        if (null == loadingDialog) {
            loadingDialog = LoadingDialog.create(context, "");

            // The back key may cancel the dialog; a tap outside it does not.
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
            // Dismissed before the switch, so success, an empty result and an error all close the
            // dialog.
            dismissDialog();
            switch (msg.what) {
                case 0:
                    list = (List<Event>) msg.obj;
                    // init runs on every successful load, rebuilding the adapter and
                    // re-registering all listeners, so the list view always shows the newest
                    // result.
                    init();
                    break;
                case 1:// 无数据
                    mToast.error(getMyActivity());
                    break;
                case 2://刷新列表
                    adapter.notifyDataSetChanged();
                    break;
                case 3:
                    mToast.show(getMyActivity(), msg.obj.toString());
                    break;
                case 4:// 内存回收
                    mToast.OutOfMemoryError(getMyActivity());
                    break;
                default:
                    break;
            }
        }

    };



    /**
     * Needs the layout to exist and list to be set. It is only called from the handler's success
     * case, so lv and the refresh listener exist only once a load has succeeded.
     */
    void init() {
        lv = (XListView) getMyActivity().findViewById(R.id.xListView1);
        lv.setXListViewListener(this);
        adapter = new MathAdapter(getMyActivity(), list);
        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Without a logged-in User.user the login screen opens instead, and the click is
                // not repeated after login.
                if (User.user == null) {
                    Intent intent = new Intent();
                    intent.setClass(getMyActivity(), LoginActivity.class);
                    getMyActivity().startActivity(intent);
                } else {
                    // The clicked position is lowered by one before indexing list, so position 1
                    // opens list element 0. event_id is sent as a string.
                    getMyActivity().startActivity(
                            new Intent(getMyActivity(),
                                    MathcenterDetailActivity.class)
                                    .putExtra("event_id",
                                            list.get(position - 1).event_id+""));
                }
            }
        });
        getMyActivity().findViewById(R.id.chooseyear).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Each click builds a fresh picker view and WheelMain, replacing the wheelMain
                // that the search button reads later.
                View timepickerview = LayoutInflater.from(getMyActivity()).inflate(R.layout.math_list_timepicker, null);
                ScreenInfo screenInfo = new ScreenInfo(getMyActivity());
                wheelMain = new WheelMain(timepickerview);
                wheelMain.screenheight = screenInfo.getHeight();
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);

                // Starts the wheels at the current year and Calendar's zero-based month; for
                // example, the third month of the year is passed as 2.
                wheelMain.initDateTimePicker(year, month);
                // Not cancelable, so it closes only through its two buttons. Cancel leaves the
                // button text unchanged.
                new AlertDialog.Builder(getMyActivity()).setTitle("选择时间")
                        .setView(timepickerview).setCancelable(false).setPositiveButton("确定",

                        //监听提交按钮，点击提交之后，BUTTON会自动更改text
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                ((Button) getMyActivity().findViewById(R.id.chooseyear)).setText(wheelMain.getTime());
                            }
                        })
                        .setNegativeButton(
                                "取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                    }
                                }).show();
            }

        });

        getMyActivity().findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View arg0) {


                // The picked time is only used when the button shows something other than empty or
                // the "时间" placeholder. Otherwise the date filter is cleared.
                if (!tool.isStrEmpty(((Button) getMyActivity().findViewById(R.id.chooseyear)).getText().toString()) && !((Button) getMyActivity().findViewById(R.id.chooseyear)).getText().toString().equalsIgnoreCase("时间")) {
                    // The filter comes from wheelMain's current selection, not from the button
                    // text.
                    apply_time = wheelMain.getTime();
                } else {
                    apply_time = "";
                }
                // city is the raw text of the search box; an empty box is passed on as an empty
                // string.
                city = ((EditText) getMyActivity().findViewById(R.id.edit_search)).getText().toString();

                // Without a connection nothing is fetched and no dialog appears; the list keeps
                // its current rows.
                if (NetCheckReceiver.isConn(getMyActivity())) {
                    showDialog(getMyActivity());
                    new Thread(loadTask).start();
                }

            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.mathcenter_1, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Bound to the hosting activity's parent when there is one, otherwise to the activity
        // itself. Only create and resume are forwarded to it.
        mlam = new LocalActivityManager(getMyActivity().getParent(), true);
        if (getMyActivity().getParent() == null)
            mlam = new LocalActivityManager(getMyActivity(), true);
        mlam.dispatchCreate(savedInstanceState);


        AddMenuButton.add(getMyActivity());
        // If there is no connection here, init never runs, so the list, the date button and the
        // search button receive no listeners from this fragment.
        if (NetCheckReceiver.isConn(getMyActivity())) {
            showDialog(getMyActivity());
            new Thread(loadTask).start();
        }
        MobclickAgent.onEvent(getMyActivity(), "rank_registration");
        // Stores the time this screen was opened under MenuTool's last_time_baoming key.
        MenuTool.setTime(getMyActivity(), MenuTool.Key.last_time_baoming);

    }

    @Override
    public void onResume() {
        super.onResume();
        mlam.dispatchResume();
    }

    @Override
    public void onRefresh() {
        // Reloads with the current apply_time and city. The two boxes are cleared afterwards; the
        // fields keep their values until the next search reads the cleared boxes.
        if (NetCheckReceiver.isConn(getMyActivity())) {
            showDialog(getMyActivity());
            new Thread(loadTask).start();
        }
        ((Button) getMyActivity().findViewById(R.id.chooseyear)).setText("");
        ((EditText) getMyActivity().findViewById(R.id.edit_search)).setText("");
        // stopRefresh is called right after the thread starts, so the pull indicator ends before
        // any data arrives; the loading dialog covers the wait.
        lv.stopRefresh();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Date filter sent with every load; it stays empty until a search reads a picked time.
     */
    String apply_time = "";
    /**
     * City filter sent with every load, copied from the search box when the search button is
     * pressed.
     */
    String city = "";
    /**
     * Null until the date button is first clicked.
     */
    WheelMain wheelMain;
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
}
