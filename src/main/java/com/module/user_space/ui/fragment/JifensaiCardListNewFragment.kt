/*
 * Shows a paged, pull-to-refresh list of JIFenListData items for one group, and passes each
 * result's header data to the host activity. lazyLoad reads the user id from the activity intent,
 * builds the adapter, then requests page 1 through UserSpacePresenter2. Results arrive in
 * showJiFenSaiList, which replaces or appends to the shared dataList depending on isFirstPage.
 * showJiFenSaiEmpty rolls the page counter back. onRefresh and onLoadMore set page and isFirstPage
 * before each request, and the callbacks read them again when the answer comes.
 */
package com.module.user_space.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import app.userspace.presenter.UserSpacePresenter2
import com.lornenex.baselib.mvp.fragment.BaseLazyFragment
import com.mivilia.R
import com.mivilia.community.CommunityOtherCardDeatilActivity
import com.mivilia.tool.stringTool
import com.module.user_space.adapter.JifensaiCardListNewAdapter
import com.module.user_space.model.JIFenListData
import com.module.user_space.model.JiFenSaiListRsp
import com.module.user_space.model.UserDataJIfen
import kotlinx.android.synthetic.main.fragment_jifensai_card_list_new.*
import navigation.openCarDetail
import user.space.view.UserSpaceView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class JifensaiCardListNewFragment : BaseLazyFragment<UserSpaceView, UserSpacePresenter2>(),
    UserSpaceView, OnRefreshLoadMoreListener {
    /**
     * Set in onAttach from the host context, and given user_data and group after every list
     * result.
     */
    private var listener: onHeadDataListener? = null
    private var userId = "" // 页面用户id
    private var group = "" // Tab-type


    /**
     * Page number sent with each request. It is reset to 1 on refresh, raised on load-more, and
     * lowered again when a load-more comes back empty.
     */
    private var page = 1

    // 是否为第一页
    private var isFirstPage = true
    private lateinit var mJifensaiCardListNewAdapter: JifensaiCardListNewAdapter
    /**
     * Backing list shared with the adapter, so it is changed in place and then
     * notifyDataSetChanged is called, rather than being replaced.
     */
    private val dataList = mutableListOf<JIFenListData>()
    /**
     * Last user_data received, returned by getUserData; null until the first list result.
     */
    private var userData: UserDataJIfen? = null

    companion object {
        /**
         * Stores the tab type under "type"; loadData reads it back as the group parameter.
         */
        fun newInstance(type: String): JifensaiCardListNewFragment {
            return JifensaiCardListNewFragment().apply {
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
        // initData must run before loadData because userId goes into the request, and setupList
        // must run first because showJiFenSaiList uses the lateinit adapter.
        initData()
        setupList()
        loadData(true)
    }

    private fun initData() {
        // The user id comes from the host activity's "uid" extra, not from the fragment arguments;
        // a missing extra leaves it empty.
        activity?.intent?.let {
            userId = it.getStringExtra("uid") ?: ""
        }
    }

    /**
     * 设置列表
     */
    private fun setupList() {
        srl_refresh.setOnRefreshLoadMoreListener(this)
        mJifensaiCardListNewAdapter = JifensaiCardListNewAdapter(R.layout.item_jifensai_list, dataList)
        rv_list.apply {
            adapter = mJifensaiCardListNewAdapter
            layoutManager = LinearLayoutManager(activity)
        }
        // Items whose is_from_cga is "1" open the car detail with the page user id and the item's
        // fenzhan_id (empty when null); all others open CommunityOtherCardDeatilActivity with
        // fenzhan_id as "ndid".
        mJifensaiCardListNewAdapter.setOnItemClickListener { adapter, view, position ->
            if (TextUtils.equals("1", dataList[position].is_from_cga)) {
                activity.openCarDetail(userId, dataList[position].fenzhan_id ?: "")
            } else {
                startActivity(
                    Intent(activity, CommunityOtherCardDeatilActivity::class.java)
                        .putExtra("ndid", dataList[position].fenzhan_id)
                )
            }
        }
    }

    /**
     * 加载积分赛列表
     */
    private fun loadData(showNodeTips: Boolean) {
        // group is re-read on every call and kept in the field so showJiFenSaiList can hand it to
        // the listener; showNodeTips is true only for the first lazy load.
        group = arguments?.getString("type") ?: ""
        val params = mutableMapOf<String, String>()
        params["uid"] = userId
        params["group"] = group
        params["no_token"] = stringTool.getToken()
        params["page"] = page.toString()
        presenter.loadJiFenSaiListPaged(showNodeTips, params)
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
        // Only a load-more is rolled back: if onLoadMore moved page from 2 to 3 and the answer is
        // empty, page returns to 2, while a first page stays at 1.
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
        // The header data goes to the host before the list is updated, on every page and not just
        // the first.
        listener?.let{
            it.onHeadData(rsp.user_data,group)
        }

        userData = rsp.user_data
        // isFirstPage true (first load or refresh) replaces the list; false (load-more) appends.
        if (isFirstPage){
            dataList.clear()
        }
        rsp.list_data?.let {
            dataList.addAll(it)
        }
        mJifensaiCardListNewAdapter.notifyDataSetChanged()

        // A null or empty page switches the footer to no-more-data; any non-empty page resets it,
        // so load-more works again after a refresh.
        if (rsp.list_data.isNullOrEmpty()) {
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

    fun getUserData(): UserDataJIfen? { return userData }

    // 定义一个接口
    interface onHeadDataListener {
        fun onHeadData(userData: UserDataJIfen?,group:String?)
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
        // The cast throws if the host does not implement onHeadDataListener, so every host
        // activity must implement it.
        listener = context as onHeadDataListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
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
