/*
 * Permission callback bound to one SchoolVipActivity: a granted permission calls the activity's
 * static showTakePicturePop with that activity, and a refusal hands this callback to
 * ActivityHelper.discard.
 */
package com.lornenex.mivilia.vip;

import com.lornenex.baselib.mvp.activitys.ActivityHelper;
import com.lornenex.baselib.mvp.activitys.PermissionCallback;

public final class SchoolVipListener implements PermissionCallback {
    public final SchoolVipActivity activity;

    @Override
    public final void onGet() {
        SchoolVipActivity.showTakePicturePop(this.activity);
    }

    @Override
    public void notGet() {
        ActivityHelper.discard(this);
    }

    public SchoolVipListener(SchoolVipActivity activity) {
        this.activity = activity;
    }
}
