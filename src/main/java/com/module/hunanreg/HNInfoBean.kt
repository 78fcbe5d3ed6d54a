/*
 * Holds a user's details as nullable strings; every field but note is mutable.
 */
package com.module.hunanreg

data class HNInfoBean(
    var contact_name:String?,
    var contact_tel:String?,
    var gender:String?,
    var idcard:String?,
    var member_price:String?,
    var mobile:String?,
    var realname:String?,
    var uid:String?,
    var user_birth:String?,
    val note: String?
)
