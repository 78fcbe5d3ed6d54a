/*
 * Opens the personal menu's screens through the router, and a coach's evaluations from a cover
 * page, then checks each screen's requests and results against queued JSON replies. Each test logs
 * in as user 7, queues a reply before the action that sends its request, and waits for the list or
 * field to fill. It then reads the request back and checks its parameters. Error replies with
 * error "1" show that an editing screen toasts the server's message and stays open, while success
 * replies let it finish. Picture addresses point at a local server from ScreenServer.pictures,
 * which the test shuts down at its end.
 */
package com.mivilia.cover;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.User;
import com.mivilia.cover.coachevaluate.CoverCoachEvaluateActivity;
import com.mivilia.cover.personcollection.CoverPersonCollectionActivity;
import com.mivilia.cover.personerweima.CoverPersonErweimaActivity;
import com.mivilia.cover.personsetting.info.CoverPersonSettingInfoActivity;
import com.mivilia.cover.personsetting.info.CoverPersonSettingInfoEditActivity;
import com.mivilia.cover.personsetting.info.CoverPersonSettingInfoSelectActivity;
import com.mivilia.cover.personsetting.info.CoverPersonSettingInfoZhuangbei;
import com.mivilia.standin.AppServer;
import com.mivilia.standin.ScreenServer;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.mivilia.standin.Taps.shownRow;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.tapRow;
import static com.mivilia.standin.Taps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal menu's router actions: collection, QR card and personal information; and a coach's evaluations, opened from the coach's cover. */
public class CoverPersonalRoutesTest extends ScreenTest {

    @Test
    public void collectionListsAndDeletes() throws Exception {
        login(7);
        server.enqueue("{\"response\":\"get_user_collection_list\",\"error\":\"0\",\"message\":\"\",\"list_data\":["
                + "{\"blogid\":40,\"title\":\"Swing basics\",\"collection_id\":301},{\"blogid\":41,\"title\":\"Putting\",\"collection_id\":302}]}");
        CoverPersonCollectionActivity collection = route("collection", "", CoverPersonCollectionActivity.class);
        ListView list = (ListView) collection.findViewById(R.id.XListView1);
        // Two collected items make the adapter count more than 3 rows, and the first item is shown
        // at row 1.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 3);
        // The collection is asked for the logged-in user's uid 7.
        assertEquals("7", server.takeRequest().query("uid"));
        View row = shownRow(list, 1);
        assertEquals("Swing basics", ((TextView) row.findViewById(R.id.title)).getText().toString());

        server.enqueue("{\"response\":\"del_user_collection\",\"error\":\"0\",\"message\":\"deleted\"}");
        // Deleting needs the confirm dialog's positive button. The list then drops to 3 rows, and
        // the request carries collection_id 301, the first item's.
        tap(row.findViewById(R.id.delete));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("301", server.takeRequest().query("collection_id"));

        type(collection, R.id.editText1, "Putt"); // the search field and its 搜索 button sit above the list
        server.enqueue("{\"response\":\"get_user_collection_list\",\"error\":\"0\",\"message\":\"\",\"list_data\":["
                + "{\"blogid\":42,\"title\":\"Putting drills\",\"collection_id\":303}]}");
        tap(collection, "搜索");
        // 搜索 sends the typed text as key, and the reply's single item replaces the list's first
        // row.
        assertEquals("Putt", server.takeRequest().query("key"));
        waitFor(() -> "Putting drills".contentEquals(((TextView) shownRow(list, 1).findViewById(R.id.title)).getText()));
    }

    @Test
    public void qrCardShowsTheCodeAndName() throws Exception {
        login(7);
        // The name is set locally, and the card must show it once the code reply has arrived.
        User.setUserName("Li Lei");
        server.enqueue("{\"response\":\"get_user_erweima\",\"error\":\"0\",\"message\":\"\",\"list_data\":\"member:7\"}");
        CoverPersonErweimaActivity card = route("twoDimension", "7", CoverPersonErweimaActivity.class);
        TextView name = (TextView) card.findViewById(R.id.realname);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("Li Lei", name.getText().toString());
        // The QR image is built from the reply's list_data and must be set as a bitmap on the
        // icon.
        assertNotNull(((BitmapDrawable) ((ImageView) card.findViewById(R.id.icon)).getDrawable()).getBitmap());
        // The router argument "7" is sent as the uid.
        assertEquals("7", server.takeRequest().query("uid"));
    }

