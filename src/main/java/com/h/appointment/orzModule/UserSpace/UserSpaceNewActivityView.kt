package com.h.appointment.orzModule.UserSpace

import com.h.appointment.bean.UserSpaceNewRsp
import mvp.BaseView

interface UserSpaceNewActivityView : BaseView {
    /**
     * Receives the user_center response for the current ToUid.
     */
    fun setPage(b: UserSpaceNewRsp)
}
