/*
 * Adapts one list to a vlayout section: each item inflates the same layout into a
 * BindingViewHolder, and initIndexBind fills the binding. Clicks go through one shared listener,
 * built by setClickLin, that reads the item back from the view's tag. Call setClickLin before
 * items bind, because rows bound earlier keep the old listener.
 */
package com.h.appointment.adapter

import android.content.Context
import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper

/**
 * mlayoutHelper 布局对象
 */
open class SimpVlayoutAdapter<T, V : ViewDataBinding> constructor(
    val context: Context,
    val mlayoutHelper: LayoutHelper,
    val layoutIde: Int,
    val mList: List<T>,
    val count: Int = -1,
    var initIndexBind: Function4<V, T, Int, SimpVlayoutAdapter<T, V>, Unit> = { _v, _t, _p, _a -> {} }
) : DelegateAdapter.Adapter<BindingViewHolder<V>>() {

    override fun onBindViewHolder(holder: BindingViewHolder<V>, position: Int) {
        // The tag lets the shared listener find the item without a position lookup.
        holder.itemView.tag = mList[position]
        // This stays null until setClickLin runs, so rows bound before then get no click handling.
        holder.itemView.setOnClickListener(onClickListener)
        initIndexBind(holder.binding!!, mList[position], position, this)
    }

    // Any count other than -1 replaces the list size; for example, count 3 with five items shows
    // three rows.
    override fun getItemCount() = if (count != -1) count else mList.size

    lateinit var click: Function3<View, T, SimpVlayoutAdapter<T, V>, Unit>
    var onClickListener: View.OnClickListener? = null
    override fun onCreateLayoutHelper(): LayoutHelper? = mlayoutHelper

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BindingViewHolder<V> {
        val view = LayoutInflater.from(context).inflate(layoutIde, viewGroup, false)
        return BindingViewHolder(view)
    }

    // Returns this so calls can be chained after the constructor.
    open fun setClickLin(click: Function3<View, T, SimpVlayoutAdapter<T, V>, Unit>): SimpVlayoutAdapter<T, V> {
        this.click = click
        val adapter = this
        onClickListener = View.OnClickListener {
            if (it.tag != null) {
                click(it, it.tag as T, adapter)
            }
        }
        return this
    }
}
