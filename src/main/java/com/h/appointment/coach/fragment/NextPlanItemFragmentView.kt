/*
 * View contract whose getSuc callback hands a CoachLessBean to the implementing view.
 */
package com.h.appointment.coach.fragment

import com.h.appointment.bean.CoachLessBean
import com.lornenex.baselib.mvp.BaseView

interface NextPlanItemFragmentView : BaseView {
    fun getSuc(bean:CoachLessBean)
}
