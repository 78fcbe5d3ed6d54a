/*
 * Scans a QR code and signs a user in at a base. onCreate reads the base, booking, sign-in type
 * and organiser flag from the intent. Each decode starts a three-second timer, builds a result
 * dialog and sends the sign-in request. Depending on the reply, the screen closes, the dialog
 * opens for confirmation, or scanning resumes when the timer fires. Confirming in the dialog sends
 * a second request through qiandao, while dismiss closes the dialog and resumes scanning.
 */
package com.mivilia.qingshaojidi;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.supers.DataLoader;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.cover.RoundImageView;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.mivilia.tool.mToast;
import com.mivilia.tool.xutilsBitmap;
import com.google.zxing.Result;
import com.zijunlin.zxing.capturescan.CaptureActivity;

/**
 * 青少年基地-扫描（签约/签到）
 */
public class JidiScanActivity extends CaptureActivity{

    /**
     * zuzhizhe must be present in the intent, because handleDecode calls equalsIgnoreCase on it.
     */
    String jidi_id,yuyue_id,qiandao_type,zuzhizhe;
    Dialog qiandaoDialog;
    Jidi jidi;
    /**
     * Runs when the timer fires. If the dialog exists but is hidden, the camera preview restarts.
     * If the dialog is open, the preview stays paused. If qiandaoDialog is null, as after dismiss,
     * nothing happens.
     */
    @SuppressLint("HandlerLeak")  Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (null != qiandaoDialog) {
                if (qiandaoDialog.isShowing()) {
                    Log.e("Log", "Log");
                } else {
                    continuePreview();
                }
            }
        }
    };

    /**
     * Sleeps three seconds off the main thread, then posts message 0 to mHandler; an interrupt
     * skips the post.
     */
    class Timer extends Thread{
    //线程的核心方法，编写业务逻辑代码
        public void run() {
            super.run();
            try {
                Thread.sleep(3000);
                mHandler.sendEmptyMessage(0);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        };
    };

    @Override
    public void finish(View v) {
        finish();
    }

    @Override
    public void handleDecode(final Result result, Bitmap barcode) {
        // The timer starts before the request is sent, so its check sees whatever state the reply
        // has left the dialog in after three seconds.
        Timer timer =new Timer();
        timer.start();
        defaultHandleDecode();
        // A fresh dialog is built on every decode and replaces any earlier reference.
        qiandaoDialog = new Dialog(this, R.style.dialog);
        qiandaoDialog.setContentView(LayoutInflater.from(this).inflate(R.layout.jidi_qiaodao_dialog, null));
        qiandaoDialog.setCanceledOnTouchOutside(false);
        qiandaoDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
            @Override
            public Object net() {
                Log.e("qiandao_type!=null",(qiandao_type!=null)+"");
                Log.e("jidi_id!=null",(jidi_id!=null)+"");
                Log.e("obj.getText()!=null",(result.getText()!=null)+"");
                // When the organiser flag matches "zuzhizhe" in any letter case, the scanned text
                // is sent in both last arguments. Otherwise the booking id from the intent fills
                // the last one.
                if(zuzhizhe.equalsIgnoreCase("zuzhizhe"))
                    return NetWorkGetter.qiandao(qiandao_type, jidi_id, User.getUidString(), result.getText(),result.getText());
                else
                    return NetWorkGetter.qiandao(qiandao_type, jidi_id, User.getUidString(), result.getText(),yuyue_id);
            }

            @Override
            public void suc(Object user) {
                jidi = (Jidi) user;
                // An error of "1" shows the server message and closes the screen. Any other value
                // fills the dialog with the returned avatar, name, user type and booking time.
                if (!jidi.error.equalsIgnoreCase("1")) {
                    RoundImageView icon = (RoundImageView) qiandaoDialog.findViewById(R.id.icon);
                    xutilsBitmap.downImg(icon, jidi.touxiang, 0);

                    TextView name = (TextView) qiandaoDialog.findViewById(R.id.name);
                    name.setText(jidi.realname);

                    TextView usertype = (TextView) qiandaoDialog.findViewById(R.id.usertype);
                    usertype.setText(jidi.user_type_name);

                    TextView yuyue_time = (TextView) qiandaoDialog.findViewById(R.id.yuyue_time);
                    yuyue_time.setText(jidi.yuyue_time);
                    if(jidi != null){
                        if(jidi.qiandao_type != null
                                ){
                            // Type "1" opens the dialog for confirmation, and while it shows, the
                            // timer leaves scanning paused. Type "2" or a missing type shows a
                            // toast and closes the screen. Any other type shows a toast only, and
                            // the hidden dialog lets the timer restart the preview.
                            if(jidi.qiandao_type.equalsIgnoreCase("1"))
                            {
                                Log.e("333333","333333333");
                                qiandaoDialog.show();
                            }
                            else if(jidi.qiandao_type.equalsIgnoreCase("2"))
                            {
                                mToast.show(JidiScanActivity.this, jidi.message);
                                finish();
                            }
                            else
                                mToast.show(JidiScanActivity.this, jidi.message);
                        }
                        else
                        {
                            mToast.show(JidiScanActivity.this, jidi.message);
                            finish();
                        }
                    }
                    else
                    {
                        mToast.show(JidiScanActivity.this, jidi.message);
                        finish();
                    }
                } else {
                    mToast.show(JidiScanActivity.this, jidi.message);
                    finish();
                }
            }

        }).client(this);
    }

    /**
     * Clearing qiandaoDialog makes a pending timer message do nothing, and the preview restarts at
     * once here instead.
     */
    public void dismiss(View v) {
        if (null != qiandaoDialog && qiandaoDialog.isShowing()) {
            qiandaoDialog.dismiss();
            qiandaoDialog = null;
        }
        continuePreview();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout and title are set before the superclass onCreate runs.
        setContentView(R.layout.task_sub_scan);
        jidi_id = getIntent().getStringExtra("jidi_id");
        yuyue_id = getIntent().getStringExtra("yuyue_id");
        qiandao_type = getIntent().getStringExtra("qiandao_type");
        zuzhizhe = getIntent().getStringExtra("zuzhizhe");
        TextView title = (TextView) findViewById(R.id.title);
        title.setText("二维码扫描");
        super.onCreate(savedInstanceState);
    }

    /**
     * Relies on jidi from the last scan reply, so it is reachable only after a type "1" result has
     * shown the dialog.
     */
    public void qiandao(View v) {
        new DataLoader().setDefaultThreadListener(new DataLoader.DataCallback() {
            @Override
            public Object net() {
                Log.e("111jidi.yuyue_id!=null",(jidi.yuyue_id!=null)+"");
                Log.e("111jidi.jidi.uid!=null",(jidi.uid!=null)+"");
                Log.e("111jidi.uid_admin!=null",(jidi.uid_admin!=null)+"");
                return NetWorkGetter.qiandao_queren(jidi.yuyue_id, jidi.uid, jidi.uid_admin);
            }

            @Override
            public void suc(Object user) {
                NetWorkError r = (NetWorkError) user;
                mToast.show(JidiScanActivity.this, r.message);
                qiandaoDialog.dismiss();
                finish();
            }

        }).client(this);
    }
}
