/*
 * Covers the offline grade-exam screens. It checks the test-area list with its province and level
 * pickers and the open exam sign-up list. It also checks the exam detail page with its sessions,
 * contacts and participants, and the candidate identity check when signed in, signed out and with
 * two players. RouteCase supplies server, host and the helpers, and open starts a screen from a
 * route name and two arguments. Replies are either queued with server.enqueue in request order or
 * tied to a named action with answer. await holds the test until its condition is true, so reads
 * follow the asynchronous loads.
 */
package com.mivilia.dengji;

import android.widget.ListView;
import android.widget.PopupWindow;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mivilia.R;
import com.mivilia.RouteCase;
import com.mivilia.math.MathcenterDetailActivity;
import com.mivilia.tool.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.mivilia.standin.ScreenServer.opaque;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Offline grade exams: the test areas, the open exam sign-ups and the candidate's identity check. */
public class DengjiOfflineTest extends RouteCase {

    @Test
    public void testAreasAreListedAndNarrowedToTheChosenProvince() throws Exception {
        // The first reply fills the page title, the province and level pickers and the first list.
        // The later filter replies carry only list_data.
        server.enqueue("{\"error\":0,\"data\":{\"info\":{\"page_title\":\"Test areas\"},"
                + "\"area_list\":[{\"province_id\":\"43\",\"province_name\":\"Hunan\"}],\"dengji_list\":[{\"key_id\":\"3\",\"key_name\":\"Level 3\"}],"
                + "\"list_data\":[{\"unit_id\":\"8\",\"unit_name\":\"Lake club\",\"time\":\"June 1\"}]}}");
        DJKDFBActivity areas = open(DJKDFBActivity.class, "exam_area", "", "");
        ListView list = (ListView) areas.findViewById(R.id.dj_kdfb_listview);
        // Row 0 must show the reply's one area.
        assertTrue(rowShows(list, 0, "Lake club"));
        assertEquals("dj_offline_exam_site", server.takeRequest().query("ac"));
        assertTrue(shows(areas, "Test areas"));

        server.enqueue("{\"error\":0,\"data\":{\"list_data\":[{\"unit_id\":\"9\",\"unit_name\":\"Changsha range\"}]}}");
        // The province filter's reply is queued before the tap, because choosing a province sends
        // a new request.
        tap(areas, R.id.dj_kdfb_area);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        opaque("the province list", pop.getContentView().getBackground());
        ListView provinces = (ListView) pop.getContentView().findViewById(R.id.dengji_home_area_list);
        tapRow(provinces, 0);
        // The test waits for the filtered area to appear. It then checks that Hunan's province_id
        // 43 was sent as the area parameter.
        await(() -> shows(rows(list).getView(0, null, list), "Changsha range"));
        assertEquals("43", server.takeRequest().query("area"));
        assertTrue(shows(rows(list).getView(0, null, list), "Changsha range"));
        // The area button now shows the chosen province's name.
        assertTrue(shows(areas.findViewById(R.id.dj_kdfb_area), "Hunan"));

        server.enqueue("{\"error\":0,\"data\":{\"list_data\":[{\"unit_id\":\"10\",\"unit_name\":\"Level 3 range\"}]}}");
        tap(areas, R.id.dj_kdfb_level);
        pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        opaque("the level grid", pop.getContentView().getBackground());
        tap(pop.getContentView().findViewById(R.id.dengji_home_level_grid), "Level 3");
        await(() -> shows(rows(list).getView(0, null, list), "Level 3 range"));
        // Choosing Level 3 sends its key_id 3 as rankid.
        assertEquals("3", server.takeRequest().query("rankid"));
        assertTrue(shows(areas.findViewById(R.id.dj_kdfb_level), "Level 3"));
        // after a choice, the province picker closed by its 返回 brings the screen back
        tap(areas, R.id.dj_kdfb_area);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "返回");
        // A delta of 0 demands that the window alpha be exactly 1f again.
        assertEquals(1f, areas.getWindow().getAttributes().alpha, 0f);
        // The area button is back to its placeholder text instead of Hunan.
        assertTrue(shows(areas.findViewById(R.id.dj_kdfb_area), "  \u25BC"));
        tap(areas, "返回");
        // 返回 on the screen itself finishes the activity.
        assertTrue(areas.isFinishing());
    }

    @Test
    public void examSignUpsAreListedAndOpenTheirExam() throws Exception {
        server.enqueue("{\"error\":\"0\",\"data\":{\"title\":\"Exam sign-up\",\"list_data\":[{\"log_name\":\"Level 3 exam\",\"log_source\":\"event\",\"log_status_value\":\"\",\"log_source_id\":\"61\"}]}}");
        GcctSaishiActivity signUps = open(GcctSaishiActivity.class, "dengji_baoming_list", "", "");
        ListView list = ((PullToRefreshListView) signUps.findViewById(R.id.listview)).getRefreshableView();
        // The row text carries a space before the log name.
        assertTrue(rowShows(list, 0, " Level 3 exam"));
        assertEquals("gcct_biaozhun", server.takeRequest().query("ac"));
        // Tapping position 1 picks the one sign-up; its log_source_id 61 becomes the exam's
        // event_id.
        tapRow(list, 1);
        android.content.Intent exam = shadowOf(signUps).getNextStartedActivity();
        assertEquals(MathcenterDetailActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("61", exam.getStringExtra("event_id"));
        tap(signUps, R.id.btn_back);
        assertTrue(signUps.isFinishing());
    }

    @Test
    public void examDetailSignsUpForTheChosenSession() throws Exception {
        // Login_id 31 matches the uid in the detail reply's info.
        SharedPreferencesUtils.setParam(host, "Login_id", "31");
        answer("dengji_dj_baoming_detail_info", "{\"error\":0,\"data\":{\"info\":{\"page_title\":\"Level exam\",\"uid\":\"31\"},"
                + "\"list_data\":{\"site_list\":[{\"site_id\":\"1\",\"site_name\":\"May session\"},{\"site_id\":\"2\",\"site_name\":\"June session\"}],"
                + "\"kecheng_list\":[{\"kecheng_id\":\"21\",\"kecheng_name\":\"Swing camp\",\"kecheng_detail_wap_url\":\"about:blank\"}]}}}");
        final DJOffTestDetailActivity exam = open(DJOffTestDetailActivity.class, "dengji_baoming_detail", "8", "");
        // The test waits for the second session's name before tapping the session list.
        await(() -> shows(exam, "June session"));
        // Row 1 is June session, whose site_id 2 the sign-up intent must carry.
        tapRow((ListView) exam.findViewById(R.id.dj_test_detail_arrangelist), 1);
        tap(exam, R.id.dj_test_btn_baoming);
        android.content.Intent sign = shadowOf(exam).getNextStartedActivity();
        assertEquals(DJOFFLineIDActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("2", sign.getStringExtra("site_id"));
        // a course of the exam opens its page, whose 返回 closes it
        tap(exam, "Swing camp");
        com.mivilia.teach.NewTeachKechengDetailActivity course = next(exam, com.mivilia.teach.NewTeachKechengDetailActivity.class);
        tap(course, "返回");
        assertTrue(course.isFinishing());
        tap(exam, "返回");
        assertTrue(exam.isFinishing());
    }

    @Test
    public void examDetailWithOneContactShowsIt() throws Exception {
        answer("dengji_dj_baoming_detail_info", "{\"error\":0,\"data\":{\"info\":{\"page_title\":\"Level exam\",\"uid\":\"31\"},"
                + "\"list_data\":{\"tel_info\":[{\"key_name\":\"Office\",\"key_value\":\"0731 1234\"}]}}}");
        final DJOffTestDetailActivity exam = open(DJOffTestDetailActivity.class, "dengji_baoming_detail", "8", "");
        // The number appears only once the detail has loaded. The label and the number are then
        // both on screen.
        await(() -> shows(exam, "0731 1234"));
        assertTrue(shows(exam, "Office"));
        assertTrue(shows(exam, "0731 1234"));
    }

    @Test
    public void examDetailWithAContactWithoutPhoneShowsIt() throws Exception {
        answer("dengji_dj_baoming_detail_info", "{\"error\":0,\"data\":{\"list_data\":{\"tel_info\":[{\"key_name\":\"Office\"}]}}}");
        final DJOffTestDetailActivity exam = open(DJOffTestDetailActivity.class, "dengji_baoming_detail", "8", "");
        await(() -> shows(exam, "Office"));
        // With no key_value, tapping the contact row starts nothing.
        tap(exam, R.id.dj_test_detail_contact_tabrow1);
        assertEquals(null, shadowOf(exam).getNextStartedActivity());
    }

    @Test
    public void examDetailWithThreeParticipantsShowsTheFirstTwoAndWithNoneShowsNoSlot() throws Exception {
        answer("dengji_dj_baoming_detail_info", "{\"error\":0,\"data\":{\"list_data\":{\"unit_intro\":\"Lake club\",\"baoming_user\":["
                + "{\"uid\":\"61\",\"realname\":\"Zhou\"},{\"uid\":\"62\",\"realname\":\"Li\"},{\"uid\":\"63\",\"realname\":\"Wu\"}]}}}");
        final DJOffTestDetailActivity exam = open(DJOffTestDetailActivity.class, "dengji_baoming_detail", "8", "");
        await(() -> shows(exam, "Lake club"));
        // Of the three participants, tapping the second one, Li, must pass uid 62.
        tap(exam, "Li");
        assertEquals("62", shadowOf(exam).getNextStartedActivity().getStringExtra("uid"));
        answer("dengji_dj_baoming_detail_info", "{\"error\":0,\"data\":{\"list_data\":{\"unit_intro\":\"Lake club\",\"baoming_user\":[]}}}");
        final DJOffTestDetailActivity none = open(DJOffTestDetailActivity.class, "dengji_baoming_detail", "8", "");
        await(() -> shows(none, "Lake club"));
        // An empty baoming_user list hides even the first participant slot.
        assertEquals(android.view.View.GONE, none.findViewById(R.id.dj_test_detail_canyu_name1).getVisibility());
    }

    @Test
    public void identityCheckLoadsTheCandidateAndRefusesAnIncompleteForm() throws Exception {
        SharedPreferencesUtils.setParam(host, "Login_id", "31");
        // Two replies are registered by action: one is a player list with a single user, the other
        // is that user's details with empty mobile and email.
        answer("dengji_jinengceshi_chose", "{\"error\":0,\"data\":{\"user_list\":[{\"uid\":\"31\",\"realname\":\"Zhou\"}]}}");
        answer("dengji_dj_offline_id_confirm_info", "{\"error\":0,\"data\":{\"info\":{\"uid\":\"31\",\"realname\":\"Zhou\",\"mobile\":\"\",\"email\":\"\"}}}");
        final DJOFFLineIDActivity id = open(DJOFFLineIDActivity.class, "skill_test", "", "");
        // With one user, the screen loads the candidate without asking for a choice, showing
        // realname and uid.
        await(() -> shows(id, "Zhou"));
        assertTrue(shows(id, "31"));
        tap(id, R.id.dj_off_idquery_ll_photo);
        android.view.View choice = (android.view.View) ShadowDialog.getLatestDialog().findViewById(R.id.xiangce).getParent();
        opaque("the photo choice", choice.getBackground());
        // The photo choice is closed with 取消 before the query is tried.
        tap(choice, "取消");

        // With mobile and email empty, the query button shows a popup asking for the information
        // to be completed.
        tap(id, R.id.dj_off_idquery_btn_query);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(shows(pop.getContentView(), "请确认将信息补充完整^_^"));
        opaque("the notice", pop.getContentView().getBackground());
    }

    @Test
    public void identityCheckSignedOutAsksForLoginAndLoadsNothing() throws Exception {
        // An empty Login_id counts as signed out.
        SharedPreferencesUtils.setParam(host, "Login_id", "");
        DJOFFLineIDActivity id = open(DJOFFLineIDActivity.class, "skill_test", "", "");
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您还未登录，无法报名"));
        opaque("the login notice", ((android.view.View) ShadowDialog.getLatestDialog().findViewById(R.id.my_dialog_content).getParent()).getBackground());
        // The query button is left unclickable when no one is signed in.
        assertTrue(!id.findViewById(R.id.dj_off_idquery_btn_query).isClickable());
    }

    @Test
    public void identityCheckOfTwoPlayersAsksWhichOne() throws Exception {
        SharedPreferencesUtils.setParam(host, "Login_id", "31");
        // Two users in the list make the screen ask, in a dialog, which player is meant.
        answer("dengji_jinengceshi_chose", "{\"error\":0,\"data\":{\"user_list\":[{\"uid\":\"31\",\"realname\":\"Zhou\"},{\"uid\":\"32\",\"realname\":\"Zhou Jr\"}]}}");
        open(DJOFFLineIDActivity.class, "skill_test", "", "");
        // The choice dialog appears only after the reply arrives, so it is awaited rather than
        // read at once.
        await(() -> ShadowDialog.getLatestDialog() != null);
        android.app.Dialog players = ShadowDialog.getLatestDialog();
        assertTrue(shows(players.getWindow().getDecorView(), "Zhou Jr"));
        opaque("the player choice", ((android.view.View) players.findViewById(R.id.exit).getParent()).getBackground());
        tap(players.getWindow().getDecorView(), "关闭");
        // 关闭 dismisses the dialog.
        assertTrue(!players.isShowing());
    }
}
