/*
 * Binds each action-list item to a row by loading its pic into an ImageView through GlideUtils, so
 * the layout passed in must contain dengji_main_btn_news.
 */
package com.mivilia.dengji

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.GlideUtils
import com.mivilia.R

class DJBottomListsAdapter(layoutResId: Int, data: MutableList<DJMainInfoBean.DataBean.ActionListBean>) :
        BaseQuickAdapter<DJMainInfoBean.DataBean.ActionListBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, bean: DJMainInfoBean.DataBean.ActionListBean?) {
        val view = helper.getView<ImageView>(R.id.dengji_main_btn_news)
        // bean?.pic yields null when bean is null, and that null is passed on to GlideUtils.
        GlideUtils.loadImageView(mContext, bean?.pic, view)
    }
}
