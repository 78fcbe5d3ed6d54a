/*
 * Shows text passed in the "text" extra on a transparent window. It reports the user's choice as a
 * Tongyi event on EventBusHelper's default bus and then closes: the close image posts
 * Tongyi(false) and the tongyi button posts Tongyi(true). Without the extra, the text view keeps
 * the content from its layout.
 */
package com.h.appointment.common.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.lornenex.baselib.mvp.activitys.DataBindingBaseActivity
import com.h.appointment.R
import com.h.appointment.databinding.AcTextinfoBinding
import events.EventBusHelper

class TextInfoActivity :
    DataBindingBaseActivity<AcTextinfoBinding, TextInfoActivityView, TextInfoActivityPresenter>(),
    TextInfoActivityView {

    override fun BindView() {

        noStatusImmersionBar(false, true)

        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        if (intent.hasExtra("text")) {
            // A null or empty extra is assigned unchanged, and replace runs only on non-empty
            // text.
            val text = intent.getStringExtra("text")
            // Turn escaped "\n" sequences into real line breaks
            binding.tvInfo.text = if (text.isNullOrEmpty()) text else text.replace("\\n", "\n")
        }

        binding.imgGuanbi.setOnClickListener {
            EventBusHelper.getDefault().post(Tongyi(false))
            finish()
        }
        binding.tongyi.setOnClickListener {
            EventBusHelper.getDefault().post(Tongyi(true))
            finish()
        }
    }

    override fun attachLayoutRes(): Int = R.layout.ac_textinfo

    override fun createPresenter(): TextInfoActivityPresenter = TextInfoActivityPresenter()

}
