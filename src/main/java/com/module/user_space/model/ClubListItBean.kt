/*
 * Immutable holder of six nullable strings; none has a default, so all six must be passed.
 */
package com.module.user_space.model

data class ClubListItBean(
    val club_logo: String?,
    val club_name: String?,
    val jigou_space_action: String?,
    val jigou_space_action_id: String?,
    val jigou_space_action_text: String?,
    val jigou_uid: String?
)
