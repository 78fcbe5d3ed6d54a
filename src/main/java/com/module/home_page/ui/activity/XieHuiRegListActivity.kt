/*
 * Shows a titled page of ads. BindView asks the presenter to load, and the presenter calls
 * showPage with the parsed XieHUiRsp. showPage sets the title, sizes and fills the banner, and
 * then appends one tappable image for each data_list entry to llContext. Every tap, on the banner
 * or on a list image, is routed through FocusLink.
 */
package com.module.home_page.ui.activity

import android.support.constraint.ConstraintLayout
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.lornenex.baselib.mvp.activitys.DataBindingBaseActivity
import com.mivilia.GlideUtils
import com.mivilia.R
import com.mivilia.databinding.AcXiehuiRegListBinding
import com.mivilia.focuslink.FocusLink
import com.h.appointment.XBannerPic
import com.h.appointment.dp2px2
import com.h.appointment.setItem
import com.module.home_page.model.XieHUiRsp
import com.widget.bar.OnTitleBarListener

class XieHuiRegListActivity : DataBindingBaseActivity<AcXiehuiRegListBinding,
        XieHuiRegListView, XieHuiRegListActivityPresenter>(), XieHuiRegListView {
    override fun attachLayoutRes(): Int = R.layout.ac_xiehui_reg_list

    override fun BindView() {
        // Loading starts before the title bar listener is set; the response arrives later through
        // showPage.
        presenter.getData()
        binding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View?) {
                finish()
            }

            override fun onRightClick(v: View?) {
            }

            override fun onTitleClick(v: View?) {
            }
        })
    }

    override fun showPage(xieHUiRsp: XieHUiRsp) {
        binding.titleBar.setTitle(xieHUiRsp.page_title ?: "")

        xieHUiRsp.banner?.also { banner ->
            try {
                val params = binding.banner.layoutParams as? ConstraintLayout.LayoutParams
                params?.also {
                    // Banner keeps the aspect ratio of its first ad
                    it.dimensionRatio = "${banner.firstOrNull()?.ad_width}:${banner.firstOrNull()?.ad_height}"
                    // Height 0 together with a dimensionRatio lets ConstraintLayout derive the
                    // height from the width. For example, ad_width 750 and ad_height 300 give a
                    // height 0.4 times the width.
                    it.height = 0
                    binding.banner.layoutParams = it
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            // The first lambda turns each AdBean into a banner picture from ad_file. The second
            // routes a tapped ad through FocusLink with its action, action id and action text.
            binding.banner.setItem(banner,{
                XBannerPic(it.ad_file)
            }, {
                FocusLink.focus_link(this,it.ad_action,it.ad_action_id,it.ad_action_text)
            })
        }

        xieHUiRsp.data_list?.forEach { bean ->
            ImageView(this).apply {
                // Full width, 128dp tall.
                layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp2px2(128f).toInt()).apply {
                    marginStart = dp2px2(12f).toInt()
                    marginEnd = dp2px2(12f).toInt()
                    bottomMargin = dp2px2(24f).toInt()
                }
                setOnClickListener {
                    // List images pass ad_logo as FocusLink's third argument, whereas banner taps
                    // pass ad_action_text.
                    FocusLink.focus_link(this@XieHuiRegListActivity,bean.ad_action,bean.ad_action_id,bean.ad_logo)
                }
                background = this@XieHuiRegListActivity.resources.getDrawable(R.drawable.shap_gradual_full2)
                dp2px2(4f).toInt().also {
                    // 4 dp padding on every side insets the picture inside the gradient
                    // background.
                    setPadding(it,it,it,it)
                }
                scaleType = ImageView.ScaleType.CENTER_CROP
                GlideUtils.glide(this@XieHuiRegListActivity, bean.ad_file, this)

                // Each image is appended in data_list order, and llContext is not cleared first.
                binding.llContext.addView(this)
            }

        }
    }

    override fun createPresenter(): XieHuiRegListActivityPresenter {
        return XieHuiRegListActivityPresenter()
    }
}
