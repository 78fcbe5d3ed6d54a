/*
 * Route tests for the teaching screens, built on RouteCase, with uid 7 signed in before each test.
 * Each test sets replies by request name with answer or queues them in order with server.enqueue,
 * opens a screen through its route name with open, and waits with await until given text shows. It
 * then taps by label, view id or row and checks the started intent's extras, the query values the
 * server received and the toasts. hold(server, name) gives a latch that the tests use to release a
 * named reply late, after the screen has started.
 */
package com.mivilia.teach;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.GridView;

import com.mivilia.LoginActivity;
import com.mivilia.R;
import com.mivilia.RouteCase;
import com.mivilia.User;
import com.mivilia.standin.AppServer;
import com.mivilia.vo.User_info;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import static com.mivilia.standin.Taps.drag;
import static com.mivilia.standin.Taps.shownRow;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.tapRow;
import static com.mivilia.standin.Taps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Teaching: home, videos, institutions, coaches, questions and courses, each through its route. */
public class TeachRoutesTest extends RouteCase {

    @Before
    public void signIn() {
        // A User_info with uid 7 serves as the signed-in user, and later checks expect "7" in
        // login_uid and uid. Tests that need the signed-out path set User.user back to null.
        User.user = new User_info();
        User.user.uid = 7;
    }

