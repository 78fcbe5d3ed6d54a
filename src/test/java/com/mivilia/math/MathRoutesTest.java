/*
 * Walks the match-centre screens through RouteCase helpers. Each test either queues answers in the
 * order the screens will ask (enqueue) or registers them by action name (answer) so that repeated
 * requests are served. It then opens a screen by its route and taps labels, rows and ids. The
 * checks cover rows shown, requests taken and activities started. Screens that a tap starts are
 * fetched with next and driven by the later steps. firstTab finds the centre's list fragment,
 * which the awaits poll for.
 */
package com.mivilia.math;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import com.mivilia.LoginActivity;
import com.mivilia.R;
import com.mivilia.RouteCase;
import com.mivilia.User;
import com.mivilia.community.CommunityReleaseActivity;
import com.mivilia.game.scorelive.ScoreLiveDetailActivityNew1;
import com.mivilia.math.anchor.MediaAdActivity;
import com.mivilia.math.anchor.MediaAudioActivity;
import com.mivilia.standin.AppServer;
import com.mivilia.standin.ScreenServer;
import com.mivilia.vo.User_info;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import static com.mivilia.standin.Taps.drag;
import static com.mivilia.standin.Taps.shownRow;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.tapRow;
import static com.mivilia.standin.Taps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The match centre: open sign-ups, a match's page and its sign-up list, sub-stations and a wild-card board, the event room, the year of a tab, an event's anchors and audio. */
public class MathRoutesTest extends RouteCase {

    @Test
    public void openSignUpsAreListedAndARowOpensItsMatch() throws Exception {
        // One open event, id 55, under the apply_ing response.
        server.enqueue("{\"response\":\"apply_ing\",\"error\":\"0\",\"message\":\"\",\"list_data\":["
                + "{\"event_id\":55,\"event_name\":\"City open\",\"event_city\":\"Xiamen\"}]}");
        Mathcenter_1Activity signUps = open(Mathcenter_1Activity.class, "event_apply_list", "", "");
        assertTrue(rowShows(xlist(signUps), 0, "City open"));
        assertEquals("apply_ing", server.takeRequest().query("ac"));
        // On this list the tap position runs one ahead of the index that rowShows reads, as in the
        // other list taps of this class. The plain station list below taps at 0.
        tapRow(xlist(signUps), 1);
        assertEquals("55", shadowOf(signUps).getNextStartedActivity().getStringExtra("event_id"));

        // after 查看更多 has brought page 2, a new search asks page 1 and shows its rows alone
        server.enqueue("{\"response\":\"apply_ing\",\"error\":\"0\",\"message\":\"\",\"list_data\":[{\"event_id\":56,\"event_name\":\"Lake cup\"}]}");
        // The first 查看更多 asks for page 2 and adds its row after the first, at index 1.
        tap(signUps, "查看更多");
        assertTrue(rowShows(xlist(signUps), 1, "Lake cup"));
        assertEquals("2", server.takeRequest().query("page"));
        tap(signUps, "Lake cup"); // page 2's row shows and opens its match
        assertEquals("56", shadowOf(signUps).getNextStartedActivity().getStringExtra("event_id"));
        server.enqueue("{\"response\":\"apply_ing\",\"error\":\"0\",\"message\":\"\",\"list_data\":[{\"event_id\":57,\"event_name\":\"Sanya open\"}]}");
        type(signUps, R.id.edit_search, "Sanya");
        tap(signUps, "搜索");
        // A new search starts over at page 1.
        assertEquals("1", server.takeRequest().query("page"));
        await(() -> shows(signUps, "Sanya open"));
        // Only the search's one row remains, so the rows of the earlier pages were dropped.
        assertEquals(1, rows(xlist(signUps)).getCount());
        // a pull after 查看更多 shows page 1, and the next 查看更多 asks page 2 again
        server.enqueue("{\"response\":\"apply_ing\",\"error\":\"0\",\"message\":\"\",\"list_data\":[{\"event_id\":58,\"event_name\":\"Hill cup\"}]}");
        tap(signUps, "查看更多");
        // After the search, 查看更多 again asks for page 2, counted from the search's page 1.
        assertEquals("2", server.takeRequest().query("page"));
        await(() -> shows(signUps, "Hill cup"));
        server.enqueue("{\"response\":\"apply_ing\",\"error\":\"0\",\"message\":\"\",\"list_data\":[{\"event_id\":55,\"event_name\":\"City open\"}]}");
        // A 300-pixel drag pulls the list to refresh. It asks for page 1 and drops the page-2 row.
        drag(xlist(signUps), 300);
        assertEquals("1", server.takeRequest().query("page"));
        await(() -> !shows(signUps, "Hill cup"));
        tap(signUps, "查看更多");
        // The pull reset the counter, so this 查看更多 asks for page 2, not 3.
        assertEquals("2", server.takeRequest().query("page"));
    }

