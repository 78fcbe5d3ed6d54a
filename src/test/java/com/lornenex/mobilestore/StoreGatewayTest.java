package com.lornenex.mobilestore;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.lornenex.baselib.BaseApplication;
import com.mivilia.R;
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
import static com.mivilia.standin.Taps.type;

/** An order with a price goes to the card gateway (here the server stand-in, property mivilia.gateway.url), which leaves it unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class StoreGatewayTest {
    @Rule
    public ScreenServer app = new ScreenServer().loggedIn();

    @Test
    public void aPricedOrderReachesTheGatewayAndStaysUnpaid() throws Exception {
        app.answer("item_item_cart", ok("'data':[{'item_id':7,'item_name':'Cap','sub_list':[{'item_id':72,'item_name':'Blue',"
                + "'item_price':120,'item_num_canbuy':5,'item_num':5,'item_cart_id':3,'item_num_buy':1}]}]"));
        app.answer("item_new_order", ok("'data':{'order_sn':'20261214-88-1','order_money':120,'field_list':["
                + "{'name':'order_mobile','name_cn':'Phone','type':'input'}]}"));
        app.answer("item_new_order_save", ok(""));
        Mobilestore_item_cart cart = open(new Intent(BaseApplication.getContext(), Mobilestore_item_cart.class));
        ExpandableListView cartView = cart.findViewById(R.id.listView1);
        idleUntil(() -> cartView.getExpandableListAdapter() != null);
        tap(cart, cart.getString(R.string.mobilestore_buy));
        Mobilestore_new_order order = open(shadowOf(cart).getNextStartedActivity());
        LinearLayout form = order.findViewById(R.id.info);
        idleUntil(() -> form.getChildCount() > 0);
        type((EditText) form.getChildAt(0).findViewById(R.id.editText1), "555");
        tap(order, order.getString(R.string.mobilestore_submit));

        idleUntil(() -> order.getString(R.string.mtoast_error).equals(ShadowToast.getTextOfLatestToast()));
        AppServer.Request pay;
        do pay = app.server.takeRequest(); while (pay != null && !pay.path.startsWith("/customer/gb/pay_mobile_payment_direct.jsp"));
        assertNotNull("the order never reached the gateway", pay);
        assertTrue(pay.body, pay.body.contains("v_oid=20261214-88-1") && pay.body.contains("v_amount=120.0"));
        assertEquals(order.getString(R.string.mtoast_error), ShadowToast.getTextOfLatestToast());
        assertFalse(app.pending().contains("order_status"));
    }
}
