/*
 * Binds OrgAuthListRsp items into rows with an image, a title and a selection checkbox. An
 * adapter-wide edit flag decides whether the checkbox is shown, and each item's isSelect decides
 * whether it is ticked.
 */
package com.module.user_space.adapter

import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.GlideUtils
import com.mivilia.R
import com.module.user_space.model.OrgAuthListRsp

class OrgAuthListAdapter (layoutResId: Int, data: MutableList<OrgAuthListRsp>) :
    BaseQuickAdapter<OrgAuthListRsp, BaseViewHolder>(layoutResId, data) {

    // 是否编辑模式
    private var editMode = false

    override fun convert(helper: BaseViewHolder, rsp: OrgAuthListRsp?) {
        GlideUtils.loadImageView(mContext, rsp?.rongyu_pic_big ?: "", helper.getView(R.id.ivImage))
        helper?.setText(R.id.tvTitle, rsp?.rongyu_name ?: "")
        val checkBox = helper.getView<CheckBox>(R.id.xb_delete_select)
        checkBox.isChecked = rsp?.isSelect ?: false
        // The checked state and the visibility are both set on every bind because row views are
        // reused. INVISIBLE keeps the checkbox's space, so rows do not reflow when edit mode
        // changes.
        checkBox.visibility = if (editMode) View.VISIBLE else View.INVISIBLE
    }

    /**
     * This only stores the flag; rows that are already bound keep their old checkbox visibility
     * until they are bound again.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }

    companion object

}
