/*
 * Checks the club screens under Robolectric through ContentCase. Each test queues answers by key,
 * builds the activity from an intent carrying the uid, waits for the answer to fill the views, and
 * reads back the request with next. The club list hands the tapped club's field_uid and the uid on
 * to the fee screen. The points screen shows the user's totals, the add form posts the venue it
 * was given, and the cards home shows the points cards under their tab.
 */
package com.mivilia.club;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilia.ContentCase;
import com.mivilia.R;
import com.mivilia.qingshaojidi.JidiFeiyongActivity;
import com.mivilia.standin.AppServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.tapRow;
import static com.mivilia.standin.Taps.type;

/** Clubs: a user's clubs are listed and a club that is not a base opens its fees; reward points; adding a club. */
public class ClubListTest extends ContentCase {
    @Test
    public void clubsAreListedAndAClubOpensItsFees() throws Exception {
        // A club whose go_action is fee is expected to open JidiFeiyongActivity on a tap, and its
        // field_uid 70 comes back there as jidi_id.
        answer("user_club_list", "{\"response\":\"club_list\",\"error\":\"0\",\"message\":\"\",\"data\":{\"list\":["
                + "{\"club_id\":\"1\",\"club_name\":\"Hill Club\",\"field_uid\":\"70\",\"go_action\":\"fee\"}]}}");
        // The fees answer fills three parts: the base name with its yearly fee, two fee items for
        // listView1, and one queren_data entry whose 300 shows in a confirm dialog.
        answer("jidi_peixun_feiyong", "{\"response\":\"peixun_feiyong\",\"error\":\"0\",\"message\":\"\",\"data\":{"
                + "\"jidi_data\":{\"jidi_name\":\"Hill Base\",\"all_year_feiyong\":\"1200\"},"
                + "\"feiyong_data\":[{\"id\":\"4\",\"name\":\"Lessons\"},{\"id\":\"5\",\"name\":\"Balls\"}],\"queren_data\":[{\"feiyong_id\":\"8\",\"jidi_name\":\"Hill Base\",\"feiyong_money\":\"300\"}]}}");
        ClubListActivity clubs = Robolectric.buildActivity(ClubListActivity.class, new Intent().putExtra("uid", "9")).setup().get();
        ListView lv = (ListView) clubs.findViewById(R.id.xListView1);
        waitFor(() -> lv.getAdapter() != null);
        // The uid extra 9 is sent as to_uid.
        assertEquals("9", next("club_list").query("to_uid"));
        assertEquals("Hill Club", ((Club) clubs.getItem(0)).club_name);

        // Row 1 opens Hill Club, the only club answered.
        tapRow(lv, 1);
        Intent fees = shadowOf(clubs).getNextStartedActivity();
        assertEquals(JidiFeiyongActivity.class.getName(), fees.getComponent().getClassName());
        JidiFeiyongActivity feiyong = Robolectric.buildActivity(JidiFeiyongActivity.class, fees).setup().get();
        TextView name = (TextView) feiyong.findViewById(R.id.field_name);
        waitFor(() -> name.getText().length() > 0);
        AppServer.Request request = next("peixun_feiyong");
        assertEquals("70", request.query("jidi_id"));
        // uid 9 is the one given to the club list, carried on to the fees screen.
        assertEquals("9", request.query("uid"));
        assertEquals("Hill Base", name.getText().toString());
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog(); // the fee to confirm
        assertEquals("300", ((TextView) confirm.findViewById(R.id.money)).getText().toString());
        // opaque(...) checks, under the given label, the background of the row that holds the
        // confirm dialog's money.
        com.mivilia.standin.ScreenServer.opaque("the fee to confirm", ((android.view.View) confirm.findViewById(R.id.money).getParent()).getBackground());
        assertEquals("1200", ((TextView) feiyong.findViewById(R.id.year_feiyong)).getText().toString());
        // Two rows, one per feiyong_data item.
        assertEquals(2, ((ListView) feiyong.findViewById(R.id.listView1)).getAdapter().getCount());
    }

    @Test
    public void rewardPointsShowTheUsersTotalAndEvents() throws Exception {
        answer("user_jiangli_jifen", "{\"response\":\"jiangli_jifen\",\"error\":\"0\",\"message\":\"\",\"data\":{"
                + "\"user_data\":{\"uid\":\"9\",\"realname\":\"Li Na\",\"jifen\":\"320\",\"event_num\":\"4\"},\"list_data\":[{\"event_name\":\"City Cup\"}]}}");
        JianglijifenListActivity points = Robolectric.buildActivity(JianglijifenListActivity.class, new Intent().putExtra("uid", "9")).setup().get();
        TextView total = (TextView) points.findViewById(R.id.tv2);
        waitFor(() -> total.getText().length() > 0);
        // The uid extra is sent as uid. jifen 320 fills tv2 and realname fills tv1.
        assertEquals("9", next("jiangli_jifen").query("uid"));
        assertEquals("320", total.getText().toString());
        assertEquals("Li Na", ((TextView) points.findViewById(R.id.tv1)).getText().toString());
    }

    @Test
    public void aClubIsAddedOnTheChosenVenue() throws Exception {
        // logIn(9) gives the add form a logged-in user for its post.
        logIn(9);
        answer("user_user_club_add", "{\"response\":\"user_club_add\",\"error\":\"0\",\"message\":\"Club added\"}");
        // The venue arrives as field_uid and field_name extras, the same extras the venue chooser
        // returns.
        ClubAddActivity add = Robolectric.buildActivity(ClubAddActivity.class,
                new Intent().putExtra("field_uid", "70").putExtra("field_name", "Hill Course")).setup().get();
        type(add, R.id.editText1, "Hill Juniors");
        tap(add, "提交");
        waitFor(() -> "Club added".equals(ShadowToast.getTextOfLatestToast()));
        AppServer.Request post = next("user_club_add");
        // The venue's name is posted as select_name, alongside the typed club_name.
        assertEquals("Hill Course", post.query("select_name"));
        assertEquals("Hill Juniors", post.query("club_name"));
        // After the success toast, the form starts the club list.
        assertEquals(ClubListActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pointsCardsShowInTheirTab() throws Exception {
        JifensaiCardHomeActivity home = Robolectric.buildActivity(JifensaiCardHomeActivity.class, new Intent().putExtra("uid", "9")).setup().get();
        // tab(...) returns the screen shown for the 积分赛 tab.
        assertEquals(JifensaiCardListActivity.class, com.mivilia.RouteCase.tab(home, "积分赛").getClass());
    }
}
