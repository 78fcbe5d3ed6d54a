/*
 * Holds one name, niandu and total entry, each a nullable String.
 */
package com.mivilia.usercenter

import com.mivilia.bean.BaseBean

data class BiaoxianDataItemBean(
        val name: String?,
        val niandu: String?,
        val total: String?
) : BaseBean()
