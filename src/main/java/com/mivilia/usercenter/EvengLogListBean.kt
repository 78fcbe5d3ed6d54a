/*
 * Pairs a nullable list of names with nullable EventLogListItemBean entries.
 */
package com.mivilia.usercenter

import com.mivilia.bean.BaseBean

data class EvengLogListBean(
    val name: List<String>?,
    val data: List<EventLogListItemBean>?
) : BaseBean()
