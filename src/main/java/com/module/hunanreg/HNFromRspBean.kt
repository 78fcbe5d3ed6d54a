/*
 * Holds a form response: title, user info, form items and selectable users.
 */
package com.module.hunanreg

data class HNFromRspBean(
    val title:String?,
    var info:HNInfoBean?,
    var list: MutableList<HNItemBean>?,
    val select_user: MutableList<HNSelectUserBean>?
)
