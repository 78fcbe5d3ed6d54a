/*
 * List item shared by tongji_info2 and tongji_info3, with two names and a string score.
 */
package com.mivilia.usercenter

import com.mivilia.bean.BaseBean

data class TongJiInfo2ItemBean(
    val name_cn: String?,
    val name_en: String?,
    val score: String?
) : BaseBean()
