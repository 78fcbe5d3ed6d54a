/*
 * Sends each path action and its id through FocusLink from a plain activity, then resolves the
 * intent as Android would. It requires the resolved class to be the expected one under
 * com.h.appointment. After that it starts the screen and lets its requests settle before the next
 * route.
 */
package com.h.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.mivilia.focuslink.FocusLink;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** FocusLink opens the appointment module's screens by path actions ("/appointment/..."): each must reach its screen, which starts. */
@RunWith(RobolectricTestRunner.class)
public class RouteTest {
    @Rule
    public AppointmentServer server = new AppointmentServer();

    @Test
    public void pathActionsReachTheirScreens() throws Exception {
        // Each row holds the action, the id, and the expected activity's name relative to
        // com.h.appointment.
        String[][] routes = {
                {"course_apply_near", "course_apply_stu,1", "student.StudentCourseHomeActivity"},
                {"course_apply_near", "course_apply_coach,1", "coach.CoachCourseHomeActivity"},
                {"course_apply_near", "course_apply_sale,1", "sale.SaleHomeActivity"},
                {"course_coach_list", "4", "coach.SeachCoachListActivity"},
                {"course_message_form", "", "course.CourseZixunActivity"},
                {"course_buy_form", "", "course.CourseBuyActivity"},
                {"parent_space", "9", "orzModule.UserSpace.UserSpaceNewActivity"}};
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        for (String[] r : routes) {
            FocusLink.focus_link(host, r[0], r[1], "");
            // peek leaves the intent queued so follow can take and start it, keeping the queue at
            // one entry per route.
            Intent next = shadowOf(host).peekNextStartedActivity();
            ResolveInfo to = host.getPackageManager().resolveActivity(next, 0);
            assertNotNull(r[0] + " " + r[1] + ": no activity takes " + next.getAction(), to);
            assertEquals("com.h.appointment." + r[2], to.activityInfo.name);
            AppointmentServer.follow(host);
            // Lets the started screen's requests finish before the next route runs.
            AppointmentServer.settle();
        }
    }
}
