/*
 * Opens a player's user centre for uid 31, taps its records row and follows the started
 * GameRecordActivity. It waits until the RecyclerView holds a row, then searches the server's
 * requests for the event_log_list call and checks that the player's uid went in its body. The list
 * is measured and laid out by hand before its text is looked for.
 */
package com.mivilia.game;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.mivilia.R;
import com.mivilia.RouteCase;
import com.mivilia.game.record.GameRecordActivity;
import com.mivilia.standin.AppServer;
import com.mivilia.usercenter.UserCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.mivilia.standin.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A player's game records, opened from the "more" of the records row on his user centre. */
public class GameRecordTest extends RouteCase {

    @Test
    public void recordsOfThePlayerAreListed() throws Exception {
        answer("score_event_log_list", "{\"response\":\"event_log_list\",\"error\":0,\"message\":\"\",\"data\":["
                + "{\"event_id\":\"5\",\"event_name\":\"Autumn cup\",\"total_score\":\"72\",\"rank_num\":\"3\"}]}");
        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class, new Intent().putExtra("uid", "31")).setup().get();
        tap(centre, R.id.relative_saishijilu);
        final GameRecordActivity records = next(centre, GameRecordActivity.class);
        final RecyclerView list = (RecyclerView) records.findViewById(R.id.rv_game_record);
        await(() -> list.getAdapter().getItemCount() > 0);
        // Earlier requests are skipped until one has ac event_log_list. If none does, sent becomes
        // null and the next line throws.
        AppServer.Request sent = server.takeRequest();
        while (sent != null && !"event_log_list".equals(sent.query("ac"))) sent = server.takeRequest();
        // The uid goes in the request body, not in the query.
        assertTrue(sent.body.contains("uid=31"));
        assertEquals(1, list.getAdapter().getItemCount());
        // The adapter already holds the row, but the test lays the list out by hand before looking
        // for the row's text.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        assertTrue(shows(list, "Autumn cup"));
    }
}
