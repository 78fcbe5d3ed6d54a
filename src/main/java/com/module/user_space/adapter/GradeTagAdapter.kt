/*
 * Supplies the tag views for a TagFlowLayout: each SubX becomes a child_item_grade view showing
 * its name and value, and a missing item or field shows as empty text.
 */
package com.module.user_space.adapter

import android.view.View
import android.widget.TextView
import com.mivilia.R
import com.module.user_space.model.SubX
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class GradeTagAdapter(list: List<SubX>?, private val adapter: SkillLevelListAdapter) :
    TagAdapter<SubX>(list) {
    override fun getView(parent: FlowLayout?, position: Int, t: SubX?): View {
        // Inflated with no parent, so a new view is built on every call.
        val view = View.inflate(
            parent?.context, R.layout.child_item_grade, null
        )
        val tvKMName = view.findViewById<TextView>(R.id.tvKMName)
        val tvKMScore = view.findViewById<TextView>(R.id.tvKMScore)
        tvKMName.text = t?.name ?: ""
        tvKMScore.text = t?.value ?: ""
        return view
    }
}
