/*
 * Maps one dictionary entry of a name and a value; is_selected is held as a String, not a Boolean.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

data class CoachLevel(
        @SerializedName("dict_name") var dictName: String = "",
        @SerializedName("dict_value") var dictValue: String = "",
        @SerializedName("is_selected") var isSelected: String = ""

)
