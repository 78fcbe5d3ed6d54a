/*
 * Tests the coach screens of member 7, reached from the cover page through the personal centre,
 * and coach certification, built directly with uid 7. Each step enqueues the server's reply before
 * the tap that sends its request. It then checks that request's fields with takeRequest or
 * server.takeRequest. The coach tests go through the coach list, the action popup on a current or
 * past coach, and the add and edit forms. The certification test checks the form's two checks in
 * order, name before file, and then the upload.
 */
package com.mivilia.cover.coach;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.cover.ScreenTest;
import com.mivilia.cover.CoverActivity;
import com.mivilia.cover.personcenter.CoverPersonCenterActivity;
import com.mivilia.standin.AppServer;
import com.mivilia.standin.Taps;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.tapRow;
import static com.mivilia.standin.Taps.type;

/** Coach pages (from the personal centre) and coach certification (from the user centre's list of certificates). */
public class CoverCoachTest extends ScreenTest {

    @Test
    public void myCoachesListTheCurrentCoachAndAddOne() throws Exception {
        CoverActivity cover = openOwnCover();
        server.enqueue("{\"response\":\"ad_new_user\",\"error\":\"0\",\"message\":\"\",\"data\":[]}");
        tap(cover, R.id.button3);
        CoverPersonCenterActivity centre = next(cover, CoverPersonCenterActivity.class);
        // The personal centre's first request is the ad list, asked for under mod ad.
        assertEquals("ad", takeRequest("ad_new_user_list").query("mod"));

        // Four current coaches and one past one; only the first current coach and the past one
        // carry ids used later.
        server.enqueue("{\"response\":\"get_user_coach_list\",\"error\":\"0\",\"message\":\"\",\"list_data\":{"
                + "\"basic_info\":{\"realname\":\"Li Lei\"},\"coach_now_list_data\":[{\"coach_name\":\"Coach Wang\",\"coach_uid\":\"12\",\"coach_id\":5},"
                + "{\"coach_name\":\"Coach Li\"},{\"coach_name\":\"Coach Ma\"},{\"coach_name\":\"Coach He\"}],"
                + "\"coach_before_list_data\":[{\"coach_name\":\"Coach Sun\",\"coach_uid\":\"13\",\"coach_id\":6}]}}");
        tap(centre, "教练");
        CoverCoachActivity coaches = next(centre, CoverCoachActivity.class);
        ListView now = (ListView) coaches.findViewById(R.id.lv_cover_person_coach);
        waitFor(() -> now.getAdapter() != null);
        // The coach list is the next request, so server.takeRequest is used directly; it asks for
        // the logged-in member, uid 7.
        assertEquals("7", server.takeRequest().query("uid"));
        assertEquals("Li Lei", ((TextView) coaches.findViewById(R.id.tv_name)).getText().toString());
        // A non-zero height shows the name is laid out, not just set.
        assertTrue(coaches.findViewById(R.id.tv_name).getHeight() > 0);
        // Four current coaches give 5 rows, and row 1 is Coach Wang, so row 0 is an extra row
        // before the coaches.
        assertEquals(5, now.getAdapter().getCount());
        assertEquals("Coach Wang", ((TextView) now.getAdapter().getView(1, null, now).findViewById(R.id.title)).getText().toString());

        server.enqueue("{\"response\":\"user_status\",\"error\":\"1\",\"message\":\"saved\"}");
        tapRow(now, 1);
        // The popup is found through the application's latest popup window, not through the
        // activity's views.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "确定");
        AppServer.Request set = takeRequest("user_status");
        // Coach Wang's coach_id 5 from the reply, with status 2 for OK on a current coach.
        assertEquals("5", set.query("coach_id"));
        assertEquals("2", set.query("coach_status"));

        server.enqueue("{\"response\":\"user_status\",\"error\":\"1\",\"message\":\"saved\"}");
        // Row 1 of the past list is Coach Sun, coach_id 6.
        tapRow((ListView) coaches.findViewById(R.id.lv_cover_person_liren_coach), 1);
        android.view.View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(android.graphics.PixelFormat.OPAQUE, popup.getBackground().getOpacity()); // its own ground hides the screen beneath
        tap(popup, "设置为现任教练");
        // After 设置为现任教练 is chosen, mIvFirstIcon has a non-zero width.
        assertTrue(popup.findViewById(R.id.mIvFirstIcon).getWidth() > 0);
        tap(popup, "确定");
        AppServer.Request past = takeRequest("user_status");
        // Both values are joined so one assertion checks them: a past coach set as current sends
        // id 6 with status 1.
        assertEquals("6 1", past.query("coach_id") + " " + past.query("coach_status"));

        tap(coaches, R.id.iv_cover_person_coache_add);
        CoverCoachAddActivity add = next(coaches, CoverCoachAddActivity.class);
        type(add, R.id.et_add_coach_name, "Coach Zhao");
        type(add, R.id.et_add_coach_id, "15");
        // pickMonth sets month index 2, which DatePicker counts from zero as March, so the form
        // sends 2024年3月.
        pickMonth(add, "开始时间", 2024);
        pickMonth(add, "结束时间", 2025);
        // Spinner position 1 is sent as coach_type 2.
        Taps.choose((Spinner) add.findViewById(R.id.sp_coach_type), 1);
        server.enqueue("{\"response\":\"set_user_coach\",\"error\":\"0\",\"message\":\"added\"}");
        tap(add, "保存");
        AppServer.Request added = takeRequest("set_user_coach");
        // The id typed into the coach id field is sent as coach_uid.
        assertEquals("15", added.query("coach_uid"));
        assertEquals("2024年3月", added.query("coach_begin_time"));
        assertEquals("2025年3月", added.query("coach_end_time"));
        assertEquals("2", added.query("coach_type"));
    }

