/*
 * Drives the lesson editor under Robolectric against a scripted server. The open helper queues a
 * form answer with the given hour lists spliced in, builds the activity for a day and a course,
 * and checks the form request before the test goes on. The tests then pick hours, submit, get
 * refused or delete, and check the request path and body, the toast, and whether the activity
 * finishes. Each answer is queued before the setup or tap that triggers its request.
 */
package com.h.appointment.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.h.appointment.AppointmentServer;
import com.h.appointment.R;
import com.mivilia.standin.AppServer;
import com.mivilia.standin.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The lesson editor ("add" on a free day of the plans page): the first free hours fill a row and go out; none free, no row. */
@RunWith(RobolectricTestRunner.class)
public class EditorAddLessTest {
    @Rule
    public AppointmentServer server = new AppointmentServer();

    /**
     * Builds the editor in add mode for day 2026-12-21 and course 12. The start and end arguments
     * are raw JSON array contents, spliced into the start and end hour lists. The minutes are
     * fixed at 00 for the start and 30 for the end, so a row built from hour 08 reads 08:00 and
     * from 09 reads 09:30.
     */
    private EditorAddLessActivity open(String start, String end) throws Exception {
        server.enqueueData("{\"page_title\":\"新增课程\",\"name\":\"周一 2026-12-21\",\"lesson_set\":[{"
                + "\"am_start\":{\"hour\":[" + start + "],\"minute\":[{\"key_value\":\"00\"}]},"
                + "\"am_end\":{\"hour\":[" + end + "],\"minute\":[{\"key_value\":\"30\"}]}}]}");
        EditorAddLessActivity a = Robolectric.buildActivity(EditorAddLessActivity.class,
                new Intent().putExtra("nameTime", "2026-12-21").putExtra("courseId", "12")).setup().get();
        // settle lets the queued form answer reach the activity before the request and the views
        // are read.
        AppointmentServer.settle();
        AppServer.Request form = server.takeRequest();
        assertEquals("/default.php?g=api&m=course&a=course_lesson_edit_form", form.path);
        assertTrue(form.body, form.body.contains("btn_action=add") && form.body.contains("name_time=2026-12-21") && form.body.contains("course_id=12"));
        return a;
    }

    @Test
    public void freeHoursFillARowThatGoesOut() throws Exception {
        // There are two free hours, 08 and 09, and neither is selected, so the first free hour,
        // 08, fills each end of the row.
        String hours = "{\"key_value\":\"08\",\"is_select\":\"0\"},{\"key_value\":\"09\",\"is_select\":\"0\"}";
        EditorAddLessActivity a = open(hours, hours);
        assertEquals("新增课程", a.getTitle().toString());
        ViewGroup rows = a.findViewById(R.id.layoutTimes);
        assertEquals(1, rows.getChildCount());
        android.view.View row = rows.getChildAt(0);
        // The start is 08 with minute 00 and the end is 09 with minute 30. They are joined as
        // HH:MM|HH:MM, the same shape the submit sends.
        assertEquals("08:00|09:30", text(row, R.id.tvShi1) + ":" + text(row, R.id.tvfen1) + "|" + text(row, R.id.tvShi2) + ":" + text(row, R.id.tvfen2));

        // the start hour is picked in its picker: the other free hour, then back
        Taps.tap(row.findViewById(R.id.tvShi1));
        Taps.tap(a, "确定");
        // The first confirm moves the start from 08 to 09, the other free hour. The second brings
        // it back to 08, so the submit below still sends the first hours.
        assertEquals("09", text(row, R.id.tvShi1));
        Taps.tap(row.findViewById(R.id.tvShi1));
        Taps.tap(a, "确定");
        assertEquals("08", text(row, R.id.tvShi1));

        server.enqueueData("\"ok\"");
        Taps.tap(a, R.id.tvSubmit);
        AppointmentServer.settle();
        AppServer.Request add = server.takeRequest();
        assertEquals("/default.php?g=api&m=course&a=course_lesson_edit_action", add.path);
        // The row goes out URL-encoded, where %3A is the colon and %7C the bar, so this value is
        // 08:00|09:30.
        assertTrue(add.body, add.body.contains("lesson_time=08%3A00%7C09%3A30") && add.body.contains("btn_action=add"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aRefusedSubmitKeepsTheScreen() throws Exception {
        String hours = "{\"key_value\":\"08\",\"is_select\":\"0\"},{\"key_value\":\"09\",\"is_select\":\"0\"}";
        EditorAddLessActivity a = open(hours, hours);
        // This answer is queued with enqueue rather than enqueueData and carries an error flag and
        // a message. The screen must then show no success toast and stay open.
        server.enqueue("{\"error\":1,\"message\":\"时间冲突\"}");
        Taps.tap(a, R.id.tvSubmit);
        AppointmentServer.settle();
        assertEquals("/default.php?g=api&m=course&a=course_lesson_edit_action", server.takeRequest().path);
        assertNotEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void deleteClosesTheEditedLesson() throws Exception {
        // An edit form. The lesson already has detail id 5, and every hour and minute in it is
        // marked selected.
        server.enqueueData("{\"page_title\":\"编辑课程\",\"name\":\"周一 2026-12-21\",\"lesson_set\":[{\"course_lesson_detail_id\":\"5\","
                + "\"am_start\":{\"hour\":[{\"key_value\":\"08\",\"is_select\":\"1\"}],\"minute\":[{\"key_value\":\"00\",\"is_select\":\"1\"}]},"
                + "\"am_end\":{\"hour\":[{\"key_value\":\"09\",\"is_select\":\"1\"}],\"minute\":[{\"key_value\":\"30\",\"is_select\":\"1\"}]}}]}");
        // The activity is opened with a lesson id instead of a day, which makes the form request
        // use edit rather than add.
        EditorAddLessActivity a = Robolectric.buildActivity(EditorAddLessActivity.class,
                new Intent().putExtra("id", "7").putExtra("courseId", "12")).setup().get();
        AppointmentServer.settle();
        assertTrue(server.takeRequest().body.contains("btn_action=edit"));

        server.enqueueData("\"ok\"");
        Taps.tap(a, R.id.tvDel);
        AppointmentServer.settle();
        AppServer.Request del = server.takeRequest();
        assertEquals("/default.php?g=api&m=course&a=course_lesson_delete", del.path);
        // The delete names the lesson by the id 7 the screen was opened with, not by the detail id
        // 5 in the form.
        assertTrue(del.body, del.body.contains("course_lesson_id=7"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void noFreeHoursNoRow() throws Exception {
        // The only hour is already selected, so neither end has a free hour to offer.
        String taken = "{\"key_value\":\"08\",\"is_select\":\"1\"}";
        EditorAddLessActivity a = open(taken, taken);
        // With no free hour the screen shows a toast instead of adding a row, so the list of times
        // stays empty.
        assertEquals("没有可选时段", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.layoutTimes)).getChildCount());
    }

    private static String text(android.view.View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }
}
