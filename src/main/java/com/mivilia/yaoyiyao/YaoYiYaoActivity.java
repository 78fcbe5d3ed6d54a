/*
 * Runs a shake-to-draw screen. An accelerometer listener is registered in onResume and
 * unregistered in onPause. A strong enough shake starts one draw: the main-thread handler plays a
 * sound, vibrates and shows a spinner. Two seconds later it fetches the draw result on a worker
 * thread, then shows the outcome back on the handler. The shakable flag lets only one draw run at
 * a time, and initData reopens it.
 */
package com.mivilia.yaoyiyao;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.LoginActivity;
import com.mivilia.network.NetWorkError;
import com.mivilia.network.NetWorkGetter;
import com.umeng.analytics.MobclickAgent;

public class YaoYiYaoActivity extends Activity implements View.OnClickListener {

    private SensorManager sensorManager = null;
    private Vibrator vibrator = null;
    /**
     * Gate for a new draw: set false when a shake starts a draw and set back to true at the end of
     * initData, so further shakes during a draw are ignored.
     */
    private boolean shakable;
    private RelativeLayout mRlChoujiangResult;
    private ImageView mIvChoujiangIcon;
    private ImageView mIvBack;
    private ImageView mIvClose;
    private RelativeLayout mRlProgress;
    private ImageView mIvProgressIcon;
    /**
     * The three values below route handler messages: SENSOR_SHAKE goes to startRock, GET_DATA to
     * getRockData and INIT_DATA to initData, which is the order one draw follows.
     */
    protected static final int SENSOR_SHAKE = 0;
    protected static final int INIT_DATA = 1;
    private static final int GET_DATA = 3;

