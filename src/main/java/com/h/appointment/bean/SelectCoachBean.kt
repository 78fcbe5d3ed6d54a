/*
 * Wraps the JSON "list" array of coaches, defaulting to an empty list.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

data class SelectCoachBean(
	@SerializedName("list")
	var list: List<SelectCoach> = listOf()
)
