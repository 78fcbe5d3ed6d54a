/*
 * Walks both steps of adding a course against the RouteCase server, queuing each answer with
 * enqueue before the tap that sends a request. Step one fills the main price fields, adds one
 * extra price row, and checks that the sent JSON array lists both rows in order. The kecheng_id
 * from step one's answer must reach step two through the started intent. Step two adds a text
 * block and a picture block whose picture is a generated JPEG returned as the album result, then
 * submits.
 */
package com.mivilia.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.RouteCase;
import com.mivilia.User;
import com.mivilia.standin.AppServer;
import com.mivilia.vo.User_info;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a course: the first step sends the course's price row and each price row the user added below it; the second its text and picture blocks. */
public class AddCourseActivityTest extends RouteCase {

    @Test
    public void nextSendsEveryPriceRow() throws Exception {
        // The static user's uid 7 matches the uid extra passed to the screen.
        User.user = new User_info();
        User.user.uid = 7;
        final AddCourseActivity add = Robolectric.buildActivity(AddCourseActivity.class, new Intent().putExtra("uid", "7")).setup().get();
        type(add, R.id.edit_course, "Putting");
        type(add, R.id.edit_course_intor, "Basics");
        type(add, R.id.edit_course_price, "120");
        // Tapping the add-fee text appends a row to add_liner; child 0 is that row, and its fields
        // share ids with the main form, so they are looked up through the row view.
        tap(add, "添加费用详述");
        View row = ((LinearLayout) add.findViewById(R.id.add_liner)).getChildAt(0);
        type((TextView) row.findViewById(R.id.edit_course_intor), "Lunch");
        type((TextView) row.findViewById(R.id.edit_course_price), "30");
        type((TextView) row.findViewById(R.id.edit_course_price_miaoshu), "Daily");

        // Queued before the tap so the reply is ready when step one sends; its kecheng_id 21 is
        // checked later in the intent to step two.
        server.enqueue("{\"error\":\"0\",\"message\":\"\",\"data\":{\"kecheng_id\":\"21\"}}");
        tap(add, "下一步");
        AppServer.Request sent = server.takeRequest();
        assertEquals("add_course_one", sent.query("ac"));
        // The main fields become the first entry, with an empty price_note since no note was typed
        // there; the added row follows with its own note.
        assertTrue(sent.body, sent.body.contains("[{\"intro\":\"Basics\",\"price\":\"120\",\"price_note\":\"\"},"
                + "{\"intro\":\"Lunch\",\"price\":\"30\",\"price_note\":\"Daily\"}]"));
        // Waiting until step one finishes lets the reply be handled before the next started
        // activity is read.
        await(add::isFinishing);
        Intent stepTwo = shadowOf(add).getNextStartedActivity();
        assertEquals(AddCourseActivitytwo.class.getName(), stepTwo.getComponent().getClassName());
        assertEquals("21", stepTwo.getStringExtra("kecheng_id"));

        // step two: a text block, a picture block whose picture comes from the album, then 提交 sends the text
        AddCourseActivitytwo two = Robolectric.buildActivity(AddCourseActivitytwo.class, stepTwo).setup().get();
        tap(two, "添加文字");
        type(two, R.id.input_word, "Grip");
        tap(two, "添加图片");
        tap(two, R.id.ima);
        // The picture view opens a popup of sources, and the album item is tapped inside the
        // latest popup's content.
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "相册");
        Intent album = shadowOf(two).getNextStartedActivityForResult().intent;
        // An 80×60 JPEG is written to the cache dir and its file Uri handed back as the album's
        // RESULT_OK.
        File picture = new File(two.getCacheDir(), "grip.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(two).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Two answers are queued before submit; only the first request taken is checked, as
        // add_course_two carrying kecheng_id 21 and the typed text.
        server.enqueue("{\"error\":\"0\",\"message\":\"\",\"data\":{}}");
        server.enqueue("{\"error\":\"0\",\"message\":\"\",\"data\":{}}");
        tap(two, "提交");
        sent = server.takeRequest();
        assertEquals("add_course_two", sent.query("ac"));
        assertEquals("21", sent.query("kecheng_id"));
        assertTrue(sent.body, sent.body.contains("Grip"));
        await(two::isFinishing);
    }

    @Test
    public void eachStepsBackArrowClosesIt() {
        AddCourseActivity add = Robolectric.buildActivity(AddCourseActivity.class, new Intent().putExtra("uid", "7")).setup().get();
        tap(add, R.id.back_bar);
        assertTrue(add.isFinishing());
        // Step two is built straight from an intent holding only kecheng_id, without going through
        // step one.
        AddCourseActivitytwo two = Robolectric.buildActivity(AddCourseActivitytwo.class, new Intent().putExtra("kecheng_id", "21")).setup().get();
        tap(two, R.id.back_bar);
        assertTrue(two.isFinishing());
    }
}
