/*
 * Opens UserSpaceActivity for a user, sending the id under the upper-case key TOUID.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.module.user_space.ui.activity.UserSpaceActivity

fun Context.openUserSpace(toUid: String) {
    val intent = Intent(this, UserSpaceActivity::class.java)
    intent.putExtra("TOUID", toUid)
    startActivity(intent)
}
