/*
 * Shows a paged, searchable list of athletes that can be filtered by a rank chosen from a popup.
 * Every request goes through loadAthletes, which packs page, realname and rankKey into a parameter
 * map for UserSpacePresenter2. The presenter answers through showAthletes or showAthletesEmpty. A
 * page-1 response replaces the athletes, the rank options and the share data, and later pages
 * append to the athletes. Search, rank selection, pull-to-refresh and retry set page to 1 before
 * loading, while load-more increments it, so page must be set before loadAthletes is called.
 */
package com.module.user_space.ui.activity

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import app.userspace.presenter.UserSpacePresenter2
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.mivilia.R
import com.mivilia.bean.ShareBean
import com.mivilia.focuslink.FocusLink
import com.mivilia.util.ShareUtils
import com.module.user_space.adapter.AthletesListAdapter
import com.module.user_space.adapter.LevelSelectListAdapter
import com.module.user_space.model.AthLetesList
import com.module.user_space.model.AthletesListRsp
import com.module.user_space.model.Rank
import com.module.user_space.model.SignPackage
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.widget.SearchEditText
import user.space.view.UserSpaceView
import kotlinx.android.synthetic.main.activity_athletes_list.*
import popup.PopWindow
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class AthletesListActivity : RootActivity<UserSpaceView, UserSpacePresenter2>(),
    UserSpaceView, OnRefreshLoadMoreListener {

    override fun attachLayoutRes(): Int {
        return R.layout.activity_athletes_list
    }

    /**
     * 1-based page index sent with each request; showAthletes checks page == 1 to decide whether
     * to replace or append.
     */
    private var page: Int = 1
    /**
     * Updated on every text change but reloaded only on search, so a later refresh or load-more
     * also sends text that was typed without pressing search.
     */
    private var realname: String = ""
    /**
     * Stays empty until a rank is picked in the popup, and is sent as it stands.
     */
    private var rankKey: String = ""
    /**
     * Filled only from a page-1 response; while it is null the right title button shares nothing.
     */
    private var signPackage: SignPackage? = null
    /**
     * Backing list shared with mAthletesListAdapter; the click handlers index into it by adapter
     * position, so it must change only together with a notify call.
     */
    private val athletes: MutableList<AthLetesList> = mutableListOf()
    /**
     * Filled from page-1 responses and shown by the popup's LevelSelectListAdapter.
     */
    private val ranks: MutableList<Rank> = mutableListOf()
    private lateinit var mAthletesListAdapter: AthletesListAdapter
    /**
     * Lets showAthletes replace the layout manager only when the column count actually changes.
     */
    private var isGridTwoColumns = false

    override fun initViews() {
        initTitleBarListener(titleBar)
        noStatusImmersionBar(false, false)
        initView()
        loadAthletes(true)
    }

    private fun initView() {
        mAthletesListAdapter = AthletesListAdapter(
            R.layout.item_athletes_list,
            athletes
        )
        mAthletesListAdapter.setEmptyView(mEmptyView)
        rvList.adapter = mAthletesListAdapter
        // Starts with one column; showAthletes switches to two once data arrives.
        rvList.layoutManager = GridLayoutManager(this@AthletesListActivity, 1)
        srlRefresh.setOnRefreshLoadMoreListener(this@AthletesListActivity)
        // A tap on the whole item follows the athlete's own space action through FocusLink.
        mAthletesListAdapter.setOnItemClickListener { _, _, position ->
            var athletes = athletes[position]
            FocusLink.focus_link(
                this@AthletesListActivity,
                athletes.space_action,
                athletes.space_action_id,
                athletes.space_action_text
            )
        }
        // Head image and name open the athlete's space action, while organization logo and name
        // open the jigou_space_action fields; taps on other child ids do nothing.
        mAthletesListAdapter.setOnItemChildClickListener { _, view, position ->
            var athletes: AthLetesList
            when (view.id) {
                R.id.ivHeadImg, R.id.tvName -> {
                    athletes = this@AthletesListActivity.athletes[position]
                    FocusLink.focus_link(
                        this@AthletesListActivity, athletes.space_action, athletes.space_action_id,
                        athletes.space_action_text
                    )
                }
                R.id.ivOrgLogo, R.id.tvOrgName -> {
                    athletes = this@AthletesListActivity.athletes[position]
                    FocusLink.focus_link(
                        this@AthletesListActivity, athletes.jigou_space_action, athletes.jigou_space_action_id,
                        athletes.jigou_space_action_text
                    )
                }
            }

        }



        llPop.setOnClickListener {
            // A fresh popup view and adapter are built on every click, and the adapter reads the
            // shared ranks list, so it always shows the latest page-1 ranks.
            var popView = View.inflate(this@AthletesListActivity, R.layout.dialog_pop_level_select, null)
            var pop = PopWindow.Builder(this@AthletesListActivity)
                .setView(popView)
                .setOutsideTouchable(true)
                .build()
                .showAsDropDown(llPop, 20, 20)

            popView?.run {

                // This rvList is the popup's own RecyclerView looked up in popView, not the
                // activity's list.
                val rv = findViewById<RecyclerView>(R.id.rvList)
                var levelSelectListAdapter =
                    LevelSelectListAdapter(
                        R.layout.item_level_list_select,
                        ranks
                    )
                rv.adapter = levelSelectListAdapter
                rv.layoutManager = LinearLayoutManager(
                    this@AthletesListActivity
                )
                // Picking a rank closes the popup, restarts at page 1, stores the key and label
                // (null becomes an empty string) and reloads with the loading view.
                levelSelectListAdapter.setOnItemClickListener { _, _, position ->
                    if (pop != null) pop?.dismiss()

                    page = 1
                    this@AthletesListActivity.rankKey = ranks[position].key ?: ""
                    tvSelectText.text = ranks[position].value ?: ""
                    loadAthletes(true)
                }
            }

        }

        etSearchText.setOnSearchTextListener(object : SearchEditText.OnSearchTextListener{
            override fun onSearch(content: String) {
                page = 1
                realname = content
                loadAthletes(true)
            }

            // Only records the text; no request is made until onSearch.
            override fun onTextChanged2(text: String) {
                realname = text
            }

        })
    }

    /**
     * Page size is fixed at 20; for example, page 3 with no search and no rank sends page=3,
     * page_size=20, realname= and rank=.
     */
    private fun loadAthletes(isShowLoadingView:Boolean) {
        var params = mutableMapOf<String,String>()
        params.put("page",page.toString())
        params.put("page_size","20")
        params.put("realname",realname)
        params.put("rank",rankKey)
        presenter.loadAthletesList(isShowLoadingView,params)
    }


    override fun createPresenter(): UserSpacePresenter2 {
        return UserSpacePresenter2()
    }

    /**
     * Retry always restarts from the first page.
     */
    override fun onRetry() {
        super.onRetry()
        page = 1
        loadAthletes(true)
    }

    /**
     * Reloads page 1 without the loading view, so showAthletes replaces the list and not appends
     * to it.
     */
    override fun onRefresh(refreshLayout: RefreshLayout?) {
        page = 1
        loadAthletes(false)
    }

    /**
     * Page is incremented before the request, for example from 2 to 3; an empty reply then sets
     * the no-more-data footer in showAthletes.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        page = page + 1
        loadAthletes(false)
    }
    /**
     * Shares only after a page-1 response has supplied signPackage, copying its five fields into a
     * ShareBean.
     */
    override fun onRightViewClick(view: View?) {
        super.onRightViewClick(view)
        signPackage?.let {
            val shareBean = ShareBean()
            shareBean.title = it.title
            shareBean.url = it.url
            shareBean.imgUrl = it.imgUrl
            shareBean.link = it.link
            shareBean.desc = it.desc
            ShareUtils.share(this, shareBean)
        }
    }

    /**
     * Ends both refresh and load-more and marks no more data; the list contents stay unchanged.
     */
    override fun showAthletesEmpty() {
        super.showAthletesEmpty()
        var smartRefreshLayout:SmartRefreshLayout = srlRefresh
        smartRefreshLayout.finishLoadMoreWithNoMoreData()
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.finishRefresh()

    }

    override fun showAthletes(rsp: AthletesListRsp) {
        super.showAthletes(rsp)
        // On page 1 the ranks are cleared even when rsp.rank is null, which leaves the popup
        // empty; later pages touch only the athletes.
        if (page == 1) {
            signPackage = rsp.signPackage
            athletes.clear()
            ranks.clear()
            rsp.rank?.let { ranks.addAll(it) }
        }
        rsp.list?.let { athletes.addAll(it) }

        // two columns once there is data, a single column for the empty view
        if (athletes.size>0){
            // Switches to two columns only on the first non-empty response after a one-column
            // state, avoiding a layout manager swap on every load-more.
            if (isGridTwoColumns == false && athletes.size>0){
                isGridTwoColumns = true
                rvList.layoutManager = GridLayoutManager(activity, 2)
            }
        }else{
            // Clearing the flag lets the next non-empty response switch back to two columns.
            isGridTwoColumns = false
            rvList.layoutManager = GridLayoutManager(activity, 1)
        }


        // A full notify covers both the replace and the append path.
        mAthletesListAdapter.notifyDataSetChanged()

        // A null or empty page counts as the end; for example, page 4 returning no items sets the
        // no-more-data footer, and any non-empty page re-enables load-more.
        val noMoreData = rsp.list.isNullOrEmpty()

        var smartRefreshLayout:SmartRefreshLayout = srlRefresh
        if (noMoreData != true){
            smartRefreshLayout.resetNoMoreData()
        }else{
            smartRefreshLayout.finishLoadMoreWithNoMoreData()
        }
        // Both finish calls run every time because refresh and load-more share this handler.
        smartRefreshLayout.finishLoadMore()
        smartRefreshLayout.finishRefresh()

    }
}
