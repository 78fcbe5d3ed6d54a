package com.h.appointment.common.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;

import com.h.appointment.A12Server;
import com.h.appointment.databinding.FgStatisticsItemOneBinding;
import com.mivilia.standin.AppServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sales statistics: totals and orders as sent; a name search starts again at page 1 with that name. */
@RunWith(RobolectricTestRunner.class)
public class SaleStatisticsTest {
    @Rule
    public A12Server server = new A12Server();

    @Test
    public void totalsOrdersAndNameSearch() throws Exception {
        server.enqueueData("{\"count_result\":{\"count_order\":\"3\",\"count_money\":\"300\"},"
                + "\"count_detail\":[{\"course_buy_id\":\"8\",\"menu_price\":\"100\",\"menu_hour\":\"10\",\"realname\":\"孙八\"}]}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FgStatisticsItemOneFragment f = new FgStatisticsItemOneFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        A12Server.settle();
        AppServer.Request first = server.takeRequest();
        assertEquals("/default.php?g=api&m=course&a=sale_count", first.path);
        assertTrue(first.body, first.body.contains("page=1"));

        FgStatisticsItemOneBinding b = f.binding;
        assertEquals("订单:3", b.tvDingdan.getText().toString());
        assertEquals("金额:300", b.tvJine.getText().toString());
        assertEquals(1, b.list.getAdapter().getItemCount());

        server.enqueueData("{\"count_detail\":[]}");
        b.tvXueyuan.setText("孙八");
        b.tvSeach.performClick();
        A12Server.settle();
        AppServer.Request search = server.takeRequest();
        assertTrue(search.body, search.body.contains("search_uid=%E5%AD%99%E5%85%AB")
                && search.body.contains("realname=%E5%AD%99%E5%85%AB") && search.body.contains("page=1"));
        assertEquals(0, b.list.getAdapter().getItemCount());
    }
}
