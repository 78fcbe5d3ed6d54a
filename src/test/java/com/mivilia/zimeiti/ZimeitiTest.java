/*
 * Checks the article writer against a scripted reply: logIn and answer set the user and the
 * server's reply before the activity is built, taps and typing then drive the screen, and the
 * toasts and the recorded post are read back. The first test shows that a save without a title is
 * refused with a toast and that a titled save posts and shows the reply's message. The second test
 * shows that an error reply's message is shown and the writer stays open.
 */
package com.mivilia.zimeiti;

import android.os.Looper;
import android.widget.EditText;

import com.mivilia.ContentCase;
import com.mivilia.R;
import com.mivilia.standin.AppServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.type;

/** Writing an article: a title is required; the title and text blocks are posted and the server's answer shown. */
public class ZimeitiTest extends ContentCase {
    @Test
    public void anArticleWithoutTitleIsRefusedThenPosted() throws Exception {
        // User id 8 is the value the post is later expected to carry as uid.
        logIn(8);
        // The msg inside detail_data, "Saved", is the toast the first test waits for.
        answer("news_news_add", "{\"response\":\"news_add\",\"error\":\"0\",\"message\":\"\",\"detail_data\":{\"msg\":\"Saved\",\"new_arc_id\":90}}");
        ZimeitiActivity writer = Robolectric.buildActivity(ZimeitiActivity.class).setup().get();
        tap(writer, "添加文字");
        // The tap above added a text block, so the first child of itemContainer holds the
        // editText1 that is typed into.
        type((EditText) writer.itemContainer.getChildAt(0).findViewById(R.id.editText1), "Round one");

        tap(writer, "保存");
        assertEquals(writer.getString(R.string.must_notnull), ShadowToast.getTextOfLatestToast());

        type(writer, R.id.news_title, "Match day");
        tap(writer, "保存");
        // The post runs off the main thread, so this polls up to 100 times at 50 ms (5 s) and
        // stops as soon as the toast reads "Saved".
        for (int i = 0; i < 100 && !"Saved".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AppServer.Request post = next("news_add");
        assertEquals("8", post.query("uid"));
        assertEquals("Match day", post.query("arc_name"));
        assertTrue(post.body.contains("arc_content="));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    /** A refused article shows the server's message and the writer stays open. */
    @Test
    public void aRefusedArticleShowsTheServersMessage() throws Exception {
        logIn(8);
        // An error of "1" makes this a refusal, and only its message is checked.
        answer("news_news_add", "{\"response\":\"news_add\",\"error\":\"1\",\"message\":\"Title taken\"}");
        ZimeitiActivity writer = Robolectric.buildActivity(ZimeitiActivity.class).setup().get();
        type(writer, R.id.news_title, "Match day");
        tap(writer, "保存");
        // Any toast will do here, since no toast was shown before this save.
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("Title taken", ShadowToast.getTextOfLatestToast());
        assertFalse(writer.isFinishing());
    }
}
