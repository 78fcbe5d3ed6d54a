/*
 * Declares the view contract that AcAppallListActivityPresenter is typed against: toasts,
 * progress, error pages, notice dialogs and soft-keyboard control. Members marked override restate
 * BaseView ones; the others are added here. AcAppallListActivity implements this interface but
 * writes none of these bodies, so each one is supplied by DataBindingBaseActivity.
 */
package com.h.appointment.common.activity

import android.app.Activity
import android.view.View
import com.lornenex.baselib.widget.common.CommonNoticeDialog
import com.lornenex.baselib.widget.common.ThrowLayout
import com.lornenex.baselib.mvp.BaseView

interface AcAppallListActivityView : BaseView {

    override fun getActivity(): Activity

    fun backgroundAlpha(bgAlpha: Float)

    override fun showProgress()

    override fun hideProgress()

    fun toast(resId: Int)

    fun toast(text: CharSequence)

    /**
     * Unlike the other error pages, this one takes the message text to show along with the retry
     * listener.
     */
    fun showSysErrLayout(errMessage: String, listener: ThrowLayout.RetryListener)

    override fun showNetErrorLayout(listener: ThrowLayout.RetryListener)

    override fun showNullMessageLayout(listener: ThrowLayout.RetryListener)

    override fun hideExpectionPages()

    /**
     * Takes two listeners, one for retry and one for cancel, so the caller decides what happens in
     * each case.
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
     * Shortest form, with no icon, listener or cancel settings.
     */
    fun dialogShowMessage(
        style: Int,
        title: String,
        message: String,
        positiveMsg: String
    )

    /**
     * Longest form: adds a click listener and whether the dialog can be cancelled, including by
     * touching outside it.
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
     * The four-argument form plus an icon resource id.
     */
    fun dialogShowMessage(
        style: Int,
        title: String,
        message: String,
        positiveMsg: String,
        iconID: Int
    )


    /**
     * Returns the CommonNoticeDialog so the caller can keep a reference to it. Takes positive and
     * negative texts and listeners, an icon and the cancel flags.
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
     * The same as the longer form, without the icon and cancel settings.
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
