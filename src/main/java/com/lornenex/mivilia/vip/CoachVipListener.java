/*
 * Permission callback bound to one CoachVipActivity: when the permission is granted it calls the
 * activity's static runSelectImage, and when refused it passes itself to ActivityHelper.discard.
 */
package com.lornenex.mivilia.vip;

import com.lornenex.baselib.mvp.activitys.ActivityHelper;
import com.lornenex.baselib.mvp.activitys.PermissionCallback;

public final class CoachVipListener implements PermissionCallback {
    public final CoachVipActivity activity;

    @Override
    public final void onGet() {
        CoachVipActivity.runSelectImage(this.activity);
    }

    @Override
    public void notGet() {
        ActivityHelper.discard(this);
    }

    public CoachVipListener(CoachVipActivity activity) {
        this.activity = activity;
    }
}
