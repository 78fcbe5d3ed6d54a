/*
 * Binds one image card per Sub in a home-page block. The card's aspect ratio comes from the first
 * item's picture width and height, then each row loads its own picture, title and subtitle.
 */
package com.module.home_page.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.alibaba.android.vlayout.LayoutHelper
import com.mivilia.GlideUtils
import com.mivilia.R
import com.module.home_page.model.Sub
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder
import app.media.LayoutRatioUtils

class HomeMainBottomListAdapter(
    context: Context,
    layoutHelper: LayoutHelper,
    layoutId: Int,
    mList: MutableList<Sub>
) : BaseDelegeteAdapter<Sub>(context, layoutHelper, layoutId, mList) {
    /*获取布局*/
    companion object {
        val  layoutRes = R.layout.item_home_main_bottom_list
    }
    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)

    }
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        var img=holder.getView<ImageView>(R.id.ivView)
        var cardView=holder.getView<View>(R.id.cardView)

        if (!mList.isNullOrEmpty()) {
            try {
                // Every card uses mList[0]'s size, not its own, so all cards in the block share
                // one ratio. A missing width becomes "" and a missing height "0". Any exception
                // from the ratio helper is printed and ignored, so the image and text still bind.
                LayoutRatioUtils.setDimensionRatio(
                    cardView,
                    mList[0].index_pic_width ?: "",
                    mList[0].index_pic_height ?: "0"
                )

            } catch (e: Exception) {
                e.printStackTrace()
            }
            var item=mList[position]
            if (item!=null){
                // Null picture, name or subtitle fields are passed on as empty strings.
                GlideUtils.glide(mContext, item.index_pic ?: "",img)
                holder.setText2(R.id.tvName,item.index_name?:"")
                holder.setText2(R.id.tvSubName,item.index_sub_name?:"")
            }


        }
        super.onBindViewHolder(holder, position)
    }
}
