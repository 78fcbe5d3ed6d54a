package com.mivilia.cover;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mivilia.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.mivilia.standin.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Another member's cover page: the head opens the member's card, whose 关注 follows the member. */
public class CoverPageTest extends ScreenTest {

    @Test
    public void theHeadOpensTheMembersCardAndFollows() throws Exception {
        login(7);
        server.enqueue("{\"response\":\"get_user_fengmian\",\"error\":\"0\",\"message\":\"\",\"list_data\":{\"user_info\":"
                + "{\"uid\":\"9\",\"user_realname\":\"Han Meimei\",\"user_type\":\"q\",\"user_level\":\"0\"}}}");
        CoverActivity cover = Robolectric.buildActivity(CoverActivity.class, new Intent().putExtra("uid", "9")).setup().get();
        TextView name = (TextView) cover.findViewById(R.id.title);
        waitFor(() -> "Han Meimei".contentEquals(name.getText()));
        tap(cover, R.id.icon);
        View card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        server.enqueue("{\"response\":\"friend_add\",\"error\":\"0\",\"message\":\"followed\"}");
        tap(card, "关注");
        assertEquals("9", takeRequest("friend_add").query("friend_uid"));
        waitFor(() -> "已关注".contentEquals(((Button) card.findViewById(R.id.focus)).getText()));
    }
}
