/*
 * Drives the about menu, the introduction, the feedback form and the settings screen under
 * Robolectric against a local AppServer. Each test gets a new server, whose start address becomes
 * Method's server URL. Each test queues a JSON reply before the action that sends the request,
 * then checks both what the screen shows and what takeRequest recorded.
 */
package com.mivilia.cover.systemsetting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.mivilia.R;
import com.mivilia.focuslink.FocusLink;
import com.mivilia.network.Method;
import com.mivilia.standin.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.mivilia.standin.Taps.tap;
import static com.mivilia.standin.Taps.type;

/** The "about" menu of the system settings opens the introduction, which shows the text the server sent; the settings (router systemSetting) refuse push, clear the cache and open the filing number's page. */
@RunWith(RobolectricTestRunner.class)
public class CoverSystemSettingAboutTest {
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = new AppServer(null);
        // This must run before any activity is built, so that the first request a screen sends
        // already goes to this server.
        Method.setServerUrl(server.start());
        // Resetting this to null means each test starts without a dialog object left over from an
        // earlier one.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.mivilia.tool.mDialog.class, "dialog", null); // the busy dialog is static
    }

    @After
    public void stopServer() throws Exception {
        // This runs after every test, pass or fail, so no server or queued reply carries over into
        // the next test.
        server.shutdown();
    }

    @Test
    public void introductionShowsTheServersText() throws Exception {
        // The reply is queued before anything starts, so it is already waiting when the
        // introduction screen asks for it.
        server.enqueue("{\"response\":\"get_app_introduce_info\",\"error\":\"0\",\"message\":\"\",\"list_data\":\"Golf for everyone\"}");
        CoverSystemSettingAboutActivity about = Robolectric.buildActivity(CoverSystemSettingAboutActivity.class).setup().get();

        tap(about, "介绍");
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(CoverSystemSettingAbout_IntroduceActivity.class.getName(), next.getComponent().getClassName());
        CoverSystemSettingAbout_IntroduceActivity intro =
                Robolectric.buildActivity(CoverSystemSettingAbout_IntroduceActivity.class, next).setup().get();

        TextView text = (TextView) intro.findViewById(R.id.introduce);
        // The reply lands asynchronously, so this polls up to 100 times, 50 ms apart (about five
        // seconds). Each pass idles the main looper so the posted update can reach the TextView.
        // The loop stops as soon as any text shows.
        for (int i = 0; i < 100 && text.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Golf for everyone", text.getText().toString());
        // The request is checked after the text appears, when it has certainly been recorded; its
        // ac parameter names the action.
        assertEquals("get_app_introduce_info", server.takeRequest().query("ac"));
    }

    @Test
    public void feedbackIsSentWithItsText() throws Exception {
        CoverSystemSettingAboutActivity about = Robolectric.buildActivity(CoverSystemSettingAboutActivity.class).setup().get();
        tap(about, "意见反馈");
        CoverSystemSettingAbout_FeedbackActivity feedback = Robolectric.buildActivity(
                CoverSystemSettingAbout_FeedbackActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        // This reply is queued after the form is set up and before 提交, the tap that sends the
        // request.
        server.enqueue("{\"response\":\"feedback_action\",\"error\":\"0\",\"message\":\"thanks\"}");
        type(feedback, R.id.content, "Slow map");
        tap(feedback, "提交");
        // The typed text reaches the server unchanged as feedback_content.
        assertEquals("Slow map", server.takeRequest().query("feedback_content"));
    }

    @Test
    public void settingsRefusePushAndClearTheCache() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The settings screen is reached through FocusLink's router with empty arguments. The
        // intent that the router started is then used to build the screen.
        FocusLink.focus_link(host, "systemSetting", "", "");
        CoverSystemSetting settings = Robolectric.buildActivity(CoverSystemSetting.class, shadowOf(host).getNextStartedActivity()).setup().get();
        tap(settings, "是");
        // The push toggle asks for confirmation in an alert dialog, and choosing 拒绝 there turns
        // the label to 否.
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "拒绝");
        assertEquals("否", ((TextView) settings.findViewById(R.id.is_push)).getText().toString());
        tap(settings, "清理缓存");
        // The clear-cache confirmation is answered through its positive button rather than by its
        // label.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        tap(settings, "备案号");
        // The filing-number row passes the page's URL to the screen it starts, under the KEY_URL
        // extra.
        assertEquals("https://beian.miit.gov.cn/", shadowOf(settings).getNextStartedActivity().getStringExtra("KEY_URL"));
    }
}
