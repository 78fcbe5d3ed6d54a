/*
 * Binds one navigation entry per row from a list of Sub items: the item's picture width and height
 * set the icon's aspect ratio, its index_pic URL is loaded into that icon and index_name fills the
 * label, after which the base class binding runs.
 */
package com.module.home_page.adapter

import android.widget.ImageView
import com.mivilia.GlideUtils
import com.mivilia.R
import com.module.home_page.model.Sub
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder
import app.media.LayoutRatioUtils

class HomeMainNavAdapter protected constructor() : BaseDelegeteAdapter<Sub>(null, null, 0, null) {
    companion object {
        private val layoutId = R.layout.item_home_main_nav
    }


    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, i: Int) {

        // A null item skips all three steps, so the recycled views keep their old content.
        mList[i]?.let {
            baseViewHolder.getView<ImageView>(R.id.ivIcon).apply {
                LayoutRatioUtils.setDimensionRatio(
                    this,
                    mList[i]!!.index_pic_width ?: "",
                    mList[i]!!.index_pic_height ?: ""
                )
            }
            GlideUtils.glide(mContext, it.index_pic ?: "", baseViewHolder.getView(R.id.ivIcon))
            baseViewHolder.setText2(R.id.tvName, it.index_name ?: "")
        }
        super.onBindViewHolder(baseViewHolder, i)
    }


}
