/*
 * Gson-mapped response holding coach level and course user lists plus a page title, each
 * defaulting to empty.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

data class SeachCoachBean(
	@SerializedName("coach_level_list")
	var coachLevelList: List<CoachLevel> = listOf(),
	@SerializedName("course_user")
	var courseUser: List<CourseUser> = listOf(),
	@SerializedName("page_title")
	var pageTitle: String = ""
)
