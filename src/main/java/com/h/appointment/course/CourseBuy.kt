/*
 * Opens the course purchase screen, passing the course id as the "id" extra only when one is
 * given.
 */
package com.h.appointment.course

import android.content.Context
import android.content.Intent

fun Context.startCourseBuy(id: String? = null) {
    Intent(this, CourseBuyActivity::class.java).apply {
        if (id != null) {
            putExtra("id", id)
        }
        startActivity(this)
    }
}
