/*
 * Binds one athlete record per row of a BaseQuickAdapter list: an avatar and a club logo image,
 * then name, club name and rank text. Four views are registered as child click targets, so the
 * host's item-child listener can tell a tap on the person from a tap on the club.
 */
package com.module.user_space.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.GlideUtils
import com.mivilia.R
import com.lornenex.baselib.widget.RoundImageView
import com.module.user_space.model.AthLetesList

/**
 * @describe 运动员列表
 *
 **/
class AthletesListAdapter constructor(layoutResId: Int, data: List<AthLetesList>) : BaseQuickAdapter<AthLetesList, BaseViewHolder>(layoutResId, data) {
    companion object {
    }


    override fun convert(helper: BaseViewHolder, item: AthLetesList?) {
        helper.addOnClickListener(R.id.ivHeadImg)
        helper.addOnClickListener(R.id.tvName)
        helper.addOnClickListener(R.id.ivOrgLogo)
        helper.addOnClickListener(R.id.tvOrgName)
        GlideUtils.loadImageView(mContext, item?.touxiang
                ?: "", helper.getView<RoundImageView>(R.id.ivHeadImg))
        GlideUtils.loadImageView(mContext, item?.club_logo
                ?: "", helper.getView<RoundImageView>(R.id.ivOrgLogo))
        // A null item or field becomes an empty string, so a recycled row's text is reset instead
        // of keeping the previous athlete's values.
        helper.setText(R.id.tvName, item?.realname ?: "")
        helper.setText(R.id.tvOrgName, item?.club_name ?: "")
        helper.setText(R.id.tvLevel, item?.rank_name ?: "")
    }
}
