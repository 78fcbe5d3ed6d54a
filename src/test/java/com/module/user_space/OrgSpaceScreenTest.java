/*
 * Exercises the organisation, coach and school spaces and the member organisations' school show
 * with Robolectric screens fed by canned server answers. Each test registers JSON replies with
 * answer(), builds a screen from the intent that ModuleScreens.route returns and waits for the
 * data to appear. It then taps into the next screen, which it reads from the intent the previous
 * screen started and builds itself rather than launching. Tests acting as an owner store Login_id
 * 12 to match the uid passed to the route, and pressOwnersSection bundles opening such a space and
 * pressing one of its sections. stop() shuts the server down after every test.
 */
package com.module.user_space;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornenex.baselib.BaseApplication;
import com.lornenex.baselib.widget.bar.TitleBar;
import com.mivilia.R;
import com.mivilia.activity.AddCourseActivity;
import com.mivilia.bobao.BoBaoBigPhotoActivity;
import com.mivilia.standin.AppServer;
import com.mivilia.tool.SharedPreferencesUtils;
import com.module.ModuleScreens;
import com.module.user_space.ui.activity.OrgCoachAddActivity;
import com.module.user_space.ui.activity.OrgCoachListActivity;
import com.module.user_space.ui.activity.OrgCourseListActivity;
import com.module.user_space.ui.activity.OrgPicAddActivity;
import com.module.user_space.ui.activity.OrgPicListActivity;
import com.module.user_space.ui.activity.OrgShowActivity;
import com.module.user_space.ui.activity.OrgVideoAddActivity;
import com.module.user_space.ui.activity.SchoolPicAddActivity;
import com.module.user_space.ui.activity.SchoolVideoPicListActivity;
import com.module.user_space.ui.activity.VipOrgActivity;
import com.module.user_space.ui.fragment.OrgSpaceActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.module.ModuleScreens.findText;
import static com.module.ModuleScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.mivilia.standin.ScreenServer.pixel;
import static com.mivilia.standin.ScreenServer.standsOut;
import static com.mivilia.standin.Taps.drag;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.type;

