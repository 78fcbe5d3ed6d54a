/*
 * Binds one ranking row. onRootViewCreate looks up the row's views, makes the name, score and
 * coach views plus the row itself clickable, and loads the three trend icons once.
 * onBindViewHolder then fills those views from a RankLine each time the holder is reused, and
 * onClickView sends taps to FocusLink or to a notice dialog. Because the view fields are lateinit,
 * onRootViewCreate has to run before any bind or click.
 */
package com.mivilia.qingshaonian.viewholders

import android.app.Activity
import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mivilia.R
import com.mivilia.focuslink.FocusLink
import com.mivilia.qingshaonian.RankLine
import com.h.appointment.dp2px2
import com.h.appointment.load
import com.kongzue.dialog.v3.MessageDialog
import com.zy.libs.recycler_view.BaseItemViewHolder
import app.util2.ListUtils

class VHolderRank : BaseItemViewHolder<View, RankLine>() {
    /**
     * Trend icons are loaded once in onRootViewCreate and reused by every bind of this holder.
     */
    private lateinit var dropDrawable: Drawable
    private lateinit var steadyDrawable: Drawable
    private lateinit var riseDrawable: Drawable
    /**
     * Holds one ImageView per jigou_list entry and is emptied and refilled on every bind.
     */
    lateinit var images: LinearLayout
    private lateinit var view_num: TextView
    private lateinit var view_score: TextView
    private lateinit var view_coach: TextView
    private lateinit var view_realname: TextView
    private lateinit var view_country_ico: ImageView
    private lateinit var view_rank: TextView
    private lateinit var view_level: TextView
    private lateinit var view_rank_change: ImageView
    /**
     * 显示弹窗提示框
     */
    private fun showDialogTip(activity: Activity) {

        // Passes an empty string as the cancel label, so the notice carries only the OK label.
        val dialog = MessageDialog.show(activity as AppCompatActivity, "提示", "暂无详细信息", "确定", "")
        dialog.setOnCancelButtonClickListener { _, _ -> false }
        dialog.setOnOkButtonClickListener { _, _ ->
            false
        }
    }
    /**
     * Returns the layout resource id rather than an inflated View.
     */
    override fun getRootView(): Any {
        return R.layout.item_rank

    }
    override fun onBindViewHolder(rootView: View, entity: RankLine, position: Int, payload: Map<String, Any>?) {
        // The holder is recycled, so the previous row's logos are removed first. Otherwise each
        // bind would append more logos.
        images.removeAllViews()
        Log.e("VHolderRank","VHolderRank")
        var jigou_list = entity.jigou_list
        if (jigou_list != null){
            for (jigou in jigou_list) {
                val context = rootView.context
                var imageView = ImageView(context)
                // Each logo is 33dp tall with 5dp on both sides, and its width follows the image.
                imageView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, context.dp2px2(33f).toInt()).also {
                    it.marginStart = context.dp2px2(5f).toInt()
                    it.marginEnd = context.dp2px2(5f).toInt()
                }
                imageView.load(jigou.club_logo ?: "")
                imageView.setOnClickListener {
                    // Navigation happens only when the row's context is an Activity. Otherwise the
                    // tap does nothing.
                    if (context is Activity) {
                        FocusLink.focus_link(context, jigou.jigou_space_action,jigou.jigou_space_action_id,jigou.jigou_space_action_text)
                    }
                }
                images.addView(imageView)
            }
        }

        // Cleared first so a recycled row does not keep showing the previous player's icon.
        view_country_ico.setImageDrawable(null)
        view_country_ico.load(entity.country_ico ?: "")

        view_realname.text = entity.realname ?: ""
        view_rank.text = entity.rank_order ?: ""
        view_level.text = entity.dengji_en ?: ""
        view_score.text = entity.rank_score ?: ""
        view_num.text = entity.event_num ?: ""
        // Falls back to coach_uid when coach_realname is null or empty. For example, a null name
        // with uid "12" shows "12".
        view_coach.text = if(TextUtils.isEmpty(entity.coach_realname ?:"") ) (entity.coach_uid ?: "") else (entity.coach_realname ?: "")
        //排名趋势
        when (ListUtils.parseIntOrDefault(entity.rank_change ?: "", 0)) {
            in Int.MIN_VALUE until 0 -> view_rank_change.setImageDrawable(dropDrawable)
            // rank_change is parsed to an Int, with 0 passed as the default. A negative value such
            // as "-3" shows the drop icon, exactly 0 shows the steady icon, and any positive value
            // shows the rise icon.
            0 -> view_rank_change.setImageDrawable(steadyDrawable)
            else -> view_rank_change.setImageDrawable(riseDrawable)
        }

    }

    override fun onClickView(rootView: View, clickView: View, entity: RankLine, pos: Int, payload: Map<String, Any>?) {
        when {
            // Taps on the row, name or score open the player's space. These views reach this
            // method because of the click bindings made in onRootViewCreate.
            clickView == rootView || clickView == view_realname || clickView == view_score -> {
                // An empty uid or "0" means there is no player page, so the notice dialog is shown
                // instead.
                if (TextUtils.isEmpty(entity.uid)||TextUtils.equals("0",entity.uid)){
                    showDialogTip(activity)
                }else{
                    FocusLink.focus_link(activity,entity.space_action,entity.space_action_id,entity.space_action_text)                }
            }
            clickView == view_coach -> {
                // The coach follows the same rule, checked against coach_uid.
                if (TextUtils.isEmpty(entity.coach_uid)||TextUtils.equals("0",entity.coach_uid)){
                    showDialogTip(activity)
                }else{
                    FocusLink.focus_link(activity,entity.coach_space_action,entity.coach_space_action_id,entity.coach_space_action_text)
                }
            }
        }
    }

    override fun onRootViewCreate(rootView: View, payload: Map<String, Any>?) {
            view_country_ico = findView(R.id.view_country_ico) as ImageView
            view_realname = findViewAndBindClick(R.id.view_realname) as TextView
            images = findView(R.id.lljigouImgs) as LinearLayout
            view_rank = findView(R.id.view_rank) as TextView
            view_level = findView(R.id.view_level) as TextView
            view_score = findViewAndBindClick(R.id.view_score) as TextView
            view_num = findView(R.id.view_num) as TextView
            view_coach = findViewAndBindClick(R.id.view_coach) as TextView
            view_rank_change = findView(R.id.view_rank_change) as ImageView

            // The !! throws if a drawable cannot be resolved. Loading the drawables here lets
            // every bind reuse the same Drawable objects.
            dropDrawable = ContextCompat.getDrawable(activity, R.drawable.icon_xiajiang)!!
            steadyDrawable = ContextCompat.getDrawable(activity, R.drawable.icon_chiping)!!
            riseDrawable = ContextCompat.getDrawable(activity, R.drawable.icon_shangsheng)!!
            // Makes the whole row clickable, so onClickView also receives taps where clickView is
            // rootView.
            bindClick(rootView)
    }

}
