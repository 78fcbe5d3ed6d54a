/*
 * Runs the youth ranking screens under Robolectric, opening them through route, FocusLink links or
 * the home menu. Each test gives replies with answer and checks the request fields read back with
 * next, the texts shown and the screens started. Some tests slow a reply down with
 * ScreenServer.hold and release it with countDown. They wait for named loader threads to end, so
 * they can check what the list shows before and after the screen takes the new answer. The
 * live-score tests turn the board to landscape with setQualifiers and configurationChange, then
 * check the round, hole-by-hole and total views.
 */
package com.mivilia.qingshaonian;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilia.ContentCase;
import com.mivilia.R;
import com.mivilia.game.ScoreLiveRoutesTest;
import com.mivilia.standin.AppServer;
import com.mivilia.standin.ScreenServer;
import com.mivilia.standin.Taps;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Youth rankings through the router: the reserve-group and the international rankings show what was sent; searches need a name; a live score asks for the linked event and round. */
public class QingshaoRankRouteTest extends ContentCase {
    @Test
    public void reserveRankingListsPlayersAndSearchesByName() throws Exception {
        // The second player has no total_score; the list must still show both rows.
        answer("rank_yubeizu", "{\"response\":\"yubeizu\",\"error\":\"0\",\"message\":\"\",\"data\":{\"name\":\"Reserve group\",\"rank_list\":["
                + "{\"rank_order\":\"1\",\"realname\":\"Zhang Wei\",\"total_score\":\"98\",\"uid\":\"61\"},{\"rank_order\":\"2\",\"realname\":\"Wang Fang\",\"uid\":\"62\"}]}}");
        QingshaonianYubeiRankActivity rank = Robolectric.buildActivity(QingshaonianYubeiRankActivity.class,
                route("yubeizu_rank", "")).setup().get();
        ListView list = (ListView) rank.findViewById(R.id.mListView);
        waitFor(() -> list.getAdapter() != null);

        // The first load asks for sex 1.
        assertEquals("1", next("yubeizu").query("sex"));
        assertEquals("Reserve group", ((TextView) rank.findViewById(R.id.title)).getText().toString());
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Wang Fang", ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.realname)).getText().toString());

        type(rank, R.id.search_keyword, "Zhang");
        tap(rank, "搜索");
        // The typed keyword goes out as search.
        assertEquals("Zhang", next("yubeizu").query("search"));
    }

