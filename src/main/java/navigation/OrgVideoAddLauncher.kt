/*
 * Opens OrgVideoAddActivity, passing is_from_school as a String extra under the same key, not as a
 * Boolean.
 */
package navigation

import android.content.Context
import android.content.Intent
import com.module.user_space.ui.activity.OrgVideoAddActivity

fun Context.openOrgVideoAdd(is_from_school: String) {
    val intent = Intent(this, OrgVideoAddActivity::class.java)
    intent.putExtra("is_from_school", is_from_school)
    startActivity(intent)
}
