/*
 * Puts a horizontal nested RecyclerView inside one vlayout row and fills it with the whole
 * SpaceLists list as membership cards. Each card binds its background, title text, title colour
 * and logo through data binding, and a tap on the background hands the item's action fields to
 * FocusLink. Every bind of the outer row builds a new layout manager and inner adapter.
 */
package com.module.user_space.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.mivilia.R
import com.mivilia.focuslink.FocusLink
import com.h.appointment.adapter.SimpDataBindingAdapter
import com.h.appointment.databinding.ItemSpaceVipImg2Binding
import com.h.appointment.dp2px2
import com.module.user_space.model.SpaceLists
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder
import com.h.appointment.ImgUrl

class OrgSpaceVIPIMGAdapter(context: Context, layoutHelper: LayoutHelper, layoutId: Int, mList: MutableList<SpaceLists>) :
        BaseDelegeteAdapter<SpaceLists>(context, layoutHelper, layoutId, mList) {

    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, i: Int) {
        val rv = baseViewHolder.getView<RecyclerView>(R.id.rv)
        // 10 dp converted to pixels pads the left and the right side of the inner list.
        val dpUnit = mContext.dp2px2(10f)
        rv.setPadding(dpUnit.toInt(), 0, mContext.dp2px2(10f).toInt(), 0)

        rv.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        val adapter = SimpDataBindingAdapter<SpaceLists, ItemSpaceVipImg2Binding>(R.layout.item_space_vip_img2, { binding: ItemSpaceVipImg2Binding, data: SpaceLists, _: Int, _: SimpDataBindingAdapter<SpaceLists, ItemSpaceVipImg2Binding> ->
            binding.img.ImgUrl(data.member_bg)
            binding.tvTitle.text = data.member_type_name
            // Color.parseColor throws IllegalArgumentException when member_type_name_color is not
            // a colour string it can parse, such as "#RRGGBB".
            binding.tvTitle.setTextColor(Color.parseColor(data.member_type_name_color))
            binding.ivLogo.ImgUrl(data.member_logo)
            binding.img.setOnClickListener {
                // The cast needs the adapter to be built with an Activity context; any other
                // context throws ClassCastException on tap.
                FocusLink.focus_link(mContext as Activity, data.action
                        , data.action_id, data.action_text)
            }
        })
        rv.adapter = adapter
        // The inner list gets the full mList, not the item at i, so every outer position shows the
        // same set of cards.
        adapter.setDatas(mList)
        super.onBindViewHolder(baseViewHolder, i)
    }

    companion object OrgSpaceVIPIMGAdapterCompanion {
        val layoutRes = R.layout.item_space_hor_view
    }
}
