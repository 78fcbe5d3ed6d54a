/*
 * Callback through which the presenter delivers each fetched page of courses.
 */
package com.h.appointment.common.fragment

import com.h.appointment.bean.AllCourseListbean
import com.lornenex.baselib.mvp.BaseView

interface FgAllCourseListFragmentView : BaseView {
    fun setData(mutableListOf: List<AllCourseListbean>)
}
