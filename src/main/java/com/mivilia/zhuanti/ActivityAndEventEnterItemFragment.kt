/*
 * Shows a paged list of activities and events that can be filtered, and hands its paging and
 * filter state to the presenter. BindView sets `presenter.type` first and then wires everything to
 * `getData`: pull-to-refresh, load-more, the item clicks and three filter labels. Each filter
 * opens `showSelect` as a bottom grid dialog, and the chosen item sets a presenter filter and
 * reloads from page 1. The presenter calls `updateList` after loading. When the page is 1,
 * `updateList` resets the empty filter labels, sets the footer and, for type 1, fills the host's
 * banner; on every call it stops the spinners and refreshes the adapter.
 */
package com.mivilia.zhuanti

import android.content.Intent
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import android.widget.ImageView
import com.lornenex.baselib.mvp.fragment.DataBindingBaseFragment
import com.lornenex.view.xlistview.XListView
import com.mivilia.GlideUtils
import com.mivilia.R
import com.mivilia.databinding.FlActivityEventEnterBinding
import com.mivilia.databinding.LySelectGridBinding
import com.mivilia.databinding.LySelectGridViewBinding
import com.mivilia.focuslink.FocusLink
import com.mivilia.math.MathcenterDetailActivity
import com.mivilia.sumeractivity.SumerDetailActivity
import com.h.appointment.adapter.SimpDataBindingAdapter
import com.h.appointment.bean.Selectbean
import com.h.appointment.coach.gone
import com.h.appointment.coach.show
import com.h.appointment.dp2px2
import com.kongzue.dialog.v3.CustomDialog
import com.stx.xhb.xbanner.XBanner
import com.stx.xhb.xbanner.entity.SimpleBannerInfo

