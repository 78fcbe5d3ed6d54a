/*
 * An activity listing events open for registration, built on XListViewActivity, whose inherited
 * list, lv, local_page and client() it uses. net(num) fetches page num filtered by apply_time and
 * the URL-encoded city. search fills those two fields from the date button and the search box,
 * resets to page 1 and calls client(). onRefresh follows a separate path: it fetches an unfiltered
 * page 1 through NetTaskRunner, rebuilds the adapter and clears the on-screen filter inputs.
 * chooseyear sets the date button from a year/month wheel, and exit confirms leaving an activity,
 * then reloads.
 */
package com.mivilia.math;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.lornenex.supers.NetTaskRunner;
import com.lornenex.supers.XListViewActivity;
import com.lornenex.view.xlistview.XListView;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.sumeractivity.Sumer;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.vo.Event;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import com.mivilia.view.wheelview.ScreenInfo;
import com.mivilia.view.wheelview.WheelMain;

/**
 * 赛事报名
 */
public class Mathcenter_1Activity extends XListViewActivity {
    /**
     * The same adapter is also assigned to super.adapter in init.
     */
    MathAdapter adapter;
    String uid;
    String to_uid = "0";
    /**
     * Empty means no date filter. search sets it from the wheel.
     */
    String apply_time = "";
    /**
     * Raw search-box text, URL-encoded only when net builds the request.
     */
    String city = "";
    WheelMain wheelMain;
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * The wheel starts at the current year and Calendar.MONTH, which is zero-based (March gives
     * 2). The dialog cannot be dismissed without pressing a button. Cancel leaves the button text
     * unchanged.
     */
    public void chooseyear(View v) {
        View timepickerview = LayoutInflater.from(this).inflate(
                R.layout.math_list_timepicker, null);

        ScreenInfo provider = new ScreenInfo(this);
        wheelMain = new WheelMain(timepickerview);

        wheelMain.screenheight = provider.getHeight();

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        wheelMain.initDateTimePicker(year, month);

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("选择时间")
                .setView(timepickerview)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                Log.e("wheelMain.getTime()99999999999", wheelMain.getTime());
                // The chosen time only goes into the button text. No filter applies until search
                // runs.
                Button chooseyear = (Button) findViewById(R.id.chooseyear);
                chooseyear.setText(wheelMain.getTime());
            }
        })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).show();
    }

    public void exit(View v) {
        // The tag must hold an integer index into list, otherwise parseInt throws. That list
        // element is cast to Sumer.
        final int pos = Integer.parseInt(v.getTag().toString());

        new AlertDialog.Builder(this)
                .setTitle(this.getResources().getString(R.string.prompt))
                .setIcon(android.R.drawable.ic_dialog_info)
                .setMessage("确认退出活动？")
                .setPositiveButton(this.getResources().getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {

                                new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {

                                    @Override
                                    public Object net() {
                                        // The server's message from net() is handed to suc(),
                                        // which toasts it and reloads the list.
                                        NetWorkError msg = NetWorkGetter.activity_exit(((Sumer) list.get(pos)).activity_id, User.getUidString());
                                        return msg;
                                    }

                                    @Override
                                    public void suc(Object data) {
                                        NetWorkError msg = (NetWorkError) data;
                                        mToast.show(Mathcenter_1Activity.this, msg.message);
                                        client();
                                    }
                                }).client(Mathcenter_1Activity.this);
                            }
                        })
                .setNegativeButton(this.getResources().getString(R.string.cancle),
                        null).show();
    }

    @Override
    public void init() {
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("赛事报名");
        // init is called again from onRefresh after list is replaced, so the adapter always wraps
        // the current list object.
        adapter = new MathAdapter(this, list);
        super.adapter = adapter;
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                Intent intent = new Intent(Mathcenter_1Activity.this,
                        MathcenterDetailActivity.class);
                // arg2 - 1 skips the header row. The id is passed as a string extra.
                intent.putExtra("event_id", ((Event) list.get(arg2 - 1)).event_id + "");
                startActivity(intent);
            }
        });
    }

    @Override
    public Object net(int num) {
        // These logs report only whether each value is non-null. The request below uses
        // apply_time, the encoded city and the page number.
        Log.e("uid!=null", (uid != null) + "");
        Log.e("page!=null", (num != 0) + "");
        Log.e("to_uid!=null", (to_uid != null) + "");
        Log.e("apply_time!=null", (apply_time != null) + "");
        Log.e("city!=null", (city != null) + "");

        List<Event> list = NetWorkGetter.apply_ing(apply_time,
                tool.urlCode(city), num);
        return list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // lv is found and load-more disabled before super.onCreate runs. The first load is
        // requested only afterwards.
        setContentView(R.layout.sumer_list);
        lv = (XListView) findViewById(R.id.xListView1);
        lv.setPullLoadEnable(false);

        uid = User.getUidString();
        super.onCreate(savedInstanceState);
        client();
    }

    @Override
    public void onRefresh() {
        Log.e("活动----onRefresh", "aaaaaaaaaaaa");

        NetTaskRunner runner = new NetTaskRunner().init(this);
        runner.setCallback(
                new NetTaskRunner.TaskCallback() {
                    @Override
                    public Object net(int num) {
                        // A refresh ignores the apply_time and city fields and asks with empty
                        // filters.
                        List<Event> list = NetWorkGetter.apply_ing("", "", num);
                        return list;
                    }

                    @Override
                    public void suc(Object data, int num) {
                        List<Event> l = (List<Event>) data;
                        // Page 1 replaces the list and rebuilds the adapter, enabling load-more
                        // only when rows came back. A later page with rows increments local_page
                        // and appends. An empty later page decrements local_page and stops
                        // load-more; for example, num 2 with 0 rows turns load-more off.
                        if (num == 1) {
                            list = l;
                            init();
                            if (l.size() != 0) {
                                lv.setPullLoadEnable(true);
                            } else {
                                lv.setPullLoadEnable(false);
                            }
                        } else {
                            if (l.size() != 0) {
                                local_page++;
                                list.addAll(l);
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                local_page--;
                                lv.setPullLoadEnable(false);
                            }
                        }

                    }

                    @Override
                    public void complete() {
                        // After a refresh, this listener replaces the one from init, so tapping a
                        // row requires a logged-in user.
                        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            public void onItemClick(AdapterView<?> arg0,
                                                    View arg1, int arg2, long arg3) {
                                // 跳转到登陆页面
                                if (User.user == null) {
                                    Intent intent = new Intent();
                                    intent.setClass(Mathcenter_1Activity.this,
                                            LoginActivity.class);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(
                                            Mathcenter_1Activity.this,
                                            MathcenterDetailActivity.class);
                                    intent.putExtra("event_id", ((Event) list
                                            .get(arg2 - 1)).event_id + "");
                                    startActivity(intent);
                                }
                            }
                        });
                        // 按钮清空
                        Button chooseyear = (Button) findViewById(R.id.chooseyear);
                        chooseyear.setText("时间");
                        // 清空地址文字
                        EditText et_name = (EditText) findViewById(R.id.edit_search);
                        et_name.setText("");
                        lv.stopRefresh();
                    }

                });
        // Refresh always restarts from page 1, whatever page was shown.
        local_page = 1;
        runner.load(this, 1);

    }

    /* 搜索地点 */
    public void search(View v) {
        // Example: the button still reads "时间" after a refresh, so apply_time becomes "". After a
        // confirmed pick, the date is taken from the wheel, which holds the same value as the
        // button text.
        String timeText = ((Button) findViewById(R.id.chooseyear)).getText()
                .toString();
        // The "时间" placeholder means no date was picked, so the date filter is cleared.
        if (tool.isStrEmpty(timeText) || ((Button) findViewById(R.id.chooseyear)).getText()
                .toString().equalsIgnoreCase("时间")) {
            apply_time = "";
        } else {
            apply_time = wheelMain.getTime();

        }
        city = ((EditText) findViewById(R.id.edit_search)).getText().toString();
        // Resetting the page before client() makes a new search start from the first page.
        local_page = 1;
        client();
    }

}
