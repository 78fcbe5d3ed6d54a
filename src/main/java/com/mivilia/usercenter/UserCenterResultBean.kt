/*
 * Holds a result made of two Int codes, an optional message and optional UserCenterDataBean data.
 */
package com.mivilia.usercenter

import com.mivilia.bean.BaseBean

data class UserCenterResultBean(
    val response: Int,
    val error: Int,
    val message: String?,
    val data: UserCenterDataBean?
) : BaseBean()