class ActivityAndEventEnterItemFragment:
    DataBindingBaseFragment<FlActivityEventEnterBinding, ActivityAndEventEnterItemFragmentView, ActivityAndEventEnterItemFragmentPresenter>
    (), ActivityAndEventEnterItemFragmentView {

    /**
     * Set by the caller before BindView runs. A value of 3 hides the search bar, and only a value
     * of 1 lets `updateList` fill the banner.
     */
    var type =1
    override fun BindView() {
        // Copied into the presenter before the first `getData` call at the end of this method, and
        // it is passed on to the search screen.
        presenter.type = type.toString()

        if (type==3) binding.llSearch.gone()
        binding.xList.setPullRefreshEnable(true)
        binding.xList.setPullLoadEnable(true)
        binding.xList.setXListViewListener(object : XListView.XListViewListener{
            override fun onLoadMore() {
                // Load-more advances the page and refresh resets it to 1. `updateList` redoes the
                // labels, footer and banner only when the page is 1.
                presenter.page+=1
                presenter.getData()
            }

            override fun onRefresh() {
                presenter.page=1
                presenter.getData()
            }

        })
        binding.tvSearch.setOnClickListener {
            startActivity(Intent(activity, BaoMingSearchActivity::class.java).apply {
                putExtra("type",presenter.type)
            })
        }
        binding.xList.setAdapter(adapter)
        binding.xList.setOnItemClickListener { parent, view, position, id ->
            presenter.list.getOrNull(position-1)?.run {

                // Routing depends on the item's source. "activity" opens SumerDetailActivity with
                // the id and logo, "event" opens MathcenterDetailActivity with the id, and any
                // other value, null included, goes through `FocusLink` with the item's action
                // fields.
                when(log_source){
                    "activity"->{
                        startActivity(Intent(requireActivity(), SumerDetailActivity::class.java).apply {
                            putExtra("activity_id",log_source_id)
                            putExtra("activity_pic",log_logo)
                        })

                    }
                    "event" ->{
                        startActivity(Intent(requireActivity(), MathcenterDetailActivity::class.java).apply {
                            putExtra("event_id",log_source_id)
                        })
                    }
                    else ->{
                        FocusLink.focus_link(requireActivity(),log_action,log_action_id,log_action_text)
                    }

                }
            }
        }

        binding.tvCity.setOnClickListener {
            val s = binding.tvCity.text.toString()
            showSelect(title = s,
                list = presenter.selectCity.map { Selectbean().apply { keyName = it.name } }) {
                // The left dialog button passes a fresh `Selectbean` with no keyName. The label
                // then falls back to the default while the filter is set to that empty value,
                // which clears the city filter.
                binding.tvCity.text = if (it.keyName.isNullOrEmpty()) presenter.defCity else it.keyName
                presenter.city = it.keyName
                presenter.page=1
                presenter.getData()
            }
        }
        binding.tvTime.setOnClickListener {
            val s = binding.tvTime.text.toString()
            showSelect(title = s, list = presenter.selectTime.map { Selectbean().apply { keyName = it.name } }) {
                binding.tvTime.text = if (it.keyName.isNullOrEmpty()) presenter.defTime else it.keyName
                presenter.month = it.keyName
                presenter.page=1
                presenter.getData()
            }
        }
        binding.tvLevel.setOnClickListener {
            val s = binding.tvLevel.text.toString()
            showSelect(title = s, list = presenter.selectLevel.map { Selectbean().apply { keyName = it.name } }) {
                binding.tvLevel.text = if (it.keyName.isNullOrEmpty()) presenter.defLevel else it.keyName
                presenter.level = it.keyName
                presenter.page=1
                presenter.getData()
            }
        }
        presenter.getData()

    }

    /**
     * Opens a full-screen, bottom-aligned dialog that lists `list` in a 3-column grid. The left
     * button and any cell both dismiss the dialog before calling `select`; the left button passes
     * an empty `Selectbean` and a cell passes its own item. The right button only dismisses, so
     * `select` is never called.
     */
    fun showSelect(lefStr:String="全选",title:String="", rigStr:String="取消", list: List<Selectbean>, select: (Selectbean) -> Unit){
        CustomDialog.show(
            this@ActivityAndEventEnterItemFragment.requireActivity() as AppCompatActivity,
            R.layout.ly_select_grid_view
        ) { dialog, v ->
            LySelectGridViewBinding.bind(v).apply {
                tvTitle.text = title
                tvSelectAll.text = lefStr
                tvClose.text = rigStr
                tvClose.setOnClickListener {
                    dialog.doDismiss()
                }
                tvSelectAll.setOnClickListener {
                    dialog.doDismiss()
                    select.invoke(Selectbean())
                }

                lv.layoutManager = GridLayoutManager(this@ActivityAndEventEnterItemFragment.requireActivity(), 3)
                lv.adapter =
                    SimpDataBindingAdapter<Selectbean, LySelectGridBinding>(R.layout.ly_select_grid, {
                        binding, data, position, adapter ->

                        binding.tvText.text = data.keyName

                    })
                        .apply {
                            setClickLin { view, data, adapter ->
                                dialog.doDismiss()
                                select.invoke(data)
                            }
                            setDatas(list.toMutableList())
                        }

            }
        }.apply {
            isFullScreen = true
            align = CustomDialog.ALIGN.BOTTOM
            isCancelable = true  // 是否可以通过返回键退出
        }
    }

    /**
     * Lazy, so it is built on first use at `setAdapter`, which comes after `createPresenter` has
     * set `presenter`.
     */
    private val adapter by lazy {
        ActivityAndEventEnterListAdapter(requireActivity(),presenter.list)
    }


    override fun updateList() {
        // Labels, footer and banner are reset only on a first-page load, whether it comes from the
        // initial load, a refresh or a filter change.
        if (presenter.page==1){

            if (presenter.city.isNullOrEmpty()) binding.tvCity.text = presenter.defCity
            if (presenter.month.isNullOrEmpty()) binding.tvTime.text = presenter.defTime
            if (presenter.level.isNullOrEmpty()) binding.tvLevel.text = presenter.defLevel
            // The footer appears only when the first page holds at least 10 items. For example, 7
            // results hide it, so load-more is not offered.
            if (presenter.list.isNotEmpty() && presenter.list.size>=10){
                binding.xList.mFooterView.show()
            }else binding.xList.mFooterView.gone()
            if (presenter.ads.isNotEmpty()&& type==1){
                // This cast requires the fragment to be hosted by
                // `ActivityAndEventEnterListActivity` whenever type is 1 and ads are present.
                val banner = (activity as ActivityAndEventEnterListActivity).findViewById<XBanner>(R.id.banner)
                presenter.ads.firstOrNull()?.run {
                    // scale the banner height to the first ad's aspect ratio
                    banner.layoutParams=  banner.layoutParams.apply {
                        // Height is the window width minus 20dp of side margin, times ad_height
                        // divided by ad_width. For example, a 1080 px window with ad_height 300
                        // and ad_width 750 at density 3 gives 1020 × 300 / 750 = 408 px. If
                        // ad_width does not parse or is not positive, the height is left as is.
                        val adWidth = ad_width.toFloatOrNull()
                        if (adWidth != null && adWidth > 0f) {
                            height =((activity.window.decorView.width-(activity.dp2px2(10f)*2).toInt())*(ad_height.toFloat() / adWidth)).toInt().coerceAtLeast(0)
                        }

                    }
                }
                // The banner data, image loader and click handler are set only when the host
                // layout has a view with that id.
                if (banner != null) {
                    banner.setBannerData( presenter.ads.map {
                        object : SimpleBannerInfo() {
                            override fun getXBannerUrl(): String? = it.ad_file
                        }
                    })

                    // Images are looked up by position in `presenter.ads` and drawn with a corner
                    // radius of 16. A position with no ad gets an empty URL.
                    banner.loadImage { banner, model, view, position ->
                        GlideUtils.glideRadius(
                            activity,
                            presenter.ads.getOrNull(position)?.ad_file ?: "",
                            view as? ImageView,
                            16
                        )
                    }
                    // A click maps the position back to `presenter.ads`. Missing action fields
                    // become empty strings before they are passed to `FocusLink`.
                    banner.setOnItemClickListener { banner, model, view, position ->
                        val get =
                            presenter.ads.getOrNull(position)
                        FocusLink.focus_link(activity,get?.ad_action?:"",get?.ad_action_id?:"",get?.ad_action_text?:"")

                    }
                }

            }
        }

        // Both indicators are stopped after every load, whatever the page, so neither a refresh
        // nor a load-more spinner is left running.
        binding.xList.stopRefresh()
        binding.xList.stopLoadMore()
        adapter.notifyDataSetChanged()
    }



    override fun attachLayoutRes(): Int {
        return R.layout.fl_activity_event_enter
    }

    /**
     * Must run before BindView, which reads `presenter` on its first line.
     */
    override fun createPresenter() {
        presenter = ActivityAndEventEnterItemFragmentPresenter()
    }
}
