package com.mivilia.teach;

import android.content.Intent;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowMediaPlayer;

import static com.mivilia.standin.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Teaching: home, videos, institutions, coaches, questions and courses, each through its route. */
public class TeachRoutesTest extends RouteCase {

    @Before
    public void signIn() {
        User.user = new User_info();
        User.user.uid = 7;
    }

    @Test
    public void teachingHomeShowsItsSectionsAndItsGridOpensRoutes() throws Exception {
        answer("teach_index", ok("{\"nav_list\":[{\"index_name\":\"Videos\",\"index_go_action\":\"teach_jigou_list\"}],"
                + "\"event_name\":\"Camps\",\"event_list\":[],\"video_name\":\"Lessons\",\"video_list\":[{\"index_name\":\"Grip basics\"}],"
                + "\"jigou_name\":\"Schools\",\"jiaolian_name\":\"Coaches\"}"));
        final TeachIndexNewActivity home = open(TeachIndexNewActivity.class, "teach_index", "", "");
        await(() -> shows(home, "Grip basics"));
        assertTrue(shows(home, "Lessons"));
        GridView grid = (GridView) home.findViewById(R.id.mGridview_mukuai);
        grid.performItemClick(null, 0, 0);
        assertEquals(TeachJigouListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedOutTheTeachingRoutesAskForLogin() {
        User.user = null;
        assertEquals(LoginActivity.class.getName(), route("teach_index", "", "").getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), route("teach_ask_list", "", "").getComponent().getClassName());
    }

    @Test
    public void videoListShowsTheVideosOfItsCategory() throws Exception {
        server.enqueue(ok("{\"title\":\"Putting\",\"list\":[{\"video_id\":\"3\",\"video_name\":\"Read the green\"}]}"));
        TeachVideoListActivity videos = open(TeachVideoListActivity.class, "teach_video_list", "12", "");
        assertTrue(rowShows(xlist(videos), 0, "Read the green"));
        assertEquals("12", server.takeRequest().query("action"));
    }

    @Test
    public void institutionListShowsTheSchools() throws Exception {
        server.enqueue(ok("{\"title\":\"Schools\",\"list_data\":[{\"id\":\"4\",\"name\":\"Lake academy\",\"jiaolian_num\":\"9\"}]}"));
        TeachJigouListActivity schools = open(TeachJigouListActivity.class, "teach_jigou_list", "", "");
        assertTrue(rowShows(xlist(schools), 0, "Lake academy"));
        assertEquals("jigou_list", server.takeRequest().query("ac"));
    }

    @Test
    public void coachListShowsTheCoaches() throws Exception {
        answer("teach_jiaolian_list", ok("{\"title\":\"Coaches\",\"list_data\":[{\"uid\":\"31\",\"realname\":\"Li Ming\"}]}"));
        TeachYouxiuJiaolianListActivity coaches = open(TeachYouxiuJiaolianListActivity.class, "teach_jiaolian_list", "", "");
        assertTrue(rowShows(xlist(coaches), 0, "Li Ming"));
    }

    @Test
    public void sharedQuestionsAndMyQuestionsAreListed() throws Exception {
        server.enqueue(ok("{\"list_data\":[{\"ask_id\":\"5\",\"ask_title\":\"Slice fix?\",\"realname\":\"Wu\"}]}"));
        TeachHudongListActivity shared = open(TeachHudongListActivity.class, "teach_ask_list", "", "");
        assertTrue(rowShows(xlist(shared), 0, "Slice fix?"));
        assertEquals("ask_share_list", server.takeRequest().query("ac"));

        server.enqueue(ok("{\"list_data\":[{\"ask_id\":\"6\",\"ask_title\":\"Which wedge?\",\"realname\":\"Wu\"}]}"));
        TeachMyHudongListActivity mine = open(TeachMyHudongListActivity.class, "my_interaction", "", "");
        assertTrue(rowShows(xlist(mine), 0, "Which wedge?"));
        assertEquals("7", server.takeRequest().query("login_uid"));
    }

    @Test
    public void aSharedQuestionShowsItsAnswersAndAReplyOpensTheInput() throws Exception {
        server.enqueue(ok("{\"list_data\":[{\"ask_id\":\"5\",\"ask_title\":\"Slice fix?\",\"realname\":\"Wu\"}]}"));
        TeachHudongListActivity shared = open(TeachHudongListActivity.class, "teach_ask_list", "", "");
        assertTrue(rowShows(xlist(shared), 0, "Slice fix?"));
        answer("teach_ask_detail", ok("{\"ask_data\":{\"ask_id\":\"5\",\"ask_title\":\"Slice fix?\"},"
                + "\"answer_list\":[{\"ask_id\":\"5\",\"uid\":\"31\",\"ask_content\":\"Close the face\",\"realname\":\"Li\"}]}"));
        xlist(shared).performItemClick(null, 1, 1);
        AskDetailActivity ask = next(shared, AskDetailActivity.class);
        assertTrue(rowShows(xlist(ask), 0, "Close the face"));
        rows(xlist(ask)).getView(0, null, xlist(ask)).findViewById(R.id.pinglun).performClick();
        assertEquals(android.view.View.VISIBLE, ask.findViewById(R.id.comment_input).getVisibility());
    }

    @Test
    public void myCoursesAndManagedCoursesListTheUsersCourses() throws Exception {
        server.enqueue(ok("[{\"kecheng_id\":\"21\",\"kecheng_name\":\"Short game camp\",\"is_allow_comment\":\"N\",\"is_allow_qiandao\":\"N\"}]"));
        TeachMyKechengListActivity mine = open(TeachMyKechengListActivity.class, "myCourse", "7", "");
        assertTrue(rowShows(xlist(mine), 0, "Short game camp"));
        assertEquals("7", server.takeRequest().query("uid"));
        xlist(mine).performItemClick(null, 0, 0);
        assertEquals("21", shadowOf(mine).getNextStartedActivity().getStringExtra("kecheng_id"));

        server.enqueue(ok("[{\"kecheng_id\":\"22\",\"kecheng_name\":\"Driving range\",\"is_allow_comment\":\"N\",\"is_allow_qiandao\":\"N\"}]"));
        TeachMyKechengListActivity managed = open(TeachMyKechengListActivity.class, "course_managed", "7", "");
        assertTrue(rowShows(xlist(managed), 0, "Driving range"));
    }

    @Test
    public void courseDetailShowsTheCourseAndItsPurchaseOpensPayment() throws Exception {
        server.enqueue(ok("{\"kecheng_id\":\"21\",\"kecheng_name\":\"Short game camp\",\"jidi_name\":\"Lake academy\",\"sell_num\":\"3\"}"));
        final TeachKechengDetailActivity course = open(TeachKechengDetailActivity.class, "teach_kecheng_detail", "21", "");
        await(() -> shows(course, "Short game camp"));
        assertTrue(shows(course, "Lake academy"));
        assertEquals("21", server.takeRequest().query("kecheng_id"));

        server.enqueue("{\"response\":\"kecheng_buy\",\"error\":\"9\",\"message\":\"\",\"data\":{\"order_number\":\"K100\"}}");
        tap(course, "购买");
        await(() -> shadowOf(course).peekNextStartedActivity() != null);
        assertEquals("7", server.takeRequest().query("uid"));
        assertEquals("K100", shadowOf(course).getNextStartedActivity().getStringExtra("order_number"));
    }

    @Test
    public void commentOnACourseSignedOutOpensLoginAndSendsNothing() throws Exception {
        server.enqueue(ok("{\"kecheng_id\":\"21\",\"kecheng_name\":\"Short game camp\"}"));
        final TeachKechengDetailActivity course = open(TeachKechengDetailActivity.class, "teach_kecheng_detail", "21", "");
        await(() -> shows(course, "Short game camp"));
        server.takeRequest();
        User.user = null;
        tap(course, "评价");
        tap(course, "发布");
        assertEquals(LoginActivity.class.getName(), shadowOf(course).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aQuestionAskedFromTheSharedListGoesToTheChosenExpert() throws Exception {
        server.enqueue(ok("{\"list_data\":[]}"));
        TeachHudongListActivity shared = open(TeachHudongListActivity.class, "teach_ask_list", "", "");
        server.takeRequest();
        tap(shared, "提问");
        AskAddActivity ask = next(shared, AskAddActivity.class);
        ask.findViewById(R.id.table_coach).performClick();
        Intent choose = shadowOf(ask).getNextStartedActivity();
        assertEquals(TeachExpertListActivity.class.getName(), choose.getComponent().getClassName());
        shadowOf(ask).receiveResult(choose, AskAddActivity.SELECT, new Intent().putExtra("uid", "32").putExtra("realname", "Wang Fang"));
        assertTrue(shows(ask, "Wang Fang"));

        ((EditText) ask.findViewById(R.id.edit_title)).setText("Slice");
        ((EditText) ask.findViewById(R.id.comment_edit)).setText("How to fix it?");
        server.enqueue(ok("{\"id\":\"9\"}"));
        tap(ask, "提交");
        AppServer.Request sent = server.takeRequest();
        assertEquals("ask_add", sent.query("ac"));
        assertEquals("32", sent.query("answer_uid"));
        assertEquals("Slice", sent.query("ask_title"));
    }

    @Test
    public void videoDetailShowsTheVideoAndItsCommentsAndPostsAReply() throws Exception {
        server.enqueue(ok("{\"video_data\":{\"video_id\":\"3\",\"video_name\":\"Read the green\",\"video_teach_expert\":\"Pro\"},"
                + "\"comment_list\":[{\"comment_id\":\"1\",\"comment_pid\":\"1\",\"uid\":\"9\",\"comment_content\":\"Clear and short\",\"realname\":\"Zhao\"}]}"));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        final TeachVideoDetailActivity video = open(TeachVideoDetailActivity.class, "teach_video_detail", "3", "");
        await(() -> shows(video, "Read the green"));
        assertEquals("3", server.takeRequest().query("video_id"));
        assertTrue(rowShows(xlist(video), 0, "Clear and short"));

        rows(xlist(video)).getView(0, null, xlist(video)).findViewById(R.id.pinglun).performClick();
        ((EditText) video.findViewById(R.id.comment_content_edit)).setText("Thanks");
        server.enqueue("{\"response\":\"ok\",\"error\":\"0\",\"message\":\"Sent\"}");
        tap(video, "发布");
        AppServer.Request sent = server.takeRequest();
        assertEquals("3", sent.query("video_id"));
        assertEquals("1", sent.query("comment_pid"));
        assertEquals("Thanks", sent.query("comment_content"));
    }

    @Test
    public void theCommentsOfACourseAreListed() throws Exception {
        answer("teach_kecheng_detail", ok("{\"kecheng_id\":\"21\",\"kecheng_name\":\"Short game camp\",\"comment_total\":\"1\"}"));
        answer("teach_comment_list", ok("[{\"cid\":\"4\",\"author\":\"Gao\",\"message\":\"Worth it\"}]"));
        final TeachKechengDetailActivity course = open(TeachKechengDetailActivity.class, "teach_kecheng_detail", "21", "");
        await(() -> shows(course, "Short game camp"));
        course.findViewById(R.id.comment_total).performClick();
        TeachCommentListActivity comments = next(course, TeachCommentListActivity.class);
        assertTrue(rowShows(xlist(comments), 0, "Worth it"));
    }
}
