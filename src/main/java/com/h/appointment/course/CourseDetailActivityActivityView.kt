/*
 * Declares the contract the course detail presenter talks to: the BaseView progress, error-page
 * and keyboard calls, toasts and dialogs, plus setData, which receives the course intro fetched by
 * getData.
 */
package com.h.appointment.course

import android.app.Activity
import android.view.View
import com.lornenex.baselib.widget.common.CommonNoticeDialog
import com.lornenex.baselib.widget.common.ThrowLayout
import com.h.appointment.bean.CourseDetailBean
import com.lornenex.baselib.mvp.BaseView

interface CourseDetailActivityActivityView:BaseView {
    override fun showProgress()//显示菊花
    override fun hideProgress()//隐藏菊花
    override fun showNullMessageLayout(listener: ThrowLayout.RetryListener?)//显示空页面
    override fun showNetErrorLayout(listener: ThrowLayout.RetryListener?)//显示网络错误页面
    override fun hideExpectionPages()//隐藏异常页面
    fun toast(message: CharSequence?)//显示字符
    fun toast(stringId: Int)//显示ID
    override fun getActivity(): Activity?//获取当前上下文

    fun showSysErrLayout(des: String, listener: ThrowLayout.RetryListener?)//显示系统错误
    fun dialogShowRemind(type: Int, title: String, content: String
                         , buttonText1: String?
                         , buttonText2: String?
                         , buttonListener1: View.OnClickListener?
                         , buttonListener2: View.OnClickListener?
                         , icon: Int
                         , outCancel: Boolean
                         , canceledOnTouchOutside: Boolean): CommonNoticeDialog //提醒用户的操作dialog,带ICON图标
    /**
     * These three overloads add, in turn, an icon, then a click listener and the outCancel and
     * canceledOnTouchOutside flags. Unlike the purchase screen's contract, buttonText stays
     * nullable in the longest one.
     */
    fun dialogShowMessage(type:Int,title:String,content:String?,buttonText:String?)
    fun dialogShowMessage(type:Int,title:String,content:String?,buttonText:String?,icon:Int)
    fun dialogShowMessage(type:Int,title:String,content:String?,buttonText:String?,icon:Int,listener: View.OnClickListener?,outCancel:Boolean,canceledOnTouchOutside:Boolean)
    /**
     * Shorter overload without the icon or cancel flags. Both dialogShowRemind overloads return a
     * CommonNoticeDialog to the caller.
     */
    fun dialogShowRemind(type: Int, title: String, content: String
                         , buttonText1: String?
                         , buttonText2: String?
                         , buttonListener1: View.OnClickListener?
                         , buttonListener2: View.OnClickListener?): CommonNoticeDialog //提醒用户的操作dialog
    fun dialogShowSystemError(errorMessage: String?
                              , confirmListener: View.OnClickListener?
                              , exitListener: View.OnClickListener?)//系统错误

    fun dialogShowNetError(connectListener: View.OnClickListener?
                           , exitListener: View.OnClickListener?) //网络连接错误
    fun showSoftKeyBoard(view: View)//显示键盘
    fun hideSoftKeyBoard()//隐藏键盘
    fun backgroundAlpha(bgAlpha: Float)//设置背景透明度

    /**
     * Receives the intro reply. The activity reads its pageTitle and the is_show_course_manage
     * flag in info.
     */
    fun setData(bean: CourseDetailBean)
}
