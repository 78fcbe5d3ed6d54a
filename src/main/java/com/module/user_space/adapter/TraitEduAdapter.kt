/*
 * Binds photo cards with an image, a title, a description and a delete checkbox whose checked
 * state comes from isSelect, with null fields shown as empty.
 */
package com.module.user_space.adapter

import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.GlideUtils
import com.mivilia.R
import com.module.user_space.model.OrgPicListRsp

class TraitEduAdapter(layoutResId: Int, data: List<OrgPicListRsp>) :
    BaseQuickAdapter<OrgPicListRsp, BaseViewHolder>(layoutResId, data) {
    /**
     * Only switches checkbox visibility while binding. INVISIBLE keeps the box's space, so the
     * card layout does not shift between modes.
     */
    var editMode = false

    override fun convert(helper: BaseViewHolder, item: OrgPicListRsp?) {
        val select = helper.getView<CheckBox>(R.id.xb_delete_select)
        select.isChecked = item?.isSelect ?: false
        select.visibility = if (editMode) View.VISIBLE else View.INVISIBLE
        GlideUtils.loadImageView(
            mContext,
            item?.photo_url ?: "",
            helper.getView(R.id.iv_img)
        )
        helper.setText(R.id.tvTitle, item?.photo_name ?: "")
        helper.setText(R.id.tvDescribe, item?.photo_content ?: "")
    }
}
