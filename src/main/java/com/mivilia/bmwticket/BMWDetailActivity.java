/*
 * Shows a registration form for a BMW event and submits it to the server. onCreate fills the
 * static spinners and, when a network connection exists, starts the area thread to fetch provinces
 * and cities. That thread stores them in list and posts message 0 to mHandler, which calls init()
 * on the UI thread. init() builds the linked province and city spinners and loads the form config
 * into temp, which supplies the title, text, banners and the four date checkbox labels. save()
 * needs both list and temp; it checks the fields in screen order and then posts the answers on the
 * save thread. That thread reports back through mHandler codes 1 to 3.
 */
package com.mivilia.bmwticket;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import app.loading.LoadingDialog;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.tool;
import com.mivilia.tool.xutilsBitmap;

import java.util.ArrayList;
import java.util.List;

public class BMWDetailActivity extends Activity {
    /**
     * Province data, written by the area thread and read on the UI thread only after message 0 has
     * arrived; it stays null until then.
     */
    List<Province> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.bmw_detail);
        setSpinner(R.id.spinner1, getResources().getStringArray(R.array.items1));
        // Year choices: index 0 is the placeholder and index i holds 2012-(i-1), so index 1 is
        // 2012 and index 113 is 1900.
        String[] temp = new String[114];
        for (int i = 1; i < 114; i++) {
            temp[i] = 2012 - (i - 1) + "";
        }
        temp[0] = "请选择";
        setSpinner(R.id.spinner2, temp);
        setSpinner(R.id.spinner3, getResources().getStringArray(R.array.items3));
        // Day choices: placeholder at index 0, then "1" to "31" at indexes 1 to 31.
        temp = new String[32];
        temp[0] = "请选择";
        for (int i = 1; i < 32; i++) {
            temp[i] = i + "";
        }
        setSpinner(R.id.spinner4, temp);

        setSpinner(R.id.spinner7, getResources().getStringArray(R.array.items7));
        setSpinner(R.id.spinner8, getResources().getStringArray(R.array.items8));
        setSpinner(R.id.spinner9, getResources().getStringArray(R.array.items9));
        setSpinner(R.id.spinner10, getResources().getStringArray(R.array.items10));
        // Without a connection nothing is fetched, so list and temp stay null and save() only
        // shows the loading toast.
        if (NetCheckReceiver.isConn(this)) {
            showDialog(BMWDetailActivity.this);
            new area().start();
        }
    }

    /**
     * Uses a raw ArrayAdapter with the platform's simple spinner row.
     */
    public void setSpinner(int id, String[] items) {
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, items);
        Spinner spinner = (Spinner) findViewById(id);
        spinner.setAdapter(adapter);
    }

    /**
     * Builds a "please check" message by wrapping the field name between two string resources.
     */
    String getStr(String str) {
        return getResources().getString(R.string.please_check_input_message) + str + getResources().getString(R.string.not_null);
    }

    public void save(View v) {
        // Blocks submission until both the district list and the form config have loaded, because
        // the checks below index into them.
        if (list == null || temp == null) {
            mToast.loading(BMWDetailActivity.this);
            return;
        }
        String str = null;
        Resources res = getResources();
        Spinner spinner = (Spinner) findViewById(R.id.spinner1);
        // Each check shows one toast for the first problem it finds and returns, so the user is
        // told about one missing field at a time, in screen order.
        if (spinner.getSelectedItemPosition() == 0) {
            str = getStr(res.getString(R.string.chengwei));
            mToast.show(BMWDetailActivity.this, str);
            return;
        }
        String qiancheng = spinner.getSelectedItem().toString();
        EditText family_name = (EditText) findViewById(R.id.editText1);
        if (tool.isStrEmpty(family_name.getText().toString())) {
            str = getStr(res.getString(R.string.xing));
            mToast.show(BMWDetailActivity.this, str);
            return;
        }
        String eta_family_name = family_name.getText().toString();
        EditText name = (EditText) findViewById(R.id.editText2);
        if (tool.isStrEmpty(name.getText().toString())) {
            str = getStr(res.getString(R.string.ming));
            mToast.show(BMWDetailActivity.this, str);
            return;
        }
        String eta_name = name.getText().toString();
        Spinner spinner2 = (Spinner) findViewById(R.id.spinner2);
        // Strips the please_choose string from the selection, so if the placeholder matches that
        // text the year is sent as an empty string; year, month and day are optional.
        String eta_g_year = spinner2.getSelectedItem().toString().replace(getResources().getString(R.string.please_choose), "");
        Spinner spinner3 = (Spinner) findViewById(R.id.spinner3);
        // Sends the position as the month number, so position 3 gives "3" and the placeholder
        // gives "".
        String eta_g_month = spinner3.getSelectedItemPosition() == 0 ? "" : spinner3.getSelectedItemPosition() + "";
        Spinner spinner4 = (Spinner) findViewById(R.id.spinner4);
        String el_g_date = spinner4.getSelectedItem().toString().replace(getResources().getString(R.string.please_choose), "");
        EditText phone = (EditText) findViewById(R.id.editText3);
        if (tool.isStrEmpty(phone.getText().toString())) {
            str = getStr(res.getString(R.string.phone_num));
            mToast.show(BMWDetailActivity.this, str);
            return;
        }
        String mobile = phone.getText().toString();
        EditText email = (EditText) findViewById(R.id.editText4);
        if (tool.isStrEmpty(email.getText().toString())) {
            str = getStr(res.getString(R.string.email));
            mToast.show(BMWDetailActivity.this, str);
            return;
        }
        String eta_email = email.getText().toString();

        Spinner spinner5 = (Spinner) findViewById(R.id.spinner5);
        if (spinner5.getSelectedItemPosition() == 0) {
            str = getStr(res.getString(R.string.province));
            mToast.show(BMWDetailActivity.this, str);
            return;
        }
        // spinner5 and spinner6 are filled by init(), where position 0 is the placeholder; with no
        // province chosen the city spinner holds only that placeholder and fails the check.
        String province = spinner5.getSelectedItem().toString();
        Spinner spinner6 = (Spinner) findViewById(R.id.spinner6);
        if (spinner6.getSelectedItemPosition() == 0) {
            str = getStr(res.getString(R.string.city));
            mToast.show(BMWDetailActivity.this, str);
            return;
        }
        String city = spinner6.getSelectedItem().toString();

        EditText editText5 = (EditText) findViewById(R.id.editText5);
        if (tool.isStrEmpty(editText5.getText().toString())) {
            str = getStr(res.getString(R.string.address));
            mToast.show(BMWDetailActivity.this, str);
            return;
        }
        String address = editText5.getText().toString();
        EditText editText6 = (EditText) findViewById(R.id.editText6);
        if (tool.isStrEmpty(editText6.getText().toString())) {
            str = getStr(res.getString(R.string.zip_code));
            mToast.show(BMWDetailActivity.this, str);
            return;
        }
        String eta_postcode = editText6.getText().toString();

        CheckBox checkBox3 = (CheckBox) findViewById(R.id.checkBox3);
        CheckBox checkBox4 = (CheckBox) findViewById(R.id.checkBox4);
        CheckBox checkBox5 = (CheckBox) findViewById(R.id.checkBox5);
        CheckBox checkBox6 = (CheckBox) findViewById(R.id.checkBox6);
        // At least one viewing date must be ticked.
        if (!checkBox3.isChecked() && !checkBox4.isChecked() && !checkBox5.isChecked() && !checkBox6.isChecked()) {
            str = getStr(res.getString(R.string.watch_game_date));
            mToast.show(BMWDetailActivity.this, str);
            return;
        }
        String eta_watch_date = "";
        // Maps each ticked box to its value in temp.text_list and joins the values with commas;
        // for example, ticking checkBox3 and checkBox5 gives "value0,value2".
        List<String> temp_list = new ArrayList<String>();
        if (checkBox3.isChecked()) {
            temp_list.add(temp.text_list.get(0).value);
        }
        if (checkBox4.isChecked()) {
            temp_list.add(temp.text_list.get(1).value);
        }
        if (checkBox5.isChecked()) {
            temp_list.add(temp.text_list.get(2).value);
        }
        if (checkBox6.isChecked()) {
            temp_list.add(temp.text_list.get(3).value);
        }
        for (int i = 0; i < temp_list.size(); i++) {
            if (i != 0) {
                eta_watch_date += ",";
            }
            eta_watch_date += temp_list.get(i);
        }
        Spinner spinner7 = (Spinner) findViewById(R.id.spinner7);
        if (spinner7.getSelectedItemPosition() == 0) {
            str = getStr(res.getString(R.string.whether_bmw_car_master));
            mToast.show(BMWDetailActivity.this, str);
            return;
        }
        // Position 1 maps to 1, and any other non-placeholder choice maps to 0.
        int eta_is_owners = spinner7.getSelectedItemPosition() == 1 ? 1 : 0;
        Spinner spinner8 = (Spinner) findViewById(R.id.spinner8);
        if (spinner8.getSelectedItemPosition() == 0) {
            str = getStr(res.getString(R.string.interest_bmw));
            mToast.show(BMWDetailActivity.this, str);
            return;
        }
        String eta_bwm_cars = spinner8.getSelectedItem().toString();
        Spinner spinner9 = (Spinner) findViewById(R.id.spinner9);
        if (spinner9.getSelectedItemPosition() == 0) {
            str = getStr(res.getString(R.string.when_buy_car));
            mToast.show(BMWDetailActivity.this, str);
            return;
        }
        String eta_buy_car_date = spinner9.getSelectedItem().toString();

        CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
        int eta_is_contact = checkBox1.isChecked() ? 1 : 0;
        CheckBox checkBox2 = (CheckBox) findViewById(R.id.checkBox2);
        // The agreement box is checked last, after all the field checks, and the submission stops
        // if it is unticked.
        if (!checkBox2.isChecked()) {
            str = getResources().getString(R.string.please_read_and_accept);
            mToast.show(BMWDetailActivity.this, str);
            return;
        }
        Log.e("test", "==");
        if (NetCheckReceiver.isConn(this)) {
            // The loading dialog stays up until mHandler receives the save thread's result code.
            showDialog(BMWDetailActivity.this);
            new save(qiancheng, eta_family_name, eta_name, eta_g_year, eta_g_month, el_g_date, mobile, eta_email, province, city,
                    address, eta_postcode, eta_watch_date, eta_is_owners, eta_bwm_cars, eta_buy_car_date, eta_is_contact).start();
        }
    }

    /**
     * Takes a View so it can act as a click handler; each call inflates a new prompt dialog and
     * stores it in the dialog field.
     */
    public void dialog(View v) {//弹窗
        View view = LayoutInflater.from(BMWDetailActivity.this)
                .inflate(R.layout.bmw_detail_dialog, null);
        TextView tv_title = (TextView) view.findViewById(R.id.title);
        tv_title.setText(getResources().getString(R.string.prompt));
        TextView tv_message = (TextView) view.findViewById(R.id.message);
        tv_message.setText(getResources().getString(R.string.bmw_alert_message));
        view.findViewById(R.id.x).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismisses whatever is in the dialog field when the close view is clicked, which
                // is the dialog built by the latest call.
                dialog.dismiss();
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(BMWDetailActivity.this);
        builder.setView(view);
        dialog = builder.create();
        dialog.show();

    }

    /**
     * Holds the most recent prompt dialog built by dialog(View).
     */
    Dialog dialog;

    public void finish(View v) {
        finish();
    }

    //初始化 省市数据
    void init() {
        // Index 0 of the province list is the placeholder, so province n in list sits at spinner
        // position n+1.
        List<String> list_province = new ArrayList<>();
        list_province.add(getResources().getString(R.string.please_choose));
        for (int i = 0; i < list.size(); i++) {
            list_province.add(list.get(i).name);
        }
        final Spinner province_spinner = (Spinner) findViewById(R.id.spinner5);
        final Spinner city_spinner = (Spinner) findViewById(R.id.spinner6);
        ArrayAdapter adapter = new ArrayAdapter(BMWDetailActivity.this, android.R.layout.simple_spinner_item, list_province);
        province_spinner.setAdapter(adapter);
        province_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Going back to the placeholder replaces the city choices with a lone placeholder
                // and disables the city spinner.
                if (position == 0) {
                    List<String> list_city = new ArrayList<>();
                    list_city.add(getResources().getString(R.string.please_choose));
                    ArrayAdapter adapter = new ArrayAdapter(BMWDetailActivity.this, android.R.layout.simple_spinner_item, list_city);
                    city_spinner.setAdapter(adapter);
                    city_spinner.setEnabled(false);
                } else {
                    // Subtracts one to skip the placeholder: spinner position 1 selects
                    // list.get(0).city.
                    ArrayAdapter adapter = new ArrayAdapter(BMWDetailActivity.this, android.R.layout.simple_spinner_item, list.get(province_spinner.getSelectedItemPosition() - 1).city);
                    city_spinner.setAdapter(adapter);
                    city_spinner.setEnabled(true);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Loads the form config through DataLoader; net() does the request and suc(...) receives
        // the result.
        new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {


            @Override
            public Object net() {
                return NetWorkGetter.bwm_reg_baoming_add();
            }

            @Override
            public void suc(Object ret) {
                // Stores the config in temp so save() can map the checkboxes to values; text_list
                // must hold at least four entries, or get(3) throws IndexOutOfBoundsException.
                temp = (Bwm_reg_baoming_add) ret;
                TextView tv = (TextView) findViewById(R.id.textView3);
                tv.setText(temp.title);
                tv = (TextView) findViewById(R.id.textView4);
                tv.setText(temp.content);
                CheckBox checkBox3 = (CheckBox) findViewById(R.id.checkBox3);
                checkBox3.setText(temp.text_list.get(0).text);
                CheckBox checkBox4 = (CheckBox) findViewById(R.id.checkBox4);
                checkBox4.setText(temp.text_list.get(1).text);
                CheckBox checkBox5 = (CheckBox) findViewById(R.id.checkBox5);
                checkBox5.setText(temp.text_list.get(2).text);
                CheckBox checkBox6 = (CheckBox) findViewById(R.id.checkBox6);
                checkBox6.setText(temp.text_list.get(3).text);
                ImageView img = (ImageView) findViewById(R.id.top);
                // Loads the banner images from the config URLs, with bundled drawables as
                // placeholders or fallbacks.
                xutilsBitmap.downImgAndMatchWidth(img, temp.top, R.drawable.bmw_ad_top);
                img = (ImageView) findViewById(R.id.bottom);
                xutilsBitmap.downImgAndMatchWidth(img, temp.bottom, R.drawable.bmw_ad_bottom);
            }
        }).client(BMWDetailActivity.this);
    }

    /**
     * Created while the activity is constructed on the UI thread, so messages from the worker
     * threads run there and can touch views.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Every result closes the loading dialog first, whether it succeeds or fails.
            dismissDialog();
            switch (msg.what) {
                // Code 0 means the district list has loaded; code 1 shows the generic error toast;
                // code 2 shows the exception's message.
                case 0:
                    init();
                    break;
                case 1:
                    mToast.error(BMWDetailActivity.this);
                    break;
                case 2:
                    mToast.show(BMWDetailActivity.this, msg.obj.toString());
                    break;
                case 3:
                    // Code 3 opens the result screen with the server's message as the "msg" extra,
                    // then finishes the form so Back does not return to it.
                    startActivity(new Intent(BMWDetailActivity.this, BMWResultActivity.class).putExtra("msg", msg.obj.toString()));
                    finish();
                    break;

            }
        }

    };
    /**
     * The form config from init(); it stays null until the load succeeds.
     */
    Bwm_reg_baoming_add temp;

    /**
     * Worker thread that sends one registration, holding a copy of the values save() collected.
     */
    class save extends Thread {

        String qiancheng;
        String family_name;
        String name;
        String year;
        String month;
        String day;
        String phone;
        String email;
        String province;
        String city;
        String address;
        String postcode;
        String watch_date;
        int is_owners;
        String bwm_cars;
        String buy_car_date;
        int is_contact;

        public save(String qiancheng, String family_name, String name, String year, String month, String day, String phone, String email, String province, String city, String address, String postcode, String watch_date, int is_owners, String bwm_cars, String buy_car_date, int is_contact) {
            super();
            this.qiancheng = qiancheng;
            this.family_name = family_name;
            this.name = name;
            this.year = year;
            this.month = month;
            this.day = day;
            this.phone = phone;
            this.email = email;
            this.province = province;
            this.city = city;
            this.address = address;
            this.postcode = postcode;
            this.watch_date = watch_date;
            this.is_owners = is_owners;
            this.bwm_cars = bwm_cars;
            this.buy_car_date = buy_car_date;
            this.is_contact = is_contact;
        }

        @Override
        public void run() {
            super.run();
            try {
                // A non-null NetWorkError return leads to code 3 and the result screen; a null
                // return gives code 1, and a thrown NetWorkError gives code 2 with its message.
                NetWorkError error = NetWorkGetter.bwm_reg(qiancheng, family_name, name, year, month, day, phone, email, province, city, address, postcode, watch_date, is_owners, bwm_cars, buy_car_date, is_contact);
                if (error != null) {
                    mHandler.sendMessage(mHandler.obtainMessage(3, error.message));
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            } catch (NetWorkError e) {// 网络获取异常提示
                mHandler.sendMessage(mHandler.obtainMessage(2, e.message));

            }

        }


    }

    /**
     * Worker thread that fetches the province and city list and reports code 0 on data, 1 on null
     * or 2 on a NetWorkError.
     */
    class area extends Thread {

        @Override
        public void run() {
            super.run();
            try {
                // Writes the shared list field before posting code 0, so init() reads the fetched
                // data.
                list = NetWorkGetter.district_list();
                if (list != null) {
                    mHandler.sendEmptyMessage(0);
                } else {
                    mHandler.sendEmptyMessage(1);
                }
            } catch (NetWorkError e) {
                mHandler.sendMessage(mHandler.obtainMessage(2, e.message));

            }

        }


    }

    public static int bmw_event_id = 77;


    /**
     * Created lazily and reused for every network call in this activity.
     */
    private Dialog loadingDialog;

    private void dismissDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void showDialog(Context context) {
        // Returns early if the dialog is already showing, so repeated calls do not stack dialogs.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(context, "");
            // The back key can cancel the dialog, but a touch outside it cannot.
            loadingDialog.setCancelable(true);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingDialog.show();
    }
}
