/*
 * Holds the hour and minute lists, both typed as Hour, for Gson.
 */
package com.h.appointment.bean

import com.google.gson.annotations.SerializedName

/**
 * Both lists start empty and mutable.
 */
data class Am (
            @SerializedName("hour")
        var hour:MutableList<Hour> = ArrayList(),
        @SerializedName("minute")
        var minute:MutableList<Hour> = ArrayList()
)
