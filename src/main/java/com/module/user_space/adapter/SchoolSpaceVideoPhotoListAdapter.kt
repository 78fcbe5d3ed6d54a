/*
 * Binds one container row with a horizontal strip of video and picture thumbnails from the
 * inherited mList, drawn by SchoolSpaceVideoPhotoListChildAdapter. A tap is decided by video_file.
 * An entry without one opens BoBaoBigPhotoActivity with video_pic under the "pic" extra. An entry
 * with one opens the pictures/video viewer with that single file at index 0.
 */
package com.module.user_space.adapter

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import com.alibaba.android.vlayout.LayoutHelper
import com.mivilia.R
import com.mivilia.bobao.BoBaoBigPhotoActivity
import com.module.user_space.model.SpaceLists
import com.widget.PicsVideosData
import com.widget.startPicsVideoActivity
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder

class SchoolSpaceVideoPhotoListAdapter(
    context: Context, layoutHelper: LayoutHelper, layoutId: Int, mList: MutableList<SpaceLists>
) : BaseDelegeteAdapter<SpaceLists>(context, layoutHelper, layoutId, mList) {

    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, i: Int) {
        val recyclerView = baseViewHolder.getView<RecyclerView>(R.id.rv)

        val adapter = SchoolSpaceVideoPhotoListChildAdapter(
            R.layout.item_school_video_photo_show_child, mList
        )
        recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        // TextUtils.isEmpty is true for both null and "", so either case is treated as a picture.
        // The child adapter uses the same test to hide its play icon.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (TextUtils.isEmpty(mList[position].video_file)) {
                mContext.startActivity(Intent(mContext, BoBaoBigPhotoActivity::class.java).putExtra(
                        "pic", mList[position].video_pic ?: ""
                    ))
            } else {
                mContext.startPicsVideoActivity(listOf(
                        PicsVideosData("", mList[position].video_file ?: "")
                    ), 0)
            }
        }
        super.onBindViewHolder(baseViewHolder, i)
    }

    companion object {
        /**
         * Uses the same container layout as SchoolSpacePhotoListAdapter, which also looks up
         * R.id.rv.
         */
        private val layoutRes = R.layout.item_school_space_photo_rv

        fun getLayoutRes() = layoutRes
    }
}
