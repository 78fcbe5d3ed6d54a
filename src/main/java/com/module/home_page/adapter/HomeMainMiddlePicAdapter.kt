/*
 * Binds one picture card per Sub. Each ShadowLayout card is sized to that item's own
 * width-to-height ratio before its picture loads through GlideUtils.
 */
package com.module.home_page.adapter

import android.content.Context
import android.widget.ImageView
import com.alibaba.android.vlayout.LayoutHelper
import com.mivilia.GlideUtils
import com.mivilia.R
import com.kongzue.dialog.util.view.ShadowLayout
import com.module.home_page.model.Sub
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder
import app.media.LayoutRatioUtils

class HomeMainMiddlePicAdapter(
    context: Context,
    layoutHelper: LayoutHelper,
    layoutId: Int,
    mList: MutableList<Sub>
) : BaseDelegeteAdapter<Sub>(context, layoutHelper, layoutId, mList) {

    companion object {
        val  layoutRes=R.layout.item_home_main_middle_pic
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        var img=holder.getView<ImageView>(R.id.ivView)
        var cardView=holder.getView<ShadowLayout>(R.id.cardView)

        if (!mList.isNullOrEmpty()) {
            // The ratio uses mList[position], so cards in one block can have different shapes.
            // Missing sizes are passed as empty strings, and no exception from the helper is
            // caught here.
            LayoutRatioUtils.setDimensionRatio(
                cardView,
                mList[position].index_pic_width ?: "",
                mList[position].index_pic_height ?: ""
            )

            var item=mList[position]
            if (item!=null){
                // A null picture URL is passed on as an empty string.
                GlideUtils.glide(mContext, item.index_pic ?: "",img)
            }


        }

        super.onBindViewHolder(holder, position)
    }
}
