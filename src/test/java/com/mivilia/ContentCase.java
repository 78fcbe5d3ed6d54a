package com.mivilia;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lornenex.baselib.BaseApplication;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.network.Method;
import com.mivilia.standin.AppServer;
import com.mivilia.tool.mDialog;
import com.mivilia.vo.User_info;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the youth and content tests: the server stand-in answers from mod_ac files, the router's
 * next screen, waiting for loaders. umeng's classes lack stack maps: Robolectric rewrites them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, instrumentedPackages = "com.umeng")
public abstract class ContentCase {
    @Rule public TemporaryFolder answers = new TemporaryFolder();
    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        server = new AppServer(answers.getRoot());
        Method.setServerUrl(server.start());
        // The busy dialog is static: one left from an earlier test's window must not be dismissed.
        ReflectionHelpers.setStaticField(mDialog.class, "dialog", null);
    }

    @After
    public void stopServer() throws Exception {
        User.user = null;
        server.shutdown();
    }

    protected void answer(String modAc, String json) throws Exception {
        Files.write(new File(answers.getRoot(), modAc + ".json").toPath(), json.getBytes("UTF-8"));
    }

    protected static void logIn(int uid) {
        User.user = new User_info();
        User.user.uid = uid;
    }

    /** The intent the router starts for the action. */
    protected static Intent route(String action, String id) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FocusLink.focus_link(host, action, id, "");
        return shadowOf(host).getNextStartedActivity();
    }

    protected static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The next request for the given ac (requests left over from other screens are skipped). */
    protected AppServer.Request next(String ac) throws Exception {
        AppServer.Request request = server.takeRequest();
        while (!ac.equals(request.query("ac"))) request = server.takeRequest();
        return request;
    }
}
