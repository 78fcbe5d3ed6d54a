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

import static com.mivilia.standin.Taps.shownRow;
import static com.mivilia.standin.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A member's own articles (router action "CoverArticleListActivity"): listed, the author's picture opens the author's cover, deleted by their owner, 发布 opens the article form. */
public class CoverArticleListTest extends ScreenTest {

    @Test
    public void ownArticlesListAndDelete() throws Exception {
        login(7);
        server.enqueue("{\"response\":\"friend_arc_list\",\"error\":\"0\",\"message\":\"\",\"list_data\":["
                + "{\"blogid\":40,\"uid\":\"9\",\"title\":\"Swing basics\"},{\"blogid\":41,\"title\":\"Putting\"}]}");
        CoverArticleListActivity articles = route("CoverArticleListActivity", "7", CoverArticleListActivity.class);
        ListView list = (ListView) articles.findViewById(R.id.xlistview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 3);
        assertEquals("my", takeRequest("friend_arc_list").query("type"));
        View row = shownRow(list, 1);
        assertEquals("Swing basics", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.delete).getVisibility());

        tap(row.findViewById(R.id.icon));
        Intent author = shadowOf(articles).getNextStartedActivity();
        assertEquals(CoverActivity.class.getName(), author.getComponent().getClassName());
        assertEquals("9", author.getStringExtra("uid"));

        server.enqueue("{\"response\":\"news_delete\",\"error\":\"0\",\"message\":\"deleted\"}");
        tap(row.findViewById(R.id.delete));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("40", takeRequest("news_delete").query("blogid"));

        tap(articles, "发布");
        assertEquals(ZimeitiActivity.class.getName(), shadowOf(articles).getNextStartedActivity().getComponent().getClassName());
    }
}
