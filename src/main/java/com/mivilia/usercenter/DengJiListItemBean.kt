/*
 * Immutable holder for one element of DengJiDataBean1.list, with every field a nullable String.
 */
package com.mivilia.usercenter

import com.mivilia.bean.BaseBean

/**
 * The JvmName annotations fix the JVM getter names of is_main and is_sport as getIs_main and
 * getIs_sport.
 */
data class DengJiListItemBean(
    val name: String?,
    val unit_id: String?,
    val unit_logo: String?,
    val kaoguan_id: String?,
    val kaoguan_realname: String?,
    val exam_time: String?,
    @get:JvmName("getIs_main") val is_main: String?,
    @get:JvmName("getIs_sport") val is_sport: String?
) : BaseBean()
