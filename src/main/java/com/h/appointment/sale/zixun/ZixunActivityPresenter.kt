/*
 * Keeps the page number and a request map built once with the uid. getlist writes page into that
 * map, sends it, and passes the result to the view's setData.
 */
package com.h.appointment.sale.zixun

import com.h.appointment.base.BaseLifePresenter
import com.h.appointment.bean.ZiXunInfoBean
import session.SessionUtil

class ZixunActivityPresenter : BaseLifePresenter<ZixunActivityView>() {
    val map: MutableMap<String, String> = mutableMapOf("uid" to SessionUtil.getUid())
    var page = 1

    fun getlist() {
        map["page"] = page.toString();
        DBgetApi().sale_message_list(map).hpost { t: ZiXunInfoBean ->
            v.setData(t)
        }
    }
}
