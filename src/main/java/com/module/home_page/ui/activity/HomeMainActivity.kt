/*
 * Builds the home screen as one RecyclerView whose DelegateAdapter is put together from section
 * adapters. initViews sets up the list, the route and QR hooks, and a one-time ad-dialog request.
 * onResume and pull-to-refresh call initData, which asks the presenter for banners and the main
 * list. In showBanners, the shared bannerList is refilled and the top banner adapter is switched
 * on or off. In showMainList, the VIP and password dialogs and a grey filter may be applied, and
 * then the DelegateAdapter is cleared and rebuilt: the top banner adapter goes first, followed by
 * a title and a content adapter for each recognised section key.
 */
package com.module.home_page.ui.activity

import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Handler
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView

import cn.jpush.android.api.JPushInterface

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.lornenex.baselib.common.appRoute
import com.lornenex.baselib.common.strToScan
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.lornenex.update.Update
import com.mivilia.GlideUtils
import com.mivilia.R
import com.mivilia.postEventToServer
import com.mivilia.databinding.DialogHomeChangepassBinding
import com.mivilia.dingyue.AppApplication
import com.mivilia.focuslink.FocusLink
import com.mivilia.LoginActivity
import com.mivilia.setting.ChangepwdActivity
import com.mivilia.tool.SharedPreferencesUtils
import com.mivilia.tool.stringTool
import com.h.appointment.coach.gone
import com.kongzue.dialog.v3.CustomDialog
import com.module.appraiser.model.HomePageAdDialogRsp
import com.module.home_page.adapter.HomeMainBoBaoUpListAdapter
import com.module.home_page.adapter.HomeMainBottomListAdapter
import com.module.home_page.adapter.HomeMainCenterBannerAdapter
import com.module.home_page.adapter.HomeMainCenterBannerAndImgsAdapter
import com.module.home_page.adapter.HomeMainMiddlePicAdapter
import com.module.home_page.adapter.HomeMainPicAdapter
import com.module.home_page.adapter.HomeMainTitleAdapter
import com.module.home_page.adapter.HomeMainTopBannerAdapter
import com.module.home_page.model.Data
import com.module.home_page.model.HomeBannerRsp
import com.module.home_page.model.HomeMainListRsp
import com.module.home_page.model.Info
import com.module.home_page.model.Sub
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.umeng.analytics.MobclickAgent
import com.zy.libs.recycler_view.BaseDelegeteAdapter

import qrcode.QrCodeHelper

import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper

import home.presenter.HomePagePresenter
import home.view.HomeView

import kotlin.jvm.internal.Ref

import com.scwang.smartrefresh.layout.api.RefreshLayout

import com.welmebex.mpay.p.utils.DensityUtil
import session.SessionUtil

/**
 * Implements HomeView, so the presenter from createPresenter calls back into showBanners,
 * showMainList, showAdDialogs and showLoadError.
 */
class HomeMainActivity : RootActivity<HomeView, HomePagePresenter>(), HomeView {

    /**
     * Both lateinit fields are set in initView; any presenter callback that reaches
     * mDelegateAdapter before initView runs would throw UninitializedPropertyAccessException.
     */
    private lateinit var mVirtualLayoutManager: VirtualLayoutManager

    private lateinit var mDelegateAdapter: DelegateAdapter


    /**
     * Holds the time in ms of the last back press that only showed the exit toast. It starts at 0,
     * so the first press always toasts.
     */
    private var lastBackPressTime = 0L
    /**
     * Created once in initView and kept for the life of the activity; each list rebuild re-adds
     * this same instance at the head.
     */
    private lateinit var mHomeMainTopBannerAdapter: HomeMainTopBannerAdapter

    /**
     * Becomes true the first time the password dialog is shown in this activity instance. After
     * that, the dialog reappears only when the stored cancel count is exactly 3.
     */
    private var isChangePwdDialogShown = false

    // 请求参数
    private val adParams = mutableMapOf<String, String>()
    /**
     * initData overwrites its three keys in place before each load, so the map never holds stale
     * values for those keys.
     */
    private val homeParams = mutableMapOf<String, String>()

    // 缓存 Banner 数据
    private val bannerList = mutableListOf<HomeBannerRsp>()  // 使用 List<HomeBannerRsp>



    override fun attachLayoutRes(): Int = R.layout.activity_home_main_view

    override fun createPresenter(): HomePagePresenter = HomePagePresenter()

