package com.mivilia.zhuanti

import android.app.Activity
import android.view.View
import com.lornenex.baselib.widget.common.CommonNoticeDialog
import com.lornenex.baselib.widget.common.ThrowLayout
import com.lornenex.baselib.mvp.BaseView

/**
 * Contract between the presenter and the screen showing activities and events; updateList is
 * called after each page of data has been merged into the presenter's lists.
 */
interface ActivityAndEventEnterItemFragmentView : BaseView {
    fun hideSoftKeyBoard()

    fun showSoftKeyBoard(editText2: View)

    fun backgroundAlpha(alpha: Float)

    /**
     * Supplies the host Activity for dialogs and other platform calls.
     */
    override fun getActivity(): Activity?
    fun updateList()
    /**
     * 显示提示信息（右边按钮）
     * @param icon 图标
     * @param title 标题
     * @param content 内容
     * @param rightBtn 按钮内容
     */
    fun dialogShowMessage(icon: Int, title: String, content: String, rightBtn: String)

    /**
     * 显示提示信息（右边按钮）
     * @param icon 图标
     * @param title 标题
     * @param content 内容
     * @param rightBtn 按钮内容
     * @param pos 位置
     */
    fun dialogShowMessage(icon: Int, title: String, content: String, rightBtn: String, pos: Int)

    /**
     * 显示提示信息（右边按钮）
     * @param icon 图标
     * @param title 标题
     * @param content 内容
     * @param rightBtn 按钮内容
     * @param pos 位置
     * @param rightLister 按钮监听
     */
    fun dialogShowMessage(icon: Int, title: String, content: String, rightBtn: String, pos: Int, rightLister: View.OnClickListener, cancelable: Boolean, canceledOnTouchOutside: Boolean)

    /**
     * 显示提示信息（左右两边按钮）
     * @param icon 图标
     * @param title 标题
     * @param content 内容
     * @param rightBtn 右边按钮内容
     * @param leftButton  左边按钮内容
     * @param rightClick  右边按钮点击方法
     * @param leftClick  左边按钮点击方法
     * @return 对话框
     */
    fun dialogShowRemind(icon: Int, title: String, content: String, rightBtn: String, leftButton: String, rightClick: View.OnClickListener, leftClick: View.OnClickListener): CommonNoticeDialog
    /**
     * Same as the shorter form, with a position plus control over whether a back press or a touch
     * outside dismisses the dialog.
     */
    fun dialogShowRemind(icon: Int, title: String, content: String, rightBtn: String, leftButton: String, rightClick: View.OnClickListener, leftClick: View.OnClickListener, pos: Int, cancelable: Boolean, canceledOnTouchOutside: Boolean): CommonNoticeDialog

    /**
     * 显示系统错误提示信息
     * @param content 内容
     * @param rightClick 右边按钮点击方法
     * @param leftClick 左边按钮点击方法
     */
    fun dialogShowSystemError(content: String, rightClick: View.OnClickListener, leftClick: View.OnClickListener)
    /**
     * 显示网络错误提示信息
     * @param rightClick 右边按钮点击方法
     * @param leftClick 左边按钮点击方法
     */
    fun dialogShowNetError(rightClick: View.OnClickListener, leftClick: View.OnClickListener)
    /**
     * 显示 toast 提示
     * @param text 提示内容
     */
    fun toast(text: CharSequence)
    /**
     * 显示 toast 提示
     * @param res 提示内容
     */
    fun toast(res: Int)
    /**
     * Hides whichever of the network error, empty or system error layouts is showing.
     */
    override fun hideExpectionPages()
    override fun showNetErrorLayout(listener: ThrowLayout.RetryListener)
    override fun showNullMessageLayout(listener: ThrowLayout.RetryListener)
    /**
     * Error layout that also shows an error text, unlike the other exception layouts.
     */
    fun showSysErrLayout(error: String, listener: ThrowLayout.RetryListener)
    override fun showProgress()
    override fun hideProgress()
}
