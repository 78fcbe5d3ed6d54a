/*
 * Opens the sale home through the course_apply_near action with "course_apply_sale,1". It checks
 * that the consultations button is visible, taps it, and builds the activity that the tap started
 * from its intent. The list reply holds two records. The test checks that the first request asks
 * for page 1, the row count, the first row's labelled fields, and that tapping that row starts the
 * detail screen with its course_message_id as the id extra.
 */
package com.h.appointment.sale.zixun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.h.appointment.AppointmentServer;
import com.h.appointment.R;
import com.h.appointment.databinding.LayoutListBinding;
import com.h.appointment.sale.SaleHomeActivity;
import com.mivilia.standin.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sale's home (FocusLink course_apply_near course_apply_sale): its consultations button lists the records the server sends. */
@RunWith(RobolectricTestRunner.class)
public class ZixunListTest {
    @Rule
    public AppointmentServer server = new AppointmentServer();

    @Test
    public void saleHomeOpensTheConsultations() throws Exception {
        // No reply is queued for the home's own load; only the button is checked there.
        SaleHomeActivity home = AppointmentServer.open("course_apply_near", "course_apply_sale,1");
        AppointmentServer.settle();
        View button = home.findViewById(R.id.imgZixunguanli);
        assertEquals(View.VISIBLE, button.getVisibility());
        Taps.tap(button);
        Intent next = shadowOf(home).getNextStartedActivity();

        // The reply is queued before the list activity is built, because its setup starts the
        // load.
        server.enqueueData("{\"page_title\":\"咨询管理\",\"list\":[{\"course_message_id\":\"5\",\"realname\":\"赵六\","
                + "\"mobile\":\"139\",\"edit_time\":\"2026-12-01\",\"message_status_name\":\"待联系\"},"
                + "{\"course_message_id\":\"6\",\"realname\":\"钱七\",\"mobile\":\"138\",\"edit_time\":\"2026-12-02\","
                + "\"message_status_name\":\"已成单\"}]}");
        ZixunActivity a = Robolectric.buildActivity(ZixunActivity.class, next).setup().get();
        AppointmentServer.settle();
        assertTrue(server.takeRequest("sale_message_list").body.contains("page=1"));
        assertEquals("咨询管理", a.getTitle().toString());
        LayoutListBinding list = android.databinding.DataBindingUtil.findBinding(a.findViewById(R.id.layout2));
        assertEquals(2, list.list.getAdapter().getItemCount());
        // Position 0 is the first record, id 5, shown as 编号:5 with its realname and mobile under
        // their labels.
        String row = AppointmentServer.texts(list.list.getLayoutManager().findViewByPosition(0), null);
        assertTrue(row, row.contains("编号:5") && row.contains("学员:赵六") && row.contains("手机号码:139"));
        Taps.tap(list.list.getLayoutManager().findViewByPosition(0));
        Intent info = shadowOf(a).getNextStartedActivity();
        assertEquals(ZixunInfoActivity.class.getName(), info.getComponent().getClassName());
        // The id extra is the row's course_message_id, passed as a string.
        assertEquals("5", info.getStringExtra("id"));
    }
}
