/*
 * Shows a top banner above two switchable fragment pages and a join button. initViews requests
 * banner data from the presenter, and the callback showTopBanner stores the response, sizes and
 * fills the banner, then builds both fragments and selects the first tab. The is_show_gcct_school
 * value, kept in showGcctSchool, decides whether the second tab appears and whether tab taps
 * switch pages. Tab click listeners are set only inside selectTab, so onClick cannot run before
 * initFragments has set the lateinit fragment fields. The stored response also supplies the share
 * content for the title bar's right button.
 */
package com.module.user_space.ui.activity

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.mivilia.GlideUtils
import com.mivilia.R
import com.mivilia.bean.ShareBean
import com.mivilia.focuslink.FocusLink
import com.mivilia.tool.SharedPreferencesUtils
import com.mivilia.util.ShareUtils
import com.module.home_page.model.NavClickUtils
import com.module.home_page.model.Sub
import com.module.user_space.model.VipOrgRsp
import com.module.user_space.model.VipOrgTopBannerRsp
import com.module.user_space.ui.fragment.VipOrgRecommendFragment
import com.stx.xhb.xbanner.XBanner
import kotlinx.android.synthetic.main.activity_vip_org.*
import app.media.LayoutRatioUtils
import app.userspace.presenter.VipOrgPresenter
import user.space.view.OrgGoodTeacherView

/**
 * 社会培训机构页面
 */
class VipOrgActivity : RootActivity<OrgGoodTeacherView, VipOrgPresenter>(), OrgGoodTeacherView, View.OnClickListener {
    /**
     * selectTab assigns these to the tb_layout children by index, so that layout must have at most
     * two children or the lookup throws.
     */
    private val tabTitles = arrayOf("社会培训机构", "优质特色校")
    private lateinit var mSupportFragmentManager: FragmentManager
    private lateinit var mFragmentTransaction: FragmentTransaction
    private lateinit var mVipOrgRecommendFragment: VipOrgRecommendFragment
    private lateinit var mVipOrgGoodFragment: VipOrgRecommendFragment
    private var topBannerRsp: VipOrgTopBannerRsp? = null

    /**
     * Only the exact value "1" enables the second tab, the selected-tab bottom line and tab
     * switching; a null flag in the response becomes "".
     */
    private var showGcctSchool = ""

    override fun onLoadStart() {
        super.onLoadStart()

    }

    override fun showVipOrg(rsp: VipOrgRsp) {
        super.showVipOrg(rsp)
    }


    override fun showTopBanner(rsp: VipOrgTopBannerRsp) {
        super.showTopBanner(rsp)
        // Kept so onRightViewClick can build the share content later.
        topBannerRsp = rsp
        showGcctSchool = rsp.is_show_gcct_school ?: ""
        val bannerList = rsp.ad_list
        if (bannerList != null) {
            // The ratio comes from the first ad only, so every banner page shares that
            // width-to-height ratio.
            if (!rsp.ad_list.isNullOrEmpty()) {
                LayoutRatioUtils.setDimensionRatio(
                    slLayout,
                    bannerList[0].ad_width.orEmpty(),
                    bannerList[0].ad_height.orEmpty()
                )
            }

            xbBanner?.apply {
                setAutoPlayAble(true)
                setBannerData(bannerList)
                // Each page loads the image of the ad at the same position, with corner radius 8.
                loadImage { xBanner: XBanner?, model: Any?, view: View?, position: Int ->
                    GlideUtils.glideRadius(
                        this@VipOrgActivity,
                        bannerList[position].ad_file.orEmpty(),
                        view as ImageView,
                        8
                    )
                }
                setOnItemClickListener { xBanner: XBanner?, model: Any?, view: View?, position: Int ->
                    FocusLink.focus_link(
                        this@VipOrgActivity,
                        bannerList[position].ad_action,
                        bannerList[position].ad_action_id,
                        bannerList[position].ad_action_text
                    )
                }
            }
        }

        // Runs even when ad_list is null, so the pages appear without banner data; each call of
        // showTopBanner creates and adds a new pair of fragments.
        initFragments()
    }


    /**
     * Both pages are the same fragment class, differing only in the second argument ("0" for the
     * first tab, "1" for the second).
     */
    private fun initFragments() {
        mVipOrgRecommendFragment = VipOrgRecommendFragment.newInstance("0", "0")
        mVipOrgGoodFragment = VipOrgRecommendFragment.newInstance("0", "1")
        mSupportFragmentManager = supportFragmentManager
        mFragmentTransaction = mSupportFragmentManager.beginTransaction()
        mFragmentTransaction.add(R.id.vpPages, mVipOrgRecommendFragment, "VipOrgRecommendFragment")
        mFragmentTransaction.add(R.id.vpPages, mVipOrgGoodFragment, "VipOrgGoodFragment")
        // Hiding and then showing the recommend fragment in one transaction leaves it visible and
        // the other page hidden.
        mFragmentTransaction.hide(mVipOrgGoodFragment)
            .hide(mVipOrgRecommendFragment)
            .show(mVipOrgRecommendFragment)
            .commit()

        var isShow = TextUtils.equals("1",showGcctSchool)
        selectTab(0)

        // Without the flag the screen keeps a single plain tab: the second tab is removed and the
        // first loses its selected background.
        if(!isShow){
            tvAll.visibility = View.GONE
            tvRecommend.setBackgroundColor(Color.WHITE)
        }

    }

