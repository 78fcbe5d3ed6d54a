/*
 * Shows one week's lesson slots as a refreshable list. BindView gives the presenter the week type
 * and asks it to load. The presenter calls getSuc with the response, and getSuc builds the row
 * adapter, attaches the refresh listener and fills the list. Each row shows morning and afternoon
 * time grids and one of three buttons chosen by btnName. The add and edit buttons open the editor
 * with the presenter's sourceId, which is only set once a load has succeeded.
 */
package com.h.appointment.coach.fragment

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.lornenex.baselib.mvp.fragment.DataBindingBaseFragment
import com.h.appointment.R
import com.h.appointment.adapter.SimpDataBindingAdapter
import com.h.appointment.bean.CoachLessBean
import com.h.appointment.bean.CoachLessBeanData
import com.h.appointment.bean.SubAm
import com.h.appointment.coach.EditorAddLessActivity
import com.h.appointment.coach.gone
import com.h.appointment.coach.show
import com.h.appointment.databinding.FgNextplanNextBinding
import com.h.appointment.databinding.LyLessItemBinding
import com.h.appointment.databinding.LyLessTimeBinding

/**
 * 列表
 */
class NextPlanItemFragment :
    DataBindingBaseFragment<FgNextplanNextBinding, NextPlanItemFragmentView, NextPlanItemFragmentPresenter>(),
    NextPlanItemFragmentView {

    companion object {
        /**
         * type is kept in the arguments, so a fragment recreated by the system still has it when
         * BindView copies it into the presenter; with no arguments it falls back to "0".
         */
        fun newInstance(string: String) = NextPlanItemFragment().apply {
            arguments = Bundle().apply { putString("type", string) }
        }
    }

    /**
     * Read from the arguments on each access, so it returns "0" when there are no arguments or no
     * "type" key.
     */
    val type: String
        get() = arguments?.getString("type") ?: "0"

    override fun attachLayoutRes(): Int = R.layout.fg_nextplan_next

    override fun createPresenter() {
        presenter = NextPlanItemFragmentPresenter()
    }

    /**
     * The type has to reach the presenter before getPage, because getPage puts it in the request.
     */
    override fun BindView() {
        presenter.type = type
        presenter.getPage()
    }

    /**
     * Runs on every successful load, including refreshes. Each run builds a new adapter and layout
     * manager and sets the refresh listener again.
     */
    override fun getSuc(it: CoachLessBean) {
        val adapter1 = SimpDataBindingAdapter<CoachLessBeanData, LyLessItemBinding>(
            R.layout.ly_less_item,
            { binding, data, positon, adapter ->
                binding.data = data
                // All three buttons start hidden, because rows are reused; the btnName check below
                // shows at most one.
                binding.tvYiquxiao.visibility = View.GONE
                binding.tvAdd.visibility = View.GONE
                binding.tvEdit.visibility = View.GONE
                // When subNullTxt is "无", the row gets the small background; any other value gets
                // the big one.
                if (data.subNullTxt == "无") {
                    binding.tvTimeNameT.visibility = View.GONE
                    binding.tvTimeNameB.visibility = View.GONE
                    binding.layout.setBackgroundResource(R.mipmap.ic_coach_plan_smailbg)
                } else {
                    binding.tvTimeNameT.visibility = View.VISIBLE
                    binding.tvTimeNameB.visibility = View.VISIBLE
                    binding.layout.setBackgroundResource(R.mipmap.ic_student_yuyue_bigbg)
                }
                // The headers are hidden again here and decided from sub below, so only the
                // background from the branch above stays in effect.
                binding.tvTimeNameT.visibility = View.GONE
                binding.tvTimeNameB.visibility = View.GONE
                binding.rvTime1.gone()
                binding.rvTime2.gone()
                data.apply {
                    // When sub is null, both headers and both time grids stay hidden.
                    sub?.let { sub ->
                        sub.apply {
                            // When subAm is empty but not null, the header is hidden while rvTime1
                            // is still shown below, with no items.
                            if (subAm.isNullOrEmpty()) {
                                binding.tvTimeNameT.visibility = View.GONE
                            } else {
                                binding.tvTimeNameT.visibility = View.VISIBLE
                            }
                            if (subPm.isNullOrEmpty()) {
                                binding.tvTimeNameB.visibility = View.GONE
                            } else {
                                binding.tvTimeNameB.visibility = View.VISIBLE
                            }
                            subAm?.let {
                                binding.rvTime1.show()
                                val adapter2 = SimpDataBindingAdapter<SubAm, LyLessTimeBinding>(
                                    R.layout.ly_less_time,
                                    { binding2, data2, positon2, adapter2 ->
                                        binding2.tvTime.setText(data2.lessonTime)
                                    })
                                // Two columns, so 5 morning slots take 3 rows.
                                binding.rvTime1.setLayoutManager(GridLayoutManager(context, 2))
                                binding.rvTime1.setAdapter(adapter2)
                                adapter2.setNewData(it)
                            }
                            subPm?.let {
                                binding.rvTime2.show()
                                // The afternoon list reuses the SubAm item type and the same
                                // two-column layout.
                                val adapter2 = SimpDataBindingAdapter<SubAm, LyLessTimeBinding>(
                                    R.layout.ly_less_time,
                                    { binding2, data2, positon2, adapter2 ->
                                        binding2.tvTime.setText(data2.lessonTime)
                                    })
                                binding.rvTime2.setLayoutManager(GridLayoutManager(context, 2))
                                binding.rvTime2.setAdapter(adapter2)
                                adapter2.setNewData(it)
                            }
                        }

                    }
                    // Any btnName other than these three leaves every button hidden.
                    when (btnName) {
                        "已过期" -> binding.tvYiquxiao.visibility = View.VISIBLE
                        "修改" -> {
                            binding.tvEdit.visibility = View.VISIBLE
                            binding.tvEdit.setTag(data)
                            // The row data is stored as the view tag before the adapter's shared
                            // click listener is attached.
                            binding.tvEdit.setOnClickListener(adapter.onClickListener)
                        }
                        "添加" -> {
                            binding.tvAdd.setTag(data)
                            binding.tvAdd.setOnClickListener(adapter.onClickListener)
                            binding.tvAdd.visibility = View.VISIBLE
                        }
                    }

                }
            })
            .setClickLin { view, data, adapter ->
                when (view.id) {
                    R.id.tvAdd -> {
                        // sourceId comes from the last successful load. context!! throws if the
                        // fragment is detached when the click arrives.
                        EditorAddLessActivity.startAdd(context!!, presenter.sourceId, data.nameTime)
                    }
                    R.id.tvEdit -> {
                        // Edit passes the row's courseLessonId, while add passes nameTime.
                        EditorAddLessActivity.startEdit(context!!, presenter.sourceId, data.courseLessonId)
                    }
                }
            }
        binding.list.sl.apply {
            setEnableLoadMore(false)
            // finishRefresh runs right after the request is sent, so the spinner stops before the
            // response arrives.
            setOnRefreshListener {
                presenter.getPage()
                it.finishRefresh()
            }
        }
        binding.list.list.apply {
            // The list's adapter is replaced on each load, and the refresh handler above is
            // replaced in the same pass.
            layoutManager = LinearLayoutManager(requireContext())
            adapter = adapter1
            adapter1.setNewData(it.listData)
        }
    }

    override fun reInit() {
        super.reInit()
        // This triggers the refresh layout. The listener that calls getPage is only attached
        // inside getSuc, so it is absent before the first successful load.
        binding.list.sl.autoRefresh()
    }
}
