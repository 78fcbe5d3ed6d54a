/*
 * An MVP view contract for the auto-plan screen, extending BaseView. Its two screen-specific
 * callbacks report a loaded CourseWeenBean for a given day and a completed add. The other members
 * declare dialogs, toasts, error and empty pages, progress and the soft keyboard. Members marked
 * override redeclare BaseView methods, so their signatures must stay in step with BaseView.
 */
package com.h.appointment.coach

import android.app.Activity
import android.view.View
import com.lornenex.baselib.widget.common.CommonNoticeDialog
import com.lornenex.baselib.widget.common.ThrowLayout
import com.h.appointment.bean.CourseWeenBean
import com.lornenex.baselib.mvp.BaseView

interface AutoPlanActivityView : BaseView {
    /**
     * Delivers the loaded week data together with the day string it was requested for.
     */
    fun getSuc(data: CourseWeenBean, day: String)
    /**
     * Success signal with no payload, so the implementer gets no detail about what was added.
     */
    fun addSuc()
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

    /**
     * The three overloads add options step by step; the shorter forms leave style, listener and
     * cancel behaviour to the implementation.
     */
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
     * Returns the shown dialog as nullable, so callers that keep it for later dismissal must
     * handle null.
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
     * Unlike the neighbouring overrides, this is declared here rather than inherited from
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
