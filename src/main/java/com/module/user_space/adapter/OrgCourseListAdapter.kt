/*
 * Binds CourseListRsp items into rows with a kecheng_pic image, a name, a price text and a
 * selection checkbox. The edit flag set through setEditMode decides whether the checkbox is
 * visible, and isSelect decides whether it is ticked.
 */
package com.module.user_space.adapter

import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.GlideUtils
import com.mivilia.R
import com.module.user_space.model.CourseListRsp

class OrgCourseListAdapter (layoutResId: Int, data: MutableList<CourseListRsp>) :
    BaseQuickAdapter<CourseListRsp, BaseViewHolder>(layoutResId, data) {

    // 是否编辑模式
    private var editMode = false

    override fun convert(helper: BaseViewHolder, rsp: CourseListRsp?) {
        GlideUtils.loadImageView(mContext, rsp?.kecheng_pic ?: "", helper.getView(R.id.ivImage))
        helper?.setText(R.id.tvName, rsp?.kecheng_name ?: "")
        // The price is shown exactly as the item's string, with no formatting, and null becomes
        // empty text.
        helper?.setText(R.id.tvCourseMoney, rsp?.kecheng_price ?: "")
        var checkBox = helper.getView<CheckBox>(R.id.xb_delete_select)
        checkBox.isChecked = rsp?.isSelect ?: false
        // Visibility is reset on every bind so that reused rows follow the current mode. Hiding
        // uses INVISIBLE, not GONE, so row layout stays the same in both modes.
        if (editMode){
            checkBox.visibility = View.VISIBLE
        }else{
            checkBox.visibility = View.INVISIBLE
        }
    }



    /**
     * This only records the mode; rows already on screen change only when they are bound again.
     */
    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
    }

    companion object

}
