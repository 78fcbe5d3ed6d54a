/*
 * Binds one event result per row: the event logo, name, start time and venue, plus the score and
 * placing, each after a Chinese label.
 */
package com.module.user_space.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.GlideUtils
import com.mivilia.R
import com.module.user_space.model.EventCardListRsp

class EventCardListNewAdapter constructor(layoutResId: Int, data: List<EventCardListRsp>) : BaseQuickAdapter<EventCardListRsp, BaseViewHolder>(layoutResId, data) {
    companion object {

    }

    override fun convert(helper: BaseViewHolder, item: EventCardListRsp?) {
        GlideUtils.loadImageView(mContext, item?.event_logo, helper.getView(R.id.ivEvent))
        helper.setText(R.id.tvTitle, item?.event_name ?: "")
        helper.setText(R.id.tvTime, item?.start_time ?: "")
        // The parentheses apply the elvis to the value before concatenation, so a null score
        // renders as the bare label "成绩：". The placing line below works the same way.
        helper.setText(R.id.tvEvent, "成绩：" + (item?.total_score ?: ""))
        helper.setText(R.id.tvGin, "名次：" + (item?.rank_num ?: ""))
        helper.setText(R.id.tvArea, item?.field_name ?: "")
    }
}
