/*
 * Callbacks for the loaded consultation form and for a successful submission.
 */
package com.h.appointment.course

import com.h.appointment.bean.ZixunBean
import com.lornenex.baselib.mvp.BaseView

interface CourseZixunActivityView : BaseView {
    fun setData(it: ZixunBean)

    fun suc()
}
