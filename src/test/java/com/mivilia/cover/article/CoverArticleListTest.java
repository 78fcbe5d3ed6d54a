package com.mivilia.cover.article;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.cover.ScreenTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;

/** A member's own articles (router action "CoverArticleListActivity"): listed, and deleted by their owner. */
public class CoverArticleListTest extends ScreenTest {

    @Test
    public void ownArticlesListAndDelete() throws Exception {
        login(7);
        server.enqueue("{\"response\":\"friend_arc_list\",\"error\":\"0\",\"message\":\"\",\"list_data\":["
                + "{\"blogid\":40,\"title\":\"Swing basics\"},{\"blogid\":41,\"title\":\"Putting\"}]}");
        CoverArticleListActivity articles = route("CoverArticleListActivity", "7", CoverArticleListActivity.class);
        ListView list = (ListView) articles.findViewById(R.id.xlistview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 3);
        assertEquals("my", takeRequest("friend_arc_list").query("type"));
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("Swing basics", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.delete).getVisibility());

        server.enqueue("{\"response\":\"news_delete\",\"error\":\"0\",\"message\":\"deleted\"}");
        row.findViewById(R.id.delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("40", takeRequest("news_delete").query("blogid"));
    }
}
