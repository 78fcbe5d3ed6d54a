/*
 * Binds each OrgShows entry to a teacher row with its avatar picture and real name.
 */
package com.module.user_space.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.GlideUtils
import com.mivilia.R
import com.module.user_space.model.OrgShows

class OrgTeacherGoodListAdapter(layoutResId: Int, data: MutableList<OrgShows>) :
    BaseQuickAdapter<OrgShows, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: OrgShows?) {
        // A null item still binds, passing an empty URL and an empty name rather than skipping the
        // row.
        GlideUtils.loadImageView(mContext, item?.touxiang ?: "", helper.getView(R.id.ivHeadPic))
        helper.setText(R.id.tvTextName, item?.realname ?: "")
    }

    /**
     * The companion is empty; callers supply layoutResId.
     */
    companion object OrgTeacherGoodListAdapterCompanion
}
