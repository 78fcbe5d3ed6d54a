/*
 * Opens AuthAddListActivity for the given user id, sent under the lower-case key touid.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.module.user_space.ui.activity.AuthAddListActivity

fun Context.openAuthAddList(toUid: String) {
    val intent = Intent(this, AuthAddListActivity::class.java)
    intent.putExtra("touid", toUid)
    startActivity(intent)
}
