// Stand-in for FlycoTabLayout (only an AndroidX build is served): a tab's title and its icons.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
