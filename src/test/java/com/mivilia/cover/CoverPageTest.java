package com.mivilia.cover;

import android.view.View;
import android.widget.Button;

import com.mivilia.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.mivilia.standin.Taps.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Another member's cover page: the head opens the member's card, whose 关注 follows the member. */
public class CoverPageTest extends ScreenTest {

    @Test
    public void theHeadOpensTheMembersCardAndFollows() throws Exception {
        CoverActivity cover = openCover("9", "Han Meimei");
        tap(cover, R.id.icon);
        View card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        server.enqueue("{\"response\":\"friend_add\",\"error\":\"0\",\"message\":\"followed\"}");
        tap(card, "关注");
        assertEquals("9", takeRequest("friend_add").query("friend_uid"));
        waitFor(() -> "已关注".contentEquals(((Button) card.findViewById(R.id.focus)).getText()));
    }
}
