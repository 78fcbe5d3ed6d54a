/*
 * Booking screen where a student picks a user, a coach, and one or more date and slot rows, then
 * submits them once the booking rules are accepted. The presenter loads the page data into
 * setPageData, which builds the user list and calls presenter.findCoach(); coaches come back
 * through setCoachs, and the chosen coach (presenter.selectCoach) supplies the dates and slots for
 * every row in layoutCourses. Each row keeps the chosen ids in the tags of tvRiqi and tvShijian,
 * and submit reads those tags. The isSelect flags on users, coaches and slots are shared state, so
 * changing the user or coach clears them and removes every row.
 */
package com.h.appointment.student.fragment

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.lornenex.baselib.mvp.fragment.DataBindingBaseFragment
import com.lornenex.baselib.mvp.fragment.ReInitEvent
import com.h.appointment.R
import com.h.appointment.Utils
import com.h.appointment.showOptionsPicker
import com.h.appointment.adapter.SimpDataBindingAdapter
import com.h.appointment.bean.ABapplyformBean
import com.h.appointment.bean.CoachData
import com.h.appointment.bean.JIanhuren
import com.h.appointment.bean.LessonBeanItem
import com.h.appointment.bean.LessonDetailData
import com.h.appointment.bean.User
import com.h.appointment.common.activity.Tongyi
import com.h.appointment.common.activity.startTextinfo
import com.h.appointment.databinding.FgStudentYuyueBinding
import com.h.appointment.databinding.LyYuyueCheckCoachitemBinding
import com.h.appointment.databinding.LyYuyueCheckItemBinding
import com.h.appointment.databinding.LyYuyueLessonItemBinding
import events.EventBusHelper
import org.greenrobot.eventbus.Subscribe

