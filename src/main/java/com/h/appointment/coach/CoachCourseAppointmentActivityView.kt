/*
 * An MVP view contract for the coach home screen, extending BaseView. It declares the same dialog,
 * toast, error-page, progress and keyboard members as AutoPlanActivityView, without the getSuc and
 * addSuc callbacks. Members marked override redeclare BaseView methods and must keep BaseView's
 * signatures.
 */
package com.h.appointment.coach

import android.app.Activity
import android.view.View
import com.lornenex.baselib.widget.common.CommonNoticeDialog
import com.lornenex.baselib.widget.common.ThrowLayout
import com.lornenex.baselib.mvp.BaseView

interface CoachCourseAppointmentActivityView : BaseView {
    /**
     * The net-error dialog takes separate retry and cancel click handlers, so the caller decides
     * what each choice does.
     */
    fun dialogShowNetError(
        retryListener: View.OnClickListener,
        cancelListener: View.OnClickListener
    )

    /**
     * 弹出系统错误的弹出框
     */
    fun dialogShowSystemError(
        msg: String,
        retryListener: View.OnClickListener, cancelListener: View.OnClickListener
    )

    fun dialogShowMessage(
        showIcon: Int,
        title: String,
        btnName: String,
        message: String
    )

    fun dialogShowMessage(
        showIcon: Int,
        title: String,
        btnName: String,
        message: String,
        style: Int
    )

    fun dialogShowMessage(
        showIcon: Int,
        title: String,
        btnName: String,
        message: String,
        style: Int,
        listener: View.OnClickListener,
        cancelable: Boolean,
        canceledOnTouchOutside: Boolean
    )

    /**
     * The dialog is returned as nullable; callers that keep it to dismiss later must check for
     * null.
     */
    fun dialogShowRemind(
        showIcon: Int,
        title: String,
        btnNameLeft: String,
        btnNameRight: String,
        message: String,
        listenerLeft: View.OnClickListener,
        listenerRight: View.OnClickListener,
    ): CommonNoticeDialog?

    fun dialogShowRemind(
        showIcon: Int,
        title: String,
        btnNameLeft: String,
        btnNameRight: String,
        message: String,
        listenerLeft: View.OnClickListener,
        listenerRight: View.OnClickListener,
        style: Int,
        cancelable: Boolean,
        canceledOnTouchOutside: Boolean
    ): CommonNoticeDialog?

    fun toast(string: CharSequence)
    fun toast(string:Int)
    fun backgroundAlpha(bgAlpha: Float)
    override fun getActivity(): Activity
    /**
     * This is new in this interface, while the empty and net-error page methods below come from
     * BaseView.
     */
    fun showSysErrLayout(msg: String, listener: ThrowLayout.RetryListener)
    override fun showNullMessageLayout(listener: ThrowLayout.RetryListener)
    override fun showNetErrorLayout(listener: ThrowLayout.RetryListener)
    override fun hideExpectionPages()
    override fun showProgress()
    override fun hideProgress()

    fun showSoftKeyBoard(view: View)
    fun hideSoftKeyBoard()
}
