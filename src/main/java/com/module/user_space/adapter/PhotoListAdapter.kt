/*
 * Shows a photo list in which an entry with an empty photo_url_small becomes an add-photo tile,
 * and every other entry loads the small photo into a rounded image. The select-mode flag decides
 * whether real photos show their delete checkbox, and the add tile never does. Checkbox changes
 * pass through onItemChecked to an optional OnItemCheckedListener, which gets the new state and
 * the holder's layout position.
 */
package com.module.user_space.adapter

import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.GlideUtils
import com.mivilia.R
import com.lornenex.baselib.widget.RoundImageView
import com.module.user_space.model.PhotoList
import com.welmebex.mpay.p.utils.DensityUtil

class PhotoListAdapter(layoutResId: Int, data : List<PhotoList>) : BaseQuickAdapter<PhotoList, BaseViewHolder>(layoutResId,data) {
    private var selectMode = false
    private var checkedListener: OnItemCheckedListener? = null

    override fun convert(helper: BaseViewHolder, list: PhotoList?) {
        val checkbox = helper.getView<CheckBox>(R.id.xb_delete_select)
        val iv_frame_img = helper.getView<RoundImageView>(R.id.iv_frame_img)
        // A null item also takes this branch, because TextUtils.isEmpty accepts null.
        if (TextUtils.isEmpty(list?.photo_url_small)){
            iv_frame_img.setCurrMode(RoundImageView.MODE_NONE)
            iv_frame_img.setImageResource(R.drawable.icon_add_pic)
            checkbox.visibility = View.GONE
        }else{
            // The mode is set in both branches because a recycled holder may last have been the
            // add tile with MODE_NONE.
            iv_frame_img.setCurrMode(RoundImageView.MODE_ROUND)
            iv_frame_img.setCurrRound(DensityUtil.dip2px(mContext,6))
            GlideUtils.loadImageView(mContext,list?.photo_url_small,iv_frame_img)
            if (selectMode) {
                checkbox.visibility = View.VISIBLE
            } else {
                checkbox.visibility = View.GONE
            }
        }
        checkbox.isChecked = list?.isSelect ?: false
        checkbox.setOnCheckedChangeListener(null)
        // The listener is reattached on each bind and reads helper.layoutPosition at click time,
        // not the position that was bound.
        checkbox.setOnCheckedChangeListener { buttonView, isChecked -> onItemChecked(helper,buttonView,isChecked) }
    }

    private fun onItemChecked(helper: BaseViewHolder, buttonView: CompoundButton, isChecked: Boolean) {
        // Changes are dropped when no listener has been registered.
        if (null != checkedListener){
            checkedListener!!.onChecked(isChecked,helper.layoutPosition)
        }
    }

    fun setSelectMode(mode : Boolean){
        this.selectMode = mode
    }

    /**
     * Receives the new checked state and the adapter position of the toggled cell.
     */
    public interface OnItemCheckedListener {
        fun onChecked(isChecked: Boolean,position: Int)
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnCheckedChangeListener(onCheckedChangeListener: OnItemCheckedListener){
        this.checkedListener = onCheckedChangeListener
    }
}
