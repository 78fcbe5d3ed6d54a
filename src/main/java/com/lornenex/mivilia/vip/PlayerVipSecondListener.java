/*
 * Permission callback bound to one PlayerVipActivity: a granted permission calls the activity's
 * static openPicturePop with that activity, and a refusal hands this callback to
 * ActivityHelper.discard.
 */
package com.lornenex.mivilia.vip;

import com.lornenex.baselib.mvp.activitys.ActivityHelper;
import com.lornenex.baselib.mvp.activitys.PermissionCallback;

public final class PlayerVipSecondListener implements PermissionCallback {
    public final PlayerVipActivity activity;

    @Override
    public final void onGet() {
        PlayerVipActivity.openPicturePop(this.activity);
    }

    @Override
    public void notGet() {
        ActivityHelper.discard(this);
    }

    public PlayerVipSecondListener(PlayerVipActivity activity) {
        this.activity = activity;
    }
}
