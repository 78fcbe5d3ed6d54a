/*
 * Helpers that launch AutoPlanActivity with the given curr value stored under the "curr" extra,
 * and show or hide a view.
 */
package com.h.appointment.coach

import android.content.Context
import android.content.Intent
import android.view.View

fun Context.startAutoPlanActivity(curr:String){
    startActivity(Intent(this,AutoPlanActivity::class.java).apply {
        putExtra("curr",curr)
    })
}


fun View.show(){
    visibility=View.VISIBLE
}
fun View.gone(){
    visibility=View.GONE
}
