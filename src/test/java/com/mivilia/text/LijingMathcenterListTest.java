/*
 * Checks the match list activity, built directly, against canned event_list_v3 replies. The events
 * of the reply fill the adapter, and the opening request names category 15. Typing in the header's
 * keyword field and tapping 搜索 sends a new request whose search parameter is the typed text. The
 * second test also checks that tapping a row starts a page carrying that event's event_url, and
 * that a search still works after the adapter has been replaced.
 */
package com.mivilia.text;

import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.mivilia.ContentCase;
import com.mivilia.vo.Event;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.type;

/** The match list (category 15; no route in the program reaches it: started directly): the events sent are listed; a search sends the key. */
public class LijingMathcenterListTest extends ContentCase {
    @Test
    public void eventsAreListedAndASearchSendsTheKey() throws Exception {
        // Each event's fields sit under info in its list entry. event_status differs per row, but
        // only the count and the first name are checked.
        answer("event_event_list_v3", "{\"response\":\"event_list_v3\",\"error\":\"0\",\"message\":\"\",\"list_data\":{\"event_data\":["
                + "{\"name\":\"a\",\"info\":{\"event_id\":\"1\",\"event_name\":\"Junior Cup\",\"event_status\":\"1\"}},"
                + "{\"name\":\"b\",\"info\":{\"event_id\":\"2\",\"event_name\":\"City Open\",\"event_status\":\"2\"}}]}}");
        LijingMathcenterListActivity matches = Robolectric.buildActivity(LijingMathcenterListActivity.class).setup().get();
        ListView lv = (ListView) matches.findViewById(com.mivilia.R.id.xListView1);
        // The adapter is set only once the reply has been handled, so counts are read after this
        // wait.
        waitFor(() -> matches.adapter != null);

        assertEquals(2, matches.adapter.getCount());
        assertEquals("Junior Cup", ((Event) matches.adapter.getItem(0)).event_name);
        // The first event_list_v3 request is the load at start, and its event_cate is the fixed
        // category 15. The following next call then reads the search request.
        assertEquals("15", next("event_list_v3").query("event_cate"));
        type((EditText) matches.header.findViewById(com.mivilia.R.id.search_keyword), "Open");
        tap(matches.header, "搜索");
        assertEquals("Open", next("event_list_v3").query("search"));
    }

    @Test
    public void aTappedEventOpensItselfAndASecondSearchSendsItsKey() throws Exception {
        // This reply gives each event an event_url. The tapped row's started intent must carry it
        // as its url extra.
        answer("event_event_list_v3", "{\"response\":\"event_list_v3\",\"error\":\"0\",\"message\":\"\",\"list_data\":{\"event_data\":["
                + "{\"name\":\"a\",\"info\":{\"event_id\":\"1\",\"event_name\":\"Junior Cup\",\"event_url\":\"https://events.example/1\"}},"
                + "{\"name\":\"b\",\"info\":{\"event_id\":\"2\",\"event_name\":\"City Open\",\"event_url\":\"https://events.example/2\"}}]}}");
        LijingMathcenterListActivity matches = Robolectric.buildActivity(LijingMathcenterListActivity.class).setup().get();
        waitFor(() -> matches.adapter != null);
        tap(matches, "Junior Cup");
        assertEquals("https://events.example/1", shadowOf(matches).getNextStartedActivity().getStringExtra("url"));
        // The opening load is taken here so that the later next call reads the search request, not
        // the one sent at start.
        next("event_list_v3");
        android.view.View bar = matches.header;
        EditText key = (EditText) bar.findViewById(com.mivilia.R.id.search_keyword);
        type(key, "Open");
        tap(bar, "搜索");
        assertEquals("Open", next("event_list_v3").query("search"));
        // A search reply installs a new adapter. Waiting until it differs from the saved one makes
        // the second search run against the rebuilt list.
        LijingMathcenterListAdapter first = matches.adapter;
        waitFor(() -> matches.adapter != first);
        type(key, "Cup");
        tap(bar, "搜索");
        // The second search must send its own key, Cup, not the earlier Open.
        assertEquals("Cup", next("event_list_v3").query("search"));
    }
}
