/*
 * Shows an organization's space page as one scrolling list in which a vlayout DelegateAdapter
 * stacks a header adapter and then, for each section (VIP images, intro, players, coaches,
 * teaching photos, videos, products, news, honours), a title adapter followed by a content
 * adapter, in the order they are added. initViews sets up the RecyclerView first, then builds and
 * appends every adapter, then asks the presenter for data, which answers through showOrgUserSpace
 * or showOrgUserSpaceEmpty. bindData refills the fragment's MutableLists, which are the same list
 * objects handed to the adapters, and notifies the affected adapters. The stored response is also
 * read later by click handlers and the share button, so those fall back to empty values until a
 * response arrives.
 */
package com.module.user_space.ui.fragment

import android.content.Intent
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
import com.lornenex.video.VideoActivity
import com.mivilia.GlideUtils
import com.mivilia.R
import com.mivilia.bean.ShareBean
import com.mivilia.bobao.BoBaoBigPhotoActivity
import com.mivilia.cover.personerweima.CoverPersonErweimaActivity
import com.mivilia.focuslink.FocusLink
import com.mivilia.news.NewsDetailActivity
import com.mivilia.teach.NewTeachKechengDetailActivity
import com.mivilia.tool.SharedPreferencesUtils
import com.mivilia.usercenter.PersonalOrOrgSummaryActivity
import com.mivilia.usercenter.UsercenterNewsListActivity
import com.mivilia.util.ShareUtils
import com.kongzue.dialog.v3.CustomDialog
import com.module.user_space.adapter.OrgSpaceAuthAdapter
import com.module.user_space.adapter.OrgSpaceCoachAdapter
import com.module.user_space.adapter.OrgSpacePlayerAdapter
import com.module.user_space.adapter.OrgSpaceProductAdapter
import com.module.user_space.adapter.OrgSpaceRealTimeInfoAdapter
import com.module.user_space.adapter.OrgSpaceTeachingEnvirAdapter
import com.module.user_space.adapter.OrgSpaceTitleAdapter
import com.module.user_space.adapter.OrgSpaceUserInfoAdapter
import com.module.user_space.adapter.OrgSpaceUserTopAdapter
import com.module.user_space.adapter.OrgSpaceVIPIMGAdapter
import com.module.user_space.adapter.OrgSpaceVideoAdapter
import com.module.user_space.model.JigouData
import com.module.user_space.model.OrgSpaceDataRsp
import com.module.user_space.model.OrgUserSpaceRsp
import com.module.user_space.model.SpaceLists
import com.module.user_space.model.UserInfo
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import navigation.openOrgAuthList
import navigation.openOrgCoachList
import navigation.openOrgCourseList
import navigation.openOrgPicList
import navigation.openOrgVideoList
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import user.space.view.UserSpaceView
import app.userspace.presenter.UserSpacePresenter2
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.welmebex.mpay.p.utils.DensityUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import events.EventBusHelper
import uk.co.senab.photoview.PhotoView

/**
 * Acts both as the fragment and as the UserSpaceView the presenter calls back; which organization
 * is shown is fixed by the toUid argument.
 */
