/*
 * Builds the home page's top block: a five-column grid of navigation icons taken from navItems,
 * and an auto-playing XBanner whose pages are the adapter's HomeBannerRsp list. Banner images load
 * through loadBannerImage, and banner taps go to onBannerClick. Taps on a grid label or icon go to
 * the two nav handlers, each logging an analytics event before any server report.
 */
package com.module.home_page.adapter

import android.app.Activity
import android.content.Context
import android.support.v4.view.ViewPager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.alibaba.android.vlayout.LayoutHelper
import com.mivilia.GlideUtils
import com.mivilia.R
import com.mivilia.databinding.ItemHomeMainNavBinding
import com.mivilia.focuslink.FocusLink
import com.mivilia.postClickEventToServer
import com.mivilia.postEventToServer
import com.h.appointment.adapter.SimpDataBindingAdapter
import com.module.home_page.model.HomeBannerRsp
import com.module.home_page.model.NavClickUtils
import com.module.home_page.model.Sub
import com.stx.xhb.xbanner.XBanner
import com.umeng.analytics.MobclickAgent
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder
import com.h.appointment.ImgUrl
import app.media.LayoutRatioUtils

//顶部轮播图
class HomeMainTopBannerAdapter(
    context: Context,
    layoutHelper: LayoutHelper,
    layoutId: Int,
    mList: List<HomeBannerRsp>
) : BaseDelegeteAdapter<HomeBannerRsp>(context, layoutHelper, layoutId, mList) {
    /**
     * Nothing in this class adds to this list. Each bind that finds entries hands its current
     * contents to a new grid adapter, and NavClickUtils.click receives the same list along with
     * the tapped position.
     */
    val navItems = mutableListOf<Sub>()

    companion object {
        val layoutId = R.layout.item_home_main_top_banner
        // Ignores the model argument and reads ad_file from the adapter's own list at the page
        // position, loading an empty string when it is null.
        private fun loadBannerImage(adapter: HomeMainTopBannerAdapter, banner: XBanner, model: Any?, view: View, position: Int) {
            val ivSource = view as ImageView
            val it = adapter.mList[position].ad_file
            GlideUtils.glide(adapter.mContext, it ?: "", ivSource)
        }

        // Server reports of type "2" are sent only when ctr_status is "1"; getOrNull skips them
        // for a position outside the list.
        private fun onBannerClick(adapter: HomeMainTopBannerAdapter, banner: XBanner, model: Any?, view: View, position: Int) {
            adapter.mList.getOrNull(position)?.let { item ->
                if (item.ctr_status == "1") {
                    postEventToServer("2")
                    postClickEventToServer("2", item.ctr_url ?: "")
                }
            }

            // Event names are 1-based: page position 0 logs "Carousel-1".
            MobclickAgent.onEvent(adapter.mContext, "Carousel-${position + 1}")
            FocusLink.focus_link(
                adapter.mContext as Activity?,
                adapter.mList[position].ad_action,
                adapter.mList[position].ad_action_id,
                adapter.mList[position].ad_action_text
            )
        }

        // Label-tap handler: logs the 1-based "Icon-N" event and calls NavClickUtils.click. When
        // ctr_status is "1", it then posts the type-"3" event before the click report carrying
        // ctr_url.
        private fun trackNavClickThenReport(
            adapter: HomeMainTopBannerAdapter,
            pos: Int,
            item: Sub,
            view: View
        ) {
            MobclickAgent.onEvent(adapter.mContext, "Icon-${pos + 1}")
            NavClickUtils.click(pos, adapter.navItems, adapter.mContext)
            // 导航
            if (item.ctr_status == "1") {
                postEventToServer("3")
                postClickEventToServer("3", item.ctr_url ?: "")
            }
        }

        // Icon-tap handler, with the same steps as trackNavClickThenReport except that the click
        // report with ctr_url is posted before the type-"3" event.
        private fun reportNavClickThenTrack(
            adapter: HomeMainTopBannerAdapter,
            pos: Int,
            item: Sub,
            view: View
        ) {
            MobclickAgent.onEvent(adapter.mContext, "Icon-${pos + 1}")
            NavClickUtils.click(pos, adapter.navItems, adapter.mContext)
            // 导航
            if (item.ctr_status == "1") {
                postClickEventToServer("3", item.ctr_url ?: "")
                postEventToServer("3")
            }
        }
    }


    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, i: Int) {
        // The layout manager and grid adapter are built anew on every bind while navItems has
        // entries; with an empty list the RecyclerView keeps whatever it was given earlier.
        if (navItems.isNotEmpty()) {
            val recycler = baseViewHolder.getView<RecyclerView>(R.id.menus)
            recycler.layoutManager = GridLayoutManager(mContext, 5, GridLayoutManager.VERTICAL, false)
            val navAdapter = SimpDataBindingAdapter<Sub, ItemHomeMainNavBinding>(
                R.layout.item_home_main_nav
            ) { viewBinding: ItemHomeMainNavBinding, sub: Sub, pos: Int, adapter: SimpDataBindingAdapter<Sub, ItemHomeMainNavBinding> ->
                viewBinding.apply {
                    ivIcon.ImgUrl(sub.index_pic)
                    tvName.text = sub.index_name
                    tvName.setOnClickListener { trackNavClickThenReport(this@HomeMainTopBannerAdapter, pos, sub, it) }
                    ivIcon.setOnClickListener { reportNavClickThenTrack(this@HomeMainTopBannerAdapter, pos, sub, it) }
                }
            }
            recycler.adapter = navAdapter
            navAdapter.setDatas(navItems)
        }
        val mBanner = baseViewHolder.getView<XBanner>(R.id.typedBanner)

        // Only the first ad's width and height set the banner's ratio, so every page shares it. An
        // empty list leaves the size untouched but still reaches setBannerData.
        if (!mList.isNullOrEmpty())
            LayoutRatioUtils.setDimensionRatio(
                mBanner,
                mList[0].ad_width ?: "",
                mList[0].ad_height ?: ""
            )
        mBanner?.apply {
            setAutoPlayAble(true)
            // Page positions index this same list in loadBannerImage and onBannerClick, so the
            // list must not change between binding and those callbacks.
            setBannerData(mList)
            loadImage { banner, model, view, position ->
                loadBannerImage(this@HomeMainTopBannerAdapter, banner, model, view, position)
            }
            setOnItemClickListener { banner, model, view, position ->
                onBannerClick(this@HomeMainTopBannerAdapter, banner, model, view, position)
            }
            setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {}
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                }
            })

        }
        super.onBindViewHolder(baseViewHolder, i)
    }


}
