/*
 * Presenter for SetAllPlanFragment that adds nothing beyond BaseLifePresenter.
 */
package com.h.appointment.coach.fragment

import com.h.appointment.base.BaseLifePresenter

class SetAllPlanFragmentPresenter : BaseLifePresenter<SetAllPlanFragmentView>()
