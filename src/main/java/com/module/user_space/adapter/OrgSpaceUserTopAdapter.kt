/*
 * Binds the header card of a space page from a UserInfo entry: background image, avatar, name,
 * city, the birth field and an optional icon. Null text fields are shown as empty strings, and the
 * avatar view is registered through addChildClickListener so it can receive child clicks.
 */
package com.module.user_space.adapter

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import com.alibaba.android.vlayout.LayoutHelper
import com.mivilia.GlideUtils
import com.mivilia.R
import com.module.user_space.model.UserInfo
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder

class OrgSpaceUserTopAdapter(context: Context, layoutHelper: LayoutHelper, layoutId: Int, mList: MutableList<UserInfo>) :
        BaseDelegeteAdapter<UserInfo>(context, layoutHelper, layoutId, mList) {

    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, i: Int) {
        val data = mList[i]
        //设置背景 UserInfo
        if (!TextUtils.isEmpty(data.background_image)) {
            GlideUtils.loadImageView(mContext, data.background_image,
                    baseViewHolder.getView(R.id.ivTopBg) as ImageView)
        }
        GlideUtils.loadImageView(mContext, data.touxiang_big ?: "", baseViewHolder.getView(R.id.ivOrgPic))
        baseViewHolder.setText2(R.id.tvOrgName, data.realname ?: "")
        baseViewHolder.setText2(R.id.tvOrgAddress, data.city ?: "")
        // The birth field is written into the creation-time text view.
        baseViewHolder.setText2(R.id.tvCreateTime, data.birth ?: "")

        baseViewHolder.addChildClickListener(R.id.ivOrgPic)

        if (!TextUtils.isEmpty(data.gcct_icon)) {
            GlideUtils.loadImageView(mContext, data.gcct_icon,
                    baseViewHolder.getView<ImageView>(R.id.ivGcctIcon))
        }
        super.onBindViewHolder(baseViewHolder, i)
    }

    companion object OrgSpaceUserTopAdapterCompanion {
        val layoutRes = R.layout.item_org_space_user_top
    }

}
