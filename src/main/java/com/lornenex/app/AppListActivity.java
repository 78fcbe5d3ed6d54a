/*
 * Hosts the app list screen: it sets the inherited fragment field to a new AppListFragment before
 * calling super.onCreate, then records an analytics event.
 */
package com.lornenex.app;

import android.os.Bundle;
import android.util.Log;

import com.mivilia.homepage_menu.FragmentActivity;
import com.umeng.analytics.MobclickAgent;

public class AppListActivity extends FragmentActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        Log.e("AppListActivity", "onCreate: "+getClass().getName());
        this.fragment = new AppListFragment();
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(this, "golf_club");//友盟统计

    }
}
