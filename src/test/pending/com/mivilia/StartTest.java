package com.mivilia;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mivilia.focuslink.FocusLink;
import com.mivilia.network.Method;
import com.mivilia.standin.AppServer;
import com.module.home_page.ui.activity.HomeMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start (consent, then the home page), the login screen and the router, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private AppServer server;

	@Before
	public void startServer() throws Exception {
		server = new AppServer(new File("src/test/resources/answers"));
		Method.setServerUrl(server.start());
	}

	@After
	public void stopServer() {
		server.shutdown();
	}

	@Test
	public void consentThenTheWelcomeAdOpensTheHomePage() throws Exception {
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertEquals(View.VISIBLE, welcome.findViewById(R.id.layXieyi).getVisibility());
		assertTrue(((TextView) welcome.findViewById(R.id.tvYinsi)).getText().toString().contains("隐私政策"));

		welcome.findViewById(R.id.tvSure).performClick();
		assertEquals(View.GONE, welcome.findViewById(R.id.layXieyi).getVisibility());

		welcome.findViewById(R.id.iv_welcome_page).performClick();
		Intent next = shadowOf(welcome).getNextStartedActivity();
		assertEquals(HomeMainActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void loginWithAnEmptyPasswordShowsTheServersMessage() throws Exception {
		server.enqueue("{\"response\":\"login\",\"error\":\"1\",\"message\":\"密码不能为空\"}");
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.editText1)).setText("demo");
		login.login(null);
		assertEquals("demo", server.takeRequest().body.replaceAll(".*username=([^&]*).*", "$1"));
		Thread.sleep(200);
		ShadowLooper.idleMainLooper();
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theRouterOpensTheLoginScreenForLogin() {
		WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		FocusLink.focus_link(activity, "login", "", "");
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
	}
}
