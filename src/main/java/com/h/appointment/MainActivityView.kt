/*
 * Declares the view contract for the main screen, which MainActivityPresenter is typed against,
 * and extends BaseView. It groups toasts, overloads of the notice and remind dialogs, network and
 * system error dialogs, soft keyboard control, background dimming, and progress and state-page
 * hooks. Several members re-declare BaseView methods with override, while the others are new to
 * this interface.
 */
package com.h.appointment

import android.app.Activity
import android.view.View
import com.lornenex.baselib.widget.common.CommonNoticeDialog
import com.lornenex.baselib.widget.common.ThrowLayout
import com.lornenex.baselib.mvp.BaseView

interface MainActivityView : BaseView {

    /**
     * Toast的不同方式
     */
    fun toast(message: CharSequence)
    fun toast(resId: Int)

    /**
     * 各种Dialog
     */
   fun dialogShowMessage(icon: Int, title: String?, message: String?,confirm: String?)


    /**
     * Same as the four-argument form, with a text size for the confirm button added.
     */
    fun  dialogShowMessage( icon: Int, title: String?, message: String?,confirm: String?,
                            /**
                             *Dialog按钮文本大小
                             */
                            sizeTextConfirm: Int)

    /**
     * The fullest message form also takes the confirm click handler and whether back presses or
     * outside touches can dismiss the dialog.
     */
    fun dialogShowMessage(
        icon: Int, title: String?, message: String?,
        confirm: String?,

        /**
         *Dialog按钮文本大小
         */
        sizeTextConfirm: Int,
        onClickListener: View.OnClickListener,
        cancelable: Boolean,
        canceledOnTouchOutside: Boolean)


    /**
     * Returns the CommonNoticeDialog it shows, so the caller keeps a handle to it; both click
     * listeners may be null.
     */
    fun dialogShowRemind(
        icon: Int, title: String?, message: String?, confirm: String?,
        cancel: String?, okClick: View.OnClickListener?, cancelClick: View.OnClickListener?): CommonNoticeDialog
    fun dialogShowRemind(icon: Int, title: String?, message: String?, confirm: String?,
                          cancel: String?,  okClick: View.OnClickListener?,
                         cancelClick: View.OnClickListener?,

                         /**
                          *Dialog按钮文本大小
                          */
                         sizeTextConfirm: Int,
        cancelable: Boolean,
        canceledOnTouchOutside: Boolean): CommonNoticeDialog

    /**
     * 显示RetrofitThrowable中的msg
     */
    fun dialogShowSystemError(
        throwableMsg: String?,
        /**
         * 点击事件可为空
         */
        onRetryClick: View.OnClickListener?,
        onCancelClick: View.OnClickListener?)


    /**
     * Unlike the system error dialog, this one takes no message, only the optional retry and
     * cancel handlers.
     */
    fun dialogShowNetError(onRetryClick: View.OnClickListener?, onCancelClick: View.OnClickListener?)
    /**
     * 设置软键盘弹出收起
     */
    fun showSoftKeyBoard(view: View)//显示软键盘

    fun hideSoftKeyBoard()//隐藏软键盘

    /**
     * 弹窗背景明暗
     */
    fun backgroundAlpha(bgAlpha: Float)


    /**
     * Nullable, so callers must handle a missing activity before using it as a Context.
     */
    override fun getActivity(): Activity?





    /**
     * 隐藏Progress
     */
    override fun hideProgress()
    /**
     * 显示Progress
     */
    override fun showProgress()
    /**
     * 隐藏其他状态页面
     */
    override fun hideExpectionPages()
    /**
     * 显示网络异常页面
     */
    override fun showNetErrorLayout(retryListener: ThrowLayout.RetryListener?)
    /**
     * 显示无数据页面
     */
    override fun showNullMessageLayout(retryListener: ThrowLayout.RetryListener?)

    /**
     * Not marked override, unlike the other state-page methods, so this one is new to this
     * interface and takes the error text to show.
     */
    fun showSysErrLayout(err_message: String, retryListener: ThrowLayout.RetryListener?)
}
