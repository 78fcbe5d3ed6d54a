/*
 * Opens the consultation form through AppointmentServer.open with the course_message_form action
 * and an empty id, then checks the form request, the title and the two field hints. In the first
 * test the submit is answered with a plain "ok" data reply, and the activity must finish. In the
 * second test the reply carries an error code, and the form must stay open.
 */
package com.h.appointment.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.h.appointment.AppointmentServer;
import com.h.appointment.databinding.AcAppZixunBinding;
import com.mivilia.standin.AppServer;
import com.mivilia.standin.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Course consultation (FocusLink course_message_form): the form loads for course 1 and sends name and phone. */
@RunWith(RobolectricTestRunner.class)
public class CourseZixunTest {
    @Rule
    public AppointmentServer server = new AppointmentServer();

    @Test
    public void consultSendsNameAndPhone() throws Exception {
        server.enqueueData("{\"page_title\":\"课程咨询\",\"arr_banner\":[\"http://127.0.0.1/b.png\"]}");
        // Even with an empty id, the form request is expected to carry course_id=1.
        CourseZixunActivity a = AppointmentServer.open("course_message_form", "");
        AppointmentServer.settle();
        AppServer.Request form = server.takeRequest();
        assertEquals("/default.php?g=api&m=course&a=course_message_form", form.path);
        assertTrue(form.body, form.body.contains("course_id=1"));
        // The title is taken from page_title in the reply.
        assertEquals("课程咨询", a.getTitle().toString());

        server.enqueueData("\"ok\"");
        // tvSubmit is used only as a handle for finding the layout's binding.
        AcAppZixunBinding b = android.databinding.DataBindingUtil.findBinding(a.findViewById(com.h.appointment.R.id.tvSubmit));
        assertEquals("姓名", b.etUserName.getHint().toString());
        assertEquals("手机号", b.etUserIdCar.getHint().toString());
        Taps.type(b.etUserName, "王五");
        Taps.type(b.etUserIdCar, "13800000000");
        Taps.tap(a, "提交");
        AppointmentServer.settle();
        AppServer.Request add = server.takeRequest();
        assertEquals("/default.php?g=api&m=course&a=course_message_add", add.path);
        assertTrue(add.body, add.body.contains("realname=%E7%8E%8B%E4%BA%94"));
        assertTrue(add.body, add.body.contains("mobile=13800000000"));
        // A successful submit closes the form.
        assertTrue(a.isFinishing());
    }

    @Test
    public void aFailedConsultKeepsTheForm() throws Exception {
        server.enqueueData("{\"page_title\":\"课程咨询\"}");
        CourseZixunActivity a = AppointmentServer.open("course_message_form", "");
        AppointmentServer.settle();
        // The form request is taken off first, so that the next takeRequest returns the add.
        server.takeRequest();
        AcAppZixunBinding b = android.databinding.DataBindingUtil.findBinding(a.findViewById(com.h.appointment.R.id.tvSubmit));
        Taps.type(b.etUserName, "王五");
        Taps.type(b.etUserIdCar, "13800000000");
        // This reply carries error 1 and a message, so the submit fails; it is queued with enqueue
        // rather than enqueueData.
        server.enqueue("{\"error\":1,\"message\":\"提交失败\"}");
        Taps.tap(a, "提交");
        AppointmentServer.settle();
        assertEquals("/default.php?g=api&m=course&a=course_message_add", server.takeRequest().path);
        // A failed add must leave the typed form open.
        assertFalse(a.isFinishing());
    }
}
