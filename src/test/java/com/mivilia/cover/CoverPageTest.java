package com.mivilia.cover;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.cover.article.CoverArticleListActivity;
import com.mivilia.standin.ScreenServer;
import com.mivilia.wxapi.WXEntryActivity;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.mivilia.standin.Taps.shownRow;
import static com.mivilia.standin.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Another member's cover page: the head opens the member's card, whose 关注 follows the member, 实用信息 opens the member's useful information, and 分享 hands the cover with its picture to WeChat; logged out, its 点滴记录 lists the member's articles. */
public class CoverPageTest extends ScreenTest {

    @Test
    public void theHeadOpensTheMembersCardAndFollowsAndTheCoverShares() throws Exception {
        MockWebServer pictures = ScreenServer.pictures(8, 8);
        level = "2";
        login(7);
        CoverActivity cover = showCover("9", "Han Meimei", ",\"fengmian_info\":{\"fengmian_title\":\"Spring\",\"fengmian_img\":\"" + pictures.url("/c.png") + "\"}");
        tap(cover, R.id.icon);
        View card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // the card is drawn opaque over the cover page's buttons, its level badge apart from its background
        ScreenServer.opaque("the member card", card.getBackground());
        int behind = ScreenServer.pixel(card.getBackground());
        ScreenServer.standsOut("the member card's level badge", ScreenServer.pixel(((android.widget.ImageView) card.findViewById(R.id.imageView2)).getDrawable()), behind);
        server.enqueue("{\"response\":\"friend_add\",\"error\":\"0\",\"message\":\"followed\"}");
        tap(card, "关注");
        assertEquals("9", takeRequest("friend_add").query("friend_uid"));
        waitFor(() -> "已关注".contentEquals(((Button) card.findViewById(R.id.focus)).getText()));

        // the member's 实用信息 keeps its word and its press on another member's cover
        tap(cover, "实用信息");
        assertEquals("9", next(cover, com.mivilia.cover.personsetting.info.CoverPersonSettingInfoZhuangbei.class).getIntent().getStringExtra("uid"));

        // the cover's picture is parent's background, so 分享's 微信朋友圈 and 微信好友 hand the cover to WeChat (which sends nothing here) and close the dialog
        for (String to : new String[] {"微信朋友圈", "微信好友"}) {
            WXEntryActivity.cls = null;
            tap(cover, "分享");
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), to);
            assertEquals(CoverActivity.class, WXEntryActivity.cls);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
        pictures.shutdown();
    }

    @Test
    public void loggedOutTheArticlesButtonListsTheMembersArticles() throws Exception {
        level = "1";
        CoverActivity cover = showCover("9", "Han Meimei");
        // a level-1 member with no cover picture: the badge stands on the window's colour
        ScreenServer.standsOut("the level badge", ScreenServer.pixel(((android.widget.ImageView) cover.findViewById(R.id.imageView2)).getDrawable()),
                ScreenServer.pixel(cover.getWindow().getDecorView().getBackground()));
        server.enqueue("{\"response\":\"friend_arc_list\",\"error\":\"0\",\"message\":\"\",\"list_data\":["
                + "{\"blogid\":40,\"title\":\"Swing basics\"}]}");
        CoverArticleListActivity articles = articles(cover, "点滴记录", "9", "Han Meimei");
        ListView list = (ListView) articles.findViewById(R.id.xlistview);
        assertEquals("Swing basics", ((TextView) shownRow(list, 1).findViewById(R.id.title)).getText().toString());
    }
}
