/*
 * Exercises the order list opened through the router, its manage, tick and delete mode, paging,
 * tab colours and the pay page under Robolectric. A ScreenServer rule set up as logged in serves
 * answers registered under names such as order_order_list, written in single-quoted JSON and
 * wrapped by ok and said. allOrders routes to the list home and picks its 全部 tab, and payPage
 * builds on it by pressing the NO77 row. Each test then reads the requests that were sent through
 * app.request and app.pending. No payment completes: the WeChat path stops at its version toast
 * and the Alipay path ends in the result dialog.
 */
package com.mivilia.alipay;

import android.content.Intent;
import android.widget.*;

import com.lornenex.baselib.BaseApplication;
import com.mivilia.R;
import com.mivilia.standin.AppServer;
import com.mivilia.standin.ScreenServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.mivilia.standin.ScreenServer.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.tapRow;
import static com.mivilia.standin.Taps.shownRow;
import static com.mivilia.standin.Taps.type;

/** Orders: the list the router opens, the pay page, and its Alipay and WeChat paths (no payment passes). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class OrderPayTest {
    /**
     * A new rule for each test; the requests it records carry login_uid 9 for its user.
     */
    @Rule
    public ScreenServer app = new ScreenServer().loggedIn();

    /**
     * Detail of order NO77 with an invoice allowed and three invoice content choices;
     * aPaidOrdersGreyButtonShowsItsWord derives a variant by string replace, so that replaced text
     * must stay exactly as written here.
     */
    private static final String DETAIL = ok("'data':{'order_id':'5','order_number':'NO77','order_name':'Spring cup fee',"
            + "'order_price':'120.00','order_intro':'two rounds','btn_value':'Pay now','btn_is_click':true,'kai_fapiao':'Y',"
            + "'fapiao_type':'company','fapiao_youji':'N','fapiao_content_menu':[{'dict_name':'fee'},{'dict_name':'meals'},{'dict_name':'lodging'}]}");

    /** The 全部 tab of the order list that the router opens, once these orders (JSON rows) have come. */
    private OrderListContentActivity allOrders(String orders) throws Exception {
        // Set before routing so the list's first request gets these rows.
        app.answer("order_order_list", ok("'list_data':[" + orders + "]"));
        Intent home = ScreenServer.route("order_list", "");
        assertEquals(OrderListHomeActivity.class.getName(), home.getComponent().getClassName());
        // The assert above ensures the router picked the list home; tapping its 全部 tab yields the
        // tab activity whose parent is that home.
        OrderListContentActivity all = (OrderListContentActivity) com.mivilia.RouteCase.tab(ScreenServer.open(home), "全部");
        ListView list = all.findViewById(R.id.xlv_order_list);
        // Waits until the activity's list field and the ListView's adapter both exist, that is,
        // until the first answer has been applied.
        idleUntil(() -> all.list != null && list.getAdapter() != null);
        return all;
    }

    /** The pay page of order NO77, pressed in the order list. */
    private OrderPayDetailActivity payPage() throws Exception {
        return payPage(DETAIL);
    }

    /** The pay page of order NO77 whose detail is this answer, pressed in the order list. */
    private OrderPayDetailActivity payPage(String detail) throws Exception {
        app.answer("order_order_detail", detail);
        OrderListContentActivity all = allOrders("{'order_id':'5','order_number':'NO77','order_name':'Spring cup fee',"
                + "'order_price':'120.00','order_status':'unpaid','order_status_color':'ff0000'},{'order_id':'6','order_number':'NO78','order_name':'Camp','order_status_color':'00ff00'}");
        // Row 1 is the first order, NO77; rows count from 1 here, as in the delete test where rows
        // 1 and 2 are the first two orders.
        tapRow(all.findViewById(R.id.xlv_order_list), 1);
        // follow builds the activity the press started, and the wait lasts until the detail answer
        // fills in the order name.
        OrderPayDetailActivity page = ScreenServer.follow(all);
        TextView name = page.findViewById(R.id.order_name);
        idleUntil(() -> name.getText().length() > 0);
        return page;
    }

    @Test
    public void ordersTickedInTheListAreDeletedWholeEvenWhereOneIdEndsAnother() throws Exception {
        app.answer("order_order_delete", said("删除成功"));
        OrderListContentActivity all = allOrders("{'order_id':'112','order_status_color':'333333'},{'order_id':'12','order_status_color':'333333'},{'order_id':'7','order_status_color':'333333'}");
        tap(all.getParent(), "管理");
        ListView list = all.findViewById(R.id.xlv_order_list);
        // Rows 1 and 2 are orders 112 and 12; 12 is tapped three times in all, ending ticked. The
        // ids sent must be exactly "112,12": 12 only once, and 112 neither dropped nor matched
        // through its ending 12.
        for (int row : new int[] {1, 2, 2, 2}) // 112, 12, then 12 unticked and ticked again
            tap(com.mivilia.standin.Taps.shownRow(list, row).findViewById(R.id.checkBox));
        tap(all.getParent(), "删除");
        assertEquals("112,12", app.request("order_delete").query("order_id"));
        idleUntil(() -> ShadowToast.showedToast("删除成功"));
        assertTrue(ShadowToast.showedToast("删除成功"));
    }

    @Test
    public void aTickedOrderStaysTickedWhenMoreOrdersCome() throws Exception {
        OrderListContentActivity all = allOrders("{'order_id':'112','order_status_color':'333333'}");
        ListView list = all.findViewById(R.id.xlv_order_list);
        tap(all.getParent(), "管理");
        tap(shownRow(list, 1).findViewById(R.id.checkBox));
        // Loading more uses the same order_order_list answer, so the list grows to two orders and
        // row 1 must keep its tick.
        tap(list, "查看更多");
        idleUntil(() -> all.list.size() == 2);
        assertEquals(2, all.list.size());
        assertTrue(((CheckBox) shownRow(list, 1).findViewById(R.id.checkBox)).isChecked());
    }

    @Test
    public void aLaterPageOfOrdersComingAsTheListLaysOutIsAddedOnTheMainThread() throws Exception {
        app.answer("order_order_list", ok("'list_data':[{'order_id':'112','order_status_color':'333333'}]"));
        com.mivilia.OrderListContentActivity orders = org.robolectric.Robolectric.buildActivity(com.mivilia.OrderListContentActivity.class, new Intent().putExtra("order_type", 100)).setup().get();
        ListView list = ScreenServer.list(orders, R.id.xlv_order_list);
        app.answer("order_order_list", ok("'list_data':[{'order_id':'12','order_status_color':'333333'}]"));
        // hold keeps the page-2 request from being answered until countDown, so the tap runs
        // first; the answer was already switched to order 12.
        java.util.concurrent.CountDownLatch page2 = hold(app.server, "order_list");
        tap(list, "查看更多");
        page2.countDown(); // page 2 comes before the main thread runs its messages, and the list is laid out at a new height
        // Polls up to 5 s, 100 × 50 ms, while a live thread of the activity's MyThread class
        // exists, so page 2 has been handled off the main thread before the layout below.
        for (int i = 0; i < 100 && Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getClass().getName().endsWith("OrderListContentActivity$MyThread")); i++) Thread.sleep(50);
        // Lays the list out one pixel shorter while the page-2 result is still waiting on the main
        // looper; the idle that follows must then add order 12 as row 2.
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom() - 1);
        idleUntil(() -> ScreenServer.rows(list) == 2);
        assertEquals("12", orders.list.get(1).order_id);
    }

    @Test
    public void leavingTheOrderListDestroysItsTabScreens() throws Exception {
        app.answer("order_order_list", ok("'list_data':[]"));
        // The controller is kept so the home can be paused, stopped and destroyed after the back
        // tap; the tab activity must then be destroyed along with it.
        org.robolectric.android.controller.ActivityController<OrderListHomeActivity> home = org.robolectric.Robolectric.buildActivity(OrderListHomeActivity.class, ScreenServer.route("order_list", "")).setup();
        android.app.Activity all = com.mivilia.RouteCase.tab(home.get(), "全部");
        tap(home.get(), R.id.btn_back);
        home.pause().stop().destroy();
        assertTrue(all.isDestroyed());
    }

    @Test
    public void anOrderWithoutAStatusColourShowsItsRow() throws Exception {
        // The first order has an empty colour and the second has no colour field; row 2 must still
        // show its status text.
        OrderListContentActivity all = allOrders("{'order_id':'5','order_status':'unpaid','order_status_color':''},{'order_id':'6','order_status':'paid'}");
        ListView list = all.findViewById(R.id.xlv_order_list);
        assertEquals("paid", ((TextView) shownRow(list, 2).findViewById(R.id.order_status)).getText().toString());
    }

    @Test
    public void anOrderTickedBeforeCancelIsNotDeletedLater() throws Exception {
        app.answer("order_order_delete", said("删除成功"));
        OrderListContentActivity all = allOrders("{'order_id':'112','order_status_color':'333333'},{'order_id':'12','order_status_color':'333333'}");
        ListView list = all.findViewById(R.id.xlv_order_list);
        tap(all.getParent(), "管理");
        tap(shownRow(list, 1).findViewById(R.id.checkBox));
        // Cancel must clear the tick on 112, so the delete after ticking again sends only 12.
        tap(all.getParent(), "取消");
        tap(all.getParent(), "管理");
        tap(shownRow(list, 2).findViewById(R.id.checkBox));
        tap(all.getParent(), "删除");
        assertEquals("12", app.request("order_delete").query("order_id"));
    }

    @Test
    public void theOrderListOpensWithAllChosenAndATabPressedTakesItsColour() throws Exception {
        android.app.Activity home = allOrders("").getParent();
        TextView all = home.findViewById(R.id.tv_order_all), paid = home.findViewById(R.id.tv_order_paid);
        // Colours are compared as ARGB ints: 0xff1279c9 for the chosen tab and 0xff6f6f6f for
        // every other tab.
        assertEquals(0xff1279c9, all.getCurrentTextColor());
        assertEquals(android.view.View.VISIBLE, home.findViewById(R.id.v_all).getVisibility());
        for (int other : new int[] {R.id.tv_order_paid, R.id.tv_order_tobepaid, R.id.tv_order_expired, R.id.tv_order_refund})
            assertEquals(0xff6f6f6f, ((TextView) home.findViewById(other)).getCurrentTextColor());
        com.mivilia.RouteCase.tab(home, "已付款");
        assertEquals(0xff1279c9, paid.getCurrentTextColor());
        assertEquals(0xff6f6f6f, all.getCurrentTextColor());
    }

    @Test
    public void anOrderPressedInTheListFromTheRouterShowsItsPayPage() throws Exception {
        OrderPayDetailActivity page = payPage();
        AppServer.Request asked = app.request("order_list");
        // The routed list asks with order_status 100, the same value the later-page test passes as
        // order_type.
        assertEquals("100", asked.query("order_status"));
        assertEquals("9", asked.query("login_uid"));
        assertEquals("NO77", app.request("order_detail").query("order_number"));
        assertEquals("Spring cup fee", text(page, R.id.order_name));
        assertEquals("120.00", text(page, R.id.order_price));
        assertEquals("Pay now", text(page, R.id.pay));
    }

    @Test
    public void aPaidOrdersGreyButtonShowsItsWord() throws Exception {
        // Turns the button off with a Paid label and an Alipay pay type; standsOut compares the
        // label's text colour with a pixel of the button background.
        OrderPayDetailActivity page = payPage(DETAIL.replace("'btn_value':'Pay now','btn_is_click':true", "'btn_value':'Paid','btn_is_click':false,'order_pay_type':'alipay'"));
        Button pay = page.findViewById(R.id.pay);
        assertEquals("Paid", pay.getText().toString());
        standsOut("Paid", pay.getCurrentTextColor(), pixel(pay.getBackground()));
    }

    @Test
    public void noPayTypeChosenSendsNothing() throws Exception {
        OrderPayDetailActivity page = payPage();
        // Takes the detail request off the record so pending() holds only what the pay tap sends.
        app.request("order_detail");
        // After the 微信支付 tap the page counts no pay type as chosen, so the pay tap only shows a
        // toast, and after 300 ms of real time nothing must have been sent.
        tap(page, "微信支付");
        tap(page, R.id.pay);
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        assertEquals("[]", app.pending().toString());
    }

    @Test
    public void weChatPathAsksForThePrepayOrderAndStopsWithoutWeChat() throws Exception {
        app.answer("order_new_weixin_pay", ok("'data':{'list_data':{'success':true,'appid':'wxapp','prepayid':'pp1',"
                + "'partnerid':'p1','noncestr':'n','package':'Sign=WXPay','timestamp':'1','sign':'s'}}"));
        app.answer("order_order_fapiao_add", ok(""));
        OrderPayDetailActivity page = payPage();
        app.request("order_detail");
        tap(page, R.id.pay);
        // The prepay answer must be stored in Constants.prepay_id before the page stops with the
        // low-version toast instead of opening WeChat.
        idleUntil(() -> ShadowToast.showedToast("微信版本过低，不支持支付"));

        assertEquals("NO77", app.request("new_weixin_pay").query("order_number"));
        assertEquals("pp1", Constants.prepay_id);
        assertTrue(ShadowToast.showedToast("微信版本过低，不支持支付"));
    }

    @Test
    public void weChatPayWithoutTheInvoiceTickedSendsNoInvoice() throws Exception {
        // An answer with error 1 refuses the order; with no invoice box ticked, no
        // order_fapiao_add request may be recorded within the 300 ms wait.
        app.answer("order_new_weixin_pay", "{'error':1,'message':'order closed'}");
        app.answer("order_order_fapiao_add", ok(""));
        OrderPayDetailActivity page = payPage();
        app.request("order_detail");
        tap(page, R.id.pay);
        idleUntil(() -> ShadowToast.showedToast("order closed"));
        Thread.sleep(300);
        assertFalse(app.pending().contains("order_fapiao_add"));
    }

    @Test
    public void refusedWeChatOrderWithTheChosenInvoiceShowsTheServerMessage() throws Exception {
        app.answer("order_new_weixin_pay", "{'error':1,'message':'order closed'}");
        app.answer("order_order_fapiao_add", ok(""));
        OrderPayDetailActivity page = payPage();
        // Ticks the invoice, picks lodging and mailing, and types a recipient, then taps Alipay
        // and switches back through ll_weixin so WeChat is the chosen type.
        tap(page, "需要发票");
        tap(page, "lodging");
        tap(page, "邮寄发票");
        type(page, R.id.et_fapiao_recipient_name, "Li");
        tap(page, "支付宝支付");
        tap(page, R.id.ll_weixin);
        tap(page, R.id.pay);
        idleUntil(() -> ShadowToast.showedToast("order closed"));
        assertTrue(ShadowToast.showedToast("order closed"));
        // The invoice request carries the typed recipient as realname and the chosen content item
        // as fapiao_content.
        AppServer.Request invoice = app.request("order_fapiao_add");
        assertEquals("Li", invoice.query("realname"));
        assertEquals("lodging", invoice.query("fapiao_content"));
    }

    @Test
    public void alipayPathHandsTheSignedOrderToTheSdk() throws Exception {
        // The answer's order_string is what the page passes to the Alipay SDK.
        app.answer("order_new_zhifubao_pay", ok("'data':{'list_data':{'order_string':'app_id=1&biz_content=x&sign=s'}}"));
        OrderPayDetailActivity page = payPage();
        app.request("order_detail");
        tap(page, "支付宝支付");
        tap(page, R.id.pay);
        assertEquals("NO77", app.request("new_zhifubao_pay").query("order_number"));
        // Matches the dialog by its title rather than only by being the latest alert dialog.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "支付结果通知".contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        // The SDK answers this unpaid run with its own refusal, which the page shows in its result dialog and stays open.
        android.app.AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("支付结果通知", shadowOf(result).getTitle().toString());
        // Pressing the negative button of the result dialog must leave the pay page open.
        tap(result.getButton(android.content.DialogInterface.BUTTON_NEGATIVE));
        assertFalse(page.isFinishing());
    }
}
