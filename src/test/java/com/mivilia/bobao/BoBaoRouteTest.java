/*
 * Robolectric tests cover the broadcast screens reached through route intents, with ContentCase
 * giving answer, next, route, logIn and waitFor. Each test registers replies by request key before
 * building a screen, because the first load runs during setup. live() registers the post list of
 * broadcast 31 and returns its intent, so it is called before the broadcast activity is built.
 * Tests then read the sent requests back with next and check their query or body fields. seen and
 * showsTwoRows check that views are laid out and inside the window.
 */
package com.mivilia.bobao;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilia.ContentCase;
import com.mivilia.LoginActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.standin.AppServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.mivilia.RouteCase.tab;
import static com.mivilia.standin.Taps.drag;
import static com.mivilia.standin.Taps.shownRow;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.tapRow;
import static com.mivilia.standin.Taps.type;

/** Broadcasts through the router: the list, a broadcast's header and live tab, a post's page and its comments, and adding a post. */
public class BoBaoRouteTest extends ContentCase {
    /** A broadcast screen polls its new counts every 20 s, into the later tests of this class too. */
    @Before
    public void answerThePoll() throws Exception {
        // Registered before each test so the repeating poll always finds a reply, with zero new
        // posts and comments.
        answer("bobao_new_content_arc_comment", "{\"response\":\"arc_comment\",\"error\":\"0\",\"message\":\"\",\"data\":[{\"arc_count\":\"0\",\"comment_count\":\"0\"}]}");
    }

    @Test
    public void listShowsTheBroadcastsAndARowOpensIt() throws Exception {
        // Two broadcasts; the second has an empty name and no comment_status.
        answer("bobao_bobao_list", "{\"response\":\"bobao_list\",\"error\":\"0\",\"message\":\"\",\"list_data\":["
                + "{\"name\":\"2026\",\"comment_status\":\"0\",\"info\":{\"bobao_id\":\"31\",\"bobao_name\":\"Spring Open\",\"bobao_best_type\":\"0\"}},"
                + "{\"name\":\"\",\"info\":{\"bobao_id\":\"32\",\"bobao_name\":\"Junior Cup\",\"bobao_best_type\":\"1\"}}]}");
        BoBaoXListViewActivity list = Robolectric.buildActivity(BoBaoXListViewActivity.class, route("bobao_list", "")).setup().get();
        // The adapter appears only after the list reply arrives.
        waitFor(() -> list.adapter != null);

        ListView lv = (ListView) list.findViewById(R.id.xListView1);
        assertEquals(2, list.adapter.getCount());
        assertEquals("Junior Cup", ((TextView) list.adapter.getView(1, null, lv).findViewById(R.id.bobao_name)).getText().toString());
        // tapRow(lv, 1) opens 31 although adapter row 1 is Junior Cup: list position 0 is the
        // header, so position 1 is the first broadcast.
        tapRow(lv, 1);
        assertEquals("31", shadowOf(list).getNextStartedActivity().getStringExtra("bobao_id"));
        // The second page is registered before the load-more tap, which appends its one row to
        // make three.
        answer("bobao_bobao_list", "{\"response\":\"bobao_list\",\"error\":\"0\",\"message\":\"\",\"list_data\":["
                + "{\"name\":\"\",\"comment_status\":\"0\",\"info\":{\"bobao_id\":\"33\",\"bobao_name\":\"Autumn Cup\",\"bobao_best_type\":\"1\"}}]}");
        tap(list, "查看更多");
        waitFor(() -> list.adapter.getCount() == 3);
        tap(list, "Autumn Cup"); // page 2's row shows and opens its broadcast
        assertEquals("33", shadowOf(list).getNextStartedActivity().getStringExtra("bobao_id"));
    }

