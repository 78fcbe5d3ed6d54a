/*
 * The callback through which the presenter delivers the loaded ShuoMingbean.
 */
package com.h.appointment.sale.fragment

import com.h.appointment.bean.ShuoMingbean
import com.lornenex.baselib.mvp.BaseView

interface FgScanImageView : BaseView {
    fun setData(it: ShuoMingbean)
}
