/*
 * Walks the club venue chooser under Robolectric through ContentCase's answer, next and waitFor.
 * The add form starts the province screen; a province tap reloads it with that province's id; a
 * city tap starts the venue list; a venue tap starts the add form again with the venue in its
 * extras. next(key) reads back the request sent for a key, which is how each upid and the province
 * are checked.
 */
package com.mivilia.club;

import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilia.ContentCase;
import com.mivilia.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.tapRow;

/** Choosing a club from the add form: province, city, the venues of that city; a venue goes back to the form. */
public class ClubChooseTest extends ContentCase {
    @Test
    public void provinceThenCityListsTheVenuesAndAVenueFillsTheForm() throws Exception {
        answer("score_select_city", "{\"response\":\"select_city\",\"error\":\"0\",\"message\":\"\",\"list_data\":[{\"id\":\"11\",\"name\":\"Jiangsu\"},{\"id\":\"12\",\"name\":\"Zhejiang\"}]}");
        answer("user_select_club", "{\"response\":\"select_club\",\"error\":\"0\",\"message\":\"\",\"data\":{\"list\":["
                + "{\"field_uid\":\"301\",\"field_name\":\"Lake Course\"},{\"field_uid\":\"302\",\"field_name\":\"Hill Course\"}]}}");
        ClubAddActivity add = Robolectric.buildActivity(ClubAddActivity.class).setup().get();
        tap(add, "选择城市");
        ClubChooseCityActivity place = Robolectric.buildActivity(ClubChooseCityActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        ListView places = (ListView) place.findViewById(R.id.listView1);
        waitFor(() -> places.getAdapter() != null);
        assertEquals(2, places.getAdapter().getCount());
        // The first request asks for the top level with upid 0. Tapping Zhejiang (row 1) asks
        // again with its id, 12.
        assertEquals("0", next("select_city").query("upid"));
        tapRow(places, 1);
        waitFor(() -> "Zhejiang".equals(((TextView) place.findViewById(R.id.textView2)).getText().toString()));
        assertEquals("12", next("select_city").query("upid"));
        // The same answer serves the second request, so row 0 is Jiangsu again, now taken as the
        // city.
        tapRow(places, 0);
        Intent intent = shadowOf(place).getNextStartedActivity();
        assertEquals("Jiangsu", intent.getStringExtra("city"));

        ClubChooseActivity clubs = Robolectric.buildActivity(ClubChooseActivity.class, intent).setup().get();
        ListView lv = (ListView) clubs.findViewById(R.id.xListView1);
        // The wrapped adapter is counted because the list carries a header. tapRow(lv, 2)
        // therefore lands on wrapped item 1, Hill Course, uid 302.
        waitFor(() -> lv.getAdapter() != null && ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount() == 2);
        assertEquals("Hill Course", ((TextView) ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getView(1, null, lv)
                .findViewById(R.id.field_name)).getText().toString());
        // The venue request carries the province tapped earlier, Zhejiang, while the city extra is
        // Jiangsu.
        assertEquals("Zhejiang", next("select_club").query("province"));
        tapRow(lv, 2);
        Intent back = shadowOf(clubs).getNextStartedActivity();
        assertEquals(ClubAddActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("302", back.getStringExtra("field_uid"));
        assertEquals("Hill Course", back.getStringExtra("field_name"));

        // A second visit that ends with 返回 only finishes the chooser.
        tap(add, "选择城市");
        ClubChooseCityActivity again = Robolectric.buildActivity(ClubChooseCityActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        tap(again, "返回");
        assertTrue(again.isFinishing());
    }
}
