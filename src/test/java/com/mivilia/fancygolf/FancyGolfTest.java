/*
 * Drives the event video screens under Robolectric against a scripted server. openVideos logs in
 * as uid 42, scripts the video list and the balance, and routes to FancyGolfActivity through
 * FocusLink. openComments taps the first row and builds CommentActivity from the intent that tap
 * started. The tests chain these helpers to cover sending and replying to comments, the checks
 * before an upload, the refusal of a long video, and tipping. commentIntent is the only state
 * shared between helper and test: the tip test needs it to hand the comment screen's result back
 * to the list. provideVideo makes the picker's content uri resolve to a file path.
 */
package com.mivilia.fancygolf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.standin.AppServer;
import com.mivilia.usercenter.UserCenterServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import static com.mivilia.standin.ScreenServer.opaque;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.tapRow;
import static com.mivilia.standin.Taps.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The fancy-golf videos of an event (router action "fancy_video"): their comments and the upload of a video. */
@RunWith(RobolectricTestRunner.class)
public class FancyGolfTest extends UserCenterServerTest {

    /** The event's video list, opened by the router, once the server's two videos are shown. */
    FancyGolfActivity openVideos() throws Exception {
        // uid 42 is what the comment and upload requests are later expected to carry.
        login(42);
        // The first video, 31, starts with money_total 20. The tip test expects this to read 70
        // after a tip of 50.
        answer("fancy_golf_video_list_new", "{\"response\":\"1\",\"error\":\"0\",\"message\":\"\",\"data\":{\"list_data\":["
                + "{\"vid\":\"3\",\"video_id\":\"31\",\"realname\":\"张三\",\"money_total\":\"20\"},"
                + "{\"vid\":\"3\",\"video_id\":\"32\",\"realname\":\"李四\",\"money_total\":\"0\"}]}}");
        // A balance of 50 caps the tip. The wait below reads it back through the static
        // FancyGolfActivity.userMiviliaBi.
        answer("fancy_golf_mivilia_money", "{\"response\":\"1\",\"error\":\"0\",\"message\":\"\",\"data\":{\"data_info\":"
                + "{\"mivilia_money\":\"50\",\"money_status\":\"Y\",\"uid\":\"42\"}}}");
        // A bare host activity for the router to start from. The intent it starts is then taken
        // off its shadow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FocusLink.focus_link(from, "fancy_video", "3", "");
        // Built from the router's intent, so the event id 3 reaches the list screen through the
        // route and not through the test.
        final FancyGolfActivity videos = Robolectric.buildActivity(FancyGolfActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        final ListView list = (ListView) videos.findViewById(R.id.listview);
        // Waits for both replies, the two rows and the static balance, so callers may rely on
        // either.
        waitFor(() -> list.getAdapter().getCount() == 2 && FancyGolfActivity.userMiviliaBi == 50);
        // The list request must carry the event id that was given to focus_link as the route's
        // second argument.
        assertEquals("3", request("video_list_new").query("vid"));
        return videos;
    }

    /**
     * Set by openComments and read by the tip test to deliver CommentActivity's result back to the
     * list. It stays null until openComments has run.
     */
    Intent commentIntent;

    /** The first video's comment screen, opened by tapping its picture, once the server's detail is shown. */
    CommentActivity openComments(FancyGolfActivity videos) throws Exception {
        ListView list = (ListView) videos.findViewById(R.id.listview);
        // Tapping the picture opens comments for a result. The play button opens a different page,
        // as the upload test shows.
        tap(list.getChildAt(0).findViewById(R.id.iv_video_icon));
        Intent open = commentIntent = shadowOf(videos).getNextStartedActivityForResult().intent;
        // Scripted before the comment screen is built. It holds video 31 with a total of 20 and
        // two comments, cid 1 and cid 2.
        answer("fancy_golf_fancy_golf_video_comment_list", "{\"response\":\"1\",\"error\":\"0\",\"message\":\"\",\"data\":{"
                + "\"data_info\":{\"title\":\"一杆进洞\",\"share_wap_url\":\"\"},"
                + "\"video_info\":{\"video_id\":\"31\",\"realname\":\"张三\",\"total_vote_num\":\"20\",\"video_pic\":\"\",\"touxiang\":\"\"},"
                + "\"list_data\":[{\"cid\":\"1\",\"message\":\"好球\",\"realname\":\"王五\"},{\"cid\":\"2\",\"message\":\"厉害\",\"realname\":\"赵六\"}]}}");
        final CommentActivity comments = Robolectric.buildActivity(CommentActivity.class, open).setup().get();
        waitFor(() -> "一杆进洞".equals(text(comments, R.id.tv_title)));
        AppServer.Request asked = request("fancy_golf_video_comment_list");
        // 31 is the first row's video_id, carried to the comment screen in the intent.
        assertEquals("31", asked.query("video_id"));
        ListView lv = (ListView) comments.findViewById(R.id.xListView1);
        // Headers make the list wrap its adapter. The wrapped count leaves out the headers and
        // equals the two comments in the reply.
        assertEquals(2, ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount());
        return comments;
    }

    @Test
    public void commentsOfAVideoAreShownAndANewOneIsSent() throws Exception {
        final CommentActivity comments = openComments(openVideos());

        EditText input = (EditText) comments.findViewById(R.id.et_comment);
        tap(comments, "评论");
        assertEquals(View.VISIBLE, comments.findViewById(R.id.comment_input).getVisibility());
        // A whitespace-only comment is tried before any reply for the comment call is scripted.
        type(input, "   ");
        tap(comments, R.id.send);
        answer("fancy_golf_fancy_golf_comment", "{\"response\":\"1\",\"error\":\"0\",\"message\":\"评论成功\"}");
        ListView lv = (ListView) comments.findViewById(R.id.xListView1);
        // Kept so that the reload after a successful send can be detected by adapter identity.
        final android.widget.ListAdapter shown = lv.getAdapter();
        type(input, "漂亮");
        tap(comments, R.id.send);
        AppServer.Request sent = request("fancy_golf_comment");
        assertEquals("漂亮", sent.query("message"));
        // source_id is the video's id, 31. uid is the logged-in 42.
        assertEquals("31", sent.query("source_id"));
        assertEquals("42", sent.query("uid"));
        waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful send empties the input.
        assertEquals("", input.getText().toString());
        waitFor(() -> lv.getAdapter() != shown); // the list reloads from page 1
        tapRow(lv, 4); // the last comment (three header positions before the first)
        tapRow(lv, 3); // the first comment: the reply goes to C1
        type(input, "同意");
        tap(comments, R.id.send);
        // cid 1 is the first comment's id from the list reply.
        assertEquals("1", request("fancy_golf_comment").query("cid"));
    }

    /** A video needs a cover and a chosen video; then both files go up with the event's id. */
    @Test
    public void uploadNeedsACoverAndAVideo() throws Exception {
        FancyGolfActivity videos = openVideos();
        tap(((ListView) videos.findViewById(R.id.listview)).getChildAt(0).findViewById(R.id.iv_video_play)); // play opens the video's page
        // The video page gets the first row's video_id, 31.
        assertEquals("31", shadowOf(videos).getNextStartedActivity().getStringExtra("source_id"));
        tap(videos, R.id.upload);
        final UploadVideoActivity upload = Robolectric.buildActivity(UploadVideoActivity.class,
                shadowOf(videos).getNextStartedActivity()).setup().get();
        // With neither a cover nor a video, the cover is asked for first.
        tap(upload, R.id.upload);
        assertEquals("请添加视频封面图", ShadowToast.getTextOfLatestToast());
        // the crop step leaves the saved cover's path in the cover view's tag
        upload.findViewById(R.id.iv_video_face_icon).setTag(answers.newFile("cover.jpg").getPath());
        // With a cover set, the video is asked for next.
        tap(upload, R.id.upload);
        assertEquals("请选择你要上传的视频", ShadowToast.getTextOfLatestToast());

        // One path serves as the provider's _data and as the metadata key. The duration lookup
        // only finds the duration when the two match.
        final String video = answers.newFile("swing.mp4").getPath();
        provideVideo(video);
        // 95000 ms is 95 s, which is accepted. The next test's 120000 ms is refused.
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "95000");
        tap(upload, R.id.iv_upload_video);
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The uri resolves, through the provider registered above, to the path holding the
        // scripted duration.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://test.videos/1")));
        assertEquals("视频已选择", text(upload, R.id.tv_video_tishiyu));

        answer("fancy_golf_video_add", "{\"response\":\"1\",\"error\":\"0\",\"message\":\"上传成功\"}");
        tap(upload, R.id.upload);
        AppServer.Request sent = request("video_add");
        assertEquals("POST", sent.method);
        // vid 3 is the route's event id, passed on from the list screen to the upload screen.
        assertEquals("3", sent.query("vid"));
        assertEquals("42", sent.query("uid"));
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The success notice shows after the upload reply.
        assertEquals(android.view.View.VISIBLE, upload.findViewById(R.id.tv_video_tishiyu_succes).getVisibility());
    }

