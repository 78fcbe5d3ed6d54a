/*
 * Shows a horizontal row of dot images that marks one position as current. setPointSize rebuilds
 * the row with one ImageView per item but gives the dots no image. selectPoint then sets each
 * dot's padding and either the selected or the normal drawable, so it must run after setPointSize
 * before any dot is visible.
 */
package com.widget.layoutmanager

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.mivilia.R

/**
 * @Describe 自定义圆点指示器
 **/
class PointView : LinearLayout{

    private var normalResId: Int = 0// 默认圆点
    private var selectedResId: Int = 0// 选中圆点

    constructor(context: Context) : super(context){
        readAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(attrs)
    }

    /**
     * Indices 0 and 1 are read by position from the styleable array. The one-argument constructor
     * passes null, which leaves both ids at 0.
     */
    private fun readAttributes(attrs: AttributeSet?){
        if (attrs != null){
            val t = context.obtainStyledAttributes(attrs, R.styleable.PointView)
            normalResId = t.getResourceId(0, R.drawable.shape_point_normal)
            selectedResId = t.getResourceId(1, R.drawable.shape_point_select)
            t.recycle()
        }
    }

    /**
     * Every child is cast to ImageView. A position outside 0 to childCount-1 leaves all dots
     * normal.
     */
    fun selectPoint(position: Int) {
        for (pos in 0 until childCount){
            val get = getChildAt(pos) as ImageView
            get.setPadding(10,0,10,0)
            (getChildAt(pos) as ImageView).setImageResource(if(pos == position)selectedResId else normalResId)
        }
    }

    fun setPointSize(size: Int){
        removeAllViews()
        // A size of 0 or 1 leaves the row empty, so a single item shows no indicator.
        if (size > 1){
            for (pos in 0 until size){
                val point = ImageView(context)
                orientation = HORIZONTAL
                gravity = Gravity.CENTER
                addView(point)
            }
        }
    }
}
