/*
 * User-center payload: user data, plus a String flag paired with nullable event data.
 */
package com.mivilia.usercenter

import com.mivilia.bean.BaseBean

data class UserCenterDataBean(
    val user_data: UserCenterUserDataBean?,
    val is_show_yeyu: String?,
    val yeyu_event_data: YeYuEventDataBean?
) : BaseBean()
