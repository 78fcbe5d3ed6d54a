/*
 * Binds each SpaceLists item of a BaseQuickAdapter list to one image view by loading its large
 * photo through GlideUtils; the companion holds the row layout to pass in as layoutResId.
 */
package com.module.user_space.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.GlideUtils
import com.mivilia.R
import com.module.user_space.model.SpaceLists

class OrgSpaceTeachingEnvirListAdapter(layoutResId: Int, data: MutableList<SpaceLists>) :
    BaseQuickAdapter<SpaceLists, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: SpaceLists?) {
        // A null item or null photo URL is passed on as an empty string.
        GlideUtils.loadImageView(mContext, item?.photo_pic_big ?: "", helper.getView(R.id.iv_pic))
    }

    companion object OrgSpaceTeachingEnvirListCompanion {
        val layoutRes = R.layout.item_org_space_teaching_envi_list
    }
}
