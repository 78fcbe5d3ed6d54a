/*
 * Opens ZixunActivity from any Context, passing no extras.
 */
package com.h.appointment.sale.zixun

import android.content.Context
import android.content.Intent

fun Context.startZixun() {
    startActivity(Intent(this, ZixunActivity::class.java))
}
