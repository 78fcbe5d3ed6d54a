/*
 * Shows a course detail page in a WebView and wires its buy and consult buttons to the course id
 * from the launching intent. BindView sets the presenter id before getData, then loads the home
 * page. Links to that same site stay inside the WebView, and other web links go to an external
 * app. Page script calls focuslink through the "android" bridge to navigate. The presenter's reply
 * arrives in setData, which may retitle the screen and rewire the consult button.
 */
package com.h.appointment.course

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lornenex.baselib.common.navigate
import com.lornenex.baselib.mvp.activitys.DataBindingBaseActivity
import com.h.appointment.R
import com.h.appointment.bean.CourseDetailBean
import com.h.appointment.coach.startCoachSeach
import com.h.appointment.databinding.AcCourseDetailBinding
import com.h.appointment.student.startStudentCourseHomeActivity
import org.json.JSONObject

class CourseDetailActivityActivity : DataBindingBaseActivity<AcCourseDetailBinding, CourseDetailActivityActivityView, CourseDetailActivityActivityPresenter>(),CourseDetailActivityActivityView {
    override fun attachLayoutRes(): Int = R.layout.ac_course_detail
    override fun createPresenter(): CourseDetailActivityActivityPresenter = CourseDetailActivityActivityPresenter()

    private val homeUrl = "https://www.coursesite.example/default.php?g=wap&m=course&a=course_home_page"

    /**
     * Matches on scheme and host only, ignoring case for the host, so any path or query on the
     * same site counts as home. A URI with no host never matches.
     */
    private fun isHomeSite(uri: Uri): Boolean {
        val home = Uri.parse(homeUrl)
        return uri.scheme == home.scheme && uri.host != null && uri.host.equals(home.host, ignoreCase = true)
    }

    @SuppressLint("JavascriptInterface")
    override fun BindView() {
        noStatusImmersionBar(false, true)
        presenter.apply {
            // The id must be set before getData runs and before either button is tapped, since
            // both read it. A missing extra becomes an empty string.
            id = intent.getStringExtra("id") ?: ""
            binding.tvTobuy.setOnClickListener {
                startCourseBuy(id)
            }
            binding.tvZizun.setOnClickListener {
                this@CourseDetailActivityActivity.StartZixun(id)
            }
            getData()
        }
        binding.web.settings?.let {
            it.useWideViewPort = true
            it.domStorageEnabled = true
            it.javaScriptEnabled = true
            // 开放网络图片显示
            it.blockNetworkImage = false
            // Mixed-content mode exists only from Lollipop on, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                it.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }
        binding.web.addJavascriptInterface(this, "android");
        binding.web.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                // A null URL falls back to default handling. Otherwise, same-site URLs load in
                // place (false), other http/https URLs open in an external viewer, and every other
                // scheme is swallowed by returning true.
                if (url == null) return super.shouldOverrideUrlLoading(view, url as String?)
                val uri = Uri.parse(url)
                if (isHomeSite(uri)) return false
                if (uri.scheme == "http" || uri.scheme == "https") {
                    try {
                        // When no app can view the link, the exception is ignored and the tap does
                        // nothing.
                        startActivity(Intent(Intent.ACTION_VIEW, uri))
                    } catch (e: ActivityNotFoundException) {
                    }
                }
                return true
            }
        })
        //课程的主页
        binding.web
            .loadUrl(homeUrl)
        binding.imgShare.setOnClickListener {
        }
    }

    @JavascriptInterface
    fun focuslink(messageStr: String) {
        // Expects a JSON object with string fields action and action_id. The action
        // course_coach_list opens coach search, and any other pair goes to navigate. Malformed
        // JSON or a missing field throws JSONException.
        val data = JSONObject(messageStr)
        val action_text = data.getString("action")
        val action_id = data.getString("action_id")
        if ("course_coach_list" == action_text) {
            this.startCoachSeach()
        } else navigate(action_text, action_id)
    }

    override fun setData(bean: CourseDetailBean) {
        setTitle(bean.pageTitle)
        bean.info?.let {
            // When the server sets is_show_course_manage to "1", the consult button is relabelled.
            // Its listener is also replaced, so it opens the student course home instead of the
            // consult screen.
            if (it.is_show_course_manage == "1") {
                binding.tvZizun.text="课程管理"
                binding.tvZizun.setOnClickListener {
                    this@CourseDetailActivityActivity.startStudentCourseHomeActivity()
                }
            }
        }

    }
}
