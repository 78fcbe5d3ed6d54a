/*
 * Collects the course, tee and date for a new score card and creates the card on the server. The
 * course arrives in temp, either from SelectActivity's result or from NearestFieldThread. init
 * then fills sp1 with the first course part and sp2 with the second. input reads those choices and
 * starts ScoreAddThread, and the worker threads report back to the main thread as MHandler message
 * codes. On success finishAdd opens score entry while this activity stays open, and the static
 * finishAddActivity lets another screen close it later.
 */
package com.mivilia.card;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.lornenex.supers.DefaultActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.stringTool;
import com.mivilia.tool.tool;
import com.mivilia.vo.Field;
import com.mivilia.vo.Score;
import com.luck.picture.lib.tools.DateUtils;
import com.umeng.analytics.MobclickAgent;

import app.loading.LoadingDialog;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import events.EventBusHelper;

//添加新成绩页面

public class AddActivity extends DefaultActivity {
    private static final String TAG = "AddActivity";
    private TextView mTvDateValue;
    private String mDateValue = "";
    /**
     * Set in onCreate to the newest instance and read only by finishAddActivity; the weak
     * reference keeps the static field from holding a closed activity alive.
     */
    private static WeakReference<AddActivity> addActivityWeakReference;
    /**
     * Set true in onResume and false in onPause.
     */
    boolean running = false;
    TextView address;
    // lontitude 经度
    double latitude, lontitude;
    boolean isInitFlag = true;
    private Dialog loadingDialog;
    /**
     * Receives the worker threads' results, so all view updates happen on the main thread.
     */
    MHandler mHandler = new MHandler(this);

    /**
     * Static and holding the activity weakly, so queued messages do not keep a closed activity
     * alive.
     */
    static class MHandler extends Handler {
        WeakReference<AddActivity> mActivity;

        MHandler(AddActivity activity) {
            mActivity = new WeakReference<AddActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final AddActivity activity = mActivity.get();
            // Results that arrive after the activity is gone are dropped, loading dialog included.
            if (activity == null || activity.isDestroyed()) {
                return;
            }
            super.handleMessage(msg);
            // The dialog is closed before the code is read, so every outcome ends the spinner: 4
            // opens scoring with the new id in arg1, 0 shows the course found, 3 toasts a server
            // message, 1 shows a generic error.
            activity.dismissDialog();
            switch (msg.what) {
                case 4:
                    activity.finishAdd(msg.arg1);
                    break;
                case 0:
                    activity.init();
                    break;
                case 3:
                    mToast.show(activity, msg.obj.toString());
                    break;
                case 1:
                    mToast.error(activity);
                    break;
                default:
                    break;
            }
        }
    }

    private void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    boolean isReadyFlag = true;

    /**
     * Lets another screen, such as AddCamera after its upload, close this one; it does nothing if
     * no instance was created or the instance has been collected.
     */
    public static void finishAddActivity() {
        if (addActivityWeakReference != null && addActivityWeakReference.get() != null) {
            addActivityWeakReference.get().finish();
        }
    }

    /**
     * One dialog is created lazily and reused; back can cancel it but a touch outside cannot, and
     * a call while it is showing is ignored.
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

    @Override
    public void finish(View view) {
        finish();
    }

    /**
     * 成绩提交成功
     */
    void finishAdd(int id) {
        // Subscribers learn that a card was created before the next screen opens.
        EventBusHelper.getDefault().post(new MessageWrap());
        Intent intent = new Intent();
        // The new id is passed twice, as an int under id and as a string under gid.
        intent.putExtra("id", id);
        intent.putExtra("gid", id + "");
        Log.e(TAG, "创建成绩卡成功id:" + id);
        // out and in carry spinner positions, where 0 means the placeholder was left selected.
        intent.putExtra("out", sp1.getSelectedItemPosition());
        intent.putExtra("in", sp2.getSelectedItemPosition());
        // The score screen draws the rows of the card it loads by gid: the holes of "type" (1 the
        // out nine, 2 the in nine, 0 all 18) and the player columns of "list", the user first.
        intent.putExtra("type", sp2.getSelectedItemPosition() == 0 ? 1 : sp1.getSelectedItemPosition() == 0 ? 2 : 0);
        // Four empty player slots, of which only the first is filled, with the signed-in user.
        ArrayList<Score> players = new ArrayList<>();
        for (int i = 0; i < 4; i++)
            players.add(new Score());
        players.get(0).uid = User.getUid();
        players.get(0).username = User.user.username;
        intent.putExtra("list", players);
        intent.setClass(this, SimpleInputActivityWaika.class);
        startActivity(intent);
    }

    /**
     * Course chosen for the card; it is null until a selection or lookup arrives, and input
     * refuses to run while it is null.
     */
    Field temp;

