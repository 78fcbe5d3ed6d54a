/*
 * Holds an advertisement's action, media file, size, display and link fields, each a mutable
 * nullable string that defaults to null.
 */
package com.module.appraiser.model

/**
 * Width and height are stored as strings, so any numeric use means the caller must parse them and
 * handle null or non-numeric text.
 */
data class HomePageAdDialogRsp(
        var ad_action: String? = null,
        var ad_action_id: String? = null,
        var ad_action_text: String? = null,
        var ad_file: String? = null,
        var ad_file_iphone4: String? = null,
        var ad_file_iphone5: String? = null,
        var ad_height: String? = null,
        var ad_id: String? = null,
        var ad_is_close: String? = null,
        var ad_jifenbang_type: String? = null,
        var ad_logo: String? = null,
        var ad_show_type: String? = null,
        var ad_url: String? = null,
        var ad_width: String? = null,
        var is_neice: String? = null,
        var jiance_code: String? = null
)
