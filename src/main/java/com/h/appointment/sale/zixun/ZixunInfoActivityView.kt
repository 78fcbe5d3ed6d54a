/*
 * Callback the presenter uses to deliver each loaded detail page.
 */
package com.h.appointment.sale.zixun

import com.h.appointment.bean.ZiXunDetailBean
import com.lornenex.baselib.mvp.BaseView

interface ZixunInfoActivityView : BaseView {
    fun setData(detail: ZiXunDetailBean)

}
