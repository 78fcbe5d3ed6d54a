/*
 * Empty presenter typed to TextInfoActivityView, built by the activity's createPresenter.
 */
package com.h.appointment.common.activity

import com.h.appointment.base.BaseLifePresenter

class TextInfoActivityPresenter : BaseLifePresenter<TextInfoActivityView>() {

}
