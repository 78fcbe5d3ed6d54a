/*
 * Holds an id, name, logo and url, each a nullable string.
 */
package com.mivilia.usercenter

import com.mivilia.bean.BaseBean

data class JiGouDataBean(
    val id: String?,
    val name: String?,
    val logo: String?,
    val url: String?,

    ) : BaseBean()
