/*
 * Shows a paged list of sale records with order and amount totals, filtered by year, month and a
 * typed name. The rows live in mData, and the paging and filter values live in
 * FgStatisticsItemOnePresenter. Refresh, load-more and the search button each set those values and
 * then call presenter.seach. The response comes back through setPage, which appends rows, fills
 * the totals and wires the year and month pickers.
 */
package com.h.appointment.common.fragment

import android.support.v7.widget.LinearLayoutManager
import com.lornenex.baselib.mvp.fragment.DataBindingBaseFragment
import com.h.appointment.R
import com.h.appointment.adapter.SimpDataBindingAdapter
import com.h.appointment.bean.SaleCountDetail
import com.h.appointment.bean.SaleTongjibean
import com.h.appointment.databinding.FgStatisticsItemOneBinding
import com.h.appointment.databinding.LyStatisticsOneItemBinding
import com.h.appointment.setColor
import com.h.appointment.showOptionsPicker

class FgStatisticsItemOneFragment :DataBindingBaseFragment<FgStatisticsItemOneBinding, FgStatisticsItemOneView, FgStatisticsItemOnePresenter>(), FgStatisticsItemOneView {
    override fun BindView() {
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        // mData is handed to the adapter here and afterwards only changed in place, with a notify
        // call after each change.
        adapter.setNewData(mData)
        // pull to refresh: reload from the first page
        binding.sl.setOnRefreshListener {
            it.finishRefresh()
            // Page reset and clear come before seach, so the page-1 rows appended in setPage do
            // not land after the old rows.
            presenter.page = 1
            mData.clear()
            adapter.notifyDataSetChanged()
            presenter.seach()
        }
        // load more: request the next page
        binding.sl.setOnLoadMoreListener {
            it.finishLoadMore()
            // Nothing is cleared here, because setPage appends this page's rows after the rows
            // already in mData.
            presenter.page++
            presenter.seach()
        }
        presenter.seach()
        binding.tvSeach.setOnClickListener {
            // The same field text also goes out as realname, because the presenter reads
            // seachText, which also comes from tvXueyuan.
            presenter.search_uid = binding.tvXueyuan.text.toString()
            presenter.page = 1
            mData.clear()
            adapter.notifyDataSetChanged()
            presenter.seach()
        }
    }

    val mData: MutableList<SaleCountDetail> = ArrayList()

    /**
     * Binds one SaleCountDetail per row; amount and hours pass their own value to setColor.
     */
    val adapter = SimpDataBindingAdapter<SaleCountDetail, LyStatisticsOneItemBinding>(R.layout.ly_statistics_one_item){
        binding, data ,position,adapter->
        binding.tvBianhao.setText("编号:"+data!!.courseBuyId)
        binding.tvJine.text=("金额:"+data!!.menuPrice).setColor(requireContext(),data!!.menuPrice)
        binding.tvkeshi.text=("课时:"+data!!.menuHour).setColor(requireContext(),data!!.menuHour)
        binding.tvXueyuan.setText("学员:"+data!!.realname)
        binding.tvDingdanBianhao.setText("订单编号:"+data!!.orderNumber)
        binding.tvXiaoshoushijian.setText("销售时间:"+data!!.addTime)
    }

    override fun attachLayoutRes(): Int =R.layout.fg_statistics_item_one

    override val seachText: String
        get() = binding.tvXueyuan.text.toString()

    override fun createPresenter() {
        presenter= FgStatisticsItemOnePresenter()
    }

    /**
     * On every response, countResult fills the totals and countDetail is appended, and any year or
     * month list replaces that picker's click listener.
     */
    override fun setPage(it: SaleTongjibean) {
        it.countResult?.let {
            binding.tvDingdan.text=("订单:"+it!!.countOrder).setColor(requireContext(),it!!.countOrder)
            binding.tvJine.text=("金额:"+it!!.countMoney).setColor(requireContext(),it!!.countMoney)
        }
        it.countDetail?.let {
            mData.addAll(it)
            adapter.notifyDataSetChanged()
        }
        // A pick only stores keyValue in the presenter and shows keyName; nothing reloads until
        // the next refresh or search.
        it.searchYear?.let { years ->
            binding.tvShi1.setOnClickListener {
                showOptionsPicker(requireContext(),years){select,pos->
                    presenter.search_year=select.keyValue
                    binding.tvShi1.text=select.keyName
                }
            }
        }
        it.searchMonth?.let { months ->
            binding.tvShi2.setOnClickListener {
                showOptionsPicker(requireContext(),months){select,pos->
                    presenter.search_month=select.keyValue
                    binding.tvShi2.text=select.keyName
                }
            }
        }
    }
}
