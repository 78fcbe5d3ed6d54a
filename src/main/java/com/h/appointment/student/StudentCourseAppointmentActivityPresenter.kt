/*
 * Presenter for the student course screen; it adds nothing to its base class.
 */
package com.h.appointment.student

import com.h.appointment.base.BaseLifePresenter

class StudentCourseAppointmentActivityPresenter : BaseLifePresenter<StudentCourseAppointmentActivityView>() {

}
