/*
 * Holds the course id set by the detail screen and fetches that course's intro for the current
 * user, passing the reply to setData.
 */
package com.h.appointment.course

import com.h.appointment.base.BaseLifePresenter
import session.SessionUtil

class CourseDetailActivityActivityPresenter : BaseLifePresenter<CourseDetailActivityActivityView>() {
    var id = ""
    fun getData() {
        hpost(DBgetApi().intro(mapOf("uid" to SessionUtil.getUid(), "course_id" to id)),
            success = {
                v.setData(it)
            })
    }
}
