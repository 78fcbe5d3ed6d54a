/*
 * Drives the welcome, consent, home page and router screens under Robolectric against AppServer.
 * AppServer answers from src/test/resources/answers or, in some tests, from a temp folder holding
 * a single index_index.json. Before each test a fresh server is started and its URL is set through
 * Method.setServerUrl. Tests that swap answers shut the old server and store the new one in the
 * same field, so stopServer closes whichever is current. Screens are polled with waitFor, which
 * alternates real sleeps with main-looper idling, and are read through texts and find. The last
 * test reads byte code with ASM to list the screens FocusLink can start and checks each one
 * against the manifest.
 */
package com.mivilia;

import com.mivilia.standin.Taps;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivilia.focuslink.FocusLink;
import com.mivilia.network.Method;
import com.mivilia.news.NewsDetailActivity;
import com.mivilia.standin.AppServer;
import com.module.home_page.ui.activity.HomeMainActivity;
import com.module.home_page.ui.activity.XieHuiRegListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start (consent, welcome ad, home page from the server, its VIP offer) and the router, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private AppServer server;

	@Before
	public void startServer() throws Exception {
		server = new AppServer(new File("src/test/resources/answers"));
		Method.setServerUrl(server.start());
	}

	@After
	public void stopServer() throws Exception {
		server.shutdown();
	}

	/**
	 * Polls at most 400 times, about 10 s of sleeping in all: each round sleeps 25 ms of real time
	 * so server and worker threads can answer, then runs 20 ms of main-looper time so posted
	 * results and delays are handled. It returns quietly at the limit, so callers assert on their
	 * own afterwards.
	 */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	/**
	 * Depth-first, in child order: a view that is not VISIBLE ends the walk of its whole subtree,
	 * and empty texts are left out; Button and EditText extend TextView, so their texts are
	 * collected too.
	 */
	static List<String> texts(View v, List<String> out) {
		if (v.getVisibility() != View.VISIBLE) return out;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
		}
		return out;
	}

	/**
	 * Builds a home page with no intent and waits until its list shows both nav texts from the
	 * answers; if they never come it still returns after waitFor's limit.
	 */
	private HomeMainActivity home() throws InterruptedException {
		HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
		RecyclerView list = home.findViewById(R.id.rvListView);
		waitFor(() -> texts(list, new ArrayList<>()).containsAll(java.util.Arrays.asList("推荐", "协会注册")));
		return home;
	}

	@Test
	public void consentThenTheWelcomeAdThenTheHomePageFromTheServer() throws Exception {
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertEquals(View.VISIBLE, welcome.findViewById(R.id.layXieyi).getVisibility());
		assertTrue(((TextView) welcome.findViewById(R.id.tvYinsi)).getText().toString().contains("《隐私政策》"));

		Taps.tap(welcome, R.id.tvSure);
		assertEquals(View.GONE, welcome.findViewById(R.id.layXieyi).getVisibility());
		assertEquals("no share while the ad loads", View.GONE, welcome.findViewById(R.id.share).getVisibility());
		waitFor(() -> ((TextView) welcome.findViewById(R.id.tvTiaoguo)).getText().toString().startsWith("跳过 "));
		// The ad picture is tapped while the countdown runs, and the next started activity is read
		// at once with no wait, so the tap itself must start the home page.
		Taps.tap(welcome, R.id.iv_welcome_page);
		Intent next = shadowOf(welcome).getNextStartedActivity();
		assertEquals(HomeMainActivity.class.getName(), next.getComponent().getClassName());

		HomeMainActivity home = home();
		List<String> shown = texts(home.findViewById(R.id.rvListView), new ArrayList<>());
		assertTrue(shown.toString(), shown.contains("协会注册") && shown.contains("推荐"));
	}

	@Test
	public void thePolicyLinkOfTheConsentShowsThePolicyFromTheServer() throws Exception {
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		// The consent spans are read only after the activity's xieyi field has been filled from
		// the server.
		waitFor(() -> !welcome.xieyi.isEmpty());
		android.text.Spanned consent = (android.text.Spanned) ((TextView) welcome.findViewById(R.id.tvYinsi)).getText();
		// Takes the first ClickableSpan in the consent text; the next line checks that it covers
		// exactly the policy title.
		android.text.style.ClickableSpan policy = consent.getSpans(0, consent.length(), android.text.style.ClickableSpan.class)[0];
		assertEquals("《隐私政策》", consent.subSequence(consent.getSpanStart(policy), consent.getSpanEnd(policy)).toString());
		policy.onClick(welcome.findViewById(R.id.tvYinsi));
		// Idles the main looper so anything the click queued has run before the latest dialog is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		android.app.Dialog dialog = ShadowDialog.getLatestDialog();
		com.tencent.smtt.sdk.WebView page = dialog.findViewById(R.id.webView1);
		// The dialog's SDK WebView exposes a platform WebView through getView(), whose shadow
		// records the last loadDataWithBaseURL call; its data must be the policy text from the
		// server.
		assertTrue(shadowOf((android.webkit.WebView) page.getView()).getLastLoadDataWithBaseURL().data.startsWith("隐私政策："));
		Taps.tap(dialog.getWindow().getDecorView(), welcome.getString(R.string.agreement_close));
		assertTrue(!dialog.isShowing());
	}

	@Test
	public void onceAgreedTheStartLogsInSilentlyWithTheSavedAccount() throws Exception {
		// Clears the static user, then writes the prefs the welcome screen reads: isOne false in
		// share_date, which the next assertion shows hides the consent layer, and a saved name and
		// password in user; commit() writes synchronously, so the activity built next sees them.
		User.user = null;
		RuntimeEnvironment.getApplication().getSharedPreferences("share_date", 0).edit().putBoolean("isOne", false).commit();
		RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().putString("name", "demo").putString("pwd", "secret").commit();
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertEquals(View.GONE, welcome.findViewById(R.id.layXieyi).getVisibility());
		waitFor(() -> User.user != null);
		assertEquals("demo", User.getUserName());
		// Requests are taken in arrival order; other calls made during the start are skipped until
		// one whose mod query is login.
		AppServer.Request login = server.takeRequest();
		while (!"login".equals(login.query("mod"))) login = server.takeRequest();
		assertTrue(login.body, login.body.contains("username=demo"));
	}

	@Test
	public void aLinkOpensTheHomePageAndThenItsScreen() throws Exception {
		Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("mivilia://open?action=news_detail&actionId=7"));
		String handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name;
		Activity entry = Robolectric.buildActivity(Class.forName(handler).asSubclass(Activity.class), link).setup().get();
		Intent toHome = shadowOf(entry).getNextStartedActivity();
		HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class, toHome).setup().get();
		// The home page starts the linked screen after its own setup, so the test polls for a
		// started activity instead of reading it at once.
		waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(7, next.getIntExtra("blogid", 0));
	}

	@Test
	public void aTapOnAHomePageItemOpensItsScreenThroughTheRouter() throws Exception {
		HomeMainActivity home = home();
		// the first nav item of the stand-in's home page: "协会注册", index_go_action golf_zone_list
		Taps.tap(home.findViewById(R.id.rvListView), "协会注册");
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(XieHuiRegListActivity.class.getName(), next.getComponent().getClassName());
		// Building the started screen with the router's intent checks that it can be created from
		// it without throwing.
		Robolectric.buildActivity(XieHuiRegListActivity.class, next).setup();
	}

	/**
	 * Returns the first TextView in depth-first order whose text equals the string exactly, or
	 * null; unlike texts, it also searches hidden views.
	 */
	static View find(View v, String text) {
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = find(((ViewGroup) v).getChildAt(i), text);
			if (found != null) return found;
		}
		return null;
	}

	/**
	 * Swaps the shared server for one that answers index_index from a temp folder with a single
	 * answer: info asks for a password change with a note, and the list is empty. The old server
	 * is shut first, and the new URL is set before any screen is built.
	 */
	private void answerAPasswordNote() throws Exception {
		File answers = java.nio.file.Files.createTempDirectory("a03").toFile();
		java.nio.file.Files.write(new File(answers, "index_index.json").toPath(), ("{\"error\":0,\"message\":\"\",\"data\":{\"info\":"
				+ "{\"is_change_password\":\"1\",\"is_change_password_note\":\"请修改初始密码\"},\"list_data\":[]}}").getBytes("UTF-8"));
		server.shutdown();
		server = new AppServer(answers);
		Method.setServerUrl(server.start());
	}

	/**
	 * Waits for a showing dialog that contains the note text and returns its decor view, so a
	 * caller can tap a button by its label; if several match, the last in getShownDialogs wins,
	 * and it returns null if none appears within waitFor's limit.
	 */
	private static View shownPasswordNote() throws InterruptedException {
		View[] note = {null};
		waitFor(() -> {
			for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
				if (d.isShowing() && find(d.getWindow().getDecorView(), "请修改初始密码") != null) note[0] = d.getWindow().getDecorView();
			}
			return note[0] != null;
		});
		return note[0];
	}

	@Test
	public void aPasswordNoteFromTheServerSendsALoggedOutUserToLogin() throws Exception {
		answerAPasswordNote();
		HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
		Taps.tap(shownPasswordNote(), home.getString(R.string.home_changepass_go));
		assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aUserWhoPutOffThePasswordThreeTimesLeavesTheNextUserFreeToPutItOff() throws Exception {
		answerAPasswordNote();
		// The logged-in state lives in the static User.user, which the finally block resets so it
		// does not carry over into other tests.
		com.mivilia.standin.ScreenServer.logIn();
		try {
			// Puts the note off three times as the same user, each time on a new home page; every
			// round must show the note for its tap to find the button.
			for (int i = 0; i < 3; i++) {
				HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
				Taps.tap(shownPasswordNote(), home.getString(R.string.home_changepass_later));
			}
			// Switches to another user by changing only uid on the same user object; the fourth
			// home page must still show the note for this user.
			User.user.uid = 10;
			HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
			Taps.tap(shownPasswordNote(), home.getString(R.string.home_changepass_later));
		} finally {
			User.user = null;
		}
	}

	@Test
	public void theVipOfferOpensItsActionAndItsCloseClosesIt() throws Exception {
		// Same server swap as answerAPasswordNote, but here info asks for the VIP offer with a
		// news_detail action and id 7.
		File answers = java.nio.file.Files.createTempDirectory("vip").toFile();
		java.nio.file.Files.write(new File(answers, "index_index.json").toPath(), ("{\"error\":0,\"message\":\"\",\"data\":{\"info\":"
				+ "{\"is_show_gcct_note\":\"1\",\"gcct_action\":\"news_detail\",\"gcct_action_id\":\"7\"},\"list_data\":[]}}").getBytes("UTF-8"));
		server.shutdown();
		server = new AppServer(answers);
		Method.setServerUrl(server.start());
		HomeMainActivity home = Robolectric.buildActivity(HomeMainActivity.class).setup().get();
		android.app.Dialog[] offer = {null};
		// The offer dialog is recognised among the showing dialogs by having an imgXF view.
		waitFor(() -> {
			for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
				if (d.isShowing() && d.findViewById(R.id.imgXF) != null) offer[0] = d;
			}
			return offer[0] != null;
		});
		// Tapping the picture starts the offer's action; the dialog reference is kept so its close
		// button can be tapped next, after which it must stop showing.
		Taps.tap(offer[0].findViewById(R.id.imgXF));
		assertEquals(NewsDetailActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		Taps.tap(offer[0].findViewById(R.id.imgBt));
		assertTrue(!offer[0].isShowing());
	}

	@Test
	public void everyScreenTheRouterStartsIsInTheManifest() throws Exception {
		TreeSet<String> missing = new TreeSet<>();
		TreeSet<String> literals = classLiterals(FocusLink.class);
		// The byte-code scan must at least find the login and home screens, so an empty scan
		// cannot pass this test.
		assertTrue(literals.contains(LoginActivity.class.getName()) && literals.contains(HomeMainActivity.class.getName()));
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		for (String name : literals) {
			// Loads the class without initializing it, so the static initializers of listed
			// classes do not run; literals that are not activities are skipped.
			Class<?> c = Class.forName(name, false, getClass().getClassLoader());
			if (!Activity.class.isAssignableFrom(c)) continue;
			try {
				// getActivityInfo throws NameNotFoundException for a component the manifest does
				// not declare; every miss is gathered, so the failure names them all.
				pm.getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), name), 0);
			} catch (PackageManager.NameNotFoundException e) {
				missing.add(name);
			}
		}
		assertTrue("not in the manifest: " + missing, missing.isEmpty());
	}

	/**
	 * The X.class constants of a class, its nested classes and the launcher functions it calls (the
	 * Kotlin *Launcher / *Navigator files that start a screen for it), read from the byte code.
	 */
	private static TreeSet<String> classLiterals(Class<?> top) throws Exception {
		// owners is a work list that grows while it is walked: the index loop reaches classes the
		// visitors add, and the contains checks keep each class from being read twice.
		TreeSet<String> found = new TreeSet<>();
		List<String> owners = new ArrayList<>();
		owners.add(top.getName());
		for (int i = 0; i < owners.size(); i++) {
			String owner = owners.get(i);
			// Flags 0 asks ASM for a full parse including method code, which the instruction
			// callbacks below need.
			new ClassReader(top.getClassLoader().getResourceAsStream(owner.replace('.', '/') + ".class")).accept(new ClassVisitor(Opcodes.ASM9) {
				@Override
				public void visitInnerClass(String name, String outer, String inner, int access) {
					String n = name.replace('/', '.');
					// Only classes nested under top are queued; inner-class entries naming any
					// other class are ignored.
					if (n.startsWith(top.getName() + "$") && !owners.contains(n)) owners.add(n);
				}

				@Override
				public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] ex) {
					return new MethodVisitor(Opcodes.ASM9) {
						@Override
						public void visitLdcInsn(Object value) {
							// An LDC of an object Type is how an X.class constant appears in byte
							// code; array class constants have sort ARRAY and are skipped.
							if (value instanceof Type && ((Type) value).getSort() == Type.OBJECT) found.add(((Type) value).getClassName());
						}

						@Override
						public void visitMethodInsn(int op, String callee, String name, String desc, boolean itf) {
							String n = callee.replace('/', '.');
							// Follows calls into classes whose names end in Launcher or Navigator,
							// optionally with a Kt suffix, so the screens they start count for the
							// router too; their nested classes are not followed, since
							// visitInnerClass only accepts names under top.
							if (n.matches(".*(Launcher|Navigator)(Kt)?") && !owners.contains(n)) owners.add(n);
						}
					};
				}
			}, 0);
		}
		return found;
	}
}
