/*
 * Fills each cell of the horizontal coach strip with the entry's realname and the touxiang image.
 */
package com.module.user_space.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.GlideUtils
import com.mivilia.R
import com.module.user_space.model.SpaceLists

class OrgSpaceCoachListAdapter(layoutResId: Int, data: MutableList<SpaceLists>)
    : BaseQuickAdapter<SpaceLists, BaseViewHolder>(layoutResId, data) {

    companion object {
        private val itemLayoutRes: Int = R.layout.item_org_space_coach_list

        /**
         * 获取布局id
         */
        fun getLayoutId(): Int {
            return itemLayoutRes
        }
    }

    /**
     * item is nullable, so both fields fall back to an empty string. A null item or name then
     * clears the text view rather than leaving a recycled cell's old name, and the empty string is
     * what reaches GlideUtils as the image source.
     */
    override fun convert(helper: BaseViewHolder, item: SpaceLists?) {


        helper.setText(R.id.tvUserName, item?.realname ?: "")

        GlideUtils.loadImageView(mContext, item?.touxiang ?: "", helper.getView<ImageView>(R.id.ivUserHead))
    }
}
