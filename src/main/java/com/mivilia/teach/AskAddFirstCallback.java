/*
 * Permission callback bound to one AskAddActivity and the view that triggered the request: once
 * the permission is granted, it passes both to AskAddActivity.forwardVideoPic111Click. If the
 * permission is refused, it hands itself to ActivityHelper.discard instead.
 */
package com.mivilia.teach;

import android.view.View;

import com.lornenex.baselib.mvp.activitys.ActivityHelper;
import com.lornenex.baselib.mvp.activitys.PermissionCallback;

public final class AskAddFirstCallback implements PermissionCallback {

    public final AskAddActivity activity;
    public final View view;

    public AskAddFirstCallback(AskAddActivity askAddActivity, View view) {
        this.activity = askAddActivity;
        this.view = view;
    }

    @Override
    public void notGet() {
        ActivityHelper.discard(this);
    }

    @Override
    public final void onGet() {
        AskAddActivity.forwardVideoPic111Click(activity, view);
    }
}
