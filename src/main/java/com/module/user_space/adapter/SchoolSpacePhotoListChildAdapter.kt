/*
 * Renders one photo cell. The image comes from photo_url_small, falling back to photo_pic and then
 * to an empty string, and the caption comes from photo_name. When gridMode is set, the caption is
 * forced onto one line and the cell's root view is resized to a third of the window width with a
 * fixed height ratio.
 */
package com.module.user_space.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.jetbrains.anko.singleLine
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.GlideUtils
import com.mivilia.R
import com.h.appointment.dp2px2
import com.module.user_space.model.SpaceLists

class SchoolSpacePhotoListChildAdapter(layoutResId: Int, data: MutableList<SpaceLists>) :
    BaseQuickAdapter<SpaceLists, com.chad.library.adapter.base.BaseViewHolder>(layoutResId, data) {

    var gridMode = false

    companion object {
    }

    override fun convert(helper: BaseViewHolder, lists: SpaceLists?) {
        GlideUtils.loadImageView(
            mContext,
            lists?.photo_url_small ?: lists?.photo_pic ?: "",
            helper.getView(R.id.img)
        )

        helper.setText(R.id.tvName, lists?.photo_name ?: "")
        if (gridMode) {
            val tv = helper.getView<TextView>(R.id.tvName)
            tv.singleLine = true
            val rootView = helper.getView<View>(R.id.rootView)

            // 每屏显示三张，取不到窗口宽度时按 1080 计算
            val width = (mContext as? Activity)?.window?.decorView?.width ?: 1080
            // With a width of 1080, single is 360 and the height below is (360 * 0.853).toInt() =
            // 307.
            val single = width / 3

            val layoutParams = rootView.layoutParams
            // A view without layout params is left at its layout size.
            if (layoutParams != null) {
                layoutParams.width = single
                layoutParams.height = (single * 0.853).toInt()

                // Only RecyclerView.LayoutParams, which is a MarginLayoutParams subclass, gets the
                // 3dp end margin.
                if (layoutParams is RecyclerView.LayoutParams) {
                    val params = layoutParams as ViewGroup.MarginLayoutParams
                    params.marginEnd = mContext.dp2px2(3f).toInt()
                }
                // Assigning the params back makes the view pick up the new size.
                rootView.layoutParams = layoutParams
            }
        }
    }
}
