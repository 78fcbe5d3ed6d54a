/*
 * Binds SpaceLists entries for a vlayout list built on BaseDelegeteAdapter. Each row's title is
 * set from rongyu_name and rongyu_pic is loaded into its image, and the row layout resource is
 * exposed on the companion.
 */
package com.module.user_space.adapter

import android.content.Context
import android.widget.ImageView
import com.alibaba.android.vlayout.LayoutHelper
import com.mivilia.GlideUtils
import com.mivilia.R
import com.module.user_space.model.SpaceLists
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder

class OrgSpaceAuthAdapter(context: Context, layoutHelper: LayoutHelper,
                          layoutId: Int, mList: List<SpaceLists>) :
        BaseDelegeteAdapter<SpaceLists>(context, layoutHelper, layoutId, mList) {

    /**
     * The item is read directly from mList by position, so position must lie within mList. The row
     * views are filled in before the super call runs.
     */
    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, position: Int) {
        // 认证名称
        baseViewHolder.setText2(R.id.tvTitle, mList[position].rongyu_name ?: "")
        // 认证图标
        GlideUtils.loadImageView(mContext, mList[position].rongyu_pic ?: "",
                baseViewHolder.getView<ImageView>(R.id.ivImage))
        super.onBindViewHolder(baseViewHolder, position)
    }

    companion object {
        /**
         * The row layout resource is kept on the companion so it can be referenced without an
         * adapter instance.
         */
        val itemLayout = R.layout.item_org_space_auth_list
    }

}
