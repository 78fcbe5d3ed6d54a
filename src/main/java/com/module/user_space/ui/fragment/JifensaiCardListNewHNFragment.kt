/*
 * Shows a paged, pull-to-refresh list of HnGroupBeanBean items for one event group, loaded through
 * UserSpacePresenter2.loadJiFenSaiList. lazyLoad reads the user id from the activity intent,
 * builds the adapter and requests page 1. Results arrive in showJiFenSaiList, which replaces or
 * appends to the shared dataList depending on isFirstPage. showJiFenSaiEmpty rolls the page
 * counter back after an empty load-more. The host activity must implement the empty
 * onHeadDataListener interface, though no data is passed to it.
 */
package com.module.user_space.ui.fragment

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import app.userspace.presenter.UserSpacePresenter2
import com.lornenex.baselib.mvp.fragment.BaseLazyFragment
import com.mivilia.R
import com.mivilia.tool.stringTool
import com.module.user_space.adapter.JifensaiCardListNewHNAdapter
import com.module.user_space.model.HnGroupBeanBean
import com.module.user_space.model.JiFenSaiListRsp
import kotlinx.android.synthetic.main.fragment_jifensai_card_list_new.*
import user.space.view.UserSpaceView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class JifensaiCardListNewHNFragment : BaseLazyFragment<UserSpaceView, UserSpacePresenter2>(),
    UserSpaceView, OnRefreshLoadMoreListener {
    private var listener: onHeadDataListener? = null
    private var userId = "" // 页面用户id
    private var group = "" // Tab-type


    /**
     * Page number sent with each request: 1 after refresh, raised by onLoadMore, lowered by
     * showJiFenSaiEmpty.
     */
    private var page = 1

    // 是否为第一页
    private var isFirstPage = true
    private lateinit var mJifensaiCardListNewAdapter: JifensaiCardListNewHNAdapter
    /**
     * Backing list handed to the adapter, so it is edited in place and then notifyDataSetChanged
     * is called.
     */
    private val dataList = mutableListOf<HnGroupBeanBean>()

    companion object {
        // The tab type is stored under "type" and sent by loadData as event_group.
        fun newInstance(type: String): JifensaiCardListNewHNFragment {
            return JifensaiCardListNewHNFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                }
            }
        }
    }

    /**
     * 构建数据
     */
    override fun lazyLoad() {
        super.lazyLoad()
        // Order matters: userId must be set before loadData, and the lateinit adapter must exist
        // before any result reaches showJiFenSaiList.
        initData()
        setupList()
        loadData(true)
    }

    private fun initData() {
        activity?.intent?.let {
            userId = it.getStringExtra("uid") ?: ""
        }
    }

    /**
     * 设置列表
     */
    private fun setupList() {
        srl_refresh.setOnRefreshLoadMoreListener(this)
        mJifensaiCardListNewAdapter = JifensaiCardListNewHNAdapter(R.layout.item_jifensai_list, dataList)
        rv_list.apply {
            adapter = mJifensaiCardListNewAdapter
            layoutManager = LinearLayoutManager(activity)
        }
        mJifensaiCardListNewAdapter.setOnItemClickListener { adapter, view, position ->
        }
    }

    /**
     * 加载积分赛列表
     */
    private fun loadData(showNodeTips: Boolean) {
        // The group is sent under the key event_group; showNodeTips is true only for the first
        // lazy load.
        group = arguments?.getString("type") ?: ""
        val params = mutableMapOf<String, String>()
        params["uid"] = userId
        params["event_group"] = group
        params["no_token"] = stringTool.getToken()
        params["page"] = page.toString()
        presenter.loadJiFenSaiList(showNodeTips, params)
    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_jifensai_card_list_new
    }

    override fun initViews() {
    }

    override fun showUserSpaceLoading() {
        super.showUserSpaceLoading()
    }

    override fun showNoMore() {
        super.showNoMore()
    }

    override fun hideUserSpaceLoading() {
        super.hideUserSpaceLoading()
    }

    override fun showUserSpaceEmpty() {
        super.showUserSpaceEmpty()
    }

    override fun showJiFenSaiEmpty() {
        super.showJiFenSaiEmpty()
        // Only a load-more is rolled back: if onLoadMore moved page from 4 to 5 and the answer is
        // empty, page returns to 4.
        if (!isFirstPage && page > 1) {
            page--
        }
        stopRefreshing()
    }

    override fun refreshUserSpace() {
        super.refreshUserSpace()
    }

    override fun showJiFenSaiList(rsp: JiFenSaiListRsp) {
        super.showJiFenSaiList(rsp)
        // On first load or refresh the list is replaced; after a load-more the new page is
        // appended.
        if (isFirstPage){
            dataList.clear()
        }
        rsp.list?.let {
            dataList.addAll(it)
        }
        mJifensaiCardListNewAdapter.notifyDataSetChanged()

        // The end-of-list check reads rsp.list, the same field the items come from.
        if (rsp.list.isNullOrEmpty()) {
            srl_refresh.finishLoadMoreWithNoMoreData()
        } else {
            srl_refresh.resetNoMoreData()
        }
        stopRefreshing()
    }

    private fun stopRefreshing() {
        srl_refresh.finishLoadMore()
        srl_refresh.finishRefresh()
    }


    interface onHeadDataListener {

    }

    /**
     * 构建presenter
     */
    override fun createPresenter() {
        presenter = UserSpacePresenter2()
    }

    /**
     * 将宿主acivity为自己的监听
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // The host activity must implement onHeadDataListener, or this cast throws a
        // ClassCastException.
        listener = context as onHeadDataListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    override fun onRefresh(refreshLayout: RefreshLayout?) {
        // Refresh restarts from page 1 and marks the next result as a first page, so it replaces
        // the list.
        page = 1
        isFirstPage = true
        loadData(false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        // The page number goes up here. A failed load-more steps it back, so the next load-more
        // asks for the same page again.
        isFirstPage = false
        page++
        loadData(false)
    }

}
