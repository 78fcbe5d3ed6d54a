/*
 * Declares the view contract a student course-list fragment implements: it extends BaseView,
 * redeclares BaseView's progress, empty-page, network-error and getActivity members with local
 * notes, and adds course-data delivery, several dialog overloads, soft-keyboard control, screen
 * alpha and toasts.
 */
package com.h.appointment.common.fragment

import android.app.Activity
import android.view.View
import com.lornenex.baselib.widget.common.CommonNoticeDialog
import com.lornenex.baselib.widget.common.ThrowLayout
import com.h.appointment.bean.CourseApplyList
import com.lornenex.baselib.mvp.BaseView

interface FgStudentCourseListView : BaseView {

    /**
     * Delivers the course apply list to the view; result may be null, so implementations must
     * handle a missing list whatever flag is passed.
     */
    fun setData(flag: Boolean, result: CourseApplyList?)
    /**
     * 展示进度
     */
    override fun showProgress()

    /**
     * 展示加载完毕
     */
    override fun hideProgress()

    /**
     * 显示空信息页面
     */
    override fun showNullMessageLayout(listener: ThrowLayout.RetryListener)

    /**
     * 隐藏所有页面
     */
    override fun hideExpectionPages()

    /**
     * 显示网络错误页面
     */
    override fun showNetErrorLayout(listener: ThrowLayout.RetryListener)


    /**
     * Unlike the network-error page, this error page also takes a message string to display next
     * to the retry action.
     */
    fun showSysErrLayout(message: String, listener: ThrowLayout.RetryListener)

    /**
     * 显示提示信息对话框
     */
    fun dialogShowMessage(type: Int, title: String, content: String, buttonName: String)

    fun dialogShowMessage(type: Int, title: String, content: String, buttonName: String, imgSrc: Int)

    /**
     * Fullest overload, adding a click listener plus the isCancelbale and isOnTouch flags that the
     * shorter overloads leave out.
     */
    fun dialogShowMessage(type: Int, title: String, content: String, buttonName: String, imgSrc: Int, onClickListener: View.OnClickListener, isCancelbale: Boolean, isOnTouch: Boolean)
    /**
     * 展示网络错误信息的对话框
     */
    fun dialogShowNetError(retryListener: View.OnClickListener, closeListener: View.OnClickListener)

    /**
     * 展示提示信息的对话框
     */
    fun dialogShowRemind(type: Int, title: String, content: String, leftButtonText: String, rightButtonText: String, leftButtonOnClick: View.OnClickListener, rightButtonOnClick: View.OnClickListener, imgSrc: Int, isCancelbale: Boolean, isOnTouch: Boolean): CommonNoticeDialog

    /**
     * Shorter form without image or flags; both dialogShowRemind forms return the
     * CommonNoticeDialog so the caller can keep and dismiss it.
     */
    fun dialogShowRemind(type: Int, title: String, content: String, leftButtonText: String, rightButtonText: String, leftButtonOnClick: View.OnClickListener, rightButtonOnClick: View.OnClickListener): CommonNoticeDialog

    /**
     * Note the argument order: the right-button listener comes before the left one, the reverse of
     * dialogShowRemind.
     */
    fun dialogShowSystemError(content: String, rightButtonOnClick: View.OnClickListener, leftButtonOnClick: View.OnClickListener)
    /**
     * 获取当前的 Activity
     */
    override fun getActivity(): Activity?


    fun showSoftKeyBoard(view: View)

    fun hideSoftKeyBoard()


    /**
     * 设置屏幕透明度
     * @param bgAlpha 0.0-1.0
     */
    fun backgroundAlpha(bgAlpha: Float)

    /**
     * Takes a string resource id; the overload below takes literal text.
     */
    fun toast(resId: Int)

    fun toast(text: CharSequence)
}
