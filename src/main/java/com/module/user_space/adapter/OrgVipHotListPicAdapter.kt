/*
 * Binds one picture cell per VipSub in a vlayout delegate list. Before loading the item's ad_file
 * into a RoundImageView, it applies a ratio taken from the first entry.
 */
package com.module.user_space.adapter

import android.content.Context
import com.alibaba.android.vlayout.LayoutHelper
import com.mivilia.GlideUtils
import com.mivilia.R
import com.lornenex.baselib.widget.RoundImageView
import com.module.user_space.model.VipSub
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder
import app.media.LayoutRatioUtils

class OrgVipHotListPicAdapter(context: Context, layoutHelper: LayoutHelper, layoutId: Int, mList: List<VipSub>) : BaseDelegeteAdapter<VipSub>(context, layoutHelper, layoutId, mList) {
    private var showPic: Boolean = true

    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, position: Int) {
        val ivPic = baseViewHolder.getView<RoundImageView>(R.id.ivCover)
        // Every cell uses mList[0]'s width and height, so all pictures share one aspect ratio; a
        // null value becomes an empty string.
        if (!mList.isNullOrEmpty()) {
            LayoutRatioUtils.setDimensionRatio(ivPic, mList[0].ad_width ?: "", mList[0].ad_height ?: "")
        }
        // Indexes by the adapter position, so each cell shows its own item's image while sharing
        // the first item's ratio.
        GlideUtils.loadImageView(mContext, mList[position].ad_file ?: "",ivPic)
        super.onBindViewHolder(baseViewHolder, position)
    }

    companion object {
        private val itemLayoutRes = R.layout.item_org_vip_pic_hot
        val ItemLayoutRes: Int
            get() = itemLayoutRes
    }
}
