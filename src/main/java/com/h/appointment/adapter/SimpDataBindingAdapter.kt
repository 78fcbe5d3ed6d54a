/*
 * Adapter that takes a layout id and a lambda, and calls the lambda for every row with the
 * binding, the item, the position and itself, so no subclass is needed.
 */
package com.h.appointment.adapter

import android.databinding.ViewDataBinding

class SimpDataBindingAdapter<T, V : ViewDataBinding>(layoutid: Int, private var initIndexBind: (V, T, Int, SimpDataBindingAdapter<T, V>) -> Unit) : BaseBindingRecyclerViewAdapter<T, V>(layoutid){

    override fun bindView(binding: V, data: T, index: Int) {
        super.bindView(binding, data, index)
        initIndexBind(binding,data,index,this)
    }
}
