/*
 * Same shape as GanMianBean: an icon plus a nullable string list.
 */
package com.mivilia.usercenter

import com.mivilia.bean.BaseBean

data class GanTouBean(
    val icon: String?,
    val data: List<String>?
) : BaseBean()
