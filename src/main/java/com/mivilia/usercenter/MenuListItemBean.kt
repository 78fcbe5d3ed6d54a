/*
 * Holds one menu entry: name, icon, an action set, value and num, all nullable strings.
 */
package com.mivilia.usercenter

import com.mivilia.bean.BaseBean

data class MenuListItemBean(
    val name: String?,
    val icon: String?,
    val action: String?,
    val action_id: String?,
    val action_text: String?,
    val value: String?,
    val num: String?,
) : BaseBean()
