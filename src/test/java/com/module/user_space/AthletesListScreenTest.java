package com.module.user_space;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.lornenex.baselib.BaseApplication;
import com.mivilia.R;
import com.mivilia.standin.AppServer;
import com.module.ModuleScreens;
import com.module.user_space.ui.activity.AthletesListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.module.ModuleScreens.findText;
import static com.module.ModuleScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.mivilia.standin.Taps.type;

/** The recommended athletes (router: tjlm_ydy) list what the server sent; a search asks for page 1 of that name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AthletesListScreenTest {
    /**
     * Set by the test; stop() shuts down the server it holds after each run.
     */
    private ModuleScreens screens;

    @After
    public void stop() throws Exception {
        screens.server.shutdown();
    }

    @Test
    public void theAthletesShowAndASearchAsksForThatName() throws Exception {
        screens = new ModuleScreens();
        screens.server.enqueue("{\"error\":0,\"message\":\"\",\"data\":{\"list\":[{\"realname\":\"Wang Fang\",\"club_name\":\"Lake club\","
                + "\"rank_name\":\"A\"},{\"realname\":\"Zhao Lei\",\"club_name\":\"Hill club\"}],\"rank\":[{\"key\":\"1\",\"value\":\"A\"}]}}");
        Intent intent = ModuleScreens.route("tjlm_ydy", "");
        assertEquals(AthletesListActivity.class.getName(), intent.getComponent().getClassName());
        AthletesListActivity screen = Robolectric.buildActivity(AthletesListActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.rvList);
        // The list fills after the answer arrives, not during setup, so the test waits for the
        // second name before counting rows.
        waitFor(() -> findText(list, "Zhao Lei") != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(findText(list, "Lake club"));
        // The first request taken is the list load; its a query parameter carries the router
        // action.
        AppServer.Request first = screens.server.takeRequest();
        assertEquals("tjlm_ydy", first.query("a"));

        // Queued before the search is sent, so the search request is answered with this single
        // athlete.
        screens.server.enqueue("{\"error\":0,\"message\":\"\",\"data\":{\"list\":[{\"realname\":\"Wang Fang\"}]}}");
        EditText search = (EditText) screen.findViewById(R.id.etSearchText);
        type(search, "Wang");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The count drops from 2 to 1 only once the search answer has replaced the list.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        String asked = screens.server.takeRequest().body;
        // Matching "page=1&" with the ampersand pins the value to exactly 1, so page=10 or page=12
        // would fail; the body is also the assertion message.
        assertTrue(asked, asked.contains("realname=Wang") && asked.contains("page=1&"));
    }
}
