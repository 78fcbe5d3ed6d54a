package com.h.appointment.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.android.vlayout.LayoutHelper
import com.h.appointment.R
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder

/**
 * Wraps a single ready-made view as one vlayout item, using the item count of 1 passed to the base
 * adapter.
 */
class VlayoutViewAdapter constructor(context: Context, layoutHelper: LayoutHelper, val mView:View) :
    BaseDelegeteAdapter<Any>(context, layoutHelper, R.layout.layout_emplayout, 1) {
    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, i: Int) {
        // The same view is added on every bind, so it is first detached from any previous parent.
        (mView.parent as? ViewGroup)?.removeView(mView)
        baseViewHolder.getView<FrameLayout>(R.id.fl_content).addView(mView)
        super.onBindViewHolder(baseViewHolder, i)
    }
}
