/*
 * Exercises the skill contest screens through routing and a scripted server. Replies are queued in
 * order with server.enqueue or keyed by name with answer. SkillListActivity is opened by route and
 * its tabs are switched, then takeRequest reads the requests in the order sent to check each ac
 * and parameter. One test walks newest posts, a like, sharing, current and past rankings and a
 * past week's detail. Another goes from the sign-in gate through the ball-count check to
 * SkillUploadService sending the video, and a third checks the album choice.
 */
package com.mivilia.skill;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.mivilia.LoginActivity;
import com.mivilia.R;
import com.mivilia.RouteCase;
import com.mivilia.User;
import com.mivilia.standin.AppServer;
import com.mivilia.vo.User_info;
import com.mivilia.waika2015.Globals;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.tapRow;
import static com.mivilia.standin.Taps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The skill contest: its newest posts, the past rankings and the upload of a putting video. */
public class SkillRoutesTest extends RouteCase {

    @Test
    public void contestShowsItsNewestPostsAndPastRankings() throws Exception {
        // Queued before open, so it serves the contest's first request, the newest tab's arc_new.
        server.enqueue(ok("{\"event_info\":{\"skill_id\":\"1\",\"skill_name\":\"Putting cup\",\"wap_url\":\"https://skill.example/1\"},"
                + "\"skill_list\":[{\"skill_arc_id\":\"8\",\"realname\":\"Chen\",\"skill_arc_dianqiu\":\"12\",\"skill_arc_jiqiao\":\"4\"}]}"));
        final SkillListActivity contest = open(SkillListActivity.class, "jiqiaosai", "", "");
        final Skill_New_ListActivity newest = (Skill_New_ListActivity) tab(contest, "最新");
        assertTrue(rowShows(xlist(newest), 0, "Chen"));
        assertEquals("arc_new", server.takeRequest().query("ac"));
        assertEquals("Putting cup", contest.title.getText().toString());
        tap(contest, "分享");
        // Sharing the contest must put the event's wap_url into the shared text.
        assertTrue(com.mivilia.standin.ScreenServer.shared(contest).getStringExtra(android.content.Intent.EXTRA_TEXT).contains("https://skill.example/1"));
        answer("skill_arc_digg", "{\"response\":\"arc_digg\",\"error\":\"0\",\"message\":\"Voted\"}");
        android.view.View post = com.mivilia.standin.Taps.shownRow(xlist(newest), 1);
        // Tapping the post's count area sends arc_digg for skill_arc_id 8, and once the reply
        // arrives the shown count must go from 4 to 5.
        tap(post.findViewById(R.id.rl_skil_number));
        await(() -> "5".equals(((android.widget.TextView) post.findViewById(R.id.skill_arc_jiqiao)).getText().toString()));
        assertEquals("5", ((android.widget.TextView) post.findViewById(R.id.skill_arc_jiqiao)).getText().toString());
        // takeRequest returns requests in the order sent, so after arc_new this one is the digg.
        assertEquals("8", server.takeRequest().query("skill_arc_id"));
        tab(contest, "排名");
        // No reply is queued for the 排名 tab; only its arc_top request is checked.
        assertEquals("arc_top", server.takeRequest().query("ac"));

        // Queued just before the 往期排名 tab opens, so it answers that tab's number_list request.
        server.enqueue(ok("{\"event_info\":{\"skill_rule_name\":\"Rules\"},\"list\":[{\"name\":\"Week 3\",\"number\":\"3\",\"day\":\"7\"}]}"));
        Activity past = tab(contest, "往期排名");
        final ListView ranks = (ListView) past.findViewById(R.id.listView1);
        assertTrue(rowShows(ranks, 0, "Week 3"));
        assertEquals("number_list", server.takeRequest().query("ac"));
        answer("skill_number_detail", ok("{\"event_info\":{\"skill_name\":\"Putting cup\"},\"skill_list\":[{\"skill_arc_id\":\"9\",\"realname\":\"Gu\"}]}"));
        // Tapping row 0 opens the week detail, which must receive that row's number 3 as an extra.
        tapRow(ranks, 0);
        Skill_Number_DetailActivity week = next(past, Skill_Number_DetailActivity.class);
        assertEquals("3", week.getIntent().getStringExtra("number"));
        assertTrue(rowShows(xlist(week), 0, "Gu"));
        tap(week, "分享");
        // Sharing from the week detail shows a dialog holding a share_qq button, unlike the
        // contest, whose share text is read from a shared intent.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.share_qq));
        tap(contest, "返回");
        assertTrue(contest.isFinishing());
    }

