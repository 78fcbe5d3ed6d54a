/*
 * Shows an organization's space page as one vertically scrolling RecyclerView built from stacked
 * vlayout sub-adapters: a header card, then title-plus-content sections for video, players,
 * coaches, photos, news, auth (rongyu) and address. initViews reads the target uid, builds the
 * list and its adapters, then asks UserSpacePresenter2 for the space. The presenter answers
 * through showOrgUserSpace, which ends pull-to-refresh and hands the response to bindSpaceData.
 * bindSpaceData routes each jigou_data entry by key_value to a bind method that refills that
 * section's shared lists (title and entries) and notifies the adapters built on them. Clicks on
 * the header, titles and items open detail, list, map, share or edit screens keyed by toUid, and
 * the page refetches on pull-down and on every resume.
 */
package com.module.user_space.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.lornenex.baselib.mvp.fragment.BaseLazyFragment
import com.widget.bar.OnTitleBarListener
import com.lornenex.baselib.widget.bar.TitleBar
import com.lornenex.gdmap.activitys.MapActivity
import com.lornenex.gdmap.bean.OrganizeAddressBean
import com.mivilia.GlideUtils
import com.mivilia.R
import com.mivilia.bean.ShareBean
import com.mivilia.bobao.BoBaoBigPhotoActivity
import com.mivilia.cover.personerweima.CoverPersonErweimaActivity
import com.mivilia.news.NewsDetailActivity
import com.mivilia.tool.SharedPreferencesUtils
import com.mivilia.usercenter.PersonalOrOrgSummaryActivity
import com.mivilia.usercenter.UsercenterNewsListActivity
import com.mivilia.util.ShareUtils
import com.kongzue.dialog.v3.CustomDialog
import com.module.user_space.adapter.OrgSpaceAuthAdapter
import com.module.user_space.adapter.OrgSpaceCoachAdapter
import com.module.user_space.adapter.OrgSpacePlayerAdapter
import com.module.user_space.adapter.OrgSpaceTitleAdapter
import com.module.user_space.adapter.SchoolAddressTitleAdapter
import com.module.user_space.adapter.SchoolSpaceAreaAdapter
import com.module.user_space.adapter.SchoolSpaceInfoNewsListAdapter
import com.module.user_space.adapter.SchoolSpacePhotoListAdapter
import com.module.user_space.adapter.SchoolSpaceVideoPhotoListAdapter
import com.module.user_space.adapter.SchooleSpaceTopAdapter
import com.module.user_space.model.AthletesListRsp
import com.module.user_space.model.CardDetailRsp
import com.module.user_space.model.EventCardListRsp
import com.module.user_space.model.JiFenSaiListRsp
import com.module.user_space.model.JigouData
import com.module.user_space.model.OrgSpaceDataRsp
import com.module.user_space.model.OrgUserSpaceRsp
import com.module.user_space.model.SpaceLists
import com.module.user_space.model.SpaceUserDataRsp
import com.module.user_space.model.UserInfo
import com.module.user_space.ui.activity.add_or_change_address.AddOrChangeAddressActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.widget.scroll_view.GradientScrollHelper
import com.widget.scroll_view.GradientScrollHelper.OnScrollListener

import app.userspace.presenter.UserSpacePresenter2

import navigation.openTraitEdu
import navigation.openOrgAuthList
import navigation.openOrgCoachListWithForm
import navigation.openSchoolVideoPicList

import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper

import user.space.view.UserSpaceView

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import com.welmebex.mpay.p.utils.DensityUtil

import events.EventBusHelper

import uk.co.senab.photoview.PhotoView

/**
 * 机构空间Fragment
 */
