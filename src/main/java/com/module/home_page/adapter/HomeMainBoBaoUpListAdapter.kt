/*
 * Renders a home-page block that holds a nested vertical list. Each bind builds a
 * HomeMainChildBoBaoAdapter over the same mList and sends taps on child rows to FocusLink.
 */
package com.module.home_page.adapter

import android.app.Activity
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.mivilia.R
import com.mivilia.focuslink.FocusLink
import com.module.home_page.model.Sub
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder

class HomeMainBoBaoUpListAdapter(
    context: Context,
    layoutHelper: LayoutHelper,
    layoutId: Int,
    mList: MutableList<Sub>
) : BaseDelegeteAdapter<Sub>(context, layoutHelper, layoutId, mList) {

    companion object {
        val  layoutRes=R.layout.item_home_main_bobao_up_list
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        var  recyclerView=holder.getView<RecyclerView>(R.id.ivRecyclerView)
        // A new child adapter and layout manager are created on every bind, so the nested list
        // reflects mList as it is at bind time.
        var homeMainChildBoBaoAdapter= HomeMainChildBoBaoAdapter(R.layout.item_home_main_child_bobao_list,mList)
        recyclerView.layoutManager= LinearLayoutManager(mContext)
        recyclerView.adapter=homeMainChildBoBaoAdapter
        // Here position is the child row index, which shadows the outer bind position, so it
        // selects the tapped Sub. The cast requires the context to be an Activity.
        homeMainChildBoBaoAdapter.setOnItemClickListener { adapter, view, position ->
            FocusLink.focus_link(mContext as Activity,mList[position].index_go_action,mList[position].index_go_value,mList[position].share_logo)
        }
        super.onBindViewHolder(holder, position)
    }
}
