/*
 * Opens AutoPlanActivity with two identical form replies queued, then fills the set-all or manual
 * fields and checks the course_lesson_add request it submits. Times go out percent-encoded, where
 * %3A is a colon, %7C a bar and %2C a comma, so 08%3A30%7C12%3A00 reads as 08:30|12:00. Each
 * submit has an "ok" reply queued first. The set-all morning test and the manual test both require
 * the activity to be finishing afterwards.
 */
package com.h.appointment.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.h.appointment.AppointmentServer;
import com.h.appointment.coach.fragment.SetAllPlanFragment;
import com.h.appointment.R;
import com.h.appointment.databinding.FgSetAllPlanBinding;
import com.h.appointment.databinding.FgShoudongPlanBinding;
import com.mivilia.standin.AppServer;
import com.mivilia.standin.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Coach plans: "set all" sends the morning range for the days chosen by their numbers; manual rows need every time and go out together. */
@RunWith(RobolectricTestRunner.class)
public class AutoPlanTest {
    @Rule
    public AppointmentServer server = new AppointmentServer();

    /**
     * One week of two days with the 21st selected, a morning preset of 08:30 to 12:00, empty
     * afternoon lists and a lesson length of 90.
     */
    private static final String FORM = "{\"page_title\":\"自动排课\",\"now_day\":\"21\",\"week_month\":\"2026年12月\","
                + "\"week_list\":[{\"day2\":\"21\",\"week\":\"一\",\"day_time\":\"2026-12-21\",\"isSelect\":true},"
                + "{\"day2\":\"22\",\"week\":\"二\",\"day_time\":\"2026-12-22\"}],"
                + "\"lesson_set\":{\"am_start\":{\"hour\":[\"08\"],\"minute\":[\"30\"]},\"am_end\":{\"hour\":[\"12\"],\"minute\":[\"00\"]},"
                + "\"pm_start\":{\"hour\":[],\"minute\":[]},\"pm_end\":{\"hour\":[],\"minute\":[]},\"lesson_length\":[\"90\"]}}";

    private AutoPlanActivity open() throws Exception {
        // Opening sends two form requests, so two replies are queued.
        server.enqueueData(FORM);
        server.enqueueData(FORM);
        AutoPlanActivity a = Robolectric.buildActivity(AutoPlanActivity.class, new Intent().putExtra("curr", "1")).setup().get();
        AppointmentServer.settle();
        return a;
    }

    @Test
    public void setAllSendsTheRangeForTheChosenDays() throws Exception {
        AutoPlanActivity a = open();
        AppServer.Request f1 = server.takeRequest();
        AppServer.Request f2 = server.takeRequest();
        assertEquals("/default.php?g=api&m=course&a=course_lesson_form", f1.path);
        // lesson_type=0 may be in either form request, but the first one must carry is_now_week=1.
        assertTrue(f1.body + f2.body, (f1.body + f2.body).contains("lesson_type=0") && f1.body.contains("is_now_week=1"));

        SetAllPlanFragment setAll = null;
        // The set-all fragment is found by its type among the activity's fragments.
        for (Fragment x : a.getSupportFragmentManager().getFragments()) if (x instanceof SetAllPlanFragment) setAll = (SetAllPlanFragment) x;
        assertNotNull(setAll);
        FgSetAllPlanBinding b = setAll.binding;
        // The lesson length shows the reply's 90.
        assertEquals("90", b.tvkeshi.getText().toString());
        Taps.tap(a, "21"); // the chosen day moves from the 21st to the 22nd
        Taps.tap(a, "22");
        b.tvsShi.setText("08");
        b.tvsFen.setText("30");
        b.tvxShi.setText("12");
        b.tvxFen.setText("00");

        server.enqueueData("\"ok\"");
        Taps.tap(b.imgSubmit);
        AppointmentServer.settle();
        AppServer.Request add = server.takeRequest();
        assertEquals("/default.php?g=api&m=course&a=course_lesson_add", add.path);
        // Matching the value up to an ampersand or the end of the body rules out a longer time
        // string.
        assertTrue(add.body, add.body.contains("lesson_time=08%3A30%7C12%3A00&") || add.body.endsWith("lesson_time=08%3A30%7C12%3A00"));
        assertTrue(add.body, add.body.contains("lesson_length=90"));
        // The body must name the 22nd and must no longer name the 21st.
        assertTrue(add.body, add.body.contains("day_time=2026-12-22") && !add.body.contains("2026-12-21"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void setAllWithOnlyAnAfternoonSendsThatRange() throws Exception {
        AutoPlanActivity a = open();
        SetAllPlanFragment setAll = null;
        for (Fragment x : a.getSupportFragmentManager().getFragments()) if (x instanceof SetAllPlanFragment) setAll = (SetAllPlanFragment) x;
        FgSetAllPlanBinding b = setAll.binding;
        // The test sets only the afternoon fields, and the request must carry that range alone.
        b.tvsShi1.setText("14");
        b.tvsFen1.setText("00");
        b.tvxShi1.setText("16");
        b.tvxFen1.setText("30");

        server.enqueueData("\"ok\"");
        Taps.tap(b.imgSubmit);
        AppointmentServer.settle();
        // The two opening form requests were never taken, so this skips ahead to the add request
        // by its action.
        AppServer.Request add = server.takeRequest("course_lesson_add");
        assertTrue(add.body, add.body.contains("lesson_time=14%3A00%7C16%3A30&") || add.body.endsWith("lesson_time=14%3A00%7C16%3A30"));
    }

    @Test
    public void manualRowsNeedEveryTimeAndGoOutTogether() throws Exception {
        AutoPlanActivity a = open();
        // Drops the two opening form requests so the next takeRequest is the submit.
        server.takeRequest();
        server.takeRequest();
        FgShoudongPlanBinding b = a.getShoudong().binding;
        // The manual list starts with one row, and imgAdd on that row adds the second row that is
        // filled below.
        assertEquals(1, b.layoutTimes.getChildCount());
        Taps.tap(b.layoutTimes.getChildAt(0).findViewById(R.id.imgAdd));
        pick(b.layoutTimes.getChildAt(0), "08", "30", "09", "30");
        Taps.tap(b.tvSubmit);
        // While the added row is still empty, submitting shows this toast.
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());

        pick(b.layoutTimes.getChildAt(1), "10", "00", "11", "00");
        server.enqueueData("\"ok\"");
        Taps.tap(b.tvSubmit);
        AppointmentServer.settle();
        AppServer.Request add = server.takeRequest();
        assertEquals("/default.php?g=api&m=course&a=course_lesson_add", add.path);
        // Rows are joined with %2C, a comma, and each row's start and end with %7C, in row order.
        assertTrue(add.body, add.body.contains("lesson_time=08%3A30%7C09%3A30%2C10%3A00%7C11%3A00"));
        assertTrue(a.isFinishing());
    }

    /** What the hour and minute pickers of one row leave in it. */
    private static void pick(View row, String h1, String m1, String h2, String m2) {
        ((TextView) row.findViewById(R.id.tvShi1)).setText(h1);
        ((TextView) row.findViewById(R.id.tvfen1)).setText(m1);
        ((TextView) row.findViewById(R.id.tvShi2)).setText(h2);
        ((TextView) row.findViewById(R.id.tvfen2)).setText(m2);
    }
}