    @Test
    public void broadcastShowsItsNameAndLivePosts() throws Exception {
        // live() has already registered the post list, so the live tab loads two posts during
        // setup.
        BoBaoActivity bobao = Robolectric.buildActivity(BoBaoActivity.class, live()).setup().get();
        TextView title = (TextView) bobao.findViewById(R.id.tv_top_ad_title);
        BoBaoListActivityLijing live = (BoBaoListActivityLijing) tab(bobao, "直播");
        waitFor(() -> title.getText().length() > 0 && live.adapter != null);

        assertEquals("Spring Open", title.getText().toString());
        // The view count comes from view_num in the bobao_data of the post list reply.
        assertEquals("125", ((TextView) bobao.findViewById(R.id.tv_top_ad_view_num)).getText().toString());
        assertEquals(2, live.adapter.getCount());
        ListView lv = (ListView) live.findViewById(R.id.xListView1);
        assertEquals("Birdie on 3", ((TextView) live.adapter.getView(0, null, lv).findViewById(R.id.content2)).getText().toString());
        showsTwoRows(lv);
        // The post list request carries the broadcast id 31 from the route intent.
        assertEquals("31", next("bobao_arc_list").query("bobao_id"));

        // The post detail reply is registered before the tap; comment_count 2 matches its two
        // comments.
        answer("bobao_bobao_arc_detail", "{\"response\":\"bobao_arc_detail\",\"error\":\"0\",\"message\":\"\",\"list_data\":{\"arc_data\":[{\"arc_ding\":\"5\","
                + "\"comment_count\":\"2\",\"uid\":\"8\",\"realname\":\"Wu\",\"touxiang\":\"\",\"bobao_arc_content\":\"Eagle on 7\",\"bobao_arc_pic\":\"\",\"bobao_arc_addtime\":\"10:05\"}],"
                + "\"list_data\":[{\"bobao_comment_content\":\"Great shot\",\"bobao_comment_addtime\":\"10:07\",\"realname\":\"Amy\",\"touxiang\":\"\"},"
                + "{\"bobao_comment_content\":\"Nice putt\",\"bobao_comment_addtime\":\"10:08\",\"realname\":\"Ben\",\"touxiang\":\"\"}]}}");
        // Position 2, counting the header, is the second post, whose id is 2.
        tap(shownRow(lv, 2).findViewById(R.id.content2));
        BoBaoCommentActivity post = Robolectric.buildActivity(BoBaoCommentActivity.class, shadowOf(live).getNextStartedActivity()).setup().get();
        LinearLayout comments = (LinearLayout) post.findViewById(R.id.ll_bobao_comment_all);
        waitFor(() -> comments.getChildCount() > 0);
        // Running the main looper lets the comment rows be measured before their sizes are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wu", ((TextView) post.findViewById(R.id.tv_bobao_comment_name)).getText().toString());
        for (int id : new int[] {R.id.tv_bobao_comment_name, R.id.tv_bobao_comment_time, R.id.tv_bobao_commentnumber, R.id.tv_bobao_prisenumber, R.id.tv_comment_content})
            seen(post.findViewById(id));
        // Each comment row fills the full window width.
        assertEquals(post.getWindow().getDecorView().getWidth(), comments.getChildAt(0).getWidth());
    }

    @Test
    public void aPostWithoutAPictureFieldStopsLoadingItsComments() throws Exception {
        // This post's detail has no bobao_arc_pic field and no comments; the progress bar must
        // still be hidden.
        answer("bobao_bobao_arc_detail", "{\"response\":\"bobao_arc_detail\",\"error\":\"0\",\"message\":\"\",\"list_data\":{\"arc_data\":[{\"arc_ding\":\"5\","
                + "\"comment_count\":\"0\",\"uid\":\"8\",\"realname\":\"Wu\",\"touxiang\":\"\",\"bobao_arc_content\":\"Eagle on 7\",\"bobao_arc_addtime\":\"10:05\"}],\"list_data\":[]}}");
        BoBaoActivity bobao = Robolectric.buildActivity(BoBaoActivity.class, live()).setup().get();
        BoBaoListActivityLijing live = (BoBaoListActivityLijing) tab(bobao, "直播");
        waitFor(() -> live.adapter != null);

        tap(shownRow((ListView) live.findViewById(R.id.xListView1), 2).findViewById(R.id.content2));
        BoBaoCommentActivity post = Robolectric.buildActivity(BoBaoCommentActivity.class, shadowOf(live).getNextStartedActivity()).setup().get();
        View loading = post.findViewById(R.id.pb_bobao_comment);
        waitFor(() -> loading.getVisibility() == View.GONE);
        assertEquals(View.GONE, loading.getVisibility());
    }

