/*
 * Empty presenter; all its behaviour comes from BaseLifePresenter.
 */
package com.h.appointment.common.fragment

import com.h.appointment.base.BaseLifePresenter

class FgStatisticsFragmentPresenter : BaseLifePresenter<FgStatisticsFragmentView>() {}