    /**
     * The steps run in order. initView must come before any presenter callback that touches
     * mDelegateAdapter or mHomeMainTopBannerAdapter, because both are lateinit.
     */
    override fun initViews() {
        (application as AppApplication).initsdk()
        JPushInterface.requestRequiredPermission(this)
        MobclickAgent.onEvent(this, "Firstpage")
        // 设置沉浸式状态栏
        setImmersionBar(R.color._80000000, false)
        // 设置 UI 内容
        initView()

        // 加载广告对话框
        requestAdData()

        // 设置应用路由处理器
        appRoute = createRouteHandler(this)
        // 设置字符串转 Bitmap 的处理器
        strToScan = { result: String ->
            QrCodeHelper.encode(result)
        }

        findViewById<View>(R.id.test).setOnClickListener { view -> onTestViewClick(view) }

        // 处理 intent 中的 FocusLink
        if (intent.hasExtra("action")) {
            // Only intents with an "action" extra get here. The FocusLink launch is posted to the
            // main looper 500 ms later, so it runs after initViews has returned.
            Handler(mainLooper).postDelayed({
                launchFocusLinkFromIntent(this)
            }, 500)
        }
    }

    private fun onTestViewClick(view: View) {
    }

    // 类中定义解耦的 FocusLink 启动函数
    private fun launchFocusLinkFromIntent(activity: HomeMainActivity) {
        // The three extras are passed unchanged; getStringExtra yields null for any extra that is
        // missing.
        FocusLink.focus_link(
            activity,
            activity.intent.getStringExtra("action"),
            activity.intent.getStringExtra("actionid"),
            activity.intent.getStringExtra("actionText")
        )
    }


    /**
     * Reads the tapped ad_2_list item straight from subs by position. Its index_go_action,
     * index_go_value and share_logo become FocusLink's action, id and text.
     */
    private fun onAd2ItemClick(
        activity: HomeMainActivity,
        subs: List<Sub>,
        adapter: BaseDelegeteAdapter<*>,
        view: View,
        position: Int,
    ) {
        val data = subs[position]
        FocusLink.focus_link(
            activity,
            data.index_go_action,
            data.index_go_value,
            data.share_logo
        )
    }


    /**
     * Used by the two-column tuijian_list_s grid. subs is indexed directly, so position must be
     * the index within this section, not the global position that the span lookup receives.
     */
    private fun onTuijianSItemClick(
        activity: HomeMainActivity,
        subs: List<Sub>,
        adapter: BaseDelegeteAdapter<*>,
        view: View,
        position: Int,
    ) {
        val data = subs[position]
        FocusLink.focus_link(
            activity,
            data.index_go_action,
            data.index_go_value,
            data.share_logo
        )
    }

    /**
     * Routes a gcct_list tap the same way. A position outside subs throws
     * IndexOutOfBoundsException at subs[position].
     */
    private fun onGcctItemClick(
        activity: HomeMainActivity,
        subs: List<Sub>,
        adapter: BaseDelegeteAdapter<*>,
        view: View,
        position: Int,
    ) {
        val data = subs[position]
        FocusLink.focus_link(
            activity,
            data.index_go_action,
            data.index_go_value,
            data.share_logo
        )
    }

    /**
     * Routes a bobao_list tap through FocusLink with the tapped item's go action, go value and
     * share_logo.
     */
    private fun onBobaoItemClick(
        activity: HomeMainActivity,
        subs: List<Sub>,
        adapter: BaseDelegeteAdapter<*>,
        view: View,
        position: Int,
    ) {
        val data = subs[position]
        FocusLink.focus_link(
            activity,
            data.index_go_action,
            data.index_go_value,
            data.share_logo
        )
    }

    /**
     * Logs a single "Topic" analytics event for every topic_list tap, whatever the position,
     * before routing.
     */
    private fun onTopicItemClick(
        activity: HomeMainActivity,
        subs: List<Sub>,
        adapter: BaseDelegeteAdapter<*>,
        view: View,
        position: Int,
    ) {
        MobclickAgent.onEvent(activity, "Topic")
        val data = subs[position]
        FocusLink.focus_link(activity, data.index_go_action, data.index_go_value, data.share_logo)
    }

    /**
     * The event name carries the 1-based position: a tap on position 0 logs "Topic-1" and one on
     * position 2 logs "Topic-3".
     */
    private fun onPicTuijianItemClick(
        activity: HomeMainActivity,
        subs: List<Sub>,
        adapter: BaseDelegeteAdapter<*>,
        view: View,
        position: Int,
    ) {
        MobclickAgent.onEvent(activity, "Topic-" + (position + 1))
        val data = subs[position]  // 获取数据项
        FocusLink.focus_link(activity, data.index_go_action, data.index_go_value, data.share_logo)
    }


    /**
     * join_list items may span one or two grid columns, but the tap still maps to subs by the item
     * position alone.
     */
    private fun onJoinItemClick(
        activity: HomeMainActivity,
        subs: List<Sub>,
        adapter: BaseDelegeteAdapter<*>,
        view: View,
        position: Int,
    ) {
        val data = subs[position]
        FocusLink.focus_link(
            activity,
            data.index_go_action,
            data.index_go_value,
            data.share_logo
        )
    }


