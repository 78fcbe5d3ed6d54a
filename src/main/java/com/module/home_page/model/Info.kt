/*
 * Holds home page settings, every field a nullable string defaulting to null, so any field can be
 * absent.
 */
package com.module.home_page.model

/**
 * The first nine fields are mutable var; the last four are read-only val.
 */
data class Info(
    var ad_time_length: String? = null,
    var is_show_gcct_note: String? = null,
    var gcct_note_login_uid: String? = null,
    var gcct_note_to_uid: String? = null,
    var gcct_note_realname: String? = null,
    var gcct_note_text: String? = null,
    var gcct_note_day: String? = null,
    var gcct_action: String? = null,
    var gcct_action_id: String? = null,
    val is_grey: String? = null,
    val is_change_password_note: String? = null,
    val is_change_password: String? = null,
    val ctr_status: String? = null
)
