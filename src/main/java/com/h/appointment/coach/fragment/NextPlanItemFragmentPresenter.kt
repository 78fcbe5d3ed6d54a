/*
 * Loads one week's lesson list for the session uid and the fragment's type. It stores the
 * response's course_id as sourceId, then passes the whole response to the view.
 */
package com.h.appointment.coach.fragment

import com.h.appointment.base.BaseLifePresenter
import session.SessionUtil

class NextPlanItemFragmentPresenter : BaseLifePresenter<NextPlanItemFragmentView>() {
    /**
     * Sent as is_now_week, so it must be set before getPage. The fragment assigns it in BindView.
     */
    var type: String = "0"
    /**
     * Stays empty until a load succeeds; the add and edit actions read it.
     */
    var sourceId: String = ""
    fun getPage() {
        val map = mapOf(
            "uid" to SessionUtil.getUid(),
            "is_now_week" to type
        )
        DBgetApi().course_lesson_list(map).hpost(succ = {
            sourceId = it.course_id
            v.getSuc(it)
        })
    }

}
