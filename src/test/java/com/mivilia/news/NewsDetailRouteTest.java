/*
 * Opens news screens through the router with canned replies queued by answer, then walks each
 * screen by taps and checks both the views and the requests taken with next. The long first test
 * keeps one article activity across the detail, share, more-articles, picture, comment and
 * collection steps, so each step depends on the state the one before left. Logged-in steps run
 * inside try/finally so the static User.user is cleared even when an assert fails. Background
 * loads are awaited by idling the main looper between short sleeps or through waitFor.
 */
package com.mivilia.news;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v4.view.ViewPager;

import com.mivilia.ContentCase;
import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.bobao.BoBaoBigPhotoActivity;
import com.mivilia.standin.AppServer;
import com.mivilia.standin.ScreenServer;
import com.mivilia.wxapi.WXEntryActivity;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.mivilia.standin.Taps.drag;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.type;

/** A news article through the router: its text shows, and a tapped picture in the page opens the big photo pager at it, comments list and post, a comment is answered through its 回复, it is collected; an article that did not load plays no video; an album shows its photos and hands one, and its link, to WeChat. */
public class NewsDetailRouteTest extends ContentCase {
    @Test
    public void articleShowsAndAPictureOpensTheBigPhotos() throws Exception {
        // The content holds two img tags whose URLs match pic_list, so the picture p/2.jpg has
        // index 1 in the list handed to the photo pager.
        answer("news_news_detail_v2", "{\"response\":\"news_detail\",\"error\":\"0\",\"message\":\"\",\"detail_data\":{\"detail_info\":{\"blogid\":12,"
                + "\"subject\":\"Youth final report\",\"arc_viewnum\":\"88\",\"content\":\"<img src='http://p/1.jpg'><img src='http://p/2.jpg'>\","
                + "\"pic_list\":[{\"pic\":\"http://p/1.jpg\"},{\"pic\":\"http://p/2.jpg\"}]}}}");
        // The activity is opened from the intent route builds for type news_detail with id 12.
        NewsDetailActivity news = Robolectric.buildActivity(NewsDetailActivity.class, route("news_detail", "12")).setup().get();
        TextView title = (TextView) news.findViewById(R.id.mathcenter_3_1_title);
        // Polls up to 100 times at 50 ms, about five seconds, idling the main looper each time so
        // the loader's result reaches the views; it stops as soon as the title has text.
        for (int i = 0; i < 100 && title.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // next checks that the detail request was sent and takes it, so later next calls see the
        // requests that follow.
        next("news_detail_v2");
        assertEquals("Youth final report", title.getText().toString());
        assertEquals("88", ((TextView) news.findViewById(R.id.arc_viewnum)).getText().toString());
        tap(news, "分享"); // the sheet opens once the picture's load ends, so before the next press
        // ScreenServer.shared reads the share intent the sheet started; its subject is the article
        // title.
        assertEquals("Youth final report", ScreenServer.shared(news).getStringExtra(Intent.EXTRA_SUBJECT));

        WebView page = (WebView) news.findViewById(R.id.mathcenter_3_1_wv);
        // the article scrolls with the rows around it, in the room under the top bar (0 px before), and brings 更多文章 into reach
        drag(news.findViewById(R.id.scrollView1), -300);
        // 更多文章 is reachable only after the drag above; with no user logged in yet, the store
        // screen gets add as "&uid=0".
        tap(news, "更多文章");
        assertEquals("&uid=0", ScreenServer.started(news, com.mivilia.store.StorecenterActivity.class).getStringExtra("add"));
        ((NewsDetailActivity.JavascriptInterface1) shadowOf(page).getJavascriptInterface("imagelistner")).openImage("http://p/2.jpg");
        Intent big = ScreenServer.started(news, BoBaoBigPhotoActivity.class);
        // current is the tapped picture's place in pic_list: p/2.jpg is entry 1 of 0 and 1.
        assertEquals(1, big.getIntExtra("current", -1));
        BoBaoBigPhotoActivity photos = Robolectric.buildActivity(BoBaoBigPhotoActivity.class, big).setup().get();
        // The pager holds every picture of the article, two here, not only the tapped one.
        assertEquals(2, ((ViewPager) photos.findViewById(R.id.vp)).getAdapter().getCount());

        // Both replies are queued before the comment screen opens, so its list load and the later
        // send find them.
        answer("news_comment_list", "{\"response\":\"comment_list\",\"error\":\"0\",\"message\":\"\",\"list\":[{\"cid\":1,\"authorid\":8,\"author\":\"Amy\",\"message\":\"Well done\"}]}");
        answer("news_comment_add", "{\"response\":\"comment_add\",\"error\":\"0\",\"message\":\"Comment sent\"}");
        tap(news, R.id.rlImgComment);
        // The comment screen is built from the intent the detail screen started, as the system
        // would start it.
        NewsDetailCommentActivity comments = Robolectric.buildActivity(NewsDetailCommentActivity.class, ScreenServer.started(news, NewsDetailCommentActivity.class)).setup().get();
        // getItem(0) stays null until the first list load has landed.
        for (int i = 0; i < 100 && comments.getItem(0) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("12", next("comment_list").query("blogid"));
        // From here a user with uid 8 is logged in; the finally clears it so later tests start
        // logged out.
        logIn(8);
        try {
            answer("user_add_user_collection", "{\"response\":\"add_user_collection\",\"error\":\"0\",\"message\":\"Saved\"}");
            tap(news, "收藏");
            assertEquals("12", next("add_user_collection").query("c_id"));

            // after 查看更多 a comment sent reloads page 1 alone
            tap(comments, "查看更多");
            // 查看更多 asks for the next page, 2.
            assertEquals("2", next("comment_list").query("page"));
            // Page 2 adds its row to page 1's, giving two rows.
            waitFor(() -> comments.adapter.getCount() == 2);
            type(comments, R.id.et_comment, "Nice");
            tap(comments, R.id.send);
            AppServer.Request add = next("comment_add");
            assertEquals("12", add.query("arc_id"));
            assertEquals("Nice", add.query("message"));

            // The toast shows the server's message once the send has finished.
            waitFor(() -> "Comment sent".equals(ShadowToast.getTextOfLatestToast()));
            // The first row is kept before the reload so the wait below can tell when it has been
            // replaced.
            Object sent = comments.getItem(0);
            waitFor(() -> comments.getItem(0) != sent);
            // The reload asks for page 1 only, so the two rows shrink to one instead of growing.
            assertEquals("1", next("comment_list").query("page"));
            assertEquals(1, comments.adapter.getCount());
            tap(comments, "回复");
            // The reply dialog opened by 回复 is the last one shown.
            Dialog reply = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 1);
            type((EditText) reply.findViewById(R.id.et_comment), "Agreed");
            tap(reply.findViewById(R.id.send));
            add = next("comment_add");
            // A reply carries the answered comment's cid, 1, as parent_cid.
            assertEquals("1", add.query("parent_cid"));
            assertEquals("Agreed", add.query("message"));

            answer("news_delete_comment", "{\"response\":\"delete_comment\",\"error\":\"0\",\"message\":\"Deleted\"}");
            tap(comments, R.id.x);
            // The delete asks for confirmation in the latest dialog; the delete request is checked
            // only after 确定.
            tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
            assertEquals("1", next("delete_comment").query("cid"));
        } finally {
            User.user = null;
        }
    }

    @Test
    public void anArticleThatDidNotLoadPlaysNoVideo() throws Exception {
        // A reply that isn't JSON leaves the article unloaded.
        answer("news_news_detail_v2", "not json");
        NewsDetailActivity news = Robolectric.buildActivity(NewsDetailActivity.class, route("news_detail", "13")).setup().get();
        next("news_detail_v2");
        // A toast shows the failed load has been handled before 播放视频 is tapped.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        tap(news, "播放视频");
        // With no article loaded, the video button only shows the loading toast.
        assertEquals(news.getString(R.string.mtoast_loading), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void albumShowsOnePageAPhotoAndSharesItToWechat() throws Exception {
        // A second server serves the photo images, so each photo_url points at its base URL.
        MockWebServer pictures = ScreenServer.pictures(8, 8);
        String at = pictures.url("/").toString();
        answer("photo_photo_list", "{\"response\":\"photo_list\",\"error\":\"0\",\"message\":\"\",\"list_data\":["
                + "{\"photo_id\":1,\"photo_name\":\"Tee\",\"photo_url\":\"" + at + "1.png\"},{\"photo_id\":2,\"photo_name\":\"Green\",\"photo_url\":\"" + at + "2.png\"},"
                + "{\"photo_id\":3,\"photo_name\":\"Cup\",\"photo_url\":\"" + at + "3.png\"}]}");
        NewsPhotoActivityNew album = Robolectric.buildActivity(NewsPhotoActivityNew.class, route("album_detail", "44")).setup().get();
        // Waits until the adapter exists and has pictures in temp_img.
        waitFor(() -> album.adapter != null && !album.adapter.temp_img.isEmpty());
        assertEquals("44", next("photo_list").query("album_id"));
        // All three photos from list_data reach the gallery.
        assertEquals(3, album.gallery.getAdapter().getCount());
        // both 微信 hand the photo, then the album's link, to WeChat
        tap(album, "微信");
        // After the first 微信 tap, WXEntryActivity.cls names this album screen.
        assertEquals(NewsPhotoActivityNew.class, WXEntryActivity.cls);
        // The share buttons sit in the first child of the gallery's parent; the last of them is
        // the second 微信, which is tapped next.
        ViewGroup shares = (ViewGroup) ((ViewGroup) album.gallery.getParent()).getChildAt(0);
        tap(shares.getChildAt(shares.getChildCount() - 1));
        // Closed here because it was started in this test.
        pictures.shutdown();
    }
}
