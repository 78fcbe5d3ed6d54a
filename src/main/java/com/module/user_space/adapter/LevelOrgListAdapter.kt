/*
 * Shows each OrgData as a row with a logo and a name. The logo is loaded from unit_logo through
 * GlideUtils into the row's RoundImageView.
 */
package com.module.user_space.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.GlideUtils
import com.mivilia.R
import com.lornenex.baselib.widget.RoundImageView
import com.module.user_space.model.OrgData

class LevelOrgListAdapter (layoutResId: Int, data: List<OrgData>) :
    BaseQuickAdapter<OrgData, BaseViewHolder>(layoutResId, data) {


    override fun convert(helper: BaseViewHolder, data: OrgData?) {
        var view = helper?.getView<RoundImageView>(R.id.ivOrgIcon)
        // A null item or a null logo hands the loader an empty string, and the name falls back to
        // empty text.
        GlideUtils.loadImageView(mContext, data?.unit_logo ?: "", view)
        helper?.setText(R.id.tvOrgName, data?.unit_name ?: "")
    }

}