    @Test
    public void aPostWithAPictureAndNineCommentsScrollsToItsLastComment() throws Exception {
        StringBuilder nine = new StringBuilder();
        // Nine comment objects joined by commas: i > 1 adds a comma before each but the first.
        for (int i = 1; i <= 9; i++)
            nine.append(i > 1 ? "," : "").append("{\"bobao_comment_content\":\"Comment ").append(i).append("\",\"bobao_comment_addtime\":\"10:07\",\"realname\":\"Amy\",\"touxiang\":\"\"}");
        answer("bobao_bobao_arc_detail", "{\"response\":\"bobao_arc_detail\",\"error\":\"0\",\"message\":\"\",\"list_data\":{\"arc_data\":[{\"arc_ding\":\"5\","
                + "\"comment_count\":\"9\",\"uid\":\"8\",\"realname\":\"Wu\",\"touxiang\":\"\",\"bobao_arc_content\":\"Eagle on 7\",\"bobao_arc_pic\":\"hole7.jpg\",\"bobao_arc_addtime\":\"10:05\"}],\"list_data\":[" + nine + "]}}");
        BoBaoActivity bobao = Robolectric.buildActivity(BoBaoActivity.class, live("hole7.jpg")).setup().get();
        BoBaoListActivityLijing live = (BoBaoListActivityLijing) tab(bobao, "直播");
        waitFor(() -> live.adapter != null);

        tap(shownRow((ListView) live.findViewById(R.id.xListView1), 2).findViewById(R.id.content2));
        BoBaoCommentActivity post = Robolectric.buildActivity(BoBaoCommentActivity.class, shadowOf(live).getNextStartedActivity()).setup().get();
        LinearLayout comments = (LinearLayout) post.findViewById(R.id.ll_bobao_comment_all);
        // The wait asks for more than nine children; the assertion below shows the nine comments
        // come first, so index 8 is the ninth.
        waitFor(() -> comments.getChildCount() > 9);
        shadowOf(Looper.getMainLooper()).idle();
        View last = comments.getChildAt(8);
        assertEquals("Comment 9", ((TextView) last.findViewById(R.id.tv_comment_content)).getText().toString());
        View page = ((ViewGroup) post.findViewById(android.R.id.content)).getChildAt(0);
        // Four drags of -400 scroll far enough to bring the last comment into the window.
        for (int i = 0; i < 4; i++)
            drag(page, -400); // the page scrolls up by its rows, a window at a time
        seen(last);
    }

    @Test
    public void aPostsDetailDingsAndCaisIt() throws Exception {
        // A successful reply: the post's ding count 5 must become 6, and its cai count 1 must
        // become 2.
        answer("bobao_bobao_arc_dingcai", "{\"response\":\"bobao_arc_dingcai\",\"error\":\"0\",\"message\":\"\"}");
        BoBaoActivity bobao = Robolectric.buildActivity(BoBaoActivity.class, live()).setup().get();
        BoBaoListActivityLijing live = (BoBaoListActivityLijing) tab(bobao, "直播");
        waitFor(() -> live.adapter != null);

        tap(shownRow((ListView) live.findViewById(R.id.xListView1), 2).findViewById(R.id.show));
        // Tapping the show view opened this detail dialog on the live tab.
        View detail = live.bobaoDetailDialog.getWindow().getDecorView();
        TextView ding = (TextView) detail.findViewById(R.id.text_ding), cai = (TextView) detail.findViewById(R.id.text_cai);
        tap(detail, "顶");
        waitFor(() -> "6".equals(ding.getText().toString()));
        AppServer.Request vote = next("bobao_arc_dingcai");
        assertEquals("2", vote.query("bobao_arc_id"));
        assertEquals("ding", vote.query("dingcai_type"));
        assertEquals("6", ding.getText().toString());
        tap(detail, "踩");
        waitFor(() -> "2".equals(cai.getText().toString()));
        vote = next("bobao_arc_dingcai");
        assertEquals("2", vote.query("bobao_arc_id"));
        assertEquals("cai", vote.query("dingcai_type"));
        assertEquals("2", cai.getText().toString());
    }

