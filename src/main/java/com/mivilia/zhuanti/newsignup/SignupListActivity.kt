/*
 * Hosts a three-tab pager of SignupListFragment pages, an ad banner above it, and a share button.
 * onCreate binds the views, wires back and share clicks, and builds the pager with its tabs.
 * updateBanner and updateShareInfo are public and never called inside this class, so the banner
 * and share data come from outside. share() does nothing until updateShareInfo has stored a
 * non-empty URL. ShareContentCustomize reads the same share fields when a platform is picked, so
 * it always uses the latest values.
 */
package com.mivilia.zhuanti.newsignup

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.sharesdk.framework.Platform
import cn.sharesdk.onekeyshare.OnekeyShare
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.twitter.Twitter

import com.mivilia.GlideUtils
import com.mivilia.R
import com.mivilia.ad.AdBean
import com.mivilia.focuslink.FocusLink
import com.mivilia.postClickEventToServer
import com.mivilia.postEventToServer
import com.mivilia.util.ShareUtils
import com.h.appointment.dp2px2
import com.kongzue.dialog.v3.TipDialog
import com.kongzue.dialog.v3.WaitDialog
import com.stx.xhb.xbanner.XBanner
import com.stx.xhb.xbanner.entity.SimpleBannerInfo

class SignupListActivity : AppCompatActivity() {


    private var shareTitle: String = ""
    private var shareUrl: String = ""
    private var shareLogo: String = ""
    var cturl: String = ""
    var dialog: TipDialog? = null
    private lateinit var tvTitle: TextView
    private lateinit var btnBack: View
    private lateinit var ivShare: View
    private lateinit var tlTop: TabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var banner: XBanner

