/*
 * Shows one row of an event results list. onRootViewCreate looks up the row's views once.
 * onBindViewHolder fills them from a TeenagersListItemDataBean, and a tap on the row opens
 * CommunityOtherCardDeatilActivity for that entry. The lateinit fields are set only in
 * onRootViewCreate, so it must run before any bind or click.
 */
package com.mivilia.teenagers.career.holders

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.mivilia.R
import com.mivilia.community.CommunityOtherCardDeatilActivity
import com.mivilia.teenagers.career.TeenagersListItemDataBean
import com.zy.libs.recycler_view.BaseItemViewHolder
import android.content.Intent

class TeenagersDataItemHolder : BaseItemViewHolder<View, TeenagersListItemDataBean>() {
    private lateinit var iv_logo: ImageView
    private lateinit var tv_title: TextView
    private lateinit var tv_date: TextView
    private lateinit var tv_score: TextView
    private lateinit var tv_mingci: TextView
    private lateinit var tv_jifen: TextView
    private lateinit var tv_name: TextView
    override fun getRootView(): Any = R.layout.item_teenagers_data_holder
    override fun onRootViewCreate(rootView: View, extras: MutableMap<String, Any>?) {
        iv_logo = findView(R.id.iv_logo)
        tv_title= findView(R.id.tv_title)
        tv_date= findView(R.id.tv_date)
        tv_score= findView(R.id.tv_score)
        tv_mingci= findView(R.id.tv_mingci)
        tv_jifen= findView(R.id.tv_jifen)
        tv_name= findView(R.id.tv_name)
        bindClick(rootView)
    }

    override fun onClickView(rootView: View, clickView: View, entity: TeenagersListItemDataBean, position: Int, extras: MutableMap<String, Any>?) {
        super.onClickView(rootView, clickView, entity, position, extras)
        // Only a tap whose clicked view is the row root itself opens the detail screen. baofen_id
        // is sent as the "ndid" extra, and a null id is sent as an empty string rather than left
        // out.
        if (rootView == clickView) {
            rootView.context.startActivity(Intent(rootView.context, CommunityOtherCardDeatilActivity::class.java).putExtra("ndid", entity.baofen_id.orEmpty()))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(rootView: View, entity: TeenagersListItemDataBean, position: Int, extras: MutableMap<String, Any>?) {
        // Null bean fields go through orEmpty, so they show as blank values after their labels,
        // never as "null". A null logo URL reaches Glide as an empty string.
        Glide.with(rootView.context).load(entity.event_logo.orEmpty()).into(iv_logo)
        // The title joins event_name and group with two spaces, so a null group leaves trailing
        // spaces.
        tv_title.text = "${entity.event_name.orEmpty()}  ${entity.group.orEmpty()}"
        tv_date.text = entity.event_time.orEmpty()
        tv_score.text = "成绩 : ${entity.event_score_total.orEmpty()}杆"
        tv_mingci.text = "名次 : ${entity.rank_num.orEmpty()}"
        tv_jifen.text = "积分 : ${entity.rank_score.orEmpty()}"
        tv_name.text = entity.field_name.orEmpty()
    }
}
