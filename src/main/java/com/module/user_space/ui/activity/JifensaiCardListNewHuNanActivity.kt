/*
 * Loads a ranking list for the uid passed in the intent and turns each returned group into a tab
 * with its own fragment, showing the selected group's rank and score in two header rows. initViews
 * calls initView, which asks the presenter to load the list. The presenter answers through
 * showJiFenSaiList, which builds the tabs and fragments and wires the tab listener. groupBeans,
 * fragments and the tab titles are filled in the same loop, so index i refers to the same group in
 * each.
 */
package com.module.user_space.ui.activity

import android.support.v4.app.Fragment
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.lornenex.baselib.mvp.activitys.RootActivity
import com.mivilia.R
import com.mivilia.focuslink.FocusLink
import com.mivilia.tool.stringTool
import com.flyco.tablayout.listener.OnTabSelectListener
import com.h.appointment.dp2px2
import com.module.user_space.model.ActionDataBean
import com.module.user_space.model.AthletesListRsp
import com.module.user_space.model.CardDetailRsp
import com.module.user_space.model.EventCardListRsp
import com.module.user_space.model.HnGroupBeanBean
import com.module.user_space.model.JiFenSaiListRsp
import com.module.user_space.model.OrgUserSpaceRsp
import com.module.user_space.model.SpaceUserDataRsp
import com.module.user_space.ui.fragment.JifensaiCardListNewHNFragment

import user.space.view.UserSpaceView

import app.userspace.presenter.UserSpacePresenter2

import kotlinx.android.synthetic.main.activity_jifensai_card_list_new.*

class JifensaiCardListNewHuNanActivity : RootActivity<UserSpaceView, UserSpacePresenter2>(), JifensaiCardListNewHNFragment.onHeadDataListener, UserSpaceView {
    companion object {}

    // Position of the tab the user last picked; starts at 0, matching the first group whose rank
    // and score are shown on load.
    private var selectedTab = 0

    // Group entries from the list response, in tab order.
    private val groupBeans = ArrayList<HnGroupBeanBean>()
    // One fragment per group, at the same index as its tab title.
    private val fragments = ArrayList<Fragment>()

    override fun attachLayoutRes(): Int {
        return R.layout.activity_jifensai_card_list_new
    }

    private var firstLoad = true

    override fun initViews() {
        initView()
        tvjf2.text = "积分赛排名"
    }

    override fun createPresenter(): UserSpacePresenter2 {
        return UserSpacePresenter2()
    }
    private fun initView(){
        var map = mutableMapOf<String,String>()
        // A missing intent or uid extra becomes an empty string, so the map never holds null.
        map["uid"] = intent?.getStringExtra("uid") ?:""
        map["no_token"] = stringTool.getToken()
        // The result comes back through showJiFenSaiList.
        presenter.loadJiFenSaiListFor(true, map)
    }

    private fun launchActionLink(actionData: ActionDataBean, view: View) {
        val activity = activity

        // Null action_id or action_text are passed as empty strings; the clicked view is not used.
        FocusLink.focus_link(activity,actionData.action,actionData.action_id ?:"",actionData.action_text ?:"")
    }

    override fun showCardDetail(rsp: CardDetailRsp) {
        super.showCardDetail(rsp)
    }

    override fun showAthletes(rsp: AthletesListRsp) {
        super.showAthletes(rsp)
    }

    override fun showOrgUserSpace(rsp: OrgUserSpaceRsp) {
        super.showOrgUserSpace(rsp)
    }

    override fun showJiFenSaiList(rsp: JiFenSaiListRsp) {
        super.showJiFenSaiList(rsp)

        // A null or empty list hides numRoot and returns before any tab or fragment is created.
        if (rsp.list.isNullOrEmpty()){
            numRoot.visibility = View.GONE
            return
        }
        // tolog is made visible and clickable only when the response has action_data; otherwise it
        // keeps its layout visibility.
        rsp.action_data?.let {
            tolog.visibility = View.VISIBLE
            tolog.setOnClickListener { v ->
                launchActionLink(it, v)
            }
        }
        val tabs = ArrayList<String>()
        // Each entry adds one title and one fragment keyed by its event_group, keeping tabs,
        // fragments and groupBeans aligned; a null event_group gives an empty title and key.
        rsp?.list?.forEach {
            groupBeans.add(it)
            tabs.add(it.event_group ?: "")
            fragments.add(JifensaiCardListNewHNFragment.newInstance(it.event_group ?:""))
        }
        // a single tab gets a narrow tab bar
        if (tabs.size == 1) {
            val tabBar = findViewById<View>(R.id.tabBar)
            if (tabBar != null) {
                val params = tabBar.getLayoutParams()
                // 60dp is passed through dp2px2 and truncated to an Int for the layout width.
                params.width = this.dp2px2(60f).toInt()
                tabBar.setLayoutParams(params)
            }
        }
        // Titles and fragments are handed over in the same order, hosted in the vp_page container.
        tabLayout.setTabData(tabs.toTypedArray(), this, R.id.vp_page, fragments)
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                selectedTab = position
                // Reads from rsp.list at the tab's position. The first child of each header row
                // must be a TextView, or the cast throws. A null rank or score clears the text.
                val data = rsp.list?.get(position)
                (findViewById<LinearLayout>(R.id.llListLevel).getChildAt(0) as TextView).text = data?.rank ?: ""
                (findViewById<LinearLayout>(R.id.llSaishiScore).getChildAt(0) as TextView).text = data?.score ?: ""
            }

            override fun onTabReselect(position: Int) {}
        })
        // Fills the header for the first group on load, since no selection callback has fired yet.
        val data = rsp?.list?.firstOrNull()
        if (data != null) {
            (findViewById<LinearLayout>(R.id.llListLevel).getChildAt(0) as TextView).text = data.rank
            (findViewById<LinearLayout>(R.id.llSaishiScore).getChildAt(0) as TextView).text = data.score
        }
    }

    override fun showEventCards(list: List<EventCardListRsp>) {
        super.showEventCards(list)
    }

    override fun showSpaceUserData(rsp: SpaceUserDataRsp) {
        super.showSpaceUserData(rsp)
    }
}
