/*
 * Holds seven nullable, mutable String fields without defaults, so each must be passed to the
 * constructor, though null is allowed.
 */
package com.module.user_space.model

data class HNVipBean(
    var action: String?,
    var action_id: String?,
    var action_text: String?,
    var member_bg: String?,
    var member_logo: String?,
    var member_type_name: String?,
    var member_type_name_color: String?
)
