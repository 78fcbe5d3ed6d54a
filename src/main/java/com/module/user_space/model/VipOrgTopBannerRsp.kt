/*
 * Groups an Ad list, a SignPackage and is_show_gcct_school, which is kept as a String; each field
 * defaults to null.
 */
package com.module.user_space.model

data class VipOrgTopBannerRsp (

        var ad_list : List<Ad>? = null,
        var is_show_gcct_school : String? = null,
        var signPackage : SignPackage? = null



) {
}
