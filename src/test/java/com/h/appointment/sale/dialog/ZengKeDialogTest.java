/*
 * Shows the gift-hours dialog over a bare AppCompatActivity, for a purchase with buy id 31 and
 * user 9. A submit with the hours field empty only raises a toast. After 2 is typed, the submit
 * posts sale_apply_add_lesson with the buy id, the user and the hours, and the reload callback
 * given through setReLoad runs.
 */
package com.h.appointment.sale.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;

import com.h.appointment.AppointmentServer;
import com.h.appointment.bean.AllCourseListbean;
import com.mivilia.standin.AppServer;
import com.mivilia.standin.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The sale's gift-hours dialog: no hours, no request; hours given, they go to the server for that purchase. */
@RunWith(RobolectricTestRunner.class)
public class ZengKeDialogTest {
    @Rule
    public AppointmentServer server = new AppointmentServer();

    @Test
    public void giftHoursNeedAValue() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AllCourseListbean buy = new AllCourseListbean();
        buy.setCourseBuyId("31");
        buy.setUid("9");
        // A one-element array lets the lambda set the flag, since a captured local must be
        // effectively final.
        boolean[] reloaded = {false};
        ZengKeDialog dialog = new ZengKeDialog().setDataed(buy);
        dialog.setReLoad(() -> { reloaded[0] = true; return kotlin.Unit.INSTANCE; });
        dialog.show(host.getSupportFragmentManager(), "");
        AppointmentServer.settle();
        com.mivilia.standin.ScreenServer.opaque("the gift hours card", dialog.binding.getRoot().getBackground());

        Taps.tap(dialog.binding.imgSubmit);
        AppointmentServer.settle();
        assertEquals("请输入赠送课时", ShadowToast.getTextOfLatestToast());

        // This reply answers the add request sent by the second submit.
        server.enqueueData("{}");
        Taps.type(dialog.binding.etKeshi, "2");
        Taps.tap(dialog.binding.imgSubmit);
        AppointmentServer.settle();
        AppServer.Request r = server.takeRequest();
        assertEquals("/default.php?g=api&m=course&a=sale_apply_add_lesson", r.path);
        // course_buy_id and to_uid come from the bean passed to setDataed, and menu_hour_add from
        // the typed field.
        assertTrue(r.body, r.body.contains("course_buy_id=31") && r.body.contains("to_uid=9") && r.body.contains("menu_hour_add=2"));
        // A successful add runs the callback set with setReLoad.
        assertTrue(reloaded[0]);
    }
}
