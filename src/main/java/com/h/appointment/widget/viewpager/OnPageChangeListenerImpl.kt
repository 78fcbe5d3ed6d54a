/*
 * Keeps a CommonTabLayout in step with its ViewPager through a CurPosition shared with the tab
 * listener.
 */
package com.h.appointment.widget.viewpager

import android.support.v4.view.ViewPager
import com.flyco.tablayout.CommonTabLayout

/**
 * A swiped page selects the tab of the same index.
 */
class OnPageChangeListenerImpl(private val cur: CurPosition, private val tab: CommonTabLayout) : ViewPager.OnPageChangeListener {

    override fun onPageSelected(position: Int) {
        // The position is already equal when the tab listener turned the pager, so the tab is not
        // set a second time.
        if (cur.position == position) return
        cur.position = position
        tab.currentTab = position
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
