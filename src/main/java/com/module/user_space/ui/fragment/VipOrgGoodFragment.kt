/*
 * Lazily builds a RecyclerView driven by a VirtualLayoutManager and a DelegateAdapter, adds one
 * title adapter labelled 机构推荐, then asks VipOrgPresenter for data. The presenter answers through
 * the OrgGoodTeacherView callbacks. Both the success callback and the error callback finish the
 * SmartRefreshLayout refresh, so its indicator stops either way. Request parameters live in one
 * map that is kept for the fragment's life. initRecyclerView must run before createTitleAdapter,
 * because createTitleAdapter adds to delegateAdapter; lazyLoad keeps that order.
 */
package com.module.user_space.ui.fragment

import android.support.v7.widget.RecyclerView
import android.view.View
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.lornenex.baselib.mvp.fragment.BaseLazyFragment
import com.mivilia.R
import com.mivilia.tool.SharedPreferencesUtils
import com.module.user_space.adapter.OrgVipTitleAdapter
import com.module.user_space.model.OrgShowRsp
import com.module.user_space.model.VipOrgRsp
import com.module.user_space.model.VipOrgTopBannerRsp
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import app.userspace.presenter.VipOrgPresenter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper
import user.space.view.OrgGoodTeacherView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.welmebex.mpay.p.utils.DensityUtil

class VipOrgGoodFragment : BaseLazyFragment<OrgGoodTeacherView, VipOrgPresenter>(), OrgGoodTeacherView,
    View.OnClickListener {
    /**
     * The same map is reused for every request; requestData overwrites uid and type in place each
     * time.
     */
    private val params: MutableMap<String, String> = mutableMapOf()


    // 标题适配器
    private lateinit var orgVipTitleAdapter: OrgVipTitleAdapter


    /**
     * Both this field and delegateAdapter are assigned only in initRecyclerView; reading either
     * before lazyLoad throws UninitializedPropertyAccessException.
     */
    private lateinit var virtualLayoutManager: VirtualLayoutManager
    private lateinit var delegateAdapter: DelegateAdapter

    override fun showTopBanner(t: VipOrgTopBannerRsp) {
        super.showTopBanner(t)
    }

    /**
     * Builds a title adapter over the given strings and registers it with delegateAdapter, so
     * adapters added later appear below it.
     */
    private fun createTitleAdapter(title_data: List<String>): OrgVipTitleAdapter {
        val spaceConfig: LayoutHelper = StaggeredGridLayoutHelper().apply {
            // Gaps are converted from dp to pixels for the current activity: 20 dp horizontal and
            // 10 dp vertical.
            hGap = DensityUtil.dip2px(activity, 20)
            vGap = DensityUtil.dip2px(activity, 10)
        }

        val adapter = OrgVipTitleAdapter(
            activity,
            spaceConfig,
            OrgVipTitleAdapter.ItemLayoutRes,
            title_data
        )
        delegateAdapter.addAdapter(adapter)
        return adapter
    }


    /**
     * isRemind goes straight to the presenter; lazyLoad passes true.
     */
    private fun requestData(
        isRemind: Boolean
    ) {
        params["uid"] = SharedPreferencesUtils.getLoginUid()
        // A missing argument bundle or a missing type key both become an empty string.
        params["type"] = arguments?.getString("type", "") ?: ""
        presenter.fetchVipOrg(isRemind, params)

    }

    override fun showVipOrgError() {
        super.showVipOrgError()
        // Ends the pull-to-refresh animation even though loading failed.
        requireView().findViewById<SmartRefreshLayout>(R.id.srlLayout).finishRefresh()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        refreshList(false)
    }

    private fun refreshList(isReminds: Boolean) {

    }


    override fun showOrgShow(rsp: OrgShowRsp) {
        super.showOrgShow(rsp)
    }

    override fun hideVipOrgLoading() {
        super.hideVipOrgLoading()
    }



    override fun showVipOrg(rsp: VipOrgRsp) {
        super.showVipOrg(rsp)
        requireView().findViewById<SmartRefreshLayout>(R.id.srlLayout).finishRefresh()
        // A null list skips the loop; entries are matched on key_value, with a null key_value
        // treated as an empty string.
        rsp.list_data?.forEach {
            when (it.key_value ?: "") {
                "jigou_school_tuijian_up_ad" -> {
                }
            }

        }
    }

    private fun initRecyclerView() {

        this.virtualLayoutManager = VirtualLayoutManager(activity)
        this.delegateAdapter = DelegateAdapter(this.virtualLayoutManager, false)


        // Caps cached views per view type: types 0 to 3 keep one each, and type 4 keeps ten.
        val pool = RecyclerView.RecycledViewPool()
        pool.setMaxRecycledViews(0, 1)
        pool.setMaxRecycledViews(1, 1)
        pool.setMaxRecycledViews(2, 1)
        pool.setMaxRecycledViews(3, 1)
        pool.setMaxRecycledViews(4, 10)

        requireView().findViewById<RecyclerView>(R.id.rvList).apply {
            layoutManager = virtualLayoutManager
            // The caps above apply only because this pool is attached to this RecyclerView.
            setRecycledViewPool(pool)
            adapter = delegateAdapter
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.srlLayout).apply {
            // Every pull-to-refresh goes through onRefresh, which calls refreshList(false).
            setOnRefreshListener(this@VipOrgGoodFragment::onRefresh)                                    // 刷新逻辑
        }

        //------▽------ 处理滚动更新的控件 ------▽---------
        orgVipTitleAdapter = createTitleAdapter(mutableListOf("机构推荐"))
        //------△------ 处理滚动更新的控件 ------△---------

        //------▽------ 处理滚动更新的控件事件交互 ------▽---------
        //标题点击事件
        orgVipTitleAdapter.setOnItemClickListener(this::onItemClick)
        //------△------ 处理滚动更新的控件事件交互 ------△---------
    }


    private fun onItemClick(adapter: BaseDelegeteAdapter<*>, view: View, position: Int) {
    }

    /**
     * Views and adapters are built before requestData, so presenter callbacks find the list ready.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        initRecyclerView()
        requestData(true)

    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_vip_org_good
    }

    /**
     * requestData calls fetchVipOrg on the presenter created here.
     */
    override fun createPresenter() {
        presenter = VipOrgPresenter()
    }

    override fun initViews() {
    }

    override fun onClick(v: View?) {

    }

    override fun onDestroyView() {

        super.onDestroyView()

    }

    companion object {

    }
}
