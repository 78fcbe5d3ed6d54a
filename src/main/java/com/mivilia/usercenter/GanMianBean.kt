/*
 * Data holder pairing one icon string with a nullable list of strings.
 */
package com.mivilia.usercenter

import com.mivilia.bean.BaseBean

data class GanMianBean(
    val icon: String?,
    val data: List<String>?
) : BaseBean()
