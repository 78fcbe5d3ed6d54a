/*
 * Binds an address section header for a vlayout list. On every bind it hides the no-data group and
 * shows the more link only after setShowMore(true). When the list is non-empty, it also fills the
 * title from the string at the position and sets a fixed placeholder in the address line. Both
 * setters only store flags and take effect when rows are next bound.
 */
package com.module.user_space.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.alibaba.android.vlayout.LayoutHelper
import com.mivilia.R
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder

class SchoolAddressTitleAdapter(context: Context, layoutHelper: LayoutHelper, layoutId: Int, mList: List<String>) : BaseDelegeteAdapter<String?>(context, layoutHelper, layoutId, mList) {
    private var showNoData = true
    private var showMore = false

    fun setShowMore(showMore: Boolean) {
        this.showMore = showMore
    }

    fun setShowNoData(showNoData: Boolean) {
        this.showNoData = showNoData
    }

    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, position: Int) {
        val tvTitle = baseViewHolder.getView<TextView>(R.id.tvTitle)
        // Hidden on every bind before the list check, so it stays hidden even when the list is
        // empty.
        baseViewHolder.getView<View>(R.id.groupNoData).visibility = View.GONE
        // showMore starts false, so the more link stays hidden until setShowMore(true) is followed
        // by a rebind.
        baseViewHolder.getView<View>(R.id.ll_more).visibility = if (showMore) View.VISIBLE else View.GONE
        if (!mList.isNullOrEmpty()) {
            tvTitle.setText(mList[position])
            // The address line here always gets the placeholder text; the rows bound by
            // SchoolSpaceAreaAdapter set real addresses.
            baseViewHolder.setText2(R.id.tv_address_info, "暂未设置")
        }
        super.onBindViewHolder(baseViewHolder, position)
    }

    companion object {
        private val itemLayoutRes = R.layout.item_address_title
        val ItemLayoutRes: Int
            get() = itemLayoutRes
    }
}