class FgStudentYuyue :
    DataBindingBaseFragment<FgStudentYuyueBinding, FgStudentYuyueView, FgStudentYuyuePresenter>(),
    FgStudentYuyueView {
    override fun createPresenter() {
        presenter = FgStudentYuyuePresenter()
    }

    /**
     * Whether the booking rules are accepted; only the tvCheck listener and the Tongyi event
     * change it, and submit refuses to run while it is false.
     */
    var isClick = false

    override fun attachLayoutRes(): Int {
        return R.layout.fg_student_yuyue
    }

    override fun BindView() {
        presenter.getPageData()
        binding.tvCheck.setOnClickListener {
            if (isClick) {
                isClick = false
                binding.imgSelect.setImageResource(R.mipmap.ic_student_check2)
            } else {
                isClick = true
                binding.imgSelect.setImageResource(R.mipmap.ic_student_check3)
            }
        }
        binding.tvClick.setOnClickListener {
            // Opens the presenter's note text, which holds the rules the checkbox refers to.
            context?.startTextinfo(presenter.note)
        }
        binding.tvSubmit.setOnClickListener {
            if (!isClick) {
                toast("请阅读并同意课程预约规则")
                return@setOnClickListener
            }
            // Rows whose date or slot tag is null are skipped, so the values come out comma-joined
            // in top-to-bottom order. For example, rows tagged 5/50 and 7/70 give "5,7" and
            // "50,70". With no complete row, empty strings are submitted.
            var riqi = ""
            var shijian = ""
            binding.layoutCourses.run {
                // With no rows the range 0..-1 is empty and the loop does not run.
                for (index in 0..childCount - 1) {
                    val child = binding.layoutCourses.getChildAt(index)
                    val tvRiqi = child.findViewById<View>(R.id.tvRiqi)
                    val tvShijian = child.findViewById<View>(R.id.tvShijian)
                    if (tvRiqi.tag != null && tvShijian.tag != null) {
                        if (riqi == "") {
                            riqi = tvRiqi.tag.toString()
                            shijian = tvShijian.tag.toString()
                        } else {
                            riqi += "," + tvRiqi.tag.toString()
                            shijian += "," + tvShijian.tag.toString()
                        }
                    }
                }
            }
            presenter.submit(riqi, shijian)
        }
    }

    fun initAddTimeView() {
        // The add button reuses addTimeView, so each tap adds one row for the currently selected
        // coach.
        binding.tvAddIteml.setOnClickListener {
            addTimeView()
        }
    }

    fun addTimeView() {
        // Rows draw on the selected coach's lessons, so nothing is added before a coach is chosen.
        if (presenter.selectCoach == null) {
            return
        }
        val list = getSelectRiqi(this)
        if (list.isNullOrEmpty()) {
            // A coach without lessons gets at most one blank row with no listeners; its null tags
            // keep it out of submit.
            if (binding.layoutCourses.childCount == 0) {
                val inflate = LyYuyueLessonItemBinding.inflate(
                    layoutInflater,
                    binding.layoutCourses,
                    false
                )
                binding.layoutCourses.addView(inflate.root)
            }
            return
        }
        val inflate = LyYuyueLessonItemBinding.inflate(
            layoutInflater,
            binding.layoutCourses,
            false
        )
        // The number is taken before insertion, so with two rows present the new row is titled
        // with 3.
        inflate.tvName.text =
            "预约课程" + Utils.int2chineseNum(binding.layoutCourses.childCount + 1)
        val item = getSelectRiqi(this)!![0]
        val selectLessonDetailData = getSelectShijian(item)?.getOrNull(0)
        // Only the first row is prefilled with the first date and its first slot; later rows stay
        // empty until a date is picked.
        if (binding.layoutCourses.childCount == 0) {
            selectLessonDetailData?.isSelect=true

            inflate.tvRiqi.text = item.lessonTime
            inflate.tvRiqi.tag = item.courseLessonId
            inflate.tvShijian.text = selectLessonDetailData?.lessonTime
            inflate.tvShijian.tag = selectLessonDetailData?.courseLessonDetailId
            inflate.tvShijian.setOnClickListener {
                showOptionsPicker(requireContext(), getSelectShijian(item) ?: emptyList()) { select, pos ->
                    select.isSelect = true
                    inflate.tvShijian.text = select.lessonTime
                    inflate.tvShijian.tag = select.courseLessonDetailId
                }
            }
        }
        inflate.tvRiqi.setOnClickListener {
            // The date list is fetched again at click time, so it reflects the coach selected
            // then.
            val list = getSelectRiqi(this)
            showOptionsPicker(requireContext(), list ?: emptyList()) { select, pos ->
                for (l in list!!) {
                    for (l2 in l.lessonDetailData ?: emptyList()) {
                        l2.isSelect = false
                    }
                }
                inflate.tvRiqi.tag = select.courseLessonId
                setTime(inflate, this, select)
            }
        }
        inflate.imgDel.setOnClickListener {
            // Only the slot captured when the row was built is unmarked before the row is removed.
            selectLessonDetailData?.isSelect = false
            binding.layoutCourses.removeView(inflate.root)
        }
        // Inserted at index 0, so the newest row appears at the top and is read first on submit.
        binding.layoutCourses.addView(inflate.root, 0)
    }

    /**
     * Never returns null: a missing coach or empty lessonData both yield an empty list.
     */
    private fun getSelectRiqi(yuyue: FgStudentYuyue): List<LessonBeanItem>? {
        if (yuyue.presenter.selectCoach != null && !yuyue.presenter.selectCoach!!.lessonData.isNullOrEmpty()) {
            return yuyue.presenter.selectCoach!!.lessonData!!
        } else {
            return emptyList()
        }
    }

    private fun getSelectShijian(item: LessonBeanItem): List<LessonDetailData>? {
        return item.lessonDetailData

    }

    /**
     * Re-points the row at the chosen date; the slot picker installed here offers that date's
     * slots.
     */
    private fun setTime(
        binding: LyYuyueLessonItemBinding,
        yuyue: FgStudentYuyue,
        item: LessonBeanItem
    ) {
        binding.tvRiqi.text = item.lessonTime
        // The slot text and tag are cleared. Until a new slot is chosen the row is skipped on
        // submit.
        binding.tvShijian.text = ""
        binding.tvShijian.tag = null
        binding.tvShijian.setOnClickListener {
            showOptionsPicker(yuyue.requireContext(), item.lessonDetailData) { select, pos ->
                select.isSelect = true
                binding.tvShijian.text = select.lessonTime
                binding.tvShijian.tag = select.courseLessonDetailId
            }
        }
    }

    @Subscribe
    fun tongyi(tongyi: Tongyi) {
        // Toggle the agreement checkbox only when it differs from the received state
        if (tongyi.isTrue xor isClick) {
            // Going through performClick keeps the icon and isClick in step via the tvCheck
            // listener.
            binding.tvCheck.performClick()
        }
    }

    override fun setCoachs(coachs: List<CoachData>) {
        initCoachList(coachs)
    }

    /**
     * The first coach becomes the default selection, and every slot flag of every coach is reset,
     * so a reload starts with no slot marked.
     */
    fun initCoachList(coachs: List<CoachData>) {
        if (coachs.isNotEmpty()) {
            val data = coachs[0]
            data.isSelect = true
            presenter.selectCoach = data
        }
        coachs.forEach {
            if (!it.lessonData.isNullOrEmpty()) {
                it.lessonData!!.forEach {
                    if (!it.lessonDetailData.isNullOrEmpty()) {
                        it.lessonDetailData!!.forEach {
                            it.isSelect = false
                        }
                    }
                }
            }
        }
        val adapter = SimpDataBindingAdapter<CoachData, LyYuyueCheckCoachitemBinding>(
            R.layout.ly_yuyue_check_coachitem
        ) { binding, data, position, adapter ->
            binding.data = data
            binding.imgIsSelect.visibility = if (data.isSelect) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }.setClickLin { view, data, adapter ->
            adapter.data.forEach {
                it.isSelect = false
            }
            data.isSelect = !data.isSelect
            adapter.notifyDataSetChanged()
            if (data.isSelect) {
                // Switching coach drops every row and unmarks the previous coach's slots, then
                // rebuilds one row for the new coach.
                binding.layoutCourses.removeAllViews()
                if (presenter.selectCoach != null) {
                    presenter.selectCoach!!.isSelect = false
                    val lessonData = presenter.selectCoach!!.lessonData
                    if (lessonData != null && lessonData.isNotEmpty()) {
                        lessonData!!.forEach {
                            val lessonDetailData = it.lessonDetailData
                            if (lessonDetailData != null && lessonDetailData.isNotEmpty()) {
                                lessonDetailData!!.forEach {
                                    it.isSelect = false
                                }
                            }
                        }
                    }
                }
                presenter.selectCoach = data
                data.isSelect = true
                addTimeView()
            }
        }
        binding.rvList2.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvList2.adapter = adapter
        adapter.setNewData(coachs)
        // The listener is set here because rows cannot be added until a coach list exists.
        initAddTimeView()
        // Adds the initial row, prefilled when the default coach has lessons.
        addTimeView()
    }

    override fun setPageData(it: ABapplyformBean) {
        // The flag arrives as a string; only "1" selects the layout with the parent block.
        if (it.isShowParent == "1") {
            initShowParentView(it)
        } else
            initNotShowParentView(it)
    }

    fun initShowParentView(it: ABapplyformBean) {
        binding.layoutNotShowParent.visibility = View.GONE
        binding.layoutShowParent.visibility = View.VISIBLE
        // The parent record is both shown and stored in the presenter for later use.
        binding.jianhuren = it.parent
        presenter.selectJIanhuren = it.parent
        // Without users the list is not built and findCoach is not called, so no coach list
        // appears.
        if (it.user.isNullOrEmpty()) {
            return
        }
        presenter.users.clear()
        presenter.users.addAll(it.user)
        // The first user is selected by default before the list is drawn.
        presenter.users[0].isSelect = true
        val adapter = SimpDataBindingAdapter<User, LyYuyueCheckItemBinding>(
            R.layout.ly_yuyue_check_item
        ) { binding, data, position, adapter ->
            binding.imgSelect.setImageResource(
                if (data.isSelect) {
                    R.mipmap.ic_student_check
                } else {
                    R.mipmap.ic_student_check2
                }
            )
            binding.data = data
        }
             .setClickLin { view, data, adapter ->
                 if (data.isSelect) {
                     // Tapping the already-selected user does nothing, so existing rows survive.
                     return@setClickLin
                 }
                 // Every user's coaches and their slots are unmarked, because coach and slot flags
                 // from the previous user would otherwise stay set.
                 adapter.data.forEach {
                     it.isSelect = false
                     if (!it.coachData.isNullOrEmpty()) {
                         it.coachData!!.forEach {
                             it.isSelect = false
                             if (!it.lessonData.isNullOrEmpty()) {
                                 it.lessonData!!.forEach {
                                     if (!it.lessonDetailData.isNullOrEmpty()) {
                                         it.lessonDetailData!!.forEach {
                                             it.isSelect = false
                                         }
                                     }
                                 }
                             }
                         }
                     }
                 }
                 binding.layoutCourses.removeAllViews()
                 data.isSelect = true
                 adapter.notifyDataSetChanged()
                 // Coaches are requested again after the user selection changes.
                 presenter.findCoach()
             }
        binding.rvList1.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvList1.adapter = adapter
        adapter.setNewData(it.user)
        presenter.findCoach()
    }

    fun initNotShowParentView(it: ABapplyformBean) {
        binding.layoutNotShowParent.visibility = View.VISIBLE
        binding.layoutShowParent.visibility = View.GONE
        if (it.user.isNotEmpty()) {
            presenter.users.clear()
            presenter.users.addAll(it.user)
            // With no parent block, the first user's realname and uid fill the jianhuren binding,
            // and that user is marked selected.
            presenter.users[0].run {
                binding.jianhuren = JIanhuren(
                    realname,
                    uid
                )
                isSelect = true
            }
        }

        // Runs even when the user list is empty, unlike the parent layout.
        presenter.findCoach()
    }

    override fun postSuc() {
        // After a successful submit the rows are cleared and the page reloads. ReInitEvent is then
        // posted on the default EventBus for any subscriber.
        binding.layoutCourses.removeAllViews()
        presenter.getPageData()
        EventBusHelper.getDefault().post(ReInitEvent())
    }
}
