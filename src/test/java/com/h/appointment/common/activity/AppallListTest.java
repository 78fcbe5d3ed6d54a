/*
 * Opens the all-bookings activity, checks its first list request for page 1, and checks the one
 * row it shows. It then cancels that booking through its confirm dialog. The cancel is followed by
 * a status request and then a fresh list request, so both answers are queued in that order before
 * the confirm is pressed.
 */
package com.h.appointment.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.h.appointment.AppointmentServer;
import com.h.appointment.R;
import com.h.appointment.common.fragment.FgStudentCourseList;
import com.h.appointment.databinding.FgStudentScoureListBinding;
import com.mivilia.standin.AppServer;
import com.mivilia.standin.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** All bookings (the student home's "all" link): the bookings as sent; cancelling one asks first, then tells the server and reloads. */
@RunWith(RobolectricTestRunner.class)
public class AppallListTest {
    @Rule
    public AppointmentServer server = new AppointmentServer();

    @Test
    public void bookingsAndCancel() throws Exception {
        // A single booking with id 41. Its sign button text is empty, and its cancel button text
        // is set.
        String list = "{\"page_title\":\"约课记录\",\"user_type\":\"1\",\"list_data\":[{\"course_apply_id\":\"41\",\"realname\":\"王五\","
                + "\"coach_realname\":\"李教练\",\"lesson_time\":\"09:00\",\"add_time\":null,\"apply_status_name\":\"预约成功\",\"btn_name_cancel\":\"取消\",\"btn_name_sign\":\"\"}]}";
        server.enqueueData(list);
        AcAppallListActivity a = Robolectric.buildActivity(AcAppallListActivity.class).setup().get();
        AppointmentServer.settle();
        AppServer.Request r = server.takeRequest();
        assertEquals("/default.php?g=api&m=course&a=course_apply_list", r.path);
        assertTrue(r.body, r.body.contains("page=1") && r.body.contains("uid=77"));
        assertEquals("约课记录", a.getTitle().toString());
        // The list lives in a fragment placed in R.id.layout, and that fragment's binding gives
        // the RecyclerView.
        FgStudentCourseList f = (FgStudentCourseList) a.getSupportFragmentManager().findFragmentById(R.id.layout);
        FgStudentScoureListBinding b = f.binding;
        assertEquals(1, b.listlayout.list.getAdapter().getItemCount());
        View row = b.listlayout.list.getLayoutManager().findViewByPosition(0);
        String texts = AppointmentServer.texts(row, null);
        assertTrue(texts, texts.contains("教练:李教练"));
        assertEquals("", ((com.h.appointment.databinding.LyStudentCourseItemBinding) android.databinding.DataBindingUtil.getBinding(row)).tvTimeyuyue.getText().toString()); // sent as null

        Taps.tap(row.findViewById(R.id.tvQuxiao));
        // Called with null, dialog only reads the open dialog's text. The later call with the
        // confirm label is the one that answers it.
        assertTrue(AppointmentServer.dialog(null).contains("确定取消这节课吗?"));
        // Two answers: an empty object for the cancel, then the list again for the reload that
        // follows it.
        server.enqueueData("{}");
        server.enqueueData(list);
        AppointmentServer.dialog("确定");
        AppointmentServer.settle();
        AppServer.Request cancel = server.takeRequest();
        assertEquals("/default.php?g=api&m=course&a=course_apply_status", cancel.path);
        assertTrue(cancel.body, cancel.body.contains("course_apply_id=41") && cancel.body.contains("btn_action=cancel"));
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        // The reload request comes after the cancel and asks for the list again.
        assertEquals("/default.php?g=api&m=course&a=course_apply_list", server.takeRequest().path);
    }
}
