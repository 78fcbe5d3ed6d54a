/*
 * Hosts the event list screen by assigning a new Mathcenter_2Fragment to the inherited fragment
 * field before calling super.onCreate.
 */
package com.mivilia.math;

import android.os.Bundle;

import com.mivilia.homepage_menu.FragmentActivity;

public class Mathcenter_2Activity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        fragment = new Mathcenter_2Fragment();
        super.onCreate(savedInstanceState);
    }

}
