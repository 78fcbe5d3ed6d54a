/*
 * Drives the club vote screens under Robolectric against a test server that answers by request
 * name. Each test queues canned JSON with answer or server.enqueue, builds an activity from a
 * routed or hand-made intent, and waits until the loaded data shows. It then reads back the
 * request the screen sent with next and checks the views. Loading finishes asynchronously, so
 * every check on loaded content comes after a bounded wait that idles the main looper. Screens are
 * chained by taking the intent the previous activity started and building the next activity from
 * it.
 */
package com.mivilia.qingshaovote;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lornenex.view.xlistview.XListView;
import com.mivilia.ContentCase;
import com.mivilia.R;
import com.mivilia.standin.AppServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.mivilia.standin.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A club's youth vote page through the router (club_space): the club, its coaches and its votes show; a vote opens its page, which 返回 and 关闭 close, and its button casts it; the study experiences list. */
public class ClubVoteRouteTest extends ContentCase {
    private static final String CLUB = "{\"response\":\"club_index\",\"error\":\"0\",\"message\":\"\",\"data\":{"
                + "\"club_info\":{\"uid\":\"15\",\"realname\":\"Lakeside Club\",\"is_show_toupiao\":\"Y\","
                + "\"toupiao_list\":[{\"toupiao_id\":\"3\",\"toupiao_name\":\"Best junior\",\"toupiao_wap\":\"http://vote/3\"}]},"
                + "\"jiaolian_list\":[{\"uid\":\"51\",\"realname\":\"Coach Wu\"},{\"uid\":\"52\",\"realname\":\"Coach Ma\"}],"
                + "\"xueyuan_list\":[],\"jiaoxue_list\":[],\"xuexi_list\":[],\"comment_list\":[]}}";

