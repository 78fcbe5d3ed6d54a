/*
 * Tests the personal centre, which each test reaches from the member's own cover through
 * openCentre: the vote types and cover votes, the member's articles, the ad dots and friend circle
 * tabs, the settings with cover history and password change, and a new cover through its preview.
 * As in the message tests, a reply is queued before each action that fetches data, and the sent
 * request is checked afterwards. Two tests build their screens directly: one builds the person
 * settings page, the other hosts the article list fragment in a plain activity.
 */
package com.mivilia.cover.personcenter;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.RouteCase;
import com.mivilia.cover.CoverHistoryActivity;
import com.mivilia.cover.CoverSettingActivity;
import com.mivilia.cover.CoverSettingPreviewActivity;
import com.mivilia.cover.ScreenTest;
import com.mivilia.cover.article.CoverArticleListActivity;
import com.mivilia.cover.friendcircle.FriendCircleActivity;
import com.mivilia.cover.friendcircle.FriendCircleSuperActivity;
import com.mivilia.cover.CoverActivity;
import com.mivilia.cover.personsetting.CoverPersonSettingActivity;
import com.mivilia.cover.vote.CoverVoteActivity;
import com.mivilia.cover.vote.CoverVoteFengmianActivity;
import com.mivilia.cover.vote.CoverVoteFengmianDetailActivity;
import com.mivilia.setting.PersonSettingActivity;
import com.mivilia.standin.AppServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.mivilia.standin.Taps.shownRow;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.tapRow;
import static com.mivilia.standin.Taps.type;

/** The personal centre, opened from the member's own cover page: votes, its articles, its settings with cover history (查看封面), a new cover. */
public class CoverPersonCenterTest extends ScreenTest {

    /**
     * Queues two ads (action ids 9 and 10) for the centre's ad request, opens the centre with
     * button3 from the member's own cover, and checks that the request used mod=ad. The second
     * ad's id, 10, is what the dots test expects to open.
     */
    private CoverPersonCenterActivity openCentre() throws Exception {
        CoverActivity cover = openOwnCover();
        server.enqueue("{\"response\":\"ad_new_user\",\"error\":\"0\",\"message\":\"\",\"data\":["
                + "{\"ad_action\":\"news_detail\",\"ad_action_id\":\"9\"},{\"ad_action\":\"news_detail\",\"ad_action_id\":\"10\"}]}");
        tap(cover, R.id.button3);
        CoverPersonCenterActivity centre = next(cover, CoverPersonCenterActivity.class);
        assertEquals("ad", takeRequest("ad_new_user_list").query("mod"));
        return centre;
    }

    @Test
    public void voteForACover() throws Exception {
        CoverPersonCenterActivity centre = openCentre();
        // Only the type keyed "fengmian" opens a cover list. The other type, in row 1, gives the
        // weidingyitoupiao toast instead.
        server.enqueue("{\"response\":\"vote_type_list\",\"error\":\"0\",\"message\":\"\",\"list_data\":["
                + "{\"vote_type_id\":3,\"vote_type_name\":\"Best cover\",\"vote_type_key\":\"fengmian\"},"
                + "{\"vote_type_id\":4,\"vote_type_name\":\"Other\",\"vote_type_key\":\"club\"}]}");
        tap(centre, "投票");
        CoverVoteActivity types = next(centre, CoverVoteActivity.class);
        ListView list = (ListView) types.findViewById(R.id.listView1);
        waitFor(() -> list.getAdapter() != null);
        // The uid is that of the logged-in member, 7.
        assertEquals("7", server.takeRequest().query("uid"));
        tapRow(list, 1);
        assertEquals(types.getString(R.string.weidingyitoupiao), ShadowToast.getTextOfLatestToast());

        server.enqueue("{\"response\":\"get_vote_list\",\"error\":\"0\",\"message\":\"\",\"list_data\":["
                + "{\"log_id\":81,\"realname\":\"Han Meimei\",\"vote_number\":\"12\"}]}");
        // This list has no header, so row 0 is the first vote type, and it sends vote_type_id 3.
        tapRow(list, 0);
        CoverVoteFengmianActivity covers = next(types, CoverVoteFengmianActivity.class);
        ListView coverList = (ListView) covers.findViewById(R.id.XListView1);
        waitFor(() -> coverList.getAdapter() != null && coverList.getAdapter().getCount() > 2);
        assertEquals("3", server.takeRequest().query("vote_type_id"));
        TextView title = (TextView) covers.findViewById(R.id.title);
        assertEquals("Best cover", title.getText().toString());
        // A height above zero shows that the title is laid out and visible, not only set.
        assertTrue("title is " + title.getHeight() + " px high", title.getHeight() > 0);
        View row = shownRow(coverList, 1);
        assertEquals("Han Meimei", ((TextView) row.findViewById(R.id.title1)).getText().toString());
        assertEquals(View.GONE, covers.findViewById(R.id.release).getVisibility());
        // These are the ids of the 更多 dialog's views, and none of them may be part of this list's
        // layout.
        for (int dialogs : new int[] {R.id.cancel, R.id.focus, R.id.homepage, R.id.message}) // the 更多 dialog's, which this list has not
            assertNull(covers.findViewById(dialogs));

        // The row's back1 opens the detail for that row. Voting there sends the row's log_id, 81,
        // as fengmian_id.
        tap(row.findViewById(R.id.back1));
        CoverVoteFengmianDetailActivity detail = next(covers, CoverVoteFengmianDetailActivity.class);
        server.enqueue("{\"response\":\"add_user_vote\",\"error\":\"0\",\"message\":\"voted\"}");
        tap(detail, "投票");
        assertEquals("81", server.takeRequest().query("fengmian_id"));
    }

