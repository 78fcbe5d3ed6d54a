/*
 * Tests that member 7's match history, reached as the 比赛成绩卡 tab of their score cards, lists a card
 * and opens it. The 个人成绩卡 tab is shown first and its score_list request is drained. Only then is
 * the history reply enqueued and the history tab shown. The card's id must arrive on the detail
 * screen as ndid.
 */
package com.mivilia.cover.card;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.mivilia.R;
import com.mivilia.cover.ScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.mivilia.standin.Taps.tapRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** One's own match history (the 比赛成绩卡 tab of one's score cards): a card opens; the shared layout's top bar, whose handlers are HistoryActivity's, is hidden. */
public class HistoryQiuyuanTest extends ScreenTest {

    @Test
    public void ownMatchHistoryOpensACard() throws Exception {
        login(7);
        CoverCard_My_qiuyuanActivity cards = Robolectric.buildActivity(CoverCard_My_qiuyuanActivity.class,
                new Intent().putExtra("uid", "7")).setup().get();
        com.mivilia.RouteCase.tab(cards, "个人成绩卡");
        // Drains the first tab's request so later lookups only meet the history's.
        takeRequest("score_list");
        server.enqueue("{\"response\":\"qiuyuan_score_list\",\"error\":\"0\",\"message\":\"\",\"data\":["
                + "{\"id\":21,\"sais_name\":\"Spring Open\",\"total_score\":\"72\"}]}");
        HistoryQiuyuanActivity history = (HistoryQiuyuanActivity) com.mivilia.RouteCase.tab(cards, "比赛成绩卡");
        ListView list = (ListView) history.findViewById(R.id.XListView1);
        // One card gives more than 2 rows, so the list adds two rows of its own.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        assertEquals("qiuyuan_score_list", takeRequest("qiuyuan_score_list").query("ac"));
        assertEquals(View.GONE, history.findViewById(R.id.math_top).getVisibility());

        tapRow(list, 1);
        Intent card = shadowOf(history).getNextStartedActivity();
        assertEquals(HistoryQiuyuanDetailActivityNew.class.getName(), card.getComponent().getClassName());
        // Row 1 holds the only card, so its id 21 is passed on.
        assertEquals("21", card.getStringExtra("ndid"));
    }
}
