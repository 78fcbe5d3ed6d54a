/*
 * Shows a paged list of student entries that the user can search by name and filter by area,
 * loaded through `presenter.fetchEnrollmentNews` and handed back in `showOrgShow`. `initViews`
 * reads the "type" extra, sets up the list and listeners, then asks for page 1. Each request
 * rebuilds the shared `requestParams` from the current type, search text, area and page. Search,
 * area choice, the next button, pull-to-refresh and retry all restart at page 1, while load-more
 * asks for the page after `loadedPage`. A page-1 response replaces the rows, later pages are
 * appended, and any area list in the response is kept for the picker.
 */
package com.module.user_space.ui.activity

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.lornenex.baselib.widget.bar.TitleBar
import com.lornenex.baselib.widget.statebutton.StateButton
import com.mivilia.R
import com.mivilia.focuslink.FocusLink
import com.mivilia.tool.SharedPreferencesUtils
import com.module.user_space.adapter.OrgStudentInfoListAdapter
import com.module.user_space.model.AreaDatas
import com.module.user_space.model.OrgShowRsp
import com.module.user_space.model.OrgShows
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import app.userspace.presenter.VipOrgPresenter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import user.space.view.OrgGoodTeacherView

/**
 * 学员信息
 * */
class OrgStudentInfoActivity : RootActivity<OrgGoodTeacherView, VipOrgPresenter>(),
    OrgGoodTeacherView, OnRefreshLoadMoreListener {

    /**
     * One column, so the grid lays out as a plain vertical list.
     */
    private lateinit var mGridLayoutManager: GridLayoutManager
    private lateinit var mOrgStudentInfoListAdapter: OrgStudentInfoListAdapter
    /**
     * Shared with the adapter: `showOrgShow` changes it and then notifies, and the click handler
     * indexes into it by position.
     */
    private val showList = mutableListOf<OrgShows>()

    /**
     * Taken from the "type" extra, or empty when it is missing, and sent with every request.
     */
    private var type = ""
    /**
     * One map is reused, and each request overwrites all five of its keys.
     */
    private var requestParams = mutableMapOf<String, String>()
    /**
     * Stays null until a response carries area_data, so the area button does nothing before that.
     */
    private var areaList: MutableList<AreaDatas>? = null
    private var area = ""
    /**
     * Page to ask for next. It is set before the request goes out, so it runs ahead of
     * `loadedPage` while a request is pending.
     */
    private var page = 1
    private var loadedPage = 1


    private fun initView() {
        mGridLayoutManager = GridLayoutManager(this, 1)
        mOrgStudentInfoListAdapter = OrgStudentInfoListAdapter(R.layout.item_edu_show_student_info_list, showList)
        mOrgStudentInfoListAdapter.setEmptyView(mEmptyView)
        findViewById<RecyclerView>(R.id.rvList).run {
            adapter = mOrgStudentInfoListAdapter
            layoutManager = mGridLayoutManager
        }

        // Opening an entry passes its action, action id and action text to `FocusLink`.
        mOrgStudentInfoListAdapter.setOnItemClickListener { _, _, i ->
            FocusLink.focus_link(this, showList[i].space_action, showList[i].space_action_id, showList[i].space_action_text)
        }
    }

    private fun requestData(showLoading: Boolean) {
        // The search text is read when the request is sent, so text typed without pressing search
        // still filters refreshes and further pages.
        requestParams["uid"] = SharedPreferencesUtils.getLoginUid()
        requestParams["type"] = type
        requestParams["realname"] = findViewById<EditText>(R.id.etSearchText).text.toString().trim()
        requestParams["area"] = area
        requestParams["page"] = page.toString()
        // Callers pass false for pull-to-refresh and load-more, where the refresh layout already
        // shows progress.
        presenter.fetchEnrollmentNews(showLoading, requestParams)
    }

    private fun initListeners() {
        findViewById<SmartRefreshLayout>(R.id.srlRefresh).setOnRefreshLoadMoreListener(this)
        findViewById<StateButton>(R.id.btArea).setOnClickListener {
            areaList?.let { it1 -> showAreaPicker(it1) }
        }
        findViewById<StateButton>(R.id.btNext).setOnClickListener {
            // Starting again at page 1 makes `showOrgShow` clear the old rows.
            page = 1
            requestData(true)
        }

        findViewById<EditText>(R.id.etSearchText).setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (v != null) {
                    hideSoftKeyBoard()  //隐藏虚拟键盘
                }
                page = 1
                requestData(true)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun showAreaPicker(list: MutableList<AreaDatas>) {
        val pvOptions =
            OptionsPickerBuilder(activity) { options1, _, _, _ ->
                findViewById<StateButton>(R.id.btArea).text = list[options1].name ?: ""
                // The chosen name becomes both the button label and the area filter; a null name
                // becomes empty.
                this.area = list[options1].name ?: ""
                page = 1
                requestData(true)
            }.setSubmitText("确认")
                .setCancelText("取消")
                .build<AreaDatas>()
        pvOptions.setPicker(list)
        pvOptions.show()
    }

    override fun attachLayoutRes(): Int = R.layout.activity_org_show

    override fun initViews() {
        hideSoftKeyBoard()
        defaultImmersionBar()
        type = intent?.getStringExtra("type") ?: ""
        initView()
        initListeners()
        // Runs after `initView`, because the response handler needs the adapter to exist.
        requestData(true)
        initTitleBarListener(findViewById<TitleBar>(R.id.titleBar))
    }


    override fun createPresenter(): VipOrgPresenter = VipOrgPresenter()

    override fun showOrgShow(rsp: OrgShowRsp) {
        super.showOrgShow(rsp)
        findViewById<TitleBar>(R.id.titleBar).setTitleText(rsp.page_title ?: "")
        rsp.area_data?.let { areaList = it.toMutableList() }
        // For example, a page-1 response replaces everything, while a page-3 response is added
        // below the rows already shown.
        if (page == 1) showList.clear()
        loadedPage = page
        rsp.list_data?.let { showList.addAll(it) }
        mOrgStudentInfoListAdapter.notifyDataSetChanged()
        findViewById<SmartRefreshLayout>(R.id.srlRefresh).run {
            finishRefresh()
            finishLoadMore()
            // An empty or missing list_data stops further load-more. A non-empty page turns it
            // back on, for example after a refresh.
            if (rsp.list_data.isNullOrEmpty()) finishLoadMoreWithNoMoreData() else resetNoMoreData()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        page = 1
        requestData(false)
    }

    override fun onRetry() {
        super.onRetry()
        page = 1
        requestData(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        // The next page follows the last page that loaded, so a page that failed is requested
        // again.
        page = loadedPage + 1
        requestData(false)
    }
}
