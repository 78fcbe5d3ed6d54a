/*
 * Starts the user detail screen from any Context, passing uid as an extra.
 */
package com.h.appointment.common.activity

import android.content.Context
import android.content.Intent

fun Context.startUserDetail(uid:String){
    var intent = Intent(this,UserInfoDetailActivity::class.java)
    intent.putExtra("uid",uid)
    startActivity(intent)
}
