/*
 * Collects the second registration page (real name, password entered twice, country, birth date
 * and a referral code) and submits it on a background thread. onCreate reads user_type, username
 * and regType from the launching intent, fills the country spinner and sets a default birth date
 * six years before today. save validates the fields, builds URL-encoded name/value pairs and
 * starts register_save, which stores the returned id in uid and reports to mHandler. On success
 * init hands that id to IAmHereApplyActivity and closes this screen. The referral field can also
 * be filled from a CaptureActivity scan returned under request code 11.
 */
package com.mivilia.register;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lornenex.push.PushMessage;
import com.mivilia.R;
import com.mivilia.iamhere.IAmHereApplyActivity;
import com.mivilia.network.Method;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.CountryTool;
import com.mivilia.tool.mToast;
import com.mivilia.tool.phoneTool;
import com.mivilia.tool.tool;
import com.mivilia.view.wheelview.JudgeDate;
import com.mivilia.view.wheelview.ScreenInfo;
import com.mivilia.view.wheelview.WheelMain;
import com.mivilia.view.wheelview.widget.MyAlertDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.zijunlin.zxing.capturescan.CaptureActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.loading.LoadingDialog;

import events.EventBusHelper;

public class RegisterStep2Activity extends AppCompatActivity implements View.OnClickListener {


    private static final String TAG = "RegisterStep2Activity";
    private String user_type;
    private String username;

