/*
 * Tests a match's group tables through RouteCase's scripted server and screen helpers. The first
 * test opens the GCCT board by route, presses its group button, checks the round tabs and their
 * group list, finds the request for round 2's fenzhan, and then tries switching rounds, sharing
 * and closing. The other two tests build HomeFenzuScoreLiveDetailActivity directly from event_id
 * and now_fenzhan_id extras. One covers an empty current round; the other checks that destroying
 * the host destroys the tab screens.
 */
package com.mivilia.game;

import android.app.Activity;

import com.mivilia.R;
import com.mivilia.RouteCase;
import com.mivilia.game.gcct.GCCTActivity;
import com.mivilia.scorelive.fenzu.FenzuScoreLiveDetailActivity;
import com.mivilia.scorelive.fenzu.HomeFenzuScoreLiveDetailActivity;
import com.mivilia.standin.AppServer;
import com.mivilia.standin.ScreenServer;

import org.junit.Test;

import static com.mivilia.standin.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The group tables of a match: opened from the live scores' group button, one tab per round. */
public class FenzuRoutesTest extends RouteCase {

    @Test
    public void groupButtonShowsTheRoundsAndTheirGroups() throws Exception {
        // The board reply sets is_show_fenzu to Y and has no scores.
        answer("gcct_team_bigan_gcct", "{\"error\":0,\"scorerank\":{\"event_name\":\"GCCT final\",\"is_show_fenzu\":\"Y\",\"score_list\":[]}}");
        final GCCTActivity gcct = open(GCCTActivity.class, "team_bigan_gcct", "40", "");
        await(() -> shows(gcct, "GCCT final"));
        // now_fenzhan_lun 2 is why 第2轮 shows first. Round 2's fenzhan_id is 6.
        answer("event_fenzu", ok("{\"event_info\":{\"event_name\":\"Group cup\",\"now_fenzhan_lun\":\"2\",\"view_num\":\"15\",\"wap_share_url\":\"https://groups.example/40\"},"
                + "\"fenzhan_info\":[{\"fenzhan_id\":\"5\",\"fenzhan_lun\":\"1\"},{\"fenzhan_id\":\"6\",\"fenzhan_lun\":\"2\"}],"
                + "\"fenzu_list\":[{\"group\":\"Group A\",\"fenzu_info\":[{\"tee\":\"1\",\"player\":{\"realname\":\"Lin\",\"uid\":\"0\"}}]}]}"));
        tap(gcct, R.id.mTvFenZu);
        final HomeFenzuScoreLiveDetailActivity home = next(gcct, HomeFenzuScoreLiveDetailActivity.class);
        await(() -> shows(home, "Group cup"));
        assertTrue(shows(home, "15"));
        assertTrue(shows(home, "第2轮"));

        Activity round = tab(home, "2");
        assertEquals(FenzuScoreLiveDetailActivity.class, round.getClass());
        final android.widget.ListView groups = (android.widget.ListView) round.findViewById(R.id.xlistview);
        assertTrue(rowShows(groups, 0, "Group A"));
        // Requests are drained until one asks for fenzhan 6. If none does, asked ends up null and
        // the next line throws.
        AppServer.Request asked = server.takeRequest();
        while (asked != null && !"6".equals(asked.query("now_fenzhan_id"))) asked = server.takeRequest();
        assertEquals("fenzu", asked.query("ac"));
        tab(home, "1");
        assertTrue(shows(home, "第1轮"));
        // 分享 hands the group table's link to the share sheet; 返回 closes the screen
        tap(home, "分享");
        assertTrue(ScreenServer.shared(home).getStringExtra(android.content.Intent.EXTRA_TEXT).contains("https://groups.example/40"));
        tap(home, "返回");
        assertTrue(home.isFinishing());
    }

    @Test
    public void anEventWithoutACurrentRoundStillShowsItsRounds() throws Exception {
        // now_fenzhan_lun is empty here, yet the single round must still get its tab.
        answer("event_fenzu", ok("{\"event_info\":{\"event_name\":\"Not started\",\"now_fenzhan_lun\":\"\"},\"fenzhan_info\":[{\"fenzhan_id\":\"5\",\"fenzhan_lun\":\"1\"}]}"));
        final HomeFenzuScoreLiveDetailActivity home = org.robolectric.Robolectric.buildActivity(HomeFenzuScoreLiveDetailActivity.class,
                new android.content.Intent().putExtra("event_id", "40").putExtra("now_fenzhan_id", "5")).setup().get();
        await(() -> shows(home, "Not started"));
        assertEquals(FenzuScoreLiveDetailActivity.class, tab(home, "1").getClass());
    }

    @Test
    public void leavingTheRoundTabsDestroysTheirScreens() throws Exception {
        answer("event_fenzu", ok("{\"event_info\":{\"event_name\":\"Group cup\"},\"fenzhan_info\":[{\"fenzhan_id\":\"5\",\"fenzhan_lun\":\"1\"}]}"));
        var screen = org.robolectric.Robolectric.buildActivity(HomeFenzuScoreLiveDetailActivity.class,
                new android.content.Intent().putExtra("event_id", "40").putExtra("now_fenzhan_id", "5")).setup();
        await(() -> shows(screen.get(), "Group cup"));
        Activity round = tab(screen.get(), "1");
        tap(screen.get(), "返回");
        // Destroying the host must also destroy the round tab's screen, which was taken before the
        // close.
        screen.pause().stop().destroy();
        assertTrue(round.isDestroyed());
    }
}
