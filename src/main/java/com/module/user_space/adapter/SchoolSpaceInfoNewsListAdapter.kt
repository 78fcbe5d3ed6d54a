/*
 * Binds one container row that holds a nested vertical list with one title per SpaceLists entry,
 * taken from arc_name. Each bind builds a new data-binding adapter over spaceLists and attaches it
 * to the row's R.id.rv view. The view is then switched with gone() or show() depending on whether
 * the list has entries. Tapping a title passes its arc_action, arc_action_id and arc_action_text
 * to FocusLink.focus_link.
 */
package com.module.user_space.adapter

import android.app.Activity
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.mivilia.R
import com.mivilia.databinding.ItemSchoolSpaceInfoNewsBinding
import com.mivilia.focuslink.FocusLink
import com.h.appointment.adapter.SimpDataBindingAdapter
import com.h.appointment.coach.gone
import com.h.appointment.coach.show
import com.module.user_space.model.SpaceLists
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder

class SchoolSpaceInfoNewsListAdapter(
    context: Context,
    layoutHelper: LayoutHelper,
    layoutId: Int,
    mListinfo: MutableList<SpaceLists>
) :
    BaseDelegeteAdapter<SpaceLists>(
        context, layoutHelper, layoutId, 1
    ) {

    /**
     * Keeps the constructor's list reference. Unlike the sibling adapters, the base class gets the
     * fixed value 1 instead of the list, so the entries are read from here.
     */
    private val spaceLists = mListinfo
    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, i: Int) {
        // The nested adapter below is rebuilt on every bind. Its click handler casts mContext to
        // Activity, so this adapter needs an Activity context, or a tap throws ClassCastException.
        val recyclerView = baseViewHolder.getView<RecyclerView>(R.id.rv)

        //更新咨询信息
        val adapter = SimpDataBindingAdapter<SpaceLists, ItemSchoolSpaceInfoNewsBinding>(
            R.layout.item_school_space_info_news,
            { binding: ItemSchoolSpaceInfoNewsBinding, data: SpaceLists, i: Int, adapter: SimpDataBindingAdapter<SpaceLists, ItemSchoolSpaceInfoNewsBinding> ->
                binding.tvName.text = data.arc_name ?: ""
            }).setClickLin { view, data, adapter ->
            FocusLink.focus_link(
                mContext as Activity,
                data.arc_action,
                data.arc_action_id,
                data.arc_action_text
            )
        }

        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = adapter
        adapter.setNewData(spaceLists)

        // Both branches set the visibility, so a reused row never keeps the state from an earlier
        // bind.
        if (spaceLists.isEmpty()) {
            recyclerView.gone()
        } else {
            recyclerView.show()
        }

        super.onBindViewHolder(baseViewHolder, i)
    }

    /**
     * Exposes the container layout resource without needing an instance.
     */
    companion object {
        private val listLayoutRes = R.layout.item_school_space_info_news_list
        fun getLayoutRes() = listLayoutRes
    }
}