    @Test
    public void aPastCoachSetAsCurrentAfterFirstChoosingTheProfileIsSaved() throws Exception {
        // Same path as the test above, but with no current coaches and one past coach.
        CoverActivity cover = openOwnCover();
        server.enqueue("{\"response\":\"ad_new_user\",\"error\":\"0\",\"message\":\"\",\"data\":[]}");
        tap(cover, R.id.button3);
        CoverPersonCenterActivity centre = next(cover, CoverPersonCenterActivity.class);
        server.enqueue("{\"response\":\"get_user_coach_list\",\"error\":\"0\",\"message\":\"\",\"list_data\":{"
                + "\"basic_info\":{\"realname\":\"Li Lei\"},\"coach_now_list_data\":[],"
                + "\"coach_before_list_data\":[{\"coach_name\":\"Coach Sun\",\"coach_uid\":\"13\",\"coach_id\":6}]}}");
        tap(centre, "教练");
        CoverCoachActivity coaches = next(centre, CoverCoachActivity.class);
        ListView past = (ListView) coaches.findViewById(R.id.lv_cover_person_liren_coach);
        waitFor(() -> past.getAdapter() != null);

        server.enqueue("{\"response\":\"user_status\",\"error\":\"1\",\"message\":\"saved\"}");
        tapRow(past, 1);
        android.view.View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(popup, "查看个人主页");
        tap(popup, "设置为现任教练"); // the user changes their mind: OK now saves, not opens the profile
        tap(popup, "确定");
        AppServer.Request set = takeRequest("user_status");
        // takeRequest returns null when the server has no more requests, so this guards the query
        // calls below.
        assertTrue("no status sent", set != null);
        assertEquals("6 1", set.query("coach_id") + " " + set.query("coach_status"));
    }

