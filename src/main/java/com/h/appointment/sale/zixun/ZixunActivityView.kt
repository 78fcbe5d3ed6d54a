/*
 * The callback through which the presenter delivers each loaded ZiXunInfoBean page.
 */
package com.h.appointment.sale.zixun

import com.h.appointment.bean.ZiXunInfoBean
import com.lornenex.baselib.mvp.BaseView

interface ZixunActivityView : BaseView {
    fun setData(it: ZiXunInfoBean)
}
