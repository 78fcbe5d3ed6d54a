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
        Object[][] buttons = {{R.id.btYuyue, StudentCourseHomeActivity.class}, {R.id.btJiaollian, CoachCourseHomeActivity.class},
                {R.id.btXiaoshou, SaleHomeActivity.class}, {R.id.btKecheng, CourseDetailActivityActivity.class},
                {R.id.btXiangqing, SeachCoachListActivity.class}, {R.id.btXiashouZixun, ZixunActivity.class}};
        for (Object[] b : buttons) {
            home.findViewById((Integer) b[0]).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) b[1]).getName(), next.getComponent().getClassName());
            if (b[1] == CourseDetailActivityActivity.class) assertEquals("1", next.getStringExtra("id"));
        }
        EditText uid = home.findViewById(R.id.etUid);
        home.findViewById(R.id.btSave).performClick();
        assertEquals(uid.getHint().toString(), SessionUtil.getUid());
        uid.setText("3810267");
        home.findViewById(R.id.btSave).performClick();
        assertEquals("3810267", SessionUtil.getUid());
    }
}
