package com.welmebex.mpay.p.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.*;

import com.lornenex.baselib.BaseApplication;
import com.mivilia.R;
import com.mivilia.standin.AppServer;
import com.mivilia.standin.ScreenServer;
import com.welmebex.mpay.p.domain.CardMessage;
import com.welmebex.mpay.p.domain.OrderDetail;
import com.welmebex.mpay.p.domain.SignMessage;
import com.welmebex.mpay.p.pay.PayEasePayPlugin;
import com.welmebex.mpay.p.services.PayEaseInter;
import com.welmebex.mpay.p.utils.KeyUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import static com.mivilia.standin.ScreenServer.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.type;

/**
 * The card-payment screens: the order page the plugin opens after its order check, its three ways to pay, and the
 * checks each makes before it would reach the gateway (the gateway's fixed address is never called here).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CardPayTest {
    /** Stands in for the card gateway (mivilia.gateway.url), for the cases that submit. */
    @Rule
    public ScreenServer app = new ScreenServer();

    private static <T extends Activity> T open(Class<T> screen) {
        // setup() runs the activity through create, start, resume and visible, so its views are
        // laid out and taps on them reach their listeners.
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The next request that reached the gateway's page path, skipping others; null if none came. */
    private AppServer.Request gateway(String path) throws Exception {
        AppServer.Request r;
        // The body runs before the test, so each call takes at least one request; it drops any
        // whose path lacks the prefix and stops at the first match or at null.
        do r = app.server.takeRequest(); while (r != null && !r.path.startsWith(path));
        return r;
    }

    /** The checked order that the plugin hands to the pay screens (the wild-card screen reads it on open). */
    @Before
    public void checkedOrder() {
        // A new object each time, so a change made by one test (the order name set in
        // wildCardPaysTheOrdersAmount) does not carry into the next.
        OrderDetail detail = new OrderDetail();
        detail.setMername("Golf shop");
        detail.setOid("20261214-88-1");
        detail.setAmount("120.00");
        // Static and shared by every screen; it must be set before any screen is opened.
        PayEaseInter.detail = detail;
    }

    @Test
    public void orderPageShowsTheCheckedOrderAndOffersThreeWaysToPay() {
        OrderPayUI page = open(OrderPayUI.class);
        assertEquals("Golf shop", text(page, R.id.tvMerchantName));
        assertEquals("120.00", text(page, R.id.tvOrderAmount));
        // The arrays run in parallel: index i pairs a button with the screen it should start, e.g.
        // tv_pay_account with AccountPayLoginUI.
        int[] buttons = {R.id.tv_pay_quick, R.id.tv_pay_account, R.id.tv_pay_wildcard};
        Class<?>[] screens = {QuickPayCardNoUI.class, AccountPayLoginUI.class, WildCardPayUI.class};
        for (int i = 0; i < buttons.length; i++) {
            tap(page, buttons[i]);
            // getNextStartedActivity removes the intent it returns, so each pass checks only the
            // screen started by the tap just made.
            assertEquals(screens[i].getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void pluginRefusesAnEmptyOrderNumber() {
        Activity host = open(Activity.class);
        // A plain Activity is enough as host; the empty order number is refused with a toast
        // before any screen opens.
        new PayEasePayPlugin().startPay(host, "");
        assertEquals("订单号不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quickPayNeedsACardNumberAndTellsWhenNoReaderIsPlugged() {
        QuickPayCardNoUI page = open(QuickPayCardNoUI.class);
        // Submitting with nothing typed should stop at the card-number check.
        tap(page, R.id.tvBtnSubmit);
        assertEquals("卡号不能为空", ShadowToast.getTextOfLatestToast());
        tap(page, R.id.tvBtnCard);
        // Compared with the app's own string resource rather than a literal, so the check holds
        // whatever language the resource is in.
        assertEquals(page.getString(R.string.CSwiperIsNotDetected), text(page, R.id.tvCardStatus));
    }

    @Test
    public void quickPaySmsStepTakesTheCardPasswordAndScrollsToSubmit() {
        CardMessage card = new CardMessage();
        card.setCardno("6222000011112222");
        card.setServicedata("a|b|fields=CP,ID,IN,CE,CV,MN,CH,CD,IS,EM,UP");
        QuickPaySmsUI page = Robolectric.buildActivity(QuickPaySmsUI.class,
                new Intent(RuntimeEnvironment.getApplication(), QuickPaySmsUI.class).putExtra("cardMessage", card)).setup().get();
        type(page, R.id.etSMS, "123456");
        type(page, R.id.tvCP, "654321");
        // The password view must accept typed input, not just display text.
        assertTrue("the card password is a field to type in", page.findViewById(R.id.tvCP).onCheckIsTextEditor());
        tap(page, R.id.tvBtnSubmit);
        // Only the SMS code and the password are typed, so submit is expected to pass them and
        // stop at the toast for a field left empty.
        assertEquals("证件类型不能为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void quickPayBankStepSendsTheMerchantPayPasswordItAsksFor() throws Exception {
        CardMessage card = new CardMessage();
        card.setCardno("6222000011112222");
        SignMessage sign = new SignMessage();
        // The sign data names the codes the screen asks for, here UP and MP.
        sign.setSigndata("UP,MP");
        QuickPayBankInfoUI page = Robolectric.buildActivity(QuickPayBankInfoUI.class,
                new Intent(RuntimeEnvironment.getApplication(), QuickPayBankInfoUI.class).putExtra("cardMessage", card)
                        .putExtra("signMsg", sign)).setup().get();
        type(page, R.id.etUP, "8888");
        type(page, R.id.etSMS, "123456");
        tap(page, R.id.tvBtnSubmit);
        // The bank step posts to a different page path from the wild-card payment.
        AppServer.Request verify = gateway("/customer/gb/pay_mobile_payment_quickpay_reverify.jsp");
        assertNotNull("the bank details never reached the gateway", verify);
        // The expected body is form-encoded: %3D is '=' and %7C is '|', so the value reads
        // UP=8888|MP=123456, the typed UP value with the SMS code sent as MP.
        assertTrue(verify.body, verify.body.contains("v_signdata=UP%3D8888%7CMP%3D123456"));
    }

    @Test
    public void accountPayNeedsNameAndPassword() {
        AccountPayLoginUI page = open(AccountPayLoginUI.class);
        tap(page, R.id.tv_btnSubmit);
        // The login name is checked first; typing it at the next line moves the failure on to the
        // password toast.
        assertEquals("登录名不可为空!", ShadowToast.getTextOfLatestToast());
        type(page, R.id.et_userAccount, "buyer");
        tap(page, R.id.tv_btnSubmit);
        assertEquals("登录密码不可为空!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wildCardNeedsNumberThenExpiry() {
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true); // as a phone opens a screen
        WildCardPayUI page = open(WildCardPayUI.class);
        // the CVN2, pressed first, is keyed on the app's own pad: its title, field and every shuffled key show, 清除
        // empties it and 确定 puts the digits in the field
        tap(page, R.id.tv_cardCvn2);
        // Tapping the CVN2 field shows the pad as a PopupWindow, so its keys are found through the
        // window's content view rather than through the activity.
        android.view.View pad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        opaque("the pad", pad.getBackground());
        // getGlobalVisibleRect gives true only if some part of the title is on screen.
        assertTrue("the pad's title shows", pad.findViewById(R.id.tv_keyTitle).getGlobalVisibleRect(new android.graphics.Rect()));
        for (int key : new int[] {R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four, R.id.btn_five, R.id.btn_six,
                R.id.btn_seven, R.id.btn_eight, R.id.btn_night, R.id.btn_zero, R.id.et_password, R.id.btn_clear})
            tap(pad.findViewById(key));
        // The keys are shuffled, so the expected digit is read from the button's own label rather
        // than written as a literal.
        Button one = (Button) pad.findViewById(R.id.btn_one);
        tap(one);
        tap(pad, "确定");
        // Clear was the last key tapped in the loop, so the field should hold just the one digit
        // pressed after it.
        assertEquals(one.getText().toString(), text(page, R.id.tv_cardCvn2));
        tap(page, R.id.tv_btnSubmit);
        // The CVN2 is already set, so this toast and the one after show that card number is
        // checked before expiry.
        assertEquals("卡号不能为空", ShadowToast.getTextOfLatestToast());
        // The number is typed with spaces as a user would group it.
        type(page, R.id.et_cardNo, "6222 0000 1111 2222");
        tap(page, R.id.tv_btnSubmit);
        assertEquals("请选择银行卡有效期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wildCardSendsTheHolderNameTyped() throws Exception {
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        WildCardPayUI page = open(WildCardPayUI.class);
        type(page, R.id.et_cardNo, "6222 0000 1111 2222");
        type(page, R.id.et_cardHolder, "Li Lei");
        tap(page, R.id.tv_cardExpre);
        // The expiry dialog asks for the month first; the year is then picked by label from a
        // second dialog.
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "06");
        // The second entry that KeyUtils offers for the year, whatever that list holds when the
        // test runs.
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), KeyUtils.getYY()[1]);
        tap(page, R.id.tv_cardCvn2);
        android.view.View pad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(pad.findViewById(R.id.btn_one));
        tap(pad, "确定");
        tap(page, R.id.tv_btnSubmit);
        AppServer.Request pay = gateway("/customer/i18n/i18n_pay_direct.jsp");
        assertNotNull("the card payment never reached the gateway", pay);
        // Form encoding turns the space into '+', so "Li Lei" is sent as Li+Lei.
        assertTrue(pay.body, pay.body.contains("v_card_holder=Li+Lei"));
    }

    @Test
    public void wildCardPaysTheOrdersAmount() throws Exception {
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
        // This must come before open, because the screen reads the order when it is created.
        PayEaseInter.detail.setOrdername("Balls");
        WildCardPayUI page = open(WildCardPayUI.class);
        type(page, R.id.et_cardNo, "6222 0000 1111 2222");
        tap(page, R.id.tv_cardExpre);
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "06");
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), KeyUtils.getYY()[1]);
        tap(page, R.id.tv_cardCvn2);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_one));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "确定");
        tap(page, R.id.tv_btnSubmit);
        AppServer.Request pay = gateway("/customer/i18n/i18n_pay_direct.jsp");
        assertNotNull("the card payment never reached the gateway", pay);
        // The request is already taken from the queue; waiting here lets the screen handle the
        // answer before the test ends.
        idleUntil(page::isFinishing); // the screen closes on the gateway's answer, within this test
        // 120.00 is the amount set in checkedOrder, and both values are sent unchanged by the form
        // encoding.
        assertTrue(pay.body, pay.body.contains("v_amount=120.00") && pay.body.contains("v_ordername=Balls"));
    }
}
