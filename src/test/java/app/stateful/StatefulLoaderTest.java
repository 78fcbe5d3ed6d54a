/*
 * Checks StatefulLoader's two-step load and its retry. The source counts
 * onLoadStep1InBackgroundThread calls, throwing there when failStep1 is set, and records each
 * result code handed to onLoadStep2InUIThread; awaitStep2 waits until a given number of those
 * codes has arrived. The test shows that a load without pending does nothing. It then shows that a
 * throwing first step reaches step 2 as -1 with a visible retry button, and that tapping it after
 * clearing the failure runs step 1 again and delivers its 0.
 */
package app.stateful;

import com.mivilia.standin.Taps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gturedi.views.StatefulLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class StatefulLoaderTest {
    private static final int TAG = 7;

    private Activity activity;
    private StatefulLayout layout;
    private FrameLayout root;
    /**
     * Filled on the main looper, with one entry per step-2 call in call order.
     */
    private final List<Integer> step2Codes = new ArrayList<>();
    private int step1Calls;
    /**
     * When true, step 1 throws, and the loader reports that to step 2 as -1.
     */
    private boolean failStep1;
    private StatefulDataSource source;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        layout = new StatefulLayout(activity);
        layout.setId(View.generateViewId());
        layout.addView(new TextView(activity));
        root.addView(layout);
        activity.setContentView(root);
        // Registers the layout and binds TAG to it, so loads for TAG show their state, retry
        // included, in this layout.
        source = new StatefulDataSource() {
            @Override
            public void registerStatefulLayout(HashSet<Integer> statefulLayouts) {
                statefulLayouts.add(layout.getId());
            }

            @Override
            public void registerTagAndStatefulContact(HashMap<Integer, Integer> tagToContact) {
                tagToContact.put(TAG, layout.getId());
            }

            @Override
            public Request getRequest(Request.Builder builder, int tag) {
                return null;
            }

            @Override
            public int onLoadStep1InBackgroundThread(ResponseBody body, Response response, String header, int tag,
                                                     LoadResult result) throws Exception {
                step1Calls++;
                if (failStep1) {
                    throw new IllegalStateException("parse failed");
                }
                return 0;
            }

            @Override
            public void onLoadStep2InUIThread(int resultCode, int tag, LoadResult result) {
                step2Codes.add(resultCode);
            }
        };
    }

    private StatefulLoader newLoader() {
        StatefulLoader loader = new StatefulLoader(activity, source);
        loader.setRootView(root);
        return loader;
    }

    /** Lets the background load thread post to the main looper and runs what it posted. */
    private void awaitStep2(int count) throws InterruptedException {
        // Runs at most 200 rounds of 10 ms, about two seconds. It stops as soon as count codes are
        // in, and the final check is exact, so an extra step-2 call fails as well.
        for (int i = 0; i < 200 && step2Codes.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, step2Codes.size());
    }

    private Button retryButton() {
        return findButton(layout);
    }

    /**
     * Returns the first Button in depth-first order, visible or not, or null when there is none;
     * the caller checks visibility itself.
     */
    private static Button findButton(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button) {
                return (Button) child;
            }
            if (child instanceof ViewGroup) {
                Button found = findButton((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void failedLoadShowsErrorAndRetryLoadsAgain() throws Exception {
        StatefulLoader loader = newLoader();
        // without setPending(true) a load does nothing
        loader.load(false, true, TAG);
        // Gives a background load time to run, had one started, before checking that step 1 never
        // ran.
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, step1Calls);

        failStep1 = true;
        loader.setPending(true);
        loader.load(false, true, TAG);
        awaitStep2(1);
        assertEquals(-1, (int) step2Codes.get(0));
        Button retry = retryButton();
        assertEquals(View.VISIBLE, retry.getVisibility());

        failStep1 = false;
        Taps.tap(retry);
        awaitStep2(2);
        // Two step-1 calls in all: the failed load and the retry.
        assertEquals(2, step1Calls);
        assertEquals(0, (int) step2Codes.get(1));
    }
}
