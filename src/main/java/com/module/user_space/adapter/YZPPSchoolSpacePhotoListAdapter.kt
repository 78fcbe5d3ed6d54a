/*
 * Binds a row that holds a horizontal strip of SpaceLists photos through
 * SchoolSpacePhotoListChildAdapter. On a tap, it copies the tapped entry into an OrgPicListRsp and
 * opens its detail page with openTraitEduDetail.
 */
package com.module.user_space.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mivilia.R
import com.module.user_space.model.OrgPicListRsp
import com.module.user_space.model.SpaceLists
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder
import navigation.openTraitEduDetail

class YZPPSchoolSpacePhotoListAdapter protected constructor() : BaseDelegeteAdapter<SpaceLists>(null, null, 0, 0) {
    companion object {
        val layoutId = R.layout.item_school_space_photo_rv
    }

    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, i: Int) {
        var recyclerView=baseViewHolder.getView<RecyclerView>(R.id.rv_list)
        var adapter= SchoolSpacePhotoListChildAdapter(R.layout.item_school_photo_show_child,mList);
        // Unlike the other row adapters, this one sets a new horizontal layout manager on every
        // bind, not only when none exists.
        recyclerView.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
        recyclerView.adapter=adapter;
        adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
            openPhotoDetail(adapter, view, i)
        }
        super.onBindViewHolder(baseViewHolder, i)
    }

    private fun openPhotoDetail(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // The tap position indexes mList, which is the same list the child adapter shows.
        val lists = mList[i]
        val bean = OrgPicListRsp()
        // photo_url is used first, then photo_pic, then an empty string; for example, a null
        // photo_url with photo_pic "a.jpg" gives "a.jpg".
        bean.photo_url = lists.photo_url ?:
                        (lists.photo_pic ?:"")
        bean.photo_name = lists.photo_name ?:""
        bean.photo_content = lists.photo_content ?:""
        mContext.openTraitEduDetail(bean)
    }
}
