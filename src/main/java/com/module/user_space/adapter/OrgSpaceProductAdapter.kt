/*
 * Binds one product row per entry of mList directly from the holder, with no nested list. The
 * entry's kecheng_name, kecheng_price and kecheng_pic fill the name, price and image views.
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

class OrgSpaceProductAdapter(context: Context, layoutHelper: LayoutHelper, layoutId: Int, mList: MutableList<SpaceLists>)
    : BaseDelegeteAdapter<SpaceLists>(context, layoutHelper, layoutId, mList) {

    companion object {
        private val itemLayoutRes: Int = R.layout.item_org_space_product

        /**
         * 获取布局id
         */
        fun getLayoutId(): Int {
            return itemLayoutRes
        }
    }

    /**
     * position indexes mList directly, so the row count must not exceed mList.size or the lookup
     * throws. Null fields become empty strings, which clears stale text from reused rows.
     */
    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, position: Int) {

        baseViewHolder.setText2(R.id.tvUserName, mList[position].kecheng_name ?: "")
        baseViewHolder.setText2(R.id.tvPice, mList[position].kecheng_price ?: "")

        GlideUtils.loadImageView(mContext, mList[position].kecheng_pic ?: "", baseViewHolder.getView<ImageView>(R.id.ivUserHead))

        super.onBindViewHolder(baseViewHolder, position)
    }
}
