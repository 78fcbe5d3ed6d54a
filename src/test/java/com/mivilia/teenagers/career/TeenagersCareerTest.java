/*
 * Drives the youth career screen under Robolectric. Each test registers the career reply, starts
 * the activity with uid 9 and checks that the request carried that uid. It then pumps the main
 * looper until the reply has been shown. One test counts the list rows for a filled reply; the
 * other reads the toast for an empty list.
 */
package com.mivilia.teenagers.career;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.mivilia.ContentCase;
import com.mivilia.R;
import com.mivilia.standin.AppServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The youth career page, opened from a user's page: the user's summary and events show; an empty career says so. */
public class TeenagersCareerTest extends ContentCase {
    /**
     * Builds the screen on the given reply body. The reply is registered before the activity is
     * built because the request goes out during setup, and next then hands back that request by
     * its name.
     */
    private TeenagersCareerActivity open(String answer) throws Exception {
        answer("user_qingshao_shengya", answer);
        Intent intent = new Intent(Robolectric.setupActivity(android.app.Activity.class), TeenagersCareerActivity.class).putExtra("uid", "9");
        TeenagersCareerActivity career = Robolectric.buildActivity(TeenagersCareerActivity.class, intent).setup().get();
        AppServer.Request request = next("qingshao_shengya");
        assertTrue(request.body.contains("uid=9"));
        // The reply is handled off the main thread, so the loop sleeps 50 ms and idles the main
        // looper forty times. That allows up to about two seconds for posted UI updates to run.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return career;
    }

    @Test
    public void careerShowsTheSummaryAndTheEvents() throws Exception {
        TeenagersCareerActivity career = open("{\"error\":0,\"message\":\"\",\"data\":{\"user_data\":{\"uid\":\"9\",\"realname\":\"Li Na\",\"best_rank\":\"2\"},"
                + "\"list_data\":[{\"event_name\":\"Junior Open\",\"rank_num\":\"2\"},{\"event_name\":\"City Cup\",\"rank_num\":\"5\"}]}}");
        RecyclerView list = (RecyclerView) career.findViewById(R.id.rv_teenagers_career);
        // Three rows: the two list_data events plus the user's summary, 2 + 1 = 3.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void anEmptyCareerSaysThereIsNothing() throws Exception {
        TeenagersCareerActivity career = open("{\"error\":0,\"message\":\"\",\"data\":{\"list_data\":[]}}");
        // With list_data empty and no user_data at all, the screen shows the common empty-content
        // toast instead of rows.
        assertEquals(career.getString(R.string.common_ept_content), ShadowToast.getTextOfLatestToast());
    }
}
