/*
 * Shows each Rank as a single text row holding its value, with empty text when the item or its
 * value is null.
 */
package com.module.user_space.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.R
import com.module.user_space.model.Rank

class LevelSelectListAdapter (layoutResId: Int, data: List<Rank>) :
    BaseQuickAdapter<Rank, BaseViewHolder>(layoutResId, data) {


    override fun convert(helper: BaseViewHolder, rank: Rank?) {
        helper?.setText(R.id.tvLevel, rank?.value ?: "")
    }

    companion object

}
