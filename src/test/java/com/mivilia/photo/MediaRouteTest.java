/*
 * Opens the media screen through the router with album_list and reaches its picture and video tabs
 * through RouteCase.tab. The three albums in the reply sit two to a row, so the album adapter
 * counts rows, not albums. The second test checks that after a failed page 2, the footer's more
 * link asks for page 2 again rather than moving on.
 */
package com.mivilia.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.lornenex.view.xlistview.XListView;
import com.mivilia.ContentCase;
import com.mivilia.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.mivilia.standin.Taps.tap;

/** The media library through the router (album_list): albums two to a row, an album opens its photos; the video tab lists videos. */
public class MediaRouteTest extends ContentCase {
    /**
     * Polls up to 100 times at 50 ms, idling the main looper, until the list has an adapter
     * counting more than two entries; it returns the list either way, so callers check the count
     * themselves.
     */
    private static ListView listOf(Activity tab) throws Exception {
        ListView lv = (ListView) tab.findViewById(R.id.xListView1);
        for (int i = 0; i < 100 && (lv.getAdapter() == null || lv.getAdapter().getCount() <= 2); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return lv;
    }

    @Test
    public void albumsAndVideosAreListedAndAnAlbumOpens() throws Exception {
        answer("photo_album_list", "{\"response\":\"album_list\",\"error\":\"0\",\"message\":\"\",\"list_data\":["
                + "{\"album_id\":44,\"album_name\":\"Final\"},{\"album_id\":45,\"album_name\":\"Prize\"},{\"album_id\":46,\"album_name\":\"Camp\"}]}");
        answer("video_video_list", "{\"response\":\"video_list\",\"error\":\"0\",\"message\":\"\",\"data\":["
                + "{\"video_id\":7,\"video_name\":\"Swing\",\"video_url\":\"http://v/7.mp4\"}]}");
        HomepageMediaActivity media = Robolectric.buildActivity(HomepageMediaActivity.class, route("album_list", "")).setup().get();
        AlbumListActivity albums = (AlbumListActivity) com.mivilia.RouteCase.tab(media, "图片库");
        listOf(albums);
        // Three albums at two per row give two rows: 44 and 45, then 46.
        assertEquals(2, albums.adapter.getCount());
        tap(albums, "Prize");
        Intent open = shadowOf(albums).getNextStartedActivity();
        // Tapping Prize opens album 45, the second album in the reply.
        assertEquals(45, open.getIntExtra("album_id", 0));

        VideoListActivity videos = (VideoListActivity) com.mivilia.RouteCase.tab(media, "视频库");
        listOf(videos);
        // The video tab has its own list; the one video in data gives one row.
        assertEquals(1, videos.adapter.getCount());
    }

    @Test
    public void aFailedLoadMoreOfAlbumsAsksForTheSamePageAgain() throws Exception {
        answer("photo_album_list", "{\"response\":\"album_list\",\"error\":\"0\",\"message\":\"\",\"list_data\":["
                + "{\"album_id\":44,\"album_name\":\"Final\"},{\"album_id\":45,\"album_name\":\"Prize\"},{\"album_id\":46,\"album_name\":\"Camp\"}]}");
        HomepageMediaActivity media = Robolectric.buildActivity(HomepageMediaActivity.class, route("album_list", "")).setup().get();
        AlbumListActivity albums = (AlbumListActivity) com.mivilia.RouteCase.tab(media, "图片库");
        XListView lv = (XListView) listOf(albums);
        assertEquals("1", next("album_list").query("page"));
        String more = albums.getString(R.string.xlistview_footer_more);
        // Queued after page 1 has loaded, so it answers the page 2 request.
        server.enqueue(500, ""); // the server fails page 2
        tap(lv, more);
        assertEquals("2", next("album_list").query("page"));
        // After the failure the footer shows the more text again, so it can be tapped once more.
        waitFor(() -> more.contentEquals(lv.mFooterView.getText()));
        tap(lv, more);
        // The retry repeats page 2; had the page counter advanced on the failure, it would ask for
        // 3 here.
        assertEquals("2", next("album_list").query("page"));
    }
}
