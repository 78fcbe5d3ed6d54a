/*
 * Holds one athlete entry as nullable strings without defaults, so callers must pass every field.
 */
package com.module.user_space.model

/**
 * Action, id and text appear twice, once under the jigou_space_ prefix and once under space_.
 */
data class AthLetesList(
        var club_logo:String?,
        var club_name:String?,
        var jigou_space_action:String?,
        var jigou_space_action_id:String?,
        var jigou_space_action_text:String?,
        var rank_name:String?,
        var realname:String?,
        var space_action:String?,
        var space_action_id:String?,
        var space_action_text:String?,
        var touxiang:String?,
        var uid:String?
)
