/*
 * Binds a row that is either a picture or a name. Items whose is_news equals "0" show the image
 * view with index_pic and hide the other group. Any other value, null included, hides the image
 * and shows the group with index_name in tvName.
 */
package com.module.home_page.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.mivilia.GlideUtils
import com.mivilia.R
import com.module.home_page.model.Sub
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder
import app.media.LayoutRatioUtils

/**
 * home的二级会场
 */
@Deprecated("")
class HomeMainZhuantiAdapter protected constructor() : BaseDelegeteAdapter<Sub>(null, null, 0, null) {

    companion object {
        private val layoutId = R.layout.item_home_main_middle_pic_zhuanti
    }

    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, i: Int) {
        val zhuantiView = baseViewHolder.getView<ImageView>(R.id.ivView)
        val otherView = baseViewHolder.getView<View>(R.id.groupOther)
        // With a null or empty list, neither view's visibility nor content is set before the base
        // binding.
        if (!mList.isNullOrEmpty()) {
            // The ratio always comes from the first item's picture size, whatever row is bound, so
            // every picture row in this adapter shares one ratio.
            LayoutRatioUtils.setDimensionRatio(
                zhuantiView,
                mList[0].index_pic_width ?: "",
                mList[0].index_pic_height ?: ""
            )
            mList[i]?.let {
                if (TextUtils.equals(it.is_news, "0")) { // 专题
                    zhuantiView.visibility = View.VISIBLE
                    otherView.visibility = View.GONE
                    GlideUtils.glide(mContext, it.index_pic ?: "", zhuantiView)
                } else {
                    zhuantiView.visibility = View.GONE
                    otherView.visibility = View.VISIBLE
                    baseViewHolder.setText2(R.id.tvName, it.index_name ?: "")
                }
            }
        }

        super.onBindViewHolder(baseViewHolder, i)
    }

}
