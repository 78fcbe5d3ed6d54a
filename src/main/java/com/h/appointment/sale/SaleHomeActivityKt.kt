/*
 * Extension that starts SaleHomeActivity from any Context, with no extras.
 */
package com.h.appointment.sale

import android.content.Context
import android.content.Intent

fun Context.StartXiaoshouHome() {
    startActivity(Intent(this, SaleHomeActivity::class.java))
}
