/*
 * Shows results split into one tab per group returned by the server, each tab backed by a
 * JifensaiCardListNewFragment built with that group's key. initViews asks UserSpacePresenter2 for
 * the list, using the uid from the intent, and showJiFenSaiList builds the tabs and opens the
 * user's own group. The rank and score header is filled from two directions: fragments push their
 * data through onHeadData, and tab selection pulls it with getUserData. Both feed bindUserData.
 * firstLoad and userGroup limit the early pushes so the header first shows the user's group.
 */
package com.module.user_space.ui.activity

import android.support.v4.app.Fragment
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.userspace.presenter.UserSpacePresenter2
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.mivilia.R
import com.mivilia.tool.stringTool
import com.flyco.tablayout.SegmentTabLayout
import com.module.user_space.model.AthletesListRsp
import com.module.user_space.model.CardDetailRsp
import com.module.user_space.model.EventCardListRsp
import com.module.user_space.model.JiFenSaiListRsp
import com.module.user_space.model.OrgUserSpaceRsp
import com.module.user_space.model.SpaceUserDataRsp
import com.module.user_space.model.TabItemBeanBean
import com.module.user_space.model.UserDataJIfen
import com.module.user_space.ui.fragment.JifensaiCardListNewFragment
import user.space.view.UserSpaceView
import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * 积分赛查询
 */
class JifensaiCardListNewActivity : RootActivity<UserSpaceView, UserSpacePresenter2>(),
    UserSpaceView,JifensaiCardListNewFragment.onHeadDataListener
{

    companion object {

    }


    // tabItems and fragments are filled together in showJiFenSaiList, so each index refers to the
    // same group in both.
    private val tabItems = ArrayList<TabItemBeanBean>()
    private val fragments = ArrayList<Fragment>()
    private var tabIndex:Int = 0

    private var firstLoad = true //标志第一次加载 第一次根据用户选择组显示
    private var userGroup = "" //选择组

    private fun initView() {
        // The uid comes from the launching intent, or is an empty string if the intent has none.
        presenter.loadJiFenSaiListPaged(
            true, mutableMapOf(
                "uid" to (this@JifensaiCardListNewActivity
                    .intent?.getStringExtra("uid") ?: ""),
                "no_token" to stringTool.getToken()
            )
        )
    }


    // Hides the header when the data is null or both strings are empty. Otherwise it splits each
    // string on '/', puts the first part in child 1 and the second part in child 0; for example,
    // "3/120" shows "3" in child 1 and "120" in child 0. A missing part leaves the old text in
    // place.
    private fun bindUserData(userData: UserDataJIfen?){
        if (userData == null){
            findViewById<LinearLayout>(R.id.numRoot)?.visibility = View.GONE
        }
        userData?.let {
            if (TextUtils.isEmpty(it.rank_order) && TextUtils.isEmpty(it.rank_score)){
                findViewById<LinearLayout>(R.id.numRoot)?.visibility = View.GONE
            }else {
                findViewById<LinearLayout>(R.id.numRoot)?.visibility = View.VISIBLE
                val orderList = it.rank_order?.split('/')
                val scoreList = it.rank_score?.split('/')
                orderList?.getOrNull(0)?.also {
                    (findViewById<LinearLayout>(R.id.llListLevel).getChildAt(1) as TextView).text = it
                }
                orderList?.getOrNull(1)?.also {
                    (findViewById<LinearLayout>(R.id.llListLevel).getChildAt(0) as TextView).text = it
                }
                scoreList?.getOrNull(0)?.also {
                    (findViewById<LinearLayout>(R.id.llSaishiScore).getChildAt(1) as TextView).text = it
                }
                scoreList?.getOrNull(1)?.also {
                    (findViewById<LinearLayout>(R.id.llSaishiScore).getChildAt(0) as TextView).text = it
                }
            }
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_jifensai_card_list_new
    }

    override fun initViews() {
        initView()
    }

    override fun createPresenter(): UserSpacePresenter2 {
        return UserSpacePresenter2()
    }

    override fun showEventCards(list: List<EventCardListRsp>) {
        super.showEventCards(list)
    }

    override fun showJiFenSaiList(rsp: JiFenSaiListRsp) {
        super.showJiFenSaiList(rsp)
        // With no groups, no tabs or fragments are created and userGroup stays as it was.
        if (rsp.group_data.isNullOrEmpty()){
            return
        }
        //多fragment适配
        val tabNames  = ArrayList<String>()
        userGroup = rsp.user_data?.user_group?:""
        rsp.group_data?.also { groups->
            groups.forEach {
                tabItems.add(it)
                tabNames.add(it.key_name?:"")
                fragments.add(JifensaiCardListNewFragment.newInstance(it.key?:""))
            }
        }

        // The tab names and fragments are passed in the same order, and the fragments are hosted
        // in the vp_page container.
        findViewById<SegmentTabLayout>(R.id.tabLayout).setTabData(tabNames.toTypedArray(),this,R.id.vp_page, fragments)


        findViewById<SegmentTabLayout>(R.id.tabLayout).setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                tabIndex = position
                // The cast holds because every entry in fragments is a
                // JifensaiCardListNewFragment. A fragment that has not loaded may return null,
                // which hides the header.
                bindUserData(
                    (fragments[position] as JifensaiCardListNewFragment).getUserData()
                )
            }

            override fun onTabReselect(position: Int) {}

        })
        // Picks the first tab whose key equals the user's group and falls back to tab 0 when none
        // matches.
        var index = -1
        tabItems.forEachIndexed { i, it ->
            if (index == -1 && it.key == userGroup) {
                index = i
            }
        }

        if (index != -1) {
            findViewById<SegmentTabLayout>(R.id.tabLayout).setCurrentTab(index)
        } else {
            findViewById<SegmentTabLayout>(R.id.tabLayout).setCurrentTab(0)
        }

    }

    override fun showAthletes(rsp: AthletesListRsp) {
        super.showAthletes(rsp)
    }

    override fun showUserSpaceLoading() {
        super.showUserSpaceLoading()
    }

    override fun hideUserSpaceLoading() {
        super.hideUserSpaceLoading()
    }

    override fun refreshUserSpace() {
        super.refreshUserSpace()
    }

    override fun showJiFenSaiEmpty() {
        super.showJiFenSaiEmpty()
    }

    override fun showNetError() {
        super.showNetError()
    }

    override fun showNoMore() {
        super.showNoMore()
    }

    override fun showSpaceUserData(rsp: SpaceUserDataRsp) {
        super.showSpaceUserData(rsp)
    }

    override fun showCardDetail(rsp: CardDetailRsp) {
        super.showCardDetail(rsp)
    }

    override fun onHeadData(userData: UserDataJIfen?, key: String?) {
        // Until the user's group (or any group, when userGroup is empty) has reported, pushes from
        // other fragments are ignored. After that, every push is rendered, whichever tab is
        // showing.
        if (firstLoad){
            if (key == userGroup || userGroup.isEmpty()) {
                firstLoad = false
                bindUserData(userData)
            }
        }else {
            bindUserData(userData)
        }
    }

    override fun showOrgUserSpace(rsp: OrgUserSpaceRsp) {
        super.showOrgUserSpace(rsp)
    }


}