    @Test
    public void clubPageShowsTheClubAndAVoteOpensItsPage() throws Exception {
        // The answer key carries a club_ prefix that the name given to next lacks, as with
        // club_arc_xinde and arc_xinde below.
        answer("club_club_index", CLUB);
        ClubVoteActivity club = Robolectric.buildActivity(ClubVoteActivity.class, route("club_space", "15")).setup().get();
        TextView name = (TextView) club.findViewById(R.id.club_name);
        // Polls at most 100 times at 50 ms, about 5 seconds, idling the main looper each round so
        // posted UI updates run; it stops once the club name is non-empty, and a timeout falls
        // through to assertions that then fail.
        for (int i = 0; i < 100 && name.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // next returns the club_index request the screen sent; its uid must equal the routed id
        // 15.
        assertEquals("15", next("club_index").query("uid"));
        assertEquals("Lakeside Club", name.getText().toString());
        // gridview1 lists the coaches, 2 from jiaolian_list.
        assertEquals(2, ((AdapterView<?>) club.findViewById(R.id.gridview1)).getAdapter().getCount());
        AdapterView<?> votes = (AdapterView<?>) club.findViewById(R.id.mGallery);
        assertEquals(1, votes.getAdapter().getCount());
        // Tapping the only vote row must start QingshaoVoteWebActivity with that vote's
        // toupiao_wap as the url extra.
        tap(votes.getChildAt(0));
        Intent vote = shadowOf(club).getNextStartedActivity();
        assertEquals(QingshaoVoteWebActivity.class.getName(), vote.getComponent().getClassName());
        assertEquals("http://vote/3", vote.getStringExtra("url"));
        QingshaoVoteWebActivity page = Robolectric.buildActivity(QingshaoVoteWebActivity.class, vote).setup().get();
        tap(page, "关闭");
        assertTrue(page.isFinishing());
        // A fresh instance is built from the same intent because the first one is already
        // finishing after 关闭.
        page = Robolectric.buildActivity(QingshaoVoteWebActivity.class, vote).setup().get();
        assertEquals("返回", ((TextView) page.findViewById(R.id.back)).getText().toString());
        tap(page, R.id.back);
        assertTrue(page.isFinishing());

        // Queued only after the club page has loaded, so it serves the xinde screen's first
        // request.
        answer("club_arc_xinde", "{\"response\":\"arc_xinde\",\"error\":\"0\",\"message\":\"\",\"data\":{\"list\":["
                + "{\"arc_id\":\"81\",\"arc_name\":\"My first birdie\"},{\"arc_id\":\"82\",\"arc_name\":\"Winter training\"}]}}");
        tap(club, "更多心得");
        QingshaoVoteMoreXindeActivity xinde = Robolectric.buildActivity(QingshaoVoteMoreXindeActivity.class,
                shadowOf(club).getNextStartedActivity()).setup().get();
        // The xinde screen's adapter stays null until its first page arrives, so its being set
        // marks the load as done.
        for (int i = 0; i < 100 && xinde.adapter == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AppServer.Request request = next("arc_xinde");
        // The request carries the club's uid 15 as field_uid and 1 as value, and the title shows
        // the club name passed on from the club page.
        assertEquals("15", request.query("field_uid"));
        assertEquals("1", request.query("value"));
        assertEquals("Lakeside Club", ((TextView) xinde.findViewById(R.id.title)).getText().toString());
        assertEquals(2, xinde.adapter.getCount());
    }

    @Test
    public void theVoteButtonOfAVoteCastsIt() throws Exception {
        // logIn(9) makes 9 the login_uid that the vote request must carry.
        logIn(9);
        answer("club_club_index", CLUB);
        // The vote reply has no data; its message Voted is what the screen must show as a toast.
        answer("club_club_index_toupiao", "{\"response\":\"club_index_toupiao\",\"error\":\"0\",\"message\":\"Voted\"}");
        ClubVoteActivity club = Robolectric.buildActivity(ClubVoteActivity.class, route("club_space", "15")).setup().get();
        AdapterView<?> votes = (AdapterView<?>) club.findViewById(R.id.mGallery);
        waitFor(() -> votes.getAdapter() != null);

        // The vote button sits inside the vote's row view; tapping it sends club_index_toupiao
        // with that vote's toupiao_id 3.
        tap(votes.getChildAt(0).findViewById(R.id.vote));
        AppServer.Request request = next("club_index_toupiao");
        assertEquals("3", request.query("toupiao_id"));
        assertEquals("9", request.query("login_uid"));
        waitFor(() -> "Voted".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Voted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedLoadMoreOfXindeAsksForTheSamePageAgain() throws Exception {
        answer("club_club_index", CLUB);
        answer("club_arc_xinde", "{\"response\":\"arc_xinde\",\"error\":\"0\",\"message\":\"\",\"data\":{\"list\":["
                + "{\"arc_id\":\"81\",\"arc_name\":\"My first birdie\"},{\"arc_id\":\"82\",\"arc_name\":\"Winter training\"}]}}");
        ClubVoteActivity club = Robolectric.buildActivity(ClubVoteActivity.class, route("club_space", "15")).setup().get();
        TextView name = (TextView) club.findViewById(R.id.club_name);
        waitFor(() -> name.getText().length() > 0);
        tap(club, "更多心得");
        QingshaoVoteMoreXindeActivity xinde = Robolectric.buildActivity(QingshaoVoteMoreXindeActivity.class,
                shadowOf(club).getNextStartedActivity()).setup().get();
        waitFor(() -> xinde.adapter != null);
        assertEquals("1", next("arc_xinde").query("page"));
        XListView lv = (XListView) xinde.findViewById(R.id.myxlistView);
        String more = xinde.getString(R.string.xlistview_footer_more);
        // Queues a failed HTTP 500 reply for the next request, which is the one for page 2.
        server.enqueue(500, ""); // the server fails page 2
        // Taps the list footer whose text is the load-more string.
        tap(lv, more);
        assertEquals("2", next("arc_xinde").query("page"));
        // After the failure the footer must return to the load-more text; waiting for it makes the
        // second tap land on a footer that is ready again.
        waitFor(() -> more.contentEquals(lv.mFooterView.getText()));
        tap(lv, more);
        // The retry must ask for page 2 again rather than 3, so a failed load must not advance the
        // page counter.
        assertEquals("2", next("arc_xinde").query("page"));
    }

    @Test
    public void aLaterPageOfXindeComingAsTheListLaysOutIsAddedOnTheMainThread() throws Exception {
        answer("club_arc_xinde", "{\"response\":\"arc_xinde\",\"error\":\"0\",\"message\":\"\",\"data\":{\"list\":[{\"arc_id\":\"81\"}]}}");
        // Built straight from an intent with field_uid 15, skipping the club page.
        QingshaoVoteMoreXindeActivity xinde = Robolectric.buildActivity(QingshaoVoteMoreXindeActivity.class, new Intent().putExtra("field_uid", "15")).setup().get();
        waitFor(() -> xinde.adapter != null);
        answer("club_arc_xinde", "{\"response\":\"arc_xinde\",\"error\":\"0\",\"message\":\"\",\"data\":{\"list\":[{\"arc_id\":\"82\"}]}}");
        XListView lv = (XListView) xinde.findViewById(R.id.myxlistView);
        // The latch from hold keeps the arc_xinde reply for page 2 back until its countDown.
        java.util.concurrent.CountDownLatch page2 = com.mivilia.standin.ScreenServer.hold(server, "arc_xinde");
        tap(lv, xinde.getString(R.string.xlistview_footer_more));
        page2.countDown(); // page 2 comes before the main thread runs its messages, and the list is laid out at a new height
        // Waits, about 5 seconds at most, until no XindePageLoader thread is alive, so the page 2
        // result is pending before the list lays out again.
        for (int i = 0; i < 100 && Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t instanceof QingshaoVoteMoreXindeActivity.XindePageLoader); i++) Thread.sleep(50);
        // Shrinking the list by one pixel forces a layout pass while that result is waiting; the
        // new row must still reach the adapter through the main thread.
        lv.layout(lv.getLeft(), lv.getTop(), lv.getRight(), lv.getBottom() - 1);
        waitFor(() -> xinde.adapter.getCount() == 2);
        // The second parsed row must come from page 2's reply, arc_id 82.
        assertEquals("82", xinde.xinde.list.get(1).arc_id);
    }
}
