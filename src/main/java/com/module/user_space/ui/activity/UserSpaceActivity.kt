/*
 * Shows another user's profile space as one grid list, with a title bar that fades in as the list
 * scrolls. On start and on each resume the activity asks the presenter for space data.
 * showSpaceUserData then rebuilds the shared entities list as typed rows (section headers,
 * profile, certificates, skill level, event log, leaderboard, video tiles, member rows and
 * empty-state rows) and notifies the adapter once. Clicks on rows and their child views are routed
 * by view id to FocusLink actions, photo dialogs, the media viewer or other screens. The adapter,
 * the span lookup and every click handler index into the same entities list, so that list is only
 * ever changed in place.
 */
package com.module.user_space.ui.activity

import android.graphics.Color
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.userspace.presenter.UserSpacePresenter2
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.mivilia.GlideUtils
import com.mivilia.R
import com.mivilia.bean.ShareBean
import com.mivilia.cover.card.CoverCardActivity
import com.mivilia.focuslink.FocusLink
import com.mivilia.tool.SharedPreferencesUtils
import com.mivilia.tool.stringTool
import com.mivilia.usercenter.UserGradecepingActivity
import com.mivilia.util.ShareUtils
import com.kongzue.dialog.v3.CustomDialog
import com.luck.picture.lib.entity.LocalMedia
import com.module.user_space.adapter.UserSpaceAdapter
import com.module.user_space.adapter.showJoinVipDialog
import com.module.user_space.model.Renzheng
import com.module.user_space.model.SpaceUserDataRsp
import com.module.user_space.model.UserSpaceEntity
import com.widget.PicsVideosData
import com.widget.startPicsVideoActivity
import com.widget.scroll_view.GradientScrollHelper
import navigation.openAuthAddList
import navigation.openVideoPhoto
import user.space.view.UserSpaceView
import logging.AppLogger
import com.welmebex.mpay.p.utils.DensityUtil
import uk.co.senab.photoview.PhotoView

