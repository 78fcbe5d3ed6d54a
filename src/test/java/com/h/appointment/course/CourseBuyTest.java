/*
 * Opens the course buy screen on a form answer and checks the request and the user fields it fills
 * in. An early submit only shows a toast about the terms. Ticking the box and answering the terms
 * dialog sets isClick: closing the dialog clears it and agreeing sets it. With isClick set, the
 * submit sends a multipart order and starts the payment activity. A second test picks a coach in
 * the options picker, and then one of that coach's hour plans, which fills hours and price.
 */
package com.h.appointment.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.h.appointment.AppointmentServer;
import com.h.appointment.databinding.AcCourseBuyBinding;
import com.lornenex.baselib.common.AppRouteKt;
import com.mivilia.alipay.OrderPayDetailActivity;
import com.mivilia.standin.AppServer;
import com.module.home_page.ui.activity.HomeMainRouteKt;
import com.mivilia.standin.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Course buy (FocusLink course_buy_form): the user's data as sent; no order before the terms are accepted (ticked or agreed to in the terms text); the order goes to payment. */
@RunWith(RobolectricTestRunner.class)
public class CourseBuyTest {
    @Rule
    public AppointmentServer server = new AppointmentServer();

    @Test
    public void buyNeedsTheTermsAndOpensPayment() throws Exception {
        // The terms note is 30 lines joined by escaped newlines, so the dialog has text to scroll.
        // The user data sends an empty idcard.
        server.enqueueData("{\"page_title\":\"课程购买\",\"note\":\"" + String.join("\\n", java.util.Collections.nCopies(30, "须知")) + "\",\"user_info\":{\"realname\":\"王五\",\"realname_is_modify\":\"0\","
                + "\"mobile\":\"13800000000\",\"idcard\":\"\"}}");
        CourseBuyActivity a = AppointmentServer.open("course_buy_form", "");
        AppointmentServer.settle();
        AppServer.Request form = server.takeRequest();
        assertEquals("/default.php?g=api&m=course&a=course_buy_form", form.path);
        assertTrue(form.body, form.body.contains("course_id=1") && form.body.contains("uid=77"));
        AcCourseBuyBinding b = android.databinding.DataBindingUtil.findBinding(a.findViewById(com.h.appointment.R.id.tvSubmit));
        assertEquals("王五", b.etUserName.getText().toString());
        assertEquals("13800000000", b.etUserPhone.getText().toString());
        // Each empty field shows its hint. The five hints are joined with spaces so all of them
        // are checked at once.
        assertEquals("球龄 教练 课时 金额 销售", b.etQiuling.getHint() + " " + b.etSCoach.getHint() + " " + b.etKeshi.getHint() + " " + b.etMoney.getHint() + " " + b.tvXiaoshou.getHint());

        Taps.tap(b.tvSubmit);
        assertEquals("请阅读并同意《用户需知》条款", ShadowToast.getTextOfLatestToast());

        AppRouteKt.setAppRoute(HomeMainRouteKt.createRouteHandler(a));
        // The order answer carries only an order number.
        server.enqueueData("{\"order_number\":\"N7\"}");
        Taps.tap(b.tvCheck);
        Taps.tap(b.tvClick); // the terms, 30 lines: 关闭 unticks the box, 同意 ticks it
        AppointmentServer.texts(AppointmentServer.follow(a).getWindow().getDecorView(), "关闭");
        // After the close button, the box is unticked even though it was ticked just before.
        assertFalse(a.isClick());
        Taps.tap(b.tvClick);
        AppointmentServer.texts(AppointmentServer.follow(a).getWindow().getDecorView(), "同意");
        assertTrue(a.isClick());
        Taps.tap(b.tvSubmit);
        AppointmentServer.settle();
        AppServer.Request add = server.takeRequest();
        assertEquals("/default.php?g=api&m=course&a=course_buy_add", add.path);
        // The order is sent as multipart form data, and the course_id part has length 1 and the
        // value 1.
        assertTrue(add.body, add.body.contains("王五") && add.body.contains("name=\"course_id\"\r\nContent-Length: 1\r\n\r\n1"));
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderPayDetailActivity.class.getName(), pay.getComponent().getClassName());
    }

    @Test
    public void aCoachWithHoursAfterOneWithoutOffersHisHours() throws Exception {
        // The first coach, uid 5, has no hour plans. The second, uid 6, has one plan of 10 hours
        // priced 1000.
        server.enqueueData("{\"page_title\":\"课程购买\",\"coach_user\":[{\"uid\":\"5\",\"realname\":\"赵教练\",\"sub\":[]},"
                + "{\"uid\":\"6\",\"realname\":\"钱教练\",\"sub\":[{\"course_menu_id\":\"31\",\"menu_hour\":\"10\",\"menu_price_show\":\"1000\"}]}]}");
        CourseBuyActivity a = AppointmentServer.open("course_buy_form", "");
        AppointmentServer.settle();
        AcCourseBuyBinding b = android.databinding.DataBindingUtil.findBinding(a.findViewById(com.h.appointment.R.id.tvSubmit));
        Taps.tap(b.etSCoach);
        Taps.tap(a, "确定");
        // Confirming without moving the wheel takes its first row, the coach with no plans.
        assertEquals("赵教练", b.etSCoach.getText().toString());
        Taps.tap(b.etSCoach);
        Taps.drag(a.findViewById(com.bigkoo.pickerview.R.id.optionspicker), -90); // the wheel up a row
        Taps.tap(a, "确定");
        assertEquals("钱教练", b.etSCoach.getText().toString());

        Taps.tap(b.etKeshi);
        Taps.tap(a, "确定");
        // Once the coach with a plan is chosen, the hour picker offers that plan, and confirming
        // it fills both the hours and the price.
        assertEquals("10", b.etKeshi.getText().toString());
        assertEquals("1000", b.etMoney.getText().toString());
    }
}
