/*
 * Puts the string at the bound position of a plain string list into the row's title view, then
 * runs the base binding; with a null or empty list the title keeps whatever text the recycled view
 * last held.
 */
package com.module.home_page.adapter

import android.content.Context
import android.widget.TextView
import com.alibaba.android.vlayout.LayoutHelper
import com.mivilia.R
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder

class HomeMainTitleAdapter(
    context: Context,
    layoutHelper: LayoutHelper,
    layoutId: Int,
    mList: List<String>
) : BaseDelegeteAdapter<String>(context, layoutHelper, layoutId, mList) {


    companion object {
        val layoutId = R.layout.item_home_main_title
    }

    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, i: Int) {
        val tvTitle = baseViewHolder.getView<TextView>(R.id.tvTitle)
        if (!mList.isNullOrEmpty()) tvTitle.text = mList[i]
        super.onBindViewHolder(baseViewHolder, i)
    }


}
