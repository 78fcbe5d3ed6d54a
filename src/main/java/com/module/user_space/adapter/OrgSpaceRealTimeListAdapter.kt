/*
 * Deprecated adapter for AthLetesList rows. It is built with layout 0, and its convert leaves
 * every row unchanged, so it binds no data.
 */
package com.module.user_space.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.R
import com.module.user_space.model.AthLetesList

@Deprecated("")
class OrgSpaceRealTimeListAdapter protected constructor()
    : BaseQuickAdapter<AthLetesList, BaseViewHolder>(0) {

    companion object {
        private val itemLayoutRes: Int = R.layout.item_org_space_real_time_info_list
    }

    override fun convert(helper: BaseViewHolder, list: AthLetesList?) {
    }


}
