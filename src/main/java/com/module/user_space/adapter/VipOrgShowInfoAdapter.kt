/*
 * Binds an organisation row that has an optional logo from the first SubLeft entry and a paged
 * grid of VipSub avatars, with a dot indicator driven by PagerPointListener. setSubLeftList must
 * be called before binding for the logo to appear. Tapping a grid item follows that entry's space
 * action link through FocusLink. The grid shows this adapter's whole mList and is rebuilt on each
 * bind.
 */
package com.module.user_space.adapter

import android.app.Activity
import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.alibaba.android.vlayout.LayoutHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mivilia.GlideUtils
import com.mivilia.R
import com.mivilia.focuslink.FocusLink
import com.module.user_space.model.SubLeft
import com.module.user_space.model.VipSub
import com.widget.layoutmanager.PagerGridLayoutManager
import com.widget.layoutmanager.PagerGridSnapHelper
import com.widget.layoutmanager.PointView
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder
import com.welmebex.mpay.p.utils.DensityUtil

 class VipOrgShowInfoAdapter constructor(context: Context, layoutHelper: LayoutHelper, layoutId: Int, mList: MutableList<VipSub>): BaseDelegeteAdapter<VipSub>(context, layoutHelper, layoutId, mList){
    companion object {
        val layoutId = R.layout.item_org_show_list
    }
    /**
     * Null until setSubLeftList runs; only its first entry is ever read.
     */
    private var subLeftList: MutableList<SubLeft>? = null
    fun setSubLeftList(s: MutableList<SubLeft>){
        this.subLeftList = s
    }
    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, i: Int) {
        // The logo is set only when setSubLeftList has been called with at least one entry; an
        // empty list leaves it unset.
        if (subLeftList!=null){
            if (subLeftList!!.firstOrNull()!=null){
                GlideUtils.loadImageView(mContext,subLeftList!![0].ad_file ?:"",baseViewHolder.getView<ImageView>(R.id.ivLogo))
                // The logo is registered for child clicks only when it was actually loaded.
                baseViewHolder!!.addChildClickListener(R.id.ivLogo)
            }
        }
        val pointView = baseViewHolder.getView<PointView>(R.id.pointView)
        val recyclerView=baseViewHolder.getView<RecyclerView>(R.id.rv_list)
        var adapter= VipOrgShowInfoChildAdapter(R.layout.item_vip_show_child,mList);
        recyclerView.adapter=adapter;
        val ptSpace = DensityUtil.dip2px(mContext, 90f)
        // The pager manager, snap helper and dot listener are set up once per view, since a
        // recycled view keeps its layout manager.
        if (recyclerView.layoutManager==null) {
            // 3 rows x 2 columns per page
            val pagerGridLayoutManager = PagerGridLayoutManager(3, 2, 1)
            recyclerView.layoutManager = pagerGridLayoutManager
            //绑定
            val snapHelper: PagerGridSnapHelper = PagerGridSnapHelper()
            snapHelper.attachToRecyclerView(recyclerView)
            pagerGridLayoutManager.setCenterEnabled(true)
            // From here on, page selections and page count changes update pointView's selected dot
            // and its dot count.
            pagerGridLayoutManager.setOnPageChangeListener(PagerPointListener(pointView))
        }
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            openSpaceLink(adapter, view, i)
        }
        super.onBindViewHolder(baseViewHolder, i)
    }

    private fun openSpaceLink(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        val sub = mList.get(i)
        // mContext must be an Activity, and the tapped entry's three space_action fields decide
        // where the link goes.
        FocusLink.focus_link(mContext as Activity, sub.space_action, sub.space_action_id, sub.space_action_text)
    }


}
