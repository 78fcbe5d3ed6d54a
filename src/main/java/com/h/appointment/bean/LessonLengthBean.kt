/*
 * Scheduling options parsed by Gson: morning and afternoon start and end times, each as hour and
 * minute lists, plus allowed lesson lengths as strings.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

data class LessonLengthBean(
    @SerializedName("am_end") var amEnd: Pm = Pm(),
    @SerializedName("am_start") var amStart: Pm = Pm(),
    @SerializedName("lesson_length") var lessonLength: MutableList<String> = mutableListOf(),
    @SerializedName("pm_end") var pmEnd: Pm = Pm(),
    @SerializedName("pm_start") var pmStart: Pm = Pm()
)