    @Test
    public void uploadNeedsSignInAndTheBallCountThenTheServiceSendsTheVideo() throws Exception {
        SkillListActivity contest = open(SkillListActivity.class, "jiqiaosai", "", "");
        tap(contest, "上传");
        // With no User.user, the upload tap sends the user to LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf((Activity) contest).getNextStartedActivity().getComponent().getClassName());

        User.user = new User_info();
        User.user.uid = 7;
        tap(contest, "上传");
        SkillUploadActivity upload = next(contest, SkillUploadActivity.class);
        // A real temp file gives Globals.pic_path a path that exists on disk.
        Globals.pic_path = File.createTempFile("putt", ".mp4").getPath();
        commit(upload);
        // With a video path but no ball count, commit must show the no_none_skill toast and start
        // no service.
        assertEquals(upload.getString(R.string.no_none_skill), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(upload).getNextStartedService());

        // Typing 12 as the ball count lets commit start SkillUploadService.
        type(upload, R.id.et_jiqiao_diuqiunumber, "12");
        commit(upload);
        Intent send = shadowOf(upload).getNextStartedService();
        assertEquals(SkillUploadService.class.getName(), send.getComponent().getClassName());

        answer("skill_arc_add", "{\"response\":\"arc_add\",\"error\":\"0\",\"message\":\"Uploaded\"}");
        // Runs the service's start command with flags 0 and startId 1 on the intent the upload
        // screen started.
        SkillUploadService service = Robolectric.buildService(SkillUploadService.class, send).create().startCommand(0, 1).get();
        AppServer.Request sent = server.takeRequest();
        while (sent != null && !"arc_add".equals(sent.query("ac"))) sent = server.takeRequest();
        assertEquals("12", sent.query("dianqiu"));
        assertEquals("7", sent.query("uid"));
        // The end of the upload is observed through the static Globals.json.
        await(() -> "123".equals(Globals.json));
        Intent[] shown = new Intent[1];
        await(() -> {
            // Drains every activity the service started and keeps the last DialogActivity one; its
            // msg must be the server's message Uploaded.
            for (Intent next; (next = shadowOf(service).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && DialogActivity.class.getName().equals(next.getComponent().getClassName())) shown[0] = next;
            }
            return shown[0] != null;
        });
        assertEquals("Uploaded", shown[0].getStringExtra("msg"));
    }

    /** The upload's picture comes from the album: a tap on it and on the album item start the pick. */
    @Test
    public void uploadPictureComesFromTheAlbum() throws Exception {
        User.user = new User_info();
        User.user.uid = 7;
        SkillListActivity contest = open(SkillListActivity.class, "jiqiaosai", "", "");
        tap(contest, "上传");
        SkillUploadActivity upload = next(contest, SkillUploadActivity.class);
        tap(upload, R.id.iv_jiaqiao_upload2);
        // Row 1 of the picture's chooser is the album item.
        tapRow(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getListView(), 1);
        boolean picked = false;
        // Checks every started-for-result intent; any one with ACTION_PICK passes.
        for (org.robolectric.shadows.ShadowActivity.IntentForResult next; (next = shadowOf(upload).getNextStartedActivityForResult()) != null; )
            picked |= Intent.ACTION_PICK.equals(next.intent.getAction());
        assertTrue(picked);
    }

    /** Taps the upload's commit; off wifi (as here) the screen asks first, and the user agrees. */
    private static void commit(SkillUploadActivity upload) {
        tap(upload, R.id.btn_jiqiao_commit);
        android.app.AlertDialog ask = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // Accepting the confirm dialog is what lets the commit go ahead.
        tap(ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // Idling runs posted work, so the toast or the started service is visible to the caller
        // when commit returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
