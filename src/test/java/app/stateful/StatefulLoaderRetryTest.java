/*
 * Checks StatefulLoader's offline path. With no active network, a load asks the data source for no
 * request and leaves a visible retry button in the stateful layout. Once a connected network is
 * set, tapping that button loads the same tag again, exactly once. Source records every tag passed
 * to getRequest, and it links its layout to the tag through the two register methods that the
 * loader calls.
 */
package app.stateful;

import com.mivilia.standin.Taps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.gturedi.views.StatefulLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class StatefulLoaderRetryTest {
    private static final int TAG = 7;

    /** Records which tags the loader asks a request for. */
    private static class Source implements StatefulDataSource {
        final int layoutId;
        final List<Integer> requested = new ArrayList<>();

        Source(int layoutId) {
            this.layoutId = layoutId;
        }

        @Override
        public void registerStatefulLayout(HashSet<Integer> statefulLayouts) {
            statefulLayouts.add(layoutId);
        }

        @Override
        public void registerTagAndStatefulContact(HashMap<Integer, Integer> tagToContact) {
            tagToContact.put(TAG, layoutId);
        }

        @Override
        public Request getRequest(Request.Builder builder, int tag) {
            requested.add(tag);
            // Only the calls are counted; no request is built.
            return null;
        }

        @Override
        public int onLoadStep1InBackgroundThread(ResponseBody body, Response response, String header, int tag,
                                                 LoadResult result) {
            return 0;
        }

        @Override
        public void onLoadStep2InUIThread(int resultCode, int tag, LoadResult result) {
        }
    }

    /**
     * Depth-first search for the first visible Button. The subtree of a hidden child is skipped
     * entirely, so a button under a hidden container never counts. Returns null when none is
     * found.
     */
    private static Button visibleButton(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && child.getVisibility() == View.VISIBLE) {
                return (Button) child;
            }
            if (child instanceof ViewGroup && child.getVisibility() == View.VISIBLE) {
                Button found = visibleButton((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void offlineLoadAsksNothingAndItsRetryLoadsTheSameTagOnceOnline() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        StatefulLayout stateful = new StatefulLayout(activity);
        // A generated id lets the source register this layout and map TAG to it.
        stateful.setId(View.generateViewId());
        stateful.addView(new View(activity));
        root.addView(stateful);
        activity.setContentView(root);
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network, so the loader sees the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Source source = new Source(stateful.getId());
        StatefulLoader loader = new StatefulLoader(activity, source);
        loader.setRootView(root);
        // As StatefulLoaderTest shows, a load does nothing unless pending is set, so this has to
        // come before load.
        loader.setPending(true);
        loader.load(true, true, TAG);

        assertTrue("no request without a network", source.requested.isEmpty());
        Button retry = visibleButton(stateful);
        assertNotNull("the offline state offers a retry", retry);

        // A connected Wi-Fi network with subtype 0, marked available, so the retry finds the
        // device online.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Taps.tap(retry);

        // The retry asked for exactly one request, and it was for the tag of the offline load.
        assertEquals(1, source.requested.size());
        assertEquals(TAG, (int) source.requested.get(0));
    }
}
