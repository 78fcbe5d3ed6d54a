/*
 * View holder that creates a data binding for each row view except the load-more views, for which
 * binding stays null.
 */
package com.h.appointment.adapter

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.h.appointment.R

class BindingViewHolder<T : ViewDataBinding?> : BaseViewHolder {
    var binding: T? = null

    constructor(view: View) : super(view) {
        if (view.getId() == R.layout.brvah_quick_view_load_more//加载
                || view.getId() == R.id.load_more_loading_view//加载
                || view.getId() == R.id.load_more_load_fail_view//失败
                || view.getId() == R.id.load_more_load_end_view) {//结束
        } else {
            // Binds the existing item view instead of inflating a new one, so the row layout must
            // be a data-binding layout.
            binding = DataBindingUtil.bind(itemView)
        }
    }
}
