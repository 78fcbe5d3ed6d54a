/*
 * Binds one GameRecordItemBean into the item layout and opens a detail screen when the row is
 * tapped. The base holder inflates the layout that getRootView names. onRootViewCreate then looks
 * up each child view once and registers the root for clicks, and onBindViewHolder fills those
 * cached views for every bound position. Null fields show as empty text, and labelled fields keep
 * their prefix even when the value is null.
 */
package com.mivilia.game.record

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.mivilia.R
import com.mivilia.cover.card.HistoryQiuyuanDetailActivityNew
import com.zy.libs.recycler_view.BaseItemViewHolder

class GameRecordItemHolder : BaseItemViewHolder<View, GameRecordItemBean>() {

    private lateinit var iv_logo: ImageView
    private lateinit var tv_title: TextView
    private lateinit var tv_date: TextView
    private lateinit var tv_score: TextView
    private lateinit var tv_mingci: TextView
    private lateinit var tv_jifen: TextView
    private lateinit var tv_name: TextView

    override fun getRootView(): Any = R.layout.item_game_record_holder

    override fun onRootViewCreate(rootView: View, params: MutableMap<String, Any?>?) {
        iv_logo = findView(R.id.iv_logo)
        tv_title = findView(R.id.tv_title)
        tv_date = findView(R.id.tv_date)
        tv_score = findView(R.id.tv_score)
        tv_mingci = findView(R.id.tv_mingci)
        tv_jifen = findView(R.id.tv_jifen)
        tv_name = findView(R.id.tv_name)

        // Registering the root here is what sends row taps to onClickView, with the root as
        // clickView.
        bindClick(rootView)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        rootView: View,
        entity: GameRecordItemBean,
        position: Int,
        params: MutableMap<String, Any?>?
    ) {
        // A null logo is passed to Glide as an empty string rather than null, with disk and memory
        // caching both left on.
        Glide.with(rootView.context)
            .load(entity.event_logo ?: "")
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false)
            .into(iv_logo)
        tv_title.text = entity.event_name ?: ""
        tv_date.text = entity.event_time ?: ""
        tv_score.text = "成绩 : ${entity.total_score ?: ""}"
        tv_mingci.text = "名次 : ${entity.rank_num ?: ""}"
        tv_jifen.text = "积分 : ${entity.event_id ?: ""}"
        tv_name.text = entity.field_name ?: ""
    }

    override fun onClickView(
        rootView: View,
        clickView: View,
        entity: GameRecordItemBean,
        position: Int,
        params: MutableMap<String, Any?>?
    ) {
        super.onClickView(rootView, clickView, entity, position, params)
        // Only a tap on the row itself opens the detail screen.
        if (rootView == clickView) {
            rootView.context.run {
                val intent = Intent(this, HistoryQiuyuanDetailActivityNew::class.java)
                // The detail screen gets baofen_id under the "ndid" key, or an empty string when
                // it is absent.
                intent.putExtra("ndid", entity.baofen_id ?: "")
                startActivity(intent)
            }
        }
    }
}
