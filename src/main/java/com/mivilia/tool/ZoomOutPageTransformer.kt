/*
 * Scales ViewPager pages from 1.0 when centred down to 0.9 at one page away and beyond. Side pages
 * are nudged about two pixels toward the centre.
 */
package com.mivilia.tool

import android.support.v4.view.ViewPager
import android.view.View
import kotlin.math.abs

class ZoomOutPageTransformer : ViewPager.PageTransformer {

    companion object {
        private const val MIN_SCALE = 0.9f
        private const val MAX_SCALE = 1.0f
    }

    override fun transformPage(view: View, position: Float) {
        if (position < -1 || position > 1) {
            view.scaleX = MIN_SCALE
            view.scaleY = MIN_SCALE
        } else {
            // For example, position 0.5 gives a scale of 0.9 + 0.1 × 0.5 = 0.95 and a translationX
            // of -1.9.
            val scaleFactor = MIN_SCALE + (MAX_SCALE - MIN_SCALE) * (1 - abs(position))
            view.scaleX = scaleFactor

            if (position > 0) {
                view.translationX = -scaleFactor * 2
            } else if (position < 0) {
                view.translationX = scaleFactor * 2
            }
            view.scaleY = scaleFactor
        }
    }
}
