package com.h.appointment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivilia.focuslink.FocusLink;
import com.mivilia.network.Method;
import com.mivilia.standin.AppServer;
import com.mivilia.standin.Taps;

import java.io.File;

import org.junit.Assert;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import session.SessionUtil;

/** The server stand-in for the appointment module's tests, logged in as uid 77. */
public class AppointmentServer extends ExternalResource {
    private AppServer server;

    @Override
    protected void before() throws Throwable {
        server = new AppServer(new File("src/test/resources/answers"));
        Method.setServerUrl(server.start());
        org.robolectric.util.ReflectionHelpers.setStaticField(com.mivilia.tool.mDialog.class, "dialog", null); // the busy dialog is static
        SessionUtil.setUid("77");
    }

    @Override
    protected void after() {
        try {
            server.shutdown();
        } catch (Exception ignored) {
        }
    }

    /** Answers the next request with {"error":0,"message":"","data":DATA}. */
    public void enqueueData(String data) {
        server.enqueue("{\"error\":0,\"message\":\"\",\"data\":" + data + "}");
    }

    public void enqueue(String json) {
        server.enqueue(json);
    }

    public AppServer.Request takeRequest() throws InterruptedException {
        return server.takeRequest();
    }

    /** The next request for default.php's action A, skipping those for others (a home's other pages). */
    public AppServer.Request takeRequest(String a) throws InterruptedException {
        for (AppServer.Request r = server.takeRequest(); r != null; r = server.takeRequest()) {
            if (r.path.endsWith("&a=" + a)) return r;
        }
        throw new AssertionError("no request for " + a);
    }

    /** Lets the requests on Rx's io threads answer and their results reach the main looper. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts, as Android would, the screen that FROM asked for last: by its class or by the action a filter declares. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        Assert.assertNotNull("no screen started", next);
        ResolveInfo to = from.getPackageManager().resolveActivity(next, 0);
        Assert.assertNotNull("no activity takes " + next, to);
        return Robolectric.buildActivity((Class<T>) Class.forName(to.activityInfo.name), next).setup().get();
    }

    /** Opens, as Android would, the screen that FocusLink.focus_link(action, id) asks for from a plain screen. */
    public static <T extends Activity> T open(String action, String id) throws ClassNotFoundException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FocusLink.focus_link(host, action, id, "");
        return follow(host);
    }

    /** The texts of the dialog shown last, joined by "|"; clicks the one equal to CLICK, if given. */
    public static String dialog(String click) {
        Assert.assertNotNull("no dialog", ShadowDialog.getLatestDialog());
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), click);
    }

    /** The visible texts under V, joined by "|"; clicks the one equal to CLICK, if given. */
    public static String texts(View v, String click) {
        StringBuilder texts = new StringBuilder();
        walk(v, texts, click);
        return texts.toString();
    }

    /** Fails unless each view shows with a size, one below the other in this order: no line drawn over another. */
    public static void lines(View... views) {
        int bottom = Integer.MIN_VALUE;
        for (View v : views) {
            int[] at = new int[2];
            v.getLocationInWindow(at);
            Assert.assertTrue(v + " is laid out " + v.getWidth() + " x " + v.getHeight(), v.getWidth() > 0 && v.getHeight() > 0);
            Assert.assertTrue(v + " at y " + at[1] + " lies over the line above it, down to " + bottom, at[1] >= bottom);
            bottom = at[1] + v.getHeight();
        }
    }

    private static void walk(View v, StringBuilder texts, String click) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            String t = ((TextView) v).getText().toString();
            texts.append(t).append('|');
            if (t.equals(click)) Taps.tap(v);
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(((ViewGroup) v).getChildAt(i), texts, click);
    }
}
