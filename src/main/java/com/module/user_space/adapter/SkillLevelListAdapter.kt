/*
 * Shows a two-level expandable list of skill level records: type 0 rows hold SkillLevelList
 * entries and type 1 rows hold Sub entries shown beneath them. Each parent row shows names, a
 * level and a row of organization logos that open a link on tap. Tapping the level text expands or
 * collapses the row through the base adapter. Child rows show a score summary and fill a
 * TagFlowLayout through GradeTagAdapter.
 */
package com.module.user_space.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.mivilia.R
import com.mivilia.focuslink.FocusLink
import com.h.appointment.dp2px2
import com.h.appointment.load
import com.module.user_space.model.SkillLevelList
import com.module.user_space.model.Sub
import com.zhy.view.flowlayout.TagFlowLayout

class SkillLevelListAdapter(data: List<MultiItemEntity>) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        // convert casts by view type, so an entry whose type is 0 must be a SkillLevelList and one
        // whose type is 1 must be a Sub, or the cast throws.
        addItemType(0, R.layout.item_golf_skill_level_list)
        addItemType(1, R.layout.item_golf_skill_level_list_child)
    }
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        when (helper.itemViewType) {
            0 -> {
                helper.addOnClickListener(R.id.tvName)
                helper.addOnClickListener(R.id.tvjlName)
                // Stripes by adapter position: position 0 gives (0+1)%2 == 1, so _ECEFF8; position
                // 1 gives white. Expanded child rows count toward the position, so the stripes
                // follow the visible list.
                helper.getView<LinearLayout>(R.id.llViewBg).setBackgroundColor(
                    mContext.resources.getColor(
                        if ((helper.adapterPosition + 1) % 2 == 1) R.color._ECEFF8 else R.color.white
                    )
                )
                val bean = item as SkillLevelList
                helper.setText(R.id.tvName, bean.zs_realname ?: "")
                    .setText(R.id.tvLevel, bean.zs_dengji_en ?: "")
                    .setText(R.id.tvjlName, bean.kaoguan_realname ?: "")
                val orgEdit = helper.getView<ViewGroup>(R.id.llOrgClick)
                // Views are recycled, so logos from an earlier binding are cleared before this
                // row's logos are added.
                orgEdit.removeAllViews()
                // Each organization gets a 29dp square logo with 5dp margins on both sides; a null
                // jigou_list leaves the row empty.
                bean.jigou_list?.forEach {
                    val ivOrg2 = ImageView(mContext).apply {
                        layoutParams = LinearLayout.LayoutParams(
                            mContext.dp2px2(29f).toInt(),
                            mContext.dp2px2(29f).toInt()
                        ).apply {
                            marginStart = mContext.dp2px2(5f).toInt()
                            marginEnd = mContext.dp2px2(5f).toInt()
                        }
                    }
                    ivOrg2.load(it.club_logo ?: "")
                    // Only an Activity context opens the link; with any other context the tap does
                    // nothing.
                    ivOrg2.setOnClickListener { _ ->
                        if(mContext is Activity) FocusLink.focus_link(mContext as Activity, it.jigou_space_action, it.jigou_space_action_id, it.jigou_space_action_text)
                    }
                    orgEdit.addView(ivOrg2)
                }
                // The position is read when the tap happens, not at bind time, so it still points
                // at this row after rows above it expand or collapse.
                helper.getView<View>(R.id.tvLevel)?.setOnClickListener {
                    if (bean.isExpanded) {
                        collapse(helper.adapterPosition)
                    } else {
                        expand(helper.adapterPosition)
                    }
                }
            }
            1 -> {
                val bean = item as Sub
                // The title strip shows only when the grade list has at least one entry.
                helper.getView<View>(R.id.llViewTitle).visibility =
                    if (bean.list?.isNotEmpty() == true) View.VISIBLE else View.GONE
                // A new GradeTagAdapter is created on each bind, so the tags always match this
                // Sub.
                helper.getView<TagFlowLayout>(R.id.flowLayout).adapter =
                    GradeTagAdapter(bean.list, this)
                helper.setText(R.id.tvName, bean.info?.realname ?: "")
                    .setText(R.id.tvLevel, bean.info?.dengji ?: "")
                    .setText(R.id.tvSumNum, bean.info?.score)
            }
        }
    }
}