    @Test
    public void aSearchAfterAPullAsksForNoDate() throws Exception {
        // Registered by action, so the same answer serves all four requests this test makes.
        answer("event_apply_ing", "{\"response\":\"apply_ing\",\"error\":\"0\",\"message\":\"\",\"list_data\":[{\"event_id\":55,\"event_name\":\"City open\"}]}");
        Mathcenter_1Activity signUps = open(Mathcenter_1Activity.class, "event_apply_list", "", "");
        assertTrue(rowShows(xlist(signUps), 0, "City open"));
        tap(signUps, "时间");
        // Confirming the time dialog sets a date filter that the next search sends.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        tap(signUps, "搜索");
        drag(xlist(signUps), 300); // the pull shows 时间 again
        await(() -> shows(signUps, "时间"));
        tap(signUps, "搜索");
        // Four requests are taken in order: the opening load, the dated search, the pull and the
        // search after the pull.
        AppServer.Request[] asked = new AppServer.Request[4];
        for (int i = 0; i < 4; i++) asked[i] = server.takeRequest();
        assertFalse(asked[1].query("apply_time").isEmpty());
        // After the pull, the search sends the date filter empty.
        assertEquals("", asked[3].query("apply_time"));
    }

    @Test
    public void matchPageShowsTheMatchAndOpensItsSignUpList() throws Exception {
        // The detail answer carries the sign-up name that the page is checked for. The user-select
        // action is answered with an empty object.
        answer("baoming_baoming_detail", ok("{\"info\":{\"event_id\":\"55\",\"event_name\":\"City open\",\"event_baoming_name\":\"City open 2026\","
                + "\"event_is_show_baoming_num\":\"Y\",\"uid_is_baoming\":\"Y\",\"baoming_is_click_list\":\"Y\",\"is_login\":\"Y\","
                + "\"baoming_count_number\":\"1\",\"baoming_comment_number\":\"0\"}}"));
        answer("baoming_baoming_select_user", ok("{}"));
        final MathcenterDetailActivity match = open(MathcenterDetailActivity.class, "event_apply", "55", "");
        await(() -> shows(match, "City open 2026"));
        assertTrue(shows(match, "City open 2026"));

        tap(match, R.id.canyu_btn);
        // canyu_btn starts the login screen here.
        assertEquals(LoginActivity.class.getName(), shadowOf(match).getNextStartedActivity().getComponent().getClassName());

        answer("baoming_baoming_apply_list", "{\"response\":\"list\",\"error\":\"0\",\"message\":\"\",\"list_data\":"
                + "{\"apply_data\":[{\"uid\":\"9\",\"realname\":\"Qian\",\"apply_time\":\"May 1\"}]}}");
        // baoming_btn opens the entrants list. Its request is answered by the apply_list reply
        // registered just above.
        tap(match, R.id.baoming_btn);
        MathCanyuListActivity entrants = next(match, MathCanyuListActivity.class);
        assertTrue(rowShows((ListView) entrants.findViewById(R.id.listview), 0, "Qian"));
    }

