/*
 * Holds three nullable strings; being a data class, it gets equality and copy.
 */
package com.mivilia.usercenter

import com.mivilia.bean.BaseBean

/**
 *
认证bean
 */
data class RenzhengListItemBean
constructor(
        val renzheng_name : String?,
        val renzheng_pic : String?,
        val renzheng_logo : String?
) : BaseBean()
