/*
 * Hosts a tabbed pager of statistics pages, and which pages appear depends on the activity that
 * contains it. BindView picks a type code from the activity's class, builds parallel lists of tab
 * labels and page fragments, and trims or prepends entries for that code. It then hands the pages
 * to a ViewPagerAdapter. The tab bar and the pager each get a listener that shares one
 * CurPosition, which wires tab selection and page swipes to each other.
 */
package com.h.appointment.common.fragment

import android.support.v4.app.Fragment
import com.lornenex.baselib.mvp.fragment.DataBindingBaseFragment
import com.flyco.tablayout.listener.CustomTabEntity
import com.h.appointment.R
import com.h.appointment.coach.CoachCourseHomeActivity
import com.h.appointment.coach.fragment.CustomTabEntityImpl
import com.h.appointment.coach.gone
import com.h.appointment.coach.show
import com.h.appointment.databinding.FgTongjiBinding
import com.h.appointment.sale.SaleHomeActivity
import com.h.appointment.student.StudentCourseHomeActivity
import com.h.appointment.widget.viewpager.CurPosition
import com.h.appointment.widget.viewpager.OnPageChangeListenerImpl
import com.h.appointment.widget.viewpager.OnTabSelectListenerImpl
import com.h.appointment.widget.viewpager.ViewPagerAdapter

class FgStatisticsFragment : DataBindingBaseFragment<FgTongjiBinding, FgStatisticsFragmentView, FgStatisticsFragmentPresenter>(), FgStatisticsFragmentView {

    /**
     * Type code: "2" for SaleHomeActivity, "1" for StudentCourseHomeActivity, and "0" for
     * CoachCourseHomeActivity or any other host; the code is also passed to the course-statistics
     * page.
     */
    var mType = "0";

    override fun createPresenter() {
        presenter = FgStatisticsFragmentPresenter()
    }

    override fun attachLayoutRes(): Int = R.layout.fg_tongji

    /**
     * BindView mutates this list in place; index i must label page i of the fragment list.
     */
    private val tabNames = arrayListOf<CustomTabEntity>(CustomTabEntityImpl("销售统计"), CustomTabEntityImpl("课程统计"))

    private var curPosition = CurPosition()

    override fun BindView() {

        if (requireActivity() is SaleHomeActivity) {
            mType = "2"
        }
        if (requireActivity() is StudentCourseHomeActivity) {
            mType = "1"
        }

        if (requireActivity() is CoachCourseHomeActivity) {
            mType = "0"
        }

        val fgs = mutableListOf<Fragment>(FgStatisticsItemOneFragment(), FgStatisticsItemFragment().setType(mType))

        // Any code but "2" drops the first label and page together and hides the tabs, so a coach
        // host ends up with the single course-statistics page.
        if (mType != '2'.toString()) {
            tabNames.removeAt(0)
            fgs.removeAt(0)
            binding.tab.gone()
        }

        // Code "1" inserts a course-purchase page at index 0 in both lists and shows the tabs
        // again, giving two tabs: purchase, then statistics.
        if (mType == '1'.toString()) {
            tabNames.add(0, CustomTabEntityImpl("课程购买"))
            fgs.add(0, FgAllCourseListFragment())
            binding.tab.show()
        }

        // childFragmentManager is used because the pages are nested inside this fragment.
        val adapter = ViewPagerAdapter(childFragmentManager, fgs.toList())
        binding.vp.setAdapter(adapter)
        binding.tab.setOnTabSelectListener(OnTabSelectListenerImpl(curPosition, binding.vp))
        binding.tab.setTabData(tabNames)
        binding.vp.addOnPageChangeListener(OnPageChangeListenerImpl(curPosition, binding.tab))

        binding.tab.currentTab = 0
        binding.vp.currentItem = 0
    }

}
