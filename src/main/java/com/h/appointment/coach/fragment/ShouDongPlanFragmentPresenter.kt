/*
 * Empty presenter typed to ShouDongPlanFragmentView, adding nothing beyond BaseLifePresenter.
 */
package com.h.appointment.coach.fragment

import com.h.appointment.base.BaseLifePresenter

class ShouDongPlanFragmentPresenter :
    BaseLifePresenter<ShouDongPlanFragmentView>() {


}
