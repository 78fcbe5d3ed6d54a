/*
 * Shows a pull-to-refresh, paged list of sign-up entries that can be filtered by city, time and
 * level, and opens each entry's detail screen. BindView wires the refresh, load-more, filter and
 * click listeners, then asks the presenter for page 1. The presenter keeps the filters, page
 * number and accumulated list, and it calls updateList after each load. The fragment tracks
 * hasMore and loadedCount to decide when paging stops.
 */
package com.mivilia.zhuanti.newsignup

import android.content.Intent
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import com.lornenex.baselib.mvp.fragment.DataBindingBaseFragment
import com.mivilia.R
import com.mivilia.databinding.FragmentSignupListBinding
import com.mivilia.databinding.LySelectGridBinding
import com.mivilia.databinding.LySelectGridViewBinding
import com.mivilia.focuslink.FocusLink
import com.mivilia.math.MathcenterDetailActivity
import com.mivilia.sumeractivity.SumerDetailActivity
import com.mivilia.zhuanti.BaoMingSearchActivity
import com.h.appointment.adapter.SimpDataBindingAdapter
import com.h.appointment.bean.Selectbean
import com.h.appointment.coach.gone
import com.kongzue.dialog.v3.CustomDialog
import com.scwang.smartrefresh.layout.header.ClassicsHeader

