/*
 * Binds one row per SpaceLists entry, showing its location_address or a fixed placeholder when the
 * address is missing.
 */
package com.module.user_space.adapter

import android.content.Context
import android.text.TextUtils
import com.alibaba.android.vlayout.LayoutHelper
import com.mivilia.R
import com.module.user_space.model.SpaceLists
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder

class SchoolSpaceAreaAdapter(context: Context, layoutHelper: LayoutHelper, layoutId: Int, mList: List<SpaceLists>) : BaseDelegeteAdapter<SpaceLists>(context, layoutHelper, layoutId, mList) {

    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, position: Int) {
        // A null address is turned into an empty string first, so null and empty both fall to the
        // placeholder branch; for example, location_address = null shows the placeholder.
        if (!TextUtils.isEmpty(mList[position].location_address ?: "")) {
            baseViewHolder.setText2(R.id.tv_address_info, mList[position].location_address ?: "")
        } else {
            baseViewHolder.setText2(R.id.tv_address_info, "暂未设置")
        }
        super.onBindViewHolder(baseViewHolder, position)
    }

    companion object {
        private val itemLayoutRes = R.layout.item_school_space_area
        val ItemLayoutRes: Int
            get() = itemLayoutRes
    }
}
