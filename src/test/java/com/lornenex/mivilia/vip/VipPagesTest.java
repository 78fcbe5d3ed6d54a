/*
 * Opens the VIP sign-up routes through ScreenServer and checks the page each screen loads. The
 * route's address gets the logged-in user's uid appended. The object registered as android in the
 * page's web view sends an order number to the pay detail screen and finishes the sign-up screen.
 * A logged-out user gets the address ending in uid= with nothing after it. Once the login screen
 * returns RESULT_OK with User.user set, the page reloads with the id. The wap and wap_share routes
 * open the shared web page, whose share button offers its address. User.user is static, so logOut
 * clears it after every test.
 */
package com.lornenex.mivilia.vip;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.lornenex.baselib.BaseApplication;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.alipay.OrderPayDetailActivity;
import com.mivilia.standin.ScreenServer;
import com.mivilia.standin.Taps;
import com.mivilia.vo.User_info;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The VIP sign-up pages: the router opens each with the user's id in the address, and their JS interface pays or logs in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class VipPagesTest {
    @Rule
    public ScreenServer app = new ScreenServer();

    @After
    public void logOut() {
        User.user = null;
    }

    /** The system view inside the page's X5 web view (no X5 core here, so the SDK runs on it). */
    private static WebView web(Activity page, int id) {
        // The view's type comes from the assignment. getView hands back the platform web view, the
        // one ShadowWebView can inspect.
        com.tencent.smtt.sdk.WebView x5 = page.findViewById(id);
        return (WebView) x5.getView();
    }

    private static WebView web(Activity page) {
        return web(page, R.id.webView);
    }

    @Test
    public void vipPagesLoadTheAddressWithTheUserAndPayThroughTheJsInterface() throws Exception {
        User.user = new User_info();
        User.user.uid = 9;
        String[] routes = {"gcct_jiaolian_reg", "gcct_jigou_reg", "gcct_qiuyuan_reg"};
        for (String route : routes) {
            // The route's address ends in uid=, so for uid 9 the expected load is that address
            // with 9 appended.
            Activity page = ScreenServer.open(ScreenServer.route(route, "https://vip.example/reg?a=1&uid="));
            assertEquals(route, "https://vip.example/reg?a=1&uid=9", shadowOf(web(page)).getLastLoadedUrl());
            Object js = shadowOf(web(page)).getJavascriptInterface("android");
            assertNotNull(route, js);
            // The interface is reached by reflection because the test does not name its class. NO5
            // must come out as the order_number extra of the started intent.
            js.getClass().getMethod("getOrderToPay", String.class).invoke(js, "NO5");
            Intent pay = shadowOf(page).getNextStartedActivity();
            assertEquals(OrderPayDetailActivity.class.getName(), pay.getComponent().getClassName());
            assertEquals("NO5", pay.getStringExtra("order_number"));
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void vipPageAsksALoggedOutUserToLogInAndReloadsForThem() throws Exception {
        for (String route : new String[] {"gcct_jiaolian_reg", "gcct_qiuyuan_reg"}) {
            User.user = null;
            Activity page = ScreenServer.open(ScreenServer.route(route, "https://vip.example/reg?a=1&uid="));
            assertEquals("https://vip.example/reg?a=1&uid=", shadowOf(web(page)).getLastLoadedUrl());
            // Calling it by reflection as the script would must start the login screen for a
            // result, which is what receiveResult below answers.
            page.getClass().getMethod("gotoLORNENEXLogin").invoke(page); // the page's script asks for the login
            Intent login = shadowOf(page).getNextStartedActivityForResult().intent;
            assertEquals("com.mivilia.LoginActivity", login.getComponent().getClassName());
            User.user = new User_info();
            User.user.uid = 9;
            // User.user is set before the result arrives, because the reload after RESULT_OK must
            // carry id 9.
            shadowOf(page).receiveResult(login, Activity.RESULT_OK, null);
            assertEquals(route, "https://vip.example/reg?a=1&uid=9", shadowOf(web(page)).getLastLoadedUrl());
        }
    }

    @Test
    public void wapLinkOpensTheSharedWebPage() throws Exception {
        Activity page = ScreenServer.open(ScreenServer.route("wap", "https://news.example/a"));
        WebView view = web(page, R.id.webView1);
        // startsWith lets the screen add to the address; the loaded address doubles as the failure
        // message.
        assertTrue(shadowOf(view).getLastLoadedUrl(), shadowOf(view).getLastLoadedUrl().startsWith("https://news.example/a"));
        assertNotNull(shadowOf(view).getJavascriptInterface("android"));
    }

    @Test
    public void aSharedWebPageShowsAndItsShareButtonOffersTheAddress() throws Exception {
        Activity page = ScreenServer.open(ScreenServer.route("wap_share", "https://news.example/s"));
        Taps.tap(page, R.id.share);
        // A positive height shows the web view has been laid out with the page, not left
        // collapsed.
        assertTrue(((android.view.View) page.findViewById(R.id.webView1)).getHeight() > 0);
        Intent send = ScreenServer.shared(page);
        assertNotNull("the share sheet opens", send);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).contains("news.example/s"));
    }
}
