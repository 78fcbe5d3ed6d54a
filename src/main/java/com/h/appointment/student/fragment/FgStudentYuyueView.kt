package com.h.appointment.student.fragment

import android.app.Activity
import android.view.View
import com.lornenex.baselib.widget.common.CommonNoticeDialog
import com.lornenex.baselib.widget.common.ThrowLayout
import com.h.appointment.bean.ABapplyformBean
import com.h.appointment.bean.CoachData
import com.lornenex.baselib.mvp.BaseView

/**
 * View contract for the booking fragment, extending the shared dialog and layout members.
 */
interface FgStudentYuyueView : BaseView {
  /**
   * 显示软键盘
   * @param view View
   */
  fun showSoftKeyBoard(view: View?)

  /**
   * 隐藏软键盘
   */
  fun hideSoftKeyBoard()

  /**
   * 父activity 填充显示
   * 遮罩层
   *
   * @param alpha 透明度
   */
  fun backgroundAlpha(alpha: Float)

  /**
   * May be null once the fragment is no longer attached.
   */
  override fun getActivity(): Activity?



  /**
   * @param title java.lang.String
   * @param message java.lang.String
   * @param buttonText java.lang.String
   * @param iconRes int
   * @param listener View.OnClickListener
   * @param cancelable boolean
   * @param outside boolean
   */
  fun dialogShowMessage(
    type: Int,
    title: String?,
    message: String?,
    buttonText: String?,
    iconRes: Int,
    listener: View.OnClickListener?,
    cancelable: Boolean,
    outside: Boolean
  )

  /**
   * @param title java.lang.String
   * @param message java.lang.String
   * @param buttonText java.lang.String
   * @param iconRes int
   */
  fun dialogShowMessage(
    type: Int,
    title: String?,
    message: String?,
    buttonText: String?,
    iconRes: Int
  )

  /**
   * @param title java.lang.String
   * @param message java.lang.String
   * @param buttonText java.lang.String
   */
  fun dialogShowMessage(
    type: Int,
    title: String?,
    message: String?,
    buttonText: String?
  )

  /**
   * Returns the dialog so the caller keeps control of dismissing it.
   */
  fun dialogShowRemind(
    type: Int,
    title: String?,
    content: String?,
    positiveText: String?,
    negativeText: String?,
    positiveListener: View.OnClickListener?,
    negativeListener: View.OnClickListener?
  ): CommonNoticeDialog

  /**
   * @param title java.lang.String
   * @param content java.lang.String
   * @param positiveText java.lang.String
   * @param negativeText java.lang.String
   * @param positiveListener android.view.View.OnClickListener
   * @param negativeListener android.view.View.OnClickListener
   * @param gravity int
   * @param cancelable boolean
   * @param outside boolean
   * @return CommonNoticeDialog
   */
  fun dialogShowRemind(
    type: Int,
    title: String?,
    content: String?,
    positiveText: String?,
    negativeText: String?,
    positiveListener: View.OnClickListener?,
    negativeListener: View.OnClickListener?,
    gravity: Int,
    cancelable: Boolean,
    outside: Boolean
  ): CommonNoticeDialog

  /**
   * show the dialog to tip the user something wrong happened!
   * @param retry The Listener of the retry button
   * @param cancel The Listener of the cancel button
   */
  fun dialogShowNetError(retry: View.OnClickListener?, cancel: View.OnClickListener?)

  /**
   * show the dialog to tip the user something wrong happened!
   * @param message java.lang.String
   * @param retry The Listener of the retry button
   * @param cancel The Listener of the cancel button
   */
  fun dialogShowSystemError(
    message: String?,
    retry: View.OnClickListener?,
    cancel: View.OnClickListener?
  )

  /**
   * Text may be null.
   */
  fun toast(text: CharSequence?)

  fun toast(resId: Int)

  override fun showProgress()

  override fun hideProgress()

  override fun showNetErrorLayout(listener: ThrowLayout.RetryListener?)

  override fun showNullMessageLayout(listener: ThrowLayout.RetryListener?)

  override fun hideExpectionPages()

  fun showSysErrLayout(errorMessage: String?, listener: ThrowLayout.RetryListener?)

  /**
   * Receives the combined coach list built by findCoach.
   */
  fun setCoachs(coachs: List<CoachData>)

  /**
   * Receives the apply form response, whose note the presenter also keeps.
   */
  fun setPageData(htmlNote: ABapplyformBean)

  /**
   * Called only when course_apply_add succeeds.
   */
  fun postSuc()

}
