/*
 * Binds a section header row for a vlayout delegate adapter: a title from the string list, a
 * no-data message group, and a "more" link. The setters only store flags and text, which are read
 * in onBindViewHolder, so any change shows only after the row is rebound.
 */
package com.module.user_space.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.alibaba.android.vlayout.LayoutHelper
import com.mivilia.R
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder

class OrgSpaceTitleAdapter(context: Context, layoutHelper: LayoutHelper, layoutId: Int, mList: List<String>) :
        BaseDelegeteAdapter<String>(context, layoutHelper, layoutId, mList) {
    private var noDataVisible = true
    private var moreVisible = true
    /**
     * Picks which of the two no-data messages is shown; false by default.
     */
    private var infoComplete = false
    private var moreText = "更多"

    fun setInfoComplete(bol: Boolean) {
        infoComplete = bol
    }

    fun setMoreVisible(visble: Boolean) {
        this.moreVisible = visble
    }

    fun setNoDataVisible(visble: Boolean) {
        this.noDataVisible = visble
    }

    fun setMoreText(text: String) {
        this.moreText = text
    }


    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, i: Int) {
        val tvTitle = baseViewHolder.getView<TextView>(R.id.tvTitle)
        val tvNoData = baseViewHolder.getView<TextView>(R.id.tv_no_data_message)
        // With a null or empty list no view is set, so a recycled row keeps its old content, but
        // the base binding below still runs.
        if (!mList.isNullOrEmpty()) {
            // The title is read at position i, so the list needs one entry per bound position.
            tvTitle.text = mList[i]
            tvNoData.text = when (infoComplete) {
                true -> "完善信息，更具吸引力"
                false -> "信息完善中，感谢您的关注"
            }
            baseViewHolder.getView<View>(R.id.groupNoData).visibility = if (noDataVisible) View.VISIBLE else View.GONE
            // A hidden "more" link uses INVISIBLE and keeps its space in the row, while the hidden
            // no-data group uses GONE and collapses.
            baseViewHolder.getView<View>(R.id.ll_more).visibility = if (moreVisible) View.VISIBLE else View.INVISIBLE
            baseViewHolder.setText2(R.id.tvMore, moreText)
        }
        super.onBindViewHolder(baseViewHolder, i)
    }

    companion object OrgSpaceTitleAdapterCompanion {
        val layoutRes = R.layout.item_org_space_title
    }
}
