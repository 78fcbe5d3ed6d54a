/*
 * Permission callback bound to one JSAndroidInterface: on grant it starts location through the
 * static JSAndroidInterface.startLocation, and on refusal it passes itself to
 * ActivityHelper.discard.
 */
package com.mivilia;

import com.lornenex.baselib.mvp.activitys.ActivityHelper;
import com.lornenex.baselib.mvp.activitys.PermissionCallback;

public final class JSAndroidInterfaceCallback implements PermissionCallback {

    public final JSAndroidInterface androidInterface;

    public JSAndroidInterfaceCallback(JSAndroidInterface androidInterface){
        this.androidInterface = androidInterface;
    }

    @Override
    public final void onGet() {
        JSAndroidInterface.startLocation(androidInterface);
    }

    @Override
    public void notGet() {
        ActivityHelper.discard(this);
    }
}
