/*
 * Shows a list of plain Int values as images, treating each value as a drawable resource id for
 * the row's icon.
 */
package com.module.user_space.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.R

class LevelListAdapter (layoutResId: Int, data: List<Int>) :
    BaseQuickAdapter<Int, BaseViewHolder>(layoutResId, data) {


    override fun convert(helper: BaseViewHolder, data: Int?) {
        // A null entry is passed on as resource id 0.
        helper?.setImageResource(R.id.ivIcon, data ?: 0)

    }

}
