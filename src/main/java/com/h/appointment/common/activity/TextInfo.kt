/*
 * Opens TextInfoActivity with the given string stored under the "text" extra that it reads.
 */
package com.h.appointment.common.activity

import android.content.Context
import android.content.Intent

fun Context.startTextinfo(str: String) {
    val intent = Intent(
        this,
        TextInfoActivity::class.java
    )
    intent.putExtra("text", str)
    startActivity(intent)
}
