/*
 * Response carrying AreaData and OrgData lists, page title, signPackage and banner; every field is
 * nullable.
 */
package com.module.user_space.model

data class LevelOrgListRsp(
    var area_data: List<AreaData>?,
    var list_data: List<OrgData>?,
    var page_title: String?,
    var signPackage: SignPackage?,
    var top_banner: String?
)
