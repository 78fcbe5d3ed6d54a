/*
 * Fills one item_signup_list row from an ActivityAndEventBean.DataInfo: logo, name, time, an
 * optional city, a level label for event-sourced items, and a status text coloured by
 * log_status_value. Rows are recycled, so each conditional view is explicitly shown or hidden, and
 * the status drawable is set or cleared in every branch. This stops state from a previous item
 * carrying over.
 */
package com.mivilia.zhuanti.newsignup

import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.R
import com.mivilia.bean.ActivityAndEventBean

class SignupListAdapter : BaseQuickAdapter<ActivityAndEventBean.DataInfo, BaseViewHolder>(R.layout.item_signup_list) {
    override fun convert(helper: BaseViewHolder, item: ActivityAndEventBean.DataInfo) {
        // While the logo loads, R.drawable.loads is shown.
        Glide.with(mContext).load(item.log_logo).placeholder(R.drawable.loads).into(helper.getView<ImageView>(R.id.iv_club_icon))
        helper.setText(R.id.tv_event_nama, item.log_name)
        // The type label is always hidden.
        helper.setVisible(R.id.tv_event_name_type, false)
        helper.setText(R.id.tv_event_time, item.log_time)
        if (TextUtils.isEmpty(item.log_city)) {
            helper.setVisible(R.id.tv_place, false)
        } else {
            helper.setVisible(R.id.tv_place, true)
            helper.setText(R.id.tv_place, item.log_city)
        }

        // Case-insensitive match. For any other source, including null, the whole level block is
        // hidden.
        if ("event".equals(item.log_source, ignoreCase = true)) {
            helper.setVisible(R.id.ll_baoming_level_root, true)
            if (!TextUtils.isEmpty(item.log_srouce_cn)) {
                helper.setVisible(R.id.tv_baoming_Level, true)
                helper.setText(R.id.tv_baoming_Level, item.log_srouce_cn)
            } else {
                helper.setVisible(R.id.tv_baoming_Level, false)
            }
        } else {
            helper.setVisible(R.id.ll_baoming_level_root, false)
        }

        val tvBaoming =
            (helper.getView(R.id.tv_baoming_status) as TextView).apply { text = item.log_status }
        // "2" is red with a leading icon, "3" is grey, and "4" or any other value is blue.
        var colorStatus = 0
        if ("2".equals(item.log_status_value, ignoreCase = true)) {
            val drawable = mContext.resources.getDrawable(R.drawable.activity_and_event_baoming_huomiao)
            // setCompoundDrawables draws nothing without bounds, so the drawable's minimum size is
            // used.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            tvBaoming.setCompoundDrawables(drawable, null, null, null)
            colorStatus = Color.rgb(204, 51, 51)

        } else if ("4".equals(item.log_status_value, ignoreCase = true)) {
            tvBaoming.setCompoundDrawables(null, null, null, null)
            colorStatus = Color.rgb(18, 121, 201)

        } else if ("3".equals(item.log_status_value, ignoreCase = true)) {
            tvBaoming.setCompoundDrawables(null, null, null, null)
            colorStatus = Color.rgb(153, 153, 153)

        } else {
            tvBaoming.setCompoundDrawables(null, null, null, null)
            colorStatus = Color.rgb(18, 121, 201)
        }
        tvBaoming.setTextColor(colorStatus)
    }


}
