/*
 * Contract that the presenter calls back into on the coach search screen, implemented by the
 * activity. setPage carries each fetched page. The other members cover toasts, progress, the
 * keyboard, error and empty-state layouts, and notice dialogs. Members marked override restate
 * BaseView methods with the parameter types shown here.
 */
package com.h.appointment.coach

import android.app.Activity
import android.view.View
import com.lornenex.baselib.widget.common.CommonNoticeDialog
import com.lornenex.baselib.widget.common.ThrowLayout
import com.h.appointment.bean.SeachCoachBean
import com.lornenex.baselib.mvp.BaseView

interface SeachCoachListActivityView : BaseView {
    fun toast(message: CharSequence?)
    fun toast(resId: Int)
    /**
     * Called from the presenter's getPage_2 callback with each response, both for the first page
     * and for every later page.
     */
    fun setPage(bean: SeachCoachBean)
    override fun getActivity(): Activity?
    override fun showProgress()
    override fun hideProgress()
    fun showSoftKeyBoard(v: View?)
    fun hideSoftKeyBoard()
    override fun showNetErrorLayout(listener: ThrowLayout.RetryListener?)
    fun showSysErrLayout(message: String?, listener: ThrowLayout.RetryListener?)
    override fun hideExpectionPages()
    override fun showNullMessageLayout(listener: ThrowLayout.RetryListener?)
    fun backgroundAlpha(alpha: Float)
    /**
     * This is the shorter overload; the next one adds type, cancelable and canceledOnTouchOutside.
     */
    fun dialogShowRemind(icon: Int, title: String?, content: String?, positiveText: String?, negativeText: String?, listener: View.OnClickListener?, other: View.OnClickListener?): CommonNoticeDialog?
    fun dialogShowRemind(icon: Int, title: String?, content: String?, positiveText: String?, negativeText: String?, listener: View.OnClickListener?, other: View.OnClickListener?, type: Int, cancelable: Boolean, canceledOnTouchOutside: Boolean): CommonNoticeDialog?
    fun dialogShowMessage(icon: Int, title: String?, content: String?, positiveText: String?)
    /**
     * Each overload adds to the previous one: first type, then a listener and the two cancel
     * flags.
     */
    fun dialogShowMessage(icon: Int, title: String?, content: String?, positiveText: String?, type: Int)
    fun dialogShowMessage(icon: Int, title: String?, content: String?, positiveText: String?, type: Int, listener: View.OnClickListener?, cancelable: Boolean, canceledOnTouchOutside: Boolean)
    fun dialogShowNetError(retryListener: View.OnClickListener?, cancelListener: View.OnClickListener?)
    fun dialogShowSystemError(message: String?, retryListener: View.OnClickListener?, cancelListener: View.OnClickListener?)
}
