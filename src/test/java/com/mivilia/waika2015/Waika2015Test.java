/*
 * Runs the 2015 club event screens under Robolectric against a scripted server with a logged-in
 * app. Each test queues JSON answers keyed by module and action before the open or tap that
 * triggers their request, drives the screens, then checks the recorded requests, toasts and
 * started intents. event() loads the event page that most tests start from. A scan is simulated by
 * handing a decoded Result to the scanner activity and feeding its result back to the player form;
 * scan() does this for one slot.
 */
package com.mivilia.waika2015;

import android.app.Activity;
import android.content.Intent;
import android.widget.*;

import com.google.zxing.Result;
import com.lornenex.baselib.BaseApplication;
import com.mivilia.R;
import com.mivilia.card.SimpleInputActivityWaika;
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

/** The 2015 card: the event page the router opens, scorer login, players by scan, rank lists and games to join. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class Waika2015Test {
    /**
     * JUnit builds a new instance of this class for every test, so each test gets its own
     * ScreenServer built with loggedIn().
     */
    @Rule
    public ScreenServer app = new ScreenServer().loggedIn();

    /**
     * Queues an event with two clubs, opens it through the router and returns only once the title
     * shows the event name. That title is the sign that the answer was applied, so the caller can
     * read the club list at once.
     */
    private Waika2015Activity event() throws Exception {
        // The two clubs, with uids 301 and 302, are what the tests count (2 rows) and tap (row 1
        // gives 302).
        app.answer("club_event_index", ok("'data':{'menu_data':[],'event_name':'Club cup 2015','rule_text':'http://rules',"
                + "'list_data':[{'field_uid':'301','field_name':'Lake club'},{'field_uid':'302','field_name':'Hill club'}]}"));
        // The route argument "40,6" reaches the server as event_id 40 and bobao_id 6, as the first
        // test asserts.
        Waika2015Activity page = ScreenServer.open(ScreenServer.route("club_event_index", "40,6"));
        TextView title = page.findViewById(R.id.title);
        idleUntil(() -> "Club cup 2015".contentEquals(title.getText()));
        return page;
    }

    @Test
    public void eventFromTheRouterListsItsClubsAndTheirRanks() throws Exception {
        Waika2015Activity page = event();
        // The index request is the one event() triggered; its query carries the two parts of the
        // route argument.
        AppServer.Request asked = app.request("index");
        assertEquals("40", asked.query("event_id"));
        assertEquals("6", asked.query("bobao_id"));
        ListView clubs = page.findViewById(R.id.listView1);
        assertEquals(2, clubs.getAdapter().getCount());
        // Row 1 is the second club, Hill club, so the rank intent must carry 302.
        tapRow(clubs, 1);
        Intent rankIntent = shadowOf(page).getNextStartedActivity();
        assertEquals("302", rankIntent.getStringExtra("field_uid"));

        // One group A holds Wu, who has no ico, followed by 14 copies of Ma with an ico: 1 + 14 =
        // 15 children.
        app.answer("club_event_club_rank", ok("'data':{'rank_list':[{'group_name':'A','sub_list':["
                + "{'uid':'20','realname':'Wu'}," + String.join(",", java.util.Collections.nCopies(14, "{'uid':'21','realname':'Ma','ico':'http://logo'}")) + "]}]}"));
        Activity rank = ScreenServer.open(rankIntent);
        ExpandableListView groups = rank.findViewById(R.id.exListView);
        // The rank list fills asynchronously; until its adapter is set, getChildrenCount would
        // fail.
        idleUntil(() -> groups.getExpandableListAdapter() != null);
        // With the group header at flat position 0 and Wu at 1, the loop below checks positions 2
        // to 15, which are exactly the fourteen Ma rows.
        assertEquals(15, groups.getExpandableListAdapter().getChildrenCount(0));
        // The club tapped on the event page reaches the rank request as club_field_uid.
        assertEquals("302", app.request("club_rank").query("club_field_uid"));
        // the players after Wu, who has no picture, show theirs in rows the list makes again
        for (int p = 2; p < 16; p++)
            assertEquals("player " + p, android.view.View.VISIBLE, shownRow(groups, p).findViewById(R.id.icon).getVisibility());
        // Tapping 女子 sends a new club_rank request; its sex parameter is 2.
        tap(rank, "女子");
        assertEquals("2", app.request("club_rank").query("sex"));
    }

    @Test
    public void scorerLogsInAndEntersPlayersByScan() throws Exception {
        // The jifenyuan_id 77 returned here must come back later as jifenyuan_id in the user_add
        // request.
        app.answer("club_event_jifenyuan_login", ok("'data':{'jifenyuan_id':'77'}"));
        Waika2015Activity page = event();
        tap(page, "记分");
        JiFenLoginActivity login = ScreenServer.follow(page);
        type(login, R.id.name, "scorer");
        type(login, R.id.pwd, "pw");
        tap(login, "开始记分");
        // The login reply arrives asynchronously, so the test waits until the login screen has
        // started its next activity before following it.
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("scorer", app.request("jifenyuan_login").query("jifenyuan_name"));
        WaikaInputPlayerActivity players = ScreenServer.follow(login);

        // With no player scanned yet, the form refuses to submit and shows a toast.
        tap(players, "提交");
        assertEquals("请至少添加2位球员", ShadowToast.getTextOfLatestToast());
        // Three scans: Wu into slot 1, Wu again into slot 2 (a duplicate, which is refused), then
        // Ma into slot 2.
        String[][] scans = {{"20", "Wu"}, {"20", "Wu"}, {"21", "Ma"}};
        int[] buttons = {R.id.editTextView1, R.id.editTextView2, R.id.editTextView2};
        for (int i = 0; i < scans.length; i++) {
            // The answer is queued per scan so the server names the same player the scanned uid
            // stands for.
            app.answer("club_event_user_erweima", ok("'data':{'realname':'" + scans[i][1] + "','uid':" + scans[i][0] + "}"));
            tap(players, buttons[i]);
            ShadowActivity.IntentForResult scan = shadowOf(players).getNextStartedActivityForResult();
            WaikaInputPlayterScanActivity scanner = ScreenServer.open(scan.intent);
            // The Result's text is the uid itself; the scanner turns it into a
            // club_event_user_erweima request and sets its own result.
            scanner.handleDecode(new Result(scans[i][0], null, null, null), null);
            // The scanner's result code and intent are handed back to the player form as if the
            // scanner had finished.
            shadowOf(players).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
            final int n = i;
            // On the second scan the slot never shows a name, so the wait is for the duplicate_uid
            // toast; the other scans wait until the slot button shows the player's name.
            idleUntil(() -> n == 1 ? ShadowToast.showedToast(players.getString(R.string.duplicate_uid))
                    : scans[n][1].contentEquals(((Button) players.findViewById(buttons[n])).getText()));
        }
        // Slot 2 holds Ma, because the refused duplicate left it empty for the third scan.
        assertEquals("Ma", text(players, R.id.editTextView2));

        // The club_event_user_id g5 returned here becomes the gid extra of the score card started
        // next.
        app.answer("club_event_user_add", ok("'data':{'club_event_user_id':'g5'}"));
        tap(players, "提交");
        Intent card = ScreenServer.started(players, SimpleInputActivityWaika.class);
        AppServer.Request added = app.request("user_add");
        assertEquals("77", added.query("jifenyuan_id"));
        assertEquals("21", added.query("uid2"));
        assertEquals("g5", card.getStringExtra("gid"));
    }

    /** While the event has not loaded (here its request failed), 报名 and 记分 open nothing. */
    @Test
    public void applyAndScoringWaitForAnEventThatFailedToLoad() throws Exception {
        // error 1 makes the page show the server's message as a toast instead of loading the
        // event.
        app.answer("club_event_index", "{'response':'index','error':'1','message':'No such event'}");
        Waika2015Activity page = ScreenServer.open(ScreenServer.route("club_event_index", "40,6"));
        idleUntil(() -> "No such event".equals(ShadowToast.getTextOfLatestToast()));
        tap(page, "报名");
        tap(page, "记分");
        // Neither tap above started anything, so there is no next started activity.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /** A player scanned again into the first slot replaces the one there and is not counted twice. */
    @Test
    public void aPlayerScannedAgainIntoTheFirstSlotReplacesIt() throws Exception {
        // The player form is opened directly with id 77, skipping the login screen.
        WaikaInputPlayerActivity players = ScreenServer.open(new Intent(BaseApplication.getContext(), WaikaInputPlayerActivity.class).putExtra("id", "77"));
        scan(players, R.id.editTextView1, "20", "Wu", R.id.editTextView1);
        // Ma scanned into slot 1 replaces Wu, so Wu is no longer counted.
        scan(players, R.id.editTextView1, "21", "Ma", R.id.editTextView1);
        // Only one player is held, so the submit is refused exactly as with none.
        tap(players, "提交");
        assertEquals("请至少添加2位球员", ShadowToast.getTextOfLatestToast());
        // Wu is accepted into slot 2 because he left slot 1 when Ma replaced him.
        scan(players, R.id.editTextView2, "20", "Wu", R.id.editTextView2);

        app.answer("club_event_user_add", ok("'data':{'club_event_user_id':'g5'}"));
        tap(players, "提交");
        assertNotNull(ScreenServer.started(players, SimpleInputActivityWaika.class));
        AppServer.Request added = app.request("user_add");
        // Slot order decides the query names: Ma in slot 1 becomes uid1 21, Wu in slot 2 becomes
        // uid2 20.
        assertEquals("21", added.query("uid1"));
        assertEquals("20", added.query("uid2"));
    }

    /** Scans uid (the server names the player name) from the slot button, until the slot filled shows the name. */
    private void scan(WaikaInputPlayerActivity players, int button, String uid, String name, int filled) throws Exception {
        app.answer("club_event_user_erweima", ok("'data':{'realname':'" + name + "','uid':" + uid + "}"));
        tap(players, button);
        ShadowActivity.IntentForResult scan = shadowOf(players).getNextStartedActivityForResult();
        WaikaInputPlayterScanActivity scanner = ScreenServer.open(scan.intent);
        scanner.handleDecode(new Result(uid, null, null, null), null);
        shadowOf(players).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // The wait is on the filled slot's text; every caller passes the same id for button and
        // filled.
        idleUntil(() -> name.equals(text(players, filled)));
    }

    /** A game is booked in the year chosen, not the current one. */
    @Test
    public void aGameIsBookedInTheChosenYear() throws Exception {
        // An empty game list and a single club are enough for the invite form; the club answer
        // fills its club spinner.
        app.answer("club_event_yueqiu_list", ok("'data':[]"));
        app.answer("club_event_club_list", ok("'data':[{'field_uid':'301','field_name':'Lake club'}]"));
        app.answer("club_event_yueqiu_add", said("sent"));
        Waika2015Activity page = event();
        // The button sits inside the first club row, so the tap goes to that row's yueqiu_btn view
        // rather than to the row.
        tap(((ListView) page.findViewById(R.id.listView1)).getChildAt(0).findViewById(R.id.yueqiu_btn));
        Activity games = ScreenServer.follow(page);
        tap(games, "发起约球");
        YueQiuDetailActivity invite = ScreenServer.follow(games);
        // The club spinner gets its adapter only after the club list answer arrives; submitting
        // earlier would have no club to send.
        idleUntil(() -> ((Spinner) invite.findViewById(R.id.sp_player_club)).getAdapter() != null);
        // Index 1 of the year spinner is the year after the current one, as the assertion below
        // computes: current year + 1.
        choose(invite.findViewById(R.id.sp_date_year), 1);
        tap(invite, "发起约球");
        assertEquals(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1), app.request("yueqiu_add").query("time_y"));
    }

    @Test
    public void gamesToJoinListTheirPlayers() throws Exception {
        // Two games; the first, y1, is the one opened below.
        app.answer("club_event_yueqiu_list", ok("'data':[{'yueqiu_id':'y1','yueqiu_num':'2'},{'yueqiu_id':'y2','yueqiu_num':'1'}]"));
        app.answer("club_event_yueqiu_detail", ok("'data':{'list_data':[{'uid':'20','realname':'Wu'},{'uid':'21','realname':'Ma'}]}"));
        Waika2015Activity page = event();
        ListView clubs = page.findViewById(R.id.listView1);
        tap(clubs.getChildAt(0).findViewById(R.id.yueqiu_btn));
        Activity games = ScreenServer.follow(page);
        ListView lv = games.findViewById(R.id.listView1);
        idleUntil(() -> lv.getAdapter() != null);
        assertEquals(2, lv.getAdapter().getCount());
        // Row 0 is game y1, so the detail request must carry yueqiu_id y1.
        tapRow(lv, 0);
        Activity joined = ScreenServer.follow(games);
        ListView users = joined.findViewById(R.id.listView1);
        idleUntil(() -> users.getAdapter() != null);
        assertEquals(2, users.getAdapter().getCount());
        assertEquals("y1", app.request("yueqiu_detail").query("yueqiu_id"));

        // 发起约球 opens the form, which scrolls to its lower spinners and its own 发起约球
        app.answer("club_event_club_list", ok("'data':[{'field_uid':'301','field_name':'Lake club'}]"));
        app.answer("club_event_yueqiu_add", said("sent"));
        tap(games, "发起约球");
        YueQiuDetailActivity invite = ScreenServer.follow(games);
        // Index 1 of the hole spinner is sent as dongshu A9.
        choose(invite.findViewById(R.id.sp_hole_number), 1);
        tap(invite, "发起约球");
        AppServer.Request add = app.request("yueqiu_add");
        assertEquals("A9", add.query("dongshu"));
        // No club was chosen, so the form sends the only club in the list, 301.
        assertEquals("301", add.query("field_uid"));
    }

    @Test
    public void scoresAreEnteredHoleByHoleAndSaved() throws Exception {
        // Eighteen par values, one per hole; the card shows one row per hole, as the wait for 18
        // children below shows.
        String par = "'par':['4','4','3','5','4','4','3','5','4','4','4','3','5','4','4','3','5','4']";
        app.answer("club_event_score_edit", ok("'data':[{'uid':20,'username':'Wu','baofen_id':'b1'," + par + "},{'uid':21,'username':'Ma','baofen_id':'b2'," + par + "}]"));
        app.answer("club_event_score_save", said("card saved"));
        // Four Score slots, of which only the first two name a player; the last two are blank
        // strings.
        java.util.ArrayList<com.mivilia.vo.Score> players = new java.util.ArrayList<>();
        for (String name : new String[]{"Wu", "Ma", "", ""}) {
            com.mivilia.vo.Score p = new com.mivilia.vo.Score();
            p.username = name;
            players.add(p);
        }
        SimpleInputActivityWaika card = ScreenServer.open(new Intent(BaseApplication.getContext(), SimpleInputActivityWaika.class)
                .putExtra("list", players).putExtra("type", 0).putExtra("gid", "55"));
        LinearLayout holes = card.findViewById(R.id.linear);
        // The hole rows are built from the score_edit answer, so the test waits for all 18 before
        // tapping into them.
        idleUntil(() -> holes.getChildCount() == 18);
        assertEquals("55", app.request("score_edit").query("id"));
        // x3 asks before deleting a player; tapping 取消 keeps the card as it was.
        tap(card, R.id.x3);
        android.app.AlertDialog ask = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除该球员吗？", shadowOf(ask).getMessage().toString());
        tap(ask.getWindow().getDecorView(), "取消");

        // Tapping a hole's field selects it for the on-screen keypad, so the next key tapped fills
        // that field.
        tap(holes.getChildAt(0).findViewById(R.id.et3));
        // Checked after the keypad is shown, because only shown keys are measured.
        keysShowTheirWords(card.findViewById(R.id.input));
        tap(card.findViewById(R.id.input), "5");
        tap(holes.getChildAt(0).findViewById(R.id.et4));
        tap(card.findViewById(R.id.input), "4");
        tap(card, "保存");
        idleUntil(() -> "card saved".equals(ShadowToast.getTextOfLatestToast()));
        // The saved body is URL-encoded, so it is decoded before its JSON is searched.
        String saved = java.net.URLDecoder.decode(app.request("score_save").body, "UTF-8");
        // Each score array begins with the value entered for hole 1 ("5", then "4"); the next
        // hole, never entered, is sent as "-".
        assertTrue(saved, saved.contains("{\"score\":[\"5\",\"-\"") && saved.contains("{\"score\":[\"4\",\"-\""));
    }

    /** A tester whose cancel the server refuses stays in the list. */
    @Test
    public void aRefusedCancelKeepsTheTester() throws Exception {
        // Only Me has a yanzheng_id (y7), so the cancel tapped below concerns Me.
        app.answer("club_event_yanzheng_list", ok("'data':{'to_uid':'30','event_id':'40','list_data':[{'uid':'9','realname':'Me','yanzheng_id':'y7'},{'uid':'21','realname':'Ma'}]}"));
        app.answer("club_event_yanzheng_delete", "{'response':'delete','error':'1','message':'Not allowed'}");
        TestListActivity page = ScreenServer.open(new Intent(BaseApplication.getContext(), TestListActivity.class).putExtra("to_uid", "30").putExtra("event_id", "40"));
        ListView testers = page.findViewById(R.id.xListView1);
        idleUntil(() -> testers.getAdapter() != null && rows(testers) == 2);
        // The first data row comes after the list's header views, so its position is
        // getHeaderViewsCount().
        tap(shownRow(testers, testers.getHeaderViewsCount()).findViewById(R.id.cancel));
        idleUntil(() -> "Not allowed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("y7", app.request("yanzheng_delete").query("yanzheng_id"));
        // The refusal leaves both rows in place, and the first is still Me.
        assertEquals(2, rows(testers));
        assertEquals("Me", ((TextView) shownRow(testers, testers.getHeaderViewsCount()).findViewById(R.id.name)).getText().toString());
    }

    /** The score sheet opens and lists its title row and nine holes. */
    @Test
    public void scoreSheetOpensWithItsHoles() throws Exception {
        WaikaInputPlayerSocreActivity sheet = ScreenServer.open(new Intent(BaseApplication.getContext(), WaikaInputPlayerSocreActivity.class).putExtra("scoretype", 1));
        ListView holes = sheet.findViewById(R.id.listView1);
        // 10 rows: one title row plus nine holes.
        assertEquals(10, holes.getAdapter().getCount());
        // Row 1 is the first hole, labelled A1.
        assertEquals("A1", ((TextView) shownRow(holes, 1).findViewById(R.id.tv_content_1)).getText().toString());
    }

    /** Each shown key of the keypad keeps, between its paddings, the height of a line of its text. */
    private static void keysShowTheirWords(android.view.View v) {
        // Hidden keys are skipped; for a shown key, the room is its height minus its compound top
        // and bottom paddings. For example, height 60 with paddings 12 and 12 leaves 36 px, which
        // fails for a 40 px text size.
        if (v instanceof Button && v.isShown()) {
            Button key = (Button) v;
            int room = key.getHeight() - key.getCompoundPaddingTop() - key.getCompoundPaddingBottom();
            assertTrue(key.getText() + " has " + room + " px for a " + key.getTextSize() + " px line", room >= key.getTextSize());
        }
        // Recurses through every child so that keys nested at any depth are checked.
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) keysShowTheirWords(((android.view.ViewGroup) v).getChildAt(i));
    }
}
