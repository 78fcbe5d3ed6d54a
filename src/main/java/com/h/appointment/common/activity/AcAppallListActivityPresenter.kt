/*
 * Empty presenter typed to AcAppallListActivityView, built by the activity's createPresenter.
 */
package com.h.appointment.common.activity

import com.h.appointment.base.BaseLifePresenter

class AcAppallListActivityPresenter : BaseLifePresenter<AcAppallListActivityView>() {

}
