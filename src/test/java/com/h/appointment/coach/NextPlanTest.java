/*
 * Hosts the plans fragment in a bare AppCompatActivity and checks that it loads two weeks: one
 * request with is_now_week=0 and one with is_now_week=1, each answered from the queue. The first
 * week's child page lists the days. On that page, a day's add button opens the lesson editor with
 * the day and course id, and another day shows the other marker instead. The page's own buttons
 * start the auto plan screen and send a publish request. A second test rebuilds the second week's
 * page from its class and arguments and checks that it still asks for week 1.
 */
package com.h.appointment.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.h.appointment.AppointmentServer;
import com.h.appointment.R;
import com.h.appointment.coach.fragment.NextPlanFragment;
import com.h.appointment.coach.fragment.NextPlanItemFragment;
import com.h.appointment.databinding.FgNextplanNextBinding;
import com.mivilia.standin.AppServer;
import com.mivilia.standin.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The coach's plans page: both weeks' days as sent; "add" on a free day opens the lesson editor; auto plan and publish. */
@RunWith(RobolectricTestRunner.class)
public class NextPlanTest {
    @Rule
    public AppointmentServer server = new AppointmentServer();

    @Test
    public void weeksAddAutoPlanAndPublish() throws Exception {
        // Monday's btn_name is the add label and Tuesday's is another label. Which one a day
        // carries decides whether its row shows tvAdd or tvYiquxiao.
        String week = "{\"page_title\":\"下周计划\",\"course_id\":\"12\",\"list_data\":["
                + "{\"name\":\"周一\",\"name_time\":\"2026-12-21\",\"btn_name\":\"添加\",\"sub_null_txt\":\"无\"},"
                + "{\"name\":\"周二\",\"name_time\":\"2026-12-22\",\"btn_name\":\"已过期\",\"sub_null_txt\":\"无\"}]}";
        // The same answer serves both weeks. It is queued before the fragment is added, because
        // both loads go out when the fragment attaches.
        server.enqueueData(week);
        server.enqueueData(week);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NextPlanFragment plans = new NextPlanFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, plans).commitNow();
        AppointmentServer.settle();
        // The two week loads are not checked in a set order, so their bodies are joined and each
        // week flag is looked for in the joined text.
        String both = server.takeRequest().body + server.takeRequest().body;
        assertTrue(both, both.contains("is_now_week=0") && both.contains("is_now_week=1"));

        // Child fragment 0 is the first week's page, and its binding holds the day list.
        NextPlanItemFragment first = (NextPlanItemFragment) plans.getChildFragmentManager().getFragments().get(0);
        FgNextplanNextBinding b = first.binding;
        assertEquals(2, b.list.list.getAdapter().getItemCount());
        java.util.ArrayList<View> day = new java.util.ArrayList<>();
        // The day row's title joins the day name and its date with a space.
        b.list.list.getLayoutManager().findViewByPosition(0).findViewsWithText(day, "周一 2026-12-21", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, day.size());
        View add = b.list.list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tvAdd);
        assertEquals(View.VISIBLE, add.getVisibility());
        Taps.tap(b.list.list.getLayoutManager().findViewByPosition(0), "添加");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(EditorAddLessActivity.class.getName(), next.getComponent().getClassName());
        // The editor gets the day's name_time and the page-level course_id, the same two extras
        // EditorAddLessTest opens it with.
        assertEquals("2026-12-21", next.getStringExtra("nameTime"));
        assertEquals("12", next.getStringExtra("courseId"));
        View second = b.list.list.getLayoutManager().findViewByPosition(1);
        assertEquals(View.GONE, second.findViewById(R.id.tvAdd).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.tvYiquxiao).getVisibility());

        Taps.tap(plans.binding.tvShoucheng);
        Intent auto = shadowOf(host).getNextStartedActivity();
        assertEquals(AutoPlanActivity.class.getName(), auto.getComponent().getClassName());
        // With the first week's page showing, curr comes as "0".
        assertEquals("0", auto.getStringExtra("curr"));

        server.enqueueData("\"ok\"");
        Taps.tap(plans.binding.tvFabu);
        AppointmentServer.settle();
        AppServer.Request publish = server.takeRequest();
        assertEquals("/default.php?g=api&m=course&a=course_lesson_submit", publish.path);
        // The publish carries week flag 0 and uid 77, as the other requests checked here do.
        assertTrue(publish.body, publish.body.contains("is_now_week=0") && publish.body.contains("uid=77"));
    }

    @Test
    public void theSecondWeekStaysItsWeekWhenTheSystemRebuildsIt() throws Exception {
        // Three empty answers: two for the first attach, and one for the rebuilt page.
        for (int i = 0; i < 3; i++) server.enqueueData("{\"course_id\":\"12\",\"list_data\":[]}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NextPlanFragment plans = new NextPlanFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, plans).commitNow();
        AppointmentServer.settle();
        server.takeRequest();
        server.takeRequest();
        // as after a turn of the screen or a restored process: the system builds the page anew from its class and its arguments
        android.support.v4.app.Fragment second = plans.getChildFragmentManager().getFragments().get(1);
        // Fragment.instantiate makes a fresh instance from the saved arguments only, so a week
        // kept anywhere but in the arguments would be lost at this point.
        android.support.v4.app.Fragment rebuilt = android.support.v4.app.Fragment.instantiate(host, second.getClass().getName(), second.getArguments());
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, rebuilt).commitNow();
        AppointmentServer.settle();
        AppServer.Request again = server.takeRequest();
        // The rebuilt page must still load the second week, flag 1.
        assertTrue(again.body, again.body.contains("is_now_week=1"));
    }
}
