/*
 * Builds one scrolling list out of stacked vlayout sections, each backed by its own adapter over a
 * list held in a field: top banner, recommendation title and list, show title and show block,
 * middle banner, an optional student section, a coach grid, and a hot title with two picture
 * grids. lazyLoad computes pixel sizes and reads type, setupRecycler registers the adapters in
 * display order, and loadData asks the presenter for data. The presenter answers through
 * showVipOrg, which matches each response item by key_value, refills the matching lists in place
 * and notifies the adapters. Pull-to-refresh repeats loadData with the same adapters. Because type
 * decides which adapters exist, setupRecycler must run before any response is shown.
 */
package com.module.user_space.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.lornenex.baselib.mvp.fragment.BaseLazyFragment
import com.mivilia.R
import com.mivilia.focuslink.FocusLink
import com.mivilia.news.NewsDetailActivity
import com.mivilia.tool.SharedPreferencesUtils
import com.module.user_space.adapter.OrgVipCenterBannerAdapter
import com.module.user_space.adapter.OrgVipHotListPicAdapter
import com.module.user_space.adapter.OrgVipHotTitleAdapter
import com.module.user_space.adapter.OrgVipTitleAdapter
import com.module.user_space.adapter.VipEduShowInfoAdapter
import com.module.user_space.adapter.VipOrgGoodTeacherAdapter
import com.module.user_space.adapter.VipOrgRecomendInfoAdapter
import com.module.user_space.adapter.VipOrgShowInfoAdapter
import com.module.user_space.adapter.VipOrgStudentInfoAdapter
import com.module.user_space.model.OrgShowRsp
import com.module.user_space.model.SubLeft
import com.module.user_space.model.VipOrgRsp
import com.module.user_space.model.VipOrgTopBannerRsp
import com.module.user_space.model.VipSub
import kotlinx.android.synthetic.main.fragment_vip_org_recommend.*
import app.userspace.presenter.VipOrgPresenter
import navigation.openOrgShow
import navigation.openOrgStudentInfo
import navigation.openOrgGoodTeacher
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import user.space.view.OrgGoodTeacherView
import com.welmebex.mpay.p.utils.DensityUtil

/**
 * 会员机构号详情-推荐
 */
class VipOrgRecommendFragment : BaseLazyFragment<OrgGoodTeacherView, VipOrgPresenter>(), OrgGoodTeacherView, View.OnClickListener {
    /**
     * Filled from the arguments in lazyLoad. "0" selects the org show adapter and "1" adds the
     * student section. Any other value, including the empty default, gets the edu show adapter and
     * no student section.
     */
    private var type = ""

