package com.mivilia;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivilia.network.Method;
import com.mivilia.standin.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start as Android runs it, with the server stand-in: WelcomeActivity (consent), then the home
 * page; prints the visible texts of each screen. Run: mvn -B test -Dtest=StartDemo
 */
@RunWith(RobolectricTestRunner.class)
public class StartDemo {

	@Test
	public void start() throws Exception {
		AppServer server = new AppServer(new File("src/test/resources/answers"));
		Method.setServerUrl(server.start());
		try {
			Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
			print("WelcomeActivity (consent)", welcome);
			welcome.findViewById(R.id.tvSure).performClick();
			Thread.sleep(500);
			ShadowLooper.idleMainLooper();
			print("WelcomeActivity (welcome ad)", welcome);
			welcome.findViewById(R.id.iv_welcome_page).performClick();
			Intent next = shadowOf(welcome).getNextStartedActivity();
			Activity home = Robolectric.buildActivity(
					Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
			Thread.sleep(500);
			ShadowLooper.idleMainLooper();
			print(home.getClass().getSimpleName(), home);
		} finally {
			server.shutdown();
		}
	}

	private static void print(String screen, Activity activity) {
		StringBuilder sb = new StringBuilder();
		collect(activity.getWindow().getDecorView(), sb);
		System.out.println("== " + screen + sb);
	}

	private static void collect(View v, StringBuilder sb) {
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			sb.append("\n  ").append(((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), sb);
			}
		}
	}
}
