/*
 * Shows a paged, pull-to-refresh list of sale messages. onStart triggers the refresh listener,
 * which empties mlist, resets the presenter's page to 1 and requests again. Load-more raises page
 * and requests once more. Each response reaches setData, which sets the title and appends rows to
 * mlist, the list the adapter shows, so pages pile up until the next refresh.
 */
package com.h.appointment.sale.zixun

import android.support.v7.widget.LinearLayoutManager
import com.lornenex.baselib.mvp.activitys.DataBindingBaseActivity
import com.h.appointment.getBLbg
import com.h.appointment.R
import com.h.appointment.adapter.SimpDataBindingAdapter
import com.h.appointment.bean.ZiXunInfoBean
import com.h.appointment.bean.ZiXunListBean
import com.h.appointment.common.fragment.getColor
import com.h.appointment.databinding.AcZixunAlllistBinding
import com.h.appointment.databinding.LyZixunHomeItemBinding
import com.h.appointment.dp2px

class ZixunActivity : DataBindingBaseActivity<AcZixunAlllistBinding, ZixunActivityView, ZixunActivityPresenter>(),
    ZixunActivityView {
    /**
     * Shared by the refresh listener, setData and the adapter; it is only changed in place, and
     * each change is followed by notifyDataSetChanged.
     */
    val mlist: MutableList<ZiXunListBean> = mutableListOf()
    val adapter =
        SimpDataBindingAdapter<ZiXunListBean, LyZixunHomeItemBinding>(
            R.layout.ly_zixun_home_item,
            { binding, data, position, adapter ->
                binding.tvBianhao.setText("编号:${data.courseMessageId}")
                binding.tvXueyuan.setText("学员:${data.realname}")
                binding.tvXiaoshoushijian.setText("更新时间:${data.editTime}")
                binding.tvkeshi.setText("手机号码:${data.mobile}")
                // "待联系" and "联系中" share one colour, while "已结束" and any other status, null
                // included, fall to appintment_999999.
                val color =
                    when (data.messageStatusName) {
                        "已成单" -> {
                            getColor(R.color.appintment_287EFF)
                        }
                        "已结束" -> {
                            getColor(R.color.appintment_999999)
                        }
                        "待联系" -> {
                            getColor(R.color.appintment_FF0000)
                        }
                        "联系中" -> {
                            getColor(R.color.appintment_FF0000)
                        }
                        else -> {
                            getColor(R.color.appintment_999999)
                        }
                    }

                binding.tvStatus.setText(data.messageStatusName)
                binding.tvStatus.setTextColor(color)
                // The chosen colour is reused for the badge stroke, so the text and the border
                // always match.
                binding.tvStatus.background = getBLbg().setStrokeColor(color)
                    .setStrokeWidth(dp2px(5f))
                    .setCornersRadius(dp2px(5.5f))
                    .build()
            }
        ).setClickLin { view, data, adapter ->
            this.startZixunInfo(data)

        }

    override fun BindView() {
        noStatusImmersionBar(false, true)
        binding.layout2?.apply {
            // Clearing before the request keeps old rows from mixing with page 1; finishRefresh
            // runs as soon as the request is sent, not when its response arrives.
            sl.setOnRefreshListener {
                mlist.clear()
                adapter.notifyDataSetChanged()
                presenter.page = 1
                presenter.getlist()
                it.finishRefresh()
            }
            sl.setOnLoadMoreListener {
                // page is raised before getlist reads it, so after a refresh the first load-more
                // asks for page 2.
                presenter.page++
                presenter.getlist()
                it.finishLoadMore()
            }
            list.apply {
                setLayoutManager(LinearLayoutManager(this@ZixunActivity))
                setAdapter(this@ZixunActivity.adapter)
                this@ZixunActivity.adapter.setNewData(mlist)
            }
        }

    }

    override fun attachLayoutRes(): Int = R.layout.ac_zixun_alllist
    override fun createPresenter(): ZixunActivityPresenter = ZixunActivityPresenter()

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so coming back to this screen reloads the list from page 1.
        binding.layout2.sl.autoRefresh()

    }

    override fun setData(it: ZiXunInfoBean) {
        setTitle(it.pageTitle)
        // A null list leaves the rows as they are, but the title still updates.
        it.list?.apply {
            mlist.addAll(this)
            adapter.notifyDataSetChanged()
        }
    }
}
