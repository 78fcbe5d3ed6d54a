/*
 * Plain data holder for one photo, with full-size and small variants whose sizes are kept as
 * strings.
 */
package com.module.user_space.model

import java.io.Serializable

/**
 * Serializable, so whole instances can be passed where Java serialization is needed; isSelect
 * defaults to false and is serialized too.
 */
data class OrgPicListRsp(
    var photo_height :String? = null,

    var photo_height_small :String? = null,

    var photo_id :String? = null,

    var photo_name :String? = null,

    var photo_url :String? = null,

    var photo_url_small :String? = null,

    var photo_width :String? = null,

    var photo_width_small :String? = null,

    var uid :String? = null,

    var photo_content : String? = null,

    var isSelect: Boolean = false

) : Serializable
