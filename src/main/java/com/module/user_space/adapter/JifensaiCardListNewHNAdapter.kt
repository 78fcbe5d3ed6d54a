/*
 * Binds each HnGroupBeanBean into the same row ids as JifensaiCardListNewAdapter. Unlike that
 * adapter, it fills the level-type view with a labelled level_name instead of hiding it.
 */
package com.module.user_space.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.R
import com.module.user_space.model.HnGroupBeanBean

class JifensaiCardListNewHNAdapter (layoutResId: Int, data: MutableList<HnGroupBeanBean>) :
    BaseQuickAdapter<HnGroupBeanBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, bean: HnGroupBeanBean?) {
        helper?.setText(R.id.tvTitle, bean?.event_name ?: "")
        helper?.setText(R.id.tvEventTypeName, "赛制：${bean?.event_type_str ?: ""}") // 赛制
        // The start and end strings are joined by a hyphen, so when both are null the row shows
        // just "-".
        helper?.setText(R.id.tvTime, "${bean?.event_starttimestr ?: ""}-${bean?.event_endtimestr ?: ""}") // 比赛时间
        helper?.setText(R.id.tvLevel, "名次：${bean?.true_rank ?: ""}")  // 名次
        helper?.setText(R.id.tvScoreCount, "积分：${bean?.event_score ?: ""}")
        helper?.setText(R.id.tvLevelType, "等级：${bean?.level_name ?: ""}") // 级别类型
    }

    companion object

}
