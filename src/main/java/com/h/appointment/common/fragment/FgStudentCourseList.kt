/*
 * Shows a paged list of course applications that can be filtered by a status picker and by a typed
 * name, and lets each row be cancelled or signed after a confirm dialog. The fragment passes
 * filter and paging input to FgStudentCourseListPresenter, which fetches a page and calls setData
 * back. setData fills datas, stores the row mode in type and the status options in selects, then
 * refreshes mAdapter. Status changes go through updateStatus, and on success the list reloads from
 * page one.
 */
package com.h.appointment.common.fragment

import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.inputmethod.EditorInfo
import com.lornenex.baselib.mvp.fragment.DataBindingBaseFragment
import com.h.appointment.getBLbg
import com.h.appointment.R
import com.h.appointment.adapter.SimpDataBindingAdapter
import com.h.appointment.bean.CourseApplyBean
import com.h.appointment.bean.CourseApplyList
import com.h.appointment.bean.Selectbean
import com.h.appointment.coach.gone
import com.h.appointment.coach.show
import com.h.appointment.databinding.FgStudentScoureListBinding
import com.h.appointment.databinding.LyStudentCourseItemBinding
import com.h.appointment.dp2px
import com.h.appointment.showOptionsPicker
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.v3.MessageDialog

public class FgStudentCourseList :
    DataBindingBaseFragment<FgStudentScoureListBinding, FgStudentCourseListView, FgStudentCourseListPresenter>(),
    FgStudentCourseListView {

    /**
     * Row mode taken from the latest response. The row binder reads it at bind time, so "2" and
     * "3" change which button bar and which name label each row shows.
     */
    var type = ""
    override fun BindView() {

        binding.listlayout.list.let {
            mAdapter.setNewData(datas)
            it.adapter = mAdapter
            it.layoutManager = LinearLayoutManager(requireContext())
        }
        binding.tvSeachStatus.setOnClickListener {

            // selects stays null until the first response arrives, so a tap before then opens no
            // picker.
            selects?.let {
                // The picker gives back an index. Its keyValue goes to the presenter, which
                // reloads from page one, and its keyName becomes the label.
                showOptionsPicker(requireContext(), it) { data, i ->
                    presenter.selectType(
                        it[i].keyValue
                    )
                    binding.tvSeachStatus.text = it[i].keyName
                }
            }

        }
        binding.listlayout.sl?.let {
            it.setOnRefreshListener {
                // Pull to refresh restarts at page one. Load more asks for the presenter's current
                // page, which only advances after a successful load.
                presenter.getData(true)
                it.finishRefresh()
            }
            it.setOnLoadMoreListener {
                presenter.getData(false)
                it.finishLoadMore()
            }
        }
        binding.imgSeach.setOnClickListener {
            toSeach()
        }
        binding.etSeachName.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) { //搜索
                toSeach()
            }
            // Returning true consumes every editor action, not only search.
            return@setOnEditorActionListener true
        }
        // An empty status filter starts the first load at page one.
        presenter.selectType("")
    }

    fun toSeach() {
        // An empty field returns early, so clearing the text keeps the previous coachName in the
        // next request.
        if (binding.etSeachName.text.toString() == "") {
            return
        }
        presenter.coachName = binding.etSeachName.text.toString()
        presenter.getData(true)
    }

    override fun attachLayoutRes(): Int = R.layout.fg_student_scoure_list

    override fun createPresenter() {
        presenter = FgStudentCourseListPresenter()
    }

    var selects: List<Selectbean>? = null
    public var setTitle: (title: String) -> Unit = {}
    /**
     * Returns this so it can be chained after construction. Each response's pageTitle is passed to
     * the callback.
     */
    public fun setTitleMs(setTitle: (title: String) -> Unit): FgStudentCourseList {
        this.setTitle = setTitle
        return this
    }

    override fun setData(isReLoad: Boolean, bean: CourseApplyList?) {
        // a failed request delivers no data
        if (bean == null) return
        setTitle(bean.pageTitle)
        // A reload replaces the list; otherwise the new page is appended to the rows already
        // shown.
        if (isReLoad) {
            datas.clear()
        }
        // type is assigned before notifyDataSetChanged so rebound rows see the new mode.
        type = bean.user_type
        selects = bean.status_data
        bean.listData?.let { datas.addAll(it) }
        mAdapter.notifyDataSetChanged()
    }

    val mAdapter = SimpDataBindingAdapter<CourseApplyBean, LyStudentCourseItemBinding>(
        R.layout.ly_student_course_item
    ) { mBingding: LyStudentCourseItemBinding, data: CourseApplyBean, pos: Int, adapter: SimpDataBindingAdapter<CourseApplyBean, LyStudentCourseItemBinding> ->
        mBingding.data = data
        // Grey stays as the default for any status name not matched below.
        var c = context.getColor(R.color.appintment_999999)
        when (data.applyStatusName) {
            "待处理" -> c = context.getColor(R.color.appintment_FF0000)
            "预约成功" -> c = context.getColor(R.color.appintment_FF0000)
            "已结课" -> c = context.getColor(R.color.appintment_287EFF)
            "已取消" -> c = context.getColor(R.color.appintment_999999)
        }

        // The same color is used for the status border here and for its text below.
        mBingding.tvStutas.background =
            getBLbg().setStrokeColor(c).setStrokeWidth(context!!.dp2px(5.0f))
                .setCornersRadius(context!!.dp2px(5.5f))
                .build()
        mBingding.tvStutas.setTextColor(c)
        mBingding.tvStutas.isClickable = true
        // Each branch sets both bars, so a recycled row never keeps the visibility from its
        // previous item.
        if (type == "3") {
            mBingding.layoutBts.visibility = View.GONE
            mBingding.layoutRbts.visibility = View.VISIBLE
        } else {
            mBingding.layoutBts.visibility = View.VISIBLE
            mBingding.layoutRbts.visibility = View.GONE
        }

        if (type == "2") mBingding.tvCoach.text = "课管:" + data.sale_realname else mBingding.tvCoach.text =
            "教练:" + data.coachRealname

        // An empty button name hides both copies of the button. Otherwise each copy gets the row's
        // data as its tag, so the shared click listener knows which application was tapped.
        if (data.btnNameCancel == "") {
            mBingding.tvQuxiao.visibility = View.GONE
            mBingding.tvQuxiao2.visibility = View.GONE
        } else {
            mBingding.tvQuxiao2.visibility = View.VISIBLE
            mBingding.tvQuxiao.visibility = View.VISIBLE
            mBingding.tvQuxiao.tag = data
            mBingding.tvQuxiao.setOnClickListener(adapter.onClickListener)
            mBingding.tvQuxiao2.tag = data
            mBingding.tvQuxiao2.setOnClickListener(adapter.onClickListener)
        }
        if (data.btnNameSign == "") {
            mBingding.tvJieke.visibility = View.GONE
            mBingding.tvJieke2.visibility = View.GONE
        } else {
            mBingding.tvJieke2.visibility = View.VISIBLE
            mBingding.tvJieke.visibility = View.VISIBLE
            mBingding.tvJieke.text = data.btnNameSign
            mBingding.tvJieke2.text = data.btnNameSign
            mBingding.tvJieke.tag = data
            mBingding.tvJieke.setOnClickListener(adapter.onClickListener)
            mBingding.tvJieke2.tag = data
            mBingding.tvJieke2.setOnClickListener(adapter.onClickListener)
        }

        if (data.applyStatusName == "已取消") {
            mBingding.tvYiquxiao.visibility = View.VISIBLE
        } else {
            mBingding.tvYiquxiao.visibility = View.GONE
        }
        if (data.applyStatusName == "已结课") {
            mBingding.tvYijieke.visibility = View.VISIBLE
        } else {
            mBingding.tvYijieke.visibility = View.GONE
        }

        // This overrides the choice above. For type "2" layoutBts was shown and is now hidden, and
        // layoutRbts was already hidden, so neither bar shows. For "3" only layoutRbts stays
        // visible.
        if (type == "2" || type == "3") {
            mBingding.layoutBts.gone()
        } else {
            mBingding.layoutBts.show()
        }
    }.setClickLin { view, data, adapter ->

        when (view.id) {
            // On OK this sends "cancel" with the row's courseApplyId. The toast and the reload
            // from page one run only in the success callback.
            R.id.tvQuxiao, R.id.tvQuxiao2 -> {
                MessageDialog.show(
                    requireActivity() as AppCompatActivity,
                    "确定取消这节课吗?", "", "确定", "取消"
                ).setOnOkButtonClickListener(OnDialogButtonClickListener { baseDialog, v ->
                    baseDialog.doDismiss()
                    presenter.updateStatus("cancel", data.courseApplyId) {
                        toast("已取消")
                        presenter.getData(true)
                    }
                    return@OnDialogButtonClickListener true
                })
            }
            // The dialog text is built from the row's btnNameSign, and the request sends "sign"
            // for this row.
            R.id.tvJieke, R.id.tvJieke2 -> {
                MessageDialog.show(
                    requireActivity() as AppCompatActivity,
                    "确定" + data.btnNameSign + "吗?", "", "确定", "取消"
                ).setOnOkButtonClickListener(OnDialogButtonClickListener { baseDialog, v ->
                    baseDialog.doDismiss()
                    presenter.updateStatus("sign", data.courseApplyId) {
                        toast("已结课")
                        presenter.getData(true)
                    }
                    return@OnDialogButtonClickListener true
                })
            }
        }

    }

    /**
     * This is the same list handed to mAdapter in BindView, so setData changes it in place and
     * then notifies the adapter.
     */
    val datas = mutableListOf<CourseApplyBean>()
}
