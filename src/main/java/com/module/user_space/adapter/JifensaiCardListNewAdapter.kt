/*
 * Binds each JIFenListData item into one card row: the title, a labelled format line, the time, a
 * labelled rank and a labelled score. Any null item or field falls back to empty text, and the
 * level-type view is hidden.
 */
package com.module.user_space.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.R
import com.module.user_space.model.JIFenListData

class JifensaiCardListNewAdapter (layoutResId: Int, data: List<JIFenListData>) :
    BaseQuickAdapter<JIFenListData, BaseViewHolder>(layoutResId, data) {


    override fun convert(helper: BaseViewHolder, data: JIFenListData?) {
        helper?.setText(R.id.tvTitle, data?.event_name ?: "")
        helper?.setText(R.id.tvEventTypeName, "赛制：${data?.event_type_name ?: ""}") // 赛制
        helper?.setText(R.id.tvTime, data?.event_time ?: "") // 比赛时间
        helper?.setText(R.id.tvLevel, "名次：${data?.show_rank ?: ""}")  // 名次
        helper?.setText(R.id.tvScoreCount, "积分：${data?.score ?: ""}")

        // This view is hidden on every bind, so a reused row never shows it.
        helper?.setVisible(R.id.tvLevelType, false) // 级别类型
    }

    companion object

}
