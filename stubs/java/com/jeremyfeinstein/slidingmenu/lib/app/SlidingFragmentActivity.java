// Stand-in for SlidingMenu's activity base (not served by Maven Central): puts the activity's content inside a SlidingMenu.
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingFragmentActivity extends FragmentActivity {
    private SlidingMenu slidingMenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        slidingMenu = new SlidingMenu(this);
    }

    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }

    /**
     * No check is made that this was called; SlidingMenu's activity throws when the behind view is
     * missing.
     */
    public void setBehindContentView(int layoutId) {
        slidingMenu.setMenu(layoutId);
    }

    @Override
    public void setContentView(int layoutId) {
        slidingMenu.setContent(LayoutInflater.from(this).inflate(layoutId, slidingMenu, false));
        if (slidingMenu.getParent() == null) {
            super.setContentView(slidingMenu);
        }
    }
}