    @Test
    public void internationalRankingShowsItsTitleAndSearchNeedsAName() throws Exception {
        // Serves the ad picture over a local web server that is shut down at the end.
        okhttp3.mockwebserver.MockWebServer pictures = ScreenServer.pictures(64, 16);
        answer("ad_ad", "{\"response\":\"ad\",\"error\":0,\"message\":\"\",\"data\":[{\"ad_file\":\"" + pictures.url("/ad.png") + "\",\"ad_action\":\"news_detail\",\"ad_action_id\":\"9\"},"
                + "{\"ad_file\":\"" + pictures.url("/ad.png") + "\",\"ad_action\":\"news_detail\",\"ad_action_id\":\"10\"}]}");
        answer("qingshaonian_rank", "{\"response\":\"rank\",\"error\":0,\"message\":\"\",\"data\":{\"title_name\":\"Overseas juniors\",\"rank_type\":[{\"user_group_name\":\"U12\"}],"
                + "\"rank_list\":[{\"uid\":\"61\",\"realname\":\"Zhang Wei\",\"rank_order\":\"1\"}]}}");
        Rank2017Activity rank = Robolectric.buildActivity(Rank2017Activity.class, route("youth_rank_guoji", "")).setup().get();
        TextView title = (TextView) rank.findViewById(R.id.view_title);
        waitFor(() -> title.getText().length() > 0);

        // The international link asks with is_waiji Y.
        assertEquals("Y", next("rank").query("is_waiji"));
        assertEquals("Overseas juniors", title.getText().toString());
        // Tapping the group label opens a choice dialog, which its 取消 closes.
        tap(rank, "U12");
        android.app.Dialog groups = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ScreenServer.opaque("the group choice", ((View) groups.findViewById(R.id.tv_cancel).getParent()).getBackground());
        tap(groups.getWindow().getDecorView(), "取消");
        assertFalse(groups.isShowing());

        tap(rank, R.id.view_search);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming with an empty name starts nothing.
        tap(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        assertNull(shadowOf(rank).getNextStartedActivity());
        tap(rank, R.id.view_search);
        ask = ShadowAlertDialog.getLatestAlertDialog();
        type((EditText) shadowOf(ask).getView(), "Zhang");
        // With a name typed, confirming opens the search results.
        tap(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(RankSearchResultActivity.class.getName(), shadowOf(rank).getNextStartedActivity().getComponent().getClassName());
        // both ads at the bottom show their pictures and each opens its link
        ViewGroup ads = (ViewGroup) rank.findViewById(R.id.ad_bottom);
        // Waits until both ads are added and laid out with their pictures.
        waitFor(() -> ads.getChildCount() == 2 && ads.getChildAt(0).getHeight() > 0 && ads.getChildAt(1).getHeight() > 0);
        for (int i = 0; i < 2; i++) {
            View ad = ads.getChildAt(i);
            assertTrue("ad " + i + " is " + ad.getWidth() + "x" + ad.getHeight(), ad.getWidth() > 0 && ad.getHeight() > 0);
            tap(ad);
            // Ad i opens the news item whose id it was sent with: 9 for the first ad and 10 for
            // the second.
            assertEquals(9 + i, ScreenServer.started(rank, com.mivilia.news.NewsDetailActivity.class).getIntExtra("blogid", 0));
        }
        pictures.shutdown();
        // with the ad's picture shown, a player's row is as tall as its views, not the list: his name and the score below it get a whole line
        View player = (View) rank.findViewById(R.id.zy_recycler_view).findViewById(R.id.view_realname).getParent();
        assertTrue(player.findViewById(R.id.view_realname).getHeight() > 0);
        // Equal heights show the name and the score each get one whole line.
        assertEquals(player.findViewById(R.id.view_realname).getHeight(), player.findViewById(R.id.view_score).getHeight());
    }

    @Test
    public void youthRankingAdShowsItsPictureAndOpensItsLink() throws Exception {
        okhttp3.mockwebserver.MockWebServer pictures = ScreenServer.pictures(64, 16);
        // The ad's jifenbang type chooses where it shows: A goes in the ad_a view and B in the
        // ad_b view.
        for (String type : new String[]{"A", "B"}) {
            answer("ad_ad", "{\"response\":\"ad\",\"error\":0,\"message\":\"\",\"data\":[{\"ad_file\":\"" + pictures.url("/ad.png") + "\",\"ad_jifenbang_type\":\"" + type
                    + "\",\"ad_action\":\"news_detail\",\"ad_action_id\":\"9\",\"ad_action_text\":\"\"}]}");
            android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
            com.mivilia.FocusLink.focus_link(host, "youth_rank", "", "");
            // ScreenServer.follow takes the screen the link started.
            RankActivity rank = (RankActivity) ScreenServer.follow(host);
            View ad = rank.findViewById(type.equals("A") ? R.id.qingshao_rank_ad_a : R.id.qingshao_rank_ad_b);
            waitFor(() -> ad.getHeight() > 0);
            tap(ad);
            assertEquals(9, ScreenServer.started(rank, com.mivilia.news.NewsDetailActivity.class).getIntExtra("blogid", 0));
        }
        pictures.shutdown();
    }

    @Test
    public void youthRankingSharedBeforeItLoadedAsksToWait() throws Exception {
        // The ranking load fails with Busy, so nothing is ready to share.
        answer("qingshaonian_rank", "{\"response\":\"rank\",\"error\":1,\"message\":\"Busy\"}");
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        com.mivilia.FocusLink.focus_link(host, "youth_rank", "", "");
        RankActivity rank = (RankActivity) ScreenServer.follow(host);
        waitFor(() -> "Busy".equals(ShadowToast.getTextOfLatestToast()));
        tap(rank, R.id.share);
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "易信朋友圈");
        // Sharing before the ranking has loaded shows the loading message instead.
        assertEquals(rank.getString(R.string.mtoast_loading), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuRankingOfAnotherGroupKeepsItsRowsUntilTheScreenTakesTheNewOnes() throws Exception {
        // Both replies use the same type and group lists so the choice below can pick U15.
        String groups = "\"rank_type_list\":[{\"key_value\":\"1\",\"key_name\":\"Points\"}],\"rank_group_list\":[{\"key_value\":\"a\",\"key_name\":\"U12\"},{\"key_value\":\"b\",\"key_name\":\"U15\"}]";
        answer("qingshaonian_title", "{\"response\":\"title\",\"error\":0,\"message\":\"\",\"data\":[{\"title\":\"Juniors\"}]}");
        answer("qingshaonian_rank", "{\"response\":\"rank\",\"error\":0,\"message\":\"\",\"data\":{" + groups + ",\"rank_list\":[{\"uid\":\"61\",\"realname\":\"Zhang Wei\"}]}}");
        com.mivilia.homepage_menu.AttachExample home = Robolectric.buildActivity(com.mivilia.homepage_menu.AttachExample.class).setup().get();
        java.util.concurrent.CountDownLatch first = ScreenServer.hold(server, "rank"); // the title comes first, as the ranking's title needs it
        tap(home, "菜单");
        tap(home, "排名");
        next("title");
        // Waits until the title request's net threads are gone, then idles the looper so the title
        // is handled before the ranking is released.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getClass().getName().endsWith("DefaultThread$NetThread")));
        shadowOf(Looper.getMainLooper()).idle();
        // Releases the held first ranking reply.
        first.countDown();
        ListView list = (ListView) home.findViewById(R.id.listView1);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        // U15 of the same type: while the screen has not yet taken the answer, the list shows the rows it showed
        java.util.concurrent.CountDownLatch other = ScreenServer.hold(server, "rank");
        answer("qingshaonian_rank", "{\"response\":\"rank\",\"error\":0,\"message\":\"\",\"data\":{" + groups
                + ",\"rank_list\":[{\"uid\":\"62\",\"realname\":\"Li Na\"},{\"uid\":\"63\",\"realname\":\"Wu Hao\"}]}}");
        // The choice label joins the type and the group.
        tap(home, "Points U12");
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "U15");
        other.countDown();
        while (Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t instanceof RankFragment.RankLoadThread)) Thread.sleep(20);
        assertEquals(1, list.getAdapter().getCount());
        // When the screen takes the answer, the two new rows replace the old one.
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("Li Na", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.realname)).getText().toString());
    }

    @Test
    public void menuRankingLoadedBeforeItsTitleShowsTheTitleWhenItComes() throws Exception {
        answer("qingshaonian_title", "{\"response\":\"title\",\"error\":0,\"message\":\"\",\"data\":[{\"title\":\"Juniors\"}]}");
        answer("qingshaonian_rank", "{\"response\":\"rank\",\"error\":0,\"message\":\"\",\"data\":{\"rank_type_list\":[{\"key_value\":\"1\",\"key_name\":\"Points\"}],"
                + "\"rank_group_list\":[{\"key_value\":\"a\",\"key_name\":\"U12\"}],\"rank_list\":[{\"uid\":\"61\",\"realname\":\"Zhang Wei\"}]}}");
        com.mivilia.homepage_menu.AttachExample home = Robolectric.buildActivity(com.mivilia.homepage_menu.AttachExample.class).setup().get();
        // The title reply is held, so the ranking loads first.
        java.util.concurrent.CountDownLatch late = ScreenServer.hold(server, "title");
        tap(home, "菜单");
        tap(home, "排名");
        ListView list = (ListView) home.findViewById(R.id.listView1);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        // Releasing the title after the list is shown must still fill the title.
        late.countDown();
        TextView title = (TextView) home.findViewById(R.id.title);
        waitFor(() -> "Juniors".equals(title.getText().toString()));
        assertEquals("Juniors", title.getText().toString());
    }

    @Test
    public void menuRankingWithoutAnAdShowsNoAdCloseButton() throws Exception {
        for (String ads : new String[]{null, "[]"}) { // the ad request fails, or brings no ad
            // With null no ad reply is given, so the ad request fails.
            if (ads != null) answer("ad_ad", "{\"response\":\"ad\",\"error\":0,\"message\":\"\",\"data\":" + ads + "}");
            com.mivilia.homepage_menu.AttachExample home = Robolectric.buildActivity(com.mivilia.homepage_menu.AttachExample.class).setup().get();
            tap(home, "菜单");
            tap(home, "排名");
            next("ad");
            waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getClass().getName().endsWith("DefaultThread$NetThread")));
            shadowOf(Looper.getMainLooper()).idle();
            // In both cases the ad close button stays hidden.
            assertFalse(home.findViewById(R.id.close_a).isShown());
        }
    }

    @Test
    public void youthLiveScoreAsksForTheEventAndRoundOfTheLink() throws Exception {
        answer("baofen_youth", "{\"response\":\"youth\",\"error\":\"0\",\"message\":\"\",\"scorerank\":{\"sid\":12,\"realname\":\"Junior Final\",\"score_list\":[]}}");
        // The route id 12,3 is split at the comma: 12 is the event and 3 the round.
        QingshaoScoreLiveDetailActivity live = Robolectric.buildActivity(QingshaoScoreLiveDetailActivity.class, route("event_detail_youth", "12,3")).setup().get();
        AppServer.Request request = next("youth");
        assertEquals("12", request.query("event_id"));
        assertEquals("3", request.query("now_fenzhan_id"));
        // 返回 closes the board
        tap(live, "返回");
        assertTrue(live.isFinishing());
    }

    @Test
    public void youthLiveScoreVideoButtonOpensOneScreen() throws Exception {
        answer("baofen_youth", "{\"response\":\"youth\",\"error\":\"0\",\"message\":\"\",\"scorerank\":{\"sid\":12,\"realname\":\"Junior Final\",\"event_video_url\":\"live.mp4\",\"score_list\":[]}}");
        QingshaoScoreLiveDetailActivity live = Robolectric.buildActivity(QingshaoScoreLiveDetailActivity.class, route("event_detail_youth", "12,3")).setup().get();
        TextView title = (TextView) live.findViewById(R.id.tv_top_ad_title);
        waitFor(() -> title.getText().length() > 0);
        tap(live, R.id.scorelive_videl);
        // only the ad screen opens; it opens the stream itself after its ad
        assertEquals(new android.content.ComponentName(live, com.mivilia.math.anchor.MediaAdActivity.class), shadowOf(live).getNextStartedActivity().getComponent());
        assertNull(shadowOf(live).getNextStartedActivity());
    }

    @Test
    public void youthLiveScoreWithABannerTurnsAndShowsARoundHoleByHole() throws Exception {
        // Two rounds with round 2 in play, one par per hole for 18 holes. Only the second U15
        // player carries event_user_id 89.
        answer("baofen_youth", "{\"response\":\"youth\",\"error\":\"0\",\"message\":\"\",\"scorerank\":{\"sid\":12,\"realname\":\"Junior Final\","
                + "\"event_banner\":\"banner.jpg\",\"bobao_id\":\"7\",\"event_video_url\":\"live.mp4\",\"event_lun_num\":2,\"lun_ing\":2,\"fenzhan_par_list\":[{\"par\":\"4|3|5|4|4|3|5|4|4|4|3|5|4|4|3|5|4|4\"}],"
                + "\"score_list\":[{\"name\":\"U12\",\"list\":[{\"username\":\"Hou\",\"score_1\":[\"4\",\"3\",\"5\"]},{\"username\":\"Gao\"}]},"
                + "{\"name\":\"U15\",\"list\":[{\"username\":\"Ma\"},{\"username\":\"Li\",\"uid\":61,\"event_user_id\":\"89\"}]}]}}");
        ActivityController<QingshaoScoreLiveDetailActivity> screen =
                Robolectric.buildActivity(QingshaoScoreLiveDetailActivity.class, route("event_detail_youth", "12,3")).setup();
        QingshaoScoreLiveDetailActivity live = screen.get();
        TextView title = (TextView) live.findViewById(R.id.tv_top_ad_title);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("Junior Final", title.getText().toString());
        // the board shows both groups, a row a player: a drag brings the last one into the window; a press opens his card, or says there is none
        Taps.drag(live.findViewById(R.id.xListView), -300);
        // The group header text starts with two tabs.
        tap(live, "\t\tU15");
        opensCard(live, "Li");
        tap(live, "Gao");
        // Gao has no event_user_id, so tapping him shows a toast instead of a card.
        assertEquals("暂无详情", ShadowToast.getTextOfLatestToast());
        View player = Taps.shownRow((ListView) ((ViewGroup) live.findViewById(R.id.frame)).getChildAt(0).findViewById(R.id.listView1), 2);
        // The header cells of the player's row lie side by side.
        ScreenServer.sideBySide(player.findViewById(R.id.t1), player.findViewById(R.id.t2), player.findViewById(R.id.t3), player.findViewById(R.id.t4), player.findViewById(R.id.t5), player.findViewById(R.id.start));
        // turned, R1 shows the first round: par above the group's players, hole by hole
        RuntimeEnvironment.setQualifiers("+land");
        screen.configurationChange();
        // the introduction's 返回 goes back to the round the turned board opened on, R2
        tap(live, R.id.iv_icon);
        tap(live, "返回");
        assertTrue(((android.widget.CheckBox) live.findViewById(R.id.r2)).isChecked());
        tap(live, "R1");
        ListView round = (ListView) ((ViewGroup) live.findViewById(R.id.frame)).getChildAt(0).findViewById(R.id.listView1);
        ScoreLiveRoutesTest.assertHoleByHole((View) round.getParent());
        View row = Taps.shownRow(round, 1);
        ScoreLiveRoutesTest.assertHoleByHole(row);
        // Row 1 of the round is the first U12 player.
        assertEquals("Hou", ((TextView) row.findViewById(R.id.t2)).getText().toString());
        opensCard(live, "Li");
        // the total of the rounds shows every player too, the header's R1 and R2 side by side over his rounds
        tap(live, "Total");
        View total = ((ViewGroup) live.findViewById(R.id.frame)).getChildAt(0), line = Taps.shownRow((ListView) total.findViewById(R.id.listView1), 1);
        ScreenServer.sideBySide(total.findViewById(R.id.t5), total.findViewById(R.id.t6));
        // Each round header sits right above that round's cell in the row.
        assertEquals(total.findViewById(R.id.t5).getLeft(), line.findViewById(R.id.tv_r1).getLeft());
        assertEquals(total.findViewById(R.id.t6).getLeft(), line.findViewById(R.id.tv_r2).getLeft());
        opensCard(live, "Li");
    }

    @Test
    public void youthLiveScoreOfNineRoundsTotalsTheFirstEight() throws Exception {
        // Nine rounds; only rounds 8 and 9 have scores.
        answer("baofen_youth", "{\"response\":\"youth\",\"error\":\"0\",\"message\":\"\",\"scorerank\":{\"sid\":12,\"realname\":\"Junior Final\",\"event_banner\":\"banner.jpg\",\"event_lun_num\":9,\"lun_ing\":9,"
                + "\"score_list\":[{\"name\":\"U12\",\"list\":[{\"username\":\"Hou\",\"lun_8\":\"70\",\"lun_9\":\"71\"}]}]}}");
        ActivityController<QingshaoScoreLiveDetailActivity> screen =
                Robolectric.buildActivity(QingshaoScoreLiveDetailActivity.class, route("event_detail_youth", "12,3")).setup();
        QingshaoScoreLiveDetailActivity live = screen.get();
        TextView title = (TextView) live.findViewById(R.id.tv_top_ad_title);
        waitFor(() -> title.getText().length() > 0);
        RuntimeEnvironment.setQualifiers("+land");
        screen.configurationChange();
        tap(live, "Total");
        View line = Taps.shownRow((ListView) ((ViewGroup) live.findViewById(R.id.frame)).getChildAt(0).findViewById(R.id.listView1), 1);
        // The total view's eighth column shows round 8's score, 70.
        assertEquals("70", ((TextView) line.findViewById(R.id.tv_r8)).getText().toString());
    }

    /**
     * Taps the player's name and expects his card to start with event_user_id 89. Only the U15
     * player in the replies above carries that id.
     */
    private static void opensCard(android.app.Activity live, String player) {
        tap(live, player);
        assertEquals("89", shadowOf(live).getNextStartedActivity().getStringExtra("event_user_id"));
    }
}
