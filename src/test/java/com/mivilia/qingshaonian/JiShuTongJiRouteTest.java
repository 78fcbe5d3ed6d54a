/*
 * Opens the skills ranking through the router with a canned reply and checks the title, the groups
 * and the player count of each group. It then checks that the first request asks for sex 1, that
 * 女子 asks again with sex 2, and that the back icon closes the screen.
 */
package com.mivilia.qingshaonian;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.mivilia.ContentCase;
import com.mivilia.R;
import com.mivilia.standin.AppServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.mivilia.standin.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Skills-statistics ranking (jishu_tongji_rank): the groups sent are listed; the sex tab asks again. */
public class JiShuTongJiRouteTest extends ContentCase {
    @Test
    public void rankingShowsTheGroupsAndTheSexTabAsksAgain() throws Exception {
        answer("ad_ad", "{\"response\":\"ad\",\"error\":\"0\",\"message\":\"\",\"data\":[]}");
        // error is a number here, not a string. The second group has an empty player list but is
        // still listed as a group.
        answer("dengji_jishu_tongji", "{\"error\":0,\"message\":\"\",\"data\":{\"info\":{\"page_title\":\"Skills\",\"top_title\":\"Youth skills\"},"
                + "\"sex\":[{\"key_name\":\"Boys\",\"key_value\":\"1\"}],\"type\":[{\"key_name\":\"Driving\",\"key_value\":\"1\"},{\"key_name\":\"Putting\",\"key_value\":\"2\"}],"
                + "\"list_title\":[\"Rank\",\"Name\",\"Club\",\"Score\"],\"list\":[{\"group\":\"U12\",\"list\":[{\"uid\":\"5\",\"realname\":\"Li\",\"score\":\"250\"}]},"
                + "{\"group\":\"U15\",\"list\":[]}]}}");
        Intent intent = route("jishu_tongji_rank", "");
        QingShaoJiShuTongJiActivity rank = Robolectric.buildActivity(QingShaoJiShuTongJiActivity.class, intent).setup().get();
        ExpandableListView lv = (ExpandableListView) rank.findViewById(R.id.mListView);
        waitFor(() -> lv.getExpandableListAdapter() != null);

        assertEquals("Skills", ((TextView) rank.findViewById(R.id.mTvTitle)).getText().toString());
        assertEquals(2, lv.getExpandableListAdapter().getGroupCount());
        // The first group holds its one player.
        assertEquals(1, lv.getExpandableListAdapter().getChildrenCount(0));
        AppServer.Request first = next("jishu_tongji");
        // The first load asks for sex 1.
        assertEquals("1", first.query("sex"));

        tap(rank, "女子");
        // 女子 sends a second request with sex 2.
        assertEquals("2", next("jishu_tongji").query("sex"));
        tap(rank, R.id.mIvBack);
        assertTrue(rank.isFinishing());
    }
}
