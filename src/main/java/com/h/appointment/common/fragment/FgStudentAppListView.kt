/*
 * Declares the contract the presenter uses to talk to the appointment week fragment. getSuc
 * delivers a loaded week. The other members are general UI hooks: message and remind dialogs,
 * network and system error dialogs, keyboard control, background dimming, toasts, progress
 * display, and the error and empty-state pages.
 */
package com.h.appointment.common.fragment

import android.app.Activity
import android.view.View
import com.lornenex.baselib.mvp.BaseView
import com.lornenex.baselib.widget.common.CommonNoticeDialog
import com.lornenex.baselib.widget.common.ThrowLayout
import com.h.appointment.bean.CourseWeenBean

interface FgStudentAppListView : BaseView {
    /**
     * Called from getPage with the response; the fragment rebuilds the day strip and the selection
     * on each call.
     */
    fun getSuc(it: CourseWeenBean)
    override fun getActivity(): Activity?
    fun dialogShowMessage(type: Int, title: String?, content: String?, okText: String?)
    fun dialogShowMessage(type: Int, title: String?, content: String?, okText: String?, iconDrawableRes: Int)
    fun dialogShowMessage(type: Int, title: String?, content: String?, okText: String?, iconDrawableRes: Int, okListener: View.OnClickListener?, isDoubleBack: Boolean, isOutSide: Boolean)
    fun dialogShowRemind(type: Int, title: String?, content: String?, okText: String?, cancelText: String?, okListener: View.OnClickListener?, cancelListener: View.OnClickListener?): CommonNoticeDialog
    fun dialogShowRemind(type: Int, title: String?, content: String?, okText: String?, cancelText: String?, okListener: View.OnClickListener?, cancelListener: View.OnClickListener?, iconDrawableRes: Int, isDoubleBack: Boolean, isOutSide: Boolean): CommonNoticeDialog
    fun dialogShowNetError(okListener: View.OnClickListener?, cancelListener: View.OnClickListener?)
    fun dialogShowSystemError(message: String?, okListener: View.OnClickListener?, cancelListener: View.OnClickListener?)

    fun hideSoftKeyBoard()
    fun showSoftKeyBoard(view: View?)
    fun backgroundAlpha(alpha: Float)
    /**
     * Takes either a string resource id or text; the fragment uses the text form after a status
     * change.
     */
    fun toast(msgId: Int)
    fun toast(charSequence: CharSequence?)

    /**
     * The error and empty-state pages take a ThrowLayout.RetryListener that is passed on to that
     * layout.
     */
    override fun showNetErrorLayout(listener: ThrowLayout.RetryListener?)
    fun showSysErrLayout(msg: String?, listener: ThrowLayout.RetryListener?)
    override fun showNullMessageLayout(listener: ThrowLayout.RetryListener?)
    override fun showProgress()
    override fun hideProgress()
    override fun hideExpectionPages()
}
