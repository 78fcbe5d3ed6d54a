/*
 * Callback the detail presenter uses to deliver a loaded user-detail record.
 */
package com.h.appointment.common.activity

import com.h.appointment.bean.UserInfoDetailBean
import com.lornenex.baselib.mvp.BaseView

interface UserInfoDetailActivityView : BaseView {
    fun setData(obj:UserInfoDetailBean)
}
