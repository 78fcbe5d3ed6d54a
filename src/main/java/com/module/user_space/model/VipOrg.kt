/*
 * Holds one entry as mutable, nullable fields that all default to null: an action with its id and
 * text, a key name and value, and four child lists, three of VipSub and one of SubLeft.
 */
package com.module.user_space.model

data class VipOrg (
        var action : String? = null,
        var action_id : String? = null,
        var action_text : String? = null,
        var key_name : String? = null,
        var key_value : String? = null,
        var sub : List<VipSub>? = null,
        var sub_left : List<SubLeft>? = null,
        var sub_down : List<VipSub>? = null,
        var sub_up : List<VipSub>? = null

) {
}
