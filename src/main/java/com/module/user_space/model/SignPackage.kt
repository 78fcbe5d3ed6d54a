/*
 * Holds ten mutable non-null fields that all have defaults, so an instance can be built without
 * arguments.
 */
package com.module.user_space.model

data class SignPackage(
    var appId: String = "",
    var desc: String = "",
    var imgUrl: String = "",
    var link: String = "",
    var nonceStr: String = "",
    var rawString: String = "",
    var signature: String = "",
    var timestamp: Int = 0,
    var title: String = "",
    var url: String = ""
)
