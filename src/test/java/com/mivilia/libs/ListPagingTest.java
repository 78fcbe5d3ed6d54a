/*
 * Checks the paging counter of a list screen through RankSearchResultActivity. A local server
 * answers in the order answers were queued, and the screen is built from the intent its companion
 * starts. Each onLoadmore or onRefresh call is matched to the page number it sent. The page moves
 * on only after an answer with rows, so two empty answers in a row both ask for page 3, and a
 * refresh asks for page 1 and replaces the rows.
 */
package com.mivilia.libs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.lornenex.baselib.BaseApplication;
import com.mivilia.R;
import com.mivilia.network.Method;
import com.mivilia.qingshaonian.RankSearchResultActivity;
import com.mivilia.qingshaonian.viewmodel.RankViewModel;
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

/** The refresh and load-more rules of the list screens: pages advance only on items, load more appends, refresh starts over. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ListPagingTest {
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        // A fresh server per test. Its URL becomes the app's base, so every request the screen
        // makes reaches it.
        server = new AppServer(null);
        Method.setServerUrl(server.start());
        // The static busy dialog is cleared so that each test starts with none left over from an
        // earlier one.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.mivilia.tool.mDialog.class, "dialog", null); // the busy dialog is static
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Builds a successful rank_list answer with one row per name; called with no names it gives an
     * empty list. For example, page(a, b) yields two rows joined by one comma.
     */
    private static String page(String... names) {
        StringBuilder rows = new StringBuilder();
        for (String name : names) {
            // The comma goes before every row except the first.
            rows.append(rows.length() == 0 ? "" : ",").append("{\"realname\":\"").append(name).append("\"}");
        }
        return "{\"error\":0,\"message\":\"\",\"data\":{\"rank_list\":[" + rows + "]}}";
    }

    @Test
    public void loadMoreAppendsAndAdvancesOnlyOnItemsAndRefreshStartsOver() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        RankSearchResultActivity.Companion.startActivity(caller, RankViewModel.Companion.getSTYLE_CHINA(), "Li");
        // The started intent is captured rather than run, and the test then builds the screen from
        // it so it controls the lifecycle.
        Intent intent = shadowOf(caller).getNextStartedActivity();

        server.enqueue(page("Li Lei", "Li Na"));
        RankSearchResultActivity list = Robolectric.buildActivity(RankSearchResultActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.zy_recycler_view);
        // The first request carries the search key from the start call and page 1.
        AppServer.Request first = server.takeRequest();
        assertEquals("Li", first.query("k"));
        assertEquals("1", first.query("page"));
        waitForRows(rows, 2);

        server.enqueue(page("Li Ming"));
        list.onLoadmore(null);
        assertEquals("2", server.takeRequest().query("page"));
        waitForRows(rows, 3);

        server.enqueue(page());
        list.onLoadmore(null);
        // The empty answer to page 3 adds nothing, so the count stays at three.
        assertEquals("3", server.takeRequest().query("page"));
        idle();
        assertEquals(3, rows.getAdapter().getItemCount());
        server.enqueue(page());
        list.onLoadmore(null);
        // Page 3 brought no rows, so the counter did not move and the next load asks for page 3
        // again.
        assertEquals("3", server.takeRequest().query("page"));

        server.enqueue(page("Li Hua"));
        // A refresh goes back to page 1, and the single row of its answer replaces the three rows.
        list.onRefresh(null);
        assertEquals("1", server.takeRequest().query("page"));
        waitForRows(rows, 1);
    }

    /**
     * Polls up to 100 times, 50 ms apart (about five seconds), then asserts, so a timeout fails
     * with the actual count.
     */
    private static void waitForRows(RecyclerView rows, int count) throws InterruptedException {
        for (int i = 0; i < 100 && rows.getAdapter().getItemCount() != count; i++) {
            idle();
        }
        assertEquals(count, rows.getAdapter().getItemCount());
    }

    private static void idle() throws InterruptedException {
        // The sleep gives the network thread time to deliver. Idling the main looper then runs the
        // callbacks it posted.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
