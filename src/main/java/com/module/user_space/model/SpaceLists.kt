/*
 * Holds one user-space list entry as flat, nullable string fields grouped by prefix (photo_,
 * video_, kecheng_, arc_, rongyu_, location, action and member_ display fields). Ids, prices,
 * times, counts and coordinates are all strings, so callers must parse them and handle null.
 */
package com.module.user_space.model

/**
 * Only the last seven parameters, from action through member_type_name_color, have no default, so
 * every constructor call must pass them, though null is accepted. All other fields default to
 * null. Being a data class with var properties, equals, hashCode and copy cover every field, and
 * mutating any of them changes the hash.
 */
data class SpaceLists  (
    var uid: String? = null,
    var space_action: String? = null,
    var space_action_id: String? = null,
    var space_action_text: String? = null,
    var realname: String? = null,
    var touxiang: String? = null,
    var user_group: String? = null,
    var photo_pic: String? = null,
    var photo_name: String? = null,
    var photo_pic_big: String? = null,
    var photo_url: String? = null,
    var photo_url_small: String? = null,
    var photo_content: String? = null,

    // 视频
    var video_id: String? = null,
    var video_pic: String? = null,
    var video_file: String? = null,
    var video_name: String? = null,

    var kecheng_id: String? = null,
    var kecheng_name: String? = null,
    var kecheng_pic: String? = null,
    var kecheng_price: String? = null,
    var kecheng_detail_wap_url: String? = null,

    var arc_id: String? = null,
    var arc_name: String? = null,
    var arc_pic: String? = null,
    var arc_addtime: String? = null,
    var share_total: String? = null,
    var comment_num: String? = null,

    var arc_action: String? = null,
    var arc_action_id: String? = null,
    var arc_action_text: String? = null,
    var rongyu_pic: String? = null,
    var rongyu_name: String? = null,
    var rongyu_pic_big: String? = null,

    var location_address: String? = null,
    var longitude: String? = null,
    var latitude: String? = null,
    var action: String?,
    var action_id: String?,
    var action_text: String?,

    var member_bg: String?,
    var member_logo: String?,
    var member_type_name: String?,
    var member_type_name_color: String?,
)
