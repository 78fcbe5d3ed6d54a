/*
 * Binds one row per VipSub as a student entry with the arc_pic image, arc_name, school_name and
 * arc_addtime, and shows each null field as an empty string.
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

class VipOrgStudentInfoAdapter constructor(context : Context, layoutHelper: LayoutHelper, layoutId: Int, mList: MutableList<VipSub>):BaseDelegeteAdapter<VipSub>(context, layoutHelper, layoutId, mList){
    companion object {
        val layoutId = R.layout.item_edu_show_student_info_list
    }
    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, i: Int) {
        var sub=mList[i];
        // The head picture comes from arc_pic here, not from touxiang as in the teacher rows.
        GlideUtils.loadImageView(mContext,sub.arc_pic ?:"",baseViewHolder.getView<ImageView>(R.id.ivHeadPic));
        baseViewHolder.setText2(R.id.tvTextName,sub.arc_name ?:"");
        baseViewHolder.setText2(R.id.tvOrgName,sub.school_name ?:"");
        baseViewHolder.setText2(R.id.tvTime,sub.arc_addtime ?: "");
        super.onBindViewHolder(baseViewHolder, i)
    }
}
