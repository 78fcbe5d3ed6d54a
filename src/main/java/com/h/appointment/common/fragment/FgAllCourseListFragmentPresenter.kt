/*
 * Fetches one page of the user's course list: getPage writes page and the session uid into a
 * reused map, posts it and passes the result's list to the view.
 */
package com.h.appointment.common.fragment

import com.h.appointment.base.BaseLifePresenter
import session.SessionUtil

class FgAllCourseListFragmentPresenter : BaseLifePresenter<FgAllCourseListFragmentView>() {
    var page = 1
    val map: MutableMap<String, String> = mutableMapOf()
    fun getPage() {
        map.put("page", page.toString())
        map.put("uid", SessionUtil.getUid())
        DBgetApi().list_count(map).hpost {
            v.setData(it.list)
        }
    }

}
