/*
 * Builds the sale statistics query from its filter fields and the view's search text, posts it,
 * and passes the response to the view's setPage.
 */
package com.h.appointment.common.fragment

import com.h.appointment.base.BaseLifePresenter
import com.h.appointment.bean.SaleTongjibean
import session.SessionUtil

class FgStatisticsItemOnePresenter:BaseLifePresenter<FgStatisticsItemOneView>(){
    var search_year=""
    var search_month=""
    var search_uid=""
    /**
     * Starts at 1; the fragment resets it or increments it before each call to seach.
     */
    var page=1
    fun seach(){
        val map = LinkedHashMap<String,String>()
        map["uid"] =  SessionUtil.getUid()
        map["search_year"] =  search_year
        map["search_month"] =  search_month
        map["search_uid"] =  search_uid
        map["page"] =  page.toString()
        map["realname"] =  v.seachText
        hpost(DBgetApi().sale_count(map)
        ){v.setPage(it)}
    }
}
