/*
 * Walks the store's screens with canned server answers registered by name through app.answer, then
 * reads back the requests the screens made through app.request. The category route lists
 * categories: a row with is_parent set opens another level, and a leaf row opens the item list. An
 * item row opens the detail, where variant counters feed either the cart insert or the buy, which
 * starts a new order. The cart's buy carries its cart ids into the new order, whose required
 * fields are checked before the save; a zero-price order is then marked paid and closed. The
 * order-list tests cover paging, including a page that lands mid-layout and a failed page that
 * must be asked for again.
 */
package com.lornenex.mobilestore;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.*;

import com.lornenex.baselib.BaseApplication;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.standin.AppServer;
import com.mivilia.standin.ScreenServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.mivilia.standin.ScreenServer.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.tapRow;
import static com.mivilia.standin.Taps.type;

/** The mobile store: categories, items, the item detail with cart and buy, the cart, a new (free) order and the order list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MobileStoreTest {
    @Rule
    public ScreenServer app = new ScreenServer().loggedIn();

    /**
     * One item with two variants, both priced 0. Red is cart entry 3 with one to buy, and Blue is
     * in no cart. Tests change item_num_buy or wrap the item in a list as needed.
     */
    private static final String ITEM = "{'item_id':7,'item_name':'Cap','item_content':'<p>cap</p>','sub_list':["
            + "{'item_id':71,'item_name':'Red','item_price':0,'item_num_canbuy':5,'item_num':5,'item_cart_id':3,'item_num_buy':1},"
            + "{'item_id':72,'item_name':'Blue','item_price':0,'item_num_canbuy':5,'item_num':5}]}";

    @Test
    public void categoriesAndItemsFromTheRouterOpenTheNextLevel() throws Exception {
        app.answer("item_cats_list", ok("'data':[{'item_cats_id':4,'item_cats_name':'Hats','is_parent':1},"
                + "{'item_cats_id':5,'item_cats_name':'Balls','is_parent':0}]"));
        Mobilestore_cats_list cats = ScreenServer.open(ScreenServer.route("item_cats_list", "3"));
        ListView lv = cats.findViewById(R.id.listView1);
        assertEquals(2, list(cats, R.id.listView1).getAdapter().getCount());
        assertEquals("3", app.request("cats_list").query("parent_id"));
        // Row 0 has is_parent 1, so it opens another category level with 4 as parent_id. Row 1 is
        // a leaf and opens the item list with item_cats_id 5.
        tapRow(lv, 0);
        assertEquals(4, shadowOf(cats).getNextStartedActivity().getIntExtra("parent_id", 0));
        tapRow(lv, 1);
        Intent items = shadowOf(cats).getNextStartedActivity();
        assertEquals(Mobilestore_item_list.class.getName(), items.getComponent().getClassName());
        assertEquals(5, items.getIntExtra("item_cats_id", 0));

        app.answer("item_item_list", ok("'data':[{'item_id':7,'item_name':'Cap'},{'item_id':8,'item_name':'Ball'}]"));
        Mobilestore_item_list list = ScreenServer.open(ScreenServer.route("item_list", "5"));
        ListView itemsView = list.findViewById(R.id.XListView1);
        ListAdapter shown = list(list, R.id.XListView1).getAdapter();
        // The item list puts header and footer rows in its adapter, so items are the total minus
        // both; two answered items give 2.
        assertEquals(2, shown.getCount() - itemsView.getHeaderViewsCount() - itemsView.getFooterViewsCount());
        // Position 1 gives item 7, the first answered item, so a header row sits at position 0.
        tapRow(itemsView, 1);
        assertEquals(7, ((StoreItem) shadowOf(list).getNextStartedActivity().getSerializableExtra("item")).item_id);
    }

    @Test
    public void itemDetailPutsTheChosenVariantsInTheCartOrBuysThem() throws Exception {
        // Both variants start with nothing to buy, so the first add must end in the no-item toast.
        app.answer("item_item_detail", ok("'data':" + ITEM.replace("'item_num_buy':1", "'item_num_buy':0")));
        app.answer("item_item_cart_insert", said("in the cart"));
        Mobilestore_item_detail page = ScreenServer.open(ScreenServer.route("item_detail", "7"));
        assertEquals(2, list(page, R.id.mListView1).getAdapter().getCount());
        assertEquals("7", app.request("item_detail").query("item_id"));

        tap(page, page.getString(R.string.mobilestore_cart_add));
        assertEquals(page.getString(R.string.no_item_error), ShadowToast.getTextOfLatestToast());
        // Child 1 is the Blue row. One plus raises its count to 1, which the insert sends as ids
        // 72 and nums 1.
        View plus = list(page, R.id.mListView1).getChildAt(1).findViewById(R.id.jia);
        tap(plus);
        tap(page, page.getString(R.string.mobilestore_cart_add));
        // The insert answers asynchronously, so the test waits for its toast before reading the
        // request.
        idleUntil(() -> "in the cart".equals(ShadowToast.getTextOfLatestToast()));
        AppServer.Request insert = app.request("item_cart_insert");
        assertEquals("72", insert.query("ids"));
        assertEquals("1", insert.query("nums"));

        tap(list(page, R.id.mListView1).getChildAt(1).findViewById(R.id.jia));
        tap(page, page.getString(R.string.mobilestore_buy));
        Intent order = shadowOf(page).getNextStartedActivity();
        assertEquals(Mobilestore_new_order.class.getName(), order.getComponent().getClassName());
        // Only the variant with a count is passed on, so the StoreItem under extra "0" holds a
        // single variant.
        assertEquals(1, ((StoreItem) order.getSerializableExtra("0")).list.size());
    }

    @Test
    public void buyingNeedsALogin() throws Exception {
        app.answer("item_item_detail", ok("'data':" + ITEM));
        // Clearing the user after the rule logged in makes buy start the login screen instead of
        // an order.
        User.user = null;
        Mobilestore_item_detail page = ScreenServer.open(ScreenServer.route("item_detail", "7"));
        list(page, R.id.mListView1).getAdapter();
        tap(page, page.getString(R.string.mobilestore_buy));
        assertEquals("com.mivilia.LoginActivity", shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cartOrdersItsItemsAndAFreeOrderIsSavedAndMarkedPaid() throws Exception {
        // The cart holds ITEM unchanged, so Red's cart entry 3 with one to buy is what reaches the
        // new order, as num 1 and item_cart_ids 3.
        app.answer("item_item_cart", ok("'data':[" + ITEM + "]"));
        Mobilestore_item_cart cart = ScreenServer.open(new Intent(BaseApplication.getContext(), Mobilestore_item_cart.class));
        ExpandableListView cartView = cart.findViewById(R.id.listView1);
        idleUntil(() -> cartView.getExpandableListAdapter() != null);
        assertEquals(1, cartView.getExpandableListAdapter().getGroupCount());
        tap(cart, cart.getString(R.string.mobilestore_buy));
        Intent next = shadowOf(cart).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("num", 0));

        // order_money 0 makes the order free; after the save, an order_status request must mark it
        // paid with status 1.
        app.answer("item_new_order", ok("'data':{'order_sn':'20261214-1-1','order_money':0,'field_list':["
                + "{'name':'order_mobile','name_cn':'Phone','type':'input'}]}"));
        app.answer("item_new_order_save", ok(""));
        app.answer("item_order_status", said("order done"));
        Mobilestore_new_order order = ScreenServer.open(next);
        LinearLayout form = order.findViewById(R.id.info);
        idleUntil(() -> form.getChildCount() > 0);
        assertEquals("3", app.request("new_order").query("item_cart_ids"));

        tap(order, order.getString(R.string.mobilestore_submit));
        // The single field, Phone, is still empty, so submit stops with its name_cn joined to the
        // not-null message.
        assertEquals("Phone" + order.getString(R.string.new_order_not_null), ShadowToast.getTextOfLatestToast());
        type((EditText) form.getChildAt(0).findViewById(R.id.editText1), "555");
        tap(order, order.getString(R.string.mobilestore_submit));
        idleUntil(order::isFinishing);
        // The typed phone goes out as the save's values.
        assertEquals("555", app.request("new_order_save").query("values"));
        AppServer.Request paid = app.request("order_status");
        assertEquals("1", paid.query("status"));
        assertEquals("order done", ShadowToast.getTextOfLatestToast());
        assertTrue(order.isFinishing());
    }

    @Test
    public void orderListShowsTheUsersOrders() throws Exception {
        app.answer("item_order_list", ok("'data':[{'order_sn':'A1','order_status_text':'paid','item_list':[" + ITEM + "]},"
                + "{'order_sn':'A2','order_status_text':'new','item_list':[]}]"));
        Activity orders = ScreenServer.open(new Intent(BaseApplication.getContext(), Mobilestore_order_list.class));
        ListView lv = orders.findViewById(R.id.xListView1);
        ListAdapter shown = list(orders, R.id.xListView1).getAdapter();
        // A2 has an empty item_list but still counts as a row, so two orders give two rows.
        idleUntil(() -> shown.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount() == 2);
        assertEquals(2, shown.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount());
        assertEquals("9", app.request("order_list").query("uid"));
    }
    @Test
    public void aLaterPageOfOrdersComingAsTheListLaysOutIsAddedOnTheMainThread() throws Exception {
        app.answer("item_order_list", ok("'data':[{'order_sn':'A1','order_status_text':'paid','item_list':[]}]"));
        Activity orders = ScreenServer.open(new Intent(BaseApplication.getContext(), Mobilestore_order_list.class));
        ListView lv = list(orders, R.id.xListView1);
        // Waits for page 1 and for its loading thread to end, so the page-2 answer registered next
        // cannot be taken by page 1.
        idleUntil(() -> rows(lv) == 1 && Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof Mobilestore_order_list.LoadOrdersThread));
        app.answer("item_order_list", ok("'data':[{'order_sn':'A2','order_status_text':'new','item_list':[]}]"));
        // The latch lets the test choose when the page-2 answer is released.
        java.util.concurrent.CountDownLatch page2 = ScreenServer.hold(app.server, "order_list");
        tap(lv, orders.getString(R.string.xlistview_footer_more));
        page2.countDown(); // page 2 comes before the main thread runs its messages, and the list is laid out at a new height
        // Polls up to 100 times every 50 ms, about 5 s, until no loading thread is alive, so page
        // 2 has been read before the main thread runs.
        for (int i = 0; i < 100 && Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t instanceof Mobilestore_order_list.LoadOrdersThread); i++) Thread.sleep(50);
        // A one-pixel-shorter bottom forces a new layout pass while page 2's rows still wait on
        // the main thread.
        lv.layout(lv.getLeft(), lv.getTop(), lv.getRight(), lv.getBottom() - 1);
        idleUntil(() -> rows(lv) == 2);
        assertEquals(2, rows(lv));
    }
    @Test
    public void aFailedLaterPageOfOrdersIsAskedForAgain() throws Exception {
        app.answer("item_order_list", ok("'data':[{'order_sn':'A1','order_status_text':'paid','item_list':[]}]"));
        Activity orders = ScreenServer.open(new Intent(BaseApplication.getContext(), Mobilestore_order_list.class));
        ListView lv = list(orders, R.id.xListView1);
        idleUntil(() -> rows(lv) == 1 && Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof Mobilestore_order_list.LoadOrdersThread));
        app.pending();
        String more = orders.getString(R.string.xlistview_footer_more);
        app.server.enqueue(500, ""); // the server fails page 2
        tap(lv, more);
        // The first tap on the footer asks for page 2.
        assertEquals("2", app.request("order_list").query("page"));
        // The footer's text going back to the more label marks the failed load as over and the
        // footer as ready for another tap.
        idleUntil(() -> more.contentEquals(((com.lornenex.view.xlistview.XListView) lv).mFooterView.getText()));
        tap(lv, more);
        // The retry asks for page 2 again rather than page 3, so the failed page is not skipped.
        assertEquals("2", app.request("order_list").query("page"));
    }
}
