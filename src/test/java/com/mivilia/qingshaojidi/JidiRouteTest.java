/*
 * Drives the youth-base screens under Robolectric. Each test gives JSON replies for named requests
 * with answer, then opens a screen through route or an Intent. It waits with waitFor until loads
 * that finish after setup reach the views. Then it taps and checks three things: the requests read
 * back with next, the latest toast, and the Intents the screen started. Where one screen starts
 * another, the test takes the started Intent from shadowOf and builds the next screen from it by
 * hand; results go back with receiveResult. Tests that need a user call logIn, and the my-training
 * test clears User.user in finally.
 */
package com.mivilia.qingshaojidi;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.mivilia.ContentCase;
import com.mivilia.LoginActivity;
import com.mivilia.R;
import com.mivilia.RouteCase;
import com.mivilia.User;
import com.mivilia.standin.AppServer;
import com.mivilia.standin.ScreenServer;
import com.mivilia.usercenter.UsercenterHomeMytongjiListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.mivilia.standin.Taps.choose;
import static com.mivilia.standin.Taps.drag;
import static com.mivilia.standin.Taps.shownRow;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.tapRow;
import static com.mivilia.standin.Taps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Youth bases: the list and detail through the router, a week's bookings, booking rules, my training, its rating and totals, penalties. */
public class JidiRouteTest extends ContentCase {
    /**
     * Two bases come back first. Page 2 appends one row to the same adapter. A search then goes
     * back to page 1 and replaces the adapter instead of appending.
     */
    @Test
    public void baseListTabShowsTheBasesSent() throws Exception {
        answer("jidi_jidi_list_new", "{\"response\":\"jidi_list_new\",\"error\":\"0\",\"message\":\"\",\"data\":{\"share_url\":\"u\","
                + "\"list_data\":[{\"jidi_id\":\"3\",\"jidi_name\":\"North Base\",\"is_renzheng\":\"Y\"},{\"jidi_id\":\"4\",\"jidi_name\":\"South Base\",\"is_renzheng\":\"N\"}]}}");
        // route turns a link name and id into an Intent; the first check proves this link lands on
        // JideHomeActivity.
        Intent intent = route("youth_peixun_jidi_list", "");
        assertEquals(JideHomeActivity.class.getName(), intent.getComponent().getClassName());
        JideHomeActivity home = Robolectric.buildActivity(JideHomeActivity.class, intent).setup().get();
        // RouteCase.tab switches the home screen to the tab with this label and hands back the
        // activity shown in it.
        JidiListActivity list = (JidiListActivity) RouteCase.tab(home, "训练基地");
        ListView lv = (ListView) list.findViewById(R.id.xListView1);
        // The adapter field stays null until the list reply is handled, so nothing can be read
        // before this wait.
        waitFor(() -> list.jidiListAdapter != null);

        ListAdapter adapter = list.jidiListAdapter;
        assertEquals(2, adapter.getCount());
        // Position 1 is the second entry sent, so its name field must hold the second base's name.
        assertEquals("South Base", ((TextView) adapter.getView(1, null, lv).findViewById(R.id.field_name)).getText().toString());
        // The first list request carries type 1.
        assertEquals("1", next("jidi_list_new").query("type"));
        // after 查看更多 a search asks for page 1 and shows only what it found
        answer("jidi_jidi_list_new", "{\"response\":\"jidi_list_new\",\"error\":\"0\",\"message\":\"\",\"data\":{\"list_data\":[{\"jidi_id\":\"5\",\"jidi_name\":\"East Base\",\"is_renzheng\":\"N\"}]}}");
        // Dragging by minus the list's own height scrolls to its end, so the 查看更多 footer is on
        // screen before it is tapped.
        drag(lv, -lv.getHeight());
        tap(list, "查看更多");
        assertEquals("2", next("jidi_list_new").query("page"));
        // 2 rows from the first page plus 1 from page 2 gives 3, which proves the page was
        // appended to the adapter captured above.
        waitFor(() -> adapter.getCount() == 3);
        type(list, R.id.editText1, "East");
        tap(list, "搜索");
        assertEquals("1", next("jidi_list_new").query("page"));
        // The search builds a new adapter, so the test waits for the reference to change. A count
        // of 1 then shows the three earlier rows are gone.
        waitFor(() -> list.jidiListAdapter != adapter);
        assertEquals(1, list.jidiListAdapter.getCount());
        // Switching to the other tab must also work after the list has paged and searched.
        RouteCase.tab(home, "训练中心");
    }

