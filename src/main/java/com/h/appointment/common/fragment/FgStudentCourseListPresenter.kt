/*
 * Builds the list and status-change requests for the fragment and returns results through setData
 * or a success callback.
 */
package com.h.appointment.common.fragment

import com.h.appointment.base.BaseLifePresenter
import session.SessionUtil

class FgStudentCourseListPresenter : BaseLifePresenter<FgStudentCourseListView>() {
    var page = 1
    var selectType = ""
    var coachName = ""
    /**
     * This map is reused across calls; every key is rewritten before each request.
     */
    var map = mutableMapOf<String, String>()


    fun getData(isReLoad: Boolean) {
        if (isReLoad) page = 1

        map["uid"] = SessionUtil.getUid()
        map["apply_status"] = selectType
        map["realname"] = coachName
        map["page"] = page.toString()

        DBgetApi().course_apply_list(map).hpost(error = {
            v.setData(
                isReLoad,
                null,
            )
        }) {
            v.setData(isReLoad, it)
            // The page advances only on success, so a failed load more retries the same page.
            page++
        }
    }

    fun selectType(type: String) {
        this.selectType = type
        getData(true)
    }

    fun updateStatus(status: String, id: String, suc: () -> Unit) {
        DBgetApi().course_apply_status(
            mapOf(
                "uid" to SessionUtil.getUid(),
                "course_apply_id" to id,
                "btn_action" to status
            )
        ).hpost {
            // suc runs only from the success block.
            suc()
        }
    }
}
