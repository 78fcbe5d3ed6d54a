package com.module;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivilia.focuslink.FocusLink;
import com.mivilia.network.Method;
import com.mivilia.standin.AppServer;

import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** What the A13 screen tests share: a server answering from mod_ac files, the router, waiting, finding a text. */
public final class A13Screens {
    public final File answers;
    public final AppServer server;

    public A13Screens() throws Exception {
        answers = Files.createTempDirectory("a13").toFile();
        server = new AppServer(answers);
        Method.setServerUrl(server.start());
        org.robolectric.util.ReflectionHelpers.setStaticField(com.mivilia.tool.mDialog.class, "dialog", null); // the busy dialog is static
    }

    /** The server answers every request with this mod and ac so, in any order. */
    public A13Screens answer(String mod, String ac, String json) throws Exception {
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
}
