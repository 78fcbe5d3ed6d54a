/*
 * Data holder that Gson fills from JSON, with @SerializedName mapping snake_case keys onto
 * camelCase properties.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

/**
 * The course_id and note properties lack annotations, so their Kotlin names are used as their JSON
 * keys.
 */
data class ABapplyformBean(
    @SerializedName("is_show_parent")
    var isShowParent: String = "",
    @SerializedName("page_title")
    var pageTitle: String = "",
    @SerializedName("parent")
    var parent: JIanhuren = JIanhuren(),
    var course_id: String = "",
    @SerializedName("user")
    var user: List<User> = listOf(),
    var note: String = ""
)
