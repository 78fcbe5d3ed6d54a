/*
 * Builds the home page against a temporary answers folder and a fixed ANDROID_ID. Among the
 * requests it makes, one must be app_version, carrying that id as sn. The answer, with version
 * number 99, must then bring up an alert titled 更新提示.
 */
package com.module.home_page;

import android.os.Looper;
import android.provider.Settings;

import com.mivilia.network.Method;
import com.mivilia.standin.AppServer;
import com.module.home_page.ui.activity.HomeMainActivity;

import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The home page, once resumed, asks app_version with the phone's id and offers a newer version. */
@RunWith(RobolectricTestRunner.class)
public class HomeUpdateTest {
    /**
     * The rule gives each run a fresh folder for the answer files and deletes it afterwards.
     */
    @Rule public TemporaryFolder answers = new TemporaryFolder();

    @Test
    public void theResumedHomePageAsksForANewVersionAndOffersIt() throws Exception {
        // The file name joins mod and ac, so it answers mod club, ac app_version.
        Files.write(new File(answers.getRoot(), "club_app_version.json").toPath(), ("{\"response\":\"ok\",\"error\":\"0\",\"message\":\"\",\"data\":"
                + "{\"app_version_number\":99,\"app_version_name\":\"2.0\",\"app_version_content\":\"新功能\",\"app_version_is_important\":\"N\"}}").getBytes("UTF-8"));
        AppServer server = new AppServer(answers.getRoot());
        Method.setServerUrl(server.start());
        // The id is set before the activity is built, so the version request can carry it.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        Robolectric.buildActivity(HomeMainActivity.class).setup();
        AppServer.Request asked;
        // The loop skips the home page's other requests until one has ac app_version. It stops
        // with null if the requests run out, which the next line rejects.
        do { asked = server.takeRequest(); } while (asked != null && !"app_version".equals(asked.query("ac")));
        assertNotNull(asked);
        assertEquals("a1b2c3", asked.query("sn"));
        // The alert appears only after the background request returns, so this polls for up to 5 s
        // (100 × 50 ms).
        for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("更新提示", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        server.shutdown();
    }
}