    @Test
    public void bookingListShowsBothTabsAndANewBooking() throws Exception {
        // is_yuyue Y with an empty list: the booking tab should still offer 新增预约.
        answer("jidi_yuyue_list_v3", "{\"response\":\"yuyue_list\",\"error\":\"0\",\"message\":\"\",\"data\":{\"jidi_info\":{\"jidi_id\":\"3\",\"is_yuyue\":\"Y\"},\"list_data\":[]}}");
        JideMingdanHomeActivity home = Robolectric.buildActivity(JideMingdanHomeActivity.class, new Intent().putExtra("jidi_id", "3")).setup().get();
        // The 练习记录 tab's activity is started with type 2.
        assertEquals("2", ((JidiYuyueListActivity) RouteCase.tab(home, "练习记录")).getIntent().getStringExtra("type"));
        RouteCase.tab(home, "预约");
        // The add button only shows after the booking reply is handled, so the checks below wait
        // for it.
        waitFor(() -> home.add.isShown());
        assertEquals(View.GONE, home.findViewById(R.id.tongji).getVisibility());
        tap(home, "新增预约");
        // The form's jidi_id comes from the extra the home screen was built with, 3.
        Intent form = shadowOf((android.app.Activity) home).getNextStartedActivity();
        assertEquals(JidiNewActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("3", form.getStringExtra("jidi_id"));
    }

    @Test
    public void trainingCenterRulesWaitForTheCenterToLoad() throws Exception {
        // no answer for the center: its load fails
        Intent intent = route("youth_peixun_jidi", "");
        QingshaoPeixunCenterActivity center = Robolectric.buildActivity(QingshaoPeixunCenterActivity.class, intent).setup().get();
        // With no reply the center's load fails with a toast, so any toast marks the load as over
        // before 规则 is tried.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        tap(center, "规则");
        // Without loaded center data, 规则 starts nothing.
        assertNull(shadowOf(center).getNextStartedActivity());
    }

    @Test
    public void detailShowsTheBaseAndAWeekNeedsLogin() throws Exception {
        // One open day, Monday, so the week list below has exactly one row.
        answer("jidi_jidi_detail_v2", "{\"response\":\"jidi_detail\",\"error\":\"0\",\"message\":\"\",\"data\":{\"jidi_name\":\"North Base\","
                + "\"uid_is_admin\":\"N\",\"tongji_data\":{\"year_num\":\"12\"},\"note_data\":{},"
                + "\"jidi_open_time\":[{\"week_name\":\"Mon\",\"week_value\":\"1\",\"time\":\"9-17\"}]}}");
        // The route id 7 reaches the detail request as jidi_id, checked below.
        Intent intent = route("youth_peixun_jidi_detail", "7");
        JidiDetailActivity detail = Robolectric.buildActivity(JidiDetailActivity.class, intent).setup().get();
        TextView name = (TextView) detail.findViewById(R.id.jidi_name);
        waitFor(() -> name.getText().length() > 0);

        assertEquals("North Base", name.getText().toString());
        assertEquals("12", ((TextView) detail.findViewById(R.id.year_num)).getText().toString());
        assertEquals("7", next("jidi_detail_v2").query("jidi_id"));
        ListView weeks = (ListView) detail.findViewById(R.id.mListView);
        assertEquals(1, weeks.getAdapter().getCount());
        // No user is logged in. Tapping a day, 立即预约 and 反馈 each starts LoginActivity.
        // getNextStartedActivity takes one Intent off the queue, so each check sees only its own
        // tap.
        tapRow(weeks, 0);
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        tap(detail, "立即预约");
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        tap(detail, "反馈");
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aWeekShowsItsBookingsAndOwnBookingIsCancelled() throws Exception {
        // User 9 matches the uid of the first booking in the slot, so that booking counts as the
        // user's own.
        logIn(9);
        answer("jidi_jidi_detail_v2", "{\"response\":\"jidi_detail\",\"error\":\"0\",\"message\":\"\",\"data\":{\"jidi_name\":\"North Base\","
                + "\"uid_is_admin\":\"N\",\"tongji_data\":{},\"note_data\":{},\"jidi_open_time\":[{\"week_name\":\"Mon\",\"week_value\":\"1\",\"time\":\"9-17\"}]}}");
        // One 9:00 slot with 2 of 10 places taken. The first user may cancel and sign in; the
        // second may do neither.
        answer("jidi_week_yuyue_list", "{\"response\":\"week_yuyue_list\",\"error\":\"0\",\"message\":\"\",\"data\":{\"title\":\"Monday\",\"is_yuyue\":\"Y\","
                + "\"time_list\":[{\"time\":\"9:00\",\"yuyue_num\":\"2\",\"total_num\":\"10\",\"user_list\":["
                + "{\"uid\":\"9\",\"yuyue_id\":\"y1\",\"realname\":\"Li Ming\",\"is_show_quxiao\":\"Y\",\"is_show_qiandao\":\"Y\",\"is_show_qianli\":\"N\"},"
                + "{\"uid\":\"12\",\"yuyue_id\":\"y2\",\"realname\":\"Wang Fang\",\"is_show_quxiao\":\"N\",\"is_show_qiandao\":\"N\",\"is_show_qianli\":\"N\"}]}]}}");
        answer("jidi_yuyue_delete", "{\"response\":\"yuyue_delete\",\"error\":\"0\",\"message\":\"Cancelled\"}");
        JidiDetailActivity detail = Robolectric.buildActivity(JidiDetailActivity.class, route("youth_peixun_jidi_detail", "7")).setup().get();
        ListView weeks = (ListView) detail.findViewById(R.id.mListView);
        waitFor(() -> weeks.getAdapter() != null);
        tapRow(weeks, 0);
        // The week screen is built from the Intent the detail screen started when the day was
        // tapped.
        JidiWeekYuyueListActivity week = Robolectric.buildActivity(JidiWeekYuyueListActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ListView slots = (ListView) week.findViewById(R.id.listView);
        waitFor(() -> ScreenServer.loaded() && slots.getAdapter() != null); // onCreate and onResume both load the list
        // Idling the main looper runs tasks posted by the load, so the list's rows and grid are
        // laid out before getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idle();

        // getView inflates a detached row, which is enough for reading texts but not for taps.
        View slot = slots.getAdapter().getView(0, null, slots);
        assertEquals("9:00", ((TextView) slot.findViewById(R.id.time)).getText().toString());
        // total_num shows only the capacity with a leading slash; the taken count is not part of
        // this view.
        assertEquals("/10", ((TextView) slot.findViewById(R.id.total_num)).getText().toString());
        // Taps need the row the ListView actually laid out, so this takes its first child rather
        // than a getView copy.
        GridView users = (GridView) slots.getChildAt(0).findViewById(R.id.mGridView);
        tap(users.getChildAt(0).findViewById(R.id.icon));
        assertEquals(View.VISIBLE, week.findViewById(R.id.dialog_null).getVisibility());
        tap(week.findViewById(R.id.dialog_null), "取消预约");
        // The cancel request names the tapped user's booking, y1.
        assertEquals("y1", next("yuyue_delete").query("yuyue_id"));
        waitFor(() -> "Cancelled".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ownBookingWithNothingToSignCanStillBeCancelled() throws Exception {
        // Here the own booking offers only 取消预约: is_show_qiandao and is_show_qianli are both N.
        logIn(9);
        answer("jidi_week_yuyue_list", "{\"response\":\"week_yuyue_list\",\"error\":\"0\",\"message\":\"\",\"data\":{\"title\":\"Monday\",\"is_yuyue\":\"Y\","
                + "\"time_list\":[{\"time\":\"9:00\",\"yuyue_num\":\"1\",\"total_num\":\"10\",\"user_list\":["
                + "{\"uid\":\"9\",\"yuyue_id\":\"y1\",\"realname\":\"Li Ming\",\"is_show_quxiao\":\"Y\",\"is_show_qiandao\":\"N\",\"is_show_qianli\":\"N\"}]}]}}");
        answer("jidi_yuyue_delete", "{\"response\":\"yuyue_delete\",\"error\":\"0\",\"message\":\"Cancelled\"}");
        JidiWeekYuyueListActivity week = Robolectric.buildActivity(JidiWeekYuyueListActivity.class,
                new Intent().putExtra("jidi_id", "7").putExtra("week_value", "1")).setup().get();
        ListView slots = (ListView) week.findViewById(R.id.listView);
        waitFor(() -> ScreenServer.loaded() && slots.getAdapter() != null); // onCreate and onResume both load the list
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the first user's icon opens the booking panel.
        tap(((GridView) slots.getChildAt(0).findViewById(R.id.mGridView)).getChildAt(0).findViewById(R.id.icon));
        // with neither 签到 nor 签离 to offer, the panel hides that control, not 取消预约
        assertEquals(View.GONE, week.findViewById(R.id.text_qiandao).getVisibility());
        tap(week.findViewById(R.id.dialog_null), "取消预约");
        assertEquals("y1", next("yuyue_delete").query("yuyue_id"));
    }

    @Test
    public void aBaseWithNoPlayersOrOpenDaysBuildsTheFormAndRefusesTheSubmit() throws Exception {
        // no qiuyuan_data: the form is still built after the delay; no opentime_data: 提交 asks for a day
        answer("jidi_yuyue_add", "{\"response\":\"yuyue_add\",\"error\":\"0\",\"message\":\"\",\"data\":{\"agree_note\":\"Read the rules\","
                + "\"opentime_data\":[{\"day\":\"12-01\",\"week\":\"周一\",\"time\":[\"9:00\"]}]}}");
        // The form sees one open day and no qiuyuan_data.
        JidiNewActivity form = Robolectric.buildActivity(JidiNewActivity.class, new Intent().putExtra("jidi_id", "3")).setup().get();
        TextView note = (TextView) form.findViewById(R.id.agree_note);
        waitFor(() -> note.getText().length() > 0);
        // Sleeping past the form's delayed build and then idling the looper lets that build run.
        // The month spinner then holds the one open day's month.
        Thread.sleep(2100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((Spinner) form.findViewById(R.id.sp_date_month)).getAdapter().getCount());

        // This second form has no opentime_data, so no year or month can be chosen.
        answer("jidi_yuyue_add", "{\"response\":\"yuyue_add\",\"error\":\"0\",\"message\":\"\",\"data\":{\"agree_note\":\"Read the rules\",\"qiuyuan_data\":[]}}");
        answer("jidi_safe_book", "{\"response\":\"safe_book\",\"error\":\"0\",\"message\":\"\",\"data\":{\"state_name\":\"Safety\",\"state_content\":\"Wear a cap\"}}");
        JidiNewActivity closed = Robolectric.buildActivity(JidiNewActivity.class, new Intent().putExtra("jidi_id", "3")).setup().get();
        TextView closedNote = (TextView) closed.findViewById(R.id.agree_note);
        waitFor(() -> closedNote.getText().length() > 0);
        tap(closed, "安全须知");
        Intent notice = shadowOf(closed).getNextStartedActivity();
        JidiSafeBookActivity book = Robolectric.buildActivity(JidiSafeBookActivity.class, notice).setup().get();
        tap(book, "同意");
        // receiveResult hands the notice screen's result code and Intent back to the form, as
        // onActivityResult would get them.
        shadowOf(closed).receiveResult(notice, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        // Even with the notice accepted, 提交 stops at the missing year and month and leaves the
        // form open.
        tap(closed, "提交");
        assertEquals("请先选择年,月", ShadowToast.getTextOfLatestToast());
        assertFalse(closed.isFinishing());
    }

    @Test
    public void theCopiedFormOffersMonthsAndFillsTheDaysOfTheFirst() throws Exception {
        // The copied form fills the day spinner itself once the reply is in.
        logIn(9);
        answer("jidi_yuyue_add", "{\"response\":\"yuyue_add\",\"error\":\"0\",\"message\":\"\",\"data\":{"
                + "\"opentime_data\":[{\"day\":\"12-01\",\"week\":\"周一\",\"time\":[\"9:00\"]}]}}");
        CopyOfJidiNewActivity form = Robolectric.buildActivity(CopyOfJidiNewActivity.class, new Intent().putExtra("jidi_id", "3")).setup().get();
        Spinner days = (Spinner) form.findViewById(R.id.sp_date_day);
        waitFor(() -> days.getAdapter() != null);
        // Every month has at least 28 days, so this bound holds whichever month comes first
        // without naming it.
        assertTrue(days.getAdapter().getCount() >= 28);
    }

    @Test
    public void aCheckInAnswerWithoutATypeShowsTheServersMessage() throws Exception {
        // An error reply with no qiandao_type: the server's message is shown as a toast.
        answer("jidi_qiandao_v2", "{\"response\":\"qiandao\",\"error\":\"1\",\"message\":\"Not booked\"}");
        JidiScanYuYueqiandaoActivity scan = Robolectric.buildActivity(JidiScanYuYueqiandaoActivity.class, new Intent()
                .putExtra("jidi_id", "3").putExtra("yuyue_id", "y5").putExtra("qiandao_type", "qiandao_v2")).setup().get();
        scan.handleDecode(new com.google.zxing.Result("y5", null, null, null), null); // the camera reads a code
        waitFor(() -> "Not booked".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Not booked", ShadowToast.getTextOfLatestToast());
        // The scan screen stays open after the refusal.
        assertFalse(scan.isFinishing());
    }

    @Test
    public void bookingIsRefusedUntilTheSafetyNoticeIsAccepted() throws Exception {
        // One base is listed, so R.id.yuyue below belongs to it.
        answer("jidi_jidi_list_new", "{\"response\":\"jidi_list_new\",\"error\":\"0\",\"message\":\"\",\"data\":{\"list_data\":[{\"jidi_id\":\"3\",\"jidi_name\":\"North Base\",\"is_renzheng\":\"N\"}]}}");
        answer("jidi_yuyue_add", "{\"response\":\"yuyue_add\",\"error\":\"0\",\"message\":\"\",\"data\":{\"agree_note\":\"Read the rules\",\"qiuyuan_data\":[],"
                + "\"opentime_data\":[{\"day\":\"12-01\",\"week\":\"周一\",\"time\":[\"9:00\"]}]}}");
        answer("jidi_safe_book", "{\"response\":\"safe_book\",\"error\":\"0\",\"message\":\"\",\"data\":{\"state_name\":\"Safety\",\"state_content\":\"Wear a cap\"}}");
        answer("jidi_yuyue_add_action", "{\"response\":\"yuyue_add_action\",\"error\":\"0\",\"message\":\"Booked\"}");
        JidiListActivity list = Robolectric.buildActivity(JidiListActivity.class, new Intent().putExtra("type", "1")).setup().get();
        waitFor(() -> list.jidiListAdapter != null);
        // The row's booking button starts the form with the base's id, 3.
        tap(list, R.id.yuyue);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("3", intent.getStringExtra("jidi_id"));
        JidiNewActivity form = Robolectric.buildActivity(JidiNewActivity.class, intent).setup().get();
        TextView note = (TextView) form.findViewById(R.id.agree_note);
        waitFor(() -> note.getText().length() > 0);
        // The two hints are joined with one space to compare them in a single check.
        assertEquals("球员 姓名", ((TextView) form.findViewById(R.id.et_player_name)).getHint() + " " + ((TextView) form.findViewById(R.id.realname_edit)).getHint());

        // Waits past the delayed build so 提交 acts on a finished form.
        Thread.sleep(2100);
        shadowOf(Looper.getMainLooper()).idle();
        tap(form, "提交");
        // Before the safety notice is agreed, 提交 refuses with this toast and the form stays.
        assertEquals("请阅读并同意该球场的安全须知", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        // the safety notice opens, is agreed, and the booking then goes out
        tap(form, "安全须知");
        Intent notice = shadowOf(form).getNextStartedActivity();
        JidiSafeBookActivity book = Robolectric.buildActivity(JidiSafeBookActivity.class, notice).setup().get();
        tap(book, "同意");
        shadowOf(form).receiveResult(notice, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        tap(form, "提交");
        // After agreeing, 提交 sends yuyue_add_action for base 3. The form finishes and shows the
        // server's message.
        AppServer.Request sent = next("yuyue_add_action");
        assertEquals("3", sent.query("jidi_id"));
        waitFor(form::isFinishing);
        assertEquals("Booked", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myTrainingListsTheVisitsAndAVisitIsRated() throws Exception {
        logIn(9);
        // Two visits: the first offers 签到 and 取消预约, the second only 取消预约.
        answer("jidi_my_peixun", "{\"response\":\"my_peixun\",\"error\":\"0\",\"message\":\"\",\"data\":["
                + "{\"yuyue_id\":\"y5\",\"jidi_id\":\"3\",\"jidi_name\":\"North Base\",\"is_show_qiandao\":\"Y\",\"is_show_quxiao\":\"Y\"},"
                + "{\"yuyue_id\":\"y6\",\"jidi_id\":\"4\",\"jidi_name\":\"South Base\",\"is_show_quxiao\":\"Y\"}]}");
        answer("jidi_pingfen_add", "{\"response\":\"pingfen_add\",\"error\":\"0\",\"message\":\"Rated\"}");
        answer("jidi_yuyue_delete", "{\"response\":\"yuyue_delete\",\"error\":\"0\",\"message\":\"Cancelled\"}");
        // The finally block clears the logged-in user even when an assertion fails.
        try {
            Intent intent = route("train_base", "9");
            JideMyPeixunHomeActivity home = Robolectric.buildActivity(JideMyPeixunHomeActivity.class, intent).setup().get();
            JidiMyPeixunListActivity visits = (JidiMyPeixunListActivity) RouteCase.tab(home, "培训基地");
            waitFor(() -> visits.adapter != null);
            // One row per visit sent.
            assertEquals(2, visits.adapter.getCount());

            ListView lv = (ListView) visits.findViewById(R.id.xListView1);
            // a visit's row is as wide as the list: a press on its line, away from its name, opens the visit's dialog
            assertEquals(lv.getWidth(), shownRow(lv, 2).getWidth());
            tapRow(lv, 2);
            assertEquals(View.VISIBLE, visits.findViewById(R.id.dialog_null).getVisibility());
            tap(visits.findViewById(R.id.dialog_null), "基地详情");
            assertEquals("4", shadowOf(visits).getNextStartedActivity().getStringExtra("jidi_id"));
            // a visit to sign offers 签到 after one with nothing to sign, also once a booking is cancelled and the list
            // reloaded after 查看更多; the cancelled visit is gone from the reloaded list. With 签到 and 取消预约 shown,
            // the dialog's 取消 can still be pressed
            tapRow(lv, 1);
            // 取消 hides the dialog again.
            tap(visits.findViewById(R.id.dialog_null), "取消");
            assertEquals(View.GONE, visits.findViewById(R.id.dialog_null).getVisibility());
            // a visit's 预约二维码 page shows its 确定, which closes it
            tapRow(lv, 1);
            tap(visits.findViewById(R.id.dialog_null), "预约二维码");
            // The QR panel's own 确定 hides relative_bg.
            tap(visits.findViewById(R.id.relative_bg), "确定");
            assertEquals(View.GONE, visits.findViewById(R.id.relative_bg).getVisibility());
            tapRow(lv, 1);
            tap(visits.findViewById(R.id.dialog_null), "签到");
            // 签到 on the first visit starts a screen for booking y5.
            assertEquals("y5", shadowOf(visits).getNextStartedActivity().getStringExtra("yuyue_id"));
            tap(visits, "查看更多");
            // 查看更多 gets the same two-visit reply again, so 2 + 2 = 4 rows.
            waitFor(() -> visits.adapter.getCount() == 4);
            // The next page is empty, which should hide the footer.
            answer("jidi_my_peixun", "{\"response\":\"my_peixun\",\"error\":\"0\",\"message\":\"\",\"data\":[]}");
            shownRow(lv, 4); // the last visit, 查看更多 below it
            // The list's last child is the 查看更多 footer under the fourth visit.
            View more = lv.getChildAt(lv.getChildCount() - 1);
            tap(more, "查看更多"); // an empty page: 查看更多 goes
            waitFor(() -> more.getVisibility() == View.GONE);
            // This reply serves the reload that follows a cancellation and holds one visit.
            answer("jidi_my_peixun", "{\"response\":\"my_peixun\",\"error\":\"0\",\"message\":\"\",\"data\":["
                    + "{\"yuyue_id\":\"y5\",\"jidi_id\":\"3\",\"jidi_name\":\"North Base\",\"is_show_qiandao\":\"Y\"}]}");
            tapRow(lv, 2);
            tap(visits.findViewById(R.id.dialog_null), "取消预约");
            // After the cancel, the reloaded page goes into adapter1, not into adapter, so the
            // test waits for that field.
            waitFor(() -> visits.adapter1 != null);
            assertEquals(1, visits.adapter1.getCount());
            tapRow(lv, 1);
            tap(visits.findViewById(R.id.dialog_null), "签到");
            // Builds the scan screen from the Intent that 签到 started.
            JidiScanActivity scan = com.mivilia.standin.ScreenServer.open(shadowOf(visits).getNextStartedActivity());
            assertEquals("y5", scan.getIntent().getStringExtra("yuyue_id"));
            // A successful check-in with a name and qiandao_type 1 shows a card dialog.
            answer("jidi_qiandao_v2", "{\"response\":\"qiandao\",\"error\":\"0\",\"message\":\"\",\"data\":{\"realname\":\"Wu\",\"qiandao_type\":\"1\"}}");
            scan.handleDecode(new com.google.zxing.Result("y5", null, null, null), null); // the camera reads the booking's code
            // The wait ends once the latest dialog has the name view, which the card carries.
            waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.name) != null);
            android.app.Dialog signed = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertEquals("Wu", ((TextView) signed.findViewById(R.id.name)).getText().toString());
            com.mivilia.standin.ScreenServer.opaque("the check-in card", ((View) signed.findViewById(R.id.name).getParent()).getBackground());
            // Tapping the card's 确定 closes only the card; the scan screen stays until 返回.
            tap(signed.getWindow().getDecorView(), "确定"); // the card's own button closes it, and the scan goes on
            assertFalse(signed.isShowing());
            tap(scan, "返回");
            assertTrue(scan.isFinishing());
            // the reload was page 1 with a row: 查看更多 is back and asks for page 2
            tap(visits, "查看更多");
            // Four my_peixun requests are skipped: the first page, the two 查看更多 pages and the
            // reload. The fifth must ask for page 2.
            for (int page = 0; page < 4; page++) next("my_peixun"); // the first page, 查看更多's two and the reload's
            assertEquals("2", next("my_peixun").query("page"));

            // No row of my training carries the booking id that qupingfen reads: the rating screen is started as it would be.
            JidiPingfenAddActivity rating = Robolectric.buildActivity(JidiPingfenAddActivity.class,
                    new Intent().putExtra("yuyue_id", "y5")).setup().get();
            tap(rating, "提交");
            waitFor(() -> "Rated".equals(ShadowToast.getTextOfLatestToast()));
            AppServer.Request request = next("pingfen_add");
            assertEquals("y5", request.query("yuyue_id"));
            // Submitted without touching the rating, the score sent is 5.
            assertEquals("5", request.query("score"));
            RouteCase.tab(home, "培训中心");
        } finally {
            // Clears the user so later tests start logged out.
            User.user = null;
        }
    }

    @Test
    public void myTrainingTotalsShowBothTabs() throws Exception {
        logIn(9);
        answer("jidi_my_tongji", "{\"response\":\"my_tongji\",\"error\":\"0\",\"message\":\"\",\"data\":{\"title\":\"Hours\",\"list\":[{\"name\":\"North Base\",\"time_num\":\"12\"}]}}");
        JideMyPeixunHomeActivity home = Robolectric.buildActivity(JideMyPeixunHomeActivity.class, route("train_base", "9")).setup().get();
        // This home screen hides the add button.
        assertEquals(View.GONE, home.findViewById(R.id.add).getVisibility());
        tap(home, "统计");
        // The totals screen is built from the Intent that 统计 started.
        UsercenterHomeMytongjiListActivity totals = Robolectric.buildActivity(UsercenterHomeMytongjiListActivity.class,
                shadowOf((android.app.Activity) home).getNextStartedActivity()).setup().get();
        RouteCase.tab(totals, "培训中心");
        // The 培训基地 tab lists the one base in the my_tongji reply.
        ListView bases = (ListView) RouteCase.tab(totals, "培训基地").findViewById(R.id.listView);
        waitFor(() -> bases.getAdapter() != null);
        assertEquals(1, bases.getAdapter().getCount());
    }

    @Test
    public void penaltiesAreListedAndOneIsAdded() throws Exception {
        answer("jidi_chufa_list", "{\"response\":\"chufa_list\",\"error\":\"0\",\"message\":\"\",\"data\":{\"user_info\":{\"uid\":\"77\",\"realname\":\"Liu Yang\"},"
                + "\"list\":[{\"jidi_id\":\"3\"}]}}");
        answer("jidi_chufa_add", "{\"response\":\"chufa_add\",\"error\":\"0\",\"message\":\"\",\"data\":[{\"dict_id\":\"1\",\"dict_name\":\"Late\"},{\"dict_id\":\"2\",\"dict_name\":\"Absent\"}]}");
        answer("jidi_chufa_add_action", "{\"response\":\"chufa_add_action\",\"error\":\"0\",\"message\":\"Penalty saved\"}");
        JidiChufaListActivity penalties = Robolectric.buildActivity(JidiChufaListActivity.class,
                new Intent().putExtra("jidi_id", "3").putExtra("uid", "ID: 77")).setup().get();
        TextView name = (TextView) penalties.findViewById(R.id.name);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("Liu Yang", name.getText().toString());
        assertEquals("77", next("chufa_list").query("uid"));

        tap(penalties, "添加处罚");
        JidiChufaAddActivity add = Robolectric.buildActivity(JidiChufaAddActivity.class, shadowOf(penalties).getNextStartedActivity()).setup().get();
        Spinner types = (Spinner) add.findViewById(R.id.chufa_spinner);
        waitFor(() -> types.getAdapter() != null);
        // Choosing position 1 picks the second penalty type.
        choose(types, 1);
        type(add, R.id.message_edit, "Missed the lesson");
        tap(add, "提交");
        // The add screen finishes once the server accepts the penalty.
        waitFor(add::isFinishing);
        AppServer.Request request = next("chufa_add_action");
        // The request sends the chosen entry's dict_id, 2, not its position, 1.
        assertEquals("2", request.query("chufa_type"));
        assertEquals("Missed the lesson", request.query("chufa_note"));
        assertEquals("Penalty saved", ShadowToast.getTextOfLatestToast());
    }
}
