/*
 * vlayout section adapter whose rows each inflate layout_singlist. On bind, it passes the inner
 * listContent RecyclerView to the lambda it was given. The caller sets count to decide how many
 * rows exist and configures each inner list through that lambda.
 */
package com.h.appointment.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.h.appointment.R
import com.h.appointment.databinding.LayoutSinglistBinding

class SimpSingListVlayoutAdapter(val context: Context,
                                 val mlayoutHelper: LayoutHelper,
                                 var initIndexBind: (RecyclerView) -> Unit
) : DelegateAdapter.Adapter<BindingViewHolder<LayoutSinglistBinding>>() {

    /**
     * Starts at 0, so the section shows nothing until the caller sets a count.
     */
    var count = 0
    var onClickListener: View.OnClickListener? = null

    override fun onCreateLayoutHelper(): LayoutHelper? {
        return mlayoutHelper
    }

    override fun getItemCount(): Int {
        return count
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): BindingViewHolder<LayoutSinglistBinding> {

        val view = LayoutInflater.from(context).inflate(R.layout.layout_singlist,
            viewGroup, false)
        return BindingViewHolder(view)

    }

    override fun onBindViewHolder(holder: BindingViewHolder<LayoutSinglistBinding>, position: Int) {
        // The position is not passed on, so every row gets the same setup; the !! assumes
        // layout_singlist is a data-binding layout.
        initIndexBind(holder.binding!!.listContent)
    }

}
