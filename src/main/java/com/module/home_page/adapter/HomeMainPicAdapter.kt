/*
 * Shows one picture per row from a list of Sub items: the item's index_pic_width and
 * index_pic_height set the image view's aspect ratio, with an empty string for either when
 * missing, and index_pic is loaded into it through GlideUtils before the base class binding runs.
 */
package com.module.home_page.adapter

import android.content.Context
import android.widget.ImageView
import com.alibaba.android.vlayout.LayoutHelper
import com.mivilia.GlideUtils
import com.mivilia.R
import com.module.home_page.model.Sub
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder
import app.media.LayoutRatioUtils

class HomeMainPicAdapter(
    context: Context,
    layoutHelper: LayoutHelper,
    layoutId: Int,
    mList: List<Sub>
) : BaseDelegeteAdapter<Sub>(context, layoutHelper, layoutId, mList) {


    companion object {
        val layoutId = R.layout.item_home_main_pic
    }

    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, i: Int) {
        val ivView = baseViewHolder.getView<ImageView>(R.id.ivView)
        // A null or empty list skips both steps, so the recycled image keeps its old ratio and
        // picture.
        if (!mList.isNullOrEmpty()) {
            LayoutRatioUtils.setDimensionRatio(
                ivView,
                mList[i].index_pic_width ?: "",
                mList[i].index_pic_height ?: ""
            )
            mList[i]?.let {
                GlideUtils.glide(mContext, it.index_pic ?: "", ivView)
            }
        }
        super.onBindViewHolder(baseViewHolder, i)
    }

}
