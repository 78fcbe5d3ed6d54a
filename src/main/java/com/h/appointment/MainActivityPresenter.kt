/*
 * Presenter for the main screen that adds nothing to BaseLifePresenter.
 */
package com.h.appointment

import com.h.appointment.base.BaseLifePresenter

class MainActivityPresenter : BaseLifePresenter<MainActivityView>()
