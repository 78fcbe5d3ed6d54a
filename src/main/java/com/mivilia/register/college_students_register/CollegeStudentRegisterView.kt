/*
 * Declares the screen-side contract for college student registration. It has result callbacks for
 * failures, a finished registration, a received verification code and loaded address data. It also
 * has helpers for toasts, the soft keyboard, background alpha and notice dialogs, and page-state
 * switches that mostly redeclare BaseView members.
 */
package com.mivilia.register.college_students_register

import android.app.Activity
import android.view.View

import com.lornenex.baselib.widget.common.CommonNoticeDialog
import com.lornenex.baselib.widget.common.ThrowLayout

import com.lornenex.baselib.mvp.BaseView

interface CollegeStudentRegisterView :BaseView{
    override fun getActivity():Activity
    fun getDataFail(info:String)
    /**
     * Receives the phone number along with the registration result so both reach the screen
     * together.
     */
    fun registerSuccess(phone:String, bean:CollegeStudentRegisterBean)
    fun getVerifiyCode(phone:String,  bean: VerificationCodeBean)
    fun getChooseAddressDataSuccess(citys: CollegeStudentAddressBean)

    //绘制
    fun toast(resId:Int)
    fun toast(text:CharSequence)
    fun showSoftKeyBoard(editText: View)
    fun hideSoftKeyBoard()
    fun backgroundAlpha(bgAlpha:Float)
    /**
     * Both overloads return the shown CommonNoticeDialog, so callers can keep it; listeners may be
     * null.
     */
    fun dialogShowRemind(iconResId: Int, title:String, message:String, negativeText:String, positiveText: String, negativeListener: View.OnClickListener?, positiveListener: View.OnClickListener?): CommonNoticeDialog
    fun dialogShowRemind(iconResId: Int, title:String, message:String, negativeText:String, positiveText: String, negativeListener: View.OnClickListener?, positiveListener: View.OnClickListener?, positiveTextGravity: Int, outSide: Boolean, supportBack: Boolean): CommonNoticeDialog
    fun dialogShowMessage(res: Int, title:String, message:String, btnText: String)
    fun dialogShowMessage(res: Int, title:String, message:String, btnText: String, btnTextColor: Int)
    fun dialogShowMessage(res: Int, title:String, message:String, btnText: String, btnType: Int, listener: View.OnClickListener?, isListenerClickHide: Boolean, isOutSide: Boolean)
    fun dialogShowNetError(retryListener: View.OnClickListener, cancelListener: View.OnClickListener)
    fun dialogShowSystemError(info:String, retryListener: View.OnClickListener, cancelListener: View.OnClickListener)

    //页面
    override fun showProgress()
    override fun hideProgress()
    override fun hideExpectionPages()
    override fun showNetErrorLayout(retryListener: ThrowLayout.RetryListener)
    override fun showNullMessageLayout(listener: ThrowLayout.RetryListener)
    /**
     * Unlike the neighbouring page methods, this one is declared here rather than overridden from
     * BaseView.
     */
    fun showSysErrLayout(content: String, listener: ThrowLayout.RetryListener)
}
