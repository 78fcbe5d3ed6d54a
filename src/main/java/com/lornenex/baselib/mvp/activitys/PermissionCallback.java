package com.lornenex.baselib.mvp.activitys;

/**
 * Answer to a permission request: onGet when granted, notGet when refused.
 */
public interface PermissionCallback {

    void onGet();

    void notGet();
}
