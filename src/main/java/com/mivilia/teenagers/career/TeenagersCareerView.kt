package com.mivilia.teenagers.career

import android.app.Activity
import android.view.View
import com.lornenex.baselib.widget.common.CommonNoticeDialog
import com.lornenex.baselib.widget.common.ThrowLayout
import com.lornenex.baselib.mvp.BaseView

/**
 *Describe : 青少年 生涯 View
 */
interface TeenagersCareerView : BaseView{
    /**请求数据失败*/
    fun getDataFail(message : String)

    /**
     * Called on the main thread with a non-null bean after the server reports error code 0.
     */
    fun getTeenagersDataSuccess(bean: TeenagersCareerBean)


    /**
     * Used by the presenter to resolve string resources and check network availability.
     */
    override fun getActivity() : Activity

    /**
     * Shows free text, such as a server-supplied error message.
     */
    fun toast(text : CharSequence)

    /**
     * Shows a string resource by id, such as the empty-content and no-more texts.
     */
    fun toast(id: Int)

    /**
     * Hides the soft keyboard.
     */
    fun hideSoftKeyBoard()

    /**
     * Shows the soft keyboard for the given view.
     */
    fun showSoftKeyBoard(othView: View)

    /**
     * 添加后台透明度
     * @param f
     */
    fun backgroundAlpha(f: Float)


    /**
     * 展示提示信息
     * @param messageType 消息类型
     * @param title 标题
     * @param message 消息内容
     * @param okButtonText 按钮文本
     */
    fun dialogShowMessage(messageType: Int, title: String, message: String, okButtonText: String)

    /**
     * 展示提示信息
     * @param messageType 消息类型
     * @param title 标题
     * @param message 消息内容
     * @param okButtonText 按钮文本
     * @param messageIcon 提示图片
     */
    fun dialogShowMessage(messageType: Int, title: String, message: String, okButtonText: String, messageIcon: Int)

    /**
     * 展示提示信息
     * @param messageType 消息类型
     * @param title 标题
     * @param message 消息内容
     * @param okButtonText 按钮文本
     * @param messageIcon 提示图片
     * @param okClickListen 点击事件监听
     * @param cancelable 返回键响应
     * @param canceledOnTouchOutside 窗外触摸响应
     */
    fun dialogShowMessage(messageType: Int, title: String, message: String, okButtonText: String, messageIcon: Int, okClickListen: View.OnClickListener, cancelable: Boolean, canceledOnTouchOutside: Boolean)

    /**
     * 展示提示信息 ，并返回 reminderDialog
     * @param messageType 消息类型
     * @param title 标题
     * @param message 消息内容
     * @param okButtonText 按钮文本
     * @param cancelButtonText 取消文本
     * @param okClickListen 点击事件监听
     * @param cancelClickListener 取消点击事件监听
     * @return reminderDialog
     */
    fun dialogShowRemind(messageType: Int, title: String, message: String, okButtonText: String, cancelButtonText: String, okClickListen: View.OnClickListener, cancelClickListener: View.OnClickListener): CommonNoticeDialog?

    /**
     * 展示提示信息 ，并返回 reminderDialog
     * @param messageType 消息类型
     * @param title 标题
     * @param message 消息内容
     * @param okButtonText 按钮文本
     * @param cancelButtonText 取消文本
     * @param okClickListen 点击事件监听
     * @param cancelClickListener 取消点击事件监听
     * @param messageIcon 提示图片
     * @param cancelable 返回键响应
     * @param canceledOnTouchOutside 窗外触摸响应
     * @return reminderDialog
     */
    fun dialogShowRemind(messageType: Int, title: String, message: String, okButtonText: String, cancelButtonText: String, okClickListen: View.OnClickListener, cancelClickListener: View.OnClickListener, messageIcon: Int, cancelable: Boolean, canceledOnTouchOutside: Boolean): CommonNoticeDialog?

    /**
     * 显示系统错误提示框
     */
    fun dialogShowSystemError(message: String, ckRetryListener: View.OnClickListener, ckCancelListener: View.OnClickListener)

    /**
     * 显示网络错误对话框
     */
    fun dialogShowNetError(ckRetryListener: View.OnClickListener, ckCancelListener: View.OnClickListener)

    /**
     * 显示无数据提示
     */
    override fun showNullMessageLayout(listener: ThrowLayout.RetryListener)

    /**
     * 显示网络错误提示
     */
    override fun showNetErrorLayout(listener: ThrowLayout.RetryListener)

    /**
     * 显示程序错误提示
     */
    fun showSysErrLayout(text: String, listener: ThrowLayout.RetryListener)

    /**
     * 隐藏错误界面
     */
    override fun hideExpectionPages()

    /**
     * 显示正在加载对话框
     */
    override fun showProgress()

    /**
     * 停止加载对话框
     */
    override fun hideProgress()

}
