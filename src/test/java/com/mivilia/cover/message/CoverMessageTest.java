/*
 * Drives the message hub and the screens it opens through Robolectric, against a scripted server.
 * Each step queues a JSON reply before the tap or route that fetches it, waits until the screen
 * shows that reply, and then takes the sent request to check its ac, query and body. Replies are
 * queued in the order the screens ask for them, so a step that sends two requests queues two
 * replies. HeldChat has no server at all: its net method blocks on a latch, which keeps a load
 * running while the tests try to start a second load by a pull or a footer tap.
 */
package com.mivilia.cover.message;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.community.sys_msg.DynamicAddingActivity;
import com.mivilia.cover.ScreenTest;
import com.mivilia.cover.message.privates.CoverMessagePrivateDetailActivity;
import com.mivilia.cover.message.privates.CoverMessagePrivateListActivity;
import com.mivilia.cover.message.trends.CoverMessageTrendListActivity;
import com.mivilia.standin.AppServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.mivilia.standin.Taps.drag;
import static com.mivilia.standin.Taps.shownRow;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.tapRow;
import static com.mivilia.standin.Taps.type;

/** The message hub (router action "message"): unread counts, private messages and trends. */
public class CoverMessageTest extends ScreenTest {

    @Test
    public void privateMessagesListOpenAndSend() throws Exception {
        // The hub's first request is message_status_list. Its new_message of 3 must reach the
        // badge, and new_trends of 0 keeps mTvDynamicNum hidden, as the trends test shows from the
        // other side with a value of 1.
        server.enqueue("{\"response\":0,\"error\":0,\"message\":\"\",\"list_data\":"
                + "{\"new_dongtai_add\":\"0\",\"new_message\":\"3\",\"new_trends\":\"0\",\"new_public_message\":\"0\"}}");
        CoverMessageActivity hub = route("message", "7", CoverMessageActivity.class);
        TextView unread = (TextView) hub.findViewById(R.id.mTvSixinNum);
        // The badge is filled only once the reply is handled, so the check polls for it instead of
        // reading the view at once.
        waitFor(() -> "3".contentEquals(unread.getText()));
        assertEquals(View.GONE, hub.findViewById(R.id.mTvDynamicNum).getVisibility());
        assertEquals("message_status_list", server.takeRequest().query("ac"));

        server.enqueue("{\"response\":\"message_list\",\"error\":\"0\",\"message\":\"\",\"list_data\":["
                + "{\"uid\":\"7\",\"to_uid\":\"9\",\"message_content\":\"See you at the range\",\"realname\":\"Li Lei\"}]}");
        tap(hub, "私信");
        CoverMessagePrivateListActivity conversations = next(hub, CoverMessagePrivateListActivity.class);
        ListView list = (ListView) conversations.findViewById(R.id.xListView1);
        // The adapter counts a header and a footer besides the data rows (two with no data, as the
        // last test of the personal centre shows), so one conversation gives a count of 3.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        // Index 0 is the header, so row 1 is the first conversation.
        View row = shownRow(list, 1);
        assertEquals("Li Lei", ((TextView) row.findViewById(R.id.title)).getText().toString());
        AppServer.Request asked = server.takeRequest();
        assertEquals("message_list", asked.query("ac"));
        // The uid comes from the route argument "7".
        assertEquals("7", asked.query("uid"));
        server.enqueue("{\"response\":\"message_list\",\"error\":\"0\",\"message\":\"\",\"list_data\":[{\"uid\":\"8\",\"to_uid\":\"7\",\"realname\":\"Han Meimei\"}]}");
        tap(conversations, "查看更多");
        // The second page is appended to the first, so one more row lifts the count from 3 to 4.
        waitFor(() -> list.getAdapter().getCount() > 3);
        assertEquals("2", server.takeRequest().query("page"));

        server.enqueue("{\"response\":\"message_detail_list\",\"error\":\"0\",\"message\":\"\",\"list_data\":["
                + "{\"uid\":\"9\",\"to_uid\":\"7\",\"message_content\":\"Tee time 8am\"}]}");
        // The row pairs uid 7 with to_uid 9. With 7 as the current user, the chat is opened for
        // partner 9, which is the to_uid checked below.
        tapRow(list, 1);
        CoverMessagePrivateDetailActivity chat = next(conversations, CoverMessagePrivateDetailActivity.class);
        ListView messages = (ListView) chat.findViewById(R.id.FXListView1);
        waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getCount() > 2);
        asked = server.takeRequest();
        assertEquals("message_detail_list", asked.query("ac"));
        assertEquals("9", asked.query("to_uid"));
        tapRow(messages, 1);
        // A message row has an "other" part; a message sent by uid 9 is shown in that part.
        TextView theirs = (TextView) shownRow(messages, 1).findViewById(R.id.other).findViewById(R.id.content);
        assertEquals("Tee time 8am", theirs.getText().toString());
        // A width above zero shows that the bubble was laid out, not merely given text.
        assertTrue(theirs.getWidth() > 0);

