/*
 * Drives the score-card screens under Robolectric against scripted answers. Each test queues the
 * answer for a request key before the tap or open that sends it, then reads back the request the
 * screen sent and the views it filled. The ScreenServer rule starts each test logged in, though
 * some tests overwrite or clear the shared User.user before opening a screen. Screens are reached
 * either through the user centre's 成绩卡 cell or by opening an activity straight from an intent.
 * idleUntil polls each view condition because views fill only after their answer is handled.
 */
package com.mivilia.card;

import android.app.Activity;
import android.content.Intent;
import android.widget.*;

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

/** Score cards: a new card on a chosen course, the history of cards and its analysis. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ScoreCardTest {
    /**
     * One rule serves every test. loggedIn() gives each test a logged-in user, and the lines that
     * set User.user.username rely on it being non-null.
     */
    @Rule
    public ScreenServer app = new ScreenServer().loggedIn();

    @Test
    public void newCardNeedsACourseThenOpensTheScoreInput() throws Exception {
        // Two fields answer the course list, and only the first carries course types. The test
        // later picks that first field, so its uid 301 is what score_add must report as field_uid.
        app.answer("score_select_field", ok("'list_data':[{'uid':301,'fieldname':'Lake club','chang':["
                + "{'coursetype':'A','par':'36'},{'coursetype':'B','par':'36'}]},{'uid':302,'fieldname':'Hill club'}]"));
        // The score_add answer carries "812", which the test later expects as the int extra id of
        // the started score input.
        app.answer("score_score_add", said("812"));
        com.mivilia.User.user.username = "Wu";
        app.answer("user_user_jiugongge", ok("'data':{'user_info':{'uid':'9','realname':'Wu'},"
                + "'user_action':[{'name':'成绩卡','action':'scoreCard','action_id':'9'}]}"));
        // The user centre builds its cells in a RecyclerView. Tapping 成绩卡 before position 0 is
        // laid out would find no cell, hence the wait.
        Activity own = ScreenServer.open(ScreenServer.route("user_center", ""));
        android.support.v7.widget.RecyclerView cells = own.findViewById(R.id.rv_list);
        idleUntil(() -> cells.getLayoutManager().findViewByPosition(0) != null);
        tap(own, "成绩卡");
        // started(...) picks the intent the user centre started for CoverCardActivity, which is
        // then opened as its own screen.
        Activity cards = ScreenServer.open(started(own, com.mivilia.cover.card.CoverCardActivity.class));
        // Switching to 比赛成绩卡 and back leaves 个人成绩卡 current, and the more button of that tab opens
        // the new-card form.
        com.mivilia.RouteCase.tab(cards, "比赛成绩卡");
        com.mivilia.RouteCase.tab(cards, "个人成绩卡");
        tap(cards, R.id.more);
        // The new-card screen is an ActivityGroup. AddActivity is its current child, and every
        // later tap goes to that child.
        android.app.ActivityGroup newCard = ScreenServer.follow(cards);
        AddActivity add = (AddActivity) newCard.getCurrentActivity();
        tap(add, "开始记分");
        assertEquals("请选择当前所在球场", ShadowToast.getTextOfLatestToast());

        tap(add, "选择球场");
        // The course list is started for a result. The same intent is used below to hand the
        // list's result back to AddActivity.
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        Activity courses = ScreenServer.open(pick.intent);
        ListView lv = courses.findViewById(R.id.xListView1);
        idleUntil(() -> lv.getAdapter() != null);
        // Header and footer views are subtracted, so the count is only the fields answered above:
        // 2.
        assertEquals(2, lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount());
        // The cities answer is queued before 城市 is tapped, so the city screen finds it on its
        // first request.
        app.answer("score_select_city", ok("'list_data':[{'id':11,'name':'Jiangsu'}]"));
        tap(courses, "城市");
        Activity cities = ScreenServer.follow(courses);
        idleUntil(() -> ((ListView) cities.findViewById(R.id.listView1)).getAdapter() != null);
        // 返回 closes only the city screen. The course list stays open for the row tap below.
        tap(cities, "返回");
        assertTrue(cities.isFinishing());
        // Row 1 selects Lake club, the first field answered, which is why field_uid 301 is
        // expected from score_add.
        tapRow(lv, 1);
        // Robolectric does not deliver results by itself. receiveResult passes the course list's
        // result code and intent to AddActivity, as onActivityResult would.
        shadowOf(add).receiveResult(pick.intent, shadowOf(courses).getResultCode(), shadowOf(courses).getResultIntent());

        tap(add, "选择日期");
        // Confirming the date dialog with 确定 keeps whatever date it was preset to. The test
        // therefore reads the date back from tvDateValue instead of fixing one.
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        String shown = text(add, R.id.tvDateValue);
        tap(add, "开始记分");
        Intent card = started(add, SimpleInputActivityWaika.class);
        AppServer.Request sent = app.request("score_add");
        assertEquals("301", sent.query("field_uid"));
        // The screen shows the date with two spaces where score_add sends a hyphen, so replacing "
        // " with "-" must yield the dateline that was sent.
        assertEquals(shown.replace("  ", "-"), sent.query("dateline"));
        assertEquals(812, card.getIntExtra("id", 0));

        // Nine par values are answered, and the score input builds one row per value, so 9 rows
        // are expected.
        app.answer("club_event_score_edit", ok("'data':[{'baofen_id':'b1','uid':9,'par':['4','3','5','4','4','3','5','4','4']}]"));
        SimpleInputActivityWaika input = ScreenServer.open(card);
        LinearLayout rows = input.findViewById(R.id.linear);
        // Rows are added only after the answer is handled, so checking earlier would see an empty
        // layout.
        idleUntil(() -> rows.getChildCount() > 0);
        // The score input asks for the card by the id it was started with, 812.
        assertEquals("812", app.request("score_edit").query("id"));
        assertEquals(9, rows.getChildCount());
        assertEquals("A1", ((TextView) rows.getChildAt(0).findViewById(R.id.et1)).getText().toString());
        // Both User.user.username and the user centre's realname are Wu, so this holds whichever
        // of the two the input shows.
        assertEquals("Wu", text(input, R.id.et3));
    }

    @Test
    public void historyListsTheCardsAndItsAnalysis() throws Exception {
        // Two cards make the first page. The analysis answer is queued up front for the screen
        // opened later from this history.
        app.answer("score_score_list", ok("'data':[{'id':1,'field_name':'Lake club','total_score':'88'},"
                + "{'id':2,'field_name':'Hill club','total_score':'91'}]"));
        app.answer("score_fenxi_index", ok("'detail_data':{'chadian':'12.4','rank':'30','guolinglv':'40','pingjun_tuigan':'1.9'}"));
        // The owner's uid travels as a string extra and comes back as the uid of score_list.
        HistoryActivity history = ScreenServer.open(new Intent(BaseApplication.getContext(), HistoryActivity.class).putExtra("uid", "9"));
        ListView lv = history.findViewById(R.id.XListView1);
        idleUntil(() -> lv.getAdapter() != null);
        assertEquals(2, lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount());
        assertEquals("9", app.request("score_list").query("uid"));

        app.answer("score_score_detail", ok("'detail_data':{'detail_data':{'id':1,'uid':9,'field_name':'Lake club','realname':'Wu',"
                + "'par':['4','3','5'],'score':['5','3','4'],'color':['2','1','3']},'list_data':[],'list_pinglun':[]}"));
        // Row 1 opens the first card, and its id 1 becomes the id of score_detail.
        tapRow(lv, 1);
        // follow(history) opens the screen that history started.
        HistoryDetailActivityNew detail = ScreenServer.follow(history);
        LinearLayout lines = detail.findViewById(R.id.ll);
        idleUntil(() -> lines.getChildCount() > 0);
        assertEquals("1", app.request("score_detail").query("id"));
        assertEquals("5", ((TextView) lines.getChildAt(2).findViewById(R.id.t2)).getText().toString());

        tap(history, "分析");
        Activity parse = ScreenServer.follow(history);
        TextView average = parse.findViewById(R.id.textView5);
        // textView5 stays empty until the analysis answer is shown, which makes it the signal to
        // wait on.
        idleUntil(() -> average.getText().length() > 0);
        // pingjun_tuigan 1.9 is shown as it is, while guolinglv 40 gains a percent sign and shows
        // as 40%.
        assertEquals("1.9", average.getText().toString());
        assertEquals("40%", text(parse, R.id.textView4));

        // after 查看更多, 筛选 and 全部 each ask for page 1 and show only its cards
        app.answer("score_score_list", ok("'data':[{'id':3,'field_name':'Sea club','total_score':'80'}]"));
        // Trace with the one-card answer above. First pass: 2 rows; 查看更多 asks page 2 and appends
        // Sea club (3); 筛选 asks page 1 and shows only its card (1). Second pass: 1 → 2 → 1 with
        // 全部.
        for (String mode : new String[] {"筛选", "全部"}) {
            // shown is captured before the tap because the wait below compares the grown count
            // against it.
            int shown = rows(lv);
            tap(history, "查看更多");
            assertEquals("2", app.request("score_list").query("page"));
            idleUntil(() -> rows(lv) > shown);
            tap(history, mode);
            assertEquals("1", app.request("score_list").query("page"));
            // Ending at 1 row shows that page 1 replaced the list rather than being appended to
            // it.
            idleUntil(() -> rows(lv) == 1);
            assertEquals(1, rows(lv));
        }
        // back from a card after 查看更多: the list is page 1 again, once
        tap(history, "查看更多");
        // From 1 row, page 2 appends the one answered card, giving 2.
        idleUntil(() -> rows(lv) == 2);
        assertEquals("2", app.request("score_list").query("page"));
        // Pausing and then resuming acts as a return from another screen. The resume reloads page
        // 1, so both rows are replaced by the one card.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(history);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(history);
        assertEquals("1", app.request("score_list").query("page"));
        idleUntil(() -> rows(lv) == 1);
        assertEquals(1, rows(lv));
    }

    @Test
    public void aDeletedCardLeavesTheHistoryOnReturn() throws Exception {
        // The user centre answer holds the single 成绩卡 cell that leads to the cover screen.
        app.answer("user_user_jiugongge", ok("'data':{'user_info':{'uid':'9','realname':'Wu'},"
                + "'user_action':[{'name':'成绩卡','action':'scoreCard','action_id':'9'}]}"));
        // The list starts with one card. A second, empty list answer is queued just before the
        // delete for the reload after return.
        app.answer("score_score_list", ok("'data':[{'id':1,'field_name':'Lake club','total_score':'88'}]"));
        Activity own = ScreenServer.open(ScreenServer.route("user_center", ""));
        android.support.v7.widget.RecyclerView cells = own.findViewById(R.id.rv_list);
        idleUntil(() -> cells.getLayoutManager().findViewByPosition(0) != null);
        tap(own, "成绩卡");
        Activity cards = ScreenServer.open(started(own, com.mivilia.cover.card.CoverCardActivity.class));
        // tab(...) yields the personal tab's screen, and its XListView1 is the history list
        // watched until the end.
        ListView lv = list(com.mivilia.RouteCase.tab(cards, "个人成绩卡"), R.id.XListView1);
        idleUntil(() -> rows(lv) == 1);
        // Unlike the detail answer in the history test, this one carries is_edit 'Y', and the
        // delete below is reached with it.
        app.answer("score_score_detail", ok("'detail_data':{'detail_data':{'id':1,'uid':9,'is_edit':'Y','field_name':'Lake club',"
                + "'par':['4'],'score':['5'],'color':['2']},'list_data':[],'list_pinglun':[]}"));
        tapRow(lv, 1);
        // The detail was started by the cover screen, not by the tab, so it is followed from
        // cards.
        HistoryDetailActivityNew detail = ScreenServer.follow(cards);
        idleUntil(() -> ((LinearLayout) detail.findViewById(R.id.ll)).getChildCount() > 0);
        // Both answers are queued before the taps: the delete finishes the detail, and the cards
        // screen then reloads its list.
        app.answer("club_event_delete_group_user", said("deleted"));
        app.answer("score_score_list", ok("'data':[]"));
        tap(detail, "删除");
        // The first 删除 opens a confirm dialog. The second, found in that dialog's view, confirms
        // it.
        tap(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "删除");
        idleUntil(detail::isFinishing);
        assertTrue(detail.isFinishing());
        // back on the cards: the history asks its list again and the deleted card is gone
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(cards);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(cards);
        // The reload gets the empty answer, so the list drops to 0 rows.
        idleUntil(() -> rows(lv) == 0);
        assertEquals(0, rows(lv));
    }

    @Test
    public void aWildCardDeletedInItsDetailIsDeletedOnTheServerAndTheDetailCloses() throws Exception {
        com.mivilia.User.user = null; // the wild card's answer names no owner (uid stays 0): a logged-out user is offered the delete
        // The wild card's detail comes from club_event_score_detail as a one-element data array,
        // not in the detail_data shape used for ordinary cards.
        app.answer("club_event_score_detail", ok("'data':[{'realname':'Wu','dateline':'2026-05-01','field_name':'Lake club','par':['4'],'score':['5'],'color':['2']}]"));
        // The id goes in as int extra 7 and is sent as the id of score_detail.
        HistoryDetailActivityNew_waika detail = ScreenServer.open(new Intent(BaseApplication.getContext(), HistoryDetailActivityNew_waika.class).putExtra("id", 7));
        idleUntil(() -> ((LinearLayout) detail.findViewById(R.id.ll)).getChildCount() > 0);
        assertEquals("7", app.request("score_detail").query("id"));
        app.answer("club_event_delete_group_user", said("deleted"));
        tap(detail, "删除");
        tap(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "删除");
        idleUntil(detail::isFinishing);
        // The delete is sent to delete_group_user with mod club_event. The answered message is
        // toasted before the detail finishes.
        assertEquals("club_event", app.request("delete_group_user").query("mod"));
        assertEquals("deleted", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void cardPhotoIsUploadedForTheCardThenItsDetailOpens() throws Exception {
        // The upload answer's message, photo saved, is the toast the test waits for.
        app.answer("club_event_up_pic", said("photo saved"));
        AddCamera_waika camera = ScreenServer.open(new Intent(BaseApplication.getContext(), AddCamera_waika.class).putExtra("id", 812));
        tap(camera, "拍照");
        // 拍照 only starts the system camera, and no picture comes back from it here. The screen's
        // picture callback is therefore called directly below.
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(camera).getNextStartedActivity().getAction());

        // Three bytes suffice, since only the request, not the file's content, is checked.
        java.io.File photo = java.io.File.createTempFile("card", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Calling onGetToImage with the file starts the upload, just as a taken picture would.
        camera.onGetToImage(0, photo, null);
        idleUntil(() -> "photo saved".equals(ShadowToast.getTextOfLatestToast()));
        AppServer.Request upload = app.request("up_pic");
        // The picture is POSTed with the card id 812 from the screen's int extra. The same id then
        // opens the card's detail.
        assertEquals("POST", upload.method);
        assertEquals("812", upload.query("id"));
        assertEquals("photo saved", ShadowToast.getTextOfLatestToast());
        assertEquals(812, started(camera, HistoryDetailActivityNew.class).getIntExtra("id", 0));
    }

    @Test
    public void aContactTypedInIsInvitedBySms() throws Exception {
        com.mivilia.User.user.username = "Li";
        app.answer("score_score_link", ok("")); // no template: the one kept is used
        // no screen of the app opens this one (the manifest lists it): it is built as Android would
        AddContact add = ScreenServer.open(new Intent(BaseApplication.getContext(), AddContact.class).putExtra("kind", "phone"));
        // With kind phone, the screen opens the system contact picker at once as an ACTION_PICK
        // intent.
        assertEquals(Intent.ACTION_PICK, shadowOf(add).getNextStartedActivity().getAction());
        // The empty answer carries no data, so the screen toasts its load-failure message. The
        // test waits for that toast before typing.
        idleUntil(() -> "获取数据失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // A number and a name typed by hand take the place of a picked contact.
        type(add, R.id.editText1, "13800000000");
        type(add, R.id.editText2, "Wu");
        // 发送短信邀请 chooses the SMS invite, and 保存 then starts it as ACTION_SENDTO to smsto: followed
        // by the typed number.
        tap(add, "发送短信邀请");
        tap(add, "保存");
        Intent sms = shadowOf(add).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13800000000", sms.getDataString());
        assertEquals("https://www.lornenex.com", sms.getStringExtra("sms_body"));
    }

    @Test
    public void aFanLeftUnpickedIsNotAdded() throws Exception {
        // A template is answered, but this test sends no invite.
        app.answer("score_score_link", ok("'data':{'link':'<用户名> invites <通讯录名称>'}"));
        // This kind starts the fans list for a result instead of the contacts picker.
        AddContact add = ScreenServer.open(new Intent(BaseApplication.getContext(), AddContact.class).putExtra("kind", "lornenex"));
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_CANCELED, null); // back from the fans, none chosen
        type(add, R.id.editText2, "Wu");
        // Saving with a name but no chosen fan ends in the failure toast, and nothing is added.
        tap(add, "保存");
        idleUntil(() -> "获取数据失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("获取数据失败，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editWaitsForTheCardToLoad() throws Exception {
        // hold(...) keeps the score_detail answer back until the latch is counted down, so the
        // detail is still loading when 修改成绩 is tapped.
        java.util.concurrent.CountDownLatch late = ScreenServer.hold(app.server, "score_detail");
        HistoryDetailActivityNew detail = ScreenServer.open(new Intent(BaseApplication.getContext(), HistoryDetailActivityNew.class).putExtra("id", 1));
        tap(detail, "修改成绩");
        // The latch is released only after the tap. Releasing it first could let the card load and
        // the edit screen open.
        late.countDown();
        assertEquals("数据加载中，请稍候", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
