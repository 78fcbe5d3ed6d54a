/*
 * Starts AcAppallListActivity from any Context using an explicit Intent with no extras.
 */
package com.h.appointment.common.activity

import android.content.Context
import android.content.Intent

fun Context.startAcAppallListActivity() {
    val intent = Intent(
        this,
        AcAppallListActivity::class.java
    )
    startActivity(intent)
}