    /**
     * Must run on the main thread after temp is set. Each list starts with the placeholder 请选择,
     * then list1 takes only the first course part and listIn only the second; with parts A, B, C
     * the lists are [请选择, A] and [请选择, B], and C is not offered.
     */
    void init() {
        address.setText(temp.fieldname);

        list1 = new ArrayList<>();
        listIn = new ArrayList<>();
        list1.add("请选择");
        listIn.add("请选择");
        for (int i = 0; i < temp.chang.size(); i++) {
            if (i == 0) {
                list1.add(temp.chang.get(i).coursetype);
            } else if (i == 1) {
                listIn.add(temp.chang.get(i).coursetype);
            }
        }
        // The spinners are looked up here rather than in onCreate, so sp1 and sp2 stay null until
        // the first init.
        sp1 = (Spinner) findViewById(R.id.spinner1);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list1);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp1.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        sp2 = (Spinner) findViewById(R.id.spinner2);
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, listIn);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp2.setAdapter(adapter1);
        adapter1.notifyDataSetChanged();
    }

    private List<String> list1;
    private ArrayList<String> listIn;
    Spinner sp1;
    Spinner sp2;

    /**
     * With no course a toast asks for one; with no network connection the tap does nothing.
     */
    public void input(View view) {
        if (temp == null) {
            mToast.show(this, "请选择当前所在球场");
            return;
        }
        if (NetCheckReceiver.isConn(this)) {
            showDialog(this);
            String out = "", out_par = "";
            // Position 0 is the placeholder, so leaving a half unchosen sends an empty name and
            // par for it.
            out = list1.get(sp1.getSelectedItemPosition());
            if (!TextUtils.equals(out, "请选择")) {
                try {
                    // The par comes from the same course part the spinner entry was built from; a
                    // failed read is printed and leaves the par empty.
                    out_par = temp.chang.get(0).par;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                out = "";
                out_par = "";
            }
            String in = "", in_par = "";
            in = listIn.get(sp2.getSelectedItemPosition());
            if (!TextUtils.equals(in, "请选择")) {
                try {
                    in_par = temp.chang.get(1).par;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                in = "";
                in_par = "";
            }
            RadioGroup rg = (RadioGroup) findViewById(R.id.rg);
            // The checked id equals the button's index because onCreate renumbers the buttons, and
            // num2Tee turns that index into the tee that is sent.
            String tee = stringTool.num2Tee(rg.getCheckedRadioButtonId(), this);
            // mDateValue is still an empty string if no date was picked.
            new ScoreAddThread(out, out_par, in, in_par, tee, mDateValue).start();
        }
    }

    class ScoreAddThread extends Thread {
        String out, out_par, in, in_par, tee, dateline;

        public ScoreAddThread(String out, String out_par, String in, String in_par, String tee, String dateline) { //构造器
            this.out = out;
            this.out_par = out_par;
            this.in = in;
            this.in_par = in_par;
            this.tee = tee;
            this.dateline = dateline;
        }

        @Override
        public void run() {
            super.run();
            try {
                // Runs off the main thread and sends temp.uid as the course.
                NetWorkError e = NetWorkGetter.score_add(User.getUidString(), out, out_par, in, in_par, tee, temp.uid, dateline);
                if (e != null) {
                    Message message;
                    // Error code 0 means the card was created, and message must then hold its
                    // integer id, which reaches finishAdd through arg1; any other code has its
                    // message shown.
                    if (TextUtils.equals("0", e.error)) {
                        message = mHandler.obtainMessage();
                        message.what = 4;
                        message.arg1 = Integer.parseInt(e.message);
                        mHandler.sendMessage(message);
                    } else {
                        message = mHandler.obtainMessage();
                        message.what = 3;
                        message.obj = e.message;
                        mHandler.sendMessage(message);
                    }
                } else {
                    // A missing response object falls back to the generic error.
                    mHandler.sendEmptyMessage(1);
                }
            } catch (NetWorkError e) {
                Message message = mHandler.obtainMessage();
                message.what = 3;
                message.obj = e.message;
                mHandler.sendMessage(message);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 0 is the SelectActivity call made in select, and the chosen course comes
        // back as a serialized Field.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            temp = (Field) data.getSerializableExtra("field");
            init();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取当前地址的线程
     */
    class NearestFieldThread extends Thread {
        double latitude, lontitude;

        public NearestFieldThread(double latitude, double lontitude) {
            this.latitude = latitude;
            this.lontitude = lontitude;
        }

        @Override
        public void run() {
            try {
                // The result goes straight into temp, and then the main thread is told to show it
                // (0) or to report failure (1); the longitude is passed first.
                temp = NetWorkGetter.nearest_select_field(lontitude, latitude);
                Log.e(TAG, "lontitude--------------" + lontitude);
                Log.e(TAG, "latitude-----------" + latitude);
                if (temp != null) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            } catch (NetWorkError e) {
                Message message = mHandler.obtainMessage();
                message.what = 3;
                message.obj = e.message;
                mHandler.sendMessage(message);

            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2add);
        addActivityWeakReference = new WeakReference<>(this);
        Log.e(TAG, "onCreate: " + this.getClass().getName());

        address = (TextView) findViewById(R.id.editText1);
        RadioGroup rg = (RadioGroup) findViewById(R.id.rg);
        // Each button's id is replaced by its index, so the checked id doubles as a number.
        for (int i = 0; i < rg.getChildCount(); i++) {
            rg.getChildAt(i).setId(i);
        }
        rg.check(0);

        mTvDateValue = (TextView) findViewById(R.id.tvDateValue);
        findViewById(R.id.tvDateSelected).setOnClickListener(v -> {
            new TimePickerBuilder(AddActivity.this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Stored as yyyy-MM-dd for the request and shown separately with wider
                    // spacing.
                    mDateValue = DateUtils.date2Str(date, "yyyy-MM-dd");
                    mTvDateValue.setText(DateUtils.date2Str(date, "yyyy  MM  dd"));
                }
            }).build().show();
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        running = false;
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        running = true;
        MobclickAgent.onResume(this);
    }

    public void select(View view) {
        Intent intent = new Intent();
        // The current address and coordinates are handed over only when a course name is already
        // shown.
        if (!tool.isStrEmpty(address.getText().toString())) {
            intent.putExtra("address", address.getText().toString());
            intent.putExtra("latitude", latitude);
            intent.putExtra("lontitude", lontitude);
        }
        intent.setClass(this, SelectActivity.class);
        startActivityForResult(intent, 0);
    }

}
