package com.h.appointment.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.h.appointment.A12Server;
import com.h.appointment.coach.fragment.SetAllPlanFragment;
import com.h.appointment.databinding.FgSetAllPlanBinding;
import com.mivilia.standin.AppServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Coach plan, "set all": the morning range picked for the chosen days goes out as one lesson plan. */
@RunWith(RobolectricTestRunner.class)
public class AutoPlanTest {
    @Rule
    public A12Server server = new A12Server();

    @Test
    public void setAllSendsTheRangeForTheChosenDays() throws Exception {
        String form = "{\"page_title\":\"自动排课\",\"now_day\":\"21\",\"week_month\":\"2026年12月\","
                + "\"week_list\":[{\"day2\":\"21\",\"week\":\"一\",\"day_time\":\"2026-12-21\",\"isSelect\":true},"
                + "{\"day2\":\"22\",\"week\":\"二\",\"day_time\":\"2026-12-22\"}],"
                + "\"lesson_set\":{\"am_start\":{\"hour\":[\"08\"],\"minute\":[\"30\"]},\"am_end\":{\"hour\":[\"12\"],\"minute\":[\"00\"]},"
                + "\"pm_start\":{\"hour\":[],\"minute\":[]},\"pm_end\":{\"hour\":[],\"minute\":[]},\"lesson_length\":[\"90\"]}}";
        server.enqueueData(form);
        server.enqueueData(form);
        AutoPlanActivity a = Robolectric.buildActivity(AutoPlanActivity.class, new Intent().putExtra("curr", "1")).setup().get();
        A12Server.settle();
        AppServer.Request f1 = server.takeRequest();
        AppServer.Request f2 = server.takeRequest();
        assertEquals("/default.php?g=api&m=course&a=course_lesson_form", f1.path);
        assertTrue(f1.body + f2.body, (f1.body + f2.body).contains("lesson_type=0") && f1.body.contains("is_now_week=1"));

        SetAllPlanFragment setAll = null;
        for (Fragment x : a.getSupportFragmentManager().getFragments()) if (x instanceof SetAllPlanFragment) setAll = (SetAllPlanFragment) x;
        assertNotNull(setAll);
        FgSetAllPlanBinding b = setAll.binding;
        assertEquals("90", b.tvkeshi.getText().toString());
        b.tvsShi.setText("08");
        b.tvsFen.setText("30");
        b.tvxShi.setText("12");
        b.tvxFen.setText("00");

        server.enqueueData("\"ok\"");
        b.imgSubmit.performClick();
        A12Server.settle();
        AppServer.Request add = server.takeRequest();
        assertEquals("/default.php?g=api&m=course&a=course_lesson_add", add.path);
        assertTrue(add.body, add.body.contains("lesson_time=08%3A30%7C12%3A00&") || add.body.endsWith("lesson_time=08%3A30%7C12%3A00"));
        assertTrue(add.body, add.body.contains("lesson_length=90"));
        assertTrue(add.body, add.body.contains("day_time=2026-12-21") && !add.body.contains("2026-12-22"));
        assertTrue(a.isFinishing());
    }
}
