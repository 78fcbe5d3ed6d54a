/*
 * Lets a nullable Context call getColor, as the course list adapter does; throws if the context is
 * null.
 */
package com.h.appointment.common.fragment

import android.content.Context

fun Context?.getColor(id: Int): Int {
    return this!!.resources!!.getColor(id)
}