    /** Presses the date button showing word, sets the year in its picker and presses the picker's OK. */
    private static void pickMonth(Activity screen, String word, int year) {
        // The date buttons are found by their label, 开始时间 or 结束时间.
        tap(screen, word);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Only the year varies; month 2, which is March, and day 1 are fixed, so the sent text is
        // year年3月.
        picker.getDatePicker().updateDate(year, 2, 1);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void certificationNeedsNameAndFile() throws Exception {
        login(7);
        // This reply carries response and error as numbers, not strings.
        server.enqueue("{\"response\":0,\"error\":0,\"message\":\"\",\"list_data\":{\"title\":\"Certificates\",\"list_data\":["
                + "{\"renzheng_name\":\"PGA\"}]}}");
        CoverCoachRenzhengMoreActivity certificates = Robolectric.buildActivity(CoverCoachRenzhengMoreActivity.class,
                new Intent().putExtra("uid", "7")).setup().get();
        GridView grid = (GridView) certificates.findViewById(R.id.gridView);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(1, grid.getAdapter().getCount());
        // Drains the certificate list's request before the add form sends its own.
        server.takeRequest();

        server.enqueue("{\"response\":\"renzheng_type\",\"error\":\"0\",\"message\":\"\",\"data\":["
                + "{\"renzheng_id\":\"2\",\"renzheng_name\":\"Golf association\"}]}");
        tap(certificates, R.id.add);
        CoverCoachRenzhengActivity add = next(certificates, CoverCoachRenzhengActivity.class);
        Spinner types = (Spinner) add.findViewById(R.id.sp_coach_renzheng_type);
        waitFor(() -> types.getAdapter() != null);
        // The add form's first request loads the certification types for the spinner.
        assertEquals("renzheng_type", server.takeRequest().query("ac"));

        // With the name empty, the first check fires; the file check is only reached once a name
        // is typed.
        tap(add, R.id.commit);
        assertEquals("认证名称不能为空", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_coach_renzheng_club, "Level 2");
        tap(add, R.id.commit);
        assertEquals("请上传认证 文件", ShadowToast.getTextOfLatestToast());

        // The picked file's path is set as the image view's tag, and an empty file is created
        // there for the upload.
        add.findViewById(R.id.iv_cover_coach_renzheng).setTag(add.getCacheDir() + "/cert.jpg");
        new java.io.FileOutputStream(add.getCacheDir() + "/cert.jpg").close();
        server.enqueue("{\"response\":\"renzheng_add\",\"error\":\"0\",\"message\":\"sent\"}");
        tap(add, R.id.commit);
        AppServer.Request sent = server.takeRequest();
        assertEquals("renzheng_add", sent.query("ac"));
        // renzheng_id 2 is the only type in the spinner's reply, so it is selected without a tap.
        assertEquals("2", sent.query("renzheng_id"));
        // The name travels in the request body, not the query; the body is the failure message.
        assertTrue(sent.body, sent.body.contains("Level 2"));
    }
    @Test
    public void editingACoachSendsItsNamePhoneAndDates() throws Exception {
        // Builds the edit screen directly with a Coach extra and checks the fields it saves.
        login(7);
        Coach coach = new Coach();
        coach.coach_id = 5;
        coach.coach_name = "Coach Wang";
        coach.coach_phone = "13800000000";
        coach.coach_begin_time = "2024年3月";
        coach.coach_end_time = "2025年3月";
        // no screen of the app opens this one (the manifest lists it): it is built as Android would
        CoverCoachEditActivity edit = Robolectric.buildActivity(CoverCoachEditActivity.class, new Intent().putExtra("coach", coach)).setup().get();
        // Name and phone are retyped. The dates below are not touched and must be sent as the
        // Coach extra held them.
        type(edit, R.id.name, "Coach Zhao");
        type(edit, R.id.phone, "13900000000");
        server.enqueue("{\"response\":\"set_user_coach\",\"error\":\"0\",\"message\":\"saved\"}");
        tap(edit, "保存");
        AppServer.Request set = takeRequest("set_user_coach");
        // coach_id comes from the extra, not from any typed field.
        assertEquals("5", set.query("coach_id"));
        assertEquals("Coach Zhao", set.query("coach_name"));
        assertEquals("13900000000", set.query("coach_phone"));
        assertEquals("2024年3月", set.query("coach_begin_time"));
        assertEquals("2025年3月", set.query("coach_end_time"));
    }
}
