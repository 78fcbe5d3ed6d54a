/*
 * Binds one venue photo per grid cell, showing the large picture and its name with null fields as
 * empty text. CachoPhotoEnvirAdapter builds it with layoutRes.
 */
package com.module.user_space.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.GlideUtils
import com.mivilia.R
import com.module.user_space.model.SpaceLists

/**
 * @describe 教练包场环境
 *
 **/
class CachoEnvirListAdapter constructor(layoutResId: Int, data: List<SpaceLists>) : BaseQuickAdapter<SpaceLists, BaseViewHolder>(layoutResId, data) {
    companion object {
        /**
         * The cell layout that CachoPhotoEnvirAdapter passes when it creates this adapter.
         */
        val layoutRes = R.layout.item_coach_envi_list
    }


    override fun convert(helper: BaseViewHolder, item: SpaceLists?) {
        GlideUtils.loadImageView(mContext, item?.photo_pic_big
                ?: "", helper.getView(R.id.ivUser))
        helper.setText(R.id.room_name, item?.photo_name ?: "")
    }
}
