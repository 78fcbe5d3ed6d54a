/*
 * Shows a scrolling space page for the uid passed in the fragment arguments, built as one
 * RecyclerView whose vlayout DelegateAdapter stacks a header and pairs of title and content
 * sub-adapters. initViews must build the layout manager and delegate before the adapters, because
 * every sub-adapter is added to that delegate as it is created, and that order is the order on
 * screen. loadData sends the uid to UserSpacePresenter2, whose answer returns through
 * showOrgUserSpace to bindUserSpace. bindUserSpace refills the mutable lists the adapters were
 * built on and notifies them. Scroll offsets reach onGradientColor through GradientScrollHelper,
 * which fades the title bar and swaps its icons.
 */
package com.module.user_space.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.lornenex.baselib.mvp.fragment.BaseLazyFragment
import com.widget.bar.OnTitleBarListener
import com.mivilia.GlideUtils
import com.mivilia.R
import com.mivilia.bean.ShareBean
import com.mivilia.bobao.BoBaoBigPhotoActivity
import com.mivilia.coach.StudentListUnderCoachActivity
import com.mivilia.cover.personerweima.CoverPersonErweimaActivity
import com.mivilia.focuslink.FocusLink
import com.mivilia.news.NewsDetailActivity
import com.mivilia.teach.NewTeachKechengDetailActivity
import com.mivilia.tool.SharedPreferencesUtils
import com.mivilia.usercenter.PersonalOrOrgSummaryActivity
import com.mivilia.usercenter.UsercenterNewsListActivity
import com.mivilia.util.ShareUtils
import com.kongzue.dialog.v3.CustomDialog
import com.module.user_space.adapter.CachoPhotoEnvirAdapter
import com.module.user_space.adapter.CachoSpaceUserTopAdapter
import com.module.user_space.adapter.JiaoLianSpacePlayerAdapter
import com.module.user_space.adapter.OrgSpaceAuthAdapter
import com.module.user_space.adapter.OrgSpaceCoachAdapter
import com.module.user_space.adapter.OrgSpacePlayerAdapter
import com.module.user_space.adapter.OrgSpaceProductAdapter
import com.module.user_space.adapter.OrgSpaceRealTimeInfoAdapter
import com.module.user_space.adapter.OrgSpaceTitleAdapter
import com.module.user_space.adapter.OrgSpaceUserInfoAdapter
import com.module.user_space.adapter.OrgSpaceVIPIMGAdapter
import com.module.user_space.adapter.OrgSpaceVideoAdapter
import com.module.user_space.model.AthletesListRsp
import com.module.user_space.model.CardDetailRsp
import com.module.user_space.model.EventCardListRsp
import com.module.user_space.model.JiFenSaiListRsp
import com.module.user_space.model.OrgSpaceDataRsp
import com.module.user_space.model.OrgUserSpaceRsp
import com.module.user_space.model.SpaceLists
import com.module.user_space.model.SpaceUserDataRsp
import com.module.user_space.model.UserInfo
import com.widget.scroll_view.GradientScrollHelper
import app.userspace.presenter.UserSpacePresenter2
import navigation.openOrgCoachList
import navigation.openOrgCourseList
import navigation.openOrgPicListWithTitle
import navigation.openOrgAuthList
import navigation.openOrgVideoList
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import user.space.view.UserSpaceView
import kotlinx.android.synthetic.main.fragment_org_space.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import logging.AppLogger
import com.welmebex.mpay.p.utils.DensityUtil
import app.util.VideoPlayerLauncher
import events.EventBusHelper
import uk.co.senab.photoview.PhotoView

/**
 * Acts as the view for UserSpacePresenter2 and as the scroll listener for its own
 * GradientScrollHelper; most UserSpaceView callbacks here only defer to the base implementation,
 * and the org space ones drive the page.
 */
