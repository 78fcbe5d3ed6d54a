/*
 * Binds OrgPicListRsp items into rows with a photo loaded from photo_url, its photo_name and a
 * selection checkbox. The checkbox is visible only in edit mode, and its ticked state mirrors each
 * item's isSelect.
 */
package com.module.user_space.adapter

import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.GlideUtils
import com.mivilia.R
import com.module.user_space.model.OrgPicListRsp

class OrgPicListAdapter (layoutResId: Int, data: MutableList<OrgPicListRsp>) :
    BaseQuickAdapter<OrgPicListRsp, BaseViewHolder>(layoutResId, data) {

    // 是否编辑模式
    private var editMode = false

    override fun convert(helper: BaseViewHolder, rsp: OrgPicListRsp?) {
        GlideUtils.loadImageView(mContext, rsp?.photo_url ?: "", helper.getView(R.id.ivImage))
        helper?.setText(R.id.tvContent, rsp?.photo_name ?: "")
        var checkBox = helper.getView<CheckBox>(R.id.xb_delete_select)
        checkBox.isChecked = rsp?.isSelect ?: false
        // Both properties are set on each bind because rows are reused. INVISIBLE keeps the
        // checkbox's space so the layout does not shift.
        checkBox.visibility = if (editMode) View.VISIBLE else View.INVISIBLE
    }

    /**
     * This only stores the flag; rows that are already bound pick up the change only when they are
     * rebound.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }

    companion object

}
