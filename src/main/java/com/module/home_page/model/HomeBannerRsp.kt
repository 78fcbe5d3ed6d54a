/*
 * Holds one advertisement record whose fields are all optional strings, and lets the XBanner
 * carousel show it by extending SimpleBannerInfo with ad_file as the banner image.
 */
package com.module.home_page.model

import com.stx.xhb.xbanner.entity.SimpleBannerInfo

/**
 * @content: 广告实体类
 */
data class HomeBannerRsp(
    var ad_action: String? = null,
    var ad_action_id: String? = null,
    var ad_action_text: String? = null,
    var ad_file : String? = null,
    var ad_file_iphone4: String? = null,
    var ad_file_iphone5 : String? = null,
    var ad_height: String? = null,
    var ad_id: String? = null,
    var ad_is_close: String? = null,
    var ad_jifenbang_type: String? = null,
    var ad_logo: String? = null,
    var ad_show_type: String? = null,
    var ad_url: String? = null,
    var ad_width: String? = null,
    var is_neice: String? = null,
    var jiance_code : String? = null,
    val ctr_status: String? = null,
    val ctr_url: String? = null
) : SimpleBannerInfo() {
    /**
     * XBanner reads the image source for this slide through this override; the other ad fields
     * play no part in it.
     */
    override fun getXBannerUrl(): Any {
        // The return type Any is non-null, so a missing ad_file becomes an empty string; for
        // example, ad_file = null yields "".
        return ad_file ?: ""
    }

}
