/*
 * Checks the expert picker that a question uses, against a local AppServer. The test queues one
 * JSON reply, opens TeachExpertListActivity with type "select_exper" and polls until the list has
 * an adapter. It then checks the request's ac, the two rows, and that a tapped row finishes the
 * screen with result code 1111 and the expert's uid and realname as extras.
 */
package com.mivilia.teach;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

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

import static com.mivilia.standin.Taps.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choosing the expert of a question: the experts the server sent, and the tapped one goes back to the question. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TeachExpertListTest {
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        // Each test gets its own server; setServerUrl points the app's requests at the address
        // that start() gives back.
        server = new AppServer(null);
        Method.setServerUrl(server.start());
        org.robolectric.util.ReflectionHelpers.setStaticField(com.mivilia.tool.mDialog.class, "dialog", null); // the busy dialog is static
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void tappedExpertGoesBackToTheQuestion() throws Exception {
        server.enqueue("{\"response\":\"select_teach_expert\",\"error\":\"0\",\"message\":\"\",\"data\":{\"title\":\"Experts\","
                + "\"list_data\":[{\"uid\":\"31\",\"realname\":\"Li Ming\"},{\"uid\":\"32\",\"realname\":\"Wang Fang\"}]}}");
        Intent start = new Intent().putExtra("type", "select_exper");
        TeachExpertListActivity experts = Robolectric.buildActivity(TeachExpertListActivity.class, start).setup().get();
        ListView list = (ListView) experts.findViewById(R.id.listView1);
        // Polls up to 100 times, 50 ms apart, about 5 s in all, idling the main looper each round
        // so a reply handler posted there can set the adapter; if the adapter never arrives, the
        // assertions below fail.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("select_teach_expert", server.takeRequest().query("ac"));
        assertEquals(2, list.getAdapter().getCount());
        // getView builds position 1, the second entry, "Wang Fang", without the list having been
        // laid out.
        TextView name = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.realname);
        assertEquals("Wang Fang", name.getText().toString());

        // Tapped position 1 is Wang Fang, uid 32, so in this list positions match list_data
        // indices.
        tapRow(list, 1);

        assertTrue(experts.isFinishing());
        // The pick comes back under result code 1111 with uid and realname extras, not under
        // RESULT_OK.
        assertEquals(1111, shadowOf(experts).getResultCode());
        assertEquals("32", shadowOf(experts).getResultIntent().getStringExtra("uid"));
        assertEquals("Wang Fang", shadowOf(experts).getResultIntent().getStringExtra("realname"));
    }
}
