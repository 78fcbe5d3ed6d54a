/*
 * Runs the app's start under Robolectric as a printed walkthrough. It serves canned answers from a
 * local AppServer and opens the manifest's launcher activity. It then taps the consent, waits for
 * the countdown text and for the next started activity, builds that activity, and waits for its
 * list to settle. At each stage it prints the visible texts of the screen through StartTest.texts.
 * The one assertion is the class name of the screen reached, and the server is shut down in
 * finally so a failing step does not leave it running.
 */
package com.mivilia;

import com.mivilia.standin.Taps;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.mivilia.network.Method;
import com.mivilia.standin.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start, with Robolectric as the host: the launcher activity of the manifest, the server setting
 * pointed at the stand-in (answers from src/test/resources/answers), the user's tap on the consent,
 * then each screen the app starts; prints the visible texts of each screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class StartDemo {
	/**
	 * Held in a static field so the logger keeps its WARNING level, because java.util.logging
	 * holds loggers weakly and a level set on an unreferenced logger can be lost.
	 */
	private static final java.util.logging.Logger SERVER_LOG = java.util.logging.Logger.getLogger(okhttp3.mockwebserver.MockWebServer.class.getName());

	@Test
	public void start() throws Exception {
		SERVER_LOG.setLevel(java.util.logging.Level.WARNING);
		AppServer server = new AppServer(new File("src/test/resources/answers"));
		Method.setServerUrl(server.start());
		try {
			Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
			// Takes the first activity the package manager returns for MAIN plus LAUNCHER within
			// this package; get(0) throws if the manifest declares none.
			ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
			Activity welcome = start(launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
			print("the privacy consent", welcome);
			Taps.tap(welcome, R.id.tvSure);
			// After the consent tap the welcome screen must show its countdown text; waitFor
			// returns without failing after its round limit, so a missing countdown only shows up
			// in what is printed next.
			StartTest.waitFor(() -> ((TextView) welcome.findViewById(R.id.tvTiaoguo)).getText().toString().startsWith("跳过 "));
			print("the welcome ad, counting down", welcome);
			StartTest.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
			Activity home = start(shadowOf(welcome).getNextStartedActivity());
			// settled is an array so the lambda can change it; because && short-circuits, it only
			// counts polls where the list already has more than one child, so the list must stay
			// filled for 21 polls, about 420 ms of looper time at 20 ms each.
			int[] settled = {0};
			StartTest.waitFor(() -> ((android.support.v7.widget.RecyclerView) home.findViewById(R.id.rvListView)).getChildCount() > 1 && ++settled[0] > 20);
			print("the home page", home);
			assertEquals("com.module.home_page.ui.activity.HomeMainActivity", home.getClass().getName());
		} finally {
			server.shutdown();
		}
	}

	/**
	 * Loads the class named by the intent's component and runs the full create/start/resume setup
	 * with that intent, so any screen the app starts can be built here.
	 */
	private static Activity start(Intent intent) throws ClassNotFoundException {
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	/**
	 * Prints a header with the screen's class, then one indented line per visible non-empty text,
	 * with newlines flattened so each text stays on one line.
	 */
	private static void print(String what, Activity screen) {
		System.out.println("== " + screen.getClass().getName() + ": " + what);
		for (String text : StartTest.texts(screen.getWindow().getDecorView(), new ArrayList<>())) {
			System.out.println("   " + text.replace('\n', ' '));
		}
	}
}
