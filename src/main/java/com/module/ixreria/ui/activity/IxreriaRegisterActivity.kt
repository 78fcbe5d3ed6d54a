/*
 * Shows a screen with a picture banner above two switchable tabs whose pages are fragments, under
 * a title bar that fades in on scroll. initViews ties the scroll view to GradientScrollHelper,
 * styles the title bar and calls initData, which asks the presenter for the top pictures. The
 * presenter answers through showTopPics, which fills the banner and then creates and adds both
 * fragments. Tab taps then hide one fragment and show the other. Scroll progress comes back
 * through onGradientColor, which sets the title bar's alpha and icons.
 */
package com.module.ixreria.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import app.ixreria.presenter.YoungsterPresenter
import com.lornenex.baselib.mvp.activitys.RootActivity
import com.lornenex.baselib.mvp.fragment.BaseLazyFragment
import com.mivilia.GlideUtils
import com.mivilia.R
import com.mivilia.focuslink.FocusLink
import com.mivilia.tool.stringTool
import com.module.ixreria.model.CityRsp
import com.module.ixreria.model.NationalityRsp
import com.module.ixreria.model.ProvinceRsp
import com.module.ixreria.model.TopPicRsp
import com.module.ixreria.model.YoungsterRegisterSaveRsp
import com.module.ixreria.ui.fragment.CNFragment
import com.module.ixreria.ui.fragment.ForeignPlayerFragment
import com.stx.xhb.xbanner.XBanner
import com.widget.bar.OnTitleBarListener
import com.widget.scroll_view.GradientScrollHelper
import app.ixreria.view.YoungsterView
import kotlinx.android.synthetic.main.activity_younngsters_register.*
import com.welmebex.mpay.p.utils.DensityUtil

