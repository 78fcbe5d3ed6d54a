/*
 * Holds one home page entry as nullable strings and extends SimpleBannerInfo so an XBanner can
 * show it.
 */
package com.module.home_page.model

import com.stx.xhb.xbanner.entity.SimpleBannerInfo

data class Sub(
    var index_go_action: String? = null,
    var index_go_value: String? = null,
    var index_name: String? = null,
    var index_pic: String? = null,
    var index_pic_height: String? = null,
    var index_pic_type: String? = null,
    var index_pic_width: String? = null,
    var index_sub_name: String? = null,
    var is_news: String? = null,
    var share_logo: String? = null,
    var index_go_text: String? = null,
    val ctr_status: String? = null,
    val ctr_url: String? = null
) :SimpleBannerInfo() {

    /**
     * Gives index_pic as the banner image, or an empty string when it is null, since the Any
     * return type is non-null.
     */
    override fun getXBannerUrl(): Any {
        return index_pic?:""
    }

}
