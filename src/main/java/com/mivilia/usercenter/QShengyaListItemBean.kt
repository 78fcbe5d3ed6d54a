/*
 * Holds three nullable strings; being a data class, it gets equality and copy.
 */
package com.mivilia.usercenter

import com.mivilia.bean.BaseBean

/**
 * 曾经的列表bean
 */
data class QShengyaListItemBean
constructor(
        val q_name: String?,
        val q_icon: String?,
        val q_value: String?
) : BaseBean()
