/*
 * Fetches user-detail data: getPage writes buyId and page into a map seeded with the session uid,
 * posts it, keeps the returned user type in userRoute and hands the result to the view.
 */
package com.h.appointment.common.activity

import com.h.appointment.base.BaseLifePresenter
import session.SessionUtil

class UserInfoDetailActivityPresenter : BaseLifePresenter<UserInfoDetailActivityView>() {
    var page = 1
    var buyId = ""
    val map = mutableMapOf("uid" to SessionUtil.getUid())
    var userRoute = ""
    fun getPage() {
        map.put("course_buy_id", buyId)
        map.put("page", page.toString())
        DBgetApi().detail_count(map).hpost {
            userRoute = it.user_type
            v.setData(it)
        }
    }
}
