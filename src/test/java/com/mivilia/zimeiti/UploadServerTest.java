/*
 * Checks that an article saved from ZimeitiActivity is posted to the server most recently set with
 * Method.setServerUrl. A second AppServer using the same answers root is started and set as the
 * server. An article with text and a title is saved, and the requests that reached that server are
 * searched for news_add.
 */
package com.mivilia.zimeiti;

import android.widget.EditText;

import com.mivilia.ContentCase;
import com.mivilia.R;
import com.mivilia.network.Method;
import com.mivilia.standin.AppServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.type;

/** The server setting moves the uploads too: an article saved after the setting changes reaches the server set last. */
public class UploadServerTest extends ContentCase {
    @Test
    public void anArticleIsPostedToTheServerSetLast() throws Exception {
        AppServer moved = new AppServer(answers.getRoot());
        // setServerUrl is given the URL that start() returns, before anything logs in or posts.
        Method.setServerUrl(moved.start());
        try {
            logIn(8);
            answer("news_news_add", "{\"response\":\"news_add\",\"error\":\"0\",\"message\":\"\",\"detail_data\":{\"msg\":\"Saved\",\"new_arc_id\":90}}");
            ZimeitiActivity writer = Robolectric.buildActivity(ZimeitiActivity.class).setup().get();
            tap(writer, "添加文字");
            // 添加文字 adds a text item to itemContainer; its first child holds the editText1 that
            // receives the text.
            type((EditText) writer.itemContainer.getChildAt(0).findViewById(R.id.editText1), "Round one");
            type(writer, R.id.news_title, "Match day");
            tap(writer, "保存");
            waitFor(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()));
            AppServer.Request post;
            // Takes requests from the moved server until one has ac news_add or none is left; null
            // means the post never reached it.
            do post = moved.takeRequest(); while (post != null && !"news_add".equals(post.query("ac")));
            assertEquals("Match day", post == null ? null : post.query("arc_name"));
        } finally {
            moved.shutdown();
        }
    }
}
