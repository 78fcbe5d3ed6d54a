/*
 * Declares the view contract that TextInfoActivityPresenter is typed against, covering toasts,
 * progress, error pages, notice dialogs and the soft keyboard. Override members restate BaseView
 * ones, and the rest are new here. TextInfoActivity writes none of these bodies, so
 * DataBindingBaseActivity supplies all of them.
 */
package com.h.appointment.common.activity

import android.app.Activity
import android.view.View
import com.lornenex.baselib.widget.common.CommonNoticeDialog
import com.lornenex.baselib.widget.common.ThrowLayout
import com.lornenex.baselib.mvp.BaseView

interface TextInfoActivityView : BaseView {

    override fun getActivity(): Activity

    fun backgroundAlpha(bgAlpha: Float)

    override fun showProgress()

    override fun hideProgress()

    fun toast(resId: Int)

    fun toast(text: CharSequence)

    /**
     * Takes an error message as well as the retry listener, which the other error-page members do
     * not.
     */
    fun showSysErrLayout(errMessage: String, listener: ThrowLayout.RetryListener)

    override fun showNetErrorLayout(listener: ThrowLayout.RetryListener)

    override fun showNullMessageLayout(listener: ThrowLayout.RetryListener)

    override fun hideExpectionPages()

    /**
     * Gives separate listeners for retry and for cancel.
     */
    fun dialogShowNetError(
        retryListener: View.OnClickListener,
        cancelListener: View.OnClickListener
    )

    fun dialogShowSystemError(
        errMessage: String,
        positiveListener: View.OnClickListener,
        negativeListener: View.OnClickListener
    )

    /**
     * Basic message dialog with a title, message and one button text.
     */
    fun dialogShowMessage(
        style: Int,
        title: String,
        message: String,
        positiveMsg: String
    )

    /**
     * Adds an icon, a click listener and the flags for cancelling, including by touching outside.
     */
    fun dialogShowMessage(
        style: Int,
        title: String,
        message: String,
        positiveMsg: String,
        iconID: Int,
        listener: View.OnClickListener,
        cancelable: Boolean,
        canceledOnTouchOutside: Boolean
    )

    /**
     * The basic form plus an icon resource id.
     */
    fun dialogShowMessage(
        style: Int,
        title: String,
        message: String,
        positiveMsg: String,
        iconID: Int
    )


    /**
     * Two-button dialog returning its CommonNoticeDialog for the caller to hold. It includes an
     * icon and the cancel flags.
     */
    fun dialogShowRemind(
        style: Int,
        title: String,
        message: String,
        positiveMsg: String,
        negativeMsg: String,
        listener: View.OnClickListener,
        onNegativeClickListener: View.OnClickListener,
        iconID: Int,
        cancelable: Boolean,
        canceledOnTouchOutside: Boolean
    ): CommonNoticeDialog


    /**
     * Two-button form without the icon and cancel settings.
     */
    fun dialogShowRemind(
        style: Int,
        title: String,
        message: String,
        positiveMsg: String,
        negativeMsg: String,
        listener: View.OnClickListener,
        onNegativeClickListener: View.OnClickListener
    ): CommonNoticeDialog


    fun showSoftKeyBoard(nowView: View)

    fun hideSoftKeyBoard()
}
