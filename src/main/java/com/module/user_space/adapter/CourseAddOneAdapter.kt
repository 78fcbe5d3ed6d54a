/*
 * An athlete-item adapter with layout id 0 whose convert leaves each row unbound.
 */
package com.module.user_space.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.module.user_space.model.AthLetesList

class CourseAddOneAdapter protected constructor() : BaseQuickAdapter<AthLetesList, BaseViewHolder>(0) {
    companion object {
    }

    override fun convert(helper: BaseViewHolder, item: AthLetesList?) {

    }


}
