/*
 * Binds one container row whose vertical RecyclerView lists every news entry in mListInfo through
 * a data-binding adapter. Each entry shows its time, title, picture, share count and comment
 * count, and the last entry drops its divider. Tapping an entry forwards its arc_action fields to
 * FocusLink. The list is kept in mListInfo and not handed to the base class, which receives 1
 * instead.
 */
package com.module.user_space.adapter

import android.app.Activity
import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.alibaba.android.vlayout.LayoutHelper
import com.mivilia.R
import com.mivilia.databinding.ItemOrgSpaceRealTimeInfoListBinding
import com.mivilia.focuslink.FocusLink
import com.h.appointment.adapter.SimpDataBindingAdapter
import com.h.appointment.coach.gone
import com.h.appointment.coach.show
import com.module.user_space.model.SpaceLists
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder
import com.h.appointment.ImgUrl

class OrgSpaceRealTimeInfoAdapter(context: Context, layoutHelper: LayoutHelper, layoutId: Int, val mListInfo: MutableList<SpaceLists>)
    : BaseDelegeteAdapter<SpaceLists>(context, layoutHelper, layoutId, 1) {

    companion object {
        private val itemLayoutRes: Int = R.layout.item_org_space_real_time_info_list_root

        /**
         * 获取布局id
         */
        fun getLayoutId(): Int {
            return itemLayoutRes
        }
    }


    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, position: Int) {


        val rvRealTime = baseViewHolder.getView<RecyclerView>(R.id.rvRealTime)


        // Inside this lambda, position is the entry's index in the inner list, not the outer row
        // position. Every null text field falls back to an empty string.
        val mAdapter = SimpDataBindingAdapter<SpaceLists, ItemOrgSpaceRealTimeInfoListBinding>(R.layout.item_org_space_real_time_info_list, { binding, bean, position, adapter ->

            binding.apply {
                tvTime.text = bean.arc_addtime ?: ""
                tvName.text = bean.arc_name ?: ""
                ivPic.ImgUrl(bean.arc_pic ?: "")

                tvShare.text = bean.share_total ?: ""
                tvMessage.text = bean.comment_num ?: ""

                // Comparing against mListInfo.lastIndex works because the same list is handed to
                // the adapter below. With 3 entries lastIndex is 2, so entries 0 and 1 keep the
                // line and entry 2 hides it.
                val lastIndex = mListInfo.lastIndex

                // the last item hides its divider
                if (position == lastIndex) {
                    line.gone()
                } else {
                    line.show()
                }
            }
        }).setClickLin { clickView, bean, position ->
            mContext.apply {
                FocusLink.focus_link(this as Activity, bean.arc_action, bean.arc_action_id, bean.arc_action_text)
            }
        }

        rvRealTime.layoutManager = LinearLayoutManager(mContext)

        rvRealTime.adapter = mAdapter



        mAdapter.setNewData(mListInfo)


        // An empty list hides the whole inner RecyclerView. The else branch shows it again, which
        // a reused row needs after an earlier empty bind.
        if (mListInfo.isNullOrEmpty()) {
            rvRealTime.gone()
        } else {
            rvRealTime.show()
        }
        super.onBindViewHolder(baseViewHolder, position)
    }


}
