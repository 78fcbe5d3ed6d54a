/*
 * Sends copy and submit requests for course "1" with the session uid and the given week value. It
 * calls the view's postSuc only from the success callback, so failures reach no code here.
 */
package com.h.appointment.coach.fragment

import com.h.appointment.base.BaseLifePresenter
import session.SessionUtil

class NextPlanFragmentPresenter : BaseLifePresenter<NextPlanFragmentView>() {

    fun copy(week_number: String) {
        val map = mapOf(
            "course_id" to "1",
            "uid" to SessionUtil.getUid(),
            "is_now_week" to week_number
        )
        DBgetApi().course_lesson_copy(map).hpost(succ = {
            v.postSuc()
        })
    }

    /**
     * This builds the same map as copy and differs only in the API method called.
     */
    fun submit(week_number: String) {
        val map = mapOf(
            "course_id" to "1",
            "uid" to SessionUtil.getUid(),
            "is_now_week" to week_number
        )
        DBgetApi().course_lesson_submit(map).hpost(succ = {
            v.postSuc()
        })
    }
}
