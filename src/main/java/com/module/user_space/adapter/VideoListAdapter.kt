/*
 * Binds a grid of video thumbnails in which an item without video_pic acts as the add-video tile,
 * shown with a plain icon and no play button or checkbox. Real items get a rounded thumbnail, a
 * play icon and, in edit mode, a selection checkbox. Checkbox changes go to the listener given to
 * setOnCheckedChangeListener, together with the row's layout position.
 */
package com.module.user_space.adapter

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.GlideUtils
import com.mivilia.R
import com.lornenex.baselib.widget.RoundImageView
import com.module.user_space.model.VideoList
import com.welmebex.mpay.p.utils.DensityUtil

class VideoListAdapter(layoutResId: Int, data: List<VideoList>) :
    BaseQuickAdapter<VideoList, BaseViewHolder>(layoutResId, data) {
    /**
     * Shows the checkbox only on real video items, and only after rows are bound again.
     */
    var editMode = false

    interface OnItemCheckedListener { fun onItemChecked(isChecked: Boolean, position: Int) }
    private fun onItemCheckChanged(helper: BaseViewHolder, buttonView: CompoundButton, isChecked: Boolean) {
        // With no listener set, the ?. call skips reporting; the receiver gets a layout position,
        // not the item.
        this.checkListener?.onItemChecked(isChecked, helper.layoutPosition)
    }
    override fun convert(helper: BaseViewHolder, item: VideoList?) {
        val select = helper.getView<CheckBox>(R.id.xb_delete_select)
        val roundImageView = helper.getView<RoundImageView>(R.id.iv_frame_img)
        val ivPlay = helper.getView<ImageView>(R.id.iv_play)
        // isEmpty treats both null and "" as the add tile.
        if (TextUtils.isEmpty(item?.video_pic)) {//增加 视频按钮所放 不编辑 添加新的视频
            ivPlay.visibility = View.GONE
            roundImageView.setCurrMode(RoundImageView.MODE_NONE)
            roundImageView.setImageResource(R.drawable.icon_add_video)
            select.visibility = View.GONE
        } else {
            ivPlay.visibility = View.VISIBLE
            roundImageView.setCurrMode(RoundImageView.MODE_ROUND)
            // The corner radius is 6dp converted to pixels.
            roundImageView.setCurrRound(DensityUtil.dip2px(mContext, 6))
            GlideUtils.loadImageView(mContext, item?.video_pic, roundImageView)
            if (editMode)
                select.visibility = View.VISIBLE
            else
                select.visibility = View.GONE
        }
        // The previous listener is removed before the checked state is set, so recycling a view
        // reports no check change.
        select.setOnCheckedChangeListener(null)
        // A null item or isSelect leaves the box unchecked; the hidden box on the add tile still
        // gets this state.
        select.isChecked = item?.isSelect ?: false
        select.setOnCheckedChangeListener { buttonView, isChecked ->
            onItemCheckChanged(
                helper,
                buttonView,
                isChecked
            )
        }
    }
    /**
     * Stays null until setOnCheckedChangeListener is called, so check changes go unreported until
     * then.
     */
    private var checkListener: VideoListAdapter.OnItemCheckedListener? = null
    /**
     * 设置选中listener
     *
     * @param listener OnItemCheckedListener
     */
    fun setOnCheckedChangeListener(listener: OnItemCheckedListener) {
        this.checkListener = listener
    }
}