class IxreriaRegisterActivity : RootActivity<YoungsterView, YoungsterPresenter>(), YoungsterView, View.OnClickListener,
    GradientScrollHelper.OnScrollListener {

    /**
     * Assigned only in setupFragments, so onClick checks isInitialized on this field before it
     * touches either fragment.
     */
    private lateinit var mCNFragment: CNFragment//中国球员
    private lateinit var mFragmentManager: FragmentManager
    private lateinit var mFragmentTransaction: FragmentTransaction
    private lateinit var mForeignPlayerFragment: ForeignPlayerFragment//外国球员
    private lateinit var mGradientScrollImp: GradientScrollHelper

    /**
     * Indexed by the child position in tb_layout inside selectTab, so the layout can have at most
     * two tab children.
     */
    private val tabTitles = arrayOf("中国球员", "foreign player")

    override fun attachLayoutRes(): Int {
        return R.layout.activity_younngsters_register
    }

    override fun createPresenter(): YoungsterPresenter {
        return YoungsterPresenter()
    }

    override fun initViews() {
        // The helper receives this activity, which implements its OnScrollListener. The 215 dp
        // gradient height is converted to pixels before it is passed on.
        mGradientScrollImp = GradientScrollHelper(this)
        mGradientScrollImp.setScrollView(svScroll)
        mGradientScrollImp.enable()
        mGradientScrollImp.setGradientHeight(DensityUtil.dip2px(this, 215))


        // Starts in the same bar state that onGradientColor uses for an alpha of 100 or less.
        noStatusImmersionBar(false, false)

        initTitleBar()
        // Runs after initTitleBar, so the transparent title is set before any data arrives.
        initData()

        svScroll
    }

    /**
     * Both fragments stay added and are only hidden or shown, so each keeps its state across tab
     * switches.
     */
    override fun onClick(v: View?) {
        if (!::mCNFragment.isInitialized) return
        var showPage: BaseLazyFragment<*, *>
        when (v?.id) {
            R.id.tv_cn -> {
                selectTab(0)
                showPage = mCNFragment
                mFragmentManager.beginTransaction().hide(mForeignPlayerFragment)
                    .show(showPage)
                    .commit()
            }
            R.id.tv_en -> {
                selectTab(1)
                showPage = mForeignPlayerFragment
                mFragmentManager.beginTransaction().hide(mCNFragment)
                    .show(showPage)
                    .commit()
            }
        }
    }

    private fun hideKeyboard(context: Context, v: View): Boolean {
        val im = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //收起键盘，返回是否收起
        return im.hideSoftInputFromWindow(v.windowToken, 0)
    }

    private fun initData() {
        // The presenter receives these request parameters along with true as its first argument.
        val map = mutableMapOf<String, String>()
        map["apptype"] = "android"
        map["no_token"] = stringTool.getToken()
        presenter.fetchTopPics(true, map)
        // Besides styling the first tab, this attaches the click listeners to every tab. Taps made
        // before the fragments exist are dropped by the guard in onClick.
        selectTab(0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Passes each result on to every fragment in the support manager, and skips a null or
        // empty list.
        if (supportFragmentManager.fragments != null && supportFragmentManager.fragments.size > 0) {
            for (fragment in supportFragmentManager.fragments) {
                fragment.onActivityResult(requestCode, resultCode, intent)
            }
        }
    }

    /**
     * Fragments are created only here, after the top pictures arrive, so onClick ignores taps
     * until showTopPics has run. Each load would add another pair
     * of fragments.
     */
    private fun setupFragments(data: List<TopPicRsp>) {
        // The cast needs data to be an ArrayList at runtime.
        val list = data as ArrayList<TopPicRsp>
        mCNFragment = CNFragment.newInstance(list)
        mForeignPlayerFragment = ForeignPlayerFragment.newInstance(list)

        mFragmentManager = supportFragmentManager
        mFragmentTransaction = mFragmentManager.beginTransaction()
        // Both fragments go into fl_page under the tags f1 and f3. Only the CN one is shown, to
        // match the tab selected in initData.
        mFragmentTransaction.add(R.id.fl_page, mCNFragment, "f1")
        mFragmentTransaction.add(R.id.fl_page, mForeignPlayerFragment, "f3")
        mFragmentTransaction.hide(mForeignPlayerFragment).show(mCNFragment).commit()

        // Only the left button acts: it finishes the activity.
        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onRightClick(v: View?) {
            }

            override fun onTitleClick(v: View?) {
            }

            override fun onLeftClick(v: View?) {
                finish()
            }

        })
    }

    private fun initTitleBar() {
        // Alpha 0 makes both the bar and its title fully transparent until onGradientColor raises
        // them.
        titleBar.setBackgroundColor(Color.argb(0, 255, 255, 255))
        titleBar.setTitleColor(Color.argb(0, 0, 0, 0))
        titleBar.setTitle("全国青少年球员注册")
    }

    /**
     * These overrides only delegate to the YoungsterView implementations.
     */
    override fun showCities(rsp: CityRsp) {
        super.showCities(rsp)
    }

    override fun showNationalities(rsp: NationalityRsp) {
        super.showNationalities(rsp)
    }

    override fun showProvinces(rsp: ProvinceRsp) {
        super.showProvinces(rsp)
    }

    override fun onLoadFailed() {
        super.onLoadFailed()
    }

    override fun onLoadFinished() {
        super.onLoadFinished()
    }

    override fun onSaveSuccess(rsp: YoungsterRegisterSaveRsp) {
        super.onSaveSuccess(rsp)
    }

    override fun showTopPics(rsp: List<TopPicRsp>) {
        super.showTopPics(rsp)
        // The banner is filled only for a non-empty list. setupFragments runs either way, so the
        // tabs still work with no pictures.
        if (rsp.isNotEmpty()) {
            xb_bg_top.setData(rsp, null)
            xb_bg_top.loadImage(XBanner.XBannerAdapter { banner, model, view, position ->
                val img = view as ImageView
                img.scaleType = ImageView.ScaleType.FIT_XY
                GlideUtils.loadImageView(
                    this@IxreriaRegisterActivity,
                    rsp[position].ad_file,
                    img
                )
            })
            xb_bg_top.setOnItemClickListener(
                XBanner.OnItemClickListener { banner, model, view, position ->
                    rsp[position].run {
                        // The tapped item's action fields are handed to FocusLink.
                        FocusLink.focus_link(
                            this@IxreriaRegisterActivity,
                            ad_action,
                            ad_action_id,
                            ad_action_text
                        )
                    }
                })
        }
        setupFragments(rsp)
    }

    private fun selectTab(index: Int) {
        // Restyles every child on each call. For example, with index 1, child 1 gets
        // icon_en_select, the underline, sp_16 and the blue color, while child 0 loses its icon
        // and background and gets sp_15 and gray.
        for (idx in 0 until tb_layout.childCount) {
            val view = tb_layout.getChildAt(idx) as TextView
            view.setOnClickListener(this)
            view.text = tabTitles[idx]
            //选中
            if (idx == index) {
                view.setBackgroundResource(
                    if (index == 0)
                        R.drawable.icon_cn_select
                    else
                        R.drawable.icon_en_select
                )
                setTabIcon(view, R.drawable.bg_bottom_line)
                setTabTextSize(view, R.dimen.sp_16)
                view.setTextColor(resources.getColor(R.color._1379C9))
            } else {
                setTabIcon(view, 0)
                setTabTextSize(view, R.dimen.sp_15)
                view.setTextColor(resources.getColor(R.color._4A4A4A))
                view.setBackgroundResource(0)
            }
        }
    }

    /**
     * An iconResId of 0 means that all compound drawables are removed.
     */
    private fun setTabIcon(textView: TextView, iconResId: Int) {
        if (iconResId == 0) {
            textView.setCompoundDrawables(null, null, null, null)
            return
        }

        val iconDraw = resources.getDrawable(iconResId)
        // setCompoundDrawables uses the drawable's own bounds, so without this call the bottom
        // underline would have zero size.
        iconDraw.setBounds(0, 0, iconDraw.minimumWidth, iconDraw.minimumHeight)
        textView.setCompoundDrawables(null, null, null, iconDraw)
    }

    private fun setTabTextSize(textView: TextView, dimenRedId: Int) {
        // getDimensionPixelSize already returns pixels, so the pixel unit stops the sp scaling
        // from being applied twice.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(dimenRedId).toFloat())

    }

    override fun onGradientColor(alpha: Int, red: Int, green: Int, blue: Int) {
        svScroll.setBackgroundColor(Color.argb(255, 255, 255, 255))
        titleBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255))
        titleBar.setTitleColor(Color.argb(alpha, 0, 0, 0))
        // For example, alpha 150 shows the divider line and the black back icon, while alpha 50
        // hides the line and uses the white icon.
        if (alpha > 100) {
            titleBar.setLineVisible(true)
            noStatusImmersionBar(false, true)
            titleBar.setLeftIcon(resources.getDrawable(R.mipmap.bar_icon_back_black))
        } else {
            noStatusImmersionBar(false, false)
            titleBar.setLineVisible(false)
            titleBar.setLeftIcon(resources.getDrawable(R.mipmap.bar_icon_back_white))
        }
        // Runs on every gradient update while scrolling. The result of whether the keyboard was
        // hidden is ignored.
        hideKeyboard(this@IxreriaRegisterActivity, svScroll)
    }
}
