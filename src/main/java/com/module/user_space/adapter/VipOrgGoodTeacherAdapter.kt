/*
 * Binds one row per VipSub in a delegate list, showing its touxiang image and realname; null
 * fields become empty strings.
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

class VipOrgGoodTeacherAdapter constructor(context: Context, layoutHelper: LayoutHelper, layoutId: Int, mList: MutableList<VipSub>):BaseDelegeteAdapter<VipSub>(context, layoutHelper, layoutId, mList){
   companion object {
       val layoutId = R.layout.item_org_good_teacher_list
   }
    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, i: Int) {
        // Row position i indexes mList directly, so the list must hold at least i+1 entries when
        // this row binds.
        GlideUtils.loadImageView(mContext,mList[i].touxiang?:"",baseViewHolder.getView<ImageView>(R.id.ivHeadPic))
        baseViewHolder.setText2(R.id.tvTextName,mList[i].realname?:"")
        super.onBindViewHolder(baseViewHolder, i)
    }
}
