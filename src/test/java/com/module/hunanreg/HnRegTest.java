/*
 * Tests the golf registration screens opened by the FocusLink actions golf_new_zone, golf_reg and
 * golf_zone. The AppointmentServer rule hands out queued answers in order and records each
 * request. Each test enqueues its answers before open, then calls settle to let loading and
 * dialogs finish and reads takeRequest to check what was sent. dialog is used both to read the
 * latest dialog's text (with null) and to press a labelled button. The form answer's list becomes
 * the adapter rows, one per entry.
 */
package com.module.hunanreg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.h.appointment.AppointmentServer;
import com.mivilia.R;
import com.mivilia.alipay.OrderPayDetailActivity;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.standin.AppServer;
import com.mivilia.standin.ScreenServer;
import com.mivilia.standin.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Golf registration (FocusLink golf_new_zone, golf_reg): the form as sent, required fields, payment, errors, choosing the player. */
@RunWith(RobolectricTestRunner.class)
public class HnRegTest {
    /**
     * The rule starts the server for each test and keeps the queued answers and recorded requests.
     */
    @Rule
    public AppointmentServer server = new AppointmentServer();

    /**
     * This gives two rows: a required realname input (is_select Y) at position 0, and the 提交
     * button row at position 1.
     */
    private static final String FORM = "{\"error\":\"0\",\"message\":\"\",\"data\":{\"title\":\"会员注册\",\"list\":["
            + "{\"type\":\"input\",\"name\":\"realname\",\"name_cn\":\"姓名\",\"is_select\":\"Y\"},"
            + "{\"type\":\"button\",\"name_cn\":\"提交\"}]}}";

    @Test
    public void formNeedsItsFieldsThenGoesToPayment() throws Exception {
        // The form is enqueued twice because the screen asks for it twice: once without to_uid,
        // and, with no select_user to choose from, again for the user himself.
        server.enqueue(FORM);
        server.enqueue(FORM);
        HnRegNewActivity a = AppointmentServer.open("golf_new_zone", "");
        AppointmentServer.settle();
        AppServer.Request first = server.takeRequest();
        assertEquals("/bw_api.php?mod=hn_vip&ac=golf_reg_form", first.path);
        // With an empty id, golf_new_zone asks as user_type=1 and sends no to_uid on the first
        // request.
        assertTrue(first.body, first.body.contains("user_type=1") && !first.body.contains("to_uid"));
        // no one to choose from: the form is asked again for the user himself
        assertTrue(server.takeRequest().body.contains("to_uid=77"));
        assertEquals("会员注册", a.getBinding().titleBar.getTitle().toString());
        assertEquals(2, a.getAdapter().getItemCount());

        // Tapping the button row while realname is empty shows a dialog instead of posting.
        Taps.tap(a.getBinding().rv.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_name));
        assertTrue(AppointmentServer.dialog(null).contains("姓名不能为空"));
        AppointmentServer.dialog("确定");