    @Test
    public void articlesListTheMembersOwn() throws Exception {
        CoverPersonCenterActivity centre = openCentre();
        server.enqueue("{\"response\":\"friend_arc_list\",\"error\":\"0\",\"message\":\"\",\"list_data\":["
                + "{\"blogid\":40,\"title\":\"Swing basics\"},{\"blogid\":41,\"title\":\"Putting\"}]}");
        CoverArticleListActivity articles = articles(centre, "文章", "7", "Li Lei");
        ListView list = (ListView) articles.findViewById(R.id.xlistview);
        // Row 0 is the header, so row 2 is the second article, with blogid 41.
        tapRow(list, 2);
        assertEquals(41, shadowOf(articles).getNextStartedActivity().getIntExtra("blogid", 0));
    }

    @Test
    public void adsTurnByTheirDotsAndFriendCircleShowsEachTab() throws Exception {
        CoverPersonCenterActivity centre = openCentre();
        android.widget.RadioGroup dots = (android.widget.RadioGroup) centre.findViewById(R.id.radioGroup1);
        // The group holds one dot per ad, so the two queued ads give two dots.
        waitFor(() -> dots.getChildCount() == 2); // a dot an ad
        // Picking the second dot turns the gallery to the second ad. Tapping the gallery then
        // opens it with ad_action_id 10 passed as blogid.
        tap(dots.getChildAt(1));
        tap(centre.findViewById(R.id.gallery));
        assertEquals(10, shadowOf(centre).getNextStartedActivity().getIntExtra("blogid", 0));
        tap(centre, "好友");
        FriendCircleActivity circle = next(centre, FriendCircleActivity.class);
        // Each of the three tabs must hold a FriendCircleSuperActivity.
        for (String word : new String[] {"全部", "关注", "我的"})
            assertEquals(FriendCircleSuperActivity.class, RouteCase.tab(circle, word).getClass());
    }

