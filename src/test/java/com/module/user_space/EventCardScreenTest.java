/*
 * Walks a logged-in user from their own user centre to the score cards page and through its two
 * tabs. The answer() calls supply canned replies for the score list, the user centre cells (a user
 * of role Q with one 成绩卡 action) and the jifensai points data. The test first checks that the 中高协
 * tab shows the rank and the first event row in full. It then switches to 比赛成绩卡, where the non-CGA
 * card starts CommunityOtherCardDeatilActivity with its baofen_id and the CGA card starts
 * CarDetailActivity, filled from a queued answer. Started screens are read from the intent the
 * previous screen started, then opened or built by the test.
 */
package com.module.user_space;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lornenex.baselib.BaseApplication;
import com.mivilia.R;
import com.mivilia.RouteCase;
import com.mivilia.User;
import com.mivilia.community.CommunityOtherCardDeatilActivity;
import com.mivilia.cover.card.CoverCardActivity;
import com.mivilia.standin.ScreenServer;
import com.module.ModuleScreens;
import com.module.user_space.ui.activity.CarDetailActivity;
import com.module.user_space.ui.activity.EventCardListNewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.module.ModuleScreens.findText;
import static com.module.ModuleScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.mivilia.standin.Taps.tap;

/**
 * A player's score cards (the 比赛成绩卡 tab of CoverCardActivity, opened from one's own user centre) list the server's
 * events; a CGA card opens its detail with the round scores, any other card the community card. A user of role Q
 * also has the association's tab (中高协) with the rank and the points events.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class EventCardScreenTest {
    /**
     * Set by the test; stop() uses it to shut the server down.
     */
    private ModuleScreens screens;

    @After
    public void stop() throws Exception {
        // User.user is a static field, so it is cleared here and its value does not carry into
        // later tests.
        User.user = null;
        screens.server.shutdown();
    }

    /**
     * Climbs from the text view found for text up to the view whose parent is list, which is the
     * whole row. Taps and visibility checks then act on the row rather than on one label inside
     * it.
     */
    private static View row(RecyclerView list, String text) {
        View view = findText(list, text);
        while (view.getParent() != list) view = (View) view.getParent();
        return view;
    }

    @Test
    public void theCardsListAndACgaCardShowsItsRounds() throws Exception {
        // The first card is from CGA with fenzhan_id 88; the second is not and carries baofen_id
        // 501, which later comes back as the ndid extra.
        screens = new ModuleScreens().answer("score", "qiuyuan_score_list", "{\"error\":0,\"message\":\"\",\"data\":["
                + "{\"event_name\":\"Spring Open\",\"is_from_cga\":\"1\",\"fenzhan_id\":\"88\"},"
                + "{\"event_name\":\"Club Cup\",\"is_from_cga\":\"0\",\"baofen_id\":\"501\"}]}");
        // user_role Q is what gives the cover page its 中高协 tab, and the single 成绩卡 cell is the one
        // the test taps.
        screens.answer("user", "user_jiugongge", "{\"response\":\"ok\",\"error\":\"0\",\"message\":\"\",\"data\":{\"user_info\":{\"uid\":\"9\",\"user_role\":\"Q\"},"
                + "\"user_action\":[{\"name\":\"成绩卡\",\"action\":\"scoreCard\",\"action_id\":\"9\"}]}}");
        // rank_order 3/20 is expected to show 3 and 20 as separate texts, and the one list_data
        // event as the first row of the events list.
        screens.answer("user", "jifensai", "{\"error\":0,\"message\":\"\",\"data\":{\"group_data\":[{\"key\":\"A\",\"key_name\":\"A组\"}],"
                + "\"user_data\":{\"rank_order\":\"3/20\",\"user_group\":\"A\"},\"list_data\":[{\"event_name\":\"Autumn Cup\",\"score\":\"80\"}]}}");
        ScreenServer.logIn();
        android.app.Activity own = ScreenServer.open(ModuleScreens.route("user_center", ""));
        RecyclerView cells = (RecyclerView) own.findViewById(R.id.rv_list);
        // Waits until the grid's first cell is laid out, so that the tap on 成绩卡 finds a view.
        waitFor(() -> cells.getLayoutManager().findViewByPosition(0) != null);
        tap(own, "成绩卡");
        // The intent that the tap started for CoverCardActivity is opened as a live screen, so its
        // tabs can be switched.
        android.app.Activity page = ScreenServer.open(ScreenServer.started(own, CoverCardActivity.class));
        // a user of role Q sees the association's tab: the rank (3 of 20) and the events show
        android.app.Activity points = RouteCase.tab(page, "中高协");
        waitFor(() -> findText(points.getWindow().getDecorView(), "Autumn Cup") != null);
        android.graphics.Rect seen = new android.graphics.Rect();
        // Each word must be found, have a width, and be unclipped vertically. getGlobalVisibleRect
        // fills seen with the visible part only, so a text cut by its parent gives a seen height
        // below its own height.
        for (String word : new String[] {"3", "20", "Autumn Cup"}) {
            TextView shown = findText(points.getWindow().getDecorView(), word);
            assertTrue(word + " does not show whole", shown != null && shown.getGlobalVisibleRect(seen) && shown.getWidth() > 0 && seen.height() == shown.getHeight());
        }
        View first = row((RecyclerView) points.findViewById(R.id.rv_list), "Autumn Cup"); // the events list has room for its whole first row
        assertTrue("the first event row does not show whole", first.getGlobalVisibleRect(seen) && seen.height() == first.getHeight());
        // RouteCase.tab must hand back the screen behind the tab for this cast to hold.
        EventCardListNewActivity cards = (EventCardListNewActivity) RouteCase.tab(page, "比赛成绩卡");
        final RecyclerView list = (RecyclerView) cards.findViewById(R.id.rv_list);
        waitFor(() -> findText(list, "Spring Open") != null);
        // Rows are counted on the adapter, not on the laid-out views, because the second card's
        // row is off screen.
        assertEquals(2, list.getAdapter().getItemCount());

        list.scrollToPosition(1); // a card's row is taller than the tab: the second is scrolled to
        waitFor(() -> findText(list, "Club Cup") != null);
        tap(row(list, "Club Cup"));
        // getNextStartedActivity returns the intent the tap started, so the target can be checked
        // without launching it.
        Intent community = shadowOf(cards).getNextStartedActivity();
        assertEquals(CommunityOtherCardDeatilActivity.class.getName(), community.getComponent().getClassName());
        // 501 is the Club Cup card's baofen_id.
        assertEquals("501", community.getStringExtra("ndid"));
        // Registered before the community screen opens, so its first load gets the statistics with
        // one 推杆 row over two rounds.
        screens.answer("score_list", "score_list", "{\"error\":0,\"message\":\"\",\"detail_data\":{\"par\":[\"P\",\"4\"],\"is_show_tongji\":\"Y\","
                + "\"tongji\":{\"tongji_title\":[\"项目\",\"R1\",\"R2\"],\"tongji_list\":[[\"推杆\",\"30\",\"31\"]]}}}");
        android.app.Activity other = ScreenServer.open(community);
        // The statistics list has rows only once the answer is bound; the widths are compared
        // after that.
        waitFor(() -> ((android.widget.ListView) other.findViewById(R.id.mTongJiListView)).getCount() > 0);
        for (int id : new int[] {R.id.score, R.id.mTongJiListView}) // the score table and statistics take the page's width
            assertEquals(other.findViewById(R.id.mScrollView).getWidth(), other.findViewById(id).getWidth());

        // Scrolls back up, because only laid-out rows can be found and tapped.
        list.scrollToPosition(0);
        waitFor(() -> findText(list, "Spring Open") != null);
        tap(row(list, "Spring Open"));
        // Spring Open has is_from_cga 1, so its tap starts CarDetailActivity and not the community
        // card.
        Intent detail = shadowOf(cards).getNextStartedActivity();
        assertEquals(CarDetailActivity.class.getName(), detail.getComponent().getClassName());
        String answer = "{\"error\":0,\"message\":\"\",\"data\":{\"user_data\":{\"realname\":\"Li Hua\"},"
                + "\"rank_data\":{\"event_name\":\"Spring Open\",\"score_lun1\":\"72\",\"score_lun2\":\"70\"}}}";
        // Both copies are queued before the detail screen is built, so its loads find answers
        // waiting from the first request on.
        screens.server.enqueue(answer);
        screens.server.enqueue(answer);
        final CarDetailActivity card = Robolectric.buildActivity(CarDetailActivity.class, detail).setup().get();
        // tvTwo takes score_lun2 (70) and tvOne score_lun1 (72); the test waits on one field and
        // then checks the rest directly.
        waitFor(() -> "70".equals(((TextView) card.findViewById(R.id.tvTwo)).getText().toString()));
        assertEquals("Li Hua", ((TextView) card.findViewById(R.id.tvName)).getText().toString());
        assertEquals("72", ((TextView) card.findViewById(R.id.tvOne)).getText().toString());
        // tvDes shows event_name after the 所属赛事： prefix.
        assertEquals("所属赛事：Spring Open", ((TextView) card.findViewById(R.id.tvDes)).getText().toString());
    }
}
