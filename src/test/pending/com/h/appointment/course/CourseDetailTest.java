package com.h.appointment.course;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.h.appointment.A12Server;
import com.h.appointment.coach.SeachCoachListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Course detail: the page's JavaScript asks for the coach list through the "android" interface. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {
    @Rule
    public A12Server server = new A12Server();

    @Test
    public void pageLinkOpensTheCoachList() throws Exception {
        server.enqueueData("{\"page_title\":\"课程详情\",\"info\":{}}");
        CourseDetailActivityActivity a = Robolectric.buildActivity(CourseDetailActivityActivity.class,
                new Intent().putExtra("id", "3")).setup().get();
        A12Server.settle();
        assertEquals("/default.php?g=api&m=course&a=intro", server.takeRequest().path);
        a.focuslink("{\"action\":\"course_coach_list\",\"action_id\":\"\"}");
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SeachCoachListActivity.class.getName(), next.getComponent().getClassName());
    }
}
