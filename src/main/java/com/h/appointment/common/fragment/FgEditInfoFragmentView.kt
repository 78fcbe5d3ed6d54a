/*
 * Declares, without implementing anything, the view-side contract of an MVP screen: soft-keyboard
 * control, background alpha, progress and placeholder pages, toasts, several dialog overloads, and
 * a setData hook that takes a ShuoMingbean. Members marked override restate BaseView methods and
 * the rest are added here, so an implementing class must provide both sets. Only the two
 * dialogShowRemind overloads return a value, a CommonNoticeDialog handed back to the caller.
 */
package com.h.appointment.common.fragment

import android.app.Activity
import android.view.View
import com.lornenex.baselib.widget.common.CommonNoticeDialog
import com.lornenex.baselib.widget.common.ThrowLayout
import com.h.appointment.bean.ShuoMingbean
import com.lornenex.baselib.mvp.BaseView

/**
 * Every member is abstract, so an implementer supplies bodies for all of them, including the
 * BaseView ones restated here.
 */
interface FgEditInfoFragmentView : BaseView {
    /**
     * 键盘管理界面
     */
    fun showSoftKeyBoard(view: View)

    fun hideSoftKeyBoard()

    /**
     * The return type is nullable, so callers must handle a missing Activity.
     */
    override fun getActivity(): Activity?

    /**
     * 背景透明度
     */
    fun backgroundAlpha(bgAlpha: Float)

    /**
     * 显示加载进度条
     */
    override fun showProgress()

    /**
     * 隐藏加载进度条
     */
    override fun hideProgress()

    /**
     * 空数据提示页面
     */
    override fun showNullMessageLayout(listener: ThrowLayout.RetryListener)

    /**
     * 数据加载出错提示页面
     */
    override fun showNetErrorLayout(listener: ThrowLayout.RetryListener)

    /**
     * 获取数据失败提示页面
     *
     * @param aMessage 提示文字
     */
    fun showSysErrLayout(
        aMessage: String,
        listener: ThrowLayout.RetryListener
    )

    /**
     * 隐藏所有页面
     */
    override fun hideExpectionPages()


    fun toast(aMessage: CharSequence)

    /**
     * Int overload of toast; the interface does not say what the Int refers to.
     */
    fun toast(redId: Int)

    /**
     * 弹版对话框.
     */
    fun dialogShowMessage(
        icon: Int,
        message: String, content: String, button: String
    )

    /**
     * Same as the four-argument form plus a gravity Int, still without a click listener or cancel
     * flags.
     */
    fun dialogShowMessage(
        icon: Int,
        message: String, content: String, button: String, gravity: Int
    )


    /**
     * 弹版提示对话框.
     */
    fun dialogShowMessage(
        icon: Int, message: String,
        content: String, button: String, gravity: Int,
        listener: View.OnClickListener, cancelable: Boolean,
        canceledOnTouchOutside: Boolean
    )

    /**
     * 弹版提示对话框.
     */
    fun dialogShowRemind(
        icon: Int, message: String,
        content: String, OKText: String, cancelText: String,
        okListener: View.OnClickListener,
        cancelListener: View.OnClickListener
    ): CommonNoticeDialog

    /**
     * 弹版提示对话框.
     */
    fun dialogShowRemind(
        icon: Int, title: String,
        content: String, okText: String, cancelText: String,
        okListener: View.OnClickListener,
        cancelListener: View.OnClickListener, gravity: Int, cancelable: Boolean,
        canceledOnTouchOutside: Boolean
    ): CommonNoticeDialog

    /**
     * 弹版网络错误对话框.
     */
    fun dialogShowNetError(
        retryListener: View.OnClickListener,
        cancelListener: View.OnClickListener
    )

    /**
     * 弹版系统错误对话框.
     *
     * @param message 提示信息
     */
    fun dialogShowSystemError(
        message: String,
        retryListener: View.OnClickListener,
        cancelListener: View.OnClickListener
    )

    /**
     * The one member tied to screen content; it takes a whole ShuoMingbean rather than separate
     * fields.
     */
    fun setData(data: ShuoMingbean)
}