    @Test
    public void personalInfoEditsAField() throws Exception {
        login(7);
        server.enqueue("{\"response\":\"get_user_field_info\",\"error\":\"0\",\"message\":\"\",\"list_data\":{\"user_field_array\":[["
                + "{\"field_key\":\"user_realname\",\"field_name\":\"Name\",\"field_value\":\"Li\",\"field_table\":\"user\"}]]}}");
        CoverPersonSettingInfoActivity info = route("personalSetting", "", CoverPersonSettingInfoActivity.class);
        RecyclerView rows = (RecyclerView) info.findViewById(R.id.recycler_view);
        // The reply holds one field, which gives the adapter 2 items.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        server.takeRequest();
        // Running the main looper lets the RecyclerView lay out its children, so getChildAt(0)
        // returns the field's row.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View row = rows.getChildAt(0);
        assertEquals("Li", ((TextView) row.findViewById(R.id.value)).getText().toString());

        tap(row.findViewById(R.id.tableRow1));
        CoverPersonSettingInfoEditActivity edit = next(info, CoverPersonSettingInfoEditActivity.class);
        type(edit, R.id.edit, "Li Lei");
        // The first save is refused. The toast shows the server's message and the edit screen
        // stays open.
        server.enqueue("{\"response\":\"set_user_field_info\",\"error\":\"1\",\"message\":\"name taken\"}");
        tap(edit, "保存");
        waitFor(() -> "name taken".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        // The refused request is taken only now, after the toast check. It still carries the
        // field's key, user_realname.
        AppServer.Request asked = server.takeRequest();
        assertEquals("user_realname", asked.query("field_key"));

        // The second save succeeds. The screen finishes with RESULT_OK, and the request carries
        // the typed value as field_value.
        server.enqueue("{\"response\":\"set_user_field_info\",\"error\":\"0\",\"message\":\"\"}");
        tap(edit, "保存");
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("Li Lei", server.takeRequest().query("field_value"));
    }

    @Test
    public void personalInfoKeepsASexTheServerRejectsOpen() throws Exception {
        login(7);
        server.enqueue("{\"response\":\"get_user_field_info\",\"error\":\"0\",\"message\":\"\",\"list_data\":{\"user_field_array\":[["
                + "{\"field_key\":\"user_sex\",\"field_name\":\"Sex\",\"field_value\":\"\",\"field_table\":\"user\"}]]}}");
        CoverPersonSettingInfoActivity info = route("personalSetting", "", CoverPersonSettingInfoActivity.class);
        RecyclerView rows = (RecyclerView) info.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tap(rows.getChildAt(0).findViewById(R.id.tableRow1));
        CoverPersonSettingInfoSelectActivity select = next(info, CoverPersonSettingInfoSelectActivity.class);
        server.enqueue("{\"response\":\"set_user_field_info\",\"error\":\"1\",\"message\":\"not allowed\"}");
        // Picking row 1 of the choice list saves at once, with no save button. A refused reply
        // must leave the screen open with the server's message.
        tapRow((ListView) select.findViewById(R.id.listView1), 1);
        waitFor(() -> "not allowed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(select.isFinishing());
    }

    @Test
    public void personalInfoSavesTheBrandPickedForAnEquipmentCategory() throws Exception {
        login(7);
        MockWebServer pictures = ScreenServer.pictures(8, 8);
        server.enqueue("{\"response\":\"get_user_field_info\",\"error\":\"0\",\"message\":\"\",\"list_data\":{\"user_field_array\":[["
                + "{\"field_key\":\"user_equip\",\"field_name\":\"Equipment\",\"field_value\":\"\",\"field_table\":\"user\"}]]}}");
        CoverPersonSettingInfoActivity info = route("personalSetting", "", CoverPersonSettingInfoActivity.class);
        RecyclerView rows = (RecyclerView) info.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Every brand uses the same small picture, so the list can load its images from the local
        // picture server.
        String pic = pictures.url("/b.png").toString();
        // The equipment list reply is queued before the tap because opening the equipment screen
        // sends equip_list.
        server.enqueue("{\"response\":\"equip_list\",\"error\":\"0\",\"message\":\"\",\"data\":["
                + "{\"dict_id\":\"11\",\"dict_name\":\"Driver\",\"equip_brand_list\":[{\"brand_id\":\"21\",\"brand_pic\":\"" + pic + "\"}]},"
                + "{\"dict_id\":\"12\",\"dict_name\":\"Putter\",\"equip_brand_list\":[{\"brand_id\":\"31\",\"brand_pic\":\"" + pic + "\"},"
                + "{\"brand_id\":\"32\",\"brand_pic\":\"" + pic + "\"}]}]}");
        tap(rows.getChildAt(0).findViewById(R.id.tableRow1));
        CoverPersonSettingInfoZhuangbei equipment = next(info, CoverPersonSettingInfoZhuangbei.class);
        ListView categories = (ListView) equipment.findViewById(R.id.listView1);
        waitFor(() -> categories.getAdapter() != null);
        assertEquals("7", takeRequest("equip_list").query("uid"));

        // the brand picked for Putter shows on its row and is saved with Putter's dict id
        tapRow(categories, 1);
        ListView brands = (ListView) equipment.findViewById(R.id.listView_type);
        waitFor(() -> brands.getChildCount() == 2);
        // Brand row 1 is brand 32. The save must send it with Putter's dict id 12, not Driver's
        // 11.
        tapRow(brands, 1);
        server.enqueue("{\"response\":\"equip_set\",\"error\":\"0\",\"message\":\"saved\"}");
        tap(equipment, "保存");
        AppServer.Request sent = takeRequest("equip_set");
        assertEquals("12", sent.query("dict_id"));
        assertEquals("32", sent.query("brand_id"));
        pictures.shutdown();
    }

    @Test
    public void coachEvaluationsListAndACommentIsSent() throws Exception {
        login(7);
        // The shared type field is set to "j" before the cover for coach 9 is built.
        type = "j";
        CoverActivity cover = showCover("9", "Coach Wang");
        server.enqueue("{\"response\":\"coach_comment_list\",\"error\":\"0\",\"message\":\"\",\"list_data\":{\"comment_num\":\"1\",\"list_data\":["
                + "{\"user_realname\":\"Li Lei\",\"jifen_mingxi_content\":\"Patient\"}]}}");
        tap(cover, "教练评价");
        CoverCoachEvaluateActivity evaluate = next(cover, CoverCoachEvaluateActivity.class);
        ListView list = (ListView) evaluate.findViewById(R.id.xListView1);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        // Opening 教练评价 asks for coach 9's comments.
        assertEquals("9", takeRequest("coach_comment_list").query("coach_uid"));
        // The row shows the comment text after the 评价： prefix.
        assertEquals("评价：Patient", ((TextView) shownRow(list, 1).findViewById(R.id.content)).getText().toString());

        tap(evaluate, R.id.comment);
        // The comment card is the parent of the latest dialog's edit field, and it must be drawn
        // opaque.
        View card = (View) ShadowDialog.getLatestDialog().findViewById(R.id.editText1).getParent();
        ScreenServer.opaque("the comment card", card.getBackground());
        type((TextView) card.findViewById(R.id.editText1), "Very patient");
        server.enqueue("{\"response\":\"jifen_mingxi_add\",\"error\":\"0\",\"message\":\"thanks\"}");
        tap(card, "发送");
        // Sending finishes the evaluation screen. The request carries the typed text as
        // jifen_mingxi_content, with coach_uid 9.
        waitFor(evaluate::isFinishing);
        AppServer.Request sent = takeRequest("jifen_mingxi_add");
        assertEquals("Very patient", sent.query("jifen_mingxi_content"));
        assertEquals("9", sent.query("coach_uid"));
    }
}
