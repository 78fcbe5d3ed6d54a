/*
 * List item of tongji_info1: a name and a score, both nullable strings.
 */
package com.mivilia.usercenter

import com.mivilia.bean.BaseBean

data class TongJiInfo1ItemBean(
    val name: String?,
    val score: String?
) : BaseBean()