class OrgSpaceFragment : BaseLazyFragment<UserSpaceView, UserSpacePresenter2>(),
    UserSpaceView {
    companion object {
        /**
         * Stores toUid in the arguments Bundle under "toUid"; initViews reads it back, and a
         * missing value becomes an empty string.
         */
        fun newInstance(toUid: String) = OrgSpaceFragment().apply {
            arguments = Bundle().apply {
                putString("toUid", toUid)
            }
        }
    }


    /**
     * Latest response passed to bindData; null until the first successful load, which makes the
     * click handlers and sharing fall back to empty strings or do nothing.
     */
    private var orgUserSpaceRsp: OrgUserSpaceRsp? = null
    /**
     * Reused for every request: loadData overwrites the same three keys on each call rather than
     * building a new map.
     */
    private val requestParams = mutableMapOf<String, String>()
    private var toUid: String = ""

    /**
     * bindData clears and refills these lists in place, and initAdapters passes these same list
     * objects to the adapters, so notifying an adapter follows each refill. userInfos holds at
     * most one entry, and each *Titles list holds zero or one section name.
     */
    private val userInfos: MutableList<UserInfo> = mutableListOf()
    private val introTexts: MutableList<String> = mutableListOf()
    private val introTitles: MutableList<String> = mutableListOf()
    private val players: MutableList<SpaceLists> = mutableListOf()
    private val playerTitles: MutableList<String> = mutableListOf()
    private val coaches: MutableList<SpaceLists> = mutableListOf()
    private val coachTitles: MutableList<String> = mutableListOf()
    private val teachingEnvirs: MutableList<SpaceLists> = mutableListOf()
    private val teachingTitles: MutableList<String> = mutableListOf()
    private val videos: MutableList<SpaceLists> = mutableListOf()
    private val videoTitles: MutableList<String> = mutableListOf()
    private val products: MutableList<SpaceLists> = mutableListOf()
    private val productTitles: MutableList<String> = mutableListOf()
    private val realTimeInfos: MutableList<SpaceLists> = mutableListOf()
    private val realTimeTitles: MutableList<String> = mutableListOf()
    private val auths: MutableList<SpaceLists> = mutableListOf()
    private val authTitles: MutableList<String> = mutableListOf()
    private val vips: MutableList<SpaceLists> = mutableListOf()
    private val vipTitles: MutableList<String> = mutableListOf()


    /**
     * All adapters are assigned in initAdapters; bindData and the listeners use them, so bindData
     * must not run before initAdapters has finished.
     */
    private lateinit var userTopAdapter: OrgSpaceUserTopAdapter

    private lateinit var orgInfoTitleAdapter: OrgSpaceTitleAdapter
    private lateinit var userInfoAdapter: OrgSpaceUserInfoAdapter

    private lateinit var playerTitleAdapter: OrgSpaceTitleAdapter
    private lateinit var playerAdapter: OrgSpacePlayerAdapter

    private lateinit var coachTitleAdapter: OrgSpaceTitleAdapter
    private lateinit var coachAdapter: OrgSpaceCoachAdapter

    private lateinit var teachingTitleAdapter: OrgSpaceTitleAdapter
    private lateinit var teachingEnvirAdapter: OrgSpaceTeachingEnvirAdapter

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

    /**
     * Created in initRecyclerView, which must run before initAdapters because the title helpers
     * append to delegateAdapter as soon as they build an adapter.
     */
    private lateinit var layoutManager: VirtualLayoutManager
    private lateinit var delegateAdapter: DelegateAdapter

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_org_space
    }

    override fun createPresenter() {
        presenter = UserSpacePresenter2()
    }


    /**
     * Order matters: the RecyclerView and delegateAdapter must exist before initAdapters appends
     * to them, and every adapter must exist before loadData, whose answer reaches bindData. The
     * EventBus registration here is undone in onDestroy.
     */
    override fun initViews() {
        EventBusHelper.register(this)
        toUid = arguments?.getString("toUid", "") ?: ""
        initRecyclerView()
        initAdapters()
        loadData(true)
        initTitleBar()
    }





    /**
     * Requests the page again without the loader view each time the fragment resumes, so data is
     * fetched anew when the user returns from a page opened here.
     */
    override fun onResume() {
        super.onResume()
        loadData(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the EventBus registration made in initViews.
        EventBusHelper.unregister(this)
    }

    override fun lazyLoad() {
        super.lazyLoad()
    }

    // Subscribed, but the event needs no handling here
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(orgSpaceDataRsp: OrgSpaceDataRsp) {
    }

    private fun initRecyclerView() {
        layoutManager = VirtualLayoutManager(activity)
        delegateAdapter = DelegateAdapter(layoutManager, false)
        val rvReportDetail = requireView()!!.findViewById<RecyclerView>(R.id.rvListView)
        val recycledViewPool = RecyclerView.RecycledViewPool()
        // Caps spare views per view-type number: types 0 to 3 keep at most one recycled view each
        // and type 4 keeps up to ten; which section gets which type number is decided by
        // DelegateAdapter.
        recycledViewPool.setMaxRecycledViews(0, 1)
        recycledViewPool.setMaxRecycledViews(1, 1)
        recycledViewPool.setMaxRecycledViews(2, 1)
        recycledViewPool.setMaxRecycledViews(3, 1)
        recycledViewPool.setMaxRecycledViews(4, 10)
        rvReportDetail.layoutManager = layoutManager
        rvReportDetail.setRecycledViewPool(recycledViewPool)    //复用
        rvReportDetail.adapter = delegateAdapter

        // Pull-to-refresh reloads without the loader view; the spinner is stopped in
        // showOrgUserSpace or showOrgUserSpaceEmpty.
        requireView()!!.findViewById<SmartRefreshLayout>(R.id.srlRefresh).setOnRefreshListener { onRefresh(it) }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(false)
    }

    private fun initTitleBar() {
        val titleBar = requireView()!!.findViewById<TitleBar>(R.id.titleBar)
        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {
                activity?.finish()
            }

            override fun onTitleClick(view: View?) {

            }

            // Sharing only happens after a response that carries a signPackage; otherwise the tap
            // does nothing. The five share fields are copied one to one into a ShareBean.
            override fun onRightClick(view: View?) {
                orgUserSpaceRsp?.signPackage?.let { signPackage ->
                    val shareBean = ShareBean().apply {
                        title = signPackage.title
                        url = signPackage.url
                        imgUrl = signPackage.imgUrl
                        link = signPackage.link
                        desc = signPackage.desc
                    }
                    ShareUtils.share(activity, shareBean)
                }
            }
        }
        )
    }

    /**
     * Returns a fresh helper on each call, so margins set on one section's helper do not affect
     * another section.
     */
    private fun createLayoutHelper(): LinearLayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     *创建adapter
     * @param title 加载的标题
     * @return OrgSpaceTitleAdapter
     */
    private fun createTitleAdapter(title: MutableList<String>): OrgSpaceTitleAdapter {
        // Builds a title row on the given list, marks it with whether toUid is the logged-in user,
        // and appends it to delegateAdapter at once, so a section's position on screen is fixed by
        // when this is called in initAdapters.
        return OrgSpaceTitleAdapter(
            activity,
            LinearLayoutHelper(),
            OrgSpaceTitleAdapter.layoutRes,
            title
        )
            .also {
                it.setInfoComplete(SharedPreferencesUtils.isMe(toUid))
                delegateAdapter.addAdapter(it)
            }
    }

    /**
     * 创建title adapter
     * @param title List<String>
     * @return OrgSpaceTitleAdapter
     */
    private fun createPlainTitleAdapter(title: MutableList<String>) =
        OrgSpaceTitleAdapter(
            activity,
            LinearLayoutHelper(),
            OrgSpaceTitleAdapter.layoutRes,
            title
        )
            .also {
                // Same steps as createTitleAdapter; the title lands directly above whatever
                // adapter is appended next.
                it.setInfoComplete(SharedPreferencesUtils.isMe(toUid))
                delegateAdapter.addAdapter(it)
            }


    private fun loadData(isShowLoaderView: Boolean) {
        // to_uid is the organization being viewed and login_uid the current user, read fresh on
        // each call so a login change is picked up; is_new_space is always "1".
        requestParams["to_uid"] = toUid
        requestParams["is_new_space"] = "1"
        val loginUid: String = SharedPreferencesUtils.getLoginUid()
        requestParams["login_uid"] = loginUid
        presenter.loadOrgUserSpace(isShowLoaderView, requestParams)
    }


    //机构数据获取成功
    override fun showOrgUserSpace(rsp: OrgUserSpaceRsp) {
        super.showOrgUserSpace(rsp)
        // The refresh spinner is stopped before binding, whether or not a refresh was in progress.
        requireView()!!.findViewById<SmartRefreshLayout>(R.id.srlRefresh).finishRefresh()
        bindData(rsp)
    }


    private fun bindData(orgUserSpaceRsp: OrgUserSpaceRsp) {
        // Stored first so click handlers and the share button read this response.
        this.orgUserSpaceRsp = orgUserSpaceRsp
        val userInfo: UserInfo? = orgUserSpaceRsp.user_info
        // A response without user_info leaves the previous header entry in place rather than
        // clearing it.
        if (userInfo != null) {
            userInfos.clear()
            userInfos.addAll(listOf(userInfo))
            userTopAdapter.notifyDataSetChanged()
        }


        val jigouDatas: List<JigouData>? = orgUserSpaceRsp.jigou_data

        // Each entry of jigou_data selects one section by key_value. Every branch clears its
        // lists, adds key_name as the title only if non-empty, refills from sub, and returns an
        // adapter that is notified after the when. Sections whose key is missing from this
        // response keep their previous contents; if a key appears twice the later entry wins
        // because of the clear. Unknown keys yield null and change nothing.
        jigouDatas?.forEach { jigouData ->
            val adapter = when (jigouData.key_value) {
                //介绍
                "jigou_intro" -> {
                    introTexts.clear()
                    introTitles.clear()
                    val keyName = jigouData.key_name ?: ""
                    if (!TextUtils.isEmpty(keyName)) {
                        introTitles.add(keyName)
                    }
                    // The intro text comes from user_info rather than sub, and one entry is always
                    // added, so introTexts holds exactly one string, possibly empty; the no-data
                    // marker shows when intro is null or empty, and the collapse flag defaults to
                    // "0".
                    introTexts.add(orgUserSpaceRsp.user_info?.intro ?: "")
                    orgInfoTitleAdapter.setNoDataVisible(TextUtils.isEmpty(orgUserSpaceRsp.user_info?.intro ?: ""))
                    userInfoAdapter.setCollapseFlag(orgUserSpaceRsp.user_info?.is_show_full_intro ?: "0")
                    orgInfoTitleAdapter.notifyDataSetChanged()
                    userInfoAdapter
                }
                //榮譽
                "jigou_rongyu" -> {
                    auths.clear()
                    authTitles.clear()
                    val keyName = jigouData.key_name ?: ""
                    if (!TextUtils.isEmpty(keyName)) {
                        authTitles.add(keyName)
                    }
                    jigouData.sub?.let { auths.addAll(it) }
                    authTitleAdapter.setNoDataVisible(jigouData.sub.isNullOrEmpty())
                    authTitleAdapter.notifyDataSetChanged()
                    authAdapter
                }
                //member
                "user_member" -> {
                    vips.clear()
                    vipTitles.clear()
                    val keyName = jigouData.key_name ?: ""
                    if (!TextUtils.isEmpty(keyName)) {
                        vipTitles.add(keyName)
                    }
                    jigouData.sub?.let { vips.addAll(it) }
                    // The count is 0 or 1, not the list size: with five entries in sub, vips holds
                    // five items while vipAdapter is given a count of 1.
                    vipAdapter.setItemCount(if (jigouData.sub.isNullOrEmpty()) 0 else 1)
                    vipTitleAdapter.setNoDataVisible(jigouData.sub.isNullOrEmpty())
                    // The only section whose title gets setMoreVisible(false).
                    vipTitleAdapter.setMoreVisible(false)
                    vipAdapter.notifyDataSetChanged()
                    // Here the title adapter is returned for the shared notify while vipAdapter is
                    // notified just above, the reverse of the other branches.
                    vipTitleAdapter
                }
                //运动员
                "jigou_student" -> {
                    players.clear()
                    playerTitles.clear()
                    val keyName = jigouData.key_name ?: ""
                    if (!TextUtils.isEmpty(keyName)) {
                        playerTitles.add(keyName)
                    }
                    jigouData.sub?.let { players.addAll(it) }
                    // As with the VIP row, the count is 1 whenever sub has entries; coaches and
                    // teaching photos do the same, while videos, products, news and honours get no
                    // setItemCount call.
                    playerAdapter.setItemCount(if (jigouData.sub.isNullOrEmpty()) 0 else 1)
                    playerTitleAdapter.setNoDataVisible(jigouData.sub.isNullOrEmpty())
                    playerTitleAdapter.notifyDataSetChanged()
                    playerAdapter
                }
                //教练
                "jigou_coach" -> {
                    coaches.clear()
                    coachTitles.clear()
                    val keyName = jigouData.key_name ?: ""
                    if (!TextUtils.isEmpty(keyName)) {
                        coachTitles.add(keyName)
                    }
                    jigouData.sub?.let { coaches.addAll(it) }
                    coachAdapter.setItemCount(if (jigouData.sub.isNullOrEmpty()) 0 else 1)
                    coachTitleAdapter.setNoDataVisible(jigouData.sub.isNullOrEmpty())
                    coachTitleAdapter.notifyDataSetChanged()
                    coachAdapter
                }
                //教学环境
                "jigou_photo" -> {
                    teachingTitles.clear()
                    teachingEnvirs.clear()
                    val keyName = jigouData.key_name ?: ""
                    if (!TextUtils.isEmpty(keyName)) {
                        teachingTitles.add(keyName)
                    }
                    jigouData.sub?.let { teachingEnvirs.addAll(it) }
                    teachingEnvirAdapter.setItemCount(if (jigouData.sub.isNullOrEmpty()) 0 else 1)
                    teachingTitleAdapter.setNoDataVisible(jigouData.sub.isNullOrEmpty())
                    teachingTitleAdapter.notifyDataSetChanged()
                    teachingEnvirAdapter
                }
                //视频
                "jigou_video" -> {
                    videoTitles.clear()
                    videos.clear()
                    val keyName = jigouData.key_name ?: ""
                    if (!TextUtils.isEmpty(keyName)) {
                        videoTitles.add(keyName)
                    }
                    jigouData.sub?.let { videos.addAll(it) }
                    videoTitleAdapter.setNoDataVisible(jigouData.sub.isNullOrEmpty())
                    videoTitleAdapter.notifyDataSetChanged()
                    videoAdapter
                }
                //产品
                "jigou_product" -> {
                    productTitles.clear()
                    products.clear()
                    val keyName = jigouData.key_name ?: ""
                    if (!TextUtils.isEmpty(keyName)) {
                        productTitles.add(keyName)
                    }
                    jigouData.sub?.let { products.addAll(it) }
                    productTitleAdapter.setNoDataVisible(jigouData.sub.isNullOrEmpty())
                    productTitleAdapter.notifyDataSetChanged()
                    productAdapter
                }
                //实时信息
                "jigou_news" -> {
                    realTimeInfos.clear()
                    realTimeTitles.clear()
                    val keyName = jigouData.key_name ?: ""
                    if (!TextUtils.isEmpty(keyName)) {
                        realTimeTitles.add(keyName)
                    }
                    jigouData.sub?.let { realTimeInfos.addAll(it) }
                    realTimeTitleAdapter.setNoDataVisible(jigouData.sub.isNullOrEmpty())
                    realTimeTitleAdapter.notifyDataSetChanged()
                    realTimeInfoAdapter
                }
                else -> {
                    null
                }

            }
            adapter?.notifyDataSetChanged()
        }

    }

    override fun showOrgUserSpaceEmpty() {
        super.showOrgUserSpaceEmpty()
        // An empty answer only stops the spinner; lists and adapters keep whatever the last
        // bindData put there.
        requireView()!!.findViewById<SmartRefreshLayout>(R.id.srlRefresh).finishRefresh()
    }

    /**
     * Adapters are appended in the order that becomes the screen order from top to bottom: header,
     * VIP title and images, intro title and text, players, coaches, teaching photos, videos,
     * products, news, honours, each title directly above its content.
     */
    private fun initAdapters() {
        //顶部
        userTopAdapter = OrgSpaceUserTopAdapter(
            activity,
            createLayoutHelper(),
            OrgSpaceUserTopAdapter.layoutRes,
            userInfos
        )
        // Before the first response both taps pass empty strings, since orgUserSpaceRsp is still
        // null.
        userTopAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivOrgPic -> showPhotoDialog(
                    orgUserSpaceRsp?.user_info?.touxiang_big ?: ""
                )
                R.id.ivScanCode -> CoverPersonErweimaActivity.start(activity, orgUserSpaceRsp?.user_info?.uid?:"")
            }
        }
        delegateAdapter.addAdapter(userTopAdapter)

        vipTitleAdapter = createPlainTitleAdapter(vipTitles)
        vipAdapter = OrgSpaceVIPIMGAdapter(
            activity,
            LinearLayoutHelper(),
            OrgSpaceVIPIMGAdapter.layoutRes,
            vips
        )
        delegateAdapter.addAdapter(vipAdapter)


        //机构信息
        orgInfoTitleAdapter = createPlainTitleAdapter(introTitles)
        // Only the intro text gets a 10dp top margin; its title row has no extra spacing.
        val introLayoutHelper = createLayoutHelper()
        introLayoutHelper.setMarginTop(
            DensityUtil.dip2px(
                activity,
                10
            )
        )
        userInfoAdapter = OrgSpaceUserInfoAdapter(
            activity,
            introLayoutHelper,
            OrgSpaceUserInfoAdapter.layoutRes,
            introTexts
        )
        delegateAdapter.addAdapter(userInfoAdapter)
        // Opens the full summary for toUid with the current intro text, empty if none has loaded;
        // "4" is passed through unchanged.
        orgInfoTitleAdapter.setOnItemClickListener { adapter, view, position ->
            PersonalOrOrgSummaryActivity.startPersonalOrOrgSummaryActivity(
                activity,
                toUid,"4",
                orgUserSpaceRsp?.user_info?.intro ?: "",
                ""
            )
        }


        //运动员
        playerTitleAdapter = createTitleAdapter(playerTitles)
        playerAdapter = OrgSpacePlayerAdapter(
            activity,
            createLayoutHelper(),
            OrgSpacePlayerAdapter.getLayoutId(),
            players
        )
        delegateAdapter.addAdapter(playerAdapter)
        // Players and coaches open the same list screen, told apart only by the second argument,
        // "2" here and "1" for coaches.
        playerTitleAdapter.setOnItemClickListener { adapter, view, position ->
            activity.openOrgCoachList(
                toUid, "2"
            )
        }


        //教练
        coachTitleAdapter = createTitleAdapter(coachTitles)
        coachAdapter = OrgSpaceCoachAdapter(
            activity,
            createLayoutHelper(),
            OrgSpaceCoachAdapter.getLayoutId(),
            coaches
        )
        delegateAdapter.addAdapter(coachAdapter)
        coachTitleAdapter.setOnItemClickListener { adapter, view, position ->
            activity.openOrgCoachList(
                toUid, "1"
            )
        }


        //教学环境
        teachingTitleAdapter = createTitleAdapter(teachingTitles)
        teachingEnvirAdapter = OrgSpaceTeachingEnvirAdapter(
            activity,
            createLayoutHelper(),
            OrgSpaceTeachingEnvirAdapter.getLayoutId(),
            teachingEnvirs
        )
        delegateAdapter.addAdapter(teachingEnvirAdapter)
        teachingTitleAdapter.setOnItemClickListener { adapter, view, position ->
            activity.openOrgPicList(
                toUid
            )
        }


        //视频
        videoTitleAdapter = createTitleAdapter(videoTitles)
        // Two columns of equal weight (50:50) with 5dp gaps both ways and 15dp side margins; the
        // honours grid below uses the same settings plus a 15dp bottom margin.
        val videoLayoutHelper = com.alibaba.android.vlayout.layout.GridLayoutHelper(2)
        videoLayoutHelper.setWeights(floatArrayOf(50F, 50F))
        videoLayoutHelper.setVGap(
            DensityUtil.dip2px(
                activity,
                5
            )
        )
        videoLayoutHelper.setHGap(
            DensityUtil.dip2px(
                activity,
                5
            )
        )

        videoLayoutHelper.setMarginLeft(
            DensityUtil.dip2px(
                activity,
                15
            )
        )
        videoLayoutHelper.setMarginRight(
            DensityUtil.dip2px(
                activity,
                15
            )
        )
        videoAdapter = OrgSpaceVideoAdapter(
            activity,
            videoLayoutHelper,
            OrgSpaceVideoAdapter.layoutRes,
            videos
        )
        // position indexes videos, the list this adapter was built on; a missing video_file
        // becomes an empty string.
        videoAdapter.setOnItemClickListener { adapter, view, position ->
            VideoActivity.launch(
                activity,
                videos[position].video_file ?: ""
            )
        }
        videoTitleAdapter.setOnItemClickListener { adapter, view, position ->
            activity.openOrgVideoList(
                toUid
            )
        }
        delegateAdapter.addAdapter(videoAdapter)


        //产品
        productTitleAdapter = createTitleAdapter(productTitles)
        val productLayoutHelper = createLayoutHelper()
        productLayoutHelper.setMarginLeft(
            DensityUtil.dip2px(
                activity,
                10
            )
        )
        productLayoutHelper.setMarginRight(
            DensityUtil.dip2px(
                activity,
                10
            )
        )
        productAdapter = OrgSpaceProductAdapter(
            activity,
            productLayoutHelper,
            OrgSpaceProductAdapter.getLayoutId(),
            products
        )
        // Both the detail URL and the course id fall back to empty strings when missing.
        productAdapter.setOnItemClickListener { adapter, view, position ->
            NewTeachKechengDetailActivity.start(
                activity,
                products[position].kecheng_detail_wap_url
                    ?: "",
                products[position].kecheng_id ?: ""
            )
        }
        productTitleAdapter.setOnItemClickListener { adapter, view, position ->
            activity.openOrgCourseList(
                toUid
            )
        }
        delegateAdapter.addAdapter(productAdapter)


        //实时信息
        realTimeTitleAdapter = createTitleAdapter(realTimeTitles)
        val realTimeLayoutHelper = createLayoutHelper()
        realTimeLayoutHelper.setMarginLeft(
            DensityUtil.dip2px(
                activity,
                10
            )
        )
        realTimeLayoutHelper.setMarginRight(
            DensityUtil.dip2px(
                activity,
                10
            )
        )
        realTimeLayoutHelper.setDividerHeight(
            DensityUtil.dip2px(
                activity,
                15
            )
        )
        realTimeInfoAdapter = OrgSpaceRealTimeInfoAdapter(
            activity,
            realTimeLayoutHelper,
            OrgSpaceRealTimeInfoAdapter.getLayoutId(),
            realTimeInfos
        )
        // TextUtils.isEmpty treats null and "" alike: an item with no arc_action opens the news
        // detail by arc_id, otherwise the action, its id and its text go to FocusLink. For example
        // arc_action null with arc_id "12" opens news detail "12".
        realTimeInfoAdapter.setOnItemClickListener { adapter, view, position ->

            if (TextUtils.isEmpty(realTimeInfos[position].arc_action)) {
                NewsDetailActivity.start(
                    activity,
                    realTimeInfos[position].arc_id ?: ""
                )
            } else {
                FocusLink.focus_link(
                    activity, realTimeInfos[position].arc_action,
                    realTimeInfos[position].arc_action_id, realTimeInfos[position].arc_action_text
                )
            }

        }
        // The list title comes from the first jigou_news entry in the stored response, or an empty
        // string if there is none.
        realTimeTitleAdapter.setOnItemClickListener { adapter, view, position ->
            val key_name = orgUserSpaceRsp?.jigou_data?.filter { it.key_value == "jigou_news" }?.firstOrNull()?.key_name
                ?: ""
            UsercenterNewsListActivity.start(
                activity,
                orgUserSpaceRsp?.user_info?.realname ?: "",
                orgUserSpaceRsp?.user_info?.uid ?: "",
                key_name
            )

        }
        delegateAdapter.addAdapter(realTimeInfoAdapter)


        //榮譽
        authTitleAdapter = createTitleAdapter(authTitles)
        val authLayoutHelper = com.alibaba.android.vlayout.layout.GridLayoutHelper(2)
        authLayoutHelper.setWeights(floatArrayOf(50F, 50F))
        authLayoutHelper.setVGap(
            DensityUtil.dip2px(
                activity,
                5
            )
        )
        authLayoutHelper.setHGap(
            DensityUtil.dip2px(
                activity,
                5
            )
        )

        authLayoutHelper.setMarginLeft(
            DensityUtil.dip2px(
                activity,
                15
            )
        )
        authLayoutHelper.setMarginRight(
            DensityUtil.dip2px(
                activity,
                15
            )
        )

        // Only this last section gets a bottom margin, leaving space below the end of the list.
        authLayoutHelper.setMarginBottom(
            DensityUtil.dip2px(
                activity,
                15
            )
        )

        authAdapter = OrgSpaceAuthAdapter(
            activity,
            authLayoutHelper,
            OrgSpaceAuthAdapter.itemLayout,
            auths
        )
        // Opens the full-size honour picture passed under the "pic" extra, empty if missing.
        authAdapter.setOnItemClickListener { adapter, view, position ->
            activity.startActivity(Intent(activity, BoBaoBigPhotoActivity::class.java).putExtra("pic", auths[position].rongyu_pic_big ?: ""))
        }
        // Unlike the news title, key_name is passed without a fallback, so it is null when no
        // jigou_rongyu entry exists or nothing has loaded yet.
        authTitleAdapter.setOnItemClickListener { adapter, view, position ->
            activity.openOrgAuthList(
                toUid, orgUserSpaceRsp?.jigou_data?.filter { it.key_value == "jigou_rongyu" }?.firstOrNull()?.key_name
            )
        }
        delegateAdapter.addAdapter(authAdapter)
    }


    /**
     * Requires the host activity to be an AppCompatActivity, since it is cast for CustomDialog.
     * The image loads into the PhotoView through GlideUtils, and tapping either the photo or the
     * llDialog container closes the dialog.
     */
    private fun showPhotoDialog(bigPhoto: String) {
        CustomDialog.show(
            activity as AppCompatActivity, R.layout.photo_view_layout
        ) { dialog: CustomDialog?, customView: View? ->
            val photoView = customView?.findViewById<PhotoView>(R.id.ivPhotoView)
            GlideUtils.loadImageView(
                activity,
                bigPhoto,
                photoView
            )
            photoView?.setOnViewTapListener { view, x, y -> dialog?.doDismiss() }
            customView?.findViewById<View>(R.id.llDialog)?.setOnClickListener { v ->
                dialog?.doDismiss()
            }
        }
    }
}
