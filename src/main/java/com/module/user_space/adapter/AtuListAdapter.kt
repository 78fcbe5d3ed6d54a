/*
 * Binds certificate entries (certificate name, issuing body, image) into swipeable rows whose
 * delete menu is switched on or off for the whole list through one adapter-level flag.
 */
package com.module.user_space.adapter

import android.widget.ImageView
import com.lornenex.baselib.widget.SwipeMenuLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.GlideUtils
import com.mivilia.R
import com.module.user_space.model.AuthList

/**
 * 荣誉证书列表
 */
class AtuListAdapter   //RecyclerView 这个适配器
constructor(layoutResId: Int, data: List<AuthList>) : BaseQuickAdapter<AuthList, BaseViewHolder>(layoutResId, data) {
    // Read on every bind and false by default, so rows cannot be swiped until
    // setSwipeEnable2(true) is called.
    private var swipeEnable = false
    override fun convert(helper: BaseViewHolder, item: AuthList?) {
        helper.getView<SwipeMenuLayout>(R.id.menuLyout).setSwipeEnable(swipeEnable)
        // The delete button and the row body are separate child click targets, so the host can
        // tell a delete from an open.
        helper.addOnClickListener(R.id.bt_delete)
        helper.addOnClickListener(R.id.cl_item_click)
        helper.setText(R.id.tv_title, item?.renzheng_log_name)
        helper.setText(R.id.tv_introduction, item?.renzheng_jigou_name)
        val ivZhengshu = helper.getView<ImageView>(R.id.iv_zhengshu)
        GlideUtils.loadImageView(mContext, item?.pic, ivZhengshu)
    }

    // Only stores the flag; rows already on screen keep their old swipe state until they are
    // rebound, for example by notifyDataSetChanged.
    fun setSwipeEnable2(swipeEnable: Boolean) {
        this.swipeEnable = swipeEnable
    }
}
