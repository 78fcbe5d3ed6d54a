/*
 * Binds each SpaceLists entry to a video row showing its name and cover image, with null fields
 * passed on as empty strings.
 */
package com.module.user_space.adapter

import android.content.Context
import android.widget.ImageView
import com.alibaba.android.vlayout.LayoutHelper
import com.mivilia.GlideUtils
import com.mivilia.R
import com.module.user_space.model.SpaceLists
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder

class OrgSpaceVideoAdapter(context: Context, layoutHelper: LayoutHelper, layoutId: Int, mList: MutableList<SpaceLists>) :
        BaseDelegeteAdapter<SpaceLists>(context, layoutHelper, layoutId, mList) {

    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, i: Int) {
        // Both fields come from mList at position i.
        baseViewHolder.setText2(R.id.tv_title, mList[i].video_name ?: "")
        GlideUtils.loadImageView(mContext, mList[i].video_pic ?: ""
                , baseViewHolder.getView<ImageView>(R.id.iv_pic))
        // The base binding runs after the row's own views are set.
        super.onBindViewHolder(baseViewHolder, i)
    }

    companion object OrgSpaceVideoAdapterCompanion {
        val layoutRes = R.layout.item_org_space_video_list
    }
}
