/*
 * Robolectric tests drive the free-ticket screens opened through route intents. The list's rows
 * start different activities depending on each event's ticket status. The detail form checks its
 * fields in a fixed order, posts the entries and starts the result screen, which shows the message
 * from the reply. Each test registers replies by request key on the app rule before opening a
 * screen, then waits with idleUntil for the asynchronous load before touching any view.
 */
package com.mivilia.bmwticket;

import android.content.Intent;
import android.widget.*;

import com.lornenex.baselib.BaseApplication;
import com.mivilia.R;
import com.mivilia.iamhere.IAmHereApplyActivity;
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
import static com.mivilia.standin.Taps.choose;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.tapRow;
import static com.mivilia.standin.Taps.type;

/** The free-ticket events: the list the router opens, the ticket detail form with its checks, and the result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class BMWTicketTest {
    /**
     * The rule is shared by each test of this class and starts logged in; replies are registered
     * on it and sent requests are read back from it.
     */
    @Rule
    public ScreenServer app = new ScreenServer().loggedIn();

    @Test
    public void ticketEventsFromTheRouterOpenTheFormOrTheDetail() throws Exception {
        // Two events with different ticket statuses: row 0 (status 1) must start the apply form
        // and row 1 (status 3) the detail page, so the order here sets what each tap below
        // expects.
        app.answer("event_dz_ticket_event_list", ok("'event_list':[{'event_id':15,'event_name':'Open','event_ticket_status':1},"
                + "{'event_id':16,'event_name':'Masters','event_ticket_status':3}]"));
        BMWListActivity list = ScreenServer.open(ScreenServer.route("apply_ticket", ""));
        ListView lv = list.findViewById(R.id.listView1);
        // The adapter is set only after the list reply arrives, so counting rows before this wait
        // could read a null adapter.
        idleUntil(() -> lv.getAdapter() != null);
        assertEquals(2, lv.getAdapter().getCount());

        tapRow(lv, 0);
        Intent form = shadowOf(list).getNextStartedActivity();
        assertEquals(IAmHereApplyActivity.class.getName(), form.getComponent().getClassName());
        // The form URL carries the id of the tapped event, 15 for row 0.
        assertTrue(form.getStringExtra("form_url").endsWith("event_id=15"));
        tapRow(lv, 1);
        assertEquals(BMWDetailActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailFormChecksItsFieldsThenSendsAndShowsTheResult() throws Exception {
        // One province with one nested list of two districts; the wait on spinner6 further down
        // depends on this list.
        app.answer("district_list", ok("'area':[{'1':'Beijing','name':[['Haidian','Chaoyang']]}]"));
        // Four ticket days; the sent body must hold watch_date=d2, the value of the second entry,
        // picked below with index 1.
        app.answer("bwm_reg_baoming_add", ok("'data':{'title':'Masters tickets','content':'two days','ticket_list':["
                + "{'text':'Sat','value':'d1'},{'text':'Sun','value':'d2'},{'text':'Mon','value':'d3'},{'text':'Tue','value':'d4'}]}"));
        app.answer("bwm_reg_bwm_reg", said("see you there"));
        BMWDetailActivity page = ScreenServer.open(ScreenServer.route("bmw_apply", ""));
        TextView title = page.findViewById(R.id.textView3);
        Spinner province = page.findViewById(R.id.spinner5);
        idleUntil(() -> title.getText().length() > 0 && province.getAdapter() != null);
        assertEquals("Masters tickets", title.getText().toString());

        // Saving the empty form fails at its first check, on the chengwei field, so the toast is
        // three string resources joined: the input prompt, the field name and not_null.
        tap(page, "保存");
        assertEquals(page.getString(R.string.please_check_input_message) + page.getString(R.string.chengwei) + page.getString(R.string.not_null),
                ShadowToast.getTextOfLatestToast());

        // The fields and spinners are filled in screen order so that the next failing check is the
        // agreement.
        choose(page.findViewById(R.id.spinner1), 1);
        String[] texts = {"Wu", "Li", "555", "wu@example.com", "Road 1", "100000"};
        int[] ids = {R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4, R.id.editText5, R.id.editText6};
        for (int i = 0; i < ids.length; i++) type(page, ids[i], texts[i]);
        // Choosing a province loads its districts asynchronously, hence the wait for spinner6 to
        // hold three entries before a district is chosen.
        choose(province, 1);
        idleUntil(() -> ((Spinner) page.findViewById(R.id.spinner6)).getAdapter().getCount() == 3);
        choose(page.findViewById(R.id.spinner6), 2);
        tap(page, R.id.checkBox4);
        for (int id : new int[]{R.id.spinner7, R.id.spinner8, R.id.spinner9}) choose(page.findViewById(id), 1);
        tap(page, "保存");
        // With every field set but the agreement unticked, the save stops at the agreement check.
        assertEquals(page.getString(R.string.please_read_and_accept), ShadowToast.getTextOfLatestToast());

        // Tapping this label is what puts is_contact=1 in the sent body.
        tap(page, "可以联系我");
        tap(page, "我已阅读并接受协议");
        tap(page, "保存");
        // The page finishes only after the send has been answered, so the request can be read back
        // after this wait.
        idleUntil(page::isFinishing);
        AppServer.Request sent = app.request("bwm_reg");
        assertTrue(sent.body, sent.body.contains("watch_date=d2") && sent.body.contains("is_contact=1"));
        // The detail page starts the result screen; opening it from that intent shows the message
        // from the bwm_reg reply.
        Intent result = shadowOf(page).getNextStartedActivity();
        BMWResultActivity shown = ScreenServer.open(result);
        assertEquals("see you there", text(shown, R.id.message));
    }

    @Test
    public void theTenthMonthIsSentAsTen() throws Exception {
        app.answer("district_list", ok("'area':[{'1':'Beijing','name':[['Haidian','Chaoyang']]}]"));
        app.answer("bwm_reg_baoming_add", ok("'data':{'title':'Masters tickets','ticket_list':[{'text':'Sat','value':'d1'},{'text':'Sun','value':'d2'},{'text':'Mon','value':'d3'},{'text':'Tue','value':'d4'}]}"));
        app.answer("bwm_reg_bwm_reg", said("see you there"));
        BMWDetailActivity page = ScreenServer.open(ScreenServer.route("bmw_apply", ""));
        Spinner province = page.findViewById(R.id.spinner5);
        idleUntil(() -> ((TextView) page.findViewById(R.id.textView3)).getText().length() > 0 && province.getAdapter() != null);
        int[] ids = {R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4, R.id.editText5, R.id.editText6};
        for (int id : ids) type(page, id, "x1");
        choose(province, 1);
        idleUntil(() -> ((Spinner) page.findViewById(R.id.spinner6)).getAdapter().getCount() == 3);
        for (int id : new int[]{R.id.spinner1, R.id.spinner6, R.id.spinner7, R.id.spinner8, R.id.spinner9}) choose(page.findViewById(id), 1);
        choose(page.findViewById(R.id.spinner3), 10);
        tap(page, R.id.checkBox4);
        tap(page, "我已阅读并接受协议");
        tap(page, "保存");
        AppServer.Request sent = app.request("bwm_reg");
        assertTrue(sent.body, sent.body.contains("month=10"));
    }
}
