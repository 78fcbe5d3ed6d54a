/*
 * Binds a title row with a no-data group under it, reading the title from the string at the bound
 * position. setShowNoData controls the group's visibility. infoComplete is private and only ever
 * false, so the else hint text is always chosen. When the list is empty, neither the title nor the
 * group is set.
 */
package com.module.user_space.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.alibaba.android.vlayout.LayoutHelper
import com.mivilia.R
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder

class OrgVipTitleAdapter(context: Context, layoutHelper: LayoutHelper, layoutId: Int, mList: List<String>) : BaseDelegeteAdapter<String>(context, layoutHelper, layoutId, mList) {
    private var showNoData: Boolean = true
    private var infoComplete: Boolean = false

    /**
     * Stores the flag only; rows already bound keep their current visibility until rebound.
     */
    fun setShowNoData(showNoData: Boolean) {
        this.showNoData = showNoData
    }

    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, position: Int) {
        val tvTitle = baseViewHolder.getView<TextView>(R.id.tvTitle)
        val tvNoDataMsg = baseViewHolder.getView<TextView>(R.id.tv_no_data_message)
        if (!mList.isNullOrEmpty()) {
            tvTitle.setText(mList[position])
            tvNoDataMsg.text = if (infoComplete) "完善信息，更具吸引力" else "信息完善中，感谢您的关注"
            // Default showNoData is true, so the group is visible unless the caller turned it off
            // before binding.
            baseViewHolder.getView<View>(R.id.groupNoData).visibility = if (showNoData) View.VISIBLE else View.GONE
        }
        super.onBindViewHolder(baseViewHolder, position)
    }

    companion object {
        private val itemLayoutRes = R.layout.item_org_vip_title
        val ItemLayoutRes: Int
            get() = itemLayoutRes
    }
}
