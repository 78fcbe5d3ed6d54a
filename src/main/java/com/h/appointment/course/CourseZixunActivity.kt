/*
 * Collects a consultation request for a course. BindView reads the course id, defaulting to "1",
 * before requesting the page. setData titles the screen and fills the banner. The submit button
 * sends the user name and ID text fields to the presenter, and suc finishes the activity.
 */
package com.h.appointment.course

import com.lornenex.baselib.mvp.activitys.DataBindingBaseActivity
import com.h.appointment.R
import com.h.appointment.XBannerPic
import com.h.appointment.bean.ZixunBean
import com.h.appointment.databinding.AcAppZixunBinding
import com.h.appointment.setItem
import com.h.appointment.str

class CourseZixunActivity : DataBindingBaseActivity<AcAppZixunBinding, CourseZixunActivityView, CourseZixunActivityPresenter>(),
    CourseZixunActivityView {
    override fun attachLayoutRes(): Int = R.layout.ac_app_zixun

    override fun createPresenter(): CourseZixunActivityPresenter = CourseZixunActivityPresenter()
    override fun BindView() {
        noStatusImmersionBar(false, true)
        presenter.apply {
            course_id = intent.getStringExtra("id") ?: "1"
            getPage()
        }
        binding.tvSubmit.setOnClickListener {
            presenter.submit(binding.etUserName.str(), binding.etUserIdCar.str())
        }
    }

    override fun setData(bean: ZixunBean) {
        setTitle(bean.pageTitle)
        // Each banner item is built as an XBannerPic; the two remaining callbacks are left empty.
        binding.imgTitle.setItem(bean.arrBanner, {
            XBannerPic(it)
        }, {
        }, {
        })
    }

    override fun suc() {
        finish()
    }
}
