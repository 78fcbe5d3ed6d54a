/*
 * Requests extra lesson hours on a course purchase. initView shows the purchase details from the
 * AllCourseListbean given to setDataed, and submit posts the uid, to_uid, course_buy_id and the
 * typed hour count. The count is sent as raw text, and only emptiness is checked. On success
 * reLoad runs and the dialog closes.
 */
package com.h.appointment.sale.dialog

import com.h.appointment.R
import com.h.appointment.bean.AllCourseListbean
import com.h.appointment.bean.SaleTongjibean
import com.h.appointment.databinding.DialogZengkeBinding
import com.zentazo.base.ui.BaseFragmentDialog
import session.SessionUtil
import toast.ToastUtils2

class ZengKeDialog : BaseFragmentDialog<DialogZengkeBinding>() {
    override val layoutId: Int
        get() = R.layout.dialog_zengke

    var data: AllCourseListbean? = null
    var reLoad: () -> Unit = {}
    override fun initView(binding: DialogZengkeBinding) {
        super.initView(binding)
        // Without setDataed the header keeps its layout defaults, but submit still requires data
        // because it reads it with !!.
        data?.let {
            binding.tvBianhao.text = "编号:" + it.courseBuyId
            binding.tvKeshi.text = "购买课时:" + it.menu_hour + "课时"
            binding.tvXueyuan.text = "学员:" + it.realname
            binding.tvJiaolian.text = "教练:" + it.coach_realname
        }
        binding.imgSubmit.setOnClickListener {
            if (binding.etKeshi.text.isNullOrEmpty()) {
                ToastUtils2.show(context, "请输入赠送课时")
                return@setOnClickListener
            }
            submit()
        }
    }

    fun setDataed(
        allCourseListbean: AllCourseListbean
    ): ZengKeDialog {
        data = allCourseListbean
        return this
    }


    fun submit() {
        /**
         * 申请赠课
         */
        val map = mapOf(
            "uid" to SessionUtil.getUid(),
            "to_uid" to data!!.uid,
            "course_buy_id" to data!!.courseBuyId,
            "menu_hour_add" to binding.etKeshi.text.toString(),
        )
        // The trailing lambda ignores its SaleTongjibean, so only successblock acts.
        hpost(DBgetApi().sale_apply_add_lesson(map), successblock = {
            reLoad()
            dismiss()
        }) { _: SaleTongjibean -> }
    }
}
