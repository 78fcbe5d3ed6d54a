/*
 * Holds seven nullable membership strings; with no constructor defaults, callers must pass every
 * field, null included.
 */
package com.h.appointment.bean

data class HNVipBean(var action: String?,
                     var action_id: String?,
                     var action_text: String?,
                     var member_bg: String?,
                     var member_logo: String?,
                     var member_type_name: String?,
                     var member_type_name_color: String?)
