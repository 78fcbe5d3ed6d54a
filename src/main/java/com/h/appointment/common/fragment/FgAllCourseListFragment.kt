/*
 * Shows the signed-in user's purchased courses as a paged list with pull-to-refresh and load-more.
 * The presenter fetches one page per call and hands it back through setData, which appends to
 * mDatas, the list the adapter is bound to. Refresh clears mDatas and resets the page to 1 before
 * fetching, while load-more bumps the page and fetches. Row buttons open the add-lesson or
 * change-coach dialog, whose reLoad triggers a refresh, and any other clicked view opens the
 * detail screen.
 */
package com.h.appointment.common.fragment

import android.support.v7.widget.LinearLayoutManager
import com.lornenex.baselib.mvp.fragment.DataBindingBaseFragment
import com.h.appointment.R
import com.h.appointment.adapter.SimpDataBindingAdapter
import com.h.appointment.bean.AllCourseListbean
import com.h.appointment.coach.gone
import com.h.appointment.coach.show
import com.h.appointment.common.activity.startUserDetail
import com.h.appointment.databinding.LayoutListBinding
import com.h.appointment.databinding.LyStudentCourseItemAllImportBinding
import com.h.appointment.dp2px
import com.h.appointment.getBLbg
import com.h.appointment.sale.dialog.HuanJiaoLianDialog
import com.h.appointment.sale.dialog.ZengKeDialog
import com.zentazo.base.ui.BaseFragmentDialog

class FgAllCourseListFragment : DataBindingBaseFragment<LayoutListBinding, FgAllCourseListFragmentView, FgAllCourseListFragmentPresenter>(), FgAllCourseListFragmentView {
    /**
     * Backing list shared with the adapter; each change here is followed by notifyDataSetChanged.
     */
    val mDatas = mutableListOf<AllCourseListbean>()
    val adapter = SimpDataBindingAdapter<AllCourseListbean, LyStudentCourseItemAllImportBinding>(R.layout.ly_student_course_item_all_import) { dBinding, data, position, db ->
        dBinding.data = data
        // Cleared first because rows are recycled; otherwise a previous row's name would remain
        // when both names are empty.
        dBinding.tvCoach.text = ""
        if (!data.coach_realname.isNullOrEmpty())
            dBinding.tvCoach.text = "教练:${data.coach_realname}"
        // Checked after the coach name, so when both are set the sale name wins.
        if (!data.saleRealname.isNullOrEmpty())
            dBinding.tvCoach.text = "课管:${data.saleRealname}"
        dBinding.tvTime.text = "剩余：${data.menuHourNotused}课时     已结：${data.menuHourUsed}课时"
        // Grey by default; only validityStatusValue "1" turns the status red, so any other value,
        // including null, stays grey.
        var statusColor = context.getColor(R.color.appintment_999999)
        if (data.validityStatusValue == "1") {
            statusColor = context.getColor(R.color.appintment_FF0000)
        } else if (data.validityStatusValue == "0") {
            statusColor = context.getColor(R.color.appintment_999999)
        }
        dBinding.tvStutas.setTextColor(statusColor)
        // The status background is an outline in the same colour as the text.
        dBinding.tvStutas.background = getBLbg().setStrokeColor(statusColor).setStrokeWidth(context!!.dp2px(5f)).setCornersRadius(context!!.dp2px(5.5f)).build()
        if (data.is_show_add_lesson_btn == "1") {
            dBinding.tvZengke.show()
            // The row's bean is stored as the tag so the shared click handler knows which course
            // to act on.
            dBinding.tvZengke.tag = data
            dBinding.tvZengke.setOnClickListener(db.onClickListener)
        } else {
            dBinding.tvZengke.gone()
        }
        if (data.is_show_change_coach_btn == "1") {
            dBinding.tvGengHuan.show()
            dBinding.tvGengHuan.tag = data
            dBinding.tvGengHuan.setOnClickListener(db.onClickListener)
        } else {
            dBinding.tvGengHuan.gone()
        }

        // The extra-lessons label shows only when menu_hour_add is non-empty.
        if(!data.menu_hour_add.isNullOrEmpty()){
            dBinding.tvZengkeadd.show()
            dBinding.tvZengkeadd.text = data.menu_hour_add
        }else{
            dBinding.tvZengkeadd.gone()
        }
    }.setClickLin { v, tag, adapter ->
        val dialog: BaseFragmentDialog<*>?
        if (v.id == R.id.tvZengke) {
            dialog = ZengKeDialog().setDataed(tag)
            // After the dialog reports a change, autoRefresh reruns the refresh listener,
            // reloading from page 1.
            dialog.reLoad = {
                binding.sl.autoRefresh()
            }
        } else if (v.id == R.id.tvGengHuan) {
            dialog = HuanJiaoLianDialog().setDataed(tag)
            dialog.reLoad = {
                binding.sl.autoRefresh()
            }
        } else {
            // Any other clicked view opens the detail screen, passing the row's courseBuyId as the
            // id.
            context?.startUserDetail(tag.courseBuyId)
            // Returns early so no dialog is shown on this path.
            return@setClickLin
        }
        dialog.show(fragmentManager, "")

    }

    override fun BindView() {
        // Binds the adapter to mDatas itself, so later changes to that list appear after a notify.
        adapter.setNewData(mDatas);
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        binding.sl.setOnRefreshListener {
            // Cleared and notified before the request so the page-1 result fills an empty list
            // instead of being appended to stale rows.
            mDatas.clear()
            adapter.notifyDataSetChanged()
            presenter.page = 1
            presenter.getPage()
            it.finishRefresh()
        }
        binding.sl.setOnLoadMoreListener {
            // Advances the page before fetching; setData appends the next page to the current
            // rows.
            presenter.page++
            presenter.getPage()
            it.finishLoadMore()
        }
        // Initial load, using the presenter's starting page of 1.
        presenter.getPage()
    }

    override fun attachLayoutRes(): Int {
        return R.layout.layout_list
    }

    override fun createPresenter() {
        presenter = FgAllCourseListFragmentPresenter()
    }

    override fun setData(it: List<AllCourseListbean>) {
        // Appends rather than replaces; clearing is left to the refresh listener.
        mDatas.addAll(it)
        adapter.notifyDataSetChanged()
    }
}