    /** A video of two minutes is refused, and 上传 then asks for a video instead of sending it. */
    @Test
    public void aVideoOfTwoMinutesIsNotSent() throws Exception {
        FancyGolfActivity videos = openVideos();
        tap(videos, R.id.upload);
        UploadVideoActivity upload = Robolectric.buildActivity(UploadVideoActivity.class, shadowOf(videos).getNextStartedActivity()).setup().get();
        upload.findViewById(R.id.iv_video_face_icon).setTag(answers.newFile("cover.jpg").getPath());
        final String video = answers.newFile("round.mp4").getPath();
        provideVideo(video);
        // 120000 ms, two minutes, brings up the warning dialog instead of selecting the video.
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "120000");
        tap(upload, R.id.iv_upload_video);
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://test.videos/1")));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE)); // the warning's 确定
        // Once the warning is dismissed no video is kept, so upload asks for one again.
        tap(upload, R.id.upload);
        assertEquals("请选择你要上传的视频", ShadowToast.getTextOfLatestToast());
    }

    /** Tips go in steps of 10 up to the balance; the sum sent is added to the video's total in the list. */
    @Test
    public void tipsStayWithinTheBalanceAndReachTheList() throws Exception {
        FancyGolfActivity videos = openVideos();
        CommentActivity comments = openComments(videos);
        HeaderViewListAdapter rows = (HeaderViewListAdapter) ((ListView) comments.findViewById(R.id.xListView1)).getAdapter();
        // Every header view is inflated fresh and any that holds the tip button is tapped. This
        // works only if getView wires the button's listener.
        for (int i = 0; i < rows.getHeadersCount(); i++) {
            View tip = rows.getView(i, null, null).findViewById(R.id.mLLGuanShangDaShang);
            if (tip != null) tap(tip);
        }
        // The tip card is the app's most recent popup window.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        opaque("the tip card", pop.getBackground());
        // With steps of 10, five taps reach 50. The sixth would make 60, over the balance of 50,
        // so it brings up the dialog and the amount stays at 50.
        for (int i = 0; i < 6; i++) tap(pop.findViewById(R.id.iv_guanshang_jia));
        assertEquals("大正币余额不足！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("50", ((TextView) pop.findViewById(R.id.tv_guanshang_jinbi)).getText().toString());
        answer("fancy_golf_dashang_add", "{\"response\":\"1\",\"error\":\"0\",\"message\":\"打赏成功\"}");
        tap(pop.findViewById(R.id.btn_submit));
        AppServer.Request sent = request("dashang_add");
        assertEquals("50", sent.query("watch_money"));
        // Only the watch amount was raised, so skill_money goes as 0.
        assertEquals("0", sent.query("skill_money"));
        tap(comments, "返回");
        // The result is handed to the list by hand through the saved commentIntent, because the
        // two activities were built separately.
        shadowOf(videos).receiveResult(commentIntent,
                shadowOf(comments).getResultCode(), shadowOf(comments).getResultIntent());
        ListView list = (ListView) videos.findViewById(R.id.listview);
        View row = list.getAdapter().getView(0, null, list);
        // 20 from the list reply plus the 50 tipped gives 70.
        assertEquals("70", ((TextView) row.findViewById(R.id.tv_sum_money)).getText().toString());
    }

    /**
     * id must name a TextView in a.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The picker's content uri content://test.videos/1 resolves to the file at {@code video}. */
    private static void provideVideo(final String video) {
        // The query ignores the uri and its arguments and returns one row whose _data is the given
        // path. The other provider methods return null or 0.
        ShadowContentResolver.registerProviderInternal("test.videos", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
                MatrixCursor c = new MatrixCursor(new String[]{"_data"});
                c.addRow(new Object[]{video});
                return c;
            }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues v) { return null; }
            public int delete(Uri uri, String s, String[] a) { return 0; }
            public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
    }
}
