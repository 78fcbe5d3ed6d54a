/*
 * Holds a reply with mobile, uid and key_name entries, all nullable.
 */
package com.mivilia.bean

data class LoginFindPassRsp(
        var data_realname: List<LoginFindPassDataRealname>? = null,
        var mobile: String? = null,
        var uid: String? = null
)
