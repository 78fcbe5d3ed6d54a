/*
 * Opens the comment list of event 77 with one queued answer. It checks that the request named the
 * event and that the list's only row shows the commenter's name and text. The wait loop polls for
 * the list's adapter because the answer arrives off the main thread.
 */
package com.mivilia.math;

import android.content.Intent;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lornenex.baselib.BaseApplication;
import com.mivilia.R;
import com.mivilia.network.Method;
import com.mivilia.standin.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The comments of a match: the first page the server sent for that event, name and text of each. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MathCommentListTest {
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = new AppServer(null);
        // Pointing the app at this server makes the screen's request get the JSON queued in the
        // test.
        Method.setServerUrl(server.start());
        // Cleared so each test starts without a busy dialog left over from an earlier one.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.mivilia.tool.mDialog.class, "dialog", null); // the busy dialog is static
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void firstPageOfTheEventsCommentsIsShown() throws Exception {
        // One comment entry under list_data, with its author's name under user_realname.
        server.enqueue("{\"response\":\"comment\",\"error\":\"0\",\"message\":\"\",\"list_data\":["
                + "{\"comment_id\":\"1\",\"uid\":\"9\",\"comment_content\":\"Great round\",\"user_realname\":\"Zhao\"}]}");
        MathCommentListActivity comments = Robolectric.buildActivity(MathCommentListActivity.class,
                new Intent().putExtra("event_id", "77")).setup().get();
        ListView list = (ListView) comments.findViewById(R.id.xListView1);
        // Up to 100 rounds of a 50 ms sleep and a main-looper idle; the loop stops as soon as an
        // adapter is set.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("77", server.takeRequest().query("event_id"));
        ListAdapter rows = list.getAdapter();
        // A list with header or footer views wraps its adapter, so the inner adapter is used to
        // count only comment rows. With one comment, the count is 1.
        if (rows instanceof HeaderViewListAdapter) rows = ((HeaderViewListAdapter) rows).getWrappedAdapter();
        assertEquals(1, rows.getCount());
        // The row is built from the adapter directly rather than from the laid-out list.
        android.view.View row = rows.getView(0, null, list);
        assertEquals("Zhao", ((TextView) row.findViewById(R.id.realname)).getText().toString());
        assertEquals("Great round", ((TextView) row.findViewById(R.id.content)).getText().toString());
    }
}
