/*
 * Defines the calls the signup list screen must support: progress, dialogs, toasts, keyboard
 * control, error and empty layouts, list refresh and background dimming. SignupListPresenter only
 * calls updateList. Several members override BaseView methods and redeclare them here as
 * explicitly public.
 */
package com.mivilia.zhuanti.newsignup

import android.app.Activity
import android.view.View
import com.lornenex.baselib.widget.common.CommonNoticeDialog
import com.lornenex.baselib.widget.common.ThrowLayout
import com.lornenex.baselib.mvp.BaseView

interface SignupListView : BaseView {
    public override fun hideProgress()
    public override fun showProgress()
    override public fun getActivity(): Activity?
    public fun dialogShowSystemError(error: String, confirmListener: View.OnClickListener, cancelListener: View.OnClickListener)
    public fun dialogShowNetError(confirmListener: View.OnClickListener, cancelListener: View.OnClickListener)
    public fun showSoftKeyBoard(view: View)
    public fun hideSoftKeyBoard()
    public fun dialogShowMessage(type: Int, title: String, text: String, buttonText: String)
    public fun toast(content: CharSequence)
    /**
     * The listener passed here runs when the user asks to retry from the network-error layout.
     */
    public override fun showNetErrorLayout(listener: ThrowLayout.RetryListener)
    public fun showSysErrLayout(error: String, listener: ThrowLayout.RetryListener)
    public override fun hideExpectionPages()
    public override fun showNullMessageLayout(listener: ThrowLayout.RetryListener)
    /**
     * Called after the presenter has changed list, ads and the filter fields, so the screen should
     * re-read them.
     */
    public fun updateList()
    /**
     * Takes a float alpha for the screen background.
     */
    public fun backgroundAlpha(bgAlpha: Float)
    fun dialogShowRemind(
        type: Int,
        title: String,
        text: String,
        confirmText: String,
        cancelText: String,
        sureListener: View.OnClickListener,
        cancelListener: View.OnClickListener
    ): CommonNoticeDialog

    /**
     * This overload adds an icon, a click listener and flags for dismissing on outside touch or
     * the back key.
     */
    fun dialogShowMessage(
        type: Int,
        title: String,
        text: String,
        buttonText: String,
        icon: Int,
        listener: View.OnClickListener,
        cancelOutside: Boolean,
        cancelOnBackPressed: Boolean
    )

    fun dialogShowMessage(type: Int, title: String, text: String, buttonText: String, icon: Int)
    public fun toast(resId: Int)

    /**
     * Like the shorter overload, it returns the dialog it shows, and it also takes an icon and
     * dismissal flags.
     */
    fun dialogShowRemind(
        type: Int,
        title: String,
        text: String,
        confirmText: String,
        cancelText: String,
        sureListener: View.OnClickListener,
        cancelListener: View.OnClickListener,
        iconId: Int,
        cancelOutside: Boolean,
        cancelOnBackPressed: Boolean
    ): CommonNoticeDialog
}
