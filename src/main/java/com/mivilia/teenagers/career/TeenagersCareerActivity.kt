/*
 * Shows a user's profile header above a paged list and drives the loading. initViews resolves the
 * uid, wires pull-to-refresh and load-more, builds the two-section RecyclerView, then asks the
 * presenter for page 1. The presenter answers through getTeenagersDataSuccess or getDataFail, and
 * both end the refresh and load-more animations. currentPage is shared by the refresh listeners
 * and the success handler: refresh resets it to 1, load-more reuses it, and only a page that
 * returns items advances it.
 */
package com.mivilia.teenagers.career

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.mivilia.R
import com.mivilia.User
import com.mivilia.teenagers.career.holders.TeenagersDataItemHolder
import com.mivilia.teenagers.career.holders.TeenagersTopDataHolder
import com.zy.libs.recycler_view.RecyclerViewAdapter
import kotlinx.android.synthetic.main.activity_teenagers_career.*
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import app.util2.ListUtils

/**
 *Describe : 青少年生涯
 */
class TeenagersCareerActivity : RootActivity<TeenagersCareerView, TeenagersCareerPresenter>(), TeenagersCareerView {

    /**
     * Starts at 1 and moves up by one only after a non-empty page arrives, so a failed or empty
     * load-more asks for the same page again.
     */
    private var currentPage : Int = 1

    /**
     * Seeded with a placeholder so the header row exists before any response; the success handler
     * swaps its single element, so it always holds exactly one.
     */
    private val mTopDatas = mutableListOf<TeenagersUserDataBean>(TeenagersUserDataBean.emptyUserData)
    /**
     * Page items in the order they arrived; cleared only when page 1 comes back.
     */
    private val mDataList = mutableListOf<TeenagersListItemDataBean>()
    private lateinit var mTopDataAdapter : RecyclerViewAdapter<TeenagersUserDataBean>
    private lateinit var mDataAdapter : RecyclerViewAdapter<TeenagersListItemDataBean>

    /**
     * Assigned in initViews before the first request; it can stay empty when neither the extra nor
     * a logged-in user supplies one.
     */
    private lateinit var uid : String

    override fun attachLayoutRes(): Int {
        return R.layout.activity_teenagers_career
    }

    override fun createPresenter(): TeenagersCareerPresenter {
        return TeenagersCareerPresenter()
    }

    /**初始化 recyclerView*/
    private fun initRecyclerView(){
        val recycleViewlayoutManager = VirtualLayoutManager(this.activity)
        rv_teenagers_career.layoutManager = recycleViewlayoutManager

        val recyclerViewPool = RecyclerView.RecycledViewPool()
        rv_teenagers_career.setRecycledViewPool(recyclerViewPool)
        // The header section only ever has one row, so one recycled header view is kept, against
        // ten for list rows.
        recyclerViewPool.setMaxRecycledViews(TEENAGERS_CAREER_DATA_TOP_DATA_TYPE, 1)
        recyclerViewPool.setMaxRecycledViews(TEENAGERS_CAREER_DATA_LIST_ITEM_TYPE, 10)

        // DelegateAdapter lays out sub-adapters in the order they are added, so the header adapter
        // must be added before the list adapter to appear on top.
        val delegateAdapter = DelegateAdapter(recycleViewlayoutManager, false)
        rv_teenagers_career.adapter = delegateAdapter

        //顶部数据部分
        mTopDataAdapter = RecyclerViewAdapter(this,rv_teenagers_career,mTopDatas)
        val layoutHelper = LinearLayoutHelper()
        layoutHelper.setMargin(0, 0, 0,0)
        layoutHelper.setPadding(0, 0, 0, 0)
        mTopDataAdapter!!.setLayoutHelper(layoutHelper)
        mTopDataAdapter!!.registerViewHolderClass(TEENAGERS_CAREER_DATA_TOP_DATA_TYPE, TeenagersTopDataHolder::class.java)
        delegateAdapter.addAdapter(mTopDataAdapter!!)


        //数据列表
        mDataAdapter = RecyclerViewAdapter(this,rv_teenagers_career,mDataList)
        val layoutHelper2 = LinearLayoutHelper()
        layoutHelper2.setMargin(0, 0, 0,0)
        layoutHelper2.setPadding(0, 0, 0, 0)
        mDataAdapter!!.setLayoutHelper(layoutHelper2)
        mDataAdapter!!.registerViewHolderClass(TEENAGERS_CAREER_DATA_LIST_ITEM_TYPE, TeenagersDataItemHolder::class.java)
        delegateAdapter.addAdapter(mDataAdapter!!)


    }

    override fun initViews() {
        // A missing or empty "uid" extra falls back to the logged-in user's uid; if that is absent
        // too, the empty string is still sent.
        uid = intent.getStringExtra("uid") ?: ""
        if (TextUtils.isEmpty(uid)){
            uid = User.user?.uid?.toString() ?: ""
        }
        initTitle()
        initRefresh()
        initRecyclerView()
        // Runs after initRecyclerView because the success handler calls notifyDataSetChanged on
        // the lateinit adapters.
        presenter.getTeenagersCareerData(uid,currentPage)
    }

    private fun initRefresh() {
        refresh_teenagers_career.setOnRefreshListener {
            currentPage = 1
            presenter.getTeenagersCareerData(uid,currentPage)
        }
        // No increment here; getTeenagersDataSuccess advances currentPage once the items are
        // appended.
        refresh_teenagers_career.setOnLoadMoreListener {
            presenter.getTeenagersCareerData(uid,currentPage)
        }
    }

    private fun initTitle() {
        initGoBack()
        setTitle("青少年生涯")
    }

    /**
     * Both finish calls run because the failure cannot tell which gesture started the request.
     */
    override fun getDataFail(message: String) {
        refresh_teenagers_career.finishRefresh()
        refresh_teenagers_career.finishLoadMore()
        toast(message)
    }

    override fun getTeenagersDataSuccess(bean: TeenagersCareerBean) {
        refresh_teenagers_career.finishRefresh()
        refresh_teenagers_career.finishLoadMore()

        // A null user_data leaves the current header in place.
        val user_data = bean.user_data
        if (null != user_data){
            mTopDatas.clear()
            mTopDatas.add(user_data)
            mTopDataAdapter.notifyDataSetChanged()
        }

        val list_data = bean.list_data
        // Page 1 replaces the list instead of appending. For example, after two pages of 10
        // currentPage is 3; a refresh sets it to 1, and a 10-item reply clears the 20 rows, leaves
        // 10 and sets currentPage to 2.
        if (1 == currentPage){
            mDataList.clear()
        }
        // A null or empty list shows the empty-content toast on page 1 and the no-more toast
        // later, and currentPage stays unchanged.
        if (!ListUtils.isCollectionNotEmpty(list_data)){
            toast(if (1 == currentPage) {
                R.string.common_ept_content
            }else{
                R.string.no_more
            })
        }else{
            mDataList.addAll(list_data!!)
            currentPage++
        }
        // Notifies even when nothing was added, so a page-1 clear with no items still empties the
        // screen.
        mDataAdapter.notifyDataSetChanged()
    }
}