class UserSpaceActivity :
    RootActivity<UserSpaceView, UserSpacePresenter2>(),
    UserSpaceView,
    GradientScrollHelper.OnScrollListener {

    /**
     * Makes both the bar background and the title text fully transparent (alpha 0), which hides
     * the bar over the header. Unlike onGradientColor, it swaps no icons and does not change the
     * status bar mode.
     */
    override fun onGradientReset() {
        findViewById<LinearLayout>(R.id.rl_bar)
            .setBackgroundColor(Color.argb(0, 255, 255, 255))
        findViewById<TextView>(R.id.tvTitleBar)
            .setTextColor(Color.argb(0, 0, 0, 0))
    }

    /**
     * Layout resource that RootActivity inflates for this screen.
     */
    override fun attachLayoutRes(): Int =
        R.layout.activity_user_space


    /* ---------------- Fields ---------------- */



    private lateinit var gradientScrollHelper: GradientScrollHelper
    /**
     * Latest response, or null until the first load arrives, so the click handlers and title code
     * read it through safe calls with "" fallbacks.
     */
    private var spaceUserData: SpaceUserDataRsp? = null
    private lateinit var userSpaceAdapter: UserSpaceAdapter
    /**
     * Target user id taken from the "TOUID" extra. It is sent to the presenter, handed to the
     * adapter and passed to every screen opened from here.
     */
    private var toUid = ""
    /**
     * Copied from user_data.user_role on each bind and passed to CoverCardActivity. It stays ""
     * before the first response.
     */
    private var userRole = ""

    /**
     * Single backing list shared with the adapter and the span lookup. Click positions index
     * straight into it, so it must be rebuilt and notified together.
     */
    private val entities = mutableListOf<UserSpaceEntity>()
    /**
     * Gets one entry per video row on each bind, with video_file as the path when present and
     * pic_file otherwise.
     */
    private var localMedia = mutableListOf<LocalMedia>()

    /**
     * Reused buffer for the media viewer. It is cleared on every frame-image click and then holds
     * at most one item.
     */
    private var picsVideos = mutableListOf<PicsVideosData>()

    /* ---------------- Init ---------------- */

    override fun initViews() {
        // Attaches the gradient helper to the list and enables it. The gradient height of 240 dp
        // is converted to pixels with DensityUtil before use.
        gradientScrollHelper = GradientScrollHelper(this)
        gradientScrollHelper.attachRecyclerView(findViewById(R.id.rv_user_space_list))
        gradientScrollHelper.enable()
        gradientScrollHelper.setGradientHeight(DensityUtil.dip2px(this,240))
        // A missing intent or missing extra both give an empty toUid.
        toUid = intent?.getStringExtra("TOUID") ?: ""
        // Same status bar call as the alpha < 20 branch of onGradientColor, matching the white
        // icons shown while the bar is transparent.
        noStatusImmersionBar(false, false)
        // Must run before initListener, because initView creates the lateinit userSpaceAdapter
        // that initListener configures.
        initView()
        val params = mutableMapOf<String, String>()
        params["login_uid"] = SharedPreferencesUtils.getLoginUid()
        params["to_uid"] = toUid
        params["no_token"] = stringTool.getToken()
        // The first argument is true here and false in onResume; the presenter decides what that
        // flag changes.
        presenter.loadSpaceUserData(true, params)

        initData()
        initListener()

    }


    /**
     * Reloads the space data with the same three parameters each time the activity resumes.
     */
    override fun onResume() {
        super.onResume()
        val params = mutableMapOf<String, String>()
        params["login_uid"] = SharedPreferencesUtils.getLoginUid()
        params["to_uid"] = toUid
        params["no_token"] = stringTool.getToken()

        presenter.loadSpaceUserData(false, params)
    }

    private fun initData() {

    }

    private fun initListener() {
        // Gives the adapter the target uid before the click listeners are set.
        userSpaceAdapter.apply {
            targetUid = toUid
            // A row click uses the clicked entity's renzheng_list. A go_action of "pic" opens a
            // photo dialog with go_action_id as the image url; any other action goes to FocusLink
            // with id and text.
            setOnItemClickListener { _, _, position ->
                val joinVo = entities[position].renzheng_list
                val eventLogVo = entities[position].event_log_list
                if (TextUtils.equals(joinVo.go_action, "pic")) {
                    showPhotoDialog(joinVo.go_action_id)
                } else {
                    FocusLink.focus_link(this@UserSpaceActivity, joinVo.go_action, joinVo.go_action_id, joinVo.go_action_text)
                }



            }

            // Child-view clicks are dispatched by the id of the clicked view inside the row at the
            // given position.
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.iv_frame_img -> {
                        // The buffer is cleared first so the viewer gets only the clicked item. A
                        // video file wins over a picture; if both are empty nothing opens.
                        picsVideos.clear()
                        val userVideo = entities[position].user_video
                        if (!TextUtils.isEmpty(userVideo.video_file)) {
                            picsVideos.add(PicsVideosData("",userVideo.video_file))
                            this@UserSpaceActivity.startPicsVideoActivity(picsVideos, 0)
                        }else{
                            if (!TextUtils.isEmpty(userVideo.pic_file)) {
                                picsVideos.add(PicsVideosData(userVideo.pic_file,""))
                                this@UserSpaceActivity.startPicsVideoActivity(picsVideos, 0)
                            }
                        }
                    }
                    // Opens the organisation link from the row's user_data through FocusLink.
                    R.id.ll_org_click -> {
                        val userData = entities[position].user_data
                        userData?.run {
                            FocusLink.focus_link(this@UserSpaceActivity, jigou_space_action, jigou_space_action_id, jigou_space_action_text)
                        }
                    }

                    // Shows the avatar (user_data.touxiang) in the same zoomable dialog layout as
                    // showPhotoDialog. Tapping the photo or the dialog background dismisses it.
                    R.id.iv_user_icon -> {
                        CustomDialog.show(
                            this@UserSpaceActivity,
                            R.layout.photo_view_layout,
                            object : CustomDialog.OnBindView {
                                override fun onBind(dialog: CustomDialog?, v: View?) {

                                    val photoView = v?.findViewById<PhotoView>(R.id.ivPhotoView)
                                    com.mivilia.GlideUtils.loadImageView(
                                        this@UserSpaceActivity,
                                        entities[position].user_data.touxiang,
                                        photoView
                                    )
                                    photoView?.setOnViewTapListener { view, x, y ->
                                        dialog?.doDismiss()
                                    }
                                    v?.findViewById<View>(R.id.llDialog)?.setOnClickListener { v->
                                        dialog?.doDismiss()

                                    }
                                }

                            })
                    }

                    // Opens the kaoguan action of the row's dengji_data through FocusLink.
                    R.id.tv_kaoguan_realname -> {
                        val dengjiData = entities[position].dengji_data
                        dengjiData.run {
                            dengjiData.run {
                                FocusLink.focus_link(this@UserSpaceActivity, kaoguan_space_action, kaoguan_space_action_id, kaoguan_space_action_text)
                            }
                        }
                    }

                    // Opens CoverCardActivity in mode 0 with the full rank name, the current title
                    // text, and member status (true only when is_gcct_member is "Y"). It also
                    // passes the adapter's current jfType.
                    R.id.rl_jifengbang -> {
                        CoverCardActivity.starCoverCardActivity(
                            this@UserSpaceActivity,
                            spaceUserData?.user_data?.qingshao_rank_name ?: "",
                            0,
                            toUid,
                            userRole,
                            findViewById<TextView>(R.id.tvTitleBar).text.toString(),
                            TextUtils.equals(spaceUserData?.user_data?.is_gcct_member, "Y"),
                            spaceUserData?.user_data?.not_member_url ?: "",
                            userSpaceAdapter.jfType
                        )
                    }

                    // The "more" control is matched on the header's typeTitle text, so these
                    // strings must equal the titles exactly. A title with no match does nothing.
                    R.id.ll_more -> {
                        when (entities[position].typeTitle) {
                            "视频/图片" -> {
                                openVideoPhoto(toUid)
                            }
                            "运动技能等级" -> {
                                UserGradecepingActivity.starUserGradecepingActivity(this@UserSpaceActivity, toUid)
                            }
                            "荣誉证书" -> {
                                openAuthAddList(toUid)
                            }
                            "赛事经历" -> {
                                // True only for an exact "Y"; a null response or a null flag gives
                                // false.
                                val isMember = spaceUserData?.user_data?.is_gcct_member?.equals("Y")==true
                                val memberUrl = spaceUserData?.user_data?.not_member_url.orEmpty()
                                // When showJoinVipDialog returns true, the labelled return ends
                                // only this click handler and the cover card is not opened.
                                if (this@UserSpaceActivity.showJoinVipDialog(isMember, SharedPreferencesUtils.isMe(toUid), memberUrl)){
                                    return@setOnItemChildClickListener
                                }
                                val rankName = spaceUserData?.user_data?.qingshao_rank_name ?: ""
                                // Rank names starting with "B" give "B", and everything else gives
                                // "A", including an empty name. For example, "B12" → "B" and "" →
                                // "A".
                                val rankPrefix = when {
                                    rankName.startsWith("B") -> "B"
                                    else -> "A"
                                }
                                // Unlike the leaderboard click, this opens mode 2 and passes the
                                // rank prefix instead of the full rank name.
                                CoverCardActivity.starCoverCardActivity(
                                    this@UserSpaceActivity,
                                    rankPrefix,
                                    2,
                                    toUid,
                                    userRole,
                                    findViewById<TextView>(R.id.tvTitleBar).text.toString(),
                                    isMember,
                                    memberUrl,
                                    userSpaceAdapter.jfType
                                )
                            }

                        }
                    }

                    // Opens the coach action from the row's user_data through FocusLink.
                    R.id.iv_sf_type -> {
                        val userData = entities[position].user_data
                        userData?.let {
                            val coachSpaceAction = it.coach_space_action
                            val coachSpaceActionId = it.coach_space_action_id
                            val coachSpaceActionText = it.coach_space_action_text

                            FocusLink.focus_link(
                                this@UserSpaceActivity,
                                coachSpaceAction,
                                coachSpaceActionId,
                                coachSpaceActionText
                            )
                        }
                    }

                }

            }
        }

        // Back button closes the activity.
        findViewById<LinearLayout>(R.id.ll_finish).setOnClickListener { finish() }

        // Sharing needs signPackage in the latest response; without it, the tap does nothing.
        findViewById<LinearLayout>(R.id.ll_share).setOnClickListener {
            spaceUserData?.signPackage?.let{signPackage->
                val shareBean = ShareBean().apply {
                    title = signPackage.title
                    url = signPackage.url
                    imgUrl = signPackage.imgUrl
                    link = signPackage.link
                    desc = signPackage.desc
                }
                ShareUtils.share(this@UserSpaceActivity,shareBean)
            }
        }
    }

    /* ---------------- Views / Logic ---------------- */

    private fun initView() {
        // The adapter keeps the entities list itself, so showSpaceUserData must modify that list
        // rather than assign a new one.
        userSpaceAdapter = UserSpaceAdapter(entities)

        val rv = findViewById<RecyclerView>(R.id.rv_user_space_list)
        // Three-column grid; getSpanSize below decides how wide each row is.
        val layoutManager = GridLayoutManager(this, 3)
        rv.adapter = userSpaceAdapter

        // Video items take one of the three columns; every other row spans the full width
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Type 6 (a video tile) takes 1 of the 3 spans, so three tiles sit side by side;
                // every other type takes all 3 and fills a row.
                return if (entities[position].itemType == 6) {
                    1
                } else {
                    3
                }
            }
        }
        rv.layoutManager = layoutManager

    }

    /* ---------------- View Callbacks ---------------- */

    override fun showSpaceUserData(rsp: SpaceUserDataRsp) {
        // Stored before rebuilding so the click handlers and title bar read this response.
        spaceUserData = rsp
        // Both lists are cleared so that repeated loads (every onResume) do not pile up duplicate
        // rows.
        entities.clear()
        localMedia.clear()

        val userData = rsp.user_data
        // Adapter detail access follows member status: true only when is_gcct_member is "Y".
        userSpaceAdapter.canViewDetail = TextUtils.equals(userData.is_gcct_member, "Y")

        // The profile row always comes first. Its flag is true only when renzheng_list is non-null
        // and non-empty.
        entities.add(UserSpaceEntity(1, userData,userData.renzheng_title,userData.renzheng_list != null && userData.renzheng_list.isNotEmpty(),userData.is_show_renzheng))

        // A null role is stored as "".
        userRole = userData.user_role ?: ""

        // 会员特权
        if (userData.is_show_member == "Y") {
            // Member section: a header row whose flag is false, then one type-8 row holding the
            // whole member list.
            entities.add(
                UserSpaceEntity(0, userData.member_title,false)
            )
            entities.add(
                UserSpaceEntity(8, userData.member_list)
            )
        }

        // 认证

        if (userData.is_show_renzheng == "Y") {
            // The header's boolean tells whether real content follows; here it is true when
            // renzheng_list is non-null and non-empty.
            entities.add(UserSpaceEntity(0, userData.renzheng_title,userData.renzheng_list?.isNullOrEmpty() == false))
            if (userData.renzheng_list != null && userData.renzheng_list.isNotEmpty()) {
                // One type-2 row is added per certificate, in list order.
                userData.renzheng_list?.forEach { joinVo ->
                    entities.add(UserSpaceEntity(2, joinVo,userData.is_show_renzheng))
                }
            }else{
                // With no certificates, a placeholder Renzheng with fixed names and an empty
                // picture is added, so the section still shows one row.
                val renzheng = Renzheng()
                renzheng.renzheng_log_name = "暂无专业认证"
                renzheng.renzheng_jigou_name = "暂无"
                renzheng.renzheng_log_pic = ""
                entities.add(UserSpaceEntity(2, renzheng,userData.is_show_renzheng))
            }

        }


        // 运动技能
        if (userData.is_show_dengji == "Y") {
            // With skill data present, the header flag is true and one type-3 row follows.
            // Otherwise the flag is false and a 999999 row with fixed text is added.
            if (userData.dengji_data != null){
                entities.add(UserSpaceEntity(0, userData.dengji_title,true))
                entities.add(UserSpaceEntity(3, userData.dengji_data))
            }else{
                entities.add(UserSpaceEntity(0, userData.dengji_title,false))
                entities.add(UserSpaceEntity(999999, "暂无运动技能等级", ""))
            }

        }

        // 赛事经历
        if (userData.is_show_event_log == "Y") {
            // A non-empty event log goes into a single type-4 row holding the whole list, not one
            // row per event.
            if (userData.event_log_list != null && userData.event_log_list.isNotEmpty()) {
                entities.add(UserSpaceEntity(0, userData.event_log_title,true))
                entities.add(
                    UserSpaceEntity(4, userData.event_log_list,"","")
                )

            }else{
                entities.add(UserSpaceEntity(0, userData.event_log_title,false))
                entities.add(UserSpaceEntity(999999, "暂无赛事经历", ""))
            }

        }

        // 积分榜

        if (userData.is_show_jifenbang == "Y") {
            // A null or empty ranking becomes one 777777 row that still carries jifenbang_title.
            if (userData.jifenbang_new_rank.isNullOrEmpty()) {
                entities.add(
                    UserSpaceEntity(777777, "暂无数据", ""). apply {
                        this.jifenbang_title = userData.jifenbang_title
                    }
                )
            } else {
                userData.jifenbang_new_rank?.let { data ->
                    if (userSpaceAdapter.jfType.isEmpty()) {
                        userSpaceAdapter.jfType = data.getOrNull(0)?.jf_type ?: "1"
                    }
                    entities.add(
                        UserSpaceEntity(5, data,"").apply {
                            this.jifenbang_title = userData.jifenbang_title
                        }
                    )
                }
            }
        }

        // 视频 / 图片
        if (userData.is_show_video == "Y") {
            if (userData.user_video_list != null && userData.user_video_list.isNotEmpty()) {
                entities.add(UserSpaceEntity(0, userData.video_title,true))
                // Each video becomes its own type-6 row, which the span lookup lays out three per
                // line.
                userData.user_video_list.forEach { video ->
                    entities.add(UserSpaceEntity(6, video,"",0))
                    val localMediaBean = com.luck.picture.lib.entity.LocalMedia()
                    // Same video-before-picture order as the frame-image click.
                    localMediaBean.path = if (TextUtils.isEmpty(video.video_file)) video.pic_file else video.video_file
                    // This list is cleared together with entities at the start of every bind.
                    localMedia.add(localMediaBean)
                }

            }else{
                entities.add(UserSpaceEntity(0, userData.video_title,false))
                entities.add(UserSpaceEntity(999999, "还没有上传任何视频图片哦~", ""))
            }

        }

        // One full refresh after the whole list is rebuilt. The adapter sees no partial state,
        // because everything above runs before this call.
        userSpaceAdapter.notifyDataSetChanged()
    }


    /**
     * Shows the image at url in the zoomable photo dialog. Tapping the photo or the surrounding
     * llDialog view dismisses it.
     */
    private fun showPhotoDialog(url: String) {
        CustomDialog.show(this, R.layout.photo_view_layout, object : CustomDialog.OnBindView {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                val photoView = v?.findViewById<PhotoView>(R.id.ivPhotoView)
                GlideUtils.loadImageView(this@UserSpaceActivity, url, photoView)
                photoView?.setOnViewTapListener { _, _, _ ->
                    dialog?.doDismiss()
                }
                v?.findViewById<View>(R.id.llDialog)?.setOnClickListener {
                    dialog?.doDismiss()
                }
            }
        })
    }

    /* ---------------- Title Bar ---------------- */


    override fun onGradientColor(alpha: Int, red: Int, green: Int, blue: Int) {
        // Logs the four channel values reported by the gradient helper.
        AppLogger.log("titleViewColor", "$alpha----$red----$green----$blue\"")
        // The title text is reset from realname on every callback, becoming "" until data has
        // loaded.
        findViewById<TextView>(R.id.tvTitleBar).text =
            spaceUserData?.user_data?.realname ?: ""
        // The bar uses the reported colour and alpha; the title text is black with the same alpha,
        // so both fade in together.
        findViewById<LinearLayout>(R.id.rl_bar)
            .setBackgroundColor(Color.argb(alpha, red, green, blue))
        findViewById<TextView>(R.id.tvTitleBar)
            .setTextColor(Color.argb(alpha, 0, 0, 0))
        // There are two thresholds: above 200 the icons turn black and the status bar mode flips,
        // below 20 they turn white. Between 20 and 200 the last choice stays; for example, alpha
        // 150 after 210 keeps the black icons.
        if (alpha > 200){
            findViewById<ImageView>(R.id.bt_share).setImageResource(R.drawable.icon_title_share_black)
            findViewById<ImageView>(R.id.iv_finish).setImageResource(R.drawable.icon_title_back_black)
            noStatusImmersionBar(false, true)
        }else if (alpha < 20){
            findViewById<ImageView>(R.id.bt_share).setImageResource(R.drawable.icon_title_share_white)
            findViewById<ImageView>(R.id.iv_finish).setImageResource(R.drawable.icon_title_back_white)
            noStatusImmersionBar(false, false)
        }
    }

    /* ---------------- Base class binding ---------------- */

    override fun createPresenter(): UserSpacePresenter2 =
        UserSpacePresenter2()

    companion object

}
