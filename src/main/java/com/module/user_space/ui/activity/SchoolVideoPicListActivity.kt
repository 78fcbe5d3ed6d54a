/*
 * Shows a paged grid of a user's school pictures and videos, lets the owner add new ones, and lets
 * them select and delete items. Each load sends the shared parameter map to the presenter's
 * loadOrgVideoList. The result comes back through showOrgVideoList, which either replaces or
 * extends videoList depending on the page counter. The title bar's right text doubles as the mode
 * flag: onRightViewClick switches it between view and edit mode, and onItemClick reads it back.
 * Deletions and posted OrgVideoListRsp events both restart loading from page one.
 */
package com.module.user_space.ui.activity

import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.view.View
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mivilia.R
import com.mivilia.bobao.BoBaoBigPhotoActivity
import com.mivilia.tool.SharedPreferencesUtils
import com.module.user_space.adapter.OrgVideoListAdapter
import com.module.user_space.model.OrgVideoListRsp
import com.module.user_space.model.VideoLists
import com.widget.PicsVideosData
import com.widget.startPicsVideoActivity
import user.space.view.OrgAddView
import events.EventBusHelper
import kotlinx.android.synthetic.main.activity_org_video_pic_list.*
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.userspace.presenter.UserSpacePresenter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import navigation.openSchoolPicAdd
import navigation.openOrgVideoAdd

