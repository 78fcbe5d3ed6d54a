/*
 * Binds a mixed list of UserSpaceEntity rows for one user's space page. The init block maps each
 * view-type key to a layout, and convert fills the matching layout. The viewer's uid is read once,
 * then compared with targetUid. That comparison, along with canViewDetail and jfType, decides
 * which "more" links show, whether event cards open details and which ranking tab's rows are
 * drawn. Callers should set targetUid and canViewDetail before rows bind, because convert reads
 * them on every bind. Nested lists use SimpDataBindingAdapter. Ranking rows are rebuilt by the
 * companion's fillRankLayout on each bind and on each tab switch.
 */
package com.module.user_space.adapter

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.mivilia.GlideUtils
import com.mivilia.R
import com.mivilia.community.CommunityOtherCardDeatilActivity
import com.mivilia.databinding.LyItemUserGcctJigouListBinding
import com.mivilia.focuslink.FocusLink
import com.mivilia.tool.SharedPreferencesUtils
import com.lornenex.baselib.widget.RoundImageView
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.h.appointment.adapter.SimpDataBindingAdapter
import com.h.appointment.databinding.ItemSpaceVipImg2Binding
import com.h.appointment.dp2px2
import com.h.appointment.load
import com.module.user_space.model.ClubListItBean
import com.module.user_space.model.HNVipBean
import com.module.user_space.model.JifenbangRank
import com.module.user_space.model.SpaceUserSaishiEntityData
import com.module.user_space.model.SpaceUserSaishiEntityDataUtils
import com.module.user_space.model.UserSpaceEntity
import com.stx.xhb.xbanner.XBanner
import com.h.appointment.ImgUrl
import navigation.openCarDetail
import toast.ToastUtils2

/**
 * Each entity's item type must be one of the keys registered in init, because convert switches on
 * that same key to know which views exist.
 */
