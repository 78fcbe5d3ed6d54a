/*
 * Shows each OrgShows entry as a row with a touxiang image loaded through GlideUtils and its
 * realname beneath it.
 */
package com.module.user_space.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.GlideUtils
import com.mivilia.R
import com.module.user_space.model.OrgShows

class OrgShowListAdapter (layoutResId: Int, data: MutableList<OrgShows>) :
    BaseQuickAdapter<OrgShows, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, shows: OrgShows?) {
        val view = helper.getView<ImageView>(R.id.ivImage)
        // A null item or null field becomes an empty string for both the image loader and the name
        // text.
        GlideUtils.loadImageView(mContext, shows?.touxiang ?: "", view)
        helper?.setText(R.id.tvName, shows?.realname ?: "")
    }

    companion object

}
