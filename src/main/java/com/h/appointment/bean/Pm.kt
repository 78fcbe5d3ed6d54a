/*
 * Time choices parsed by Gson: hour and minute values as strings, empty lists when absent.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

data class Pm(
    @SerializedName("hour") var hour: MutableList<String> = mutableListOf(),
    @SerializedName("minute") var minute: MutableList<String> = mutableListOf()
)
