/*
 * Declares the contract the course purchase presenter talks to: the shared progress, error-page,
 * toast, dialog and keyboard calls from BaseView, plus two results of its own. The presenter's
 * getPage reply arrives through setData and its submit reply through submitSuc.
 */
package com.h.appointment.course

import android.app.Activity
import android.view.View
import com.lornenex.baselib.widget.common.CommonNoticeDialog
import com.lornenex.baselib.widget.common.ThrowLayout
import com.h.appointment.bean.CourseBuyFromBean
import com.h.appointment.bean.SubmitBean
import com.lornenex.baselib.mvp.BaseView

interface CourseBuyActivityView : BaseView {

    override fun showProgress()

    override fun hideProgress()

    override fun showNullMessageLayout(listener: ThrowLayout.RetryListener?)

    override fun showNetErrorLayout(listener: ThrowLayout.RetryListener?)

    override fun hideExpectionPages()

    fun toast(message: CharSequence?)

    fun toast(stringId: Int)

    override fun getActivity(): Activity?

    fun showSysErrLayout(des: String, listener: ThrowLayout.RetryListener?)

    /**
     * The longer dialogShowRemind overload adds an icon and the outCancel and
     * canceledOnTouchOutside flags to the two-button form. Both overloads return a
     * CommonNoticeDialog to the caller.
     */
    fun dialogShowRemind(
        type: Int,
        title: String,
        content: String,
        buttonText1: String?,
        buttonText2: String?,
        buttonListener1: View.OnClickListener?,
        buttonListener2: View.OnClickListener?,
        icon: Int,
        outCancel: Boolean,
        canceledOnTouchOutside: Boolean
    ): CommonNoticeDialog

    /**
     * The three dialogShowMessage overloads differ in the optional icon, click listener and cancel
     * flags. In the longest one, buttonText is non-null.
     */
    fun dialogShowMessage(type: Int, title: String, content: String?, buttonText: String?)
    fun dialogShowMessage(type: Int, title: String, content: String?, buttonText: String?,icon:Int)

    fun dialogShowMessage(
        type: Int,
        title: String,
        content: String?,
        buttonText: String,
        icon: Int,
        listener: View.OnClickListener?,
        outCancel: Boolean,
        canceledOnTouchOutside: Boolean
    )
    fun dialogShowRemind(
        type: Int,
        title: String,
        content: String,
        buttonText1: String?,
        buttonText2: String?,
        buttonListener1: View.OnClickListener?,
        buttonListener2: View.OnClickListener?
    ): CommonNoticeDialog

    fun dialogShowSystemError(
        errorMessage: String?,
        confirmListener: View.OnClickListener?,
        exitListener: View.OnClickListener?
    )

    fun dialogShowNetError(connectListener: View.OnClickListener?, exitListener: View.OnClickListener?)

    fun showSoftKeyBoard(view: View)
    fun hideSoftKeyBoard()
    fun backgroundAlpha(bgAlpha: Float)
    /**
     * Receives the parsed purchase form loaded by getPage.
     */
    fun setData(data: CourseBuyFromBean)
    /**
     * Receives the server reply after submit succeeds.
     */
    fun submitSuc(data: SubmitBean)
}
