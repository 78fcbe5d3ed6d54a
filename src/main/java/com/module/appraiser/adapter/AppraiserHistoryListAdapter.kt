/*
 * Declares a list adapter for AppraiserList rows whose protected constructor passes layout
 * resource 0 and whose convert binds nothing.
 */
package com.module.appraiser.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.module.appraiser.model.AppraiserList

class AppraiserHistoryListAdapter
protected constructor() : BaseQuickAdapter<AppraiserList, BaseViewHolder>(
    0
) {
    override fun convert(helper: BaseViewHolder, item: AppraiserList?) {}
}
