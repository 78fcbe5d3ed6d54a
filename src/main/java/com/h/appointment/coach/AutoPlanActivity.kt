/*
 * Screen for automatic lesson planning. A tabbed ViewPager holds a batch-setup fragment and a
 * manual-setup fragment, and a horizontal strip of week days lets the user toggle days. On start
 * it asks the presenter for the page config of lesson types "0" and "1". Each reply reaches
 * getSuc, which gives lesson_set to the matching fragment and refills the day strip. submit sends
 * the selected days with a time and a length, and a successful add closes the screen.
 */
package com.h.appointment.coach

import android.databinding.ViewDataBinding
import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager

import com.lornenex.baselib.mvp.activitys.DataBindingBaseActivity
import com.lornenex.baselib.mvp.fragment.DataBindingBaseFragment
import com.h.appointment.R
import com.h.appointment.adapter.BaseBindingRecyclerViewAdapter
import com.h.appointment.adapter.SimpDataBindingAdapter
import com.h.appointment.base.BaseLifePresenter
import com.h.appointment.bean.CourseWeenBean
import com.h.appointment.bean.Week
import com.h.appointment.coach.fragment.CustomTabEntityImpl
import com.h.appointment.coach.fragment.SetAllPlanFragment
import com.h.appointment.coach.fragment.ShouDongPlanFragment
import com.h.appointment.databinding.AcAutoPlanBinding
import com.h.appointment.databinding.LyWeekTimeList2Binding
import com.h.appointment.widget.viewpager.CurPosition
import com.h.appointment.widget.viewpager.OnPageChangeListenerImpl
import com.h.appointment.widget.viewpager.OnTabSelectListenerImpl
import com.h.appointment.widget.viewpager.ViewPagerAdapter

import java.util.ArrayList

import com.lornenex.baselib.mvp.BaseView

import com.flyco.tablayout.listener.CustomTabEntity

/**
 *自动排课  ac_auto_plan
 */
class AutoPlanActivity : DataBindingBaseActivity<AcAutoPlanBinding, AutoPlanActivityView, AutoPlanActivityPresenter>(), AutoPlanActivityView {

    override fun BindView() {
        noStatusImmersionBar(false, true)
        // This must be set before getPage, which sends curr as is_now_week. A missing extra
        // becomes "".
        presenter.curr = intent.getStringExtra("curr") ?: ""
        binding.vp.setAdapter(ViewPagerAdapter(supportFragmentManager, fragments))
        // The tab listener and the pager listener share curPosition, so selecting a tab moves the
        // pager and swiping the pager moves the tab.
        binding.tab.setOnTabSelectListener(OnTabSelectListenerImpl(curPosition, binding.vp))
        binding.tab.setTabData(tabNames)
        binding.vp.addOnPageChangeListener(OnPageChangeListenerImpl(curPosition, binding.tab))

        binding.tab.currentTab = 0
        binding.vp.currentItem = 0
        //获取时间-手动设置时需要使用
        presenter.getPage("0")
        // Both requests run. Each reply replaces the strip's data and the page title, so the reply
        // that arrives last decides what is shown.
        presenter.getPage("1")

    }

