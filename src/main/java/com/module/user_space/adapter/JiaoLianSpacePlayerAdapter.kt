/*
 * A vlayout section on a coach's page that lists players in a horizontal scroller. On each bind it
 * builds a JiaoLianSpacePlayerListAdapter over this section's mList. A tap passes the tapped
 * entry's space_action, space_action_id and space_action_text to FocusLink.focus_link.
 */
package com.module.user_space.adapter

import android.app.Activity
import android.content.Context
import android.support.annotation.LayoutRes
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.OrientationHelper
import android.support.v7.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.mivilia.R
import com.mivilia.focuslink.FocusLink
import com.module.user_space.model.SpaceLists
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder

/**
 * @describe 教练主页球员列表
 *
 **/
class JiaoLianSpacePlayerAdapter constructor(context: Context, layoutHelper: LayoutHelper, @LayoutRes layoutId: Int, mList: MutableList<SpaceLists>) :
        BaseDelegeteAdapter<SpaceLists>(context, layoutHelper, layoutId, mList) {
    companion object {
        private val layoutRes = R.layout.item_org_space_player

    }

    override fun onBindViewHolder(helper: BaseViewHolder, position: Int) {
        val adapter = JiaoLianSpacePlayerListAdapter(JiaoLianSpacePlayerListAdapter.layoutRes, mList);
        val recyclerView = helper.getView<RecyclerView>(R.id.rvPlayer)
        // Horizontal and not reversed, so players scroll sideways in list order.
        recyclerView.layoutManager = LinearLayoutManager(mContext, OrientationHelper.HORIZONTAL, false)
        recyclerView.adapter = adapter
        //列表点击监听
        adapter.setOnItemClickListener { adapter, view, position ->
            val lists = mList.get(position)
            // The cast requires that the context given to the constructor is an Activity. Any
            // other Context throws ClassCastException when a player is tapped.
            FocusLink.focus_link(mContext as Activity, lists.space_action, lists.space_action_id, lists.space_action_text)
        }
        super.onBindViewHolder(helper, position)
    }
}
