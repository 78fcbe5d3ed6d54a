/*
 * Extension that starts the student course home screen from any Context.
 */
package com.h.appointment.student

import android.content.Context
import android.content.Intent

inline fun Context.startStudentCourseHomeActivity() {
  startActivity(Intent(this, StudentCourseHomeActivity::class.java))
}
