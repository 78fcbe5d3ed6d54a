/*
 * Declares the UI operations that can be called on the fragment: toasts, notice and error dialogs,
 * error and empty-state layouts, progress display and soft-keyboard control. Members marked
 * override restate those of BaseView. ShouDongPlanFragment's submit uses toast(CharSequence) to
 * report a row with an unselected time.
 */
package com.h.appointment.coach.fragment

import android.app.Activity
import android.view.View
import com.lornenex.baselib.widget.common.CommonNoticeDialog
import com.lornenex.baselib.widget.common.ThrowLayout
import com.lornenex.baselib.mvp.BaseView

interface ShouDongPlanFragmentView : BaseView {
    fun toast(message: CharSequence)

    fun toast(resId: Int)
    fun backgroundAlpha(bgAlpha: Float)
    fun hideSoftKeyBoard()
    fun showSoftKeyBoard(editText: View)
    /**
     * Nullable, so callers must handle the case where no activity is present.
     */
    override fun getActivity(): Activity?
    fun dialogShowRemind( type: Int, title: String, content: String, left: String, right: String, listener_left: View.OnClickListener, listener_right: View.OnClickListener ):CommonNoticeDialog
    fun dialogShowRemind( type: Int, title: String, content: String, left: String, right: String, listener_left: View.OnClickListener, listener_right: View.OnClickListener, icon: Int, has_close: Boolean, can_out: Boolean ):CommonNoticeDialog
    /**
     * The dialogShowMessage overloads return nothing; each adds parameters to the one before it.
     */
    fun dialogShowMessage( type: Int, title: String, content: String, button: String )
    fun dialogShowMessage( type: Int, title: String, content: String, button: String, icon: Int )
    fun dialogShowMessage( type: Int, title: String, content: String, button: String, icon: Int, listener_left: View.OnClickListener, has_close: Boolean, can_out: Boolean )
    fun dialogShowSystemError(message: String, listener_left: View.OnClickListener, listener_right: View.OnClickListener)
    fun dialogShowNetError( listener_left: View.OnClickListener, listener_right: View.OnClickListener )

    fun showSysErrLayout(message: String, listener: ThrowLayout.RetryListener)
    override fun showNullMessageLayout(listener: ThrowLayout.RetryListener)
    override fun showNetErrorLayout(listener: ThrowLayout.RetryListener)
    override fun hideExpectionPages()
    override fun showProgress()
    override fun hideProgress()

}
