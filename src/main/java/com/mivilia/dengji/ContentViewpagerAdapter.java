/*
 * Pages a ViewPager through a list of fragments, taking tab titles by position from a second list.
 */
package com.mivilia.dengji;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ContentViewpagerAdapter extends FragmentPagerAdapter {
    List<Fragment> FragmentList; //viewpager的数据集
    List<String> titleList;
    Activity activity;

    public ContentViewpagerAdapter(FragmentManager fragmentManager, List<Fragment> FragmentList, List<String> titleList) {
        super(fragmentManager);
        this.FragmentList = FragmentList;
        // The two lists must be aligned by position. getCount uses only the fragment list, so a
        // shorter title list throws when getPageTitle asks for a missing index.
        this.titleList=titleList;
    }

    @Override
    public int getCount() {
        return FragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return FragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titleList.get(position);
    }
}
