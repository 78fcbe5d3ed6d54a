/*
 * A vlayout section that hosts a two-column photo grid. On each bind it creates a new
 * CachoEnvirListAdapter over this section's own mList, and a tap opens BoBaoBigPhotoActivity with
 * the tapped entry's picture.
 */
package com.module.user_space.adapter

import android.content.Context
import android.content.Intent
import android.support.annotation.LayoutRes
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.mivilia.R
import com.mivilia.bobao.BoBaoBigPhotoActivity
import com.module.user_space.model.SpaceLists
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder

/**
 * @describe 教练包场环境
 *
 **/
class CachoPhotoEnvirAdapter constructor(context: Context, layoutHelper: LayoutHelper, @LayoutRes layoutId: Int, mList: MutableList<SpaceLists>) :
        BaseDelegeteAdapter<SpaceLists>(context, layoutHelper, layoutId, mList) {
    companion object {
        val layoutRes = R.layout.item_org_space_teaching_envi
    }

    override fun onBindViewHolder(helper: BaseViewHolder, position: Int) {
        // A new inner adapter is built on every bind and shares mList with this section, so the
        // grid shows whatever mList holds at bind time.
        val photoAdapter = CachoEnvirListAdapter(CachoEnvirListAdapter.layoutRes, mList);
        val recyclerView = helper.getView<RecyclerView>(R.id.rvTeaEn)
        recyclerView.layoutManager = GridLayoutManager(mContext, 2)
        recyclerView.adapter = photoAdapter
        //图片列表点击监听
        photoAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(mContext, BoBaoBigPhotoActivity::class.java)
            // The grid position indexes mList directly, which matches because the grid shows the
            // same list. The extra is photo_pic, not the photo_pic_big shown in the cell. A null
            // value sends an empty string.
            mContext.startActivity(intent.putExtra("pic", mList.get(position).photo_pic ?: ""))
        }
        super.onBindViewHolder(helper, position)
    }
}
