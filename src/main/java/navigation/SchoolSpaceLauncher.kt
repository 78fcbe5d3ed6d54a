/*
 * Opens either school space screen with a nullable toUid extra, which putExtra stores even when
 * null.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.module.user_space.ui.activity.SchoolSpaceActivity
import com.module.user_space.ui.activity.YouzhiSchoolSpaceActivity

fun Context.openSchoolSpace(toUid: String?) {
    val intent = Intent(this, SchoolSpaceActivity::class.java)
    intent.putExtra("toUid", toUid)
    startActivity(intent)
}

fun Context.openYouzhiSchoolSpace(toUid: String?) {
    val intent = Intent(this, YouzhiSchoolSpaceActivity::class.java)
    intent.putExtra("toUid", toUid)
    // Only this variant also sets isUZ to true for the target screen.
    intent.putExtra("isUZ", true)
    startActivity(intent)
}
