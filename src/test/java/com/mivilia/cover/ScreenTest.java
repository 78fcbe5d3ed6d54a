package com.mivilia.cover;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.cover.article.CoverArticleListActivity;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.vo.User_info;
import com.mivilia.network.Method;
import com.mivilia.standin.AppServer;
import com.mivilia.standin.Taps;
import com.mivilia.tool.mDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared frame of the community tests: the server stand-in, the router and waiting for loaders. */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    protected AppServer server;
    /** The member's level in showCover's answer. */
    protected String level = "0";
    /** The member's type in showCover's answer ("j" a coach). */
    protected String type = "q";

    @Before
    public void startServer() throws Exception {
        server = new AppServer(null);
        Method.setServerUrl(server.start());
    }

    @After
    public void stopServer() throws Exception {
        User.user = null;
        mDialog.dismiss(Robolectric.buildActivity(Activity.class).get());
        server.shutdown();
    }

    /** The next request that asked for ac, passing over repeated loads of the screen before it. */
    protected AppServer.Request takeRequest(String ac) throws InterruptedException {
        AppServer.Request request;
        do {
            request = server.takeRequest();
        } while (request != null && !ac.equals(request.query("ac")));
        return request;
    }

    /** Opens member 7's cover page (a player) as that member, and waits for it to load. */
    protected CoverActivity openOwnCover() throws Exception {
        return openCover("7", "Li Lei");
    }

    /** Opens a member's cover page (a player) as member 7, and waits for it to load. */
    protected CoverActivity openCover(String uid, String realname) throws Exception {
        login(7);
        return showCover(uid, realname);
    }

    /** Opens a member's cover page (a player) as whoever is logged in, and waits for it to load. */
    protected CoverActivity showCover(String uid, String realname) throws Exception {
        return showCover(uid, realname, "");
    }

    /** Opens a member's cover page as showCover does, its answer holding more (fields after user_info, each led by a comma). */
    protected CoverActivity showCover(String uid, String realname, String more) throws Exception {
        server.enqueue("{\"response\":\"get_user_fengmian\",\"error\":\"0\",\"message\":\"\",\"list_data\":{\"user_info\":"
                + "{\"uid\":\"" + uid + "\",\"user_realname\":\"" + realname + "\",\"user_type\":\"" + type + "\",\"user_level\":\"" + level + "\"}" + more + "}}");
        CoverActivity cover = Robolectric.buildActivity(CoverActivity.class, new Intent().putExtra("uid", uid)).setup().get();
        TextView name = (TextView) cover.findViewById(R.id.title);
        waitFor(() -> realname.contentEquals(name.getText()));
        assertEquals(uid, takeRequest("get_user_fengmian").query("uid"));
        return cover;
    }

    /** Logs a member in, as the login screen leaves it. */
    protected static void login(int uid) {
        User_info user = new User_info();
        user.uid = uid;
        User.user = user;
    }

    /** Idles the main looper while background loaders run, until done holds (5 s at most). */
    protected static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", done.call());
    }

    /** Builds the screen that from started next, checking its class. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return (T) Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Presses word on from, which lists the member's articles: the list asks for uid's, is titled name and shows its rows (the server's reply is enqueued before). */
    protected CoverArticleListActivity articles(Activity from, String word, String uid, String name) throws Exception {
        Taps.tap(from, word);
        CoverArticleListActivity articles = next(from, CoverArticleListActivity.class);
        android.widget.ListView list = (android.widget.ListView) articles.findViewById(R.id.xlistview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        assertEquals(uid, takeRequest("friend_arc_list").query("uid"));
        assertEquals(name, ((TextView) articles.findViewById(R.id.title)).getText().toString());
        return articles;
    }

    /** Opens a screen through the router, as a tapped server link does. */
    protected static <T extends Activity> T route(String action, String id, Class<T> cls) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FocusLink.focus_link(host, action, id, "");
        return next(host, cls);
    }
}