    private Dialog loadingDialog;
    /**
     * True while a submission thread is running. save refuses to start another thread while it is
     * set, and mHandler clears it on every outcome so the user can retry.
     */
    private boolean registering;
    private String[] country;
    private Spinner mSpinnerCountry;
    private TextView mTvBrithday;
    private EditText mTuiJianMa;
    private Button mErweima;
    private WheelMain wheelMain;
    /**
     * Uses the same pattern as the text that the picker writes into mTvBrithday, so chooseBrithday
     * can parse the current value back.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");


    /**
     * Runs parallel to country: save turns the spinner position into an id by indexing this array.
     * CountryTool's id list and both name lists must therefore share order and length.
     */
    private String[] countryID;
    String suid;
    private CountryTool countryTool;
    private String regType;


    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            dismissDialog();
            registering = false;
            switch (msg.what) {
                case 0:
                    //注册成功
                    init();
                    break;
                case 1:
                    //注册失败
                    mToast.show(RegisterStep2Activity.this, "注册失败");
                    break;
                case 2:
                    //数据错误
                    mToast.show(RegisterStep2Activity.this, msg.obj.toString());
                    break;
            }
        }
    };


    /**
     * Keeps its own reference to the item array, so both the closed view and the dropdown rows
     * draw items[position] directly. Dropdown rows are centered; the closed view gets a small left
     * margin.
     */
    private class SpinnerAdapter extends ArrayAdapter<String> {
        Context context;
        String[] items;

        public SpinnerAdapter(final Context context,
                              final int textViewResourceId, final String[] objects) {
            super(context, textViewResourceId, objects);
            this.items = objects;
            this.context = context;
        }


        @Override
        public View getDropDownView(final int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the spinner supplies one and inflates a new row only when
            // there is none.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(
                        android.R.layout.simple_spinner_dropdown_item, parent, false);
            }

            final TextView tv = (TextView) convertView
                    .findViewById(android.R.id.text1);
            Log.e("position", position + "");
            tv.setText(items[position]);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(15);
            return convertView;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The margin is in pixels, not dp, so its visual size varies with screen density.
            layoutParams.setMargins(3, 0, 0, 0);
            TextView tv = (TextView) convertView.findViewById(android.R.id.text1);
            tv.setText(items[position]);
            tv.setTextSize(15);
            tv.setLayoutParams(layoutParams);
            return convertView;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_step2);

        //绑定当前界面接收事件
        if (!EventBusHelper.getDefault().isRegistered(this)) {
            EventBusHelper.getDefault().register(this);
        }
        Log.e(TAG, "onCreate: " + this.getClass().getName());
        user_type = getIntent().getStringExtra("user_type");
        username = getIntent().getStringExtra("username");
        regType = getIntent().getStringExtra("regType");

        //国家
        countryTool = new CountryTool();
        countryID = countryTool.getCountrysID();
        Locale locale = getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        // Only an English locale gets English names; every other language gets the Chinese list.
        // Both lists are indexed like countryID.
        if (language.equalsIgnoreCase("en")) {
            country = countryTool.getCountrysEN();
        } else {
            country = countryTool.getCountrysZH();
        }
        mSpinnerCountry = (Spinner) findViewById(R.id.spinner_country);
        mSpinnerCountry.setAdapter(new SpinnerAdapter(this, android.R.layout.simple_spinner_item, country));

        mTvBrithday = (TextView) findViewById(R.id.tv_brithday);

        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. The month and day are not zero-padded, so a
        // single-digit month appears as one digit until the picker's own output replaces the text.
        mTvBrithday.setText((c.get(Calendar.YEAR) - 6) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH));

        mTvBrithday.setOnClickListener(this);
        mErweima = (Button) findViewById(R.id.btn_erweima);
        mTuiJianMa = (EditText) findViewById(R.id.et_tuijianma);
        // The referral code starts empty and is filled either by typing or by a scan result in
        // onActivityResult.
        mTuiJianMa.setText("");
        mErweima.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑
        EventBusHelper.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_brithday) {
            chooseBrithday();

        } else if (i == R.id.btn_erweima) {
            shaoMiaoErweima();

        }
    }

    /**
     * 选择生日
     */
    private void chooseBrithday() {
        // Builds a wheel date picker inside a dialog. The picker is seeded with the date currently
        // shown, and Save writes the chosen date back only if it is not in the future.
        View timepickerview = LayoutInflater.from(this)
                .inflate(R.layout.timepicker, null);
        ScreenInfo screenInfo = new ScreenInfo(this);
        wheelMain = new WheelMain(timepickerview);
        wheelMain.screenheight = screenInfo.getHeight();

        String time = mTvBrithday.getText().toString();
        Calendar calendar = Calendar.getInstance();
        // If the shown text is not a valid yyyy-MM-dd date, calendar keeps the current time, so
        // the picker opens on today.
        if (JudgeDate.isDate(time, "yyyy-MM-dd")) {
            try {
                calendar.setTime(dateFormat.parse(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        wheelMain.initDateTimePicker(year, month, day);
        new MyAlertDialog(this)
                .builder()
                .setTitle(getResources().getString(R.string.register_select_the_date_of_birth))
                .setView(timepickerview)
                .setNegativeButton(getResources().getString(R.string.cancle), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setPositiveButton(getResources().getString(R.string.save), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Compares year, then month, then day against now. Example: if the
                            // chosen year and month equal the current ones and mDay is one past
                            // today, the toast is shown and the field keeps its old value.
                            Date dateBirth = dateFormat.parse(wheelMain.getTime());
                            Log.e("date.getYear()", (dateBirth.getYear() + 1900) + "");
                            Log.e("date.getMonth()", dateBirth.getMonth() + "");
                            Log.e("wheelMain.mDay", wheelMain.mDay + "");
                            // Date.getYear counts from 1900, hence the +1900. getMonth and
                            // Calendar.MONTH are both zero-based, so they compare directly.
                            if (dateBirth.getYear() + 1900 < Calendar.getInstance().get(Calendar.YEAR)) {
                                mTvBrithday.setText(wheelMain.getTime());

                            } else if (dateBirth.getYear() + 1900 == Calendar.getInstance().get(Calendar.YEAR)) {
                                if (dateBirth.getMonth() < Calendar.getInstance().get(Calendar.MONTH)) {
                                    mTvBrithday.setText(wheelMain.getTime());
                                } else if (dateBirth.getMonth() == Calendar.getInstance().get(Calendar.MONTH)) {
                                    if (wheelMain.mDay <= Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) {
                                        mTvBrithday.setText(wheelMain.getTime());
                                    } else {
                                        Toast.makeText(RegisterStep2Activity.this, "出生年月不能大于当前时间", Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    Toast.makeText(RegisterStep2Activity.this, "出生年月不能大于当前时间", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(RegisterStep2Activity.this, "出生年月不能大于当前时间", Toast.LENGTH_SHORT).show();
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                })
                .show();
    }

    private void shaoMiaoErweima() {
        //扫描二维码
        Intent intent = new Intent(RegisterStep2Activity.this, CaptureActivity.class);
        // Request code 11 is the value onActivityResult checks to recognise this scan.
        startActivityForResult(intent, 11);
    }

    /**
     * Public and taking a single View, which is the form Android's android:onClick attribute binds
     * to. Besides closing the screen it also closes the soft keyboard.
     */
    public void finish(View view) {
        finish();
        phoneTool.closeInput(this);
    }

    /**
     * Checks in order: name present, both passwords present, passwords equal, birth date present.
     * The first failed check sets str and falls through to the toast at the end; passing every
     * check returns early instead.
     */
    public void save(View view) {
        String str;
        String realname = ((EditText) findViewById(R.id.name)).getText().toString();
        if (tool.isStrEmpty(realname)) {
            str = "姓名不能为空";
        } else {
            String pwd1 = ((EditText) findViewById(R.id.pwd1)).getText().toString();
            String pwd2 = ((EditText) findViewById(R.id.pwd2)).getText().toString();
            if (tool.isStrEmpty(pwd1) || tool.isStrEmpty(pwd2)) {
                str = "密码不能为空";
            } else if (!pwd1.equals(pwd2)) {
                str = "两次输入密码不一致";
            } else {
                if (tool.isStrEmpty(mTvBrithday.getText().toString())) {
                    str = "出生日期不能为空";
                } else {
                    List<NameValuePair> nameValuePairs = new ArrayList<>();
                    nameValuePairs.add(new BasicNameValuePair("username", tool.urlCode(username)));
                    nameValuePairs.add(new BasicNameValuePair("password", tool.urlCode(pwd1)));
                    nameValuePairs.add(new BasicNameValuePair("realname", tool.urlCode(realname)));
                    nameValuePairs.add(new BasicNameValuePair("user_type", tool.urlCode(user_type)));
                    // The spinner position selects the matching id from countryID, not the
                    // displayed name.
                    nameValuePairs.add(new BasicNameValuePair("country", tool.urlCode(countryID[mSpinnerCountry.getSelectedItemPosition()])));
                    nameValuePairs.add(new BasicNameValuePair("birth", tool.urlCode(mTvBrithday.getText().toString())));
                    nameValuePairs.add(new BasicNameValuePair("tj_uid", tool.urlCode(mTuiJianMa.getText().toString())));
                    // When the device is offline or a submission is already running, the method
                    // returns silently with no toast.
                    if (NetCheckReceiver.isConn(this) && !registering) {
                        registering = true;
                        showDialog(this);
                        new register_save(nameValuePairs).start();
                    }
                    return;
                }
            }
        }
        mToast.show(this, str);
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, and shows the push message title in a
     * dialog while this screen is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showToast(PushMessage msg) {
        MessageDialog.build(this)
                .setMessage(msg.n_title)
                .setTitle("提示")
                .show();
    }

    /**
     * The dialog is created lazily on first use and then reused. If it is already showing, the
     * call does nothing. Back can cancel it, but touching outside cannot.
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

    private void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Network worker: the request runs off the main thread, and the result is passed back only
     * through mHandler messages.
     */
    class register_save extends Thread {
        List<NameValuePair> nameValuePairs;

        public register_save(List<NameValuePair> nameValuePairs) {
            this.nameValuePairs = nameValuePairs;
        }

        public void run() {
            try {
                // regType "0" and "1" choose between two NetWorkGetter calls, the second named for
                // email. The result goes into the activity field uid, which init reads after
                // message 0.
                if (regType.equalsIgnoreCase("0")) {
                    uid = NetWorkGetter.register_save(nameValuePairs);
                } else if (regType.equalsIgnoreCase("1")) {
                    uid = NetWorkGetter.register_save_email(nameValuePairs);
                }
                // A returned value of -1 means registration failed; any other value is treated as
                // the new user's id.
                if (uid != -1) {
                    mHandler.sendEmptyMessage(0);

                } else {
                    mHandler.sendEmptyMessage(1);

                }
            } catch (NetWorkError e) {
                // obtainMessage takes a pooled Message. what 2 tells the handler to show obj, the
                // error text, as a toast.
                Message msg = mHandler.obtainMessage();
                msg.what = 2;
                msg.obj = e.message;
                mHandler.sendMessage(msg);
            }

        }
    }

    int uid;

    /**
     * 注册成功后进入选填项页面
     */
    void init() {

        // Sends the new id as a string, the form and save URLs from Method, and a title to the
        // optional-fields screen. It then finishes, so Back does not return to this form.
        Intent intent = new Intent(RegisterStep2Activity.this, IAmHereApplyActivity.class);
        Method method = new Method();
        suid = uid + "";
        Log.e("----------suid--", suid);
        intent.putExtra("form_url", method.register_xuantian);
        intent.putExtra("save_url", method.register_xuantian_save);
        intent.putExtra("add", getResources().getString(R.string.register_optional_items));
        intent.putExtra("uid", suid);
        startActivity(intent);
        finish();
    }


    /**
     * 处理扫描结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Acts only on request 11 with RESULT_OK. The scanned text stored under "result" replaces
        // whatever is in the referral field.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            Bundle bundle = intent.getExtras();
            String scanResult = bundle.getString("result");
            mTuiJianMa.setText(scanResult);

        }
    }
}
