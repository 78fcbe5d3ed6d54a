/*
 * Drives the skill level ranking and its organisations' list under Robolectric against a local
 * server whose answers are set per module and action, then checks what the screens show, which
 * requests they send and which screens they start. Each test builds its own ModuleScreens into the
 * shared field, and the stop after the test shuts down that server. The tests take requests in the
 * order the screens send them, so each takeRequest must match the screen's next call, and an extra
 * or missing take shifts every later check.
 */
package com.module.user_space;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lornenex.baselib.BaseApplication;
import com.mivilia.R;
import com.mivilia.standin.ScreenServer;
import com.mivilia.usercenter.UserCenterActivity;
import com.module.ModuleScreens;
import com.module.user_space.ui.activity.GolfSkillLevelListActivity;
import com.module.user_space.ui.activity.GolfSkillLevelOrgListActivity;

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
import static org.robolectric.Shadows.shadowOf;
import static com.mivilia.standin.Taps.drag;
import static com.mivilia.standin.Taps.tap;

/** The skill level ranking (router: jineng_dengji_rank) shows the players, levels and examiners the server sent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SkillLevelListScreenTest {
    /**
     * Each test assigns this before building a screen, because the stop after the test reads its
     * server.
     */
    private ModuleScreens screens;

    @After
    public void stop() throws Exception {
        screens.server.shutdown();
    }

    @Test
    public void thePlayersAndTheirLevelsShow() throws Exception {
        // Sun Li's row carries an examiner, a space to open and a sub block with a grade and a
        // score. Qian Yu's row has only a name and a level, so waiting for her shows the whole
        // page was bound. The unit answer serves the organisations' list opened later and gives
        // one province for its area popup.
        screens = new ModuleScreens().answer("rank", "jineng_dengji_rank", "{\"error\":0,\"message\":\"\",\"data\":{\"list_data\":["
                + "{\"zs_realname\":\"Sun Li\",\"zs_dengji_en\":\"Level 3\",\"kaoguan_realname\":\"Examiner Ma\",\"space_action\":\"user_space\","
                + "\"space_action_id\":\"41\",\"sub\":{\"info\":{\"dengji\":\"C\",\"score\":\"88\"}}},"
                + "{\"zs_realname\":\"Qian Yu\",\"zs_dengji_en\":\"Level 1\"}],\"signPackage\":{\"link\":\"https://levels.example/1\"}}}")
                .answer("rank", "jineng_dengji_unit", "{\"error\":0,\"message\":\"\",\"data\":{\"list_data\":[{\"unit_name\":\"Org A\"}],"
                + "\"area_data\":[{\"province_id\":\"11\",\"province_name\":\"北京\"}]}}");
        Intent intent = ModuleScreens.route("jineng_dengji_rank", "");
        assertEquals(GolfSkillLevelListActivity.class.getName(), intent.getComponent().getClassName());
        GolfSkillLevelListActivity screen = Robolectric.buildActivity(GolfSkillLevelListActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.rvList);
        waitFor(() -> findText(list, "Qian Yu") != null);
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(findText(list, "Level 3"));
        assertNotNull(findText(list, "Examiner Ma"));
        // The first request the server took is the ranking's load, so its ac parameter must be the
        // routed action.
        assertEquals("jineng_dengji_rank", screens.server.takeRequest().query("ac"));
        TextView share = (TextView) ((ViewGroup) screen.findViewById(R.id.titleBar)).getChildAt(2); // the title bar's right view
        // Index 2 of getCompoundDrawables is the right-hand drawable. Its bounds are checked as
        // well as null, because a drawable with zero-width bounds draws nothing.
        Drawable icon = share.getCompoundDrawables()[2];
        assertTrue("the title bar's right view shows no icon", icon != null && icon.getBounds().width() > 0);
        tap(share); // shares the ranking's link
        // The shared text must carry the link from signPackage, which sits at the page's top level
        // and not in any row.
        assertTrue(ScreenServer.shared(screen).getStringExtra(Intent.EXTRA_TEXT).contains("https://levels.example/1"));
        tap(findText(list, "Level 3")); // opens Sun Li's row: his score shows beneath it
        assertNotNull(findText(list, "88"));
        tap(findText(list, "Sun Li")); // the player's name opens his space
        Intent space = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserCenterActivity.class.getName(), space.getComponent().getClassName());
        // The uid extra comes from the tapped row's space_action_id, 41 here.
        assertEquals("41", space.getStringExtra("uid"));
        // This is queued after the first page was answered, so it answers the next request: the
        // page-2 load the drags below trigger.
        screens.server.enqueue("{\"error\":0,\"message\":\"\",\"data\":{\"list_data\":[{\"zs_realname\":\"Zhou Wu\","
                + "\"zs_dengji_en\":\"Level 2\",\"sub\":{\"info\":{\"dengji\":\"D\",\"score\":\"77\"}}}]}}");
        drag(list, -3 * list.getHeight()); // the drag scrolls the list to its end, where the next drag loads the next page
        drag(list, -list.getHeight());
        // The load-more request sends its page in the body. The ranking's first load was taken
        // earlier.
        assertTrue(screens.server.takeRequest().body.contains("page=2"));
        // Waits until the adapter holds four items, which shows the new row was added to the list
        // and did not replace it.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        drag(list, -list.getHeight()); // brings up the new page's row, which opens as the others do
        tap(findText(list, "Level 2"));
        drag(list, -list.getHeight());
        // The list is dragged again so that Zhou Wu's opened sub block, with score 77, is on
        // screen to be found.
        assertNotNull(findText(list, "77"));
        tap(screen, "选择等级"); // shows the level grid; a level of its third row (G) reloads the list at that level
        RecyclerView levels = (RecyclerView) screen.findViewById(R.id.rvListLevel);
        drag(levels, -2 * levels.getHeight()); // the grid takes the list's room and scrolls to its third row
        // Cell position 6 is tapped, and the request below must carry level 7, one more than the
        // position.
        tap(levels.getLayoutManager().findViewByPosition(6));
        String level = screens.server.takeRequest().body;
        assertTrue(level, level.contains("search_dengji=7"));
        // Choosing a level hides the level panel again.
        assertEquals(View.GONE, screen.findViewById(R.id.rlLevelView).getVisibility());
        tap(screen, "机构"); // opens the organisations' list, whose 返回 closes it
        Intent orgs = shadowOf(screen).getNextStartedActivity();
        assertEquals(GolfSkillLevelOrgListActivity.class.getName(), orgs.getComponent().getClassName());
        // The screen is built from the intent the ranking started, so it gets the extras the tap
        // put there.
        GolfSkillLevelOrgListActivity orgList = Robolectric.buildActivity(GolfSkillLevelOrgListActivity.class, orgs).setup().get();
        waitFor(() -> findText(orgList.findViewById(R.id.rvOrgList), "Org A") != null);
        // Takes the org list's first load, so the next take is the area reload.
        screens.server.takeRequest();
        tap(orgList, "选择地区"); // a province in the area popup reloads the list there
        View areas = shadowOf(orgList.getApplication()).getLatestPopupWindow().getContentView();
        ScreenServer.opaque("the area list", areas.getBackground());
        // The first row is the only province served, with id 11.
        tap(((RecyclerView) areas.findViewById(R.id.rvAreaList)).getChildAt(0));
        String area = screens.server.takeRequest().body;
        assertTrue(area, area.contains("province_id=11"));
        assertNotNull(findText(orgList.getWindow().getDecorView(), "北京"));
        tap(orgList, "返回");
        assertTrue(orgList.isFinishing());
    }

    @Test
    public void theOrganisationsRefreshAgainAfterARefreshCameBackEmpty() throws Exception {
        // Only the unit action is answered, and the screen is built without an intent.
        screens = new ModuleScreens().answer("rank", "jineng_dengji_unit", "{\"error\":0,\"message\":\"\",\"data\":{\"list_data\":[{\"unit_name\":\"Org A\"}]}}");
        GolfSkillLevelOrgListActivity orgList = Robolectric.buildActivity(GolfSkillLevelOrgListActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) orgList.findViewById(R.id.rvOrgList);
        waitFor(() -> findText(list, "Org A") != null);
        screens.server.enqueue("{\"error\":0,\"message\":\"\",\"data\":null}"); // the first pull comes back empty
        // A positive drag pulls the list down, which is the refresh gesture, unlike the negative
        // drags that load more pages.
        drag(list, list.getHeight());
        // The first take is the initial load and the second is the empty pull, so no request is
        // left pending before the answer changes.
        screens.server.takeRequest();
        screens.server.takeRequest();
        // Replaces the unit answer, so any later refresh returns Org B.
        screens.answer("rank", "jineng_dengji_unit", "{\"error\":0,\"message\":\"\",\"data\":{\"list_data\":[{\"unit_name\":\"Org B\"}]}}");
        waitFor(() -> { // the user pulls again until the new list shows
            if (findText(list, "Org B") != null) return true;
            drag(list, list.getHeight());
            return false;
        });
        assertNotNull(findText(list, "Org B"));
    }
}
