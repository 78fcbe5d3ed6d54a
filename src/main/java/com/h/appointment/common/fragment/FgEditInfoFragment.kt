/*
 * Shows the usage notes in a WebView: the presenter fetches the common info and setData loads its
 * use_note field as a URL.
 */
package com.h.appointment.common.fragment

import android.webkit.WebView
import android.webkit.WebViewClient
import com.lornenex.baselib.mvp.fragment.DataBindingBaseFragment
import com.h.appointment.R
import com.h.appointment.bean.ShuoMingbean
import com.h.appointment.databinding.FgEditInfoBinding
import com.h.appointment.initSetting

class FgEditInfoFragment : DataBindingBaseFragment<FgEditInfoBinding, FgEditInfoFragmentView, FgEditInfoFragmentPresenter>(),
    FgEditInfoFragmentView {
    override fun BindView() {
        binding.web.initSetting()
        // Each clicked link is loaded into this same WebView.
        binding.web.setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                view?.loadUrl(url!!)
                return super.shouldOverrideUrlLoading(view, url)
            }
        })
        // Requested after the WebView client is set, so the loaded page already uses it.
        presenter.getPage()
    }

    override fun attachLayoutRes(): Int {
        return R.layout.fg_edit_info
    }

    override fun createPresenter() {
        presenter = FgEditInfoFragmentPresenter()
    }

    override fun setData(it: ShuoMingbean) {
        // use_note is loaded as a URL, not as HTML content.
        binding.web.loadUrl(it.info.use_note)
    }
}
