/*
 * Tests the ticket screens, with the server rule answering by name and each screen's requests read
 * back in the order they were made. The tickets route lists the user's tickets, and a row opens
 * the detail by user_ticket_id. detail opens ticket 31 and waits for its name; its post, send and
 * record buttons start the next screens with the ticket's count and ids. Post and send each refuse
 * to submit with an empty required field, then send their fields joined by | and finish. Their
 * counters start at 1, stop at the number held, and count up to 1 from an empty field.
 */
package com.lornenex.myticket;

import android.content.Intent;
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

/** My tickets: the list the router opens, the detail with its code, and posting, sending and the record. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class MyTicketTest {
    @Rule
    public ScreenServer app = new ScreenServer().loggedIn();

    /**
     * Two tickets: 31 is ticket 4 with three held, and 32 is ticket 5 with one held. The list and
     * the record screen both use it.
     */
    private static final String LIST = ok("'list_data':[{'user_ticket_id':31,'ticket_id':4,'ticket_name':'Open day pass',"
            + "'user_ticket_nums':3},{'user_ticket_id':32,'ticket_id':5,'ticket_name':'Final pass','user_ticket_nums':1}]");

    /**
     * Registers the detail answer before opening, then waits for the name, because the detail
     * fills in after the screen opens.
     */
    private MyTicketDetailActivity detail() throws Exception {
        app.answer("ticket_user_ticket_detail", ok("'data':{'user_ticket_id':31,'ticket_id':4,'event_id':8,"
                + "'ticket_name':'Open day pass','user_ticket_nums':3,'user_ticket_code':'C0DE31','user_ticket_imei':''}"));
        MyTicketDetailActivity page = ScreenServer.open(new Intent(BaseApplication.getContext(), MyTicketDetailActivity.class)
                .putExtra("title", "Open day pass").putExtra("user_ticket_id", 31));
        TextView name = page.findViewById(R.id.ticket_name);
        idleUntil(() -> name.getText().length() > 0);
        return page;
    }

    @Test
    public void ticketsFromTheRouterListAndOpenTheirDetail() throws Exception {
        app.answer("ticket_user_ticket_list", LIST);
        MyTicketListActivity list = ScreenServer.open(ScreenServer.route("tickets", ""));
        ListView lv = list.findViewById(R.id.lv);
        idleUntil(() -> lv.getAdapter() != null);
        // The first recorded request is the list's, made with the logged-in user's id 9.
        assertEquals("9", app.server.takeRequest().query("uid"));
        assertEquals(2, lv.getAdapter().getCount());

        tapRow(lv, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(31, next.getIntExtra("user_ticket_id", 0));

        MyTicketDetailActivity page = detail();
        assertEquals("Open day pass", text(page, R.id.ticket_name));
        // The detail's request, taken after the list's, asks for the id it was given.
        assertEquals("31", app.server.takeRequest().query("user_ticket_id"));
    }

    @Test
    public void noTicketsShowAnEmptyList() throws Exception {
        app.answer("ticket_user_ticket_list", ok("'list_data':{}")); // no tickets, sent as an empty map
        MyTicketListActivity list = ScreenServer.open(ScreenServer.route("tickets", ""));
        ListView lv = list.findViewById(R.id.lv);
        idleUntil(() -> lv.getAdapter() != null);
        // An empty map must still give an adapter, with zero rows.
        assertEquals(0, lv.getAdapter().getCount());
    }

    @Test
    public void myTicketNeedsALogin() {
        User.user = null;
        // With no user, resolving the my_ticket route gives the login screen instead; nothing is
        // opened.
        assertEquals("com.mivilia.LoginActivity", ScreenServer.route("my_ticket", "").getComponent().getClassName());
    }

    @Test
    public void detailButtonsOpenPostSendAndRecord() throws Exception {
        MyTicketDetailActivity page = detail();
        tap(page, page.getString(R.string.myticket_post));
        Intent post = shadowOf(page).getNextStartedActivity();
        assertEquals(MyTicketPostActivity.class.getName(), post.getComponent().getClassName());
        // The post screen gets the held count 3 from the detail answer; it bounds the counter
        // there.
        assertEquals(3, post.getIntExtra("user_ticket_nums", 0));
        tap(page, page.getString(R.string.myticket_send));
        assertEquals(MyTicketSendActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        tap(page, page.getString(R.string.myticket_record));
        Intent record = shadowOf(page).getNextStartedActivity();
        // The record screen is keyed by ticket_id 4, not by the user ticket id 31.
        assertEquals(4, record.getIntExtra("ticket_id", 0));

        app.answer("ticket_user_ticket_list", LIST);
        MyTicketRecordActivity records = ScreenServer.open(record);
        ListView lv = records.findViewById(R.id.lv);
        idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        assertEquals(2, lv.getAdapter().getCount());
    }

    @Test
    public void postNeedsANameThenSendsTheAddress() throws Exception {
        app.answer("ticket_youji", said("posted"));
        MyTicketPostActivity post = ScreenServer.open(new Intent(BaseApplication.getContext(), MyTicketPostActivity.class)
                .putExtra("user_ticket_id", 31).putExtra("user_ticket_nums", 3));
        // The empty name stops submit before any request goes out, so pending is still empty.
        tap(post, post.getString(R.string.ok));
        assertEquals(post.getString(R.string.myticket_name_notnull), ShadowToast.getTextOfLatestToast());
        assertEquals("[]", app.pending().toString());

        type(post, R.id.name, "Li");
        type(post, R.id.address, "Road 1");
        type(post, R.id.email, "li@example.com");
        type(post, R.id.phone, "555");
        type(post, R.id.num, "1");
        tap(post, post.getString(R.string.ok));
        idleUntil(post::isFinishing);
        AppServer.Request asked = app.server.takeRequest();
        assertEquals("youji", asked.query("ac"));
        // Fields go as name, address, email, phone, count. The space in Road 1 may come back as +
        // or a space, so spaces become + before comparing.
        assertEquals("Li|Road+1|li@example.com|555|1", asked.query("ids").replace(" ", "+"));
        assertEquals("posted", ShadowToast.getTextOfLatestToast());
        assertTrue(post.isFinishing());
    }

    @Test
    public void postCountStartsAtOneAndPlusReachesAllTheTicketsHeld() throws Exception {
        MyTicketPostActivity post = ScreenServer.open(new Intent(BaseApplication.getContext(), MyTicketPostActivity.class)
                .putExtra("user_ticket_id", 31).putExtra("user_ticket_nums", 3));
        // The count starts at 1, so one tap gives 2; two more give 3, not 4, because three are
        // held.
        tap(post, "+");
        assertEquals("2", text(post, R.id.num));
        tap(post, "+");
        tap(post, "+");
        assertEquals("3", text(post, R.id.num));
    }

    @Test
    public void sendNeedsAnAddressThenGivesTheTicket() throws Exception {
        app.answer("ticket_zengsong", ok(""));
        MyTicketSendActivity send = ScreenServer.open(new Intent(BaseApplication.getContext(), MyTicketSendActivity.class)
                .putExtra("user_ticket_id", 31).putExtra("user_ticket_nums", 3));
        tap(send, send.getString(R.string.ok));
        assertEquals(send.getString(R.string.myticket_emailorphone_notnull), ShadowToast.getTextOfLatestToast());

        type(send, R.id.emailorphone, "555");
        for (int i = 0; i < 3; i++) tap(send, "+"); // the count starts at 1 and reaches the 3 held
        tap(send, send.getString(R.string.ok));
        idleUntil(send::isFinishing);
        AppServer.Request asked = app.server.takeRequest();
        assertEquals("zengsong", asked.query("ac"));
        // The address and the count go out joined as 555|3.
        assertEquals("555|3", asked.query("ids"));
    }
    @Test
    public void aClearedCountCountsUpFromNothing() throws Exception {
        MyTicketSendActivity send = ScreenServer.open(new Intent(BaseApplication.getContext(), MyTicketSendActivity.class)
                .putExtra("user_ticket_id", 31).putExtra("user_ticket_nums", 3));
        // After minus and then plus on the emptied field the count must read 1; the post screen is
        // checked the same way.
        type(send, R.id.num, "");
        tap(send, "-");
        tap(send, "+");
        assertEquals("1", text(send, R.id.num));
        MyTicketPostActivity post = ScreenServer.open(new Intent(BaseApplication.getContext(), MyTicketPostActivity.class)
                .putExtra("user_ticket_id", 31).putExtra("user_ticket_nums", 3));
        type(post, R.id.num, "");
        tap(post, "-");
        tap(post, "+");
        assertEquals("1", text(post, R.id.num));
    }
}
