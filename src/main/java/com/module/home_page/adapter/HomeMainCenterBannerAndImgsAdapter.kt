/*
 * Binds a composite home-page block of three XBanner carousels: a main banner fed from mList and
 * two side banners fed from the optional up and down lists. Each side banner is set up only when
 * its list has a non-null first element, but the main one is configured on every bind. All three
 * use the same rounded-image slide layout and center-crop their pictures through GlideUtils. On a
 * tap each records a Umeng event and passes the slide's action, value and share logo to FocusLink.
 */
package com.module.home_page.adapter

import android.app.Activity
import android.content.Context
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

class HomeMainCenterBannerAndImgsAdapter(
    context: Context,
    layoutHelper: LayoutHelper,
    layoutId: Int,
    mList: MutableList<Sub>,
    private val subRightUpList: MutableList<Sub>?,
    private val subRightDownList: MutableList<Sub>?
) : BaseDelegeteAdapter<Sub>(context, layoutHelper, layoutId, mList) {

    companion object {
        val layoutRes = R.layout.item_home_main_center_banner_and_imgs
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // getOrNull(0) rejects a null list, an empty list and a null first element in one check.
        // When it fails, img1 is not touched on this bind and keeps its current state.
        if (subRightUpList?.getOrNull(0) != null) {
            val bannerRightUp = holder.getView<XBanner>(R.id.img1)
            bannerRightUp.run {
                setAutoPlayAble(true)
                // Because subRightUpList is a private val, the smart cast from the check above
                // holds inside run, so it can be indexed without a null check.
                setBannerData(R.layout.layout_sing_round_img, subRightUpList)
                // bannerPosition is the slide index within subRightUpList. It is separate from the
                // adapter position of the whole block.
                loadImage { banner, model, view, bannerPosition ->
                    val imageView = view as ImageView
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    GlideUtils.glide(
                        mContext,
                        subRightUpList[bannerPosition].index_pic ?: "",
                        imageView
                    )
                }
                // Every tap on this banner logs the fixed id "New-5", whichever slide was tapped.
                setOnItemClickListener { banner, model, view, bannerPosition ->
                    MobclickAgent.onEvent(mContext,"New-5")
                    FocusLink.focus_link(
                        mContext as Activity,
                        subRightUpList[bannerPosition].index_go_action,
                        subRightUpList[bannerPosition].index_go_value,
                        subRightUpList[bannerPosition].share_logo
                    )

                }
            }

        }
        if (subRightDownList?.getOrNull(0) != null) {
            val bannerRightDown = holder.getView<XBanner>(R.id.img2)
            bannerRightDown.run {
                setAutoPlayAble(true)
                // Mirrors the top banner, but reads from subRightDownList and binds to the img2
                // view.
                setBannerData(R.layout.layout_sing_round_img, subRightDownList)
                loadImage { banner, model, view, bannerPosition ->
                    val imageView = view as ImageView
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    GlideUtils.glide(
                        mContext,
                        subRightDownList[bannerPosition].index_pic ?: "",
                        imageView
                    )
                }
                // Taps here always log the fixed id "New-6".
                setOnItemClickListener { banner, model, view, bannerPosition ->
                    MobclickAgent.onEvent(mContext,"New-6")
                    FocusLink.focus_link(
                        mContext as Activity,
                        subRightDownList[bannerPosition].index_go_action,
                        subRightDownList[bannerPosition].index_go_value,
                        subRightDownList[bannerPosition].share_logo
                    )
                }
            }
        }
        // 处理中心广告
        val banner = holder.getView<XBanner>(R.id.banner)
        banner?.run {
            setAutoPlayAble(true)
            // The main banner uses the same slide layout as the side banners. Its scaleType is set
            // in every load callback, just as theirs is.
            setBannerData(R.layout.layout_sing_round_img, mList)
            loadImage { banner, model, view, bannerPosition ->
                val imageView = view as ImageView
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                GlideUtils.glide(mContext, mList[bannerPosition].index_pic ?: "", imageView)
            }
            setOnItemClickListener { banner, model, view, bannerPosition ->
                MobclickAgent.onEvent(mContext,"New-${bannerPosition + 1}")
                FocusLink.focus_link(
                    mContext as Activity,
                    mList[bannerPosition].index_go_action,
                    mList[bannerPosition].index_go_value,
                    mList[bannerPosition].share_logo
                )
            }
        }
        super.onBindViewHolder(holder, position)
    }
}