    /**
     * Unregistering here and registering again in onResume keeps the accelerometer listener active
     * only while the activity is in the foreground.
     */
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(sensorEventListener);
        }
    }

    protected void onResume() {
        super.onResume();
        if (sensorManager != null) {
            sensorManager.registerListener(
                    sensorEventListener,
                    sensorManager
                            .getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * The Handler binds to the looper of the thread that builds the activity, so each step below
     * runs there and may touch views, even when posted from the worker thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case SENSOR_SHAKE:
                startRock();
                break;
            case INIT_DATA:
                initData();
                break;
            case GET_DATA:
                getRockData();
                break;
            }

        }
    };
    /**
     * Holds the draw result written by the worker thread. Its error and message fields select the
     * branch in initData.
     */
    private NetWorkError info;
    private MediaPlayer player;

    /**
     * The network call runs on its own thread. Only a non-null result posts INIT_DATA, so initData
     * can read info without a null check; a failed request posts its error (error "1") instead.
     */
    private void getRockData() {
     Thread thread = new Thread() {
            public void run() {
                try {
                    info = NetWorkGetter.choujiang(User.getUidString());
                } catch (NetWorkError e) {
                    info = e;
                }
                if (info != null) {
                    handler.sendEmptyMessage(INIT_DATA);
                }
            }
        };
        thread.start();
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mRlChoujiangResult = (RelativeLayout) findViewById(R.id.rl_choujiang_result);
        mIvChoujiangIcon = (ImageView) findViewById(R.id.iv_choujiang_icon);
        mIvClose = (ImageView) findViewById(R.id.iv_close);
        mRlProgress = (RelativeLayout) findViewById(R.id.rl_progress);
        mIvProgressIcon = (ImageView) findViewById(R.id.iv_progress_icon);
    }

    private void isLogin() {
        // A null user or a uid of 0 counts as logged out. Either dialog button finishes this
        // screen, so a draw is not reached without a login.
        if (User.user == null || User.getUid() == 0) {
            new AlertDialog.Builder(this)
                    .setTitle("确认登录")
                    .setMessage("此功能需要登录，是否登录")
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    finish();
                                    dialog.dismiss();
                                }
                            })
                    .setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    startActivity(new Intent(
                                            YaoYiYaoActivity.this,
                                            LoginActivity.class));
                                    finish();
                                }
                            }).show();
        }
    }

    private void setAnimation() {
        // Rotating from 360 to 0 degrees about the icon's centre spins it the other way, one full
        // turn every 2000 ms, linearly and without end.
        RotateAnimation rotateAnimation = new RotateAnimation(360, 0,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(2000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        mIvProgressIcon.setAnimation(rotateAnimation);
    }

    private void setLinstener() {
        mIvBack.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
    }

    /**
     * Reads the result. Error "1" with a message other than "no" hides both panels and shows that
     * message in a dialog. Error "1" with "no" shows the sorry icon. Error "0" plays the match
     * sound and shows the ok icon. With any other error value no view changes.
     */
    protected void initData() {
       if(info.error.equalsIgnoreCase("1")){
          if(!info.message.equalsIgnoreCase("no")){
              mRlChoujiangResult.setVisibility(View.GONE);
              mRlProgress.setVisibility(View.GONE);
              new AlertDialog.Builder(this)
              .setTitle("友情提示")
              .setMessage(info.message)
              .setPositiveButton("确定", null)
              .show();
          }else {
              mRlChoujiangResult.setVisibility(View.VISIBLE);
              mRlProgress.setVisibility(View.GONE);
              mIvChoujiangIcon.setBackgroundResource(R.drawable.yao_yi_yao_sorry_icon);
          }
      }else if(info.error.equalsIgnoreCase("0")){
          // A failure to load or play the sound is only printed, so the result icon below is still
          // shown.
          try {
              AssetFileDescriptor fd = this.getAssets().openFd(
                      "shake_match.mp3");
              player = new MediaPlayer();
              player.setDataSource(fd.getFileDescriptor(),
                      fd.getStartOffset(), fd.getLength());
              player.prepare();
              player.start();
          } catch (Exception e) {
              e.printStackTrace();
          }
          mRlChoujiangResult.setVisibility(View.VISIBLE);
          mRlProgress.setVisibility(View.GONE);
          mIvChoujiangIcon.setBackgroundResource(R.drawable.yao_yi_yao_ok_icon);
      }
       // Set after every branch, so the next shake may start another draw once a result has
       // arrived.
       shakable = true;
    }

    /**
     * Clears the previous result and spinner before a new draw begins.
     */
    protected void initUI() {
        if(mRlChoujiangResult.getVisibility()==View.VISIBLE){
            mRlChoujiangResult.setVisibility(View.GONE);
        }
        if(mRlProgress.getVisibility()==View.VISIBLE){
            mRlProgress.setVisibility(View.GONE);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_back:
            finish();
            break;
        case R.id.iv_close:
            // Closing hides the panels but leaves shakable unchanged.
            mRlChoujiangResult.setVisibility(View.GONE);
            mRlProgress.setVisibility(View.GONE);
            break;
        }

    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yao_yi_yao);
        MobclickAgent.onEvent(this, "GCCT_Luckdraw");
        // Both services are fetched before onResume and startRock use them.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        shakable = true;
        initView();
        // The login check runs after initView, so views exist even if the dialog ends the
        // activity.
        isLogin();
        setLinstener();
        setAnimation();
    }

    private SensorEventListener sensorEventListener = new SensorEventListener() {

        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        public void onSensorChanged(SensorEvent event) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            Log.i("摇一摇摇一摇摇一摇", "x轴方向的重力加速度" + x + "；y轴方向的重力加速度" + y
                    + "；z轴方向的重力加速度" + z);
            // Values include gravity, so a phone lying flat reads about 9.8 on z and stays under
            // 19. A shake giving x = -21 has an absolute value of 21, which is above 19 and
            // triggers.
            int rockNumber = 19; // 判定阈值
            if ((Math.abs(x) > rockNumber) || (Math.abs(y) > rockNumber)
                    || (Math.abs(z) > rockNumber)) { // 当开始摇晃手机

                // The flag is cleared in the same callback, so the many sensor events from one
                // shake post only one SENSOR_SHAKE.
                if (shakable) {
                    initUI();
                    shakable = false;
                    // 获取数据，启动handler，handlemessage，启动线程，获取数据
                    // ；再次启动handler，在主线程中更新UI
                    Message msg = new Message();
                    msg.what = SENSOR_SHAKE;
                    handler.sendMessage(msg);

                }

            }
        }
    };

    /**
     * Each call creates a new MediaPlayer in player. Sound errors are printed and the vibration
     * and spinner still follow.
     */
    protected void startRock() {
        try {
            AssetFileDescriptor fd = this.getAssets()
                    .openFd("yaoyiyao.wav");
            player = new MediaPlayer();
            player.setDataSource(fd.getFileDescriptor(),
                    fd.getStartOffset(), fd.getLength());
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        vibrator.vibrate(500); // 设置手机震动0.5秒
        mRlProgress.setVisibility(View.VISIBLE);
        // The 2000 ms delay keeps the spinner on screen before the network request starts.
        handler.sendEmptyMessageDelayed(GET_DATA, 2000);
    }

}
