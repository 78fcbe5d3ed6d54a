package com.h.appointment.orzModule.UserSpace

import com.h.appointment.bean.UserSpaceNewRsp
import com.lornenex.baselib.mvp.BaseView

interface UserSpaceNewActivityView : BaseView {
    /**
     * Receives the user_center response for the current toUid.
     */
    fun setPage(b: UserSpaceNewRsp)
}
