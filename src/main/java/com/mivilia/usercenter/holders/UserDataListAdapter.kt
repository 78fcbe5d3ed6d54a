/*
 * Fills each list row with the entry's picture, name and count, passing empty strings for null
 * fields.
 */
package com.mivilia.usercenter.holders

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.GlideUtils
import com.mivilia.R

class UserDataListAdapter(layoutResId: Int, data: MutableList<UserData>) :
        BaseQuickAdapter<UserData, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, data: UserData?) {
        GlideUtils.glide(mContext, data?.pic ?: "", helper.getView<ImageView>(R.id.ivIocn))
        helper.setText(R.id.tvName,data?.name?:"")
        // A moreData of "0" or null leaves the count blank; any other value is shown as text.
        helper.setText(R.id.tvNum,if (data?.moreData =="0") "" else data?.moreData ?: "")
    }

}
