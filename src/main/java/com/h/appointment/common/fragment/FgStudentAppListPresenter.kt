/*
 * Sends the two requests behind the appointment week screen through hpost: loading the current
 * user's near appointments and changing one appointment's status. It also keeps selectPoint, the
 * last selected day position, where -1 means none.
 */
package com.h.appointment.common.fragment

import com.h.appointment.base.BaseLifePresenter
import session.SessionUtil

class FgStudentAppListPresenter : BaseLifePresenter<FgStudentAppListView>() {
    var selectPoint = -1;
    fun getPage() {
        hpost(
            DBgetApi().course_apply_near(
                mapOf(
                    "uid" to SessionUtil.getUid()
                )
            )
        ) { v.getSuc(it) }

    }

    /**
     * status is sent as btn_action, and suc is passed as hpost's callback.
     */
    fun updateStatus(status: String, id: String, suc: () -> Unit) {
        hpost(
            DBgetApi().course_apply_status(
                mapOf(
                    "uid" to SessionUtil.getUid(),
                    "course_apply_id" to id,
                    "btn_action" to status,
                )
            )
        ) {
            suc()
        }

    }
}
