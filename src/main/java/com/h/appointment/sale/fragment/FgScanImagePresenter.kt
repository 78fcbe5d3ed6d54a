/*
 * Sends the current user's uid with the common request and passes the parsed ShuoMingbean to the
 * view's setData.
 */
package com.h.appointment.sale.fragment

import com.h.appointment.base.BaseLifePresenter
import com.h.appointment.bean.ShuoMingbean
import session.SessionUtil

class FgScanImagePresenter : BaseLifePresenter<FgScanImageView>() {
    fun getPage() {
        DBgetApi().common(mutableMapOf("uid" to SessionUtil.getUid())).hpost { t: ShuoMingbean ->
            v.setData(t)

        }
    }
}
