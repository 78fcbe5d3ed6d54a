package com.mivilia;

import com.mivilia.standin.Taps;

import android.content.Context;

import com.mivilia.network.Method;
import com.mivilia.standin.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The login screen: a login the server accepts or refuses, the password-by-SMS request with an empty field, and registration without the policy agreed. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	private AppServer server;
	private LoginActivity login;

	@Before
	public void start() throws Exception {
		server = new AppServer(new File("src/test/resources/answers"));
		Method.setServerUrl(server.start());
		// Cleared before the screen is built, so a user left over from another test can't change
		// what the screen does.
		User.user = null;
		login = Robolectric.buildActivity(LoginActivity.class).setup().get();
	}

	@After
	public void stopServer() throws Exception {
		server.shutdown();
	}

	/** Taps the view of the screen that shows the word. */
	private void tap(int word) {
		Taps.tap(login, login.getString(word));
	}

	@Test
	public void aLoginTheServerAcceptsIsKeptAndClosesTheScreen() throws Exception {
		Taps.type(login, R.id.editText1, "demo");
		Taps.type(login, R.id.editText2, "secret");
		tap(R.string.login_button);

		// This is the first request the server received: a login must use mod=login and send the
		// password only as its MD5 hash.
		AppServer.Request sent = server.takeRequest();
		assertEquals("login", sent.query("mod"));
		assertTrue(sent.body, sent.body.contains("username=demo"));
		assertTrue(sent.body, sent.body.contains("password=" + com.mivilia.tool.stringTool.MD5("secret")));
		// The reply is handled off the main thread, so the test waits for the screen to finish
		// itself; the uid 1001 and the stored name then show that the reply was kept.
		StartTest.waitFor(login::isFinishing);
		assertTrue(login.isFinishing());
		assertEquals(1001, User.user.uid);
		assertEquals("demo", login.getSharedPreferences("user", Context.MODE_PRIVATE).getString("name", null));
	}

	@Test
	public void aLoginTheServerRefusesShowsItsMessageAndKeepsNothing() throws Exception {
		// An enqueued reply is served to the next request in place of the answers file, so this
		// login is refused with error 1 and its message.
		server.enqueue("{\"response\":\"login\",\"error\":\"1\",\"message\":\"密码错误\"}");
		Taps.type(login, R.id.editText1, "demo");
		Taps.type(login, R.id.editText2, "wrong");
		tap(R.string.login_button);
		StartTest.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
		// A refused login leaves the screen open and stores no name.
		assertTrue(!login.isFinishing());
		assertEquals(null, login.getSharedPreferences("user", Context.MODE_PRIVATE).getString("name", null));
	}

	@Test
	public void anEmptyMobileSendsNothingAndSaysWhatIsMissing() throws Exception {
		Taps.type(login, R.id.editText1, "");
		tap(R.string.login_forget);
		// This toast comes from the check on the empty field, which runs before any request is
		// made.
		assertEquals(login.getString(R.string.loginactivity_phone), ShadowToast.getTextOfLatestToast());

		server.enqueue("{\"response\":\"get_password_by_message\",\"error\":\"0\",\"message\":\"密码已发送\"}");
		Taps.type(login, R.id.editText1, "13800000000");
		tap(R.string.login_forget);
		// the first request that reached the server is the second call's
		assertEquals("13800000000", server.takeRequest().query("mobile"));
		StartTest.waitFor(() -> "密码已发送".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("密码已发送", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void registeringWithThePolicyUntickedAsksToAgreeToIt() throws Exception {
		tap(R.string.login_register);
		android.app.Activity register = Robolectric.buildActivity(com.mivilia.register.RegisterStep1Activity.class,
				org.robolectric.Shadows.shadowOf(login).getNextStartedActivity()).setup().get();
		Taps.type(register, R.id.code, "1234");
		// The code is filled in and the policy box is never touched, so only the policy check can
		// refuse the next step.
		Taps.tap(register, "下一步");
		assertEquals("请阅读并同意隐私政策", ShadowToast.getTextOfLatestToast());
	}
}