    /**
     * Dismisses first, whichever screen follows.
     */
    private fun onChangePwdConfirmClick(dialog: CustomDialog, activity: HomeMainActivity, view: View) {
        dialog.doDismiss()
        val session = SessionUtil.getUid()
        // A null or empty uid opens LoginActivity instead of ChangepwdActivity.
        if (session.isNullOrEmpty()) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        } else {
            activity.startActivity(Intent(activity, ChangepwdActivity::class.java)
                .putExtra("changeType", "password"))
        }
    }


    /**
     * count is the same Ref.IntRef that showMainList created for this dialog, so repeated taps
     * build on one value. Only when is_change_password is "1" does a tap count, and each new value
     * is saved under "changeCount". For example, a stored 2 becomes 3, so the next showMainList
     * shows the dialog again with the cancel button hidden.
     */
    private fun onChangePwdLaterClick(info: Info, count: Ref.IntRef, activity: HomeMainActivity, dialog: CustomDialog, view: View) {
        if (info.is_change_password == "1") {
            count.element++
            SessionUtil.put(activity, "changeCount", count.element)
        }
        dialog.doDismiss()
    }

    private fun onAdDialogCloseClick(dialog: CustomDialog, view: View) {
        dialog.doDismiss()
    }

    /**
     * Only rsps[0] is used. Its first three components go to FocusLink, in order, as action, id
     * and text. showAdDialogs has already returned on an empty list, so index 0 exists.
     */
    private fun onAdDialogPicClick(dialog: CustomDialog, rsps: List<HomePageAdDialogRsp>, activity: HomeMainActivity, view: View) {
        dialog.doDismiss()
        val (goAction, goValue, goText) = rsps[0]
        FocusLink.focus_link(
            activity,
            goAction,
            goValue,
            goText
        )
    }

    /**
     * Pull-to-refresh reruns initData. The spinner is stopped later in showBanners or
     * showLoadError, not here.
     */
    private fun onRefreshAction(activity: HomeMainActivity, refreshLayout: RefreshLayout) {
        activity.initData()
    }

    /**
     * Runs for every main-list response, and initData runs on each onResume and refresh, so the
     * side effects below repeat on each of those loads.
     */
    override fun showMainList(rsp: HomeMainListRsp) {
        super<HomeView>.showMainList(rsp)

        // 判断付费弹窗
        if (rsp.info?.is_show_gcct_note == "1") {
            // is_show_gcct_note "1" opens a new BuyVipDialog with this response's info each time
            // such a response arrives.
            rsp.info?.let {
                BuyVipDialog.show(
                    fragmentManager = supportFragmentManager,
                    info = rsp.info,
                )
            }
        }
        // ctr_status "1" posts event "2" to the server once per response that carries it.
        rsp.info?.let { info ->
            if (info.ctr_status == "1") {
                postEventToServer("2")
            }

            // 读取取消修改密码的次数
            val changeCount = Ref.IntRef()
            // The stored count defaults to 0. The cast expects the Int that both this method and
            // onChangePwdLaterClick write under "changeCount".
            changeCount.element = SessionUtil.get(this, "changeCount", 0) as Int
            // is_change_password "0" resets the stored count to 0, but changeCount keeps the old
            // value for the rest of this response.
            if (info.is_change_password == "0") {
                SessionUtil.put(this, "changeCount", 0)
            }
            // 检查是否需要显示修改密码对话框
            if (!info.is_change_password_note.isNullOrEmpty()
                && (!isChangePwdDialogShown || changeCount.element == 3)) {
                // 标记弹窗已显示
                isChangePwdDialogShown = true

                val binding =
                    DialogHomeChangepassBinding.inflate(layoutInflater, null, false)
                val rootView = binding.root
                // setCancelable(false) means only tvQr and tvQx can dismiss it. When tvQx is
                // hidden below, tvQr is the only way out.
                val dialog = CustomDialog.build(this, rootView)
                    .setCancelable(false)
                dialog.show()
                // 取消次数达到 3 次时隐藏取消按钮
                if (info.is_change_password == "1" && changeCount.element >= 3) {
                    binding.tvQx.gone()
                    binding.vCenter.gone()
                }
                binding.tvNote.text = info.is_change_password_note ?: ""
                binding.tvQr.setOnClickListener { v ->
                    onChangePwdConfirmClick(
                        dialog,
                        this,
                        v
                    )
                }
                binding.tvQx.setOnClickListener { v ->
                    onChangePwdLaterClick(
                        info,
                        changeCount,
                        this,
                        dialog,
                        v
                    )
                }
            }

        }
        // is_grey "1" sets saturation 0 (greyscale), and any other non-null value sets 1 (normal
        // colour). A null is_grey leaves whatever filter was applied before.
        rsp.info?.is_grey?.let { isGrey ->
            when (isGrey) {
                "1" -> applyGreyFilter(0f)
                else -> applyGreyFilter(1f)
            }
        }

        // clear removes every section adapter. The top banner adapter is added back first, so it
        // always sits above the dynamic sections, whose order follows list_data.
        mDelegateAdapter.clear()
        mDelegateAdapter.addAdapter(mHomeMainTopBannerAdapter)

        // 遍历数据并动态添加 Adapter
        rsp.list_data?.forEach { data ->
            handleDataItem(data) // 处理单个数据项
        }
        // 通知适配器刷新
        mDelegateAdapter.notifyDataSetChanged()
    }

    /**
     * A null key becomes "" and, like any unknown key, adds nothing. Most keys add an optional
     * title and then a content adapter. nav_list only refills navItems on the top banner adapter,
     * and bobao_up_list adds no title. A null sub skips the content adapter but keeps the title.
     */
    private fun handleDataItem(data: Data) {
        when (data.key_value ?: "") {
            "tuijian_list_s" -> {
                addTitleAdapter(data.key_name ?: "")
                // offset is the global position where this grid's first item will sit, read after
                // the title is added so the title is counted. The span lookup subtracts the grid's
                // current start position to index into sub; e.g. start 7 gives global position 9 as sub[2].
                val offset=mDelegateAdapter.itemCount
                data.sub?.let { subList ->
                    // 网格布局，列数为2
                    val gridLayoutHelper = GridLayoutHelper(2)
                    // The 15 dp gap separates the two columns. The 15 dp top, left and right
                    // margins frame the grid, and equal weights split its width in half.
                    gridLayoutHelper.setGap(DensityUtil.dip2px(this, 15))
                    gridLayoutHelper.setMarginTop(DensityUtil.dip2px(this,15))
                    gridLayoutHelper.setMarginLeft(DensityUtil.dip2px(this, 15))
                    gridLayoutHelper.setMarginRight(DensityUtil.dip2px(this, 15))
                    gridLayoutHelper.setWeights(floatArrayOf(50f, 50f))

                    val tuijianSAdapter = HomeMainMiddlePicAdapter(
                        this,  // context
                        gridLayoutHelper,  // layoutHelper
                        HomeMainMiddlePicAdapter.layoutRes,  // layoutId
                        mList = subList  // 数据列表
                    )
                    // The lookup reads data.sub, the same list this adapter shows, so spans and
                    // cells stay in step only while the two match.
                    gridLayoutHelper.setSpanSizeLookup(MiddlePicSpanSizeLookup(offset,data))
                    mDelegateAdapter.addAdapter(tuijianSAdapter)
                    tuijianSAdapter.setOnItemClickListener { adapter,view, position ->
                        onTuijianSItemClick(
                            this,
                            subList,
                            adapter,
                            view,
                            position
                        )
                    }
                }
            }
            "gcct_list" -> {
                // The gcct_list section is a single column with 15 dp side margins and no span
                // lookup.
                addTitleAdapter(data.key_name ?: "")
                data.sub?.let { subList ->
                    val defaultLayoutHelper = LinearLayoutHelper()

                    defaultLayoutHelper.setMarginLeft(DensityUtil.dip2px(this, 15))
                    defaultLayoutHelper.setMarginRight(DensityUtil.dip2px(this, 15))

                    val gctAdapter = HomeMainPicAdapter(
                        this,  // context
                        defaultLayoutHelper,  // layoutHelper
                        HomeMainPicAdapter.layoutId,  // layoutId
                        mList = subList  // 数据列表
                    )
                    
                    mDelegateAdapter.addAdapter(gctAdapter)
                    gctAdapter.setOnItemClickListener { adapter,view, position ->
                        onGcctItemClick(
                            this,
                            subList,
                            adapter,
                            view,
                            position
                        )
                    }
                }
            }
            "bobao_list" -> {
                // bobao_list uses a bare LinearLayoutHelper with no margins, unlike the other
                // sections.
                addTitleAdapter(data.key_name ?: "")
                data.sub?.let { subList ->
                    val bobaoLayoutHelper = LinearLayoutHelper()

                    // 创建 Adapter
                    val bobaoAdapter = HomeMainPicAdapter(
                        this,  // context
                        bobaoLayoutHelper,  // layoutHelper
                        HomeMainPicAdapter.layoutId,  // layoutId
                        mList = subList  // 数据列表
                    )

                    // 添加到代理适配器中
                    mDelegateAdapter.addAdapter(bobaoAdapter)
                    bobaoAdapter.setOnItemClickListener { adapter,view, position ->
                        onBobaoItemClick(
                            this,
                            subList,
                            adapter,
                            view,
                            position
                        )
                    }
                }
            }
            "bobao_up_list" -> {
                // bobao_up_list gets no title row even when key_name is set, and it shows as one
                // row, or none when sub is empty.
                data.sub?.let { subList ->
                    val bobaoUpLayoutHelper = LinearLayoutHelper()

                    bobaoUpLayoutHelper.setMarginBottom(DensityUtil.dip2px(this, 30))
                    bobaoUpLayoutHelper.setMarginTop(DensityUtil.dip2px(this, 15))
                    bobaoUpLayoutHelper.setMarginLeft(DensityUtil.dip2px(this, 11))
                    bobaoUpLayoutHelper.setMarginRight(DensityUtil.dip2px(this, 11))

                    // 创建 Adapter
                    val bobaoUpAdapter = HomeMainBoBaoUpListAdapter(
                        this,  // context
                        bobaoUpLayoutHelper,  // layoutHelper
                        HomeMainBoBaoUpListAdapter.layoutRes,  // layoutId
                        mList = subList  // 数据列表
                    )

                    // 数据为空时不显示
                    bobaoUpAdapter.setItemCount(if (subList.isEmpty()) 0 else 1)  // 数据为空时显示 0 个项目，非空则显示 1 个项目

                    // 添加到代理适配器中
                    mDelegateAdapter.addAdapter(bobaoUpAdapter)
                }
            }
            "topic_list" -> {
                // topic_list reuses HomeMainMiddlePicAdapter in a single column, so each item
                // takes a full-width row.
                addTitleAdapter(data.key_name ?: "")
                data.sub?.let { subList ->
                    val topicLayoutHelper = LinearLayoutHelper()

                    topicLayoutHelper.setMarginTop(DensityUtil.dip2px(this, 10))
                    topicLayoutHelper.setMarginBottom(DensityUtil.dip2px(this, 20))
                    topicLayoutHelper.setMarginLeft(DensityUtil.dip2px(this, 15))
                    topicLayoutHelper.setMarginRight(DensityUtil.dip2px(this, 15))

                    // 创建 Adapter
                    val topicAdapter = HomeMainMiddlePicAdapter(
                        this,  // context
                        topicLayoutHelper,  // layoutHelper
                        HomeMainMiddlePicAdapter.layoutRes,  // layoutId
                        mList = subList  // 数据列表
                    )

                    // 添加到代理适配器中
                    mDelegateAdapter.addAdapter(topicAdapter)
                    topicAdapter.setOnItemClickListener { adapter,view, position ->
                        onTopicItemClick(
                            this,
                            subList,
                            adapter,
                            view,
                            position
                        )
                    }
                }
            }
            "tuijian_list" -> {
                addTitleAdapter(data.key_name ?: "")
                data.sub?.let { subList ->
                    val bannerLayoutHelper = LinearLayoutHelper()

                    bannerLayoutHelper.setMarginLeft(DensityUtil.dip2px(this, 15))
                    bannerLayoutHelper.setMarginRight(DensityUtil.dip2px(this, 15))

                    // 使用 Adapter 封装 Banner + 两张图片
                    val centerBannerAndImgsAdapter = HomeMainCenterBannerAndImgsAdapter(
                        this,  // context
                        bannerLayoutHelper,  // layoutHelper
                        HomeMainCenterBannerAndImgsAdapter.layoutRes,  // layoutId
                        mList = subList,  // banner 数据列表
                        subRightUpList = data.sub_right_up,  // 右侧上方图片
                        subRightDownList = data.sub_right_down  // 右侧下方图片
                    )
                    // One row carries the banner and both side images. An empty subList gives 0
                    // rows even if sub_right_up or sub_right_down hold data.
                    centerBannerAndImgsAdapter.setItemCount(if (subList.isEmpty()) 0 else 1)
                    mDelegateAdapter.addAdapter(centerBannerAndImgsAdapter)
                }
            }
            "nav_list" -> {
                // Writes into the top banner adapter that showMainList has already re-added; no
                // section adapter is added for this key.
                data.sub?.let { subList ->
                    mHomeMainTopBannerAdapter.navItems.clear()
                    mHomeMainTopBannerAdapter.navItems.addAll(subList)
                    mHomeMainTopBannerAdapter.notifyDataSetChanged()
                }
            }
            "gcct_down_list" -> {
                addTitleAdapter(data.key_name ?: "")
                data.sub?.let { subList ->
                    val bannerLayoutHelper = LinearLayoutHelper()
                    bannerLayoutHelper.setMarginTop(DensityUtil.dip2px(this, 20))
                    bannerLayoutHelper.setMarginBottom(DensityUtil.dip2px(this, 10))
                    bannerLayoutHelper.setMarginLeft(DensityUtil.dip2px(this, 15))
                    bannerLayoutHelper.setMarginRight(DensityUtil.dip2px(this, 15))

                    // 创建 Adapter
                    val centerBannerAdapter = HomeMainCenterBannerAdapter(
                        this,  // context
                        bannerLayoutHelper,  // layoutHelper
                        HomeMainCenterBannerAdapter.layoutRes,  // layoutId
                        mList = subList  // 数据列表
                    )
                    // time_interval is parsed as an Int. A null value, or a non-integer such as
                    // "2.5", falls back to 3.
                    centerBannerAdapter.setAutoPlayInterval(data.time_interval?.toIntOrNull() ?: 3) // 动态设置间隔

                    // 控制 Adapter 的显示状态：如果数据为空，则显示 0 个项目，否则显示 1 个项目
                    centerBannerAdapter.setItemCount(if (subList.isEmpty()) 0 else 1)  // 数据为空时显示 0 个项目，非空则显示 1 个项目

                    // 将 Adapter 添加到代理适配器中
                    mDelegateAdapter.addAdapter(centerBannerAdapter)
                }
            }
            "ad_2_list" -> {
                addTitleAdapter(data.key_name ?: "")
                data.sub?.let { subList ->
                    val ad2LayoutHelper = LinearLayoutHelper()

                    // The 15 dp divider height spaces consecutive ads within this single-column
                    // section.
                    ad2LayoutHelper.setDividerHeight(DensityUtil.dip2px(this, 15))
                    ad2LayoutHelper.setMarginLeft(DensityUtil.dip2px(this, 15))
                    ad2LayoutHelper.setMarginRight(DensityUtil.dip2px(this, 15))

                    // 使用 HomeMainMiddlePicAdapter 处理广告点击事件
                    val ad2Adapter = HomeMainMiddlePicAdapter(
                        this,  // context
                        ad2LayoutHelper,  // layoutHelper
                        HomeMainMiddlePicAdapter.layoutRes,  // layoutId
                        mList = subList  // 数据列表
                    )

                    // 添加到代理适配器中
                    mDelegateAdapter.addAdapter(ad2Adapter)
                    ad2Adapter.setOnItemClickListener { adapter,view, position ->
                        onAd2ItemClick(
                            this,
                            subList,
                            adapter,
                            view,
                            position
                        )
                    }
                }
            }
            "join_list" -> {
                addTitleAdapter(data.key_name ?: "")
                // Read after addTitleAdapter so the title row is counted; PicSpanSizeLookup maps
                // global positions back to sub indexes with the grid's current start position.
                val offset=mDelegateAdapter.itemCount
                data.sub?.let { subList ->
                    val joinLayoutHelper = GridLayoutHelper(2)  // 网格布局，列数为2

                    // The 15 dp horizontal and vertical gaps separate cells. The 40 dp top margin
                    // and 50 dp bottom padding set the section apart from its neighbours.
                    joinLayoutHelper.setHGap(DensityUtil.dip2px(this, 15))
                    joinLayoutHelper.setVGap(DensityUtil.dip2px(this, 15))

                    joinLayoutHelper.setMarginTop(DensityUtil.dip2px(this, 40))
                    joinLayoutHelper.setPaddingBottom(DensityUtil.dip2px(this, 50))

                    joinLayoutHelper.setMarginLeft(DensityUtil.dip2px(this, 15))
                    joinLayoutHelper.setMarginRight(DensityUtil.dip2px(this, 15))

                    val joinAdapter = HomeMainPicAdapter(
                        this,  // context
                        joinLayoutHelper,  // layoutHelper
                        HomeMainPicAdapter.layoutId,  // layoutId
                        mList = subList  // 数据列表
                    )

                    // 使用自定义的 SpanSizeLookup 来根据数据设置跨度
                    joinLayoutHelper.setSpanSizeLookup(PicSpanSizeLookup(offset,data))

                    mDelegateAdapter.addAdapter(joinAdapter)
                    joinAdapter.setOnItemClickListener { adapter,view, position ->
                        onJoinItemClick(
                            this,
                            subList,
                            adapter,
                            view,
                            position
                        )
                    }
                }
            }
            "pic_tuijian_list" -> {
                // pic_tuijian_list is a two-column grid with no span lookup, so every item takes
                // one column.
                addTitleAdapter(data.key_name ?: "")
                data.sub?.let { subList ->
                    val picTuijianLayoutHelper = GridLayoutHelper(2)

                    picTuijianLayoutHelper.setVGap(DensityUtil.dip2px(this, 11))
                    picTuijianLayoutHelper.setHGap(DensityUtil.dip2px(this, 11))
                    picTuijianLayoutHelper.setMarginLeft(DensityUtil.dip2px(this, 15))
                    picTuijianLayoutHelper.setMarginRight(DensityUtil.dip2px(this, 15))

                    // Equal weights give each column half the width left after the 11 dp gap and
                    // the margins.
                    picTuijianLayoutHelper.setWeights(floatArrayOf(50f, 50f))

                    val picTuijianAdapter = HomeMainBottomListAdapter(
                        this,  // context
                        picTuijianLayoutHelper,  // layoutHelper
                        HomeMainBottomListAdapter.layoutRes,  // layoutId
                        mList = subList  // 数据列表
                    )

                    mDelegateAdapter.addAdapter(picTuijianAdapter)
                    picTuijianAdapter.setOnItemClickListener { adapter,view, position ->
                        onPicTuijianItemClick(
                            this,
                            subList,
                            adapter,
                            view,
                            position
                        )
                    }
                }
            }
            else -> {}
        }
    }

    // 添加标题适配器的函数
    private fun addTitleAdapter(title: String): HomeMainTitleAdapter? {
        // An empty title adds no row. The offset that a grid section then reads from itemCount
        // does not include a title, so its first item directly follows the previous section.
        if (TextUtils.isEmpty(title)) return null
        val titleLayoutHelper = LinearLayoutHelper().apply {
            setPaddingLeft(DensityUtil.dip2px(this@HomeMainActivity, 16))
            setPaddingRight(DensityUtil.dip2px(this@HomeMainActivity, 16))
        }
        val titleAdapter = HomeMainTitleAdapter(
            this,                          // context
            titleLayoutHelper,             // layoutHelper
            HomeMainTitleAdapter.layoutId,    // layoutId
            listOf(title)                  // titleList
        )
        mDelegateAdapter.addAdapter(titleAdapter)
        return titleAdapter
    }

    /**
     * An empty response shows nothing. This guard keeps rsps[0] in range in bindAdDialogView and
     * onAdDialogPicClick.
     */
    override fun showAdDialogs(rsp: List<HomePageAdDialogRsp>) {
        if (rsp.isEmpty()) {
            return
        }
        showAdDialog(rsp)
    }

    /**
     * Also ends the pull-to-refresh spinner, so a refresh stops once banners arrive even if the
     * main list is still loading.
     */
    override fun showBanners(rsp: List<HomeBannerRsp>) {
        super<HomeView>.showBanners(rsp)
        // 更新 Banner 数据缓存
        bannerList.clear()
        // bannerList is the instance handed to the top banner adapter in initView, so it is
        // refilled in place rather than reassigned.
        bannerList.addAll(rsp)  // 更新缓存的 Banner 数据

        // 根据返回的数据自动控制显示与隐藏：如果数据为空，setItemCount 0，否则 1
        mHomeMainTopBannerAdapter.setItemCount(if (rsp.isNotEmpty()) 1 else 0)
        mHomeMainTopBannerAdapter.notifyDataSetChanged()  // 刷新视图
        findViewById<SmartRefreshLayout>(R.id.srlRefresh).finishRefresh()
    }

    /**
     * Ends the refresh spinner on failure as well, so a failed load does not leave it running.
     */
    override fun showLoadError() {
        super<HomeView>.showLoadError()
        findViewById<SmartRefreshLayout>(R.id.srlRefresh).finishRefresh()
    }

    private fun initView() {
        mVirtualLayoutManager = VirtualLayoutManager(this.activity)
        mDelegateAdapter = DelegateAdapter(mVirtualLayoutManager, false)
        val root = findViewById<RecyclerView>(R.id.rvListView)
        val viewPool = RecyclerView.RecycledViewPool()
        // 为不同类型的布局设置 ViewHolder 缓存数量
        viewPool.setMaxRecycledViews(0, 1)
        viewPool.setMaxRecycledViews(1, 1)
        viewPool.setMaxRecycledViews(2, 1)
        viewPool.setMaxRecycledViews(3, 1)
        // View types 0 to 3 keep one recycled holder each and type 4 keeps ten; any other type
        // uses the pool's default.
        viewPool.setMaxRecycledViews(4, 10)
        root.layoutManager = mVirtualLayoutManager
        root.setRecycledViewPool(viewPool)
        root.adapter = mDelegateAdapter
        findViewById<SmartRefreshLayout>(R.id.srlRefresh).setOnRefreshListener { refreshLayout -> onRefreshAction(this, refreshLayout) }
        // 初始化 mHomeMainTopBannerAdapter
        val layoutHelper = LinearLayoutHelper()
        // Built once here with bannerList as its data; showMainList re-adds this instance after
        // each clear instead of creating a new one.
        mHomeMainTopBannerAdapter = HomeMainTopBannerAdapter(
            this,
            layoutHelper,
            HomeMainTopBannerAdapter.layoutId,
            bannerList
        )
    }
    /**
     * Called only from initViews, never on resume or refresh, so at most one ad request is made
     * per activity creation.
     */
    private fun requestAdData() {
        adParams["no_token"] = stringTool.getToken()
        adParams["login_uid"] = SharedPreferencesUtils.getLoginUid()
        adParams["page"] = "app_index_ad"
        presenter.loadAdDialogs(isShowProgress = false, params = adParams)
    }

    /**
     * The dialog is full-screen and non-cancelable, so it closes only through the picture tap or
     * the ivClose tap bound in bindAdDialogView.
     */
    private fun showAdDialog(rsps: List<HomePageAdDialogRsp>) {
        CustomDialog.show(this, R.layout.dialog_single_recrit_net_ad) { dialog, rootView ->
            bindAdDialogView(rsps, this, dialog, rootView)
        }
            .setCancelable(false)
            .setFullScreen(true)
    }



    /**
     * Runs from onResume and from pull-to-refresh. Banners load without a progress indicator and
     * the main list with one; each response then rebuilds its part of the screen.
     */
    private fun initData() {
        homeParams["no_token"] = stringTool.getToken()
        homeParams["page"] = "app_index_top"
        homeParams["login_uid"] = SharedPreferencesUtils.getLoginUid()
        presenter.loadBanners(isShowProgress = false, params = homeParams)
        // Both loads use the same params map, which is rewritten before each load.
        presenter.loadMainList(isShowProgress = true, params = homeParams)
    }

    /**
     * Loads and links only rsps[0]; any further entries in the list are not shown.
     */
    private fun bindAdDialogView(
        rsps: List<HomePageAdDialogRsp>,
        activity: HomeMainActivity,
        dialog: CustomDialog,
        rootView: View,
    ) {
        val xwAdPic = rootView.findViewById<ImageView>(R.id.ivAdPic)
        GlideUtils.glide(activity, rsps[0].ad_file, xwAdPic)
        xwAdPic.setOnClickListener { v -> onAdDialogPicClick(dialog, rsps, activity, v) }
        val xwClose = rootView.findViewById<ImageView>(R.id.ivClose)
        xwClose.setOnClickListener { v -> onAdDialogCloseClick(dialog, v) }
    }

    /**
     * progress is the ColorMatrix saturation: 0 renders in greyscale and 1 leaves colours
     * unchanged. The filter paint goes on a hardware layer of the decor view, so it covers every
     * child view. Any exception is printed and ignored.
     */
    fun applyGreyFilter(progress: Float) {
        try {
            val decorView = window.decorView
            val grey = Paint()
            val cm = ColorMatrix()
            cm.setSaturation(progress)
            grey.colorFilter = ColorMatrixColorFilter(cm)
            decorView.setLayerType(View.LAYER_TYPE_HARDWARE, grey) // 使用硬件加速
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back presses more than 2000 ms apart only show the toast and record the time; a second press
     * within 2000 ms finishes the activity and ends the process. For example, presses at 10000 and
     * 11500 exit, while presses at 10000 and 12500 toast twice.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - lastBackPressTime > 2000) {
                toast("再按一次退出程序")
                lastBackPressTime = currentTimeMillis
            } else {
                finish()
                System.exit(0)
            }
            // Returning true consumes the back key, so the default back handling never runs.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Analytics and push pause here and resume in onResume, so the two stay paired.
     */
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
        JPushInterface.onPause(this)
    }

    /**
     * Every resume reloads banners and the main list, so coming back from another screen rebuilds
     * the whole list.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        JPushInterface.onResume(this)
        // The update check runs only when no dialog is currently showing.
        if (dialog == null || dialog?.isShowing() != true) Update(
            this,
            "gprs"
        )
        initData()
    }
    /**
     * getSpanSize uses startPosition from GridLayoutHelper.SpanSizeLookup, which the existing
     * notes describe as the grid's current start position.
     */
    class PicSpanSizeLookup(private val offset: Int,private val data: Data) : GridLayoutHelper.SpanSizeLookup() {
        /**
         * Returns the span (1 or 2 of the grid's 2 columns) for a global adapter position.
         * Positions before the grid's start belong to earlier sections and get 1; a "big" item spans both
         * columns, anything else one. Any lookup failure, such as an index past the end of sub,
         * falls back to 1 rather than crashing layout.
         */
        override fun getSpanSize(position: Int): Int {
            return try {
                // Logs the index within sub at error level on every span query.
                Log.e("HomeMainActivity", "----${position - startPosition}")

                if (position - startPosition >= 0) {
                    // With start 12, position 13 reads sub[1]. A null sub turns the lookup into
                    // "", which gives span 1; an index past the end throws and is caught below.
                    if ((data.sub?.get(position - startPosition)?.index_pic_type ?: "") == "big") {
                        Log.e("HomeMainActivity", "----big")
                        2  // big 类型跨两列
                    } else {
                        Log.e("HomeMainActivity", "----small")
                        1  // small 类型占一列
                    }
                } else {
                    Log.e("HomeMainActivity", "----小于等于0")
                    1
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("HomeMainActivity", "----${e.message?:""}")
                1  // 默认占一列
            }
        }
    }
    // 中间图片广告一行两个
    class MiddlePicSpanSizeLookup(private val offset: Int,private val data: Data) : GridLayoutHelper.SpanSizeLookup() {
        /**
         * Maps global positions to sub indexes using the grid's current start position, and the
         * defaults are reversed: a position before the start, a null sub, or a failed lookup spans
         * 2, and only a non-"big" item at or after the start spans 1. With two columns, two small
         * items share a row and a big one fills it.
         */
        override fun getSpanSize(position: Int): Int {
            return try {
                // With start 7 and sub types [small, big, small], position 7 spans 1, position 8
                // spans 2 and position 9 spans 1. Position 10 is past the end, so the catch
                // returns 2.
                if (position - startPosition >=0 &&  (data.sub?.get(position-startPosition)?.index_pic_type ?:"") !=  "big") {
                    1 }else {
                    2
                }
            } catch (e: Exception) {
                e.printStackTrace()
                2  // 默认占两列
            }
        }
    }
}
