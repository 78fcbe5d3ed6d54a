/*
 * Every test here runs against the ScreenServer rule: it writes canned JSON answers under mod_ac
 * names, opens screens through the router or plain intents, taps them as a user would, then checks
 * what the screen shows and which query parameters reached the server. Each answer is written
 * before the step whose request needs it. detail() is the shared start for most tests: it answers
 * the detail of activity 88 and waits until the title is filled. The rule logs in user 9, so
 * requests are expected to carry login_uid 9.
 */
package com.mivilia.sumeractivity;

import android.app.Activity;
import android.content.Intent;
import android.widget.*;

import com.google.zxing.Result;
import com.lornenex.baselib.BaseApplication;
import com.mivilia.R;
import com.mivilia.standin.AppServer;
import com.mivilia.standin.ScreenServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.mivilia.standin.ScreenServer.*;
import static com.mivilia.standin.Taps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Summer activities: the detail the router opens, check-in by scan, comments, the entrants and the user's list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class SumerActivityTest {
    /**
     * Each test gets a fresh answer folder and server, with user 9 logged in; User.user is cleared
     * after the test.
     */
    @Rule
    public ScreenServer app = new ScreenServer().loggedIn();

    /**
     * comments becomes comment_count_number: "0" checks that the comment link stays shut, and "2"
     * lets it open. baoming_count_number '2' is what the entrants tests tap as "已报名2人". The wait
     * on the title is needed because the detail loads in the background, so taps made before it
     * would land on an empty page.
     */
    private SumerDetailActivity detail(String comments) throws Exception {
        app.answer("activity_activity_detail", ok("'detail_data':{'activity_info':{'activity_id':'88','activity_name':'Summer camp',"
                + "'qiandao_type':'1','is_show_qiandao':'Y','activity_is_apply':'Y','is_show_baoming_num':'Y','baoming_count_number':'2',"
                + "'comment_count_number':'" + comments + "'}}"));
        SumerDetailActivity page = ScreenServer.open(ScreenServer.route("activity_detail", "88"));
        TextView title = page.findViewById(R.id.activity_title);
        idleUntil(() -> title.getText().length() > 0);
        return page;
    }

    @Test
    public void detailFromTheRouterShowsTheActivity() throws Exception {
        SumerDetailActivity page = detail("2");
        assertEquals("Summer camp", text(page, R.id.activity_title));
        // request() skips requests with other ac values and takes the first activity_detail one;
        // if none came, it returns null and the next line fails.
        AppServer.Request asked = app.request("activity_detail");
        assertEquals("88", asked.query("activity_id"));
        assertEquals("9", asked.query("login_uid"));
    }

    @Test
    public void signUpPicksTheUserThenOpensTheForm() throws Exception {
        app.answer("baoming_baoming_select_user", ok("'data':[{'name':'me','list':[{'uid':'9','realname':'Wu','is_allow_baoming':'Y'}]}]"));
        SumerDetailActivity page = detail("2");
        assertEquals("9", app.request("baoming_select_user").query("login_uid"));
        // The tap is repeated inside idleUntil because the user list may come back after the
        // detail. One tap before that answer arrives would open no chooser, so the loop taps
        // again, up to 100 rounds.
        idleUntil(() -> {
            tap(page, "报名");
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return d != null && d.findViewById(R.id.ll_choose_player_myself) != null;
        });
        android.app.Dialog pick = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Wu", ((TextView) pick.findViewById(R.id.tv_choose_player_myself_name)).getText().toString());
        // The chooser row sits on its parent's card, which must be drawn with alpha 0xFF so the
        // page doesn't show through.
        opaque("the player choice", ((android.view.View) pick.findViewById(R.id.ll_choose_player_myself).getParent()).getBackground());
        tap(pick.findViewById(R.id.ll_choose_player_myself));
        Intent form = started(page, com.mivilia.iamhere.IAmHereApplyActivity.class);
        assertEquals("9", form.getStringExtra("uid"));
    }

    @Test
    public void scannedCodeIsSentAsTheCheckIn() throws Exception {
        app.answer("activity_activity_qiandao_add", said("checked in"));
        SumerDetailActivity page = detail("2");
        tap(page, "签到");
        // The request intent is kept so that receiveResult below can hand the scan's result back
        // to the page that asked for it.
        ShadowActivity.IntentForResult scanIntent = shadowOf(page).getNextStartedActivityForResult();
        SumerScanActivity scan = ScreenServer.open(scanIntent.intent);
        // handleDecode stands for a decoded QR code. The scan screen puts its text in the extra
        // erweima_content of its result intent.
        scan.handleDecode(new Result("QR-88-9", null, null, null), null);
        Intent result = shadowOf(scan).getResultIntent();
        assertEquals("QR-88-9", result.getStringExtra("erweima_content"));

        // Once the result arrives, the page sends qiandao_add. The toast "checked in" is the
        // message from said(), so waiting for it shows that the reply came back.
        shadowOf(page).receiveResult(scanIntent.intent, Activity.RESULT_OK, result);
        idleUntil(() -> "checked in".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("QR-88-9", app.request("activity_qiandao_add").query("erweima"));

        // A second scan is opened and left with the back label; the scan screen must finish
        // without a result.
        tap(page, "签到");
        SumerScanActivity again = ScreenServer.open(shadowOf(page).getNextStartedActivityForResult().intent);
        tap(again, "返回");
        assertTrue(again.isFinishing());
    }

    @Test
    public void theEntrantsListChecksInTheScannedCode() throws Exception {
        app.answer("activity_apply_list", ok("'list_data':{'login_data':{'login_uid':'9','is_qiandao':'Y'},'apply_data':[]}"));
        app.answer("activity_activity_qiandao_add", said("checked in"));
        SumerDetailActivity page = detail("2");
        tap(page, "已报名2人");
        Activity entrants = ScreenServer.follow(page);
        list(entrants, R.id.listview);
        tap(entrants, "签到");
        ShadowActivity.IntentForResult scanIntent = shadowOf(entrants).getNextStartedActivityForResult();
        SumerScanActivity scan = ScreenServer.open(scanIntent.intent);
        scan.handleDecode(new Result("QR-88-9", null, null, null), null);
        shadowOf(entrants).receiveResult(scanIntent.intent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        idleUntil(() -> "checked in".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("QR-88-9", app.request("activity_qiandao_add").query("erweima"));
    }

    @Test
    public void anEntrantsReplyWithoutListDataShowsNoneAndCheckInStartsNoScan() throws Exception {
        // ok("") is the bare envelope, with no list_data field. The list must come out empty, and
        // check-in must start no scan screen, so the loop drains every intent started for a
        // result.
        app.answer("activity_apply_list", ok(""));
        SumerDetailActivity page = detail("2");
        tap(page, "已报名2人");
        Activity entrants = ScreenServer.follow(page);
        assertEquals(0, rows(list(entrants, R.id.listview)));
        tap(entrants, "签到");
        for (ShadowActivity.IntentForResult next; (next = shadowOf(entrants).getNextStartedActivityForResult()) != null; )
            assertNotEquals(SumerScanActivity.class.getName(), next.intent.getComponent().getClassName());
    }

    @Test
    public void commentsOpenOnlyWhenThereAreSomeAndNewOnesArePosted() throws Exception {
        // With a count of 0, tapping the comment count starts no screen at all.
        SumerDetailActivity none = detail("0");
        tap(none, R.id.text_comment_num);
        assertNull(shadowOf(none).getNextStartedActivity());

        app.answer("activity_activity_comment_list", ok("'list_data':[{'comment_id':'1','comment_content':'fun'},"
                + "{'comment_id':'2','comment_content':'hot'}]"));
        app.answer("activity_activity_comment_add", said("posted"));
        SumerDetailActivity page = detail("2");
        tap(page, R.id.text_comment_num);
        Activity comments = ScreenServer.follow(page);
        assertEquals(2, rows(list(comments, R.id.xListView1)));
        // The answer is swapped before "查看更多" so the next page brings one row. Two rows plus one
        // gives the 3 awaited below.
        app.answer("activity_activity_comment_list", ok("'list_data':[{'comment_id':'3','comment_content':'cool'}]"));
        tap(comments, "查看更多");
        idleUntil(() -> rows(list(comments, R.id.xListView1)) == 3);
        // Tapping "cool" fails unless page 2's row is shown, laid out and reachable.
        tap(comments, "cool"); // page 2's row shows

        // Posting happens on the detail page itself: comment_num opens the input, then the typed
        // text is sent with "发布".
        tap(page, R.id.comment_num);
        type(page, R.id.editText, "see you");
        tap(page, "发布");
        idleUntil(() -> "posted".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("see you", app.request("activity_comment_add").query("comment_content"));
    }

    @Test
    public void entrantsAndTheUsersActivitiesAreListed() throws Exception {
        app.answer("activity_apply_list", ok("'list_data':{'login_data':{'login_uid':'9'},'apply_data':["
                + "{'name':'A','info':{'uid':'20','realname':'Wu'}},{'name':'B','info':{'uid':'21','realname':'Ma'}}]}"));
        SumerDetailActivity page = detail("2");
        tap(page, R.id.baoming_btn);
        assertEquals(2, rows(list(ScreenServer.follow(page), R.id.listview)));

        app.answer("activity_activity_list", ok("'list_data':[{'activity_id':'88','activity_name':'Summer camp'}]"));
        // The user's list is opened directly with uid 9, not through the router.
        Activity mine = ScreenServer.open(new Intent(BaseApplication.getContext(), SumerListActivity.class).putExtra("uid", "9"));
        assertEquals(1, rows(list(mine, R.id.xListView1)));
    }
}
