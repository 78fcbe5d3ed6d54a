/*
 * Follows the feature photos from list to submit under Robolectric. The list loads from a local
 * server, 添加 starts the add screen, and that screen is built from the started intent. A picked
 * picture is then checked for its crop ratio and its shown width, and the submit is read back from
 * the server. The logged-in id is set to the same value as the uid extra before the list is built.
 */
package com.module.user_space;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.lornenex.baselib.BaseApplication;
import com.mivilia.R;
import com.module.ModuleScreens;
import com.module.user_space.ui.activity.OrgTraitEduAddActivity;
import com.module.user_space.ui.activity.TraitEduActivity;
import com.mivilia.tool.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.type;

/** 添加 on the feature photos opens the add screen; a photo picked there comes back cropped to 168:96 and shows 168 wide; 提交 sends it with its name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TraitEduPhotoTest {
    @Test
    public void aPickedPhotoIsCroppedTo168By96AndSentWithItsName() throws Exception {
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "Login_id", "12");
        // Only the list's third photo has a name, so waiting for Camp confirms the list was bound.
        ModuleScreens screens = new ModuleScreens().answer("user", "photo_add", "{\"error\":0,\"message\":\"Added\",\"data\":null}")
                .answer("user", "photo_list", "{\"error\":0,\"message\":\"\",\"data\":[{\"photo_id\":\"1\"},{\"photo_id\":\"2\"},{\"photo_id\":\"3\",\"photo_name\":\"Camp\"}]}");
        TraitEduActivity photos = Robolectric.buildActivity(TraitEduActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                TraitEduActivity.class).putExtra("uid", "12")).setup().get();
        ModuleScreens.waitFor(() -> ModuleScreens.findText(photos.findViewById(R.id.rvList), "Camp") != null);
        tap(photos, "添加");
        OrgTraitEduAddActivity page = Robolectric.buildActivity(OrgTraitEduAddActivity.class, shadowOf(photos).getNextStartedActivity()).setup().get();
        tap(page, "提交");
        assertEquals("请选择照片", ShadowToast.getTextOfLatestToast());
        ModuleScreens.pick(page, R.id.ivAddPic, "photo.jpg");

        // Reads the private field selectedFile by reflection to get the file the pick produced.
        File chosen = ReflectionHelpers.getField(page, "selectedFile");
        BitmapFactory.Options size = new BitmapFactory.Options();
        // In bounds-only mode, outWidth and outHeight are filled without decoding any pixels.
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(chosen.getPath(), size);
        // 168 / 96 is 1.75, and the 0.02 margin lets the cropped size round by a pixel: a width of
        // 169 at 96 gives about 1.76.
        assertEquals(168f / 96f, (float) size.outWidth / size.outHeight, 0.02f);
        ImageView shown = page.findViewById(R.id.ivAddPic);
        // Polls until the view holds a drawable wider than 24 px, then requires exactly 168.
        ModuleScreens.waitFor(() -> shown.getDrawable() != null && shown.getDrawable().getIntrinsicWidth() > 24);
        assertEquals(168, shown.getDrawable().getIntrinsicWidth());

        type(page, R.id.etName, "Spring camp");
        tap(page, "提交");
        ModuleScreens.waitFor(page::isFinishing);
        screens.server.takeRequest(); // the photo list
        // The add request follows the photo list's load, so it is the second take.
        String sent = screens.server.takeRequest().body;
        // The server is shut down before the assertion because this class has no stop after its
        // test.
        screens.server.shutdown();
        assertTrue(sent, sent.contains("Spring camp"));
    }
}