    /**
     * Each cell gets an equal share of the window width through integer division, for example 1080
     * / 7 = 154 px. For a selected cell, the background is picked from the neighbours' isSelect
     * state: bg1 when no neighbour is selected, bg2 when only the next one is, bg3 when both are,
     * and bg4 when only the previous one is.
     */
    var adapter: BaseBindingRecyclerViewAdapter<Week, LyWeekTimeList2Binding> = SimpDataBindingAdapter<Week, LyWeekTimeList2Binding>(R.layout.ly_week_time_list2, { binding, data, i, adapter ->
        val cellWidth = this@AutoPlanActivity.window.decorView.measuredWidth / adapter.itemCount
        val layoutParams = binding.root.layoutParams
        layoutParams.width = cellWidth
        binding.root.layoutParams = layoutParams
        binding.tvNum.text = data.day2
        binding.tvText.text = data.week
        // All four backgrounds are hidden first because bindings are reused; otherwise a cell
        // could keep a background from earlier data.
        binding.bg1.gone()
        binding.bg2.gone()
        binding.bg3.gone()
        binding.bg4.gone()
        // Trace with days 1–3 selected out of indexes 0–6: index 1 gets bg2, index 2 gets bg3,
        // index 3 gets bg4, and a lone selected day gets bg1.
        if (data.isSelect) {
            if (i == 0) {
                val nextIndex = i + 1
                // The first cell has no left neighbour, so only the next cell is checked. If it is
                // the only item, it gets bg1.
                if (nextIndex <= adapter.itemCount - 1) {
                    if (adapter.getItem(nextIndex)!!.isSelect) {
                        binding.bg2.show()
                    } else {
                        binding.bg1.show()
                    }
                } else {
                    binding.bg1.show()
                }
            } else {
                val nextIndex = i + 1
                // Middle cells check both neighbours. Exactly one of the four conditions below is
                // true, so exactly one background shows.
                if (nextIndex < adapter.itemCount) {
                    val prevIndex = i - 1
                    if (adapter.getItem(prevIndex)!!.isSelect && adapter.getItem(nextIndex)!!.isSelect) {
                        binding.bg3.show()
                    }
                    if (adapter.getItem(prevIndex)!!.isSelect && !adapter.getItem(nextIndex)!!.isSelect) {
                        binding.bg4.show()
                    }
                    if (!adapter.getItem(prevIndex)!!.isSelect && adapter.getItem(nextIndex)!!.isSelect) {
                        binding.bg2.show()
                    }
                    if (!adapter.getItem(prevIndex)!!.isSelect && !adapter.getItem(nextIndex)!!.isSelect) {
                        binding.bg1.show()
                    }
                } else {
                    // The last cell has no right neighbour, so only the previous cell decides
                    // between bg4 and bg1.
                    val prevIndex = i - 1
                    if (adapter.getItem(prevIndex)!!.isSelect) {
                        binding.bg4.show()
                    } else {
                        binding.bg1.show()
                    }
                }
            }
            // Opaque white for text on a selected cell.
            binding.tvNum.setTextColor(Color.WHITE)
        } else {
            binding.tvNum.setTextColor(Color.parseColor("#333333"))
        }

    }).setClickLin { view, data, adapter ->
        data.isSelect = !data.isSelect
        // The whole list is redrawn because the backgrounds of the neighbouring cells depend on
        // this cell's selection.
        adapter.notifyDataSetChanged()
    }

    /**
     * Tab order must match the order of fragments: batch first, manual second.
     */
    private val tabNames = ArrayList<CustomTabEntity>(listOf<CustomTabEntity>(CustomTabEntityImpl("批量设置"), CustomTabEntityImpl("手动设置")))
    private var curPosition = CurPosition()
    val setAll = SetAllPlanFragment()
    val shoudong = ShouDongPlanFragment()
    /**
     * Index 0 (setAll) receives type "0" replies and index 1 (shoudong) receives all others in
     * getSuc.
     */
    val fragments: List<DataBindingBaseFragment<out ViewDataBinding, out BaseView, out BaseLifePresenter<out BaseView>>> = listOf<DataBindingBaseFragment<out ViewDataBinding, out BaseView, out BaseLifePresenter<out BaseView>>>(setAll, shoudong)

    override fun attachLayoutRes(): Int = R.layout.ac_auto_plan

    override fun createPresenter(): AutoPlanActivityPresenter = AutoPlanActivityPresenter()

    /**
     * Only "0" goes to setAll; any other type, not just "1", goes to shoudong.
     */
    override fun getSuc(it: CourseWeenBean, type: String) {
        setTitle(it.pageTitle)
        if (type == "0") {
            setAll.lesson_set = it.lesson_set
        } else {
            shoudong.lesson_set = it.lesson_set
        }


        binding.tvTime.text = it.weekMonth
        // The layout manager and adapter are assigned again on every reply. setNewData replaces
        // the list, so any earlier day selections are lost.
        binding.rvTimes.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTimes.adapter = adapter
        adapter.setNewData(it.weekList)
    }

    /**
     * 提交
     */
    fun submit(times: String, size: String) {
        // The selected days' day_time values are joined with commas in list order; for example,
        // "2", "4" and "6" become "2,4,6". With nothing selected, an empty string is sent.
        val data = adapter.data
        val list = ArrayList<Week>()
        for (o in data) {
            if (o.isSelect) {
                list.add(o)
            }
        }
        var s = ""
        for (week in list) {
            if (s == "") {
                s = week.day_time
            } else {
                s += "," + week.day_time
            }
        }
        presenter.submit(times, size, s)
    }

    /**
     * Called after the add request succeeds, so the screen closes.
     */
    override fun addSuc() {
        finish()
    }

    override fun clickErrorBottom(string: String) {
        super.clickErrorBottom(string)
        // After the base handling, the screen closes only for these two exact messages. Any other
        // error leaves it open.
        if (string=="当前只能生成下周预课计划"||string=="当前只能生成本周预课计划") finish()
    }
}