/**
 * An organisation's space (router: jigou_space) shows its name, introduction and coaches, whose title opens their
 * list; its owner manages the courses; a coach's space (coach_space) shows the teenagers trained. The member organisations'
 * school show (gcct_index) searches a typed name and a picked area; a school's owner adds photos and sends a video with its cover.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class OrgSpaceScreenTest {
    /**
     * Set by each test; stop() shuts its server down.
     */
    private ModuleScreens screens;

    @After
    public void stop() throws Exception {
        screens.server.shutdown();
    }

    @Test
    public void theSpaceShowsItsSectionsAndTheCoachesTitleOpensTheirList() throws Exception {
        // A Login_id equal to the route's uid 12 makes the viewer the space's owner, and the 添加
        // button tapped later depends on that.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "Login_id", "12");
        // The index reply carries the header (name and intro) and two sections. The user_my reply
        // is the full coach list with two names, while the space's own coaches section shows only
        // Coach Hu.
        screens = new ModuleScreens()
                .answer("user_center", "index", "{\"error\":0,\"message\":\"\",\"data\":{\"user_info\":{\"realname\":\"Lake Golf Academy\","
                        + "\"intro\":\"Teaching juniors since 2001\"},\"jigou_data\":[{\"key_value\":\"jigou_intro\",\"key_name\":\"About us\"},"
                        + "{\"key_value\":\"jigou_coach\",\"key_name\":\"Our coaches\",\"sub\":[{\"realname\":\"Coach Hu\"}]}]}}")
                .answer("user", "user_my", "{\"error\":0,\"message\":\"\",\"data\":[{\"realname\":\"Coach Hu\"},{\"realname\":\"Coach Lin\"}]}");
        Intent intent = ModuleScreens.route("jigou_space", "12");
        assertEquals(OrgSpaceActivity.class.getName(), intent.getComponent().getClassName());
        OrgSpaceActivity space = Robolectric.buildActivity(OrgSpaceActivity.class, intent).setup().get();
        final View page = space.getWindow().getDecorView();
        // The header's name and intro come in the same reply as the coach, so once Coach Hu shows
        // they are checked without waiting.
        waitFor(() -> findText(page, "Coach Hu") != null);
        assertNotNull(findText(page, "Lake Golf Academy"));
        assertNotNull(findText(page, "Teaching juniors since 2001"));

        RecyclerView sections = (RecyclerView) space.findViewById(R.id.rvListView);
        // Climbs from the title's text view to the direct child of sections, the whole section
        // row, which is the view that takes the tap.
        View coachTitle = findText(sections, "Our coaches");
        while (coachTitle.getParent() != sections) coachTitle = (View) coachTitle.getParent();
        tap(coachTitle);
        Intent next = shadowOf(space).getNextStartedActivity();
        assertEquals(OrgCoachListActivity.class.getName(), next.getComponent().getClassName());
        OrgCoachListActivity coaches = Robolectric.buildActivity(OrgCoachListActivity.class, next).setup().get();
        final RecyclerView list = (RecyclerView) coaches.findViewById(R.id.rvList);
        waitFor(() -> findText(list, "Coach Lin") != null);
        // Two rows, from the user_my reply, not the single coach shown in the space.
        assertEquals(2, list.getAdapter().getItemCount());
        // The coach list's title bar reads 所属教练.
        assertEquals("所属教练", ((TitleBar) coaches.findViewById(R.id.titleBar)).getTitle().toString());
        tap(coaches, "添加"); // the owner's 添加 under the list opens the form that adds a coach
        Intent add = shadowOf(coaches).getNextStartedActivity();
        assertEquals(OrgCoachAddActivity.class.getName(), add.getComponent().getClassName());
        OrgCoachAddActivity form = Robolectric.buildActivity(OrgCoachAddActivity.class, add).setup().get();
        // The add form is recognised by its 教练ID label.
        assertNotNull(findText(form.getWindow().getDecorView(), "教练ID"));
    }

    @Test
    public void theOwnerDeletesOnlyTheCoursesTicked() throws Exception {
        // Same owner setup: Login_id 12 matches the uid that pressOwnersSection routes to.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "Login_id", "12");
        // The index has only a Courses section; kecheng_list gives courses 71 and 72;
        // kecheng_delete answers success.
        screens = new ModuleScreens()
                .answer("user_center", "index", "{\"error\":0,\"message\":\"\",\"data\":{\"user_info\":{\"realname\":\"Lake Golf Academy\"},"
                        + "\"jigou_data\":[{\"key_value\":\"jigou_product\",\"key_name\":\"Courses\"}]}}")
                .answer("user", "kecheng_list", "{\"error\":0,\"message\":\"\",\"data\":[{\"kecheng_id\":\"71\",\"kecheng_name\":\"Putting basics\"},"
                        + "{\"kecheng_id\":\"72\",\"kecheng_name\":\"Bunker play\"}]}")
                .answer("user", "kecheng_delete", "{\"error\":0,\"message\":\"Deleted\",\"data\":null}");
        // Pressing the Courses section of uid 12's jigou_space returns the intent it started.
        Intent next = pressOwnersSection("jigou_space", "Courses");
        assertEquals(OrgCourseListActivity.class.getName(), next.getComponent().getClassName());
        OrgCourseListActivity courses = Robolectric.buildActivity(OrgCourseListActivity.class, next).setup().get();
        final RecyclerView list = (RecyclerView) courses.findViewById(R.id.rvList);
        waitFor(() -> findText(list, "Bunker play") != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // The 添加课程 button starts AddCourseActivity; only its intent is checked.
        tap(courses, "添加课程");
        assertEquals(AddCourseActivity.class.getName(), shadowOf(courses).getNextStartedActivity().getComponent().getClassName());

        // Tapping the title bar's third child is what turns btNext into the 删除 button checked
        // next.
        tap(((ViewGroup) courses.findViewById(R.id.titleBar)).getChildAt(2));
        TextView delete = (TextView) courses.findViewById(R.id.btNext);
        assertEquals("删除", delete.getText().toString());
        // With nothing ticked, delete only raises the 请先选择 toast.
        tap(delete);
        assertEquals("请先选择", ShadowToast.getTextOfLatestToast());
        // Ticks the first row, course 71.
        tap(list.getChildAt(0));
        tap(delete);
        AppServer.Request asked;
        // Requests such as the list load are skipped until the one whose ac is kecheng_delete.
        do { asked = screens.server.takeRequest(); } while (!"kecheng_delete".equals(asked.query("ac")));
        // ids=71 must be followed by & or end the body, so a body naming 72, or one like
        // ids=71,72, fails the check.
        assertTrue(asked.body, asked.body.contains("ids=71&") || asked.body.endsWith("ids=71"));
    }

    @Test
    public void theOwnersAddPhotoOnThePicturesOpensTheAddForm() throws Exception {
        // A jigou_photo section with one sub photo is what the owner presses to reach the pictures
        // list.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "Login_id", "12");
        screens = new ModuleScreens().answer("user_center", "index", "{\"error\":0,\"message\":\"\",\"data\":{\"user_info\":{\"realname\":\"Lake Golf Academy\"},"
                + "\"jigou_data\":[{\"key_value\":\"jigou_photo\",\"key_name\":\"Our range\",\"sub\":[{\"photo_id\":\"5\"}]}]}}");
        Intent next = pressOwnersSection("jigou_space", "Our range");
        assertEquals(OrgPicListActivity.class.getName(), next.getComponent().getClassName());
        OrgPicListActivity pictures = Robolectric.buildActivity(OrgPicListActivity.class, next).setup().get();
        tap(pictures, "添加照片");
        // The 添加照片 button must start OrgPicAddActivity.
        assertEquals(OrgPicAddActivity.class.getName(), shadowOf(pictures).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theTeachingPhotosShowAndAPressOpensTheBigPhoto() throws Exception {
        okhttp3.mockwebserver.MockWebServer pictures = com.mivilia.standin.ScreenServer.pictures(64, 16);
        screens = new ModuleScreens().answer("user_center", "index", "{\"error\":0,\"message\":\"\",\"data\":{\"user_info\":{\"realname\":\"Lake Golf Academy\"},"
                + "\"jigou_data\":[{\"key_value\":\"jigou_photo\",\"key_name\":\"Our range\",\"sub\":[{\"photo_pic\":\"a.png\",\"photo_pic_big\":\"" + pictures.url("/a.png")
                + "\"},{\"photo_pic\":\"b.png\",\"photo_pic_big\":\"" + pictures.url("/b.png") + "\"},{\"photo_pic\":\"c.png\",\"photo_pic_big\":\"" + pictures.url("/c.png") + "\"}]}]}}");
        // The space of uid 12 is opened directly from the route, without pressing any section.
        OrgSpaceActivity space = Robolectric.buildActivity(OrgSpaceActivity.class, ModuleScreens.route("jigou_space", "12")).setup().get();
        RecyclerView sections = space.findViewById(R.id.rvListView);
        waitFor(() -> findText(sections, "Our range") != null);
        drag(sections, -200); // the photos come under their title, below the window's end
        // rvTeaEn exists only once the photo section has been bound, hence the assertNotNull
        // before it is used.
        RecyclerView strip = space.findViewById(R.id.rvTeaEn);
        assertNotNull("no photos under their title", strip);
        for (int i = 0; i < 2; i++) { // the first photo, then the next one swiped in
            // The lambda can capture only an effectively final variable, and i changes on each
            // pass, so at holds a copy.
            final int at = i;
            // A photo counts as shown only once its holder exists and its iv_pic has a drawable.
            waitFor(() -> strip.findViewHolderForAdapterPosition(at) != null
                    && ((ImageView) strip.findViewHolderForAdapterPosition(at).itemView.findViewById(R.id.iv_pic)).getDrawable() != null);
            assertNotNull("photo " + i + " is not laid out in the strip of " + strip.getWidth() + " x " + strip.getHeight(), strip.findViewHolderForAdapterPosition(i));
            ImageView photo = strip.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_pic);
            // isShown also needs every ancestor visible, and the size checks rule out a photo laid
            // out at zero width or height.
            assertTrue("photo " + i + " is " + photo.getWidth() + " x " + photo.getHeight(), photo.isShown() && photo.getWidth() > 0 && photo.getHeight() > 0 && photo.getDrawable() != null);
            // After the first photo only, the strip is dragged left by three quarters of its width
            // to bring position 1 in; a 400 px strip, for example, is dragged 300 px.
            if (i == 0) drag(strip, -strip.getWidth() * 3 / 4, 0);
        }
        // Tapping the second photo must start BoBaoBigPhotoActivity with pic set to its photo_pic,
        // b.png, not its big URL.
        tap(strip.findViewHolderForAdapterPosition(1).itemView);
        Intent big = shadowOf(space).getNextStartedActivity();
        assertEquals(BoBaoBigPhotoActivity.class.getName(), big.getComponent().getClassName());
        assertEquals("b.png", big.getStringExtra("pic"));
        pictures.shutdown();
    }

    @Test
    public void aCoachSpaceShowsTheCoachAndTheTeenagersTrained() throws Exception {
        // The coach space uses the same OrgSpaceActivity; user_type_name Coach becomes the header
        // tag checked below.
        screens = new ModuleScreens().answer("user_center", "index", "{\"error\":0,\"message\":\"\",\"data\":{\"user_info\":{\"realname\":\"Coach Hu\","
                + "\"club_name\":\"Lake Golf Academy\",\"user_type_name\":\"Coach\"},\"jigou_data\":[{\"key_value\":\"jigou_student\","
                + "\"key_name\":\"Players\",\"sub\":[{\"realname\":\"Little Ming\"}]},{\"key_value\":\"jigou_news\",\"key_name\":\"News\",\"sub\":[{},{},{},{},{}]}]}}"); // News makes the page taller than the window
        Intent intent = ModuleScreens.route("coach_space", "40");
        // The route keeps coach_space in the action extra, and the screen is built as an
        // OrgSpaceActivity from that intent.
        assertEquals("coach_space", intent.getStringExtra("action"));
        OrgSpaceActivity space = Robolectric.buildActivity(OrgSpaceActivity.class, intent).setup().get();
        final View page = space.getWindow().getDecorView();
        waitFor(() -> findText(page, "Little Ming") != null);
        assertNotNull(findText(page, "Coach Hu"));
        assertNotNull(findText(page, "Lake Golf Academy"));
        assertNotNull(findText(page, "Players"));
        // The first request's to_uid must be 40: the regex keeps only the digits after to_uid= and
        // drops the rest, so a=1&to_uid=40&b=2 becomes 40.
        assertEquals("40", screens.server.takeRequest().body.replaceAll(".*to_uid=(\\d+).*", "$1"));
        RecyclerView list = space.findViewById(R.id.rvListView);
        drag(list, -20); // a small scroll puts the bar's light icons on the window's near-white
        // computeVerticalScrollOffset stays 0 unless the drag actually moved the list.
        assertTrue("the page did not scroll", list.computeVerticalScrollOffset() > 0);
        TitleBar bar = space.findViewById(R.id.titleBar);
        // window is the colour read from the decor view's background, which the bar's icons sit on
        // once the page has scrolled.
        int window = pixel(page.getBackground());
        // A compound drawable array is ordered left, top, right, bottom, so index 0 is the back
        // label's left icon.
        standsOut("返回", pixel(bar.getLeftView().getCompoundDrawables()[0]), window);
        // The share icon is the right compound drawable, index 2, of the bar's third child.
        standsOut("分享", pixel(((TextView) bar.getChildAt(2)).getCompoundDrawables()[2]), window);
        TextView tag = findText(page, "Coach"); // the header's type tag, on the window's background as the header is
        // The room inside the tag is its height less its top and bottom padding; a 40 px tag with
        // 10 px padding on each side leaves 20 px, enough for a 20 px text size but not for 24 px.
        assertTrue("the tag leaves " + (tag.getHeight() - tag.getPaddingTop() - tag.getPaddingBottom()) + " px for its " + tag.getTextSize() + " px word",
                tag.getHeight() - tag.getPaddingTop() - tag.getPaddingBottom() >= tag.getTextSize());
        // The tag's background may be translucent, so it is composited over the window colour
        // before the comparison.
        standsOut("the tag", ColorUtils.compositeColors(pixel(tag.getBackground()), window), window);
    }

    @Test
    public void theShowSearchesTheNameTypedAndTheAreaPicked() throws Exception {
        // Three gcct replies: an empty ad list, an index with one School show entry, and an area
        // list with only Haidian, which the area picker offers.
        screens = new ModuleScreens().answer("gcct", "gcct_index_top_ad", "{\"error\":0,\"message\":\"\",\"data\":{\"ad_list\":[]}}")
                .answer("gcct", "gcct_index", "{\"error\":0,\"message\":\"\",\"data\":{\"list_data\":[{\"key_value\":\"jigou_school_show\","
                + "\"key_name\":\"School show\"}]}}")
                .answer("gcct", "coach_teacher_tuijian", "{\"error\":0,\"message\":\"\",\"data\":{\"area_data\":[{\"name\":\"Haidian\"}]}}");
        VipOrgActivity vip = Robolectric.buildActivity(VipOrgActivity.class, ModuleScreens.route("gcct_index", "")).setup().get();
        waitFor(() -> findText(vip.getWindow().getDecorView(), "School show") != null);
        tap(vip, "School show");
        // The show screen is built from the intent that the School show entry's tap started.
        OrgShowActivity show = Robolectric.buildActivity(OrgShowActivity.class, shadowOf(vip).getNextStartedActivity()).setup().get();
        type(show, R.id.etSearchText, "Ann");
        tap(show, "搜索");
        AppServer.Request asked;
        // Requests are skipped until one whose body holds realname=Ann; a null from takeRequest
        // ends the loop, and the assertion below then fails with its message.
        do { asked = screens.server.takeRequest(); } while (asked != null && !asked.body.contains("realname=Ann"));
        assertNotNull("no search for the name", asked);
        tap(show, "全部地区"); // the area button says so until an area is picked
        // With Haidian the only area offered, 确认 picks it, and a following search must carry
        // area=Haidian.
        tap(show, "确认");
        do { asked = screens.server.takeRequest(); } while (asked != null && !asked.body.contains("area=Haidian"));
        assertNotNull("no search in the area picked", asked);
    }

    @Test
    public void theSchoolVideosOpenThePhotoFormAndSendAVideoWithItsCover() throws Exception {
        // Owner setup again: Login_id 12 matches the uid that pressOwnersSection routes
        // school_space to.
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "Login_id", "12");
        // One jigou_video section for the owner to press, and a successful reply for
        // user_video_add.
        screens = new ModuleScreens().answer("user_center", "index", "{\"error\":0,\"message\":\"\",\"data\":{\"user_info\":{\"realname\":\"Sunny School\"},"
                + "\"jigou_data\":[{\"key_value\":\"jigou_video\",\"key_name\":\"Our videos\"}]}}")
                .answer("user", "user_video_add", "{\"error\":0,\"message\":\"Added\",\"data\":null}");
        // The school_space route with uid 12 leads, through the Our videos section, to the videos
        // list, which is built from the intent that press started.
        SchoolVideoPicListActivity videos = Robolectric.buildActivity(SchoolVideoPicListActivity.class,
                pressOwnersSection("school_space", "Our videos")).setup().get();
        tap(videos, "添加照片");
        assertEquals(SchoolPicAddActivity.class.getName(), shadowOf(videos).getNextStartedActivity().getComponent().getClassName());
        tap(videos, "添加视频");
        OrgVideoAddActivity form = Robolectric.buildActivity(OrgVideoAddActivity.class, shadowOf(videos).getNextStartedActivity()).setup().get();
        type(form, R.id.etName, "Swing");
        type(form, R.id.etDes, "Slow motion");
        // cover.jpg is picked for the ivAddPic slot here, and swing.mp4 for ivAddVideo further
        // down.
        ModuleScreens.pick(form, R.id.ivAddPic, "cover.jpg");
        ImageView cover = form.findViewById(R.id.ivAddPic);
        // Requiring an intrinsic width above 24 px tells the loaded cover apart from any drawable
        // 24 px wide or less.
        waitFor(() -> cover.getDrawable() != null && cover.getDrawable().getIntrinsicWidth() > 24);
        assertEquals("48 x 48", cover.getWidth() + " x " + cover.getHeight()); // as the picture forms show it
        ModuleScreens.pick(form, R.id.ivAddVideo, "swing.mp4");
        // The form's send button carries the platform's ok string.
        tap(form, form.getString(android.R.string.ok));
        // The form finishes only after sending, so the test waits for that before taking the
        // requests.
        waitFor(form::isFinishing);
        assertTrue(form.isFinishing());
        AppServer.Request sent;
        do { sent = screens.server.takeRequest(); } while (!"user_video_add".equals(sent.query("ac")));
        // The body is multipart: the cover travels in a part named pic, and the typed name Swing
        // must be in it too.
        assertTrue(sent.body, sent.body.contains("Swing") && sent.body.contains("name=\"pic\""));
    }

    /** Opens the owner's space (uid 12) that the router's action starts, presses the section titled title and returns the screen that it starts. */
    private static Intent pressOwnersSection(String action, String title) throws Exception {
        // The route for uid 12 names the activity class, which is loaded by name so that one
        // helper serves both jigou_space and school_space.
        Intent route = ModuleScreens.route(action, "12");
        Activity space = Robolectric.buildActivity(Class.forName(route.getComponent().getClassName()).asSubclass(Activity.class), route).setup().get();
        final RecyclerView sections = (RecyclerView) space.findViewById(R.id.rvListView);
        // Waits until the section's title has been bound before looking it up.
        waitFor(() -> findText(sections, title) != null);
        // Climbs from the title's text view to its row, the direct child of sections.
        View row = findText(sections, title);
        while (row.getParent() != sections) row = (View) row.getParent();
        tap(row);
        // Returns the intent the row's tap started, not a running screen; callers build the screen
        // from it.
        return shadowOf(space).getNextStartedActivity();
    }
}
