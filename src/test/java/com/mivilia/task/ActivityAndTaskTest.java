/*
 * Drives the activity and task screens under Robolectric against a server whose replies each test
 * sets by request name, with the signed-in user set up by the ScreenServer rule. activityDetail is
 * the shared starting point: it answers the detail request, opens ActivityDetailActivity for
 * activity 71 and waits for its title, so each activity test begins on a loaded detail screen. The
 * tests then tap from list to detail and on to sign-up, comments or the check-in scan, and from
 * task list to detail to sub-task scan. They check the started intents, the query values sent and
 * the toasts shown.
 */
package com.mivilia.task;

import android.app.Activity;
import android.content.Intent;
import android.widget.*;

import com.google.zxing.Result;
import com.lornenex.baselib.BaseApplication;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.standin.AppServer;
import com.mivilia.standin.ScreenServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.mivilia.standin.ScreenServer.*;
import static com.mivilia.standin.Taps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** Activities (list, detail, sign-up, comments, check-in by scan) and tasks (list, detail, scan). */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ActivityAndTaskTest {
    /**
     * A JUnit rule, so each test gets its own ScreenServer. The tests count on loggedIn() for a
     * signed-in user, and signUpNeedsALoginThenApplies clears User.user to reach the signed-out
     * path.
     */
    @Rule
    public ScreenServer app = new ScreenServer().loggedIn();

    /**
     * Returns the detail screen of activity 71 only after its title reads "Club day", which shows
     * the detail reply has reached the views.
     */
    private ActivityDetailActivity activityDetail() throws Exception {
        // The counts arrive as strings, as the server sends them; comment_count_number "4" is the
        // value the first test reads back from comment_num.
        app.answer("activity_activity_detail", ok("'detail_data':{'activity_info':{'activity_name':'Club day',"
                + "'activity_time':'May 1','activity_content':'<p>hi</p>','comment_count_number':'4','baoming_count_number':'12'}}"));
        // The id travels under the extra "task_id" even for an activity; the check-in test later
        // expects this "71" as the activity_id it sends.
        ActivityDetailActivity page = ScreenServer.open(new Intent(BaseApplication.getContext(), ActivityDetailActivity.class)
                .putExtra("task_id", "71"));
        TextView title = page.findViewById(R.id.title);
        // The load runs off the main thread, so the helper waits on the title text; returning
        // earlier would let callers read fields that are still empty.
        idleUntil(() -> "Club day".contentEquals(title.getText()));
        return page;
    }

    @Test
    public void activityListFromTheRouterOpensTheDetail() throws Exception {
        // Two rows with ids 71 and 72; the list must show both, and the first of them must map to
        // id 71.
        app.answer("activity_activity_list", ok("'list_data':[{'activity_id':'71','activity_name':'Club day'},"
                + "{'activity_id':'72','activity_name':'Night golf'}]"));
        // The list is reached through its route name, the way the app's router opens it, rather
        // than through a direct class intent.
        Activity list = ScreenServer.open(ScreenServer.route("activity_list", ""));
        ListView lv = list(list, R.id.xListView1);
        assertEquals(2, rows(lv));
        // Position 1 must open id 71, the first data row, so the positions this list's rows are
        // tapped at sit one above their index in list_data.
        tapRow(lv, 1);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ActivityDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("71", next.getStringExtra("task_id"));

        // Robolectric records the started intent without launching it, so the detail is opened
        // separately for the same id through activityDetail.
        ActivityDetailActivity page = activityDetail();
        assertEquals("4", text(page, R.id.comment_num));
    }

    @Test
    public void signUpNeedsALoginThenApplies() throws Exception {
        // Only the apply request gets an answer; the first tap must not reach it, because the user
        // is signed out then.
        app.answer("activity_activity_apply_add", said("signed up"));
        ActivityDetailActivity page = activityDetail();
        // Clearing the static User.user makes the screen treat the user as signed out, so 报名
        // starts LoginActivity instead of sending the apply request.
        User.user = null;
        tap(page, "报名");
        assertEquals("com.mivilia.LoginActivity", shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // Once signed in again, the same button sends the apply request, and the reply's message
        // "signed up" becomes a toast after the background reply arrives.
        ScreenServer.logIn();
        tap(page, "报名");
        idleUntil(() -> "signed up".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("signed up", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPublishedCommentLeavesNoLoadingDialogOverTheScreen() throws Exception {
        app.answer("activity_activity_comment_add", said("comment added"));
        ActivityDetailActivity page = activityDetail();
        // 评论 opens a write dialog; its edit box is found by walking the dialog's decor view with
        // findEdit.
        tap(page, "评论");
        android.app.Dialog write = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        type(findEdit(write.getWindow().getDecorView()), "Nice day");
        tap(write.getWindow().getDecorView(), "发布");
        idleUntil(() -> "comment added".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("comment added", ShadowToast.getTextOfLatestToast());
        // Every dialog Robolectric recorded as shown, the write dialog and any busy dialog
        // included, must be closed once the reply's toast is up.
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            assertFalse(d + " still shows over the screen", d.isShowing());
    }

    /**
     * Depth-first search for the first EditText under v, in child order. It returns v itself when
     * v is one, and null when the subtree has none; views that are not ViewGroups end the
     * recursion.
     */
    private static EditText findEdit(android.view.View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = findEdit(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        return null;
    }

    @Test
    public void commentsOfTheActivityAreListed() throws Exception {
        app.answer("activity_activity_comment_list", ok("'list_data':[{'comment_content':'great','user_realname':'Wu'}]"));
        ActivityDetailActivity page = activityDetail();
        // Tapping the comment count opens the comments screen, and follow hands back the screen
        // that the detail started.
        tap(page, R.id.comment_num);
        Activity comments = ScreenServer.follow(page);
        assertEquals(1, rows(list(comments, R.id.xListView1)));
    }

    @Test
    public void checkInScanSendsTheScannedUserAndRefusesOtherCodes() throws Exception {
        // Six applicants, with login_data.uid_is_activity set to 'Y'; the applicant list must hold
        // all six.
        app.answer("activity_activity_apply_newlist", ok("'list_data':{'login_data':{'uid_is_activity':'Y'},"
                + "'apply_data':[{'uid':'20','realname':'Wu'},{'uid':'21','realname':'Ma'},{'uid':'22','realname':'Li'},"
                + "{'uid':'23','realname':'Xu'},{'uid':'24','realname':'He'},{'uid':'25','realname':'Lu'}]}"));
        app.answer("activity_activity_qiandao_add", ok(""));
        ActivityDetailActivity detail = activityDetail();
        // button2 on the detail leads to the applicant list.
        tap(detail, R.id.button2);
        ActivityApplyListActivity applied = ScreenServer.follow(detail);
        assertEquals(6, list(applied, R.id.listView1).getAdapter().getCount());
        // The check-in scan screen is reached after two taps on more, and follow returns it.
        tap(applied, R.id.more);
        tap(applied, R.id.more);
        ActivityQiandaoAddActivity scan = ScreenServer.follow(applied);

        // A code that is not a uid is refused with the invalid-code string resource as a toast.
        scan.handleDecode(new Result("not-a-user", null, null, null), null);
        assertEquals(scan.getString(R.string.friendlistaddfocusscan_wuxiao_erweima), ShadowToast.getTextOfLatestToast());
        // "20" is the first applicant's uid. The scan sends activity 71 and to_uid 20 to the
        // check-in request, shows the success string and finishes, so the test waits for
        // isFinishing before it reads the request.
        scan.handleDecode(new Result("20", null, null, null), null);
        idleUntil(scan::isFinishing);
        AppServer.Request asked = app.request("activity_qiandao_add");
        assertEquals("71", asked.query("activity_id"));
        assertEquals("20", asked.query("to_uid"));
        assertEquals(scan.getString(R.string.activity_qiandao_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailsWithoutTheirInfoKeepTheScreenOpen() throws Exception {
        // Both detail replies carry an empty detail_data, with no task_info and no activity_info.
        app.answer("task_task_detail", ok("'detail_data':{}"));
        app.answer("activity_activity_detail", ok("'detail_data':{}"));
        // Type.task selects the task variant, whose title stays the fixed "任务" when no task info
        // arrives.
        TaskDetailActivity task = ScreenServer.open(new Intent(BaseApplication.getContext(), TaskDetailActivity.class)
                .putExtra("task_id", "5").putExtra("type", TaskDetailActivity.Type.task));
        ActivityDetailActivity activity = ScreenServer.open(new Intent(BaseApplication.getContext(), ActivityDetailActivity.class)
                .putExtra("task_id", "71"));
        // Waits until the pending requests have loaded, then drains the main looper so the reply
        // handlers run before the checks.
        idleUntil(ScreenServer::loaded);
        shadowOf(getMainLooper()).idle();
        assertEquals("任务", text(task, R.id.title));
        // Neither screen may finish itself because its info is missing.
        assertFalse(task.isFinishing() || activity.isFinishing());
    }

    @Test
    public void taskListFromTheRouterOpensTheDetailAndItsScan() throws Exception {
        app.answer("task_task_list", ok("'list_data':[{'task_id':'5','task_name':'Find the flags'}]"));
        app.answer("task_task_detail", ok("'detail_data':{'task_info':{'task_name':'Find the flags','task_content':'go'},"
                + "'sub_list':[{'task_sub_id':'s1','task_sub_name':'Flag 1'},{'task_sub_id':'s2','task_sub_name':'Flag 2'}]}"));
        app.answer("task_task_log_add", said("found"));
        Activity list = ScreenServer.open(ScreenServer.route("task_list", ""));
        ListView lv = list(list, R.id.xListView1);
        assertEquals(1, rows(lv));
        // As in the activity list, position 1 is the only task, id 5.
        tapRow(lv, 1);
        TaskDetailActivity detail = ScreenServer.follow(list);
        // onCreate and onResume each load the detail and set a new adapter: the rows to press are the last one's
        idleUntil(ScreenServer::loaded);
        shadowOf(getMainLooper()).idle();
        ListView subs = list(detail, R.id.listview);
        assertEquals("go", text(detail, R.id.content));
        assertEquals(2, subs.getAdapter().getCount());

        // Here position 1 is the second sub task, s2, so in this list positions match sub_list
        // indices.
        tapRow(subs, 1);
        // The scan is started for a result and carries the one sub-task id it will accept.
        Intent scanIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals("s2", scanIntent.getStringExtra("task_sub_id"));
        TaskSubScanActivity scan = ScreenServer.open(scanIntent);
        // A code for another sub task, s1, is refused with the 无效二维码 toast.
        scan.handleDecode(new Result("s1", null, null, null), null);
        assertEquals("无效二维码", ShadowToast.getTextOfLatestToast());
        // The matching code s2 sends the log request. Its reply message "found" is toasted, and
        // the scan sets the result extra pos to 1, the tapped row, then finishes.
        scan.handleDecode(new Result("s2", null, null, null), null);
        idleUntil(scan::isFinishing);
        assertEquals("found", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(scan).getResultIntent().getIntExtra("pos", 0));
        assertTrue(scan.isFinishing());

        // Row 0 opens a scan as well, and its 返回 button just finishes it.
        tapRow(subs, 0);
        TaskSubScanActivity back = ScreenServer.open(shadowOf(detail).getNextStartedActivityForResult().intent);
        tap(back, "返回");
        assertTrue(back.isFinishing());
    }
}
