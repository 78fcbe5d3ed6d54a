/*
 * Shows a paged list of courses for the uid passed in the intent, and lets the logged-in owner of
 * that uid switch to an edit mode to select and delete courses or open the add-course screen.
 * Pull-to-refresh and load-more set page and call loadCourseList, which sends the shared request
 * map through the presenter. The presenter answers through the view callbacks below, which update
 * courseList, the adapter and the refresh layout. The title bar's right text also acts as the mode
 * flag: "编辑" means browsing, "取消" means edit mode, and empty means a visitor. A course posted on
 * the event bus also reloads the list from page 1.
 */
package com.module.user_space.ui.activity

import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.View
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.mivilia.R
import com.mivilia.activity.AddCourseActivity
import com.mivilia.teach.NewTeachKechengDetailActivity
import com.mivilia.tool.SharedPreferencesUtils
import com.module.user_space.adapter.OrgCourseListAdapter
import com.module.user_space.model.CourseListRsp
import app.userspace.presenter.UserSpacePresenter
import user.space.view.OrgAddView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import events.EventBusHelper
import kotlinx.android.synthetic.main.activity_org_course_list.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrgCourseListActivity : RootActivity<OrgAddView, UserSpacePresenter>(), OrgAddView, OnRefreshLoadMoreListener {
    companion object {}

    private lateinit var courseListAdapter: OrgCourseListAdapter
    /**
     * Comma-joined kecheng_id values of the selected courses, rebuilt on each delete tap.
     */
    private var selectedIds = ""
    /**
     * One map is reused for every request, so each call overwrites only the keys it sets and keeps
     * the rest from earlier calls.
     */
    private val requestParams = mutableMapOf<String, String>()
    private val courseList = mutableListOf<CourseListRsp>()
    /**
     * One-based page number; onRefresh resets it to 1 and onLoadMore increments it before the
     * request is sent.
     */
    private var page = 1

    override fun attachLayoutRes(): Int {
        return R.layout.activity_org_course_list
    }

    override fun createPresenter(): UserSpacePresenter {
        return UserSpacePresenter()
    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        page = 1
        loadCourseList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        page++
        loadCourseList()
    }

    override fun initViews() {
        EventBusHelper.register(this)
        defaultImmersionBar()
        initTitleBarListener(titleBar)
        // initView must run before loadCourseList and setListeners, because the listeners and the
        // response callbacks both use the lateinit adapter.
        initView()
        loadCourseList()
        setListeners()
        setCourseInfo()
    }

    private fun setCourseInfo() {
        // With no uid extra, the title and button are left unchanged, and loadCourseList sends no
        // request either.
        intent?.getStringExtra("uid")?.let {
            if (SharedPreferencesUtils.isMe(it)) {
                titleBar.setTitle("课程管理")
                titleBar.setRightTitle("编辑")
                btNext.visibility = View.VISIBLE
            } else {
                titleBar.setTitle("课程列表")
                titleBar.setRightTitle("")
                btNext.visibility = View.GONE
            }
        }
    }

    private fun initView() {
        srlRefresh.setOnRefreshLoadMoreListener(this)
        courseListAdapter = OrgCourseListAdapter(R.layout.item_org_course_list, courseList)
        rvList.adapter = courseListAdapter
        rvList.layoutManager = GridLayoutManager(this, 1)
        courseListAdapter.setEmptyView(mEmptyView)
    }

    override fun onRetry() {
        super.onRetry()
        loadCourseList()
    }


    private fun loadCourseList() {
        intent?.getStringExtra("uid")?.let {
            // Page size is fixed at 10; for example, after two load-more pulls the request asks
            // for page 3 of that uid's courses.
            requestParams.put("page", page.toString())
            requestParams.put("page_size", "10")
            requestParams.put("uid", it)
            presenter.loadCourseList(true, requestParams)
        }
    }

    private fun setListeners() {
        btNext.setOnClickListener {
            // The button text carries the mode: onRightViewClick sets "删除" in edit mode, and any
            // other text opens the add screen.
            if (TextUtils.equals("删除", btNext.text.toString())) {
                selectedIds = ""
                // Each selected course adds a leading comma, so ids 4 and 9 give ",4,9", which the
                // trim below turns into "4,9".
                courseList.forEach {
                    if (it.isSelect) {
                        selectedIds += (",${it.kecheng_id}")

                    }
                }
                if (TextUtils.isEmpty(selectedIds.trim(','))) {
                    this.toast("请先选择")
                    return@setOnClickListener
                }
                // The delete request uses the logged-in uid rather than the intent's uid, and it
                // writes into the same shared map as the list requests.
                requestParams.put("uid", SharedPreferencesUtils.getLoginUid())
                requestParams.put("ids", selectedIds.trim(','))
                presenter.loadOrgRecord(true, requestParams)
            } else {
                AddCourseActivity.startAddCourseActivity(this, SharedPreferencesUtils.getLoginUid())
            }
        }

        // outside edit mode a tap opens the course, in edit mode it toggles the selection
        courseListAdapter.setOnItemClickListener { adapter, view, position ->
            if (TextUtils.equals(titleBar.rightTitle, "编辑") || TextUtils.isEmpty(titleBar.rightTitle)) {
                // An empty right title marks a visitor, so visitors can only open courses and
                // never select them.
                val course = courseList[position]
                NewTeachKechengDetailActivity.start(this, course.kecheng_detail_wap_url, course.kecheng_id)
            } else {
                courseList[position].isSelect = !courseList[position].isSelect
                courseListAdapter.notifyItemChanged(position)
            }
        }
    }

    override fun onDeleteCourseSuccess() {
        super.onDeleteCourseSuccess()
        // Goes through onRefresh so page returns to 1 and the list is replaced rather than
        // appended.
        onRefresh(srlRefresh)
    }

    override fun showCourseList(rsp: List<CourseListRsp>) {
        super.showCourseList(rsp)
        srlRefresh.finishRefresh()
        srlRefresh.finishLoadMore()
        // An empty page marks the end; any non-empty page turns load-more back on, even if it
        // holds fewer than 10 courses.
        if (rsp.isEmpty()) {
            srlRefresh.finishLoadMoreWithNoMoreData()
        } else {
            srlRefresh.resetNoMoreData()
        }
        // Page 1 replaces the list, and later pages are appended after what is already shown.
        if (page == 1) {
            courseList.clear()
        }
        courseList.addAll(rsp)
        courseListAdapter.notifyDataSetChanged()
    }

    override fun onCourseListCleared() {
        super.onCourseListCleared()
        courseList.clear()
        courseListAdapter.notifyDataSetChanged()
    }

    override fun onRightViewClick(view: View?) {
        super.onRightViewClick(view)
        if (TextUtils.equals(titleBar.rightTitle, "编辑")) {
            courseListAdapter.setEditMode(true)
            courseListAdapter.notifyDataSetChanged()
            titleBar.setRightTitle("取消")
            btNext.text = "删除"

        } else {
            courseListAdapter.setEditMode(false)
            courseListAdapter.notifyDataSetChanged()
            titleBar.setRightTitle("编辑")
            btNext.text = "添加课程"
        }

    }

    override fun onReloadCourseList() {
        super.onReloadCourseList()
        loadCourseList()
    }

    override fun onCourseListFailure() {
        super.onCourseListFailure()
        srlRefresh.finishRefresh()
        srlRefresh.finishLoadMore()
        // Failure and empty responses both block load-more until a later showCourseList with data
        // calls resetNoMoreData.
        srlRefresh.finishLoadMoreWithNoMoreData()
    }

    override fun onCourseListEmpty() {
        super.onCourseListEmpty()
        srlRefresh.finishRefresh()
        srlRefresh.finishLoadMore()
        srlRefresh.finishLoadMoreWithNoMoreData()
    }

    /**
     * Any CourseListRsp posted to the event bus, whatever its content, reloads the list from page
     * 1 on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun refreshList(rsp: CourseListRsp) {
        onRefresh(srlRefresh)

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

}
