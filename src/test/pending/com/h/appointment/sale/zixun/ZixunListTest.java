package com.h.appointment.sale.zixun;

import static org.junit.Assert.assertEquals;

import com.h.appointment.A12Server;
import com.h.appointment.databinding.LayoutListBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sales consultation list: the records the server sends are listed. */
@RunWith(RobolectricTestRunner.class)
public class ZixunListTest {
    @Rule
    public A12Server server = new A12Server();

    @Test
    public void listShowsTheConsultations() throws Exception {
        server.enqueueData("{\"page_title\":\"咨询管理\",\"list\":[{\"course_message_id\":\"5\",\"realname\":\"赵六\","
                + "\"mobile\":\"139\",\"edit_time\":\"2026-12-01\",\"message_status_name\":\"待联系\"},"
                + "{\"course_message_id\":\"6\",\"realname\":\"钱七\",\"mobile\":\"138\",\"edit_time\":\"2026-12-02\","
                + "\"message_status_name\":\"已成单\"}]}");
        ZixunActivity a = Robolectric.buildActivity(ZixunActivity.class).setup().get();
        A12Server.settle();
        assertEquals("/default.php?g=api&m=course&a=sale_message_list", server.takeRequest().path);
        assertEquals("咨询管理", a.getTitle().toString());
        LayoutListBinding list = android.databinding.DataBindingUtil.findBinding(a.findViewById(com.h.appointment.R.id.layout2));
        assertEquals(2, list.list.getAdapter().getItemCount());
    }
}
