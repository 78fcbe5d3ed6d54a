/*
 * Binds one row that holds a horizontal strip of players, built the same way as the coach row.
 * Every bind makes a new OrgSpacePlayerListAdapter over the whole mList. Tapping a player passes
 * that entry's space_action fields to FocusLink to open its target.
 */
package com.module.user_space.adapter

import android.app.Activity
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.mivilia.R
import com.mivilia.focuslink.FocusLink
import com.module.user_space.model.SpaceLists
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder

class OrgSpacePlayerAdapter(context: Context, layoutHelper: LayoutHelper, layoutId: Int, mList: MutableList<SpaceLists>)
    : BaseDelegeteAdapter<SpaceLists>(context, layoutHelper, layoutId, mList) {

    companion object {
        private val itemLayoutRes: Int = R.layout.item_org_space_player

        /**
         * 获取布局id
         */
        fun getLayoutId(): Int {
            return itemLayoutRes
        }
    }

    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, position: Int) {

        val rvPlayer = baseViewHolder.getView<RecyclerView>(R.id.rvPlayer)
        // The inner adapter shares mList, which keeps its positions aligned with mList indexes for
        // the click handler below.
        val mAdapter = OrgSpacePlayerListAdapter(OrgSpacePlayerListAdapter.getLayoutId(), mList)

        rvPlayer.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        rvPlayer.adapter = mAdapter


        // The lambda's position is the tapped player in the inner strip, not the outer row.
        // mContext has to be an Activity for the cast in the FocusLink call to succeed.
        mAdapter.setOnItemClickListener { _, _, position ->
            FocusLink.focus_link(mContext as Activity, mList[position].space_action,
                    mList[position].space_action_id, mList[position].space_action_text)
        }

        super.onBindViewHolder(baseViewHolder, position)
    }

}
