/*
 * Base list adapter that renders each row through the data binding held by its BindingViewHolder.
 * convert passes the binding to both bindView overloads, so a subclass overrides whichever one it
 * needs, with or without the row position. Each row's view is tagged with its item and given the
 * single shared onClickListener built by setClickLin, which reads the item back from that tag.
 */
package com.h.appointment.adapter

import android.databinding.ViewDataBinding
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import java.util.ArrayList

abstract class BaseBindingRecyclerViewAdapter<T, V : ViewDataBinding> : BaseQuickAdapter<T, BindingViewHolder<V>> {
    /**
     * The super call passes a layout id of 0, and the real id is then set from the overridable
     * layoutId.
     */
    constructor() : super(0, ArrayList()) {
        mLayoutResId = layoutId
    }

    constructor(layoutid: Int) : super(0, ArrayList()) {
        mLayoutResId = layoutid
    }

    override fun convert(helper: BindingViewHolder<V>, item: T) {
        var viewDataBinding: ViewDataBinding? = helper.binding
        // The binding is null for load-more views, so binding is skipped for them, but the tag and
        // listener are still set.
        if (viewDataBinding != null) {
            bindView(viewDataBinding as V, item)
            bindView(viewDataBinding, item, helper.adapterPosition)
        }
        helper.itemView.tag = item
        // onClickListener stays null until setClickLin is called, and rows bound before that call
        // keep no listener until they are bound again.
        helper.itemView.setOnClickListener(onClickListener)
    }

    open fun bindView(binding: V, data: T) {}

    open fun bindView(binding: V, data: T, index: Int) {}

    open val layoutId: Int
        get() = 0

    fun addAll(toMutableList: List<T>) {
        addData(toMutableList)
    }

    fun setDatas(datas: List<T>): BaseBindingRecyclerViewAdapter<T, V> {
        setNewData(datas)
        return this
    }

    lateinit var click: (View, T, SimpDataBindingAdapter<T, V>) -> Unit
    var onClickListener: View.OnClickListener? = null
    fun setClickLin(click: (View, T, BaseBindingRecyclerViewAdapter<T, V>) -> Unit): BaseBindingRecyclerViewAdapter<T, V> {
        this.click = click
        onClickListener = View.OnClickListener { v ->
            if (v.tag != null)
                click(v, v.tag as T, this@BaseBindingRecyclerViewAdapter) }
        return this
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * indexOf compares with equals, so it returns the first equal item or -1 if there is none.
     */
    fun getIndexOfDatas(data: T): Int {
        return mData.indexOf(data)
    }
}
