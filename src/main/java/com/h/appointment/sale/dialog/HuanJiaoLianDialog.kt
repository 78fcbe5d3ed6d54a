/*
 * Changes the coach on a purchased course. initView fills the header from the AllCourseListbean
 * given to setDataed, and getPage fetches candidate coaches into a single-select list. A tap
 * clears isSelect on every row and sets it on the tapped one, and rebinding that row writes its
 * uid into selectUid. Submit sends that uid with the typed reason, and successblock runs reLoad
 * and closes. setDataed must come first because getPage and Submit read data with !!.
 */
package com.h.appointment.sale.dialog

import android.support.v7.widget.LinearLayoutManager
import com.h.appointment.R
import com.h.appointment.adapter.BaseBindingRecyclerViewAdapter
import com.h.appointment.adapter.SimpDataBindingAdapter
import com.h.appointment.bean.AllCourseListbean
import com.h.appointment.bean.SelectCoach
import com.h.appointment.databinding.DialogHuanjiaolianBinding
import com.h.appointment.databinding.LySaleHuanjiaolBinding
import com.zentazo.base.ui.BaseFragmentDialog
import session.SessionUtil
import toast.ToastUtils2

class HuanJiaoLianDialog : BaseFragmentDialog<DialogHuanjiaolianBinding>() {
    override val layoutId: Int
        get() = R.layout.dialog_huanjiaolian
    var data: AllCourseListbean? = null
    /**
     * This is set from the bind callback, not the click handler, so it changes only when a
     * selected row is bound. It stays empty if no row is ever selected, and Submit still sends it.
     */
    var selectUid: String = ""

    var reLoad: () -> Unit = {}

    var adapter: BaseBindingRecyclerViewAdapter<SelectCoach, LySaleHuanjiaolBinding> =
        SimpDataBindingAdapter<SelectCoach, LySaleHuanjiaolBinding>(
        R.layout.ly_sale_huanjiaol,
        { binding, item: SelectCoach, index, adapter ->
            binding.tvName.text = item.realname
            binding.tvuid.text = "(" + item.uid + ")"

            // Rows that arrive from getPage with isSelect already true also set selectUid here
            // when bound, so they act as a default choice without a tap.
            if (item.isSelect) {
                binding.imgSelect.setImageResource(R.mipmap.ic_student_check)
                selectUid = item.uid
            } else {
                binding.imgSelect.setImageResource(R.mipmap.ic_student_check2)
            }
        }).setClickLin(
        click = { _, data, adapter ->
            adapter.data.forEach { it.isSelect = false }
            data.isSelect = true
            adapter.notifyDataSetChanged()
        })

    override fun initView(binding: DialogHuanjiaolianBinding) {
        super.initView(binding)
        data?.let {
            binding.tvBianhao.text = "编号:" + it.courseBuyId
            binding.tvXueyuan.text = "学员:" + it.realname
        }
        // getPage runs here, during initView, so data must already be set.
        getPage()
        binding.list.list.layoutManager = LinearLayoutManager(context)
        binding.list.list.adapter = adapter
        // Refresh and load-more are turned off because getPage fills the list in one request, with
        // no paging.
        binding.list.sl.setEnableRefresh(false)
        binding.list.sl.setEnableLoadMore(false)

        binding.imgSubmit.setOnClickListener {
            // Only the reason is checked here. An empty selectUid is not rejected.
            if (binding.tvYuanyin.text.isNullOrEmpty()) {
                ToastUtils2.show(context, "请输入更换原因")
                return@setOnClickListener
            }
            Submit()
        }
    }

    fun setDataed(
        allCourseListbean: AllCourseListbean
    ): HuanJiaoLianDialog {
        data = allCourseListbean
        return this
    }

    fun Submit() {
        val map = mapOf(
            "uid" to SessionUtil.getUid(),
            "to_uid" to data!!.uid,
            "course_buy_id" to data!!.courseBuyId,
            "coach_uid" to selectUid,
            "change_reason" to binding.tvYuanyin.text.toString()
        )

        hpost(DBgetApi().change_coach_action(map), successblock =
        {

            reLoad()
            dismiss()
        })
    }

    fun getPage() {
        val map = mapOf(
            "uid" to SessionUtil.getUid(),
            "to_uid" to data!!.uid,
            "course_buy_id" to data!!.courseBuyId
        )

        hpost(DBgetApi().change_coach_form(map)) {
            // A null or empty list returns early and leaves the adapter's current rows unchanged.
            if (it.list.isNullOrEmpty()) {
                return@hpost
            }
            adapter.setNewData(it.list)
        }
    }
}
