/*
 * Binds each AppraiserList row of a BaseQuickAdapter list: a Glide-loaded image, the title and
 * date texts, a validity icon, and a go-to-work button whose color and label come from the item.
 * Null items or fields fall back to empty strings, so every view is still set. Taps on the button
 * go to the adapter's child click listener and are not handled here.
 */
package com.module.appraiser.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.lornenex.baselib.widget.statebutton.StateButton
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.GlideUtils
import com.mivilia.R
import com.module.appraiser.model.AppraiserList
import app.util.SpannableTextHelper

class AppraiserHomeAdapter(layoutResId: Int, data: List<AppraiserList>) :
    BaseQuickAdapter<AppraiserList, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: AppraiserList?) {
        GlideUtils.loadImageView(
            mContext, item?.item_pic?: "", helper.getView<View>(
                R.id.ivIcon
            ) as ImageView
        )
        helper.setText(R.id.tvTitle, item?.project?: "")
        helper.setText(R.id.tvDateValue, item?.endtime?: "")
        helper.setText(R.id.tvAppraiserStartDate, item?.annual_starttime?: "")
        helper.setText(R.id.tvAppraiserEndDate, item?.annual_endtime?: "")
        // The button stays clickable whatever is_click holds, because that field only picks its
        // background color.
        helper.addOnClickListener(R.id.btGoToWork)
        val stateButton = helper.getView<StateButton>(
            R.id.btGoToWork
        )
        val ivStatus =
            helper.getView<View>(R.id.ivStatus) as ImageView
        // Only an exact "Y" picks the yx icon, while null or any other value, including lowercase
        // "y", shows wx.
        ivStatus.setImageResource(
            if (TextUtils.equals(
                    item?.is_valid, "Y"
                )
            ) R.drawable.`icon_image_ns_yx` else R.drawable.`icon_image_ns_wx`
        )
        var color = 0
        color = if (TextUtils.equals(
                item?.is_click, "Y"
            )
        ) mContext.resources.getColor(R.color._3783D4) else mContext.resources.getColor(R.color._EDEFF2)
        // The same color is passed three times, so each state the button takes gets the same
        // background.
        stateButton.setStateBackgroundColor(color, color, color)
        // For example, "Go" and " (2)" join to "Go (2)", which is passed to the helper with 13, 2
        // and its length 6.
        val description = (item?.annual_buttom ?: "") + (item?.annual_buttom_note ?: "")
        try {
            stateButton.text = SpannableTextHelper.createSizedText(description, 13, 2, description.length)
        } catch (e: Exception) {
            // If the helper throws, the button still shows the joined text without styling.
            e.printStackTrace()
            stateButton.text = description
        }
    }

}
