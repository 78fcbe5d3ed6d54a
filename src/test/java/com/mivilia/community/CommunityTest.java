/*
 * Drives the community screens under Robolectric against a scripted server and checks both what
 * each screen sends and what it shows. Each test logs in, queues a JSON reply with server.enqueue
 * before the action that sends the matching request, taps or types on the real views, then reads
 * the request back with takeRequest. The helpers openMessages, openPostScreen and openMentions
 * leave a screen loaded for the caller. openMessages already takes its own request, but
 * openMentions leaves its page 1 request for the caller to take, so the calls that follow each
 * helper must match that order. Shared static state such as User.user and tool.memoryCache is set
 * directly for the screens to read, and is reset where a test replaces it.
 */
package com.mivilia.community;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lornenex.view.xlistview.XListView;
import com.mivilia.JianghuActivity;
import com.mivilia.PersoncenterActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.community.draft.CommunityDraft;
import com.mivilia.community.sys_msg.DynamicAddingActivity;
import com.mivilia.community.sys_msg.System_messageActivity;
import com.mivilia.cover.ScreenTest;
import com.mivilia.standin.AppServer;
import com.mivilia.standin.ScreenServer;
import com.mivilia.tool.tool;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.mivilia.standin.Taps.drag;
import static com.mivilia.standin.Taps.shownRow;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.tapRow;
import static com.mivilia.standin.Taps.type;

/** The community: system messages (router action "system_msg", the list's titles and web links), posting with a photo, a post's comments and a reply from the feed, drafts, 江湖's users, the centre's load more. */
public class CommunityTest extends ScreenTest {

    /**
     * Logs in as user 7 and opens the message centre through the router's system_msg action. With
     * these counts the list holds 3 rows. The system_msg request is taken here, so the caller's
     * next takeRequest sees only what its own taps send.
     */
    private CommunityMessageActivity openMessages() throws Exception {
        login(7);
        // The counts reply is queued before route because opening the screen is what sends its
        // request.
        server.enqueue("{\"response\":\"system_msg\",\"error\":\"0\",\"message\":\"\","
                + "\"detail_data\":{\"fans_new\":2,\"topic_new\":0,\"at_new\":1,\"comment_new\":1}}");
        CommunityMessageActivity messages = route("system_msg", "", CommunityMessageActivity.class);
        ListView lines = (ListView) messages.findViewById(R.id.communitycenter_message_list);
        // The adapter is only set once the reply has been handled, so counting rows before this
        // would hit a null adapter.
        waitFor(() -> lines.getAdapter() != null);
        assertEquals(3, lines.getAdapter().getCount());
        assertEquals("system_msg", server.takeRequest().query("ac"));
        return messages;
    }

    /**
     * Taps 微博 in the loaded message centre and returns the post screen it starts. Since
     * openMessages already took its request, nothing from opening is left over for the caller.
     */
    private CommunityReleaseActivity openPostScreen() throws Exception {
        CommunityMessageActivity messages = openMessages();
        tap(messages, "微博");
        return next(messages, CommunityReleaseActivity.class);
    }

