/*
 * Banner item whose image URL is simply the pic string it holds.
 */
package com.h.appointment

import com.stx.xhb.xbanner.entity.SimpleBannerInfo

class XBannerPic(var pic:String) : SimpleBannerInfo(){
    override fun getXBannerUrl(): String {
        return pic
    }
}
