/*
 * Hosts a four-page tabbed screen for a student, built once in BindView: a pager of fragments
 * linked to a tab strip. Page 0 can change the activity title through a callback, and selectTab
 * lets other code switch pages by index.
 */
package com.h.appointment.student

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentStatePagerAdapter
import com.lornenex.baselib.mvp.activitys.DataBindingBaseActivity
import com.h.appointment.R
import com.h.appointment.common.fragment.FgEditInfoFragment
import com.h.appointment.common.fragment.FgStatisticsFragment
import com.h.appointment.common.fragment.FgStudentAppList
import com.h.appointment.databinding.AppintmentActivityStudentMainBinding
import com.h.appointment.student.fragment.FgStudentYuyue
import com.kongzue.dialog.util.DialogSettings

class StudentCourseHomeActivity :
  DataBindingBaseActivity<AppintmentActivityStudentMainBinding,
      StudentCourseAppointmentActivityView, StudentCourseAppointmentActivityPresenter>() {

  override fun BindView() {
    DialogSettings.style = DialogSettings.STYLE.STYLE_IOS
    noStatusImmersionBar(false, true)
    binding?.apply {

      page.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
        override fun getCount(): Int = 4

        override fun getItem(position: Int): Fragment {
          return when (position) {
            // The record list passes a title string back, and that string becomes this activity's
            // title.
            0 -> FgStudentAppList().setTitleMs { t ->
              this@StudentCourseHomeActivity.title = t
            }
            1 -> FgStudentYuyue()
            2->FgStatisticsFragment()
            3 -> FgEditInfoFragment()
            else -> null!!
          }
        }

        // Titles must follow the same index order as getItem, so tab 1 reads as the booking page
        // that FgStudentYuyue shows.
        override fun getPageTitle(position: Int): CharSequence? {
          return when (position) {
            0 -> "预约记录"
            2-> "统计"
            3 -> "操作说明"
            1 -> "预约"
            else -> {
              super.getPageTitle(position)
            }
          }
        }
      }
      tab.setupWithViewPager(page)
      // A limit of 5 is more than the 3 neighbours any of the 4 pages can have, so every page
      // stays alive once it has been created.
      page.offscreenPageLimit = 5
    }
  }

  override fun attachLayoutRes(): Int {
    return R.layout.appintment_activity_student_main
  }

  override fun createPresenter(): StudentCourseAppointmentActivityPresenter {
    return StudentCourseAppointmentActivityPresenter()
  }


  /**
   * The index must be 0 to 3 to match the adapter's pages.
   */
  fun selectTab(index: Int) {
    binding.page.setCurrentItem(index)
  }
}
