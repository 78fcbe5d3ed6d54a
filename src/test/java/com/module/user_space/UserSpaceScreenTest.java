/*
 * Drives a user's space, its certificates list and form, and its videos list and video form under
 * Robolectric against a local server answered per module and action. Each screen is built from the
 * intent the previous one started. Results from the album, the cropper and the video form are
 * handed back with receiveResult, as Android would do on return. Requests are taken in the order
 * the screens send them, and videoPageAsked skips those that are not video loads. One test
 * installs a global RxJava error handler, and the stop after each test resets it as well as
 * shutting down the server.
 */
package com.module.user_space;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lornenex.baselib.BaseApplication;
import com.lornenex.baselib.widget.bar.TitleBar;
import com.mivilia.R;
import com.mivilia.standin.AppServer;
import com.mivilia.tool.SharedPreferencesUtils;
import com.module.ModuleScreens;
import com.module.user_space.adapter.VideoListAdapter;
import com.module.user_space.ui.activity.AuthAddActivity;
import com.module.user_space.ui.activity.AuthAddListActivity;
import com.module.user_space.ui.activity.UserSpaceActivity;
import com.module.user_space.ui.activity.VideoPhotoActivity;
import com.module.user_space.ui.activity.VideoPhotoInsertActivity;
import com.yalantis.ucrop.UCropActivity;

import io.reactivex.plugins.RxJavaPlugins;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.module.ModuleScreens.findText;
import static com.module.ModuleScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.mivilia.standin.Taps.drag;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.type;