    companion object {
        /**
         * lazyLoad reads the type back from these arguments. The arguments are stored with the
         * fragment, so they are still there when the fragment is recreated.
         */
        fun newInstance(toUid: String, type: String): VipOrgRecommendFragment {
            val args = Bundle()
            args.putString("toUid", toUid)
            args.putString("type", type)
            val fragment = VipOrgRecommendFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
    override fun createPresenter() {
        presenter = VipOrgPresenter()
    }

    override fun initViews() {

    }

    /**
     * Only loadData writes this map, and each call overwrites the same two keys, so the map never
     * holds more than uid and type.
     */
    private val params = mutableMapOf<String, String>()
    /**
     * isActivePager is true for the first load from lazyLoad and false for pull-to-refresh; it is
     * only passed through to the presenter. The login uid is read again on every call, so a
     * refresh uses whichever uid is stored at that moment.
     */
    private fun loadData(isActivePager: Boolean) {
        val uid: String = SharedPreferencesUtils.getLoginUid()
        params["uid"] = uid
        params["type"] = type
        presenter.fetchVipOrg(isActivePager, params)
    }

    override fun onLoadStart() {
        super.onLoadStart()
    }

    override fun showVipOrgError() {
        super.showVipOrgError()
        // The refresh indicator is stopped here and again in showVipOrg, so it ends whether
        // or not data arrives.
        srlLayout.finishRefresh() // 停止刷新
    }

    override fun onClick(v: View?) {

    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_vip_org_recommend
    }

    /**
     * The banner adapter receives this same list object, so the list must be cleared and refilled
     * rather than reassigned, or the adapter would keep showing the old list.
     */
    private val topBannerSubs: MutableList<VipSub> = mutableListOf()
    /**
     * The three pixel sizes are zero until lazyLoad sets them. setupRecycler reads them into the
     * layout helpers, so they must be assigned before it runs.
     */
    private var sideMargin = 0
    private var topMargin = 0
    private var gridSpacing = 0

    /**
     * The title lists here and below hold at most one entry, the item's key_name. The matching
     * title adapter therefore shows either one title row or none.
     */
    private val recommendSubs: MutableList<VipSub> = mutableListOf()
    private val recommendTitles: MutableList<String> = mutableListOf()

    private val showSubs: MutableList<VipSub> = mutableListOf()
    private val showTitles: MutableList<String> = mutableListOf()

    private val bottomBannerSubs: MutableList<VipSub> = mutableListOf()
    private val goodTeacherSubs: MutableList<VipSub> = mutableListOf()
    private val coachTitles: MutableList<String> = mutableListOf()

    /**
     * The hot section splits one response item into two grids: upHotSubs is filled from sub and
     * downHotSubs from sub_down.
     */
    private val hotTitles: MutableList<String> = mutableListOf()
    private val upHotSubs: MutableList<VipSub> = mutableListOf()
    private val downHotSubs: MutableList<VipSub> = mutableListOf()

    private val studentTitles: MutableList<String> = mutableListOf()
    private val studentSubs: MutableList<VipSub> = mutableListOf()

    /**
     * Sections appear top to bottom in the order their adapters are added to this DelegateAdapter.
     * Moving an addAdapter call moves the whole section on screen.
     */
    private lateinit var mDelegateAdapter: DelegateAdapter

    private lateinit var mOrgVipCenterBannerAdapter: OrgVipCenterBannerAdapter
    private lateinit var mTitleRecomendAdapter: OrgVipTitleAdapter
    private lateinit var mVipOrgRecomendInfoAdapter: VipOrgRecomendInfoAdapter
    private lateinit var mVipOrgShowTitleAdapter: OrgVipTitleAdapter
    private lateinit var mVipOrgShowInfoAdapter: VipOrgShowInfoAdapter
    private lateinit var mVipEduShowInfoAdapter: VipEduShowInfoAdapter
    private lateinit var mOrgVipBottomBannerAdapter: OrgVipCenterBannerAdapter
    private lateinit var mTitleGoodTeacherAdapter: OrgVipTitleAdapter
    private lateinit var mVipOrgGoodTeacherAdapter: VipOrgGoodTeacherAdapter
    private lateinit var mTitleHotAdapter: OrgVipHotTitleAdapter
    private lateinit var mUpOrgVipHotListPicAdapter: OrgVipHotListPicAdapter
    private lateinit var mDownOrgVipHotListPicAdapter: OrgVipHotListPicAdapter
    private lateinit var mSutdentTitleAdapter: OrgVipTitleAdapter
    private lateinit var mVipOrgStudentInfoAdapter: VipOrgStudentInfoAdapter
    /**
     * Every lateinit adapter is assigned in setupRecycler. Touching one before that call, or
     * touching one skipped for the current type, throws UninitializedPropertyAccessException.
     */
    private lateinit var mVirtualLayoutManager: VirtualLayoutManager

    /**
     * Called once per lazyLoad. It wires each section's layout helper, adapter, shared list and
     * click handler, and the adapters start with empty lists until showVipOrg fills them.
     */
    private fun setupRecycler() {
        mVirtualLayoutManager = VirtualLayoutManager(activity)


        mDelegateAdapter = DelegateAdapter(mVirtualLayoutManager, false)
        val recyclerView = rvList
        val viewPool = RecyclerView.RecycledViewPool()
        // The shared pool keeps at most one spare view for each of view types 0 to 3 and up to ten
        // spare views for type 4.
        viewPool.setMaxRecycledViews(0, 1)
        viewPool.setMaxRecycledViews(1, 1)
        viewPool.setMaxRecycledViews(2, 1)
        viewPool.setMaxRecycledViews(3, 1)
        viewPool.setMaxRecycledViews(4, 10)
        recyclerView.layoutManager = mVirtualLayoutManager
        recyclerView.setRecycledViewPool(viewPool)
        recyclerView.adapter = mDelegateAdapter
        // A refresh only refills the existing lists. The adapters and their order stay as built
        // here.
        srlLayout.setOnRefreshListener {  // 添加刷新监听
            loadData(false)
        }

        // 头部banner
        val bannerLayout = newLayoutHelper()
        bannerLayout.setMarginTop(topMargin)
        bannerLayout.setMarginRight(sideMargin)
        bannerLayout.setMarginLeft(sideMargin)
        // showVipOrg sets this adapter's item count explicitly, to 1 when there are banner subs
        // and 0 when there are none. The whole banner is therefore a single row, and the section
        // disappears when it has no data.
        mOrgVipCenterBannerAdapter = OrgVipCenterBannerAdapter(
            activity,
            bannerLayout,
            OrgVipCenterBannerAdapter.ItemLayoutRes,
            topBannerSubs
        )
        mDelegateAdapter.addAdapter(mOrgVipCenterBannerAdapter)
        // The position is used as an index straight into topBannerSubs, so the click relies on the
        // adapter's positions matching that list.
        mOrgVipCenterBannerAdapter.setOnItemClickListener { _, _, position ->
            topBannerSubs[position].apply {
                FocusLink.focus_link(
                    activity, ad_action,
                    ad_action_id, ad_action_text
                )
            }
        }
        // 推荐title
        mTitleRecomendAdapter = addTitleAdapter(recommendTitles)
        // 推荐机构信息
        val layoutHelper = newLayoutHelper()
        layoutHelper.setMarginRight(sideMargin)
        layoutHelper.setMarginLeft(sideMargin)
        layoutHelper.setDividerHeight(topMargin)
        mVipOrgRecomendInfoAdapter = VipOrgRecomendInfoAdapter(
            activity, layoutHelper, VipOrgRecomendInfoAdapter.layoutId,
            recommendSubs
        )
        mDelegateAdapter.addAdapter(mVipOrgRecomendInfoAdapter)
        // Each recommendation uses a fallback. If arc_action is empty, the news detail page opens
        // with arc_id, or with an empty string when arc_id is null. Otherwise FocusLink handles
        // the arc_action link.
        mVipOrgRecomendInfoAdapter.setOnItemClickListener { _, _, position ->
            recommendSubs[position].let { entity ->
                if (TextUtils.isEmpty(entity.arc_action)) {
                    NewsDetailActivity.start(activity, entity.arc_id ?: "")
                } else {
                    FocusLink.focus_link(
                        activity, entity.arc_action,
                        entity.arc_action_id, entity.arc_action_text
                    )
                }
            }
        }
        // 秀title
        mVipOrgShowTitleAdapter = addTitleAdapter(showTitles)
        // Tapping the show title opens the full show page for the current type.
        mVipOrgShowTitleAdapter.setOnItemClickListener { _, _, _ ->
            activity.openOrgShow(type)
        }
        // 机构秀图片信息
        val showInfoLayoutHelper = newLayoutHelper()
        // Only the "0" branch uses this helper; the edu branch builds its own helper with a left
        // margin instead of a white background.
        showInfoLayoutHelper.setBgColor(Color.WHITE)
        // Only one of mVipOrgShowInfoAdapter and mVipEduShowInfoAdapter is ever initialised,
        // depending on type. showVipOrg repeats the same "0" test so that it touches only the
        // one that exists.
        if (TextUtils.equals(type, "0"))
            run {
                mVipOrgShowInfoAdapter = VipOrgShowInfoAdapter(
                    activity, showInfoLayoutHelper, VipOrgShowInfoAdapter.layoutId,
                    showSubs
                )
                mDelegateAdapter.addAdapter(mVipOrgShowInfoAdapter)
                // Only taps on ivLogo are handled. They open the link of the first SubLeft entry.
                // subLeft stays null until a response carries sub_left, so before that, or when
                // the list is empty, the tap does nothing.
                mVipOrgShowInfoAdapter.setOnItemChildClickListener { _, view, _ ->
                    when (view.id) {
                        R.id.ivLogo -> {
                            subLeft?.let {
                                it.firstOrNull()?.let { info ->
                                    FocusLink.focus_link(
                                        activity, info.ad_action,
                                        info.ad_action_id, info.ad_action_text
                                    )
                                }
                            }
                        }
                    }
                }

            }
        else {
            // 培训 类型的秀
            val eduShowInfoLayoutHelper = newLayoutHelper()
            eduShowInfoLayoutHelper.setMarginLeft(sideMargin)
            mVipEduShowInfoAdapter = VipEduShowInfoAdapter(
                activity, eduShowInfoLayoutHelper,
                VipEduShowInfoAdapter.layoutId, showSubs
            )
            mDelegateAdapter.addAdapter(mVipEduShowInfoAdapter)

        }
        // 中部banner
        val bottomBannerLayout = newLayoutHelper()
        bottomBannerLayout.setMarginRight(sideMargin)
        bottomBannerLayout.setMarginLeft(sideMargin)
        bottomBannerLayout.setMarginTop(sideMargin)
        // The middle banner reuses the top banner's adapter class over its own list. Its top
        // margin uses sideMargin rather than topMargin.
        mOrgVipBottomBannerAdapter = OrgVipCenterBannerAdapter(activity, bottomBannerLayout, OrgVipCenterBannerAdapter.ItemLayoutRes, bottomBannerSubs)
        mDelegateAdapter.addAdapter(mOrgVipBottomBannerAdapter)
        mOrgVipBottomBannerAdapter.setOnItemClickListener { _, _, position ->
            bottomBannerSubs[position].apply {
                FocusLink.focus_link(activity, ad_action, ad_action_id, ad_action_text)
            }
        }

        // The student title adapter is added inside this branch, so for type "1" the student
        // section sits between the middle banner and the coach title. showVipOrg repeats the "1"
        // test before notifying these two adapters.
        if (TextUtils.equals("1", type)) {
            // 优秀学员
            val studentLayoutHelper = newLayoutHelper()
            studentLayoutHelper.setMarginLeft(gridSpacing)
            studentLayoutHelper.setMarginRight(gridSpacing)
            // Leaves a 5 dp gap between student rows, on top of the 10 dp side margins taken from
            // gridSpacing.
            studentLayoutHelper.setDividerHeight(DensityUtil.dip2px(activity, 5))
            mSutdentTitleAdapter = addTitleAdapter(studentTitles)
            mVipOrgStudentInfoAdapter = VipOrgStudentInfoAdapter(
                activity, studentLayoutHelper,
                VipOrgStudentInfoAdapter.layoutId, studentSubs
            )
            mDelegateAdapter.addAdapter(mVipOrgStudentInfoAdapter)
            mVipOrgStudentInfoAdapter.setOnItemClickListener { _, _, position ->

                studentSubs[position].let { entity ->
                    if (TextUtils.isEmpty(entity.arc_action)) {
                        NewsDetailActivity.start(activity, entity.arc_id ?: "")
                    } else {
                        FocusLink.focus_link(
                            activity, entity.arc_action,
                            entity.arc_action_id, entity.arc_action_text
                        )

                    }
                }
            }
            // Tapping the student title opens the full student page for the current type.
            mSutdentTitleAdapter.setOnItemClickListener { _, _, _ ->
                activity.openOrgStudentInfo(type)
            }
        }
        // 优秀教练
        mTitleGoodTeacherAdapter = addTitleAdapter(coachTitles)
        // Builds a two-column grid with equal 50/50 weights, 15 dp gaps in both directions and 11
        // dp side margins.
        val goodTeacherLayoutHelper = GridLayoutHelper(2).apply {
            setMarginLeft(DensityUtil.dip2px(activity, 11))
            setMarginRight(DensityUtil.dip2px(activity, 11))
            setSpanCount(2)
            setVGap(DensityUtil.dip2px(activity, 15))
            setHGap(DensityUtil.dip2px(activity, 15))
            setWeights(floatArrayOf(50f, 50f))
        }
        mVipOrgGoodTeacherAdapter = VipOrgGoodTeacherAdapter(activity, goodTeacherLayoutHelper, VipOrgGoodTeacherAdapter.layoutId, goodTeacherSubs)
        mDelegateAdapter.addAdapter(mVipOrgGoodTeacherAdapter)
        mVipOrgGoodTeacherAdapter.setOnItemClickListener { _, _, position ->
            goodTeacherSubs[position].apply {
                // Coach entries link through the space_action fields. The banner and hot sections
                // use the ad_action fields, and the recommendation and student sections use the
                // arc_action fields.
                FocusLink.focus_link(activity, space_action, space_action_id, space_action_text)
            }
        }
        mTitleGoodTeacherAdapter.setOnItemClickListener { _, _, _ ->
            activity.openOrgGoodTeacher(type)
        }
        // 热门推荐
        mTitleHotAdapter = addHotTitleAdapter(hotTitles)
        //页头图片
        val upHotLayout = GridLayoutHelper(2).apply {
            setSpanCount(2)
            setMarginLeft(sideMargin)
            setMarginRight(sideMargin)
            setMarginBottom(DensityUtil.dip2px(activity, 20))
            setHGap(DensityUtil.dip2px(activity, 15))
            setWeights(floatArrayOf(50f, 50f))

        }
        mUpOrgVipHotListPicAdapter = OrgVipHotListPicAdapter(activity, upHotLayout, OrgVipHotListPicAdapter.ItemLayoutRes, upHotSubs)
        //页尾图片
        val downHotLayout = GridLayoutHelper(3).apply {
            setSpanCount(3)
            setMarginLeft(sideMargin)
            setMarginRight(sideMargin)
            setMarginTop(DensityUtil.dip2px(activity, 15))
            setVGap(DensityUtil.dip2px(activity, 15))
            setHGap(DensityUtil.dip2px(activity, 15))
            setMarginBottom(DensityUtil.dip2px(activity, 20))
            setWeights(floatArrayOf(100f / 3f, 100f / 3f, 100f / 3f))
        }
        mDownOrgVipHotListPicAdapter = OrgVipHotListPicAdapter(activity, downHotLayout, OrgVipHotListPicAdapter.ItemLayoutRes, downHotSubs)
        // Both grid adapters are created before either is added. The upper grid is added first, so
        // it sits above the lower one.
        mDelegateAdapter.addAdapter(mUpOrgVipHotListPicAdapter)
        mDelegateAdapter.addAdapter(mDownOrgVipHotListPicAdapter)
        mUpOrgVipHotListPicAdapter.setOnItemClickListener { _, _, position ->
            upHotSubs[position].apply {
                FocusLink.focus_link(activity, ad_action, ad_action_id, ad_action_text)
            }
        }
        mDownOrgVipHotListPicAdapter.setOnItemClickListener { _, _, position ->
            downHotSubs[position].apply {
                FocusLink.focus_link(activity, ad_action, ad_action_id, ad_action_text)
            }
        }

    }

    /**
     * Runs the steps in a fixed order: pixel sizes, then type, then the list build, then the first
     * request. setupRecycler needs both the sizes and type, and showVipOrg needs the adapters that
     * setupRecycler creates.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        sideMargin = DensityUtil.dip2px(activity, 15)
        gridSpacing = DensityUtil.dip2px(activity, 10)
        topMargin = DensityUtil.dip2px(activity, 20)
        // getString with a default returns "" when the key is missing, and the elvis operator
        // covers a null arguments bundle.
        type = arguments?.getString("type", "") ?: ""
        setupRecycler()
        loadData(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showTopBanner(rsp: VipOrgTopBannerRsp) {
        super.showTopBanner(rsp)
    }
    /**
     * Holds the most recent response given to showVipOrg.
     */
    private var orgRsp: VipOrgRsp? = null

    /**
     * Handles each response item by its key_value. Items with unknown keys are ignored, and a null
     * key_value becomes "", which matches no case. A section missing from a response keeps the
     * data it had before, and a null list_data changes nothing except stopping the refresh.
     */
    override fun showVipOrg(rsp: VipOrgRsp) {
        super.showVipOrg(rsp)
        srlLayout.finishRefresh() // 停止刷新
        orgRsp = rsp
        rsp.list_data?.let {
            for (item in it) {
                when (item.key_value ?: "") {
                    "jigou_school_tuijian_up_ad"
                    -> {
                        topBannerSubs.clear()
                        item.sub?.let {
                            topBannerSubs.addAll(it)
                        }
                        // For example, three banner subs give an item count of 1 and an empty list
                        // gives 0, which hides the banner.
                        mOrgVipCenterBannerAdapter.setItemCount(if (topBannerSubs.isEmpty()) 0 else 1)
                        mOrgVipCenterBannerAdapter.notifyDataSetChanged()
                    }
                    "jigou_school_tuijian"
                    -> {
                        // The listener is set again on every response so that the title tap
                        // follows the action of the latest item.
                        mTitleRecomendAdapter.setOnItemClickListener { _, _, _ ->
                            FocusLink.focus_link(activity, item.action, item.action_id, item.action_text)
                        }
                        recommendTitles.clear()
                        recommendSubs.clear()
                        if (!TextUtils.isEmpty(item.key_name)) {
                            recommendTitles.add(item.key_name ?: "")
                        }
                        item.sub?.let {
                            recommendSubs.addAll(it)
                        }
                        // The title adapter is told when its list is empty, so the section can
                        // show its no-data state while the title row remains.
                        mTitleRecomendAdapter.setShowNoData(recommendSubs.isEmpty())
                        mTitleRecomendAdapter.notifyDataSetChanged()
                        mVipOrgRecomendInfoAdapter.notifyDataSetChanged()
                    }
                    "jigou_school_show"
                    -> {
                        showTitles.clear()
                        showSubs.clear()
                        // Unlike the other cases, this one uses isNullOrEmpty; it gives the same
                        // result as TextUtils.isEmpty for a nullable string.
                        if (!item.key_name.isNullOrEmpty()) {
                            showTitles.add(item.key_name ?: "")
                        }
                        item.sub?.let {
                            showSubs.addAll(it)
                        }
                        // The show section counts as having data when sub is non-empty or sub_left
                        // is non-null. An empty but non-null sub_left still counts, so sub = []
                        // with sub_left = [] gives setShowNoData(false) and an item count of 1.
                        mVipOrgShowTitleAdapter.setShowNoData(showSubs.isEmpty() && item.sub_left == null)
                        mVipOrgShowTitleAdapter.notifyDataSetChanged()
                        if (TextUtils.equals("0", type)) {
                            item.sub_left?.let {
                                // subLeft and the adapter's list change only when the response
                                // carries sub_left. A later response without it keeps the previous
                                // entries.
                                subLeft = it
                                mVipOrgShowInfoAdapter.setSubLeftList(it.toMutableList())
                            }
                            mVipOrgShowInfoAdapter.setItemCount(if (showSubs.isEmpty() && item.sub_left == null) 0 else 1)
                            mVipOrgShowInfoAdapter.notifyDataSetChanged()
                        } else {
                            // The edu show ignores sub_left and uses only showSubs to decide
                            // between 1 row and 0 rows.
                            mVipEduShowInfoAdapter.setItemCount(if (showSubs.isEmpty()) 0 else 1)
                            mVipEduShowInfoAdapter.notifyDataSetChanged()

                        }
                    }
                    "jigou_school_show_down_ad"
                    -> {
                        bottomBannerSubs.clear()
                        item.sub?.let {
                            bottomBannerSubs.addAll(it)
                        }
                        mOrgVipBottomBannerAdapter.setItemCount(if (bottomBannerSubs.isEmpty()) 0 else 1)
                        mOrgVipBottomBannerAdapter.notifyDataSetChanged()
                    }
                    "coach_teacher"
                    -> {
                        goodTeacherSubs.clear()
                        coachTitles.clear()
                        if (!TextUtils.isEmpty(item.key_name)) {
                            coachTitles.add(item.key_name ?: "")
                        }
                        item.sub?.let {
                            goodTeacherSubs.addAll(it)
                        }
                        mTitleGoodTeacherAdapter.setShowNoData(goodTeacherSubs.isEmpty())
                        mTitleGoodTeacherAdapter.notifyDataSetChanged()
                        mVipOrgGoodTeacherAdapter.notifyDataSetChanged()
                    }
                    "school_zhaosheng"
                    -> {
                        // The student lists are refilled for every type, but only type "1" has
                        // student adapters to notify.
                        studentSubs.clear()
                        studentTitles.clear()
                        if (!TextUtils.isEmpty(item.key_name)) {
                            studentTitles.add(item.key_name ?: "")
                        }
                        item.sub?.let {
                            studentSubs.addAll(it)
                        }
                        if (TextUtils.equals("1", type)) {
                            mSutdentTitleAdapter.setShowNoData(studentSubs.isEmpty())
                            mSutdentTitleAdapter.notifyDataSetChanged()
                            mVipOrgStudentInfoAdapter.notifyDataSetChanged()
                        }
                    }
                    "hot_tuijian"
                    -> {
                        downHotSubs.clear()
                        upHotSubs.clear()
                        hotTitles.clear()
                        if (!TextUtils.isEmpty(item.key_name)) {
                            hotTitles.add(item.key_name ?: "")
                        }
                        item.sub_down?.let {
                            downHotSubs.addAll(it)
                        }
                        item.sub?.let {
                            upHotSubs.addAll(it)
                        }
                        // The hot title shows its no-data state only when both the upper and lower
                        // lists are empty.
                        mTitleHotAdapter.setShowNoData(upHotSubs.isEmpty() && downHotSubs.isEmpty())
                        mTitleHotAdapter.notifyDataSetChanged()
                        mUpOrgVipHotListPicAdapter.notifyDataSetChanged()
                        mDownOrgVipHotListPicAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun showOrgShow(rsp: OrgShowRsp) {
        super.showOrgShow(rsp)
    }

    /**
     * Written by showVipOrg and read by the ivLogo tap handler.
     */
    private var subLeft: List<SubLeft>? = null
    /**
     * Returns a new helper on every call, so margins set for one section never carry over to
     * another.
     */
    private fun newLayoutHelper(): LinearLayoutHelper {
        return LinearLayoutHelper()
    }

    /**
     * Creates the adapter and registers it immediately, so the call's position in setupRecycler
     * decides where the title appears. The same list object is kept by the adapter, which is why
     * showVipOrg refills it in place.
     */
    private fun addTitleAdapter(titles: List<String>): OrgVipTitleAdapter {
        val layoutHelper = LinearLayoutHelper()
        layoutHelper.setBgColor(Color.WHITE)
        layoutHelper.setMarginTop(DensityUtil.dip2px(activity, 10))
        layoutHelper.setMarginBottom(DensityUtil.dip2px(activity, 10))
        val itemLayoutRes = OrgVipTitleAdapter.ItemLayoutRes
        val adapter = OrgVipTitleAdapter(activity, layoutHelper, itemLayoutRes, titles)
        mDelegateAdapter.addAdapter(adapter)
        return adapter
    }

    /**
     * Differs from addTitleAdapter only in the adapter class it creates. It is used for the hot
     * section title.
     */
    private fun addHotTitleAdapter(titles: List<String>): OrgVipHotTitleAdapter {
        val layoutHelper = LinearLayoutHelper()
        layoutHelper.setBgColor(Color.WHITE)
        layoutHelper.setMarginTop(DensityUtil.dip2px(activity, 10))
        layoutHelper.setMarginBottom(DensityUtil.dip2px(activity, 10))
        val itemLayoutRes = OrgVipHotTitleAdapter.ItemLayoutRes
        val adapter = OrgVipHotTitleAdapter(activity, layoutHelper, itemLayoutRes, titles)
        mDelegateAdapter.addAdapter(adapter)
        return adapter
    }
}
