/*
 * Binds the header row of a user space page in a vlayout delegate list. One UserInfo fills the
 * avatar, background, badge, name, birth, city and intro fields. A separate list of membership
 * entries drives a horizontal strip of clickable cards. The public fields infoComplete, spaceTitle
 * and moreVisible are read only while binding, so callers set them before the row is bound or
 * bound again. Taps on the avatar, the scan icon and the more area are registered on the view
 * holder as child clicks.
 */
package com.module.user_space.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.alibaba.android.vlayout.LayoutHelper
import com.mivilia.GlideUtils
import com.mivilia.R
import com.mivilia.focuslink.FocusLink
import com.h.appointment.adapter.SimpDataBindingAdapter
import com.h.appointment.coach.gone
import com.h.appointment.dp2px2
import com.h.appointment.load
import com.module.user_space.model.SpaceLists
import com.module.user_space.model.UserInfo
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import com.zy.libs.recycler_view.BaseViewHolder
import com.h.appointment.databinding.ItemSpaceVipImg2Binding
import com.h.appointment.ImgUrl

class SchooleSpaceTopAdapter(
    context: Context,
    layoutHelper: LayoutHelper,
    layoutId: Int,
    mList: MutableList<UserInfo>,
    private val mvips: MutableList<SpaceLists>,
    private val mvipTitles: MutableList<String>
) : BaseDelegeteAdapter<UserInfo>(context, layoutHelper, layoutId, mList) {

    companion object {
        val itemLayoutId = R.layout.item_school_space_user_top
    }

    /**
     * Picks which of two texts fills tv_no_data_message when the row is bound.
     */
    var infoComplete = false
    var spaceTitle = ""
    /**
     * Controls whether clMore is shown; a change takes effect only on the next bind.
     */
    var moreVisible = false

    override fun onBindViewHolder(baseViewHolder: BaseViewHolder, i: Int) {
        // 会员背景地带图
        if (mvips.isEmpty()) {
            // With no membership entries the whole strip, title included, is hidden.
            baseViewHolder.getView<View>(R.id.clVip).gone()
        } else {
            baseViewHolder.getView<View>(R.id.clVip).visibility = View.VISIBLE

            // Only the first title is used; getOrElse gives empty text when mvipTitles is empty
            // even though mvips is not.
            baseViewHolder.setText2(R.id.tvTitleCl, mvipTitles.getOrElse(0) { "" })
            // A new layout manager and adapter are created on every bind, so the strip reflects
            // mvips as it is at that moment.
            baseViewHolder.getView<RecyclerView>(R.id.rvVip).apply {
                setPadding(mContext.dp2px2(10f).toInt(), 0, mContext.dp2px2(10f).toInt(), 0)
                layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
                adapter =
                    SimpDataBindingAdapter<SpaceLists, ItemSpaceVipImg2Binding>(R.layout.item_space_vip_img2) { binding, item, _, _ ->
                        binding.img.load(item.member_bg ?: "")
                        binding.tvTitle.text = item.member_type_name
                        // parseColor throws on a null or malformed color string, so such a
                        // member_type_name_color falls back to black.
                        binding.tvTitle.setTextColor(runCatching { Color.parseColor(item.member_type_name_color) }.getOrDefault(Color.BLACK))
                        binding.ivLogo.ImgUrl(item.member_logo)

                        binding.img.setOnClickListener {
                            // The cast requires mContext to be an Activity and throws otherwise.
                            FocusLink.focus_link(
                                mContext as Activity,
                                item.action,
                                item.action_id,
                                item.action_text
                            )
                        }
                    }.apply {
                        // toList copies mvips, so later changes to the caller's list reach the
                        // strip only on the next bind.
                        setDatas(mvips.toList())
                    }
            }

        }
        // Loads only for a non-null, non-empty gcct_icon; otherwise tvShowGcct keeps the image it
        // already had.
        mList[i].gcct_icon?.takeIf { it.isNotEmpty() }?.let {
            GlideUtils.loadImageView(
                mContext,
                mList[i].gcct_icon,
                baseViewHolder.getView(R.id.tvShowGcct)
            )
        }
        // Same rule as the badge: an empty or null background_image leaves ivTopBg untouched.
        if (!TextUtils.isEmpty(mList[i].background_image)) {
            GlideUtils.loadImageView(
                mContext,
                mList[i].background_image,
                baseViewHolder.getView(R.id.ivTopBg)
            )
        }
        // infoComplete true selects the first text, false the second.
        baseViewHolder.getView<TextView>(R.id.tv_no_data_message).text = if (infoComplete)
            "完善信息，更具吸引力"
        else
            "信息完善中，感谢您的关注"
        baseViewHolder.setText2(R.id.tvTitle, spaceTitle)
        // Unlike the badge and background, the avatar is always loaded, with an empty string when
        // touxiang_big is null.
        GlideUtils.loadImageView(
            mContext,
            mList[i].touxiang_big ?: "",
            baseViewHolder.getView(R.id.ivOrgPic)
        )
        baseViewHolder.setText2(R.id.tvName, mList[i].realname ?: "")
        baseViewHolder.setText2(R.id.tvCreateTime, mList[i].birth ?: "")
        baseViewHolder.setText2(R.id.tvAddress, mList[i].city ?: "")
        baseViewHolder.setText2(R.id.tvIntero, mList[i].intro ?: "")

        // groupNoData and tvIntero are shown one at a time: an intro of null or "" shows the
        // placeholder group and hides tvIntero, any other intro does the reverse.
        baseViewHolder.getView<View>(R.id.groupNoData).visibility =
            if (mList[i].intro.isNullOrEmpty()) View.VISIBLE else View.GONE
        baseViewHolder.getView<View>(R.id.tvIntero).visibility =
            if (mList[i].intro.isNullOrEmpty()) View.GONE else View.VISIBLE

        baseViewHolder.getView<View>(R.id.clMore).visibility = if (!moreVisible) View.GONE else View.VISIBLE

        baseViewHolder.addChildClickListener(R.id.ivOrgPic)
        baseViewHolder.addChildClickListener(R.id.imgScan)
        baseViewHolder.addChildClickListener(R.id.clMore)

        // The base class binding runs last, after every view above has been set.
        super.onBindViewHolder(baseViewHolder, i)
    }
}
