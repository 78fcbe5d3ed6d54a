/*
 * A Context extension that opens AppraiserHomeActivity; Java calls it as
 * AppraiserNavigator.startAppraiserHome(context).
 */
@file:JvmName("AppraiserNavigator")

package app.appraiser.nav

import android.content.Context
import android.content.Intent
import com.module.appraiser.ui.activity.AppraiserHomeActivity

fun Context.startAppraiserHome() {
    startActivity(Intent(this, AppraiserHomeActivity::class.java))
}
