/*
 * Runs a priced cart through the new-order screen to the card gateway, here an endpoint of the
 * server rule. openOrder registers a cart with one Blue variant at 120, opens its order and types
 * the phone. submitToGateway adds a certificate asset to the order screen's AssetManager, queues
 * the save's answer and then the gateway answers in turn, and taps submit. signed builds gateway
 * XML whose sign element is a hex MD5withRSA signature over the given joined fields, made with the
 * test key matching that certificate. The tests check the body the gateway receives, that only a
 * signed answer starts the pay screen, and that a retry after a refusal carries the new order
 * number.
 */
package com.lornenex.mobilestore;

import android.content.Intent;
import android.content.res.AssetManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.lornenex.baselib.BaseApplication;
import com.mivilia.R;
import com.mivilia.standin.AppServer;
import com.mivilia.standin.ScreenServer;
import com.welmebex.mpay.p.ui.OrderPayUI;
import com.welmebex.mpay.p.utils.RSATools;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static com.mivilia.standin.ScreenServer.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.type;

/**
 * An order with a price goes to the card gateway (here the server stand-in, property mivilia.gateway.url), which leaves it unpaid;
 * an answer opens the pay screen only when signed with the gateway's certificate (here the test's own, in test resources gateway/).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class StoreGatewayTest {
    @Rule
    public ScreenServer app = new ScreenServer().loggedIn();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aPricedOrderReachesTheGatewayAndStaysUnpaid() throws Exception {
        Mobilestore_new_order order = openOrder();
        // No gateway answer is queued here, so the test waits for the error toast and then looks
        // at what was sent.
        tap(order, order.getString(R.string.mobilestore_submit));

        idleUntil(() -> order.getString(R.string.mtoast_error).equals(ShadowToast.getTextOfLatestToast()));
        AppServer.Request pay;
        // Takes recorded requests in order, skipping any that are not on the gateway's pay path,
        // until one matches or none are left (null).
        do pay = app.server.takeRequest(); while (pay != null && !pay.path.startsWith("/customer/gb/pay_mobile_payment_direct.jsp"));
        assertNotNull("the order never reached the gateway", pay);
        // The body must carry the order's number as v_oid and the price 120 written as 120.0 in
        // v_amount.
        assertTrue(pay.body, pay.body.contains("v_oid=20261214-88-1") && pay.body.contains("v_amount=120.0"));
        assertEquals(order.getString(R.string.mtoast_error), ShadowToast.getTextOfLatestToast());
        // No order_status request went out, so the order was not marked paid.
        assertFalse(app.pending().contains("order_status"));
    }

    @Test
    public void anOrderTheGatewaySignedOpensThePayScreen() throws Exception {
        // Each answer is signed over its values joined with no separator, in the order given; for
        // the first that is status, mid, oid, servicetype.
        Mobilestore_new_order order = submitToGateway(signed("<status>0</status><mid>88</mid><oid>20261214-88-1</oid>"
                + "<servicetype>1</servicetype>", "0" + "88" + "20261214-88-1" + "1"),
                signed("<status>0</status><oid>20261214-88-1</oid><pstatus>0</pstatus><amount>120.0</amount>"
                + "<moneytype>0</moneytype><mername>Golf shop</mername>", "20261214-88-1" + "0" + "120.0" + "0"));
        assertNotNull("the signed order opened no pay screen", started(order, OrderPayUI.class));
    }

    @Test
    public void anUnsignedAnswerOpensNoPayScreen() throws Exception {
        // The same fields as the first signed answer, but with no sign element.
        Mobilestore_new_order order = submitToGateway("<?xml version=\"1.0\" encoding=\"UTF-8\"?><ordermessage><status>0</status>"
                + "<mid>88</mid><oid>20261214-88-1</oid><servicetype>1</servicetype></ordermessage>");
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // endsWith allows for text placed before the retry message.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .endsWith(order.getString(R.string.order_fail_retry)));
        assertNull(shadowOf(order).getNextStartedActivity());
    }

    @Test
    public void aRetryAfterARefusalGoesWithTheNewOrderNumber() throws Exception {
        app.answer("item_new_order_sn", ok("'data':{'order_sn':'20261214-88-2'}"));
        // Releasing the new number only after OK checks that the retry waits for it.
        java.util.concurrent.CountDownLatch sn = hold(app.server, "new_order_sn"); // the new number comes late
        Mobilestore_new_order order = submitToGateway("<?xml version=\"1.0\" encoding=\"UTF-8\"?><ordermessage><status>0</status>"
                + "<mid>88</mid><oid>20261214-88-1</oid><servicetype>1</servicetype></ordermessage>");
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        android.app.AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        // OK on the refusal asks for a new order number and tries again.
        tap(refusal.getWindow().getDecorView(), order.getString(R.string.ok));
        sn.countDown();
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != refusal); // the second try is answered
        AppServer.Request pay = null;
        // The first pass finds the first gateway request and the second finds the retry; pay ends
        // as the retry, or null if it never came.
        for (int tries = 0; tries < 2; tries++) {
            do pay = app.server.takeRequest(); while (pay != null && !pay.path.startsWith("/customer/gb/pay_mobile_payment_direct.jsp"));
        }
        assertNotNull("the order was not sent again", pay);
        assertTrue(pay.body, pay.body.contains("v_oid=20261214-88-2"));
    }

    /** The order screen of a priced cart, its phone typed. */
    private Mobilestore_new_order openOrder() throws Exception {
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
        return order;
    }

    /**
     * Submits the order with the test's own gateway certificate as the app's asset (none ships): the order is saved,
     * then the gateway gives answers in turn (queued before 提交订单, as the app asks the gateway right after the save).
     */
    private Mobilestore_new_order submitToGateway(String... answers) throws Exception {
        Mobilestore_new_order order = openOrder();
        File apk = folder.newFile("gateway.zip");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // Under assets/ in the zip, the certificate is served by the name
            // RSATools.GATEWAY_CERT once the zip is added as an asset path.
            zip.putNextEntry(new ZipEntry("assets/" + RSATools.GATEWAY_CERT));
            zip.write(testData("test_gateway_cert.der"));
        }
        // addAssetPath is hidden API, so reflection adds the zip to the order screen's assets.
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(order.getAssets(), apk.getPath());
        // The save's answer goes first because the save request comes before any gateway request.
        app.server.enqueue(ok(""));
        for (String answer : answers) app.server.enqueue(answer);
        tap(order, order.getString(R.string.mobilestore_submit));
        assertNotNull("the order was not saved", app.request("new_order_save"));
        return order;
    }

    /** The gateway's answer of these fields, signed with the test's own key over text. */
    private static String signed(String fields, String text) throws Exception {
        Signature rsa = Signature.getInstance("MD5withRSA");
        rsa.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(testData("test_gateway_key.pk8"))));
        rsa.update(text.getBytes("UTF-8"));
        StringBuilder sign = new StringBuilder();
        // Each signature byte becomes two lowercase hex digits, so n bytes give 2n characters.
        for (byte b : rsa.sign()) sign.append(String.format("%02x", b));
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ordermessage>" + fields + "<sign>" + sign + "</sign></ordermessage>";
    }

    private static byte[] testData(String name) throws Exception {
        // Reads from the test classpath under /gateway/; toURI keeps escaped characters in the
        // path readable.
        return Files.readAllBytes(Paths.get(StoreGatewayTest.class.getResource("/gateway/" + name).toURI()));
    }
}