class UserSpaceAdapter(data: MutableList<UserSpaceEntity>?) :
    BaseMultiItemQuickAdapter<UserSpaceEntity, BaseViewHolder>(data) {
    /**
     * Read on every bind. When it is false and the page is not the viewer's own, the 赛事经历 header
     * hides its more link and event cards never open a detail screen.
     */
    var canViewDetail = false
    private var isEnabled: Boolean = true
    /**
     * Passed as-is to showJoinVipDialog on every event-card click.
     */
    private var sourceTag: String = ""
    /**
     * Read once when the adapter is built and never reassigned in this class. It is compared with
     * targetUid to tell an owner from a visitor.
     */
    private var loginUid = SharedPreferencesUtils.getLoginUid()
    /**
     * Uid of the page being shown. It is set through setToUid or by direct assignment.
     */
    var targetUid: String = ""
    /**
     * Holds the jf_type of the last selected ranking tab, so a later bind of type 5 draws that
     * tab's data first. A tab with a null jf_type stores "1".
     */
    var jfType = ""

    /**
     * These keys must match the branches of the when in convert. A key registered here without a
     * branch binds its layout with nothing filled in.
     */
    init {
        addItemType(777777, R.layout.item_saishi_empty) //赛事空
        addItemType(999999, R.layout.item_empty_data)
        addItemType(0, R.layout.item_hader_title)
        addItemType(1, R.layout.item_header_and_zhuanyerenzhegn)
        addItemType(2, R.layout.item_zhuanye_renzheng)
        addItemType(3, R.layout.item_yun_dong_jineng_dj)
        addItemType(4, R.layout.item_sai_shi_jl)
        addItemType(5, R.layout.item_jifeng_bang)
        addItemType(6, R.layout.item_pic_video)
        addItemType(8, R.layout.item_space_hor_view)
    }

    /**
     * The base adapter calls this for every bound row. The holder's view type picks the branch, so
     * each branch may look up the ids of its own layout. Several branches return early on a null
     * payload, which leaves the views they skip as the layout or an earlier bind left them.
     */
    override fun convert(helper: BaseViewHolder, itemBean: UserSpaceEntity?) {
        when (helper.itemViewType) {
            // Placeholder for an empty event section. It borrows jifenbang_title as its heading
            // and shows emptyDataTip under it.
            777777 -> {
                helper.setText(R.id.tv_title, itemBean?.jifenbang_title ?: "")
                helper.setText(R.id.tv_sashi_tip, itemBean?.emptyDataTip)
            }
            999999 -> {
                helper.setText(R.id.tv_empty_data_tip, itemBean?.emptyDataTip)
            }
            // Section header. The ll_more click goes to the base adapter's child-click listener,
            // so the host decides what "more" does, and this branch only chooses the label and
            // visibility.
            0 -> {
                helper.addOnClickListener(R.id.ll_more)
                helper.setText(R.id.tv_title, itemBean?.typeTitle)
                // For the 视频/图片 title, each owner/isMore pair has its own branch. Owner with more:
                // the label comes from isMe(targetUid). Owner without more: 去添加. Visitor with
                // more: 更多. Visitor without more: hidden. A null itemBean counts as isMore false.
                if (TextUtils.equals("视频/图片", itemBean?.typeTitle) && TextUtils.equals(
                        loginUid,
                        targetUid
                    ) && (itemBean?.isMore ?: false)
                ) {
                    helper.setText(
                        R.id.tvMore,
                        if (SharedPreferencesUtils.isMe(targetUid)) "去添加" else "更多"
                    )
                    helper.getView<View>(R.id.ll_more).visibility = View.VISIBLE
                } else if (TextUtils.equals("视频/图片", itemBean?.typeTitle) && TextUtils.equals(
                        loginUid,
                        targetUid
                    ) && !(itemBean?.isMore ?: false)
                ) {
                    helper.setText(R.id.tvMore, "去添加")
                    helper.getView<View>(R.id.ll_more).visibility = View.VISIBLE
                } else if (TextUtils.equals("视频/图片", itemBean?.typeTitle) && !TextUtils.equals(
                        loginUid,
                        targetUid
                    ) && (itemBean?.isMore ?: false)
                ) {
                    helper.setText(R.id.tvMore, "更多")
                    helper.getView<View>(R.id.ll_more).visibility = View.VISIBLE

                } else if (TextUtils.equals("视频/图片", itemBean?.typeTitle) && !TextUtils.equals(
                        loginUid, targetUid
                    ) && !(itemBean?.isMore ?: false)
                ) {
                    helper.getView<View>(R.id.ll_more).visibility = View.GONE
                } else if (!(itemBean?.isMore ?: false)) {
                    helper.getView<View>(R.id.ll_more).visibility = View.GONE
                } else {
                    helper.setText(R.id.tvMore, "更多")
                    helper.getView<View>(R.id.ll_more).visibility = View.VISIBLE
                }
                //赛事
                if (TextUtils.equals("赛事经历", itemBean?.typeTitle)) {
                    if (!canViewDetail && !SharedPreferencesUtils.isMe(targetUid)) {
                        helper.getView<View>(R.id.ll_more).visibility = View.GONE
                        return
                    }
                }
                // This overrides the generic result for 荣誉证书. An owner sees 更多 when isMore is true
                // and 去添加 when it is false. A visitor sees 更多 only when isMore is true, and
                // otherwise the link is hidden.
                if (TextUtils.equals("荣誉证书", itemBean?.typeTitle)) {
                    val more = helper.getView<View>(R.id.ll_more)
                    if ((itemBean?.isMore ?: false) && TextUtils.equals(loginUid, targetUid)) {
                        helper.setText(R.id.tvMore, "更多")
                        more.visibility = View.VISIBLE
                    } else if (!(itemBean?.isMore ?: false) && TextUtils.equals(
                            loginUid,
                            targetUid
                        )
                    ) {
                        helper.setText(R.id.tvMore, "去添加")
                        more.visibility = View.VISIBLE
                    } else if (!(itemBean?.isMore ?: false) && !TextUtils.equals(loginUid, targetUid)) {
                        more.visibility = View.GONE
                    } else if ((itemBean?.isMore ?: false) && !TextUtils.equals(loginUid, targetUid)) {
                        helper.setText(R.id.tvMore, "更多")
                        more.visibility = View.VISIBLE

                    } else {
                        more.visibility = View.GONE
                    }
                }
            }
            //个人信息
            1 -> {
                // Profile header. Clicks on the avatar, the organisation area and the coach avatar
                // are reported to the child-click listener.
                helper.addOnClickListener(R.id.iv_user_icon)
                helper.addOnClickListener(R.id.ll_org_click)
                val ivTou: RoundImageView = helper.getView(R.id.iv_user_icon)
                // With no user_data, nothing below runs, including the layout adjustments.
                val user_data = itemBean?.user_data ?: return
                // With no organisations, the header is compacted. cl_top is fixed at 200dp, the
                // background loses its bottom margin and the avatar moves 25dp down. dp2px2
                // converts each dp value to pixels for the screen density.
                if (user_data.jigou_list.isNullOrEmpty()) {
                    //重新设置高度
                    val top = helper.getView<View>(R.id.cl_top)
                    top.layoutParams?.let {
                        it.height = mContext.dp2px2(200F).toInt()
                        top.layoutParams = it
                    }
                    //topbg 向下移动
                    val topbgVbg = helper.getView<View>(R.id.iv_topbg)
                    // The as? cast means the margin change is skipped when the parent's params are
                    // not ConstraintLayout params, instead of throwing.
                    val topbgLayoutParams = topbgVbg.layoutParams as? ConstraintLayout.LayoutParams
                    topbgLayoutParams?.let {
                        it.bottomMargin = 0
                        topbgVbg.layoutParams = it
                    }
                    //向下移动
                    val icon = helper.getView<View>(R.id.iv_user_icon)
                    val iconLayoutParams = icon.layoutParams as? ConstraintLayout.LayoutParams
                    iconLayoutParams?.let {
                        it.topMargin = mContext.dp2px2(25F).toInt()
                        icon.layoutParams = it
                    }
                }

                // The badge shows only when is_tys is exactly "1". A null value becomes an empty
                // string and hides it.
                helper.getView<View>(R.id.ivIsVip).visibility =
                    if (TextUtils.equals("1", user_data?.is_tys ?: "")) View.VISIBLE else View.GONE
                GlideUtils.loadImageView(
                    mContext,
                    user_data?.touxiang,
                    ivTou //显示图片的view
                )
                helper.setText(R.id.tv_userName, user_data?.realname)
                val flGcctVip = helper.getView<View>(R.id.fl_gcct_vip)
                // The membership frame shows only for the exact value "Y". The icon is loaded only
                // when the holder returns a view for img_gcct_new_icon.
                if (TextUtils.equals(user_data.is_gcct_member, "Y")) {
                    flGcctVip.visibility = View.VISIBLE
                    val userVipIcon: ImageView? =
                        helper.getView(R.id.img_gcct_new_icon)
                    if (userVipIcon != null) {
                        userVipIcon.load(user_data.gcct_icon)
                    }
                } else {
                    flGcctVip.visibility = View.GONE
                }
                // Text is set only for a non-null time, so a null value leaves tv_timetotime as it
                // was.
                if (user_data?.beigaoxie_member_time != null) {
                    helper.setText(R.id.tv_timetotime, user_data?.beigaoxie_member_time)
                }

                // The type name and rank are joined with two spaces. For example, type "A" with
                // rank "B" gives "A  B". An empty type gives just "B", and both null give an empty
                // string.
                helper.setText(
                    R.id.tv_type_name,
                    (if (user_data?.user_type_name.isNullOrEmpty()) "" else "${user_data?.user_type_name}  ") + "${user_data?.qingshao_rank_name ?: ""}"
                )

                GlideUtils.loadImageView(
                    mContext,
                    user_data?.beigaoxie_member_logo,
                    helper.getView<View>(R.id.iv_club_logo) as ImageView?
                )
                helper.setText(R.id.tv_area_identity_type, user_data?.beigaoxie_member_name)
                // Both organisation views start hidden on every bind. The size check below reveals
                // at most one of them, and an empty list reveals neither.
                helper.getView<View>(R.id.cardSingGcct).visibility = View.GONE
                helper.getView<View>(R.id.cardSingGcctList).visibility = View.GONE
                if (user_data.jigou_list.isNullOrEmpty()) {
                    helper.getView<View>(R.id.cardSingGcct).visibility = View.GONE
                    helper.getView<View>(R.id.cardSingGcctList).visibility = View.GONE
                }
                user_data?.jigou_list?.let {
                    when {

                        // Exactly one organisation is shown in the single card with its logo and
                        // name.
                        it.size == 1 -> {
                            val item = it.first()
                            GlideUtils.loadImageView(
                                mContext,
                                item.club_logo,
                                helper.getView<View>(R.id.iv_org_logo) as ImageView?
                            )
                            helper.setText(R.id.tv_org_name, item.club_name)
                            helper.getView<View>(R.id.cardSingGcct).visibility = View.VISIBLE
                        }
                        // More than one organisation goes into the nested list, with a new child
                        // adapter created on each bind. Tapping an entry passes its
                        // jigou_space_action fields to FocusLink. This requires mContext to be an
                        // Activity, or the cast throws ClassCastException.
                        it.size > 1 -> {
                            helper.getView<View>(R.id.cardSingGcctList).visibility = View.VISIBLE
                            val cardSingGcctList = helper.getView<RecyclerView>(R.id.cardSingGcctList)
                            val adp = SimpDataBindingAdapter<ClubListItBean, LyItemUserGcctJigouListBinding>(
                                R.layout.ly_item_user_gcct_jigou_list
                            ) { binding, data, r, adapter ->
                                binding.ivOrgLogo.ImgUrl(data.club_logo)
                                binding.tvOrgName.text = data.club_name

                            }.setClickLin { v, t, adapter ->
                                FocusLink.focus_link(
                                    mContext as Activity,
                                    t.jigou_space_action,
                                    t.jigou_space_action_id,
                                    t.jigou_space_action_text
                                )
                            }
                            cardSingGcctList.adapter = adp
                            // toList copies the organisations, so the child adapter holds its own
                            // list rather than the bean's.
                            adp.setDatas(it.toList())
                        }
                        else -> {}
                    }
                }
                GlideUtils.loadImageView(
                    mContext,
                    user_data?.coach_touxiang,
                    helper.getView<View>(R.id.iv_sf_type) as ImageView?
                )
                // The coach block turns INVISIBLE, keeping its space, only when coach_uid is
                // exactly "0". Any other value, null included, shows it.
                if (TextUtils.equals(user_data?.coach_uid, "0")) {
                    helper.getView<View>(R.id.rl).visibility = View.INVISIBLE
                } else {
                    helper.getView<View>(R.id.rl).visibility = View.VISIBLE
                }
                helper.addOnClickListener(R.id.iv_sf_type)
            }
            //专业认证
            2 -> {
                // Certification row. A null renzheng_list leaves the title, introduction and
                // certificate image unset.
                itemBean?.renzheng_list?.let {
                    helper.setText(R.id.tv_title, it.renzheng_log_name)  //头
                    helper.setText(R.id.tv_introduction, it.renzheng_jigou_name)  //简介
                    GlideUtils.loadImageViewEmptyData(
                        mContext,
                        it.pic,
                        helper.getView<View>(R.id.iv_zhengshu) as ImageView?,
                    )
                }
            }
            //运动技能等级
            3 -> {
                // Skill-level row. Without dengji_data the branch returns before setting any text
                // or the examiner click.
                val dengjiData = itemBean?.dengji_data ?: return  //等级
                helper.setText(R.id.tv_dj, dengjiData.dengji_name)  //等级
                helper.setText(R.id.tv_dj_type, dengjiData.name)  //类型
                helper.setText(R.id.tv_kaoguan_realname, "主考官：" + dengjiData.kaoguan_realname) //考官
                GlideUtils.loadImageView(
                    mContext,
                    dengjiData.unit_logo,
                    helper.getView<RoundImageView>(R.id.iv_org_zhukao_logo)
                )
                helper.setText(R.id.tv_zhukao_date, dengjiData.exam_time) //主考日期
                helper.addOnClickListener(R.id.tv_kaoguan_realname)
            }
            // Event history banner. SpaceUserSaishiEntityDataUtils.getData turns event_log_list
            // into page entries. Each entry carries a first event and an optional second event,
            // whose fields end in 1.
            4 -> {
                val sashi = helper.getView<XBanner>(R.id.xb_sai_shi)
                val saishiList = itemBean?.event_log_list ?: return

                val data: List<SpaceUserSaishiEntityData> =
                    SpaceUserSaishiEntityDataUtils.getData(saishiList)

                // No extra model list is passed. loadImage binds each page from the captured data
                // list by position rather than from the any argument.
                sashi.setData(R.layout.item_children_saishi_jl, data, null)
                sashi.loadImage { banner, any, view, position ->
                    val fl_1 = view.findViewById<View>(R.id.sv)
                    val saihsiName = view.findViewById<TextView>(R.id.tv_saishi_name)
                    val saishiPaiMing = view.findViewById<TextView>(R.id.tv_saishi_set_mc)
                    val saishiGanShu = view.findViewById<TextView>(R.id.tv_saishi_ganshu)
                    val saishiDate = view.findViewById<TextView>(R.id.tv_saishi_date)
                    val fl_2 = view.findViewById<View>(R.id.sv2)
                    val saihsiName2 = view.findViewById<TextView>(R.id.tv_saishi_name2)
                    val saishiPaiMing2 = view.findViewById<TextView>(R.id.tv_saishi_mc2)
                    val saishiGanShu2 = view.findViewById<TextView>(R.id.tv_saishi_ganshu2)
                    val saishiDate2 = view.findViewById<TextView>(R.id.tv_saishi_date2)

                    saihsiName.text = data?.get(position)?.event_name
                    saishiPaiMing.text = data?.get(position)?.rank_num
                    saishiGanShu.text = data?.get(position)?.total_score
                    saishiDate.text = data?.get(position)?.event_time
                    // An empty event_name1 means the page has one event. The second slot is made
                    // INVISIBLE, so it keeps its space in the layout, and its old texts are not
                    // cleared.
                    if (TextUtils.isEmpty(data?.get(position)?.event_name1))  fl_2.visibility = View.INVISIBLE
                    else {
                        fl_2.visibility = View.VISIBLE
                        saihsiName2.text = data?.get(position)?.event_name1
                        saishiPaiMing2.text = data?.get(position)?.rank_num1
                        saishiGanShu2.text = data?.get(position)?.total_score1
                        saishiDate2.text = data?.get(position)?.event_time1
                    }
                    // A missing or "0" baofen_id only shows a toast. Otherwise showJoinVipDialog
                    // goes first. Only when it returns false, and the viewer is the owner or
                    // canViewDetail is true, does navigation happen. An is_from_cga of "1" opens
                    // openCarDetail with uid and fenzhan_id. Any other value starts the card
                    // detail screen with baofen_id as the ndid extra.
                    fl_1.setOnClickListener {
                        if (TextUtils.isEmpty(data?.get(position)?.baofen_id) || TextUtils.equals(
                                "0", data?.get(position)?.baofen_id
                            )
                        ) ToastUtils2.show("暂无详细信息")
                        else {
                            if (!mContext.showJoinVipDialog(canViewDetail, SharedPreferencesUtils.isMe(targetUid), sourceTag)) {
                                if (SharedPreferencesUtils.isMe(targetUid) || canViewDetail) {
                                    if(TextUtils.equals("1", data[position].is_from_cga)) {
                                        mContext.openCarDetail(
                                            data[position].uid,
                                            data[position].fenzhan_id
                                        )
                                    } else {
                                        val intent =
                                            Intent(mContext, CommunityOtherCardDeatilActivity::class.java).putExtra(
                                                "ndid",
                                                data[position].baofen_id
                                            )
                                        mContext.startActivity(intent)
                                    }
                                }
                            }
                        }
                    }
                    // Same flow for the second slot, using baofen_id1, is_from_cga1, uid1 and
                    // fenzhan_id1.
                    fl_2.setOnClickListener {
                        if (TextUtils.isEmpty(data?.get(position)?.baofen_id1) || TextUtils.equals(
                                "0", data?.get(position)?.baofen_id1
                            )
                        ) ToastUtils2.show("暂无详细信息")
                        else {
                            if (!mContext.showJoinVipDialog(canViewDetail, SharedPreferencesUtils.isMe(targetUid), sourceTag)) {
                                if (SharedPreferencesUtils.isMe(targetUid) || canViewDetail) {
                                    if(TextUtils.equals("1", data[position].is_from_cga1)) {
                                        mContext.openCarDetail(
                                            data[position].uid1,
                                            data[position].fenzhan_id1
                                        )
                                    } else {
                                        val intent =
                                            Intent(mContext, CommunityOtherCardDeatilActivity::class.java).putExtra(
                                                "ndid",
                                                data[position].baofen_id1
                                            )
                                        mContext.startActivity(intent)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Points ranking. The rank rows are cleared before anything else, so a rebind never
            // stacks old rows under new ones.
            5 -> {
                helper.addOnClickListener(R.id.rl_jifengbang)
                helper.setText(R.id.tv_title, itemBean?.jifenbang_title ?: "")  //积分榜
                val layout = helper.getView<LinearLayout>(R.id.ll_lists)
                layout.removeAllViews()
                // A null item leaves the rank list empty after the clear above.
                if (itemBean == null) return
                val jifenbang_new_rank = itemBean.jifenbang_new_rank
                val tab = helper.getView<SegmentTabLayout>(R.id.tab_rank)
                val list = ArrayList<String>()
                // One tab title per rank entry, with a null name shown as empty text.
                jifenbang_new_rank?.forEach {
                    list.add(it.name ?: "")
                }
                tab.setTabData(list.toTypedArray())
                if (list.isEmpty().not()) {
                    // A single tab hides the selector, but the listener is still installed and the
                    // rows are still drawn below.
                    if (list.size == 1) tab.visibility = View.GONE
                    tab.setOnTabSelectListener(
                        object :
                            OnTabSelectListener {
                            // A tab switch stores that tab's jf_type, falling back to "1", and
                            // redraws from its rank_many_data. A missing rank draws from a default
                            // JifenbangRank.
                            override fun onTabSelect(position: Int) {
                                itemBean?.jifenbang_new_rank?.getOrNull(position)?.let {
                                    jfType = it.jf_type ?: "1"
                                }
                                val rank_many_data =
                                    itemBean?.jifenbang_new_rank?.getOrNull(position)?.rank_many_data
                                        ?: JifenbangRank()
                                // this@UserSpaceAdapter is needed because a bare this here refers
                                // to the listener object.
                                fillRankLayout(layout, helper, this@UserSpaceAdapter, rank_many_data)
                            }

                            override fun onTabReselect(position: Int) {

                            }
                        }

                    )
                    // The first draw prefers the rank whose jf_type equals jfType and otherwise
                    // uses the first rank. For example, ranks typed "1" and "2" with jfType "2"
                    // draw the second, while jfType "3" draws the first. If the chosen rank has no
                    // rank_many_data, the return leaves the rows empty.
                    val jitem =
                        itemBean?.jifenbang_new_rank?.firstOrNull { it.jf_type == jfType }
                    val rank_many_data =
                        (jitem
                            ?: itemBean?.jifenbang_new_rank?.getOrNull(0))?.rank_many_data
                            ?: return


                    fillRankLayout(layout, helper, this, rank_many_data)
                }
            }
            6 -> {
                // Media tile. Without user_video, neither the frame nor the click is set.
                val user_video = itemBean?.user_video ?: return  //视频
                val ivPlay = helper.getView<ImageView>(R.id.iv_play) //是否是播放键
                val ivFrame = helper.getView<RoundImageView>(R.id.iv_frame_img) //播放图
                // The play icon shows only when video_file is non-empty. The frame always shows
                // pic_file, for pictures and videos alike.
                if (TextUtils.isEmpty(user_video.video_file)) {
                    ivPlay.visibility = View.GONE
                } else {
                    ivPlay.visibility = View.VISIBLE
                }
                GlideUtils.loadImageView(
                    mContext,
                    user_video.pic_file,
                    ivFrame
                )

                // The frame click goes to the child-click listener, which decides between playing
                // and viewing.
                helper.addOnClickListener(R.id.iv_frame_img)
            }
            // Membership card strip. Padding, the horizontal layout manager and a new child
            // adapter are all set again on every bind.
            8 -> {
                val rv = helper.getView<RecyclerView>(R.id.rv)
                rv.setPadding(
                    mContext.dp2px2(10f).toInt(),
                    mContext.dp2px2(10f).toInt(),
                    mContext.dp2px2(10f).toInt(),
                    0,
                )
                rv.layoutManager =
                    LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                val adp =
                    SimpDataBindingAdapter<HNVipBean, ItemSpaceVipImg2Binding>(R.layout.item_space_vip_img2) { binding, bean, position, adapter ->
                        binding.img.ImgUrl(bean.member_bg)
                        binding.tvTitle.text = bean.member_type_name
                        // member_type_name_color must be a string that Color.parseColor accepts,
                        // such as "#FF0000". Any other value makes parseColor throw while the card
                        // is bound.
                        binding.tvTitle.setTextColor(Color.parseColor(bean.member_type_name_color))
                        binding.ivLogo.ImgUrl(bean.member_logo)
                        // Tapping the card background follows the bean's action fields through
                        // FocusLink. Like the organisation list, this casts mContext to Activity.
                        binding.img.setOnClickListener {
                            FocusLink.focus_link(
                                mContext as Activity?,
                                bean.action,
                                bean.action_id,
                                bean.action_text
                            )
                        }
                    }
                rv.adapter = adp
                // A null viplist binds an empty list, so the strip shows no cards.
                adp.setDatas(itemBean?.viplist?.toList() ?: arrayListOf())

            }

        }
    }

    /**
     * Only updates the field. Rows already bound keep their owner or visitor state until they are
     * bound again.
     */
    fun setToUid(toUid: String) {
        targetUid = toUid
    }

    /**
     * The JVM name is changed because the public canViewDetail property already generates a
     * setCanViewDetail(boolean) setter with the same signature.
     */
    @JvmName("applyCanViewDetail")
    fun setCanViewDetail(canViewDetail: Boolean) {
        this.canViewDetail = canViewDetail
    }

    /**
     * Sizes the text in raw pixels using the dimension's resolved pixel value. An sp dimension
     * therefore arrives already scaled by density and font scale, and it is not scaled a second
     * time.
     */
    private fun setSpTextSize(textView: TextView, size: Int) {
        textView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            mContext.resources.getDimensionPixelSize(size).toFloat()
        )
    }

    /**
     * The companion holds the row builder. It reaches the adapter's context and setSpTextSize only
     * through the adapter argument.
     */
    companion object {
        /**
         * Rebuilds the ranking rows. It clears the layout, writes the year and week on two lines
         * into tv_date, then inflates one row per entry of rank.data. A list of n entries yields
         * at most n rows, and the first entry is styled as a heading row.
         */
        private fun fillRankLayout(
            layout: LinearLayout,
            holder: BaseViewHolder,
            adapter: UserSpaceAdapter,
            rank: JifenbangRank
        ) {
            // The clear is needed here as well as in convert, because tab switches call this
            // method directly and would otherwise append to the rows already shown.
            layout.removeAllViews()
            holder.setText(R.id.tv_date, "${rank.year_week.year}\n${rank.year_week.week}")
            // 绘制排名列表
            val count = rank.data.size

            for (i in 0 until count) {
                val item: View =
                    View.inflate(adapter.mContext, R.layout.item_children_jifen_bang, null)
                val tvGroup: TextView = item.findViewById<View>(R.id.tv_group_type) as TextView
                val tvRank: TextView = item.findViewById<View>(R.id.tv_mingci) as TextView
                val tvScore: TextView = item.findViewById<View>(R.id.tv_sum_f) as TextView
                val ll_Group: LinearLayout = item.findViewById<View>(R.id.ll_group) as LinearLayout
                val rankItem = rank.data[i]

                // Row 0 becomes the column heading, in gray at 12sp. Later rows show the group in
                // blue and the rank and score in dark text at 14sp.
                if (i == 0) {
                    // 第一行使用较小的灰色字体
                    for (j in 0 until ll_Group.childCount) {
                        // Every child of ll_group must be a TextView, or this cast throws
                        // ClassCastException.
                        val textView: TextView = ll_Group.getChildAt(j) as TextView
                        textView.setTextColor(adapter.mContext.resources.getColor(R.color._565656))
                        adapter.setSpTextSize(textView, R.dimen.sp_12)
                    }
                } else {
                    tvGroup.setTextColor(adapter.mContext.resources.getColor(R.color._074E9E))
                    adapter.setSpTextSize(tvGroup, R.dimen.sp_14)
                    tvRank.setTextColor(adapter.mContext.resources.getColor(R.color._252525))
                    adapter.setSpTextSize(tvRank, R.dimen.sp_14)
                    tvScore.setTextColor(adapter.mContext.resources.getColor(R.color._252525))
                    adapter.setSpTextSize(tvScore, R.dimen.sp_14)
                }
                // A null entry is still inflated and styled but never added. For example, data [a,
                // null, b] shows two rows, and a stays the styled heading.
                rankItem?.let {
                    tvGroup.text = rankItem.group
                    tvRank.text = rankItem.rank
                    tvScore.text = rankItem.score
                    layout.addView(item)
                }

            }
        }
    }

}
