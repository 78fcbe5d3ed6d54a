/*
 * Shows a paged list of items fetched for the logged-in uid and the type passed in the intent,
 * with the page title taken from the response. Refresh, retry and load-more set page and
 * clearOnLoad, and then loadTeachers sends the shared request map through the presenter.
 * showOrgShow either replaces or appends the results, adjusts the grid's columns and updates the
 * refresh layout. Tapping an item passes its action fields to FocusLink.
 */
package com.module.user_space.ui.activity

import android.support.v7.widget.GridLayoutManager
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.mivilia.R
import com.mivilia.focuslink.FocusLink
import com.mivilia.tool.SharedPreferencesUtils
import com.module.user_space.adapter.OrgTeacherGoodListAdapter
import com.module.user_space.model.AreaDatas
import com.module.user_space.model.OrgShowRsp
import com.module.user_space.model.OrgShows
import app.userspace.presenter.VipOrgPresenter
import user.space.view.OrgGoodTeacherView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_org_good_teacher.*

class OrgGoodTeacherActivity : RootActivity<OrgGoodTeacherView, VipOrgPresenter>(),
    OrgGoodTeacherView, OnRefreshLoadMoreListener {
    private lateinit var gridLayoutManager: GridLayoutManager
    private var areaDatas: MutableList<AreaDatas>? = null
    private lateinit var teacherAdapter: OrgTeacherGoodListAdapter
    private val shows = mutableListOf<OrgShows>()
    private var teacherType = ""
    // When true, the next showOrgShow replaces the list; only onLoadMore sets it to false, so its
    // results are appended.
    private var clearOnLoad = true
    private var page = 1

    private var requestParams = mutableMapOf<String, String>()

    override fun attachLayoutRes(): Int {
        return R.layout.activity_org_good_teacher
    }

    override fun createPresenter(): VipOrgPresenter {
        return VipOrgPresenter()
    }

    override fun initViews() {
        hideSoftKeyBoard()
        defaultImmersionBar()
        // A missing type extra is sent as an empty string.
        teacherType = intent?.getStringExtra("type") ?: ""
        initView()
        setRefreshListener()
        loadTeachers(true)
        initTitleBarListener(titleBar)
    }

    // showLoading is true only for the first load and for retry; the pull gestures pass false.
    private fun loadTeachers(showLoading: Boolean) {
        requestParams.put("uid", SharedPreferencesUtils.getLoginUid())
        requestParams.put("type", teacherType)
        requestParams.put("page", page.toString())
        presenter.fetchOrgShow(showLoading, requestParams)
    }

    private fun initView() {
        gridLayoutManager = GridLayoutManager(this, 1)
        teacherAdapter = OrgTeacherGoodListAdapter(R.layout.item_goot_teacher_lsits, shows)
        teacherAdapter.setEmptyView(mEmptyView)
        rvList.adapter = teacherAdapter
        rvList.layoutManager = gridLayoutManager
        teacherAdapter.setOnItemClickListener { adapter, view, position ->
            FocusLink.focus_link(
                this,
                shows[position].space_action,
                shows[position].space_action_id,
                shows[position].space_action_text
            )
        }
    }

    private fun setRefreshListener() {
        srlRefresh.setOnRefreshLoadMoreListener(this)
    }

    override fun showOrgShow(rsp: OrgShowRsp) {
        super.showOrgShow(rsp)
        titleBar.setTitle(rsp.page_title ?: "")
        rsp.area_data?.let {
            // Kept as a mutable copy; a response without area_data leaves the previous value in
            // place.
            areaDatas = it.toMutableList()
        }
        if (clearOnLoad)
            shows.clear()
        rsp.list_data?.let {
            shows.addAll(it)
        }
        // the empty view takes the full width, the teachers are shown two per row
        if (shows.isEmpty()) {
            gridLayoutManager.setSpanCount(1)
        } else {
            gridLayoutManager.setSpanCount(2)
        }
        teacherAdapter.notifyDataSetChanged()
        srlRefresh.finishRefresh()
        srlRefresh.finishLoadMore()
        // Checks this response's list, not the accumulated one: if page 3 returns nothing, the
        // earlier items stay and load-more is disabled.
        if (rsp.list_data.isNullOrEmpty()) {
            srlRefresh.finishLoadMoreWithNoMoreData()
        } else {
            srlRefresh.resetNoMoreData()
        }
    }

    override fun onRetry() {
        super.onRetry()
        page = 1
        clearOnLoad = true
        loadTeachers(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        // Incremented before the request, for example from 2 to 3, and results are appended
        // because clearOnLoad is false.
        page++
        clearOnLoad = false
        loadTeachers(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        page = 1
        clearOnLoad = true
        loadTeachers(false)
    }

}
