/*
 * Covers the student's home and the booking fragment. The first test opens the home and finds
 * FgStudentAppList among the activity's fragments. It checks the month, the two week days, the one
 * lesson of now_day, the cancel confirmation, the no-data view of an empty day, the all-bookings
 * link and the 去预约 jump to the booking tab. The other two tests host FgStudentYuyue alone in a
 * bare activity. Its form reply nests one student, one coach and lesson dates, each with its
 * times. A date or time is picked on the picker wheel, submit is refused until the rules box is
 * ticked, and a successful add is followed by a reload of the form. The last test checks that
 * after moving to another date, the time of the first date is not sent.
 */
package com.h.appointment.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.h.appointment.AppointmentServer;
import com.h.appointment.R;
import com.h.appointment.common.activity.AcAppallListActivity;
import com.h.appointment.common.fragment.FgStudentAppList;
import com.h.appointment.databinding.FgStudentAppListBinding;
import com.h.appointment.databinding.FgStudentYuyueBinding;
import com.h.appointment.databinding.LyWeekItemBinding;
import com.h.appointment.databinding.LyYuyueCheckCoachitemBinding;
import com.h.appointment.student.fragment.FgStudentYuyue;
import com.mivilia.standin.AppServer;
import com.mivilia.standin.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The student's home (FocusLink course_apply_near course_apply_stu): the week and the lessons of the day; booking a lesson. */
@RunWith(RobolectricTestRunner.class)
public class StudentHomeTest {
    @Rule
    public AppointmentServer server = new AppointmentServer();

