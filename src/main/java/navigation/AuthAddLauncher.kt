/*
 * Launches AuthAddActivity for a result, so the calling Activity gets it back under
 * REQUEST_CODE_HONOR_AUTH_ADD.
 */
package navigation

import android.app.Activity
import android.content.Intent
import com.module.user_space.ui.activity.AuthAddActivity

const val REQUEST_CODE_HONOR_AUTH_ADD = 11111

fun openAuthAdd(context: Activity) {
    context.startActivityForResult(
        Intent(context, AuthAddActivity::class.java),
        REQUEST_CODE_HONOR_AUTH_ADD,
    )
}
