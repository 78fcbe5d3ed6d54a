/*
 * Permission callback bound to one PlayerVipActivity: a granted permission calls the activity's
 * static dismissPicturePop with that activity, and a refusal hands this callback to
 * ActivityHelper.discard.
 */
package com.lornenex.mivilia.vip;

import com.lornenex.baselib.mvp.activitys.ActivityHelper;
import com.lornenex.baselib.mvp.activitys.PermissionCallback;

public final class PlayerVipListener implements PermissionCallback {
    public final PlayerVipActivity activity;

    @Override
    public final void onGet() {
        PlayerVipActivity.dismissPicturePop(this.activity);
    }

    @Override
    public void notGet() {
        ActivityHelper.discard(this);
    }

    public PlayerVipListener(PlayerVipActivity activity) {
        this.activity = activity;
    }
}