    @Test
    public void messageRowOpensAndANewFriendIsAddedAsPastCoach() throws Exception {
        CommunityMessageActivity messages = openMessages();
        ListView lines = (ListView) messages.findViewById(R.id.communitycenter_message_list);
        User.user.login_name = "lilei";
        server.enqueue("{\"response\":\"at_me\",\"error\":\"0\",\"message\":\"\",\"list_data\":[{\"tid\":33,\"uid\":9,\"username\":\"Tom Wu\",\"content\":\"Nice putt\"}]}");
        // The 查看 button on shown row 1 is tapped twice. The first time it opens the mention
        // screen, titled @提到我的, which asks at_me. The second time it opens
        // Blog_comment_meActivity, which asks blog_comment_me. Only the at_me reply is queued; the
        // second screen is checked just by the request it sends.
        tap(shownRow(lines, 1), "查看");
        CommunityMessageAtAndCommentActivity at = next(messages, CommunityMessageAtAndCommentActivity.class);
        assertEquals("@提到我的", ((TextView) at.findViewById(R.id.event_name)).getText().toString());
        ListView mentions = (ListView) at.findViewById(R.id.mathcenter_4_1_list);
        waitFor(() -> mentions.getAdapter() != null);
        assertEquals("at_me", server.takeRequest().query("ac"));
        assertEquals("Nice putt", ((TextView) shownRow(mentions, 1).findViewById(R.id.topic_content)).getText().toString());
        tap(shownRow(lines, 1), "查看");
        next(messages, Blog_comment_meActivity.class);
        assertEquals("blog_comment_me", server.takeRequest().query("ac"));

        // One pending request from coach 12 with dongtai_status 0 becomes row 0 of the request
        // list, the row whose 同意添加 button is tapped below.
        server.enqueue("{\"error\":0,\"list_data\":[{\"trends_id\":\"15\",\"coach_id\":\"12\",\"realname\":\"Coach Wang\",\"dongtai_status\":\"0\"}]}");
        tap(messages, "系统消息");
        DynamicAddingActivity requests = next(messages, DynamicAddingActivity.class);
        ListView list = (ListView) requests.findViewById(R.id.mListView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("dongtai_add_list", server.takeRequest().query("ac"));
        server.enqueue("{\"error\":\"0\",\"message\":\"added\"}");
        tap(shownRow(list, 0), "同意添加");
        // Accepting opens a popup window, not a dialog, so its content is read from the
        // application's latest popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(popup, "历任教练");
        tap(popup, "确定");
        // The popup's choices travel in the message_add_status request. After 历任教练 the test
        // expects add_status 1 and coach_status 2, compared as one joined string so a failure
        // shows both values.
        AppServer.Request added = takeRequest("message_add_status");
        assertEquals("1 2", added.query("add_status") + " " + added.query("coach_status"));
    }

    @Test
    public void postWithPhotoSendsTextThenPicture() throws Exception {
        CommunityReleaseActivity post = openPostScreen();
        // Publishing with empty text only shows the words_few toast. No request goes out, as the
        // first request taken later in this test is add_topic.
        tap(post, "发布");
        assertEquals(post.getString(R.string.words_few), ShadowToast.getTextOfLatestToast());

        tap(post, "拍照");
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        tap(choose.getWindow().getDecorView(), post.getString(R.string.photograph));
        // The camera intent is captured rather than run, so the test can answer it itself.
        Intent camera = shadowOf(post).getNextStartedActivity();
        // Choosing the photograph option creates exactly one file under the SD path's
        // lornenex/weibo folder. The test writes a 160 by 160 JPEG into it in place of a real
        // shot.
        File[] shots = new File(tool.getSDPath() + "/lornenex/weibo").listFiles();
        assertEquals(1, shots.length);
        try (FileOutputStream out = new FileOutputStream(shots[0])) {
            Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivering RESULT_OK with null data for that intent adds the photo, so post.list holds
        // one entry.
        shadowOf(post).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(1, post.list.size());

        // Both replies are queued in the order the screen sends its requests: add_topic, then
        // upload_pic. The tid 55 returned by the first is checked below in the picture upload's
        // body, which ties the picture to the new topic.
        server.enqueue("{\"response\":\"add_topic\",\"error\":\"0\",\"message\":\"\",\"return_data\":{\"tid\":55}}");
        server.enqueue("{\"response\":\"upload_pic\",\"error\":\"0\",\"message\":\"\"}");
        type(post, R.id.release_edit, "Great round today");
        tap(post, "发布");
        AppServer.Request topic = server.takeRequest();
        assertEquals("add_topic", topic.query("ac"));
        assertTrue(topic.body, topic.body.contains("Great round today"));
        AppServer.Request picture = server.takeRequest();
        assertEquals("upload_pic", picture.query("ac"));
        assertTrue(picture.body, picture.body.contains("55"));
    }

    @Test
    public void aRefusedPostShowsTheServersMessage() throws Exception {
        CommunityReleaseActivity post = openPostScreen();
        // An error of "1" carries the text that should reach the user as a toast.
        server.enqueue("{\"response\":\"add_topic\",\"error\":\"1\",\"message\":\"Posting too often\"}");
        type(post, R.id.release_edit, "Great round today");
        tap(post, "发布");
        assertEquals("add_topic", server.takeRequest().query("ac"));
        // The toast appears only after the reply is handled, so it is awaited rather than read at
        // once. The screen must stay open so the text is not lost.
        waitFor(() -> "Posting too often".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!post.isFinishing());
    }

    @Test
    public void feedPostShowsCommentsAndTakesAReply() throws Exception {
        login(7);
        // The feed reply holds one post, tid 31. Once loaded, the adapter counts more than 2 rows,
        // and that post is shown at row 1.
        server.enqueue("{\"response\":\"club_index\",\"error\":\"0\",\"message\":\"\",\"list_data\":["
                + "{\"tid\":31,\"roottid\":0,\"uid\":9,\"username\":\"Tom Wu\",\"content\":\"Hole in one!\"}]}");
        CommunityActivity feed = Robolectric.buildActivity(CommunityActivity.class).setup().get();
        ListView list = (ListView) feed.findViewById(R.id.communitycenter_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        View row = shownRow(list, 1);
        assertEquals("Hole in one!", ((TextView) row.findViewById(R.id.topic_content)).getText().toString());
        // The club_index request is taken here so the next take finds topic_detail.
        server.takeRequest();

        // The post's detail reply carries one comment, tid 32, shown as row 0 of the comments
        // list.
        server.enqueue("{\"response\":\"topic_detail\",\"error\":\"0\",\"message\":\"\",\"detail\":{\"reply_list\":["
                + "{\"tid\":32,\"uid\":5,\"username\":\"Han Meimei\",\"content\":\"Well played\"}]}}");
        tapRow(list, 1);
        CommunityWeiboActivity detail = next(feed, CommunityWeiboActivity.class);
        ListView comments = (ListView) detail.findViewById(R.id.communitycenter_weibo_list);
        waitFor(() -> comments.getAdapter() != null);
        // The tid of the tapped feed post, 31, is what the detail screen asks for.
        assertEquals("31", takeRequest("topic_detail").query("tid"));
        assertEquals("Well played", ((TextView) comments.getAdapter().getView(0, null, comments)
                .findViewById(R.id.event_blog_content)).getText().toString());
        // The reply is queued before 回复 because the dialog's 发布 sends add_topic at once. The body
        // must name the comment being answered through totid=32.
        server.enqueue("{\"response\":\"add_topic\",\"error\":\"0\",\"message\":\"\"}");
        tap(shownRow(comments, 0), "回复");
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "发布");
        AppServer.Request answered = takeRequest("add_topic");
        assertTrue(answered.body, answered.body.contains("totid=32"));

        // The comment icon on the feed row opens the post screen for that post rather than the
        // detail screen.
        tap(shownRow(list, 1).findViewById(R.id.personcenter_list_line_comment));
        CommunityReleaseActivity reply = next(feed, CommunityReleaseActivity.class);
        server.enqueue("{\"response\":\"add_topic\",\"error\":\"0\",\"message\":\"\",\"return_data\":{\"tid\":56}}");
        tap(reply, "同步转发到我的动态"); // a forward with no text: the stock forward message is sent
        tap(reply, "发布");
        // The forward's body is checked for "both", the stock forward text and the original post's
        // tid 31.
        AppServer.Request sent = server.takeRequest();
        assertTrue(sent.body, sent.body.contains("both"));
        assertTrue(sent.body, sent.body.contains("转发微博"));
        assertTrue(sent.body, sent.body.contains("31"));
    }

    @Test
    public void leavingAPostKeepsItAsADraft() throws Exception {
        CommunityReleaseActivity post = openPostScreen();
        type(post, R.id.release_edit, "Half written");
        // Leaving with typed text through 返回 stores a draft, so CommunityDraft lists one row and
        // hides its empty view.
        tap(post, "返回");

        CommunityDraft drafts = Robolectric.buildActivity(CommunityDraft.class).setup().get();
        ListView list = (ListView) drafts.findViewById(R.id.communitycenter_draft_list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(View.GONE, drafts.findViewById(R.id.empty).getVisibility());
        // Opening the draft starts a post screen whose edit field holds the saved text again.
        tapRow(list, 0);
        CommunityReleaseActivity again = next(drafts, CommunityReleaseActivity.class);
        assertEquals("Half written", ((EditText) again.findViewById(R.id.release_edit)).getText().toString());
    }

    @Test
    public void jianghusUserRowOpensThatUser() throws Exception {
        login(7);
        PersoncenterActivity centre = Robolectric.buildActivity(PersoncenterActivity.class).setup().get();
        // Opening the centre sends my_detail. It is taken here so the next take finds the rule
        // request sent when 江湖 opens.
        takeRequest("my_detail");
        server.enqueue("{\"response\":\"rule\",\"error\":\"0\",\"message\":\"\",\"detail_data\":{\"detail_info\":{\"rule_tag_name\":\"Rules\"},\"topic_list\":[]}}");
        tap(centre, "江湖");
        JianghuActivity jianghu = next(centre, JianghuActivity.class);
        takeRequest("rule");
        server.enqueue("{\"response\":\"rule_user\",\"error\":\"0\",\"message\":\"\",\"list\":{\"list_info\":["
                + "{\"uid\":21,\"username\":\"Tom Wu\"},{\"uid\":22,\"username\":\"Han Meimei\"}]}}");
        // Dragging 150 pixels left moves to the users page, which sends rule_user and is answered
        // by the reply just queued.
        drag(jianghu.findViewById(R.id.event_blog_subject), -150, 0); // a swipe to the users
        ListView users = (ListView) jianghu.findViewById(R.id.communitycenter_myfocus_list);
        waitFor(() -> users.getAdapter() != null && users.getAdapter().getCount() > 3);
        tapRow(users, 1); // the header is row 0
        // Row 1 is Tom Wu, uid 21, passed to the next screen as the string extra "uid".
        assertEquals("21", shadowOf(jianghu).getNextStartedActivity().getStringExtra("uid"));
    }

    @Test
    public void aFailedLoadMoreOfTheCentreAsksForTheSamePageAgain() throws Exception {
        login(7);
        server.enqueue("{\"response\":\"my_detail\",\"error\":\"0\",\"message\":\"\",\"detail_data\":{\"user_info\":{\"uid\":7,\"username\":\"Li Lei\"},\"list_info\":[]}}");
        PersoncenterActivity centre = Robolectric.buildActivity(PersoncenterActivity.class).setup().get();
        ListView topics = (ListView) centre.findViewById(R.id.personcenter_list);
        waitFor(() -> topics.getAdapter() != null);
        // The first load of the centre asks for page 1.
        assertEquals("1", takeRequest("my_detail").query("page"));
        String more = centre.getString(R.string.xlistview_footer_more);
        // The footer is the adapter's last item, and its text is watched to see the load-more
        // state.
        TextView footer = (TextView) topics.getAdapter().getView(topics.getAdapter().getCount() - 1, null, topics);
        server.enqueue(500, ""); // the server fails the next page
        // Tapping the "more" text asks for page 2, which fails with the 500 queued above.
        tap(topics, more);
        assertEquals("2", takeRequest("my_detail").query("page"));
        // After the failure the footer shows the "more" text again. The second tap must ask for
        // page 2 again, not page 3, so a failed load does not move the page counter on.
        waitFor(() -> more.contentEquals(footer.getText()));
        tap(topics, more);
        assertEquals("2", takeRequest("my_detail").query("page"));
    }

    @Test
    public void aReplyToACommentOnMyBlogSaysItWasSent() throws Exception {
        login(7);
        User.user.username = "Li Lei";
        // The comment's id 12 is the blog id the reply must carry; cid 4 is a different field.
        server.enqueue("{\"response\":\"blog_comment_me\",\"error\":\"0\",\"message\":\"\",\"list\":[{\"cid\":4,\"id\":12,\"authorid\":9,\"author\":\"Tom Wu\",\"message\":\"Nice blog\"}]}");
        Blog_comment_meActivity replies = Robolectric.buildActivity(Blog_comment_meActivity.class).setup().get();
        ListView list = (ListView) replies.findViewById(R.id.jianghu_list);
        waitFor(() -> list.getAdapter() != null);
        takeRequest("blog_comment_me");
        server.enqueue("{\"response\":\"comment_add\",\"error\":\"0\",\"message\":\"\"}");
        tap(shownRow(list, 0), "回复");
        AlertDialog reply = ShadowAlertDialog.getLatestAlertDialog();
        tap(reply.getWindow().getDecorView(), "发布");
        // Publishing from the reply dialog sends comment_add with blogid=12.
        assertTrue(takeRequest("comment_add").body.contains("blogid=12"));
        // Success is shown as the send_success toast. The latest dialog, the loading one, must be
        // closed by then.
        waitFor(() -> replies.getString(R.string.send_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing()); // the loading dialog closed
    }

    /** Opens 提到我的 with one mention on its first page, once that page is shown. */
    private ListView openMentions() throws Exception {
        // The at_me request for page 1 is not taken here, so each caller reads it itself.
        login(7);
        User.user.login_name = "lilei";
        server.enqueue("{\"response\":\"at_me\",\"error\":\"0\",\"message\":\"\",\"list_data\":[{\"tid\":33,\"uid\":9,\"username\":\"Tom Wu\",\"content\":\"Nice putt\"}]}");
        CommunityMessageAtAndCommentActivity at = Robolectric.buildActivity(CommunityMessageAtAndCommentActivity.class,
                new Intent().putExtra("title", "@提到我的")).setup().get();
        ListView mentions = (ListView) at.findViewById(R.id.mathcenter_4_1_list);
        waitFor(() -> mentions.getAdapter() != null);
        return mentions;
    }

    @Test
    public void aFailedLoadMoreOfMentionsAsksForTheSamePageAgain() throws Exception {
        ListView mentions = openMentions();
        assertEquals("1", takeRequest("at_me").query("page"));
        String more = mentions.getContext().getString(R.string.xlistview_footer_more);
        // Page 2 fails, the footer text on XListView's mFooterView goes back to "more", and the
        // next tap must repeat page 2.
        server.enqueue(500, ""); // the server fails page 2
        tap(mentions, more);
        assertEquals("2", takeRequest("at_me").query("page"));
        waitFor(() -> more.contentEquals(((XListView) mentions).mFooterView.getText()));
        tap(mentions, more);
        assertEquals("2", takeRequest("at_me").query("page"));
    }

    @Test
    public void aLoadedPageOfMentionsJoinsTheListWhenTheScreenTakesIt() throws Exception {
        ListView mentions = openMentions();
        int shown = mentions.getAdapter().getCount();
        // ScreenServer.hold returns a latch that keeps the at_me reply back until countDown. The
        // load-more tap can therefore start a loader thread before any data arrives.
        java.util.concurrent.CountDownLatch slow = ScreenServer.hold(server, "at_me");
        server.enqueue("{\"response\":\"at_me\",\"error\":\"0\",\"message\":\"\",\"list_data\":[{\"tid\":34,\"uid\":9,\"username\":\"Tom Wu\",\"content\":\"Good drive\"}]}");
        tap(mentions, mentions.getContext().getString(R.string.xlistview_footer_more));
        slow.countDown();
        while (Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t instanceof CommunityMessageAtAndCommentActivity.AtmeCommentLoader)) Thread.sleep(20);
        // Even with the loader finished, the row count is still the old one. The new row is added
        // only when the screen handles the result later, which the next wait observes as shown
        // plus 1.
        assertEquals(shown, mentions.getAdapter().getCount()); // the list view has not been told of page 2 yet
        waitFor(() -> mentions.getAdapter().getCount() == shown + 1);
        // The page 2 mention, Good drive, shows at row 2, after the page 1 row.
        assertEquals("Good drive", ((TextView) shownRow(mentions, 2).findViewById(R.id.topic_content)).getText().toString());
    }

    @Test
    public void systemMessagesShowTheirTitlesAndTheirLinksOpenTheirWebPages() throws Exception {
        login(7);
        // The first message's n_extras action is wap with a web address as its title, and the
        // second's is WAP_uid with id 3. Each opens a web page through the router.
        server.enqueue("{\"response\":\"sys_msg_list\",\"error\":\"0\",\"message\":\"\",\"list_data\":[{\"message_id\":1,"
                + "\"message_info\":{\"n_title\":\"New course\",\"n_extras\":{\"action\":\"wap\",\"title\":\"https://news.example/m\"}}},"
                + "{\"message_id\":2,\"message_info\":{\"n_title\":\"Vote now\",\"n_extras\":{\"action\":\"WAP_uid\",\"id\":3}}}]}");
        System_messageActivity messages = Robolectric.buildActivity(System_messageActivity.class).setup().get();
        ListView list = (ListView) messages.findViewById(R.id.listView1);
        waitFor(() -> list.getAdapter() != null);
        // The list shows each message's n_title in the standard text1 view.
        assertEquals("New course", ((TextView) shownRow(list, 0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("Vote now", ((TextView) shownRow(list, 1).findViewById(android.R.id.text1)).getText().toString());
        tapRow(list, 0); // the older router's wap
        // ScreenServer.follow returns the page started by the row tap, so its buttons can be
        // tapped here.
        Activity page = ScreenServer.follow(messages);
        tap(page, "关闭");
        assertTrue(page.isFinishing());
        tapRow(list, 1); // the older router's WAP_uid: its back button says 返回 and closes the page
        page = ScreenServer.follow(messages);
        assertEquals("返回", ((TextView) page.findViewById(R.id.back)).getText().toString());
        tap(page, R.id.back);
        assertTrue(page.isFinishing());
    }
    @Test
    public void aSelfMediaUsersPageOpensOnTheirIntroduction() throws Exception {
        login(7);
        // The user_info content "Golf writer" must show on the flipper's current child when
        // is_zimeiti is true.
        server.enqueue("{\"response\":\"member_detail\",\"error\":\"0\",\"message\":\"\",\"detail_data\":{\"user_info\":"
                + "{\"uid\":21,\"username\":\"Tom Wu\",\"groupid\":5,\"content\":\"Golf writer\"},\"list_info\":[]}}");
        // no screen of the app opens this one (the manifest lists it): it is built as Android would
        CommunityOthercenterActivityNew page = Robolectric.buildActivity(CommunityOthercenterActivityNew.class,
                new Intent().putExtra("uid", 21).putExtra("is_zimeiti", true)).setup().get();
        android.widget.ViewFlipper pages = (android.widget.ViewFlipper) page.findViewById(R.id.communitycenter_othercenter_viewflipper);
        // With is_zimeiti set, the flipper moves to child 2. The request carries uid 21, passed in
        // as an int extra and sent as "21".
        waitFor(() -> pages.getDisplayedChild() == 2);
        assertEquals("21", takeRequest("member_detail").query("uid"));
        assertEquals("Golf writer", ((TextView) pages.getCurrentView().findViewById(R.id.event_blog_subject)).getText().toString());
    }

    /** The large avatar that comes after the user left the page shows nothing over it. */
    @Test
    public void aLargeAvatarComingAfterThePageWasLeftShowsNothing() throws Exception {
        login(7);
        java.net.ServerSocket pictures = new java.net.ServerSocket(0); // holds the picture's request until it is closed
        tool.memoryCache = new com.mivilia.tool.imagecache.ImageMemoryCache(RuntimeEnvironment.application); // as the welcome screen sets it
        try {
            // The small avatar's address points at the local socket, which accepts connections but
            // never answers, so any picture load stays pending until the socket closes.
            server.enqueue("{\"response\":\"member_detail\",\"error\":\"0\",\"message\":\"\",\"detail_data\":{\"user_info\":{\"uid\":21,"
                    + "\"username\":\"Tom Wu\",\"groupid\":5,\"touxiang\":\"http://127.0.0.1:" + pictures.getLocalPort() + "/t_small.png\"},\"list_info\":[]}}");
            org.robolectric.android.controller.ActivityController<CommunityOthercenterActivityNew> shown =
                    Robolectric.buildActivity(CommunityOthercenterActivityNew.class, new Intent().putExtra("uid", 21)).setup();
            TextView name = (TextView) shown.get().findViewById(R.id.event_blog_content);
            waitFor(() -> "Tom Wu".contentEquals(name.getText()));
            // Tapping the avatar starts the large picture's load behind a loading dialog, kept
            // here to check later.
            tap(shown.get(), R.id.event_blog_pic);
            android.app.Dialog loading = ShadowDialog.getLatestDialog();
            tap(shown.get(), "返回");
            // The page is left and destroyed while the picture is still pending. Closing the
            // socket then makes the load fail after the page is gone.
            shown.pause().stop().destroy();
            pictures.close();
            // Once the loading dialog closes, no alert dialog may have been shown for the
            // destroyed page.
            waitFor(() -> !loading.isShowing());
            assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            // Closed again in finally so the port is released even when an assertion fails before
            // the first close.
            pictures.close();
            // The static cache is cleared so later tests do not inherit it.
            tool.memoryCache = null;
        }
    }
}
