/*
 * Renders one thumbnail per entry from video_pic and shows the play icon only when video_file is
 * non-empty.
 */
package com.module.user_space.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.GlideUtils
import com.mivilia.R
import com.module.user_space.model.SpaceLists

class SchoolSpaceVideoPhotoListChildAdapter(layoutResId: Int, data: MutableList<SpaceLists>) :
    BaseQuickAdapter<SpaceLists, com.chad.library.adapter.base.BaseViewHolder>(layoutResId, data) {

    companion object {
    }

    override fun convert(helper: BaseViewHolder, lists: SpaceLists?) {
        GlideUtils.loadImageView(mContext, lists?.video_pic ?: "", helper.getView(R.id.img))
        // isNullOrEmpty also covers a null item, so a missing entry shows no play icon. This
        // matches the parent adapter's rule for opening the video viewer.
        helper.getView<View>(R.id.ivPlay)
            .setVisibility(if (lists?.video_file.isNullOrEmpty()) View.GONE else View.VISIBLE)
    }
}
