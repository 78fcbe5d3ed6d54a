/*
 * Taps each role button on MainActivity and checks the class of the screen it starts. It then
 * saves the uid field twice, first empty and then filled, checking the session uid after each
 * save.
 */
package com.h.appointment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.h.appointment.coach.CoachCourseHomeActivity;
import com.h.appointment.coach.SeachCoachListActivity;
import com.h.appointment.course.CourseDetailActivityActivity;
import com.h.appointment.sale.SaleHomeActivity;
import com.h.appointment.sale.zixun.ZixunActivity;
import com.h.appointment.student.StudentCourseHomeActivity;
import com.mivilia.standin.Taps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import session.SessionUtil;

/** The appointment home: its buttons open each role's screen; the uid field sets the session's user, its hint when empty. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void buttonsOpenTheScreensAndSetTheUser() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each row pairs a button id with the activity that button must start.
        Object[][] buttons = {{R.id.btYuyue, StudentCourseHomeActivity.class}, {R.id.btJiaollian, CoachCourseHomeActivity.class},
                {R.id.btXiaoshou, SaleHomeActivity.class}, {R.id.btKecheng, CourseDetailActivityActivity.class},
                {R.id.btXiangqing, SeachCoachListActivity.class}, {R.id.btXiashouZixun, ZixunActivity.class}};
        for (Object[] b : buttons) {
            Taps.tap(home, (Integer) b[0]);
            // getNextStartedActivity also removes the intent, so each round sees only the screen
            // its own tap started.
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) b[1]).getName(), next.getComponent().getClassName());
            // The course detail screen must also receive the id 1.
            if (b[1] == CourseDetailActivityActivity.class) assertEquals("1", next.getStringExtra("id"));
        }
        EditText uid = home.findViewById(R.id.etUid);
        // Saving while the field is still empty makes the hint's text the session uid.
        Taps.tap(home, R.id.btSave);
        assertEquals(uid.getHint().toString(), SessionUtil.getUid());
        // Saving typed text replaces the hint's value as the uid.
        Taps.type(uid, "3810267");
        Taps.tap(home, R.id.btSave);
        assertEquals("3810267", SessionUtil.getUid());
    }
}
