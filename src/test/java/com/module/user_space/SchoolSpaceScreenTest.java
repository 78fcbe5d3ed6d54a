/*
 * Checks a school's space and the address editor it opens. The first test confirms that
 * school_space resolves to SchoolSpaceActivity and taps each pupil, which must start
 * UserCenterActivity with that pupil's uid. It then taps the address section's title to open
 * AddOrChangeAddressActivity. There, saving before a place is picked only raises 请选择位置. After a
 * map result is delivered and a detail is typed, saving finishes the screen and sends
 * location_add_action with the URL-encoded address and the longitude. The second test checks that
 * a member entry with no colour field still shows its name.
 */
package com.module.user_space;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lornenex.baselib.BaseApplication;
import com.lornenex.gdmap.bean.LocationInfo;
import com.mivilia.R;
import com.mivilia.standin.AppServer;
import com.mivilia.tool.SharedPreferencesUtils;
import com.mivilia.usercenter.UserCenterActivity;
import com.module.ModuleScreens;
import com.module.user_space.ui.activity.SchoolSpaceActivity;
import com.module.user_space.ui.activity.add_or_change_address.AddOrChangeAddressActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.module.ModuleScreens.findText;
import static com.module.ModuleScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.type;

/**
 * A school's space (router: school_space) shows its name, pupils and address; a pupil opens that pupil's space; its
 * owner edits the address, which is saved only once a place has been picked on the map.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SchoolSpaceScreenTest {
    /**
     * Set by each test; stop() shuts its server down.
     */
    private ModuleScreens screens;

    @After
    public void stop() throws Exception {
        screens.server.shutdown();
    }

    @Test
    public void theSpaceShowsTheAddressAndTheOwnerSavesAPickedPlace() throws Exception {
        // A Login_id equal to the route's uid 30 makes the viewer the owner, who may edit the
        // address.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "Login_id", "30");
        // The index has an address section with 1 Lake Road and a pupils section whose entries
        // carry space_action_id 41 and 42; location_add_action answers Saved.
        screens = new ModuleScreens()
                .answer("user_center", "index", "{\"error\":0,\"message\":\"\",\"data\":{\"user_info\":{\"realname\":\"Sunny School\"},"
                        + "\"jigou_data\":[{\"key_value\":\"jigou_area\",\"key_name\":\"Where we are\",\"sub\":[{\"location_address\":\"1 Lake Road\"}]},"
                        + "{\"key_value\":\"jigou_student\",\"key_name\":\"Our pupils\",\"sub\":[{\"realname\":\"Ann Lee\",\"space_action\":\"user_space\",\"space_action_id\":\"41\"},"
                        + "{\"realname\":\"Ben Wu\",\"space_action\":\"user_space\",\"space_action_id\":\"42\"}]}]}}")
                .answer("user_center", "location_add_action", "{\"error\":0,\"message\":\"Saved\",\"data\":null}");
        Intent intent = ModuleScreens.route("school_space", "30");
        assertEquals(SchoolSpaceActivity.class.getName(), intent.getComponent().getClassName());
        SchoolSpaceActivity space = Robolectric.buildActivity(SchoolSpaceActivity.class, intent).setup().get();
        final RecyclerView sections = (RecyclerView) space.findViewById(R.id.rvListView);
        waitFor(() -> findText(sections, "Our pupils") != null);
        assertNotNull(findText(sections, "Sunny School"));

        // each pupil of the strip under the title opens that pupil's space
        sections.scrollToPosition(2);
        // Position 2 is scrolled to so that the pupils strip is laid out; waiting for Ben Wu, the
        // second pupil, means both pupils can be found.
        waitFor(() -> findText(sections, "Ben Wu") != null);
        for (String[] pupil : new String[][] {{"Ann Lee", "41"}, {"Ben Wu", "42"}}) {
            // Climbs until the parent's id is rvPlayer, so row is the pupil's item in the strip
            // and not the whole section row.
            View row = findText(sections, pupil[0]);
            while (((View) row.getParent()).getId() != R.id.rvPlayer) row = (View) row.getParent();
            tap(row);
            Intent opened = shadowOf(space).getNextStartedActivity();
            assertEquals(UserCenterActivity.class.getName(), opened.getComponent().getClassName());
            // The uid extra must be the pupil's space_action_id, 41 or 42.
            assertEquals(pupil[1], opened.getStringExtra("uid"));
        }

        sections.scrollToPosition(sections.getAdapter().getItemCount() - 1); // the address, last, as a user scrolls to it
        waitFor(() -> findText(sections, "1 Lake Road") != null);
        // Climbs to the address section's row, the direct child of sections, which takes the tap.
        View areaTitle = findText(sections, "Where we are");
        while (areaTitle.getParent() != sections) areaTitle = (View) areaTitle.getParent();
        tap(areaTitle);
        Intent edit = shadowOf(space).getNextStartedActivity();
        assertEquals(AddOrChangeAddressActivity.class.getName(), edit.getComponent().getClassName());
        ActivityController<AddOrChangeAddressActivity> controller = Robolectric.buildActivity(AddOrChangeAddressActivity.class, edit).setup();
        AddOrChangeAddressActivity address = controller.get();
        // The save button is the title bar's common_title_right view.
        View save = address.findViewById(R.id.common_title_right);
        tap(save);
        // No place has been picked yet, so saving only raises 请选择位置.
        assertEquals("请选择位置", ShadowToast.getTextOfLatestToast());

        tap(address, R.id.tv_choose_location);
        // The map screen is not launched; receiveResult hands the address screen a RESULT_OK with
        // a LocationInfo, as if the map had returned one.
        Intent map = shadowOf(address).getNextStartedActivity();
        // The LocationInfo's second text, 2 Lake Road, is sent as address and 112.9 as lng, both
        // checked below.
        shadowOf(address).receiveResult(map, Activity.RESULT_OK, new Intent().putExtra("locationInfo",
                new LocationInfo("Lake campus", "2 Lake Road", 28.2, 112.9, "Hunan", "Changsha", "Yuelu", "Lake Road")));
        // The typed Gate 3 is sent as location_address.
        type(address, R.id.et_show_location_info, "Gate 3");
        tap(save);
        // The screen finishes only after the save has gone through, and the Saved toast comes from
        // the server's message.
        waitFor(address::isFinishing);
        assertTrue(address.isFinishing());
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        AppServer.Request saved;
        do { saved = screens.server.takeRequest(); } while (!"location_add_action".equals(saved.query("ac")));
        // Values are URL-encoded, a space becoming %20, so Gate 3 is matched as Gate%203.
        assertTrue(saved.body, saved.body.contains("location_address=Gate%203") && saved.body.contains("address=2%20Lake%20Road")
                && saved.body.contains("lng=112.9"));
    }

    @Test
    public void aMemberWithoutAColourStillShows() throws Exception {
        // The only member entry has member_type_name and nothing else, so binding it must not
        // depend on a colour being present.
        screens = new ModuleScreens()
                .answer("user_center", "index", "{\"error\":0,\"message\":\"\",\"data\":{\"user_info\":{\"realname\":\"Sunny School\"},"
                        + "\"jigou_data\":[{\"key_value\":\"user_member\",\"key_name\":\"Members\",\"sub\":[{\"member_type_name\":\"Gold member\"}]}]}}");
        SchoolSpaceActivity space = Robolectric.buildActivity(SchoolSpaceActivity.class, ModuleScreens.route("school_space", "30")).setup().get();
        final RecyclerView sections = (RecyclerView) space.findViewById(R.id.rvListView);
        // The check passes once Gold member and its section title both show.
        waitFor(() -> findText(sections, "Gold member") != null);
        assertNotNull(findText(sections, "Members"));
    }
}
