/*
 * Sales home screen: a tabbed pager of four fragments for appointment records, sales records,
 * statistics and a QR code. It reuses the student appointment presenter, view and layout. BindView
 * does all the wiring, and the extra image button calls startZixun.
 */
package com.h.appointment.sale

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter
import com.lornenex.baselib.mvp.activitys.DataBindingBaseActivity
import com.h.appointment.R
import com.h.appointment.coach.show
import com.h.appointment.common.fragment.FgAllCourseListFragment
import com.h.appointment.common.fragment.FgStatisticsFragment
import com.h.appointment.common.fragment.FgStudentAppList
import com.h.appointment.databinding.AppintmentActivityStudentMainBinding
import com.h.appointment.sale.fragment.FgScanImage
import com.h.appointment.sale.zixun.startZixun
import com.h.appointment.student.StudentCourseAppointmentActivityPresenter
import com.h.appointment.student.StudentCourseAppointmentActivityView
import com.kongzue.dialog.util.DialogSettings

class SaleHomeActivity : DataBindingBaseActivity<AppintmentActivityStudentMainBinding, StudentCourseAppointmentActivityView, StudentCourseAppointmentActivityPresenter>() {
    override fun createPresenter(): StudentCourseAppointmentActivityPresenter {
        return StudentCourseAppointmentActivityPresenter()
    }

    override fun BindView() {
        // Changes the dialog library's global default style, so it also applies to dialogs shown
        // later on other screens.
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS
        noStatusImmersionBar(false, true)
        // Nothing is wired if binding is null.
        binding?.apply {
            imgZixunguanli.show()
            imgZixunguanli.setOnClickListener {
                startZixun()
            }
            page.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
                // Must stay equal to the positions 0 to 3 handled in getItem and getPageTitle.
                override fun getCount() = 4

                override fun getItem(position: Int): Fragment {
                    return when (position) {
                        // This page passes a title back through the callback, which assigns it to
                        // title.
                        0 -> FgStudentAppList().setTitleMs {
                            title = it
                        }//预约记录
                        1 -> FgAllCourseListFragment()//销售记录
                        2 -> FgStatisticsFragment()//统计
                        3 -> FgScanImage()//二维码
                        else -> null!!
                    }
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return when (position) {
                        0 -> "预约记录"//预约记录
                        1 -> "销售记录"//销售记录
                        2 -> "统计"//统计
                        3 -> "二维码"//二维码
                        else -> super.getPageTitle(position)
                    }
                }
            }
            // Builds one tab per page, labelled by getPageTitle.
            tab.setupWithViewPager(page)
            // This is more than the three neighbours a four-page pager can have, so every page
            // stays alive once created.
            page.offscreenPageLimit = 5
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.appintment_activity_student_main
    }
}
