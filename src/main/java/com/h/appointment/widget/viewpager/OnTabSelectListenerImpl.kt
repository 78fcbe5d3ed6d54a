package com.h.appointment.widget.viewpager

import android.support.v4.view.ViewPager
import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * A tapped tab turns the pager to the same page.
 */
class OnTabSelectListenerImpl(private val cur: CurPosition, private val vp: ViewPager) : OnTabSelectListener {

    override fun onTabSelect(position: Int) {
        if (cur.position == position) return
        cur.position = position
        vp.currentItem = position
    }

    override fun onTabReselect(position: Int) {}
}
