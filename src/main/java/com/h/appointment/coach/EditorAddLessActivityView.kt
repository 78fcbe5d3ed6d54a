/*
 * Declares the screen callbacks that EditorAddLessActivityPresenter uses. The presenter calls
 * delSuc, setData, toEdit and postSuc from its request success callbacks. The rest are dialog,
 * toast, keyboard, background and progress or error-layout hooks that the implementing screen
 * provides.
 */
package com.h.appointment.coach

import android.app.Activity
import android.view.View
import com.lornenex.baselib.widget.common.CommonNoticeDialog
import com.lornenex.baselib.widget.common.ThrowLayout
import com.h.appointment.bean.AddOrEditTimeBean
import com.lornenex.baselib.mvp.BaseView

interface EditorAddLessActivityView : BaseView {

    /**
     * 删除成功
     */
    fun delSuc()

    /**
     * 设置页面数据
     */
    fun setData(data: AddOrEditTimeBean)

    /**
     * 切换到编辑
     */
    fun toEdit()

    /**
     * 隐藏软键盘
     */
    fun hideSoftKeyBoard()

    /**
     * 显示软键盘
     */
    fun showSoftKeyBoard(view: View)

    /**
     * 提交成功
     */
    fun postSuc()

    override fun getActivity(): Activity

    /**
     * Returns the CommonNoticeDialog so the caller can keep or dismiss it; the longer overload
     * adds an icon and cancel behaviour.
     */
    fun dialogShowRemind(type: Int, title: String, content: String, positiveButtonText: String, negativeButtonText: String, positiveListener: View.OnClickListener, negativeListener: View.OnClickListener): CommonNoticeDialog

    fun dialogShowRemind(type: Int, title: String, content: String, positiveButtonText: String, negativeButtonText: String, positiveListener: View.OnClickListener, negativeListener: View.OnClickListener, iconRes: Int, isCancelable: Boolean, isCanceledOnTouchOutside: Boolean): CommonNoticeDialog

    /**
     * Single-button message dialogs; the overloads add an icon, then a button listener and cancel
     * flags.
     */
    fun dialogShowMessage(type: Int, title: String, content: String, positiveButtonText: String)

    fun dialogShowMessage(type: Int, title: String, content: String, positiveButtonText: String, iconRes: Int)

    fun dialogShowMessage(type: Int, title: String, content: String, positiveButtonText: String, iconRes: Int, positiveListener: View.OnClickListener, isCancelable: Boolean, isCanceledOnTouchOutside: Boolean)

    /**
     * Overloaded to take either a string resource id or literal text.
     */
    fun toast(res: Int)
    fun toast(res: CharSequence)
    /**
     * 网络错误弹框
     */
    fun dialogShowNetError(positiveListener: View.OnClickListener, negativeListener: View.OnClickListener)

    fun dialogShowSystemError(content: String, positiveListener: View.OnClickListener, negativeListener: View.OnClickListener)

    fun backgroundAlpha(bgAlpha: Float)

    override fun showProgress()

    override fun hideProgress()

    override fun hideExpectionPages()

    /**
     * Each error layout takes a ThrowLayout.RetryListener for its retry action; showSysErrLayout
     * also takes a nullable message.
     */
    override fun showNetErrorLayout(listener: ThrowLayout.RetryListener)

    fun showSysErrLayout(msg: String?, listener: ThrowLayout.RetryListener)

    override fun showNullMessageLayout(listener: ThrowLayout.RetryListener)

}