class SignupListFragment :
    DataBindingBaseFragment<FragmentSignupListBinding, SignupListView, SignupListPresenter>(), SignupListView {

    /**
     * Must be set before BindView runs. 1 enables the banner and share info in updateList, and 3
     * hides the search bar. The value reaches the presenter as a string.
     */
    var type: Int = 1

    private val adapter: SignupListAdapter by lazy {
        SignupListAdapter()
    }

    override fun attachLayoutRes() = R.layout.fragment_signup_list

    override fun createPresenter() {
        presenter = SignupListPresenter()
    }

    override fun BindView() {
        // Must come before the first getData call at the end of this method, so that the first
        // request already carries the type.
        presenter.type = type.toString()
        if (type == 3) {
            binding.llSearch.gone()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.adapter = adapter
        binding.swipeRefreshLayout.setRefreshHeader(ClassicsHeader(context))
        // A refresh restarts from page 1 and re-enables paging, which hasMore may have turned off
        // after a short page.
        binding.swipeRefreshLayout.setOnRefreshListener {
            presenter.page = 1
            hasMore = true
            presenter.getData()
        }
        // When hasMore is true the next page is requested. When it is false the adapter is only
        // told that no more rows exist.
        adapter.setOnLoadMoreListener({
            if (hasMore) {
                presenter.page++
                presenter.getData()
            } else adapter.loadMoreEnd()
        }, binding.recyclerView)

        binding.tvSearch.setOnClickListener {
            startActivity(Intent(activity, BaoMingSearchActivity::class.java).putExtra("type", presenter.type))
        }
        binding.tvCity.setOnClickListener {
            val title = binding.tvCity.text.toString()
            // Only the option name is copied into keyName. The dialog displays and returns just
            // that field.
            val list = presenter.selectCity.map {
                Selectbean().apply { keyName = it.name }
            }
            showSelect(title = title, list = list) {
                // An empty keyName comes from the dialog's left button, which passes a blank
                // Selectbean. The label falls back to the default text, and the filter is cleared
                // before reloading page 1.
                binding.tvCity.text = if (it.keyName.isNullOrEmpty()) presenter.defCity else it.keyName
                presenter.city = it.keyName
                presenter.page = 1
                hasMore = true
                presenter.getData()
            }
        }
        binding.tvTime.setOnClickListener {
            val title = binding.tvTime.text.toString()
            val list = presenter.selectTime.map {
                Selectbean().apply { keyName = it.name }
            }
            showSelect(title = title, list = list) {
                binding.tvTime.text = if (it.keyName.isNullOrEmpty()) presenter.defTime else it.keyName
                presenter.month = it.keyName
                presenter.page = 1
                hasMore = true
                presenter.getData()
            }
        }
        binding.tvLevel.setOnClickListener {
            val title = binding.tvLevel.text.toString()
            val list = presenter.selectLevel.map {
                Selectbean().apply { keyName = it.name }
            }
            showSelect(title = title, list = list) {
                binding.tvLevel.text = if (it.keyName.isNullOrEmpty()) presenter.defLevel else it.keyName
                presenter.level = it.keyName
                presenter.page = 1
                hasMore = true
                presenter.getData()
            }
        }
        // The position indexes presenter.list. getOrNull ignores a tap whose position has no row.
        adapter.setOnItemClickListener { adapter, view, position ->
            presenter.list.getOrNull(position)?.run {
                // Entries are routed by log_source to the activity detail, the event detail, or
                // the generic link handler.
                when (this.log_source) {
                    "activity" -> {//跳转活动详情页
                        startActivity(Intent(requireActivity(), SumerDetailActivity::class.java)
                            .putExtra("activity_id", this.log_source_id).putExtra("activity_pic", this.log_logo))
                    }
                    "event" -> {//跳转赛事详情页
                        startActivity(Intent(requireActivity(), MathcenterDetailActivity::class.java)
                            .putExtra("event_id", this.log_source_id)
                        )
                    }
                    else -> {//其他，用链接处理
                        FocusLink.focus_link(
                            requireActivity(),
                            log_action,
                            log_action_id,
                            log_action_text
                        )
                    }
                }
            }
        }
        presenter.getData()
    }

    /**
     * Set to false once a page returns fewer than 10 rows. It is reset to true by refresh and by
     * every filter change.
     */
    private var hasMore = true

    /**
     * Size of presenter.list at the last update. The difference from the new size gives the row
     * count of the latest page.
     */
    private var loadedCount = 0

    /**
     * Opens a bottom-aligned, full-screen dialog with the options in a grid. The left button
     * reports an empty Selectbean, meaning no filter. The right button only closes the dialog.
     * Tapping a cell reports that item.
     */
    private fun showSelect(
        lefStr: String = "全选",
        title: String = "",
        rigStr: String = "取消",
        list: List<Selectbean>,
        select: (it: Selectbean) -> Unit,
    ) {
        CustomDialog.show(requireActivity() as AppCompatActivity, R.layout.ly_select_grid_view) { dialog, view ->
            val datinding = LySelectGridViewBinding.bind(view)
            datinding.tvTitle.text = title
            datinding.tvSelectAll.text = lefStr
            datinding.tvClose.text = rigStr
            datinding.tvClose.setOnClickListener {
                dialog.doDismiss()
            }
            datinding.tvSelectAll.setOnClickListener {
                dialog.doDismiss()
                select(Selectbean())
            }
            // Options are laid out three per row.
            datinding.lv.layoutManager = GridLayoutManager(requireActivity(), 3)
            val adapter1 = SimpDataBindingAdapter<Selectbean, LySelectGridBinding>(
                R.layout.ly_select_grid
            ) { binding, data, _, _ ->
                binding.tvText.text = data.keyName
            }.setClickLin { view, item, adapter ->
                dialog.doDismiss()
                select(item)
            }
            adapter1.setDatas(list.toMutableList())
            datinding.lv.adapter = adapter1
        }.setFullScreen(true)
            .setAlign(CustomDialog.ALIGN.BOTTOM)
            .setCancelable(true)
    }

    /**
     * Page 1 replaces the adapter data and refreshes the filter labels. Later pages only check how
     * many rows were added.
     */
    override fun updateList() {
        (activity as SignupListActivity).dialog?.doDismiss()
        binding.swipeRefreshLayout.finishRefresh()
        if (presenter.page == 1) {
            if (presenter.city.isNullOrEmpty()) {
                binding.tvCity.text = presenter.defCity
            }
            if (presenter.month.isNullOrEmpty()) {
                binding.tvTime.text = presenter.defTime
            }
            if (presenter.level.isNullOrEmpty()) {
                binding.tvLevel.text = presenter.defLevel
            }

            // A first page of 10 or more rows allows paging. An empty result ends load-more
            // straight away.
            hasMore = presenter.list.size >= 10
            loadedCount = presenter.list.size
            adapter.setNewData(presenter.list)
            if (presenter.list.isEmpty()) adapter.loadMoreEnd()
            else {
                adapter.loadMoreComplete()
            }
            // The banner is only updated for type 1 when the presenter has ads.
            if (presenter.ads.isNotEmpty() && type == 1) {//轮播图
                (activity as? SignupListActivity)?.updateBanner(presenter.ads)
            }
            if (type == 1)
                (activity as? SignupListActivity)?.updateShareInfo(
                    presenter.shareTitle,
                    presenter.shareLogo,
                    presenter.shareUrl,
                    presenter.cturl,
                )
        } else {
            // Example: loadedCount is 10 and the list now holds 17, so pageSize is 7. Because 7 is
            // below 10, paging stops and loadMoreEnd is shown.
            val pageSize = presenter.list.size - loadedCount
            loadedCount = presenter.list.size
            if (pageSize < 10) {
                hasMore = false
                adapter.loadMoreEnd()
            } else {
                adapter.loadMoreComplete()
            }
            // No new list is handed to the adapter in this branch, so the whole list is redrawn.
            adapter.notifyDataSetChanged()
        }
    }
}
