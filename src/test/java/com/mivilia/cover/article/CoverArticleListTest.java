package com.mivilia.cover.article;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.cover.CoverActivity;
import com.mivilia.cover.ScreenTest;
import com.mivilia.zimeiti.ZimeitiActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static com.mivilia.standin.Taps.shownRow;
import static com.mivilia.standin.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A member's articles (router action "CoverArticleListActivity"): listed, the author's picture opens the author's cover, deleted by their owner, 发布 opens the article form; another's 更多 offers 主页 and no dead 发布. */
public class CoverArticleListTest extends ScreenTest {

    @Test
    public void ownArticlesListAndDelete() throws Exception {
        login(7);
        server.enqueue("{\"response\":\"friend_arc_list\",\"error\":\"0\",\"message\":\"\",\"list_data\":["
                + "{\"blogid\":40,\"uid\":\"9\",\"title\":\"Swing basics\"},{\"blogid\":41,\"title\":\"Putting\"}]}");
        CoverArticleListActivity articles = route("CoverArticleListActivity", "7", CoverArticleListActivity.class);
        ListView list = (ListView) articles.findViewById(R.id.xlistview);
        // With two articles the adapter counts 4 rows, so two rows are not articles; after one
        // delete it counts 3.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 3);
        // The routed uid, 7, is the logged-in member's own, and the request then asks for type my.
        assertEquals("my", takeRequest("friend_arc_list").query("type"));
        // Row 1 is the first article, so shownRow index 0 is not an article row.
        View row = shownRow(list, 1);
        assertEquals("Swing basics", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.delete).getVisibility());

        // Article 40 carries uid 9, not the list owner's 7, so the icon opens the author's cover
        // page rather than the owner's.
        tap(row.findViewById(R.id.icon));
        Intent author = shadowOf(articles).getNextStartedActivity();
        assertEquals(CoverActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("9", author.getStringExtra("uid"));

        server.enqueue("{\"response\":\"news_delete\",\"error\":\"0\",\"message\":\"deleted\"}");
        tap(row.findViewById(R.id.delete));
        // Delete asks first; only the dialog's positive button sends news_delete.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> list.getAdapter().getCount() == 3);
        // The deleted row was article 40, the first in the reply.
        assertEquals("40", takeRequest("news_delete").query("blogid"));

        tap(articles, "发布");
        assertEquals(ZimeitiActivity.class.getName(), shadowOf(articles).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anotherMembersArticlesOfferHomepageInTheirMoreDialog() throws Exception {
        login(7);
        // Member 9's list seen by member 7; no list reply is enqueued because only the page's
        // controls are checked.
        CoverArticleListActivity articles = route("CoverArticleListActivity", "9", CoverArticleListActivity.class);
        // 取消 and 主页 are the 更多 dialog's: the page shows no copies that do nothing
        assertNull(articles.findViewById(R.id.cancel));
        assertNull(articles.findViewById(R.id.homepage));
        tap(articles, R.id.more);
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int unused : new int[] {R.id.release, R.id.more, R.id.title, R.id.icon, R.id.delete}) // no code of the dialog's
            assertNull(menu.findViewById(unused));
        // 主页 in the dialog closes the list screen.
        tap(menu, "主页");
        assertTrue(articles.isFinishing());
    }
}
