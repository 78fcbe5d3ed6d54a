/*
 * Answers the app list request, opens the app list screen through the field_space_list route,
 * types a keyword and taps search, then follows into the search results screen. It skips recorded
 * requests until one whose ac query is app_list and checks the keyword sent. It then waits for the
 * first row to show the app, taps a row, and expects the detail screen with field_uid 3.
 */
package com.lornenex.app;

import com.mivilia.standin.Taps;

import android.app.Activity;

import com.mivilia.R;
import com.mivilia.RouteCase;
import com.mivilia.standin.AppServer;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The app list (router: field_space_list): a typed keyword and a tap on search ask the server for it. */
public class AppSearchTest extends RouteCase {

    @Test
    public void theTypedKeywordIsSentWithTheSearch() throws Exception {
        answer("field_app_app_list", "{\"response\":\"ok\",\"error\":\"0\",\"message\":\"\",\"list_data\":{\"is_search\":1,"
                + "\"app_list\":[{\"field_uid\":3,\"field_name\":\"球场通\",\"app_version_size\":\"2M\",\"field_download_num\":7}]}}");
        Activity list = open(AppListActivity.class, "field_space_list", "", "");
        Taps.type(list, R.id.search_keyword, "球场");
        Taps.tap(list, R.id.button2);
        Activity result = next(list, AppSearchResultActivity.class);
        AppServer.Request search;
        // Other requests may come first, so they are skipped; a null request ends the loop, and
        // the assertNotNull below then fails.
        do { search = server.takeRequest(); } while (search != null && !"app_list".equals(search.query("ac")));
        assertNotNull(search);
        assertEquals("球场", search.query("keyword"));
        // await retries the check, because the results arrive after the search request.
        await(() -> rowShows(xlist(result), 0, "球场通"));
        Taps.tapRow(xlist(result), 1);
        android.content.Intent detail = org.robolectric.Shadows.shadowOf(result).getNextStartedActivity();
        assertEquals(AppDetailActivity.class.getName(), detail.getComponent().getClassName());
        // field_uid is passed as an int extra, taken from the reply's field_uid 3.
        assertEquals(3, detail.getIntExtra("field_uid", 0));
    }
}
