package com.mivilia;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.baselib.BaseApplication;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.network.Method;
import com.mivilia.standin.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the route tests: the server stand-in, the router's next screen, waiting for loaders. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, instrumentedPackages = "com.umeng")
public abstract class RouteCase {
    protected AppServer server;
    protected Activity host;
    private java.io.File answers;

    @Before
    public void startServer() throws Exception {
        answers = java.nio.file.Files.createTempDirectory("answers").toFile();
        server = new AppServer(answers);
        Method.setServerUrl(server.start());
        // the one busy dialog is static: drop one left showing over an earlier test's activity
        org.robolectric.util.ReflectionHelpers.setStaticField(com.mivilia.tool.mDialog.class, "dialog", null);
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() throws Exception {
        User.user = null;
        com.mivilia.tool.mDialog.dismiss(host);
        server.shutdown();
    }

    /** LocalActivityManager's launch asks whether the intent is an SDK-sandbox one, which Robolectric can't answer (listed in robolectric.properties for every test). */
    @org.robolectric.annotation.Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
    public static class NoSdkSandbox {
        @org.robolectric.annotation.Implementation
        protected static boolean isSdkSandboxActivityIntent(android.content.Context context, Intent intent) {
            return false;
        }
    }

    /** Answers every request for mod=<mod>&ac=<ac> ("mod_ac") with json, when nothing is enqueued. */
    protected void answer(String modAc, String json) throws Exception {
        java.nio.file.Files.write(new java.io.File(answers, modAc + ".json").toPath(), json.getBytes("UTF-8"));
    }

    /** A plain reply of the app's server around data. */
    protected static String ok(String data) {
        return "{\"response\":\"ok\",\"error\":\"0\",\"message\":\"\",\"data\":" + data + "}";
    }

    /** The intent that the router starts for (action, id, text); fails when it starts none. */
    protected Intent route(String action, String id, String text) {
        FocusLink.focus_link(host, action, id, text);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertNotNull("no screen for " + action, next);
        return next;
    }

    /** The screen that the router opens for (action, id, text), created, started and resumed. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Class<T> screen, String action, String id, String text) {
        Intent next = route(action, id, text);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The screen that activity started last, built from its intent. */
    protected <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /**
     * Chooses the tab of a tab screen whose label shows word by pressing the label, as a user does, checks that its
     * content has a height and returns the tab's screen, which the platform's TabHost (standin.PlatformTabHost)
     * starts and shows in the tab content.
     */
    public static Activity tab(Activity screen, String word) {
        android.widget.TabHost tabs = (android.widget.TabHost) screen.findViewById(android.R.id.tabhost);
        com.mivilia.standin.Taps.tap(tabs.getTabWidget(), word);
        android.app.LocalActivityManager manager = org.robolectric.util.ReflectionHelpers.getField(tabs, "mLocalActivityManager");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(word + "'s content is 0 high", tabs.getCurrentView().getHeight() > 0);
        // by its tag: a screen that never resumes its own manager (single mode off) has no current activity
        return manager.getActivity(tabs.getCurrentTabTag());
    }

    /** Idles the main looper until done holds (background loaders post back to it), up to 5 s. */
    protected void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The pulling list (R.id.xListView1) of a list screen. */
    protected static android.widget.ListView xlist(Activity screen) {
        return (android.widget.ListView) screen.findViewById(R.id.xListView1);
    }

    /** The list's own rows, without its header and footer; null before the list has any. */
    protected static android.widget.ListAdapter rows(android.widget.AbsListView list) {
        android.widget.ListAdapter rows = (android.widget.ListAdapter) list.getAdapter();
        if (rows instanceof android.widget.HeaderViewListAdapter) rows = ((android.widget.HeaderViewListAdapter) rows).getWrappedAdapter();
        return rows;
    }

    /** Waits for the list's rows and tells whether row position shows text. */
    protected boolean rowShows(final android.widget.AbsListView list, int position, String text) throws Exception {
        await(() -> rows(list) != null && rows(list).getCount() > position);
        return rows(list) != null && rows(list).getCount() > position && shows(rows(list).getView(position, null, list), text);
    }

    /** Whether a TextView under view shows text. */
    protected static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    protected static boolean shows(Activity screen, String text) {
        return shows(screen.getWindow().getDecorView(), text);
    }
}
