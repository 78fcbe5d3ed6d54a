/*
 * Has the same ten fields as SignPackage, but they are nullable and have no defaults, so every
 * argument must be passed, though null is accepted.
 */
package com.module.user_space.model

data class SignPackages(
    var appId: String?,
    var desc: String?,
    var imgUrl: String?,
    var link: String?,
    var nonceStr: String?,
    var rawString: String?,
    var signature: String?,
    var timestamp: Int?,
    var title: String?,
    var url: String?
)
