/*
 * Tests the shake-to-draw screen opened from the GCCTchoujiang route. open() creates the activity
 * and adds an accelerometer to its SensorManager before start and resume. shake() sends one
 * accelerometer event, then lets the main looper run until the progress overlay is gone. The tests
 * then check the draw request and the result panel, the dialog shown on a refusal or a failure,
 * and the redirect of a logged-out user to login.
 */
package com.mivilia.yaoyiyao;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;

import com.mivilia.ContentCase;
import com.mivilia.LoginActivity;
import com.mivilia.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.mivilia.standin.Taps.tap;

/** Shake to draw (router action GCCTchoujiang): a shake asks the server for a draw and shows its outcome, which its close picture hides; it needs a login. */
public class YaoYiYaoTest extends ContentCase {
    private YaoYiYaoActivity open() {
        // Only create() runs first, because the accelerometer must be added to the SensorManager
        // before start() and resume() run.
        ActivityController<YaoYiYaoActivity> controller = Robolectric.buildActivity(YaoYiYaoActivity.class, route("GCCTchoujiang", "")).create();
        SensorManager sensors = (SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        return controller.start().resume().visible().get();
    }

    private static void shake(YaoYiYaoActivity shaker) throws Exception {
        SensorManager sensors = (SensorManager) shaker.getSystemService(Context.SENSOR_SERVICE);
        // One reading of 25 on the x axis and 0 on the others, sent to the registered listeners.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{25f, 0f, 0f}).setTimestamp(1L).build());
        // Moves the main looper's clock on by three seconds, so tasks the shake posted with a
        // delay also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        View progress = shaker.findViewById(R.id.rl_progress);
        // The draw request completes off the main thread, so this polls for up to 100 × 50 ms = 5
        // s while the progress overlay is still visible.
        for (int i = 0; i < 100 && progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aShakeDrawsForTheUserAndShowsTheWin() throws Exception {
        logIn(8);
        answer("choujiang_choujiang", "{\"response\":\"choujiang\",\"error\":\"0\",\"message\":\"ok\"}");
        YaoYiYaoActivity shaker = open();
        shake(shaker);

        // The logged-in uid 8 is sent as login_uid.
        assertEquals("8", next("choujiang").query("login_uid"));
        assertEquals(View.VISIBLE, shaker.findViewById(R.id.rl_choujiang_result).getVisibility());
        tap(shaker, R.id.iv_close);
        assertEquals(View.GONE, shaker.findViewById(R.id.rl_choujiang_result).getVisibility());
        tap(shaker, R.id.iv_back);
        assertEquals(true, shaker.isFinishing());
    }

    @Test
    public void aRefusalFromTheServerIsShownInADialog() throws Exception {
        logIn(8);
        answer("choujiang_choujiang", "{\"response\":\"choujiang\",\"error\":\"1\",\"message\":\"No draws left today\"}");
        YaoYiYaoActivity shaker = open();
        shake(shaker);

        assertEquals(View.GONE, shaker.findViewById(R.id.rl_choujiang_result).getVisibility());
        assertEquals("No draws left today", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aFailedDrawIsShownAndTheSpinnerGoes() throws Exception {
        logIn(8);
        // A 500 reply with an empty body makes the screen hide the spinner and show the network
        // dialog.
        server.enqueue(500, "");
        YaoYiYaoActivity shaker = open();
        shake(shaker);

        assertEquals(View.GONE, shaker.findViewById(R.id.rl_progress).getVisibility());
        assertEquals("没有可用的网络连接", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void aLoggedOutUserIsSentToLogin() {
        // Without logIn, opening the screen shows a dialog; its positive button starts
        // LoginActivity and finishes the shaker.
        YaoYiYaoActivity shaker = open();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        tap(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LoginActivity.class.getName(), shadowOf(shaker).getNextStartedActivity().getComponent().getClassName());
        assertEquals(true, shaker.isFinishing());
    }
}
