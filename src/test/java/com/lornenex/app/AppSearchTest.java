package com.lornenex.app;

import android.app.Activity;
import android.widget.EditText;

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
        Activity list = open(AppListActivity.class, "field_space_list", "", "");
        ((EditText) list.findViewById(R.id.search_keyword)).setText("球场");
        list.findViewById(R.id.button2).performClick();
        next(list, AppSearchResultActivity.class);
        AppServer.Request search;
        do { search = server.takeRequest(); } while (search != null && !"app_list".equals(search.query("ac")));
        assertNotNull(search);
        assertEquals("球场", search.query("keyword"));
    }
}
