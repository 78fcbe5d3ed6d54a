/*
 * Fetches a course's consultation form and submits a name and phone for it, both keyed by
 * course_id, handing results to setData and suc.
 */
package com.h.appointment.course

import com.h.appointment.base.BaseLifePresenter
import com.h.appointment.bean.ZixunBean

class CourseZixunActivityPresenter : BaseLifePresenter<CourseZixunActivityView>() {
    /**
     * Both calls send this value, so assign it before calling them; otherwise "1" is sent.
     */
    var course_id: String = "1"
    fun getPage() {
        DBgetApi().course_message_form(
            mapOf(
                "course_id" to course_id
            )
        ).hpost(
            succ = {
                v.setData(it)
            }
        )
    }

    fun submit(name: String, phone: String) {
        DBgetApi().course_message_add(
            mapOf(
                "course_id" to course_id,
                "realname" to name,
                "mobile" to phone
            )
        ).hpost(
            error = {

            },
            succ = {
                v.suc()
            }
        )
    }
}
