/*
 * Groups a JigouData list, a SignPackage and a UserInfo, and any of them may be null.
 */
package com.module.user_space.model

data class OrgUserSpaceRsp(
    var jigou_data: List<JigouData>? = null,
    var signPackage: SignPackage? = null,
    var user_info: UserInfo? = null
)
