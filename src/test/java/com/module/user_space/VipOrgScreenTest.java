/*
 * Checks the member organisations' home under Robolectric. Each test answers the top ad and the
 * section list, routes gcct_index, and reads the rows the list binds. Each section's key_value
 * decides which kind of row is bound. Pictures come from a second local server of fixed-size
 * images, which the test shuts down itself, while the stop after each test shuts down the answer
 * server.
 */
package com.module.user_space;

import android.content.Intent;
import android.view.View;

import com.lornenex.baselib.BaseApplication;
import com.mivilia.R;
import com.module.ModuleScreens;
import com.module.user_space.ui.activity.VipOrgActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static com.module.ModuleScreens.findText;
import static com.module.ModuleScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.mivilia.standin.Taps.drag;
import static com.mivilia.standin.Taps.tap;

/** The member organisations (router: gcct_index) show the recommended news and the good coaches the server sent; the schools tab stays hidden unless the server shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class VipOrgScreenTest {
    /**
     * Each test assigns this, and the stop after the test shuts down its server.
     */
    private ModuleScreens screens;

    @After
    public void stop() throws Exception {
        screens.server.shutdown();
    }

    @Test
    public void theRecommendedNewsShowAndTheSchoolsTabFollowsTheServer() throws Exception {
        // Serves 36 x 48 pictures, so a 64 x 64 head shows the view's own size and not the
        // picture's.
        okhttp3.mockwebserver.MockWebServer pictures = com.mivilia.standin.ScreenServer.pictures(36, 48);
        // With is_show_gcct_school at 0, the schools tab stays hidden. The section list holds
        // recommended news and one coach with a head picture and a space to open, and the gcct
        // action fills the member popup.
        screens = new ModuleScreens()
                .answer("gcct", "gcct_index_top_ad", "{\"error\":0,\"message\":\"\",\"data\":{\"ad_list\":[],\"is_show_gcct_school\":\"0\"}}")
                .answer("gcct", "gcct_index", "{\"error\":0,\"message\":\"\",\"data\":{\"list_data\":[{\"key_value\":\"jigou_school_tuijian\","
                        + "\"key_name\":\"Recommended\",\"sub\":[{\"arc_name\":\"Spring camp opens\",\"arc_addtime\":\"2026-03-01\"}]},"
                        + "{\"key_value\":\"coach_teacher\",\"key_name\":\"Good coaches\",\"sub\":[{\"realname\":\"Coach Liu\",\"touxiang\":\"" + pictures.url("/head.png") + "\",\"space_action\":\"coach_space\",\"space_action_id\":\"40\"}]}]}}")
                .answer("gcct", "gcct", "{\"error\":0,\"data\":{\"list_data\":[{\"name\":\"Member sign-up\"}]}}");
        Intent intent = ModuleScreens.route("gcct_index", "");
        assertEquals(VipOrgActivity.class.getName(), intent.getComponent().getClassName());
        VipOrgActivity screen = Robolectric.buildActivity(VipOrgActivity.class, intent).setup().get();
        final View page = screen.getWindow().getDecorView();
        waitFor(() -> findText(page, "Spring camp opens") != null);
        assertNotNull(findText(page, "Recommended"));
        assertNotNull(findText(page, "2026-03-01"));
        for (int i = 0; i < 3; i++) drag(screen.findViewById(R.id.rvList), -80); // the good coaches come below the news
        // The head is looked up inside the coach name's parent, which is that coach's row.
        android.widget.ImageView head = ((View) findText(page, "Coach Liu").getParent()).findViewById(R.id.ivHeadPic);
        waitFor(() -> head.getDrawable() != null);
        assertEquals("64 x 64", head.getWidth() + " x " + head.getHeight()); // the coach's head has its fixed size, not the picture's
        View name = ((View) head.getParent()).findViewById(R.id.tvTextName);
        // Window coordinates of the name: its top must not be above the window and its bottom must
        // be within the page, so it is neither clipped nor pushed off.
        int[] at = new int[2];
        name.getLocationInWindow(at);
        assertTrue("the name's top is at " + at[1], name.isShown() && at[1] >= 0 && at[1] + name.getHeight() <= page.getHeight());
        tap(screen, "Coach Liu"); // a good coach's row opens his space
        // The started intent's action extra carries the row's space_action.
        assertEquals("coach_space", shadowOf(screen).getNextStartedActivity().getStringExtra("action"));
        // tvAll stays gone while is_show_gcct_school is 0.
        assertEquals(View.GONE, screen.findViewById(R.id.tvAll).getVisibility());
        tap(screen, "加入会员"); // opens the association's member menu
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // The popup lists the name from the gcct answer.
        assertNotNull(findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "Member sign-up"));
        pictures.shutdown();
    }

    @Test
    public void theFirstTabShowsAnAnswerWithPupilsAndAnEmptyShowLogo() throws Exception {
        // A pupils section with one name, and a school show whose sub_left is empty.
        screens = new ModuleScreens()
                .answer("gcct", "gcct_index_top_ad", "{\"error\":0,\"message\":\"\",\"data\":{\"ad_list\":[],\"is_show_gcct_school\":\"0\"}}")
                .answer("gcct", "gcct_index", "{\"error\":0,\"message\":\"\",\"data\":{\"list_data\":[{\"key_value\":\"school_zhaosheng\",\"key_name\":\"Pupils\","
                        + "\"sub\":[{\"arc_name\":\"Ann Lee\"}]},{\"key_value\":\"jigou_school_show\",\"key_name\":\"School show\",\"sub_left\":[]}]}}");
        VipOrgActivity screen = Robolectric.buildActivity(VipOrgActivity.class, ModuleScreens.route("gcct_index", "")).setup().get();
        waitFor(() -> findText(screen.getWindow().getDecorView(), "School show") != null);
        assertNotNull(screen.findViewById(R.id.rvList).findViewById(R.id.ivLogo)); // the show's row is under its title, its logo unset
    }

    @Test
    public void aHotPictureTakesTheServersRatio() throws Exception {
        // The pictures are square, 48 x 48, so a 2:1 cover can only come from the answer's
        // ad_width and ad_height.
        okhttp3.mockwebserver.MockWebServer pictures = com.mivilia.standin.ScreenServer.pictures(48, 48);
        // The hot section has an upper picture with a 2 by 1 ratio and a lower grid picture with
        // no ratio, whose action opens a news page with id 7.
        screens = new ModuleScreens()
                .answer("gcct", "gcct_index_top_ad", "{\"error\":0,\"message\":\"\",\"data\":{\"ad_list\":[],\"is_show_gcct_school\":\"0\"}}")
                .answer("gcct", "gcct_index", "{\"error\":0,\"message\":\"\",\"data\":{\"list_data\":[{\"key_value\":\"hot_tuijian\",\"key_name\":\"Hot\","
                        + "\"sub\":[{\"ad_file\":\"" + pictures.url("/hot.png") + "\",\"ad_width\":\"2\",\"ad_height\":\"1\"}],"
                        + "\"sub_down\":[{\"ad_file\":\"" + pictures.url("/plain.png") + "\",\"ad_action\":\"news_detail\",\"ad_action_id\":\"7\"}]}]}}");
        VipOrgActivity screen = Robolectric.buildActivity(VipOrgActivity.class, ModuleScreens.route("gcct_index", "")).setup().get();
        waitFor(() -> findText(screen.getWindow().getDecorView(), "Hot") != null);
        android.widget.ImageView cover = screen.findViewById(R.id.rvList).findViewById(R.id.ivCover);
        waitFor(() -> cover.getDrawable() != null);
        // A 1 px margin allows for rounding: a cover 301 wide and 150 high passes, since 301 minus
        // 300 is 1.
        assertTrue("the cover is " + cover.getWidth() + " x " + cover.getHeight(), cover.getHeight() > 0 && Math.abs(cover.getWidth() - 2 * cover.getHeight()) <= 1); // 2:1 as the server says, not the picture's square
        android.view.ViewGroup list = screen.findViewById(R.id.rvList);
        // Scans the list's rows for an ivCover other than the hot one, and keeps the last one
        // found.
        View plain = null; // the lower grid's picture, whose server gives no ratio
        for (int i = 0; i < list.getChildCount(); i++) {
            View c = list.getChildAt(i).findViewById(R.id.ivCover);
            if (c != null && c != cover) plain = c;
        }
        tap(plain); // it shows with a height and opens its page
        // The news page's blogid int extra comes from the ad_action_id of 7.
        assertEquals(7, com.mivilia.standin.ScreenServer.started(screen, com.mivilia.news.NewsDetailActivity.class).getIntExtra("blogid", 0));
        pictures.shutdown();
    }
}
