/*
 * Binds one container row holding a nested list of photos from the inherited mList. The photos are
 * laid out either as a two-column grid or as a horizontal strip, depending on horizontal. Tapping
 * an item copies that entry into an OrgPicListRsp and opens the detail screen through
 * openTraitEduDetail.
 */
package com.module.user_space.adapter

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.mivilia.R
import com.module.user_space.model.OrgPicListRsp
import com.module.user_space.model.SpaceLists
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder
import navigation.openTraitEduDetail

class SchoolSpacePhotoListAdapter(
    context: Context,
    layoutHelper: LayoutHelper,
    layoutId: Int,
    mList: MutableList<SpaceLists>
) : BaseDelegeteAdapter<SpaceLists>(context, layoutHelper, layoutId, mList) {

    /**
     * Read on every bind, so set it before the row is bound. When true, it gives a horizontal
     * strip and also sets the child adapter's gridMode, which fixes each cell to a third of the
     * window width.
     */
    var horizontal = false

    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, i: Int) {
        val recyclerView = baseViewHolder.getView<RecyclerView>(R.id.rv)

        val adapter = SchoolSpacePhotoListChildAdapter(R.layout.item_school_photo_show_child, mList)
        recyclerView.layoutManager = if (horizontal) {
            LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        } else {
            GridLayoutManager(mContext, 2)
        }
        adapter.gridMode = horizontal
        recyclerView.adapter = adapter
        // The child adapter is built over the same mList, so the clicked position indexes the same
        // entry here.
        adapter.setOnItemClickListener { adapter, view, position ->
            //跳转相册
            val lists = mList[position]

            val rsp = OrgPicListRsp()
            // Falls back from photo_url to photo_pic to an empty string; for example, a null
            // photo_url with photo_pic "a.jpg" gives "a.jpg".
            rsp.photo_url = lists.photo_url ?: lists.photo_pic ?: ""
            rsp.photo_name = lists.photo_name ?: ""
            rsp.photo_content = lists.photo_content ?: ""

            mContext.openTraitEduDetail(rsp)
        }
        super.onBindViewHolder(baseViewHolder, i)
    }

    companion object {
        private val photoLayoutRes = R.layout.item_school_space_photo_rv
        fun getLayoutRes() = photoLayoutRes
    }
}
