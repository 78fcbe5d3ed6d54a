/*
 * Binds VideoLists entries into cells through BaseQuickAdapter. convert shows a play badge only
 * when video_file is non-empty, loads video_pic into the cover, sets the title and copies each
 * item's isSelect into a checkbox. setSelectMode only stores a flag that convert reads, so cells
 * already on screen keep their old checkbox visibility until they are bound again.
 */
package com.module.user_space.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.GlideUtils
import com.mivilia.R
import com.module.user_space.model.VideoLists

class OrgVideoListAdapter(layoutResId: Int, data: List<VideoLists>) : BaseQuickAdapter<VideoLists, BaseViewHolder>(layoutResId, data) {
    /**
     * Read on every bind, so a change reaches only cells bound after it.
     */
    private var selectMode = false
    protected override fun convert(helper: BaseViewHolder, lists: VideoLists?) {
        //当视频文件链接地址不为空时显示播放按钮
        helper.getView<View>(R.id.ivPlayer).visibility = if (lists?.video_file.isNullOrEmpty()) View.GONE else View.VISIBLE
        GlideUtils.loadImageView(mContext, lists?.video_pic ?: "", helper.getView<ImageView>(R.id.ivCover))
        helper.setText(R.id.tvVideoTitle, lists?.video_name ?: "")
        val checkbox = helper.getView<CheckBox>(R.id.xb_delete_select)
        checkbox.isChecked = lists?.isSelect ?: false
        if (selectMode) {
            checkbox.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the checkbox's space, so the cell layout does not
            // shift when select mode toggles.
            checkbox.visibility = View.INVISIBLE
        }
    }

    fun setSelectMode(mode: Boolean) {
        selectMode = mode
    }

    companion object
}
