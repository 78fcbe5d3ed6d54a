/*
 * Checks TeachIndexSearchActivity, the teaching search form, against a local AppServer. open()
 * queues a category reply with 11 Putting and 12 Driving, starts the screen and polls until its
 * list has an adapter. Each test then ticks categories by label, may type a search text, presses
 * 搜索 and reads the result the form sets: RESULT_OK with search_content set to the typed text and
 * action set to the ticked category's id.
 */
package com.mivilia.teach;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;

import com.lornenex.baselib.BaseApplication;
import com.mivilia.R;
import com.mivilia.network.Method;
import com.mivilia.standin.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The teaching search: the categories the server sent are ticked and sent back with the typed text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TeachIndexSearchTest {
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        // A fresh server for each test; setServerUrl aims the app's requests at it.
        server = new AppServer(null);
        Method.setServerUrl(server.start());
        org.robolectric.util.ReflectionHelpers.setStaticField(com.mivilia.tool.mDialog.class, "dialog", null); // the busy dialog is static
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** The search screen with the two categories the server sent listed. */
    private TeachIndexSearchActivity open() throws Exception {
        server.enqueue("{\"response\":\"search\",\"error\":\"0\",\"message\":\"\",\"data\":["
                + "{\"category_id\":\"11\",\"category_name\":\"Putting\"},{\"category_id\":\"12\",\"category_name\":\"Driving\"}]}");
        TeachIndexSearchActivity search = Robolectric.buildActivity(TeachIndexSearchActivity.class).setup().get();
        ListView list = (ListView) search.findViewById(R.id.listView);
        // Up to 100 rounds of 50 ms, about 5 s, each one idling the main looper so the category
        // reply can install the adapter.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return search;
    }

    @Test
    public void tickedCategoriesAndTextGoBackToTheCaller() throws Exception {
        TeachIndexSearchActivity search = open();
        ListView list = (ListView) search.findViewById(R.id.listView);
        assertEquals("search", server.takeRequest().query("ac"));
        assertEquals(2, list.getAdapter().getCount());

        // Each row of this list is a CheckBox labelled with its category_name, and position 1 is
        // Driving, id 12.
        CheckBox driving = (CheckBox) list.getAdapter().getView(1, null, list);
        assertEquals("Driving", driving.getText().toString());
        tap(list, "Driving");
        type(search, R.id.editText, "grip");
        // 搜索 sets the result at once, from the ticked boxes and the edit text.
        tap(search, "搜索");

        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("grip", result.getStringExtra("search_content"));
        // action holds the id of the ticked category, "12" for Driving.
        assertEquals("12", result.getStringExtra("action"));
    }

    @Test
    public void aBoxTickedAfterAllWereUntickedGoesBack() throws Exception {
        TeachIndexSearchActivity search = open();
        ListView list = (ListView) search.findViewById(R.id.listView);
        // Driving is ticked and then unticked, leaving none ticked, and then Putting is ticked.
        // The result must be "11" alone, so unticking has to drop the id that the tick added.
        tap(list, "Driving");
        tap(list, "Driving");
        tap(list, "Putting");
        tap(search, "搜索");
        assertEquals("11", shadowOf(search).getResultIntent().getStringExtra("action"));
    }
}
