/*
 * Empty view contract for SetAllPlanFragment; all members come from BaseView.
 */
package com.h.appointment.coach.fragment

import com.lornenex.baselib.mvp.BaseView

interface SetAllPlanFragmentView : BaseView{
}
