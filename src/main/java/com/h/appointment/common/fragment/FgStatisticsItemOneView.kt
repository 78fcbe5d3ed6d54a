/*
 * Declares what FgStatisticsItemOnePresenter may call on its screen: shared toast, dialog,
 * keyboard and error-layout helpers, plus setPage for a sale statistics response and seachText.
 */
package com.h.appointment.common.fragment

import android.app.Activity
import android.view.View
import com.lornenex.baselib.widget.common.CommonNoticeDialog
import com.lornenex.baselib.widget.common.ThrowLayout
import com.h.appointment.bean.SaleTongjibean
import com.lornenex.baselib.mvp.BaseView

/**
 * Implemented by FgStatisticsItemOneFragment; the presenter reaches it as v.
 */
interface FgStatisticsItemOneView : BaseView {
    fun toast(resId: Int)
    fun toast(message: CharSequence)
    fun hideSoftKeyBoard()
    fun showSoftKeyBoard(view: View)
    /**
     * Nullable, so callers must cope with no activity.
     */
    override fun getActivity(): Activity?
    fun dialogShowSystemError(fmt: String?, retryListener: View.OnClickListener?, cancelListener: View.OnClickListener?)
    fun dialogShowNetError(retryListener: View.OnClickListener?, cancelListener: View.OnClickListener?)
    fun dialogShowMessage(icon: Int, message: String?, content: String?, button: String?)
    fun dialogShowMessage(icon: Int, message: String?, content: String?, button: String?, color: Int)
    fun dialogShowMessage(icon: Int, message: String?, content: String?, button: String?, color: Int,
                          listener: View.OnClickListener?, withContent: Boolean, cancel: Boolean)
    fun dialogShowRemind(btn1: Int, title: String?, content: String?, color1: String?,
                         color2: String?, listener1: View.OnClickListener?, listener2: View.OnClickListener?): CommonNoticeDialog?
    fun dialogShowRemind(btn1: Int, title: String?, content: String?, color1: String?,
                         color2: String?, listener1: View.OnClickListener?, listener2: View.OnClickListener?,
                         gravity: Int, withContent: Boolean, cancel: Boolean): CommonNoticeDialog?
    fun setPage(it: SaleTongjibean)

    /**
     * Current search text, which the presenter sends as the realname parameter on each request.
     */
    val seachText:String

    /**
     * Each of these layouts takes a ThrowLayout.RetryListener, which may be null.
     */
    override fun showNullMessageLayout(retryListener: ThrowLayout.RetryListener?)
    override fun showNetErrorLayout(retryListener: ThrowLayout.RetryListener?)
    fun showSysErrLayout(content: String?, retryListener: ThrowLayout.RetryListener?)
    override fun showProgress()
    override fun hideProgress()
    override fun hideExpectionPages()
    fun backgroundAlpha(bgAlpha: Float)
}
