package com.mivilia.standin;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.view.View;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Empty shadows in the place of Robolectric's TabHost and TabSpec shadows (robolectric.properties), which build no
 * tab strip: with these the platform's TabHost runs as on a device, its labels shown and pressed.
 */
@Implements(TabHost.class)
public class PlatformTabHost extends ShadowViewGroup {
    /** The platform's TabSpec, likewise. */
    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }

    /**
     * Robolectric's ShadowActivity answers getParent and getCurrentFocus only with what a test sets; a tab's screen
     * gets the parent that its LocalActivityManager gave it, and a screen the view its window has focused, as on a
     * device.
     */
    @Implements(Activity.class)
    public static class TabParent extends ShadowActivity {
        @Implementation
        @Override
        protected Activity getParent() {
            Activity set = super.getParent();
            return set != null ? set : ReflectionHelpers.<Activity>getField(realActivity, "mParent");
        }

        @Implementation
        @Override
        protected View getCurrentFocus() {
            return realActivity.getWindow().getCurrentFocus();
        }
    }

    /** The platform's ActivityGroup: its current screen is its LocalActivityManager's, as on a device. */
    @Implements(ActivityGroup.class)
    public static class Group extends TabParent {
    }

    /** The platform's TabActivity: its TabHost is the one its layout holds, as on a device. */
    @Implements(TabActivity.class)
    public static class Screen extends Group {
    }
}
