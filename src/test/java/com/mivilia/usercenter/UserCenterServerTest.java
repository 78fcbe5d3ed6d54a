package com.mivilia.usercenter;

import android.os.Looper;

import com.mivilia.User;
import com.mivilia.network.Method;
import com.mivilia.standin.AppServer;
import com.mivilia.tool.mDialog;
import com.mivilia.vo.User_info;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** The server stand-in of the user-centre tests: answers from mod_ac.json files the test writes. */
public abstract class UserCenterServerTest {
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();
    protected AppServer server;

    @Before
    public void startServer() throws Exception {
        server = new AppServer(answers.getRoot());
        Method.setServerUrl(server.start());
        User.user = null;
        // the one busy dialog is static: drop one left showing over an earlier test's activity
        Field busy = mDialog.class.getDeclaredField("dialog");
        busy.setAccessible(true);
        busy.set(null, null);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        User.user = null;
    }

    /** The server answers every request of this mod and ac with json. */
    protected void answer(String modAc, String json) throws Exception {
        Files.write(new File(answers.getRoot(), modAc + ".json").toPath(), json.getBytes("UTF-8"));
    }

    protected static void login(int uid) {
        User_info u = new User_info();
        u.uid = uid;
        User.user = u;
    }

    /** The next request with this ac (others are skipped); null if none came. */
    protected AppServer.Request request(String ac) throws Exception {
        for (AppServer.Request r = server.takeRequest(); r != null; r = server.takeRequest()) {
            if (ac.equals(r.query("ac"))) return r;
        }
        return null;
    }

    /** Idles the main looper while background loaders finish, until done holds (10 s at most). */
    protected static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
