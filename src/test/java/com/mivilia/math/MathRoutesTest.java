package com.mivilia.math;

import android.widget.ListView;

import com.mivilia.LoginActivity;
import com.mivilia.R;
import com.mivilia.RouteCase;
import com.mivilia.game.scorelive.ScoreLiveDetailActivityNew1;

import org.junit.Test;

import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The match centre: open sign-ups, a match's page and its sign-up list, sub-stations and the event room. */
public class MathRoutesTest extends RouteCase {

    @Test
    public void openSignUpsAreListedAndARowOpensItsMatch() throws Exception {
        server.enqueue("{\"response\":\"apply_ing\",\"error\":\"0\",\"message\":\"\",\"list_data\":["
                + "{\"event_id\":55,\"event_name\":\"City open\",\"event_city\":\"Xiamen\"}]}");
        Mathcenter_1Activity signUps = open(Mathcenter_1Activity.class, "event_apply_list", "", "");
        assertTrue(rowShows(xlist(signUps), 0, "City open"));
        assertEquals("apply_ing", server.takeRequest().query("ac"));
        tapRow(xlist(signUps), 1);
        assertEquals("55", shadowOf(signUps).getNextStartedActivity().getStringExtra("event_id"));
    }

    @Test
    public void matchPageShowsTheMatchAndOpensItsSignUpList() throws Exception {
        answer("baoming_baoming_detail", ok("{\"info\":{\"event_id\":\"55\",\"event_name\":\"City open\",\"event_baoming_name\":\"City open 2026\","
                + "\"event_is_show_baoming_num\":\"Y\",\"uid_is_baoming\":\"Y\",\"baoming_is_click_list\":\"Y\",\"is_login\":\"Y\","
                + "\"baoming_count_number\":\"1\",\"baoming_comment_number\":\"0\"}}"));
        answer("baoming_baoming_select_user", ok("{}"));
        final MathcenterDetailActivity match = open(MathcenterDetailActivity.class, "event_apply", "55", "");
        await(() -> shows(match, "City open 2026"));
        assertTrue(shows(match, "City open 2026"));

        tap(match, R.id.canyu_btn);
        assertEquals(LoginActivity.class.getName(), shadowOf(match).getNextStartedActivity().getComponent().getClassName());

        answer("baoming_baoming_apply_list", "{\"response\":\"list\",\"error\":\"0\",\"message\":\"\",\"list_data\":"
                + "{\"apply_data\":[{\"uid\":\"9\",\"realname\":\"Qian\",\"apply_time\":\"May 1\"}]}}");
        tap(match, R.id.baoming_btn);
        MathCanyuListActivity entrants = next(match, MathCanyuListActivity.class);
        assertTrue(rowShows((ListView) entrants.findViewById(R.id.listview), 0, "Qian"));
    }

    @Test
    public void subStationsAreListedAndOneOpensItsLiveScores() throws Exception {
        server.enqueue(ok("{\"list_data\":[{\"fz_id\":3,\"sid\":12,\"fenz_name\":\"Leg 3\",\"field_name\":\"Hill course\"}]}"));
        Math_FenzhanlistActivity stations = open(Math_FenzhanlistActivity.class, "fenzhan_list", "12", "banner");
        final ListView list = (ListView) stations.findViewById(R.id.math2list2);
        assertTrue(rowShows(list, 0, "Leg 3"));
        assertEquals("12", server.takeRequest().query("event_id"));
        tapRow(list, 0);
        android.content.Intent live = shadowOf(stations).getNextStartedActivity();
        assertEquals(ScoreLiveDetailActivityNew1.class.getName(), live.getComponent().getClassName());
        assertEquals(3, live.getIntExtra("fz_id", 0));
    }

    @Test
    public void eventRoomShowsTheEvent() throws Exception {
        server.enqueue("{\"response\":\"event_detail\",\"error\":\"0\",\"message\":\"\",\"detail_data\":{\"detail_info\":"
                + "{\"event_id\":5,\"event_name\":\"Club forum\",\"event_content\":\"Rules and talk\",\"event_pic\":\"\"},\"topic_list\":[]}}");
        final EventRoomActivity room = open(EventRoomActivity.class, "golf_forum_detail", "5", "");
        await(() -> shows(room, "Rules and talk"));
        assertEquals("5", server.takeRequest().query("event_id"));
        assertTrue(shows(room, "Club forum"));
    }

    @Test
    public void matchCentreListsTheEventsOfItsTabAndOneOpensItsRoute() throws Exception {
        server.enqueue("{\"response\":\"event_list_index\",\"error\":\"0\",\"message\":\"\",\"list_data\":{\"event_data\":[],"
                + "\"menu_list\":[{\"name\":\"All\",\"value\":\"1\"}]}}");
        server.enqueue("{\"response\":\"event_list_index\",\"error\":\"0\",\"message\":\"\",\"list_data\":{\"event_data\":[{\"name\":\"May\","
                + "\"info\":{\"event_id\":5,\"event_name\":\"Spring open\",\"event_go_action\":\"event_apply\",\"event_go_value\":\"5\"}}]}}");
        final Mathcenter_2_ActivityNew centre = open(Mathcenter_2_ActivityNew.class, "event_list", "3", "");
        await(() -> firstTab(centre) != null);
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
    public void anEventWithMediaOpensItsAnchors() throws Exception {
        server.enqueue("{\"response\":\"event_list_index\",\"error\":\"0\",\"message\":\"\",\"list_data\":{\"event_data\":[],"
                + "\"menu_list\":[{\"name\":\"All\",\"value\":\"1\"}]}}");
        server.enqueue("{\"response\":\"event_list_index\",\"error\":\"0\",\"message\":\"\",\"list_data\":{\"event_data\":[{\"name\":\"May\","
                + "\"info\":{\"event_id\":6,\"event_name\":\"Live final\",\"event_audio_url\":\"live.mp3\"}}]}}");
        answer("zhibo_event_zhibo_detail", "{\"response\":\"zhibo\",\"error\":\"0\",\"message\":\"\",\"data\":{\"zhibo\":"
                + "{\"event_id\":6,\"event_name\":\"Live final\",\"event_city\":\"Sanya\"},\"byy\":[{\"byy_id\":1,\"byy_name\":\"Anchor Lu\"}]}}");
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
    }

    private static MathcenterLevelSearchFrafment firstTab(Mathcenter_2_ActivityNew centre) {
        for (Object f : centre.getSupportFragmentManager().getFragments()) {
            if (f instanceof MathcenterLevelSearchFrafment) return (MathcenterLevelSearchFrafment) f;
        }
        return null;
    }
}
