package com.widget.scroll_view

import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.RecyclerView

/**
 * Turns the scroll offset of a list or scroll view into the alpha of a title bar: 0 at the top,
 * 255 once the offset reaches the gradient height.
 */
class GradientScrollHelper(private val listener: OnScrollListener) {

    interface OnScrollListener {
        /**
         * The bar colour for the current offset: alpha, then the red, green and blue of white.
         */
        fun onGradientColor(alpha: Int, red: Int, green: Int, blue: Int)

        /**
         * Back at the top: the bar is transparent again.
         */
        fun onGradientReset() {}
    }

    private var recyclerView: RecyclerView? = null
    private var scrollView: NestedScrollView? = null
    private var gradientHeight = 1
    private var offsetY = 0

    fun attachRecyclerView(view: RecyclerView) {
        recyclerView = view
    }

    fun setScrollView(view: NestedScrollView) {
        scrollView = view
    }

    fun setGradientHeight(height: Int) {
        gradientHeight = if (height > 0) height else 1
    }

    /**
     * Starts listening to the attached view.
     */
    fun enable() {
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                offsetY += dy
                update(offsetY)
            }
        })
        scrollView?.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            update(scrollY)
        }
    }

    private fun update(y: Int) {
        if (y <= 0) {
            offsetY = 0
            listener.onGradientReset()
        } else {
            listener.onGradientColor(Math.min(255, y * 255 / gradientHeight), 255, 255, 255)
        }
    }
}
