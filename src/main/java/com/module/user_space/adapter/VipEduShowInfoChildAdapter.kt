/*
 * Binds each VipSub in a grid cell, showing its realname as text and loading its touxiang image
 * through GlideUtils; a null item or field becomes an empty string.
 */
package com.module.user_space.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.GlideUtils
import com.mivilia.R
import com.module.user_space.model.VipSub

class VipEduShowInfoChildAdapter constructor(layoutResId: Int,data: MutableList<VipSub>):BaseQuickAdapter<VipSub,BaseViewHolder>(layoutResId, data){
    companion object {
    }
    override fun convert(helper: BaseViewHolder, sub: VipSub?) {
        helper.setText(R.id.tvText1,sub?.realname ?:"")
        GlideUtils.loadImageView(mContext,sub?.touxiang ?:"",helper.getView<ImageView>(R.id.ivOrgLogo))
    }
}
