/*
 * Shows a student's appointments for one week: a horizontal strip of day cells and, under it, the
 * booked lessons of the selected day with cancel and sign buttons. BindView asks the presenter for
 * the week. The presenter hands the result to getSuc, which builds the day strip and marks one day
 * as selected. Binding the selected day cell stores its position in presenter.selectPoint and
 * calls initData, which fills the shared lesson adapter mAdapter. A confirmed lesson action goes
 * through presenter.updateStatus and then reloads the whole week, so the list and day dots are
 * redrawn from fresh data.
 */
package com.h.appointment.common.fragment

import android.graphics.Color
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.lornenex.baselib.mvp.fragment.DataBindingBaseFragment
import com.h.appointment.R
import com.h.appointment.adapter.SimpDataBindingAdapter
import com.h.appointment.bean.CourseWeenBean
import com.h.appointment.bean.Week
import com.h.appointment.bean.WeekSublistBean
import com.h.appointment.coach.gone
import com.h.appointment.coach.show
import com.h.appointment.common.activity.startAcAppallListActivity
import com.h.appointment.databinding.FgStudentAppListBinding
import com.h.appointment.databinding.LyWeekItemBinding
import com.h.appointment.databinding.LyWeekTimeListBinding
import com.h.appointment.student.StudentCourseHomeActivity
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.MessageDialog

