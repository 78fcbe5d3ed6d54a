package com.h.appointment.coach.fragment

import mvp.BaseView

/**
 * Marker view interface for SetAllPlanFragment; adds nothing to BaseView.
 */
interface SetAllPlanFragmentView : BaseView{
}
