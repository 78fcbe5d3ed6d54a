/*
 * Shows one user's videos in a paged grid with pull-to-refresh and load-more, plus an edit mode on
 * the logged-in user's own list that selects videos for deletion. initViews registers for events,
 * builds the adapter and requests page 1. The presenter answers through showOrgVideoList or
 * onOrgVideoListUnavailable, and both end the refresh layout's animations. The title bar's right
 * text doubles as the mode flag: 编辑 means browsing and 取消 means selecting, while the bottom button
 * switches between adding and deleting. A posted OrgVideoListRsp event or a successful delete
 * reloads from page 1.
 */
package com.module.user_space.ui.activity

import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.View
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mivilia.R
import com.mivilia.tool.SharedPreferencesUtils
import com.module.user_space.adapter.OrgVideoListAdapter
import com.module.user_space.model.OrgVideoListRsp
import com.module.user_space.model.VideoLists
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.userspace.presenter.UserSpacePresenter
import navigation.openOrgVideoAdd
import user.space.view.OrgAddView
import kotlinx.android.synthetic.main.activity_org_video_list.*
import com.scwang.smartrefresh.layout.api.RefreshLayout
import app.util.VideoPlayerLauncher
import events.EventBusHelper
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrgVideoListActivity : RootActivity<OrgAddView, UserSpacePresenter>(), OrgAddView, OnRefreshLoadMoreListener {
    /**
     * Backs the adapter directly, so it is changed in place and each change is followed by a
     * notify call.
     */
    private val videoList = ArrayList<VideoLists>()
    private lateinit var adapter: OrgVideoListAdapter
    private lateinit var layoutManager: GridLayoutManager
    /**
     * One-based page to request next; onRefresh resets it to 1 and onLoadMore increments it before
     * loading.
     */
    private var pageNo = 1
    /**
     * Request fields shared by the list and delete calls; each call overwrites only the keys it
     * sets, so keys set earlier stay in the map.
     */
    private val params = linkedMapOf<String, String>()
    private var selectedIds = ""

    override fun attachLayoutRes() = R.layout.activity_org_video_list

    override fun initViews() {
        EventBusHelper.register(this)
        defaultImmersionBar()
        initTitleBarListener(titleBar)
        initView()
        loadVideoList()
        bindClickListeners()
        // Edit controls appear only when the uid extra belongs to the logged-in user; with no uid
        // extra neither branch runs and the layout defaults stay.
        intent?.getStringExtra("uid")?.let {
            if (SharedPreferencesUtils.isMe(it)) {
                titleBar.setRightTitle("编辑")
                btNext.visibility = View.VISIBLE
            } else {
                titleBar.setRightTitle("")
                btNext.visibility = View.GONE
            }
        }
    }

    override fun createPresenter() = UserSpacePresenter()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(rsp: OrgVideoListRsp) {
        onRefresh(srlRefresh)
    }

    private fun initView() {
        srlRefresh.setOnRefreshLoadMoreListener(this)
        layoutManager = GridLayoutManager(this, 1)
        adapter = OrgVideoListAdapter(R.layout.item_org_video_list, videoList)
        rvList.adapter = adapter
        rvList.layoutManager = layoutManager
        adapter.setEmptyView(mEmptyView)
    }

    private fun loadVideoList() {
        // Without a uid extra no request is made, so the refresh layout is never told to finish.
        intent?.getStringExtra("uid")?.let {
            params["page"] = pageNo.toString()
            params["page_size"] = "10"
            params["uid"] = it
            presenter.loadOrgVideoList(true, params)
        }
    }

    private fun bindClickListeners() {
        btNext.setOnClickListener { onBottomButtonClick(it) }
        adapter.setOnItemClickListener { quickAdapter, v, i -> onListItemClick(quickAdapter, v, i) }
    }

    private fun onBottomButtonClick(v: View) {
        if (TextUtils.equals("删除", btNext.text.toString())) {
            // Each selected id gets a leading comma, and the leading comma is trimmed afterwards:
            // ids 3 and 7 give ",3,7" and then "3,7".
            selectedIds = ""
            videoList.forEach {
                if (it.isSelect) {
                    selectedIds += ",${it.video_id}"
                }
            }
            if (TextUtils.isEmpty(selectedIds.trim(','))) {
                toast("请先选择")
                return
            }
            // The delete request is sent under the logged-in uid, replacing the listed user's uid
            // in the shared map.
            params["uid"] = SharedPreferencesUtils.getLoginUid()
            params["video_id"] = selectedIds.trim(',')
            presenter.loadOrgSummary(true, params)
        } else {
            openOrgVideoAdd("0")
        }
    }

    private fun onListItemClick(quickAdapter: BaseQuickAdapter<*, *>, v: View, i: Int) {
        // An empty right title means a visitor is viewing the list, so a click plays the video as
        // in browse mode; only 取消 makes a click toggle selection.
        if (TextUtils.equals(titleBar.rightTitle, "编辑") || TextUtils.isEmpty(titleBar.rightTitle)) {
            videoList[i].let {
                VideoPlayerLauncher.openVideoUrl(this, it.video_file ?: "")
            }
        } else {
            // in edit mode a click toggles the item's selection
            videoList[i].let {
                it.isSelect = !it.isSelect
                adapter.notifyItemChanged(i)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        pageNo = 1
        loadVideoList()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        pageNo++
        loadVideoList()
    }

    override fun onRetry() {
        super.onRetry()
        loadVideoList()
    }

    override fun onDeleteVideoSuccess() {
        super.onDeleteVideoSuccess()
        onRefresh(srlRefresh)
    }

    /**
     * Marks no more data, so load-more stays off until a later non-empty page resets it.
     */
    override fun onOrgVideoListUnavailable() {
        super.onOrgVideoListUnavailable()
        srlRefresh.finishRefresh()
        srlRefresh.finishLoadMore()
        srlRefresh.finishLoadMoreWithNoMoreData()
    }

    override fun showOrgVideoList(rsp: OrgVideoListRsp) {
        super.showOrgVideoList(rsp)
        srlRefresh.finishRefresh()
        srlRefresh.finishLoadMore()
        // An empty page, such as page 3 when only two pages exist, turns load-more off; any
        // non-empty page turns it back on.
        val noData = rsp.list.isNullOrEmpty()
        if (noData) {
            srlRefresh.finishLoadMoreWithNoMoreData()
        } else {
            srlRefresh.resetNoMoreData()
        }
        // Page 1 replaces the list and later pages append to it, so a refresh after load-more
        // drops the extra pages.
        if (pageNo == 1) {
            videoList.clear()
        }
        rsp.list?.let { videoList.addAll(it) }
        // One column while the list is empty, two once any video is present.
        if (videoList.isEmpty()) {
            layoutManager.spanCount = 1
        } else {
            layoutManager.spanCount = 2
        }
        adapter.notifyDataSetChanged()
    }

    override fun onRightViewClick(v: View?) {
        super.onRightViewClick(v)
        // Selection mode shows 取消 and a delete button; leaving it restores 编辑 and the add button.
        // The isSelect flags on items are not cleared in either case.
        if (TextUtils.equals(titleBar.rightTitle, "编辑")) {
            adapter.setSelectMode(true)
            adapter.notifyDataSetChanged()
            titleBar.setRightTitle("取消")
            btNext.text = "删除"
        } else {
            adapter.setSelectMode(false)
            adapter.notifyDataSetChanged()
            titleBar.setRightTitle("编辑")
            btNext.text = "添加视频"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initViews, so the bus stops delivering to a destroyed
        // activity.
        EventBusHelper.unregister(this)
    }

    companion object
}
