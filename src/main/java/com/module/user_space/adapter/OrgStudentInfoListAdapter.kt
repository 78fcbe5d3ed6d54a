/*
 * Binds each OrgShows entry to a row with picture, name, school name and add time, passing empty
 * strings for null fields.
 */
package com.module.user_space.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.GlideUtils
import com.mivilia.R
import com.module.user_space.model.OrgShows

class OrgStudentInfoListAdapter(layoutResId: Int, data: MutableList<OrgShows>) :
    BaseQuickAdapter<OrgShows, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: OrgShows?) {
        // A null item sets nothing, so a recycled row keeps the content it showed before.
        if (item != null) {
            GlideUtils.loadImageView(mContext, item.arc_pic ?: "", helper.getView(R.id.ivHeadPic))
            helper.setText(R.id.tvTextName, item.arc_name ?: "")
            helper.setText(R.id.tvOrgName, item.school_name ?: "")
            helper.setText(R.id.tvCreateTime, item.arc_addtime ?: "")
        }
    }

    /**
     * The companion holds no layout constant, so callers must supply layoutResId themselves.
     */
    companion object OrgStudentInfoListAdapterCompanion
}
