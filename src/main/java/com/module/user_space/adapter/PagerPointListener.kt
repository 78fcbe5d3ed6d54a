/*
 * Forwards page events from a PagerGridLayoutManager to a PointView: the selected page index
 * highlights a dot, and the page count sets how many dots are shown.
 */
package com.module.user_space.adapter

import com.widget.layoutmanager.PagerGridLayoutManager
import com.widget.layoutmanager.PointView

class PagerPointListener(
        private val pointView: PointView) : PagerGridLayoutManager.OnPageChangeListener {
    override fun onPageSelected(index: Int) {
        pointView.selectPoint(index)
    }

    override fun onPageCountChanged(pageCount: Int) {
        //pageCount 页面总数
        pointView.setPointSize(pageCount)
    }


}
