package com.h.appointment.sale.fragment

import com.lornenex.baselib.common.strToScan
import com.lornenex.baselib.mvp.fragment.DataBindingBaseFragment
import com.h.appointment.R
import com.h.appointment.bean.ShuoMingbean
import com.h.appointment.coach.gone
import com.h.appointment.databinding.FgScanInfoBinding
import com.h.appointment.load

/**
 * 二维码
 */
class FgScanImage : DataBindingBaseFragment<FgScanInfoBinding, FgScanImageView, FgScanImagePresenter>(),
    FgScanImageView {
    override fun BindView() {
        presenter.getPage()
    }

    override fun attachLayoutRes(): Int = R.layout.fg_scan_info

    override fun createPresenter() {
        presenter = FgScanImagePresenter()
    }

    override fun setData(it: ShuoMingbean) {
        var info = it.info

        // If info is null nothing is bound, so a response without info leaves the screen blank.
        info?.apply {
            binding.imgTouxiang.load(touxiang)
            // The placeholder text only hides when there is an avatar URL; with a null or empty
            // one it stays visible.
            if (!touxiang.isNullOrEmpty()) {
                binding.tvKeguaner.gone()
            }
            binding.tvName.setText(realname)
            binding.tvroule.setText(job)
            // A null bitmap from strToScan leaves the QR image view unchanged.
            strToScan.invoke(qrCode)?.apply {
                binding.ImgScan.setImageBitmap(this)
            }
        }
    }
}
