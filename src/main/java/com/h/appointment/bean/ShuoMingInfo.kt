/*
 * Holds one person's job, QR code, realname, touxiang, uid and use note as mapped from JSON.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

data class ShuoMingInfo(
	@SerializedName("job")
	var job: String = "",
	@SerializedName("qr_code")
	var qrCode: String = "",
	@SerializedName("realname")
	var realname: String = "",
	@SerializedName("touxiang")
	var touxiang: String = "",
	@SerializedName("uid")
	var uid: String = "",
	var use_note :String="",
)
