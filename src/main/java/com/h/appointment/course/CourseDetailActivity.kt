/*
 * Opens the course detail screen with the given course id passed as the "id" extra.
 */
package com.h.appointment.course

import android.content.Context
import android.content.Intent

fun Context.startKecheng(id: String) {
    Intent(this, CourseDetailActivityActivity::class.java).apply {
        putExtra("id", id)
        startActivity(this)
    }
}
