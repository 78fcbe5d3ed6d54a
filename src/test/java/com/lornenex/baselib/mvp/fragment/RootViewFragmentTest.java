/*
 * Checks that after a fragment's view is destroyed and rebuilt by popping the back stack,
 * showNetErrorLayout acts on the throw_layout of the new view. Page gives the base onCreateView an
 * inflater whose inflate ignores the resource and returns a FrameLayout holding a ThrowLayout with
 * that id. Its cloneInContext returns the same inflater, so the override is kept. attachLayoutRes
 * is 0 and initViews does nothing, as the built view needs neither.
 */
package com.lornenex.baselib.mvp.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lornenex.baselib.R;
import com.lornenex.baselib.widget.common.ThrowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The empty and error pages of the MVP fragments, in the fragment's view of the moment. */
@RunWith(RobolectricTestRunner.class)
public class RootViewFragmentTest {

    @Test
    public void errorPageShowsInTheViewRebuiltFromTheBackStack() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentManager fm = host.getSupportFragmentManager();
        Page page = new Page();
        fm.beginTransaction().add(android.R.id.content, page).commitNow();
        // Replacing the page destroys its view, while the back stack entry keeps the page itself.
        fm.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        // commit only schedules the transaction; executePendingTransactions runs it before the
        // pop.
        fm.executePendingTransactions();
        fm.popBackStackImmediate(); // back to the page: its view is made again
        page.showNetErrorLayout(null);
        // The throw_layout is looked up in the rebuilt view from getView(), not in the first one.
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.throw_layout).getVisibility());
    }

    /** A page holding the empty/error page (no layout of the app holds a throw_layout, so it is built here). */
    public static class Page extends RootViewFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return super.onCreateView(new LayoutInflater(inflater, inflater.getContext()) {
                @Override
                public LayoutInflater cloneInContext(Context context) {
                    // Returning this keeps the inflate override even when the base code asks for a
                    // clone.
                    return this;
                }

                @Override
                public View inflate(int resource, ViewGroup root, boolean attachToRoot) {
                    FrameLayout view = new FrameLayout(getContext());
                    ThrowLayout throwLayout = new ThrowLayout(getContext());
                    throwLayout.setId(R.id.throw_layout);
                    view.addView(throwLayout);
                    return view;
                }
            }, container, savedInstanceState);
        }

        @Override
        protected int attachLayoutRes() {
            // 0 is never inflated, because inflate above ignores its resource.
            return 0;
        }

        @Override
        protected void initViews() {
        }
    }
}
