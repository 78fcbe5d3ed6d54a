package com.module;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.network.Method;
import com.mivilia.standin.AppServer;
import com.mivilia.standin.Taps;
import com.yalantis.ucrop.UCropActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** What the com.module screen tests share: a server answering from mod_ac files, the router, waiting, finding a text, picking a file. */
public final class ModuleScreens {
    public final File answers;
    public final AppServer server;

    public ModuleScreens() throws Exception {
        answers = Files.createTempDirectory("answers").toFile();
        server = new AppServer(answers);
        Method.setServerUrl(server.start());
        org.robolectric.util.ReflectionHelpers.setStaticField(com.mivilia.tool.mDialog.class, "dialog", null); // the busy dialog is static
    }

    /** The server answers every request with this mod and ac so, in any order. */
    public ModuleScreens answer(String mod, String ac, String json) throws Exception {
        Files.write(new File(answers, mod + "_" + ac + ".json").toPath(), json.getBytes("UTF-8"));
        return this;
    }

    /** The intent that the router starts for this action. */
    public static Intent route(String action, String actionId) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FocusLink.focus_link(host, action, actionId, "");
        return shadowOf(host).getNextStartedActivity();
    }

    /** Idles the main looper until the condition holds, while background loaders finish (5 s at most). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(50);
        }
    }

    /** The first visible TextView under root whose text is text; null if none. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                && root.isShown()) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Picks a new picture (.jpg) or video named name from the album for the form's view, through the picker and its cropper. */
    public static void pick(Activity form, int view, String name) throws Exception {
        File file = new File(form.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Taps.tap(form, view);
        Taps.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, asked.intent).setup().get();
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        if (name.endsWith(".jpg")) {
            ShadowActivity.IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
            UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).create().get();
            shadowOf(picker).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        }
        shadowOf(form).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
