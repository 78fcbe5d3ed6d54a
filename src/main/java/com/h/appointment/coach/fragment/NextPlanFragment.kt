/*
 * Hosts two NextPlanItemFragment pages, made with the week values "0" and "1", in a ViewPager
 * paired with a tab strip. The current page index is sent to the presenter for submit or copy, or
 * to the auto-plan screen. The tab select listener and the page change listener are both given one
 * CurPosition object together with the opposite widget. Because the page index doubles as the week
 * value, the page order must match the newInstance arguments and the tab titles.
 */
package com.h.appointment.coach.fragment

import com.lornenex.baselib.mvp.fragment.DataBindingBaseFragment
import com.h.appointment.R
import com.h.appointment.coach.startAutoPlanActivity
import com.h.appointment.databinding.FgNextplanBinding
import com.h.appointment.widget.viewpager.CurPosition
import com.h.appointment.widget.viewpager.OnPageChangeListenerImpl
import com.h.appointment.widget.viewpager.OnTabSelectListenerImpl
import com.h.appointment.widget.viewpager.ViewPagerAdapter
import com.flyco.tablayout.listener.CustomTabEntity

class NextPlanFragment : DataBindingBaseFragment<FgNextplanBinding, NextPlanFragmentView, NextPlanFragmentPresenter>(),
    NextPlanFragmentView {
    private val tabNames = arrayListOf<CustomTabEntity>(
        CustomTabEntityImpl("下周计划"),
        CustomTabEntityImpl("本周可修改时段")
    )

    /**
     * A single instance is handed to both listeners built in BindView, so they work on the same
     * object.
     */
    private var curPosition = CurPosition()

    override fun attachLayoutRes(): Int = R.layout.fg_nextplan

    override fun createPresenter() {
        presenter = NextPlanFragmentPresenter()
    }

    override fun BindView() {
        binding.vp.setAdapter(ViewPagerAdapter(childFragmentManager, arrayOf(
            NextPlanItemFragment.newInstance("0"),
            NextPlanItemFragment.newInstance("1")
        ).asList()))
        // The select listener is set before setTabData. The page listener is added before the
        // initial setCurrentTab(0) and setCurrentItem(0) calls.
        binding.tab.setOnTabSelectListener(OnTabSelectListenerImpl(curPosition, binding.vp))
        binding.tab.setTabData(tabNames)
        binding.vp.addOnPageChangeListener(OnPageChangeListenerImpl(curPosition, binding.tab))
        binding.tab.setCurrentTab(0)
        binding.vp.setCurrentItem(0)
        binding.tvFabu.setOnClickListener {
            // Page index 0 becomes "0" and page 1 becomes "1", the same values the pages were
            // created with.
            presenter.submit(binding.vp.getCurrentItem().toString())
        }
        binding.tvFuzhi.setOnClickListener {
            presenter.copy(binding.vp.getCurrentItem().toString())
        }
        binding.tvShoucheng.setOnClickListener {
            context?.let { ctx ->
                ctx.startAutoPlanActivity(
                    binding.vp.getCurrentItem().toString()
                )
            }
        }
    }

    /**
     * The presenter calls this after a successful copy or submit, and nothing in this fragment
     * reacts to it.
     */
    override fun postSuc() {
    }

}