    @Test
    public void subStationsAreListedAndOneOpensItsLiveScores() throws Exception {
        // Two legs of event 12: a plain leg with fz_id 3, and a leg with fz_id 4 marked
        // fenzhan_is_waika Y.
        server.enqueue(ok("{\"list_data\":[{\"fz_id\":3,\"sid\":12,\"fenz_name\":\"Leg 3\",\"field_name\":\"Hill course\"},"
                + "{\"fz_id\":4,\"sid\":12,\"fenz_name\":\"Wild card\",\"fenzhan_is_waika\":\"Y\"}]}"));
        Math_FenzhanlistActivity stations = open(Math_FenzhanlistActivity.class, "fenzhan_list", "12", "banner");
        final ListView list = (ListView) stations.findViewById(R.id.math2list2);
        assertTrue(rowShows(list, 0, "Leg 3"));
        assertEquals("12", server.takeRequest().query("event_id"));
        // This plain list is tapped at 0, the same index that rowShows reads.
        tapRow(list, 0);
        android.content.Intent live = shadowOf(stations).getNextStartedActivity();
        assertEquals(ScoreLiveDetailActivityNew1.class.getName(), live.getComponent().getClassName());
        // fz_id travels as an int extra, so it is read with getIntExtra and a default of 0.
        assertEquals(3, live.getIntExtra("fz_id", 0));

        // a wild-card leg's row, pressed away from its button, opens its board too
        tap(shownRow(list, 1), "Wild card");
        assertEquals(4, shadowOf(stations).getNextStartedActivity().getIntExtra("fz_id", 0));

        // a wild-card leg's 外卡赛 opens its board, a line a player; 刷新 asks for it again and shows the answer, 图片 its page, 返回 closes it
        okhttp3.mockwebserver.MockWebServer pictures = ScreenServer.pictures(300, 2000);
        // Two board answers are queued: the first for opening the board and the second for the
        // first 刷新. Only the first has sign-up state 1 and a picture.
        server.enqueue("{\"response\":\"ok\",\"error\":\"0\",\"message\":\"\",\"scorerank\":{\"realname\":\"Wild card board\",\"event_is_baoming\":\"Y\",\"event_baoming_state\":\"1\","
                + "\"event_baoming_pic\":\"" + pictures.url("/code.png") + "\",\"lun_num\":2,\"score_list\":[{\"order\":\"1\",\"username\":\"Zhou\",\"score_status\":\"Q\",\"total_score\":\"70\"}]}}");
        server.enqueue("{\"response\":\"ok\",\"error\":\"0\",\"message\":\"\",\"scorerank\":{\"realname\":\"Wild card board, round 2\",\"event_is_baoming\":\"N\",\"event_baoming_state\":\"0\"}}");
        tap(shownRow(list, 1), "外卡赛");
        final MathcenterActivityNew board = next(stations, MathcenterActivityNew.class);
        await(() -> shows(board, "Wild card board"));
        // The board's request names the leg whose 外卡赛 was tapped.
        assertEquals("4", server.takeRequest().query("fz_id"));
        // On this board the first player sits at row 1, for shownRow here and for rowShows below.
        View player = shownRow((ListView) board.findViewById(R.id.mode2), 1);
        ScreenServer.sideBySide(player.findViewById(R.id.t1), player.findViewById(R.id.t2), player.findViewById(R.id.t4), player.findViewById(R.id.t5));
        // registered, 简介's 报名成功 shows the registration code, a tall picture, and 关闭 under it closes it
        com.mivilia.tool.tool.memoryCache = new com.mivilia.tool.imagecache.ImageMemoryCache(board); // as the welcome screen sets it
        tap(board, "简介");
        tap(board, "报名成功");
        // The picture comes from the picture server, so the dialog's image view shows up only
        // after a wait.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.imageView1) != null);
        android.app.Dialog code = ShadowDialog.getLatestDialog();
        tap(code.findViewById(R.id.imageView1));
        assertFalse(code.isShowing());
        // The cache goes back to null and the picture server is shut, so that the later test that
        // needs no cache starts without one.
        com.mivilia.tool.tool.memoryCache = null;
        pictures.shutdown();
        tap(board, "刷新");
        await(() -> shows(board, "Wild card board, round 2"));
        assertEquals("fenzhan_detail", server.takeRequest().query("ac"));
        assertTrue(shows(board, "Wild card board, round 2"));
        // a one-round board whose player has no hole scores yet (no score_sub) shows the player
        server.enqueue("{\"response\":\"ok\",\"error\":\"0\",\"message\":\"\",\"scorerank\":{\"realname\":\"Final round\",\"event_is_baoming\":\"N\",\"event_baoming_state\":\"0\","
                + "\"lun_num\":1,\"score_list\":[{\"order\":\"1\",\"username\":\"Wu\",\"score_status\":\"F\",\"total_score\":\"0\",\"par\":\"4|3|5|4\"}]}}");
        // The third board answer is read by this second 刷新.
        tap(board, "刷新");
        await(() -> shows(board, "Final round"));
        assertTrue(rowShows((ListView) board.findViewById(R.id.mode2), 1, "Wu"));
        tap(board, "图片");
        // A positive width shows that the picture view was laid out after 图片.
        assertTrue(board.findViewById(R.id.mode3).getWidth() > 0);
        tap(board, "返回");
        assertTrue(board.isFinishing());
    }

