/*
 * Shows an organisation's space page as one scrolling list. The list is built from vlayout
 * delegate adapters: a header, then pairs of a title and its content for photos, videos, players,
 * coaches, honours, news and address. initViews reads the target uid and creates the RecyclerView
 * and DelegateAdapter. It then appends every adapter in screen order and requests the data.
 * Replies arrive in showOrgUserSpace, which stops the refresh indicator and calls bindSpaceData;
 * that method refills, in place, the lists handed to the adapters and notifies those adapters.
 * Data is requested again on every resume and on pull-to-refresh, and the click handlers read the
 * same lists and the stored response to open other screens.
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
import com.lornenex.baselib.widget.bar.TitleBar
import com.widget.bar.OnTitleBarListener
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
import com.module.user_space.model.OrgSpaceDataRsp
import com.module.user_space.model.OrgUserSpaceRsp
import com.module.user_space.model.SpaceLists
import com.module.user_space.model.UserInfo
import com.module.user_space.ui.activity.add_or_change_address.AddOrChangeAddressActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.widget.scroll_view.GradientScrollHelper
import com.zy.libs.recycler_view.BaseDelegeteAdapter
import user.space.view.UserSpaceView
import events.EventBusHelper
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import navigation.openOrgAuthList
import navigation.openOrgCoachListWithForm
import navigation.openTraitEdu
import navigation.openSchoolVideoPicList
import com.scwang.smartrefresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.userspace.presenter.UserSpacePresenter2
import uk.co.senab.photoview.PhotoView
import com.welmebex.mpay.p.utils.DensityUtil

/**
 * 机构详情的基本资料
 */
