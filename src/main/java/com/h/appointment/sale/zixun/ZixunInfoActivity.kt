/*
 * Shows one consultation entry as a status card followed by its paged log records, all rendered
 * through a vlayout DelegateAdapter. BindView wires the list and pull-to-refresh, reads the entry
 * id and requests page one. Each presenter response comes back through setData, which adds the
 * card and the record adapter on page one and then appends records to infos. The add button opens
 * a dialog that refreshes the list after it finishes.
 */
package com.h.appointment.sale.zixun

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.lornenex.baselib.mvp.activitys.DataBindingBaseActivity
import com.h.appointment.getBLbg
import com.h.appointment.R
import com.h.appointment.adapter.SimpSingViewAdapter
import com.h.appointment.adapter.SimpVlayoutAdapter
import com.h.appointment.bean.ZiXunDetailBean
import com.h.appointment.bean.ZiXunListBean
import com.h.appointment.coach.gone
import com.h.appointment.common.fragment.getColor as resColor
import com.h.appointment.databinding.AcZixunInfoBinding
import com.h.appointment.databinding.LyZixunHomeInfoBinding
import com.h.appointment.databinding.LyZixunHomeItemBinding
import com.h.appointment.dp2px
import com.h.appointment.sale.dialog.AddZixunDialog
import com.h.appointment.setLin
import com.alibaba.android.vlayout.layout.LinearLayoutHelper

class ZixunInfoActivity : DataBindingBaseActivity<AcZixunInfoBinding, ZixunInfoActivityView, ZixunInfoActivityPresenter>(),
    ZixunInfoActivityView {
    private lateinit var mDelegateAdapter: DelegateAdapter

    private var mVirtualLayoutManager: VirtualLayoutManager? = null

    override fun BindView() {
        noStatusImmersionBar(false, true)
        //设置布局管理器
        mVirtualLayoutManager = VirtualLayoutManager(this)
        mDelegateAdapter = DelegateAdapter(mVirtualLayoutManager, false)

        val layout = binding.layout
        if (layout != null) {
            layout.list.layoutManager = mVirtualLayoutManager
            layout.list.adapter = mDelegateAdapter
            // Reload has to clear the adapters and infos and reset page to 1, because setData
            // re-adds the card and the record adapter only on page 1. Load-more just moves to the
            // next page and appends to the existing records.
            layout.sl.setLin(
                reLoad = {
                    mDelegateAdapter.clear()
                    infos.clear()
                    presenter.page = 1
                    presenter.getPage()
                },
                loadMore = {
                    ++presenter.page
                    presenter.getPage()
                })
        }

        // Falls back to an empty id when the extra is missing. The id must be set before getPage,
        // which copies it into the request map on every call.
        presenter.id = intent.getStringExtra("id") ?: ""
        presenter.getPage()

        binding.tvAdd.setOnClickListener {
            val dialog = AddZixunDialog()
            dialog.setDataed(presenter.id)
            // When the dialog calls reLoad, autoRefresh runs on the same refresh layout that
            // setLin configured above.
            dialog.reLoad = {
                binding.layout.sl.autoRefresh()
            }
            dialog.show(supportFragmentManager, "")
        }
    }

    fun addTop(data: ZiXunListBean) {
        val db = LyZixunHomeItemBinding.inflate(layoutInflater, binding.layout.list, false)
        db.tvBianhao.text = "编号:${data!!.courseMessageId}"
        db.tvXueyuan.text = "学员:${data.realname}"
        db.tvXiaoshoushijian.text = "更新时间:${data.editTime}"
        db.tvkeshi.text = "手机号码:${data.mobile}"

        // Grey applies to any status not listed below. Only 已成单 and 已结束 also hide the add button.
        var colorRes = R.color.appintment_999999
        var color = resColor(colorRes)
        when ((data.messageStatusName)) {
            "待联系" -> {
                colorRes = R.color.appintment_FF0000
                color = resColor(colorRes)
            }
            "联系中" -> {
                colorRes = R.color.appintment_FF0000
                color = resColor(colorRes)
            }
            "已成单" -> {
                colorRes = R.color.appintment_287EFF
                color = resColor(colorRes)
                binding.tvAdd.gone()
            }
            "已结束" -> {
                colorRes = R.color.appintment_999999
                color = resColor(colorRes)
                binding.tvAdd.gone()
            }
        }

        db.tvStatus.text = data.messageStatusName
        db.tvStatus.setTextColor(color)
        // The badge outline uses the same colour as the status text.
        db.tvStatus.background =
            getBLbg().setStrokeColor(color)
                .setStrokeWidth(this@ZixunInfoActivity.dp2px(5f))
                .setCornersRadius(this@ZixunInfoActivity.dp2px(5.5f))
                .build()

        val vlayoutadapter = SimpSingViewAdapter(
            this@ZixunInfoActivity,
            db.root
        )
        mDelegateAdapter.addAdapter(vlayoutadapter)
    }

    /**
     * infos must stay declared before adapter, because property initializers run in order and
     * adapter is built around this list.
     */
    val infos = mutableListOf<ZiXunListBean>()
    val adapter = SimpVlayoutAdapter(
        this@ZixunInfoActivity,
        LinearLayoutHelper(),
        R.layout.ly_zixun_home_info,
        infos, initIndexBind = { db: LyZixunHomeInfoBinding, data: ZiXunListBean, p, adapter ->
            db.tvBianhao.text = "编号:${data!!.course_message_log_id}"
            db.tvKeguan.text = "课管:${data.realname}"
            db.tvkeshi.text = "更新时间:${data.add_time}"
            db.tvYuanyin.text = data.intro
        })

    override fun attachLayoutRes(): Int = R.layout.ac_zixun_info

    override fun createPresenter(): ZixunInfoActivityPresenter = ZixunInfoActivityPresenter()

    /**
     * Example: page 1 with 10 records adds the card, then the record adapter, leaving infos with
     * 10. A load-more page of 10 brings it to 20. A null list appends nothing. The card shows
     * above the records because DelegateAdapter renders adapters in the order they are added.
     */
    override fun setData(it: ZiXunDetailBean) {
        setTitle(it.pageTitle)
        if (presenter.page == 1) {
            it.info?.let { addTop(it) }
            mDelegateAdapter.addAdapter(adapter)
            adapter.notifyDataSetChanged()
        }
        it.list?.let {
            infos.addAll(it)
            adapter.notifyDataSetChanged()
        }
    }
}
