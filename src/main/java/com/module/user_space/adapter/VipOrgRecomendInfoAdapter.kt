/*
 * Binds one row per VipSub with an article's add time, name, picture, share total and comment
 * count, and shows each null field as an empty string.
 */
package com.module.user_space.adapter

import android.content.Context
import android.widget.ImageView
import com.alibaba.android.vlayout.LayoutHelper
import com.mivilia.GlideUtils
import com.mivilia.R
import com.module.user_space.model.VipSub
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder

class VipOrgRecomendInfoAdapter constructor(context : Context, layoutHelper: LayoutHelper, layoutId: Int, mList: MutableList<VipSub>):BaseDelegeteAdapter<VipSub>(context, layoutHelper, layoutId, mList){
    companion object {
        val layoutId = R.layout.item_org_vip_time_info_list
    }
    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, i: Int) {
        baseViewHolder!!.setText2(R.id.tvTime,mList[i].arc_addtime ?:"")
        baseViewHolder!!.setText2(R.id.tvText1,mList[i].arc_name ?:"")
        GlideUtils.loadImageView(mContext,mList[i].arc_pic ?:"",baseViewHolder.getView<ImageView>(R.id.iv))
        // The empty-string fallbacks show that the share and comment counts are nullable strings,
        // so they are bound as given with no number formatting here.
        baseViewHolder!!.setText2(R.id.tvShare,mList[i].arc_share_total ?:"")
        baseViewHolder!!.setText2(R.id.tvMessage,mList[i].comment_num ?:"")
        super.onBindViewHolder(baseViewHolder, i)
    }
}
