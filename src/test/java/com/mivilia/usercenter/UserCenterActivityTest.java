/*
 * Drives the user centre and the pages it leads to under Robolectric, against replies registered
 * per request key and read back with request(name). Most tests open uid 42's centre through the
 * router's user_space action with openCentre, which extends a fixed user_data JSON. They then tap
 * a button, build the started activity from the captured intent, and check both the request it
 * sent and what it shows. Tests that edit, delete or add log in as 42 first, and the order-list
 * tests point Method at a local MockWebServer whose dispatcher echoes the order_status query.
 * Pages that load asynchronously are awaited with waitFor before any assertion.
 */
package com.mivilia.usercenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TableRow;
import android.widget.TextView;

import com.mivilia.LoginActivity;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.alipay.OrderListActivity;
import com.mivilia.bobao.BoBaoBigPhotoActivity;
import com.mivilia.cover.coach.CoachClassRecordAddActivity;
import com.mivilia.cover.message.CoverMessageActivity;
import com.mivilia.cover.card.HistoryQiuyuanDetailActivityNew;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.standin.AppServer;
import com.mivilia.standin.ScreenServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static com.mivilia.standin.Taps.drag;
import static com.mivilia.standin.Taps.shownRow;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.tapRow;
import static com.mivilia.standin.Taps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user centre, opened by the router's "user_space" action, and the profile pages its buttons open. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterActivityTest extends UserCenterServerTest {
    /**
     * CENTRE is left open on purpose: openCentre appends any extra user_data fields, then the
     * three braces that close user_data, data and the whole reply. user_show is the summary text
     * later expected on the summary and introduction pages, and biaoxian_max_num is zero.
     */
    static final String CENTRE = "{\"response\":1,\"error\":0,\"message\":\"\",\"data\":{\"user_data\":{\"uid\":\"42\","
            + "\"realname\":\"张三\",\"user_type_name\":\"球员\",\"user_type\":\"1\",\"user_role\":\"1\","
            + "\"user_show\":\"十年球龄\",\"biaoxian_max_num\":\"0\"";

    /** Opens uid 42's centre through the router and waits for the server's profile. */
    UserCenterActivity openCentre() throws Exception {
        return openCentre("");
    }

    /** The same, with more fields of user_data (",\"key\":value..."). */
    UserCenterActivity openCentre(String more) throws Exception {
        // With more empty the reply ends '"biaoxian_max_num":"0"}}}'. With more =
        // ',"is_show_coach":"Y"' it ends '"0","is_show_coach":"Y"}}}'. The reply is registered
        // before the centre is built because its profile request goes out during setup.
        answer("user_center_index", CENTRE + more + "}}}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Going through FocusLink rather than building the intent by hand checks that user_space
        // maps uid 42 to this activity. The intent is taken from the throwaway activity's record
        // of started activities.
        FocusLink.focus_link(from, "user_space", "42", "");
        Intent started = shadowOf(from).getNextStartedActivity();
        final UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class, started).setup().get();
        // The name is filled only once the reply has been parsed, so after this wait every read
        // sees the server's profile.
        waitFor(() -> "张三".equals(text(centre, R.id.name)));
        return centre;
    }

    @Test
    public void showsTheProfileTheServerSent() throws Exception {
        UserCenterActivity centre = openCentre();
        // The index request's mod and to_uid show that the centre asked the user_center module for
        // uid 42's profile.
        AppServer.Request asked = request("index");
        assertEquals("user_center", asked.query("mod"));
        assertEquals("42", asked.query("to_uid"));
        assertEquals("张三", text(centre, R.id.name));
        assertEquals("球员", text(centre, R.id.user_type_name));
    }

    /** A points board group that holds no entries is shown with dashes. */
    @Test
    public void pointsBoardShowsAGroupWithoutEntries() throws Exception {
        // data_2019 holds two groups: the first has one entry (U12, score 30) and the second is an
        // empty array. The board must still draw two rows.
        UserCenterActivity centre = openCentre(",\"is_show_jifenbang\":\"Y\",\"jifenbang_rank\":{\"data_2019\":[[{\"group\":\"U12\",\"score\":\"30\"}],[]]}");
        android.support.v7.widget.RecyclerView board = centre.findViewById(R.id.rv_qingshao_jifenbang);
        // The recycler lays out its rows after the reply has been handled, so the test waits for
        // both children before reading them.
        waitFor(() -> board.getChildCount() == 2);
        assertEquals("U12", ((TextView) board.getChildAt(0).findViewById(R.id.tv_top0)).getText().toString());
        assertEquals("-", ((TextView) board.getChildAt(1).findViewById(R.id.tv_top0)).getText().toString());
    }

    /** The owner edits the summary; an empty one is refused with a message and only the typed text is sent. */
    @Test
    public void summaryIsSavedByItsOwner() throws Exception {
        // Logged in as 42, the same uid as the profile, so the viewer is its owner.
        login(42);
        UserCenterActivity centre = openCentre();
        tap(centre, R.id.relative_jianjie);
        PersonalOrOrgSummaryActivity summary = Robolectric.buildActivity(PersonalOrOrgSummaryActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        EditText content = (EditText) summary.findViewById(R.id.et_content);
        assertEquals("十年球龄", content.getText().toString());
        // Two spaces count as empty and the save is refused with the toast. The save reply is
        // registered only afterwards, for the real save.
        type(content, "  ");
        tap(summary, R.id.save);
        assertEquals("请输入简介！", ShadowToast.getTextOfLatestToast());
        answer("user_center_save_personal_perfile", "{\"response\":1,\"error\":\"0\",\"message\":\"已保存\"}");
        type(content, "二十年球龄");
        tap(summary, R.id.save);
        // The save request is read first; the page then finishes once the reply has been handled.
        // field_value carries the new text and uid the owner.
        AppServer.Request saved = request("save_personal_perfile");
        waitFor(() -> summary.isFinishing());
        assertEquals("二十年球龄", saved.query("field_value"));
        assertEquals("42", saved.query("uid"));
        assertTrue(summary.isFinishing());
    }

    @Test
    public void selfIntroductionShowsTheProfileText() throws Exception {
        UserCenterActivity centre = openCentre();
        tap(centre, R.id.tv_coach_jianjie);
        SelfIntroduceActivity intro = Robolectric.buildActivity(SelfIntroduceActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        assertEquals("十年球龄", text(intro, R.id.introduce));
    }

    @Test
    public void gradingRecordsListTheTestsOfTheUser() throws Exception {
        // Two grading records, both with empty lists and is_show_look_zs N. A count of 2 checks
        // one row per record.
        answer("fancy_golf_space_jinneg_ceping", "{\"response\":1,\"error\":0,\"message\":\"\",\"data\":{\"list_data\":["
                + "{\"zs_id\":\"1\",\"dengji_name\":\"三级\",\"dengji_name_color\":\"ff0000\",\"is_show_look_zs\":\"N\",\"list\":[]},{\"zs_id\":\"2\",\"dengji_name\":\"二级\",\"dengji_name_color\":\"00ff00\",\"is_show_look_zs\":\"N\",\"list\":[]}]}}");
        UserCenterActivity centre = openCentre();
        tap(centre, R.id.tv_sport_dengji_cn);
        UserGradecepingActivity grading = Robolectric.buildActivity(UserGradecepingActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        // The grading page asks for the same to_uid the centre was opened for.
        assertEquals("42", request("space_jinneg_ceping").query("to_uid"));
        final ListView records = (ListView) grading.findViewById(R.id.listview);
        waitFor(() -> records.getAdapter() != null);
        assertEquals(2, records.getAdapter().getCount());
    }

    @Test
    public void performanceListsRanksAndStatistics() throws Exception {
        // biaoxian_data fills listView1 with one row and tongji_data fills listView2 with two.
        // Both come from this one reply, so listView1 is read after waiting on listView2.
        answer("user_center_biaoxian", "{\"response\":1,\"error\":\"0\",\"message\":\"\",\"data\":{\"user_data\":{\"uid\":\"42\"},"
                + "\"biaoxian_data\":[{\"name\":\"年度\",\"niandu\":\"2026\",\"total\":\"3\"}],"
                + "\"tongji_data\":[{\"name\":\"推杆\",\"score\":\"30\",\"rank\":\"5\"},{\"name\":\"开球\",\"score\":\"40\",\"rank\":\"2\"}]}}");
        // Both tongji flags are set in user_data for this page to be reached through
        // btn_jishubaogao.
        UserCenterActivity centre = openCentre(",\"is_show_tongji\":\"Y\",\"is_show_tongji_btn\":\"Y\"");
        tap(centre, R.id.btn_jishubaogao);
        UsercenterBiaoxianActivity performance = Robolectric.buildActivity(UsercenterBiaoxianActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        final ListView statistics = (ListView) performance.findViewById(R.id.listView2);
        waitFor(() -> statistics.getAdapter() != null);
        assertEquals("42", request("biaoxian").query("uid"));
        assertEquals(1, ((ListView) performance.findViewById(R.id.listView1)).getAdapter().getCount());
        assertEquals(2, statistics.getAdapter().getCount());
    }

    /** The sponsor page lists the logos the server sent; only the owner may manage them. */
    @Test
    public void sponsorsOfTheUserAreListed() throws Exception {
        // One sponsor with empty logo fields. No login precedes this test, so the viewer is not
        // the owner, and txt_tube, which the owner's test taps to add a sponsor, must be gone.
        answer("sponsor_sponsor_list", "{\"response\":1,\"error\":\"0\",\"message\":\"\",\"data\":["
                + "{\"zanzhushang_id\":\"7\",\"zanzhushang_logo\":\"\",\"zanzhushang_logo_big\":\"\"}]}");
        UserCenterActivity centre = openCentre(",\"is_show_zanzhushang\":\"Y\"");
        tap(centre, R.id.tv_zanshu_cn);
        NewSponsorActivity sponsors = Robolectric.buildActivity(NewSponsorActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        final GridView grid = (GridView) sponsors.findViewById(R.id.gridView);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals("42", request("sponsor_list").query("uid"));
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals(View.GONE, sponsors.findViewById(R.id.txt_tube).getVisibility());
    }

    /** Sponsor logos size their own strip; an empty sponsor list hides that strip and leaves the coaches shown. */
    @Test
    public void sponsorStripIsSizedOrHiddenApartFromTheCoaches() throws Exception {
        // One sponsor picture gives the strip an explicit height. MATCH_PARENT and WRAP_CONTENT
        // are the negative constants -1 and -2, so '>= 0' shows a computed size was set.
        UserCenterActivity centre = openCentre(",\"is_show_zanzhushang\":\"Y\",\"zanzhushang_data\":[\"a.png\"]");
        assertTrue(centre.findViewById(R.id.hListView_zanzhu_photo).getLayoutParams().height >= 0);
        // A second centre with one coach and an empty sponsor list. Hiding the sponsor strip must
        // leave the coach list visible.
        centre = openCentre(",\"is_show_my_coach_uids\":\"Y\",\"my_coach_uids_list\":[{\"uid\":\"9\",\"realname\":\"李四\"}],"
                + "\"is_show_zanzhushang\":\"Y\",\"zanzhushang_data\":[]");
        assertEquals(View.VISIBLE, centre.findViewById(R.id.hListView_tuijian_coach).getVisibility());
        assertEquals(View.GONE, centre.findViewById(R.id.hListView_zanzhu_photo).getVisibility());
    }

    /** "participation" opens uid 42's entries; the tab with this word. */
    UCMyEntryActivity entries(String tab) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FocusLink.focus_link(from, "participation", "42", "");
        UCMyEntryHomeActivity home = Robolectric.buildActivity(UCMyEntryHomeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        return (UCMyEntryActivity) com.mivilia.RouteCase.tab(home, tab);
    }

    /** "participation" opens the user's entries on the competition tab, listing what the server sent. */
    @Test
    public void myEntriesListTheCompetitionsEntered() throws Exception {
        login(42);
        // One competition entry. The list request carries the logged-in uid as login_uid, which is
        // why the test logs in first.
        answer("baoming_my_baoming_list", "{\"response\":\"1\",\"error\":\"0\",\"message\":\"\",\"data\":{\"list_data\":["
                + "{\"event_id\":\"9\",\"event_name\":\"春季公开赛\",\"event_time\":\"2026-03-01\",\"event_city\":\"上海\","
                + "\"baoming_status_name\":\"已报名\",\"baoming_status_color\":\"ff0000\"}]}}");
        UCMyEntryActivity entries = entries("赛事");
        final ListView list = (ListView) entries.findViewById(R.id.xlv_content);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("42", request("my_baoming_list").query("login_uid"));
        // The list wraps its adapter with added views, so the count is taken from the wrapped
        // adapter: exactly the one entry sent.
        assertEquals(1, ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount());
    }

    /** Each tab's 查看更多 brings page 2, whose rows follow page 1's and open their own page. */
    @Test
    public void myEntriesLoadTheirNextPage() throws Exception {
        login(42);
        // Each row holds the tab label, the reply key prefix, the request name, the extra a tapped
        // row starts with, and a page template. The template's two %d take the page number for the
        // id and the name: page 1 gives U1 and 第1次考核, page 2 gives U2 and 第2次考核.
        String[][] tabs = {
                {"赛事", "baoming", "my_baoming_list", "event_id", "{\"data\":{\"list_data\":[{\"event_id\":\"U%d\",\"event_name\":\"第%d次考核\",\"order_status\":\"1\"}]}}"},
                {"活动", "activity", "activity_list", "activity_id", "{\"list_data\":[{\"activity_id\":\"U%d\",\"activity_name\":\"第%d次考核\",\"pay_status\":\"1\"}]}"},
                {"等级", "dengji", "my_baoming_dengji_list", "unit_id", "{\"data\":{\"list_data\":[{\"unit_id\":\"U%d\",\"unit_name\":\"第%d次考核\","
                        + "\"baoming_pay_status\":\"1\",\"status_value\":\"已报名\",\"status_value_color\":\"ff0000\"}]}}"}};
        for (String[] tab : tabs) {
            // Each template starts with '{', which substring(1) drops so the envelope fields come
            // first. For example, page 1 of 赛事 becomes
            // '{"response":1,"error":0,"message":"","data":{"list_data":[…U1…]}}'. The 活动 tab
            // keeps list_data at the top level; the other two nest it under data.
            String page = "{\"response\":1,\"error\":0,\"message\":\"\"," + tab[4].substring(1);
            // The reply key joins the prefix and the request name, for example
            // baoming_my_baoming_list.
            answer(tab[1] + "_" + tab[2], String.format(page, 1, 1));
            UCMyEntryActivity entries = entries(tab[0]);
            com.lornenex.view.xlistview.XListView list = (com.lornenex.view.xlistview.XListView) entries.findViewById(R.id.xlv_content);
            waitFor(() -> list.getAdapter() != null);
            // The first load of each tab asks for page 1.
            assertEquals("1", request(tab[2]).query("page"));
            // Page 2's reply replaces page 1's before 查看更多 is tapped, so the next request receives
            // it.
            answer(tab[1] + "_" + tab[2], String.format(page, 2, 2));
            tap(entries, "查看更多");
            assertEquals("2", request(tab[2]).query("page"));
            // The footer's text returns to 查看更多 once the load ends; only then is the page-2 row on
            // screen to tap.
            waitFor(() -> "查看更多".contentEquals(list.mFooterView.getText()));
            tap(entries, "第2次考核");
            // The tab label is the assertion message, so a failure names which tab's row lost its
            // id. The id must be U2, the page-2 entry.
            assertEquals(tab[0], "U2", shadowOf(entries).getNextStartedActivity().getStringExtra(tab[3]));
        }
    }

    /** 相关新闻 opens the user's news; 查看更多 brings page 2, whose row shows and opens its article. */
    @Test
    public void relatedNewsLoadTheirNextPage() throws Exception {
        // blogid is a number here and %s is the subject. The second reply differs in both, so the
        // tapped row and its blogid prove page 2 was loaded.
        String news = "{\"response\":1,\"error\":0,\"message\":\"\",\"list_data\":[{\"blogid\":%d,\"subject\":\"%s\",\"view_type\":\"normal\"}]}";
        answer("user_center_about_arc_list", String.format(news, 5, "Open day"));
        UserCenterActivity centre = openCentre(",\"is_show_about_arc\":\"Y\"");
        tap(centre, "相关新闻");
        UsercenterNewsListActivity list = Robolectric.buildActivity(UsercenterNewsListActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        ListView lv = (ListView) list.findViewById(R.id.xListView1);
        waitFor(() -> lv.getAdapter() != null);
        answer("user_center_about_arc_list", String.format(news, 6, "Open night"));
        tap(list, "查看更多");
        // Waits until the adapter count reaches 4, its value once page 2's row has joined page
        // 1's.
        waitFor(() -> lv.getAdapter().getCount() == 4);
        tap(list, "Open night");
        // getIntExtra defaults to 0, so a missing blogid reads 0 and fails the comparison with 6.
        assertEquals(6, shadowOf(list).getNextStartedActivity().getIntExtra("blogid", 0));
    }

    /** The owner's 擅长 page: what is ticked, the server's choices among them, is what 保存 sends. */
    @Test
    public void specialitiesSendWhatIsTicked() throws Exception {
        login(42);
        // The server marks dict 7 and 9 as selected and 8 not.
        answer("user_center_shanchang_list", "{\"response\":1,\"error\":0,\"message\":\"\",\"data\":[{\"dict_id\":\"7\",\"dict_name\":\"推杆\",\"is_select\":\"Y\"},"
                + "{\"dict_id\":\"8\",\"dict_name\":\"开球\",\"is_select\":\"N\"},{\"dict_id\":\"9\",\"dict_name\":\"切杆\",\"is_select\":\"Y\"}]}");
        answer("user_center_shanchang_list_save", "{\"response\":1,\"error\":0,\"message\":\"已保存\"}");
        UserCenterActivity centre = openCentre(",\"is_show_shanchang\":\"Y\"");
        // Two passes on the same centre, each opening a fresh edit page that loads the same reply.
        // With no taps, 保存 sends the server's choices 7,9. Tapping 推杆 and 开球 turns 7 off and 8 on,
        // so 8,9 is sent.
        for (String[] presses : new String[][] {{}, {"推杆", "开球"}}) {
            tap(centre, "擅长");
            Activity edit = Robolectric.buildActivity(com.mivilia.activity.ShanChangEditActivity.class,
                    shadowOf(centre).getNextStartedActivity()).setup().get();
            // All three rows must be laid out before their labels can be tapped.
            waitFor(() -> ((ListView) edit.findViewById(R.id.shangchang_list)).getChildCount() == 3);
            for (String word : presses) tap(edit, word);
            tap(edit, "保存");
            assertEquals(presses.length == 0 ? "7,9" : "8,9", request("shanchang_list_save").query("ids"));
        }
    }

    /** The centre shows at most two event records; a tap opens that record's score card, whose scores stand side by side and whose statistics a drag brings up. */
    @Test
    public void eventLogShowsTwoRecordsAndOpensOne() throws Exception {
        // Each record takes its number twice, so B1 goes with 第1站, B2 with 第2站 and B3 with 第3站.
        String event = "{\"baofen_id\":\"B%d\",\"event_name\":\"第%d站\",\"total_score\":\"72\",\"rank_num\":\"3\"}";
        UserCenterActivity centre = openCentre(",\"is_show_event_log\":\"Y\",\"event_log_list_new\":["
                + String.format(event, 1, 1) + "," + String.format(event, 2, 2) + "," + String.format(event, 3, 3) + "]");
        ListView log = (ListView) centre.findViewById(R.id.lv_game_record);
        // Three records were sent, but the log lists two.
        assertEquals(2, log.getAdapter().getCount());
        tap(centre, "第2站"); // the list shows both rows: the second is pressed where it stands
        Intent record = shadowOf(centre).getNextStartedActivity();
        assertEquals(HistoryQiuyuanDetailActivityNew.class.getName(), record.getComponent().getClassName());
        // The record's baofen_id travels as the ndid extra of the score card.
        assertEquals("B2", record.getStringExtra("ndid"));

        // Builds a 22-string row: "72", then "1" to "21". It serves as the par titles, the par and
        // the score. The colour row replaces every number with 0, e.g. ["0","0",…].
        StringBuilder row = new StringBuilder("[\"72\"");
        for (int i = 1; i < 22; i++) row.append(",\"").append(i).append('"');
        row.append(']');
        answer("score_list_score_list", "{\"response\":1,\"error\":0,\"message\":\"\",\"detail_data\":{\"realname\":\"张三\","
                + "\"par_title\":" + row + ",\"par\":" + row + ",\"score_list\":[{\"score\":" + row + ",\"color\":" + row.toString().replaceAll("\\d+", "0") + "}],"
                + "\"is_show_tongji\":\"Y\",\"tongji\":{\"tongji_title_name\":\"统计\",\"tongji_title\":[\"项目\",\"R1\",\"R2\"],"
                + "\"tongji_list\":[[\"推杆\",\"30\",\"31\"],[\"上球道\",\"9\",\"10\"],[\"标准杆上果岭\",\"8\",\"12\"]]}}}");
        HistoryQiuyuanDetailActivityNew card = Robolectric.buildActivity(HistoryQiuyuanDetailActivityNew.class, record).setup().get();
        ListView lines = (ListView) card.findViewById(R.id.listview);
        waitFor(() -> lines.getAdapter() != null);
        // The score card asks for the record it was opened with, B2.
        assertEquals("B2", request("score_list").query("ndid"));
        TableRow cells = (TableRow) shownRow(lines, 2).findViewById(R.id.tableRow1);
        assertEquals(22, cells.getChildCount()); // the player's 22 scores side by side, in order
        // Cells 1 to 21 show 1 to 21 in order; cell 0 holds the 72 that leads the row.
        for (int i = 1; i < 22; i++) assertEquals(String.valueOf(i), ((TextView) cells.getChildAt(i)).getText().toString());
        ScreenServer.sideBySide(cells);
        // The third statistics row, 标准杆上果岭, is the last entry of tongji_list.
        View lastStat = ((ListView) card.findViewById(R.id.mTongJiListView)).getChildAt(2);
        int window = card.getWindow().getDecorView().getHeight();
        drag(lines, -window); // the page scrolls up and brings the statistics' last row into the window
        // The row's top is read in window coordinates after the drag and must fall between 0 and
        // the window's height.
        int[] at = new int[2];
        lastStat.getLocationInWindow(at);
        assertTrue("the statistics stay below the window", at[1] >= 0 && at[1] < window);
        for (View stats : new View[] {card.findViewById(R.id.mLLTongJiTitle), lastStat.findViewById(R.id.mLLValueLayout)}) {
            ViewGroup values = (ViewGroup) stats; // the header's and a row's three values side by side, in order
            ScreenServer.sideBySide(values.getChildAt(0), values.getChildAt(1), values.getChildAt(2));
        }
        // Joining left, width and parent width into one string makes a failure show all three at
        // once, for example '0 120 360' against '0 118 360'.
        ViewGroup head = card.findViewById(R.id.mLLTongJiTitle), stat = lastStat.findViewById(R.id.mLLValueLayout);
        for (int i = 0; i < 3; i++) // each value under its header cell, the row as wide as the page
            assertEquals(head.getChildAt(i).getLeft() + " " + head.getChildAt(i).getWidth() + " " + head.getWidth(),
                    stat.getChildAt(i).getLeft() + " " + stat.getChildAt(i).getWidth() + " " + stat.getWidth());
    }

    /** 积分 opens the user's score lines; pressing a line shows what its score is for. */
    @Test
    public void scoreLinesTellWhatTheyAreFor() throws Exception {
        UserCenterActivity centre = openCentre();
        // This reply is registered after the centre opens but before 积分 is tapped, because only
        // the score page asks for it.
        answer("jifen_mingxi_jiaolian_score", "{\"response\":1,\"error\":0,\"message\":\"\",\"data\":{\"total_score\":\"88\","
                + "\"list_data\":[{\"name\":\"比赛\",\"score\":\"50\",\"note\":\"参赛得分\"},{\"name\":\"培训\",\"score\":\"38\",\"note\":\"培训得分\"}]}}");
        tap(centre, "积分");
        Usercenter_Mivilia_JifenActivity scores = Robolectric.buildActivity(Usercenter_Mivilia_JifenActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        ListView lines = (ListView) scores.findViewById(R.id.listview1);
        waitFor(() -> lines.getAdapter() != null);
        // The score page asks for the centre's uid as to_uid.
        assertEquals("42", request("jiaolian_score").query("to_uid"));
        tapRow(lines, 1); // pressed at the middle of its line
        // The dialog shows the tapped line's note; row 1 is 培训, so its note is expected.
        assertEquals("培训得分", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** The page's bottom row: 分享 offers the space's address, 消息 opens the user's messages. */
    @Test
    public void bottomRowSharesAndOpensMessages() throws Exception {
        // The avatar URL points at this local picture server, so the avatar really loads during
        // the test.
        okhttp3.mockwebserver.MockWebServer pictures = ScreenServer.pictures(8, 8);
        UserCenterActivity centre = openCentre(",\"share_title\":\"张三的空间\",\"wap_url\":\"https://space.example/42\","
                + "\"touxiang\":\"" + pictures.url("/t.png") + "\"");
        android.widget.ImageView avatar = centre.findViewById(R.id.weixin_img);
        // loads is the drawable shown before the avatar arrives. Its intrinsic width is what the
        // loaded picture must differ from.
        int placeholder = centre.getResources().getDrawable(R.drawable.loads).getIntrinsicWidth();
        waitFor(() -> avatar.getDrawable() != null && avatar.getDrawable().getIntrinsicWidth() != placeholder); // the page stops moving once its avatar has come
        tap(centre, "分享");
        // The share intent must carry share_title as its subject, with wap_url inside its text.
        Intent send = ScreenServer.shared(centre);
        assertEquals("张三的空间", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT).contains("https://space.example/42"));
        tap(centre, "消息");
        Intent messages = shadowOf(centre).getNextStartedActivity();
        assertEquals(CoverMessageActivity.class.getName(), messages.getComponent().getClassName());
        // The message page opens for the profile's uid.
        assertEquals("42", messages.getStringExtra("uid"));
        pictures.shutdown();
    }

    /** 我的订单 opens the order list on 全部; each status shows its own orders: 未支付, then 全部 shows all of them. */
    @Test
    public void myOrdersShowTheChosenStatus() throws Exception {
        login(42);
        UserCenterActivity centre = openCentre();
        // The order list is served by a local HTTP server rather than the registered replies,
        // because the reply must vary with each request's order_status.
        okhttp3.mockwebserver.MockWebServer orders = new okhttp3.mockwebserver.MockWebServer();
        orders.setDispatcher(new okhttp3.mockwebserver.Dispatcher() { // one order a status, named after it
            @Override
            public okhttp3.mockwebserver.MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                // Each status becomes both order_id and order name, so the single row on each tab
                // shows which status was asked for. Per the wait below, 全部 asks with 100 and 未支付
                // with 0.
                String status = request.getRequestUrl().queryParameter("order_status");
                return new okhttp3.mockwebserver.MockResponse().setBody("{\"response\":1,\"error\":0,\"message\":\"\",\"list_data\":["
                        + "{\"order_id\":\"" + status + "\",\"order_name\":\"status " + status + "\",\"order_status_color\":\"333333\"}]}");
            }
        });
        // Method's requests go to the local server from here on.
        com.mivilia.network.Method.setServerUrl(orders.url("/").toString());
        tap(centre, "我的订单");
        OrderListActivity list = ScreenServer.follow(centre);
        ListView rows = (ListView) list.findViewById(R.id.xListView1);
        waitFor(() -> rows.getAdapter() != null // the lists are static: wait for this server's orders, not an earlier test's
                && OrderListActivity.allList.size() == 1 && "status 100".equals(OrderListActivity.allList.get(0).order_name)
                && OrderListActivity.toBePaidList.size() == 1 && "status 0".equals(OrderListActivity.toBePaidList.get(0).order_name));
        assertTrue(((RadioButton) list.findViewById(R.id.rg_all)).isChecked()); // 全部 opens checked, its line alone shown
        // Only v_line1, under 全部, is shown; the other four lines are hidden.
        for (int line : new int[]{R.id.v_line1, R.id.v_line2, R.id.v_line3, R.id.v_line4, R.id.v_line5})
            assertEquals(line == R.id.v_line1, list.findViewById(line).isShown());
        for (int tab : new int[]{R.id.rg_all, R.id.rg_pay_completed, R.id.rg_not_pay, R.id.rg_expire, R.id.rg_reimburse}) // in the colours a press gives
            assertEquals(android.graphics.Color.parseColor(tab == R.id.rg_all ? "#1279c9" : "#666666"), ((TextView) list.findViewById(tab)).getCurrentTextColor());
        // Both lists were loaded before the wait ended, so switching tabs shows the other list
        // without waiting again.
        tap(list, "未支付");
        assertEquals("status 0", ((TextView) shownRow(rows, 1).findViewById(R.id.order_name)).getText().toString());
        tap(list, "全部");
        assertEquals("status 100", ((TextView) shownRow(rows, 1).findViewById(R.id.order_name)).getText().toString());
        orders.shutdown();
    }

    /** Under 未支付, 管理 then 全选 and 删除 sends the orders of that tab alone. */
    @Test
    public void selectAllDeletesTheShownTabsOrders() throws Exception {
        login(42);
        UserCenterActivity centre = openCentre();
        okhttp3.mockwebserver.MockWebServer orders = new okhttp3.mockwebserver.MockWebServer();
        orders.setDispatcher(new okhttp3.mockwebserver.Dispatcher() { // one order a status, its id the status
            @Override
            public okhttp3.mockwebserver.MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                // The order's id is its status, so the delete request's order_id names the tab its
                // orders came from.
                return new okhttp3.mockwebserver.MockResponse().setBody("{\"response\":1,\"error\":0,\"message\":\"\",\"list_data\":[{\"order_id\":\""
                        + request.getRequestUrl().queryParameter("order_status") + "\",\"order_status_color\":\"333333\"}]}");
            }
        });
        com.mivilia.network.Method.setServerUrl(orders.url("/").toString());
        tap(centre, "我的订单");
        OrderListActivity list = ScreenServer.follow(centre);
        ListView rows = (ListView) list.findViewById(R.id.xListView1);
        // Waits for the 未支付 list, so 全选 under that tab has its one order to select.
        waitFor(() -> rows.getAdapter() != null && OrderListActivity.toBePaidList.size() == 1);
        tap(list, "未支付");
        tap(list, "管理");
        tap(list, "全选");
        tap(list, "删除");
        okhttp3.mockwebserver.RecordedRequest asked;
        // Takes recorded requests in arrival order, skipping list loads until the one whose ac is
        // order_delete. Each take waits up to ten seconds.
        do asked = orders.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS);
        while (asked != null && !"order_delete".equals(asked.getRequestUrl().queryParameter("ac")));
        // order_id 0 is the 未支付 order, so only that tab's order was sent, not 全部's.
        assertEquals("0", asked.getRequestUrl().queryParameter("order_id"));
        orders.shutdown();
    }

    /** The owner's 课时记录 offers 添加, which opens the class record form. */
    @Test
    public void ownerAddsAClassRecord() throws Exception {
        login(42);
        // A reply with zero totals is enough here: the test checks only the request and the 添加
        // button.
        answer("jifen_mingxi_peixun_list_new", "{\"response\":1,\"error\":0,\"message\":\"\",\"data\":{\"uid\":\"42\",\"total_num\":\"0\",\"total_time\":\"0\"}}");
        UserCenterActivity centre = openCentre(",\"is_show_coach\":\"Y\"");
        tap(centre, "课时记录");
        UsercenterKeshiListActivity records = ScreenServer.follow(centre);
        // The class record list asks for the centre's uid as to_uid.
        assertEquals("42", request("peixun_list_new").query("to_uid"));
        tap(records, "添加");
        assertEquals(CoachClassRecordAddActivity.class.getName(),
                shadowOf(records).getNextStartedActivity().getComponent().getClassName());
    }

    /** The owner's photos (router "UsercenterPhotoListActivity"): under 管理 a photo still opens, one ticked is what 删除 sends, and the reload shows the one left. */
    @Test
    public void ownerDeletesOneChosenPhoto() throws Exception {
        login(42);
        answer("user_photo_list", "{\"response\":1,\"error\":0,\"message\":\"\",\"list_data\":["
                + "{\"photo_id\":\"P1\",\"photo_name\":\"开球\"},{\"photo_id\":\"P2\",\"photo_name\":\"推杆\"}]}");
        answer("user_photo_delete", "{\"response\":1,\"error\":0,\"message\":\"已删除\"}");
        UsercenterPhotoListActivity photos = ScreenServer.open(ScreenServer.route("UsercenterPhotoListActivity", "42"));
        // the list loads at create and again at resume: both answers are in
        waitFor(ScreenServer::loaded);
        GridView grid = (GridView) photos.findViewById(R.id.mGridView);
        tap(photos, "管理");
        tap(grid.getChildAt(0), "开球"); // a photo pressed beside its box opens its page
        assertNotNull(ScreenServer.started(photos, BoBaoBigPhotoActivity.class));
        // Ticks the box of the second photo, P2.
        tap(grid.getChildAt(1).findViewById(R.id.checkBox));
        // The reload after the delete receives this shorter list, so it replaces the two-photo
        // reply before 删除 is tapped.
        answer("user_photo_list", "{\"response\":1,\"error\":0,\"message\":\"\",\"list_data\":[{\"photo_id\":\"P1\",\"photo_name\":\"开球\"}]}");
        tap(photos, "删除");
        // Only the ticked P2 is sent.
        assertEquals("P2", request("photo_delete").query("photo_id"));
        waitFor(() -> grid.getAdapter().getCount() == 1);
        assertEquals(1, grid.getChildCount()); // the reload shows the photo left alone
        assertEquals("开球", ((TextView) grid.getChildAt(0).findViewById(R.id.content)).getText().toString());
        tap(photos, "管理"); // 管理 again offers the photo left, not the one deleted
        assertEquals(1, grid.getAdapter().getCount());
    }

    /** The medal page (no screen opens it yet; built with the extras it reads) shows the medals the server sent. */
    @Test
    public void medalsOfTheUserAreShown() throws Exception {
        // Two medals with empty pictures. The page is built directly with uid and realname extras,
        // and its title joins the realname with 的勋章.
        answer("user_center_my_medal", "{\"response\":\"1\",\"error\":\"0\",\"message\":\"\",\"data\":{\"wap_url\":\"\","
                + "\"medal_list\":[{\"medal_name\":\"冠军\",\"medal_pic\":\"\"},{\"medal_name\":\"亚军\",\"medal_pic\":\"\"}]}}");
        MymedalActivity medals = Robolectric.buildActivity(MymedalActivity.class, new Intent()
                .putExtra("uid", "42").putExtra("realname", "张三")).setup().get();
        final GridView grid = (GridView) medals.findViewById(R.id.gridView1);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals("42", request("my_medal").query("uid"));
        assertEquals("张三的勋章", text(medals, R.id.title));
        assertEquals(2, grid.getAdapter().getCount());
        tap(medals, "分享");
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // These four share targets must be hidden on the sheet.
        for (int unhandled : new int[] {R.id.share_qq, R.id.qq_zone, R.id.yixin, R.id.yixin_friend})
            assertEquals(View.GONE, sheet.findViewById(unhandled).getVisibility());
        assertEquals("微信朋友圈 微信好友", ((TextView) sheet.findViewById(R.id.weixin)).getText() + " " + ((TextView) sheet.findViewById(R.id.weixin_friend)).getText()); // weixin posts to the timeline, weixin_friend to a chat
    }

    /** The owner adds a sponsor from his sponsor page: without a picture nothing is sent. */
    @Test
    public void ownerAddsASponsorPicture() throws Exception {
        login(42);
        // An empty sponsor list. On the owner's page, txt_tube opens a popup whose button two
        // leads to the add page.
        answer("sponsor_sponsor_list", "{\"response\":1,\"error\":\"0\",\"message\":\"\",\"data\":[]}");
        UserCenterActivity centre = openCentre(",\"is_show_zanzhushang\":\"Y\"");
        tap(centre, R.id.tv_zanshu_cn);
        NewSponsorActivity sponsors = Robolectric.buildActivity(NewSponsorActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        tap(sponsors, R.id.txt_tube);
        // The popup is taken from the application's shadow as the latest PopupWindow shown.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.two));
        NewAddSponsorActivity add = Robolectric.buildActivity(NewAddSponsorActivity.class,
                shadowOf(sponsors).getNextStartedActivity()).setup().get();
        tap(add, "提交");
        // Submitting with no picture gives this toast instead of a request.
        assertEquals("您还有添加赞助商！", ShadowToast.getTextOfLatestToast());

        // onGetToImage is called directly with a test picture, as if one had been picked, before
        // the add reply is registered.
        add.onGetToImage(0, ScreenServer.picture(), null);
        answer("sponsor_updata_sponsor", "{\"response\":1,\"error\":0,\"message\":\"添加成功\"}");
        tap(add, "提交");
        AppServer.Request sent = request("updata_sponsor");
        // The sponsor is sent as a POST carrying uid 42.
        assertEquals("POST", sent.method);
        assertEquals("42", sent.query("uid"));
        waitFor(add::isFinishing);
        // The server's message is shown as a toast once the page finishes.
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    /** The owner adds a school from 院校: the logo picked on the form goes out as pic_file, the web address as url, an added picture as school_pic (提交 scrolls into reach). */
    @Test
    public void ownerAddsASchoolWithItsLogoAndAPicture() throws Exception {
        login(42);
        answer("user_school_list", "{\"response\":1,\"error\":0,\"message\":\"\",\"list_data\":[]}");
        UserCenterActivity centre = openCentre(",\"is_show_school\":\"Y\"");
        tap(centre, "院校");
        Activity schools = Robolectric.buildActivity(UsercenterSchoolListActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        tap(schools, "添加");
        UsercenterSchoolAddActivity add = Robolectric.buildActivity(UsercenterSchoolAddActivity.class, shadowOf(schools).getNextStartedActivity()).setup().get();
        EditText address = (EditText) add.findViewById(R.id.school_address_edit);
        // The web address field is checked by its hint before the typed address is sent as url.
        assertEquals("院校网址", address.getHint().toString());
        type(address, "school.example");
        tap(add, R.id.video_pic);
        // The first argument selects the target: 1 follows the tap on video_pic and fills the
        // logo.
        add.onGetToImage(1, ScreenServer.picture(), null); // the picked and cropped logo
        tap(add, R.id.add_pic);
        // 2 follows the tap on add_pic and adds a school picture.
        add.onGetToImage(2, ScreenServer.picture(), null); // a picture of the school
        answer("user_school_add", "{\"response\":1,\"error\":0,\"message\":\"添加成功\",\"list_data\":{\"id\":\"5\"}}");
        tap(add, "提交");
        AppServer.Request sent = request("school_add");
        assertEquals("school.example", sent.query("url"));
        // The logo goes in the multipart body under the part name pic_file.
        assertTrue(sent.body.contains("name=\"pic_file\""));
        waitFor(add::isFinishing);
        // The school picture goes out in a second request, school_pic_add, read after the form has
        // closed.
        assertTrue(request("school_pic_add").body.contains("name=\"school_pic\""));
    }

    /** "user_center" opens the logged-in user's own centre (a logged-out user is sent to login). */
    @Test
    public void ownCentreShowsTheLoggedInUser() throws Exception {
        // Nobody is logged in at first, so user_center starts LoginActivity.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FocusLink.focus_link(from, "user_center", "", "");
        assertEquals(LoginActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());

        login(42);
        // user_role lists two roles. The single action, participation, becomes the grid's first
        // cell.
        answer("user_user_jiugongge", "{\"response\":\"1\",\"error\":\"0\",\"message\":\"\",\"data\":{\"title\":\"个人中心\","
                + "\"user_info\":{\"uid\":\"42\",\"realname\":\"张三\",\"uid_name\":\"ID:42\",\"user_type_name\":\"球员\",\"touxiang\":\"\",\"user_role\":\"1,10\",\"new_message_num\":\"0\",\"is_show_shuju_baogao\":\"N\"},"
                + "\"user_action\":[{\"name\":\"我的报名\",\"action\":\"participation\",\"action_id\":\"42\"}]}}");
        FocusLink.focus_link(from, "user_center", "", "");
        final UsercenterPersonNewActivity own = Robolectric.buildActivity(UsercenterPersonNewActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        waitFor(() -> "张三".equals(text(own, R.id.tv_person_name)));
        // The grid page asks for the logged-in uid.
        assertEquals("42", request("user_jiugongge").query("uid"));
        assertEquals("张三", text(own, R.id.tv_person_name));
        assertEquals("球员", text(own, R.id.tv_person_type));
        // each action is a cell of the grid; a tap on it follows the action
        android.support.v7.widget.RecyclerView cells = (android.support.v7.widget.RecyclerView) own.findViewById(R.id.rv_list);
        // The RecyclerView lays out its cells after the reply has been handled, so the first cell
        // is awaited by position.
        waitFor(() -> cells.getLayoutManager().findViewByPosition(0) != null);
        View cell = cells.getLayoutManager().findViewByPosition(0);
        assertEquals("我的报名", ((TextView) cell.findViewById(R.id.tvName)).getText().toString());
        tap(cell);
        // Tapping the cell follows its participation action and starts the entries home, as the
        // router does.
        assertEquals(UCMyEntryHomeActivity.class.getName(), shadowOf(own).getNextStartedActivity().getComponent().getClassName());
        tap(own, "返回");
        assertTrue(own.isFinishing());

        // the older router's (ranks, messages) centre scrolls to its lower rows, the bottom row and 返回
        com.mivilia.FocusLink.focus_link(from, "user_center", "", "");
        // The same user_center action through com.mivilia.FocusLink, a different class from the
        // imported one, starts UsercenterPersonActivity.
        UsercenterPersonActivity old = Robolectric.buildActivity(UsercenterPersonActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        waitFor(() -> "张三".equals(text(old, R.id.tv_person_name)));
        tap(old, "课程管理");
        // 课程管理 starts an intent identified by its type, guanlicourse.
        assertEquals("guanlicourse", shadowOf(old).getNextStartedActivity().getType());
        tap(old, "系统设置");
        assertEquals(com.mivilia.cover.systemsetting.CoverSystemSetting.class.getName(), shadowOf(old).getNextStartedActivity().getComponent().getClassName());
        tap(old, "返回");
        assertTrue(old.isFinishing());
    }

    /** Switching to a linked account whose login the server refuses keeps the user logged in as before. */
    @Test
    public void refusedAccountSwitchKeepsTheLoggedInUser() throws Exception {
        login(42);
        // The only action is My_Account_Switch, listing one linked account with a verify_token.
        // The login reply below refuses it with error 1.
        answer("user_user_jiugongge", "{\"response\":\"1\",\"error\":\"0\",\"message\":\"\",\"data\":{\"title\":\"个人中心\","
                + "\"user_info\":{\"uid\":\"42\",\"realname\":\"张三\"},\"user_action\":[{\"name\":\"切换账号\",\"action\":\"My_Account_Switch\","
                + "\"zh_data\":[{\"realname\":\"李四\",\"user_number\":\"1001\",\"user_number_name\":\"ID:\",\"verify_token\":\"t\"}]}]}}");
        answer("login", "{\"response\":\"login\",\"error\":\"1\",\"message\":\"账号或密码错误\"}");
        final UsercenterPersonNewActivity own = Robolectric.buildActivity(UsercenterPersonNewActivity.class,
                new Intent().putExtra("uid", "42")).setup().get();
        android.support.v7.widget.RecyclerView cells = (android.support.v7.widget.RecyclerView) own.findViewById(R.id.rv_list);
        waitFor(() -> cells.getLayoutManager().findViewByPosition(0) != null);
        tap(cells.getLayoutManager().findViewByPosition(0));
        // The switch dialog lists the linked account by its realname; tapping it attempts the
        // login.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "李四");
        // The dialog closes once the refused login has been handled, so the uid check runs after
        // the attempt.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // User.getUid still gives 42: the refusal did not replace the logged-in user.
        assertEquals(42, User.getUid());
    }

    /** A reply without a profile shows the server's message and fills nothing. */
    @Test
    public void missingProfileShowsTheServersMessage() throws Exception {
        // error 1 with null data: the message becomes a toast and the name field stays empty.
        answer("user_center_index", "{\"response\":1,\"error\":1,\"message\":\"用户不存在\",\"data\":null}");
        // Built directly with uid 9 instead of through the router.
        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class,
                new Intent().putExtra("uid", "9")).setup().get();
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(centre, R.id.name));
    }

    /** Without a profile (the server sent none), 个人介绍 opens nothing. */
    @Test
    public void selfIntroductionWaitsForAProfile() throws Exception {
        answer("user_center_index", "{\"response\":1,\"error\":1,\"message\":\"用户不存在\",\"data\":null}");
        UserCenterActivity centre = Robolectric.buildActivity(UserCenterActivity.class,
                new Intent().putExtra("uid", "9")).setup().get();
        waitFor(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        tap(centre, R.id.tv_coach_jianjie);
        // No intent was started for the tap.
        assertNull(shadowOf(centre).getNextStartedActivity());
    }

    /** An entry of the 等级 tab that comes without a status colour is listed with its status. */
    @Test
    public void gradeEntryWithoutStatusColourIsListed() throws Exception {
        login(42);
        // The entry has no status_value_color field, yet its row must still show status_value.
        answer("dengji_my_baoming_dengji_list", "{\"response\":1,\"error\":0,\"message\":\"\",\"data\":{\"list_data\":["
                + "{\"unit_id\":\"U1\",\"unit_name\":\"第1次考核\",\"baoming_pay_status\":\"1\",\"status_value\":\"已报名\"}]}}");
        UCMyEntryActivity entries = entries("等级");
        ListView list = (ListView) entries.findViewById(R.id.xlv_content);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("已报名", ((TextView) shownRow(list, 1).findViewById(R.id.tv_baoming_status)).getText().toString());
    }

    /** 微信朋友圈 on the medal page shares while the avatar is not yet in the picture cache, and the sheet closes. */
    @Test
    public void medalShareGoesOutBeforeTheAvatarIsCached() throws Exception {
        answer("user_center_my_medal", "{\"response\":\"1\",\"error\":\"0\",\"message\":\"\",\"data\":{\"wap_url\":\"https://space.example/42\","
                + "\"medal_list\":[{\"medal_name\":\"冠军\",\"medal_pic\":\"\"}]}}");
        // The touxiang extra names an avatar URL that no server in the test answers.
        MymedalActivity medals = Robolectric.buildActivity(MymedalActivity.class, new Intent().putExtra("uid", "42")
                .putExtra("realname", "张三").putExtra("touxiang", "http://pictures.example/t.png")).setup().get();
        final GridView grid = (GridView) medals.findViewById(R.id.gridView1);
        waitFor(() -> grid.getAdapter() != null);
        tap(medals, "分享");
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.getWindow().getDecorView(), "微信朋友圈");
        // The sheet must have closed after the tap.
        assertTrue(!sheet.isShowing());
    }

    /**
     * Reads the text of the TextView with the given id. A missing view or one that is not a
     * TextView throws instead of returning text.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
