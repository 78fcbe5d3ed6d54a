package com.mivilia.card;

import android.app.Activity;
import android.content.Intent;
import android.widget.*;

import com.lornenex.baselib.BaseApplication;
import com.mivilia.R;
import com.mivilia.standin.AppServer;
import com.mivilia.standin.ScreenServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.mivilia.standin.ScreenServer.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Score cards: a new card on a chosen course, the history of cards and its analysis. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class ScoreCardTest {
    @Rule
    public ScreenServer app = new ScreenServer().loggedIn();

    @Test
    public void newCardNeedsACourseThenOpensTheScoreInput() throws Exception {
        app.answer("score_select_field", ok("'list_data':[{'uid':301,'fieldname':'Lake club','chang':["
                + "{'coursetype':'A','par':'36'},{'coursetype':'B','par':'36'}]},{'uid':302,'fieldname':'Hill club'}]"));
        app.answer("score_score_add", said("812"));
        AddActivity add = ScreenServer.open(new Intent(BaseApplication.getContext(), AddActivity.class));
        add.input(null);
        assertEquals("请选择当前所在球场", ShadowToast.getTextOfLatestToast());

        add.select(null);
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        Activity courses = ScreenServer.open(pick.intent);
        ListView lv = courses.findViewById(R.id.xListView1);
        idleUntil(() -> lv.getAdapter() != null);
        assertEquals(2, lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount());
        lv.performItemClick(null, 1, 1);
        shadowOf(add).receiveResult(pick.intent, shadowOf(courses).getResultCode(), shadowOf(courses).getResultIntent());

        add.input(null);
        Intent card = started(add, SimpleInputActivityWaika.class);
        assertEquals("301", app.request("score_add").query("field_uid"));
        assertEquals(812, card.getIntExtra("id", 0));
        ScreenServer.open(card);
    }

    @Test
    public void historyListsTheCardsAndItsAnalysis() throws Exception {
        app.answer("score_score_list", ok("'data':[{'id':1,'field_name':'Lake club','total_score':'88'},"
                + "{'id':2,'field_name':'Hill club','total_score':'91'}]"));
        app.answer("score_fenxi_index", ok("'detail_data':{'chadian':'12.4','rank':'30','guolinglv':'40','pingjun_tuigan':'1.9'}"));
        HistoryActivity history = ScreenServer.open(new Intent(BaseApplication.getContext(), HistoryActivity.class).putExtra("uid", "9"));
        ListView lv = history.findViewById(R.id.XListView1);
        idleUntil(() -> lv.getAdapter() != null);
        assertEquals(2, lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount());
        assertEquals("9", app.request("score_list").query("uid"));

        history.parse(null);
        Activity parse = ScreenServer.follow(history);
        TextView average = parse.findViewById(R.id.textView5);
        idleUntil(() -> average.getText().length() > 0);
        assertEquals("1.9", average.getText().toString());
        assertEquals("40%", text(parse, R.id.textView4));
    }

    @Test
    public void cardPhotoIsUploadedForTheCardThenItsDetailOpens() throws Exception {
        app.answer("club_event_up_pic", said("photo saved"));
        AddCamera_waika camera = ScreenServer.open(new Intent(BaseApplication.getContext(), AddCamera_waika.class).putExtra("id", 812));
        camera.makePhoto(null);
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(camera).getNextStartedActivity().getAction());

        java.io.File photo = java.io.File.createTempFile("card", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        camera.onGetToImage(0, photo, null);
        idleUntil(() -> "photo saved".equals(ShadowToast.getTextOfLatestToast()));
        AppServer.Request upload = app.request("up_pic");
        assertEquals("POST", upload.method);
        assertEquals("812", upload.query("id"));
        assertEquals("photo saved", ShadowToast.getTextOfLatestToast());
        assertEquals(812, started(camera, HistoryDetailActivityNew.class).getIntExtra("id", 0));
    }
}
