/*
 * Loads consultation 5 from the sale_message_log reply and checks the title and the shown record
 * and log lines. It then opens the follow-up dialog from tvAdd. An empty note only raises a toast.
 * After a note is typed, the submit posts sale_message_log_add and the page requests
 * sale_message_log again, so two replies are queued before that submit, in that order.
 */
package com.h.appointment.sale.zixun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.h.appointment.AppointmentServer;
import com.h.appointment.sale.dialog.AddZixunDialog;
import com.mivilia.standin.AppServer;
import com.mivilia.standin.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** One consultation: its record and log as sent; a follow-up needs a note, then goes to the server and the log reloads. */
@RunWith(RobolectricTestRunner.class)
public class ZixunInfoTest {
    @Rule
    public AppointmentServer server = new AppointmentServer();

    @Test
    public void recordLogAndFollowUp() throws Exception {
        server.enqueueData("{\"page_title\":\"咨询详情\",\"info\":{\"course_message_id\":\"5\",\"realname\":\"赵六\",\"mobile\":\"139\","
                + "\"message_status_name\":\"联系中\"},\"list\":[{\"course_message_log_id\":\"1\",\"realname\":\"孙八\",\"intro\":\"已电话\"}]}");
        // The id extra "5" is sent as course_message_id.
        ZixunInfoActivity a = Robolectric.buildActivity(ZixunInfoActivity.class, new Intent().putExtra("id", "5")).setup().get();
        AppointmentServer.settle();
        AppServer.Request r = server.takeRequest();
        assertEquals("/default.php?g=api&m=course&a=sale_message_log", r.path);
        assertTrue(r.body, r.body.contains("course_message_id=5"));
        assertEquals("咨询详情", a.getTitle().toString());
        String shown = AppointmentServer.texts(a.getWindow().getDecorView(), null);
        // Fields are shown with labels, e.g. realname of info as 学员:赵六 and the log's realname as
        // 课管:孙八.
        assertTrue(shown, shown.contains("学员:赵六") && shown.contains("课管:孙八") && shown.contains("已电话"));

        Taps.tap(a, com.h.appointment.R.id.tvAdd);
        AppointmentServer.settle();
        // The dialog is shown with an empty tag, so it is looked up by that tag.
        AddZixunDialog dialog = (AddZixunDialog) a.getSupportFragmentManager().findFragmentByTag("");
        com.mivilia.standin.ScreenServer.opaque("the follow-up card", dialog.binding.getRoot().getBackground());
        Taps.tap(dialog.binding.imgSubmit);
        assertEquals("请输入说明", ShadowToast.getTextOfLatestToast());
        // The first reply answers the add, and the second answers the log reload that follows it.
        server.enqueueData("{}");
        server.enqueueData("{\"page_title\":\"咨询详情\"}");
        Taps.type(dialog.binding.etKeshi, "约了周六");
        Taps.tap(dialog.binding.imgSubmit);
        AppointmentServer.settle();
        AppServer.Request add = server.takeRequest();
        assertEquals("/default.php?g=api&m=course&a=sale_message_log_add", add.path);
        // No status is picked in the dialog, and the add carries message_status=0.
        assertTrue(add.body, add.body.contains("course_message_id=5") && add.body.contains("message_status=0"));
        // After a successful add the log is requested again.
        assertEquals("/default.php?g=api&m=course&a=sale_message_log", server.takeRequest().path);
    }
}
