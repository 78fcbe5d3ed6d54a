/*
 * Hosts a fixed list of fragments in one container. All of them are added hidden at construction,
 * then the first is shown. selectFragment shows the chosen one and hides the rest.
 */
package ui.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentSwitcher {
    private int containerId;
    private int currentIndex;
    private ArrayList<Fragment> fragments;
    private FragmentManager fragmentManager;

    public FragmentSwitcher(FragmentManager fragmentManager, int containerId, ArrayList<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.fragments = fragments;
        initFragments();
    }

    private void initFragments() {
        for (Fragment fragment : this.fragments) {
            // Each fragment gets its own add-and-hide transaction.
            this.fragmentManager.beginTransaction().add(this.containerId, fragment).hide(fragment).commit();
        }
        // With an empty list nothing is shown and currentIndex stays 0.
        selectFragment(0);
    }

    public void selectFragment(int index) {
        // An index outside the list hides every fragment yet is still recorded as current.
        for (int i = 0; i < this.fragments.size(); i++) {
            FragmentTransaction transaction = this.fragmentManager.beginTransaction();
            Fragment fragment = this.fragments.get(i);
            if (i == index) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            transaction.commit();
        }
        this.currentIndex = index;
    }
}
