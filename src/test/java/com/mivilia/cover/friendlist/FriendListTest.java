/*
 * Tests member 7's follow screens. The follow list is opened through the router with action
 * attention, and the add-follow hub is built directly. Each reply is enqueued before the route,
 * tab switch or tap that sends its request, and the request is then found by its ac. The tests
 * cover searching with paging, following, and unfollowing, including an unfollow answered after
 * the list was reloaded. They also cover following by a scanned code and the hub's
 * recommendations. Lists count two rows beyond their items, and shownRow index 1 is the first
 * item.
 */
package com.mivilia.cover.friendlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.RouteCase;
import com.mivilia.cover.ScreenTest;
import com.mivilia.cover.personerweima.CoverPersonErweimaActivity;
import com.mivilia.standin.AppServer;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.mivilia.standin.Taps.choose;
import static com.mivilia.standin.Taps.shownRow;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.type;

/** Friends: the follow list's searches (router action "attention") and the recommendations of the add-follow hub. */
public class FriendListTest extends ScreenTest {

    @Test
    public void searchFindsPeopleToFollow() throws Exception {
        login(7);
        FriendListActivity friends = route("attention", "7", FriendListActivity.class);
        tap(friends, R.id.more);
        // 搜索好友 is an item of the more menu, so more is pressed first.
        tap(friends, "搜索好友");
        FriendSearchListActivity search = next(friends, FriendSearchListActivity.class);

        server.enqueue("{\"response\":\"friend_search\",\"error\":\"0\",\"message\":\"\",\"data\":["
                + "{\"uid\":\"9\",\"realname\":\"Tom Wu\",\"user_type_name\":\"Coach\"}]}");
        type(search, R.id.edit_search, "Tom");
        tap(search, "搜索");
        ListView list = (ListView) search.findViewById(R.id.xListView1);
        // One result shows as 3 rows, so waiting for more than 2 waits for it.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        AppServer.Request asked = takeRequest("friend_search");
        assertEquals("Tom", asked.query("search"));
        // The search also sends the logged-in member's uid.
        assertEquals("7", asked.query("uid"));
        View row = shownRow(list, 1);
        assertEquals("Tom Wu", ((TextView) row.findViewById(R.id.name)).getText().toString());

        server.enqueue("{\"response\":\"friend_add\",\"error\":\"0\",\"message\":\"followed\"}");
        tap(row.findViewById(R.id.guanzhu));
        // The follow tap's request is the next one, so server.takeRequest is used directly.
        asked = server.takeRequest();
        assertEquals("friend_add", asked.query("ac"));
        // The row's uid 9 is sent as friend_uid.
        assertEquals("9", asked.query("friend_uid"));

        server.enqueue("{\"response\":\"friend_search\",\"error\":\"0\",\"message\":\"\",\"data\":[{\"uid\":\"10\",\"realname\":\"Tom Li\"}]}");
        tap(search, "查看更多");
        assertEquals("2", takeRequest("friend_search").query("page"));
        // Page 2's row is added to page 1's, so 3 rows grow to 4.
        waitFor(() -> list.getAdapter().getCount() > 3);
        tap(search, "Tom Li"); // page 2's row shows and opens its user
        assertEquals("10", shadowOf(search).getNextStartedActivity().getStringExtra("uid"));
        server.enqueue("{\"response\":\"friend_search\",\"error\":\"0\",\"message\":\"\",\"data\":[{\"uid\":\"11\",\"realname\":\"Ann Ma\"}]}");
        type(search, R.id.edit_search, "Ann");
        tap(search, "搜索"); // a new search shows its own first page alone
        assertEquals("1", takeRequest("friend_search").query("page"));
        // Only Ann Ma's row plus the two other rows: page 1 of the old search is gone.
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("Ann Ma", ((TextView) shownRow(list, 1).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void myFollowsListAndUnfollow() throws Exception {
        login(7);
        // Enqueued before routing, because the 我关注的 tab asks for its list as soon as it is shown.
        server.enqueue("{\"response\":\"friend_list\",\"error\":\"0\",\"message\":\"\",\"data\":["
                + "{\"uid\":\"7\",\"friend_uid\":\"9\",\"friend_realname\":\"Tom Wu\",\"is_guanzhu\":\"3\"}]}");
        FriendListActivity friends = route("attention", "7", FriendListActivity.class);
        Activity mine = RouteCase.tab(friends, "我关注的");
        ListView list = (ListView) mine.findViewById(R.id.xListView1);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        AppServer.Request asked = server.takeRequest();
        assertEquals("my_concern", asked.query("type"));
        View row = shownRow(list, 1);
        Button cancel = (Button) row.findViewById(R.id.cancel);
        // This row's is_guanzhu is 3, and its button reads 取消关注.
        assertEquals("取消关注", cancel.getText().toString());

        server.enqueue("{\"response\":\"friend_del\",\"error\":\"0\",\"message\":\"done\"}");
        tap(cancel);
        // The unfollowed row is removed from the list, taking it from 3 rows to 2.
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("9", server.takeRequest().query("friend_uid"));

        type(mine, R.id.editText1, "Tom");
        tap(mine, "搜索");
        // Searching from the tab opens a result screen, which sends the typed text as key.
        FriendListAddFocusSearchResultActivity found = next(mine, FriendListAddFocusSearchResultActivity.class);
        assertEquals("Tom", takeRequest("friend_mobile_search").query("key"));
        type(found, R.id.key, "Bai");
        tap(found, "搜索"); // searches again with the typed key
        assertEquals("Bai", takeRequest("friend_mobile_search").query("key"));
        type(found, R.id.key, "13800138000");
        tap(found, "搜索"); // a phone number is sent as typed
        // Digits are sent as user_mobile instead of key.
        assertEquals("13800138000", takeRequest("friend_mobile_search").query("user_mobile"));
        server.enqueue("{\"response\":\"friend_list\",\"error\":\"0\",\"message\":\"\",\"data\":[{\"uid\":\"7\",\"friend_uid\":\"8\",\"friend_realname\":\"Bai Lu\"}]}");
        tap(mine, "查看更多");
        // 查看更多 asks for page 2 of friend_list.
        assertEquals("2", takeRequest("friend_list").query("page"));
        RouteCase.tab(friends, "关注我的");
        assertEquals("concern_my", takeRequest("friend_list").query("type"));
        RouteCase.tab(friends, "我关注的"); // back to it after 查看更多: page 1 again
        // Switching back to 我关注的 asks for page 1 again, not the page 查看更多 reached.
        assertEquals("1", takeRequest("friend_list").query("page"));
    }

    @Test
    public void aFollowFromTheListShowsAsFollowed() throws Exception {
        login(7);
        server.enqueue("{\"response\":\"friend_list\",\"error\":\"0\",\"message\":\"\",\"data\":["
                + "{\"uid\":\"9\",\"friend_uid\":\"7\",\"friend_realname\":\"Tom Wu\",\"is_guanzhu\":\"1\"}]}");
        FriendListActivity friends = route("attention", "7", FriendListActivity.class);
        Activity mine = RouteCase.tab(friends, "我关注的");
        ListView list = (ListView) mine.findViewById(R.id.xListView1);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        server.enqueue("{\"response\":\"friend_add\",\"error\":\"0\",\"message\":\"followed\"}");
        // A row with is_guanzhu 1 offers 加关注.
        tap(shownRow(list, 1), "加关注");
        assertEquals("9", takeRequest("friend_add").query("friend_uid"));
        // The server's message, followed, shows as a toast once the answer is handled.
        waitFor(() -> "followed".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The row is fetched again after the answer rather than reusing the earlier view.
        Button follow = (Button) shownRow(list, 1).findViewById(R.id.cancel);
        assertEquals("已关注", follow.getText().toString());
        // The button keeps its place but can no longer be clicked.
        assertEquals(false, follow.isClickable()); // a second tap sends nothing
    }

    @Test
    public void unfollowAnsweredAfterAReloadLeavesTheNewList() throws Exception {
        login(7);
        server.enqueue("{\"response\":\"friend_list\",\"error\":\"0\",\"message\":\"\",\"data\":["
                + "{\"uid\":\"7\",\"friend_uid\":\"8\",\"friend_realname\":\"Bai Lu\",\"is_guanzhu\":\"3\"},"
                + "{\"uid\":\"7\",\"friend_uid\":\"9\",\"friend_realname\":\"Tom Wu\",\"is_guanzhu\":\"3\"}]}");
        FriendListActivity friends = route("attention", "7", FriendListActivity.class);
        Activity mine = RouteCase.tab(friends, "我关注的");
        ListView list = (ListView) mine.findViewById(R.id.xListView1);
        // Two follows plus two other rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        // The returned latch holds the server's friend_del answer until it is counted down.
        java.util.concurrent.CountDownLatch slow = com.mivilia.standin.ScreenServer.hold(server, "friend_del");
        // Row 2 is the second follow, Tom Wu, uid 9.
        tap(shownRow(list, 2).findViewById(R.id.cancel)); // unfollows Tom Wu; the answer is slow
        // The reply for the 关注我的 tab's load, an empty list.
        server.enqueue("{\"response\":\"friend_list\",\"error\":\"0\",\"message\":\"\",\"data\":[]}");
        RouteCase.tab(friends, "关注我的");
        server.enqueue("{\"response\":\"friend_list\",\"error\":\"0\",\"message\":\"\",\"data\":["
                + "{\"uid\":\"7\",\"friend_uid\":\"8\",\"friend_realname\":\"Bai Lu\",\"is_guanzhu\":\"3\"}]}");
        RouteCase.tab(friends, "我关注的"); // reloads: Tom Wu is gone
        // The reloaded list shows Bai Lu alone, 3 rows.
        waitFor(() -> list.getAdapter().getCount() == 3);
        // The friend_del reply is enqueued only now, after both list replies, and then the held
        // answer is released.
        server.enqueue("{\"response\":\"friend_del\",\"error\":\"0\",\"message\":\"done\"}");
        slow.countDown();
        assertEquals("9", takeRequest("friend_del").query("friend_uid"));
        waitFor(() -> "done".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())); // answered, no crash
        // The late unfollow answer leaves the reloaded list as it was: 3 rows, Bai Lu first.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Bai Lu", ((TextView) shownRow(list, 1).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void scannedCodeFollowsItsMember() throws Exception {
        login(7);
        FriendListActivity friends = route("attention", "7", FriendListActivity.class);
        tap(friends, R.id.more);
        tap(friends, "扫一扫");
        FriendListAddFocusScanActivity scan = next(friends, FriendListAddFocusScanActivity.class);
        tap(scan, "更多");
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // In the scan screen's 更多 dialog, the homepage item is hidden.
        assertEquals(View.GONE, menu.findViewById(R.id.homepage).getVisibility());
        tap(menu, scan.getString(R.string.friendlistaddfocusscan_my_erweima));
        assertEquals(CoverPersonErweimaActivity.class.getName(),
                shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
        server.enqueue("{\"response\":\"friend_add\",\"error\":\"0\",\"message\":\"followed\"}");
        // Calls the decode handler directly with a QR result whose text is 9; that text is sent as
        // friend_uid.
        scan.handleDecode(new Result("9", null, null, BarcodeFormat.QR_CODE), null);
        AppServer.Request asked = takeRequest("friend_add");
        assertEquals("9", asked.query("friend_uid"));
        assertEquals("7", asked.query("uid"));
        // The scan screen closes after following.
        waitFor(scan::isFinishing);
    }

    @Test
    public void recommendationsGroupByLetterAndFollow() throws Exception {
        login(7);
        // The hub is built directly with uid 7; 推荐 opens the recommendations.
        FriendListAddFocusActivity hub = Robolectric.buildActivity(FriendListAddFocusActivity.class,
                new Intent().putExtra("uid", "7")).setup().get();
        // People come grouped under letters: Bai Lu under B, and Zhao Yi, already marked Y, under
        // Z.
        String people = "{\"response\":\"friend_recommend\",\"error\":\"0\",\"message\":\"\",\"data\":"
                + "{\"B\":[{\"uid\":\"4\",\"friend_realname\":\"Bai Lu\"}],\"Z\":[{\"uid\":\"5\",\"friend_realname\":\"Zhao Yi\",\"is_guanzhu\":\"Y\"}]}}";
        server.enqueue(people);
        // The same reply is enqueued twice so that a second friend_recommend request also gets
        // this list.
        server.enqueue(people);
        tap(hub, "推荐");
        FriendListAddFocusRecommendActivity recommend = next(hub, FriendListAddFocusRecommendActivity.class);
        ListView list = (ListView) recommend.findViewById(R.id.listView1);
        waitFor(() -> list.getAdapter() != null);
        // Gives a second load time to arrive before its result is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // The first request asks for every role, all.
        assertEquals("all", takeRequest("friend_recommend").query("user_role"));
        // Two people in two letter groups give 4 rows. Row 1 is Bai Lu, so a row comes before the
        // first person.
        assertEquals(4, list.getAdapter().getCount());
        Spinner roles = (Spinner) recommend.findViewById(R.id.spinner1);
        choose(roles, 0);
        // Position 0 of the role spinner is 全部.
        assertEquals("全部", roles.getSelectedItem());
        View row = shownRow(list, 1);
        assertEquals("Bai Lu", ((TextView) row.findViewById(R.id.name)).getText().toString());

        server.enqueue("{\"response\":\"friend_add\",\"error\":\"0\",\"message\":\"followed\"}");
        tap(row.findViewById(R.id.cancel));
        // After following, item 1, Bai Lu, has hasFocus set.
        waitFor(() -> ((Friend) list.getAdapter().getItem(1)).hasFocus);
        // Bai Lu's uid 4 is sent as friend_uid.
        assertEquals("4", takeRequest("friend_add").query("friend_uid"));
    }
}