    @Test
    public void aDingTheServerRefusesKeepsTheCount() throws Exception {
        // An error reply with a message: the toast shows the message and the count stays 5.
        answer("bobao_bobao_arc_dingcai", "{\"response\":\"bobao_arc_dingcai\",\"error\":\"1\",\"message\":\"Already voted\"}");
        BoBaoActivity bobao = Robolectric.buildActivity(BoBaoActivity.class, live()).setup().get();
        BoBaoListActivityLijing live = (BoBaoListActivityLijing) tab(bobao, "直播");
        waitFor(() -> live.adapter != null);

        tap(shownRow((ListView) live.findViewById(R.id.xListView1), 2).findViewById(R.id.show));
        View detail = live.bobaoDetailDialog.getWindow().getDecorView();
        tap(detail, "顶");
        waitFor(() -> "Already voted".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Already voted", ShadowToast.getTextOfLatestToast());
        assertEquals("5", ((TextView) detail.findViewById(R.id.text_ding)).getText().toString());
    }

    @Test
    public void aReplyToAPostIsSentWithItsId() throws Exception {
        answer("bobao_bobao_comment_add", "{\"response\":\"bobao_comment_add\",\"error\":\"0\",\"message\":\"Reply sent\"}");
        // Logging in as 8 is what puts uid=8 in the reply request.
        logIn(8);
        BoBaoActivity bobao = Robolectric.buildActivity(BoBaoActivity.class, live()).setup().get();
        BoBaoListActivityLijing live = (BoBaoListActivityLijing) tab(bobao, "直播");
        waitFor(() -> live.adapter != null);

        tap(shownRow((ListView) live.findViewById(R.id.xListView1), 2).findViewById(R.id.comment));
        type(live, R.id.comment_content, "Nice eagle");
        tap(live, "发布");
        // The reply input is hidden once the send is answered.
        waitFor(() -> live.findViewById(R.id.comment_input).getVisibility() == View.GONE);
        AppServer.Request reply = next("bobao_comment_add");
        assertEquals("2", reply.query("bobao_arc_id"));
        assertEquals("8", reply.query("uid"));
        assertEquals("Nice eagle", reply.query("bobao_comment_content"));
        assertEquals("Reply sent", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPostWithPhotoAndVideoIsUploadedForTheBroadcast() throws Exception {
        answer("bobao_bobao_arc_add", "{\"response\":\"bobao_arc_add\",\"error\":\"0\",\"message\":\"Posted\"}");
        // The audio permission is granted before the add screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        Intent intent = route("BoBaoAddActivity", "31");
        BoBaoAddActivity add = Robolectric.buildActivity(BoBaoAddActivity.class, intent).setup().get();
        // The photo and video are small files created through answers, only their presence in the
        // post matters.
        File photo = answers.newFile("hole3.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        File video = answers.newFile("swing.mp4");
        Files.write(video.toPath(), new byte[]{4, 5, 6});
        type(add, R.id.zhibo_content, "Birdie");
        tap(add, R.id.upload);
        // Both media are handed straight to the activity: the photo through onGetToImage at index
        // 0, the video through request code 14 with its path in the MediaStore DATA extra.
        add.onGetToImage(0, photo, null);
        add.onActivityResult(14, Activity.RESULT_OK, new Intent().putExtra(MediaStore.Video.Media.DATA, video.getPath()));

        tap(add, "发布");
        waitFor(add::isFinishing);
        AppServer.Request post = next("bobao_arc_add");
        assertEquals("31", post.query("bobao_id"));
        assertEquals("Birdie", post.query("bobao_arc_content"));
        // The body must hold a multipart part for the picture and one for the video.
        assertTrue(post.body.contains("name=\"bobao_arc_pic\"") && post.body.contains("name=\"video\""));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals("Posted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aClearedPhotoIsNotPosted() throws Exception {
        answer("bobao_bobao_arc_add", "{\"response\":\"bobao_arc_add\",\"error\":\"0\",\"message\":\"Posted\"}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        BoBaoAddActivity add = Robolectric.buildActivity(BoBaoAddActivity.class, route("BoBaoAddActivity", "31")).setup().get();
        File photo = answers.newFile("hole3.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        tap(add, R.id.upload);
        add.onGetToImage(0, photo, null);
        // Clearing asks for confirmation, accepted with the positive button.
        tap(add, "清空");
        tap(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        type(add, R.id.zhibo_content, "Par");
        tap(add, "发布");
        AppServer.Request post = next("bobao_arc_add");
        assertEquals("Par", post.query("bobao_arc_content"));
        // After clearing, the post carries its text but no picture part.
        assertFalse(post.body.contains("name=\"bobao_arc_pic\""));
    }

    @Test
    public void commentsAreListedAndACommentIsPosted() throws Exception {
        answer("bobao_bobao_comment_list", "{\"response\":\"bobao_comment_list\",\"error\":\"0\",\"message\":\"\",\"list_data\":{"
                + "\"list_data\":[{\"bobao_comment_content\":\"Great shot\",\"realname\":\"Amy\"},{\"bobao_comment_content\":\"Nice putt\",\"realname\":\"Ben\"}],"
                + "\"bobao_data\":{\"bobao_id\":\"31\"}}}");
        answer("bobao_bobao_comment_add", "{\"response\":\"bobao_comment_add\",\"error\":\"0\",\"message\":\"Comment sent\"}");
        BoBaoActivity bobao = Robolectric.buildActivity(BoBaoActivity.class, live()).setup().get();
        BoBaoCommentListActivity comments = (BoBaoCommentListActivity) tab(bobao, "评论");
        waitFor(() -> comments.adapter != null);
        assertEquals(2, comments.adapter.getCount());
        showsTwoRows((ListView) comments.findViewById(R.id.xListView1));

        // With nobody logged in, sending starts LoginActivity instead of posting.
        tap(comments, "发布");
        assertEquals(LoginActivity.class.getName(), shadowOf(comments).getNextStartedActivity().getComponent().getClassName());

        logIn(8);
        try {
            EditText text = (EditText) comments.findViewById(R.id.comment_content);
            type(text, "Well played");
            tap(comments, "发布");
            // The input is emptied once the comment has been sent.
            waitFor(() -> text.getText().length() == 0);
            AppServer.Request post = next("bobao_comment_add");
            assertEquals("31", post.query("bobao_id"));
            assertEquals("Well played", post.query("bobao_comment_content"));
            assertEquals("Comment sent", ShadowToast.getTextOfLatestToast());
        } finally {
            // User.user is static, so clearing it keeps the login from carrying into later tests.
            User.user = null;
        }
    }

    @Test
    public void aBroadcastWhoseFirstLoadWasEmptyLoadsItsFirstPageWhenOpenedAgainOrPulled() throws Exception {
        // The broadcast is built with two posts, then the empty reply is registered for the First
        // tab only.
        BoBaoActivity bobao = Robolectric.buildActivity(BoBaoActivity.class, live()).setup().get();
        answer("bobao_bobao_arc_list", "{\"response\":\"bobao_arc_list\",\"error\":\"0\",\"message\":\"\",\"list_data\":{\"list_data\":[],\"bobao_data\":{\"bobao_name\":\"Spring Open\"}}}");
        BoBaoListActivity first = posts(bobao, "First");
        waitFor(() -> first.adapter != null);
        assertEquals(0, first.adapter.getCount());

        // Called again just to register the two-post reply; its intent is not used.
        live(); // the posts come now; nothing is cached for 31
        BoBaoListActivity again = posts(bobao, "Again");
        waitFor(() -> again.adapter != null);
        assertEquals(2, again.adapter.getCount());

        tab(bobao, "First");
        // A positive drag pulls the empty list down, which loads its first page again.
        drag(first.findViewById(R.id.xListView1), 300); // the empty list pulled down loads its first page
        waitFor(() -> first.adapter.getCount() == 2);
        assertEquals(2, first.adapter.getCount());
    }

    @Test
    public void theOriginalFileChosenIsFetchedForTheGallery() throws Exception {
        // External storage is marked mounted so the gallery save can go ahead.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        okhttp3.mockwebserver.MockWebServer pictures = com.mivilia.standin.ScreenServer.pictures(8, 8);
        BoBaoBigPhotoActivity photo = Robolectric.buildActivity(BoBaoBigPhotoActivity.class, new Intent()
                .putExtra("pic", pictures.url("/shown.png").toString()).putExtra("pic_big", pictures.url("/original.png").toString())).setup().visible().get();
        android.widget.ImageView shown = (android.widget.ImageView) photo.findViewById(R.id.image);
        waitFor(() -> shown.getDrawable() != null);
        tap(photo, "下载图片");
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "下载原文件到相册");
        // The shown picture is fetched first; the original must follow within five seconds, and a
        // null request gives a failed assertion instead of a NullPointerException.
        assertEquals("/shown.png", pictures.takeRequest().getPath());
        okhttp3.mockwebserver.RecordedRequest original = pictures.takeRequest(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("/original.png", original == null ? null : original.getPath());
        waitFor(() -> "下载原文件到相册".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("下载原文件到相册", ShadowToast.getTextOfLatestToast()); // saved once it came
        // The picture server is shut down once both requests have been checked.
        pictures.shutdown();
    }

    /** BoBaoListActivity for the broadcast 31 in a tab of its own: no view of the app opens that screen. */
    private static BoBaoListActivity posts(BoBaoActivity bobao, String label) {
        // The tab carries the broadcast id 31 and sorttppe 0 as extras, so the list loads that
        // broadcast's posts.
        bobao.tabhost.addTab(bobao.tabhost.newTabSpec(label).setIndicator(label)
                .setContent(new Intent(bobao, BoBaoListActivity.class).putExtra("bobao_id", "31").putExtra("sorttppe", "0")));
        return (BoBaoListActivity) tab(bobao, label);
    }

    /** The broadcast 31, whose live tab answers two posts. */
    private Intent live() throws Exception {
        return live("");
    }

    /** The broadcast 31, whose second live post has the picture pic. */
    private Intent live(String pic) throws Exception {
        // The second post holds pic, or an empty string when called with none.
        answer("bobao_bobao_arc_list", "{\"response\":\"bobao_arc_list\",\"error\":\"0\",\"message\":\"\",\"list_data\":{\"list_data\":["
                + "{\"bobao_arc_id\":\"1\",\"bobao_arc_content\":\"Birdie on 3\",\"bobao_arc_ding\":\"2\",\"bobao_arc_cai\":\"0\"},"
                + "{\"bobao_arc_id\":\"2\",\"bobao_arc_content\":\"Eagle on 7\",\"bobao_arc_ding\":\"5\",\"bobao_arc_cai\":\"1\",\"realname\":\"Wu\",\"bobao_arc_addtime\":\"10:05\",\"bobao_arc_pic\":\"" + pic + "\"}],"
                + "\"bobao_data\":{\"bobao_name\":\"Spring Open\",\"view_num\":\"125\",\"shuju_baogao_url\":\"\"}}}");
        Intent intent = route("bobao_detail", "31");
        // Fails early if the route no longer maps bobao_detail to BoBaoActivity.
        assertEquals(BoBaoActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The view is laid out with a size, inside the window where a user sees it. */
    private static void seen(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The bottom edge, its top in the window plus its height, must lie within the root view's
        // height.
        assertTrue(v + " is not seen", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && at[1] + v.getHeight() <= v.getRootView().getHeight());
    }

    /** The list shows its second row (after the pull header) on the default screen, with a size, as it opens. */
    private static void showsTwoRows(ListView lv) {
        // Subtracting the first visible position turns list position 2 into a child index: with
        // position 0 at the top, child 2 is the second post, after the header and the first post.
        View second = lv.getChildAt(2 - lv.getFirstVisiblePosition());
        assertTrue("the second row is not shown", second != null && second.getHeight() > 0 && second.getTop() < lv.getHeight());
    }
}
