/*
 * Binds CoachListRsp items into rows showing a touxiang image, a realname and a selection
 * checkbox. The shared editMode flag controls whether the checkbox is visible, and each item's
 * isSelect controls whether it is ticked.
 */
package com.module.user_space.adapter

import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.GlideUtils
import com.mivilia.R
import com.module.user_space.model.CoachListRsp

class OrgCoachListAdapter (layoutResId: Int, data: MutableList<CoachListRsp>) :
    BaseQuickAdapter<CoachListRsp, BaseViewHolder>(layoutResId, data) {

    // 是否编辑模式
    private var editMode = false


    override fun convert(helper: BaseViewHolder, rsp: CoachListRsp?) {
        GlideUtils.loadImageView(mContext, rsp?.touxiang ?: "", helper.getView(R.id.ivImage))
        helper?.setText(R.id.tvName, rsp?.realname ?: "")

        val checkBox = helper.getView<CheckBox>(R.id.xb_delete_select)
        checkBox.isChecked = rsp?.isSelect ?: false
        // Both branches set visibility because a reused row may still carry the state from an
        // earlier bind. INVISIBLE keeps the checkbox's layout space when it is hidden.
        if (editMode){
            checkBox.visibility = View.VISIBLE
        }else{
            checkBox.visibility = View.INVISIBLE
        }
    }

    /**
     * This does not refresh anything itself, so the new mode shows only on rows bound after this
     * call.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }

    companion object

}