/**
 * A user's space (router: user_space2) shows the sections the server sent; its owner goes on to the certificates and
 * their form, which sends a picture picked from the album, and to the videos, which lead with the owner's add cell.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class UserSpaceScreenTest {
    /**
     * Each test assigns this, and the stop after the test reads its server.
     */
    private ModuleScreens screens;

    @After
    public void stop() throws Exception {
        screens.server.shutdown();
        // Clears the error handler that one test installs, so it does not carry over into later
        // tests run in the same process.
        RxJavaPlugins.reset();
    }

    @Test
    public void theSpaceShowsItsSectionsAndTheOwnerReachesTheCertificatesAndTheirForm() throws Exception {
        // The logged-in id equals the routed user, 8, so the space opens as its owner's.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "Login_id", "8");
        // index2 carries three sections: certificates with one entry, an event log with one race,
        // and videos with no list, so that section shows its empty text. The renzheng_list answer
        // serves the certificates screen opened later.
        screens = new ModuleScreens()
                .answer("user_center", "index2", "{\"error\":0,\"message\":\"\",\"data\":{\"user_data\":{\"realname\":\"Li Hua\","
                        + "\"is_show_renzheng\":\"Y\",\"renzheng_title\":\"荣誉证书\",\"renzheng_list\":[{\"renzheng_log_name\":\"Junior coach\","
                        + "\"renzheng_jigou_name\":\"Golf association\"}],\"is_show_video\":\"Y\",\"video_title\":\"视频/图片\",\"is_show_event_log\":\"Y\",\"event_log_title\":\"赛事经历\","
                        + "\"event_log_list\":[{\"event_name\":\"Spring Open\",\"rank_num\":\"3\",\"total_score\":\"142\",\"event_time\":\"2026-04-01\"}]}}}")
                .answer("user_center", "renzheng_list", "{\"error\":0,\"message\":\"\",\"data\":{\"page_title\":\"Certificates\","
                        + "\"list\":[{\"renzheng_log_id\":\"3\",\"renzheng_log_name\":\"Junior coach\"},{\"renzheng_log_id\":\"4\",\"renzheng_log_name\":\"Referee\"}]}}");
        Intent intent = ModuleScreens.route("user_space2", "8");
        assertEquals(UserSpaceActivity.class.getName(), intent.getComponent().getClassName());
        UserSpaceActivity space = Robolectric.buildActivity(UserSpaceActivity.class, intent).setup().get();
        final RecyclerView sections = (RecyclerView) space.findViewById(R.id.rv_user_space_list);
        waitFor(() -> findText(sections, "Junior coach") != null);
        assertNotNull(findText(sections, "Golf association"));
        // These are the event row's score and date. The score's parent is tapped as the row.
        TextView score = findText(sections, "142"), date = findText(sections, "2026-04-01");
        tap((View) score.getParent());
        assertEquals("暂无详细信息", ShadowToast.getTextOfLatestToast());
        // Each text must be at least one line high, so a row that squeezes its texts to zero
        // height fails.
        for (TextView shown : new TextView[] {score, date})
            assertTrue(shown.getText() + " is " + shown.getHeight() + " px high", shown.getHeight() >= shown.getLineHeight());

        // Climbs from the title text to the list's direct child, so ll_more is found in the
        // certificates section and not in another section.
        View title = findText(sections, "荣誉证书");
        while (title.getParent() != sections) title = (View) title.getParent();
        tap(title.findViewById(R.id.ll_more));
        Intent next = shadowOf(space).getNextStartedActivity();
        assertEquals(AuthAddListActivity.class.getName(), next.getComponent().getClassName());
        sections.scrollToPosition(sections.getAdapter().getItemCount() - 1); // the videos section, last, as a user scrolls to it
        // Runs 100 ms of main looper work so the section scrolled to is laid out before it is
        // searched.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertNotNull(findText(sections, "还没有上传任何视频图片哦~"));
        // Built from the intent the more button started, so it carries the extras the space put
        // there.
        AuthAddListActivity certificates = Robolectric.buildActivity(AuthAddListActivity.class, next).setup().get();
        final RecyclerView list = (RecyclerView) certificates.findViewById(R.id.rv_list);
        waitFor(() -> findText(list, "Referee") != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // The title bar's title comes from page_title in the list answer.
        assertEquals("Certificates", ((TitleBar) certificates.findViewById(R.id.titlebar)).getTitle().toString());

        tap(certificates, R.id.tv_add);
        Intent add = shadowOf(certificates).getNextStartedActivity();
        AuthAddActivity form = Robolectric.buildActivity(AuthAddActivity.class, add).setup().get();
        // The form checks the name first. Once the name, organisation and date are filled, it
        // checks the picture.
        tap(form, "提交");
        assertEquals("请输入专业证书名称", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_name, "Starter");
        type(form, R.id.et_org_name, "Club");
        ((TextView) form.findViewById(R.id.et_get_date)).setText("2026-01-02");
        tap(form, "提交");
        assertEquals("请选择证书", ShadowToast.getTextOfLatestToast());

        // the certificate's picture: the album's pick goes through the app's file provider to the cropper
        tap(form, R.id.iv_add_identity);
        // Tapping the picture opens a popup, and 相册 in that popup starts a pick for a result.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "相册");
        Intent album = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // An 80 x 60 JPEG in the form's cache is the picture the album returns.
        File picture = new File(form.getCacheDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(form).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Once the album's file is handed back, the form starts the cropper for a result.
        Intent crop = shadowOf(form).getNextStartedActivityForResult().intent;
        // The cropper is only created. By then it has set RESULT_OK, and its result intent carries
        // the crop back to the form.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadowOf(form).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        // The add action is answered only now, just before the one submit meant to reach it.
        screens.answer("user_center", "renzheng_add", "{\"error\":0,\"message\":\"\",\"data\":null}");
        tap(form, "提交");
        waitFor(form::isFinishing);
        assertTrue(form.isFinishing());
    }

    @Test
    public void theCertificatesShareNothingWhileTheirListIsEmpty() throws Exception {
        // With data null, the list has nothing to show, and the title bar's share must then start
        // nothing.
        screens = new ModuleScreens().answer("user_center", "renzheng_list", "{\"error\":0,\"message\":\"\",\"data\":null}");
        AuthAddListActivity certificates = Robolectric.buildActivity(AuthAddListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthAddListActivity.class).putExtra("touid", "8")).setup().get();
        // Waits for the list request, so the share is tapped after the empty answer was asked for.
        screens.server.takeRequest();
        tap(((TitleBar) certificates.findViewById(R.id.titlebar)).getChildAt(2)); // the bar's share icon
        assertNull(shadowOf(certificates).getNextStartedActivity());
    }

    @Test
    public void aFailedPageOfTheVideosIsAskedForAgain() throws Exception {
        // The list holds two items: no logged-in id matches touid 9, so no add cell leads the
        // list.
        screens = new ModuleScreens().answer("user", "user_video", "{\"error\":0,\"message\":\"\",\"data\":{\"list\":[{\"video_file\":\"a.mp4\"},{\"video_file\":\"b.mp4\"}]}}");
        VideoPhotoActivity media = Robolectric.buildActivity(VideoPhotoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoPhotoActivity.class).putExtra("touid", "9")).setup().get();
        final RecyclerView videos = (RecyclerView) media.getWindow().getDecorView().findViewById(R.id.rv_data);
        waitFor(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 2);
        // The first load asks for page 1.
        assertEquals("1", videoPageAsked());
        screens.server.enqueue(500, ""); // the server fails the next page
        // An upward drag past the end triggers the next page's load.
        drag(videos, -videos.getHeight());
        // The request that failed asked for page 2.
        assertEquals("2", videoPageAsked());
        // Queued to answer the retry.
        screens.server.enqueue("{\"error\":0,\"message\":\"\",\"data\":{\"list\":[{\"video_file\":\"c.mp4\"}]}}");
        waitFor(() -> { // the user pulls up again until the page shows
            if (videos.getAdapter().getItemCount() == 3) return true;
            drag(videos, -videos.getHeight());
            return false;
        });
        // The retry asks for page 2 again instead of moving on to page 3, so the failed page is
        // not skipped.
        assertEquals("2", videoPageAsked());
        assertEquals(3, videos.getAdapter().getItemCount());
    }

    @Test
    public void aRefreshedVideoReportsNoCheckTheUserDidNotMake() throws Exception {
        // The logged-in id equals touid 8, so the list holds the add cell at position 0 and the
        // two videos at 1 and 2.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "Login_id", "8");
        // The same answer serves both the first load and the refresh.
        String two = "{\"error\":0,\"message\":\"\",\"data\":{\"list\":[{\"video_id\":\"1\",\"video_pic\":\"a.jpg\"},{\"video_id\":\"2\",\"video_pic\":\"b.jpg\"}]}}";
        screens = new ModuleScreens().answer("user", "user_video", two);
        VideoPhotoActivity media = Robolectric.buildActivity(VideoPhotoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoPhotoActivity.class).putExtra("touid", "8")).setup().get();
        final RecyclerView videos = (RecyclerView) media.getWindow().getDecorView().findViewById(R.id.rv_data);
        waitFor(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 3);
        // 批量删除 turns on the rows' delete check boxes.
        tap(media, "批量删除");
        // Waits for row 1's check box to show before tapping it.
        waitFor(() -> videos.getLayoutManager().findViewByPosition(1).findViewById(R.id.xb_delete_select).isShown());
        tap(videos.getLayoutManager().findViewByPosition(1).findViewById(R.id.xb_delete_select)); // the user checks the first video
        // Lets the check's handling finish before the listener is replaced.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        java.util.List<Integer> reported = new java.util.ArrayList<>();
        ((VideoListAdapter) videos.getAdapter()).setOnCheckedChangeListener((isChecked, position) -> reported.add(position));
        drag(videos, videos.getHeight()); // the refreshed list comes back unchecked
        // Waits for row 1 to be bound again with its box unchecked.
        waitFor(() -> { View row = videos.getLayoutManager().findViewByPosition(1);
            return row != null && !((android.widget.CheckBox) row.findViewById(R.id.xb_delete_select)).isChecked(); });
        assertEquals(false, ((android.widget.CheckBox) videos.getLayoutManager().findViewByPosition(1).findViewById(R.id.xb_delete_select)).isChecked());
        // Unchecking rows while rebinding must not report anything to the listener.
        assertEquals("check changes reported", "[]", reported.toString());
    }

    /**
     * Takes requests until one has ac user_video, skipping other screens' calls, and returns the
     * page number from that request's body.
     */
    private String videoPageAsked() throws InterruptedException {
        AppServer.Request asked;
        do { asked = screens.server.takeRequest(); } while (!"user_video".equals(asked.query("ac")));
        // For a body such as uid=9&page=2 this keeps 2. The (?s) flag lets the match span lines,
        // and \b stops a key that merely ends in page from matching. A body without page= comes
        // back whole.
        return asked.body.replaceAll("(?s).*\\bpage=(\\d+).*", "$1");
    }

    @Test
    public void theOwnersVideosOpenFromTheSpaceWithAnAddCellFirst() throws Exception {
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "Login_id", "8");
        // index2 shows only the video section, with no videos of its own, so the owner sees its
        // 去添加 link.
        screens = new ModuleScreens()
                .answer("user_center", "index2", "{\"error\":0,\"message\":\"\",\"data\":{\"user_data\":{\"realname\":\"Li Hua\","
                        + "\"is_show_video\":\"Y\",\"video_title\":\"视频/图片\"}}}")
                .answer("user", "user_video", "{\"error\":0,\"message\":\"\",\"data\":{\"list\":[{\"video_file\":\"a.mp4\"},{\"video_file\":\"b.mp4\"}]}}");
        UserSpaceActivity space = Robolectric.buildActivity(UserSpaceActivity.class, ModuleScreens.route("user_space2", "8")).setup().get();
        final RecyclerView sections = (RecyclerView) space.findViewById(R.id.rv_user_space_list);
        waitFor(() -> findText(sections, "去添加") != null);
        View title = findText(sections, "视频/图片");
        while (title.getParent() != sections) title = (View) title.getParent();
        // Taps the video section's more button.
        tap(title.findViewById(R.id.ll_more));
        Intent next = shadowOf(space).getNextStartedActivity();
        assertEquals(VideoPhotoActivity.class.getName(), next.getComponent().getClassName());
        VideoPhotoActivity media = Robolectric.buildActivity(VideoPhotoActivity.class, next).setup().get();
        final RecyclerView videos = (RecyclerView) media.getWindow().getDecorView().findViewById(R.id.rv_data);
        // Three items: the owner's add cell at position 0, then the two videos.
        waitFor(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 3);
        assertEquals(3, videos.getAdapter().getItemCount());
        AppServer.Request asked;
        // Skips ahead to the video load and checks that it asked for the space's user.
        do { asked = screens.server.takeRequest(); } while (!"user_video".equals(asked.query("ac")));
        assertTrue(asked.body, asked.body.contains("uid=8"));
        // the add cell opens the video form, whose 提交 with no video chosen asks for one
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // Position 0, the add cell, starts the video form.
        tap(videos.getLayoutManager().findViewByPosition(0));
        Intent form = shadowOf(media).getNextStartedActivity();
        assertEquals(VideoPhotoInsertActivity.class.getName(), form.getComponent().getClassName());
        VideoPhotoInsertActivity insert = Robolectric.buildActivity(VideoPhotoInsertActivity.class, form).setup().get();
        TextView submit = (TextView) ((TitleBar) insert.findViewById(R.id.titleBar)).getChildAt(2); // the title bar's right view
        assertEquals("提交", submit.getText().toString());
        tap(submit);
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());
        // a video chosen and sent: back on the list, the videos reload and the 图片 tab, never opened, throws nothing
        java.util.List<Throwable> undelivered = new java.util.ArrayList<>();
        // Collects errors that RxJava could not deliver, instead of leaving them to its default
        // handling, so the last check can list them.
        RxJavaPlugins.setErrorHandler(undelivered::add);
        // Answers for the submit, for the 图片 tab's photo list, and for a reload with three videos.
        screens.answer("user", "user_video_add", "{\"error\":0,\"message\":\"视频已上传\",\"data\":null}")
                .answer("user", "photo_list", "{\"error\":0,\"message\":\"\",\"data\":{\"list\":[{\"photo_url\":\"p.jpg\"}]}}")
                .answer("user", "user_video", "{\"error\":0,\"message\":\"\",\"data\":{\"list\":[{\"video_file\":\"a.mp4\"},{\"video_file\":\"b.mp4\"},{\"video_file\":\"c.mp4\"}]}}");
        ModuleScreens.pick(insert, R.id.fiv, "swing.mp4");
        // Submits with a video picked, and the form finishes once the add answer comes back.
        tap(submit);
        waitFor(insert::isFinishing);
        // Hands the form's result to the list, as Android would on return, and the list's reload
        // follows.
        shadowOf(media).receiveResult(form, shadowOf(insert).getResultCode(), shadowOf(insert).getResultIntent());
        // Stops at the first video load, or at null if none came, which the next check then
        // reports.
        do { asked = screens.server.takeRequest(); } while (asked != null && !"user_video".equals(asked.query("ac")));
        assertNotNull("the videos were not asked again", asked);
        // Four items: the add cell and the three reloaded videos.
        waitFor(() -> videos.getAdapter().getItemCount() == 4);
        assertEquals(4, videos.getAdapter().getItemCount());
        assertEquals("errors thrown out of RxJava", "[]", undelivered.toString());

        // Back on the space, both its back and share buttons show an image.
        for (int bar : new int[] {R.id.iv_finish, R.id.bt_share})
            assertNotNull(((android.widget.ImageView) space.findViewById(bar)).getDrawable());
        tap(space, R.id.iv_finish);
        assertTrue(space.isFinishing());
    }
}
