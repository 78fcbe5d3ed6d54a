/*
 * Describes one ad as nullable strings and hands its file to XBanner as the image to show.
 */
package com.module.user_space.model

import com.stx.xhb.xbanner.entity.SimpleBannerInfo

data class Ad(
        var ad_action:String? = null,
        var ad_action_id:String? = null,
        var ad_action_text:String? = null,
        var ad_file:String? = null,
        var ad_height:String? = null,
        var ad_id:String? = null,
        var ad_width:String? = null
) : SimpleBannerInfo(){

    override fun getXBannerUrl(): Any {
        // A null file yields an empty string, so the banner never gets null.
        return ad_file?:""
    }
}
