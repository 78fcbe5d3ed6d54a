/*
 * Holds one coach's uid, name and touxiang, each a nullable String.
 */
package com.mivilia.usercenter

import com.mivilia.bean.BaseBean

data class CoachListItemBean(
        val coach_uid: String?,
        val coach_name: String?,
        val coach_touxiang: String?
) : BaseBean()
