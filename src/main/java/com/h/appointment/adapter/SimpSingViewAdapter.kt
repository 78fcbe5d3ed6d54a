/*
 * Shows one ready-made View as the only item of a SingleLayoutHelper section, by moving that view
 * into the row's flContent container each time the row is bound.
 */
package com.h.appointment.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.h.appointment.R
import com.h.appointment.databinding.LayoutEmplayoutBinding

class SimpSingViewAdapter(context: Context , view: View ) : SimpVlayoutAdapter<View,LayoutEmplayoutBinding>(
        context,
        SingleLayoutHelper(),
        R.layout.layout_emplayout,
        listOf(view), -1
){
    override fun onBindViewHolder(holder: BindingViewHolder<LayoutEmplayoutBinding>, position: Int) {
        super.onBindViewHolder(holder, position)

        // Clearing the container first keeps it to one child when a holder is bound again.
        holder.binding!!.flContent.removeAllViews()
        (mList[position].parent as? ViewGroup)?.removeView(mList[position])
        holder.binding!!.flContent.addView(mList[position])

    }
}