    private fun initViewPager() {
        // With three pages, a limit of 2 keeps every page that has been created alive, whichever
        // tab is selected.
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = object :
            FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getCount(): Int = 3
            // A new fragment is created per request, and its type is position + 1, so the tabs map
            // to types 1, 2 and 3.
            override fun getItem(position: Int): Fragment {
                val signupListFragment = SignupListFragment()
                signupListFragment.type = position + 1
                return signupListFragment
            }

            // Positions outside 0..2 get an empty title; getCount and these cases must change
            // together.
            override fun getPageTitle(position: Int): CharSequence? {
                return when (position) {
                    0 -> "赛事报名"
                    1 -> "等级测评"
                    2 -> "训练营活动"
                    else -> ""
                }
            }

        }
        // Called after the adapter is set, so the tabs are built from getCount and getPageTitle.
        tlTop.setupWithViewPager(viewPager)

    }

    /**
     * The click event is reported with cturl before the share sheet is built. The logo falls back
     * to a fixed image when shareLogo is empty. The finished OnekeyShare goes to
     * ShareUtils.checkNeedDown together with shareLogo instead of being shown here.
     */
    private fun share() {
        if (shareUrl.isEmpty()) {
            return
        }
        postClickEventToServer("3", cturl)
        postEventToServer("3")
        val oks = OnekeyShare()
        oks.disableSSOWhenAuthorize()

        oks.setTitle(shareTitle)
        oks.setTitleUrl(shareUrl)
        oks.setText("")
        oks.setImageUrl(if (shareLogo.isNotEmpty()) shareLogo else "https://static.example/skin/images/logo_300X300.jpg")
        oks.setUrl(shareUrl)
        oks.setComment("")
        oks.setSite(this@SignupListActivity.getString(R.string.app_name))
        oks.setSiteUrl(shareUrl)
        // The callback reads the fields when a platform is chosen, so it sees the current title,
        // URL and logo.
        oks.setShareContentCustomizeCallback(ShareContentCustomize())
        ShareUtils.checkNeedDown(this, oks, shareLogo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_signup_list)
        // The wait dialog is kept in dialog; nothing in this class dismisses it.
        dialog = WaitDialog.show(this, "请稍后...")
        tvTitle = findViewById<TextView>(R.id.tv_title)
        btnBack = findViewById<View>(R.id.btn_back)
        ivShare = findViewById<View>(R.id.iv_share)

        tlTop = findViewById<TabLayout>(R.id.tlTop)
        viewPager = findViewById<ViewPager>(R.id.viewPager)
        banner = findViewById<XBanner>(cn.jpush.client.android.R.id.banner)
        btnBack.setOnClickListener { finish() }
        ivShare.setOnClickListener { share() }
        // Runs last because it needs viewPager and tlTop to be bound already.
        initViewPager()

    }


    /**
     * An empty list hides the banner and reports nothing. Otherwise only the first ad sets the
     * height, while every ad becomes a page. Image loading and clicks look up the ad by page
     * position in the same list.
     */
    fun updateBanner(ads: List<AdBean>) {
        if (ads.isEmpty()) {
            banner.visibility = View.GONE
            return
        }
        banner.visibility = View.VISIBLE
        val adb = ads.firstOrNull()
        adb?.run {
            // Width comes from the ad's declared width; a missing or non-numeric width counts as 0
            // and skips resizing.
            val adWidth = adb.ad_width.toIntOrNull() ?: 0
            val adHeight = adb.ad_height
            // Both dimensions must parse to positive integers; otherwise the banner keeps its
            // layout height.
            if (adWidth > 0 && (adHeight.toIntOrNull() ?: 0) > 0) {
                // Ratio example: ad 720x360 gives ratio 0.5; a 1080px wide window less a 10dp
                // margin on each side (60px total) makes the banner 510px tall.
                val i = adHeight.toFloat() / adWidth
                val layoutParams = banner.layoutParams
                // If the decor view has no width yet, the result is negative and is clamped to 0.
                layoutParams.height = ((window.decorView.width - (this@SignupListActivity.dp2px2(
                    10f
                ) * 2).toInt()) * i).toInt().coerceAtLeast(0)
                banner.layoutParams = layoutParams
            }
        }
        val mDatas: MutableList<SimpleBannerInfo>? = ArrayList(ads.size)
        for (i in ads) {
            mDatas?.add(object : SimpleBannerInfo() {
                override fun getXBannerUrl(): String {
                    return i.ad_file
                }
            })
        }
        banner.setBannerData(mDatas)
        banner.loadImage { _, _, view, position ->
            val get = ads.getOrNull(position)
            GlideUtils.glideRadius(this@SignupListActivity, get?.ad_file ?: "", view as? ImageView, 16)
        }
        banner.setOnItemClickListener { _, _, _, position ->
            val get = ads.getOrNull(position)
            // Click events are reported only when ctr_status is "1". Navigation through FocusLink
            // runs on every tap, with empty strings for missing fields.
            if (get?.ctr_status == "1") {
                postEventToServer("3")
                postClickEventToServer("3", get.ctr_url ?: "")
            }
            FocusLink.focus_link(this@SignupListActivity, get?.ad_action ?: "", get?.ad_action_id ?: "", get?.ad_action_text ?: "")
        }
        // One event is reported each time a non-empty ad list is applied.
        postEventToServer("3")
    }

    /**
     * 更新分享信息
     */
    fun updateShareInfo(title: String, logo: String, url: String, cturl: String) {
        // Only stores the values; nothing is shared until the share button calls share().
        this.shareTitle = title
        this.shareLogo = logo
        this.shareUrl = url
        this.cturl = cturl
    }

    inner class ShareContentCustomize : ShareContentCustomizeCallback {
        override fun onShare(platform: Platform, paramsToShare: Platform.ShareParams) {
            // Only Twitter and SinaWeibo get their text replaced with "title url" and their image
            // replaced. Other platforms keep what share() set.
            if (Twitter.NAME == platform.name || SinaWeibo.NAME == platform.name) {
                paramsToShare.text = shareTitle + " " + shareUrl
                paramsToShare.imageUrl = if (shareLogo.isNotEmpty()) shareLogo else "https://static.example/skin/images/logo_300X300.jpg"
            }
        }
    }

}