    @Test
    public void teachingHomeShowsItsSectionsAndItsGridOpensRoutes() throws Exception {
        // The home reply fills each section. It has one nav item routing to teach_jigou_list,
        // three event slots of which only the first has a target (teach_video_list with value 12),
        // one lesson, one school with a tag, and one coach.
        answer("teach_index", ok("{\"nav_list\":[{\"index_name\":\"Videos\",\"index_go_action\":\"teach_jigou_list\"}],"
                + "\"event_name\":\"Camps\",\"event_temp\":\"A\",\"event_list\":[{\"index_go_action\":\"teach_video_list\",\"index_go_value\":\"12\"},{},{}],"
                + "\"video_name\":\"Lessons\",\"video_list\":[{\"index_name\":\"Grip basics\",\"index_go_action\":\"teach_video_detail\",\"index_go_value\":\"3\"}],"
                + "\"jigou_name\":\"Schools\",\"jigou_list\":[{\"jidi_id\":\"4\",\"name\":\"Lake academy\",\"tag\":[\"Putting\"]}],"
                + "\"jiaolian_name\":\"Coaches\",\"jiaolian_list\":[{\"uid\":\"31\",\"realname\":\"Li Ming\"}]}"));
        final TeachIndexNewActivity home = open(TeachIndexNewActivity.class, "teach_index", "", "");
        await(() -> shows(home, "Grip basics"));
        assertTrue(shows(home, "Lessons"));
        // The nav items sit in a GridView. The item is labelled "Videos", yet its target comes
        // from index_go_action, teach_jigou_list, so the institution list must open.
        GridView grid = (GridView) home.findViewById(R.id.mGridview_mukuai);
        tap(grid, "Videos");
        assertEquals(TeachJigouListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // index_pic5 shows the one event slot that has a target, and its index_go_value 12 arrives
        // as the action extra.
        tap(home, R.id.index_pic5);
        assertEquals("12", shadowOf(home).getNextStartedActivity().getStringExtra("action"));
        // The coach's uid 31 goes out as the uid extra.
        tap(home, "Li Ming");
        assertEquals("31", shadowOf(home).getNextStartedActivity().getStringExtra("uid"));
        tap(home, "Putting");
        tap(home, "Lake academy");
        // The school's jidi_id 4 goes out as the jidi_id extra.
        assertEquals("4", shadowOf(home).getNextStartedActivity().getStringExtra("jidi_id"));
        tap(home, "Grip basics");
        // The lesson's index_go_value 3 arrives under the extra vidoe_id.
        assertEquals("3", shadowOf(home).getNextStartedActivity().getStringExtra("vidoe_id"));
        // each section's 更多 beside its header opens the section's whole list
        tap((View) home.findViewById(R.id.coach_name).getParent(), "更多");
        assertEquals(TeachYouxiuJiaolianListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        tap((View) home.findViewById(R.id.jigou_name).getParent(), "更多");
        assertEquals(TeachJigouListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The video index reply has to be set before 更多 opens TeachVideoIndexActivity, because
        // that screen asks for it on start. The reply has four sections with actions 0 to 3, and
        // only the third, action 2, has a name.
        answer("teach_teach_index", ok("{\"list_data\":[{\"color\":\"333333\",\"action\":\"0\"},{\"color\":\"333333\",\"action\":\"1\"},"
                + "{\"color\":\"333333\",\"action\":\"2\",\"name\":\"Putting\"},{\"color\":\"333333\",\"action\":\"3\"}]}"));
        tap((View) home.findViewById(R.id.video_name).getParent(), "更多");
        final TeachVideoIndexActivity videos = next(home, TeachVideoIndexActivity.class);
        await(() -> shows(videos, "Putting"));
        // the videos' page scrolls to its last section's 更多, which stands after the section's name
        ViewGroup page = (ViewGroup) videos.findViewById(R.id.tuigan_name).getParent();
        // The started intent carries action 2, tying this 更多 to the third section, the one named
        // Putting.
        tap(page.getChildAt(page.indexOfChild(videos.findViewById(R.id.tuigan_name)) + 1));
        assertEquals("2", shadowOf(videos).getNextStartedActivity().getStringExtra("action"));
    }

    @Test
    public void theVideosPageOpensTheOneBasicLessonAndItsEmptySlotNothing() throws Exception {
        // Four sections, and only action 1 has a video: 8, Stance.
        answer("teach_teach_index", ok("{\"list_data\":[{\"color\":\"333333\",\"action\":\"0\"},"
                + "{\"color\":\"333333\",\"action\":\"1\",\"list\":[{\"video_id\":\"8\",\"video_name\":\"Stance\"}]},"
                + "{\"color\":\"333333\",\"action\":\"2\"},{\"color\":\"333333\",\"action\":\"3\"}]}"));
        final TeachVideoIndexActivity videos = open(TeachVideoIndexActivity.class, "teach_video_index", "", "");
        await(() -> shows(videos, "Stance"));
        // This slot has no video, so tapping its row must start nothing.
        tap((View) videos.findViewById(R.id.jiaoxue_name2).getParent());
        org.junit.Assert.assertNull(shadowOf(videos).getNextStartedActivity());
        tap(videos, "Stance");
        assertEquals("8", shadowOf(videos).getNextStartedActivity().getStringExtra("vidoe_id"));
    }

    @Test
    public void signedOutTheTeachingRoutesAskForLogin() {
        // With no user, both route names resolve to LoginActivity instead of their screens.
        User.user = null;
        assertEquals(LoginActivity.class.getName(), route("teach_index", "", "").getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), route("teach_ask_list", "", "").getComponent().getClassName());
    }

    @Test
    public void videoListShowsTheVideosOfItsCategory() throws Exception {
        // enqueue gives out replies in request order, so each one is queued just before the
        // request it answers.
        server.enqueue(ok("{\"title\":\"Putting\",\"list\":[{\"video_id\":\"3\",\"video_name\":\"Read the green\"}]}"));
        TeachVideoListActivity videos = open(TeachVideoListActivity.class, "teach_video_list", "12", "");
        assertTrue(rowShows(xlist(videos), 0, "Read the green"));
        // The value "12" passed to open goes out as the action query.
        assertEquals("12", server.takeRequest().query("action"));
        final ListView list = xlist(videos);
        server.enqueue(ok("{\"title\":\"Putting\",\"list\":[{\"video_id\":\"5\",\"video_name\":\"Short putts\"}]}"));
        // 查看更多 asks for page 2 and appends its row, making two rows.
        tap(videos, "查看更多");
        assertEquals("2", server.takeRequest().query("page"));
        await(() -> rows(list).getCount() == 2);
        tap(videos, "Short putts"); // page 2's row shows and opens its video
        assertEquals("5", shadowOf(videos).getNextStartedActivity().getStringExtra("vidoe_id"));
        // 搜索 opens the search form; what it sends back reloads the list
        tap(videos, "搜索");
        Intent search = shadowOf(videos).getNextStartedActivityForResult().intent;
        assertEquals(TeachIndexSearchActivity.class.getName(), search.getComponent().getClassName());
        server.enqueue(ok("{\"title\":\"Putting\",\"list\":[{\"video_id\":\"4\",\"video_name\":\"Lag putts\"}]}"));
        // Plays back the search form's result: the list reloads from page 1 with search_content
        // lag, so one row replaces the two.
        shadowOf(videos).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("search_content", "lag").putExtra("action", "12"));
        await(() -> shows(rows(list).getView(0, null, list), "Lag putts"));
        assertTrue(shows(rows(list).getView(0, null, list), "Lag putts") && rows(list).getCount() == 1);
        AppServer.Request sent = server.takeRequest();
        // Both values are joined into one string, so a failure shows both.
        assertEquals("lag 1", sent.query("search_content") + " " + sent.query("page"));
    }

    @Test
    public void institutionListShowsTheSchools() throws Exception {
        server.enqueue(ok("{\"title\":\"Schools\",\"list_data\":[{\"id\":\"4\",\"name\":\"Lake academy\",\"jiaolian_num\":\"9\",\"tag\":[\"Putting\"]}]}"));
        TeachJigouListActivity schools = open(TeachJigouListActivity.class, "teach_jigou_list", "", "");
        assertTrue(rowShows(xlist(schools), 0, "Lake academy"));
        // The school list's request is the jigou_list call.
        tap(schools, "Putting");
        assertEquals("jigou_list", server.takeRequest().query("ac"));
        // 查看更多, then a search: page 1 of the typed key and only its rows; their 查看更多 keeps the key
        final ListView list = xlist(schools);
        // From here replies are set by name, so each later list request, paged or searched, gets
        // the reply last set.
        answer("teach_jigou_list", ok("{\"list_data\":[{\"id\":\"5\",\"name\":\"Hill school\"}]}"));
        tap(schools, "查看更多");
        assertEquals("2", server.takeRequest().query("page"));
        await(() -> rows(list).getCount() == 2);
        type(schools, R.id.search_keyword, "Pine");
        answer("teach_jigou_list", ok("{\"list_data\":[{\"id\":\"4\",\"name\":\"Pine academy\"}]}"));
        tap(schools, "搜索");
        AppServer.Request search = server.takeRequest();
        // A search starts again from page 1 with the typed key "Pine".
        assertEquals("Pine 1", search.query("search") + " " + search.query("page"));
        await(() -> rows(list).getCount() == 1);
        assertTrue(rowShows(list, 0, "Pine academy") && rows(list).getCount() == 1);
        tap(schools, "查看更多");
        // Paging after a search keeps the key, "Pine".
        assertEquals("Pine", server.takeRequest().query("search"));
        await(() -> rows(list).getCount() == 2);

        // A school detail with coaches, students, courses and videos but no to_jidi; jidi_info
        // gives jidi_id 4.
        answer("teach_jigou_index", ok("{\"jidi_info\":{\"jidi_id\":\"4\",\"jidi_name\":\"Lake academy\"},"
                + "\"jiaolian_name\":\"Coaches\",\"jiaolian_name_color\":\"333333\",\"jiaolian_list\":[{\"uid\":\"31\",\"realname\":\"Li Ming\"}],"
                + "\"xueyuan_name\":\"Students\",\"xueyuan_name_color\":\"333333\",\"xueyuan_list\":[{\"uid\":\"40\",\"realname\":\"Wu\"}],"
                + "\"intro_name_color\":\"333333\",\"kecheng_name_color\":\"333333\",\"kecheng_list\":[{\"kecheng_id\":\"21\",\"kecheng_name\":\"Short game camp\"}],"
                + "\"video_name\":\"Videos\",\"video_name_color\":\"333333\",\"video_list\":[{\"video_name\":\"Grip\"}]}"));
        // After the search and one 查看更多 there are two rows, and this taps position 2.
        tapRow(xlist(schools), 2);
        final TeachJigouIndexActivity school = next(schools, TeachJigouIndexActivity.class);
        await(() -> shows(school, "Students"));
        // with no to_jidi, neither 进入中心 nor 进入基地 shows
        org.junit.Assert.assertFalse(school.findViewById(R.id.come_center).isShown() || school.findViewById(R.id.come_jidi).isShown());
        // the 更多 of the coaches, videos and students, as the courses have
        tap((View) school.findViewById(R.id.tv_coach).getParent(), "更多");
        assertEquals(TeachYouxiuJiaolianListActivity.class.getName(), shadowOf(school).getNextStartedActivity().getComponent().getClassName());
        tap((View) school.findViewById(R.id.tv_video).getParent(), "更多");
        assertEquals(TeachVideoIndexActivity.class.getName(), shadowOf(school).getNextStartedActivity().getComponent().getClassName());
        tap((View) school.findViewById(R.id.tv_xueyuan).getParent(), "更多");
        Intent students = shadowOf(school).getNextStartedActivity();
        assertEquals(TeachXueyuanListActivity.class.getName(), students.getComponent().getClassName());
        // The students list gets the school's jidi_id, 4, from jidi_info.
        assertEquals("4", students.getStringExtra("jidi_id"));
    }

    @Test
    public void anInstitutionsBaseButtonOpensTheBaseItStandsFor() throws Exception {
        // to_jidi holds two bases, id 5 of jidi_type 3 and id 6 of jidi_type 1; 进入基地 must open id
        // 6.
        answer("teach_jigou_index", ok("{\"jidi_info\":{\"jidi_id\":\"4\",\"jidi_name\":\"Lake academy\"},"
                + "\"jiaolian_name\":\"Coaches\",\"jiaolian_name_color\":\"333333\",\"xueyuan_name\":\"Students\",\"xueyuan_name_color\":\"333333\","
                + "\"intro_name_color\":\"333333\",\"kecheng_name_color\":\"333333\",\"video_name\":\"Videos\",\"video_name_color\":\"333333\","
                + "\"to_jidi\":[{\"jidi_id\":\"5\",\"jidi_type\":\"3\"},{\"jidi_id\":\"6\",\"jidi_type\":\"1\"}]}"));
        // Built straight from an intent with jidi_id 4 instead of a route, using RouteCase's host
        // as the context.
        final TeachJigouIndexActivity school = org.robolectric.Robolectric.buildActivity(TeachJigouIndexActivity.class,
                new Intent(host, TeachJigouIndexActivity.class).putExtra("jidi_id", "4")).setup().get();
        // come_jidi only becomes shown once the reply's to_jidi is applied, so the test waits for
        // it.
        await(() -> school.findViewById(R.id.come_jidi).isShown());
        tap(school, "进入基地");
        assertEquals("6", shadowOf(school).getNextStartedActivity().getStringExtra("jidi_id"));
    }

    @Test
    public void coachListShowsTheCoaches() throws Exception {
        String more = ""; // a list longer than the screen, of 9 coaches
        for (int uid = 32; uid < 39; uid++) // row 3's left coach has a club of many lines, his neighbour 34 a short cell
            more += ",{\"uid\":\"" + uid + "\",\"realname\":\"Wu Gang\"" + (uid == 33 ? ",\"jigou_name\":\"Lake academy\\nof the\\nnorth hills\\ngolf and\\ncountry club\"" : "") + "}";
        // Nine coaches: 31, then 32 to 38, then 39; only 33 carries a club name of five lines.
        answer("teach_jiaolian_list", ok("{\"title\":\"Coaches\",\"list_data\":[{\"uid\":\"31\",\"realname\":\"Li Ming\"}" + more + ",{\"uid\":\"39\",\"realname\":\"Zhou Bo\"}]}"));
        // The one picture links to topic_detail with id 22.
        answer("ad_ad", ok("[{\"ad_action\":\"topic_detail\",\"ad_action_id\":\"22\"}]"));
        // The ad reply is held back until pictures.countDown, so the coach list loads first.
        java.util.concurrent.CountDownLatch pictures = com.mivilia.standin.ScreenServer.hold(server, "ad");
        TeachYouxiuJiaolianListActivity coaches = open(TeachYouxiuJiaolianListActivity.class, "teach_jiaolian_list", "", "");
        final ListView list = xlist(coaches);
        assertTrue(rowShows(list, 0, "Li Ming"));
        // the pictures answer after the list: they show in the header as they come, and one opens its link
        pictures.countDown();
        await(com.mivilia.standin.ScreenServer::loaded);
        // The picture header is found in the list by its FocusView.FOCUS_TAG tag.
        final ViewGroup header = (ViewGroup) list.findViewWithTag(com.lornenex.view.focusview.FocusView.FOCUS_TAG);
        await(() -> header.getChildCount() > 0);
        tap(header.getChildAt(0));
        assertEquals("22", shadowOf(coaches).getNextStartedActivity().getStringExtra("topic_id"));
        // the grid: a row's middle, below the right coach's texts, is still his cell; the 9th coach shows, and after 查看更多 the 10th beside it
        tap(coaches, R.id.iv_list_grid);
        // In the grid, position 3 holds 33 and 34, so two positions come before the first pair (31
        // and 32, at position 2); tapping the row's middle must open 34, the right cell.
        tapRow(list, 3);
        assertEquals("34", shadowOf(coaches).getNextStartedActivity().getStringExtra("uid"));
        // Pairs fill positions 2 to 5, leaving 39 alone at position 6.
        tap(com.mivilia.standin.Taps.shownRow(list, 6), "Zhou Bo");
        assertEquals("39", shadowOf(coaches).getNextStartedActivity().getStringExtra("uid"));
        answer("teach_jiaolian_list", ok("{\"title\":\"Coaches\",\"list_data\":[{\"uid\":\"40\",\"realname\":\"Sun Li\"}]}"));
        // Dragging up by the list's full height scrolls to the bottom, where 查看更多 is.
        drag(list, -list.getHeight());
        tap(coaches, "查看更多");
        // The next page's coach, Sun Li (40), fills the empty cell beside 39.
        await(() -> shows(coaches, "Sun Li"));
        tap(coaches, "Sun Li");
        assertEquals("40", shadowOf(coaches).getNextStartedActivity().getStringExtra("uid"));
        tapRow(list, 3); // a row shown again on a view of another row keeps both its coaches
        assertEquals("34", shadowOf(coaches).getNextStartedActivity().getStringExtra("uid"));
        // The search icon opens a dialog with a 确定 button.
        tap(coaches, R.id.iv_jiaolian_search);
        assertTrue(shows(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    @Test
    public void coachListsGridWaitsForTheFirstPage() throws Exception {
        answer("teach_jiaolian_list", ok("{\"title\":\"Coaches\",\"list_data\":[{\"uid\":\"31\",\"realname\":\"Li Ming\"}]}"));
        // The first page is held back, so the grid switch is tapped before any coach has loaded.
        java.util.concurrent.CountDownLatch late = com.mivilia.standin.ScreenServer.hold(server, "jiaolian_list");
        TeachYouxiuJiaolianListActivity coaches = open(TeachYouxiuJiaolianListActivity.class, "teach_jiaolian_list", "", "");
        tap(coaches, R.id.iv_list_grid);
        // With no data yet, the grid switch answers with the loading toast.
        assertEquals(coaches.getString(R.string.mtoast_loading), ShadowToast.getTextOfLatestToast());
        late.countDown();
        // Once released, the first page fills the list as usual.
        assertTrue(rowShows(xlist(coaches), 0, "Li Ming"));
    }

    @Test
    public void teachingIndexShowsNoVideosUnderATypeWithoutAny() throws Exception {
        // Two types: Putting with one video, and Chipping with no list key at all.
        answer("teach_teach_index", ok("{\"user_data\":{\"uid\":\"7\",\"not_read\":\"0\",\"user_role\":\"1\"},\"list_data\":["
                + "{\"name\":\"Putting\",\"color\":\"333333\",\"list\":[{\"video_id\":\"8\",\"video_name\":\"Stance\"}]},{\"name\":\"Chipping\",\"color\":\"333333\"}]}"));
        final TeachIndexActivity home = org.robolectric.Robolectric.buildActivity(TeachIndexActivity.class).setup().get();
        final ViewGroup types = (ViewGroup) home.findViewById(R.id.ll);
        // One child view per type appears under ll.
        await(() -> types.getChildCount() == 2);
        assertEquals(1, rows((ListView) types.getChildAt(0).findViewById(R.id.mListView)).getCount());
        // The type without a list gets an empty list, not the videos of the type before it.
        assertEquals(0, rows((ListView) types.getChildAt(1).findViewById(R.id.mListView)).getCount());
    }

    @Test
    public void teachingIndexQuestionsWaitForTheIndex() throws Exception {
        // The teach_index reply is held, so 我的问答 is tapped while the index is still loading.
        java.util.concurrent.CountDownLatch late = com.mivilia.standin.ScreenServer.hold(server, "teach_index");
        TeachIndexActivity home = org.robolectric.Robolectric.buildActivity(TeachIndexActivity.class).setup().get();
        tap(home, "我的问答");
        assertEquals(home.getString(R.string.mtoast_loading), ShadowToast.getTextOfLatestToast());
        // Nothing is started while the index is missing; the latch is released at the end so the
        // held reply is not left blocked.
        org.junit.Assert.assertNull(shadowOf(home).getNextStartedActivity());
        late.countDown();
    }

    @Test
    public void myQuestionsShowEachStateTab() throws Exception {
        AskHomeActivity asks = org.robolectric.Robolectric.buildActivity(AskHomeActivity.class, new Intent().putExtra("ac", "ask_list")).setup().get();
        String[] states = {"未解答", "已解答", "已完结"};
        // The three state tabs, in label order, get type "0", "1" and "2".
        for (int i = 0; i < states.length; i++)
            assertEquals("" + i, tab(asks, states[i]).getIntent().getStringExtra("type"));
    }

    @Test
    public void sharedQuestionsAndMyQuestionsAreListed() throws Exception {
        server.enqueue(ok("{\"list_data\":[{\"ask_id\":\"5\",\"ask_title\":\"Slice fix?\",\"realname\":\"Wu\"}]}"));
        TeachHudongListActivity shared = open(TeachHudongListActivity.class, "teach_ask_list", "", "");
        assertTrue(rowShows(xlist(shared), 0, "Slice fix?"));
        // The shared list asks for ask_share_list.
        assertEquals("ask_share_list", server.takeRequest().query("ac"));

        server.enqueue(ok("{\"list_data\":[{\"ask_id\":\"6\",\"ask_title\":\"Which wedge?\",\"realname\":\"Wu\"}]}"));
        TeachMyHudongListActivity mine = open(TeachMyHudongListActivity.class, "my_interaction", "", "");
        assertTrue(rowShows(xlist(mine), 0, "Which wedge?"));
        // My questions send login_uid 7, taken from the signed-in user.
        assertEquals("7", server.takeRequest().query("login_uid"));
    }

    @Test
    public void aSharedQuestionShowsItsAnswersAndAReplyOpensTheInput() throws Exception {
        server.enqueue(ok("{\"list_data\":[{\"ask_id\":\"5\",\"ask_title\":\"Slice fix?\",\"realname\":\"Wu\"}]}"));
        TeachHudongListActivity shared = open(TeachHudongListActivity.class, "teach_ask_list", "", "");
        assertTrue(rowShows(xlist(shared), 0, "Slice fix?"));
        // One answer from uid 31 with no answer_txt, then twelve identical answers from uid 32,
        // each labelled 解答.
        answer("teach_ask_detail", ok("{\"ask_data\":{\"ask_id\":\"5\",\"ask_title\":\"Slice fix?\",\"is_show_ask_txt\":\"回答\",\"is_show_ask_type\":\"answer\"},"
                + "\"answer_list\":[{\"ask_id\":\"5\",\"uid\":\"31\",\"ask_content\":\"Close the face\",\"realname\":\"Li\"}," + String.join(",", java.util.Collections.nCopies(12,
                "{\"ask_id\":\"5\",\"uid\":\"32\",\"ask_content\":\"Hold the finish\",\"realname\":\"Ma\",\"answer_txt\":\"解答\"}")) + "]}"));
        tapRow(xlist(shared), 1);
        AskDetailActivity ask = next(shared, AskDetailActivity.class);
        assertTrue(rowShows(xlist(ask), 0, "Close the face"));
        // Tapping the first pinglun view in the list shows comment_input.
        tap(xlist(ask).findViewById(R.id.pinglun));
        assertEquals(android.view.View.VISIBLE, ask.findViewById(R.id.comment_input).getVisibility());
        // The 回答 button takes its label from is_show_ask_txt, and the type it passes on, "answer",
        // from is_show_ask_type.
        tap(ask, "回答");
        assertEquals("answer", shadowOf(ask).getNextStartedActivity().getStringExtra("type"));
        // the answers after the first (row 2, under the two headers), which has no label, show theirs (解答) in rows the list makes again
        for (int p = 3; p < 15; p++)
            assertEquals("answer " + p, View.VISIBLE, shownRow(xlist(ask), p).findViewById(R.id.answer_txt).getVisibility());
    }

    @Test
    public void aQuestionPulledDownShowsItsNewTitle() throws Exception {
        answer("teach_ask_detail", ok("{\"ask_data\":{\"ask_id\":\"5\",\"ask_title\":\"Slice fix?\"},\"answer_list\":[]}"));
        final AskDetailActivity ask = org.robolectric.Robolectric.buildActivity(AskDetailActivity.class, new Intent().putExtra("ask_id", "5")).setup().get();
        await(() -> shows(ask, "Slice fix?"));
        answer("teach_ask_detail", ok("{\"ask_data\":{\"ask_id\":\"5\",\"ask_title\":\"Hook fix?\"},\"answer_list\":[]}"));
        // Dragging down by 300 pulls the list to refresh, so the detail is asked for again and the
        // new title replaces the old one.
        drag(xlist(ask), 300);
        await(() -> shows(ask, "Hook fix?"));
        assertTrue(shows(ask, "Hook fix?"));
    }

    @Test
    public void myCoursesAndManagedCoursesListTheUsersCourses() throws Exception {
        // A course that allows comments and sign-in, with erweima Q21.
        server.enqueue(ok("[{\"kecheng_id\":\"21\",\"kecheng_name\":\"Short game camp\",\"is_allow_comment\":\"Y\",\"is_allow_qiandao\":\"Y\",\"erweima\":\"Q21\"}]"));
        // The route value "7" goes out as the uid query.
        TeachMyKechengListActivity mine = open(TeachMyKechengListActivity.class, "myCourse", "7", "");
        assertTrue(rowShows(xlist(mine), 0, "Short game camp"));
        assertEquals("7", server.takeRequest().query("uid"));
        tapRow(xlist(mine), 1);
        // Position 1 is the only course, 21.
        assertEquals("21", shadowOf(mine).getNextStartedActivity().getStringExtra("kecheng_id"));
        tap(mine, "签到"); // the row's buttons keep their own press
        assertEquals("Q21", shadowOf(mine).getNextStartedActivity().getStringExtra("erweima_content"));

        // The managed course allows neither comments nor sign-in, yet its 签到管理 still opens the
        // scan.
        server.enqueue(ok("[{\"kecheng_id\":\"22\",\"kecheng_name\":\"Driving range\",\"is_allow_comment\":\"N\",\"is_allow_qiandao\":\"N\"}]"));
        TeachMyKechengListActivity managed = open(TeachMyKechengListActivity.class, "course_managed", "7", "");
        assertTrue(rowShows(xlist(managed), 0, "Driving range"));
        tap(managed, "签到管理"); // course management: a course's sign-in scan
        org.robolectric.shadows.ShadowActivity.IntentForResult scan = shadowOf(managed).getNextStartedActivityForResult();
        assertEquals(TeachKechengQiandaoScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertTrue("the scan is started for its result", scan.requestCode >= 0); // Android returns none to a request code below 0
        TeachKechengQiandaoScanActivity scanner = com.mivilia.standin.ScreenServer.open(scan.intent);
        scanner.handleDecode(new com.google.zxing.Result("S22", null, null, null), null); // the code it scans comes back
        server.takeRequest(); // the managed list's
        server.enqueue("{\"response\":\"ok\",\"error\":\"0\",\"message\":\"Signed in\",\"data\":{}}");
        // Handing the scanner's result to the managed list sends the scanned code as erweima, and
        // the reply's message "Signed in" shows as a toast.
        shadowOf(managed).receiveResult(scan.intent, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        assertEquals("S22", server.takeRequest().query("erweima"));
        await(() -> "Signed in".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Signed in", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void courseDetailShowsTheCourseAndItsPurchaseOpensPayment() throws Exception {
        server.enqueue(ok("{\"kecheng_id\":\"21\",\"kecheng_name\":\"Short game camp\",\"jidi_name\":\"Lake academy\",\"sell_num\":\"3\"}"));
        final TeachKechengDetailActivity course = open(TeachKechengDetailActivity.class, "teach_kecheng_detail", "21", "");
        await(() -> shows(course, "Short game camp"));
        assertTrue(shows(course, "Lake academy"));
        assertEquals("21", server.takeRequest().query("kecheng_id"));

        // The buy reply carries error "9" and order_number K100, and the next started screen has
        // to get K100.
        server.enqueue("{\"response\":\"kecheng_buy\",\"error\":\"9\",\"message\":\"\",\"data\":{\"order_number\":\"K100\"}}");
        tap(course, "购买");
        // peek waits for the started intent without taking it, so it can still be read after the
        // buy request's uid 7 is checked.
        await(() -> shadowOf(course).peekNextStartedActivity() != null);
        assertEquals("7", server.takeRequest().query("uid"));
        assertEquals("K100", shadowOf(course).getNextStartedActivity().getStringExtra("order_number"));
    }

    @Test
    public void campPageOpensTheCampCourseBelowTheFold() throws Exception {
        answer("teach_kecheng_index", ok("{\"xunlianying_name\":\"Camps\",\"xunlianying_name_color\":\"333333\",\"kecheng_name_color\":\"333333\","
                + "\"xunlianying_list\":[{\"kecheng_id\":\"21\",\"kecheng_name\":\"Short game camp\"}]}"));
        // The route value 4 is passed to the camp page.
        final TeachXunlianyingIndexActivity camps = open(TeachXunlianyingIndexActivity.class, "teach_kecheng_index", "4", "");
        await(() -> shows(camps, "Short game camp"));
        tap(camps, "Short game camp");
        // The camp course, found by its label, passes on kecheng_id 21.
        assertEquals("21", shadowOf(camps).getNextStartedActivity().getStringExtra("kecheng_id"));
    }

    @Test
    public void commentOnACourseSignedOutOpensLoginAndSendsNothing() throws Exception {
        server.enqueue(ok("{\"kecheng_id\":\"21\",\"kecheng_name\":\"Short game camp\"}"));
        final TeachKechengDetailActivity course = open(TeachKechengDetailActivity.class, "teach_kecheng_detail", "21", "");
        await(() -> shows(course, "Short game camp"));
        // Takes the detail request, so the server's record is empty before the signed-out taps.
        server.takeRequest();
        // Signing out after the page has loaded: 评价 and then 发布 must open LoginActivity.
        User.user = null;
        tap(course, "评价");
        tap(course, "发布");
        assertEquals(LoginActivity.class.getName(), shadowOf(course).getNextStartedActivity().getComponent().getClassName());
    }

    /** The question form, opened with 提问 from an empty shared question list. */
    private AskAddActivity askFromTheSharedList() throws Exception {
        // An empty shared list; its request is taken at once, so later takeRequest calls see only
        // the form's requests.
        server.enqueue(ok("{\"list_data\":[]}"));
        TeachHudongListActivity shared = open(TeachHudongListActivity.class, "teach_ask_list", "", "");
        server.takeRequest();
        tap(shared, "提问");
        return next(shared, AskAddActivity.class);
    }

    @Test
    public void aQuestionAskedFromTheSharedListGoesToTheChosenExpert() throws Exception {
        AskAddActivity ask = askFromTheSharedList();
        // table_coach opens the expert picker, TeachExpertListActivity.
        tap(ask, R.id.table_coach);
        Intent choose = shadowOf(ask).getNextStartedActivity();
        assertEquals(TeachExpertListActivity.class.getName(), choose.getComponent().getClassName());
        // The picker's answer, uid 32 and Wang Fang, comes back under AskAddActivity.SELECT, and
        // the form shows the name.
        shadowOf(ask).receiveResult(choose, AskAddActivity.SELECT, new Intent().putExtra("uid", "32").putExtra("realname", "Wang Fang"));
        assertTrue(shows(ask, "Wang Fang"));
        // a picture from the album, then 删除 clears the chosen pictures and video once confirmed
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        // With storage and camera granted, add_pic must show exactly one chooser dialog.
        tap(ask, R.id.add_pic);
        assertEquals(1, org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().filter(android.app.Dialog::isShowing).count()); // one chooser
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "从手机相册选择");
        Intent album = shadowOf(ask).getNextStartedActivityForResult().intent;
        // The album returns a content URI, and the form then starts a crop for a result.
        shadowOf(ask).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        Intent crop = shadowOf(ask).getNextStartedActivityForResult().intent;
        // The crop's "data" extra carries a file path, which adds one picture under ll.
        shadowOf(ask).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", com.mivilia.standin.ScreenServer.picture().getPath()));
        ViewGroup pictures = (ViewGroup) ask.findViewById(R.id.ll);
        assertEquals(1, pictures.getChildCount());
        // 删除 asks first; confirming clears the pictures, hides the video row and shows the 视频文件已删除
        // toast.
        tap(ask, "删除");
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "确定");
        assertEquals(0, pictures.getChildCount());
        assertEquals(View.GONE, ask.findViewById(R.id.realative_vidoe_text).getVisibility());
        assertEquals("视频文件已删除", ShadowToast.getTextOfLatestToast());

        type(ask, R.id.edit_title, "Slice");
        type(ask, R.id.comment_edit, "How to fix it?");
        // 分享 sets is_share to Y in the request.
        tap(ask, "分享");
        // The reply is queued before 提交, because the submit request goes out from that tap.
        server.enqueue(ok("{\"id\":\"9\"}"));
        tap(ask, "提交");
        AppServer.Request sent = server.takeRequest();
        assertEquals("ask_add", sent.query("ac"));
        // The chosen expert's uid 32 goes out as answer_uid.
        assertEquals("32", sent.query("answer_uid"));
        assertEquals("Slice", sent.query("ask_title"));
        assertEquals("Y", sent.query("is_share"));
    }

    @Test
    public void aQuestionsLocalVideoIsPickedAmongTheVideos() throws Exception {
        AskAddActivity ask = askFromTheSharedList();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        tap(ask, "添加视频说明");
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "本地视频上传");
        // 本地视频上传 starts the picker on the external video content URI.
        assertEquals(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, shadowOf(ask).getNextStartedActivityForResult().intent.getData());
    }

    @Test
    public void videoDetailShowsTheVideoAndItsCommentsAndPostsAReply() throws Exception {
        // One root comment, then five replies, each with comment_pid 2.
        server.enqueue(ok("{\"video_data\":{\"video_id\":\"3\",\"video_name\":\"Read the green\",\"video_teach_expert\":\"Pro\"},"
                + "\"comment_list\":[{\"comment_id\":\"1\",\"comment_pid\":\"1\",\"uid\":\"9\",\"comment_content\":\"Clear and short\",\"realname\":\"Zhao\"}"
                + String.join("", java.util.Collections.nCopies(5, ",{\"comment_id\":\"2\",\"comment_pid\":\"2\",\"uid\":\"9\",\"comment_content\":\"Helpful\"}")) + "]}"));
        // EMULATE makes calls made in a wrong player state act as they would on a real
        // MediaPlayer, instead of being ignored or failing the test.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        final TeachVideoDetailActivity video = open(TeachVideoDetailActivity.class, "teach_video_detail", "3", "");
        await(() -> shows(video, "Read the green"));
        assertEquals("3", server.takeRequest().query("video_id"));
        assertTrue(rowShows(xlist(video), 0, "Clear and short"));
        // with a lower comment shown, the video stays in the window above the comments, and the comment's 回复 opens the input there
        View lower = com.mivilia.standin.Taps.shownRow(xlist(video), xlist(video).getCount() - 2);
        tap(video, R.id.video_pic);
        // Tapping the video picture starts an ACTION_VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(video).getNextStartedActivity().getAction());
        // 回复 on the lower comment opens the input; the post that follows carries that comment's
        // comment_pid, 2.
        tap(lower.findViewById(R.id.pinglun));
        type(video, R.id.comment_content_edit, "Thanks");
        server.enqueue("{\"response\":\"ok\",\"error\":\"0\",\"message\":\"Sent\",\"data\":{\"id\":\"8\",\"type\":\"video\"}}");
        tap(video, "发布");
        AppServer.Request sent = server.takeRequest();
        assertEquals("3", sent.query("video_id"));
        assertEquals("2", sent.query("comment_pid"));
        assertEquals("Thanks", sent.query("comment_content"));
        await(() -> "Sent".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("Sent", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // a return from another screen, the last comments shown, builds the page again
        com.mivilia.standin.Taps.shownRow(xlist(video), xlist(video).getCount() - 2);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(video);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(video);
        assertTrue(rowShows(xlist(video), 0, "Clear and short"));
    }

    @Test
    public void aVideoPlaysOnlyWhileItsScreenIsShownAndGoesOnAfterAReturn() throws Exception {
        server.enqueue(ok("{\"video_data\":{\"video_id\":\"3\",\"video_name\":\"Read the green\",\"video_file\":\"http://v.example/3.mp4\"},\"comment_list\":[]}"));
        // Registers the file as 60 s long with a 1 s preparation delay, so preparing it finishes 1
        // s after it starts.
        ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource("http://v.example/3.mp4"), new ShadowMediaPlayer.MediaInfo(60000, 1000));
        final java.util.List<android.media.MediaPlayer> players = new java.util.ArrayList<>();
        // Each player created is recorded, so the test can check the one the screen made.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            players.add(player);
        });
        final TeachVideoDetailActivity video = open(TeachVideoDetailActivity.class, "teach_video_detail", "3", "");
        await(() -> shows(video, "Read the green"));
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "继续观看"); // on mobile data
        android.media.MediaPlayer player = players.get(0);
        // the user leaves before the video is ready: it does not play unseen, and plays once back
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(video);
        // Two idle seconds go past the 1 s preparation while the screen is paused, and the player
        // must still not start.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        org.junit.Assert.assertFalse(player.isPlaying());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(video);
        // Resuming starts the prepared player.
        assertTrue(player.isPlaying());
        // a return from another screen goes on playing
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(video);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(video);
        // A pause and resume once it is playing must leave it playing.
        assertTrue(player.isPlaying());
    }

    @Test
    public void theCommentsOfACourseAreListed() throws Exception {
        // The course detail reports comment_total 1 and opens its comments by name through
        // teach_comment_list.
        answer("teach_kecheng_detail", ok("{\"kecheng_id\":\"21\",\"kecheng_name\":\"Short game camp\",\"comment_total\":\"1\"}"));
        answer("teach_comment_list", ok("[{\"cid\":\"4\",\"uid\":\"41\",\"author\":\"Gao\",\"message\":\"Worth it\"},"
                + "{\"cid\":\"5\",\"uid\":\"42\",\"author\":\"Lin\",\"message\":\"Too short\"}]"));
        final TeachKechengDetailActivity course = open(TeachKechengDetailActivity.class, "teach_kecheng_detail", "21", "");
        await(() -> shows(course, "Short game camp"));
        // Tapping comment_total opens TeachCommentListActivity.
        tap(course, R.id.comment_total);
        TeachCommentListActivity comments = next(course, TeachCommentListActivity.class);
        assertTrue(rowShows(xlist(comments), 0, "Worth it"));
        tap(comments, "Too short"); // the last comment opens its own commenter
        // The last comment's uid, 42, goes out as the uid extra.
        assertEquals("42", shadowOf(comments).getNextStartedActivity().getStringExtra("uid"));
    }
}
