/*
 * Opens OrgPicAddActivity with a required title string, passed under the title extra key.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.module.user_space.ui.activity.OrgPicAddActivity

fun Context.openOrgPicAdd(title: String) {
    val intent = Intent(this, OrgPicAddActivity::class.java)
    intent.putExtra("title", title)
    startActivity(intent)
}
