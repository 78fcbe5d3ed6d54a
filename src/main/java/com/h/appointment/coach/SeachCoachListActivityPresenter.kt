/*
 * Holds the filter and page state that the activity changes, sends it as a string map through
 * hpost to coach_list, and passes each result to setPage.
 */
package com.h.appointment.coach

import com.h.appointment.base.BaseLifePresenter

class SeachCoachListActivityPresenter : BaseLifePresenter<SeachCoachListActivityView>() {
    var jigouid= "3832430"
    var coach_level = "3"
    var realname = ""
    var page = 1

    fun getPage_2() {
        var map =
            mapOf("jigou_uid" to jigouid, "coach_level" to coach_level, "realname" to realname, "page" to page.toString())
        hpost(DBgetApi().coach_list(map)) {
            v.setPage(it)
        }
    }

}
