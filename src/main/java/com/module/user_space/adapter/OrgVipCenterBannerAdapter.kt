/*
 * Binds one banner row in a vlayout delegate list by handing the whole VipSub list to an XBanner.
 * The banner auto-plays, loads each slide's ad_file with rounded corners and sends taps to
 * FocusLink with that slide's action fields. The card's dimension ratio comes from the first entry
 * only. The context passed at construction must be an Activity, because the click handler casts
 * it.
 */
package com.module.user_space.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.alibaba.android.vlayout.LayoutHelper
import com.mivilia.GlideUtils
import com.mivilia.R
import com.mivilia.focuslink.FocusLink
import com.module.user_space.model.VipSub
import com.stx.xhb.xbanner.XBanner
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder
import app.media.LayoutRatioUtils

class OrgVipCenterBannerAdapter(context: Context, layoutHelper: LayoutHelper, layoutId: Int, mList: List<VipSub>) : BaseDelegeteAdapter<VipSub>(context, layoutHelper, layoutId, mList) {



    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, position: Int) {
        val banner = baseViewHolder.getView<XBanner>(R.id.xbHomeBanner)
        val cardView = baseViewHolder.getView<View>(R.id.cardView)
        // The ratio step is skipped for an empty list, and a null width or height is passed as an
        // empty string.
        if (!mList.isNullOrEmpty()){
            LayoutRatioUtils.setDimensionRatio(cardView,mList[0].ad_width ?: "",mList[0].ad_height ?: "")
        }
        if (null != banner) {
            //是否可以自动播放
            banner.setAutoPlayAble(true)
            // Every bind gives the banner the full list, so the banner's pages match mList one to
            // one.
            banner.setBannerData(mList)
            // The lambda's position is the slide index inside the banner and shadows the adapter
            // position, so mList[position] picks the item for that slide.
            banner.loadImage { banner, item, view, position ->
                GlideUtils.glideRadius(mContext,mList[position].ad_file ?: "",view as ImageView,8)
            }
            // Clicks use the same slide index, so slide 2 opens mList[2]'s ad_action with its id
            // and text.
            banner.setOnItemClickListener { banner, item, view, position ->
                FocusLink.focus_link(mContext as Activity,mList[position].ad_action,mList[position].ad_action_id,mList[position].ad_action_text)
            }
        }
        super.onBindViewHolder(baseViewHolder, position)
    }

    companion object {
        private val itemLayoutRes = R.layout.item_home_main_center_banner
        val ItemLayoutRes: Int
            get() = itemLayoutRes
    }
}
