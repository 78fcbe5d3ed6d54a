package com.h.appointment.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.h.appointment.A12Server;
import com.h.appointment.common.fragment.FgStudentAppList;
import com.h.appointment.databinding.FgStudentAppListBinding;
import com.mivilia.standin.AppServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The student's home (FocusLink course_apply_near course_apply_stu): this week's days and the lessons of the day. */
@RunWith(RobolectricTestRunner.class)
public class StudentHomeTest {
    @Rule
    public A12Server server = new A12Server();

    @Test
    public void homeShowsTheWeekAndTheLessonsOfTheDay() throws Exception {
        server.enqueueData("{\"page_title\":\"预约记录\",\"now_day\":\"15\",\"week_month\":\"2026年12月\","
                + "\"week_list\":[{\"day2\":\"14\",\"week\":\"一\",\"sub_total\":\"0\",\"sub_list\":[]},"
                + "{\"day2\":\"15\",\"week\":\"二\",\"sub_total\":\"1\",\"sub_list\":[{\"lesson_time\":\"09:00-10:00\","
                + "\"lesson_apm_name\":\"上午\",\"realname\":\"张三\",\"coach_realname\":\"李教练\",\"btn_name_cancel\":\"取消\"}]}],"
                + "\"lesson_set\":{}}");
        StudentCourseHomeActivity a = Robolectric.buildActivity(StudentCourseHomeActivity.class).setup().get();
        A12Server.settle();

        AppServer.Request r = server.takeRequest();
        assertEquals("/default.php?g=api&m=course&a=course_apply_near", r.path);
        assertTrue(r.body, r.body.contains("uid=77"));
        FgStudentAppList f = null;
        for (Fragment x : a.getSupportFragmentManager().getFragments()) if (x instanceof FgStudentAppList) f = (FgStudentAppList) x;
        assertNotNull(f);
        assertEquals("预约记录", a.getTitle().toString());
        FgStudentAppListBinding b = (FgStudentAppListBinding) f.binding;
        assertEquals("2026年12月", b.tvTime.getText().toString());
        assertEquals(2, b.rvTimes.getAdapter().getItemCount());
        // now_day 15 is selected: its one lesson is listed
        assertEquals(1, b.listlayout.list.getAdapter().getItemCount());
    }
}
