/*
 * An empty presenter typed to CoachCourseAppointmentActivityView; all its behaviour is inherited
 * from BaseLifePresenter.
 */
package com.h.appointment.coach

import com.h.appointment.base.BaseLifePresenter

class CoachCourseAppointmentActivityPresenter : BaseLifePresenter<CoachCourseAppointmentActivityView>() {

}
