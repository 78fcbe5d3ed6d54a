/*
 * Player record with nullable string fields, all defaulting to null. The jigou_ fields mirror the
 * plain space_action fields and uid.
 */
package com.mivilia.scorelive.fenzu

data class PlayerBean(
    var country_ico: String? = null,
    var jigou_space_action: String? = null,
    var jigou_space_action_id: String? = null,
    var jigou_space_action_text: String? = null,
    var jigou_uid: String? = null,
    var realname: String? = null,
    var space_action: String? = null,
    var space_action_id: String? = null,
    var space_action_text: String? = null,
    var uid: String? = null,
    var zanzhu_ico: String? = null
)
