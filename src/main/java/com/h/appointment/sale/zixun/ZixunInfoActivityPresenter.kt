/*
 * Posts uid, entry id and page to sale_message_log and passes each response to the view's setData.
 * The activity sets id and page before each getPage call.
 */
package com.h.appointment.sale.zixun

import com.h.appointment.base.BaseLifePresenter
import session.SessionUtil

class ZixunInfoActivityPresenter : BaseLifePresenter<ZixunInfoActivityView>() {
    var id = ""
    var page = 1
    val map = mutableMapOf(
        "uid" to SessionUtil.getUid(),
        "course_message_id" to id
    )

    // 加载当前页的咨询记录
    fun getPage() {
        // The map is built while id is still empty, so each call rewrites the id.
        map.put("course_message_id", id)
        map.put("page", page.toString())

        DBgetApi().sale_message_log(map).hpost {
            v.setData(it)
        }
    }
}