class SchoolVideoPicListActivity : RootActivity<OrgAddView, UserSpacePresenter>(), OrgAddView,
        OnRefreshLoadMoreListener {
    private lateinit var mGridLayoutManager: GridLayoutManager

    private lateinit var mOrgVideoListAdapter: OrgVideoListAdapter
    /**
     * The adapter is given this list by reference, so it must be changed in place and followed by
     * a notify call rather than replaced.
     */
    private val videoList = mutableListOf<VideoLists>()
    /**
     * Keys written by one request stay in the map for later ones; loadVideos rewrites page,
     * is_from_school, page_size and uid on each call.
     */
    private val requestParams = mutableMapOf<String, String>()
    /**
     * Comma-joined ids of the selected items, rebuilt from scratch on each delete press.
     */
    private var selectedVideoIds = ""
    /**
     * One-based page number; 1 means the next response replaces the list, and any higher value
     * appends to it.
     */
    private var page = 1
    override fun attachLayoutRes(): Int {
        return R.layout.activity_org_video_pic_list
    }


    override fun createPresenter(): UserSpacePresenter {
        return UserSpacePresenter()
    }

    override fun initViews() {
        // Registered first so refreshList can receive events; unregistered in onDestroy.
        EventBusHelper.register(this)
        defaultImmersionBar()
        initTitleBarListener(titleBar)
        initView()
        loadVideos()
        initListeners()
        // Without a uid extra, the title and bottom bar keep their layout defaults, and loadVideos
        // sends no request either.
        intent?.getStringExtra("uid")?.let {
            // Only the owner of the space may edit it
            val isMe = SharedPreferencesUtils.isMe(it)
            if (isMe) {
                titleBar.setRightTitle("编辑")
                llView.visibility = View.VISIBLE
            } else {
                titleBar.setRightTitle("")
                llView.visibility = View.GONE
            }
        }
    }

    private fun initView() {
        srlRefresh.setOnRefreshLoadMoreListener(this)
        // Starts with one column so the empty view spans the full width; showOrgVideoList switches
        // to two columns once items exist.
        mGridLayoutManager = GridLayoutManager(this, 1)
        mOrgVideoListAdapter = OrgVideoListAdapter(R.layout.item_org_video_list, videoList)
        rvList.adapter = mOrgVideoListAdapter
        rvList.layoutManager = mGridLayoutManager
        mOrgVideoListAdapter.emptyView = mEmptyView
    }


    override fun onRetry() {
        super.onRetry()
        loadVideos()
    }
    /**
     * Sends nothing when the intent or its uid extra is missing, so the refresh spinner is not
     * finished by a response in that case.
     */
    private fun loadVideos() {

        intent?.let {
            val uid = it.getStringExtra("uid")
            uid?.let {
                requestParams["page"] = "$page"
                requestParams["is_from_school"] = "1"
                requestParams["page_size"] = "10"
                requestParams["uid"] = it
                presenter.loadOrgVideoList(true, requestParams)
            }
        }
    }


    private fun initListeners() {
        btNextPic.setOnClickListener {
            onPicButtonClick(it)
        }
        btNextVideo.setOnClickListener {
            onVideoButtonClick(it)
        }
        mOrgVideoListAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    private fun onPicButtonClick(view: View) {
        // Edit mode is detected from btNextVideo's label, which onRightViewClick sets to the
        // delete text while hiding btNextPic.
        if (TextUtils.equals("删除", btNextVideo.text.toString())) {
            selectedVideoIds = ""
            videoList.forEach {
                if (it.isSelect) {
                    // Each id gets a leading comma, e.g. selected ids 4 and 9 give ",4,9", which
                    // trimStart turns into "4,9".
                    selectedVideoIds = selectedVideoIds + "," + it.video_id
                }
            }
            // With nothing selected, only an empty string remains after trimming, so a toast is
            // shown and no request is sent.
            if (TextUtils.isEmpty(selectedVideoIds.trimStart(','))) {
                toast("请先选择")
                return
            }
            requestParams["uid"] = SharedPreferencesUtils.getLoginUid()
            requestParams["video_id"] = selectedVideoIds.trimStart(',')
            presenter.loadOrgSummary(true, requestParams)
        } else {
            openSchoolPicAdd()
        }
    }

    /**
     * Mirrors onPicButtonClick: in edit mode it sends the selected ids, otherwise it opens the
     * video add screen.
     */
    private fun onVideoButtonClick(view: View) {
        if (TextUtils.equals("删除", btNextVideo.text.toString())) {
            selectedVideoIds = ""
            videoList.forEach {
                if (it.isSelect) {
                    selectedVideoIds = selectedVideoIds + "," + it.video_id
                }
            }
            if (TextUtils.isEmpty(selectedVideoIds.trimStart(','))) {
                toast("请先选择")
                return
            }
            requestParams["uid"] = SharedPreferencesUtils.getLoginUid()
            requestParams["video_id"] = selectedVideoIds.trimStart(',')
            presenter.loadOrgSummary(true, requestParams)
        } else {
            openOrgVideoAdd("1")
        }
    }

    // Outside edit mode a tap opens the picture or video; in edit mode it toggles the selection
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // An empty right title is the non-owner case, so visitors can only open items, never
        // select them.
        if (TextUtils.equals(titleBar.rightTitle, "编辑") || TextUtils.isEmpty(titleBar.rightTitle)) {
            // Items without a video file are treated as pictures and shown by their picture URL in
            // the big photo screen.
            if (TextUtils.isEmpty(videoList[position].video_file))
                startActivity(
                        Intent(
                                this,
                                BoBaoBigPhotoActivity::class.java
                        ).putExtra("pic", videoList[position].video_pic ?: "")
                )
            else
                this.startPicsVideoActivity(arrayListOf(PicsVideosData("", videoList[position].video_file ?: "")), 0)
            return
        }
        videoList[position].isSelect = !videoList[position].isSelect
        mOrgVideoListAdapter.notifyItemChanged(position)
    }

    override fun onRightViewClick(view: View?) {
        super.onRightViewClick(view)
        // Entering edit mode relabels the title to cancel and the video button to delete; any
        // other title text restores view mode and the add labels.
        if (TextUtils.equals(titleBar.rightTitle, "编辑")) {
            mOrgVideoListAdapter.setSelectMode(true)
            mOrgVideoListAdapter.notifyDataSetChanged()
            titleBar.rightTitle = "取消"
            btNextPic.visibility = View.GONE
            btNextVideo.text = "删除"
        } else {
            btNextPic.visibility = View.VISIBLE
            mOrgVideoListAdapter.setSelectMode(false)
            mOrgVideoListAdapter.notifyDataSetChanged()
            titleBar.rightTitle = "编辑"
            btNextVideo.text = "添加视频"
        }

    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        // Resetting to 1 makes showOrgVideoList clear the list before adding the fresh first page.
        page = 1
        loadVideos()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        // The page is incremented before the request, and loadVideos writes the new value into
        // requestParams.
        page++
        loadVideos()
    }

    /**
     * Any posted OrgVideoListRsp serves only as a signal; its contents are ignored, and the list
     * reloads from page one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(rsp: OrgVideoListRsp) {
        onRefresh(srlRefresh)
    }

    override fun onDeleteVideoSuccess() {
        super.onDeleteVideoSuccess()
        onRefresh(srlRefresh)
    }

    override fun onOrgVideoListUnavailable() {
        super.onOrgVideoListUnavailable()
        // Ends both spinners and marks no more data, so load-more stays off until a later
        // non-empty page calls resetNoMoreData.
        srlRefresh.finishRefresh()
        srlRefresh.finishLoadMore()
        srlRefresh.finishLoadMoreWithNoMoreData()
    }


    override fun showOrgVideoList(rsp: OrgVideoListRsp) {
        super.showOrgVideoList(rsp)
        srlRefresh.finishRefresh()
        srlRefresh.finishLoadMore()
        // A missing or empty list marks the end of paging; a non-empty page re-enables load-more.
        val noData = rsp.list == null || rsp.list.isNullOrEmpty()
        if (noData)
            srlRefresh.finishLoadMoreWithNoMoreData()
        else
            srlRefresh.resetNoMoreData()
        if (page == 1) videoList.clear()
        rsp.list?.let {
            videoList.addAll(it)
        }
        // For example, a first page with zero items keeps one column for the empty view, while
        // three items give two columns.
        if (videoList.isEmpty())
            mGridLayoutManager.spanCount = 1
        else
            mGridLayoutManager.spanCount = 2
        mOrgVideoListAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    companion object

}
