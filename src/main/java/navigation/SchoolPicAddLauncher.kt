/*
 * Opens SchoolPicAddActivity with an intent built without extras and started from the receiver.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.module.user_space.ui.activity.SchoolPicAddActivity

fun Context.openSchoolPicAdd() {
    val intent = Intent(this, SchoolPicAddActivity::class.java)
    startActivity(intent)
}
