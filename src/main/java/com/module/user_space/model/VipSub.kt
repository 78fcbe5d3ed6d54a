/*
 * Holds one banner entry: ad fields, an article's fields and a space or user's fields, all as
 * nullable strings. Extending SimpleBannerInfo lets the XBanner library use it directly, taking
 * the image from ad_file.
 */
package com.module.user_space.model

import com.stx.xhb.xbanner.entity.SimpleBannerInfo

/**
 * Every field defaults to null, so an instance can be built with no arguments.
 */
data class VipSub(
    var ad_action: String? = null,
    var ad_action_id: String? = null,
    var ad_action_text: String? = null,
    var ad_file: String? = null,
    var ad_height: String? = null,
    var ad_id: String? = null,
    var ad_width: String? = null,
    var arc_id: String? = null,
    var arc_name: String? = null,
    var arc_pic: String? = null,
    var arc_addtime: String? = null,
    var share_total: String? = null,
    var comment_num: String? = null,
    var arc_share_total: String? = null,
    var school_name: String? = null,
    var arc_action: String? = null,
    var arc_action_id: String? = null,
    var arc_action_text: String? = null,
    var uid: String? = null,
    var space_action: String? = null,
    var space_action_id: String? = null,
    var space_action_text: String? = null,
    var realname: String? = null,
    var touxiang: String? = null
) : SimpleBannerInfo() {
    /**
     * A null ad_file becomes an empty string, so the banner never gets null as its image source.
     */
    override fun getXBannerUrl(): Any = ad_file ?: ""
}
