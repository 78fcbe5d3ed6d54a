package com.mivilia.standin;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.mivilia.focuslink.FocusLink;
import com.mivilia.network.Method;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Test rule: an AppServer answering from files written by answer(mod_ac, json), and the program's routes. */
public class ScreenServer extends ExternalResource {
    private final TemporaryFolder folder = new TemporaryFolder();
    private boolean loggedIn;
    public AppServer server;

    /** The test runs with user 9 logged in (User.user is cleared after it). */
    public ScreenServer loggedIn() {
        loggedIn = true;
        return this;
    }

    @Override
    protected void before() throws Throwable {
        folder.create();
        server = new AppServer(folder.getRoot());
        Method.setServerUrl(server.start());
        if (loggedIn) logIn();
        // the one busy dialog is static: drop one left showing over an earlier test's activity
        java.lang.reflect.Field busy = com.mivilia.tool.mDialog.class.getDeclaredField("dialog");
        busy.setAccessible(true);
        busy.set(null, null);
    }

    /** Logs user 9 in. */
    public static void logIn() {
        com.mivilia.User.user = new com.mivilia.vo.User_info();
        com.mivilia.User.user.uid = 9;
    }

    @Override
    protected void after() {
        com.mivilia.User.user = null;
        try {
            server.shutdown();
        } catch (Exception ignored) {
        }
        folder.delete();
    }

    /** Answers every request of mod and ac (name "mod_ac") with json, written with ' for ". */
    public void answer(String name, String json) throws Exception {
        Files.write(new File(folder.getRoot(), name + ".json").toPath(), json.replace('\'', '"').getBytes("UTF-8"));
    }

    /** The ac of each request that reached the server and is not yet taken, taking them. */
    public java.util.List<String> pending() throws Exception {
        java.lang.reflect.Field f = AppServer.class.getDeclaredField("requests");
        f.setAccessible(true);
        java.util.List<String> acs = new java.util.ArrayList<>();
        for (Object r; (r = ((java.util.Queue<?>) f.get(server)).poll()) != null; ) acs.add(((AppServer.Request) r).query("ac"));
        return acs;
    }

