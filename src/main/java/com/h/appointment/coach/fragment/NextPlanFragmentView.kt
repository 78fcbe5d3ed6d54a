/*
 * Declares the contract the next-plan presenter drives: dialogs, progress, error layouts, soft
 * keyboard, toasts and postSuc. The members marked override restate BaseView methods, and the rest
 * are added here.
 */
package com.h.appointment.coach.fragment

import android.app.Activity
import android.view.View
import com.lornenex.baselib.widget.common.CommonNoticeDialog
import com.lornenex.baselib.widget.common.ThrowLayout
import com.lornenex.baselib.mvp.BaseView

interface NextPlanFragmentView : BaseView {
    fun backgroundAlpha(alpha: Float)

    fun dialogShowMessage(type: Int, title: String?, message: String?, confirmText: String?)

    /**
     * The dialogShowMessage overloads add gravity, then a confirm listener and the two cancel
     * flags. Every listener parameter is nullable.
     */
    fun dialogShowMessage(type: Int, title: String?, message: String?, confirmText: String?, gravity: Int)

    fun dialogShowMessage(
        type: Int, title: String?, message: String?, confirmText: String?, gravity: Int,
        confirmListener: View.OnClickListener?, cancelable: Boolean, cancelOnTouchOutside: Boolean
    )

    fun dialogShowNetError(retryListener: View.OnClickListener?, cancelListener: View.OnClickListener?)

    /**
     * Returns a nullable CommonNoticeDialog, so callers that keep the dialog must handle null.
     */
    fun dialogShowRemind(
        type: Int, title: String?, message: String?, cancelText: String?, confirmText: String?,
        cancelListener: View.OnClickListener?, confirmListener: View.OnClickListener?
    ): CommonNoticeDialog?

    fun dialogShowRemind(
        type: Int, title: String?, message: String?, cancelText: String?, confirmText: String?,
        cancelListener: View.OnClickListener?, confirmListener: View.OnClickListener?, gravity: Int,
        cancelable: Boolean, cancelOnTouchOutside: Boolean
    ): CommonNoticeDialog?

    fun dialogShowSystemError(message: String?, retryListener: View.OnClickListener?, cancelListener: View.OnClickListener?)

    /**
     * This is nullable, so callers must allow for a view that has no activity.
     */
    override fun getActivity(): Activity?

    override fun hideExpectionPages()

    override fun hideProgress()

    fun hideSoftKeyBoard()

    /**
     * This is the only member NextPlanFragmentPresenter calls, after a successful copy or submit.
     */
    fun postSuc()

    override fun showNetErrorLayout(listener: ThrowLayout.RetryListener?)

    override fun showNullMessageLayout(listener: ThrowLayout.RetryListener?)

    override fun showProgress()

    fun showSoftKeyBoard(view: View?)

    /**
     * Takes a message in addition to a retry listener, unlike the net-error and empty layouts.
     */
    fun showSysErrLayout(message: String?, listener: ThrowLayout.RetryListener?)

    fun toast(resId: Int)

    fun toast(text: CharSequence?)
}
