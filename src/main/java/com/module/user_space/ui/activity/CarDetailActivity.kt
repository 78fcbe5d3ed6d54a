/*
 * Shows one competition record for a player. loadData reads the fenzhanId and uid extras and asks
 * UserSpacePresenter2 for both a paged list and the card detail with the same request map.
 * showCardDetail fills the header from user_data and the event and round-score fields from
 * rank_data, keeping user_data in userData for the title bar's right button. The other view
 * callbacks only defer to the defaults.
 */
package com.module.user_space.ui.activity

import android.annotation.SuppressLint
import android.view.View
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.mivilia.GlideUtils
import com.mivilia.R
import com.mivilia.focuslink.FocusLink
import com.mivilia.tool.stringTool
import com.module.user_space.model.AthletesListRsp
import com.module.user_space.model.CardDetailRsp
import com.module.user_space.model.EventCardListRsp
import com.module.user_space.model.JiFenSaiListRsp
import com.module.user_space.model.OrgUserSpaceRsp
import com.module.user_space.model.SpaceUserDataRsp
import com.module.user_space.model.UserDataDetail
import user.space.view.UserSpaceView
import kotlinx.android.synthetic.main.activity_car_detail.*
import app.userspace.presenter.UserSpacePresenter2

class CarDetailActivity : RootActivity<UserSpaceView, UserSpacePresenter2>(), UserSpaceView {
    /**
     * Stays null until a card detail response carries user_data. While it is null, the right
     * button does nothing beyond the base handling.
     */
    private var userData: UserDataDetail? = null
    private var fenzhanId: String = ""
    private var uid: String = ""

    /**
     * The extras are read fresh on each call, and a missing extra becomes an empty string. With no
     * intent, nothing is requested and both fields stay empty.
     */
    private fun loadData(showLoadingDialog: Boolean) {
        intent?.let { intent ->
            fenzhanId = intent.getStringExtra("fenzhanId") ?: ""
            uid = intent.getStringExtra("uid") ?: ""

            val map = mutableMapOf<String, String>()
            map["uid"] = uid
            map["no_token"] = stringTool.getToken()
            map["fenzhan_id"] = fenzhanId
            // Both requests share one map, so they go out with the same uid, token and fenzhan_id.
            presenter.loadJiFenSaiListPaged(showLoadingDialog, map)
            presenter.loadCardDetail(showLoadingDialog, map)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showCardDetail(rsp: CardDetailRsp) {
        super.showCardDetail(rsp)
        // A null user_data leaves the header views and userData as they were.
        rsp.user_data?.let {
            userData = it
            // The title falls back to an empty string when realname is null, matching tvName
            // below.
            titleBar.setTitleText(it.realname ?: "")
            GlideUtils.loadImageView(this, it.touxiang, ivHead)
            GlideUtils.loadImageView(this, it.country_ico, ivChina)
            tvName.text = it.realname ?: ""
        }

        // Round scores that are null show as blank text, while the other fields are written as
        // given.
        rsp.rank_data?.let {
            tvDes.text = "所属赛事：${it.event_name}"
            tvEventType.text = it.kind_code_name
            tvEventLevel.text = it.grade_code
            tvEventNormal.text = it.par
            tvPosition.text = "名次：${it.show_rank}"
            tvCount.text = "总杆数：${it.sum_lun}"
            tvResult.text = "比赛成绩：${it.score}"
            tvOne.text = it.score_lun1 ?: ""
            tvTwo.text = it.score_lun2 ?: ""
            tvThree.text = it.score_lun3 ?: ""
            tvFour.text = it.score_lun4 ?: ""
            tvDate.text = "比赛时间：${it.event_time}"
            tvAddress.text = "比赛地点：${it.fenzhan_court}"
        }
    }

    override fun showLoadFailed() {
        super.showLoadFailed()
    }

    override fun showAthletes(rsp: AthletesListRsp) {
        super.showAthletes(rsp)
    }

    override fun showOrgUserSpace(rsp: OrgUserSpaceRsp) {
        super.showOrgUserSpace(rsp)
    }

    override fun showJiFenSaiList(rsp: JiFenSaiListRsp) {
        super.showJiFenSaiList(rsp)
    }

    override fun showEventCards(list: List<EventCardListRsp>) {
        super.showEventCards(list)
    }

    override fun showSpaceUserData(rsp: SpaceUserDataRsp) {
        super.showSpaceUserData(rsp)
    }

    override fun attachLayoutRes(): Int = R.layout.activity_car_detail

    override fun showUserSpaceEmpty() {
        super.showUserSpaceEmpty()
    }

    override fun hideUserSpaceLoading() {
        super.hideUserSpaceLoading()
    }

    override fun createPresenter(): UserSpacePresenter2 = UserSpacePresenter2()

    override fun initViews() {
        initTitleBarListener(titleBar)
        noStatusImmersionBar(false, true)
        loadData(true)
    }

    override fun onRightViewClick(view: View?) {
        super.onRightViewClick(view)
        // Uses the user_data from the last card detail response. Before one arrives, the tap does
        // nothing past the base handling.
        userData?.let {
            FocusLink.focus_link(
                this,
                it.space_action,
                it.space_action_id,
                it.space_action
            )
        }
    }

    override fun showNoNetwork() {
        super.showNoNetwork()
    }

    override fun showServerError() {
        super.showServerError()
    }

    override fun refreshUserSpace() {
        super.refreshUserSpace()
    }

    override fun showTimeout() {
        super.showTimeout()
    }

    companion object

}
