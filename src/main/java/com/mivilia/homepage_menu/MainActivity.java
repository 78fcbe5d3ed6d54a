/*
 * An empty support-library Fragment subclass with no members of its own.
 */
package com.mivilia.homepage_menu;

import android.support.v4.app.Fragment;

public class MainActivity extends Fragment {
}
