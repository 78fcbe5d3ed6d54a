/*
 * Binds a row that holds a horizontal two-row grid of member avatars and names, built with a
 * VipEduShowInfoChildAdapter over the same list. Tapping a grid item opens that member's user
 * space.
 */
package com.module.user_space.adapter

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.alibaba.android.vlayout.LayoutHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mivilia.R
import com.module.user_space.model.VipSub
import com.widget.decoration.SpacesItemDecoration
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder
import navigation.openUserSpace

class VipEduShowInfoAdapter constructor(context : Context, layoutHelper: LayoutHelper, layoutId: Int, mList: MutableList<VipSub>):BaseDelegeteAdapter<VipSub>(context, layoutHelper, layoutId, mList){
    companion object {
        val layoutId = R.layout.item_edu_show_list
    }
    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, i: Int) {
        var recyclerView=baseViewHolder.getView<RecyclerView>(R.id.rv_list)
        // The child adapter is given this adapter's whole mList, so each bound row shows every
        // entry, and it is rebuilt on each bind.
        var adapter= VipEduShowInfoChildAdapter(R.layout.item_vip_school_show_child,mList);
        recyclerView.adapter=adapter;
        // A recycled view keeps its layout manager, so the spacing decoration and the grid are
        // added only once per view instead of stacking up on every rebind.
        if (recyclerView.layoutManager==null) {
            recyclerView.addItemDecoration(SpacesItemDecoration(20, 20))
            recyclerView.layoutManager=GridLayoutManager(mContext,2, GridLayoutManager.HORIZONTAL,false)
        }
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            openUserHome(adapter, view, i)
        }
        super.onBindViewHolder(baseViewHolder, i)
    }
    private fun openUserHome(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        val sub = mList[i]
        // The tap position indexes mList directly, which lines up because the child shows the same
        // list; a null uid is passed as an empty string.
        mContext.openUserSpace(mList[i].uid ?: "")
    }
}
