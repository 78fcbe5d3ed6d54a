/*
 * Starts VideoActivity directly with its url and url1 extras under Robolectric. It checks the
 * toast raised during setup and the visibility of the overlay and the two video views after the
 * skip label is tapped.
 */
package com.mivilia.lijingvideo;

import android.content.Intent;
import android.view.View;

import com.mivilia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static com.mivilia.standin.Taps.tap;

/** The two-part player (no route in the program reaches it: started with its extras): an empty link is refused; skip hides the first part. */
@RunWith(RobolectricTestRunner.class)
public class LijingVideoTest {
    @Test
    public void emptyLinkIsRefused() {
        // The toast is read right after setup, so it must be raised while the screen is created.
        Robolectric.buildActivity(VideoActivity.class, new Intent().putExtra("url", "")).setup();
        assertEquals("视频链接不可用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void skipHidesTheFirstPartAndPlaysTheSecond() {
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class,
                new Intent().putExtra("url", "http://v.example/intro.mp4").putExtra("url1", "http://v.example/main.mp4")).setup().get();
        // With both links set, no toast is shown at all.
        assertNull(ShadowToast.getLatestToast());
        tap(video, "跳过");
        // Skip hides both the overlay and the first video view, and shows the second.
        assertEquals(View.GONE, video.findViewById(R.id.relative).getVisibility());
        assertEquals(View.GONE, video.findViewById(R.id.videoView1).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.videoView2).getVisibility());
    }
}
