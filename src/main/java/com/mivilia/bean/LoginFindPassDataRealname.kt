/*
 * Holds one data_realname entry with a nullable key_name.
 */
package com.mivilia.bean

data class LoginFindPassDataRealname(
        var key_name: String? = null
)
