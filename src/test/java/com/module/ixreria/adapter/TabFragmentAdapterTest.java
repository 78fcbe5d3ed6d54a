/*
 * Puts a ViewPager inside a real FragmentActivity under Robolectric and gives it a
 * TabFragmentAdapter over two blank fragments and two titles. It then checks the page count, the
 * second title, and that the first fragment was attached once the main looper had run.
 */
package com.module.ixreria.adapter;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A pager over this adapter shows the fragments it was given, under their titles. */
@RunWith(RobolectricTestRunner.class)
public class TabFragmentAdapterTest {
    @Test
    public void aPagerShowsTheGivenPagesUnderTheirTitles() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(host);
        // Fragments are attached into the pager by its view id, so the pager gets a unique id
        // before the adapter is set.
        pager.setId(View.generateViewId());
        host.setContentView(pager);
        Fragment first = new Fragment(), second = new Fragment();
        pager.setAdapter(new TabFragmentAdapter(host.getSupportFragmentManager(), Arrays.asList(first, second), new String[]{"中国球员", "外国球员"}));
        // Fragment transactions run on the main looper; idling it runs them so that
        // first.isAdded() can hold.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("外国球员", pager.getAdapter().getPageTitle(1));
        assertTrue(first.isAdded());
    }
}
