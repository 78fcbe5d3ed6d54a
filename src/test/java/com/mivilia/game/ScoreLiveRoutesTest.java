package com.mivilia.game;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.RouteCase;
import com.mivilia.User;
import com.mivilia.game.bidong.ScoreLiveGerenHoleDetailActivity;
import com.mivilia.game.bidong.ScoreLiveGerenLeaderboardAdapterForH;
import com.mivilia.game.gcct.GCCTActivity;
import com.mivilia.game.laidebei.LaidebeiActivity;
import com.mivilia.game.scorelive.ScoreLiveDetailActivityNew1;
import com.mivilia.game.scorelive.ScoreLiveIntroActivity;
import com.mivilia.game.scorelive.ScoreLiveStarttimeActivity;
import com.mivilia.math.anchor.ScoreLiveLink;
import com.mivilia.standin.ScreenServer;
import com.mivilia.math.team.TeamActivity;
import com.mivilia.math.ZhonghanActivity;
import com.mivilia.WebUidShareActivity;
import com.mivilia.bobao.BoBaoActivity;
import com.mivilia.vo.Event;
import com.mivilia.team_bigan.Team_biganRoundActivity;
import com.mivilia.team_bigan.Team_biganScoreliveDetailActivity;
import com.mivilia.team_bigan.Team_biganTotalActivity;
import com.mivilia.team_bigan_new.TeamBiganNewDetailActivity;

import com.mivilia.jifenka.HomeJifenkaActivity;
import com.mivilia.scorelive.fenzu.HomeFenzuScoreLiveDetailActivity;
import com.mivilia.usercenter.UserCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.mivilia.standin.Taps.drag;
import static com.mivilia.standin.Taps.shownRow;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.tapRow;
import static org.robolectric.Shadows.shadowOf;

/** Live scores: a stroke-play leaderboard and the team match formats, each opened by its route. */
public class ScoreLiveRoutesTest extends RouteCase {

