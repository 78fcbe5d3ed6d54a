/*
 * Holds four nullable strings; being a data class, it gets equality and copy.
 */
package com.mivilia.usercenter

import com.mivilia.bean.BaseBean

/**
 * 学校资料
 */
data class SchoolDataBean
constructor(
        val id: String?,
        val name: String?,
        val logo: String?,
        val url: String?
) : BaseBean()