        // Sending makes two requests, the message_add and a reload of the detail list, so both
        // replies are queued first.
        server.enqueue("{\"response\":\"message_add\",\"error\":\"0\",\"message\":\"sent\",\"list_data\":\"\"}");
        server.enqueue("{\"response\":\"message_detail_list\",\"error\":\"0\",\"message\":\"\",\"list_data\":[]}");
        type(chat, R.id.editText1, "ok");
        tap(chat, "发送");
        asked = server.takeRequest();
        assertEquals("message_add", asked.query("ac"));
        // The body is form-encoded, so the text shows up as message_content=ok. The body is also
        // the failure message.
        assertTrue(asked.body, asked.body.contains("message_content=ok"));
        // back from the chat after 查看更多: page 1 again
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(conversations);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(conversations);
        assertEquals("1", takeRequest("message_list").query("page"));
    }

    @Test
    public void trendsShowWhoActed() throws Exception {
        // new_trends of 1 is the count that mTvDynamicNum must show.
        server.enqueue("{\"response\":0,\"error\":0,\"message\":\"\",\"list_data\":"
                + "{\"new_dongtai_add\":\"0\",\"new_message\":\"0\",\"new_trends\":\"1\",\"new_public_message\":\"0\"}}");
        CoverMessageActivity hub = route("message", "7", CoverMessageActivity.class);
        waitFor(() -> "1".contentEquals(((TextView) hub.findViewById(R.id.mTvDynamicNum)).getText()));
        server.enqueue("{\"response\":\"trends_list\",\"error\":\"0\",\"message\":\"\",\"list_data\":{\"trends_list\":["
                + "{\"uid\":\"9\",\"friend_realname\":\"Han Meimei\",\"trends_type\":\"concern_add\"}]}}");
        tap(hub, "动态");
        CoverMessageTrendListActivity trends = next(hub, CoverMessageTrendListActivity.class);
        ListView list = (ListView) trends.findViewById(R.id.xListView1);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        // Row 1 is built straight from the adapter, without layout, because only its text is
        // checked.
        View row = list.getAdapter().getView(1, null, list);
        // The title is the friend's name followed by a tab, and the assertion pins that exact
        // text.
        assertEquals("Han Meimei\t", ((TextView) row.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void circleRequestIsIgnored() throws Exception {
        // The user is logged in as 7 before the hub opens.
        login(7);
        server.enqueue("{\"response\":0,\"error\":0,\"message\":\"\",\"list_data\":"
                + "{\"new_dongtai_add\":\"1\",\"new_message\":\"0\",\"new_trends\":\"0\",\"new_public_message\":\"0\"}}");
        CoverMessageActivity hub = route("message", "7", CoverMessageActivity.class);
        waitFor(() -> "1".contentEquals(((TextView) hub.findViewById(R.id.mTvDynamicAddNum)).getText()));
        // The status request is taken and dropped, so the next takeRequest returns the
        // dongtai_add_list request.
        server.takeRequest();
        server.enqueue("{\"response\":0,\"error\":0,\"message\":\"\",\"list_data\":["
                + "{\"trends_id\":\"15\",\"coach_id\":\"12\",\"realname\":\"Coach Wang\",\"dongtai_status\":\"0\"}]}");
        tap(hub, "新的好友");
        DynamicAddingActivity requests = next(hub, DynamicAddingActivity.class);
        ListView list = (ListView) requests.findViewById(R.id.mListView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("dongtai_add_list", server.takeRequest().query("ac"));
        // This list has no header row, so row 0 is the only request.
        View row = shownRow(list, 0);
        assertEquals("Coach Wang", ((TextView) row.findViewById(R.id.mTvName)).getText().toString());

        server.enqueue("{\"response\":\"message_add_status\",\"error\":\"0\",\"message\":\"ignored\"}");
        tap(row.findViewById(R.id.mTvIgnore));
        AppServer.Request asked = server.takeRequest();
        // Ignoring a request sends add_status 2 together with the row's trends_id, 15.
        assertEquals("2", asked.query("add_status"));
        assertEquals("15", asked.query("trends_id"));
    }

    @Test
    public void pullOrMoreWhileALoadRunsStopsOnlyItsOwnSpinner() throws Exception {
        HeldChat chat = Robolectric.buildActivity(HeldChat.class).setup().get();
        ListView messages = (ListView) chat.findViewById(R.id.FXListView1);
        waitFor(() -> messages.getAdapter() != null);
        TextView footer = chat.footer();
        // With a fresh latch, each net call blocks until countDown (at most 5 seconds), so the
        // load started next stays in progress.
        chat.held = new CountDownLatch(1);
        tap(chat, "查看更多"); // page 1 again, held back
        drag(messages, 200); // pulled down while it runs: no request starts
        // The list's first child holds the pull header as its own first child. Staying GONE shows
        // that the drag started no refresh while the footer load was running.
        assertEquals(View.GONE, ((ViewGroup) messages.getChildAt(0)).getChildAt(0).getVisibility());
        chat.held.countDown();
        // Once released, the footer text goes back to "查看更多", so the footer load ended its own
        // indicator.
        waitFor(() -> "查看更多".contentEquals(footer.getText()));

        chat.held = new CountDownLatch(1);
        // The reverse order: the pull starts the held load and the footer tap comes during it.
        drag(messages, 200); // page 2, held back
        tap(chat, "查看更多"); // while it runs: no request starts
        // The footer text is unchanged, so the tap started no load of its own.
        assertEquals("查看更多", footer.getText().toString());
        chat.held.countDown();
    }

    @Test
    public void noOlderMessagesKeepsThePageCountForTheReload() throws Exception {
        server.enqueue("{\"response\":\"message_detail_list\",\"error\":\"0\",\"message\":\"\",\"list_data\":["
                + "{\"uid\":\"9\",\"to_uid\":\"7\",\"message_content\":\"Tee time 8am\"}]}");
        // The chat is built directly with uid 7 and to_uid 9 as extras, without going through the
        // hub.
        CoverMessagePrivateDetailActivity chat = Robolectric.buildActivity(CoverMessagePrivateDetailActivity.class,
                new android.content.Intent().putExtra("uid", "7").putExtra("to_uid", "9")).setup().get();
        ListView messages = (ListView) chat.findViewById(R.id.FXListView1);
        waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getCount() > 2);
        assertEquals("1", takeRequest("message_detail_list").query("page"));
        server.enqueue("{\"response\":\"message_detail_list\",\"error\":\"0\",\"message\":\"\",\"list_data\":[]}");
        // Pulling asks for older messages, which is page 2. The empty reply queued above means
        // there are none.
        drag(messages, 200); // older messages: none
        View header = ((ViewGroup) messages.getChildAt(0)).getChildAt(0);
        // The header hides once the load ends, even though the load added nothing.
        waitFor(() -> header.getVisibility() == View.GONE);
        assertEquals("2", takeRequest("message_detail_list").query("page"));

        server.enqueue("{\"response\":\"message_add\",\"error\":\"0\",\"message\":\"sent\",\"list_data\":\"\"}");
        server.enqueue("{\"response\":\"message_detail_list\",\"error\":\"0\",\"message\":\"\",\"list_data\":[]}");
        type(chat, R.id.editText1, "ok");
        tap(chat, "发送");
        // A cleared edit box marks that the send was handled.
        waitFor(() -> ((android.widget.EditText) chat.findViewById(R.id.editText1)).getText().length() == 0);
        // The reload after sending asks for page_size 20. This is the value expected after two
        // pages were requested, one of them empty.
        assertEquals("20", takeRequest("message_detail_list").query("page_size"));
    }

    /** A chat list on com.lornenex.Super's FListViewActivity (as the Private chat screen), its requests held back while held is set. */
    public static class HeldChat extends com.lornenex.Super.FListViewActivity {
        /**
         * Declared volatile so that a latch set by the test thread is seen by whichever thread
         * calls net.
         */
        volatile CountDownLatch held;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The layout is set before super.onCreate, so the list exists when the base class sets
            // itself up, and lv can be used right after.
            setContentView(R.layout.cover_message_private_detail);
            super.onCreate(savedInstanceState);
            // This turns on the footer load that "查看更多" starts.
            lv.setPullLoadEnable(true);
            client();
        }

        /**
         * Gives the tests the footer view so they can check its text.
         */
        TextView footer() {
            return lv.mFooterView;
        }

        /**
         * Returns one item per call, labelled with the page. It waits on held first when held is
         * set, and after 5 seconds it goes on even if not released.
         */
        @Override
        public Object net(int page) {
            try {
                if (held != null) held.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // An interrupted wait fails the test rather than returning a page.
                throw new AssertionError(e);
            }
            return new ArrayList<Object>(Collections.singletonList("message " + page));
        }

        @Override
        public void init() {
            // Binds an ArrayAdapter over the base class's list and stores it in adapter, so loaded
            // pages appear as rows.
            lv.setAdapter(adapter = new ArrayAdapter<Object>(this, android.R.layout.simple_list_item_1, list));
        }
    }
}
