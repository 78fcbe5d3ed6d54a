/*
 * Checks the feedback screen that the router opens for feedback_list with id 77. The list answer
 * is loaded into rvMessages, where one message with its reply and time gives 3 adapter items and a
 * sent message adds 2 more. After sending, the content field is emptied. The second test rewrites
 * the list answer between requests to show that an empty refresh clears the rows and ends, so the
 * next pull asks the server again.
 */
package com.module.feedback;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.lornenex.baselib.BaseApplication;
import com.mivilia.R;
import com.module.ModuleScreens;
import com.module.feedback.ui.activity.FeedBackActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.module.ModuleScreens.findText;
import static com.module.ModuleScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static com.mivilia.standin.Taps.drag;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.type;

/** Feedback: the router's feedback_list opens the user's messages with the replies; a sent message joins the top. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class FeedBackScreenTest {
    private ModuleScreens screens;

    @After
    public void stop() throws Exception {
        screens.server.shutdown();
    }

    @Test
    public void theMessagesAndRepliesShowAndASentMessageJoinsTheTop() throws Exception {
        screens = new ModuleScreens()
                .answer("feedback", "feedback_list", "{\"error\":0,\"message\":\"\",\"data\":{\"list_data\":["
                        + "{\"feedback_content\":\"Scores load slowly\",\"feedback_re\":\"Fixed in 5.2\",\"feedback_addtime\":\"2026-12-01\"}]}}")
                .answer("feedback", "feedback_action", "{\"response\":\"feedback_action\",\"error\":\"0\",\"message\":\"Thanks\"}");
        Intent intent = ModuleScreens.route("feedback_list", "77");
        assertEquals(FeedBackActivity.class.getName(), intent.getComponent().getClassName());
        final FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.rvMessages);
        // One list entry is expected to become exactly 3 items, so the test waits for that count
        // rather than for a single row.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // The regex replaces the whole body with the digits after uid=, which must equal the id
        // routed in, 77.
        assertEquals("77", screens.server.takeRequest().body.replaceAll(".*uid=(\\d+).*", "$1"));
        assertNotNull(findText(list, "Fixed in 5.2"));
        assertNotNull(findText(list, "2026-12-01"));

        // The version is sent along (tool.getVersionName drops its first letter); the manifest states none yet.
        shadowOf(screen.getPackageManager()).getInternalMutablePackageInfo(screen.getPackageName()).versionName = "v5.2";
        type(screen, R.id.phone, "13800000000");
        type(screen, R.id.content, "Add a dark mode");
        // Both the phone and the content are filled before submit, so this send should get
        // through.
        tap(screen, R.id.submit);
        // The sent message brings the count from 3 to 5.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        String sent = screens.server.takeRequest().path;
        // The regex pulls out the word after ac=, so the send must use the feedback_action answer.
        assertEquals("feedback_action", sent.replaceAll(".*ac=(\\w+).*", "$1"));
        // versionName was set to "v5.2" above, so this value shows that the first letter is
        // dropped.
        assertEquals("5.2", sent.replaceAll(".*feedback_source_version=([^&]*).*", "$1"));
        assertEquals("Thanks", ShadowToast.getTextOfLatestToast());
        assertNotNull(findText(list, "Add a dark mode"));
        // The content field is cleared after a successful send.
        assertEquals("", ((EditText) screen.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void aRefreshThatFindsNoMessagesEmptiesTheListAndEnds() throws Exception {
        // This entry has no feedback_re, so the only text to watch for is the message itself.
        screens = new ModuleScreens().answer("feedback", "feedback_list", "{\"error\":0,\"message\":\"\",\"data\":{\"list_data\":["
                + "{\"feedback_content\":\"Scores load slowly\",\"feedback_addtime\":\"2026-12-01\"}]}}");
        final FeedBackActivity screen = Robolectric.buildActivity(FeedBackActivity.class, ModuleScreens.route("feedback_list", "77")).setup().get();
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.rvMessages);
        waitFor(() -> findText(list, "Scores load slowly") != null);
        // Taking the initial list request first means the next takeRequest belongs to the refresh.
        screens.server.takeRequest();
        // The answer file is rewritten in place, so the refresh receives data with no list_data.
        screens.answer("feedback", "feedback_list", "{\"error\":0,\"message\":\"\",\"data\":{}}");
        // A downward drag of 200 pulls the list to refresh.
        drag(list, 200);
        assertNotNull(screens.server.takeRequest());
        // The old row disappears only once the empty answer has been applied.
        waitFor(() -> findText(list, "Scores load slowly") == null);
        assertNull(findText(list, "Scores load slowly"));
        // the refresh has ended, so the next pull asks again
        drag(list, 200);
        assertNotNull(screens.server.takeRequest());
    }
}
