/*
 * Plain data holder for one rongyu entry; every field is a nullable string except isSelect.
 */
package com.module.user_space.model

data class OrgAuthListRsp (

    var rongyu_id :String? = null,

    var rongyu_name :String? = null,

    var rongyu_pic :String? = null,

    var rongyu_pic_big :String? = null,

    var rongyu_pic_height :String? = null,

    var rongyu_pic_width :String? = null,

    var isSelect: Boolean = false

)
