/*
 * Extension that opens CourseZixunActivity from any Context, passing the id as the "id" extra.
 */
package com.h.appointment.course

import android.content.Context
import android.content.Intent

fun Context.StartZixun(id:String) =
    startActivity(
        Intent(this, CourseZixunActivity::class.java)
            .putExtra("id", id)
    )