class SchoolYzSpaceFragment : BaseLazyFragment<UserSpaceView, UserSpacePresenter2>(), UserSpaceView,
    OnScrollListener {
    /**
     * Last response received. Click handlers and the share button read it, so they act on the most
     * recent load; before the first load it is null, and those handlers then do nothing or pass
     * "".
     */
    private var orgUserSpaceRsp: OrgUserSpaceRsp? = null
    /**
     * Watches RecyclerView scrolling over the first 140dp and reports back to this fragment
     * through onGradientColor and onGradientReset.
     */
    private var gradientScrollImp: GradientScrollHelper? = null
    /**
     * Holds every section adapter in the order it was added, and that order is the top-to-bottom
     * order on screen. setupRecyclerView creates it and must run before setupAdapters, since every
     * addAdapter call is a safe call and would silently skip on null.
     */
    private var delegateAdapter: DelegateAdapter? = null
    private lateinit var virtualLayoutManager: VirtualLayoutManager

    /**
     * Header card built over userInfos, memberSpaceLists and memberNames, so whichever bind method
     * changes those lists notifies this adapter.
     */
    private lateinit var schooleSpaceTopAdapter: SchooleSpaceTopAdapter

    // 球员列表
    private lateinit var playerTitleAdapter: OrgSpaceTitleAdapter
    private lateinit var orgSpacePlayerAdapter: OrgSpacePlayerAdapter

    // 教练列表
    private lateinit var coachTitleAdapter: OrgSpaceTitleAdapter
    private lateinit var orgSpaceCoachAdapter: OrgSpaceCoachAdapter

    // 视频列表
    private lateinit var videoTitleAdapter: OrgSpaceTitleAdapter
    private lateinit var schoolSpaceVideoPhotoListAdapter: SchoolSpaceVideoPhotoListAdapter

    // 风采展示
    private lateinit var teachingTitleAdapter: OrgSpaceTitleAdapter
    private lateinit var photoListAdapter: SchoolSpacePhotoListAdapter

    // 资质荣誉
    private lateinit var authTitleAdapter: OrgSpaceTitleAdapter
    private lateinit var orgSpaceAuthAdapter: OrgSpaceAuthAdapter

    // 资讯
    private lateinit var newsTitleAdapter: OrgSpaceTitleAdapter
    private lateinit var schoolSpaceInfoNewsListAdapter: SchoolSpaceInfoNewsListAdapter

    // 地址
    private lateinit var areaAdapter: SchoolAddressTitleAdapter
    private lateinit var schoolSpaceAreaAdapter: SchoolSpaceAreaAdapter

    /**
     * Reused for every request; the same three keys are overwritten on each call, so no stale keys
     * pile up.
     */
    private val requestParams = mutableMapOf<String, String>()
    /**
     * Uid of the space being viewed. It is set from arguments before any adapter is built, because
     * several adapters read isMe(toUid) when they are constructed.
     */
    private var toUid = ""
    /**
     * Holds at most one entry: the user_info of the latest response.
     */
    private val userInfos = mutableListOf<UserInfo>()

    /**
     * Each section has a pair of lists handed to its adapters. The names list holds the section
     * title (zero or one entry, empty when key_name is blank) and the space list holds the
     * entries. Being val, the lists are never reassigned; the bind methods clear and refill them
     * in place, then notify.
     */
    private val playerSpaceLists = mutableListOf<SpaceLists>()
    private val playerNames = mutableListOf<String>()
    private val coachSpaceLists= mutableListOf<SpaceLists>()
    private val coachNames = mutableListOf<String>()
    private val videoSpaceLists = mutableListOf<SpaceLists>()
    private val videoNames = mutableListOf<String>()
    private val photoSpaceLists = mutableListOf<SpaceLists>()
    private val photoNames = mutableListOf<String>()
    private val authSpaceLists = mutableListOf<SpaceLists>()
    private val authNames = mutableListOf<String>()
    private val newsSpaceLists = mutableListOf<SpaceLists>()
    private val newsNames = mutableListOf<String>()
    private val areaSpaceLists = mutableListOf<SpaceLists>()
    private val areaNames = mutableListOf<String>()
    private val memberSpaceLists = mutableListOf<SpaceLists>()
    private val memberNames = mutableListOf<String>()




    companion object {
        // Stores the uid under the "toUid" key that initViews reads back, falling back to "" if it
        // is missing.
        fun newInstance(toUid: String): SchoolYzSpaceFragment =
                SchoolYzSpaceFragment().apply {
                    arguments = Bundle().apply {
                        putString("toUid", toUid)
                    }
                }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_school_space
    }

    override fun createPresenter() {
        presenter = UserSpacePresenter2()
    }

    /**
     * Order matters here. toUid comes first because adapters read it, the RecyclerView setup next
     * because it creates delegateAdapter, then the lateinit adapters, and only then the request,
     * so a reply can never reach a bind method before its adapters exist.
     */
    override fun initViews() {
        EventBusHelper.register(this)
        toUid = arguments?.getString("toUid", "") ?: ""

        setupRecyclerView()
        setupAdapters()
        requestSpaceData(true)
        setupTitleBar()
    }

    /**
     * 请求空间数据
     */
    private fun requestSpaceData(showLoading: Boolean) {
        // All three values are rewritten on each call, so a change of login uid between calls is
        // picked up.
        requestParams["to_uid"] = toUid
        requestParams["is_new_space"] = "1"
        requestParams["login_uid"] = SharedPreferencesUtils.getLoginUid()
        // showLoading is true only for the first load from initViews; pull-to-refresh and onResume
        // pass false.
        presenter.loadOrgUserSpace(showLoading, requestParams)
    }

    /**
     * 设置RecyclerView
     */
    private fun setupRecyclerView() {
        // Passing this makes the fragment the OnScrollListener that receives the gradient
        // callbacks.
        gradientScrollImp = GradientScrollHelper(this)
        gradientScrollImp?.attachRecyclerView(rootView.findViewById<RecyclerView>(R.id.rvListView))
        gradientScrollImp?.enable()
        gradientScrollImp?.setGradientHeight(DensityUtil.dip2px(activity, 140))

        virtualLayoutManager = VirtualLayoutManager(activity)
        delegateAdapter = DelegateAdapter(virtualLayoutManager, false)
        rootView.findViewById<RecyclerView>(R.id.rvListView).apply {
            layoutManager = virtualLayoutManager
            adapter = delegateAdapter
        }

        // 设置下拉刷新
        rootView.findViewById<SmartRefreshLayout>(R.id.srlRefresh).setOnRefreshListener { _ ->
            requestSpaceData(false)
        }
    }

    private fun setupTitleBar() {
        rootView.findViewById<TitleBar>(R.id.titleBar).apply {
            setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(v: View?) {
                    activity?.finish()
                }

                // Shares only when the last response carried a signPackage; before the first load,
                // or without one, the tap does nothing.
                override fun onRightClick(v: View?) {
                    orgUserSpaceRsp?.signPackage?.let {
                        ShareUtils.share(activity, ShareBean().apply {
                            title = it.title
                            url = it.url
                            imgUrl = it.imgUrl
                            link = it.link
                            desc = it.desc
                        })
                    }
                }

                override fun onTitleClick(v: View?) {}
            })
        }
    }


    /**
     * 绑定空间数据
     */
    private fun bindSpaceData(data: OrgUserSpaceRsp) {
        // Saved first, so click handlers that read orgUserSpaceRsp see this response.
        orgUserSpaceRsp = data

        // user_info is handled before the jigou_data loop, so here moreVisible is reset to false,
        // and a later jigou_intro entry sets it back to true. For example, a response with
        // user_info and a jigou_intro entry ends with moreVisible true; without an intro entry the
        // "more" area stays hidden.
        data.user_info?.let {
            userInfos.clear()
            userInfos.add(it)
            schooleSpaceTopAdapter.moreVisible = false
            schooleSpaceTopAdapter.notifyDataSetChanged()
        }

        // A null key_value becomes "" and, like any unknown key, matches no branch. Sections
        // missing from the response are not cleared and keep their previous contents.
        data.jigou_data?.forEach { data ->
            when (data.key_value ?: "") {
                "jigou_intro" -> bindIntroData(data)
                "jigou_area" -> bindAreaData(data)
                "jigou_student" -> bindStudentData(data)
                "jigou_coach" -> bindCoachData(data)
                "jigou_rongyu" -> bindRongyuData(data)
                "user_member" -> bindUserMemberData(data)
                "jigou_photo" -> bindPhotoData(data)
                "jigou_video" -> bindVideoData(data)
                "jigou_news" -> bindNewsData(data)
            }
        }
    }

    /**
     * 机构成员
     */
    private fun bindUserMemberData(data: JigouData) {
        // Member lists feed the header adapter, so only that adapter is notified.
        memberSpaceLists.clear()
        memberNames.clear()

        val title = data.key_name ?: ""
        if (!TextUtils.isEmpty(title)) {
            memberNames.add(title)
        }
        data.sub?.let {
            memberSpaceLists.addAll(it)
        }
        schooleSpaceTopAdapter.notifyDataSetChanged()
    }


    /**
     * 视频
     */
    private fun bindVideoData(data: JigouData) {
        videoNames.clear()
        videoSpaceLists.clear()
        val title = data.key_name ?: ""
        if (!TextUtils.isEmpty(title)) {
            videoNames.add(title)
        }
        data.sub?.let {
            videoSpaceLists.addAll(it)
        }
        // The title shows its no-data state when sub is null or empty: for null, sub?.isNotEmpty()
        // is null, and null != true is true.
        videoTitleAdapter.setNoDataVisible(data.sub?.isNotEmpty() != true)
        videoTitleAdapter.notifyDataSetChanged()
        // The list adapter gets one row when there are entries and none otherwise, so an empty
        // section shows only its title.
        schoolSpaceVideoPhotoListAdapter.setItemCount(if (data.sub?.isNotEmpty() == true) 1 else 0)
        schoolSpaceVideoPhotoListAdapter.notifyDataSetChanged()
    }


    /**
     * 风采展示
     */
    private fun bindPhotoData(data: JigouData) {
        photoNames.clear()
        photoSpaceLists.clear()
        val title = data.key_name ?: ""
        if (!TextUtils.isEmpty(title)) {
            photoNames.add(title)
        }
        data.sub?.let {
            photoSpaceLists.addAll(it)
        }
        // Same one-row-or-none count as videos, set before both adapters are notified.
        photoListAdapter.setItemCount(if (data.sub?.isNotEmpty() == true) 1 else 0)
        teachingTitleAdapter.setNoDataVisible(data.sub?.isNotEmpty() != true)
        teachingTitleAdapter.notifyDataSetChanged()
        photoListAdapter.notifyDataSetChanged()
    }

    /**
     * 资质荣誉
     */
    private fun bindRongyuData(data: JigouData) {
        authSpaceLists.clear()
        authNames.clear()
        val title = data.key_name ?: ""
        if (!TextUtils.isEmpty(title)) {
            authNames.add(title)
        }
        data.sub?.let {
            authSpaceLists.addAll(it)
        }
        // Unlike the other list sections, the auth grid gets no item count override; it is only
        // notified after authSpaceLists is refilled.
        authTitleAdapter.setNoDataVisible(data.sub?.isNotEmpty() != true)
        authTitleAdapter.notifyDataSetChanged()
        orgSpaceAuthAdapter.notifyDataSetChanged()
    }

    /**
     * 球员
     */
    private fun bindStudentData(data: JigouData) {

        playerSpaceLists.clear()
        playerNames.clear()
        val title = data.key_name ?: ""
        if (!TextUtils.isEmpty(title)) {
            playerNames.add(title)
        }

        data.sub?.let {
            playerSpaceLists.addAll(it)
        }
        // A player list with entries gets one row; an empty or missing sub gets zero rows and
        // turns on the title's no-data state.
        orgSpacePlayerAdapter.setItemCount(if (data.sub?.isNotEmpty() == true) 1 else 0)
        playerTitleAdapter.setNoDataVisible(data.sub?.isNotEmpty() != true)
        playerTitleAdapter.notifyDataSetChanged()
        orgSpacePlayerAdapter.notifyDataSetChanged()
    }

    /**
     * 教练
     */
    private fun bindCoachData(data: JigouData) {

        coachSpaceLists.clear()
        coachNames.clear()
        val title = data.key_name ?: ""
        if (!TextUtils.isEmpty(title)) {
            coachNames.add(title)
        }

        data.sub?.let {
            coachSpaceLists.addAll(it)
        }
        // Same one-row-or-none rule as players, applied to the coach list.
        orgSpaceCoachAdapter.setItemCount(if (data.sub?.isNotEmpty() == true) 1 else 0)
        coachTitleAdapter.setNoDataVisible(data.sub?.isNotEmpty() != true)
        coachTitleAdapter.notifyDataSetChanged()
        orgSpaceCoachAdapter.notifyDataSetChanged()
    }

    /**
     * 简介
     */
    private fun bindIntroData(data: JigouData) {
        // Intro fills no list; it only sets header fields. infoComplete is true only when the
        // viewer owns toUid.
        schooleSpaceTopAdapter.moreVisible = true
        schooleSpaceTopAdapter.spaceTitle = data.key_name ?: ""
        schooleSpaceTopAdapter.infoComplete = SharedPreferencesUtils.isMe(toUid)
        schooleSpaceTopAdapter.notifyDataSetChanged()
    }

    /**
     * 资讯
     */
    private fun bindNewsData(data: JigouData) {
        newsSpaceLists.clear()
        newsNames.clear()
        val title = data.key_name ?: ""
        if (!TextUtils.isEmpty(title)) {
            newsNames.add(title)
        }
        data.sub?.let {
            newsSpaceLists.addAll(it)
        }
        // News, like the auth section, only notifies its list adapter and sets no item count.
        newsTitleAdapter.setNoDataVisible(data.sub?.isNotEmpty() != true)
        newsTitleAdapter.notifyDataSetChanged()
        schoolSpaceInfoNewsListAdapter.notifyDataSetChanged()
    }

    /**
     * 地址
     */
    private fun bindAreaData(data: JigouData) {
        areaSpaceLists.clear()
        areaNames.clear()
        val title = data.key_name ?: ""
        if (!TextUtils.isEmpty(title)) {
            areaNames.add(title)
        }
        data.sub?.let {
            areaSpaceLists.addAll(it)
        }
        // data.sub?.get(0) throws IndexOutOfBoundsException when sub is an empty list. The catch
        // leaves address null, so the no-data check below still runs.
        var address: String? = null
        try {
            address = data.sub?.get(0)?.location_address
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // No-data shows unless sub has entries and the first one has a non-empty location_address.
        // For example, sub = [entry with address ""] gives isNotEmpty true and an empty address,
        // so setShowNoData(true).
        areaAdapter.setShowNoData(!(data.sub?.isNotEmpty() == true && !TextUtils.isEmpty(address)))
        areaAdapter.notifyDataSetChanged()
        schoolSpaceAreaAdapter.notifyDataSetChanged()
    }

    /**
     * Refetches quietly on every resume, so the page reloads whatever changed while another screen
     * was on top, such as the address editor opened from the area title.
     */
    override fun onResume() {
        super.onResume()
        requestSpaceData(false)
    }

    /**
     * A tap on the photo and a click on the llDialog container both dismiss the dialog. The host
     * activity must be an AppCompatActivity, since the cast throws ClassCastException otherwise.
     */
    private fun showPhotoDialog(url: String) {
        CustomDialog.show(activity as AppCompatActivity, R.layout.photo_view_layout) { dialog, view ->
            val ivPhotoView: PhotoView? = view?.findViewById(R.id.ivPhotoView)
            GlideUtils.loadImageView(activity, url, ivPhotoView)
            ivPhotoView?.apply {
                setOnViewTapListener { view, x, y -> dialog?.doDismiss() }
            }
            view?.findViewById<View?>(R.id.llDialog)?.setOnClickListener { v: View? -> dialog?.doDismiss() }
        }
    }


    /**
     * Delivered on the main thread for OrgSpaceDataRsp events while the fragment is registered,
     * from initViews until onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(rsp: OrgSpaceDataRsp) {

    }

    /**
     * Builds the address section title and adds it to delegateAdapter as soon as it is created.
     * The 20dp top and 10dp bottom margins set it apart, and its "more" affordance shows only to
     * the owner of toUid.
     */
    private fun addAddressTitleAdapter(titles: MutableList<String>): SchoolAddressTitleAdapter {
        //设置头部布局
        val linearLayoutHelper = LinearLayoutHelper().apply {
            setMarginTop(DensityUtil.dip2px(activity, 20))
            setMarginBottom(DensityUtil.dip2px(activity, 10))
        }
        return SchoolAddressTitleAdapter(activity, linearLayoutHelper, SchoolAddressTitleAdapter.ItemLayoutRes, titles)
                .apply {
                    setShowMore(SharedPreferencesUtils.isMe(toUid))
                    delegateAdapter?.addAdapter(this)
                }
    }

    /**
     * Creates a section title over the given names list and appends it to delegateAdapter at once,
     * so call order in setupAdapters fixes section order. setInfoComplete gets whether the viewer
     * owns toUid.
     */
    private fun addOrgTitleAdapter(titles: MutableList<String>): OrgSpaceTitleAdapter {
        //设置头部布局
        val linearLayoutHelper = LinearLayoutHelper()
        return OrgSpaceTitleAdapter(activity, linearLayoutHelper, OrgSpaceTitleAdapter.layoutRes, titles)
            .apply {
                this.setInfoComplete(SharedPreferencesUtils.isMe(toUid))
                delegateAdapter?.addAdapter(this)
            }
    }

    private fun createLinearLayoutHelper(): LinearLayoutHelper = LinearLayoutHelper()

    /**
     * Builds the sections top to bottom: header, video, players, coaches, photos, news, auth,
     * address. Each title adapter is added by its helper, and each content adapter is added right
     * after its title.
     */
    private fun setupAdapters() {

        //简介
        schooleSpaceTopAdapter = SchooleSpaceTopAdapter(activity, createLinearLayoutHelper(), SchooleSpaceTopAdapter.itemLayoutId,
                userInfos, memberSpaceLists, memberNames)
            .apply {
                // The avatar opens a zoomable dialog of touxiang_big, imgScan opens
                // CoverPersonErweimaActivity for toUid, and clMore opens the summary screen with
                // the intro text and the current spaceTitle.
                setOnItemChildClickListener { adapter, view, position ->
                    when (view.id) {
                        R.id.ivOrgPic -> {
                            showPhotoDialog(orgUserSpaceRsp?.user_info?.touxiang_big ?: "")
                        }

                        R.id.imgScan -> {
                            CoverPersonErweimaActivity.start(activity, toUid)
                        }

                        R.id.clMore -> {
                            PersonalOrOrgSummaryActivity.startPersonalOrOrgSummaryActivity(activity, toUid, "1001",
                                    orgUserSpaceRsp?.user_info?.intro ?: "",
                                    schooleSpaceTopAdapter.spaceTitle)
                        }
                    }
                }
                delegateAdapter?.addAdapter(this)
            }


        //视频
        videoTitleAdapter = addOrgTitleAdapter(videoNames).apply {
                // Any tap on the video title opens the video and picture list for toUid.
                setOnItemClickListener { adapter, view, position ->
                    activity.openSchoolVideoPicList(toUid)
                }
        }
        schoolSpaceVideoPhotoListAdapter =
                SchoolSpaceVideoPhotoListAdapter(activity, createLinearLayoutHelper(), SchoolSpaceVideoPhotoListAdapter.getLayoutRes(), videoSpaceLists)
                        .apply {
                            delegateAdapter?.addAdapter(this)
                        }



        //球员
        playerTitleAdapter = addOrgTitleAdapter(playerNames).apply {
                // Passes the section title as shown; when the response had no title, a fixed
                // default label is used instead.
                setOnItemClickListener { adapter, view, position ->
                    activity.openOrgCoachListWithForm(toUid, "2", if (playerNames.isEmpty()) "优秀学生" else playerNames[0])
                }
        }
        orgSpacePlayerAdapter = OrgSpacePlayerAdapter(activity, createLinearLayoutHelper(), OrgSpacePlayerAdapter.getLayoutId(), playerSpaceLists)
            .apply {
                delegateAdapter?.addAdapter(this)
            }


        //教练
        coachTitleAdapter = addOrgTitleAdapter(coachNames).apply {
                // Same as players, with its own argument and its own default label.
                setOnItemClickListener { adapter, view, position ->
                    activity.openOrgCoachListWithForm(toUid, "1", if (coachNames.isEmpty()) "优秀师资" else coachNames[0])
                }
        }
        orgSpaceCoachAdapter = OrgSpaceCoachAdapter(activity, createLinearLayoutHelper(), OrgSpaceCoachAdapter.getLayoutId(), coachSpaceLists)
            .apply {
                delegateAdapter?.addAdapter(this)
            }


        //风采展示
        val photoItemLayoutHelper = LinearLayoutHelper().apply {
            // 10dp right margin on the horizontal photo row.
            setMarginRight(DensityUtil.dip2px(requireActivity(), 10))
        }
        teachingTitleAdapter = addOrgTitleAdapter(photoNames).apply {
                setOnItemClickListener { adapter, view, position ->
                    activity.openTraitEdu(toUid, true)
                }
        }
        photoListAdapter = SchoolSpacePhotoListAdapter(activity, photoItemLayoutHelper, SchoolSpacePhotoListAdapter.getLayoutRes(), photoSpaceLists)
            .apply {
                // Lays this section out horizontally, unlike the other content sections.
                horizontal = true
                delegateAdapter?.addAdapter(this)
            }


        //资讯
        newsTitleAdapter = addOrgTitleAdapter(newsNames).apply {
                // The section name is looked up again from the last response at click time, not
                // from newsNames; with no jigou_news entry it passes "".
                setOnItemClickListener { adapter, view, position ->
                    UsercenterNewsListActivity.start(activity, "", orgUserSpaceRsp?.user_info?.uid ?: "",
                            orgUserSpaceRsp?.jigou_data?.firstOrNull { s -> s.key_value == "jigou_news"}?.key_name ?: "")
                }
        }

        val schoolSpaceInfoNewsListLayoutHelper = createLinearLayoutHelper().apply {
            setBgColor(Color.WHITE)
        }
        schoolSpaceInfoNewsListAdapter = SchoolSpaceInfoNewsListAdapter(activity, schoolSpaceInfoNewsListLayoutHelper, SchoolSpaceInfoNewsListAdapter.getLayoutRes(), newsSpaceLists)
            .apply {
                // position indexes newsSpaceLists directly, which is the same list this adapter
                // was built on.
                setOnItemClickListener { adapter, view, position ->
                    val data = newsSpaceLists[position]
                    NewsDetailActivity.start(activity, data.arc_id ?: "")
                }
                delegateAdapter?.addAdapter(this)
            }


        //荣誉资质
        authTitleAdapter = addOrgTitleAdapter(authNames)

        // Two columns with equal 50/50 weights, 10dp side margins and 15dp below the grid.
        val gridLayoutHelper = GridLayoutHelper(2)
        gridLayoutHelper.setWeights(floatArrayOf(50f, 50f))
        gridLayoutHelper.setMarginLeft(DensityUtil.dip2px(activity, 10))
        gridLayoutHelper.setMarginRight(DensityUtil.dip2px(activity, 10))
        gridLayoutHelper.setMarginBottom(DensityUtil.dip2px(activity, 15))
        orgSpaceAuthAdapter = OrgSpaceAuthAdapter(activity, gridLayoutHelper, OrgSpaceAuthAdapter.itemLayout, authSpaceLists)
                .apply {
                    // Opens the big-photo screen with the tapped entry's rongyu_pic_big under the
                    // "pic" extra.
                    setOnItemClickListener { adapter, view, position ->
                        val data = authSpaceLists[position]
                        activity.startActivity(Intent(activity, BoBaoBigPhotoActivity::class.java).putExtra("pic", data.rongyu_pic_big ?: ""))
                    }
                }
        // Passes the jigou_rongyu section name from the last response, or null if there is none.
        authTitleAdapter.setOnItemClickListener { adapter, view, position ->
            activity.openOrgAuthList(toUid,
                orgUserSpaceRsp?.jigou_data?.firstOrNull { it.key_value == "jigou_rongyu" }?.key_name)
        }
        // Added right after its title adapter, so the grid sits directly under the auth title.
        delegateAdapter?.addAdapter(orgSpaceAuthAdapter)


        //详细地址
        areaAdapter = addAddressTitleAdapter(areaNames).apply {
                // Does nothing until an area entry exists. The address editor, pre-filled from the
                // first entry, opens only for the owner of toUid.
                setOnItemClickListener { adapter, view, position ->
                    if (areaSpaceLists.isEmpty()) {
                        return@setOnItemClickListener
                    }
                    val addressLists = areaSpaceLists[0]
                    val addressBean = OrganizeAddressBean()
                    addressBean.setAddress(addressLists.location_address ?: "")
                    addressBean.setLat(addressLists.latitude ?: "")
                    addressBean.setLng(addressLists.longitude ?: "")
                    if (SharedPreferencesUtils.isMe(toUid)) {
                        AddOrChangeAddressActivity.start(activity, 1, addressBean)
                    }
                }
        }
        schoolSpaceAreaAdapter = SchoolSpaceAreaAdapter(activity, createLinearLayoutHelper(), SchoolSpaceAreaAdapter.ItemLayoutRes, areaSpaceLists)
            .apply {
                delegateAdapter?.addAdapter(this)
            }

        // Opens the map only when the first entry has a non-empty address, passing isFromSpace
        // true, isMaster false and the address bean.
        schoolSpaceAreaAdapter.setOnItemClickListener { adapter, view, position ->
            if (areaSpaceLists.isNotEmpty() && !TextUtils.isEmpty(areaSpaceLists[0].location_address)) {
                val addressLists: SpaceLists = areaSpaceLists[0]
                val location=OrganizeAddressBean()
                location.address=addressLists.location_address ?:""
                location.lat=addressLists.latitude ?:""
                location.lng=addressLists.longitude ?:""
                val intent = Intent(rootView.context, MapActivity::class.java)
                intent.putExtra("isFromSpace",true)
                intent.putExtra("isMaster",false)
                intent.putExtra("addressData",location)
                rootView.context.startActivity(intent)
            }
        }
    }

    /**
     * Removes the EventBus registration made in initViews.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showNoMore() {
        super.showNoMore()
    }

    override fun showCardDetailError() {
        super.showCardDetailError()
    }

    override fun showSpaceUserDataError() {
        super.showSpaceUserDataError()
    }

    /**
     * Both gradient callbacks are empty, so scrolling changes nothing on screen here.
     */
    override fun onGradientReset() {
    }

    override fun showJiFenSaiEmpty() {
        super.showJiFenSaiEmpty()
    }

    /**
     * The remaining UserSpaceView callbacks only call super; this page acts only on the org-space
     * ones.
     */
    override fun showAthletes(rsp: AthletesListRsp) {
        super.showAthletes(rsp)
    }

    override fun showJiFenSaiList(rsp: JiFenSaiListRsp) {
        super.showJiFenSaiList(rsp)
    }

    override fun onGradientColor(alpha: Int, red: Int, green: Int, blue: Int) {
    }

    override fun showEventCards(list: List<EventCardListRsp>) {
        super.showEventCards(list)
    }

    /**
     * Stops the pull-to-refresh spinner even when there is no data; the page keeps whatever it
     * last bound.
     */
    override fun showOrgUserSpaceEmpty() {
        super.showOrgUserSpaceEmpty()
        view!!.findViewById<SmartRefreshLayout>(R.id.srlRefresh).finishRefresh()
    }

    /**
     * Success path of loadOrgUserSpace: ends the refresh, then rebinds every section present in
     * the response.
     */
    override fun showOrgUserSpace(rsp: OrgUserSpaceRsp) {
        super.showOrgUserSpace(rsp)
        view!!.findViewById<SmartRefreshLayout>(R.id.srlRefresh).finishRefresh()
        bindSpaceData(rsp)
    }

    override fun showCardDetail(rsp: CardDetailRsp) {
        super.showCardDetail(rsp)
    }

    override fun lazyLoad() {
        super.lazyLoad()
    }

    override fun showSpaceUserData(rsp: SpaceUserDataRsp) {
        super.showSpaceUserData(rsp)
    }

    override fun showAthletesEmpty() {
        super.showAthletesEmpty()
    }

    override fun showEventCardsError() {
        super.showEventCardsError()
    }


}
