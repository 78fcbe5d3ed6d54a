package com.mivilia.qingshaojidi;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowToast;

import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback on a youth base: the text and phone reach the server for that base, its answer is shown and the screen closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class JidiFeedBackTest {
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = new AppServer(null);
        // Every Method request in this class goes to this server.
        Method.setServerUrl(server.start());
        // Reset before each test so a dialog tied to an activity from an earlier test is not
        // reused here.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.mivilia.tool.mDialog.class, "dialog", null); // the busy dialog is static
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void feedbackIsSentForTheBaseAndTheAnswerShown() throws Exception {
        // Queued before the activity is built so the send after 提交 finds it.
        server.enqueue("{\"response\":\"comment\",\"error\":\"0\",\"message\":\"Thanks for the feedback\"}");
        JidiFeedBackActivity feedback = Robolectric.buildActivity(JidiFeedBackActivity.class,
                new Intent().putExtra("jidi_id", "5")).setup().get();
        type(feedback, R.id.message_edit, "Nets are torn");
        type(feedback, R.id.phone_edit, "13800000000");

        tap(feedback, "提交");
        // Polls up to 100 times at 50 ms, idling the main looper, until the activity finishes
        // after the reply; the isFinishing assert below fails if it never does.
        for (int i = 0; i < 100 && !feedback.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        AppServer.Request request = server.takeRequest();
        assertEquals("feedback", request.query("mod"));
        // source and source_id name the base the feedback is about; source_id comes from the
        // jidi_id extra.
        assertEquals("jidi", request.query("source"));
        assertEquals("5", request.query("source_id"));
        assertEquals("Nets are torn", request.query("message"));
        assertEquals("13800000000", request.query("mobile"));
        assertTrue(feedback.isFinishing());
        // The toast text is the server's message, not a fixed string.
        assertEquals("Thanks for the feedback", ShadowToast.getTextOfLatestToast());
    }
}