    @Test
    public void settingsOpenCoverHistory() throws Exception {
        CoverPersonCenterActivity centre = openCentre();
        server.enqueue("{\"response\":\"get_user_fengmian_log_list\",\"error\":\"0\",\"message\":\"\",\"list_data\":["
                + "{\"log_id\":5,\"fengmian_addtime\":\"2026-05-01\"},{\"log_id\":6,\"fengmian_addtime\":\"2026-06-01\"}]}");
        tap(centre, "个人设置");
        CoverPersonSettingActivity settings = next(centre, CoverPersonSettingActivity.class);
        tap(settings, "查看封面");
        // "取消" only closes the dialog. The second "查看封面" below opens it again to reach "封面历史".
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tap(settings, "查看封面");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "封面历史");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        CoverHistoryActivity history = next(settings, CoverHistoryActivity.class);
        ListView list = (ListView) history.findViewById(R.id.xListView1);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        assertEquals("7", server.takeRequest().query("uid"));
        // Row 1 shows the time of the second history entry, log_id 6.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("2026-06-01", ((TextView) row.findViewById(R.id.time2)).getText().toString());
        // 修改密码, from the settings and from 账号, opens the password change
        tap(settings, "修改密码");
        com.mivilia.setting.ChangepwdActivity change = next(settings, com.mivilia.setting.ChangepwdActivity.class);
        assertEquals(change.getString(R.string.modify_password), ((TextView) change.findViewById(R.id.tv_change_title)).getText().toString());
        tap(settings, "账号");
        android.app.Activity account = next(settings, com.mivilia.cover.PersonAccount.CoverPersonAccountActivity.class);
        tap(account, "修改密码");
        change = next(account, com.mivilia.setting.ChangepwdActivity.class);
        assertEquals(change.getString(R.string.modify_password), ((TextView) change.findViewById(R.id.tv_change_title)).getText().toString());
    }

    @Test
    public void newCoverNeedsTitleThenUploads() throws Exception {
        CoverPersonCenterActivity centre = openCentre();
        tap(centre, "查看封面");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "封面设置");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        CoverSettingActivity setting = next(centre, CoverSettingActivity.class);
        // Saving with an empty title only shows the coversetting_title_no_null toast and starts no
        // screen.
        tap(setting, setting.getString(R.string.a05_save));
        assertEquals(setting.getString(R.string.coversetting_title_no_null), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(setting).getNextStartedActivity());

        type(setting, R.id.editText1, "Spring");
        type(setting, R.id.editText2, "First round");
        tap(setting, R.id.radio0);
        tap(setting, setting.getString(R.string.a05_save));
        CoverSettingPreviewActivity preview = next(setting, CoverSettingPreviewActivity.class);
        server.enqueue("{\"response\":\"set_user_fengmian\",\"error\":\"0\",\"message\":\"saved\"}");
        // Saving in the preview sends set_user_fengmian with the typed title in its body, and the
        // preview then closes.
        tap(preview, "保存");
        AppServer.Request sent = server.takeRequest();
        assertEquals("set_user_fengmian", sent.query("ac"));
        assertTrue(sent.body, sent.body.contains("Spring"));
        waitFor(preview::isFinishing);
    }

    @Test
    public void personSettingsSendThePushChoiceWithTheProfile() throws Exception {
        login(7);
        // The profile fields are filled so that the form has values to send.
        com.mivilia.User.user.username = "Li Lei";
        com.mivilia.User.user.email = "li@example.com";
        com.mivilia.User.user.chadian = "12";
        // no screen of the app opens this one (the manifest lists it): it is built as Android would
        PersonSettingActivity page = Robolectric.buildActivity(PersonSettingActivity.class).setup().get();
        tap(page, "接收推送");
        server.enqueue("{\"response\":\"update_member_info\",\"error\":\"0\",\"message\":\"saved\"}");
        tap(page, "保存");
        AppServer.Request sent = takeRequest("update_member_info");
        // The body is multipart. The is_path part carries one character, Y, after "接收推送" was
        // tapped.
        assertTrue(sent.body, sent.body.contains("is_path\"\r\nContent-Length: 1\r\n\r\nY"));
    }
    @Test
    public void deletingAnArticleFromTheArticleListDeletesItOnce() throws Exception {
        login(7);
        server.enqueue("{\"response\":\"friend_arc_list\",\"error\":\"0\",\"message\":\"\",\"list_data\":["
                + "{\"blogid\":40,\"title\":\"Swing basics\"}]}");
        // no screen of the app shows this list: it is put in a plain screen with its intent
        android.support.v4.app.FragmentActivity host = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        CoverArticleListFragment f = new CoverArticleListFragment();
        f.setIntent(new android.content.Intent().putExtra("uid", "7").putExtra("name", "Li Lei").putExtra("delete", true));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        android.widget.ImageView delete = (android.widget.ImageView) f.getView().findViewById(R.id.delete);
        ListView list = (ListView) f.getView().findViewById(R.id.XListView1);
        // A count of 3 is the header, the one article and the footer.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertEquals("7", takeRequest("friend_arc_list").query("uid"));
        // the page's own delete (under the list) is given room, a picture and the first article's tag, as a row's has
        list.setLayoutParams(new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, 200));
        delete.setImageResource(android.R.drawable.ic_delete);
        // Tag 0 stands for the first article's position, so the delete sends blogid 40.
        delete.setTag(0);
        // A second reply is queued so that a duplicate delete would get an answer and change the
        // list, rather than go unseen.
        server.enqueue("{\"response\":\"news_delete\",\"error\":\"0\",\"message\":\"deleted\"}");
        server.enqueue("{\"response\":\"news_delete\",\"error\":\"0\",\"message\":\"deleted\"}");
        tap(delete);
        tap(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        assertEquals("40", takeRequest("news_delete").query("blogid"));
        waitFor(() -> "deleted".equals(ShadowToast.getTextOfLatestToast()));
        // The wait and the idle main looper let any second delete's reply be handled before the
        // rows are counted.
        Thread.sleep(500); // a second delete, if one was sent, comes back
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Only the header and footer remain, so the article was removed once.
        assertEquals(2, list.getAdapter().getCount()); // the header and footer
    }
}
