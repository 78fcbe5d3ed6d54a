/*
 * Parent contact record parsed by Gson: mobile, real name and uid, each paired with a string
 * is_modify field. Every parameter has a default, so missing keys leave empty strings.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

data class ParentInfo(
    @SerializedName("parent_mobile") var parentMobile: String = "",
    @SerializedName("parent_mobile_is_modify") var parentMobileIsModify: String = "",
    @SerializedName("parent_realname") var parentRealname: String = "",
    @SerializedName("parent_realname_is_modify") var parentRealnameIsModify: String = "",
    @SerializedName("parent_uid") var parentUid: String = "",
    @SerializedName("parent_uid_is_modify") var parentUidIsModify: String = ""
)
