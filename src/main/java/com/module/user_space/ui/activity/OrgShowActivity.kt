/*
 * Shows a paged, filterable grid of entries fetched through VipOrgPresenter and opens an entry's
 * action when it is tapped. Filters are the "type" intent extra, the trimmed search text and an
 * area chosen from a picker. Each filter change, pull-to-refresh and retry sets page to 1 and
 * calls requestList, while load-more increments page first. The presenter answers through
 * showOrgShow, which either replaces or extends showList depending on page. initView must run
 * before the first response, because showOrgShow uses the lateinit adapter and layout manager it
 * creates.
 */
package com.module.user_space.ui.activity

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.lornenex.baselib.widget.bar.TitleBar
import com.lornenex.baselib.widget.statebutton.StateButton
import com.mivilia.R
import com.mivilia.focuslink.FocusLink
import com.mivilia.tool.SharedPreferencesUtils
import com.module.user_space.adapter.OrgShowListAdapter
import com.module.user_space.model.AreaDatas
import com.module.user_space.model.OrgShowRsp
import com.module.user_space.model.OrgShows
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import user.space.view.OrgGoodTeacherView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.scwang.smartrefresh.layout.api.RefreshLayout
import app.userspace.presenter.VipOrgPresenter
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class OrgShowActivity : RootActivity<OrgGoodTeacherView, VipOrgPresenter>(),
        OrgGoodTeacherView, OnRefreshLoadMoreListener {


    /**
     * Created in initView; showOrgShow touches it, so an earlier response would throw on the
     * uninitialised property.
     */
    private lateinit var mOrgShowListAdapter: OrgShowListAdapter
    private lateinit var mGridLayoutManager: GridLayoutManager
    /**
     * Handed to the adapter at construction; showOrgShow mutates it in place and then calls
     * notifyDataSetChanged.
     */
    private val showList = mutableListOf<OrgShows>()
    /**
     * Null until a response carries area_data, so taps on the area button do nothing before then.
     */
    private var areaList: List<AreaDatas>? = null
    /**
     * One map reused for every request; all five keys are rewritten on each call, so no stale
     * value survives.
     */
    private val requestParams = mutableMapOf<String, String>()
    private var type = ""
    /**
     * Empty until an area is picked, so the first requests send an empty area.
     */
    private var area = ""
    /**
     * Page 1 means the response replaces the list; any higher page appends to it.
     */
    private var page = 1


    private fun initView() {
        mGridLayoutManager = GridLayoutManager(this, 1)
        mOrgShowListAdapter = OrgShowListAdapter(R.layout.item_org_show, showList)
        mOrgShowListAdapter.setEmptyView(mEmptyView)
        findViewById<RecyclerView>(R.id.rvList).run {
            adapter = mOrgShowListAdapter
            layoutManager = this@OrgShowActivity.mGridLayoutManager
        }
        // The position indexes showList directly, so it relies on the adapter showing that list
        // unchanged.
        mOrgShowListAdapter.setOnItemClickListener { adapter, view, position ->
            FocusLink.focus_link(this, showList[position].space_action, showList[position].space_action_id,
                    showList[position].space_action_text)
        }
    }


    private fun requestList(showLoading: Boolean) {
        val uid: String = SharedPreferencesUtils.getLoginUid()
        requestParams["uid"] = uid
        requestParams["type"] = type
        // Read at request time, so text typed without pressing search still applies to the next
        // refresh or load-more.
        requestParams["realname"] = findViewById<EditText>(R.id.etSearchText).text.toString().trim()
        requestParams["area"] = area
        requestParams["page"] = page.toString()
        presenter.fetchRecommendedCoaches(showLoading, requestParams)
    }

    private fun initListeners() {
        findViewById<SmartRefreshLayout>(R.id.srlRefresh).setOnRefreshLoadMoreListener(this)
        findViewById<StateButton>(R.id.btArea).run {
            setOnClickListener {
                areaList?.also {
                    showAreaPicker(it)
                }
            }
        }
        findViewById<StateButton>(R.id.btNext).run {
            setOnClickListener {
                page = 1
                this@OrgShowActivity.requestList(true)
            }
        }
        findViewById<EditText>(R.id.etSearchText).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard is hidden only when the editor view is non-null, but the search
                    // runs either way.
                    v?.also { hideSoftKeyBoard() }
                    page = 1
                    this@OrgShowActivity.requestList(true)
                    // Returning true consumes the search action; other actions fall through to
                    // default handling.
                    return true
                }
                return false
            }
        })
    }


    private fun showAreaPicker(list: List<AreaDatas>) {
        OptionsPickerBuilder(this) { options1, option2, options3, v ->
            findViewById<Button>(R.id.btArea).text = list[options1].name ?: ""
            area = list[options1].name ?: ""
            page = 1
            requestList(true)
        }.setSubmitText("确认").setCancelText("取消")
                .build<AreaDatas>().apply { setPicker(list);show() }
    }


    override fun showOrgShow(rsp: OrgShowRsp) {
        super.showOrgShow(rsp)
        findViewById<TitleBar>(R.id.titleBar).setTitleText(rsp.page_title ?: "")
        // Only overwritten when present, so a later page without area_data keeps the earlier
        // areas.
        rsp.area_data?.also { areaList = it }
        // For example, refreshing after loading page 3 resets page to 1, so the list is cleared
        // before the new items go in.
        if (page == 1) showList.clear()
        rsp.list_data?.also { showList.addAll(it) }
        val isEmpty = showList.isEmpty()
        // single column so the empty view spans the whole width
        mGridLayoutManager.setSpanCount(if (isEmpty){1}else{2})
        mOrgShowListAdapter.notifyDataSetChanged()
        findViewById<SmartRefreshLayout>(R.id.srlRefresh).run {
            finishRefresh()
            finishLoadMore()
            // Decided on this response alone: if page 2 returns no items, load-more stops, and any
            // non-empty page re-enables it.
            if (rsp.list_data.isNullOrEmpty()) finishLoadMoreWithNoMoreData() else resetNoMoreData()
        }
    }

    override fun attachLayoutRes() = R.layout.activity_org_show

    override fun initViews() {
        hideSoftKeyBoard()
        defaultImmersionBar()
        type = intent?.getStringExtra("type") ?: ""
        initView()
        initListeners()
        // First fetch runs after the listeners are wired and uses an empty search text.
        requestList(true)
        initTitleBarListener(findViewById<TitleBar>(R.id.titleBar))
    }

    override fun createPresenter() = VipOrgPresenter()

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        page = 1
        // Passes false, whereas the button, search, picker and retry paths pass true.
        requestList(false)
    }

    override fun onRetry() {
        super.onRetry()
        page = 1
        requestList(true)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        page += 1
        requestList(false)
    }


}
