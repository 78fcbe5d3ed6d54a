/*
 * Wraps the JSON "info" object, defaulting to an empty ShuoMingInfo.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

data class ShuoMingbean(
	@SerializedName("info")
	var info: ShuoMingInfo = ShuoMingInfo()
)
