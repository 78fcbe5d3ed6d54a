/*
 * Pairs a coach's realname and uid from JSON with a local isSelect flag.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

data class SelectCoach(
	@SerializedName("realname")
	var realname: String = "",
	@SerializedName("uid")
	var uid: String = "",
	var isSelect:Boolean=false
)
