/*
 * Robolectric tests drive the ticket sign-up screen, the youth registration screen and the youth
 * QR code screen against canned server answers. Each test registers a reply for an endpoint, opens
 * the screen through the app's router, waits until the form container has children, then types and
 * taps and checks the request the screen sent. The logged-in ScreenServer rule is shared by every
 * helper and test. Answers must be registered before a screen opens, because the form is fetched
 * as the screen starts.
 */
package com.mivilia.iamhere;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.*;

import com.lornenex.baselib.BaseApplication;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.alipay.OrderPayDetailActivity;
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
import static com.mivilia.standin.Taps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The I-am-here ticket sign-up: the form the server sends, its required fields, the order to pay and the youth QR code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class IAmHereApplyTest {
    @Rule
    public ScreenServer app = new ScreenServer().loggedIn();

    /**
     * Four fields, one of each kind: a required input, a select, a radio and a checkbox; the
     * screen turns them into six children of the form container.
     */
    private static final String FORM = ok("'data':{'tip_info':{'tip_text':'Read the rules'},'list':["
            + "{'name':'realname','name_cn':'Name','type':'input','is_select':'Y'},"
            + "{'name':'size','name_cn':'Size','type':'select','type_more':[{'key_value':'M','key_name':'Medium'},"
            + "{'key_value':'L','key_name':'Large'}]},"
            + "{'name':'sex','name_cn':'Sex','type':'radio','type_more':[{'key_value':'male','key_name':'Man'},"
            + "{'key_value':'female','key_name':'Woman'}]},"
            + "{'name':'days','name_cn':'Days','type':'checkbox','type_more':[{'key_value':'sat','key_name':'Saturday'},"
            + "{'key_value':'sun','key_name':'Sunday'}]}]}");

    private IAmHereApplyActivity form(String answer) throws Exception {
        app.answer("ticket_ticket_apply_add", answer);
        IAmHereApplyActivity page = ScreenServer.open(ScreenServer.route("apply_ticket_detail", "15"));
        LinearLayout ll = page.findViewById(R.id.ll);
        // The wait ends on any of three outcomes: rows drawn, the page finishing, or another
        // screen started, as when a registered youth is sent on to the QR code.
        idleUntil(() -> ll.getChildCount() > 0 || page.isFinishing() || shadowOf(page).peekNextStartedActivity() != null);
        return page;
    }

    private QingshaonianIAmHereApplyActivity youthForm(String answer) throws Exception {
        app.answer("qingshaonian_year_check", answer);
        QingshaonianIAmHereApplyActivity page = ScreenServer.open(ScreenServer.route("year_check", ""));
        LinearLayout ll = page.findViewById(R.id.ll);
        // Only drawn rows end this wait, so a youth answer with an empty list never satisfies it.
        idleUntil(() -> ll.getChildCount() > 0);
        return page;
    }

    @Test
    public void ticketFormFromTheRouterShowsTheFieldsTheServerSent() throws Exception {
        IAmHereApplyActivity page = form(FORM);
        // The router's second argument reaches the load request as event_id.
        assertEquals("15", app.request("ticket_apply_add").query("event_id"));
        LinearLayout ll = page.findViewById(R.id.ll);
        assertEquals(6, ll.getChildCount());
        assertEquals("Name:", ((TextView) ll.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void ticketFormNeedsALogin() {
        // With no user the router returns the login screen in place of the form.
        User.user = null;
        assertEquals("com.mivilia.LoginActivity", ScreenServer.route("apply_ticket_detail", "15").getComponent().getClassName());
    }

    @Test
    public void anEmptyRequiredFieldStopsTheSave() throws Exception {
        IAmHereApplyActivity page = form(FORM);
        app.request("ticket_apply_add");
        tap(page, "提交");
        // The agreement check runs before any field check, so this toast comes first even though
        // the required name is empty.
        assertEquals("您需要勾选报名须知", ShadowToast.getTextOfLatestToast());
        tap(page, R.id.apply_agree);
        tap(page, "提交");
        // The message is the field's name_cn followed by the not-null string resource.
        assertEquals("Name" + page.getString(R.string.new_order_not_null), ShadowToast.getTextOfLatestToast());
        // The pause gives an asynchronous save time to be queued, so the pending check below would
        // catch it.
        Thread.sleep(300);
        assertFalse(app.pending().contains("ticket_apply_add_action"));
    }

    @Test
    public void savedFormWithAnOrderOffersPayNow() throws Exception {
        // The save reply carries a message and an order number, which the dialog and pay screen
        // use later.
        app.answer("ticket_ticket_apply_add_action", said("please pay", "'data':{'order_number':'NO90'}"));
        IAmHereApplyActivity page = form(FORM);
        LinearLayout ll = page.findViewById(R.id.ll);
        type((EditText) ll.getChildAt(0).findViewById(R.id.et), "Wu Li");
        // Options are tapped by label, yet the body check below expects the key values female and
        // sun, so labels are shown while keys are sent.
        tap(page, "Woman");
        tap(page, "Sunday");
        tap(page, R.id.apply_agree);
        tap(page, "提交");
        // A progress dialog appears while saving; the wait skips it until the real alert is up.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        AppServer.Request saved = app.request("ticket_apply_add_action");
        assertEquals("POST", saved.method);
        assertTrue(saved.body, saved.body.contains("Wu") && saved.body.contains("female") && saved.body.contains("sun"));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("please pay", shadowOf(dialog).getMessage().toString());
        // The positive button opens the pay screen with the order number from the save reply.
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent pay = ScreenServer.started(page, OrderPayDetailActivity.class);
        assertEquals("NO90", pay.getStringExtra("order_number"));
    }

    @Test
    public void aFormUnderItsTopPictureSendsWhatWasTyped() throws Exception {
        // Serves a 64 by 16 picture for the top image.
        okhttp3.mockwebserver.MockWebServer pictures = ScreenServer.pictures(64, 16);
        IAmHereApplyActivity page = form(ok("'data':{'tip_info':{'baoming_top_pic':'" + pictures.url("/top.png") + "'},"
                + "'list':[{'name':'realname','name_cn':'Name','type':'input','is_select':'Y'}]}"));
        // With a single field, the only et view is the name input.
        type((EditText) page.findViewById(R.id.et), "Wu Li");
        // The agreement box is never ticked here, yet the save still goes out.
        tap(page, "提交");
        String sent = app.request("ticket_apply_add_action").body;
        assertTrue(sent, sent.contains("name=\"realname\"") && sent.contains("Wu"));
        pictures.shutdown();
    }

    @Test
    public void savedChoicesTickOnlyTheirOwnBoxesOnBothForms() throws Exception {
        // The saved value 2,12 must tick Two and Twelve only; One must stay clear even though 1 is
        // a digit of 12.
        String groups = "'list':[{'name':'groups','name_cn':'Groups','type':'checkbox','value':'2,12','type_more':["
                + "{'key_value':'1','key_name':'One'},{'key_value':'2','key_name':'Two'},{'key_value':'12','key_name':'Twelve'}]}]";
        // The part body is 2%2C12, the comma percent-encoded: 1 + 3 + 2 characters give the
        // Content-Length of 6.
        String twoAndTwelve = "name=\"groups\"\r\nContent-Length: 6\r\n\r\n2%2C12\r\n";
        tap(form(ok("'data':{'tip_info':{}," + groups + "}")), "提交");
        String sent = app.request("ticket_apply_add_action").body;
        assertTrue(sent, sent.contains(twoAndTwelve));

        // The youth form must send the same part to its own save endpoint.
        tap(youthForm(ok("'data':{'tip_info':{}," + groups + "}")), "提交");
        sent = app.request("year_check_action").body;
        assertTrue(sent, sent.contains(twoAndTwelve));
    }

    @Test
    public void aYouthRadioWithNoOptionTickedIsLeftOutOfTheSave() throws Exception {
        // The saved value x matches no option, so no radio is ticked and the field must be left
        // out of the body.
        tap(youthForm(ok("'data':{'tip_info':{},'list':[{'name':'sex','name_cn':'Sex','type':'radio','value':'x',"
                + "'type_more':[{'key_value':'male','key_name':'Man'}]}]}")), "提交");
        String sent = app.request("year_check_action").body;
        assertFalse(sent, sent.contains("name=\"sex\""));
    }

    @Test
    public void registeredYouthGetsTheQrCode() throws Exception {
        // A user_status of 1 with an empty list makes the form start the QR screen, which ends the
        // helper's wait.
        IAmHereApplyActivity page = form(ok("'data':{'tip_info':{'user_status':1,'uid':55},'list':[]}"));
        Intent qr = shadowOf(page).getNextStartedActivity();
        assertEquals(55, qr.getIntExtra("uid", 0));

        // The QR endpoint returns uid as a string, where the form's tip_info gave a number.
        app.answer("qingshaonian_get_qingshaonian_erweima", ok("'data':{'tip_info':{'uid':'55','erweima_name':'Wu Li'}}"));
        QingshaoErweimaActivity code = ScreenServer.open(qr);
        TextView name = code.findViewById(R.id.ticket_name);
        // The name arrives after a request, so the test waits for it before checking.
        idleUntil(() -> name.getText().length() > 0);
        assertEquals("Wu Li", name.getText().toString());
        assertNotNull(((ImageView) code.findViewById(R.id.code2)).getDrawable());
    }

    @Test
    public void youthRegisterFromTheRouterShowsItsForm() throws Exception {
        LinearLayout ll = youthForm(ok("'data':{'tip_info':{'title':'Youth register'},"
                + "'list':[{'name':'realname','name_cn':'Name','type':'input','is_select':'Y'}]}")).findViewById(R.id.ll);
        // The route gets an empty argument, yet the load request carries uid 9.
        assertEquals("9", app.request("year_check").query("uid"));
        assertEquals("Name:", ((TextView) ll.getChildAt(0).findViewById(R.id.title)).getText().toString());
    }
}
