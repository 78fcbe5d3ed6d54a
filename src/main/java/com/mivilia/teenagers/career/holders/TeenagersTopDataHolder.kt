/*
 * Fills a summary header from a TeenagersUserDataBean. The views are looked up once in
 * onRootViewCreate, and onBindViewHolder then writes each figure into its TextView. No click is
 * bound here, unlike the row holder.
 */
package com.mivilia.teenagers.career.holders

import android.view.View
import android.widget.TextView
import com.mivilia.R
import com.mivilia.teenagers.career.TeenagersUserDataBean
import com.zy.libs.recycler_view.BaseItemViewHolder

class TeenagersTopDataHolder : BaseItemViewHolder<View, TeenagersUserDataBean>() {
    private lateinit var tv_jifen: TextView
    private lateinit var tv_chengji: TextView
    private lateinit var tv_guanjun: TextView
    private lateinit var tv_qianwu: TextView
    private lateinit var tv_record: TextView
    override fun getRootView(): Any = R.layout.layout_teenagers_top_data

    override fun onRootViewCreate(rootView: View, extras: MutableMap<String, Any>?) {
        tv_jifen = findView(R.id.tv_jifen)
        tv_chengji = findView(R.id.tv_chengji)
        tv_guanjun = findView(R.id.tv_guanjun)
        tv_qianwu = findView(R.id.tv_qianwu)
        tv_record = findView(R.id.tv_record)
    }

    override fun onBindViewHolder(rootView: View, entity: TeenagersUserDataBean, position: Int, extras: MutableMap<String, Any>?) {
        // Each null field becomes an empty string, so a value from an earlier bind is cleared, not
        // kept. The names differ from the fields: tv_jifen shows best_rank and tv_chengji shows
        // best_score.
        tv_jifen.text = entity.best_rank ?: ""
        tv_chengji.text = entity.best_score ?: ""
        tv_guanjun.text = entity.top1_total ?: ""
        tv_qianwu.text = entity.top5_total ?: ""
        tv_record.text = entity.cansai_total ?: ""
    }
}
