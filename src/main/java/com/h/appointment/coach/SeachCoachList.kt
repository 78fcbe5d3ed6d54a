/*
 * Extension that lets any Context open the coach search list screen.
 */
package com.h.appointment.coach

import android.content.Context
import android.content.Intent

fun Context.startCoachSeach(){
    startActivity(Intent(this,SeachCoachListActivity::class.java))
}
