/*
 * Covers two statistics views. The first is the sale figures on the sale home: the home's pages
 * load at once on one repeated answer, then a typed name is searched as page 1. The totals and the
 * order rows come back, and drags scroll the rows until one at the end asks for page 2. The second
 * view is the lesson counts fragment, hosted alone with type "1". It shows counts by coach, and a
 * search sends the year and month chosen in its pickers.
 */
package com.h.appointment.common.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.h.appointment.AppointmentServer;
import com.h.appointment.R;
import com.h.appointment.databinding.FgStatisticsItemOneBinding;
import com.h.appointment.databinding.FgStatisticsItemTowBinding;
import com.h.appointment.sale.SaleHomeActivity;
import com.mivilia.standin.AppServer;
import com.mivilia.standin.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Statistics: the sale home's 统计 page searches a name from page 1 and shows the totals and orders sent, scrolled by a drag that loads page 2 at their end; the lesson counts by coach, by year and month. */
@RunWith(RobolectricTestRunner.class)
public class SaleStatisticsTest {
    @Rule
    public AppointmentServer server = new AppointmentServer();

    @Test
    public void totalsOrdersAndNameSearch() throws Exception {
        for (int i = 0; i < 5; i++) { // the sale home's pages load at once, in no set order: one answer that fits each
            server.enqueueData("{\"page_title\":\"预约记录\",\"now_day\":\"15\",\"week_list\":[],\"lesson_set\":{},\"list\":[],\"count_detail\":[]}");
        }
        SaleHomeActivity home = AppointmentServer.open("course_apply_near", "course_apply_sale,1");
        AppointmentServer.settle();
        // The statistics page has already asked for page 1 when the home loaded, before its tab is
        // opened.
        assertTrue(server.takeRequest("sale_count").body.contains("page=1"));
        Taps.tap(home, "统计");
        Taps.tap(home, "销售统计");
        FgStatisticsItemOneBinding b = android.databinding.DataBindingUtil.findBinding(home.findViewById(R.id.tvDingdan));

        // The search answer holds 3 orders worth 300 in all, with two detail rows.
        server.enqueueData("{\"count_result\":{\"count_order\":\"3\",\"count_money\":\"300\"},"
                + "\"count_detail\":[{\"course_buy_id\":\"8\",\"menu_price\":\"100\",\"menu_hour\":\"10\",\"realname\":\"孙八\"},"
                + "{\"course_buy_id\":\"9\",\"menu_price\":\"200\",\"menu_hour\":\"20\",\"realname\":\"周九\"}]}");
        Taps.type(b.tvXueyuan, "孙八");
        Taps.tap(home, "搜索");
        AppointmentServer.settle();
        AppServer.Request search = server.takeRequest("sale_count");
        // The typed name goes out percent-encoded as UTF-8, in both search_uid and realname.
        assertTrue(search.body, search.body.contains("search_uid=%E5%AD%99%E5%85%AB")
                && search.body.contains("realname=%E5%AD%99%E5%85%AB") && search.body.contains("page=1"));
        assertEquals("订单:3", b.tvDingdan.getText().toString());
        assertEquals("金额:300", b.tvJine.getText().toString());
        // A null first child means no row was laid out.
        assertNotNull("no sale row shows", b.list.getChildAt(0));
        TextView name = b.list.getChildAt(0).findViewById(R.id.tvXueyuan);
        Taps.tap(name); // the row is taller than the list's room: pressed where its 学员 line shows
        assertEquals("学员:孙八", name.getText().toString());

        Taps.drag(b.list, -3 * b.list.getHeight()); // a finger's upward drag scrolls the list while it can, loading nothing
        View row2 = b.list.getLayoutManager().findViewByPosition(1);
        // Row 2's time line must be on screen. This shows the first drag scrolled the list instead
        // of loading a page.
        assertTrue("row 2's 销售时间 line is not shown",
                row2 != null && row2.findViewById(R.id.tvXiaoshoushijian).getGlobalVisibleRect(new Rect()));
        // An empty page answers the request for page 2.
        server.enqueueData("{\"count_detail\":[]}");
        Taps.drag(b.list, -b.list.getHeight()); // at its end the drag loads the next page
        AppointmentServer.settle();
        search = server.takeRequest("sale_count");
        assertTrue(search.body, search.body.contains("page=2"));
    }

    @Test
    public void lessonCountsByCoach() throws Exception {
        // Two count pairs and one coach row, plus one year option and one month option for the
        // pickers.
        server.enqueueData("{\"count_result\":[{\"key_name\":\"结课\",\"key_value\":\"3\"},{\"key_name\":\"取消\",\"key_value\":\"1\"}],"
                + "\"count_detail\":[{\"realname\":\"李教练\",\"count_lesson\":\"3\"}],"
                + "\"search_year\":[{\"key_name\":\"2026年\",\"key_value\":\"2026\"}],\"search_month\":[{\"key_name\":\"5月\",\"key_value\":\"5\"}]}");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // setType("1") returns the fragment itself, so it can be added in the same step. With this
        // type it counts lessons by coach through lesson_over_count.
        FgStatisticsItemFragment f = new FgStatisticsItemFragment().setType("1");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        AppointmentServer.settle();
        AppServer.Request r = server.takeRequest();
        assertEquals("/default.php?g=api&m=course&a=lesson_over_count", r.path);
        assertTrue(r.body, r.body.contains("page=1") && r.body.contains("uid=77"));
        FgStatisticsItemTowBinding b = f.binding;
        assertEquals("按教练统计:", b.tvSeachXueyuan.getText().toString());
        // Each count pair is shown as its name, four spaces and its value, one pair per line.
        assertEquals("结课    3\n取消    1", b.tvJieguo.getText().toString());
        TextView count = b.tvShujv.list.getChildAt(0).findViewById(R.id.TvTime);
        assertEquals("3", count.getText().toString());
        // A positive width shows the count cell was laid out rather than squeezed to nothing.
        assertTrue("the count is " + count.getWidth() + " px wide", count.getWidth() > 0);

        // Each picker is opened and confirmed at its first option, which is the only year or month
        // sent.
        for (String word : new String[] {"年份", "月份"}) {
            Taps.tap(host, word);
            Taps.tap(host, "确定");
        }
        server.enqueueData("{\"count_detail\":[]}");
        Taps.tap(host, "搜索");
        AppointmentServer.settle();
        AppServer.Request search = server.takeRequest();
        assertTrue(search.body, search.body.contains("search_year=2026") && search.body.contains("search_month=5"));
    }
}
