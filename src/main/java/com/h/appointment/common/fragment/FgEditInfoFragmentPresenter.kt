/*
 * Requests the common info for the session user and passes the whole response to the view.
 */
package com.h.appointment.common.fragment

import com.h.appointment.base.BaseLifePresenter
import session.SessionUtil

class FgEditInfoFragmentPresenter : BaseLifePresenter<FgEditInfoFragmentView>() {
    fun getPage() {
        DBgetApi().common(mutableMapOf("uid" to SessionUtil.getUid())).hpost {
            v.setData(it)
        }
    }
}
