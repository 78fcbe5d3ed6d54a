/*
 * Drives the points-card screens under Robolectric against a local server that the app rule
 * starts. Each test registers the card answer by action name and opens the home card with the
 * extras from card(). It then waits with idleUntil until the tabs are built and reads the views
 * that result. The shared JSON strings build one card with two stations, a front and a back nine,
 * and a one-row stats table. The shownNines helpers draw the whole window once and then walk the
 * view tree to find which nine a user actually sees.
 */
package com.mivilia.jifenka;

import android.content.Intent;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.*;

import com.lornenex.baselib.BaseApplication;
import com.mivilia.RouteCase;
import com.mivilia.R;
import com.mivilia.standin.ScreenServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.mivilia.standin.ScreenServer.*;
import static com.mivilia.standin.Taps.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The points card of a player: one tab per round the server lists, and the holes, pars and strokes of a round. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class JifenkaTest {
    /**
     * Tests register replies on the rule with answer and read the screen's requests back through
     * its server field.
     */
    @Rule
    public ScreenServer app = new ScreenServer();

    /**
     * One nine of holes, pars, strokes, a colour flag per stroke and a to-par list. At index 7,
     * the eighth hole, par is 5 and strokes are 6, which the round test reads back.
     */
    private static final String NINE = "{'hole':[1,2,3,4,5,6,7,8,9],'par':[4,4,3,5,4,4,3,5,4],'score':[4,5,3,5,4,4,3,6,4],"
            + "'score_color':['0','1','0','0','0','0','0','1','0'],'topar':[0,1,1,1,1,1,1,2,2]}";
    /**
     * The back nine differs only in its hole numbers, 10 to 18, so the first hole cell is enough
     * to tell which nine is on screen.
     */
    private static final String BACK = NINE.replace("'hole':[1,2,3,4,5,6,7,8,9]", "'hole':[10,11,12,13,14,15,16,17,18]");
    /**
     * Stations 61 then 62 give the two tabs. The stats row is itself a string that holds a list,
     * so its inner single quotes are escaped: the Java text \\' becomes \' inside the
     * single-quoted JSON value.
     */
    private static final String CARD = ok("'data':{'is_show_tongji':'Y','now_lun':'1','user_data':{'realname':'Wu'},"
            + "'rank_data':{'position':'3'},'fenzhan_info':[{'fenzhan_id':'61'},{'fenzhan_id':'62'}],"
            + "'score_a9':" + NINE + ",'score_b9':" + BACK + ","
            + "'tongji':{'tongji_title_name':'Stats','tongji_title':['Item','R1','R2'],'tongji_list':['[\\'Birdies\\',\\'1\\',\\'2\\']']}}");

    /**
     * Every test opens the card with event 40, station 61 as the current one and player 500; the
     * first test finds that player in the request.
     */
    private static Intent card(Class<?> screen) {
        return new Intent(BaseApplication.getContext(), screen).putExtra("event_id", "40")
                .putExtra("now_fenzhan_id", "61").putExtra("event_user_id", "500");
    }

    /** The first hole of each nine that shows in the window under v. */
    private static void shownNines(View v, java.util.List<String> nines) {
        // A hole list counts only if it is shown and some part of it lies inside the window. A
        // list laid out with no room has no visible rect and is skipped. The first cell's text is
        // the first hole number.
        if (v.getId() == R.id.hListView_hole && v.isShown() && v.getGlobalVisibleRect(new android.graphics.Rect()))
            nines.add(((TextView) ((ViewGroup) v).getChildAt(0).findViewById(R.id.textView)).getText().toString());
        // Recursion enters every child of each group, so content nested in tabs and pagers is
        // searched too.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) shownNines(((ViewGroup) v).getChildAt(i), nines);
    }

    /** The first hole of each nine that the screen shows once a frame is drawn (a frame ends a pager's turn). */
    private static java.util.List<String> shownNines(android.app.Activity screen) {
        java.util.List<String> nines = new java.util.ArrayList<>();
        View window = screen.getWindow().getDecorView();
        // The bitmap matches the decor view's size so the whole window is drawn once before
        // visibility is checked; its pixels are never read.
        window.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(window.getWidth(), window.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        shownNines(window, nines);
        return nines;
    }

    @Test
    public void cardShowsOneTabPerRound() throws Exception {
        app.answer("baofen_jifenka", CARD);
        HomeJifenkaActivity home = ScreenServer.open(card(HomeJifenkaActivity.class));
        TabHost tabs = home.findViewById(android.R.id.tabhost);
        // The tabs are only added after the card answer arrives, so the wait is for both stations.
        idleUntil(() -> tabs.getTabWidget().getTabCount() == 2);
        // The second tab's screen carries station 62 from the second fenzhan_info entry.
        assertEquals("62", RouteCase.tab(home, "2").getIntent().getStringExtra("now_fenzhan_id"));
        ListView stats = home.findViewById(R.id.mListView);
        // The row is built straight from the adapter, so the check does not depend on the list
        // having been laid out.
        View row = stats.getAdapter().getView(0, null, stats);
        assertEquals("Birdies", ((TextView) row.findViewById(R.id.mTvName)).getText().toString());
        // The request the card made carries the player from the intent.
        assertEquals("500", app.server.takeRequest().query("event_user_id"));
    }

    @Test
    public void cardWithNoAdShowsNone() throws Exception {
        app.answer("baofen_jifenka", CARD);
        // The second action is answered with an empty data array.
        app.answer("baofen_self_jifenka", "{'error':0,'data':[]}");
        HomeJifenkaActivity home = ScreenServer.open(card(HomeJifenkaActivity.class));
        TabHost tabs = home.findViewById(android.R.id.tabhost);
        idleUntil(() -> ScreenServer.loaded() && tabs.getTabWidget().getTabCount() == 2);
        // One more idle of the main looper runs whatever was posted after the wait ended, before
        // the pending requests are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(app.pending().contains("self_jifenka"));
    }

    @Test
    public void roundShowsTheHolesAndStrokes() throws Exception {
        app.answer("baofen_jifenka", CARD);
        HomeJifenkaActivity home = ScreenServer.open(card(HomeJifenkaActivity.class));
        TabHost tabs = home.findViewById(android.R.id.tabhost);
        idleUntil(() -> tabs.getTabWidget().getTabCount() == 2);
        // Tab 1 hosts the round screen of the first station.
        JifenkaLunActivity round = (JifenkaLunActivity) RouteCase.tab(home, "1");
        ViewPager pager = round.findViewById(R.id.viewpager);
        // Waits for both pager pages, with the first page's stroke list already given an adapter.
        idleUntil(() -> pager.getChildCount() == 2 && ((AdapterView<?>) pager.getChildAt(0).findViewById(R.id.hListView_strokes)).getAdapter() != null);
        TabHost halves = round.findViewById(android.R.id.tabhost);
        // The round screen has its own tab host. The hole list in its current view gets an adapter
        // once that half is loaded, and the same check is reused after the halves switch.
        java.util.concurrent.Callable<Boolean> halfLoaded = () -> ((AdapterView<?>) halves.getCurrentView().findViewById(R.id.hListView_hole)).getAdapter() != null;
        idleUntil(halfLoaded);
        View front = pager.getChildAt(0);
        AdapterView<?> holes = front.findViewById(R.id.hListView_hole);
        AdapterView<?> strokes = front.findViewById(R.id.hListView_strokes);
        assertEquals(9, holes.getAdapter().getCount());
        assertEquals(9, strokes.getAdapter().getCount());
        // Taps on the eighth hole, par, stroke and to-par cells must leave the screen working. The
        // eighth stroke, index 7 of the score list, reads 6.
        tap(holes.getChildAt(7));
        tap(((ViewGroup) front.findViewById(R.id.hListView_par)).getChildAt(7));
        TextView eighth = strokes.getChildAt(7).findViewById(R.id.textView);
        tap(eighth);
        assertEquals("6", eighth.getText().toString());
        tap(((ViewGroup) front.findViewById(R.id.hListView_topar)).getChildAt(7));
        // the pager's page is what shows: the tab content frame takes no room, else it shows the same nine again
        assertEquals(java.util.Arrays.asList("1"), shownNines(home));
        // the round's tab strip turns its pager, which shows the half
        tap(halves.getTabWidget(), "后九洞");
        // The back-nine tab moves the pager to page index 1.
        assertEquals(1, pager.getCurrentItem());
        idleUntil(halfLoaded);
        // After the switch only the back nine, starting at hole 10, is drawn in the window.
        assertEquals(java.util.Arrays.asList("10"), shownNines(home));
    }
}