class SchoolSpaceFragment : BaseLazyFragment<UserSpaceView, UserSpacePresenter2>(), UserSpaceView,
    GradientScrollHelper.OnScrollListener {
    private lateinit var mTeachingTitleAdapter: OrgSpaceTitleAdapter //招生和教学的adapter
    private lateinit var mSchoolSpacePhotoListAdapter: SchoolSpacePhotoListAdapter //图片的Adapter
    private lateinit var mAuthTitleAdapter: OrgSpaceTitleAdapter //资质荣誉的adapter
    private lateinit var mOrgSpaceAuthAdapter: OrgSpaceAuthAdapter //资质荣誉的adapter
    private lateinit var mNewsTitleAdapter: OrgSpaceTitleAdapter //资讯的Adapter

    private lateinit var mSchoolSpaceInfoNewsListAdapter: SchoolSpaceInfoNewsListAdapter //资讯的Adapter
    private lateinit var mAreaAdapter: SchoolAddressTitleAdapter //地址的Adapter
    private lateinit var mSchoolSpaceAreaAdapter: SchoolSpaceAreaAdapter //地址的Adapter
    private lateinit var mVirtualLayoutManager: VirtualLayoutManager
    private lateinit var mDelegateAdapter: DelegateAdapter


    /**
     * Holds the latest response; it stays null until the first successful load, and the share
     * button and several title clicks read from it.
     */
    private var userSpaceRsp: OrgUserSpaceRsp? = null
    private lateinit var mGradientScrollImp: GradientScrollHelper
    private lateinit var mSchooleSpaceTopAdapter: SchooleSpaceTopAdapter

    private lateinit var mPlayerTitleAdapter: OrgSpaceTitleAdapter //机构返回的球员的标题
    private lateinit var mOrgSpacePlayerAdapter: OrgSpacePlayerAdapter //机构返回的球员数据
    private lateinit var mTitleCoachAdapter: OrgSpaceTitleAdapter //机构教练数据返回的标题
    private lateinit var mOrgSpaceCoachAdapter: OrgSpaceCoachAdapter //机构教练数据返回的Adapter

    private lateinit var mVideoTitleAdapter: OrgSpaceTitleAdapter //机构返回的视频数据
    private lateinit var mSchoolSpaceVideoPhotoListAdapter: SchoolSpaceVideoPhotoListAdapter //视频列表

    /**
     * Reused for every request; loadSpaceData overwrites the same three keys each time, so no
     * stale keys build up.
     */
    private val params = mutableMapOf<String, String>()
    /**
     * Stays empty until initViews reads the "toUid" argument; the title adapters' owner checks and
     * every navigation call use it.
     */
    private var uid = ""


    /**
     * Holds at most one entry, replaced on each bind; this same list object is given to the header
     * adapter.
     */
    private val userInfos: MutableList<UserInfo> = mutableListOf() //机构的用户信息

    /**
     * The section lists below are never replaced, only cleared and refilled by bindSpaceData. Each
     * title list holds zero or one entry: the section name, skipped when blank.
     */
    private val playerList: MutableList<SpaceLists> = mutableListOf() //机构返回的球员信息
    private val playerTitles: MutableList<String> = mutableListOf() //球员的标题

    private val coachList: MutableList<SpaceLists> = mutableListOf() //机构返回的教练信息
    private val coachTitles: MutableList<String> = mutableListOf() //机构返回的教练信息标题


    private val videoList: MutableList<SpaceLists> = mutableListOf()
    private val videoTitles: MutableList<String> = mutableListOf()

    private val photoList: MutableList<SpaceLists> = mutableListOf()
    private val photoTitles: MutableList<String> = mutableListOf()

    private val authList: MutableList<SpaceLists> = mutableListOf() //资质荣誉的数据list
    private val authTitles: MutableList<String> = mutableListOf()

    private val newsList: MutableList<SpaceLists> = mutableListOf() //新闻列表
    private val newsTitles: MutableList<String> = mutableListOf()

    private val areaList: MutableList<SpaceLists> = mutableListOf() //位置信息的list
    private val areaTitles: MutableList<String> = mutableListOf()

    //传给头部Adapter的member数据
    private val memberList: MutableList<SpaceLists> = mutableListOf()
    private val memberTitles: MutableList<String> = mutableListOf()


    companion object {
        // Stores the uid in the fragment arguments under "toUid", the key initViews reads back, so
        // the value survives the fragment being recreated by the system.
        fun newInstance(toUid: String): SchoolSpaceFragment {
            val args = SchoolSpaceFragment()
            val bundle = Bundle()
            bundle.putString("toUid", toUid)
            args.arguments = bundle
            return args
        }
    }


    //教练标题点击
    private fun onCoachTitleClick(adapter: BaseDelegeteAdapter<*>, view: View, position: Int) {
        // Falls back to a fixed title when the response gave no coach section name. Form "1"
        // separates this list from the player list, which uses the same navigation with "2".
        val title = if (coachTitles.isEmpty()) "优秀师资" else coachTitles[0]
        activity.openOrgCoachListWithForm(uid, "1", title)
    }

    private fun onAuthItemClick(
        adapter: BaseDelegeteAdapter<*>,
        view: View,
        position: Int
    ) {
        // position is used directly as an index into authList, the list given to
        // OrgSpaceAuthAdapter; a missing large picture is passed as an empty string.
        val bean = authList[position]
        val intent = Intent(activity, BoBaoBigPhotoActivity::class.java)
        activity.startActivity(intent.putExtra("pic", bean.rongyu_pic_big ?: ""))
    }

    /**
     * Rebuilds the request each time. The login uid is read fresh on every call, so a login change
     * between loads is picked up. showLoading is true only for the first load from initViews.
     */
    private fun loadSpaceData(showLoading: Boolean) {
        params["to_uid"] = uid
        params["is_new_space"] = "1"
        params["login_uid"] = SharedPreferencesUtils.getLoginUid()
        // Replies are handled in showOrgUserSpace (data) and showOrgUserSpaceEmpty (no data).
        presenter.loadOrgUserSpace(showLoading, params)
    }

    private fun setupRecyclerView() {
        // This fragment is the gradient listener; its onGradientColor and onGradientReset
        // callbacks are both empty, so the 140dp gradient range has no visible effect here.
        mGradientScrollImp = GradientScrollHelper(this)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvListView)
        mGradientScrollImp.attachRecyclerView(recyclerView)
        mGradientScrollImp.enable()
        mGradientScrollImp.setGradientHeight(DensityUtil.dip2px(activity, 140))
        mVirtualLayoutManager = VirtualLayoutManager(activity)
        // setupAdapters must run after this, because every adapter is appended to mDelegateAdapter
        // created here.
        mDelegateAdapter = DelegateAdapter(mVirtualLayoutManager, false)
        recyclerView.layoutManager = mVirtualLayoutManager
        recyclerView.adapter = mDelegateAdapter

        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.srlRefresh)
        // Pull-to-refresh reloads without the loading indicator; the refresh animation is ended in
        // showOrgUserSpace or showOrgUserSpaceEmpty.
        refreshLayout.setOnRefreshListener { onRefreshLoad(it) }
    }

    private fun onRefreshLoad(l: RefreshLayout) {
        loadSpaceData(false)
    }


    private fun setupTitleBar() {
        val titleBar = requireView().findViewById<TitleBar>(R.id.titleBar)
        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View?) {
                activity?.finish()
            }

            override fun onRightClick(v: View?) {
                // Sharing silently does nothing until a response carrying a signPackage has
                // arrived.
                val rsp = userSpaceRsp ?: return
                val signPackage = rsp.signPackage ?: return
                val bean = ShareBean()
                bean.title = signPackage.title
                bean.url = signPackage.url
                bean.imgUrl = signPackage.imgUrl
                bean.link = signPackage.link
                bean.desc = signPackage.desc
                ShareUtils.share(activity, bean)
            }

            override fun onTitleClick(v: View?) {}
        })
    }

    /**
     * Each jigou_data entry is routed by key_value. List sections clear their two lists, keep a
     * non-blank name, copy sub, and toggle the title's no-data view. The content adapter picked
     * for the entry is notified after the when; unknown keys pick none. Screen order comes from
     * setupAdapters, not from the order of jigou_data.
     */
    private fun bindSpaceData(rsp: OrgUserSpaceRsp) {
        userSpaceRsp = rsp
        // user_info is handled before the loop, so its moreVisible = false is overridden when a
        // jigou_intro entry follows in the same response.
        rsp.user_info?.let {
            userInfos.clear()
            userInfos.add(it)
            mSchooleSpaceTopAdapter.moreVisible = false
            mSchooleSpaceTopAdapter.notifyDataSetChanged()
        }
        //做数据展示的
        rsp.jigou_data?.let {
            for (item in it) {
                val key = item.key_value ?: ""
                val name = item.key_name ?: ""
                // True both when sub is null and when it is an empty list.
                val isEmpty = item.sub.isNullOrEmpty()
                var adapter: RecyclerView.Adapter<*>? = null
                when (key) {
                    "jigou_student" -> {
                        //优秀学员
                        playerList.clear()
                        playerTitles.clear()
                        if (!TextUtils.isEmpty(name)) {
                            playerTitles.add(name)
                        }
                        item.sub?.let { lists ->
                            playerList.addAll(lists)
                        }
                        // Example: a sub of 5 players gives the content adapter an item count of 1
                        // and hides the no-data view; a null sub gives 0 and shows it.
                        mOrgSpacePlayerAdapter.setItemCount(if (isEmpty) 0 else 1)
                        mPlayerTitleAdapter.setNoDataVisible(isEmpty)
                        mPlayerTitleAdapter.notifyDataSetChanged()
                        adapter = mOrgSpacePlayerAdapter
                    }
                    "jigou_coach" -> {
                        coachList.clear()
                        coachTitles.clear()
                        if (!TextUtils.isEmpty(name)) {
                            coachTitles.add(name)
                        }
                        item.sub?.let { list ->
                            coachList.addAll(list)
                        }
                        mOrgSpaceCoachAdapter.setItemCount(if (isEmpty) 0 else 1)
                        mTitleCoachAdapter.setNoDataVisible(isEmpty)
                        mTitleCoachAdapter.notifyDataSetChanged()
                        adapter = mOrgSpaceCoachAdapter

                    }
                    "jigou_intro" -> {
                        // The intro section has no list; it shows the header's "more" entry and
                        // sets spaceTitle, which onTopChildClick later passes to the summary
                        // screen. infoComplete is true only when viewing one's own space.
                        mSchooleSpaceTopAdapter.moreVisible = true
                        mSchooleSpaceTopAdapter.spaceTitle = name
                        mSchooleSpaceTopAdapter.infoComplete = SharedPreferencesUtils.isMe(uid)
                        adapter = mSchooleSpaceTopAdapter
                    }
                    "jigou_photo" -> {
                        photoTitles.clear()
                        photoList.clear()
                        if (!TextUtils.isEmpty(name)) {
                            photoTitles.add(name)
                        }
                        item.sub?.let { lists ->
                            photoList.addAll(lists)
                        }
                        // The photo section's title adapter is mTeachingTitleAdapter.
                        mSchoolSpacePhotoListAdapter.setItemCount(if (isEmpty) 0 else 1)
                        mTeachingTitleAdapter.setNoDataVisible(isEmpty)
                        mTeachingTitleAdapter.notifyDataSetChanged()
                        adapter = mSchoolSpacePhotoListAdapter
                    }
                    "jigou_video" -> {
                        videoTitles.clear()
                        videoList.clear()
                        if (!TextUtils.isEmpty(name)) {
                            videoTitles.add(name)
                        }
                        item.sub?.let { lists ->
                            videoList.addAll(lists)
                        }
                        mVideoTitleAdapter.setNoDataVisible(isEmpty)
                        mVideoTitleAdapter.notifyDataSetChanged()
                        mSchoolSpaceVideoPhotoListAdapter.setItemCount(if (isEmpty) 0 else 1)
                        adapter = mSchoolSpaceVideoPhotoListAdapter
                    }
                    "jigou_news" -> {
                        newsList.clear()
                        newsTitles.clear()
                        if (!TextUtils.isEmpty(name)) {
                            newsTitles.add(name)
                        }
                        item.sub?.let { lists ->
                            newsList.addAll(lists)
                        }
                        // Unlike the player, coach, photo and video sections, the news and honours
                        // content adapters get no setItemCount here; they are only notified after
                        // their lists are refilled.
                        mNewsTitleAdapter.setNoDataVisible(isEmpty)
                        mNewsTitleAdapter.notifyDataSetChanged()
                        adapter = mSchoolSpaceInfoNewsListAdapter
                    }
                    "jigou_rongyu" -> {
                        authList.clear()
                        authTitles.clear()
                        if (!TextUtils.isEmpty(name)) {
                            authTitles.add(name)
                        }
                        item.sub?.let { lists ->
                            authList.addAll(lists)
                        }
                        mAuthTitleAdapter.setNoDataVisible(isEmpty)
                        mAuthTitleAdapter.notifyDataSetChanged()
                        adapter = mOrgSpaceAuthAdapter
                    }
                    "jigou_area" -> {
                        areaList.clear()
                        areaTitles.clear()
                        if (!TextUtils.isEmpty(name)) {
                            areaTitles.add(name)
                        }
                        // Starts from isEmpty, then follows whether the first address is blank.
                        // Example: sub = [] makes it[0] throw, the exception is caught, and the
                        // value stays true; sub = [{location_address = "X"}] gives false.
                        var showNoAddress = isEmpty
                        item.sub?.let {
                            areaList.addAll(it)
                            try {
                                val locationAddress = it[0].location_address
                                showNoAddress = TextUtils.isEmpty(locationAddress)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        mAreaAdapter.setShowNoData(showNoAddress)
                        mAreaAdapter.notifyDataSetChanged()
                        adapter = mSchoolSpaceAreaAdapter
                    }
                    "user_member" -> {
                        // Member data feeds the header, which was built with memberList and
                        // memberTitles.
                        memberTitles.clear()
                        memberList.clear()
                        if (!TextUtils.isEmpty(name)) {
                            memberTitles.add(name)
                        }
                        item.sub?.let { lists ->
                            memberList.addAll(lists)
                        }
                        adapter = mSchooleSpaceTopAdapter
                    }
                }
                // Runs once per entry, so the header can be notified several times in one bind
                // (user_member and jigou_intro both select it).
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Opens a full-screen photo in a CustomDialog. Tapping the photo or the llDialog container
     * dismisses it. The host activity must be an AppCompatActivity for the cast to hold.
     */
    private fun showPhotoDialog(imageUrl: String) {
        CustomDialog.show(activity as AppCompatActivity, R.layout.photo_view_layout)
        { dialog, v ->
            val photoView = v?.findViewById<PhotoView>(R.id.ivPhotoView)
            GlideUtils.loadImageView(activity, imageUrl, photoView)
            photoView?.setOnViewTapListener { view, x, y ->
                dialog?.doDismiss()
            }
            v?.findViewById<View>(R.id.llDialog)?.setOnClickListener {
                dialog?.doDismiss()
            }
        }
    }

    /**
     * Only calls super; loading is started from initViews and onResume instead.
     */
    override fun lazyLoad() {
        super.lazyLoad()
    }

    override fun onGradientColor(alpha: Int, red: Int, green: Int, blue: Int) {

    }

    /**
     * Both reply paths end the refresh animation, but only this one binds data, so an empty reply
     * leaves the previous content on screen.
     */
    override fun showOrgUserSpace(rsp: OrgUserSpaceRsp) {
        super.showOrgUserSpace(rsp)
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.srlRefresh)
        refreshLayout.finishRefresh()
        bindSpaceData(rsp)
    }

    override fun showOrgUserSpaceEmpty() {
        super.showOrgUserSpaceEmpty()
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.srlRefresh)
        refreshLayout.finishRefresh()
    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_school_space
    }

    override fun createPresenter() {
        presenter = UserSpacePresenter2()
    }

    override fun onGradientReset() {

    }

    /**
     * The order matters. uid must be set before setupAdapters, because the title adapters check
     * isMe(uid). setupRecyclerView creates mDelegateAdapter, which setupAdapters appends to. The
     * adapters must exist before a reply reaches bindSpaceData.
     */
    override fun initViews() {
        EventBusHelper.register(this)
        uid = arguments?.getString("toUid", "").orEmpty()
        setupRecyclerView()
        setupAdapters()
        loadSpaceData(true)
        setupTitleBar()
    }

    /**
     * Unregisters in onDestroy to match the registration made in initViews.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Requests fresh data without the loading indicator every time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        loadSpaceData(false)
    }


    /**
     * Address title with 20dp top and 10dp bottom margins; its "more" entry appears only on one's
     * own space. It is appended at call time, so call order sets its place on screen.
     */
    private fun addAddressTitleAdapter(titleList: List<String>): SchoolAddressTitleAdapter {
        val layoutHelper = createLayoutHelper()
        layoutHelper.setMarginTop(DensityUtil.dip2px(activity, 20))
        layoutHelper.setMarginBottom(DensityUtil.dip2px(activity, 10))
        val layoutId = SchoolAddressTitleAdapter.ItemLayoutRes
        val adapter = SchoolAddressTitleAdapter(activity, layoutHelper, layoutId, titleList)
        adapter.setShowMore(SharedPreferencesUtils.isMe(uid))
        mDelegateAdapter.addAdapter(adapter)
        return adapter
    }

    /**
     * Appends the title immediately, so the caller must append its content adapter right after it
     * to keep the pair together.
     */
    private fun addTitleAdapter(titleList: List<String>): OrgSpaceTitleAdapter {
        val layoutHelper = createLayoutHelper()
        val layoutId = OrgSpaceTitleAdapter.layoutRes
        val adapter = OrgSpaceTitleAdapter(activity, layoutHelper, layoutId, titleList)
        adapter.setInfoComplete(SharedPreferencesUtils.isMe(uid))
        mDelegateAdapter.addAdapter(adapter)
        return adapter
    }

    private fun createLayoutHelper(): LinearLayoutHelper {
        return LinearLayoutHelper()
    }

    /**
     * The resulting screen order is: header, photos, videos, players, coaches, honours, news,
     * address.
     */
    private fun setupAdapters() {
        //头部的头像距信息
        val topLayoutHelper = createLayoutHelper()
        val topViewType = SchooleSpaceTopAdapter.itemLayoutId
        mSchooleSpaceTopAdapter = SchooleSpaceTopAdapter(activity, topLayoutHelper, topViewType,
            userInfos, memberList, memberTitles
        )
        mSchooleSpaceTopAdapter.setOnItemChildClickListener { adapter, view, position ->
            onTopChildClick(adapter, view, position)
        }
        mDelegateAdapter.addAdapter(mSchooleSpaceTopAdapter)

        //招生和教学
        val photoListLayoutHelper = createLayoutHelper()
        // Only the photo list gets a 10dp right margin.
        photoListLayoutHelper.setMarginRight(DensityUtil.dip2px(requireActivity(), 10))
        mTeachingTitleAdapter = addTitleAdapter(photoTitles)
        mSchoolSpacePhotoListAdapter = SchoolSpacePhotoListAdapter(
            activity,
            photoListLayoutHelper, SchoolSpacePhotoListAdapter.getLayoutRes(), photoList
        )
        mDelegateAdapter.addAdapter(mSchoolSpacePhotoListAdapter)
        mTeachingTitleAdapter.setOnItemClickListener { adapter, view, position ->
            onPhotoTitleClick(adapter, view, position)
        }

        //视频列表
        mVideoTitleAdapter = addTitleAdapter(videoTitles)
        mSchoolSpaceVideoPhotoListAdapter = SchoolSpaceVideoPhotoListAdapter(
            activity,
            createLayoutHelper(),
            SchoolSpaceVideoPhotoListAdapter.getLayoutRes(),
            videoList
        )
        mDelegateAdapter.addAdapter(mSchoolSpaceVideoPhotoListAdapter)
        mVideoTitleAdapter.setOnItemClickListener { adapter, view, position ->
            onVideoTitleClick(adapter, view, position)
        }

        val playerLayoutHelper = createLayoutHelper()
        //机构返回的球员的title
        mPlayerTitleAdapter = addTitleAdapter(playerTitles)
        //机构优秀球员
        mOrgSpacePlayerAdapter = OrgSpacePlayerAdapter(
            activity,
            playerLayoutHelper, OrgSpacePlayerAdapter.getLayoutId(), playerList
        )
        mDelegateAdapter.addAdapter(mOrgSpacePlayerAdapter)
        mPlayerTitleAdapter.setOnItemClickListener { adapter, view, position ->
            onPlayerTitleClick(adapter, view, position)
        }

        //优秀教练
        mTitleCoachAdapter = addTitleAdapter(coachTitles)
        mOrgSpaceCoachAdapter = OrgSpaceCoachAdapter(
            activity,
            createLayoutHelper(), OrgSpaceCoachAdapter.getLayoutId(), coachList
        )
        mDelegateAdapter.addAdapter(mOrgSpaceCoachAdapter)
        mTitleCoachAdapter.setOnItemClickListener { adapter, view, position ->
            onCoachTitleClick(adapter, view, position)
        }

        //机构的资质荣誉 mAuthTitleAdapter
        mAuthTitleAdapter = addTitleAdapter(authTitles)
        // Honours are laid out as a two-column grid with equal weights. It has 10dp side margins
        // and a 15dp bottom margin.
        val authLayoutHelper = GridLayoutHelper(2)
        authLayoutHelper.setWeights(floatArrayOf(50f, 50f))
        authLayoutHelper.setMarginLeft(DensityUtil.dip2px(activity, 10))
        authLayoutHelper.setMarginRight(DensityUtil.dip2px(activity, 10))
        authLayoutHelper.setMarginBottom(DensityUtil.dip2px(activity, 15))
        mOrgSpaceAuthAdapter = OrgSpaceAuthAdapter(activity, authLayoutHelper, OrgSpaceAuthAdapter.itemLayout, authList)
        mOrgSpaceAuthAdapter.setOnItemClickListener { adapter, view, position ->
            onAuthItemClick(
                adapter, view, position
            )
        }
        mAuthTitleAdapter.setOnItemClickListener { adapter, view, position ->
            onAuthTitleClick(adapter, view, position)
        }
        // Appended after its listeners are set, but still directly after mAuthTitleAdapter, so the
        // pair stays together.
        mDelegateAdapter.addAdapter(mOrgSpaceAuthAdapter)

        //机构的新闻列表
        mNewsTitleAdapter = addTitleAdapter(newsTitles)
        val newsLayout = createLayoutHelper()
        // The news section is the only one given a white background here.
        newsLayout.setBgColor(Color.WHITE)
        mSchoolSpaceInfoNewsListAdapter = SchoolSpaceInfoNewsListAdapter(
            activity,
            newsLayout, SchoolSpaceInfoNewsListAdapter.getLayoutRes(), newsList
        )
        mDelegateAdapter.addAdapter(mSchoolSpaceInfoNewsListAdapter)
        mSchoolSpaceInfoNewsListAdapter.setOnItemClickListener { adapter, view, position ->
            onNewsItemClick(adapter, view, position)
        }
        mNewsTitleAdapter.setOnItemClickListener { adapter, view, position ->
            onNewsTitleClick(adapter, view, position)
        }


        //机构位置
        mAreaAdapter = addAddressTitleAdapter(areaTitles)
        mSchoolSpaceAreaAdapter = SchoolSpaceAreaAdapter(
            activity,
            createLayoutHelper(), SchoolSpaceAreaAdapter.ItemLayoutRes, areaList
        )
        mDelegateAdapter.addAdapter(mSchoolSpaceAreaAdapter)
        mAreaAdapter.setOnItemClickListener { adapter, view, position ->
            onAreaTitleClick(adapter, view, position)
        }
        mSchoolSpaceAreaAdapter.setOnItemClickListener { adapter, view, position ->
            onAreaItemClick(adapter, view, position)
        }
    }

    private fun onAuthTitleClick(
        adapter: BaseDelegeteAdapter<*>,
        view: View,
        position: Int
    ) {

        // The title comes from the stored response, not from authTitles; it is null when no
        // response has arrived or there is no "jigou_rongyu" entry.
        val title = userSpaceRsp?.jigou_data?.find {
            it.key_value == "jigou_rongyu"
        }?.key_name



        activity.openOrgAuthList(
            uid,
            title
        )
    }

    private fun onNewsItemClick(
        adapter: BaseDelegeteAdapter<*>,
        view: View,
        position: Int
    ) {
        val bean = newsList[position]
        NewsDetailActivity.start(activity, bean.arc_id ?: "")
    }

    private fun onNewsTitleClick(
        adapter: BaseDelegeteAdapter<*>,
        view: View,
        position: Int
    ) {
        // Falls back to an empty title. The uid passed on is taken from the response's user_info
        // rather than from the fragment's uid, and is empty before any response.
        val title = userSpaceRsp?.jigou_data?.find {
            it.key_value == "jigou_news"
        }?.key_name ?: ""

        UsercenterNewsListActivity.start(
            activity,
            "",
            userSpaceRsp?.user_info?.uid.orEmpty(),
            title
        )
    }

    private fun onAreaTitleClick(adapter: BaseDelegeteAdapter<*>, view: View, position: Int) {
        // Only the first address is used; the edit screen opens in mode 1 with the current
        // address, and only on one's own space. For other viewers the click does nothing.
        if (areaList.isEmpty()) return
        val bean = areaList[0]

        val addressBean = OrganizeAddressBean()
        addressBean.setAddress(bean.location_address ?: "")
        addressBean.setLat(bean.latitude ?: "")
        addressBean.setLng(bean.longitude ?: "")

        if (SharedPreferencesUtils.isMe(uid)) {
            AddOrChangeAddressActivity.start(activity, 1, addressBean)
        }
    }

    private fun onAreaItemClick(
        adapter: BaseDelegeteAdapter<*>,
        view: View,
        position: Int
    ) {
        // The map opens only when a first address exists and its text is not blank. It is launched
        // with isMaster false and the address bean built below.
        if (areaList.isEmpty() || TextUtils.isEmpty(areaList[0].location_address)) return

        val bean = areaList[0]

        val addressBean = OrganizeAddressBean()
        addressBean.setAddress(bean.location_address ?: "")
        addressBean.setLat(bean.latitude ?: "")
        addressBean.setLng(bean.longitude ?: "")

        val intent = Intent(rootView.context, MapActivity::class.java)
        intent.putExtra("isFromSpace", true) //来自个人空间
        intent.putExtra("isMaster", false)
        intent.putExtra("addressData", addressBean)
        rootView.context.startActivity(intent)
    }

    /**
     * Dispatches on the clicked view's id. The avatar opens the large photo dialog. clMore opens
     * the summary with the intro and the spaceTitle set by jigou_intro. imgScan opens
     * CoverPersonErweimaActivity for uid. Other ids do nothing.
     */
    private fun onTopChildClick(adapter: BaseDelegeteAdapter<*>, view: View, position: Int) {
        val id = view.id
        if (id == R.id.ivOrgPic) {
            // Before any response the dialog is given an empty image URL.
            showPhotoDialog(userSpaceRsp?.user_info?.touxiang_big ?: "")
            return
        }

        if (id == R.id.clMore) {

            PersonalOrOrgSummaryActivity.startPersonalOrOrgSummaryActivity(
                activity, uid, "1001", userSpaceRsp?.user_info?.intro
                    ?: "", mSchooleSpaceTopAdapter.spaceTitle
            )

        } else if (id == R.id.imgScan) {
            CoverPersonErweimaActivity.start(activity, uid)
        }
    }

    private fun onPhotoTitleClick(
        adapter: BaseDelegeteAdapter<*>,
        view: View,
        position: Int
    ) {
        activity.openTraitEdu(uid)
    }

    private fun onVideoTitleClick(
        adapter: BaseDelegeteAdapter<*>,
        view: View,
        position: Int
    ) {
        activity.openSchoolVideoPicList(uid)
    }

    private fun onPlayerTitleClick(
        adapter: BaseDelegeteAdapter<*>,
        view: View,
        position: Int
    ) {
        // Mirrors onCoachTitleClick with its own default title and form "2".
        val title = if (playerTitles.isEmpty()) "优秀学生" else playerTitles[0]
        activity.openOrgCoachListWithForm(uid, "2", title)
    }

    /**
     * Receives OrgSpaceDataRsp events on the main thread, but the body is empty, so posted events
     * change nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(rsp: OrgSpaceDataRsp) {}
}
