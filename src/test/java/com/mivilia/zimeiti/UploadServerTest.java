package com.mivilia.zimeiti;

import android.view.View;
import android.widget.EditText;

import com.mivilia.ContentCase;
import com.mivilia.R;
import com.mivilia.network.Method;
import com.mivilia.standin.AppServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.module.A13Screens.findText;
import static org.junit.Assert.assertEquals;

/** The server setting moves the uploads too: an article saved after the setting changes reaches the server set last. */
public class UploadServerTest extends ContentCase {
    @Test
    public void anArticleIsPostedToTheServerSetLast() throws Exception {
        AppServer moved = new AppServer(answers.getRoot());
        Method.setServerUrl(moved.start());
        try {
            logIn(8);
            answer("news_news_add", "{\"response\":\"news_add\",\"error\":\"0\",\"message\":\"\",\"detail_data\":{\"msg\":\"Saved\",\"new_arc_id\":90}}");
            ZimeitiActivity writer = Robolectric.buildActivity(ZimeitiActivity.class).setup().get();
            View page = writer.getWindow().getDecorView();
            findText(page, "添加文字").performClick();
            ((EditText) writer.itemContainer.getChildAt(0).findViewById(R.id.editText1)).setText("Round one");
            ((EditText) writer.findViewById(R.id.news_title)).setText("Match day");
            findText(page, "保存").performClick();
            waitFor(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()));
            AppServer.Request post;
            do post = moved.takeRequest(); while (post != null && !"news_add".equals(post.query("ac")));
            assertEquals("Match day", post == null ? null : post.query("arc_name"));
        } finally {
            moved.shutdown();
        }
    }
}