    @Test
    public void homeShowsTheWeekAndTheLessonsOfTheDay() throws Exception {
        // Day 15 has sub_total 1 and one lesson, while day 14 has none; now_day 15 picks which day
        // starts selected.
        server.enqueueData("{\"page_title\":\"预约记录\",\"now_day\":\"15\",\"week_month\":\"2026年12月\","
                + "\"week_list\":[{\"day2\":\"14\",\"week\":\"一\",\"sub_total\":\"0\",\"sub_list\":[]},"
                + "{\"day2\":\"15\",\"week\":\"二\",\"sub_total\":\"1\",\"sub_list\":[{\"lesson_time\":\"09:00-10:00\","
                + "\"lesson_apm_name\":\"上午\",\"realname\":\"张三\",\"coach_realname\":\"李教练\",\"btn_name_cancel\":\"取消\"}]}],"
                + "\"lesson_set\":{}}");
        // The second part of the extra, course_apply_stu, picks the student home.
        StudentCourseHomeActivity a = AppointmentServer.open("course_apply_near", "course_apply_stu,1");
        AppointmentServer.settle();

        AppServer.Request r = server.takeRequest();
        assertEquals("/default.php?g=api&m=course&a=course_apply_near", r.path);
        // uid=77 is not set anywhere in this test.
        assertTrue(r.body, r.body.contains("uid=77"));
        FgStudentAppList f = null;
        // The manager can hold other fragments as well, so the list is scanned for the
        // FgStudentAppList; if several match, the last one is kept.
        for (Fragment x : a.getSupportFragmentManager().getFragments()) if (x instanceof FgStudentAppList) f = (FgStudentAppList) x;
        assertNotNull(f);
        assertEquals("预约记录", a.getTitle().toString());
        // The binding field is cast to the list fragment's own binding class.
        FgStudentAppListBinding b = (FgStudentAppListBinding) f.binding;
        assertEquals("2026年12月", b.tvTime.getText().toString());
        // One item is shown for each week_list entry.
        assertEquals(2, b.rvTimes.getAdapter().getItemCount());
        // now_day 15 is selected: its one lesson is listed
        assertEquals(1, b.listlayout.list.getAdapter().getItemCount());
        // Row 0 is the single lesson of day 15.
        View booking = b.listlayout.list.getLayoutManager().findViewByPosition(0);
        assertNotNull("no booking shows", booking);
        LyWeekItemBinding w = DataBindingUtil.getBinding(booking);
        AppointmentServer.lines(w.tvLname, w.tvRname, w.tvTime, w.tvTimeName, w.tvQuxiao);
        Taps.tap(booking, "取消");
        // Tapping 取消 asks for confirmation first instead of cancelling at once.
        assertTrue(AppointmentServer.dialog("取消").contains("确定取消这节课吗?"));
        Taps.tap(a, "14"); // a day with no lessons
        assertEquals(0, b.listlayout.list.getAdapter().getItemCount());
        // With no lessons, the no-data layout is shown in place of the list.
        assertEquals(View.VISIBLE, b.layoutNodata.getVisibility());
        Taps.tap(a, "全部预约");
        assertEquals(AcAppallListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        Taps.tap(a, "去预约"); // under 暂无预约: the 预约 tab
        // Index 1 is the second page of the pager.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.page)).getCurrentItem());
    }

    @Test
    public void bookingNeedsTheRulesAndSendsTheChosenLesson() throws Exception {
        // The form string is kept in a variable so it can be queued again for the reload after
        // booking.
        String form = "{\"is_show_parent\":\"0\",\"course_id\":\"5\",\"note\":\"规则\",\"user\":[{\"uid\":\"9\",\"realname\":\"王五\","
                + "\"coach_data\":[{\"coach_uid\":\"3\",\"sale_uid\":\"4\",\"course_buy_id\":\"8\",\"coach_realname\":\"李教练\","
                + "\"lesson_data\":[{\"course_lesson_id\":\"10\",\"lesson_time\":\"12-21\","
                + "\"lesson_detail_data\":[{\"course_lesson_detail_id\":\"101\",\"lesson_time\":\"09:00\"},"
                + "{\"course_lesson_detail_id\":\"102\",\"lesson_time\":\"15:00\"}]}]}]}]}";
        server.enqueueData(form);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FgStudentYuyue f = new FgStudentYuyue();
        // commitNow adds the fragment at once, so its view exists and its form load has started
        // before settle.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        AppointmentServer.settle();
        assertEquals("/default.php?g=api&m=course&a=course_apply_form", server.takeRequest().path);
        FgStudentYuyueBinding b = f.binding;
        // The single coach_data entry gives one coach row.
        assertEquals(1, b.rvList2.getAdapter().getItemCount());
        View coach = b.rvList2.getLayoutManager().findViewByPosition(0);
        LyYuyueCheckCoachitemBinding c = DataBindingUtil.getBinding(coach);
        AppointmentServer.lines(c.tvName, c.tvInfo, c.imgIsSelect);
        // The lesson row then shows the first date and the first time, 12-21 and 09:00.
        Taps.tap(c.tvName); // the coach row, chosen again
        String row = AppointmentServer.texts(b.layoutCourses, null);
        assertTrue(row, row.contains("12-21") && row.contains("09:00"));

        Taps.tap(b.layoutCourses.findViewById(R.id.tvShijian)); // the row's 时间: 15:00
        Taps.drag(host.findViewById(com.bigkoo.pickerview.R.id.optionspicker), -90); // the wheel up a row
        // 确定 takes the wheel's new row, which moved from 09:00 (detail 101) to 15:00 (detail 102).
        Taps.tap(host, "确定");
        Taps.tap(b.tvSubmit);
        // The rules box is still unticked, so submit is refused with a toast and no request is
        // sent.
        assertEquals("请阅读并同意课程预约规则", ShadowToast.getTextOfLatestToast());

        // The first reply answers course_apply_add, and the second answers the form reload that
        // follows it.
        server.enqueueData("\"ok\"");
        server.enqueueData(form);
        // Ticking tvCheck accepts the rules, so the submit now goes through.
        Taps.tap(b.tvCheck);
        Taps.tap(b.tvSubmit);
        AppointmentServer.settle();
        AppServer.Request add = server.takeRequest();
        assertEquals("/default.php?g=api&m=course&a=course_apply_add", add.path);
        // Each value comes from the nested form: course_id from the top, to_uid from user, coach,
        // sale and buy ids from coach_data, then the lesson and the detail chosen with the wheel.
        for (String part : new String[]{"course_id=5", "to_uid=9", "coach_uid=3", "sale_uid=4", "course_buy_id=8",
                "course_lesson_id=10", "course_lesson_detail_id=102"}) {
            assertTrue(add.body, add.body.contains(part));
        }
        // booked: the page loads again
        assertEquals("/default.php?g=api&m=course&a=course_apply_form", server.takeRequest().path);
    }

    @Test
    public void anotherDateDropsTheTimeOfTheFirst() throws Exception {
        // Two dates, each with a single time: 12-21 with detail 101 and 12-22 with detail 201.
        server.enqueueData("{\"is_show_parent\":\"0\",\"course_id\":\"5\",\"note\":\"规则\",\"user\":[{\"uid\":\"9\",\"realname\":\"王五\","
                + "\"coach_data\":[{\"coach_uid\":\"3\",\"sale_uid\":\"4\",\"course_buy_id\":\"8\",\"coach_realname\":\"李教练\","
                + "\"lesson_data\":[{\"course_lesson_id\":\"10\",\"lesson_time\":\"12-21\","
                + "\"lesson_detail_data\":[{\"course_lesson_detail_id\":\"101\",\"lesson_time\":\"09:00\"}]},"
                + "{\"course_lesson_id\":\"11\",\"lesson_time\":\"12-22\","
                + "\"lesson_detail_data\":[{\"course_lesson_detail_id\":\"201\",\"lesson_time\":\"10:00\"}]}]}]}]}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FgStudentYuyue f = new FgStudentYuyue();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        AppointmentServer.settle();
        server.takeRequest();
        FgStudentYuyueBinding b = f.binding;
        Taps.tap(b.layoutCourses.findViewById(R.id.tvRiqi)); // the row's 日期: 12-22
        // The wheel moves up a row, from 12-21 to 12-22.
        Taps.drag(host.findViewById(com.bigkoo.pickerview.R.id.optionspicker), -90);
        Taps.tap(host, "确定");
        server.enqueueData("\"ok\"");
        Taps.tap(b.tvCheck);
        Taps.tap(b.tvSubmit); // no time picked for 12-22
        AppointmentServer.settle();
        AppServer.Request add = server.takeRequest();
        assertEquals("/default.php?g=api&m=course&a=course_apply_add", add.path);
        // Detail 101 belongs to 12-21, so it must not be sent once 12-22 is chosen.
        assertFalse(add.body, add.body.contains("course_lesson_detail_id=101"));
    }
}
