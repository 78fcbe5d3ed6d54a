/*
 * One screen serves two flows, chosen by the "changeType" intent extra. "phoneNumber" edits a
 * phone number in two fields. "password" changes the password with three fields, eye toggles and a
 * link to the login screen. save checks the fields on the UI thread, shows a loading dialog and
 * starts a worker thread that calls the network layer. The worker reports back to mHandler with a
 * message code; handleMessage closes the dialog and shows the outcome, and on password success it
 * also stores the new password and closes the screen.
 */
package com.mivilia.setting;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mivilia.R;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetCheckReceiver;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.phoneTool;
import com.h.appointment.ExpandKt;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;

import app.loading.LoadingDialog;

public class ChangepwdActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "ChangepwdActivity";
    private TextView mChangeTitle;
    private ImageView mChangePhoto;
    private TextView mTvYuanmima;
    private TextView mTvNewpwd;
    private TextView mTvNewpwdAgain;
    private EditText mPwd;
    private EditText mPwd1;
    private EditText mPwd2;
    private RelativeLayout mRlPwd;
    private RelativeLayout mRlPwd1;
    private RelativeLayout mRlPwd2;
    private ImageView mIvPwdReset;
    private ImageView mIvPwd1Reset;
    private ImageView mIvPwd2Reset;
    private String mChangeType;
    /**
     * Result of the last phone update; the d_phone thread writes it before sending code 3, which
     * is the only case that reads it.
     */
    NetWorkError e_phone;
    /**等待弹出框*/
    private Dialog loadingDialog;
    /**
     * Created in a field initializer, so it is bound to the thread that builds the activity, the
     * main thread; worker threads send codes here so that toasts, dialogs and finish run on the UI
     * thread. Codes: 0 means the password was changed, 1 and 4 show a generic error, 2 carries a
     * message in obj, and 3 shows the message from the phone update.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Every code first closes the loading dialog that save opened.
            dismissDialog();
            switch (msg.what) {
                case 0:
                    mToast.show(ChangepwdActivity.this,ChangepwdActivity.this.getResources().getString(R.string.change_success));
                    // Keeps the password stored under "pwd" in the "user" preferences in step with
                    // the change; mPwd1 is read before finish closes the screen, and commit writes
                    // synchronously.
                    SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("pwd", mPwd1.getText().toString());
                    edit.commit();
                    finish();
                    break;
                case 1:
                case 4:
                    mToast.error(ChangepwdActivity.this);
                    break;
                case 2:
                    MessageDialog.build(ChangepwdActivity.this)
                            .setTitle("提示").setMessage(msg.obj.toString()).setStyle(DialogSettings.STYLE.STYLE_IOS)
                            .show();
                    break;
                case 3:
                    mToast.show(ChangepwdActivity.this, e_phone.message.toString());
                    break;
            }
        }
    };

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    private void dismissDialog(){
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void initView() {
        mChangeTitle = (TextView) findViewById(R.id.tv_change_title);
        mChangePhoto = (ImageView) findViewById(R.id.iv_change_photo);
        mTvNoPass = findViewById(R.id.tvNoPass);
        mTvYuanmima = (TextView) findViewById(R.id.tv_yuanmima);
        mTvNewpwd = (TextView) findViewById(R.id.tv_newpwd);
        mTvNewpwdAgain = (TextView) findViewById(R.id.tv_newpwd_again);
        mPwd = (EditText) findViewById(R.id.pwd);
        mPwd1 = (EditText) findViewById(R.id.pwd1);
        mPwd2 = (EditText) findViewById(R.id.pwd2);
        mRlPwd = (RelativeLayout) findViewById(R.id.rl_pwd);
        mRlPwd1 = (RelativeLayout) findViewById(R.id.rl_pwd1);
        mRlPwd2 = (RelativeLayout) findViewById(R.id.rl_pwd2);
        mIvPwdReset = (ImageView) findViewById(R.id.iv_pwd_reset);
        mIvPwd1Reset = (ImageView) findViewById(R.id.iv_pwd1_reset);
        mIvPwd2Reset = (ImageView) findViewById(R.id.iv_pwd2_reset);
    }
    /**
     * 显示dialog
     */
    private void showDialog(Context context){
        // One dialog is created and reused; a call while it is showing does nothing, and it can be
        // cancelled with back but not by a touch outside it.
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

    public void finish(View view) {
        finish();
    }


    View mTvNoPass;
    @Override
    public void onClick(View v) {
        // Clears a field when its trailing icon is tapped. In password mode onCreate replaces
        // these listeners with eye toggles, so this switch runs only in phoneNumber mode or an
        // unknown mode. In an unknown mode the first two icons do nothing, while the third still
        // clears its field.
        switch (v.getId()) {
            case R.id.iv_pwd_reset:
                if (mChangeType.equalsIgnoreCase("phoneNumber") || mChangeType.equalsIgnoreCase("password"))
                    mPwd.setText("");
                break;
            case R.id.iv_pwd1_reset:
                if (mChangeType.equalsIgnoreCase("phoneNumber") || mChangeType.equalsIgnoreCase("password"))
                    mPwd1.setText("");
                break;
            case R.id.iv_pwd2_reset:
                mPwd2.setText("");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: "+getClass().getName() );
        setContentView(R.layout.home_changepwd);
        // A missing extra makes this null, and the equalsIgnoreCase calls below then throw; any
        // value other than the two known types leaves the layout's default texts.
        mChangeType = getIntent().getStringExtra("changeType");
        initView();
        // Registered before the type check so that phoneNumber mode keeps them; the password
        // branch below replaces all three.
        mIvPwdReset.setOnClickListener(this);
        mIvPwd1Reset.setOnClickListener(this);
        mIvPwd2Reset.setOnClickListener(this);
        if (mChangeType.equalsIgnoreCase("phoneNumber")) {
            mChangeTitle.setText(R.string.modify_phone_number);
            mChangePhoto.setBackgroundResource(R.drawable.userventer_person_setting_phone);
            mTvYuanmima.setText(R.string.current_number);
            mTvNewpwd.setText(R.string.new_number);
            mPwd.setHint(R.string.enter_current_number);
            mPwd1.setHint(R.string.enter_new_number);
            // Phone mode uses only the current and new number, so the confirmation row is hidden.
            mRlPwd2.setVisibility(View.GONE);
        } else if (mChangeType.equalsIgnoreCase("password")) {
            mChangeTitle.setText(R.string.modify_password);
            mChangePhoto.setBackgroundResource(R.drawable.userventer_person_setting_pwd);
            mTvYuanmima.setText(R.string.current_password);
            mTvNewpwd.setText(R.string.new_password);
            mTvNewpwdAgain.setText(R.string.new_password_again);
            mPwd.setHint(R.string.enter_original_password);
            mPwd1.setHint(R.string.enter_new_password2);
            mPwd2.setHint(R.string.enter_new_password2);


            // The forgot-password link is shown only in password mode.
            mTvNoPass.setVisibility(View.VISIBLE);


            mIvPwdReset.setImageResource(R.drawable.ic_eye_close);
            mIvPwd1Reset.setImageResource(R.drawable.ic_eye_close);
            mIvPwd2Reset.setImageResource(R.drawable.ic_eye_close);
            mIvPwdReset.setBackground(null);
            mIvPwd1Reset.setBackground(null);
            mIvPwd2Reset.setBackground(null);

            // All three fields start at input type 129, the value the toggles below pair with the
            // closed-eye icon.
            mPwd.setInputType(129);
            mPwd1.setInputType(129);
            mPwd2.setInputType(129);
            // Icons get a width 1.5 times their height; e.g. if size is 50, the width is 75. The
            // params object taken from the first icon is set on all three, so they share its size
            // and layout rules.
            int size = (int) ExpandKt.dp2px2(this, 25.0f);
            double x = size;
            x = x * 1.5;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mIvPwdReset.getLayoutParams();
            layoutParams.width = (int) x;
            layoutParams.height = size;
            mIvPwdReset.setLayoutParams(layoutParams);
            mIvPwd1Reset.setLayoutParams(layoutParams);
            mIvPwd2Reset.setLayoutParams(layoutParams);



            // Each toggle switches its own field between input types 129 and 128 and swaps the eye
            // icon; the first tap on a field at 129 moves it to 128 and shows the open eye.
            mIvPwdReset.setOnClickListener(v -> {
                ImageView iv = (ImageView)v;
                if (mPwd.getInputType()==128){
                    mPwd.setInputType(129);
                    iv.setImageResource(R.drawable.ic_eye_close);
                }else{
                    mPwd.setInputType(128);
                    iv.setImageResource(R.drawable.ic_eye_open);
                }
                // Puts the cursor back at the end of the text after the type change.
                mPwd.setSelection(mPwd.getText().length());
            });

            mIvPwd1Reset.setOnClickListener(v -> {
                ImageView iv = (ImageView)v;
                if (mPwd1.getInputType()==128){
                    mPwd1.setInputType(129);
                    iv.setImageResource(R.drawable.ic_eye_close);
                }else{
                    mPwd1.setInputType(128);
                    iv.setImageResource(R.drawable.ic_eye_open);
                }
                mPwd1.setSelection(mPwd1.getText().length());
            });

            mIvPwd2Reset.setOnClickListener(v -> {
                ImageView iv = (ImageView)v;
                if (mPwd2.getInputType()==128){
                    mPwd2.setInputType(129);
                    iv.setImageResource(R.drawable.ic_eye_close);
                }else{
                    mPwd2.setInputType(128);
                    iv.setImageResource(R.drawable.ic_eye_open);
                }
                mPwd2.setSelection(mPwd2.getText().length());
            });


            mTvNoPass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the login screen with isChangePass set to true; this screen stays open
                    // behind it.
                    startActivity(new Intent(ChangepwdActivity.this, LoginActivity.class).putExtra("isChangePass", true));
                }
            });
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child view consumes hide the soft keyboard, and returning true marks the
        // event as handled.
        phoneTool.closeInput(this);
        return true;
    }

    public void save(View view) {
        // Checks run in the order written, and the first failure shows a toast and returns. For
        // example, in password mode an empty confirmation field stops the checks before the
        // mismatch check runs. When NetCheckReceiver.isConn reports no connection, save returns
        // before any dialog or thread is started.
        if (mChangeType.equalsIgnoreCase("phoneNumber")) {
            if (TextUtils.isEmpty(mPwd.getText().toString())) {
                Toast.makeText(ChangepwdActivity.this, R.string.original_phone_number_toast, Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(mPwd1.getText().toString())) {
                Toast.makeText(ChangepwdActivity.this, R.string.new_phone_number_toast, Toast.LENGTH_SHORT).show();
                return;
            }
            // The new number must differ from the current one.
            if (mPwd.getText().toString().equals(mPwd1.getText().toString())) {
                Toast.makeText(ChangepwdActivity.this, R.string.
                        diff_phone_number_toast, Toast.LENGTH_SHORT).show();
                return;
            }
            if(!NetCheckReceiver.isConn(ChangepwdActivity.this)){
                return;
            }
            // The dialog is shown before the thread starts, so dismissDialog in the handler finds
            // it showing.
            showDialog(ChangepwdActivity.this);
            new d_phone().start();
        } else if (mChangeType.equalsIgnoreCase("password")) {
            if (TextUtils.isEmpty(mPwd.getText().toString())) {
                Toast.makeText(ChangepwdActivity.this,R.string.original_password_toast,Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(mPwd1.getText().toString())) {
                Toast.makeText(ChangepwdActivity.this, R.string.new_password_toast, Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(mPwd2.getText().toString())) {
                Toast.makeText(ChangepwdActivity.this, R.string.confirm_password_toast, Toast.LENGTH_SHORT).show();
                return;
            }
            // The confirmation must equal the new password, and then the new password must differ
            // from the original, checked in that order.
            if (!mPwd2.getText().toString().equals(mPwd1.getText().toString())) {
                Toast.makeText(ChangepwdActivity.this, R.string.two_times_password_toast, Toast.LENGTH_SHORT).show();
                return;
            }
            if (mPwd.getText().toString().equals(mPwd1.getText().toString())) {
                Toast.makeText(ChangepwdActivity.this, R.string.diff_password_toast, Toast.LENGTH_SHORT).show();
                return;
            }
            if(!NetCheckReceiver.isConn(ChangepwdActivity.this)){
                return;
            }
            showDialog(ChangepwdActivity.this);
            new d_pwd().start();

        }

    }

    /**
     * Sends the three field values to the server off the UI thread. An error code of "0" sends
     * code 0; any other code, or a thrown NetWorkError, sends code 2 with the message for the
     * dialog.
     */
    class d_pwd extends Thread {
        @Override
        public void run() {
            try {
                NetWorkError error = NetWorkGetter.
                        update_password(mPwd.getText().toString(),
                                mPwd1.getText().toString(), mPwd2.getText().toString());
                // With the constant written first, a null error code counts as failure instead of
                // throwing.
                if (!("0").equals(error.error)) {
                    Message message = Message.obtain();
                    message.what = 2;
                    message.obj = error.message;
                    mHandler.sendMessage(message);
                } else {
                    mHandler.sendEmptyMessage(0);
                }
            } catch (NetWorkError e) {
                mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
            }
        }
    }

    /**
     * Sends the current and new numbers off the UI thread. A non-null result sends code 3, which
     * toasts its message; a null result sends code 4, and a thrown NetWorkError sends code 2. No
     * path here sends code 0, so this flow neither stores anything nor closes the screen.
     */
    class d_phone extends Thread {
        @Override
        public void run() {
            try {
                e_phone = NetWorkGetter.update_mobile(mPwd.getText().toString(), mPwd1.getText().toString());
                if (e_phone != null) {
                    mHandler.sendEmptyMessage(3);
                } else{
                    mHandler.sendEmptyMessage(4);
                }
            } catch (NetWorkError e) {
                mHandler.sendMessage(mHandler.obtainMessage(2, e.message));
            }
        }
    }


}
