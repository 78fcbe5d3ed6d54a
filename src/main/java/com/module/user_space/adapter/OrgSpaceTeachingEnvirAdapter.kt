/*
 * Binds one row holding a horizontal strip of teaching-environment entries from mList, drawn by
 * OrgSpaceTeachingEnvirListAdapter. Tapping an entry opens BoBaoBigPhotoActivity with that entry's
 * photo.
 */
package com.module.user_space.adapter

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.mivilia.R
import com.mivilia.bobao.BoBaoBigPhotoActivity
import com.module.user_space.model.SpaceLists
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder

class OrgSpaceTeachingEnvirAdapter(context: Context, layoutHelper: LayoutHelper, layoutId: Int, mList: MutableList<SpaceLists>)
    : BaseDelegeteAdapter<SpaceLists>(context, layoutHelper, layoutId, mList) {

    companion object {
        private val itemLayoutRes: Int = R.layout.item_org_space_teaching_envi

        /**
         * 获取布局id
         */
        fun getLayoutId(): Int {
            return itemLayoutRes
        }
    }

    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, position: Int) {

        val rvTeaEn = baseViewHolder.getView<RecyclerView>(R.id.rvTeaEn)
        // The inner adapter is rebuilt on each bind over the same mList, so the positions it
        // reports match mList indexes.
        val mAdapter = OrgSpaceTeachingEnvirListAdapter(OrgSpaceTeachingEnvirListAdapter.layoutRes, mList)

        rvTeaEn.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        rvTeaEn.adapter = mAdapter


        // The tapped entry's photo_pic travels under the extra key "pic". A null photo becomes an
        // empty string, so the extra is always present.
        mAdapter.setOnItemClickListener { _, _, position ->
            // 场馆图片大图
            mContext.startActivity(Intent(mContext, BoBaoBigPhotoActivity::class.java).putExtra("pic", mList[position].photo_pic
                    ?: ""))
        }

        super.onBindViewHolder(baseViewHolder, position)
    }
}