class FgStudentAppList : DataBindingBaseFragment<FgStudentAppListBinding, FgStudentAppListView, FgStudentAppListPresenter>(),
    FgStudentAppListView {
    override fun attachLayoutRes(): Int = R.layout.fg_student_app_list
    override fun createPresenter() {
        presenter = FgStudentAppListPresenter()
    }

    override fun BindView() {

        // The "go book" link is shown only when the host is StudentCourseHomeActivity, where a tap
        // switches that activity to tab index 1; in any other host it is hidden.
        if (requireActivity() is StudentCourseHomeActivity) {
            binding.tvToyuyue.show()
            binding.tvToyuyue.setOnClickListener {
                (requireActivity() as StudentCourseHomeActivity).selectTab(1)
            }
        } else {
            binding.tvToyuyue.gone()
        }
        presenter.getPage()
        // getPage sends no page parameter, so load-more is turned off. Refresh ends its animation
        // at once and reloads without waiting for the request.
        binding.listlayout.sl.setEnableLoadMore(false)
        // refresh listener reloads the page
        binding.listlayout.sl.setOnRefreshListener {
            it.finishRefresh()
            presenter.getPage()
        }
        binding.tvToall.setOnClickListener {
            context?.startAcAppallListActivity()
        }

    }


    /**
     * Receives each loaded page's title; it does nothing until setTitleMs replaces it.
     */
    var setTitle: (it: String) -> Unit = {}
    override fun getSuc(it: CourseWeenBean) {
        setTitle(it.pageTitle)
        val baseBindingRecyclerViewAdapter =
            SimpDataBindingAdapter<Week, LyWeekTimeListBinding>(R.layout.ly_week_time_list, { b, t, tg, adapter ->
                val width = requireActivity().window.decorView.measuredWidth / adapter.getItemCount();//4则为4等份
                b.root.layoutParams.let {
                    it.width = width
                    b.root.setLayoutParams(it)
                }
                b.tvNum.setText(t.day2)
                b.tvText.setText(t.week)
                if (t.isSelect) {
                    b.bg.setVisibility(View.VISIBLE)
                    b.tvNum.setTextColor(Color.WHITE)
                    // Binding the selected cell records its adapter position, so the next reload
                    // can select the same position again.
                    presenter.selectPoint = tg
                } else {
                    b.bg.setVisibility(View.INVISIBLE)
                    b.tvNum.setTextColor(Color.parseColor("#333333"))
                }
                // Dot rule: no dot when subTotal is "0", the viewPont2 dot on the selected day,
                // and the viewPont dot on the other days.
                if (t.subTotal == "0") {
                    b.viewPont.setVisibility(View.INVISIBLE)
                    b.viewPont2.setVisibility(View.INVISIBLE)
                } else if (t.isSelect) {
                    b.viewPont.setVisibility(View.INVISIBLE)
                    b.viewPont2.setVisibility(View.VISIBLE)
                } else {
                    b.viewPont.setVisibility(View.VISIBLE)
                    b.viewPont2.setVisibility(View.INVISIBLE)
                }
                // The lesson list is filled during binding, so it follows whichever cell is
                // rebound as selected, including after a tap triggers notifyDataSetChanged.
                if (t.isSelect) { //选中了
                    initData(t)
                }
            }
            ).setClickLin { view, selectWeek, adapter ->
                adapter.data.forEach {
                    it.isSelect = false
                }
                selectWeek.isSelect = true
                adapter.notifyDataSetChanged()

            }
        binding.rvTimes.setLayoutManager(LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false))
        binding.rvTimes.adapter = baseBindingRecyclerViewAdapter
        // Selection order: the stored position if it is set and in range; otherwise the day whose
        // day2 equals now_day; otherwise the first day (below). E.g. selectPoint 3 with 7 days
        // picks index 3, but after a reload returns only 2 days it falls back to today.
        if (presenter.selectPoint == -1 || it.weekList.size <= presenter.selectPoint) {
            it.weekList.firstOrNull { week -> week.day2 == it.now_day }?.isSelect = true
        } else {
            it.weekList[presenter.selectPoint].isSelect = true
        }
        if ( it.weekList.none { it.isSelect }&&it.weekList.isNotEmpty()) {
            it.weekList[0].isSelect = true
        }
        // The adapter gets a new list holding the same Week objects, so the isSelect flags set
        // above carry over.
        baseBindingRecyclerViewAdapter.setDatas(it.weekList.toMutableList())
        binding.tvTime.setText(it.weekMonth)
    }

    /**
     * Created once per fragment and reused for every day and reload. Each button's tag holds its
     * lesson, so the click handler receives that lesson as t.
     */
    val mAdapter =
        SimpDataBindingAdapter<WeekSublistBean, LyWeekItemBinding>(R.layout.ly_week_item, { b, t, i, adapter ->
            b.tvTime.setText(t.lessonTime)
            b.tvTimeName.setText(t.lessonApmName)
            b.data = t
            // An empty button name hides the button. The sign button shows the server-supplied
            // label, while the cancel button keeps its layout text.
            if (t.btn_name_cancel == "") {
                b.tvQuxiao.setVisibility(View.GONE)
            } else {
                b.tvQuxiao.setVisibility(View.VISIBLE)
                b.tvQuxiao.setTag(t)
                b.tvQuxiao.setOnClickListener(adapter.onClickListener)
            }

            if (t.btn_name_sign == "") {
                b.tvJieke.setVisibility(View.GONE)
            } else {
                b.tvJieke.setVisibility(View.VISIBLE)
                b.tvJieke.setText(t.btn_name_sign)
                b.tvJieke.setTag(t)
                b.tvJieke.setOnClickListener(adapter.onClickListener)
            }
            // Status badges are chosen by exact match on applyStatusName against the labels for
            // cancelled and finished.
            if (t.applyStatusName == "已取消") {
                b.tvYiquxiao.setVisibility(View.VISIBLE)
            } else {
                b.tvYiquxiao.setVisibility(View.GONE)
            }
            if (t.applyStatusName == "已结课") {
                b.tvYijieke.setVisibility(View.VISIBLE)
            } else {
                b.tvYijieke.setVisibility(View.GONE)
            }

            b.tvCoachId.setVisibility(if (t.coach_realname.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE)
        }).setClickLin { view, t, adapter ->
            val dialog: MessageDialog
            // Both actions first ask for confirmation. On OK the dialog is dismissed, and
            // updateStatus is sent with "cancel" or "sign" plus courseApplyId; its callback toasts
            // and reloads the week. Clicks from any other view are ignored.
            when (view.id) {
                R.id.tvQuxiao -> {
                    dialog = MessageDialog.show(
                        requireActivity() as AppCompatActivity?, "确定取消这节课吗?", "", "确定", "取消"
                    )
                    dialog.setOnOkButtonClickListener(OnDialogButtonClickListener(fun(
                        baseDialog: BaseDialog?,
                        v: View?
                    ): Boolean {
                        baseDialog!!.doDismiss()
                        presenter.updateStatus("cancel", t.courseApplyId) {
                            toast("已取消")
                            presenter.getPage()
                        }
                        return true;
                    }))
                }
                R.id.tvJieke -> {
                    dialog = MessageDialog.show(
                        requireActivity() as AppCompatActivity?, "确定${t.btn_name_sign}吗?", "", "确定", "取消"
                    )
                    dialog.setOnOkButtonClickListener(OnDialogButtonClickListener(fun(
                        baseDialog: BaseDialog?,
                        v: View?
                    ): Boolean {
                        baseDialog!!.doDismiss()
                        presenter.updateStatus("sign", t.courseApplyId) {
                            toast("已结课")
                            presenter.getPage()
                        }
                        return true;
                    }))
                }
                else -> {
                    return@setClickLin
                }
            }

        }


    /**
     * Returns this so the title callback can be set in a chain right after construction.
     */
    fun setTitleMs(function: (String) -> Unit): FgStudentAppList {
        this.setTitle = function
        return this;
    }

    /**
     * The list is emptied first so a day without lessons never shows the previous day's rows. When
     * subTotal is "0", the no-data layout is shown and the method returns before the adapter is
     * attached.
     */
    fun initData(t: Week) {
        mAdapter.setNewData(ArrayList())
        if (t.subTotal == "0") {
            binding.layoutNodata.setVisibility(View.VISIBLE)
            return
        } else {
            binding.layoutNodata.setVisibility(View.GONE)
        }
        binding.listlayout.list.adapter = mAdapter
        binding.listlayout.list.layoutManager = LinearLayoutManager(requireContext())
        mAdapter.setNewData(t.subList)
    }

    /**
     * Reloads the week; presenter.selectPoint is kept, so the previously selected day position is
     * selected again if it still exists.
     */
    override fun reInit() {
        super.reInit()
        presenter.getPage()
    }
}
