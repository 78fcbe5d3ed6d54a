/*
 * Shows the whole mList as one auto-playing XBanner carousel inside a card sized by the first
 * item's width-to-height ratio. An optional interval in seconds, given through
 * setAutoPlayInterval, overrides the banner's play time. Tapping a slide logs a Umeng event and
 * passes that slide's action, value and share logo to FocusLink.
 */
package com.module.home_page.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import com.alibaba.android.vlayout.LayoutHelper
import com.mivilia.GlideUtils
import com.mivilia.R
import com.mivilia.focuslink.FocusLink
import com.module.home_page.model.Sub
import com.stx.xhb.xbanner.XBanner
import com.umeng.analytics.MobclickAgent
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder
import app.media.LayoutRatioUtils

class HomeMainCenterBannerAdapter(
    context: Context,
    layoutHelper: LayoutHelper,
    layoutId: Int,
    mList: MutableList<Sub>
) : BaseDelegeteAdapter<Sub>(context, layoutHelper, layoutId, mList) {

    /**
     * Seconds between slides. While this is null the play-time call below is skipped and XBanner
     * keeps its own setting.
     */
    private var autoPlayInterval: Int? = null

    /**
     * The value is read only in onBindViewHolder, so it takes effect on the next bind.
     */
    fun setAutoPlayInterval(interval: Int?) {
        autoPlayInterval = interval
    }

    companion object {
        val  layoutRes=R.layout.item_home_main_center_banner
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val  banner=holder.getView<XBanner>(R.id.banner)
        val  cardView=holder.getView<View>(R.id.cardView)
        if (!mList.isNullOrEmpty()) {
            // Only mList[0]'s width and height strings set the ratio. With an empty list no ratio
            // is applied.
            LayoutRatioUtils.setDimensionRatio(
                cardView,
                mList[0].index_pic_width ?: "",
                mList[0].index_pic_height ?: ""
            )
        }

        banner?.run {
            setAutoPlayAble(true)
            setBannerData(mList)
            // 设置自动轮播时间
            autoPlayInterval?.let {
                // For example, an interval of 5 becomes 5000 ms.
                setAutoPalyTime(it * 1000) // 将秒转换为毫秒
            }
            loadImage { banner, model, view, position ->
                val imageView = view as ImageView
                GlideUtils.glide(mContext, mList[position].index_pic ?: "",imageView)
            }
            // Event ids are one-based: the slide at position 0 records "ad-1", and position 2
            // records "ad-3".
            setOnItemClickListener { banner, model, view, position ->
                MobclickAgent.onEvent(mContext,"ad-${position+1}")
                FocusLink.focus_link(mContext as Activity,mList[position].index_go_action,mList[position].index_go_value,mList[position].share_logo)
            }
        }
        super.onBindViewHolder(holder, position)
    }
}
