/*
 * Requests user_center for toUid and passes the response to setPage; toUid starts empty, so assign
 * it before getPage.
 */
package com.h.appointment.orzModule.UserSpace

import com.h.appointment.base.BaseLifePresenter
import com.h.appointment.bean.UserSpaceNewRsp

class UserSpaceNewActivityPresenter : BaseLifePresenter<UserSpaceNewActivityView>() {
    var toUid: String = ""

    fun getPage() {
        post(DBgetApi().user_center(mapOf("to_uid" to toUid)), succ = { data ->
            v.setPage(data)
        })
    }

}
