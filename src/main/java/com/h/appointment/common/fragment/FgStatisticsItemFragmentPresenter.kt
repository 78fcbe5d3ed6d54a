/*
 * Keeps the year, month, user and page filters. seach posts them to lesson_over_count together
 * with the current uid and the view's search text, and passes the parsed SaleStatisticsBean to the
 * view's setPage.
 */
package com.h.appointment.common.fragment

import com.h.appointment.base.BaseLifePresenter
import com.h.appointment.bean.SaleStatisticsBean
import session.SessionUtil

class FgStatisticsItemFragmentPresenter : BaseLifePresenter<FgStatisticsItemFragmentView>() {


    //按年搜索
    var search_year: String = ""

    //按月搜索
    var search_month: String = ""

    var search_uid = ""


    /**
     * Starts at 1; load-more increments it and the search button resets it.
     */
    var page = 1


    fun seach() {
        var map = mutableMapOf<String, String>()
        map.put("uid", SessionUtil.getUid())
        map.put("search_year", search_year)
        map.put("search_month", search_month)
        map.put("search_uid", search_uid)
        map.put("page", page.toString())
        map.put("realname", v.getSeachText())
        hpost<SaleStatisticsBean>(DBgetApi().lesson_over_count(map)) {
            v.setPage(it)
        }
    }

}