    /** Holds server's answers to ac until the latch returned is counted down (a minute at most, so that a start slowed by a loaded machine lets none through early), as a slow answer comes after the others. */
    public static java.util.concurrent.CountDownLatch hold(AppServer server, String ac) {
        java.util.concurrent.CountDownLatch hold = new java.util.concurrent.CountDownLatch(1);
        okhttp3.mockwebserver.MockWebServer web = org.robolectric.util.ReflectionHelpers.getField(server, "server");
        okhttp3.mockwebserver.Dispatcher answers = web.getDispatcher();
        web.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public okhttp3.mockwebserver.MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest r) throws InterruptedException {
                if (ac.equals(r.getRequestUrl().queryParameter("ac"))) hold.await(60, java.util.concurrent.TimeUnit.SECONDS);
                return answers.dispatch(r);
            }
        });
        return hold;
    }

    /** The next request that asked for ac, skipping others; null if none came. */
    public AppServer.Request request(String ac) throws Exception {
        for (AppServer.Request r; (r = server.takeRequest()) != null; ) {
            if (ac.equals(r.query("ac"))) return r;
        }
        return null;
    }

    /** The list view id of a, once its adapter is set. */
    public static android.widget.ListView list(Activity a, int id) throws Exception {
        android.widget.ListView lv = a.findViewById(id);
        idleUntil(() -> lv.getAdapter() != null);
        return lv;
    }

    /** The data rows of lv, without its header and footer rows. */
    public static int rows(android.widget.ListView lv) {
        return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** The cells stand side by side in this order, each with a size: one top in the window, each right of the one before. */
    public static void sideBySide(android.view.View... cells) {
        int[] last = null;
        for (int i = 0; i < cells.length; i++) {
            int[] at = new int[2];
            cells[i].getLocationInWindow(at);
            org.junit.Assert.assertTrue("cell " + i + " is " + cells[i].getWidth() + " x " + cells[i].getHeight(),
                    cells[i].getWidth() > 0 && cells[i].getHeight() > 0);
            if (last != null) org.junit.Assert.assertTrue("cell " + i + " at " + at[0] + "," + at[1] + " after " + last[0] + "," + last[1],
                    at[1] == last[1] && at[0] > last[0]);
            last = at;
        }
    }

    /** The children of row stand side by side in their order. */
    public static void sideBySide(android.view.ViewGroup row) {
        android.view.View[] cells = new android.view.View[row.getChildCount()];
        for (int i = 0; i < cells.length; i++) cells[i] = row.getChildAt(i);
        sideBySide(cells);
    }

    /** The text that view id of a shows. */
    public static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /** Idles the main looper while background loaders work, until done says so (5 s at most). */
    public static void idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) return;
            Thread.sleep(50);
        }
    }

    /** The intent that the router starts for action and id, from a plain host screen. */
    public static Intent route(String action, String id) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FocusLink.focus_link(host, action, id, "");
        return shadowOf(host).getNextStartedActivity();
    }

    /** Builds and shows the screen that intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next intent from started for screen, skipping others, waiting up to 5 s; null if none came. */
    public static Intent started(Activity from, Class<?> screen) throws Exception {
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) found[0] = i;
                if (found[0] != null) return true;
            }
            return false;
        });
        return found[0];
    }

    /** The intent that the share sheet which from opened (OnekeyShare's stand-in) hands on, waiting up to 5 s; null if none opened. */
    public static Intent shared(Activity from) throws Exception {
        Intent[] sheet = new Intent[1];
        idleUntil(() -> {
            for (Intent i; sheet[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; )
                if (Intent.ACTION_CHOOSER.equals(i.getAction())) sheet[0] = i;
            return sheet[0] != null;
        });
        return sheet[0] == null ? null : (Intent) sheet[0].getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** The next screen that from started, shown. */
    public static <T extends Activity> T follow(Activity from) throws Exception {
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** A reply of error 0 carrying message. */
    public static String said(String message) {
        return said(message, "");
    }

    /** A reply of error 0 carrying message and the given fields. */
    public static String said(String message, String fields) {
        return ok(fields).replace("\"message\":\"ok\"", "\"message\":\"" + message + "\"");
    }

    /** The JSON envelope the app's parsers read: response, error 0, message, and the given fields. */
    public static String ok(String fields) {
        return "{\"response\":\"ok\",\"error\":\"0\",\"message\":\"ok\"" + (fields.isEmpty() ? "" : "," + fields) + "}";
    }

    /** A new 8 x 8 PNG file, as a picked or cropped photo is saved. */
    public static File picture() throws java.io.IOException {
        File file = File.createTempFile("picture", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The colour at the centre of the drawable, drawn 24 x 24 (a copy: the shown one keeps its bounds). */
    public static int pixel(android.graphics.drawable.Drawable drawable) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(24, 24, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.drawable.Drawable copy = drawable.getConstantState().newDrawable();
        copy.setBounds(0, 0, 24, 24);
        copy.draw(new android.graphics.Canvas(bitmap));
        return bitmap.getPixel(12, 12);
    }

    /** Fails unless colour stands out from the colour behind it: their red, green and blue differences add up to more than 96. */
    public static void standsOut(String what, int colour, int behind) {
        int apart = Math.abs(android.graphics.Color.red(colour) - android.graphics.Color.red(behind)) + Math.abs(android.graphics.Color.green(colour)
                - android.graphics.Color.green(behind)) + Math.abs(android.graphics.Color.blue(colour) - android.graphics.Color.blue(behind));
        org.junit.Assert.assertTrue(String.format("%s drawn #%06X on #%06X", what, colour & 0xFFFFFF, behind & 0xFFFFFF), apart > 96);
    }

    /** Fails unless background (a card's, over the page) is drawn opaque, so the page doesn't show through it. */
    public static void opaque(String what, android.graphics.drawable.Drawable background) {
        org.junit.Assert.assertEquals(what + "'s background alpha", 0xFF, background == null ? 0 : android.graphics.Color.alpha(pixel(background)));
    }

    /** Whether every DataLoader request has come back (no loader thread is left running). */
    public static boolean loaded() {
        return Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getClass().getName().endsWith("DataLoader$NetThread"));
    }

    /** A picture server on this machine: every request gets a width x height PNG. */
    public static okhttp3.mockwebserver.MockWebServer pictures(int width, int height) {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        okhttp3.mockwebserver.MockWebServer pictures = new okhttp3.mockwebserver.MockWebServer();
        pictures.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public okhttp3.mockwebserver.MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                return new okhttp3.mockwebserver.MockResponse().setBody(new okio.Buffer().write(png.toByteArray()));
            }
        });
        return pictures;
    }
}
