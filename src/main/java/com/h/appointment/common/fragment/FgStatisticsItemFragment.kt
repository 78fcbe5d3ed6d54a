/*
 * Shows one page of lesson-count statistics: a summary text, a paged list of rows with a name and
 * a lesson count, and year and month pickers. BindView labels the search field by type, binds the
 * adapter to mStudent, enables load-more only, and fires the first search. The presenter reads
 * getSeachText and delivers each result to setPage, which appends rows and installs the pickers.
 * Picking a value only stores a filter in the presenter; the search button reloads from page 1.
 */
package com.h.appointment.common.fragment

import android.support.v7.widget.LinearLayoutManager
import com.lornenex.baselib.mvp.fragment.DataBindingBaseFragment
import com.h.appointment.R
import com.h.appointment.adapter.SimpDataBindingAdapter
import com.h.appointment.bean.CountDetail
import com.h.appointment.bean.SaleStatisticsBean
import com.h.appointment.databinding.FgStatisticsItemTowBinding
import com.h.appointment.databinding.LyStatisticsDetailItemBinding
import com.h.appointment.showOptionsPicker

class FgStatisticsItemFragment : DataBindingBaseFragment<FgStatisticsItemTowBinding, FgStatisticsItemFragmentView, FgStatisticsItemFragmentPresenter>(),
    FgStatisticsItemFragmentView {


    /**
     * Set through setType before BindView runs; changes made later do not relabel the view.
     */
    var mType = "1";

    override fun createPresenter() {
        presenter = FgStatisticsItemFragmentPresenter()
    }

    override fun attachLayoutRes(): Int = R.layout.fg_statistics_item_tow


    /**
     * Returns this so the call can be chained onto the constructor.
     */
    fun setType(type: String): FgStatisticsItemFragment {
        mType = type
        return this
    }

    /**
     * Rows from every loaded page accumulate here until a search click clears the list.
     */
    val mStudent = mutableListOf<CountDetail>()

    val adapter = SimpDataBindingAdapter<CountDetail, LyStatisticsDetailItemBinding>(R.layout.ly_statistics_detail_item, { binding, data, position, itemAdapter ->
        binding.Tvname.setText(data.realname)
        binding.TvTime.setText(data.countLesson)
    })


    override fun BindView() {
        if (mType == '1'.toString()) {
            binding.tvSeachXueyuan.setText("按教练统计:")
            binding.tvXueyuan.hint = "按教练统计"
        }

        adapter.setNewData(mStudent)
        binding.tvShujv.list.layoutManager = LinearLayoutManager(requireContext())
        binding.tvShujv.list.adapter = adapter


        // Refresh is disabled; a new query goes through the search button, which also resets page
        // to 1.
        binding.tvShujv.sl.setEnableRefresh(false)
        // load more: fetch the next page
        binding.tvShujv.sl.setOnLoadMoreListener { refreshlayout ->
            presenter.page = presenter.page + 1
            // finishLoadMore runs right after seach() returns, not from setPage.
            presenter.seach()
            refreshlayout.finishLoadMore()
        };

        // Clearing before page 1 makes the new results replace the old rows instead of being
        // appended to them.
        binding.tvSeach.setOnClickListener { v ->
            mStudent.clear()
            adapter.notifyDataSetChanged()
            presenter.page = 1
            presenter.seach()
        }

        presenter.seach()

    }

    override fun getSeachText(): String = binding.tvXueyuan.getText().toString()


    /**
     * Joins countResult into lines of keyName, four spaces, then keyValue: entries (A, 3) and (B,
     * 5) give two lines, "A    3" then "B    5". A null or empty countResult leaves the previous
     * summary in place.
     */
    override fun setPage(it: SaleStatisticsBean) {
        var jie = ""
        val countResult = it.countResult
        if (!countResult.isNullOrEmpty()) {
            countResult.forEach {
                if (jie == "") {
                    jie = it.keyName + "    " + it.keyValue
                } else {
                    jie += "\n" + it.keyName + "    " + it.keyValue
                }
            }
            binding.tvJieguo.setText(jie)
        }
        if (!it.countDetail.isNullOrEmpty()) {
            mStudent.addAll(it.countDetail)
            adapter.notifyDataSetChanged()
        }

        val searchYear = it.searchYear
        // The picker listeners are attached only when the response carries options; choosing one
        // sets the presenter filter and the label but starts no search.
        if (searchYear != null) {
            binding.tvShi1.setOnClickListener {
                showOptionsPicker(requireContext(), searchYear) { jsonBean, i ->
                    presenter.search_year = jsonBean.keyValue
                    binding.tvShi1.setText(jsonBean.keyName)
                }
            }
        }

        val searchMonth = it.searchMonth
        if (searchMonth != null) {
            binding.tvShi2.setOnClickListener {
                showOptionsPicker(requireContext(), searchMonth) { jsonBean, i ->
                        presenter.search_month = jsonBean.keyValue
                        binding.tvShi2.setText(jsonBean.keyName)
                    }
            }
        }
    }
}