    @Test
    public void liveScoresOfAMatchShowTheLeaderboard() throws Exception {
        answer("baofen_rank", "{\"response\":\"rank\",\"error\":\"0\",\"message\":\"\",\"scorerank\":{\"realname\":\"Spring open\",\"sid\":12,"
                + "\"lun\":\"1\",\"event_lun_num\":1,\"score_list\":[{\"username\":\"Hou\",\"order\":\"1\",\"total_score\":\"-3\",\"jigou_list\":[{}]},"
                + "{\"username\":\"Gao\",\"order\":\"2\",\"total_score\":\"-1\",\"event_user_id\":\"88\"}]}}");
        final ScoreLiveDetailActivityNew1 live = open(ScoreLiveDetailActivityNew1.class, "event_detail", "12", "");
        await(() -> shows(live, "Spring open"));
        assertTrue(shows(live, "Spring open"));
        final ListView scores = (ListView) live.findViewById(R.id.xListView);
        await(() -> scores.getHeaderViewsCount() > 1);
        ListView board = firstList(scores.getAdapter().getView(1, null, scores));
        assertTrue(rowShows(board, 0, "Hou"));
        // a player's rank, flag, name, club logos, to-par, thru, total and star stand on one line
        ScreenServer.sideBySide((ViewGroup) shownRow(board, 0));
        // the second player's row is shown under the first, and it opens his score card
        tapRow(board, 1);
        android.content.Intent card = shadowOf(live).getNextStartedActivity();
        assertEquals(HomeJifenkaActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("88", card.getStringExtra("event_user_id"));
    }

    @Test
    public void liveScoresWithABannerTurnAndShowARoundHoleByHole() throws Exception {
        answer("baofen_rank", "{\"response\":\"rank\",\"error\":\"0\",\"message\":\"\",\"scorerank\":{\"realname\":\"Spring open\",\"sid\":12,"
                + "\"event_banner\":\"banner.jpg\",\"bobao_id\":\"7\",\"event_video_url\":\"live.mp4\",\"event_lun_num\":2,\"lun_ing\":2,\"fenzhan_par_list\":[{\"par\":\"4|3|5|4|4|3|5|4|4|4|3|5|4|4|3|5|4|4\"}],"
                + "\"score_list\":[{\"username\":\"Hou\",\"order\":\"1\",\"score_1\":[\"4\",\"3\",\"5\"]},{\"username\":\"Tan Wei\"},{\"username\":\"Gu Lin\",\"uid\":5}]}}");
        ActivityController<ScoreLiveDetailActivityNew1> screen = Robolectric.buildActivity(ScoreLiveDetailActivityNew1.class, route("event_detail", "12", "")).setup();
        final ScoreLiveDetailActivityNew1 live = screen.get();
        await(() -> shows(live, "Spring open"));
        assertTrue(shows(live, "Spring open"));
        // the phone is turned: the round tabs show and R1 opens the first round, par above the players, hole by hole
        RuntimeEnvironment.setQualifiers("+land");
        screen.configurationChange();
        tap(live, "R1");
        ListView round = (ListView) ((ViewGroup) live.findViewById(R.id.frame)).getChildAt(0).findViewById(R.id.listView1);
        assertHoleByHole((View) round.getParent());
        View row = shownRow(round, 0);
        assertHoleByHole(row);
        assertEquals("Hou", ((TextView) row.findViewById(R.id.t2)).getText().toString());
        // every player of the round shows: a drag of the page brings the last, who has no card
        View page = live.findViewById(R.id.xListView);
        drag(page, -300);
        tap(round, "Gu Lin");
        assertEquals("暂无详情", ShadowToast.getTextOfLatestToast());
        // the Total tab: a player's rounds stand under the header's R1, R2; the last player opens his page
        tap(live, "Total");
        ListView total = (ListView) ((ViewGroup) live.findViewById(R.id.frame)).getChildAt(0).findViewById(R.id.listView1);
        row = shownRow(total, 0);
        for (int r : new int[] {R.id.tv_r1, R.id.tv_r2}) assertEquals(((View) total.getParent()).findViewById(r).getLeft(), row.findViewById(r).getLeft());
        drag(page, -300);
        tap(total, "Gu Lin");
        assertEquals(UserCenterActivity.class.getName(), shadowOf(live).getNextStartedActivity().getComponent().getClassName());
        // the event's picture beside Top opens its introduction
        tap(live, R.id.iv_icon);
        assertEquals(ScoreLiveIntroActivity.class, ((android.app.LocalActivityManager) ReflectionHelpers.getField(live, "mlam")).getCurrentActivity().getClass());
    }

    @Test
    public void theVideoButtonOpensTheStreamOnce() throws Exception {
        answer("baofen_rank", "{\"response\":\"rank\",\"error\":\"0\",\"message\":\"\",\"scorerank\":{\"realname\":\"Spring open\",\"sid\":12,"
                + "\"event_video_url\":\"live.mp4\",\"event_lun_num\":1,\"score_list\":[{\"username\":\"Hou\"}]}}");
        final ScoreLiveDetailActivityNew1 live = open(ScoreLiveDetailActivityNew1.class, "event_detail", "12", "");
        await(() -> shows(live, "Spring open"));
        tap(live, R.id.scorelive_videl);
        // one screen opens: the ad screen, which plays its ad (none here) and then the stream
        android.content.Intent ad = shadowOf(live).getNextStartedActivity();
        assertEquals(null, shadowOf(live).getNextStartedActivity());
        ((android.media.AudioManager) live.getSystemService(android.content.Context.AUDIO_SERVICE)).setWiredHeadsetOn(true);
        Robolectric.buildActivity(com.mivilia.math.anchor.MediaAdActivity.class, ad).setup();
        assertEquals("live.mp4", shadowOf(live).getNextStartedActivity().getDataString());
    }

    /** The eighteen hole cells (t3..t20) of a par row or player row stand side by side, hole 1 leftmost, in the window. */
    public static void assertHoleByHole(View row) {
        int[] holes = {R.id.t3, R.id.t4, R.id.t5, R.id.t6, R.id.t7, R.id.t8, R.id.t9, R.id.t10, R.id.t11, R.id.t12, R.id.t13,
                R.id.t14, R.id.t15, R.id.t16, R.id.t17, R.id.t18, R.id.t19, R.id.t20};
        View[] cells = new View[18];
        for (int hole = 0; hole < 18; hole++) cells[hole] = row.findViewById(holes[hole]);
        ScreenServer.sideBySide(cells);
    }

    @Test
    public void laidebeiShowsBothTeamsAndTheirScores() throws Exception {
        answer("team_laidebei_heng", "{\"response\":\"laidebei\",\"error\":\"0\",\"message\":\"\",\"list_data\":{\"list_info\":{\"event_name\":\"Cup\","
                + "\"event_left\":\"Red team\",\"event_right\":\"Blue team\",\"event_left_score\":\"7.5\",\"event_right_score\":\"4.5\","
                + "\"event_is_viewscore\":\"Y\",\"shuju_baogao_url\":\"https://report.example/30\",\"fenzhan_list\":[{\"fenzhan_id\":1}]},\"list\":[]}}");
        final LaidebeiActivity cup = open(LaidebeiActivity.class, "event_detail_laidebei", "30", "");
        await(() -> shows(cup, "Red team"));
        assertTrue(shows(cup, "7.5"));
        assertTrue(shows(cup, "Blue team"));
        // 数据报告 opens the event's data report
        tap(cup, "数据报告");
        assertEquals("https://report.example/30", ScreenServer.started(cup, WebUidShareActivity.class).getStringExtra("url"));
        // 刷新 loads the board again: the match that has started since shows
        answer("team_laidebei_heng", "{\"response\":\"laidebei\",\"error\":\"0\",\"message\":\"\",\"list_data\":{\"list_info\":{\"event_name\":\"Cup\"},"
                + "\"list\":[{\"status_text\":\"Hole 9\",\"sub_member\":[{\"duiyuan\":\"Li\"},{\"duiyuan\":\"Wu\"}]}]}}");
        tap(cup, "刷新");
        assertTrue(rowShows((ListView) cup.findViewById(R.id.listView1), 0, "Hole 9"));
        tap(cup, "返回");
        assertTrue(cup.isFinishing());

        // an event that hides its scores shows its introduction, as wide as the page
        answer("team_laidebei_heng", "{\"response\":\"laidebei\",\"error\":\"0\",\"message\":\"\",\"list_data\":{\"list_info\":{\"event_name\":\"Cup\","
                + "\"event_is_viewscore\":\"N\",\"event_content\":\"Rules\"},\"list\":[]}}");
        final LaidebeiActivity about = open(LaidebeiActivity.class, "event_detail_laidebei", "30", "");
        await(() -> shows(about, "Cup"));
        assertTrue(about.findViewById(R.id.webView1).getWidth() > 0);
    }

    @Test
    public void gcctShowsTheTeamsOfTheRound() throws Exception {
        answer("gcct_team_bigan_gcct", "{\"error\":0,\"scorerank\":{\"event_name\":\"GCCT final\",\"is_show_fenzu\":\"N\","
                + "\"score_list\":[{\"rank\":\"1\",\"name\":\"East school\",\"group_score_lun1\":\"70\",\"group_score_lun2\":\"68\",\"group_score_lun3\":\"72\","
                + "\"group_total_score\":\"210\",\"list\":[{\"realname\":\"Ma\"}]}]}}");
        final GCCTActivity gcct = open(GCCTActivity.class, "team_bigan_gcct", "40", "");
        await(() -> shows(gcct, "GCCT final"));
        assertTrue(shows(gcct, "GCCT final"));
        await(() -> shows(gcct, "East school"));
        assertTrue(shows(gcct, "East school"));
        // the school's row shows its rank, name, three rounds and total side by side, one line high
        android.widget.ExpandableListView teams = (android.widget.ExpandableListView) gcct.findViewById(R.id.mEListView);
        android.view.View row = shownRow(teams, 0), name = row.findViewById(R.id.mTvGroupName);
        ScreenServer.sideBySide((ViewGroup) row);
        assertTrue("the row is " + row.getHeight() + " px", row.getHeight() < 2 * name.getHeight());
        // a press on the row keeps its players shown
        tapRow(teams, 0);
        assertTrue(shows(shownRow(teams, 1), "Ma"));
        // Ma's first round stands under the school's
        over(shownRow(teams, 0).findViewById(R.id.mTvGroupR1), shownRow(teams, 1).findViewById(R.id.mTvChildR1));
        tap(gcct, R.id.mIvBack);
        assertTrue(gcct.isFinishing());
    }

    @Test
    public void teamTourShowsTheTeamsOfTheChosenStage() throws Exception {
        answer("team_team_total", "{\"response\":\"team_total\",\"error\":\"0\",\"message\":\"\",\"scorerank\":{\"event_name\":\"Team tour\",\"lun_ing\":\"1\","
                + "\"is_show_fenzu\":\"Y\",\"fenzhan_list\":[{\"fenzhan_id\":\"2\",\"fenzhan_lun\":\"1\"}],"
                + "\"score_list\":[{\"rank\":\"1\",\"name\":\"Harbor team\",\"group_total_score\":\"150\",\"fenzu_list\":[]}]}}");
        final TeamBiganNewDetailActivity tour = open(TeamBiganNewDetailActivity.class, "event_detail_team_cjgt", "50,2", "");
        await(() -> shows(tour, "Team tour"));
        assertTrue(shows(tour, "Team tour"));
        await(() -> shows(tour, "Harbor team"));
        assertTrue(shows(tour, "Harbor team"));
        tap(tour, "分组");
        assertEquals(HomeFenzuScoreLiveDetailActivity.class.getName(), shadowOf(tour).getNextStartedActivity().getComponent().getClassName());
        tap(tour, R.id.iv_back);
        assertTrue(tour.isFinishing());
    }

    @Test
    public void teamTourOfFourRoundsShowsItsPlayersTurned() throws Exception {
        String round = "{\"lun\":\"%1$d\",\"member_list\":[{\"realname\":\"Ma\",\"score\":[],\"color\":[]}]}", stage = "{\"fenzhan_id\":\"%1$d\"}";
        answer("team_team_total", "{\"response\":\"team_total\",\"error\":\"0\",\"message\":\"\",\"scorerank\":{\"event_name\":\"Team tour\",\"lun_ing\":\"1\","
                + "\"fenzhan_list\":[" + String.format(stage, 1) + "," + String.format(stage, 2) + "," + String.format(stage, 3) + "," + String.format(stage, 4) + "],"
                + "\"score_list\":[{\"rank\":\"1\",\"name\":\"Harbor team\",\"fenzu_list\":[[" + String.format(round, 1) + "," + String.format(round, 2) + ","
                + String.format(round, 3) + "," + String.format(round, 4) + "]]}]}}");
        RuntimeEnvironment.setQualifiers("+land");
        final TeamBiganNewDetailActivity tour = open(TeamBiganNewDetailActivity.class, "event_detail_team_cjgt", "50,2", "");
        await(() -> shows(tour, "Harbor team"));
        // the team's player shows under the team in the turned list
        assertTrue(shows(shownRow((android.widget.ExpandableListView) tour.findViewById(R.id.elv_hengping_listView), 1), "Ma"));
    }

    @Test
    public void teamStrokePlayShowsItsTeams() throws Exception {
        answer("baofen_team_bigan", "{\"response\":\"team_bigan\",\"error\":\"0\",\"message\":\"\",\"scorerank\":"
                + "{\"realname\":\"Team stroke cup\",\"sid\":60,\"event_id\":60,\"lun\":\"1\",\"event_lun_num\":2,"
                + "\"score_list\":[{\"rank\":\"1\",\"name\":\"Harbor team\",\"group_total_score\":\"150\",\"list\":[{\"username\":\"Ma\",\"event_user_id\":\"77\"}]}]}}");
        final Team_biganScoreliveDetailActivity match = open(Team_biganScoreliveDetailActivity.class, "event_detail_team_bigan", "60", "");
        await(() -> shows(match, "Team stroke cup"));
        assertTrue(shows(match, "Team stroke cup"));
        // with teams the screen opens on their leaderboard, the list's header
        final ListView scores = (ListView) match.findViewById(R.id.xListView);
        await(() -> scores.getHeaderViewsCount() > 1);
        // the leaderboard is a screen of its own (a window's decor view) in the list's header frame
        android.view.ViewGroup frame = (android.view.ViewGroup) scores.getAdapter().getView(scores.getHeaderViewsCount() - 1, null, scores);
        android.widget.ExpandableListView teams = (android.widget.ExpandableListView) frame.getChildAt(0).findViewById(R.id.ExpandableListView1);
        assertTrue(shows(teams.getExpandableListAdapter().getGroupView(0, false, null, teams), "Harbor team"));
        // the team's player (after the list's header and the team's row) opens his score card
        tapRow(teams, 2);
        android.content.Intent card = shadowOf(match).getNextStartedActivity();
        assertEquals(HomeJifenkaActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("77", card.getStringExtra("event_user_id"));
        // the box before the picture opens the event's introduction
        tap(match, R.id.icon);
        assertEquals(ScoreLiveIntroActivity.class, ((android.app.LocalActivityManager) ReflectionHelpers.getField(match, "mlam")).getCurrentActivity().getClass());
        // opened turned, the screen shows the current round and the start times' box: Time opens them in the header frame, Top the round again, Total the teams' totals
        RuntimeEnvironment.setQualifiers("+land");
        final Team_biganScoreliveDetailActivity turned = open(Team_biganScoreliveDetailActivity.class, "event_detail_team_bigan", "60", "");
        android.app.LocalActivityManager pages = org.robolectric.util.ReflectionHelpers.getField(turned, "mlam");
        await(() -> pages.getCurrentActivity() != null);
        tap(turned, "Time");
        assertEquals(ScoreLiveStarttimeActivity.class, pages.getCurrentActivity().getClass());
        tap(turned, "Top");
        assertEquals(Team_biganRoundActivity.class, pages.getCurrentActivity().getClass());
        tap(turned, "Total");
        assertEquals(Team_biganTotalActivity.class, pages.getCurrentActivity().getClass());
        // with more than four rounds a picker takes the boxes' place: its last entry, TOTAL, shows the totals too
        answer("baofen_team_bigan", "{\"response\":\"team_bigan\",\"error\":\"0\",\"message\":\"\",\"scorerank\":{\"realname\":\"Long cup\",\"event_lun_num\":6,\"lun_ing\":1,\"score_list\":[]}}");
        final Team_biganScoreliveDetailActivity longer = open(Team_biganScoreliveDetailActivity.class, "event_detail_team_bigan", "61", "");
        await(() -> shows(longer, "Long cup"));
        com.mivilia.standin.Taps.choose((android.widget.Spinner) longer.findViewById(R.id.spinner1), 6);
        assertEquals(Team_biganTotalActivity.class, ((android.app.LocalActivityManager) ReflectionHelpers.getField(longer, "mlam")).getCurrentActivity().getClass());
    }

    @Test
    public void teamStrokePlayVideoButtonOpensOneScreen() throws Exception {
        answer("baofen_team_bigan", "{\"response\":\"team_bigan\",\"error\":\"0\",\"message\":\"\",\"scorerank\":{\"realname\":\"Video cup\",\"event_video_url\":\"live.mp4\",\"event_lun_num\":1,\"score_list\":[{\"name\":\"Harbor team\",\"list\":[]}]}}");
        final Team_biganScoreliveDetailActivity match = open(Team_biganScoreliveDetailActivity.class, "event_detail_team_bigan", "60", "");
        await(() -> shows(match, "Video cup"));
        tap(match, R.id.scorelive_videl);
        // only the ad screen opens; it opens the stream itself after its ad
        assertEquals(new android.content.ComponentName(match, com.mivilia.math.anchor.MediaAdActivity.class), shadowOf(match).getNextStartedActivity().getComponent());
        assertEquals(null, shadowOf(match).getNextStartedActivity());
    }

    @Test
    public void teamStrokePlayWithoutItsScoresSaysSoOnTop() throws Exception {
        answer("baofen_team_bigan", "Service busy"); // the scores never come
        final Team_biganScoreliveDetailActivity match = open(Team_biganScoreliveDetailActivity.class, "event_detail_team_bigan", "60", "");
        await(() -> ShadowToast.shownToastCount() == 2); // the ads fail too, each with its toast, in either order
        tap(match, "Top");
        assertEquals("数据加载中，请稍候", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teamStrokePlayOnANineHoleCourseShowsItsRoundTurned() throws Exception {
        answer("baofen_team_bigan", "{\"response\":\"team_bigan\",\"error\":\"0\",\"message\":\"\",\"scorerank\":{\"realname\":\"Nine cup\",\"event_lun_num\":1,\"lun_ing\":1,"
                + "\"fenzhan_par_list\":[{\"par\":\"4|3|5|4|4|3|5|4|3\"}],\"score_list\":[{\"name\":\"Harbor team\",\"list\":[{\"username\":\"Ma\"}]}]}}");
        RuntimeEnvironment.setQualifiers("+land");
        final Team_biganScoreliveDetailActivity match = open(Team_biganScoreliveDetailActivity.class, "event_detail_team_bigan", "60", "");
        android.app.LocalActivityManager pages = ReflectionHelpers.getField(match, "mlam");
        await(() -> pages.getCurrentActivity() != null);
        android.app.Activity round = pages.getCurrentActivity();
        assertEquals(Team_biganRoundActivity.class, round.getClass());
        // hole 9's par is shown, hole 10 has none
        assertEquals("3", ((TextView) round.findViewById(R.id.t11)).getText().toString());
        assertEquals("", ((TextView) round.findViewById(R.id.t12)).getText().toString());
    }

    @Test
    public void teamStrokePlayTurnedShowsTheTeamsTotals() throws Exception {
        String par = "{\"par\":\"4|3|5|4|4|3|5|4|4|4|3|5|4|4|3|5|4|4\"}";
        answer("baofen_team_bigan", "{\"response\":\"team_bigan\",\"error\":\"0\",\"message\":\"\",\"scorerank\":{\"realname\":\"Team stroke cup\",\"event_lun_num\":2,\"lun_ing\":2,"
                + "\"fenzhan_par_list\":[" + par + "," + par + "],"
                + "\"score_list\":[{\"rank\":\"1\",\"name\":\"Harbor team\",\"list\":[{\"username\":\"Ma\"},{\"username\":\"Ouyang Xiaoming\"}]}]}}");
        ActivityController<Team_biganScoreliveDetailActivity> screen = Robolectric.buildActivity(Team_biganScoreliveDetailActivity.class, route("event_detail_team_bigan", "60", "")).setup();
        final Team_biganScoreliveDetailActivity match = screen.get();
        await(() -> shows(match, "Team stroke cup"));
        // the phone is turned: Total, in the round row, shows the teams' totals in the list under it, where a player without a page says so
        RuntimeEnvironment.setQualifiers("+land");
        screen.configurationChange();
        // the round's pars stand over the holes of the rows below: hole 18's par over Ouyang's hole 18
        android.app.Activity round = ((android.app.LocalActivityManager) ReflectionHelpers.getField(match, "mlam")).getCurrentActivity();
        View ouyang = shownRow((ListView) round.findViewById(R.id.ExpandableListView1), 3);
        over(round.findViewById(R.id.t20), ouyang.findViewById(R.id.t20));
        // the first team's row shows in the window right under the par row, not pushed below it by the list's empty header
        View team = shownRow((ListView) round.findViewById(R.id.ExpandableListView1), 1), pars = round.findViewById(R.id.t20);
        int[] teamAt = new int[2], parsAt = new int[2];
        team.getLocationInWindow(teamAt);
        pars.getLocationInWindow(parsAt);
        assertTrue(shows(team, "Harbor team"));
        assertTrue(teamAt[1] + " under " + parsAt[1], teamAt[1] >= parsAt[1] + pars.getHeight() && teamAt[1] + team.getHeight() <= match.getWindow().getDecorView().getHeight());
        tap(match, "Total");
        tap(match, "Ma");
        assertEquals("暂无详情", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void boardsGoBackFromTheIntroductionToTheLeaderboardAndClose() throws Exception {
        answer("baofen_rank", "{\"response\":\"rank\",\"error\":\"0\",\"message\":\"\",\"scorerank\":{\"realname\":\"Spring open\",\"event_lun_num\":1,\"score_list\":[{\"username\":\"Hou\"}]}}");
        RuntimeEnvironment.setQualifiers("+land"); // the picture beside Top, which opens the introduction, shows turned
        final ScoreLiveDetailActivityNew1 live = open(ScoreLiveDetailActivityNew1.class, "event_detail", "12", "");
        await(() -> shows(live, "Spring open"));
        // 返回 on the introduction goes back to the leaderboard, and on the leaderboard closes the board
        android.app.LocalActivityManager pages = ReflectionHelpers.getField(live, "mlam");
        tap(live, R.id.iv_icon);
        assertEquals(ScoreLiveIntroActivity.class, pages.getCurrentActivity().getClass());
        tap(live, "返回");
        assertEquals(com.mivilia.game.scorelive.ScoreliveLeaderboardActivity.class, pages.getCurrentActivity().getClass());
        tap(live, "返回");
        assertTrue(live.isFinishing());
        // the team board's 返回 does the same
        answer("baofen_team_bigan", "{\"response\":\"team_bigan\",\"error\":\"0\",\"message\":\"\",\"scorerank\":{\"realname\":\"Team stroke cup\",\"event_lun_num\":2,"
                + "\"score_list\":[{\"name\":\"Harbor team\",\"list\":[{\"username\":\"Ma\"}]}]}}");
        final Team_biganScoreliveDetailActivity match = open(Team_biganScoreliveDetailActivity.class, "event_detail_team_bigan", "60", "");
        await(() -> shows(match, "Team stroke cup"));
        pages = ReflectionHelpers.getField(match, "mlam");
        tap(match, "简介");
        assertEquals(ScoreLiveIntroActivity.class, pages.getCurrentActivity().getClass());
        tap(match, "返回");
        assertEquals(com.mivilia.team_bigan.Team_biganLeaderboardActivity.class, pages.getCurrentActivity().getClass());
        tap(match, "返回");
        assertTrue(match.isFinishing());
    }

    @Test
    public void introductionSignsUpForItsOwnEvent() throws Exception {
        answer("baofen_rank", "{\"response\":\"rank\",\"error\":\"0\",\"message\":\"\",\"scorerank\":{\"realname\":\"Spring open\",\"event_id\":12,"
                + "\"event_is_baoming\":\"Y\",\"event_lun_num\":1,\"score_list\":[{\"username\":\"Hou\"}]}}");
        RuntimeEnvironment.setQualifiers("+land"); // the picture beside Top, which opens the introduction, shows turned
        final ScoreLiveDetailActivityNew1 live = open(ScoreLiveDetailActivityNew1.class, "event_detail", "12", "");
        await(() -> shows(live, "Spring open"));
        tap(live, R.id.iv_icon);
        tap(live, "参加");
        assertTrue(ScreenServer.started(live, com.mivilia.iamhere.IAmHereApplyActivity.class).getStringExtra("form_url").endsWith("=12"));
    }

    @Test
    public void teamMatchOfAListedEventShowsItsResults() throws Exception {
        String info = "\"list_info\":{\"event_name\":\"Duel\",\"event_left\":\"North five\",\"event_right\":\"South five\"}";
        answer("team_small", "{\"response\":\"small\",\"error\":\"0\",\"message\":\"\",\"list_data\":{" + info + ",\"list_data\":{\"list\":[]}}}");
        answer("team_heng", "{\"response\":\"heng\",\"error\":\"0\",\"message\":\"\",\"list_data\":{" + info + ",\"list_data\":{\"list\":[]}}}");
        answer("team_shuban", "{\"response\":\"shuban\",\"error\":\"0\",\"message\":\"\",\"list_data\":{" + info + ",\"list_data\":{\"list\":[]}}}");
        Event event = new Event();
        event.uid = 70;
        event.event_type = "T";
        ScoreLiveLink.link(host, event);
        final TeamActivity team = next(host, TeamActivity.class);
        await(() -> shows(team, "North five"));
        assertTrue(shows(team, "North five"));
        assertTrue(shows(team, "South five"));
        // 排名 turns the scores into the ranking, and the button, now 成绩, turns them back
        ViewGroup frame = (ViewGroup) team.findViewById(R.id.fl);
        tap(team, "排名");
        assertEquals(View.VISIBLE, frame.getChildAt(2).getVisibility());
        assertEquals(View.GONE, frame.getChildAt(1).getVisibility());
        tap(team, "成绩");
        assertEquals(View.GONE, frame.getChildAt(2).getVisibility());
        assertEquals(View.VISIBLE, frame.getChildAt(1).getVisibility());
    }

    @Test
    public void zhonghanEventShowsItsPageAndSwitchesToTheRanking() throws Exception {
        Event event = new Event();
        event.event_url = "https://live.example/zh?w=";
        ScoreLiveLink.link(host, event);
        final ZhonghanActivity live = next(host, ZhonghanActivity.class);
        android.webkit.WebView page = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) live.findViewById(R.id.webView1)).getView();
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("&size=small"));
        assertTrue(live.findViewById(R.id.webView1).getWidth() > 0 && live.findViewById(R.id.webView1).getHeight() > 0);
        // 排名 loads the page's ranking order; the button, now 成绩, loads the scores again
        tap(live, "排名");
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("&order=1&size=small"));
        tap(live, "成绩");
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("&size=small"));
    }

    @Test
    public void holeMatchShowsTheEventAndItsDays() throws Exception {
        String board = "{\"response\":\"bidong\",\"error\":\"0\",\"message\":\"\",\"list_data\":{\"event_info\":"
                + "{\"event_name\":\"Hole match\",\"event_is_start\":\"y\",\"event_is_sex\":\"y\",\"bobao_id\":\"7\",\"fenzhan_lun\":\"1\",\"fenzhan_list\":[{\"fenzhan_id\":\"2\",\"fenzhan_lun\":\"1\",\"fenzhan_name\":\"Day 1\"}],"
                + "\"par\":[]},\"score_list\":[" + String.join(",", java.util.Collections.nCopies(12, "{\"sub_member\":[{\"left\":{\"realname\":\"Lu Feng\"},\"right\":{\"realname\":\"Qi Ming\"},\"tongji\":[]}]}")) + "]}}";
        answer("bidong_bidong", board);
        final ScoreLiveGerenHoleDetailActivity match = open(ScoreLiveGerenHoleDetailActivity.class, "event_detail_bidong", "80", "");
        await(() -> shows(match, "Day 1"));
        assertTrue(shows(match, "Hole match"));
        assertTrue(shows(match, "Day 1"));
        // twelve matches: the list has room under the rows above it, and 播报, below the page's other controls, opens broadcast 7
        final ListView matches = (ListView) match.findViewById(R.id.listView1);
        assertTrue(rowShows(matches, 0, "Lu Feng"));
        tap(shownRow(matches, 0), "Lu Feng");
        assertEquals("暂无详情", ShadowToast.getTextOfLatestToast());
        tap(match, "播报");
        assertEquals("7", ScreenServer.started(match, BoBaoActivity.class).getStringExtra("bobao_id"));
        // the tip closes by its word; the group badge opens the group picker, and 女子组 loads that group's matches
        tap(match, R.id.top_btn);
        assertEquals(View.GONE, match.findViewById(R.id.top_btn).getVisibility());
        answer("bidong_bidong", board.replace("Lu Feng", "Wu Jing"));
        choosesTheWomensGroup(match, matches, "Wu Jing");
        match.onBackPressed(); // back clears the boards' shared group and cache for the tests after
        // an event not yet started shows its introduction, with room, in place of the list
        answer("bidong_bidong", board.replace("\"event_is_start\":\"y\"", "\"event_is_start\":\"N\",\"event_content\":\"Rules\""));
        final ScoreLiveGerenHoleDetailActivity early = open(ScoreLiveGerenHoleDetailActivity.class, "event_detail_bidong", "80", "");
        await(() -> early.findViewById(R.id.ll_info).getVisibility() == View.VISIBLE);
        View intro = early.findViewById(R.id.webView1);
        assertTrue(intro.getWidth() > 0 && intro.getHeight() > 0);
        early.onBackPressed();
    }

    /** Presses a hole board's group badge and, in its picker, 女子组: that group's matches load, the first one's player being name. */
    private void choosesTheWomensGroup(android.app.Activity board, ListView matches, String name) throws Exception {
        // the window is shown, as on a phone (Robolectric leaves it GONE, and a spinner's popup closes at a layout in a window not shown)
        ReflectionHelpers.callInstanceMethod(board.getWindow().getDecorView().getViewRootImpl(), "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        tap(board, R.id.tv_team_type);
        tapRow((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), 2);
        await(() -> shows(rows(matches).getView(0, null, matches), name));
        assertTrue(shows(shownRow(matches, 0), name));
    }

    @Test
    public void holeMatchTurnedShowsEachHoleOfBothPairs() throws Exception {
        String none = "{\"text\":\"\"}", holes = String.join(",", java.util.Collections.nCopies(17, none)), pair = "{\"left\":{\"realname\":\"%s\"},\"right\":{\"realname\":\"Qi Ming\"},\"tongji\":[%s,%s]}";
        String match = "{\"sub_member\":[" + String.format(pair, "Lu Feng", "{\"text\":\"1UP\",\"color\":\"1\"}", holes) + "," + String.format(pair, "Wang", "%s", holes) + "]}";
        String board = "{\"response\":\"bidong\",\"error\":\"0\",\"message\":\"\",\"list_data\":{\"event_info\":{\"event_name\":\"Hole match\",\"event_is_start\":\"y\",\"event_is_sex\":\"y\",\"bobao_id\":\"7\","
                + "\"fenzhan_lun\":\"1\",\"fenzhan_list\":[{\"fenzhan_id\":\"2\",\"fenzhan_name\":\"Day 1\"},{\"fenzhan_id\":\"3\",\"fenzhan_name\":\"Day 2\"}],\"par\":[" + String.join(",", java.util.Collections.nCopies(18, "\"5\""))
                + "]},\"score_list\":[" + String.format(match, "{\"text\":\"1UP\",\"color\":\"2\"}") + "," + String.join(",", java.util.Collections.nCopies(11, String.format(match, none))) + "]}}";
        answer("bidong_bidong", board);
        User.scorelive_detail_hasinit = false; // a new user, who has not closed the tip
        ActivityController<ScoreLiveGerenHoleDetailActivity> screen = Robolectric.buildActivity(ScoreLiveGerenHoleDetailActivity.class, route("event_detail_bidong", "80", "")).setup();
        await(() -> rows((ListView) screen.get().findViewById(R.id.listView1)) != null);
        // the phone is turned: the board is made again in its turned layout, the pars above the matches
        RuntimeEnvironment.setQualifiers("+land");
        screen.configurationChange().visible(); // Robolectric leaves a recreated activity's window unadded
        final ScoreLiveGerenHoleDetailActivity turned = screen.get();
        final ListView matches = (ListView) turned.findViewById(R.id.listView1);
        await(() -> rows(matches) instanceof ScoreLiveGerenLeaderboardAdapterForH);
        assertTrue(shows(turned.findViewById(R.id.pars), "5"));
        // the first match's second pair, which leads the first hole, shows its lead there, its hole 9 under the first pair's; its player's name is pressed
        View second = shownRow(matches, 0).findViewById(R.id.TableRow05);
        assertTrue(shows(second, "1UP"));
        assertEquals(shownRow(matches, 0).findViewById(R.id.TableRow01).findViewById(R.id.up9).getLeft(), second.findViewById(R.id.up9).getLeft());
        // hole 9's par stands over hole 9 in the rows below
        over(turned.findViewById(R.id.pars).findViewById(R.id.TextView09), second.findViewById(R.id.up9));
        tap(shownRow(matches, 0), "Wang");
        assertEquals("暂无详情", ShadowToast.getTextOfLatestToast());
        // the matches after it, scrolled into rows the list makes again, show no lead mark where their second pair leads none
        for (int p = 1; p < 4; p++)
            assertTrue("match " + p, !(shownRow(matches, p).findViewById(R.id.TableRow05).findViewById(R.id.up1).getBackground() instanceof android.graphics.drawable.BitmapDrawable));
        // under the twelve matches: Day 2 and 刷新 load the board again, 播报 opens the broadcast, the tip closes
        for (String[] press : new String[][] {{"Day 2", "Chen"}, {"刷新", "Lin"}}) {
            answer("bidong_bidong", board.replace("Lu Feng", press[1]));
            tap(turned, press[0]);
            await(() -> shows(rows(matches).getView(0, null, matches), press[1]));
            assertTrue(shows(shownRow(matches, 0), press[1]));
        }
        tap(turned, "播报");
        assertEquals("7", ScreenServer.started(turned, BoBaoActivity.class).getStringExtra("bobao_id"));
        tap(turned, "横屏查看每洞成绩，点此关闭");
        assertEquals(View.GONE, turned.findViewById(R.id.top_btn).getVisibility());
        // the matches take the larger part of the window, the buttons under them the rest
        assertTrue(matches.getHeight() + " of " + turned.getWindow().getDecorView().getHeight(), matches.getHeight() > turned.getWindow().getDecorView().getHeight() / 2);
        // the group badge's picker stays open in the shown window, and 女子组 loads that group's matches
        answer("bidong_bidong", board.replace("Lu Feng", "Fan"));
        choosesTheWomensGroup(turned, matches, "Fan");
        turned.onBackPressed();
        screen.pause().stop().destroy(); // its shown window, with a list scrolled, would draw on and on under Robolectric
        // a match not yet started, turned: its introduction has room, and 报名 opens the sign-ups
        answer("bidong_bidong", board.replace("\"event_is_start\":\"y\"", "\"event_is_start\":\"N\",\"event_content\":\"Rules\""));
        final ScoreLiveGerenHoleDetailActivity early = open(ScoreLiveGerenHoleDetailActivity.class, "event_detail_bidong", "80", "");
        await(() -> early.findViewById(R.id.ll_info).getVisibility() == View.VISIBLE);
        View intro = early.findViewById(R.id.webView1);
        assertTrue(intro.getWidth() > 0 && intro.getHeight() > 0);
        tap(early, "报名");
        assertTrue(ScreenServer.started(early, com.mivilia.math.Mathcenter_1Activity.class) != null);
        early.onBackPressed();
        User.scorelive_detail_hasinit = false; // as a new start (WelcomeActivity) leaves it, for the tests after
    }

    @Test
    public void holeLeaderboardListsTheMatchesItIsGiven() throws Exception {
        com.mivilia.game.bidong.GerenHole pair = new com.mivilia.game.bidong.GerenHole(), match = new com.mivilia.game.bidong.GerenHole(), board = new com.mivilia.game.bidong.GerenHole();
        pair.left = new com.mivilia.game.bidong.GerenHole();
        pair.left.realname = "Lu Feng";
        pair.right = new com.mivilia.game.bidong.GerenHole();
        pair.right.realname = "Qi Ming";
        match.final_type = "";
        match.sub_member = new java.util.ArrayList<>(java.util.Collections.singletonList(pair));
        board.score_list = new java.util.ArrayList<>(java.util.Collections.singletonList(match));
        android.app.Activity leaders = Robolectric.buildActivity(com.mivilia.game.bidong.ScoreLiveGerenHoleLeaderboardActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), com.mivilia.game.bidong.ScoreLiveGerenHoleLeaderboardActivity.class).putExtra("sl", board).putExtra("sid", 3)).setup().get();
        ListView matches = (ListView) leaders.findViewById(R.id.listView1);
        assertTrue(rowShows(matches, 0, "Lu Feng"));
        assertTrue(shows(shownRow(matches, 0), "Qi Ming"));
    }

    /** The first list inside view: the score table that the screen shows as its list header. */
    /** The cell above stands over the cell below: their left edges in the window within 2 px. */
    private static void over(View above, View below) {
        int[] top = new int[2], bottom = new int[2];
        above.getLocationInWindow(top);
        below.getLocationInWindow(bottom);
        assertTrue(top[0] + " over " + bottom[0], Math.abs(top[0] - bottom[0]) <= 2);
    }

    private static ListView firstList(android.view.View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = firstList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
