/*
 * Adapter that binds each EventLogListItemNewBean to a row, loading its logo with Glide and
 * showing its name and time.
 */
package com.mivilia.usercenter

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.lornenex.baselib.common.adapter.BaseAdapter
import com.lornenex.baselib.common.adapter.ViewHolder
import com.mivilia.R

/**
 * Description:
 *        用户中心 参赛记录 Adapter
 */
class UserCenterGameRecordAdapter(context: Context, datas: MutableList<EventLogListItemNewBean>,
                                  layoutResId: Int): BaseAdapter<EventLogListItemNewBean>(context, datas, layoutResId) {

    override fun convert(holder: ViewHolder, t: EventLogListItemNewBean, position: Int) {
        // Null fields fall back to an empty string, so no null reaches Glide or the text views.
        Glide.with(holder.context).load(t.event_logo?:"").into(holder.getView(R.id.iv_cion) as ImageView)
        holder.setText(R.id.tv_title, (t.event_name?:""))
        holder.setText(R.id.tv_date, (t.event_time?:""))

        // Only the last row hides its bottom line. With count 5, position 4 is INVISIBLE and rows
        // 0 to 3 are VISIBLE. INVISIBLE keeps the line's space, so the row keeps its height.
        holder.getView<View>(R.id.view_bottom_line).visibility = if(position == count-1) View.INVISIBLE else View.VISIBLE
    }

}
