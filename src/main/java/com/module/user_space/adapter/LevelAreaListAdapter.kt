/*
 * Shows each AreaData as a single text row holding its province_name, or empty text when the item
 * or the name is null.
 */
package com.module.user_space.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.R
import com.module.user_space.model.AreaData

class LevelAreaListAdapter (layoutResId: Int, data: List<AreaData>) :
    BaseQuickAdapter<AreaData, BaseViewHolder>(layoutResId, data) {


    override fun convert(helper: BaseViewHolder, data: AreaData?) {
        helper?.setText(R.id.tvName, data?.province_name ?: "")

    }

}