    @Test
    public void subStationsThatDoNotComeAsJsonEndTheBusyDialog() throws Exception {
        // An HTML body cannot be parsed as JSON; the screen still has to close its busy dialog.
        server.enqueue("<html>busy</html>");
        open(Math_FenzhanlistActivity.class, "fenzhan_list", "12", "banner");
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRegistrationPictureThatDoesNotComeCanBeAskedForAgain() throws Exception {
        server.enqueue(ok("{\"list_data\":[{\"fz_id\":4,\"sid\":12,\"fenz_name\":\"Wild card\",\"fenzhan_is_waika\":\"Y\"}]}"));
        // The picture URL is a bare name that no server in this test serves.
        server.enqueue("{\"response\":\"ok\",\"error\":\"0\",\"message\":\"\",\"scorerank\":{\"realname\":\"Wild card board\",\"event_is_baoming\":\"Y\",\"event_baoming_state\":\"1\","
                + "\"event_baoming_pic\":\"code.png\",\"lun_num\":2,\"score_list\":[{\"order\":\"1\",\"username\":\"Zhou\",\"score_status\":\"Q\",\"total_score\":\"70\"}]}}");
        Math_FenzhanlistActivity stations = open(Math_FenzhanlistActivity.class, "fenzhan_list", "12", "banner");
        ListView list = (ListView) stations.findViewById(R.id.math2list2);
        assertTrue(rowShows(list, 0, "Wild card"));
        tap(shownRow(list, 0), "外卡赛");
        final MathcenterActivityNew board = next(stations, MathcenterActivityNew.class);
        await(() -> shows(board, "Wild card board"));
        tap(board, "简介");
        tap(board, "报名成功"); // no image cache yet: the picture does not come
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        tap(board, "报名成功");
        // Each try has to end with the dialog closed. The second tap checks that a failed first
        // try leaves the screen able to ask again.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eventRoomShowsTheEvent() throws Exception {
        // The event has an empty event_pic and no topics.
        server.enqueue("{\"response\":\"event_detail\",\"error\":\"0\",\"message\":\"\",\"detail_data\":{\"detail_info\":"
                + "{\"event_id\":5,\"event_name\":\"Club forum\",\"event_content\":\"Rules and talk\",\"event_pic\":\"\"},\"topic_list\":[]}}");
        final EventRoomActivity room = open(EventRoomActivity.class, "golf_forum_detail", "5", "");
        await(() -> shows(room, "Rules and talk"));
        assertEquals("5", server.takeRequest().query("event_id"));
        assertTrue(shows(room, "Club forum"));

        // 发表评论 asks a guest to log in, and opens the post form on the event for a member
        tap(room, "发表评论");
        assertEquals(LoginActivity.class.getName(), shadowOf(room).getNextStartedActivity().getComponent().getClassName());
        // A static user is set so that the screen treats the visitor as a member.
        User.user = new User_info();
        tap(room, "发表评论");
        android.content.Intent post = shadowOf(room).getNextStartedActivity();
        assertEquals(CommunityReleaseActivity.class.getName(), post.getComponent().getClassName());
        // The post form gets the event name between # signs with a trailing space, under the extra
        // key @.
        assertEquals("#Club forum# ", post.getStringExtra("@"));
    }

    @Test
    public void matchCentreListsTheEventsOfItsTabAndOneOpensItsRoute() throws Exception {
        // The first answer gives the tab menu and the second the tab's events. event_go_action and
        // event_go_value route the row to the match page of event 5.
        server.enqueue("{\"response\":\"event_list_index\",\"error\":\"0\",\"message\":\"\",\"list_data\":{\"event_data\":[],"
                + "\"menu_list\":[{\"name\":\"All\",\"value\":\"1\"}]}}");
        server.enqueue("{\"response\":\"event_list_index\",\"error\":\"0\",\"message\":\"\",\"list_data\":{\"event_data\":[{\"name\":\"May\","
                + "\"info\":{\"event_id\":5,\"event_name\":\"Spring open\",\"event_go_action\":\"event_apply\",\"event_go_value\":\"5\"}}]}}");
        final Mathcenter_2_ActivityNew centre = open(Mathcenter_2_ActivityNew.class, "event_list", "3", "");
        // The fragment is added only after the menu arrives, so the wait is for it to appear.
        await(() -> firstTab(centre) != null);
        // The request carries the category given as the route value, 3.
        assertEquals("3", server.takeRequest().query("event_cate"));
        MathcenterLevelSearchFrafment tab = firstTab(centre);
        ListView list = (ListView) tab.getView().findViewById(R.id.xListView1);
        assertTrue(rowShows(list, 0, "Spring open"));
        tapRow(list, 1);
        android.content.Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(MathcenterDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("event_id"));
    }

    @Test
    public void aTabWithAFewEventsShowsNoEmptyPicture() throws Exception {
        server.enqueue("{\"response\":\"event_list_index\",\"error\":\"0\",\"message\":\"\",\"list_data\":{\"event_data\":[],"
                + "\"menu_list\":[{\"name\":\"All\",\"value\":\"1\"}]}}");
        server.enqueue("{\"response\":\"event_list_index\",\"error\":\"0\",\"message\":\"\",\"list_data\":{\"event_data\":[{\"name\":\"May\","
                + "\"info\":{\"event_id\":5,\"event_name\":\"Spring open\"}}]}}");
        final Mathcenter_2_ActivityNew centre = open(Mathcenter_2_ActivityNew.class, "event_list", "3", "");
        await(() -> firstTab(centre) != null);
        View tab = firstTab(centre).getView();
        assertTrue(rowShows((ListView) tab.findViewById(R.id.xListView1), 0, "Spring open"));
        // An await whose condition is already true is used only for its waiting step, before the
        // empty picture's visibility is read.
        await(() -> true);
        assertEquals(View.GONE, tab.findViewById(R.id.imgNulll).getVisibility());
    }

    @Test
    public void aLaterTabsYearReloadsTheEventsOfThatYear() throws Exception {
        // Registered by action, so every reload gets the same two menu tabs and two years.
        answer("event_event_list_index", "{\"response\":\"event_list_index\",\"error\":\"0\",\"message\":\"\",\"list_data\":{\"event_data\":[],"
                + "\"menu_list\":[{\"name\":\"Now\",\"value\":\"1\"},{\"name\":\"Past\",\"value\":\"2\"}],"
                + "\"year_list\":[{\"name_cn\":\"2026\",\"name_en\":\"2026\",\"value\":\"2026\"},{\"name_cn\":\"2025\",\"name_en\":\"2025\",\"value\":\"2025\"}]}}");
        final Mathcenter_2_ActivityNew centre = open(Mathcenter_2_ActivityNew.class, "event_list", "3", "");
        await(() -> firstTab(centre) != null);
        // the year shows on the tabs after the first; its list's pick sets the year and reloads the tabs
        tap(centre, "Past");
        tap(centre, R.id.relative_year);
        // The year list opens as a popup window, found through the application's shadow.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "2025");
        await(() -> "2025".equals(centre.mYear.getText().toString()));
        assertEquals("2025", centre.mYear.getText().toString());
        AppServer.Request reload;
        // Requests are taken until one asks for the chosen year. A null from takeRequest ends the
        // loop, and the assertion below then reports it.
        do {
            reload = server.takeRequest();
        } while (reload != null && !"2025".equals(reload.query("event_year")));
        assertTrue("no list of 2025 asked for", reload != null);

        tap(centre, "返回");
        assertTrue(centre.isFinishing());
    }

    @Test
    public void anEventWithMediaOpensItsAnchorsAndItsAudio() throws Exception {
        server.enqueue("{\"response\":\"event_list_index\",\"error\":\"0\",\"message\":\"\",\"list_data\":{\"event_data\":[],"
                + "\"menu_list\":[{\"name\":\"All\",\"value\":\"1\"}]}}");
        // This row has an audio URL and no route fields, and tapping it opens the anchors screen.
        server.enqueue("{\"response\":\"event_list_index\",\"error\":\"0\",\"message\":\"\",\"list_data\":{\"event_data\":[{\"name\":\"May\","
                + "\"info\":{\"event_id\":6,\"event_name\":\"Live final\",\"event_audio_url\":\"live.mp3\"}}]}}");
        // Registered by action, so the anchors screen gets its detail whenever it asks.
        answer("zhibo_event_zhibo_detail", "{\"response\":\"zhibo\",\"error\":\"0\",\"message\":\"\",\"data\":{\"zhibo\":"
                + "{\"event_id\":6,\"event_name\":\"Live final\",\"event_city\":\"Sanya\",\"event_audio_url\":\"live.mp3\"},\"byy\":[{\"byy_id\":1,\"byy_name\":\"Anchor Lu\"}]}}");
        final Mathcenter_2_ActivityNew centre = open(Mathcenter_2_ActivityNew.class, "event_list", "3", "");
        await(() -> firstTab(centre) != null);
        MathcenterLevelSearchFrafment tab = firstTab(centre);
        ListView list = (ListView) tab.getView().findViewById(R.id.xListView1);
        assertTrue(rowShows(list, 0, "Live final"));
        tapRow(list, 1);
        final com.mivilia.math.anchor.MathcenterAnchorActivity anchors = next(centre, com.mivilia.math.anchor.MathcenterAnchorActivity.class);
        await(() -> shows(anchors, "Anchor Lu"));
        assertTrue(shows(anchors, "Sanya"));
        assertTrue(shows(anchors, "Anchor Lu"));

        // 音频 plays its ad (none here, with a headset in) and then the audio page
        answer("zhibo_event_zhibo_play", "{\"response\":\"zhibo\",\"error\":\"0\",\"message\":\"\",\"data\":{\"zhibo\":"
                + "{\"event_name\":\"Live final\",\"event_audio_url\":\"live.mp3\"}}}");
        ((AudioManager) anchors.getSystemService(Context.AUDIO_SERVICE)).setWiredHeadsetOn(true);
        // Robolectric's media player accepts a data source only if media info is registered for
        // it; this entry gives a 60000 ms duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(anchors, Uri.parse("live.mp3")), new ShadowMediaPlayer.MediaInfo(60000, 0));
        tap(anchors, "音频");
        MediaAdActivity ad = next(anchors, MediaAdActivity.class);
        // The ad screen starts the audio screen by itself, with no tap in between.
        final MediaAudioActivity audio = next(ad, MediaAudioActivity.class);
        await(() -> shows(audio, "Live final"));
        tap(audio, "播放");
        // The player is read from the screen's mp field by reflection.
        assertTrue(((MediaPlayer) ReflectionHelpers.getField(audio, "mp")).isPlaying());
        tap(audio, "聊天室");
        android.content.Intent room = shadowOf(audio).getNextStartedActivity();
        assertEquals(EventRoomActivity.class.getName(), room.getComponent().getClassName());
        // The event id travels as an int extra.
        assertEquals(6, room.getIntExtra("event_id", 0));

        // 分享's dialog: 微信朋友圈 hands the page to WeChat (which sends nothing here), 其他 to the system's share, 取消 closes it
        tap(audio, "分享");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "微信朋友圈");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tap(audio, "分享");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "其他");
        // 其他 starts a chooser that wraps a text intent naming the event.
        android.content.Intent chooser = shadowOf(audio).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser.getAction());
        android.content.Intent text = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(android.content.Intent.EXTRA_TEXT).contains("Live final"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tap(audio, "分享");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        tap(audio, "返回");
        assertTrue(audio.isFinishing());
        tap(anchors, "返回");
        assertTrue(anchors.isFinishing());
    }

    /**
     * Returns the first list fragment the centre holds, or null while none has been added yet.
     */
    private static MathcenterLevelSearchFrafment firstTab(Mathcenter_2_ActivityNew centre) {
        for (Object f : centre.getSupportFragmentManager().getFragments()) {
            if (f instanceof MathcenterLevelSearchFrafment) return (MathcenterLevelSearchFrafment) f;
        }
        return null;
    }
}