    /**
     * The banner request is sent last, after the title bar and join button are wired; the rest of
     * the setup waits for showTopBanner.
     */
    override fun initViews() {
        noStatusImmersionBar(false, false)
        initView()
        loadOrgData()
    }

    private fun initView() {
        initTitleBarListener(titleBar)

        btJoin.setOnClickListener {
            NavClickUtils.click(0, listOf(Sub("gcct_menu_type")), this)
        }
    }

    private fun loadOrgData() {
        presenter.fetchVipOrgBanner(true, mutableMapOf("uid" to SharedPreferencesUtils.getLoginUid()))
    }






    /**
     * An id of 0 clears the drawables; otherwise bounds are set to the drawable's minimum size,
     * because setCompoundDrawables draws nothing without bounds, and the drawable goes below the
     * text.
     */
    private fun setTabDrawable(tv: TextView, imagId: Int) {
        if (imagId == 0) {
            tv.setCompoundDrawables(null, null, null, null)
        } else {
            val drawable: Drawable = resources.getDrawable(imagId)
            drawable.setBounds(
                0, 0,
                drawable.getMinimumWidth(),
                drawable.getMinimumHeight()
            )
            tv.setCompoundDrawables(null, null, null, drawable)
        }
    }

    private fun setTabTextSize(tv: TextView, size: Int) {
        // The dimension is already resolved to pixels, so it is applied as px to avoid scaling it
        // a second time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(size).toFloat())
    }

    /**
     * Restyles every tab on each call. For example, selectTab(1) gives the second tab
     * icon_right_tab, bold text and color _0044A1, and resets the first to no background and
     * normal text.
     */
    private fun selectTab(index: Int) {
        for (i in 0 until tb_layout.getChildCount()) {
            val v: View = tb_layout.getChildAt(i)
            val tv: TextView = v as TextView
            tv.setOnClickListener(this)
            tv.text = tabTitles[i]
            if (i == index) {
                tv.setBackgroundResource(if (index == 0)R.drawable.icon_left_tab else R.drawable.icon_right_tab)
                tv.getPaint().setFakeBoldText(true)
                if(TextUtils.equals("1",showGcctSchool)) {
                    setTabDrawable(tv, R.drawable.bg_course_bottom_line)
                }else{
                    setTabDrawable(tv, 0)
                }
                setTabTextSize(tv, R.dimen.sp_16)
                tv.setTextColor(resources.getColor(R.color._0044A1))
            } else {
                tv.getPaint().setFakeBoldText(false)
                setTabDrawable(tv, 0)
                setTabTextSize(tv, R.dimen.sp_16)
                tv.setTextColor(resources.getColor(R.color._303133))
                tv.setBackgroundResource(0)
            }
        }
    }


    override fun attachLayoutRes(): Int = R.layout.activity_vip_org

    override fun createPresenter(): VipOrgPresenter {
        return VipOrgPresenter()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvAll -> {
                // Taps are ignored without the flag, so neither the tab styling nor the visible
                // page can change.
                if(!TextUtils.equals("1",showGcctSchool))return
                selectTab(1)
                mSupportFragmentManager.beginTransaction()
                    .hide(mVipOrgRecommendFragment)
                    .show(mVipOrgGoodFragment)
                    .commit()
            }

            R.id.tvRecommend -> {
                if(!TextUtils.equals("1",showGcctSchool))return
                selectTab(0)
                mSupportFragmentManager.beginTransaction()
                    .hide(mVipOrgGoodFragment)
                    .show(mVipOrgRecommendFragment)
                    .commit()
            }
        }
    }

    override fun onRightViewClick(sender: View?) {
        super.onRightViewClick(sender)
        // The labelled receiver is needed because inside ShareBean().apply the plain this refers
        // to the new ShareBean. Nothing is shared until a response with a signPackage has arrived.
        topBannerRsp?.signPackage?.apply signPackage@{
            ShareUtils.share(
                activity, ShareBean().apply {
                    title = this@signPackage.title
                    url = this@signPackage.url
                    imgUrl = this@signPackage.imgUrl
                    link = this@signPackage.link
                    desc = this@signPackage.desc
                }
            )
        }
    }
}