        // Even with error 9, the answer's order_number is expected to lead on to payment, as the
        // last assertion checks.
        server.enqueue("{\"error\":9,\"message\":\"\",\"data\":{\"order_number\":\"H5\"}}");
        Taps.type((EditText) a.getBinding().rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.et), "王五");
        Taps.tap(a.getBinding().rv.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_name));
        AppointmentServer.settle();
        AppServer.Request post = server.takeRequest();
        assertEquals("/bw_api.php?mod=hn_vip&ac=golf_reg_action", post.path);
        // The body is multipart: the field appears as name="realname" with the typed value, along
        // with to_uid.
        assertTrue(post.body, post.body.contains("name=\"realname\"") && post.body.contains("王五") && post.body.contains("to_uid"));
        assertEquals(OrderPayDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** 发送验证码 asks for a code for the typed number, then counts the seconds down on the button. */
    @Test
    public void theCodeCountdownTicksOnTheButton() throws Exception {
        // The realname row is swapped for a prefilled user_mobile input and a code row, so the
        // code row sits at position 1. Its type_url ends in mobile=, waiting for the number to be
        // appended.
        String form = FORM.replace("{\"type\":\"input\",\"name\":\"realname\",\"name_cn\":\"姓名\",\"is_select\":\"Y\"},",
                "{\"type\":\"input\",\"name\":\"user_mobile\",\"value\":\"13800000000\"},{\"type\":\"code\",\"type_url\":\"bw_api.php?mod=hn_vip&ac=send_code&mobile=\"},");
        server.enqueue(form);
        server.enqueue(form);
        HnRegNewActivity a = AppointmentServer.open("golf_new_zone", "");
        AppointmentServer.settle();
        server.takeRequest();
        server.takeRequest();
        server.enqueue("{\"error\":\"0\",\"message\":\"\",\"data\":null}");
        android.widget.TextView send = a.getBinding().rv.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_send);
        // The set records the thread of every change to the label's text.
        java.util.Set<Thread> setOn = java.util.concurrent.ConcurrentHashMap.newKeySet(); // a device allows the label's text on the main thread alone
        send.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(android.text.Editable s) { setOn.add(Thread.currentThread()); }
        });
        Taps.tap(send);
        AppointmentServer.settle();
        // The prefilled mobile value is appended to the code row's type_url.
        assertTrue(server.takeRequest().path.endsWith("ac=send_code&mobile=13800000000"));
        AppointmentServer.settle();
        // After settling, the label must read a bracketed seconds count from 50 to 58.
        assertTrue(send.getText().toString(), send.getText().toString().matches("\\(5[0-8]秒\\)"));
        // Exactly one thread, the main looper's, changed the label.
        assertEquals(java.util.Collections.singleton(android.os.Looper.getMainLooper().getThread()), setOn);
    }

    @Test
    public void aRefusedFormShowsWhyAndCloses() throws Exception {
        // Error "3" refuses the form, so its message must appear in a dialog and confirming it
        // must close the screen.
        server.enqueue("{\"error\":\"3\",\"message\":\"名额已满\",\"data\":null}");
        HnRegActivity a = AppointmentServer.open("golf_reg", "2");
        AppointmentServer.settle();
        AppServer.Request r = server.takeRequest();
        // golf_reg asks mod gcct, whereas golf_new_zone asks mod hn_vip, and id "2" becomes
        // user_type=2.
        assertEquals("/bw_api.php?mod=gcct&ac=golf_reg_form", r.path);
        assertTrue(r.body, r.body.contains("user_type=2"));
        assertTrue(AppointmentServer.dialog(null).contains("名额已满"));
        AppointmentServer.dialog("确定");
        assertTrue(a.isFinishing());
    }

    @Test
    public void aChosenPlayerGetsHisOwnForm() throws Exception {
        // One select_user entry makes the screen show a chooser with the info note, the player's
        // name and his tag before any form.
        server.enqueue("{\"error\":\"0\",\"data\":{\"title\":\"报名\",\"info\":{\"note\":\"为谁报名\"},"
                + "\"select_user\":[{\"realname\":\"王小明\",\"tag\":\"青少年\",\"uid\":\"88\"}],\"list\":[{\"type\":\"input\",\"name\":\"realname\"}]}}");
        // the chosen player's form still offers the players: 关闭 closes the chooser over it
        server.enqueue(FORM.replace("realname\",\"name_cn\":\"姓名", "user_idcard\",\"name_cn\":\"身份证").replace("\"data\":{", "\"data\":{\"select_user\":[{\"realname\":\"王小明\",\"uid\":\"88\"}],"));
        // Id "1" becomes user_type=1 in the first request.
        HnRegActivity a = AppointmentServer.open("golf_reg", "1");
        AppointmentServer.settle();
        assertTrue(server.takeRequest().body.contains("user_type=1"));
        String chooser = AppointmentServer.dialog(null);
        assertTrue(chooser, chooser.contains("为谁报名") && chooser.contains("王小明") && chooser.contains("青少年"));
        android.view.ViewGroup players = ShadowDialog.getLatestDialog().findViewById(R.id.lv_choose_player_history);
        // Picking the first player asks for the form again with his uid 88 as to_uid.
        Taps.tap(players.getChildAt(0));
        AppointmentServer.settle();
        AppServer.Request form = server.takeRequest();
        assertTrue(form.body, form.body.contains("to_uid=88"));
        android.app.Dialog again = ShadowDialog.getLatestDialog();
        AppointmentServer.dialog("关闭");
        assertFalse(again.isShowing());
        // The chosen player's form has two rows: user_idcard at position 0 and the button.
        assertEquals(2, a.getAdapter().getItemCount());
        Taps.type((EditText) a.getBinding().rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.et), "110101199001010011");
        AppServer.Request lookup = server.takeRequest();
        // Typing an ID number into user_idcard triggers a getInfoFromIDcard lookup that still
        // carries to_uid=88.
        assertTrue(lookup.path, lookup.path.contains("ac=getInfoFromIDcard") && lookup.body.contains("to_uid=88"));
    }

    @Test
    public void theAgreementLeadsToTheRegistrationList() throws Exception {
        // A plain activity serves as the host that FocusLink starts from.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FocusLink.focus_link(host, "golf_zone", "", "http://127.0.0.1/xieyi.png");
        AppointmentServer.settle();
        // golf_zone first shows the agreement as a popup window, not as an activity.
        PopupWindow agreement = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ScreenServer.opaque("the agreement", agreement.getContentView().getBackground());
        Taps.tap(agreement.getContentView(), "同意");
        assertFalse(agreement.isShowing());
        AppointmentServer.settle();
        AppServer.Request list = server.takeRequest();
        // Agreeing closes the popup, and only then is the gcct golfgcct list requested.
        assertTrue(list.path, list.path.contains("mod=gcct&ac=golfgcct"));
    }
}
