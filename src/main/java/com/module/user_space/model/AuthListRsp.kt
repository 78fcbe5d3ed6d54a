/*
 * Pairs AuthList entries with a page title and sign package; every field defaults to null.
 */
package com.module.user_space.model

data class AuthListRsp(
    var list: List<AuthList>? = null,
    var page_title: String? = null,
    var signPackage: SignPackage? = null
)
