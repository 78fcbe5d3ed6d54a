/*
 * Walks one long path from a player's own cover page into footprints. It checks the cover's header
 * and share dialog, then the footprint summary fed by a zuji reply. It then opens a record list,
 * adds a 观赛 record from it, and finally starts a training record list directly. ScreenTest
 * supplies the server and the openOwnCover, next, waitFor and takeRequest helpers. Each reply is
 * queued just before the tap that sends its request, and the takeRequest calls follow the order of
 * the requests.
 */
package com.mivilia.cover.zuji;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.cover.CoverActivity;
import com.mivilia.cover.ScreenTest;
import com.mivilia.cover.personerweima.CoverPersonErweimaActivity;
import com.mivilia.standin.AppServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.type;

/** Footprints, opened from a player's cover page (its name, ID, QR code and share shown): the summary, a record list and adding a record (a tournament, a training). */
public class CoverZujiTest extends ScreenTest {

    @Test
    public void footprintsShowScoresAndAddATournament() throws Exception {
        CoverActivity cover = openOwnCover();
        // A positive width and height shows that the title and UID views were laid out with real
        // size, not collapsed.
        for (int shown : new int[] {R.id.title, R.id.uid})
            assertTrue(cover.findViewById(shown).getWidth() > 0 && cover.findViewById(shown).getHeight() > 0);
        tap(cover, "二维码");
        assertEquals(CoverPersonErweimaActivity.class.getName(),
                shadowOf(cover).getNextStartedActivity().getComponent().getClassName());
        tap(cover, R.id.share);
        // The share dialog is read as the latest dialog, so it must be the last one opened; these
        // four targets must be GONE in it.
        for (int unhandled : new int[] {R.id.share_qq, R.id.qq_zone, R.id.yixin, R.id.yixin_friend})
            assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(unhandled).getVisibility());
        // The footprints card is found by its view ID and must carry the zuji string as its text.
        TextView card = (TextView) cover.findViewById(R.id.button9);
        assertEquals(cover.getString(R.string.zuji), card.getText().toString());

        // The summary reply is a one-element list. Its week_jinbu of "0" is the case under test,
        // and it is shown as a dash below.
        server.enqueue("{\"response\":\"zuji\",\"error\":\"0\",\"message\":\"\",\"list_data\":["
                + "{\"total_jifen\":\"120\",\"total_rank\":\"5\",\"week_jinbu\":\"0\",\"week_jinbu_jifen\":\"6\",\"youth_jifen\":\"80\","
                + "\"youth_jifen_rank\":\"3\",\"youth_pingjunjifen\":\"40\"}]}");
        tap(card);
        CoverZujiActivity zuji = next(cover, CoverZujiActivity.class);
        TextView total = (TextView) zuji.findViewById(R.id.total_score);
        waitFor(() -> total.getText().length() > 0);
        assertEquals("120", total.getText().toString());
        // A week progress of zero is displayed with a dash instead of the number.
        assertTrue(((TextView) zuji.findViewById(R.id.week_jinbu)).getText().toString().contains("—"));
        assertEquals("7", server.takeRequest().query("uid"));
        // Each value is tapped to run its click handler. The rank label afterwards must still read
        // the formatted text with youth_jifen_rank 3 from the reply.
        for (int value : new int[] {R.id.week_jinbu, R.id.week_jinbu_jifen, R.id.younth_jifen, R.id.tv_jifenbang,
                R.id.youth_jifen_rank, R.id.younth_avg_jifen})
            tap(zuji, value);
        assertEquals("青少积分榜排名：3名", ((TextView) zuji.findViewById(R.id.tv_jifenbang)).getText().toString());

        server.enqueue("{\"response\":\"jifen_list\",\"error\":\"0\",\"message\":\"\",\"list_data\":["
                + "{\"jifen_mingxi_name\":\"Spring Open\",\"jifen_mingxi_score\":\"10\"}]}");
        // 观赛 opens the record list that requests the GUANSAI_LIST action.
        tap(zuji, "观赛");
        CoverZuji_JifenListActivity records = next(zuji, CoverZuji_JifenListActivity.class);
        ListView list = (ListView) records.findViewById(R.id.xListView1);
        // The one-record reply must give more than two adapter rows, with the record at position
        // 1. So the list adds rows of its own both before and after the data.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        assertEquals(CoverZuji_JifenListActivity.GUANSAI_LIST, server.takeRequest().query("ac"));
        View row = list.getAdapter().getView(1, null, list);
        // endsWith allows other text placed before the record's name in the row.
        assertTrue(((TextView) row.findViewById(R.id.name)).getText().toString().endsWith("Spring Open"));
        // The add button must be visible on this list; the next step taps it to reach the add
        // screen.
        assertEquals(View.VISIBLE, records.findViewById(R.id.add).getVisibility());

        tap(records, R.id.add);
        CoverZuji_Add_GuansaiActivity add = next(records, CoverZuji_Add_GuansaiActivity.class);
        type(add, R.id.game_name, "Autumn");
        type(add, R.id.guansai_content, "Watched");
        // The reply is queued after the typing and before 提交, which sends the add request.
        server.enqueue("{\"response\":\"jifen_mingxi_add\",\"error\":\"0\",\"message\":\"added\"}");
        tap(add, "提交");
        AppServer.Request sent = server.takeRequest();
        assertEquals("jifen_mingxi_add", sent.query("ac"));
        // The form is posted in the body: the 观赛 add screen sends jifen_mingxi_type=4, against 1
        // for training below. The body is the failure message, so a mismatch shows what was sent.
        assertTrue(sent.body, sent.body.contains("jifen_mingxi_type=4") && sent.body.contains("Autumn"));

        // a training record shows only the fields it sends: no 培训时长. 足迹's 培训 opens 我的培训, so no press reaches
        // the training records: they are started as the other records are
        server.enqueue("{\"response\":\"jifen_list\",\"error\":\"0\",\"message\":\"\",\"list_data\":[]}");
        // An empty list reply is enough here, because only this list's add button is used.
        CoverZuji_JifenListActivity training = org.robolectric.Robolectric.buildActivity(CoverZuji_JifenListActivity.class,
                new android.content.Intent().putExtra("ac_type", CoverZuji_JifenListActivity.PEIXUN_LIST).putExtra("title", "培训")
                        .putExtra("user_type", "q").putExtra("uid", "7")).setup().get();
        tap(training, R.id.add);
        CoverZuji_Add_PeixunActivity peixun = next(training, CoverZuji_Add_PeixunActivity.class);
        // isShown is false when the view or any ancestor is not visible, so the duration field is
        // absent from the training form.
        assertFalse(peixun.findViewById(R.id.peixun_time).isShown());
        type(peixun, R.id.peixun_content, "Putting");
        server.enqueue("{\"response\":\"jifen_mingxi_add\",\"error\":\"0\",\"message\":\"added\"}");
        tap(peixun, "提交");
        sent = takeRequest("jifen_mingxi_add");
        // Training records are posted with jifen_mingxi_type=1 and the typed content.
        assertTrue(sent.body, sent.body.contains("jifen_mingxi_type=1") && sent.body.contains("Putting"));
    }
}