class TeenagersSpaceFragment :
    BaseLazyFragment<UserSpaceView, UserSpacePresenter2>(),
    UserSpaceView,
    GradientScrollHelper.OnScrollListener {

    companion object {
        /**
         * Stores the uid under the "toUid" argument key, which initViews reads back with "" as the
         * fallback, so instances should be built here rather than with the bare constructor.
         */
        fun createInstance(toUid: String): TeenagersSpaceFragment {
            val fragment = TeenagersSpaceFragment()
            val bundle = Bundle().apply {
                putString("toUid", toUid)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Each section pairs a title adapter with a content adapter; both are created once in
     * setupAdapters and keep the same backing lists for the fragment's lifetime.
     */
    private lateinit var titleCoachAdapter: OrgSpaceTitleAdapter
    private lateinit var orgCoachAdapter: OrgSpaceCoachAdapter

    private lateinit var teachingTitleAdapter: OrgSpaceTitleAdapter
    private lateinit var teachingEnvirAdapter: CachoPhotoEnvirAdapter

    private lateinit var videoTitleAdapter: OrgSpaceTitleAdapter
    private lateinit var videoAdapter: OrgSpaceVideoAdapter

    private lateinit var productTitleAdapter: OrgSpaceTitleAdapter
    private lateinit var productAdapter: OrgSpaceProductAdapter

    private lateinit var realTimeTitleAdapter: OrgSpaceTitleAdapter
    private lateinit var realTimeInfoAdapter: OrgSpaceRealTimeInfoAdapter

    private lateinit var authTitleAdapter: OrgSpaceTitleAdapter
    private lateinit var authAdapter: OrgSpaceAuthAdapter

    private lateinit var vipTitleAdapter: OrgSpaceTitleAdapter
    private lateinit var vipAdapter: OrgSpaceVIPIMGAdapter


    private lateinit var layoutManager: VirtualLayoutManager
    private lateinit var delegateAdapter: DelegateAdapter
    /**
     * Latest response, kept so click and share handlers can read user_info, signPackage and
     * jigou_data after binding; null until the first successful load.
     */
    private var userSpaceRsp: OrgUserSpaceRsp? = null

    /**
     * Reports scroll progress over the first 140dp of the list to onGradientColor and
     * onGradientReset.
     */
    private lateinit var gradientScrollHelper: GradientScrollHelper

    private lateinit var userTopAdapter: CachoSpaceUserTopAdapter

    private lateinit var orgInfoTitleAdapter: OrgSpaceTitleAdapter

    private lateinit var orgUserInfoAdapter: OrgSpaceUserInfoAdapter

    private lateinit var teengersTitleAdapter: OrgSpaceTitleAdapter

    private lateinit var teengersPlayerAdapter: JiaoLianSpacePlayerAdapter

    private lateinit var playerTitleAdapter: OrgSpaceTitleAdapter

    private lateinit var orgPlayerAdapter: OrgSpacePlayerAdapter

    /**
     * Reused for every request; loadData overwrites the same three keys each time, so it never
     * holds more than those entries.
     */
    private val params = mutableMapOf<String, String>()
    private var toUid = ""


    /**
     * Holds at most one user; bindUserSpace replaces it only when the response has user_info, so
     * the header keeps the previous user otherwise.
     */
    private val userInfos = mutableListOf<UserInfo>()

    /**
     * Each titles list holds zero or one entry, the section's key_name, and each content list
     * holds that section's sub items; adapters read these lists directly, so they must be mutated
     * in place, never reassigned.
     */
    private val introTexts = mutableListOf<String>()
    private val introTitles = mutableListOf<String>()

    private val teengersList = mutableListOf<SpaceLists>()
    private val teengersTitles = mutableListOf<String>()

    private val orgPlayerList = mutableListOf<SpaceLists>()
    private val playerTitles = mutableListOf<String>()

    private val coachList = mutableListOf<SpaceLists>()
    private val coachTitles = mutableListOf<String>()

    private val teachingList = mutableListOf<SpaceLists>()
    private val teachingTitles = mutableListOf<String>()

    private val videoList = mutableListOf<SpaceLists>()
    private val videoTitles = mutableListOf<String>()

    private val productList = mutableListOf<SpaceLists>()
    private val productTitles = mutableListOf<String>()

    private val realTimeList = mutableListOf<SpaceLists>()
    private val realTimeTitles = mutableListOf<String>()

    private val authList = mutableListOf<SpaceLists>()
    private val authTitles = mutableListOf<String>()

    private val vipList = mutableListOf<SpaceLists>()
    private val vipTitles = mutableListOf<String>()

    override fun attachLayoutRes() = R.layout.fragment_org_space

    override fun createPresenter() {
        presenter = UserSpacePresenter2()
    }

    override fun showCardDetail(rsp: CardDetailRsp) {
        super.showCardDetail(rsp)
    }

    override fun showEventCardsError() {
        super.showEventCardsError()
    }

    override fun showAthletes(rsp: AthletesListRsp) {
        super.showAthletes(rsp)
    }

    //获取数据
    override fun showOrgUserSpace(orgUserSpaceRsp: OrgUserSpaceRsp) {
        // On both success and error, srlRefresh.finishRefresh() runs before any binding, so the refresh state
        // is closed even if binding fails.
        super.showOrgUserSpace(orgUserSpaceRsp)
        srlRefresh.finishRefresh()
        bindUserSpace(orgUserSpaceRsp)

    }

    override fun showJiFenSaiList(rsp: JiFenSaiListRsp) {
        super.showJiFenSaiList(rsp)
    }

    /**
     * Only alpha is used for the colour: the background stays white and gets more opaque as the
     * list scrolls, while red, green and blue only appear in the log line.
     */
    override fun onGradientColor(alpha: Int, red: Int, green: Int, blue: Int) {
        AppLogger.log("titleViewColor", "$alpha----$red----$green----$blue\"")
        titleBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
        // Icons switch only past the thresholds, so for alpha between 20 and 200, say 128, the bar
        // is half-transparent white but keeps whichever icon set was last applied; above 200 the
        // dark icons suit the near-white bar, below 20 the white ones.
        if (alpha > 200) {
            titleBar.setLeftIcon(ContextCompat.getDrawable(activity, R.drawable.icon_title_back_black))
            titleBar.setRightIcon(ContextCompat.getDrawable(activity, R.drawable.icon_title_share_black))
            initImmersionBar(false, true)
        } else if (alpha < 20) {
            titleBar.setLeftIcon(ContextCompat.getDrawable(activity, R.drawable.icon_title_back_white))
            titleBar.setRightIcon(ContextCompat.getDrawable(activity, R.drawable.icon_title_share_white))
            initImmersionBar(false, false)
        }
    }


    override fun showEventCards(rsp: List<EventCardListRsp>) {
        super.showEventCards(rsp)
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

    /**
     * Makes the bar fully transparent again; icons are not changed here and keep their last set.
     */
    override fun onGradientReset() {
        titleBar.setBackgroundColor(Color.argb(0, 255, 255, 255))
    }

    /**
     * setupRecyclerView must come first because setupAdapters adds to delegateAdapter, which is a
     * lateinit created there; toUid must be read before both, since title adapters use it when
     * created and loadData sends it.
     */
    override fun initViews() {
        EventBusHelper.register(this)

        toUid = arguments?.getString("toUid", "") ?: ""

        setupRecyclerView()
        setupAdapters()
        // The refresh flag is passed through to the presenter as is; onResume and the
        // pull-to-refresh listener pass false.
        loadData(true);

        setupTitleBar()
    }

    /**
     * Matches the register call in initViews; without it the bus keeps a reference to the
     * destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs on every resume, so coming back from any screen opened here fetches the space again and
     * rebinds all sections.
     */
    override fun onResume() {
        super.onResume()
        loadData(false)
    }

    /**
     * Sends the viewed uid, the logged-in uid from SharedPreferencesUtils and is_new_space=1;
     * results arrive later through showOrgUserSpace or showOrgUserSpaceEmpty.
     */
    private fun loadData(refresh: Boolean) {
        params["to_uid"] = toUid
        params["is_new_space"] = "1"
        params["login_uid"] = SharedPreferencesUtils.getLoginUid()
        presenter.loadOrgUserSpace(refresh, params)
    }

    private fun setupRecyclerView() {

        gradientScrollHelper = GradientScrollHelper(this)
        gradientScrollHelper.attachRecyclerView(rvListView)
        gradientScrollHelper.enable()
        // Gradient height is 140dp converted to pixels, so the title bar reaches full opacity once
        // the list has scrolled that far.
        gradientScrollHelper.setGradientHeight(DensityUtil.dip2px(activity, 140))

        layoutManager = VirtualLayoutManager(activity)
        // With false, vlayout gives each sub-adapter its own item view types rather than sharing
        // one set across adapters.
        delegateAdapter = DelegateAdapter(layoutManager, false)

        // Caps recycled views per view type: types 0 to 3 keep at most one spare view, type 4
        // keeps up to ten.
        val viewPool = RecyclerView.RecycledViewPool()
        viewPool.setMaxRecycledViews(0, 1)
        viewPool.setMaxRecycledViews(1, 1)
        viewPool.setMaxRecycledViews(2, 1)
        viewPool.setMaxRecycledViews(3, 1)
        viewPool.setMaxRecycledViews(4, 10)

        rvListView.layoutManager = layoutManager
        rvListView.setRecycledViewPool(viewPool)
        rvListView.adapter = delegateAdapter

        // Pull-to-refresh reloads; the spinner is closed by showOrgUserSpace or
        // showOrgUserSpaceEmpty, not here.
        srlRefresh.setOnRefreshListener {
            loadData(false)
        }
    }

    private fun setupTitleBar() {
        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {
                activity?.finish()
            }
            override fun onTitleClick(view: View?) {}
            // Share does nothing until a response with signPackage has been bound; its five fields
            // are copied into a ShareBean for ShareUtils.
            override fun onRightClick(view: View?) {
                userSpaceRsp?.signPackage?.let { signPackage ->
                    val share = ShareBean().apply {
                        title = signPackage.title
                        url = signPackage.url
                        imgUrl = signPackage.imgUrl
                        link = signPackage.link
                        desc = signPackage.desc
                    }
                    ShareUtils.share(activity, share)
                }
            }
        })
    }

    /**
     * Clears and refills only the sections whose key_value appears in data.jigou_data; a section
     * absent from a response keeps its earlier lists, and entries with an unknown or null
     * key_value are ignored. If the same key appears twice, the later entry wins because each case
     * clears its lists first.
     */
    private fun bindUserSpace(data: OrgUserSpaceRsp) {
        userSpaceRsp = data

        // Header is refreshed only when user_info is present, and userTopAdapter reads the same
        // userInfos list.
        data.user_info?.let {
            userInfos.clear()
            userInfos.add(it)
            userTopAdapter.notifyDataSetChanged()
        }


        data.jigou_data?.forEach {
            when (it.key_value ?: "") {
                "jigou_coach" -> {
                    // Clearing before filling keeps repeated loads, such as the reload in
                    // onResume, from appending duplicates.
                    coachList.clear()
                    coachTitles.clear()

                    // The title list gets an entry only for a non-empty key_name, so a blank name
                    // leaves the title adapter with nothing to show.
                    if (!TextUtils.isEmpty(it.key_name)){
                        coachTitles.add(it.key_name ?: "")
                    }
                    it.sub?.apply {
                        coachList.addAll(this)
                    }

                    // The content adapter shows one row when the section has items, otherwise
                    // none: three sub items give count 1, null or empty gives 0, and the title
                    // then shows its no-data state.
                    orgCoachAdapter.setItemCount(if (it.sub?.isNotEmpty() == true) 1 else 0)
                    titleCoachAdapter.setNoDataVisible(it.sub.isNullOrEmpty())
                    titleCoachAdapter.notifyDataSetChanged()
                    orgCoachAdapter.notifyDataSetChanged()
                }
                "jigou_student" -> {
                    orgPlayerList.clear()
                    playerTitles.clear()

                    if (!TextUtils.isEmpty(it.key_name)){
                        playerTitles.add(it.key_name ?: "")
                    }
                    it.sub?.apply {
                        orgPlayerList.addAll(this)
                    }

                    orgPlayerAdapter.setItemCount(if (it.sub?.isNotEmpty() == true) 1 else 0)
                    playerTitleAdapter.setNoDataVisible(it.sub.isNullOrEmpty())
                    playerTitleAdapter.notifyDataSetChanged()
                    orgPlayerAdapter.notifyDataSetChanged()
                }
                "jigou_photo" -> {
                    teachingList.clear()
                    teachingTitles.clear()
                    if (!TextUtils.isEmpty(it.key_name)){
                        teachingTitles.add(it.key_name ?: "")
                    }

                    it.sub?.apply {
                        teachingList.addAll(this)
                    }

                    teachingEnvirAdapter.setItemCount(if (it.sub?.isNotEmpty() == true) 1 else 0)
                    teachingTitleAdapter.setNoDataVisible(it.sub.isNullOrEmpty())
                    teachingTitleAdapter.notifyDataSetChanged()
                    teachingEnvirAdapter.notifyDataSetChanged()
                }
                "jigou_product" -> {
                    productList.clear()
                    productTitles.clear()
                    if (!TextUtils.isEmpty(it.key_name)){
                        productTitles.add(it.key_name ?: "")
                    }

                    it.sub?.apply {
                        productList.addAll(this)
                    }

                    // Products, videos, news and honours set no item count here; their adapters
                    // size themselves from the list, and only the title's no-data flag is
                    // switched.
                    productTitleAdapter.setNoDataVisible(it.sub.isNullOrEmpty())
                    productTitleAdapter.notifyDataSetChanged()
                    productAdapter.notifyDataSetChanged()
                }
                "jigou_video" -> {
                    videoList.clear()
                    videoTitles.clear()
                    if (!TextUtils.isEmpty(it.key_name)){
                        videoTitles.add(it.key_name ?: "")
                    }

                    it.sub?.apply {
                        videoList.addAll(this)
                    }

                    videoTitleAdapter.setNoDataVisible(it.sub.isNullOrEmpty())
                    videoTitleAdapter.notifyDataSetChanged()
                    videoAdapter.notifyDataSetChanged()
                }
                "jigou_news" -> {
                    realTimeList.clear()
                    realTimeTitles.clear()
                    if (!TextUtils.isEmpty(it.key_name)){
                        realTimeTitles.add(it.key_name ?: "")
                    }

                    it.sub?.apply {
                        realTimeList.addAll(this)
                    }

                    realTimeTitleAdapter.setNoDataVisible(it.sub.isNullOrEmpty())
                    realTimeTitleAdapter.notifyDataSetChanged()
                    realTimeInfoAdapter.notifyDataSetChanged()
                }
                "jigou_rongyu" -> {
                    authList.clear()
                    authTitles.clear()
                    if (!TextUtils.isEmpty(it.key_name)){
                        authTitles.add(it.key_name ?: "")
                    }

                    it.sub?.apply {
                        authList.addAll(this)
                    }

                    authTitleAdapter.setNoDataVisible(it.sub.isNullOrEmpty())
                    authTitleAdapter.notifyDataSetChanged()
                    authAdapter.notifyDataSetChanged()
                }
                "jigou_intro" -> {
                    // The intro section takes its text from user_info.intro, not from sub, so
                    // introTexts always ends up with one entry, "" when intro is null, and the
                    // no-data flag follows that text.
                    introTexts.clear()
                    introTitles.clear()
                    if (!TextUtils.isEmpty(it.key_name)){
                        introTitles.add(it.key_name ?: "")
                    }
                    introTexts.add(data.user_info?.intro ?: "")
                    orgInfoTitleAdapter.setNoDataVisible(TextUtils.isEmpty(data.user_info?.intro ?: ""))
                    orgInfoTitleAdapter.notifyDataSetChanged()
                    orgUserInfoAdapter.notifyDataSetChanged()
                }
                "youth_user" -> {
                    teengersList.clear()
                    teengersTitles.clear()
                    if (!TextUtils.isEmpty(it.key_name)){
                        teengersTitles.add(it.key_name ?: "")
                    }
                    it.sub?.apply {
                        teengersList.addAll(this)
                    }

                    teengersPlayerAdapter.setItemCount(if (it.sub?.isNotEmpty() == true) 1 else 0)
                    teengersTitleAdapter.setNoDataVisible(it.sub.isNullOrEmpty())
                    teengersTitleAdapter.notifyDataSetChanged()
                    teengersPlayerAdapter.notifyDataSetChanged()
                }
                "user_member" -> {
                    vipList.clear()
                    vipTitles.clear()
                    if (!TextUtils.isEmpty(it.key_name)){
                        vipTitles.add(it.key_name ?: "")
                    }
                    it.sub?.apply {
                        vipList.addAll(this)
                    }
                    vipAdapter.setItemCount(if (it.sub?.isNotEmpty() == true) 1 else 0)
                    vipTitleAdapter.setNoDataVisible(it.sub.isNullOrEmpty())
                    // Set on every bind, so the VIP title never shows the more control whatever
                    // createTitleAdapterWithMore set up.
                    vipTitleAdapter.setMoreVisible(false)
                    vipAdapter.notifyDataSetChanged()
                    vipTitleAdapter.notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * Opens a full-screen PhotoView of the given url in a CustomDialog; tapping the photo or the
     * llDialog container dismisses it.
     */
    private fun showPhotoDialog(url: String) {

        CustomDialog.show(activity as AppCompatActivity, R.layout.photo_view_layout) { dialog, v ->
            val photoView = v?.findViewById<PhotoView>(R.id.ivPhotoView)
            GlideUtils.loadImageView(activity, url, photoView)
            photoView?.setOnViewTapListener { _, _, _ ->
                dialog?.doDismiss()
            }
            v?.apply {
                findViewById<View>(R.id.llDialog)?.setOnClickListener {
                    dialog?.doDismiss()
                }
            }
        }
    }

    /**
     * Adapter creation order is screen order: header, VIP, intro, youth, students, coaches,
     * photos, videos, products, news, honours. Each title adapter is added by its create helper
     * before the matching content adapter is added, so moving either line changes the layout.
     */
    private fun setupAdapters() {

        // 顶部
        userTopAdapter = CachoSpaceUserTopAdapter(activity, newLayoutHelper(), CachoSpaceUserTopAdapter.layoutRes, userInfos)
        // index comes from the header adapter, whose list holds at most the one bound user, so it
        // reads that user's jigou_space_action triple for FocusLink.
        userTopAdapter.setOnItemChildClickListener { _, view, index ->
            when (view.id) {
                R.id.orgClick -> {
                    with(userInfos[index]) {

                        FocusLink.focus_link(activity, jigou_space_action, jigou_space_action_id, jigou_space_action_text
                        )
                    }
                }
                // Avatar and QR clicks read the stored response, so before the first load they
                // pass "" for the image url and uid.
                R.id.ivOrgPic -> {
                    showPhotoDialog(userSpaceRsp?.user_info?.touxiang_big ?: "")
                }
                R.id.ivScanCode -> {
                    CoverPersonErweimaActivity.start(activity,userSpaceRsp?.user_info?.uid?:"")
                }
            }
        }
        delegateAdapter.addAdapter(userTopAdapter)


        // VIP uses the larger 30dp top margin of createTitleAdapterWithMore; bindUserSpace later
        // hides its more control.
        vipTitleAdapter = createTitleAdapterWithMore(vipTitles)
        vipAdapter = OrgSpaceVIPIMGAdapter(activity, newLayoutHelper(), OrgSpaceVIPIMGAdapter.layoutRes, vipList)
        //会员权益

        delegateAdapter.addAdapter(vipAdapter)

        //机构详情
        orgInfoTitleAdapter = createTitleAdapterWithMore(introTitles).apply {
            // Replaces the "更多" text set by createTitleAdapterWithMore, so the intro title shows
            // "详情" instead.
            setMoreText("详情")
        }
        orgUserInfoAdapter = OrgSpaceUserInfoAdapter(activity, newLayoutHelper(), OrgSpaceUserInfoAdapter.layoutRes, introTexts)
        delegateAdapter.addAdapter(orgUserInfoAdapter)

        // Opens the summary screen with toUid and the intro from the last response, "" if none has
        // been bound.
        orgInfoTitleAdapter.setOnItemClickListener { _, _, _ ->
            PersonalOrOrgSummaryActivity.startPersonalOrOrgSummaryActivity(
                activity,
                toUid,
                "1",
                userSpaceRsp?.user_info?.intro ?: "",
                ""
            )
        }


        // The youth title never shows the more control and gets no click listener.
        teengersTitleAdapter = createTitleAdapter(teengersTitles).apply {
            setMoreVisible(false)
        }

        // The youth section reuses OrgSpacePlayerAdapter.getLayoutId() with a
        // JiaoLianSpacePlayerAdapter.
        teengersPlayerAdapter = JiaoLianSpacePlayerAdapter(activity, newLayoutHelper(), OrgSpacePlayerAdapter.getLayoutId(), teengersList)
        delegateAdapter.addAdapter(teengersPlayerAdapter)


        playerTitleAdapter = createTitleAdapter(playerTitles)
        orgPlayerAdapter = OrgSpacePlayerAdapter(activity, newLayoutHelper(), OrgSpacePlayerAdapter.getLayoutId(), orgPlayerList)

        delegateAdapter.addAdapter(orgPlayerAdapter)


        // Opens the student list for the viewed uid, not for the logged-in user.
        playerTitleAdapter.setOnItemClickListener { _, _, _ ->
            activity.startActivity(Intent(activity, StudentListUnderCoachActivity::class.java).putExtra("uid", toUid))
        }


        titleCoachAdapter = createTitleAdapter(coachTitles)

        orgCoachAdapter = OrgSpaceCoachAdapter(activity, newLayoutHelper(), OrgSpaceCoachAdapter.getLayoutId(), coachList)
        delegateAdapter.addAdapter(orgCoachAdapter)


        titleCoachAdapter.setOnItemClickListener { _, _, _ ->
            activity.openOrgCoachList(toUid,"1")
        }


        teachingTitleAdapter = createTitleAdapter(teachingTitles)
        teachingEnvirAdapter = CachoPhotoEnvirAdapter(activity, newLayoutHelper(), CachoPhotoEnvirAdapter.layoutRes, teachingList)
        delegateAdapter.addAdapter(teachingEnvirAdapter)


        // Passes the section's key_name as the title of the photo list screen.
        teachingTitleAdapter.setOnItemClickListener { _, _, _ ->
            activity.openOrgPicListWithTitle(toUid, teachingTitles[0])
        }


        videoTitleAdapter = createTitleAdapter(videoTitles)
        // Two columns of equal weight, 15dp gaps both ways and 15dp side margins.
        val videoLayoutHelper = GridLayoutHelper(2).apply {
            setWeights(floatArrayOf(50.0F, 50.0F))
            setVGap(DensityUtil.dip2px(activity, 15))
            setHGap(DensityUtil.dip2px(activity, 15))
            setMarginLeft(DensityUtil.dip2px(activity, 15))
            setMarginRight(DensityUtil.dip2px(activity, 15))
        }

        videoAdapter = OrgSpaceVideoAdapter(activity, videoLayoutHelper, OrgSpaceVideoAdapter.layoutRes, videoList)
        // position indexes videoList directly, which matches because the adapter was built on that
        // list; a null video_file becomes "".
        videoAdapter.setOnItemClickListener { _, _, position ->
            VideoPlayerLauncher.openVideoUrl(requireActivity(), videoList[position].video_file?:"")
        }

        videoTitleAdapter.setOnItemClickListener { _, _, _ ->
            activity.openOrgVideoList(toUid)
        }
        delegateAdapter.addAdapter(videoAdapter)


        productTitleAdapter = createTitleAdapter(productTitles)
        // Products and news use a linear helper with 15dp side margins and 15dp between rows.
        val layoutHelper = newLayoutHelper()
        layoutHelper.apply {
            setMarginLeft(DensityUtil.dip2px(activity, 15))
            setMarginRight(DensityUtil.dip2px(activity, 15))
            setDividerHeight(DensityUtil.dip2px(activity, 15))

        }
        productAdapter = OrgSpaceProductAdapter(activity, layoutHelper, OrgSpaceProductAdapter.getLayoutId(), productList)
        // Opens the course detail with the item's wap url and kecheng_id, each "" when null.
        productAdapter.setOnItemClickListener { adapter, view, position ->
            NewTeachKechengDetailActivity.start(
                activity,
                productList[position].kecheng_detail_wap_url ?: "",
                productList[position].kecheng_id ?: ""
            )
        }
        productTitleAdapter.setOnItemClickListener { _, _, _ ->
            activity.openOrgCourseList(toUid)
        }
        delegateAdapter.addAdapter(productAdapter)


        realTimeTitleAdapter = createTitleAdapter(realTimeTitles)
        val realTimeLayoutHelper = newLayoutHelper()
        realTimeLayoutHelper.apply {
            setMarginLeft(DensityUtil.dip2px(activity, 15))
            setMarginRight(DensityUtil.dip2px(activity, 15))
            setDividerHeight(DensityUtil.dip2px(activity, 15))
        }
        realTimeInfoAdapter = OrgSpaceRealTimeInfoAdapter(activity, realTimeLayoutHelper, OrgSpaceRealTimeInfoAdapter.getLayoutId(), realTimeList)
        realTimeInfoAdapter.setOnItemClickListener { _, _, position ->
            when {
                // A news item without arc_action opens the article by arc_id. Otherwise it follows
                // FocusLink with the item's action, id and text in the order shown.
                TextUtils.isEmpty(realTimeList[position].arc_action) -> NewsDetailActivity.start(activity, realTimeList[position].arc_id ?: "")

                else -> {
                    FocusLink.focus_link(
                        activity,
                        realTimeList[position].arc_action,
                        realTimeList[position].arc_action_id,
                        realTimeList[position].arc_action_text
                    )
                }
            }
        }

        // The list screen gets the realname, uid and the news section's key_name from the last
        // response, each "" when missing.
        realTimeTitleAdapter.setOnItemClickListener { _, _, _ ->
            UsercenterNewsListActivity.start(activity,userSpaceRsp?.user_info?.realname?:"",userSpaceRsp?.user_info?.uid?:"", userSpaceRsp?.jigou_data?.find { it.key_value == "jigou_news" }?.key_name ?:"")

        }
        delegateAdapter.addAdapter(realTimeInfoAdapter)


        authTitleAdapter = createTitleAdapter(authTitles)
        // Same two-column grid as the videos plus a 30dp bottom margin, as this is the last
        // section of the page.
        val authLayoutHelper = GridLayoutHelper(2).apply {

            setWeights(floatArrayOf(50.0F, 50.0F))
            setVGap(DensityUtil.dip2px(activity, 15))
            setHGap(DensityUtil.dip2px(activity, 15))
            setMarginLeft(DensityUtil.dip2px(activity, 15))
            setMarginRight(DensityUtil.dip2px(activity, 15))
            setMarginBottom(DensityUtil.dip2px(activity, 30))
        }
        authAdapter = OrgSpaceAuthAdapter(activity, authLayoutHelper, OrgSpaceAuthAdapter.itemLayout, authList)
        // Opens the large honour picture from rongyu_pic_big, "" when null.
        authAdapter.setOnItemClickListener { _, _, position ->

            val intent = Intent(activity, BoBaoBigPhotoActivity::class.java)
            intent.putExtra("pic", authList[position].rongyu_pic_big ?: "")
            activity.startActivity(intent)
        }
        // The honours list title is looked up from jigou_data by key; it stays null when there is
        // no response or no jigou_rongyu entry.
        authTitleAdapter.setOnItemClickListener { _, _, _ ->
            activity.openOrgAuthList(toUid, userSpaceRsp?.jigou_data?.find { it.key_value == "jigou_rongyu" }?.key_name)
        }
        delegateAdapter.addAdapter(authAdapter)
    }

    /**
     * Builds a title with 10dp top and bottom margins and the more control shown; setInfoComplete
     * gets whether toUid is the logged-in user. Adding to delegateAdapter here is what puts the
     * title just before the content adapter the caller adds next.
     */
    private fun createTitleAdapter(titles: List<String>): OrgSpaceTitleAdapter {
        return OrgSpaceTitleAdapter(activity, newLayoutHelper().apply {
            setMarginTop(DensityUtil.dip2px(activity, 10))
            setMarginBottom(DensityUtil.dip2px(activity, 10))

        }, OrgSpaceTitleAdapter.layoutRes, titles).apply {
            setInfoComplete(SharedPreferencesUtils.isMe(toUid))
            setMoreVisible(true)
            delegateAdapter.addAdapter(this)
        }
    }

    private fun newLayoutHelper(): LinearLayoutHelper = LinearLayoutHelper()
    /**
     * Like createTitleAdapter but with a 30dp top margin and "更多" as the more text; it leaves the
     * more control's visibility unset.
     */
    private fun createTitleAdapterWithMore(titles: List<String>): OrgSpaceTitleAdapter {
        return OrgSpaceTitleAdapter(activity, newLayoutHelper().apply {
            setMarginTop(DensityUtil.dip2px(activity, 30))
            setMarginBottom(DensityUtil.dip2px(activity, 10))
        }, OrgSpaceTitleAdapter.layoutRes, titles).apply {
            setInfoComplete(SharedPreferencesUtils.isMe(toUid))
            setMoreText("更多")
            delegateAdapter.addAdapter(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(orgJingPingSaiRsp: OrgSpaceDataRsp) {
    }

    override fun showSpaceUserDataError() {
        super.showSpaceUserDataError()
    }

    override fun showJiFenSaiEmpty() {
        super.showJiFenSaiEmpty()
    }

    /**
     * Closes the refresh spinner without clearing any section, so the last bound content stays
     * visible.
     */
    override fun showOrgUserSpaceEmpty() {
        super.showOrgUserSpaceEmpty()
        srlRefresh.finishRefresh()
    }

    override fun showCardDetailError() {
        super.showCardDetailError()
    }


}
